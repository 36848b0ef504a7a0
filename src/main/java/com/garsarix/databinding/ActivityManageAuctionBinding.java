/*
 * Declares the typed view handles for activity_manage_auction and the entry points that create
 * them. inflate builds the views through the default binding component and returns the binding for
 * them, while bind wraps a root that is already inflated. In both cases the subclass constructor
 * fills the four final view fields in one step. The view model is held here but is set only
 * through the subclass.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garsarix.R;
import com.garsarix.base.BaseViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of R.layout.activity_manage_auction: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityManageAuctionBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtOpSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TabLayout tabOrder;

  @NonNull
  public final ViewPager vpAuction;

  @Bindable
  protected BaseViewModel mViewModel;

  protected ActivityManageAuctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtOpSearch, ImageView ivDelete, TabLayout tabOrder, ViewPager vpAuction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtOpSearch = edtOpSearch;
    this.ivDelete = ivDelete;
    this.tabOrder = tabOrder;
    this.vpAuction = vpAuction;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityManageAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityManageAuctionBinding>inflateInternal(inflater, R.layout.activity_manage_auction, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityManageAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attachToRoot, so the returned binding's root is detached
    // and the caller must add it to a window or parent itself.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_manage_auction layout.
   */
  public static ActivityManageAuctionBinding bind(@NonNull View view) {
    return (ActivityManageAuctionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_manage_auction);
  }
}
