/*
 * Loads pages of the user's favorites and sends a cancel-favorite request, reporting each outcome
 * to a MyFavoriteVew. Each method builds its own SubscriberCallBack that maps onSuccess and
 * onError to a dedicated pair of view methods, then passes the request and callback to
 * addSubscription. Both requests forward raw response strings.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.MyFavoriteVew;

public class MyFavoritePresenter extends BasePresenter<MyFavoriteVew> {
    public MyFavoritePresenter(MyFavoriteVew mvpView) {
        super(mvpView);
    }

    /**
     * 我的收藏列表
     */
    public void  getMyFavotite(Context context, String token, String page) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getMyFavoriteSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getMyFavoriteFailed();
            }
        };
        // The service method is named getMyFavotite, and the arguments are token then page.
        addSubscription(CommonAclient.getApiService(context, false).getMyFavotite(token,page), subscriberCallBack);
    }

    /**
     * 取消收藏
     */
    public void  cancelFavotite(Context context, String token, String page) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.cancelFavoriteSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.cancelFavoriteFailed();
            }
        };
        // The third parameter, named page, is passed unchanged as the second argument of
        // cancelFavotite.
        addSubscription(CommonAclient.getApiService(context, false).cancelFavotite(token,page), subscriberCallBack);
    }
}
