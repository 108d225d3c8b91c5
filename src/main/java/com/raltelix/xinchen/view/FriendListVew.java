/*
 * Callbacks for the friend list request: raw result string on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface FriendListVew {
    void getFriendSuccess(String result);

    void getFriendFailed();
}
