/*
 * Callbacks for the message list request: raw result string on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface MessageListView {
    void getMessageListSuccess(String result);

    void getMessageListFailed();
}
