/*
 * Binds CommonModifyActivity's four views from its layout and wires the clear button to the
 * activity's onViewClicked. The constructor fills the fields and keeps the clear button so unbind
 * can remove its listener; unbind clears all of it once and throws if it is called again.
 */
package com.raltelix.xinchen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

public class CommonModifyActivity_ViewBinding implements Unbinder {
    private CommonModifyActivity target;

    /**
     * Kept only so unbind can detach the clear button's listener.
     */
    private View view2131230953;

    public CommonModifyActivity_ViewBinding(CommonModifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looking views up in the decor view means the content view must already be set; a missing id
     * or a view of the wrong type throws IllegalStateException.
     */
    public CommonModifyActivity_ViewBinding(final CommonModifyActivity target, View source) {
        this.target = target;

        View view;
        target.common_single_modity = Utils.findRequiredViewAsType(source, R.id.common_single_modity, "field 'common_single_modity'", EasyTitleBar.class);
        target.common_single_text = Utils.findRequiredViewAsType(source, R.id.common_single_text, "field 'common_single_text'", EditText.class);
        // The clear button is found once as a View, stored on the activity as a LinearLayout and
        // also given the debounced click listener.
        view = Utils.findRequiredView(source, R.id.common_single_clear, "field 'common_single_clear' and method 'onViewClicked'");
        target.common_single_clear = Utils.castView(view, R.id.common_single_clear, "field 'common_single_clear'", LinearLayout.class);
        view2131230953 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.common_single_number = Utils.findRequiredViewAsType(source, R.id.common_single_number, "field 'common_single_number'", TextView.class);
    }

    @Override
    public void unbind() {
        CommonModifyActivity target = this.target;
        // A null target means unbind already ran, so a repeat call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.common_single_modity = null;
        target.common_single_text = null;
        target.common_single_clear = null;
        target.common_single_number = null;

        // Removing the listener drops the inner class that holds the final target reference.
        view2131230953.setOnClickListener(null);
        view2131230953 = null;
    }
}
