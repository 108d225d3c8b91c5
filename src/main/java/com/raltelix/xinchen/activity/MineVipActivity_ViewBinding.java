/*
 * Binds MineVipActivity's view fields to the views in its layout and sends taps on eight of those
 * views to the activity's single onViewClicked method. The constructor looks up each view by id
 * under the source root and checks its type. It stores each view in the activity field, and for
 * clickable views it also keeps the view in this object's own field so unbind can later detach its
 * listener. Taps go through ButterKnife's DebouncingOnClickListener, which drops a second tap that
 * lands before the first has been handled. unbind may run once; afterwards every bound activity
 * field is null and the eight views have no listener.
 */
package com.raltelix.xinchen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

public class MineVipActivity_ViewBinding implements Unbinder {
    private MineVipActivity target;
    /**
     * Held only so unbind can remove the click listeners. vipTotalNumView through
     * teamSaleLayoutView have no matching field on the activity, so this binding keeps the only
     * reference to them.
     */
    private View exclusiveVipLayoutView;
    private View ordinaryVipLayoutView;
    private View joinInTimeView;
    private View vipTotalNumView;
    private View toVipSearchView;
    private View lookOverInvitePeopleView;
    private View mineSaleLayoutView;
    private View teamSaleLayoutView;

    /**
     * Uses the window's decor view as the search root, so setContentView must already have run or
     * every lookup below fails.
     */
    public MineVipActivity_ViewBinding(MineVipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineVipActivity_ViewBinding(MineVipActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails fast: if the id is absent or the view is not of the given class,
        // ButterKnife throws, and the quoted description names the field in the message.
        target.mine_vip_titleBar = Utils.findRequiredViewAsType(source, R.id.mine_vip_titleBar, "field 'mine_vip_titleBar'", EasyTitleBar.class);
        target.mine_vip_list = Utils.findRequiredViewAsType(source, R.id.mine_vip_list, "field 'mine_vip_list'", RecyclerView.class);
        target.join_in_time_text = Utils.findRequiredViewAsType(source, R.id.join_in_time_text, "field 'join_in_time_text'", TextView.class);
        target.vip_total_num_text = Utils.findRequiredViewAsType(source, R.id.vip_total_num_text, "field 'vip_total_num_text'", TextView.class);
        target.mine_sale_number = Utils.findRequiredViewAsType(source, R.id.mine_sale_number, "field 'mine_sale_number'", TextView.class);
        target.team_sale_number = Utils.findRequiredViewAsType(source, R.id.team_sale_number, "field 'team_sale_number'", TextView.class);
        target.join_in_time_icon = Utils.findRequiredViewAsType(source, R.id.join_in_time_icon, "field 'join_in_time_icon'", ImageView.class);
        target.vip_total_num_icon = Utils.findRequiredViewAsType(source, R.id.vip_total_num_icon, "field 'vip_total_num_icon'", ImageView.class);
        target.exclusive_vip_text = Utils.findRequiredViewAsType(source, R.id.exclusive_vip_text, "field 'exclusive_vip_text'", TextView.class);
        target.ordinary_vip_text = Utils.findRequiredViewAsType(source, R.id.ordinary_vip_text, "field 'ordinary_vip_text'", TextView.class);
        // The two line views are stored as plain View, so no cast is made and any view type in the
        // layout is accepted.
        target.exclusive_vip_line = Utils.findRequiredView(source, R.id.exclusive_vip_line, "field 'exclusive_vip_line'");
        target.ordinary_vip_line = Utils.findRequiredView(source, R.id.ordinary_vip_line, "field 'ordinary_vip_line'");
        // One lookup serves both the field and the click handler, which is why the description
        // names both. The view is then cast for the field and also kept in exclusiveVipLayoutView
        // for unbind.
        view = Utils.findRequiredView(source, R.id.exclusive_vip_layout, "field 'exclusive_vip_layout' and method 'onViewClicked'");
        target.exclusive_vip_layout = Utils.castView(view, R.id.exclusive_vip_layout, "field 'exclusive_vip_layout'", RelativeLayout.class);
        exclusiveVipLayoutView = view;
        // Every listener passes the tapped view through, so onViewClicked has to tell the eight
        // sources apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ordinary_vip_layout, "field 'ordinary_vip_layout' and method 'onViewClicked'");
        target.ordinary_vip_layout = Utils.castView(view, R.id.ordinary_vip_layout, "field 'ordinary_vip_layout'", RelativeLayout.class);
        ordinaryVipLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.join_in_time, "field 'join_in_time' and method 'onViewClicked'");
        target.join_in_time = Utils.castView(view, R.id.join_in_time, "field 'join_in_time'", RelativeLayout.class);
        joinInTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Bound as a field only; this layout gets no click listener here.
        target.mine_vip_layout = Utils.findRequiredViewAsType(source, R.id.mine_vip_layout, "field 'mine_vip_layout'", LinearLayout.class);
        // Bound for taps only: the view is kept in this binding but is not assigned to any
        // activity field.
        view = Utils.findRequiredView(source, R.id.vip_total_num, "method 'onViewClicked'");
        vipTotalNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_vip_search, "method 'onViewClicked'");
        toVipSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.look_over_invite_people, "method 'onViewClicked'");
        lookOverInvitePeopleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_sale_layout, "method 'onViewClicked'");
        mineSaleLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.team_sale_layout, "method 'onViewClicked'");
        teamSaleLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind throw
        // instead of running again on a cleared binding.
        MineVipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mine_vip_titleBar = null;
        target.mine_vip_list = null;
        target.join_in_time_text = null;
        target.vip_total_num_text = null;
        target.mine_sale_number = null;
        target.team_sale_number = null;
        target.join_in_time_icon = null;
        target.vip_total_num_icon = null;
        target.exclusive_vip_text = null;
        target.ordinary_vip_text = null;
        target.exclusive_vip_line = null;
        target.ordinary_vip_line = null;
        target.exclusive_vip_layout = null;
        target.ordinary_vip_layout = null;
        target.join_in_time = null;
        target.mine_vip_layout = null;

        // Each listener captures the activity, so clearing it removes the path from these views
        // back to the activity through this binding.
        exclusiveVipLayoutView.setOnClickListener(null);
        exclusiveVipLayoutView = null;
        ordinaryVipLayoutView.setOnClickListener(null);
        ordinaryVipLayoutView = null;
        joinInTimeView.setOnClickListener(null);
        joinInTimeView = null;
        vipTotalNumView.setOnClickListener(null);
        vipTotalNumView = null;
        toVipSearchView.setOnClickListener(null);
        toVipSearchView = null;
        lookOverInvitePeopleView.setOnClickListener(null);
        lookOverInvitePeopleView = null;
        mineSaleLayoutView.setOnClickListener(null);
        mineSaleLayoutView = null;
        teamSaleLayoutView.setOnClickListener(null);
        teamSaleLayoutView = null;
    }
}
