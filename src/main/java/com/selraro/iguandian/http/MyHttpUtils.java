/*
 * Static helpers send POST requests through the OkHttpUtils builder, attaching version, platform
 * and token headers read at send time from MyUrl and User. Each sending method first passes the
 * URL through init, which opens the login screen and stops when the URL is empty. It then asks
 * isWifiProxy whether a system proxy is set. When one is set and interception is requested, a
 * settings query runs first, and its answer decides whether a proxy dialog is shown or the
 * original request is reissued with interception off. Closing the dialog reissues the call with
 * interception on, so the check repeats.
 */
package com.selraro.iguandian.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.selraro.iguandian.bean.SettingValueBean;
import com.selraro.iguandian.other.L;
import com.selraro.iguandian.other.MyGson;
import com.selraro.iguandian.show.ShowPostxy;
import com.selraro.iguandian.ui.login.LoginActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.myokhttp.OkHttpUtils;
import okhttp3.myokhttp.builder.PostFormBuilder;
import okhttp3.myokhttp.callback.Callback;

/**
 * Keeps no state of its own, and every attempt rebuilds its headers, so a retry sends whatever
 * token User returns at that moment rather than the one from the first attempt.
 */
public class MyHttpUtils {

    /**
     * Returns a new map on each call holding the two keys the settings endpoint is queried with;
     * it is sent as form params in place of the caller's own params.
     */
    private static Map<String, String> getProxyMap() {
        Map<String, String> map = new HashMap<>();
        map.put("settingKey", "app_switch");
        map.put("settingitemkey", "network_proxy");
        return map;
    }

    /**
     * 发送带参数的请求；检测到代理时先向服务器查询是否拦截代理
     */
    public static void doPost(final Activity activity, final String requesturl, Map<String, String> params, final Callback
            callback, final OnIsWifiProxyOpen onIsWifiProxyOpen, boolean isIntercet) {
        // The try covers only the synchronous building and dispatch of the request; an exception
        // thrown there is printed and logged, and the caller's callback is never invoked.
        try {
            if (!init(activity, requesturl, onIsWifiProxyOpen)) return;
            // A false isIntercet skips the proxy check entirely; that is how the settings answer
            // below lets the real request through without asking the server again.
            if (isWifiProxy(activity) && isIntercet) {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("charset", "utf-8");
                headers.put("version", MyUrl.APP_VERSION);
                headers.put("fromurl", "android");
                headers.put("token", User.getToken());
                L.e("发送的参数头部：" + headers);
                // This request goes to the settings URL instead of requesturl; the real URL,
                // params and callback are captured by the anonymous DataBack and used only once it
                // answers.
                OkHttpUtils.post().url(MyUrl.URL_GetSettingValue).params(getProxyMap()).headers(headers).
                        build().execute(new DataBack() {
                    @Override
                    public void onSuccess(DataBase base) {
                        MyGson myGson = new MyGson();
                        // Concatenating with an empty string turns whatever getData returns into
                        // text before parsing, so a null payload reaches the parser as the text
                        // "null".
                        SettingValueBean bean = myGson.
                                fromJson(base.getData() + "", SettingValueBean.class);
                        // Trace: a proxy is set and the server answers true, so the dialog shows,
                        // and closing it calls the five-argument doPost, which checks the proxy
                        // again. If the server answers false, doPost runs with isIntercet false
                        // and the real request goes out once through the else branch.
                        if (bean.isSettingitemkey()) {
                            ShowPostxy.getInstance().show(activity, new ShowPostxy.OnCloseWifiProxy() {
                                @Override
                                public void close() {
                                    // The five-argument overload sets isIntercet back to true, so
                                    // after the dialog closes the proxy is checked and the server
                                    // asked again.
                                    MyHttpUtils.doPost(activity, requesturl, params, callback, onIsWifiProxyOpen);
                                }
                            });
                        } else {
                            MyHttpUtils.doPost(activity, requesturl, params, callback, onIsWifiProxyOpen, false);
                        }
                    }

                    @Override
                    public boolean onCurrency() {
                        return true;
                    }

                    @Override
                    public void onFile(DataBase base) {
                        // Here and in onErrors no answer is parsed; the dialog is shown just as
                        // for a true answer, so a failed settings query never lets the real
                        // request through on its own.
                        ShowPostxy.getInstance().show(activity, new ShowPostxy.OnCloseWifiProxy() {
                            @Override
                            public void close() {
                                MyHttpUtils.doPost(activity, requesturl, params, callback, onIsWifiProxyOpen);
                            }
                        });
                    }

                    @Override
                    public void onErrors(Call call, Exception e, int id) {
                        ShowPostxy.getInstance().show(activity, new ShowPostxy.OnCloseWifiProxy() {
                            @Override
                            public void close() {
                                MyHttpUtils.doPost(activity, requesturl, params, callback, onIsWifiProxyOpen);
                            }
                        });
                    }
                });
            } else {
                // The same five headers are built again here because each branch sends its own
                // request with its own map.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("charset", "utf-8");
                headers.put("version", MyUrl.APP_VERSION);
                headers.put("fromurl", "android");
                headers.put("token", User.getToken());
                L.e("发送的参数", params + "，头部：" + headers);
                // The caller's callback receives the response directly; nothing here reads or
                // checks it.
                OkHttpUtils.post().url(requesturl).
                        headers(headers).params(params).build().execute(callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            L.e("网络请求错误", e + "");
        }
    }

    public static void doPost(final Activity activity, final String requesturl, Map<String, String> params, final Callback
            callback, final OnIsWifiProxyOpen onIsWifiProxyOpen) {
        // Defaults isIntercet to true, so every plain call gets the proxy check.
        doPost(activity, requesturl, params, callback, onIsWifiProxyOpen, true);
    }


    /**
     * Follows the same steps as doPost with params, but each reissue calls back into doPostToken,
     * so a retried request stays on this entry point with the same URL and params.
     */
    public static void doPostToken(final Activity activity, final String requesturl, Map<String, String> params, final Callback
            callback, final OnIsWifiProxyOpen onIsWifiProxyOpen, boolean isIntercet) {
        try {
            if (!init(activity, requesturl, onIsWifiProxyOpen)) return;
            if (isWifiProxy(activity) && isIntercet) {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("charset", "utf-8");
                headers.put("version", MyUrl.APP_VERSION);
                headers.put("fromurl", "android");
                headers.put("token", User.getToken());
                L.e("发送的参数头部：" + headers);
                OkHttpUtils.post().url(MyUrl.URL_GetSettingValue).params(getProxyMap()).headers(headers).
                        build().execute(new DataBack() {
                    @Override
                    public void onSuccess(DataBase base) {
                        MyGson myGson = new MyGson();
                        SettingValueBean bean = myGson.
                                fromJson(base.getData() + "", SettingValueBean.class);
                        if (bean.isSettingitemkey()) {
                            ShowPostxy.getInstance().show(activity, new ShowPostxy.OnCloseWifiProxy() {
                                @Override
                                public void close() {
                                    // Reissues through the five-argument doPostToken overload,
                                    // which turns interception back on.
                                    MyHttpUtils.doPostToken(activity, requesturl, params, callback, onIsWifiProxyOpen);
                                }
                            });
                        } else {
                            // Interception is off for this reissue, so it takes the else branch
                            // and sends the real request.
                            MyHttpUtils.doPostToken(activity, requesturl, params, callback, onIsWifiProxyOpen, false);
                        }
                    }

                    @Override
                    public boolean onCurrency() {
                        return true;
                    }

                    @Override
                    public void onFile(DataBase base) {
                        ShowPostxy.getInstance().show(activity, new ShowPostxy.OnCloseWifiProxy() {
                            @Override
                            public void close() {
                                MyHttpUtils.doPostToken(activity, requesturl, params, callback, onIsWifiProxyOpen);
                            }
                        });
                    }

                    @Override
                    public void onErrors(Call call, Exception e, int id) {
                        ShowPostxy.getInstance().show(activity, new ShowPostxy.OnCloseWifiProxy() {
                            @Override
                            public void close() {
                                MyHttpUtils.doPostToken(activity, requesturl, params, callback, onIsWifiProxyOpen);
                            }
                        });
                    }
                });
            } else {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("charset", "utf-8");
                headers.put("version", MyUrl.APP_VERSION);
                headers.put("fromurl", "android");
                headers.put("token", User.getToken());
                L.e("发送的参数", params + "，头部：" + headers);
                OkHttpUtils.post().url(requesturl).
                        headers(headers).params(params).build().execute(callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            L.e("网络请求错误", e + "");
        }
    }

    public static void doPostToken(final Activity activity, final String requesturl, Map<String, String> params, final Callback
            callback, final OnIsWifiProxyOpen onIsWifiProxyOpen) {
        // Defaults isIntercet to true, as the matching doPost overload does.
        doPostToken(activity, requesturl, params, callback, onIsWifiProxyOpen, true);
    }

    /**
     * Variant without params: the real request carries only the headers, and every retry calls the
     * param-less overloads so no params are added along the way.
     */
    public static void doPostToken(final Activity activity, final String requesturl, final Callback
            callback, final OnIsWifiProxyOpen onIsWifiProxyOpen, boolean isIntercet) {
        try {
            if (!init(activity, requesturl, onIsWifiProxyOpen)) return;
            if (isWifiProxy(activity) && isIntercet) {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("charset", "utf-8");
                headers.put("version", MyUrl.APP_VERSION);
                headers.put("fromurl", "android");
                headers.put("token", User.getToken());
                L.e("发送的参数头部：" + headers);
                OkHttpUtils.post().url(MyUrl.URL_GetSettingValue).params(getProxyMap()).headers(headers).
                        build().execute(new DataBack() {
                    @Override
                    public void onSuccess(DataBase base) {
                        MyGson myGson = new MyGson();
                        SettingValueBean bean = myGson.
                                fromJson(base.getData() + "", SettingValueBean.class);
                        if (bean.isSettingitemkey()) {
                            ShowPostxy.getInstance().show(activity, new ShowPostxy.OnCloseWifiProxy() {
                                @Override
                                public void close() {
                                    // Uses the four-argument overload, which sets interception
                                    // back to true.
                                    MyHttpUtils.doPostToken(activity, requesturl, callback, onIsWifiProxyOpen);
                                }
                            });
                        } else {
                            MyHttpUtils.doPostToken(activity, requesturl, callback, onIsWifiProxyOpen, false);
                        }
                    }

                    @Override
                    public boolean onCurrency() {
                        return true;
                    }

                    @Override
                    public void onFile(DataBase base) {
                        ShowPostxy.getInstance().show(activity, new ShowPostxy.OnCloseWifiProxy() {
                            @Override
                            public void close() {
                                MyHttpUtils.doPostToken(activity, requesturl, callback, onIsWifiProxyOpen);
                            }
                        });
                    }

                    @Override
                    public void onErrors(Call call, Exception e, int id) {
                        ShowPostxy.getInstance().show(activity, new ShowPostxy.OnCloseWifiProxy() {
                            @Override
                            public void close() {
                                MyHttpUtils.doPostToken(activity, requesturl, callback, onIsWifiProxyOpen);
                            }
                        });
                    }
                });
            } else {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("charset", "utf-8");
                headers.put("version", MyUrl.APP_VERSION);
                headers.put("fromurl", "android");
                headers.put("token", User.getToken());
                L.e("发送的参数头部：" + headers);
                // No params call is made on the builder, so the body holds no caller fields.
                OkHttpUtils.post().url(requesturl).
                        headers(headers).build().execute(callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            L.e("网络请求错误", e + "");
        }

    }

    public static void doPostToken(final Activity activity, final String requesturl, final Callback
            callback, final OnIsWifiProxyOpen onIsWifiProxyOpen) {
        // Defaults isIntercet to true for the param-less variant.
        doPostToken(activity, requesturl, callback, onIsWifiProxyOpen, true);
    }

    /**
     * 地址为空时跳转登录页
     */
    private static boolean init(final Activity activity, final String requesturl, final OnIsWifiProxyOpen onIsWifiProxyOpen) {
        // A null or zero-length URL starts LoginActivity and returns false, so the calling method
        // stops before any request or proxy check. FLAG_ACTIVITY_NEW_TASK is added to the intent
        // before it is started.
        if (requesturl == null || requesturl.length() == 0) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            return false;
        }
        return true;
    }


    /**
     * 上传文件，每个文件以 mFile 字段提交
     */
    public static void postFiles(final Activity activity, Map<String, String> params, List<File> files,
                                 final String requesturl, final Callback callback, final OnIsWifiProxyOpen onIsWifiProxyOpen, boolean isIntercet) {
        // Unlike doPost and doPostToken there is no try here, so an exception raised while
        // building the request reaches the caller.
        if (!init(activity, requesturl, onIsWifiProxyOpen)) return;
        if (isWifiProxy(activity) && isIntercet) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json");
            headers.put("charset", "utf-8");
            headers.put("version", MyUrl.APP_VERSION);
            headers.put("fromurl", "android");
            headers.put("token", User.getToken());
            L.e("发送的参数头部：" + headers);
            OkHttpUtils.post().url(MyUrl.URL_GetSettingValue).params(getProxyMap()).headers(headers).
                    build().execute(new DataBack() {
                @Override
                public void onSuccess(DataBase base) {
                    MyGson myGson = new MyGson();
                    SettingValueBean bean = myGson.
                            fromJson(base.getData() + "", SettingValueBean.class);
                    if (bean.isSettingitemkey()) {
                        ShowPostxy.getInstance().show(activity, new ShowPostxy.OnCloseWifiProxy() {
                            @Override
                            public void close() {
                                // The same files list and params are captured and reused on every
                                // retry, so the caller should not change them until the upload has
                                // gone out.
                                MyHttpUtils.postFiles(activity, params, files, requesturl, callback, onIsWifiProxyOpen);
                            }
                        });
                    } else {
                        // With interception off, this reissue reaches the else branch and uploads
                        // the files.
                        MyHttpUtils.postFiles(activity, params, files, requesturl, callback, onIsWifiProxyOpen, false);
                    }
                }

                @Override
                public boolean onCurrency() {
                    return true;
                }

                @Override
                public void onFile(DataBase base) {
                    ShowPostxy.getInstance().show(activity, new ShowPostxy.OnCloseWifiProxy() {
                        @Override
                        public void close() {
                            MyHttpUtils.postFiles(activity, params, files, requesturl, callback, onIsWifiProxyOpen);
                        }
                    });
                }

                @Override
                public void onErrors(Call call, Exception e, int id) {
                    ShowPostxy.getInstance().show(activity, new ShowPostxy.OnCloseWifiProxy() {
                        @Override
                        public void close() {
                            MyHttpUtils.postFiles(activity, params, files, requesturl, callback, onIsWifiProxyOpen);
                        }
                    });
                }
            });
        } else {
            PostFormBuilder builder = OkHttpUtils.post();
            // Only three headers are added here: version, fromurl and token; Content-Type and
            // charset are not set on the upload.
            builder.params(params).addHeader("version", MyUrl.APP_VERSION)
                    .addHeader("fromurl", "android").url(requesturl).addHeader("token", User.getToken());
            // An empty list sends only the params. Each part uses the file's own name, so two
            // files with the same name from different folders go up under one filename.
            for (File file : files) {
                builder.addFile("mFile", file.getName(), file);
            }
            // The caller's callback receives the upload response directly.
            builder.build().execute(callback);
        }
    }

    public static void postFiles(final Activity activity, Map<String, String> params, List<File> files,
                                 final String requesturl, final Callback callback, final OnIsWifiProxyOpen onIsWifiProxyOpen) {
        // Defaults isIntercet to true, so uploads get the proxy check as well.
        postFiles(activity, params, files, requesturl, callback, onIsWifiProxyOpen, true);
    }


    /**
     * 判断是否有已连接的网络
     */
    public static boolean isNetworkAvailable(Context context) {
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service the method reports no network rather than throwing.
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取NetworkInfo对象
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();

            // A null or empty array falls through to the final false.
            if (networkInfo != null && networkInfo.length > 0) {
                for (int i = 0; i < networkInfo.length; i++) {
                    // 判断当前网络状态是否为连接状态
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * 判断是否设置代理
     *
     * @return false：没有设置代理 true：设置了代理
     */
    public static boolean isWifiProxy(Context context) {

        // From API level 14 the proxy is read from JVM system properties; older levels use the
        // android.net.Proxy helpers, which take a Context.
        final boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        if (IS_ICS_OR_LATER) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            // A missing port property becomes "-1", which parses to -1 and so reports no proxy.
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            proxyAddress = Proxy.getHost(context);
            proxyPort = Proxy.getPort(context);
        }
        // Both parts are needed: host set and port "8888" gives true; host set with no port, or
        // port set with no host, gives false.
        return (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1);
    }

    private static String getUserAgent(Context context) {
        String userAgent;
        // getDefaultUserAgent exists from API level 17; any exception from it falls back to the
        // http.agent system property, as on older levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        // Rebuilds the string one char at a time so that everything outside printable ASCII is
        // escaped, keeping the result fit for an HTTP header value.
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            // 非可打印 ASCII 字符转义为 \\uXXXX
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Listener type that every sending method accepts and passes on to init and to each retry; its
     * single method takes no arguments.
     */
    public interface OnIsWifiProxyOpen {
        void opne();
    }


}
