/*
 * Stores and reads single String or boxed primitive values in one private SharedPreferences file.
 * The typed accessor is chosen from the runtime class of the value or default. InitActivity and
 * WelComeActivity share the welcome flag through it. After init changes the file name, every later
 * call uses the new file.
 */
package com.selraro.iguandian.ui.init;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences数据储存
 */
public class SpL {
    private static String FILE_NAME="app_data_init";

    public static void init(String filepath) {
        FILE_NAME = filepath;
    }

    /***
     * 保存参数
     * @param context
     * @param key
     * @param object
     * @return 值
     */
    public static Object setParam(Context context, String key, Object object){
        // The simple class name picks the putter, so object must be non-null; for any other type
        // nothing is put, yet commit still runs and object is returned.
        String type=object.getClass().getSimpleName();
        SharedPreferences di=context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor dian=di.edit();
        if ("String".equals(type))
            dian.putString(key,(String)object);
        else if ("Integer".equals(type))
            dian.putInt(key,(Integer)object);
        else if ("Boolean".equals(type))
            dian.putBoolean(key,(Boolean)object);
        else if ("Float".equals(type))
            dian.putFloat(key,(Float)object);
        else if ("Long".equals(type))
            dian.putLong(key,(Long)object);
        // commit writes synchronously; its success result is ignored.
        dian.commit();
        return object;
    }
    /***
     * 获取参数
     * @param context
     * @param key
     * @param d
     * @return
     */
    public static Object getParam(Context context, String key, Object d){
        // The default's type decides the getter, so getParam(ctx, key, false) returns a Boolean
        // and gives false when the key is absent. An unsupported default type is returned
        // unchanged without reading the file.
        String type=d.getClass().getSimpleName();
        SharedPreferences di=context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if ("String".equals(type))
            return di.getString(key,(String) d);
        else if ("Integer".equals(type))
            return di.getInt(key, (Integer) d);
        else if ("Boolean".equals(type))
            return di.getBoolean(key, (Boolean) d);
        else if ("Float".equals(type))
            return di.getFloat(key, (Float) d);
        else if ("Long".equals(type))
            return di.getLong(key, (Long) d);
        else
            return d;
    }

    /***
     * 清除所有参数
     * @param context
     */
    public static void clear(Context context){
        SharedPreferences di=context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        di.edit().clear().commit();
    }

    /***
     * 清除指定参数
     * @param context
     * @param key
     */
    public static void clearAll(Context context,String key){
        SharedPreferences di=context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor dian=di.edit();
        dian.remove(key);
        dian.commit();
    }

}
