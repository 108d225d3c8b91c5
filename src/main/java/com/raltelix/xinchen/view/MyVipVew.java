/*
 * Callbacks for loading my VIP list and one VIP user's detail, each with success and failure.
 */
package com.raltelix.xinchen.view;

public interface MyVipVew {
    void getMyVipSuccess(String result);

    void getMyVipFailed();


    void getMyVipUserDetailSuccess(String result);

    void getMyVipUserDetailFailed();

}
