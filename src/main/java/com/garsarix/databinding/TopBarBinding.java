/*
 * Abstract binding for the top bar layout that exposes its back icon, close icon and title views.
 * Its static inflate and bind methods create or attach a binding through the data binding
 * library's default component. The concrete subclass passes in the views it found when it calls
 * the constructor.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;

/**
 * Binding of R.layout.top_bar: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class TopBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  protected TopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivClose, TextView tvTitle) {
    // The count is the number of observable fields the binding watches; the top bar's subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TopBarBinding>inflateInternal(inflater, R.layout.top_bar, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated top_bar layout.
   */
  public static TopBarBinding bind(@NonNull View view) {
    return (TopBarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.top_bar);
  }
}
