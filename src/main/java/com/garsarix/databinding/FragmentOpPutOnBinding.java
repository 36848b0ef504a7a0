/*
 * Gives typed access to the fragment_op_put_on layout and holds an OpPutOnViewModel reference.
 * Five views are exposed as final fields: a LinearLayout, the MultiRelativeLayout, the
 * recyclerPutOn RecyclerView, a SmartRefreshLayout and a ShapeButton. mViewModel is protected and
 * marked @Bindable. Only a subclass's setViewModel writes it, and getViewModel returns it. A
 * binding is created through a static inflate overload or by calling bind on an existing root. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * versions, which hand R.layout.fragment_op_put_on to ViewDataBinding.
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
import com.garsarix.ui.mine.viewmodel.OpPutOnViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.garsarix.widget.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentOpPutOnBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOp;

  @NonNull
  public final MultiRelativeLayout mrlEmpty;

  @NonNull
  public final RecyclerView recyclerPutOn;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeButton sbPublish;

  /**
   * Stays null until a subclass's setViewModel stores a value.
   */
  @Bindable
  protected OpPutOnViewModel mViewModel;

  /**
   * The subclass supplies the resolved views, and the parameter order decides which final field
   * receives each one.
   */
  protected FragmentOpPutOnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llOp, MultiRelativeLayout mrlEmpty, RecyclerView recyclerPutOn,
      SmartRefreshLayout refreshLayout, ShapeButton sbPublish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOp = llOp;
    this.mrlEmpty = mrlEmpty;
    this.recyclerPutOn = recyclerPutOn;
    this.refreshLayout = refreshLayout;
    this.sbPublish = sbPublish;
  }

  /**
   * Left abstract so the concrete binding controls how the view model is stored.
   */
  public abstract void setViewModel(@Nullable OpPutOnViewModel viewModel);

  @Nullable
  public OpPutOnViewModel getViewModel() {
    // Null before any view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentOpPutOnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards the global default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOpPutOnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOpPutOnBinding>inflateInternal(inflater, R.layout.fragment_op_put_on, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpPutOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOpPutOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentOpPutOnBinding>inflateInternal(inflater, R.layout.fragment_op_put_on, null, false, component);
  }

  @NonNull
  public static FragmentOpPutOnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOpPutOnBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root. The cast narrows the binding that the library resolves
    // for it.
    return (FragmentOpPutOnBinding)bind(component, view, R.layout.fragment_op_put_on);
  }
}
