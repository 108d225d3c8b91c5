/*
 * ProgressDialog that takes a caller's theme and sets its fixed message in the constructor.
 */
package com.raltelix.xinchen.customview;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框
 */
public class CustomLoadingDialog extends ProgressDialog {

    public CustomLoadingDialog(Context context, int theme) {
        super(context, theme);
        setMessage("加载中...");
    }
}
