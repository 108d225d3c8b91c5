/*
 * Callbacks for the newbie tutorial request: raw result string on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface NewbieTutorialVew {
    void getNewbieTutorialSuccess(String result);

    void getNewbieTutorialFailed();
}
