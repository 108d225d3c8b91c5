/*
 * Callback that passes the chosen store's data entry to its listener.
 */
package com.raltelix.xinchen.inter;

import com.raltelix.xinchen.bean.ShopListBean;

/**
 * 选择门店回调
 */
public interface OnShopClickListener {
    void onShopClick(ShopListBean.DataBean shop);
}
