package com.prinonix.supervr.model.database.converter;

import com.google.gson.Gson;

/**
 * Stores the preview URL array of an element as one JSON string in the images column. Null stays
 * null both ways.
 */
public class Converters {

    private static final Gson GSON = new Gson();

    public static String toJson(String[] urls) {
        return urls == null ? null : GSON.toJson(urls);
    }

    public static String[] fromJson(String json) {
        return json == null ? null : GSON.fromJson(json, String[].class);
    }
}
