/*
 * Sends a request to an arbitrary url through the service's common method and passes the raw
 * response string, or a failure, to a CommonView.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.CommonView;

public class CommonPresenter extends BasePresenter<CommonView> {
    public CommonPresenter(CommonView view) {
        super(view);
    }
    /**
     * The url is passed as given. Every caller shares the same getRequestSuccess and
     * getRequestFailed, so a view that issues several requests cannot tell their results apart.
     */
    public void getCommon(final Context context, String url) {
        addSubscription(CommonAclient.getApiService(context, false).common(url), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getRequestSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getRequestFailed();
            }
        });
    }
}
