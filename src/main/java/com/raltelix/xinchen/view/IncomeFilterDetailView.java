/*
 * Declares the same four callbacks as IncomeDetailView: income detail and filter, each with
 * success and failure.
 */
package com.raltelix.xinchen.view;

public interface IncomeFilterDetailView {
    void getIncomeDetailSuccess(String result);

    void getIncomeDetailFailed();

    void getFilterSuccess(String result);

    void getFilterFailed();

}
