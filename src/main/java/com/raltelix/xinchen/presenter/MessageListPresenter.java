/*
 * Loads one page of messages for a given cid and token and reports the outcome to a
 * MessageListView. The raw response goes to getMessageListSuccess, and any error goes to
 * getMessageListFailed without detail.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.MessageListView;

public class MessageListPresenter extends BasePresenter<MessageListView> {

    public MessageListPresenter(MessageListView mvpView) {
        super(mvpView);
    }

    /**
     * 获取消息列表
     */
    public void getMessageList(Context context,String token,String cid,String page) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getMessageListSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getMessageListFailed();
            }
        };
        // The service takes token, then cid, then page. All three are strings and are passed
        // through without checks, so a caller that swaps them gets no compile error.
        addSubscription(CommonAclient.getApiService(context, false).getMessageList(token,cid,page), subscriberCallBack);


    }
}
