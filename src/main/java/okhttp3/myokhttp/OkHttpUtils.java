/*
 * Shares one static OkHttpClient, created with defaults on first use unless initClient set one
 * first. post() returns a fresh request builder, and runOnMain moves callbacks onto the main
 * thread.
 */
package okhttp3.myokhttp;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.myokhttp.builder.PostFormBuilder;

/**
 * 网络请求入口：持有 OkHttpClient，回调统一切回主线程
 */
public class OkHttpUtils {
    private static OkHttpClient mClient;

    public static void initClient(OkHttpClient client) {
        // Replaces the client used by every later getClient call.
        mClient = client;
    }

    public static OkHttpClient getClient() {
        if (mClient == null) {
            mClient = new OkHttpClient();
        }
        return mClient;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /** 在主线程执行 */
    public static void runOnMain(Runnable runnable) {
        // The runnable runs on the main thread after the messages already queued there.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
