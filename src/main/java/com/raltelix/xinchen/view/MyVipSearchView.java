/*
 * Callbacks for the my VIP search request and the VIP user detail request, each with success and
 * failure.
 */
package com.raltelix.xinchen.view;

public interface MyVipSearchView {
    void myVipSearchSuccess(String result);

    void myVipSearchFailed();

    void getMyVipUserDetailSuccess(String result);

    void getMyVipUserDetailFailed();

}
