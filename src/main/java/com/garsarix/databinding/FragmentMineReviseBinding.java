/*
 * Exposes a LinearLayout, a TextView and two views typed only as View from fragment_mine_revise,
 * together with a MineViewModel slot. FragmentMineReviseBindingImpl hands those four views to the
 * constructor and writes mViewModel in setViewModel. getViewModel reads that field back. inflate
 * creates the tree and the binding, and bind attaches to an existing root, each through the
 * library's default component.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.ui.main.viewmodel.MineViewModel;

/**
 * Binding of R.layout.fragment_mine_revise: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentMineReviseBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View layoutBuyer;

  @NonNull
  public final View layoutSeller;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final TextView tvSwitchUser;

  @Bindable
  protected MineViewModel mViewModel;

  /**
   * FragmentMineReviseBindingImpl passes slots 3, 4, 1 and 2 in this order.
   */
  protected FragmentMineReviseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutBuyer, View layoutSeller, LinearLayout llSwitch, TextView tvSwitchUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBuyer = layoutBuyer;
    this.layoutSeller = layoutSeller;
    this.llSwitch = llSwitch;
    this.tvSwitchUser = tvSwitchUser;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMineReviseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether root becomes the parent or only supplies layout parameters.
    return ViewDataBinding.<FragmentMineReviseBinding>inflateInternal(inflater, R.layout.fragment_mine_revise, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineReviseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_mine_revise layout.
   */
  public static FragmentMineReviseBinding bind(@NonNull View view) {
    // A binding of another class on this view makes the cast throw ClassCastException.
    return (FragmentMineReviseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mine_revise);
  }
}
