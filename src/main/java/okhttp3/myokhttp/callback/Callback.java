/*
 * Callback contract for RequestCall: parse the body on the worker thread, then receive the result
 * or one of three kinds of error on the main thread.
 */
package okhttp3.myokhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求回调：parseNetworkResponse 在工作线程，其余在主线程
 */
public abstract class Callback<T> {

    /**
     * Throwing here routes the call to onError2.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** 网络失败（连接、超时等） */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** 服务器返回非 2xx 状态码 */
    public void onError(Response response, Call call, Exception e, int id) {
        onError(call, e, id);
    }

    /** 返回内容解析失败 */
    public void onError2(Response response, T data, int id) {
        // By default forwards with a null call and exception, so onError(Call, Exception, int)
        // must accept nulls.
        onError(null, null, id);
    }
}
