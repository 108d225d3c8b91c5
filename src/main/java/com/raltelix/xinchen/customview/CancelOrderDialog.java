/*
 * Confirmation dialog for cancelling an order. Confirm passes the order id set through setOrderId
 * to the listener and closes the dialog; cancel only closes it. The id is read at click time, so
 * setOrderId may be called after construction or between shows.
 */
package com.raltelix.xinchen.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltelix.xinchen.R;

public class CancelOrderDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.cancel_order_comfire)
    TextView cancel_order_comfire;
    @BindView(R.id.cancel_order_cancle)
    TextView cancel_order_cancle;

    private Context context;
    /**
     * Null until setOrderId is called, and passed to the listener unchanged.
     */
    String orderId;
    ComfireCancelOrderListener listener;

    public CancelOrderDialog(Context context, ComfireCancelOrderListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    public CancelOrderDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_cancel_order, null));
        ButterKnife.bind(this);
        init();
        cancel_order_comfire.setOnClickListener(this);
        cancel_order_cancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_order_comfire:
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                listener.comfireCancelOrder(orderId);
                dismiss();
                break;
            case R.id.cancel_order_cancle:
                dismiss();
                break;
        }
    }

    private void init() {

    }

    /**
     * The caller implements this to carry out the cancellation; the dialog itself only passes on
     * the id.
     */
    public interface ComfireCancelOrderListener {
        void comfireCancelOrder(String orderId);
    }

}
