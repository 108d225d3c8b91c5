/*
 * Callbacks for the ad income and add money requests; each success receives the raw result string.
 */
package com.raltelix.xinchen.view;

public interface ADIncomeView {

    void getADIncomeSuccess(String result);

    void getADIncomeFailed();

    void addMoneySuccess(String result);

    void addMoneyFailed();

}
