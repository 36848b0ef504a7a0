/*
 * Declares the four views with ids in fragment_publish, plus a slot for its PublishViewModel and
 * the factory methods. inflate goes through inflateInternal with the default component, and bind
 * attaches to a view that is already inflated. The implementing subclass sets the model and wires
 * its commands.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.ui.main.viewmodel.PublishViewModel;

/**
 * Binding of R.layout.fragment_publish: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentPublishBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivPing;

  @NonNull
  public final RecyclerView recyclerActive;

  /**
   * Null until setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected PublishViewModel mViewModel;

  /**
   * The view arguments come in name order: flash, live, ping, recycler.
   */
  protected FragmentPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFlash, ImageView ivLive, ImageView ivPing, RecyclerView recyclerActive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlash = ivFlash;
    this.ivLive = ivLive;
    this.ivPing = ivPing;
    this.recyclerActive = recyclerActive;
  }

  public abstract void setViewModel(@Nullable PublishViewModel viewModel);

  @Nullable
  public PublishViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a parent only lends its layout params, and the caller adds the
    // view.
    return ViewDataBinding.<FragmentPublishBinding>inflateInternal(inflater, R.layout.fragment_publish, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the XML root are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_publish layout.
   */
  public static FragmentPublishBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from fragment_publish.
    return (FragmentPublishBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_publish);
  }
}
