package com.raltelix.xinchen.util;

import android.widget.Toast;

import com.raltelix.xinchen.base.BaseApplication;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.context, msg, Toast.LENGTH_SHORT).show();
    }
}
