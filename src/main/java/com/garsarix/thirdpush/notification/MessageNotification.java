/*
 * Posts local system notifications for incoming IM messages, with a separate ringing, insistent
 * style for call-dialing messages. A single instance is built when the class loads; on Android O
 * and later it registers two notification channels up front. notify() picks the call or common
 * channel, fills in the title and text, attaches a tap intent to MainActivity and posts the
 * notification. For calls before Android O it also schedules a 30-second Handler task that
 * replaces the ringing notification with a quiet one. notify() and cancelTimeout() both clear that
 * pending task.
 */
package com.garsarix.thirdpush.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.garsarix.R;
import com.garsarix.app.AppApplication;
import com.garsarix.ui.im.helper.IBaseLiveListener;
import com.garsarix.ui.im.helper.TUIKitLiveListenerManager;
import com.garsarix.ui.main.activity.MainActivity;
import com.garsarix.utils.LogUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitUtils;

import java.io.UnsupportedEncodingException;

public class MessageNotification {

    private static final String TAG = "离线推送";
    /**
     * The notification id and the channel name are both passed to every notify/cancel call as the
     * (tag, id) pair, so the common and call notifications replace themselves rather than
     * stacking.
     */
    private static final int NOTIFICATION_ID_COMMON = 520;
    private static final int NOTIFICATION_ID_CALL = 521;
    private static final String NOTIFICATION_CHANNEL_COMMON = "tuikit_common_msg";
    private static final String NOTIFICATION_CHANNEL_CALL = "tuikit_call_msg";
    /**
     * Milliseconds: 30 * 1000 = 30000, used both as the Android O+ auto-dismiss timeout and as the
     * pre-O delay before the missed-call repost.
     */
    private static final int DIALING_DURATION = 30 * 1000;

    private static MessageNotification sNotification = new MessageNotification();

    private Context mContext;
    private NotificationManager mManager;
    /**
     * The no-argument Handler binds to the looper of the thread that first loads this class, and
     * the delayed call task runs there.
     */
    private Handler mHandler = new Handler();    // 通话超时处理

    public static MessageNotification getInstance() {
        return sNotification;
    }

    /**
     * If NotificationManager cannot be obtained, mManager stays null and every public method
     * returns early without posting anything.
     */
    private MessageNotification() {
        mContext = AppApplication.getInstance();
        mManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mManager == null) {
            Log.e(TAG, "get NotificationManager failed");
            return;
        }
        createNotificationChannel(false);
        createNotificationChannel(true);
    }

    /**
     * Channels exist only on Android O and later, so on older versions this does nothing, and
     * notify() sets sound and vibration on each Notification itself instead.
     */
    private void createNotificationChannel(boolean isCall) {
        if (mManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = null;
            if (isCall) {
                notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_CALL, AppApplication.getInstance().getString(R.string.call_notification),
                        NotificationManager.IMPORTANCE_HIGH);
                // 设置响铃
                notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), null);
                notificationChannel.setDescription(AppApplication.getInstance().getString(R.string.background_tip));
                // Pattern format is the delay before start, then alternating on and off durations
                // in milliseconds: start at once, then ring/pause in 1000 ms steps.
                notificationChannel.setVibrationPattern(new long[]{0, 1000, 1000, 1000, 1000});
            } else {
                notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_COMMON, AppApplication.getInstance().getString(R.string.new_msg_notification),
                        NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription(AppApplication.getInstance().getString(R.string.background_tip));
            }
            notificationChannel.enableVibration(true);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);

            mManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Messages that TUIKitUtils says to ignore produce nothing; otherwise exactly one notification
     * is posted per call.
     */
    public void notify(V2TIMMessage message) {
        if (mManager == null) {
            return;
        }

        if (TUIKitUtils.ignoreNotification(message)) {
            return;
        }

        // A new message cancels any pending pre-O missed-call repost from an earlier dial.
        mHandler.removeCallbacksAndMessages(null);

        IBaseLiveListener baseCallListener = TUIKitLiveListenerManager.getInstance().getBaseCallListener();
        // A null call listener means no message is treated as a call.
        boolean isDialing = baseCallListener != null && baseCallListener.isDialingMessage(message);
        Log.e(TAG, "isDialing: " + isDialing);

        int id = NOTIFICATION_ID_COMMON;
        String channelId = NOTIFICATION_CHANNEL_COMMON;
        if (isDialing) {
            id = NOTIFICATION_ID_CALL;
            channelId = NOTIFICATION_CHANNEL_CALL;
        }

        final Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isDialing) {
                builder = new Notification.Builder(mContext, NOTIFICATION_CHANNEL_CALL);
                // The system removes the call notification by itself after 30 s on O and later,
                // which is why the Handler repost below is only scheduled before O.
                builder.setTimeoutAfter(DIALING_DURATION);
            } else {
                builder = new Notification.Builder(mContext, NOTIFICATION_CHANNEL_COMMON);
            }
        } else {
            builder = new Notification.Builder(mContext);
        }
        builder.setTicker(AppApplication.getInstance().getString(R.string.new_msg))
                .setWhen(System.currentTimeMillis());
        String title = null;
        String desc = null;
        V2TIMOfflinePushInfo v2TIMOfflinePushInfo = message.getOfflinePushInfo();
        if (v2TIMOfflinePushInfo != null) {
            title = v2TIMOfflinePushInfo.getTitle();
            desc = v2TIMOfflinePushInfo.getDesc();
        }
        LogUtils.d("离线推送 v2TIMOfflinePushInfo title: " + title + ", desc: " + desc);
        // Title fallback order: offline push title, then for one-to-one chats the friend remark,
        // nickname and finally user ID; for groups the group ID is used.
        if (TextUtils.isEmpty(title)) {
            if (TextUtils.isEmpty(message.getGroupID())) {
                if (!TextUtils.isEmpty(message.getFriendRemark())) {
                    title = message.getFriendRemark();
                } else if (!TextUtils.isEmpty(message.getNickName())) {
                    title = message.getNickName();
                } else {
                    title = message.getUserID();
                }
            } else {
                title = message.getGroupID();
            }
        }
        builder.setContentTitle(title);
        if (TextUtils.isEmpty(desc)) {
            // Without push text, the body comes from the UI kit's rendering of the message, its
            // extra field.
            MessageInfo messageInfo = MessageInfoUtil.createMessageInfo(message);
            builder.setContentText(messageInfo.getExtra().toString());
        } else builder.setContentText(desc);

        builder.setSmallIcon(R.mipmap.ic_launcher);

        try {
            // 非自定义消息没有自定义内容
            if (message.getCustomElem() != null && message.getCustomElem().getData() != null) {
                byte[] bytes = message.getCustomElem().getData();
                LogUtils.d("离线通知 --- bytes: " + new String(bytes, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Intent intent = null;
        if (isDialing) {
            intent = new Intent(mContext, MainActivity.class);
            // For calls the listener builds the extras, so the intent it returns replaces the one
            // created above.
            intent = baseCallListener.putCallExtra(intent, "chatInfo", message);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // The ChatInfo lets MainActivity open the matching group or one-to-one conversation,
            // named with the title chosen above.
            ChatInfo chatInfo = new ChatInfo();
            if (!TextUtils.isEmpty(message.getGroupID())) {
                chatInfo.setId(message.getGroupID());
                chatInfo.setType(V2TIMConversation.V2TIM_GROUP); // 群聊
            } else {
                chatInfo.setId(message.getUserID());
                chatInfo.setType(V2TIMConversation.V2TIM_C2C); // 单聊
            }
            chatInfo.setChatName(title);

            intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("chatInfo", chatInfo);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Using uptime as the request code gives each notification its own PendingIntent, so
        // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier, still-visible one.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, (int) SystemClock.uptimeMillis(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        Notification notification = builder.build();
        if (isDialing) {
            // Assigning flags replaces any flags the builder set; insistent makes the call sound
            // repeat until the user acts.
            notification.flags = Notification.FLAG_INSISTENT;
        } else {
            // Any message that is not a call removes a ringing call notification that is still
            // showing.
            mManager.cancel(NOTIFICATION_CHANNEL_CALL, NOTIFICATION_ID_CALL);
            notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (isDialing) {
                notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                notification.vibrate = new long[]{0, 1000, 1000, 1000, 1000};
                // After 30 s the ringing notification is cancelled and reposted with the same
                // builder and the missed-call text, alerting once with default sound, vibration
                // and lights.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mManager.cancel(NOTIFICATION_CHANNEL_CALL, NOTIFICATION_ID_CALL);
                        builder.setContentText(AppApplication.getInstance().getString(R.string.call_nos));
                        Notification notification = builder.build();
                        notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
                        notification.defaults = Notification.DEFAULT_ALL;
                        mManager.notify(NOTIFICATION_CHANNEL_CALL, NOTIFICATION_ID_CALL, notification);
                    }
                }, DIALING_DURATION);
            } else {
                notification.defaults = Notification.DEFAULT_ALL;
            }
        }

        // Posted under the channel name as tag, which is the pair the cancel calls above rely on.
        mManager.notify(channelId, id, notification);
    }

    /**
     * Lets callers stop the pre-O missed-call repost, for example once the call has been handled.
     */
    public void cancelTimeout() {
        mHandler.removeCallbacksAndMessages(null);
    }

}
