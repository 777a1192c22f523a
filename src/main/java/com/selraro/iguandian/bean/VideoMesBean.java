/*
 * Wraps the nested live-stream address object. getLiveUrl and the address inside it may both be
 * null if the response left them out.
 */
package com.selraro.iguandian.bean;

/**
 * 摄像头播放地址
 */
public class VideoMesBean {
    private LiveUrlBean LiveUrl;

    public LiveUrlBean getLiveUrl() {
        return LiveUrl;
    }

    public static class LiveUrlBean {
        /** 高清 RTMP 地址 */
        private String RtmpHd;

        public String getRtmpHd() {
            return RtmpHd;
        }
    }
}
