/*
 * Reads ad settings from a private preferences file through one lazily created shared instance;
 * each getter returns the stored value for the key, or the caller's default when the key is
 * absent.
 */
package com.raltelix.xinchen.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.raltelix.xinchen.base.BaseApplication;

/**
 * 百青藤广告设置: reads ad options from the preferences file "ad_setting"; a missing key gives
 * the caller's default.
 */
public class AdSettingHelper {

    /**
     * Created by the first getInstance call and reused by every later one.
     */
    private static AdSettingHelper instance;
    private final SharedPreferences preferences;

    private AdSettingHelper() {
        // BaseApplication.context must be set before the first getInstance call.
        preferences = BaseApplication.context.getSharedPreferences("ad_setting", Context.MODE_PRIVATE);
    }

    public static AdSettingHelper getInstance() {
        if (instance == null) {
            instance = new AdSettingHelper();
        }
        return instance;
    }

    public int getIntFromSetting(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public boolean getBooleanFromSetting(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}
