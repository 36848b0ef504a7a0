/*
 * Runs the anchor's live broadcast: it loads room data through the view model, then streams camera
 * and microphone over RTMP with the Tencent pusher. When the room-info signal fires, the ids are
 * cached in SPUtils and permissions are requested. Once they are granted, the pusher is built, and
 * after a one-second delay a countdown runs; when it ends, the anchor fragment is added, pushing
 * starts and the status observer is attached. Closing goes from end statistics to the end dialog
 * to endLive, and success finishes the page. Float-window mode moves the task to the background,
 * binds a service to keep the view alive, and onRestart puts the surface back.
 */
package com.garsarix.live.ui.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.config.WebConfig;
import com.garsarix.databinding.ActivityLivePushBinding;
import com.garsarix.eventbus.LiveCoverAucCallbackEvent;
import com.garsarix.eventbus.LiveCoverAucEvent;
import com.garsarix.eventbus.LiveCoverOPCallbackEvent;
import com.garsarix.eventbus.LiveCoverOPEvent;
import com.garsarix.eventbus.LiveCoverOrderCallbackEvent;
import com.garsarix.eventbus.LiveCoverOrderEvent;
import com.garsarix.eventbus.LiveEndEvent;
import com.garsarix.eventbus.LiveRefreshEvent;
import com.garsarix.live.base.LiveConstants;
import com.garsarix.live.component.countdown.LiveCountDownTimerView;
import com.garsarix.live.floatwindow.FloatWindowAnchorService;
import com.garsarix.live.ui.dialog.LiveEndDialog;
import com.garsarix.live.ui.fragment.LivePushFragment;
import com.garsarix.live.viewmodel.LivePushActivityViewModel;
import com.garsarix.live.viewmodel.LivePushModelFactory;
import com.garsarix.ui.main.activity.MainActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.utils.BitmapUtils;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StatusBarUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.UIUtil;
import com.garsarix.widget.dialog.DoubleChoiceDialog;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DoubleChoiceTitleDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.liteav.renderer.TXCGLSurfaceView;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.live2.impl.V2TXLivePusherImpl;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 直播间推流页面
 * </pre>
 */
public class LivePushActivity extends BaseActivity<ActivityLivePushBinding, LivePushActivityViewModel> {

    /**
     * 主播view的Fragment
     */
    private LivePushFragment mLivePushFragment;
    /**
     * 直播推流器
     */
    private V2TXLivePusher mLivePusher;

    /**
     * 设置直播的视频参数
     */
    private V2TXLiveDef.V2TXLiveVideoEncoderParam param;
    /**
     * 音频质量
     */
    private V2TXLiveDef.V2TXLiveAudioQuality mAudioQuality = V2TXLiveDef.V2TXLiveAudioQuality.V2TXLiveAudioQualityDefault;
    /**
     * 视频质量:默认 1080P
     */
    private V2TXLiveDef.V2TXLiveVideoResolution mResolutionFlag = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1920x1080;

    /**
     * 直播推流地址
     */
    private String mStreamPushUrl;
    /**
     * 主播房间号
     */
    private String mRoomId;
    /**
     * 直播Id
     */
    private String mRecordId;
    /**
     * 主播名称
     */
    private String mRoomName;
    /**
     * 主播头像
     */
    private String mAvatar;
    /**
     * 直播标题
     */
    private String mTitle;
    /**
     * 设备管理器
     */
    private TXDeviceManager mDeviceManager;
    /**
     * 区分操作类型
     * 0：藏品  1：拍品  2：订单
     */
    private int mGoodsType = -1;
    /**
     * 悬浮窗服务是否已绑定
     */
    private boolean mServiceBound = false;
    /**
     * 是否退出直播间
     */
    private boolean mIsOutLive = false;
    /**
     * 直播小窗标识 1 不退出直播，但切换到后台
     */
    private int mFloatWindow = 0;
    /**
     * 直播结束弹框
     */
    private BaseAwesomeDialog mLiveEndDialog;
    /**
     * 推流断开弹框
     */
    private BaseAwesomeDialog mDisconnectedDialog;
    /**
     * 请求悬浮窗权限
     */
    private BaseAwesomeDialog mFloatWindowPerDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_live_push;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public LivePushActivityViewModel initViewModel() {
        LivePushModelFactory factory = LivePushModelFactory.getInstance(getApplication());
        //得到当前的ViewModel
        LivePushActivityViewModel viewModel = ViewModelProviders.of(this, factory).get(LivePushActivityViewModel.class);
        return viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //获取直播间信息完成
        viewModel.change.mReadyToPushFinish.observe(this, status -> {
            // Every field is read from the ready-to-push bean without a null check, so this signal
            // must fire only after the view model has set that bean.
            mRoomName = viewModel.mReadyToPush.get().roomName;
            mAvatar = viewModel.mReadyToPush.get().headImg;
            mTitle = viewModel.mReadyToPush.get().title;
            mStreamPushUrl = viewModel.mReadyToPush.get().streamPushUrl;
            mRoomId = viewModel.mReadyToPush.get().roomId;
            mRecordId = viewModel.mReadyToPush.get().recordId;
            //缓存当前直播间房间号和直播Id
            SPUtils.getInstance().put("key_anchor_room_id", viewModel.mReadyToPush.get().roomId);
            SPUtils.getInstance().put("key_anchor_record_id", viewModel.mReadyToPush.get().recordId);
            //缓存直播通信群组Id
            SPUtils.getInstance().put("key_live_group_id", viewModel.mReadyToPush.get().imGroupId);
            //缓存直播本地收集观看人数
            SPUtils.getInstance().put("key_live_view_count", viewModel.mReadyToPush.get().viewCount);
            // Unlike viewCount, the like count is written only when the bean carries one, so an
            // earlier cached value stays when it is null.
            if (viewModel.mReadyToPush.get().likeCount != null) {
                SPUtils.getInstance().put("key_live_like_count", viewModel.mReadyToPush.get().likeCount.longValue());
            }
            LogUtils.i("直播间信息 roomId: " + viewModel.mReadyToPush.get().roomId + ", recordId: " + viewModel.mReadyToPush.get().recordId
                    + ", IMGroupId: " + viewModel.mReadyToPush.get().imGroupId);

            //获取权限后初始化推流器
            initPermissions();

            // The fragment gets the anchor bean now, but it is only attached to layout_container
            // when the countdown finishes.
            mLivePushFragment.setAnchorInfo(viewModel.mReadyToPush.get());
        });
        //获取统计数据完成
        viewModel.change.getEndStatisticsFinish.observe(this, status -> {
            // This signal follows closeLive; the dialog shows the fetched statistics, and its end
            // button calls endLive, whose reply comes back through endLiveFinish below.
            mLiveEndDialog = LiveEndDialog.newInstance(mRoomName, mAvatar, mTitle, viewModel.getEndStatisticsBean.get())
                    .setOnClickLiveEndListener(() -> {
                        viewModel.endLive(mRoomId, mRecordId);
                    }).setOutCancel(false).show(getSupportFragmentManager());
        });
        //结束直播完成
        viewModel.change.endLiveFinish.observe(this, status -> {
            // The observer is cleared first so that a disconnect status raised while the push
            // winds down cannot open the reconnect dialog over the ending page.
            if (mLivePusher != null) {
                mLivePusher.setObserver(null);
            }
            if (viewModel.endLiveBean.get() != null) {
                // A code of 0 counts as success: the end dialog is dismissed, LiveEndEvent is
                // broadcast and the page finishes. Any other code only shows the server message,
                // and the page stays open.
                if (viewModel.endLiveBean.get().code == 0) {
                    if (mLiveEndDialog != null) {
                        mLiveEndDialog.dismiss();
                    }
                    EventBus.getDefault().post(new LiveEndEvent());
                    finish();
                } else {
                    ToastUtils.showShort(viewModel.endLiveBean.get().message);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Registration here pairs with the unregister in onDestroy; it is what delivers the
        // snapshot-request and refresh events handled further down.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).fullScreen(true).init();
        // Because the bar is drawn full screen, the top controls are pushed down by the status bar
        // height, and they get a 20dp bottom margin only when a navigation bar exists.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlLayout.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
        if (ImmersionBar.hasNavigationBar(this)) {
            layoutParams.bottomMargin = UIUtil.dip2px(this, 20f);
        }
        binding.rlLayout.setLayoutParams(layoutParams);
        // Only the instance is created here; its listeners are wired below, and it joins the
        // layout after the countdown.
        mLivePushFragment = LivePushFragment.newInstance();
        binding.rlClose.setOnClickListener(v -> closeLive());
        mLivePushFragment.setOnFloatWindowListener(() -> {
            // Without overlay permission nothing changes state; the user is only offered the
            // settings screen and has to tap the button again afterwards.
            if (!Settings.canDrawOverlays(this)) {
                //若无权限，则要弹出弹框，先要到设置中开启权限
                showWindowPermission();
            } else {
                //记录一下状态，用于更新onResume时恢复直播
                mFloatWindow = 1;
                //不finish掉activity 修改成后台
                moveTaskToBack(true);
                //记录整个view
                LiveConstants.mVideoViewLayout = binding.liveVideoPusher;
                //绑定视频悬浮窗口Service
                mServiceBound = bindService(new Intent(this, FloatWindowAnchorService.class), mVideoCallServiceConnection, BIND_AUTO_CREATE);
                //直接到 首页 页面
                Intent intent = new Intent(this, MainActivity.class);
                //设置自定义value，传到主页，用于返回方式的判断
                intent.putExtra("key_return_home", "value_return_message");
                // Because mFloatWindow is already 1 when the task goes to the background, onPause
                // leaves the camera and microphone running, so the stream continues while the
                // service shows the video.
                startActivity(intent);
            }
        });
        //设置支付密码时的小窗
        mLivePushFragment.setOnSetPSWFloatWindowListener(() -> {
            // Same float-window sequence as the listener above; only the page opened afterwards
            // differs.
            if (!Settings.canDrawOverlays(this)) {
                //若无权限，则要弹出弹框，先要到设置中开启权限
                showWindowPermission();
            } else {
                //记录一下状态，用于更新onResume时恢复直播
                mFloatWindow = 1;
                //不finish掉activity 修改成后台
                moveTaskToBack(true);
                //记录整个view
                LiveConstants.mVideoViewLayout = binding.liveVideoPusher;
                //绑定视频悬浮窗口Service
                mServiceBound = bindService(new Intent(this, FloatWindowAnchorService.class), mVideoCallServiceConnection, BIND_AUTO_CREATE);
                //跳转设置支付密码页面
                Intent intent = new Intent(this, JsBridgeActivity.class);
                // The web page is opened with the payment-password URL from WebConfig under the
                // "h5_url" extra.
                intent.putExtra("h5_url", WebConfig.setPayPassword());
                startActivity(intent);
            }
        });
    }

    /**
     * 绑定视频通话窗口服务连接类
     */
    private ServiceConnection mVideoCallServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The binder is cast to the service's own type, but the returned service is not kept;
            // the bind call itself (BIND_AUTO_CREATE) is what holds the service alive until
            // unbindService.
            FloatWindowAnchorService.AnchorBinder binder = (FloatWindowAnchorService.AnchorBinder) service;
            binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * 跳转到设置去显示悬浮窗口
     */
    private void showWindowPermission() {
        mFloatWindowPerDialog = DoubleChoiceDialog.newInstance("直播小窗需要在应用设置中开启悬浮窗权限，是否前往开启权限？", "取消", "确认")
                .setDoubleChoiceListener(new DoubleChoiceDialog.OnDoubleChoiceListener() {
                    @Override
                    public void onClickCancel() {
                        mFloatWindowPerDialog.dismiss();
                    }

                    @Override
                    public void onClickConfirm() {
                        mFloatWindowPerDialog.dismiss();
                        // The package: URI opens the overlay settings for this app directly rather
                        // than the general list of apps.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 0);
                    }
                }).setOutCancel(false).show(getSupportFragmentManager());
    }

    /**
     * 获取权限
     */
    private void initPermissions() {
        // The pusher is built only when all four permissions are granted; on any denial onDenied
        // does nothing, so there is no preview, no countdown and no push.
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .permission("android.permission.RECORD_AUDIO")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            initLivePusher();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                    }
                });
    }

    /**
     * 初始化LivePusher
     */
    private void initLivePusher() {
        //竖屏模式推流
        param = new V2TXLiveDef.V2TXLiveVideoEncoderParam(mResolutionFlag);
        // Portrait mode makes the encoder output the chosen 1920x1080 resolution in vertical
        // orientation, matching the portrait preview.
        param.videoResolutionMode = V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait;
        // RTMP mode is chosen here, so the streamPushUrl from the server is pushed over RTMP.
        mLivePusher = new V2TXLivePusherImpl(this, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP);
        //设置声音质量
        mLivePusher.setAudioQuality(mAudioQuality);
        //设置视频质量
        mLivePusher.setVideoQuality(param);
        //预览的角度 图像 view的方向  0:竖屏  90:右横  180:倒立  270:左横
        mLivePusher.setRenderRotation(V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0);
        //推流view
        mLivePusher.setRenderView(binding.liveVideoPusher);
        //开启摄像头
        mLivePusher.startCamera(false);
        //开启麦克风
        mLivePusher.startMicrophone();
        // Only the camera and microphone run at this point; the stream itself starts once the
        // countdown, begun one second later, reaches its end.
        new Handler().postDelayed(() -> startCountDown(), 1000);
    }

    private void startCountDown() {
        // The countdown animation runs first, and the listener set below does the real start work
        // when it ends.
        binding.countdownTimerView.countDownAnimation(LiveCountDownTimerView.DEFAULT_COUNTDOWN_NUMBER);
        binding.countdownTimerView.setOnCountDownListener(() -> {
            // The order matters: startPush must run before setLivePusher, which reads the device
            // manager from the same pusher, and the fragment is added first so its camera-switch
            // listener can be set on a live instance.
            getSupportFragmentManager().beginTransaction().add(R.id.layout_container, mLivePushFragment).commit();
            //开始推流
            mLivePusher.startPush(mStreamPushUrl);
            //回调观察者
            callBackPush();
            //设置摄像头切换
            setLivePusher();
        });
    }

    /**
     * 观察者接收回调事件
     */
    private void callBackPush() {
        //观察者
        mLivePusher.setObserver(new V2TXLivePusherObserver() {
            @Override
            public void onCaptureFirstVideoFrame() {
                super.onCaptureFirstVideoFrame();
                LogUtils.i("博物直播 ---- 首帧视频采集完成的回调通知");
            }

            @Override
            public void onCaptureFirstAudioFrame() {
                super.onCaptureFirstAudioFrame();
                LogUtils.i("博物直播 ---- 首帧音频采集完成的回调通知");
            }

            @Override
            public void onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus status, String msg, Bundle extraInfo) {
                super.onPushStatusUpdate(status, msg, extraInfo);
                LogUtils.i("博物直播 ---- 推流器连接状态：" + status + ", 连接消息：" + msg + ", 扩展信息：" + extraInfo);
                // Only the Disconnected status reacts; every other status is just logged. Each new
                // Disconnected report creates and shows another dialog.
                if (status == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected) {
                    showDisconnectedDialog();
                }
            }

            /**
             * 推流器统计数据信息
             */
            @Override
            public void onStatisticsUpdate(V2TXLiveDef.V2TXLivePusherStatistics statistics) {
                super.onStatisticsUpdate(statistics);
                LogUtils.i("博物直播 ---- 推流器统计数据 -- CPU：" + statistics.appCpu + ", FPS：" + statistics.fps);
            }

            @Override
            public void onWarning(int code, String msg, Bundle extraInfo) {
                super.onWarning(code, msg, extraInfo);
                LogUtils.d("博物直播 ---- 警告：" + code + ", 信息：" + msg + ", 扩展信息：" + extraInfo);
            }

            @Override
            public void onError(int code, String msg, Bundle extraInfo) {
                super.onError(code, msg, extraInfo);
                LogUtils.e("博物直播 ---- 错误：" + code + ", 信息：" + msg + ", 扩展信息：" + extraInfo);
            }

            /**
             * 推流画面的截图回调
             * 截图保存到相册后通知对应页面
             */
            @Override
            public void onSnapshotComplete(Bitmap bitmap) {
                super.onSnapshotComplete(bitmap);
                // The bitmap is saved to the gallery first so the saved file path can be passed on
                // to whichever page asked for the cover.
                String path = BitmapUtils.saveImageToGallery(LivePushActivity.this, bitmap);
                LogUtils.d("直播间截图 path = " + path);
                // mGoodsType holds the kind from the last request event. For example,
                // LiveCoverAucEvent sets 1, which leads to a LiveCoverAucCallbackEvent with type
                // 1. The initial -1 matches no branch, so nothing is posted.
                if (mGoodsType == 0) {
                    LiveCoverOPCallbackEvent event = new LiveCoverOPCallbackEvent();
                    event.setPath(path);
                    event.setType(0);
                    EventBus.getDefault().post(event);
                } else if (mGoodsType == 1) {
                    LiveCoverAucCallbackEvent event = new LiveCoverAucCallbackEvent();
                    event.setPath(path);
                    event.setType(1);
                    EventBus.getDefault().post(event);
                } else if (mGoodsType == 2) {
                    LiveCoverOrderCallbackEvent event = new LiveCoverOrderCallbackEvent();
                    event.setPath(path);
                    event.setType(2);
                    EventBus.getDefault().post(event);
                }
            }
        });
    }

    /**
     * 设置主播的音视频控制
     */
    private void setLivePusher() {
        // The device manager is read only after startPush, when the pusher exists; the listener
        // then flips cameras, with front leading to switchCamera(false) and back leading to
        // switchCamera(true).
        mDeviceManager = mLivePusher.getDeviceManager();

        //切换摄像头
        mLivePushFragment.setOnClickSwitchCameraListener(() -> {
            if (mDeviceManager.isFrontCamera()) {
                mDeviceManager.switchCamera(false);
            } else {
                mDeviceManager.switchCamera(true);
            }
        });
    }

    private void closeLive() {
        // Nothing is stopped here; this only asks for end statistics, and the end dialog that
        // follows drives the actual endLive call.
        viewModel.getEndStatistics();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LiveCoverOPEvent event) {
        // mLivePusher is used without a null check, so these cover requests must come after the
        // permissions were granted and the pusher was built.
        mGoodsType = 0;
        mLivePusher.snapshot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LiveCoverAucEvent event) {
        mGoodsType = 1;
        mLivePusher.snapshot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LiveCoverOrderEvent event) {
        mGoodsType = 2;
        mLivePusher.snapshot();
    }


    //刷新当前页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LiveRefreshEvent event) {
        //刷新当前页面 并 removeObserver
        mLivePusher.setObserver(null);
        // The observer is removed so the old pusher stops reporting (for example, a Disconnected
        // status) while flush replaces this page with a new instance.
        flush(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //还原小窗的Service
        if (mServiceBound) {
            // Returning from float-window mode ends the binding, so the service no longer holds
            // the video.
            unbindService(mVideoCallServiceConnection);
            mServiceBound = false;
        }
        //把推流画面重新添加回当前页面
        TXCGLSurfaceView glSurfaceView = binding.liveVideoPusher.getGLSurfaceView();
        // While the float window was shown, the GL surface may sit under another parent; it is
        // detached from that parent and added back into liveVideoPusher so the preview appears on
        // this page again.
        if (glSurfaceView != null) {
            ViewGroup viewGroup = (ViewGroup) glSurfaceView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(glSurfaceView);
                binding.liveVideoPusher.addVideoView(glSurfaceView);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering first means no snapshot or refresh event reaches this instance after the
        // pusher below is released.
        EventBus.getDefault().unregister(this);
        if (mLivePusher != null) {
            mLivePusher.stopCamera();
            // isPushing returns an int, and 1 means a push is active, so stopPush is called only
            // then; setting the field to null afterwards makes the later null checks skip it.
            if (mLivePusher.isPushing() == 1) {
                mLivePusher.stopPush();
            }
            mLivePusher = null;
        }
        //销毁服务
        if (mServiceBound) {
            unbindService(mVideoCallServiceConnection);
            mServiceBound = false;
        }
        //清除弹框
        if (mDisconnectedDialog != null) {
            // The disconnect dialog is the only one dismissed here; the end and permission dialogs
            // are left to their own buttons.
            mDisconnectedDialog.dismiss();
        }
        //清除小窗口状态
        mFloatWindow = 0;
    }

    /**
     * 刷新页面
     */
    public void flush(Activity activity) {
        //先finish掉当前页面
        finish();
        //记录下当前页面的class文件，重新启动链接
        Intent intent = new Intent();
        // The new instance is started without extras, so key_live_float_window reads false there
        // and it begins with mFloatWindow at 0 and loads the room data again.
        intent.setClass(activity, activity.getClass());
        activity.startActivity(intent);
        // Passing 0 for both animations makes the restart look like an in-place refresh rather
        // than a page transition.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * 继续直播
     */
    @Override
    protected void onResume() {
        super.onResume();
        //得到悬浮窗状态
        if (getIntent().getBooleanExtra("key_live_float_window", false)) {
            mFloatWindow = 1;
        } else {
            mFloatWindow = 0;
        }
        if (mFloatWindow == 0) {
            //推流画面宽或高为 0 时不恢复摄像头和麦克风
            int width = binding.liveVideoPusher.getWidth();
            int height = binding.liveVideoPusher.getHeight();
            // A zero width or height means the view has not been laid out yet, as on the first
            // resume, so capture is not restarted then.
            if (width == 0 || height == 0) {
                return;
            }

            // The pusher is still null before permissions are granted, and then only the size
            // check above has run.
            if (mLivePusher != null) {
                //开启本地摄像头拍摄
                mLivePusher.startCamera(false);
                //开启麦克风
                mLivePusher.startMicrophone();
            }
        }
    }

    /**
     * activity切换到后台的时候，记录当前状态 关闭摄像头
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Capture stops only in normal mode; with mFloatWindow at 1 the camera and microphone keep
        // feeding the stream while the page is in the background.
        if (mFloatWindow == 0) {
            if (mLivePusher != null) {
                mLivePusher.stopCamera();
                mLivePusher.stopMicrophone();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for every key without calling super skips the superclass key handling,
        // so leaving the page goes through the close button.
        return false;
    }

    /**
     * 弹框-推流器已断开连接
     */
    private void showDisconnectedDialog() {
        // The cancel choice ends the live session on the server through endLive, while the confirm
        // choice rebuilds the page with flush, which creates a new pusher and a new push.
        mDisconnectedDialog = DoubleChoiceTitleDialog.newInstance(0, "温馨提示", "系统检测直播异常，是否刷新重连？", "关播", "刷新")
                .setDoubleChoiceTitleListener(new DoubleChoiceTitleDialog.OnDoubleChoiceTitleListener() {
                    @Override
                    public void onChooseCancel() {
                        viewModel.endLive(mRoomId, mRecordId);
                        mDisconnectedDialog.dismiss();
                    }

                    @Override
                    public void onChooseConfirm() {
                        flush(LivePushActivity.this);
                        mDisconnectedDialog.dismiss();
                    }
                }).setOutCancel(false).show(getSupportFragmentManager());
    }

    @Override
    protected boolean setImmersive() {
        // Returns false to the base class; full-screen bar setup is done in initData with
        // ImmersionBar instead.
        return false;
    }
}
