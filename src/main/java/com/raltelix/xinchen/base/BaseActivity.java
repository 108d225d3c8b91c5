/*
 * Base for the app's screens. It fixes portrait orientation, optionally makes the status bar
 * translucent, and runs the four setup steps. Because that order is fixed, subclasses read intent
 * extras in loadViewLayout, find views in bindViews, and use those views only from processLogic
 * and setListener onward. mContext is set before any step runs. It also offers two ways to hide
 * the soft keyboard and a check for whether an activity is the base of a running task.
 */
package com.raltelix.xinchen.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/**
 * 基类: onCreate runs loadViewLayout, bindViews, processLogic and setListener in that order.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Portrait is requested in code on every screen, before any layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Only mode 3 changes the window, and it does so before loadViewLayout sets the content;
        // any other value, such as 2, leaves the status bar as it is.
        if (getScreenMode() == 3) {
            // 沉浸式: content under a translucent status bar
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        loadViewLayout();
        bindViews();
        processLogic(savedInstanceState);
        setListener();
    }

    /** 加载布局 */
    protected abstract void loadViewLayout();

    /** 找控件 */
    protected abstract void bindViews();

    /** 业务逻辑 */
    protected abstract void processLogic(Bundle savedInstanceState);

    /** 设置监听 */
    protected abstract void setListener();

    /** 2: 普通; 3: 沉浸式状态栏 */
    protected abstract int getScreenMode();

    /** 隐藏软键盘 */
    public void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        // Nothing happens unless the keyboard manager reports active and some view holds focus;
        // the token comes from that focused view.
        if (imm != null && imm.isActive() && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /** 隐藏软键盘 */
    public void hideSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's token, so unlike hintKbTwo it does not need a focused view.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /** 判断某个Activity是否已在任务栈中 */
    public boolean isExsitMianActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // If nothing in the app matches cls, resolveActivity gives null and the answer is false
        // without looking at the tasks.
        ComponentName cmpName = intent.resolveActivity(getPackageManager());
        if (cmpName == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Only the 10 most recent tasks are checked, and a match means cls is the base, that is
        // the first activity, of a task; being somewhere else in the task is not enough.
        List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
        for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
            if (cmpName.equals(taskInfo.baseActivity)) {
                return true;
            }
        }
        return false;
    }
}
