/*
 * Connects AddressManageActivity to its layout: it fills the title bar and list fields by id and
 * sends debounced clicks on the add button to onViewClicked. unbind nulls both fields and detaches
 * the listener, and it may be called only once.
 */
package com.raltelix.xinchen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

public class AddressManageActivity_ViewBinding implements Unbinder {
    private AddressManageActivity target;

    private View view2131230779;

    public AddressManageActivity_ViewBinding(AddressManageActivity target) {
        // Uses the decor view as the lookup root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public AddressManageActivity_ViewBinding(final AddressManageActivity target, View source) {
        this.target = target;

        View view;
        target.address_manange_titleBar = Utils.findRequiredViewAsType(source, R.id.address_manange_titleBar, "field 'address_manange_titleBar'", EasyTitleBar.class);
        target.address_manange_list = Utils.findRequiredViewAsType(source, R.id.address_manange_list, "field 'address_manange_list'", RecyclerView.class);
        // The add button is only a click source, so it is kept in a field for unbind rather than
        // assigned to the activity.
        view = Utils.findRequiredView(source, R.id.add_address, "method 'onViewClicked'");
        view2131230779 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddressManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields lets the views be released even if this binding
        // object is still held.
        target.address_manange_titleBar = null;
        target.address_manange_list = null;

        view2131230779.setOnClickListener(null);
        view2131230779 = null;
    }
}
