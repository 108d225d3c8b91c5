/*
 * Butter Knife binding for HelpFeedbackActivity. The constructors look up the title bar, the
 * feedback text input, the commit text view and the number text view by id and assign them
 * straight into the activity's fields, and unbind sets them back to null. The one-argument
 * constructor searches the activity window's decor view. No click listeners are attached here, so
 * unbind only has to clear field references.
 */
package com.raltelix.xinchen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

public class HelpFeedbackActivity_ViewBinding implements Unbinder {
    private HelpFeedbackActivity target;

    @UiThread
    public HelpFeedbackActivity_ViewBinding(HelpFeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpFeedbackActivity_ViewBinding(HelpFeedbackActivity target, View source) {
        this.target = target;

        target.help_feedback_titleBar = Utils.findRequiredViewAsType(source, R.id.help_feedback_titleBar, "field 'help_feedback_titleBar'", EasyTitleBar.class);
        target.commit_feedback = Utils.findRequiredViewAsType(source, R.id.commit_feedback, "field 'commit_feedback'", TextView.class);
        target.help_feedback_content = Utils.findRequiredViewAsType(source, R.id.help_feedback_content, "field 'help_feedback_content'", EditText.class);
        target.help_feedback_number = Utils.findRequiredViewAsType(source, R.id.help_feedback_number, "field 'help_feedback_number'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpFeedbackActivity target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.help_feedback_titleBar = null;
        target.commit_feedback = null;
        target.help_feedback_content = null;
        target.help_feedback_number = null;
    }
}
