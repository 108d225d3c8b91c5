/*
 * Sends the five-argument updateUserInfo request with a token, user id, file, nick name and user
 * name. The raw reply goes to upateUserInfoSuccess, or upateUserInfoFailed is called on error.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.MineUserInfoVew;

public class UpdateUserInfoPresenter extends BasePresenter<MineUserInfoVew>{
    public UpdateUserInfoPresenter(MineUserInfoVew mvpView) {
        super(mvpView);
    }

    /**
     * file is a String and is passed on as is, so this method does no reading or encoding of any
     * file contents.
     */
    public void updateUserInfo(Context context,String token,String userId,String file,String nickName,String userName){
        addSubscription(CommonAclient.getApiService(context, false).updateUserInfo(token,userId,file,nickName,userName), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.upateUserInfoSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.upateUserInfoFailed();
            }
        });
    }
}
