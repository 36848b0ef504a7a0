/*
 * Holds typed handles to the five id-bearing views of fragment_home and a HomeViewModel slot.
 * Static entry points inflate the layout or bind an already inflated root via the default
 * DataBindingComponent. The fields are final and set once by the constructor, which a subclass
 * calls with views it has looked up; setViewModel is left to that subclass.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.ui.main.viewmodel.HomeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_home: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNewCommand;

  @NonNull
  public final RecyclerView recyclerHome;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlSearch;

  @Bindable
  protected HomeViewModel mViewModel;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNewCommand, RecyclerView recyclerHome, SmartRefreshLayout refreshLayout,
      RelativeLayout rlLayout, RelativeLayout rlSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNewCommand = ivNewCommand;
    this.recyclerHome = recyclerHome;
    this.refreshLayout = refreshLayout;
    this.rlLayout = rlLayout;
    this.rlSearch = rlSearch;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates R.layout.fragment_home and returns the binding made for it; with
    // attachToRoot false, root only lends its layout parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is returned unattached and its root
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_home layout.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    // The cast relies on the binding for fragment_home being of this class.
    return (FragmentHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home);
  }
}
