/*
 * Defines the base binding for fragment_service. It exposes a RelativeLayout, a SmartRefreshLayout
 * and a RecyclerView as final fields and holds a ServiceViewModel. The concrete subclass supplies
 * the views from its mapped array and implements setViewModel. getViewModel returns whatever was
 * last stored. Instances come from inflate, or from bind on a root that is already inflated, both
 * using the default DataBindingComponent.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.ui.main.viewmodel.ServiceViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_service: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentServiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerService;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlLayout;

  /**
   * Marked Bindable for change notification; null until setViewModel stores a model.
   */
  @Bindable
  protected ServiceViewModel mViewModel;

  protected FragmentServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerService, SmartRefreshLayout refreshLayout, RelativeLayout rlLayout) {
    // Field order in this constructor decides which view each field receives, so the subclass must
    // pass its slots in this same order.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerService = recyclerService;
    this.refreshLayout = refreshLayout;
    this.rlLayout = rlLayout;
  }

  /**
   * The subclass decides whether storing a model also marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable ServiceViewModel viewModel);

  @Nullable
  public ServiceViewModel getViewModel() {
    // Returns null when no model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_service and hands back the binding built for it, with the three views
    // already assigned.
    return ViewDataBinding.<FragmentServiceBinding>inflateInternal(inflater, R.layout.fragment_service, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the view detached, so the caller attaches it.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_service layout.
   */
  public static FragmentServiceBinding bind(@NonNull View view) {
    // Casts the looked-up binding to this type for the fragment_service root.
    return (FragmentServiceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_service);
  }
}
