/*
 * Connects AddAddressActivity's views and clicks to its layout. The constructor looks up six
 * fields by id and casts each to its declared type. It then finds the save button, the address
 * chooser and the default-address row, and gives each a debouncing click listener that forwards to
 * target.onViewClicked. unbind reverses this once, nulling the activity's fields and detaching the
 * three listeners.
 */
package com.raltelix.xinchen.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
     * is caught.
     */
    private AddAddressActivity target;

    /**
     * Kept only so unbind can remove the listener set on this view; the same holds for the two
     * fields below.
     */
    private View view2131231488;
    private View view2131230889;
    private View view2131231521;

    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the quoted field if the id is
        // missing or the view has another type, so a layout change breaks binding at once instead
        // of leaving a null field.
        target.add_address_titleBar = Utils.findRequiredViewAsType(source, R.id.add_address_titleBar, "field 'add_address_titleBar'", EasyTitleBar.class);
        target.address_input_name = Utils.findRequiredViewAsType(source, R.id.address_input_name, "field 'address_input_name'", EditText.class);
        target.address_input_phone = Utils.findRequiredViewAsType(source, R.id.address_input_phone, "field 'address_input_phone'", EditText.class);
        target.input_detailed_address = Utils.findRequiredViewAsType(source, R.id.input_detailed_address, "field 'input_detailed_address'", EditText.class);
        target.choose_address_text = Utils.findRequiredViewAsType(source, R.id.choose_address_text, "field 'choose_address_text'", TextView.class);
        target.set_default = Utils.findRequiredViewAsType(source, R.id.set_default, "field 'set_default'", CheckBox.class);
        // save_address is both a field and a click target, so the raw view is found first, then
        // cast for the field and also kept for its listener.
        view = Utils.findRequiredView(source, R.id.save_address, "field 'save_address' and method 'onViewClicked'");
        target.save_address = Utils.castView(view, R.id.save_address, "field 'save_address'", TextView.class);
        view2131231488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_address, "method 'onViewClicked'");
        view2131230889 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_default_layout, "method 'onViewClicked'");
        view2131231521 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that a second call fails the null check above.
        this.target = null;

        target.add_address_titleBar = null;
        target.address_input_name = null;
        target.address_input_phone = null;
        target.input_detailed_address = null;
        target.choose_address_text = null;
        target.set_default = null;
        target.save_address = null;

        view2131231488.setOnClickListener(null);
        view2131231488 = null;
        view2131230889.setOnClickListener(null);
        view2131230889 = null;
        view2131231521.setOnClickListener(null);
        view2131231521 = null;
    }
}
