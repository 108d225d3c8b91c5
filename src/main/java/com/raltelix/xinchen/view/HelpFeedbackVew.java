/*
 * Callbacks for the help feedback request: raw result string on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface HelpFeedbackVew {

    void helpFeedbackSuccess(String result);

    void helpFeedbackFailed();
}
