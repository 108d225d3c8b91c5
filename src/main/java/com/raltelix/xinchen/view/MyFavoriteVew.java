/*
 * Callbacks for loading my favorites and cancelling a favorite, each with a success and a failure
 * method.
 */
package com.raltelix.xinchen.view;

public interface MyFavoriteVew {
    void cancelFavoriteSuccess(String result);

    void cancelFavoriteFailed();


    void getMyFavoriteSuccess(String result);

    void getMyFavoriteFailed();

}
