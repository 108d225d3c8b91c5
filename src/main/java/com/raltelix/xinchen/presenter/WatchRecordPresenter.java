/*
 * Presenter for the ad viewing history. It requests one page of records and forwards the reply
 * string or a failure to the view through a String callback registered with addSubscription.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.view.WatchRecordView;

/**
 * 广告浏览记录
 */
public class WatchRecordPresenter extends BasePresenter<WatchRecordView> {
    public WatchRecordPresenter(WatchRecordView mvpView) {
        super(mvpView);
    }

    /**
     * 我浏览下的广告
     */
    public void getWatchRecord(final Context context, String id, String page, String limit) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getWatchRecordSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getWatchRecordFailed();
            }
        };
        // The token is read from SharedPreferencesManager at call time, so the caller supplies
        // only id, page and limit, all passed on as strings.
        addSubscription(CommonAclient.getApiService(context, false).getWatchRecord(SharedPreferencesManager.getToken(), id, page, limit), subscriberCallBack);
    }
}
