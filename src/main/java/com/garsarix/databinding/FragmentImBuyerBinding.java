/*
 * Holds final handles to fragment_im_buyer's MultiRelativeLayout, RecyclerView and
 * SmartRefreshLayout, together with a BaseViewModel that a subclass sets. Static inflate and bind
 * entry points use the default DataBindingComponent. The constructor receives the three views
 * already found by the subclass and stores them once.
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
import com.garsarix.base.BaseViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_im_buyer: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentImBuyerBinding extends ViewDataBinding {
  @NonNull
  public final MultiRelativeLayout mrlEmpty;

  @NonNull
  public final RecyclerView recyclerBuyer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected BaseViewModel mViewModel;

  protected FragmentImBuyerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiRelativeLayout mrlEmpty, RecyclerView recyclerBuyer, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mrlEmpty = mrlEmpty;
    this.recyclerBuyer = recyclerBuyer;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentImBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters; with true, the inflated
    // view is also added to it.
    return ViewDataBinding.<FragmentImBuyerBinding>inflateInternal(inflater, R.layout.fragment_im_buyer, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentImBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_im_buyer layout.
   */
  public static FragmentImBuyerBinding bind(@NonNull View view) {
    // The cast relies on the binding for fragment_im_buyer being of this class.
    return (FragmentImBuyerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_im_buyer);
  }
}
