/*
 * Gives typed access to the ImageView, RecyclerView, SmartRefreshLayout and RelativeLayout of
 * fragment_nft_home, and holds an NftHomeViewModel. FragmentNftHomeBindingImpl fills the fields
 * from its mapped array and writes mViewModel in setViewModel, which getViewModel returns.
 * Instances come from inflate, which inflates the layout, or from bind, which attaches to a root
 * already inflated. Both use the default binding component.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.ui.nft.viewmodel.NftHomeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_nft_home: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentNftHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerHome;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlLayout;

  /**
   * Null until FragmentNftHomeBindingImpl.setViewModel stores a value.
   */
  @Bindable
  protected NftHomeViewModel mViewModel;

  /**
   * FragmentNftHomeBindingImpl passes slots 1, 4, 3 and 2 in this order, with 0 observed fields.
   */
  protected FragmentNftHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView recyclerHome, SmartRefreshLayout refreshLayout,
      RelativeLayout rlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerHome = recyclerHome;
    this.refreshLayout = refreshLayout;
    this.rlLayout = rlLayout;
  }

  public abstract void setViewModel(@Nullable NftHomeViewModel viewModel);

  @Nullable
  public NftHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNftHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters, and it is the parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentNftHomeBinding>inflateInternal(inflater, R.layout.fragment_nft_home, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNftHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_nft_home layout.
   */
  public static FragmentNftHomeBinding bind(@NonNull View view) {
    // A view bound to another binding class makes this cast throw ClassCastException.
    return (FragmentNftHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_nft_home);
  }
}
