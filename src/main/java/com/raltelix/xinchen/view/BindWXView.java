/*
 * Callbacks for binding WX and cancelling that binding, each with success and failure.
 */
package com.raltelix.xinchen.view;

public interface BindWXView {

    void BindWXSuccess(String result);
    void BindWXFailed();

    void CancelBindSuccess(String result);
    void CancelBindFailed();
}
