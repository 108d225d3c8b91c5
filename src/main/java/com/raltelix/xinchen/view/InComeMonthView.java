/*
 * Callbacks for the monthly income request, with success carrying the raw result string.
 */
package com.raltelix.xinchen.view;

public interface InComeMonthView {
    void getInComeMonthSuccess(String result);

    void getInComeMonthFailed();
}
