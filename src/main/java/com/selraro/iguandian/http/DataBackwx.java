/*
 * Callback for requests to WeChat's own API, built on the OkHttp callback library.
 * parseNetworkResponse wraps the raw body text in the data field of a DataBase. onResponse and
 * onError then forward to the subclass's onSuccess and onErrors, unless the owning activity is
 * finishing.
 */
package com.selraro.iguandian.http;

import android.app.Activity;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.myokhttp.callback.Callback;

/**
 * 微信接口回调：微信返回的不是本服务器的外层格式，原样把返回内容交给 onSuccess。
 * 页面已关闭时不再回调。
 */
public abstract class DataBackwx extends Callback<DataBase> {
    private final Activity activity;

    public DataBackwx(Activity activity) {
        this.activity = activity;
    }

    @Override
    public DataBase parseNetworkResponse(Response response, int id) throws Exception {
        DataBase base = new DataBase();
        // body().string() reads the whole body once and closes it. errorcode stays at its default
        // 0, because no server code is checked here.
        base.setData(response.body().string());
        return base;
    }

    @Override
    public void onResponse(DataBase response, int id) {
        // The result is dropped while the page is closing, so subclasses never touch the views of
        // a finishing activity.
        if (!activity.isFinishing()) {
            onSuccess(response.getData());
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Errors are dropped under the same rule, so a closing page gets neither callback.
        if (!activity.isFinishing()) {
            onErrors(call, e, id);
        }
    }

    public abstract void onSuccess(String response);

    public abstract void onErrors(Call call, Exception e, int id);
}
