/*
 * Gives typed access to the activity_chat layout, whose only id view is the chat layout widget
 * exposed as chatLayout. Instances come from inflate or bind, and a ChatViewModel is passed in
 * through setViewModel.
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
import com.garsarix.ui.im.viewmodel.ChatViewModel;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

/**
 * Binding of R.layout.activity_chat: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final ChatLayout chatLayout;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it is null until set.
   */
  @Bindable
  protected ChatViewModel mViewModel;

  /**
   * The single view parameter is stored as chatLayout after the base constructor has run.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatLayout chatLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLayout = chatLayout;
  }

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_chat and returns its binding in one call. With attachToRoot true, the new
    // view is also added to the given parent.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no parent layout parameters are applied to the returned root.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_chat layout.
   */
  public static ActivityChatBinding bind(@NonNull View view) {
    return (ActivityChatBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_chat);
  }
}
