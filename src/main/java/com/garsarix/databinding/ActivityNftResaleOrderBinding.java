/*
 * Typed handle for the activity_nft_resale_order layout: the tab strip and view pager as final
 * fields and a bindable view-model slot whose setter a subclass supplies. The static inflate and
 * bind methods pass this layout id and the default DataBindingComponent to ViewDataBinding, which
 * creates the matching concrete binding.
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
import androidx.viewpager.widget.ViewPager;

import com.garsarix.R;
import com.garsarix.base.BaseViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of R.layout.activity_nft_resale_order: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityNftResaleOrderBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabResaleOrder;

  @NonNull
  public final ViewPager vpResaleOrder;

  @Bindable
  protected BaseViewModel mViewModel;

  protected ActivityNftResaleOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabResaleOrder, ViewPager vpResaleOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabResaleOrder = tabResaleOrder;
    this.vpResaleOrder = vpResaleOrder;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNftResaleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityNftResaleOrderBinding>inflateInternal(inflater, R.layout.activity_nft_resale_order, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNftResaleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_nft_resale_order layout.
   */
  public static ActivityNftResaleOrderBinding bind(@NonNull View view) {
    return (ActivityNftResaleOrderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_nft_resale_order);
  }
}
