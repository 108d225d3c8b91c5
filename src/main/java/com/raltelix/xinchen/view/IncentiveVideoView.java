/*
 * Callbacks for the add money request, in the same shape as the pair in ADIncomeView.
 */
package com.raltelix.xinchen.view;

public interface IncentiveVideoView {

    void addMoneySuccess(String result);

    void addMoneyFailed();

}
