/*
 * Sends phone-related requests for an UpdatePhoneView. sendCode asks for a code. checkPhone sends
 * a token, new phone and code, and updatePhone sends a token, phone and code to the three-argument
 * updateUserInfo request. checkPhone and updatePhone both report through requestSuccess and
 * requestFailed, so the view must remember which of them it called to read the reply correctly.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.UpdatePhoneView;

public class UpdatePhonePresenter extends BasePresenter<UpdatePhoneView>{

    public UpdatePhonePresenter(UpdatePhoneView mvpView) {
        super(mvpView);
    }

    /**
     * The argument is named userId, but it goes to the same sendCode request that
     * RegisterPresenter fills with a phone value.
     */
    public void sendCode(Context context, String userId){
        addSubscription(CommonAclient.getApiService(context,false).sendCode(userId), new SubscriberCallBack<String>(context,true) {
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


    public void checkPhone(Context context,String token,String newPhone,String code){
        addSubscription(CommonAclient.getApiService(context,false).checkPhone(token,newPhone,code), new SubscriberCallBack<String>(context,true) {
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
     * Calls updateUserInfo on the service rather than a method named for the phone, and the reply
     * lands in the same callbacks as checkPhone.
     */
    public void updatePhone(Context context,String token,String cellPhone,String code){
        addSubscription(CommonAclient.getApiService(context,false).updateUserInfo(token,cellPhone,code), new SubscriberCallBack<String>(context, true) {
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
