/*
 * Callbacks for the sales request: raw result string on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface SalesView {
    void getSalesSuccess(String result);

    void getSalesFailed();
}
