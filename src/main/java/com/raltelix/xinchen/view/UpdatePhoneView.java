/*
 * Callbacks for a general request and the get code request, each with success and failure.
 */
package com.raltelix.xinchen.view;

public interface UpdatePhoneView {
    void requestSuccess(String result);

    void requestFailed();

    void getCodeSuccess(String result);

    void getCodeFailed();

}
