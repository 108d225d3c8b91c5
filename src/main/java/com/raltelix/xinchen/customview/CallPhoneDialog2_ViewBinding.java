/*
 * Binder that ButterKnife.bind(this) in CallPhoneDialog2 uses. It finds the three @BindView ids in
 * the dialog's window decor view and assigns each to the matching field, and a lookup fails if the
 * view is missing or of another type. unbind clears those fields and may run only once.
 */
package com.raltelix.xinchen.customview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltelix.xinchen.R;

public class CallPhoneDialog2_ViewBinding implements Unbinder {
    private CallPhoneDialog2 target;

    public CallPhoneDialog2_ViewBinding(CallPhoneDialog2 target) {
        // With no source view given, the dialog's decor view is searched, so the content view must
        // already be set, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public CallPhoneDialog2_ViewBinding(CallPhoneDialog2 target, View source) {
        this.target = target;

        target.call_phone_comfire = Utils.findRequiredViewAsType(source, R.id.call_phone_comfire, "field 'call_phone_comfire'", TextView.class);
        target.call_phone_cancle = Utils.findRequiredViewAsType(source, R.id.call_phone_cancle, "field 'call_phone_cancle'", TextView.class);
        target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        CallPhoneDialog2 target = this.target;
        // A second unbind throws, because the first one drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.call_phone_comfire = null;
        target.call_phone_cancle = null;
        target.phone_tv = null;
    }
}
