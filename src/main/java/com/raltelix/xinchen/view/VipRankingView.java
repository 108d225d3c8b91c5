/*
 * Callbacks for the VIP ranking request: raw result string on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface VipRankingView {
    void getVipRankingSuccess(String result);

    void getVipRankingFailed();
}
