/*
 * Callbacks for the income record request and the withdraw price request, with results as raw
 * strings.
 */
package com.raltelix.xinchen.view;

public interface IncomeRecordView {
    void getIncomeRecordSuccess(String result);

    void getIncomeRecordFailed();

    void getWithdrawPriceSuccess(String result);

    void getWithdrawPriceFailed();

}
