/*
 * Callbacks for the my info request: raw result string on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface MainVew {
    void getMyInfoSuccess(String result);

    void getMyInfoFailed();




}
