/*
 * The same my info callbacks as MainVew: raw result on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface MineVew {
    void getMyInfoSuccess(String result);

    void getMyInfoFailed();
}
