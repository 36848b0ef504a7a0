/*
 * Holds the fragment_store_introduction views that carry an id (one LinearLayout and four
 * TextViews) plus a StoreIntroductionViewModel slot, and offers static inflate and bind entry
 * points. Each entry point passes the layout id and the default binding component to
 * ViewDataBinding, which returns an instance of a concrete subclass. That subclass supplies the
 * views through the protected constructor and implements setViewModel.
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
import com.garsarix.ui.store.viewmodel.StoreIntroductionViewModel;

/**
 * Binding of R.layout.fragment_store_introduction: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentStoreIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPersonalAuth;

  @NonNull
  public final TextView tvFoodLicense;

  @NonNull
  public final TextView tvMargin;

  @NonNull
  public final TextView tvPersonalAuth;

  @NonNull
  public final TextView tvStoreInfo;

  /**
   * Null until setViewModel on the subclass stores a model; getViewModel returns it unchanged,
   * null included.
   */
  @Bindable
  protected StoreIntroductionViewModel mViewModel;

  /**
   * The five views arrive in alphabetical field order and are stored once in final fields;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentStoreIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPersonalAuth, TextView tvFoodLicense, TextView tvMargin,
      TextView tvPersonalAuth, TextView tvStoreInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPersonalAuth = llPersonalAuth;
    this.tvFoodLicense = tvFoodLicense;
    this.tvMargin = tvMargin;
    this.tvPersonalAuth = tvPersonalAuth;
    this.tvStoreInfo = tvStoreInfo;
  }

  public abstract void setViewModel(@Nullable StoreIntroductionViewModel viewModel);

  @Nullable
  public StoreIntroductionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStoreIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentStoreIntroductionBinding>inflateInternal(inflater, R.layout.fragment_store_introduction, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStoreIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters and is returned detached.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_store_introduction layout.
   */
  public static FragmentStoreIntroductionBinding bind(@NonNull View view) {
    // Succeeds only when view is the root of an inflated fragment_store_introduction; otherwise
    // the lookup for this layout id does not yield this type.
    return (FragmentStoreIntroductionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_store_introduction);
  }
}
