package com.raltelix.xinchen.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.raltelix.xinchen.base.BaseApplication;

/**
 * 本地存储: token and cached user values (keys "xinchen..."), in the preferences file "xinchen".
 */
public class SharedPreferencesManager {

    private static final String FILE_NAME = "xinchen";

    private static SharedPreferences getPreferences() {
        return BaseApplication.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** 登录token, "" when not logged in */
    public static String getToken() {
        return getValue("xinchentoken");
    }

    /** "" when the key is absent */
    public static String getValue(String key) {
        return getPreferences().getString(key, "");
    }

    /** -1 when the key is absent (e.g. xinchenaddress_id: no address chosen) */
    public static int getIntValue(String key) {
        return getPreferences().getInt(key, -1);
    }

    public static void setValue(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void setValue(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }
}
