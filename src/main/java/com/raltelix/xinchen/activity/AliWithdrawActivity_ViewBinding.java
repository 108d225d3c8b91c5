/*
 * Binds AliWithdrawActivity's title bar and two text fields by id and routes debounced clicks on
 * the confirm button to onViewClicked. unbind clears those fields and the listener, and it throws
 * if called a second time.
 */
package com.raltelix.xinchen.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

public class AliWithdrawActivity_ViewBinding implements Unbinder {
    private AliWithdrawActivity target;

    private View view2131230863;

    public AliWithdrawActivity_ViewBinding(AliWithdrawActivity target) {
        // The decor view is the lookup root, so this must run after the activity's content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public AliWithdrawActivity_ViewBinding(final AliWithdrawActivity target, View source) {
        this.target = target;

        View view;
        target.card_withdraw_titleBar = Utils.findRequiredViewAsType(source, R.id.card_withdraw_titleBar, "field 'card_withdraw_titleBar'", EasyTitleBar.class);
        target.card_bank = Utils.findRequiredViewAsType(source, R.id.card_bank, "field 'card_bank'", EditText.class);
        target.card_child_bank = Utils.findRequiredViewAsType(source, R.id.card_child_bank, "field 'card_child_bank'", EditText.class);
        // findRequiredView fails with the quoted description if the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.card_comfire, "method 'onViewClicked'");
        view2131230863 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AliWithdrawActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind hit the check above; dropping the listener
        // releases the anonymous class that holds the activity.
        this.target = null;

        target.card_withdraw_titleBar = null;
        target.card_bank = null;
        target.card_child_bank = null;

        view2131230863.setOnClickListener(null);
        view2131230863 = null;
    }
}
