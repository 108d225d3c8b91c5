/*
 * Callbacks for an income detail request: raw result string on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface TodayFugouView {
    void getIncomeDetailSuccess(String result);

    void getIncomeDetailFailed();

}
