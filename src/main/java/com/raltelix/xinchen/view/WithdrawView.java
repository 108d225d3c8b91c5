/*
 * Callbacks for a general request, the withdraw request and updating the openid, each with success
 * and failure.
 */
package com.raltelix.xinchen.view;

public interface WithdrawView {
    void getRequestSuccess(String result);

    void getRequestFailed();

    void withdrawSuccess(String result);

    void withdrawFailed();

    void updateOpenidSuccess(String result);

    void updateOpenidFailed();
}
