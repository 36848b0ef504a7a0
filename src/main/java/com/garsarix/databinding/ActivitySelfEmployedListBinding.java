/*
 * Typed holder for the views of the activity_self_employed_list layout, plus a bindable
 * BaseViewModel slot. The static inflate and bind methods pass the layout id to ViewDataBinding,
 * which returns the concrete subclass. That subclass fills the final view fields through the
 * protected constructor and implements setViewModel. Callers read views from the fields and the
 * view model through getViewModel.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public abstract class ActivitySelfEmployedListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSePrice;

  @NonNull
  public final RecyclerView recyclerSe;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultiRelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlPriceSort;

  @NonNull
  public final TextView tvLatest;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvPrice;

  /**
   * Bindable so the binding framework can track it; it starts null, and the subclass's
   * setViewModel writes it.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Each view argument becomes a final field of the same name. _localFieldCount tells the base
   * class how many observable fields it tracks; the subclass passes 0.
   */
  protected ActivitySelfEmployedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSePrice, RecyclerView recyclerSe, SmartRefreshLayout refreshLayout,
      MultiRelativeLayout rlLayout, RelativeLayout rlPriceSort, TextView tvLatest, TextView tvPopular,
      TextView tvPraise, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSePrice = ivSePrice;
    this.recyclerSe = recyclerSe;
    this.refreshLayout = refreshLayout;
    this.rlLayout = rlLayout;
    this.rlPriceSort = rlPriceSort;
    this.tvLatest = tvLatest;
    this.tvPopular = tvPopular;
    this.tvPraise = tvPraise;
    this.tvPrice = tvPrice;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated tree is added to
   * root, as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivitySelfEmployedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelfEmployedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelfEmployedListBinding>inflateInternal(inflater, R.layout.activity_self_employed_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached and the caller must add it, for
   * example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivitySelfEmployedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelfEmployedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelfEmployedListBinding>inflateInternal(inflater, R.layout.activity_self_employed_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The cast in the overload below only holds when
   * the view came from activity_self_employed_list.
   */
  public static ActivitySelfEmployedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelfEmployedListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySelfEmployedListBinding)bind(component, view, R.layout.activity_self_employed_list);
  }
}
