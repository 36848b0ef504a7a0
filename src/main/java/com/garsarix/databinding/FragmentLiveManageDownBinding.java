/*
 * Gives typed access to the views of fragment_live_manage_down and holds a nullable
 * LiveManageDownViewModel for that layout. An instance comes from the static inflate overloads,
 * which inflate the layout, or from bind, which attaches to a tree already inflated. All three
 * pass the library's default binding component. A concrete subclass supplies setViewModel, and
 * getViewModel reads back the protected field that subclass writes.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.live.viewmodel.LiveManageDownViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.garsarix.widget.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_live_manage_down: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentLiveManageDownBinding extends ViewDataBinding {
  @NonNull
  public final MultiRelativeLayout mrlEmpty;

  @NonNull
  public final RadioButton rbAuc;

  @NonNull
  public final RadioButton rbOp;

  @NonNull
  public final RecyclerView recyclerLiveDown;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgAuction;

  @NonNull
  public final ShapeButton sbCreate;

  /**
   * Protected so the concrete subclass's setViewModel can store into it; it stays null until a
   * view model is set.
   */
  @Bindable
  protected LiveManageDownViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views arrive already cast, and none is checked for null here.
   */
  protected FragmentLiveManageDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiRelativeLayout mrlEmpty, RadioButton rbAuc, RadioButton rbOp,
      RecyclerView recyclerLiveDown, SmartRefreshLayout refreshLayout, RadioGroup rgAuction,
      ShapeButton sbCreate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mrlEmpty = mrlEmpty;
    this.rbAuc = rbAuc;
    this.rbOp = rbOp;
    this.recyclerLiveDown = recyclerLiveDown;
    this.refreshLayout = refreshLayout;
    this.rgAuction = rgAuction;
    this.sbCreate = sbCreate;
  }

  public abstract void setViewModel(@Nullable LiveManageDownViewModel viewModel);

  @Nullable
  public LiveManageDownViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLiveManageDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated root, and it becomes the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentLiveManageDownBinding>inflateInternal(inflater, R.layout.fragment_live_manage_down, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveManageDownBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attach, so the caller must add the returned root view to a
    // container itself.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_live_manage_down layout.
   */
  public static FragmentLiveManageDownBinding bind(@NonNull View view) {
    // If the view carries a binding of another class, this cast throws ClassCastException.
    return (FragmentLiveManageDownBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_live_manage_down);
  }
}
