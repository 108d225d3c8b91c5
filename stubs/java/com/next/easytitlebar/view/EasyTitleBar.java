// Stand-in for the EasyTitleBar library (not served pre-AndroidX): back arrow on the left, centred title
// (from app:Easy_title or setTitle), views added on the right (or declared inside it in XML).
package com.next.easytitlebar.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltelix.xinchen.R;

public class EasyTitleBar extends RelativeLayout {

    private final LinearLayout leftLayout;
    private final LinearLayout rightLayout;
    private final TextView titleView;

    public EasyTitleBar(Context context) {
        this(context, null);
    }

    public EasyTitleBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        leftLayout = new LinearLayout(context);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftLayout.setPadding(pad, 0, pad, 0);
        TextView back = new TextView(context);
        back.setText("‹");
        back.setTextSize(30);
        back.setTextColor(Color.parseColor("#333333"));
        leftLayout.addView(back);
        // 默认: 返回键关闭当前页面; 页面可用 getLeftLayout().setOnClickListener 覆盖
        leftLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(leftLayout, lp);

        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setSingleLine(true);
        lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(titleView, lp);

        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(rightLayout, lp);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EasyTitleBar);
            titleView.setText(a.getString(R.styleable.EasyTitleBar_Easy_title));
            a.recycle();
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public View getLeftLayout() {
        return leftLayout;
    }

    public void addRightView(View view) {
        rightLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (view instanceof TextView) {
            ((TextView) view).setGravity(Gravity.CENTER_VERTICAL);
        }
    }

    /** Views declared inside the bar in XML become its right views, in order. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        while (getChildCount() > 3) {
            View v = getChildAt(3);
            removeViewAt(3);
            addRightView(v);
        }
    }

    /** The index-th right view (declared in XML or given to addRightView). */
    public View getRightLayout(int index) {
        return rightLayout.getChildAt(index);
    }
}
