/*
 * Gives the official-messages screen's layout a typed binding that exposes its empty-state
 * container, list and refresh wrapper, plus a bindable BaseViewModel variable. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_im_official. The bind
 * overloads wrap a view tree that is already inflated. The view model is read through
 * getViewModel, but only the concrete subclass can write it, through setViewModel. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent().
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
 * Binds both views and one variable. The views are fixed at construction, while the variable can
 * change at any time through the subclass.
 */
public abstract class ActivityImOfficialBinding extends ViewDataBinding {
  @NonNull
  public final MultiRelativeLayout mrlEmpty;

  @NonNull
  public final RecyclerView recyclerOfficial;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The subclass passes in views it has already resolved from the inflated tree, and they are
   * stored in final fields.
   */
  protected ActivityImOfficialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiRelativeLayout mrlEmpty, RecyclerView recyclerOfficial,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mrlEmpty = mrlEmpty;
    this.recyclerOfficial = recyclerOfficial;
    this.refreshLayout = refreshLayout;
  }

  /**
   * The subclass decides what setting the model does. setVariable with BR.viewModel routes here.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    // Returns whatever was last stored, which is null before any set.
    return mViewModel;
  }

  @NonNull
  public static ActivityImOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityImOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters, and the
    // caller adds the returned root view itself.
    return ViewDataBinding.<ActivityImOfficialBinding>inflateInternal(inflater, R.layout.activity_im_official, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, so the inflated view has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityImOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters until it is placed in a
    // container.
    return ViewDataBinding.<ActivityImOfficialBinding>inflateInternal(inflater, R.layout.activity_im_official, null, false, component);
  }

  /**
   * Suited to an already-inflated official-messages view, for example one set as the activity's
   * content.
   */
  public static ActivityImOfficialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityImOfficialBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the matching binding class, and the cast narrows the
    // result to this type.
    return (ActivityImOfficialBinding)bind(component, view, R.layout.activity_im_official);
  }
}
