/*
 * Callbacks for the classify request: raw result string on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface ClassifyView {

    void getClassifySuccess(String result);

    void getClassifyFailed();
}
