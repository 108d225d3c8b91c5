/*
 * Callbacks for the hot search request: raw result string on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface SearchVew {

    void hotSearchSuccess(String result);

    void hotSearchFailed();

}
