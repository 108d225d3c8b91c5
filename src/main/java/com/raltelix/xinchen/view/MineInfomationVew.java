/*
 * Callbacks for the update my info request: raw result string on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface MineInfomationVew {
    void updateMyInfoSuccess(String result);

    void updateMyInfoFailed();
}
