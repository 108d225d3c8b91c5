/*
 * Sends code, phone check and update requests for an UpdatePhoneView, the same view type
 * UpdatePhonePresenter uses. sendCode and updatePhone mirror UpdatePhonePresenter, while
 * checkPassPhone sends only a phone number and code with no token. checkPassPhone and updatePhone
 * share requestSuccess and requestFailed, so the view must track which call is pending.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.UpdatePhoneView;

public class VerifyPassPhonePresenter extends BasePresenter<UpdatePhoneView>{

    public VerifyPassPhonePresenter(UpdatePhoneView mvpView) {
        super(mvpView);
    }

    public void sendCode(Context context,String userId){
        addSubscription(CommonAclient.getApiService(context, false).sendCode(userId), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.getCodeSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.getCodeFailed();
            }
        });
    }

    /**
     * Uses checkPassPhone, the same request VerifyPassPhoneBindWxPresenter sends, rather than the
     * token-based checkPhone.
     */
    public void checkPassPhone(Context context,String phoneNum,String code){
        addSubscription(CommonAclient.getApiService(context, false).checkPassPhone(phoneNum,code), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.requestSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.requestFailed();
            }
        });
    }

    /**
     * Sends the three-argument updateUserInfo request. At the view, a reply here cannot be told
     * apart from a checkPassPhone reply.
     */
    public void updatePhone(Context context,String token,String cellPhone,String code){
        addSubscription(CommonAclient.getApiService(context, false).updateUserInfo(token,cellPhone,code), new SubscriberCallBack<String>(context, true) {
             @Override
             protected void onSuccess(String s) {
                 mvpView.requestSuccess(s);
             }
             @Override
             protected void onError() {
                 mvpView.requestFailed();
             }
        });
    }

}
