/*
 * Callbacks for requesting a code and resetting the password, each with success and failure.
 */
package com.raltelix.xinchen.view;

public interface ForgetPasswordView {

    void getCodeSuccess(String result);

    void getCodeFailed();

    void resetPasswordSuccess(String result);

    void resetPasswordFailed();

}
