/*
 * Gives the recycler, refresh layout and parent RelativeLayout of fragment_mine to callers as
 * typed fields, along with a MineViewModel slot. FragmentMineBindingImpl supplies the views from
 * its mapped array. It implements setViewModel by writing mViewModel, the field getViewModel
 * returns. inflate and bind are the entry points, and both go through the data binding library's
 * default component.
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
import com.garsarix.ui.main.viewmodel.MineViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_mine: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerMine;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlParent;

  /**
   * Null until FragmentMineBindingImpl.setViewModel stores one.
   */
  @Bindable
  protected MineViewModel mViewModel;

  /**
   * Parameter order is alphabetical by field rather than by slot, so the subclass passes slots 3,
   * 2, 1.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerMine, SmartRefreshLayout refreshLayout, RelativeLayout rlParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerMine = recyclerMine;
    this.refreshLayout = refreshLayout;
    this.rlParent = rlParent;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters, and it becomes the parent only if attachToRoot is true.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_mine layout.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    // A view holding a binding of another class makes this cast throw ClassCastException.
    return (FragmentMineBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mine);
  }
}
