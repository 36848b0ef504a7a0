// Stand-in for LiteAV's V2TXLiveDef: the enums and parameter classes the pusher's callers use.
package com.tencent.live2;

public class V2TXLiveDef {

    /**
     * Each enum keeps only the values used here; the SDK's enums have more, such as
     * TXLiveMode_RTC.
     */
    public enum V2TXLiveMode {
        TXLiveMode_RTMP
    }

    public enum V2TXLiveAudioQuality {
        V2TXLiveAudioQualityDefault
    }

    public enum V2TXLiveVideoResolution {
        V2TXLiveVideoResolution1920x1080
    }

    public enum V2TXLiveVideoResolutionMode {
        V2TXLiveVideoResolutionModePortrait
    }

    public enum V2TXLiveRotation {
        V2TXLiveRotation0
    }

    public enum V2TXLivePushStatus {
        V2TXLivePushStatusDisconnected,
        V2TXLivePushStatusConnecting,
        V2TXLivePushStatusConnectSuccess
    }

    public static class V2TXLiveVideoEncoderParam {
        public V2TXLiveVideoResolution videoResolution;
        public V2TXLiveVideoResolutionMode videoResolutionMode;

        public V2TXLiveVideoEncoderParam(V2TXLiveVideoResolution resolution) {
            videoResolution = resolution;
        }
    }

    public static class V2TXLivePusherStatistics {
        public int appCpu;
        public int fps;
    }
}
