/*
 * Callbacks for the my group search request: raw result string on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface MyGroupSearchView {
    void myGroupSearchSuccess(String result);

    void myGroupSearchFailed();

}
