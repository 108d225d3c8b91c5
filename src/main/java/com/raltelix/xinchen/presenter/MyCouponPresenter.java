/*
 * Loads one page of the user's coupons filtered by type and reports the result to a MineCouponVew.
 * The raw response goes to getCouponListSuccess, and errors go to getCouponListFailed without
 * detail.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.MineCouponVew;

public class MyCouponPresenter extends BasePresenter<MineCouponVew> {
    public MyCouponPresenter(MineCouponVew mvpView) {
        super(mvpView);
    }

    /**
     * 获取我的优惠券列表
     */
    public void  myCouponList(Context context, String token, String type, String page) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getCouponListSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getCouponListFailed();
            }
        };
        // The arguments are sent in the order token, type, page, and none of them is checked or
        // converted here.
        addSubscription(CommonAclient.getApiService(context, false).myCouponList(token,type,page), subscriberCallBack);
    }
}
