/*
 * Callbacks for registering and for getting a code, each with success and failure.
 */
package com.raltelix.xinchen.view;

public interface RegisterView {



    void registerSuccess(String result);

    void registerFailed();

    void getCodeSuccess(String result);

    void getCodeFailed();
}
