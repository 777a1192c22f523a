/*
 * Stores and reads single values in the "app_data" SharedPreferences file, choosing the typed
 * putter or getter from the runtime class of the value passed in. Use the same type for a key in
 * both setParam and getParam. A key written as an Integer and read with a String default makes
 * SharedPreferences throw ClassCastException.
 */
package com.selraro.iguandian.other;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录用户相关的 SharedPreferences 数据（退出登录时整个清除）
 */
public class Sp {
    private static final String FILE_NAME = "app_data";

    /** 按值的类型保存 String/Integer/Boolean/Float/Long */
    public static Object setParam(Context context, String key, Object object) {
        // object must not be null, because its class picks the branch. Any type outside the five
        // leaves the editor empty, but it is still committed and object is returned.
        String type = object.getClass().getSimpleName();
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if ("String".equals(type))
            editor.putString(key, (String) object);
        else if ("Integer".equals(type))
            editor.putInt(key, (Integer) object);
        else if ("Boolean".equals(type))
            editor.putBoolean(key, (Boolean) object);
        else if ("Float".equals(type))
            editor.putFloat(key, (Float) object);
        else if ("Long".equals(type))
            editor.putLong(key, (Long) object);
        // commit writes synchronously on the calling thread, so the value is on disk when this
        // returns.
        editor.commit();
        return object;
    }

    /** 按默认值的类型读取 */
    public static Object getParam(Context context, String key, Object d) {
        // The default d also picks the type: getParam(ctx, "k", "") returns a String and
        // getParam(ctx, "k", 0) an Integer. d must not be null, and an unsupported type returns d
        // without reading.
        String type = d.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if ("String".equals(type))
            return sp.getString(key, (String) d);
        else if ("Integer".equals(type))
            return sp.getInt(key, (Integer) d);
        else if ("Boolean".equals(type))
            return sp.getBoolean(key, (Boolean) d);
        else if ("Float".equals(type))
            return sp.getFloat(key, (Float) d);
        else if ("Long".equals(type))
            return sp.getLong(key, (Long) d);
        else
            return d;
    }

    /** 清除全部数据 */
    public static void clear(Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
