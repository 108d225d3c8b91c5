/*
 * Callbacks for the VIP user detail request: raw result string on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface VipUserDetailView {

    void getVipUserDetailSuccess(String result);

    void getVipUserDetailFailed();
}
