package com.raltelix.xinchen.base;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口: keeps the application context that the utilities and screens use.
 */
public class BaseApplication extends Application {

    public static Context context;
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
    }

    public static BaseApplication getInstance() {
        return instance;
    }
}
