/*
 * Binds CommonQuestionActivity's title bar and text view from its layout and clears both fields in
 * unbind. Neither view gets a listener here, so unbind has only fields to clear.
 */
package com.raltelix.xinchen.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

public class CommonQuestionActivity_ViewBinding implements Unbinder {
    private CommonQuestionActivity target;

    public CommonQuestionActivity_ViewBinding(CommonQuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Both lookups throw IllegalStateException if the id is missing or the view has another type.
     */
    public CommonQuestionActivity_ViewBinding(CommonQuestionActivity target, View source) {
        this.target = target;

        target.common_question_titleBar = Utils.findRequiredViewAsType(source, R.id.common_question_titleBar, "field 'common_question_titleBar'", EasyTitleBar.class);
        target.common_question = Utils.findRequiredViewAsType(source, R.id.common_question, "field 'common_question'", TextView.class);
    }

    @Override
    public void unbind() {
        CommonQuestionActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.common_question_titleBar = null;
        target.common_question = null;
    }
}
