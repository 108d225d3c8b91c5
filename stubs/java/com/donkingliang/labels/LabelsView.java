// Stand-in for the donkingliang LabelsView library (not served pre-AndroidX): labels as TextViews wrapped into lines.
// A tap goes to the OnLabelClickListener; with an OnLabelSelectChangeListener set, a tap also selects the label
// (one at a time; tapping the selected one deselects it).
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup {

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private static final int NORMAL = Color.parseColor("#333333");
    private static final int SELECTED = Color.parseColor("#d53625");

    private final List<Object> labels = new ArrayList<>();
    private int selected = -1;
    private OnLabelClickListener clickListener;
    private OnLabelSelectChangeListener selectListener;
    private final int space;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = dp(10);
    }

    public void setLabels(List<String> data) {
        removeAllViews();
        labels.clear();
        selected = -1;
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            labels.add(data.get(i));
            final TextView tv = new TextView(getContext());
            tv.setText(data.get(i));
            tv.setTextSize(13);
            tv.setPadding(dp(12), dp(5), dp(12), dp(5));
            style(tv, false);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping selects a label only while a select-change listener is set; in the
                    // library, selection depends on setSelectType, which is off by default.
                    if (selectListener != null) {
                        select(position);
                    }
                    if (clickListener != null) {
                        clickListener.onLabelClick(tv, labels.get(position), position);
                    }
                }
            });
            addView(tv);
        }
    }

    private void select(int position) {
        int old = selected;
        selected = old == position ? -1 : position;
        if (old >= 0) {
            style((TextView) getChildAt(old), false);
            selectListener.onLabelSelectChange((TextView) getChildAt(old), labels.get(old), false, old);
        }
        if (selected >= 0) {
            style((TextView) getChildAt(selected), true);
            selectListener.onLabelSelectChange((TextView) getChildAt(selected), labels.get(selected), true, selected);
        }
    }

    /**
     * Colours, border, corner radius and padding are fixed here; the library takes them from its
     * XML attributes and setters.
     */
    private void style(TextView tv, boolean isSelect) {
        tv.setSelected(isSelect);
        tv.setTextColor(isSelect ? SELECTED : NORMAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(4));
        bg.setColor(isSelect ? Color.WHITE : Color.parseColor("#f5f5f5"));
        bg.setStroke(1, isSelect ? SELECTED : Color.parseColor("#f5f5f5"));
        tv.setBackground(bg);
    }

    public List<Object> getSelectLabelDatas() {
        List<Object> result = new ArrayList<>();
        if (selected >= 0) {
            result.add(labels.get(selected));
        }
        return result;
    }

    public void setOnLabelClickListener(OnLabelClickListener l) {
        clickListener = l;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener l) {
        selectListener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + space;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth();
            usedWidth = Math.max(usedWidth, x);
            x += space;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + space;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + space;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }
}
