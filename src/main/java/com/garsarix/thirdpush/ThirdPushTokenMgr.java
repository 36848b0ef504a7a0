/*
 * Keeps one vendor push token and hands it to the IM SDK for offline push. setThirdPushToken
 * stores the token on the single shared instance. setPushTokenToTIM must come after it: it pairs
 * the token with a business ID picked by device brand and sends both through V2TIMManager's
 * offline push manager. Until a non-empty token is stored, the send only logs and returns.
 */
package com.garsarix.thirdpush;

import android.text.TextUtils;

import com.garsarix.utils.BrandUtil;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.RomUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;

/**
 * 把厂商推送的 token 交给 IM，用于离线推送
 */
public class ThirdPushTokenMgr {

    // IM 控制台为各厂商推送证书分配的 ID
    private static final long XM_PUSH_BUZID = 0;
    private static final long HW_PUSH_BUZID = 0;
    private static final long VIVO_PUSH_BUZID = 0;
    private static final long OPPO_PUSH_BUZID = 0;
    private static final long MZ_PUSH_BUZID = 0;

    /**
     * Created when the class initializes, so getInstance never returns null and every caller
     * shares one token.
     */
    private static final ThirdPushTokenMgr sInstance = new ThirdPushTokenMgr();

    /**
     * Null until setThirdPushToken runs; a later call replaces it.
     */
    private String mThirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return sInstance;
    }

    public void setThirdPushToken(String token) {
        mThirdPushToken = token;
    }

    public void setPushTokenToTIM() {
        // Read once into a local so the empty check and the config use the same value.
        String token = mThirdPushToken;
        if (TextUtils.isEmpty(token)) {
            LogUtils.i("离线推送 setPushTokenToTIM: token is empty");
            return;
        }
        // Pairs the brand's business ID with the stored token.
        V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(getBusinessId(), token);
        // The call is asynchronous. Its outcome is only logged, and an error is neither retried
        // nor reported to the caller.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.i("离线推送 setOfflinePushConfig success");
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.i("离线推送 setOfflinePushConfig error code = " + code + ", desc = " + desc);
            }
        });
    }

    /**
     * The first matching check wins, in this order. OPPO is detected through RomUtil rather than
     * BrandUtil, and unmatched brands take the final return.
     */
    private long getBusinessId() {
        if (BrandUtil.isBrandXiaoMi()) {
            return XM_PUSH_BUZID;
        } else if (BrandUtil.isBrandHuawei()) {
            return HW_PUSH_BUZID;
        } else if (BrandUtil.isBrandVivo()) {
            return VIVO_PUSH_BUZID;
        } else if (RomUtil.isOppo()) {
            return OPPO_PUSH_BUZID;
        } else if (BrandUtil.isBrandMeizu()) {
            return MZ_PUSH_BUZID;
        }
        return 0;
    }
}
