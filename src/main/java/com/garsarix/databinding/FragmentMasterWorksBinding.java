/*
 * Exposes the three id-bearing views of fragment_master_works plus a MasterStoreWorksViewModel
 * slot. FragmentMasterWorksBindingImpl pulls those views out of the inflated tree and passes them
 * to the constructor. Its setViewModel writes mViewModel, which getViewModel then returns. Callers
 * obtain an instance through inflate or bind, both of which delegate to the data binding library
 * with its default component.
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
import com.garsarix.ui.store.viewmodel.MasterStoreWorksViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_master_works: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentMasterWorksBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerWorks;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultiRelativeLayout rlLayout;

  /**
   * Written by FragmentMasterWorksBindingImpl.setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected MasterStoreWorksViewModel mViewModel;

  /**
   * FragmentMasterWorksBindingImpl passes 0 here and registers no observable fields.
   */
  protected FragmentMasterWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerWorks, SmartRefreshLayout refreshLayout, MultiRelativeLayout rlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerWorks = recyclerWorks;
    this.refreshLayout = refreshLayout;
    this.rlLayout = rlLayout;
  }

  public abstract void setViewModel(@Nullable MasterStoreWorksViewModel viewModel);

  @Nullable
  public MasterStoreWorksViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMasterWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the view
    // later.
    return ViewDataBinding.<FragmentMasterWorksBinding>inflateInternal(inflater, R.layout.fragment_master_works, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMasterWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_master_works layout.
   */
  public static FragmentMasterWorksBinding bind(@NonNull View view) {
    // Relies on the precondition above; a view holding a binding of another class makes this cast
    // fail with ClassCastException.
    return (FragmentMasterWorksBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_master_works);
  }
}
