/*
 * Declares the two views with ids in fragment_record_auctioning, a recycler and its refresh
 * layout, plus a slot for the RecordAuctioningViewModel. The static inflate methods build a new
 * binding through inflateInternal with the default component, and bind wraps a view that is
 * already inflated. The subclass fills the fields and implements setViewModel.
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
import com.garsarix.ui.mine.viewmodel.RecordAuctioningViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_record_auctioning: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentRecordAuctioningBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerAuction;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stays null until setViewModel runs; getViewModel hands it back unchanged.
   */
  @Bindable
  protected RecordAuctioningViewModel mViewModel;

  /**
   * The views arrive recycler first, then refresh layout, whatever their slots in the mapped
   * array.
   */
  protected FragmentRecordAuctioningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerAuction, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerAuction = recyclerAuction;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable RecordAuctioningViewModel viewModel);

  @Nullable
  public RecordAuctioningViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecordAuctioningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a given parent only lends layout params and the view is not added.
    return ViewDataBinding.<FragmentRecordAuctioningBinding>inflateInternal(inflater, R.layout.fragment_record_auctioning, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecordAuctioningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_record_auctioning layout.
   */
  public static FragmentRecordAuctioningBinding bind(@NonNull View view) {
    // The cast is valid only for a view inflated from this layout.
    return (FragmentRecordAuctioningBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_record_auctioning);
  }
}
