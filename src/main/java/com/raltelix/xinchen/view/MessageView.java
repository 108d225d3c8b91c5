/*
 * Callbacks for the all messages request: raw result string on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface MessageView {
    void getAllMessageSuccess(String result);

    void getAllMessageFailed();

}
