/*
 * Shared singleton around one Gson instance for converting objects to JSON text and back.
 */
package com.lg.common.libary.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Json与对象互转(Gson)
 */
public class JsonUtils {

    private static JsonUtils instance = new JsonUtils();
    private Gson mGson = new Gson();

    public static JsonUtils shareJsonUtils() {
        return instance;
    }

    public String parseObj2Json(Object obj) {
        return mGson.toJson(obj);
    }

    public <T> T parseJson2Obj(String json, Class<T> cls) {
        return mGson.fromJson(json, cls);
    }

    public <T> List<T> parseJson2List(String json, Class<T> cls) {
        // getParameterized builds the List-of-cls type at runtime, so Gson produces elements of
        // cls instead of generic maps.
        return mGson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
