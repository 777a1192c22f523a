/*
 * Sends the request asynchronously on the shared client and sorts the outcome into the Callback's
 * methods: network failure, non-2xx status, parse failure or parsed result. Parsing runs on
 * OkHttp's worker thread, and every Callback method except parseNetworkResponse is posted to the
 * main thread.
 */
package okhttp3.myokhttp.request;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.myokhttp.OkHttpUtils;
import okhttp3.myokhttp.callback.Callback;

/**
 * 异步执行请求：解析在工作线程，回调在主线程。
 * 网络失败 → onError(Call,Exception,int)；非 2xx → onError(Response,Call,Exception,int)；
 * 解析抛异常 → onError2(Response,null,int)
 */
public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        // Every callback receives id 0.
        final int id = 0;
        OkHttpUtils.getClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                OkHttpUtils.runOnMain(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                if (!response.isSuccessful()) {
                    // The body is closed before the error is posted, so the callback gets a
                    // response whose body can no longer be read.
                    response.close();
                    final Exception e = new IOException("request failed, response's code is : " + response.code());
                    OkHttpUtils.runOnMain(() -> callback.onError(response, call, e, id));
                    return;
                }
                try {
                    // Parsing runs here, before the finally block closes the response.
                    final T o = callback.parseNetworkResponse(response, id);
                    OkHttpUtils.runOnMain(() -> callback.onResponse(o, id));
                } catch (Exception e) {
                    OkHttpUtils.runOnMain(() -> callback.onError2(response, null, id));
                } finally {
                    // Closes the response after parsing, on success and on failure; the
                    // main-thread callbacks run after this.
                    response.close();
                }
            }
        });
    }
}
