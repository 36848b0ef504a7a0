/*
 * Typed handle for the activity_search layout: a search field, back and delete icons, two
 * TagFlowLayouts and two labels, plus a bindable SearchGoodsViewModel slot whose setter a subclass
 * supplies. The constructor assigns each field once. The static inflate and bind methods create or
 * attach the binding through ViewDataBinding with the default DataBindingComponent.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.ui.goods.viewmodel.SearchGoodsViewModel;
import com.garsarix.widget.flow.TagFlowLayout;

/**
 * Binding of R.layout.activity_search: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Typed as a TagFlowLayout, like tflSearchHot.
   */
  @NonNull
  public final TagFlowLayout rlSearchHistory;

  @NonNull
  public final TagFlowLayout tflSearchHot;

  @NonNull
  public final TextView tvExpansion;

  @NonNull
  public final TextView tvSearch;

  @Bindable
  protected SearchGoodsViewModel mViewModel;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editSearch, ImageView ivBack, ImageView ivDelete, TagFlowLayout rlSearchHistory,
      TagFlowLayout tflSearchHot, TextView tvExpansion, TextView tvSearch) {
    // The base constructor runs before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.rlSearchHistory = rlSearchHistory;
    this.tflSearchHot = tflSearchHot;
    this.tvExpansion = tvExpansion;
    this.tvSearch = tvSearch;
  }

  public abstract void setViewModel(@Nullable SearchGoodsViewModel viewModel);

  @Nullable
  public SearchGoodsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the view stays detached.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_search layout.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return (ActivitySearchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search);
  }
}
