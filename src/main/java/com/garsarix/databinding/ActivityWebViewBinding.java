/*
 * Declares the single view field and view-model slot for the web view layout, plus static inflate
 * and bind methods. The subclass fills llLayout from its slot array and supplies setViewModel.
 * inflate creates the views and binding together, while bind wraps an existing root of this
 * layout.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.base.BaseViewModel;

/**
 * Binding of R.layout.activity_web_view: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
  /**
   * Final, so it refers to the same LinearLayout for the binding's life.
   */
  @NonNull
  public final LinearLayout llLayout;

  /**
   * Read by getViewModel and written by the subclass.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLayout = llLayout;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot false keeps the new tree out of root.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_web_view layout.
   */
  public static ActivityWebViewBinding bind(@NonNull View view) {
    return (ActivityWebViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_web_view);
  }
}
