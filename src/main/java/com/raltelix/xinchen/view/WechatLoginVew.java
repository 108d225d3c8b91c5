/*
 * Callbacks for WeChat login, the same pair as the one declared in LoginVew.
 */
package com.raltelix.xinchen.view;

public interface WechatLoginVew {
    void wechatLoginSuccess(String result);

    void wechatLoginFailed();
}
