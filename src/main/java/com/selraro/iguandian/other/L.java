/*
 * Forwards messages to the Logger library only while MyApplication.isLog is true. The "" + msg
 * prints a null message as the text null.
 */
package com.selraro.iguandian.other;

import com.orhanobut.logger.Logger;
import com.selraro.iguandian.app.MyApplication;

/**
 * 日志输出（MyApplication.isLog 为 true 时）
 */
public class L {
    public static void e(String msg) {
        if (MyApplication.isLog) Logger.e("" + msg);
    }

    public static void e(String tag, String msg) {
        if (MyApplication.isLog) Logger.t(tag).e("" + msg);
    }

    public static void json(String json) {
        if (MyApplication.isLog) Logger.json(json);
    }
}
