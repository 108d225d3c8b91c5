/*
 * Fills the seven bound view fields of MutualTransactionActivity from its layout and nulls them
 * again on unbind. It sets no listeners, because the activity attaches its own in setListener.
 * Each lookup throws if its id is missing or the view has another type, so the layout must contain
 * all seven views.
 */
package com.raltelix.xinchen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

public class MutualTransactionActivity_ViewBinding implements Unbinder {
    private MutualTransactionActivity target;

    public MutualTransactionActivity_ViewBinding(MutualTransactionActivity target) {
        // The decor view is the search root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public MutualTransactionActivity_ViewBinding(MutualTransactionActivity target, View source) {
        this.target = target;

        // The quoted description appears only in the exception raised when this view is missing or
        // has the wrong type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
        target.tv_blance = Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'tv_blance'", TextView.class);
        target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
        target.et_recive = Utils.findRequiredViewAsType(source, R.id.et_recive, "field 'et_recive'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nulling target before clearing the fields makes a second unbind throw rather than
        // repeat.
        MutualTransactionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tv_blance = null;
        target.et_money = null;
        target.et_recive = null;
        target.et_phone = null;
        target.tv_all = null;
        target.tv_sure = null;
    }
}
