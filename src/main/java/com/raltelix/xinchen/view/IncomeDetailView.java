/*
 * Callbacks for the income detail request and the filter request, each with success and failure.
 */
package com.raltelix.xinchen.view;

public interface IncomeDetailView {
    void getIncomeDetailSuccess(String result);

    void getIncomeDetailFailed();

    void getFilterSuccess(String result);

    void getFilterFailed();

}
