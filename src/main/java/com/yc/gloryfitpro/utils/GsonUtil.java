package com.yc.gloryfitpro.utils;

import com.google.gson.Gson;

public class GsonUtil {
    private static GsonUtil instance;
    private final Gson gson = new Gson();

    private GsonUtil() {
    }

    public static GsonUtil getInstance() {
        if (instance == null) {
            instance = new GsonUtil();
        }
        return instance;
    }

    /**
     * Reads a JSON text as the given class. Any other object is copied into the class field by field
     * through its JSON form.
     */
    public <T> T fromJson(Object src, Class<T> classOfT) {
        String json = src instanceof String ? (String) src : gson.toJson(src);
        return gson.fromJson(json, classOfT);
    }
}
