/*
 * Callbacks for the prize pool request: raw result string on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface PrizePoolView {
    void getPrizePoolSuccess(String result);

    void getPrizePoolFailed();


}
