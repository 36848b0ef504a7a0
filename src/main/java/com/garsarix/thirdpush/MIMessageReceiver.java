/*
 * Receives MiPush callbacks. Pass-through and arrival callbacks only log, and a notification click
 * always opens the splash screen. A registration result hands the registration id to
 * ThirdPushTokenMgr. Each callback first calls the superclass method. Command results with a zero
 * result code copy their first and, for accept-time, second argument into instance fields, which
 * last only as long as this receiver instance.
 */
package com.garsarix.thirdpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.garsarix.app.AppApplication;
import com.garsarix.ui.login.activity.SplashActivity;
import com.garsarix.utils.LogUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MIMessageReceiver extends PushMessageReceiver {
    /**
     * Each field holds the last successful value for its command; fields start out null in every
     * new instance.
     */
    private String mRegId;
    private String mTopic;
    private String mAlias;
    private String mEndTime;
    private String mStartTime;
    private String mMessage;
    private static final String TAG = "MIMessageReceiver";

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        Log.d(TAG, "onReceivePassThroughMessage is called. ");
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        Log.d(TAG,"Notification Message Clicked : " + message.toString());
        // Reads the "ext" entry of the message extras; the value is only logged and never picks a
        // destination.
        String extraMsg = message.getExtra().get("ext");
        LogUtils.d("MIMessageReceiver ***** " + extraMsg);
        // An empty or missing extra only logs, and the splash screen still opens below.
        if (TextUtils.isEmpty(extraMsg)) {
            Log.d(TAG,"Notification Message Clicked : no extra data found");
        }
        // 点击通知后打开启动页
        Intent intent = new Intent(AppApplication.getInstance(), SplashActivity.class);

        // The application context is not an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK
        // to start an activity from such a context; without it startActivity throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppApplication.getInstance().startActivity(intent);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        Log.d(TAG, "onNotificationMessageArrived is called. ");
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        Log.d(TAG, "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Takes the first command argument as the id, and a null or empty argument list yields
        // null. For example, arguments ["abc"] give regId "abc".
        String regId = (arguments != null && arguments.size() > 0) ? arguments.get(0) : null;

        Log.d(TAG, "cmd: " + command + " | arg: " + regId + " | result: " + message.getResultCode() + " | reason: " + message.getReason());
        if ("register".equals(command)) {
            // A zero result code counts as success. On any other code mRegId keeps its previous
            // value, null if it was never set.
            if (message.getResultCode() == 0L) {
                mRegId = regId;
            }
        }

        Log.d(TAG, "RedId: " + mRegId);

        // The id is set on the manager first, then setPushTokenToTIM is called; both run whatever
        // the result code was.
        ThirdPushTokenMgr.getInstance().setThirdPushToken(mRegId);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        Log.d(TAG, "onCommandResult ----- " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Missing arguments become null, so with a single argument cmdArg2 is null, and
        // accept-time then stores null as mEndTime.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Each branch updates its field only on a zero result code; a command matching no branch
        // changes nothing.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }

    }
}
