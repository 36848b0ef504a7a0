/*
 * Gives typed access to the fragment_op_put_down layout and holds an OpPutDownViewModel reference.
 * Five views are exposed as final fields: a LinearLayout, the MultiRelativeLayout, a RecyclerView,
 * a SmartRefreshLayout and a ShapeButton. mViewModel is protected and marked @Bindable. Subclasses
 * assign it through the abstract setViewModel, and getViewModel reads it back. Instances come from
 * a static inflate overload or from bind on an existing root. The overloads without a component
 * forward DataBindingUtil's default component to the deprecated versions, which pass
 * R.layout.fragment_op_put_down to ViewDataBinding.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.ui.mine.viewmodel.OpPutDownViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.garsarix.widget.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentOpPutDownBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOp;

  @NonNull
  public final MultiRelativeLayout mrlEmpty;

  @NonNull
  public final RecyclerView recyclerPutDown;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeButton sbPublish;

  /**
   * Null until a subclass's setViewModel assigns it, and only subclasses can assign it because it
   * is protected.
   */
  @Bindable
  protected OpPutDownViewModel mViewModel;

  /**
   * The subclass decides which resolved view fills each parameter, and the order here fixes which
   * final field each one lands in.
   */
  protected FragmentOpPutDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llOp, MultiRelativeLayout mrlEmpty, RecyclerView recyclerPutDown,
      SmartRefreshLayout refreshLayout, ShapeButton sbPublish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOp = llOp;
    this.mrlEmpty = mrlEmpty;
    this.recyclerPutDown = recyclerPutDown;
    this.refreshLayout = refreshLayout;
    this.sbPublish = sbPublish;
  }

  /**
   * Abstract, so the concrete binding decides how an assignment is stored.
   */
  public abstract void setViewModel(@Nullable OpPutDownViewModel viewModel);

  @Nullable
  public OpPutDownViewModel getViewModel() {
    // Returns null if no view model has been set yet.
    return mViewModel;
  }

  @NonNull
  public static FragmentOpPutDownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's global default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOpPutDownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOpPutDownBinding>inflateInternal(inflater, R.layout.fragment_op_put_down, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpPutDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOpPutDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with attachToRoot false leaves the root unattached for the caller to place.
    return ViewDataBinding.<FragmentOpPutDownBinding>inflateInternal(inflater, R.layout.fragment_op_put_down, null, false, component);
  }

  @NonNull
  public static FragmentOpPutDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOpPutDownBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid on the root of this layout. The cast narrows the binding the library returns.
    return (FragmentOpPutDownBinding)bind(component, view, R.layout.fragment_op_put_down);
  }
}
