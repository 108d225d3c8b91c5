/*
 * Butter Knife binding for HomepageSearchResultActivity. It assigns the title frame, search input,
 * result RecyclerView, refresh layout and empty-page view into the activity's fields. It sends
 * clicks on the back, clear-input and search buttons to the activity's onViewClicked, which picks
 * the action by view id. Those three buttons have no fields in the activity and are kept here only
 * so unbind can remove their listeners. unbind nulls the activity's fields and throws if called a
 * second time.
 */
package com.raltelix.xinchen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.xinchen.R;

public class HomepageSearchResultActivity_ViewBinding implements Unbinder {
    private HomepageSearchResultActivity target;

    private View view2131231503;
    private View view2131231505;
    private View view2131231508;

    @UiThread
    public HomepageSearchResultActivity_ViewBinding(HomepageSearchResultActivity target) {
        // Uses the activity window's decor view as the search root, so the content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomepageSearchResultActivity_ViewBinding(final HomepageSearchResultActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or a view of another type makes Butter Knife
        // throw, naming the field in the quoted description.
        target.search_result_title = Utils.findRequiredViewAsType(source, R.id.search_result_title, "field 'search_result_title'", FrameLayout.class);
        target.search_result_input = Utils.findRequiredViewAsType(source, R.id.search_result_input, "field 'search_result_input'", EditText.class);
        target.search_result_list = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'search_result_list'", RecyclerView.class);
        target.search_result_refresh = Utils.findRequiredViewAsType(source, R.id.search_result_refresh, "field 'search_result_refresh'", SmartRefreshLayout.class);
        target.search_empty_page = Utils.findRequiredViewAsType(source, R.id.search_empty_page, "field 'search_empty_page'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.search_result_back, "method 'onViewClicked'");
        view2131231503 = view;
        // The debouncing listener ignores clicks that follow each other too quickly, so a double
        // tap on search does not start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_result_input_clear, "method 'onViewClicked'");
        view2131231505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_result_search, "method 'onViewClicked'");
        view2131231508 = view;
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
        HomepageSearchResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search_result_title = null;
        target.search_result_input = null;
        target.search_result_list = null;
        target.search_result_refresh = null;
        target.search_empty_page = null;

        // Detaches each listener so the stored views no longer reference the activity, then drops
        // the views themselves.
        view2131231503.setOnClickListener(null);
        view2131231503 = null;
        view2131231505.setOnClickListener(null);
        view2131231505 = null;
        view2131231508.setOnClickListener(null);
        view2131231508 = null;
    }
}
