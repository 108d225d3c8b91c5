/*
 * Loads a product's detail and sends the product actions (add to cart, favorite, taste lookup) to
 * the server, reporting each outcome to a CommodityDetailView. Each method builds its call from
 * CommonAclient.getApiService(context, false) and wraps it in a SubscriberCallBack<String> created
 * with true. The callback forwards the raw response string on success, or calls a no-argument
 * failure method on error. Requests are independent and keep no shared state here.
 */
package com.raltelix.xinchen.presenter;

import android.content.Context;

import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.base.SubscriberCallBack;
import com.raltelix.xinchen.view.CommodityDetailView;

public class CommodityDetailPresenter extends BasePresenter<CommodityDetailView> {
    public CommodityDetailPresenter(CommodityDetailView view) {
        super(view);
    }

    /**
     * Requests the detail for goodDetailId in the given areaCode. The response goes unparsed to
     * getCommodityDetailSuccess.
     */
    public void getCommodityDetail(final Context context, String goodDetailId, String areaCode) {
        addSubscription(CommonAclient.getApiService(context, false).getCommodityDetail(goodDetailId, areaCode), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getCommodityDetailSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getCommodityDetailFailed();
            }
        });
    }

    /**
     * Forwards all seven cart values, including the token, by position. Swapping two String
     * arguments still compiles, so order must match the service signature.
     */
    public void addShoppingCar(final Context context, String goodId, String sellerId,
                               String sellerInfoId, String userId, String stockNum, String tastes,
                               String token) {
        addSubscription(CommonAclient.getApiService(context, false).addShoppingCar(goodId, sellerId, sellerInfoId, userId, stockNum, tastes, token), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.addShoppingCarSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.addShoppingCarFailed();
            }
        });
    }

    /**
     * Favorites the item with the given id using the caller's token, reporting through
     * favoriteSuccess or favoriteFailed.
     */
    public void commodityFavorite(final Context context, String id, String token) {
        addSubscription(CommonAclient.getApiService(context, false).commodityFavorite(id, token), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.favoriteSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.favoriteFailed();
            }
        });
    }

    /**
     * Fetches the taste options for an item id. The result goes to tasteSuccess, whose string can
     * feed the tastes argument of addShoppingCar.
     */
    public void getTaste(final Context context, String id) {
        addSubscription(CommonAclient.getApiService(context, false).getTaste(id), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.tasteSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.tasteFailed();
            }
        });
    }
}
