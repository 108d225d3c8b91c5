/*
 * Presenter that loads one VIP user's details by id and sends the reply string or a failure to the
 * view through a String callback registered with addSubscription.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.VipUserDetailView;

/**
 * VIP详情
 */
public class VipUserDetailPresenter extends BasePresenter<VipUserDetailView> {
    public VipUserDetailPresenter(VipUserDetailView mvpView) {
        super(mvpView);
    }

    /**
     * 获取VIP详情
     */
    public void getVipUserDetail(final Context context, String token, String id) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getVipUserDetailSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getVipUserDetailFailed();
            }
        };
        // The caller supplies the token here, unlike the presenters that read it from
        // SharedPreferencesManager; id selects the user.
        addSubscription(CommonAclient.getApiService(context, false).getVipUserDetail(token, id), subscriberCallBack);
    }
}
