/*
 * Callbacks for the coupon list request: raw result string on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface MineCouponVew {
    void getCouponListSuccess(String result);

    void getCouponListFailed();
}
