/*
 * Fills the pickup store dialog from a ShopAddressBean. Both setData and onCreate end in
 * fillViews, where the stored bean meets the views, so whichever of the two runs last writes the
 * texts.
 */
package com.raltelix.xinchen.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.bean.ShopAddressBean;

/**
 * Pickup store of an order: name, phone, address and opening hours.
 */
public class StoreAddressDialog extends Dialog {
    private Context context;
    /**
     * Last bean given to setData; kept so that onCreate can apply it when it arrives before the
     * views exist.
     */
    private ShopAddressBean address;
    /**
     * Null until onCreate runs; fillViews checks only this view as the sign that the layout is in
     * place.
     */
    TextView store_address_name;
    TextView store_address_tel;
    TextView store_address_address;
    TextView store_address_time;

    public StoreAddressDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * May be called before or after show(); the views are filled once they exist.
     */
    public void setData(ShopAddressBean address) {
        this.address = address;
        fillViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_store_address, null));
        store_address_name = findViewById(R.id.store_address_name);
        store_address_tel = findViewById(R.id.store_address_tel);
        store_address_address = findViewById(R.id.store_address_address);
        store_address_time = findViewById(R.id.store_address_time);
        findViewById(R.id.store_address_close).setOnClickListener(v -> dismiss());
        fillViews();
    }

    private void fillViews() {
        // Returns without change when the layout is not inflated yet, no bean was set, or the bean
        // has no data, leaving any earlier texts as they were.
        if (store_address_name == null || address == null || address.getData() == null) {
            return;
        }
        ShopAddressBean.DataBean bean = address.getData();
        store_address_name.setText(bean.getName());
        store_address_tel.setText("电话：" + bean.getTel());
        store_address_address.setText("地址：" + bean.getAddress());
        // Start and end times are joined by a hyphen, e.g. 09:00 and 21:00 give 营业时间：09:00-21:00.
        store_address_time.setText("营业时间：" + bean.getStart_time() + "-" + bean.getEnd_time());
    }
}
