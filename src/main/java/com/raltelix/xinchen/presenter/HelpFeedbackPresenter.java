/*
 * Submits user feedback text with a mobile number and reports the server's raw response, or a
 * failure, to a HelpFeedbackVew.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.HelpFeedbackVew;

public class HelpFeedbackPresenter extends BasePresenter<HelpFeedbackVew> {
    public HelpFeedbackPresenter(HelpFeedbackVew vew) {
        super(vew);
    }

    /**
     * contant and mobile are forwarded unchanged. No length or empty check happens here, so any
     * such rule is left to the caller or the server.
     */
    public void feedback(final Context context, String contant, String mobile) {
        addSubscription(CommonAclient.getApiService(context, false).feedback(contant, mobile), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.helpFeedbackSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.helpFeedbackFailed();
            }
        });
    }
}
