/*
 * Callbacks for the user info, add friend and pull black requests, each as a success and failure
 * pair.
 */
package com.raltelix.xinchen.view;

public interface UserInfomationVew {
    void getUserInfoSuccess(String result);

    void getUserInfoFailed();


    void  addFriendSuccess(String result);

    void  addFriendFailed();

    void  pullBlackSuccess(String result);

    void  pullBlackdFailed();
}
