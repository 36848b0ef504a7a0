/*
 * Exposes the ConversationLayout from fragment_message and a BaseViewModel slot.
 * FragmentMessageBindingImpl fills that slot through setViewModel, and getViewModel reads it back.
 * Instances are made by inflate, which inflates the layout, or by bind, which attaches to an
 * already inflated root. Both use the library's default component.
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
import com.garsarix.base.BaseViewModel;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

/**
 * Binding of R.layout.fragment_message: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConversationLayout conversationLayout;

  /**
   * Null until setViewModel stores a value.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * FragmentMessageBindingImpl passes 0 for _localFieldCount and the view from its second binding
   * slot.
   */
  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConversationLayout conversationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationLayout = conversationLayout;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true makes root the parent; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_message layout.
   */
  public static FragmentMessageBinding bind(@NonNull View view) {
    // A binding of another class on this view makes the cast throw ClassCastException.
    return (FragmentMessageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_message);
  }
}
