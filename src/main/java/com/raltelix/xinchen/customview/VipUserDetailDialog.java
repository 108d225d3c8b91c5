/*
 * Shows a user's avatar, nickname, phone, ID and a membership badge in a dialog. onCreate inflates
 * the layout, binds the annotated fields through ButterKnife and wires the close icon to dismiss.
 * setData writes into those bound fields, so it only works after onCreate has run, for example
 * after show().
 */
package com.raltelix.xinchen.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.util.ImageLoader;

public class VipUserDetailDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.vip_user_detail_close)
    ImageView vip_user_detail_close;
    @BindView(R.id.vip_user_head)
    RoundedImageView vip_user_head;
    @BindView(R.id.vip_user_nick)
    TextView vip_user_nick;
    @BindView(R.id.vip_user_level)
    ImageView vip_user_level;
    @BindView(R.id.vip_user_id)
    TextView vip_user_id;
    @BindView(R.id.vip_user_phone)
    TextView vip_user_phone;
    @BindView(R.id.mine_vip_view)
    LinearLayout mine_vip_view;
    @BindView(R.id.mine_vip_iv)
    ImageView mine_vip_iv;
    @BindView(R.id.mine_vip_tv)
    TextView mine_vip_tv;

    /**
     * Kept for inflating the layout, loading the avatar and reading colors and drawables.
     */
    private Context context;

    public VipUserDetailDialog(Context context) {
        super(context);
        this.context = context;
    }

    public VipUserDetailDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * vip_level 1 picks the plain icon, background and text color. Any other value, including 0,
     * picks the VIP set. In both cases vip_text is shown and the badge container is made visible.
     */
    public void setData(String nick,String headUrl,String phone, String userNo,int vip_level,String vip_text) {
        ImageLoader.defaultWith(context,headUrl,vip_user_head);
        vip_user_nick.setText(nick);
        // The labels are joined by string concatenation, so a null phone or userNo shows as the
        // text "null".
        vip_user_phone.setText("电话："+phone);
        vip_user_id.setText("ID："+userNo);
        if (vip_level == 1) {
            mine_vip_iv.setImageResource(R.mipmap.putong);
            mine_vip_tv.setText(vip_text);
            mine_vip_view.setBackground(context.getResources().getDrawable(R.drawable.white_5_515151_line_conner));
            mine_vip_tv.setTextColor(context.getResources().getColor(R.color.color_515151));
        } else {
            mine_vip_iv.setImageResource(R.mipmap.vip_icon);
            mine_vip_tv.setText(vip_text);
            mine_vip_view.setBackground(context.getResources().getDrawable(R.drawable.white_5_fd6630_line_conner));
            mine_vip_tv.setTextColor(context.getResources().getColor(R.color.color_fd6630));
        }
        mine_vip_view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and set as the whole content view.
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_vip_user_detail, null));
        // Binding has to follow setContentView, because the views are looked up in the content
        // just set. It also has to come before the listener call below, which needs the bound
        // close icon.
        ButterKnife.bind(this);
        init();
        vip_user_detail_close.setOnClickListener(this);
    }

    private void init() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the close icon is registered with this listener, so this is the only case
            // handled.
            case R.id.vip_user_detail_close:
                dismiss();
                break;
        }
    }
}
