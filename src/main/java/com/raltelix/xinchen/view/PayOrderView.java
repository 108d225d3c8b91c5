/*
 * Callbacks for the pay order request: raw result string on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface PayOrderView {

    void payOrderSuccess(String result);

    void payOrderFailed();
}
