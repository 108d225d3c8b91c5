/*
 * Callbacks for the upgrade percentage request: raw result string on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface UpgradeView {

    void getUpgradePercentageSuccess(String result);

    void getUpgradePercentageFailed();

}
