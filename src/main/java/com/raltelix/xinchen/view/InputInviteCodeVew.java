/*
 * Callbacks for submitting an invite code and for the invite code get user request, each with
 * success and failure.
 */
package com.raltelix.xinchen.view;

public interface InputInviteCodeVew {
    void inputInviteCodeSuccess(String result);

    void inputInviteCodeFailed();


    void InviteCodeGetUserSuccess(String result);

    void InviteCodeGetUserFailed();

}
