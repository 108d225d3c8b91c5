/*
 * Callbacks for login, register, getting a code and WeChat login, each as a pair.
 */
package com.raltelix.xinchen.view;

public interface LoginVew {

    void loginSuccess(String result);

    void loginFailed();

    void registerSuccess(String result);

    void registerFailed();

    /**
     * Success callback of the code request, named without the Success suffix.
     */
    void getCode(String result);

    void getCodeFailed();


    void wechatLoginSuccess(String result);

    void wechatLoginFailed();
}
