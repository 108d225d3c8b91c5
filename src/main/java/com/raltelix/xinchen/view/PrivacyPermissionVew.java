/*
 * Callbacks for the shield marriage request: raw result string on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface PrivacyPermissionVew {

    void shieldMarriageSuccess(String result);

    void shieldMarriageFailed();
}
