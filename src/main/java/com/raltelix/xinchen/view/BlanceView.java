/*
 * Callbacks for the Blance request and the filter request; results arrive as raw strings.
 */
package com.raltelix.xinchen.view;

public interface BlanceView {
    void getBlanceSuccess(String result);

    void getBlanceFailed();

    void getFilterSuccess(String result);

    void getFilterFailed();
}
