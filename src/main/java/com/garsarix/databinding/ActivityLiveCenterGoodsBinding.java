/*
 * Declares the typed handles for the goods screen's tab strip and pager, plus its view-model slot
 * and factory methods. inflate builds the tree and binding in one step, while bind wraps a root
 * that is already inflated. Both return the concrete subclass, which supplies the views through
 * the protected constructor.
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
 * Binding of R.layout.activity_live_center_goods: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityLiveCenterGoodsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabManager;

  @NonNull
  public final ViewPager vpLiveGoods;

  /**
   * Last value given to setViewModel, null before the first call.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Reached only from subclasses; the two views arrive already located in the inflated tree.
   */
  protected ActivityLiveCenterGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabManager, ViewPager vpLiveGoods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabManager = tabManager;
    this.vpLiveGoods = vpLiveGoods;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLiveCenterGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component and adds the tree to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityLiveCenterGoodsBinding>inflateInternal(inflater, R.layout.activity_live_center_goods, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveCenterGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attach, so the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_live_center_goods layout.
   */
  public static ActivityLiveCenterGoodsBinding bind(@NonNull View view) {
    // The cast requires that the view was inflated from activity_live_center_goods.
    return (ActivityLiveCenterGoodsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_live_center_goods);
  }
}
