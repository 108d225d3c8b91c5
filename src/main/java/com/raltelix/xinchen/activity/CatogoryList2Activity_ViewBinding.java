/*
 * Fills the category screen's three view fields by id from a root view and clears them again on
 * unbind. Each lookup fails at once if the id is missing or the view is of another type.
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

public class CatogoryList2Activity_ViewBinding implements Unbinder {
    private CatogoryList2Activity target;

    @UiThread
    public CatogoryList2Activity_ViewBinding(CatogoryList2Activity target) {
        // With no root given, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CatogoryList2Activity_ViewBinding(CatogoryList2Activity target, View source) {
        this.target = target;

        target.catogary_titleBar = Utils.findRequiredViewAsType(source, R.id.catogary_titleBar, "field 'catogary_titleBar'", EasyTitleBar.class);
        target.catogary_list = Utils.findRequiredViewAsType(source, R.id.catogary_list, "field 'catogary_list'", RecyclerView.class);
        target.catogary_refresh = Utils.findRequiredViewAsType(source, R.id.catogary_refresh, "field 'catogary_refresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CatogoryList2Activity target = this.target;
        // A second unbind throws instead of silently clearing an already released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped first so the binding no longer refers to the activity once the fields are
        // cleared.
        this.target = null;

        target.catogary_titleBar = null;
        target.catogary_list = null;
        target.catogary_refresh = null;
    }
}
