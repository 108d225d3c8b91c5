/*
 * Callbacks for the poster request: raw result string on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface InviteFriendView {
    void getPosterSuccess(String result);

    void getPosterFailed();
}
