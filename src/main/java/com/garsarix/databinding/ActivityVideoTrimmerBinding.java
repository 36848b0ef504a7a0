/*
 * Declares the view field and view-model slot for the video trimmer layout, and offers static ways
 * to get a binding for it. inflate builds the view tree and its binding together, while bind wraps
 * a root already inflated from this layout. The subclass fills layoutVideoContainer through the
 * constructor and supplies setViewModel.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.base.BaseViewModel;

/**
 * Binding of R.layout.activity_video_trimmer: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityVideoTrimmerBinding extends ViewDataBinding {
  /**
   * Final, so it refers to the same container view for the binding's whole life.
   */
  @NonNull
  public final FrameLayout layoutVideoContainer;

  @Bindable
  protected BaseViewModel mViewModel;

  protected ActivityVideoTrimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutVideoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutVideoContainer = layoutVideoContainer;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false the new tree takes layout
    // parameters from root but is not added to it.
    return ViewDataBinding.<ActivityVideoTrimmerBinding>inflateInternal(inflater, R.layout.activity_video_trimmer, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against one and the view comes
    // back detached.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_video_trimmer layout.
   */
  public static ActivityVideoTrimmerBinding bind(@NonNull View view) {
    return (ActivityVideoTrimmerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_video_trimmer);
  }
}
