/*
 * Runs once per process as the application entry: it records itself as the shared instance, then
 * sets up multidex, the swipe-back activity manager, the pretty logger and the global OkHttp
 * client. Last, it picks the API base address. The address type is an int kept in preferences
 * under BaseUrlType, with 0 as the default. initApiUrl reads that int and hands it to MyUrl, and
 * switchApiUrl flips and saves it before running initApiUrl again.
 */
package com.selraro.iguandian.app;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.ui.init.SpL;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;
import okhttp3.myokhttp.OkHttpUtils;
import okhttp3.myokhttp.utils.L;

public class MyApplication extends MultiDexApplication {
    private static MyApplication mInstance;
    public static String TagName = "爱管电";
    public final static boolean isLog = true;
    private final static String BaseUrlType = "IGUANDIAN_BaseUrlType";

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so that getInstance, which the preference calls in initApiUrl
        // depend on, returns this instead of null.
        mInstance = this;
        MultiDex.install(this);
        QMUISwipeBackActivityManager.init(this);

        // Logger初始化
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  //（可选）是否显示线程信息。默认值为true
                .methodCount(3)         // (可选）要显示的方法行的数量。默认2
                .methodOffset(7)        // (可选）设置调用堆栈的函数偏移值，0的话则从打印该Log的函数开始输出堆栈信息,默认是0
                .tag(TagName)        // (可选）每个日志的全局标记。默认PRETTY_LOGGER
                .build();

        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));

        //okhttp 初始化
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .proxy(Proxy.NO_PROXY)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // Host names go to the platform's default verifier, so a connection passes
                        // this check only when a plain HttpsURLConnection would pass it too.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                });
        OkHttpUtils.initClient(builder.build());

        initApiUrl();
    }
    /** 初始化Api接口地址 */
    private static int initApiUrl(){
        // Reads the stored type, which is 0 when nothing has been saved. A value of 0 is logged as
        // the production API and any other value as the test API, and the same value is then
        // passed to MyUrl.
        int b = ((int) SpL.getParam(getInstance(), BaseUrlType, 0));
        L.e(b==0?"正式API":"测试API");
        MyUrl.initUrl(b);//设置服务器客户端参数
        return b;
    }

    // 切换基本的api地址
    public static int switchApiUrl() {
        int nowType = (int) SpL.getParam(getInstance(), BaseUrlType, 0);
        // Any value other than 0 becomes 0, so 1 gives 0 and 0 gives 1. The new type is saved
        // before initApiUrl reads it back.
        int type = nowType == 0 ? 1 : 0;
        SpL.setParam(getInstance(),BaseUrlType ,type );
        initApiUrl();
        return type;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized MyApplication getInstance() {
        return mInstance;
    }
}
