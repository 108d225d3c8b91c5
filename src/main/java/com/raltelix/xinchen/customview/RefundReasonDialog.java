/*
 * Shows a bottom-anchored, full-width sheet with three fixed refund reasons and a close icon.
 * onCreate inflates the layout, looks up each reason row and its icon, and routes every row and
 * the close icon to onClick. Tapping a row marks that row's icon as selected and clears the other
 * two. It then passes that row's reason string to the OnSelectReason callback and dismisses the
 * dialog. Only the constructor that takes an OnSelectReason stores a callback.
 */
package com.raltelix.xinchen.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltelix.xinchen.R;

public class RefundReasonDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * There is one selection icon per reason row, plus the close icon, and all of them stay null
     * until onCreate runs.
     */
    ImageView goods_quality_icon,goods_desc_icon,no_goods_icon,refund_reason_close;
    DialogInterface.OnKeyListener listener;
    LinearLayout goods_quality,goods_desc,no_goods;
    OnSelectReason selectReason;
    /**
     * The callback stored here receives the reason text when a reason row is tapped.
     */
    public RefundReasonDialog(Context context, OnSelectReason selectReason) {
        super(context);
        this.context = context;
        this.selectReason=selectReason;
    }

    public RefundReasonDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_refund_reason, null);
        setContentView(view);

        goods_quality=view. findViewById(R.id.goods_quality);
        goods_desc=view. findViewById(R.id.goods_desc);
        no_goods=view. findViewById(R.id.no_goods);
        goods_quality_icon=view. findViewById(R.id.goods_quality_icon);
        goods_desc_icon=view. findViewById(R.id.goods_desc_icon);
        no_goods_icon=view. findViewById(R.id.no_goods_icon);
        refund_reason_close=view.findViewById(R.id.refund_reason_close);

        Window window = getWindow();// 得到对话框的窗口．
        window.setGravity(Gravity.BOTTOM);// 设置显示的位置
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Bottom gravity combined with the full display width makes the sheet span the screen from
        // edge to edge along the bottom.
        p.width = d.getWidth();    //宽度设置为屏幕
        window.setWindowAnimations(R.style.mystyle);
        // The changed width only takes effect once the attributes are written back to the window.
        getWindow().setAttributes(p);

        refund_reason_close.setOnClickListener(this);
        goods_quality.setOnClickListener(this);
        goods_desc.setOnClickListener(this);
        no_goods.setOnClickListener(this);
    }

    /**
     * The callback receives the fixed Chinese reason string that belongs to the tapped row.
     */
    public interface OnSelectReason{
        void selectReason(String reason);
    }

    @Override
    public void onClick(View v) {
        // Only the close icon and the three reason rows are handled, and any other view id falls
        // through without effect.
        switch (v.getId()){
            case R.id.refund_reason_close:
                dismiss();
                break;
            case R.id.goods_quality:
                // Each reason branch resets all three icons so that exactly one shows the selected
                // image, and this state persists if the same instance is shown again.
                goods_quality_icon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.mipmap.shoppingcart_button_select));
                goods_desc_icon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.mipmap.shoppingcart_button_default));
                no_goods_icon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.mipmap.shoppingcart_button_default));
                // This branch passes the product-quality reason to the caller and then closes the
                // dialog.
                selectReason.selectReason("商品质量问题");
                dismiss();
                break;
            case R.id.goods_desc:
                goods_quality_icon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.mipmap.shoppingcart_button_default));
                goods_desc_icon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.mipmap.shoppingcart_button_select));
                no_goods_icon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.mipmap.shoppingcart_button_default));
                // This branch passes the reason that the item does not match its description.
                selectReason.selectReason("实物与描述不符");
                dismiss();
                break;
            case R.id.no_goods:
                goods_quality_icon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.mipmap.shoppingcart_button_default));
                goods_desc_icon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.mipmap.shoppingcart_button_default));
                no_goods_icon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.mipmap.shoppingcart_button_select));
                // This branch passes the out-of-stock, wrong-item or missing-item reason.
                selectReason.selectReason("商品无货/错发/漏发");
                dismiss();
                break;
        }
    }
}
