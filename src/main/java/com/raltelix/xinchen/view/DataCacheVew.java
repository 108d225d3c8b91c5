/*
 * Callbacks for the Wi-Fi play update request: raw result on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface DataCacheVew {
    void updateWifiPlaySuccess(String result);

    void updateWifiPlayFailed();
}
