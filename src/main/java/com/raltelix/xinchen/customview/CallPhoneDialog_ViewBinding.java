/*
 * Binder that ButterKnife.bind(this) in CallPhoneDialog uses. It finds the confirm, cancel and
 * phone views in the dialog's window decor view and stores them in the dialog's fields, and a
 * lookup fails if a view is missing or of another type. unbind nulls those fields and may run only
 * once.
 */
package com.raltelix.xinchen.customview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltelix.xinchen.R;

public class CallPhoneDialog_ViewBinding implements Unbinder {
    private CallPhoneDialog target;

    public CallPhoneDialog_ViewBinding(CallPhoneDialog target) {
        // Searching the decor view requires the content view to be set first, which
        // CallPhoneDialog.onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public CallPhoneDialog_ViewBinding(CallPhoneDialog target, View source) {
        this.target = target;

        target.call_phone_comfire = Utils.findRequiredViewAsType(source, R.id.call_phone_comfire, "field 'call_phone_comfire'", TextView.class);
        target.call_phone_cancle = Utils.findRequiredViewAsType(source, R.id.call_phone_cancle, "field 'call_phone_cancle'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    }

    @Override
    public void unbind() {
        CallPhoneDialog target = this.target;
        // The target reference is dropped on the first unbind, so a second call throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.call_phone_comfire = null;
        target.call_phone_cancle = null;
        target.phone = null;
    }
}
