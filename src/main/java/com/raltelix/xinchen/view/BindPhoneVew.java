/*
 * Callbacks for the get code request and the bind phone request, each as a success and failure
 * pair.
 */
package com.raltelix.xinchen.view;

public interface BindPhoneVew {
    void getCodeSuccess(String result);

    void getCodeFailed();

    void bindPhoneSuccess(String result);

    void bindPhoneFailed();

}
