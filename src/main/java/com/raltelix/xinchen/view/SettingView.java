/*
 * Callbacks for the accountLoginOut request: raw result string on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface SettingView {

    void accountLoginOutSuccess(String result);

    void accountLoginOutFailed();
}
