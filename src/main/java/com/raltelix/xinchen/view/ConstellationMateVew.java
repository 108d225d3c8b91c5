/*
 * Callbacks for the constellation mate request, with success carrying the raw result string.
 */
package com.raltelix.xinchen.view;

public interface ConstellationMateVew {
    void getConstellatioMateSuccess(String result);

    void getConstellatioMateFailed();
}
