/*
 * Turns an HTTP response body into a DataBase by reading known top-level JSON keys, then routes it
 * by code. Code 0 goes to onSuccess, a set of session codes forces a return to the login screen,
 * and any other code goes to onFile. Transport and parse failures go to onErrors. Subclasses
 * supply the four abstract hooks, and onCurrency gates each hook call so a subclass can suppress
 * its callbacks.
 */
package com.selraro.iguandian.http;

import android.content.Intent;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.selraro.iguandian.app.MyApplication;
import com.selraro.iguandian.other.L;
import com.selraro.iguandian.ui.login.LoginActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.myokhttp.callback.Callback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网络请求回调
 */

public abstract class DataBack extends Callback<DataBase> {

    /**
     * Any failure, including bad JSON, is thrown on to the caller, so no partial result is
     * returned.
     */
    @Override
    public DataBase parseNetworkResponse(Response response, int id) throws Exception {
        DataBase base = new DataBase();
        try {
            String data = response.body().string();
            L.json(data);
            JSONObject jsonObject = new JSONObject(data);
            // Each key is read only when present, so the getX calls never throw for a missing key;
            // an absent key leaves its DataBase field untouched.
            if (jsonObject.has("code")) {
                base.setErrorcode(jsonObject.getInt("code"));
            }
            if (jsonObject.has("msg")) {
                base.setErrormsg(jsonObject.optString("msg"));
            }

            if (jsonObject.has("datetime")) {
                base.setDatetime(jsonObject.getString("datetime"));
            }

            if (jsonObject.has("token")) {
                base.setTicket(jsonObject.getString("token"));
            }

            if (jsonObject.has("total")) {
                base.setTotal(jsonObject.getInt("total"));
            }

            // data is normalised to a string: an object or array is re-serialised, other values
            // become their text, and an empty string becomes "{}", e.g. "data":"" gives "{}".
            if (jsonObject.has("data")) {
                JSONObject dataJson = jsonObject.optJSONObject("data");
                if (dataJson == null) {
                    JSONArray array = jsonObject.optJSONArray("data");
                    if (array != null) {
                        base.setData(array.toString());
                    } else {
                        if (!jsonObject.getString("data").equals("")) {
                            base.setData(jsonObject.getString("data"));
                        } else {
                            base.setData("{}");
                        }
                    }
                } else {
                    base.setData(dataJson.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return base;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Only failures reach here; onErrors runs only when onCurrency returns true.
        if (onCurrency()) {
            onErrors(call, e, id);
        }
    }

    @Override
    public void onResponse(DataBase response, int id) {
        try {
            if (response.getErrorcode() == 0) {
                if (onCurrency()) {
                    onSuccess(response);
                }
            } else {
                // Codes 10001 to 10006 clear the stored user data and open LoginActivity with the
                // server message in extras. This branch skips onCurrency, so it runs even when the
                // subclass suppresses callbacks, and neither onSuccess nor onFile is called.
                if (response.getErrorcode() == 10001 || response.getErrorcode() == 10002 || response.getErrorcode() == 10003 || response.getErrorcode() == 10004 || response.getErrorcode() == 10005 || response.getErrorcode() == 10006) {
                    User.deldteData(MyApplication.getInstance());
                    Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                    // The application context is not an Activity, so Android requires
                    // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("isErr", true);
                    intent.putExtra("isErrMes", response.getErrormsg());
                    MyApplication.getInstance().startActivity(intent);
                } else {
                    if (onCurrency()) {
                        onFile(response);
                    }
                }
            }
            L.e("返回Data数据", "" + response.getData());
        } catch (Exception e) {
            // Exceptions thrown by the hooks are printed and swallowed here, so they never
            // propagate out of onResponse.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Response response, Call call, Exception e, int id) {
        if (onCurrency()) {
            onErrors(call, e, id);
        }
    }

    @Override
    public void onError2(Response response, DataBase response2, int id) {
        if (onCurrency()) {
            // Passes null for both call and exception, so onErrors implementations must tolerate
            // nulls.
            onErrors(null, null, id);
        }
    }

    public abstract boolean onCurrency();

    public abstract void onSuccess(DataBase response);

    public abstract void onFile(DataBase response);

    public abstract void onErrors(Call call, Exception e, int id);

    /**
     * Reads a JSON null as an empty string but writes a null String as JSON null, so a null that
     * is read in and written back becomes "". As a non-static inner class, it needs a DataBack
     * instance to be created.
     */
    public class StringNullAdapter extends TypeAdapter<String> {
        @Override
        public String read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";//null 读成空字符串
            }
            return reader.nextString();
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }
}
