package com.raltelix.xinchen.customview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.raltelix.xinchen.activity.AboutUsActivity;

/**
 * Link in an agreement text: opens AboutUsActivity with the article "type" and "title" extras
 * (e.g. "2" 用户协议, "3" 隐私政策). Drawn red without underline; TextMovementMethod marks it pressed
 * while touched, which gives it a light background.
 */
public class TextClickSpan extends ClickableSpan {
    private Context context;
    private String type;
    private String title;
    private boolean pressed;

    public TextClickSpan(Context context, String type, String title) {
        this.context = context;
        this.type = type;
        this.title = title;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#FD4848"));
        ds.bgColor = pressed ? Color.parseColor("#DDDDDD") : Color.TRANSPARENT;
        ds.setUnderlineText(false);
    }
}
