// Stand-in for the FlycoDialog library (not served pre-AndroidX): NormalDialog, a title, a message and a row of
// buttons (default "取消", "确定"); button i calls the i-th OnBtnClickL, or closes the dialog when it has none.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {

    public static final int STYLE_ONE = 0;
    public static final int STYLE_TWO = 1;

    /**
     * The title stays fixed at this text in the stub, which has no title(String) setter like the
     * library's NormalDialog.
     */
    private String title = "温馨提示";
    private String content = "";
    private int style = STYLE_ONE;
    private float titleTextSize = 18;
    private int titleTextColor = Color.parseColor("#333333");
    private int contentTextColor = Color.parseColor("#666666");
    private String[] btnTexts = {"取消", "确定"};
    private int[] btnTextColors = {};
    private OnBtnClickL[] listeners = {};

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    /** STYLE_ONE: title on the left; STYLE_TWO: title and message centred. */
    public NormalDialog style(int style) {
        this.style = style;
        return this;
    }

    public NormalDialog titleTextSize(float sp) {
        titleTextSize = sp;
        return this;
    }

    public NormalDialog titleTextColor(int color) {
        titleTextColor = color;
        return this;
    }

    public NormalDialog contentTextColor(int color) {
        contentTextColor = color;
        return this;
    }

    public NormalDialog btnTextColor(int... colors) {
        btnTextColors = colors;
        return this;
    }

    public NormalDialog btnText(String... texts) {
        btnTexts = texts;
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }

    @Override
    public void show() {
        Context c = getContext();
        int pad = dp(16);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);
        int gravity = style == STYLE_TWO ? Gravity.CENTER : Gravity.START;

        TextView titleView = new TextView(c);
        titleView.setText(title);
        titleView.setTextSize(titleTextSize);
        titleView.setTextColor(titleTextColor);
        titleView.setGravity(gravity);
        titleView.setPadding(pad, pad, pad, 0);
        root.addView(titleView);

        TextView contentView = new TextView(c);
        contentView.setText(content);
        contentView.setTextSize(15);
        contentView.setTextColor(contentTextColor);
        contentView.setGravity(gravity);
        contentView.setPadding(pad, pad, pad, pad);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(c);
        for (int i = 0; i < btnTexts.length; i++) {
            final int index = i;
            TextView btn = new TextView(c);
            btn.setText(btnTexts[i]);
            btn.setTextSize(15);
            btn.setGravity(Gravity.CENTER);
            btn.setPadding(0, pad / 2 + pad / 4, 0, pad / 2 + pad / 4);
            btn.setTextColor(i < btnTextColors.length ? btnTextColors[i] : Color.parseColor("#333333"));
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < listeners.length && listeners[index] != null) {
                        listeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            buttons.addView(btn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.show();
        getWindow().setLayout((int) (c.getResources().getDisplayMetrics().widthPixels * 0.8f), android.view.WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private int dp(int v) {
        return (int) (v * getContext().getResources().getDisplayMetrics().density);
    }
}
