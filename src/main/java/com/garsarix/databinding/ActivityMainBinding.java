/*
 * Declares typed handles for the main screen's bottom tab bar and its pager, plus the main
 * view-model slot and entry points. inflate builds the tree and binding in one step, and bind
 * wraps an already inflated root. Both return the concrete subclass, which passes the two views
 * through the protected constructor.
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

import com.garsarix.R;
import com.garsarix.ui.main.viewmodel.MainViewModel;
import com.garsarix.widget.NoScrollViewPager;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * Binding of R.layout.activity_main: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final PageNavigationView pageBottomTab;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Holds the main view model given to setViewModel; null until then.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Called from subclasses with both views already found in the tree.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageNavigationView pageBottomTab, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageBottomTab = pageBottomTab;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and attaches to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_main layout.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    // The cast requires that the view was inflated from activity_main.
    return (ActivityMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
  }
}
