/*
 * Declares typed view references and a BaseViewModel slot for the master works detail layout, plus
 * static factories that inflate activity_master_works_detail or attach to a view already inflated
 * from it. The model is typed as BaseViewModel, so any subclass of it can be set. Each factory
 * ends in a ViewDataBinding helper with this layout resource and casts the result, while the
 * constructor only stores views that a concrete subclass has already located.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.base.BaseViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMasterWorksDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llHome;

  /**
   * recyclerMaster holds the detail list, and refreshLayout is the SmartRefreshLayout that drives
   * pull-to-refresh and load-more around it.
   */
  @NonNull
  public final RecyclerView recyclerMaster;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultiRelativeLayout rlLayout;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvHome;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Views must arrive in exactly this order, since the subclass casts its lookup slots to match;
   * _localFieldCount is how many observable fields the base will track.
   */
  protected ActivityMasterWorksDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivCollect, ImageView ivShare,
      LinearLayout llHome, RecyclerView recyclerMaster, SmartRefreshLayout refreshLayout,
      MultiRelativeLayout rlLayout, TextView tvBuy, TextView tvChat, TextView tvHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.llHome = llHome;
    this.recyclerMaster = recyclerMaster;
    this.refreshLayout = refreshLayout;
    this.rlLayout = rlLayout;
    this.tvBuy = tvBuy;
    this.tvChat = tvChat;
    this.tvHome = tvHome;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    // Returns null when no model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityMasterWorksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMasterWorksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityMasterWorksDetailBinding>inflateInternal(inflater, R.layout.activity_master_works_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMasterWorksDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMasterWorksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached and the caller must place
    // it.
    return ViewDataBinding.<ActivityMasterWorksDetailBinding>inflateInternal(inflater, R.layout.activity_master_works_detail, null, false, component);
  }

  public static ActivityMasterWorksDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMasterWorksDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_master_works_detail; a view from
    // another layout yields a different binding type or none.
    return (ActivityMasterWorksDetailBinding)bind(component, view, R.layout.activity_master_works_detail);
  }
}
