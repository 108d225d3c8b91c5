/*
 * Callbacks for loading commodity detail, taste, favorite and adding to the shopping car; each
 * success carries the raw result string.
 */
package com.raltelix.xinchen.view;

public interface CommodityDetailView {
    void getCommodityDetailSuccess(String result);
    void getCommodityDetailFailed();
    void tasteSuccess(String result);
    void tasteFailed();
    void favoriteSuccess(String result);
    void favoriteFailed();
    void addShoppingCarSuccess(String result);
    void addShoppingCarFailed();
}
