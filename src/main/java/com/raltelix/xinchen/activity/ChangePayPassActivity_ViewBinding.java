/*
 * Connects the password screen's views and its done-button click to the activity, and undoes both
 * on unbind. Every lookup fails at once if the id is missing or the view is of another type.
 */
package com.raltelix.xinchen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

public class ChangePayPassActivity_ViewBinding implements Unbinder {
    private ChangePayPassActivity target;

    /**
     * Kept so unbind can still detach the click listener after the activity's field is cleared.
     */
    private View tvDoneView;

    @UiThread
    public ChangePayPassActivity_ViewBinding(ChangePayPassActivity target) {
        // The window's decor view is the search root when none is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePayPassActivity_ViewBinding(final ChangePayPassActivity target, View source) {
        this.target = target;

        target.verify_phone_titleBar = Utils.findRequiredViewAsType(source, R.id.verify_phone_titleBar, "field 'verify_phone_titleBar'", EasyTitleBar.class);
        target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
        target.et_pass_again = Utils.findRequiredViewAsType(source, R.id.et_pass_again, "field 'et_pass_again'", EditText.class);
        View view;
        // The view is looked up once and serves both as the tv_done field and as the click source.
        view = Utils.findRequiredView(source, R.id.tv_done, "field 'tv_done' and method 'OnClick'");
        target.tv_done = Utils.castView(view, R.id.tv_done, "field 'tv_done'", TextView.class);
        tvDoneView = view;
        // Debouncing filters out rapid repeat taps before they reach the activity's OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePayPassActivity target = this.target;
        // A second unbind throws rather than clearing a released activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.verify_phone_titleBar = null;
        target.et_pass = null;
        target.et_pass_again = null;
        target.tv_done = null;

        // Detaching the listener stops the anonymous handler from keeping a reference to the
        // activity after unbind.
        tvDoneView.setOnClickListener(null);
        tvDoneView = null;
    }
}
