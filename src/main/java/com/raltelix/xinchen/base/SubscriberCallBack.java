/*
 * Wraps an RxJava subscriber for one request. The constructor may build a dialog, onStart shows it
 * when subscribe begins, onNext hands each item to onSuccess, and both terminal events dismiss the
 * dialog. Errors reach the no-argument onError.
 */
package com.raltelix.xinchen.base;

import android.app.Activity;
import android.content.Context;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.customview.CustomLoadingDialog;

import rx.Subscriber;

/**
 * 请求回调: shows a loading dialog while the request runs when asked to, then reports the raw reply
 * to onSuccess, or any failure to onError.
 */
public abstract class SubscriberCallBack<T> extends Subscriber<T> {

    private CustomLoadingDialog loadingDialog;

    public SubscriberCallBack(Context context, boolean showLoading) {
        // No dialog is built when showLoading is false, the context is not an Activity, or the
        // Activity is finishing. In those cases the request runs without a dialog, and show and
        // dismiss are skipped.
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog = new CustomLoadingDialog(context, R.style.myProgressDialog);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onStart() {
        // RxJava calls onStart from subscribe on the subscribing thread, before the work moves to
        // the io scheduler.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void onCompleted() {
        dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        // The Throwable is not passed on, so subclasses only learn that the request failed.
        onError();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected abstract void onSuccess(T result);

    protected abstract void onError();
}
