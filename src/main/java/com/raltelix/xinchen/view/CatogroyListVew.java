/*
 * Callbacks for the Catogroy list request: raw result string on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface CatogroyListVew {
    void getCatogroyListSuccess(String result);

    void getCatogroyListFailed();
}
