/*
 * Thin wrapper around one Gson instance for parsing single objects or lists and for serializing
 * back to JSON.
 */
package com.selraro.iguandian.other;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON 与对象互转
 */
public class MyGson {
    private final Gson gson = new Gson();

    /** "null" 得到 null */
    public <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /** JSON 数组转为可修改的 ArrayList，"null" 得到空列表 */
    public <T> List<T> fromJsons(String json, Class<T> cls) {
        // TypeToken.getParameterized builds the runtime type ArrayList<cls>, which a plain Class
        // argument cannot express because of erasure.
        List<T> list = gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
        return list == null ? new ArrayList<T>() : list;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
