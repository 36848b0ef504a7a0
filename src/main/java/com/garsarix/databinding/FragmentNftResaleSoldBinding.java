/*
 * Holds the three views with ids in fragment_nft_resale_sold as final public fields, plus the
 * nullable NftResaleSoldViewModel assigned to the screen. Instances are built through the static
 * inflate and bind methods with the library's default component, while the subclass implements
 * setViewModel and the binding pass.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.ui.nft.viewmodel.NftResaleSoldViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_nft_resale_sold: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentNftResaleSoldBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultiRelativeLayout rlLayout;

  /**
   * Null until the subclass's setViewModel assigns it.
   */
  @Bindable
  protected NftResaleSoldViewModel mViewModel;

  protected FragmentNftResaleSoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerList, SmartRefreshLayout refreshLayout, MultiRelativeLayout rlLayout) {
    // The local field count sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.rlLayout = rlLayout;
  }

  public abstract void setViewModel(@Nullable NftResaleSoldViewModel viewModel);

  @Nullable
  public NftResaleSoldViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNftResaleSoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters and receives the inflated view only when attachToRoot is true.
    return ViewDataBinding.<FragmentNftResaleSoldBinding>inflateInternal(inflater, R.layout.fragment_nft_resale_sold, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNftResaleSoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the returned root view detached, with layout parameters not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_nft_resale_sold layout.
   */
  public static FragmentNftResaleSoldBinding bind(@NonNull View view) {
    // Looks up the binding for this layout through the default component and casts it.
    return (FragmentNftResaleSoldBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_nft_resale_sold);
  }
}
