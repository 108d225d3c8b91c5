/*
 * Checks a set of runtime permissions, asks the system only for those not yet granted, and reports
 * one verdict to a callback. A single shared instance keeps the latest callback between the
 * request and its answer. The Activity must pass its onRequestPermissionsResult on to this
 * instance, or a request that needed asking never reports. Before Android 6.0, or when nothing is
 * missing, the callback's pass method runs at once with no request.
 */
package com.raltelix.xinchen.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态权限申请: checks the permissions, asks for the missing ones and reports the outcome to the
 * caller's IPermissionsResult. The screen must forward onRequestPermissionsResult here.
 */
public class PermissionsUtils {

    /**
     * Marks requests made here, so answers to the Activity's other permission requests are
     * ignored.
     */
    private final int mRequestCode = 100;
    private static PermissionsUtils permissionsUtils;
    private IPermissionsResult mPermissionsResult;

    private PermissionsUtils() {
    }

    public static PermissionsUtils getInstance() {
        if (permissionsUtils == null) {
            permissionsUtils = new PermissionsUtils();
        }
        return permissionsUtils;
    }

    public void chekPermissions(Activity context, String[] permissions, IPermissionsResult permissionsResult) {
        // This is stored before the early returns, so a later answer reaches this caller. A second
        // check before the first is answered replaces it, and only the latest caller hears the
        // verdict.
        mPermissionsResult = permissionsResult;
        // 6.0以下权限在安装时授予
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            permissionsResult.passPermissons();
            return;
        }
        List<String> mPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permission);
            }
        }
        if (mPermissionList.isEmpty()) {
            permissionsResult.passPermissons();
        } else {
            ActivityCompat.requestPermissions(context, mPermissionList.toArray(new String[0]), mRequestCode);
        }
    }

    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        // The answer is dropped when its code is not ours or no check has been made yet.
        if (requestCode != mRequestCode || mPermissionsResult == null) {
            return;
        }
        // An empty result counts as refused. Otherwise any single refusal among the asked
        // permissions makes the whole verdict refused.
        boolean hasPermissionDismiss = grantResults.length == 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                hasPermissionDismiss = true;
            }
        }
        if (hasPermissionDismiss) {
            mPermissionsResult.forbitPermissons();
        } else {
            mPermissionsResult.passPermissons();
        }
    }

    public interface IPermissionsResult {
        void passPermissons();

        void forbitPermissons();
    }
}
