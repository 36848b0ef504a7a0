/*
 * Implements the OPPO push callback interface. Registration forwards the received id to
 * ThirdPushTokenMgr, and the other callbacks only log their codes. A separate method creates a
 * notification channel, which must exist before notifications can be posted on Android 8.0 and
 * later. Nothing in this class calls that method itself, so the caller decides when it runs.
 */
package com.garsarix.thirdpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.heytap.msp.push.callback.ICallBackResultService;

public class OPPOPushImpl implements ICallBackResultService {
    private static final String TAG = "OPPO离线推送";

    @Override
    public void onRegister(int responseCode, String registerID) {
        Log.i(TAG, "onRegister responseCode: " + responseCode + " registerID: " + registerID);
        // The registration id is forwarded whatever responseCode is; the id is set first, then
        // setPushTokenToTIM is called.
        ThirdPushTokenMgr.getInstance().setThirdPushToken(registerID);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }

    @Override
    public void onUnRegister(int responseCode) {
        Log.i(TAG, "onUnRegister responseCode: " + responseCode);
    }

    @Override
    public void onSetPushTime(int responseCode, String s) {
        Log.i(TAG, "onSetPushTime responseCode: " + responseCode + " s: " + s);
    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {
        Log.i(TAG, "onGetPushStatus responseCode: " + responseCode + " status: " + status);
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
        Log.i(TAG, "onGetNotificationStatus responseCode: " + responseCode + " status: " + status);
    }

    /**
     * 创建通知渠道（Android 8.0 及以上）
     * @param context the application context.
     */
    public void createNotificationChannel(Context context) {
        Log.i(TAG, "2222222222222222222");
        // NotificationChannel exists only from API 26, so older devices skip this block and need
        // no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.i(TAG, "3333333333333333");
            CharSequence name = "oppotest";
            String description = "this is opptest";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The channel id is fixed. Calling this again with the same id leaves a single channel
            // rather than creating a duplicate.
            NotificationChannel channel = new NotificationChannel("com.garsarix", name, importance);
            channel.setDescription(description);

            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

}
