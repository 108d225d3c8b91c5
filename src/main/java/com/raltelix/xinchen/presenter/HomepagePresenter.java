/*
 * Loads the home screen data for a HomepageVew: user info, a top section, a paged bottom list, and
 * an unread-message count. Each method pairs a service call from
 * CommonAclient.getApiService(context, false) with a SubscriberCallBack<String> that forwards the
 * raw response or calls a failure method. The methods are independent and can run in parallel.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.HomepageVew;

public class HomepagePresenter extends BasePresenter<HomepageVew> {
    public HomepagePresenter(HomepageVew vew) {
        super(vew);
    }

    /**
     * Fetches the signed-in user's info with the given token. The result goes to getMyInfoSuccess.
     */
    public void getMyInfo(final Context context, String token) {
        addSubscription(CommonAclient.getApiService(context, false).getMyInfo(token), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getMyInfoSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getMyInfoFailed();
            }
        });
    }

    /**
     * Takes no parameters beyond context. Its result goes to getHomepageTop, not to a method named
     * after getHomepage.
     */
    public void getHomepage(final Context context) {
        addSubscription(CommonAclient.getApiService(context, false).getHomepage(), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getHomepageTop(data);
            }

            @Override
            protected void onError() {
                mvpView.getHomepageTopFailed();
            }
        });
    }

    /**
     * Paging values are Strings passed straight through. For example, page "2" with pageMaxNum
     * "10" reaches the service exactly as those strings, and nothing here checks them.
     */
    public void getHomepageBottom(final Context context, String type, String pageIndex, String pageMaxNum, String locationCode,
                                  String s_id, String is_new) {
        addSubscription(CommonAclient.getApiService(context, false).getHomepageBottom(type, pageIndex, pageMaxNum, locationCode, s_id, is_new), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getHomepageBottom(data);
            }

            @Override
            protected void onError() {
                mvpView.getHomepageBottomFailed();
            }
        });
    }

    /**
     * Passes false as SubscriberCallBack's second argument, unlike the other homepage requests,
     * which pass true.
     */
    public void getUnreadMsg(final Context context, String token) {
        addSubscription(CommonAclient.getApiService(context, false).getUnreadMsg(token), new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getUnreadMsgSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getUnreadMsgFailed();
            }
        });
    }
}
