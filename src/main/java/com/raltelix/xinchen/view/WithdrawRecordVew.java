/*
 * Callbacks for the withdraw record request: raw result string on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface WithdrawRecordVew {
    void getWithdrawRecordSuccess(String result);

    void getWithdrawRecordFailed();
}
