/*
 * Connects the views of a MineGroupActivity layout to the activity's fields and sends taps on six
 * views to its onViewClicked, then undoes both in unbind. The one-argument constructor searches
 * the whole window. The two-argument constructor looks up each view by id under source and fails
 * on a missing view or a wrong type. Views that carry a click handler are also kept in this
 * object's own fields, so unbind can detach their listeners. unbind works once after construction,
 * and a second call throws.
 */
package com.raltelix.xinchen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class MineGroupActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and null afterwards marks the bindings as cleared.
   */
  private MineGroupActivity target;

  /**
   * This field and the five like it hold the click-bound views only so unbind can reach them
   * again. Only join_in_time is also stored on the activity.
   */
  private View view7f0801de;

  private View view7f0804a9;

  private View view7f080386;

  private View view7f08020b;

  private View view7f08023b;

  private View view7f080366;

  @UiThread
  public MineGroupActivity_ViewBinding(MineGroupActivity target) {
    // The decor view is the window's root, so this only finds the views if the activity has
    // already set its content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineGroupActivity_ViewBinding(final MineGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if no view under source has this id or
    // the view is not of the given class. The quoted text names the field in that message.
    target.mine_vip_titleBar = Utils.findRequiredViewAsType(source, R.id.mine_vip_titleBar, "field 'mine_vip_titleBar'", EasyTitleBar.class);
    target.mine_vip_list = Utils.findRequiredViewAsType(source, R.id.mine_vip_list, "field 'mine_vip_list'", RecyclerView.class);
    target.join_in_time_text = Utils.findRequiredViewAsType(source, R.id.join_in_time_text, "field 'join_in_time_text'", TextView.class);
    target.vip_total_num_text = Utils.findRequiredViewAsType(source, R.id.vip_total_num_text, "field 'vip_total_num_text'", TextView.class);
    target.mine_sale_number = Utils.findRequiredViewAsType(source, R.id.mine_sale_number, "field 'mine_sale_number'", TextView.class);
    target.team_sale_number = Utils.findRequiredViewAsType(source, R.id.team_sale_number, "field 'team_sale_number'", TextView.class);
    target.join_in_time_icon = Utils.findRequiredViewAsType(source, R.id.join_in_time_icon, "field 'join_in_time_icon'", ImageView.class);
    target.vip_total_num_icon = Utils.findRequiredViewAsType(source, R.id.vip_total_num_icon, "field 'vip_total_num_icon'", ImageView.class);
    // join_in_time is both a field and a click target, so it is fetched as a plain View first,
    // then cast for the field, and the same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.join_in_time, "field 'join_in_time' and method 'onViewClicked'");
    target.join_in_time = Utils.castView(view, R.id.join_in_time, "field 'join_in_time'", RelativeLayout.class);
    view7f0801de = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable posted by the
    // previous accepted click has run. That flag is shared by every such listener, so a fast
    // double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six handlers call the same method with the tapped view, so onViewClicked has to tell
        // them apart by that view.
        target.onViewClicked(p0);
      }
    });
    target.mine_vip_layout = Utils.findRequiredViewAsType(source, R.id.mine_vip_layout, "field 'mine_vip_layout'", LinearLayout.class);
    // vip_total_num and the four views after it are only click targets and get no activity field.
    view = Utils.findRequiredView(source, R.id.vip_total_num, "method 'onViewClicked'");
    view7f0804a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_vip_search, "method 'onViewClicked'");
    view7f080386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_over_invite_people, "method 'onViewClicked'");
    view7f08020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_sale_layout, "method 'onViewClicked'");
    view7f08023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_sale_layout, "method 'onViewClicked'");
    view7f080366 = view;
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
    MineGroupActivity target = this.target;
    // The local copy lets the fields be cleared after this.target is nulled, and the check makes a
    // repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch these fields until it is bound again.
    target.mine_vip_titleBar = null;
    target.mine_vip_list = null;
    target.join_in_time_text = null;
    target.vip_total_num_text = null;
    target.mine_sale_number = null;
    target.team_sale_number = null;
    target.join_in_time_icon = null;
    target.vip_total_num_icon = null;
    target.join_in_time = null;
    target.mine_vip_layout = null;

    // Removing the listeners stops the views from calling back into the released activity.
    view7f0801de.setOnClickListener(null);
    view7f0801de = null;
    view7f0804a9.setOnClickListener(null);
    view7f0804a9 = null;
    view7f080386.setOnClickListener(null);
    view7f080386 = null;
    view7f08020b.setOnClickListener(null);
    view7f08020b = null;
    view7f08023b.setOnClickListener(null);
    view7f08023b = null;
    view7f080366.setOnClickListener(null);
    view7f080366 = null;
  }
}
