/*
 * Callbacks for a general request, getting a code and binding WX; the BindWX pair matches the one
 * in BindWXView.
 */
package com.raltelix.xinchen.view;

public interface VerfiyBindWXView {
    void requestSuccess(String result);

    void requestFailed();

    void getCodeSuccess(String result);

    void getCodeFailed();

    void BindWXSuccess(String result);

    void BindWXFailed();

}
