/*
 * Holds typed handles for the five activity_manage_one_piece views that carry ids, plus a view
 * model slot. inflate and bind differ only in where the views come from: inflate creates them
 * through the default component, while bind takes a root that is already inflated. Either way, the
 * subclass constructor sets every final field before the binding is returned.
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
 * Binding of R.layout.activity_manage_one_piece: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityManageOnePieceBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtOpSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TabLayout tabOrder;

  @NonNull
  public final ViewPager vpOnePiece;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Parameter order decides which view ends up in which field. The subclass passes bindings[1] for
   * ivBack and bindings[3] for ivDelete, so the two ImageViews must not be swapped.
   */
  protected ActivityManageOnePieceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtOpSearch, ImageView ivBack, ImageView ivDelete, TabLayout tabOrder,
      ViewPager vpOnePiece) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtOpSearch = edtOpSearch;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.tabOrder = tabOrder;
    this.vpOnePiece = vpOnePiece;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  /**
   * Returns null until setViewModel has been called on the concrete binding.
   */
  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityManageOnePieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityManageOnePieceBinding>inflateInternal(inflater, R.layout.activity_manage_one_piece, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityManageOnePieceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false, which leaves the root
    // view unattached.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_manage_one_piece layout.
   */
  public static ActivityManageOnePieceBinding bind(@NonNull View view) {
    return (ActivityManageOnePieceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_manage_one_piece);
  }
}
