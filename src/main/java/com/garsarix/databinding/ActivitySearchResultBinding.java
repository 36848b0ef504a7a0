/*
 * Typed handle for the activity_search_result layout: a tab strip, a search label and a view pager
 * as final fields, plus a bindable BaseViewModel slot whose setter a subclass supplies. The static
 * inflate overloads and bind each pass this layout id and the default DataBindingComponent to
 * ViewDataBinding.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * Binding of R.layout.activity_search_result: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivitySearchResultBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabGoods;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager vpResult;

  @Bindable
  protected BaseViewModel mViewModel;

  protected ActivitySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabGoods, TextView tvSearch, ViewPager vpResult) {
    // The base constructor runs first; only then are the three view fields stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabGoods = tabGoods;
    this.tvSearch = tvSearch;
    this.vpResult = vpResult;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, R.layout.activity_search_result, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_search_result layout.
   */
  public static ActivitySearchResultBinding bind(@NonNull View view) {
    return (ActivitySearchResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search_result);
  }
}
