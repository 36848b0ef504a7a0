/*
 * Gives code typed, final access to the seven id-bearing views of fragment_home_revise and keeps a
 * HomeReviseViewModel for the subclass to set. The static inflate overloads build the layout
 * through inflateInternal with the default DataBindingComponent. bind wraps a view tree that was
 * inflated earlier. All of them return the same binding type, so callers can use the view fields
 * directly.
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
import com.garsarix.ui.main.viewmodel.HomeReviseViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_home_revise: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentHomeReviseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNewCommand;

  @NonNull
  public final RecyclerView recyclerHome;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTopLeftLogo;

  @Bindable
  protected HomeReviseViewModel mViewModel;

  protected FragmentHomeReviseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNewCommand, RecyclerView recyclerHome, SmartRefreshLayout refreshLayout,
      RelativeLayout rlLayout, TextView tvSearch, TextView tvSort, TextView tvTopLeftLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNewCommand = ivNewCommand;
    this.recyclerHome = recyclerHome;
    this.refreshLayout = refreshLayout;
    this.rlLayout = rlLayout;
    this.tvSearch = tvSearch;
    this.tvSort = tvSort;
    this.tvTopLeftLogo = tvTopLeftLogo;
  }

  public abstract void setViewModel(@Nullable HomeReviseViewModel viewModel);

  @Nullable
  public HomeReviseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeReviseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout resource and the default component are fixed here, so callers only choose the
    // parent and whether to attach to it.
    return ViewDataBinding.<FragmentHomeReviseBinding>inflateInternal(inflater, R.layout.fragment_home_revise, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeReviseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false yields a detached view; add it to a container
    // afterwards.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_home_revise layout.
   */
  public static FragmentHomeReviseBinding bind(@NonNull View view) {
    // The cast relies on the binding registered for fragment_home_revise being of this class.
    return (FragmentHomeReviseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home_revise);
  }
}
