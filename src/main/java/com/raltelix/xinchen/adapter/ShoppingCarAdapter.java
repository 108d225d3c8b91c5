package com.raltelix.xinchen.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.bean.ShoppingCarBean;
import com.raltelix.xinchen.presenter.ShoppingCarPresenter;
import com.raltelix.xinchen.util.ImageLoader;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;

import java.util.ArrayList;

/**
 * Cart rows: check mark, photo, title, specification, price and a -/+ quantity. The check mark
 * reports the row to the listener, which toggles the selection and recomputes the totals. -/+ ask
 * the presenter to change the quantity on the server; the screen updates the row on success.
 * Rows whose status is not 1 are no longer on sale: marked 已失效 and, outside edit mode, neither
 * selectable nor changeable.
 */
public class ShoppingCarAdapter extends BaseQuickAdapter<ShoppingCarBean.DataBean, BaseViewHolder> {
    private ShoppingCarSelectListener listener;
    private ShoppingCarPresenter presenter;
    private boolean isEdit = false;

    public ShoppingCarAdapter(ShoppingCarSelectListener listener, ShoppingCarPresenter presenter) {
        super(R.layout.item_shopping_car, new ArrayList<>());
        this.listener = listener;
        this.presenter = presenter;
    }

    /**
     * In edit mode (deleting) every row can be selected.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShoppingCarBean.DataBean item) {
        final boolean valid = item.getStatus() == 1;
        ImageLoader.defaultWith(mContext, item.getPhoto(), helper.getView(R.id.shopping_car_img));
        helper.setText(R.id.shopping_car_title, item.getTitle());
        helper.setText(R.id.shopping_car_shuxing, item.getShuxing());
        helper.setText(R.id.shopping_car_price, "¥" + item.getPrice());
        helper.setText(R.id.shopping_car_num, "" + item.getNum());
        helper.setGone(R.id.shopping_car_invalid, !valid);
        helper.setImageResource(R.id.shopping_car_select, item.isSelect()
                ? R.mipmap.shoppingcart_button_select : R.mipmap.shoppingcart_button_default);

        helper.getView(R.id.shopping_car_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!valid && !isEdit) {
                    ToastUtils.showToast("该商品已失效");
                    return;
                }
                listener.ShoppingCarSelect(getData().indexOf(item));
            }
        });
        helper.getView(R.id.shopping_car_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (valid) {
                    presenter.shoppingCarAdd(mContext, SharedPreferencesManager.getToken(), "" + item.getCartid(), getData().indexOf(item));
                }
            }
        });
        helper.getView(R.id.shopping_car_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity stays at least 1; removing a row is done in edit mode.
                if (valid && item.getNum() > 1) {
                    presenter.shoppingCarReduce(mContext, SharedPreferencesManager.getToken(), "" + item.getCartid(), getData().indexOf(item));
                }
            }
        });
    }

    public interface ShoppingCarSelectListener {
        void ShoppingCarSelect(int position);
    }
}
