// Stand-in for Walle's WalleChannelReader: this build writes no channel into its APK, so there is none to read.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {

    public static ChannelInfo getChannelInfo(Context context) {
        return null;
    }
}
