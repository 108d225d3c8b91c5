/*
 * Requests the message categories for a token and reports the outcome to a MessageView. On success
 * the unparsed response string goes to getAllMessageSuccess. On error, getAllMessageFailed is
 * called with no detail.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.MessageView;

public class MessagePresenter extends BasePresenter<MessageView> {
    public MessagePresenter(MessageView mvpView) {
        super(mvpView);
    }

    /**
     * 获取消息分类
     */
    public void getAllMessage(Context context, String token) {
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                mvpView.getAllMessageSuccess(result);
            }

            @Override
            protected void onError() {
                mvpView.getAllMessageFailed();
            }
        };
        // The token is the only argument, and it is passed on unchanged.
        addSubscription(CommonAclient.getApiService(context, false).getAllMessage(token), subscriberCallBack);
    }
}
