/*
 * Butter Knife binding for HomepageSearchActivity. It assigns the title frame, history labels
 * view, delete-history row and search input into the activity's fields, and routes clicks on the
 * delete row, back button and search button to the activity's onViewClicked, which switches on the
 * view id. The three clickable views are kept in fields so unbind can detach their listeners.
 * unbind also nulls the activity's fields and may run only once.
 */
package com.raltelix.xinchen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.raltelix.xinchen.R;

public class HomepageSearchActivity_ViewBinding implements Unbinder {
    private HomepageSearchActivity target;

    private View view2131230986;
    private View view2131231104;
    private View view2131231103;

    @UiThread
    public HomepageSearchActivity_ViewBinding(HomepageSearchActivity target) {
        // With no explicit source, views are searched in the activity window's decor view, so the
        // content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomepageSearchActivity_ViewBinding(final HomepageSearchActivity target, View source) {
        this.target = target;

        View view;
        target.homepage_search_title = Utils.findRequiredViewAsType(source, R.id.homepage_search_title, "field 'homepage_search_title'", FrameLayout.class);
        target.history_search = Utils.findRequiredViewAsType(source, R.id.history_search, "field 'history_search'", LabelsView.class);
        // The delete row is both a bound field and a click target, so it is found once and then
        // cast. A missing view or a wrong type makes Butter Knife throw with the quoted
        // description.
        view = Utils.findRequiredView(source, R.id.delete_history_record, "field 'delete_history_record' and method 'onViewClicked'");
        target.delete_history_record = Utils.castView(view, R.id.delete_history_record, "field 'delete_history_record'", LinearLayout.class);
        view2131230986 = view;
        // The debouncing listener ignores repeat clicks that come in quick succession, so a fast
        // double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.homepage_search_input = Utils.findRequiredViewAsType(source, R.id.homepage_search_input, "field 'homepage_search_input'", EditText.class);
        view = Utils.findRequiredView(source, R.id.homepage_search_back, "method 'onViewClicked'");
        view2131231104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.homepage_search, "method 'onViewClicked'");
        view2131231103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomepageSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homepage_search_title = null;
        target.history_search = null;
        target.delete_history_record = null;
        target.homepage_search_input = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call into the activity.
        view2131230986.setOnClickListener(null);
        view2131230986 = null;
        view2131231104.setOnClickListener(null);
        view2131231104 = null;
        view2131231103.setOnClickListener(null);
        view2131231103 = null;
    }
}
