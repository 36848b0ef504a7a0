/*
 * Exposes the back button, list, refresh container and outer MultiRelativeLayout of the
 * activity_nft_open_box_record layout, plus a slot for an NftOpenBoxRecordViewModel. Callers
 * create it with the static inflate overloads or bind it over an already inflated tree; both paths
 * use the library's default component. The concrete subclass fills the four final fields through
 * the protected constructor and implements setViewModel.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.ui.nft.viewmodel.NftOpenBoxRecordViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.activity_nft_open_box_record: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityNftOpenBoxRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultiRelativeLayout rlLayout;

  @Bindable
  protected NftOpenBoxRecordViewModel mViewModel;

  /**
   * Each view is stored as given. The concrete subclass is responsible for passing the right view
   * for each field.
   */
  protected ActivityNftOpenBoxRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView recyclerList, SmartRefreshLayout refreshLayout,
      MultiRelativeLayout rlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.rlLayout = rlLayout;
  }

  /**
   * Left abstract so the subclass chooses whether storing a view model schedules a pass.
   */
  public abstract void setViewModel(@Nullable NftOpenBoxRecordViewModel viewModel);

  @Nullable
  public NftOpenBoxRecordViewModel getViewModel() {
    // Returns the last stored view model, or null.
    return mViewModel;
  }

  @NonNull
  public static ActivityNftOpenBoxRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. False uses root only for layout params.
    return ViewDataBinding.<ActivityNftOpenBoxRecordBinding>inflateInternal(inflater, R.layout.activity_nft_open_box_record, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNftOpenBoxRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the inflated tree stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_nft_open_box_record layout.
   */
  public static ActivityNftOpenBoxRecordBinding bind(@NonNull View view) {
    // Casts the library's ViewDataBinding result to this layout's binding type.
    return (ActivityNftOpenBoxRecordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_nft_open_box_record);
  }
}
