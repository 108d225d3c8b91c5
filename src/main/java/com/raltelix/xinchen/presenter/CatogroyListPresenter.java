/*
 * Presenter for the product lists. getCatogroyList fetches one page and sends the reply string or
 * a failure to the view through a String callback registered with addSubscription.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.CatogroyListVew;

/**
 * 分类/搜索/VIP专区商品列表
 */
public class CatogroyListPresenter extends BasePresenter<CatogroyListVew> {
    public CatogroyListPresenter(CatogroyListVew mvpView) {
        super(mvpView);
    }

    /**
     * 获取商品列表
     */
    public void getCatogroyList(final Context context, String token, String page, String type, String keyword, String tid, String order) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getCatogroyListSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getCatogroyListFailed();
            }
        };
        // The six strings go to getCateBottom in the order given, with no checks; the same call
        // serves every list kind, which differ only in these arguments.
        addSubscription(CommonAclient.getApiService(context, false).getCateBottom(token, page, type, keyword, tid, order), subscriberCallBack);
    }
}
