/*
 * Abstract base for the binding of fragment_nft_mine. It holds final references to six views, a
 * bindable view model slot, and static entry points that inflate or bind the layout through the
 * default binding component. A concrete subclass supplies the constructor arguments and the body
 * of setViewModel.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.ui.nft.viewmodel.NftMineViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_nft_mine: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentNftMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerMine;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvNickname;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it, and it is null until
   * set.
   */
  @Bindable
  protected NftMineViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the subclass in
   * this package passes 0. The views are assigned in the parameter order, so a caller must match
   * it.
   */
  protected FragmentNftMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llEmpty, RecyclerView recyclerMine,
      SmartRefreshLayout refreshLayout, RelativeLayout rlLayout, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llEmpty = llEmpty;
    this.recyclerMine = recyclerMine;
    this.refreshLayout = refreshLayout;
    this.rlLayout = rlLayout;
    this.tvNickname = tvNickname;
  }

  public abstract void setViewModel(@Nullable NftMineViewModel viewModel);

  @Nullable
  public NftMineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNftMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.fragment_nft_mine and returns its binding. When attachToRoot is false the
    // parent only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<FragmentNftMineBinding>inflateInternal(inflater, R.layout.fragment_nft_mine, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNftMineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means no layout parameters are generated for the root view and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_nft_mine layout.
   */
  public static FragmentNftMineBinding bind(@NonNull View view) {
    return (FragmentNftMineBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_nft_mine);
  }
}
