/*
 * Declares typed handles for the live-push screen: the video surface, the close area, a container,
 * a countdown view and their parent layout. It also holds the push screen's view model and the
 * usual inflate and bind entry points. The concrete subclass fills the five view fields through
 * the protected constructor, and setViewModel is left to that subclass.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.live.component.countdown.LiveCountDownTimerView;
import com.garsarix.live.viewmodel.LivePushActivityViewModel;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Binding of R.layout.activity_live_push: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityLivePushBinding extends ViewDataBinding {
  @NonNull
  public final LiveCountDownTimerView countdownTimerView;

  @NonNull
  public final FrameLayout layoutContainer;

  /**
   * Video surface view, set from the slot that mapBindings assigns to live_video_pusher.
   */
  @NonNull
  public final TXCloudVideoView liveVideoPusher;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlLayout;

  /**
   * Typed to the push screen's view model; null until setViewModel is called.
   */
  @Bindable
  protected LivePushActivityViewModel mViewModel;

  /**
   * Subclasses pass views already found in the tree; the order here is alphabetical by field name,
   * not layout order.
   */
  protected ActivityLivePushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LiveCountDownTimerView countdownTimerView, FrameLayout layoutContainer,
      TXCloudVideoView liveVideoPusher, RelativeLayout rlClose, RelativeLayout rlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownTimerView = countdownTimerView;
    this.layoutContainer = layoutContainer;
    this.liveVideoPusher = liveVideoPusher;
    this.rlClose = rlClose;
    this.rlLayout = rlLayout;
  }

  public abstract void setViewModel(@Nullable LivePushActivityViewModel viewModel);

  @Nullable
  public LivePushActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLivePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root is attached to only when attachToRoot is true.
    return ViewDataBinding.<ActivityLivePushBinding>inflateInternal(inflater, R.layout.activity_live_push, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLivePushBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds getRoot() to its container.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_live_push layout.
   */
  public static ActivityLivePushBinding bind(@NonNull View view) {
    // Casts to this type, so the view must have been inflated from activity_live_push.
    return (ActivityLivePushBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_live_push);
  }
}
