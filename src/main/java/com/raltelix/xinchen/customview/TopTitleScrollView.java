package com.raltelix.xinchen.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView of the product detail page; reports its vertical scroll position so the top title bar
 * can fade in.
 */
public class TopTitleScrollView extends ScrollView {
    private OnScrollListener scrolListener;

    public TopTitleScrollView(Context context) {
        super(context);
    }

    public TopTitleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrolListener(OnScrollListener scrolListener) {
        this.scrolListener = scrolListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrolListener != null) {
            scrolListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
