/*
 * Binds QJ360ADIncomeActivity's five view fields by ID and sends clicks on incentive_video to
 * onViewClicked through a debouncing listener. The incentive_video view is not a field of the
 * activity, so this binding keeps it in order to detach its listener on unbind. unbind nulls the
 * fields and target, so a second call throws.
 */
package com.raltelix.xinchen.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

public class QJ360ADIncomeActivity_ViewBinding implements Unbinder {
    private QJ360ADIncomeActivity target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View incentiveVideoView;

    public QJ360ADIncomeActivity_ViewBinding(QJ360ADIncomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listener below captures it.
     */
    public QJ360ADIncomeActivity_ViewBinding(final QJ360ADIncomeActivity target, View source) {
        this.target = target;

        target.ad_income_titleBar = Utils.findRequiredViewAsType(source, R.id.ad_income_titleBar, "field 'ad_income_titleBar'", EasyTitleBar.class);
        target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
        target.today_watch_num = Utils.findRequiredViewAsType(source, R.id.today_watch_num, "field 'today_watch_num'", TextView.class);
        target.remaining_watch_num = Utils.findRequiredViewAsType(source, R.id.remaining_watch_num, "field 'remaining_watch_num'", TextView.class);
        target.month_watch_num = Utils.findRequiredViewAsType(source, R.id.month_watch_num, "field 'month_watch_num'", TextView.class);
        View view;
        // Throws if incentive_video is missing. The description names the method that depends on
        // it.
        view = Utils.findRequiredView(source, R.id.incentive_video, "method 'onViewClicked'");
        incentiveVideoView = view;
        // ButterKnife's debouncing listener drops repeated clicks that arrive before the first one
        // is handled, so one quick double tap opens the video screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        QJ360ADIncomeActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ad_income_titleBar = null;
        target.mExpressContainer = null;
        target.today_watch_num = null;
        target.remaining_watch_num = null;
        target.month_watch_num = null;

        // Removing the listener ends its reference to target; after this point clicks on the view
        // do nothing.
        incentiveVideoView.setOnClickListener(null);
        incentiveVideoView = null;
    }
}
