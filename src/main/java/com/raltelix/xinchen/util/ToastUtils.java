package com.raltelix.xinchen.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.raltelix.xinchen.base.BaseApplication;

public class ToastUtils {

    /** Callable from any thread (OkHttp callbacks toast too): off the main thread it is posted there. */
    public static void showToast(final String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToast(msg);
                }
            });
            return;
        }
        Toast.makeText(BaseApplication.context, msg, Toast.LENGTH_SHORT).show();
    }
}
