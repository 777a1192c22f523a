/*
 * Writes error-level logs under the tag "OkHttpUtils"; the string concatenation turns a null
 * message into the text "null".
 */
package okhttp3.myokhttp.utils;

import android.util.Log;

/**
 * 网络层日志
 */
public class L {
    public static void e(String msg) {
        Log.e("OkHttpUtils", "" + msg);
    }
}
