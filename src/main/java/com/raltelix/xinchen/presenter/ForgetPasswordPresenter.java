/*
 * Runs the password-recovery flow against the server for a ForgetPasswordView: sending a code,
 * checking the phone and code, and setting the new password. Each method wraps its service call in
 * a SubscriberCallBack<String> with true and forwards the raw response or a failure. Two of the
 * three requests report through the same view methods.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.ForgetPasswordView;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView> {
    public ForgetPasswordPresenter(ForgetPasswordView view) {
        super(view);
    }

    /**
     * Sends phone, validate_code and password together. The result arrives at resetPasswordSuccess
     * or resetPasswordFailed.
     */
    public void resetPassword(final Context context, String phone, String validate_code, String password) {
        addSubscription(CommonAclient.getApiService(context, false).resetPassword(phone, validate_code, password), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.resetPasswordSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.resetPasswordFailed();
            }
        });
    }

    /**
     * Also reports through resetPasswordSuccess and resetPasswordFailed. A view that issues both
     * this and resetPassword must track which one it sent to read the result correctly.
     */
    public void phoneVerify(final Context context, String mobile, String validate) {
        addSubscription(CommonAclient.getApiService(context, false).phoneVerify(mobile, validate), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.resetPasswordSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.resetPasswordFailed();
            }
        });
    }

    /**
     * Asks the server to send a code to mobile. Its own getCodeSuccess and getCodeFailed keep this
     * result separate from the other two requests.
     */
    public void sendCode(final Context context, String mobile) {
        addSubscription(CommonAclient.getApiService(context, false).sendCode(mobile), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getCodeSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getCodeFailed();
            }
        });
    }
}
