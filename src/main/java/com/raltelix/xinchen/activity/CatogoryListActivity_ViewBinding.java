/*
 * Looks up the three views of the category screen by id and stores them in the activity's fields,
 * and clears them on unbind. A missing id or a view of another type fails the lookup at once.
 */
package com.raltelix.xinchen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.xinchen.R;

public class CatogoryListActivity_ViewBinding implements Unbinder {
    private CatogoryListActivity target;

    @UiThread
    public CatogoryListActivity_ViewBinding(CatogoryListActivity target) {
        // Without an explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CatogoryListActivity_ViewBinding(CatogoryListActivity target, View source) {
        this.target = target;

        target.catogary_titleBar = Utils.findRequiredViewAsType(source, R.id.catogary_titleBar, "field 'catogary_titleBar'", EasyTitleBar.class);
        target.catogary_list = Utils.findRequiredViewAsType(source, R.id.catogary_list, "field 'catogary_list'", RecyclerView.class);
        target.catogary_refresh = Utils.findRequiredViewAsType(source, R.id.catogary_refresh, "field 'catogary_refresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CatogoryListActivity target = this.target;
        // Unbinding twice throws instead of clearing a released activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the activity.
        this.target = null;

        target.catogary_titleBar = null;
        target.catogary_list = null;
        target.catogary_refresh = null;
    }
}
