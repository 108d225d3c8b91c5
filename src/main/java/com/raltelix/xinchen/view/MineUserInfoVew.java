/*
 * Callbacks for the upateUserInfo request, with success carrying the raw result string.
 */
package com.raltelix.xinchen.view;

public interface MineUserInfoVew {
    void  upateUserInfoSuccess(String result);

    void  upateUserInfoFailed();
}
