/*
 * Connects MineUserInfoActivity's annotated fields and its onViewClicked method to views found
 * under a source view. The one-argument constructor uses the activity window's decor view as that
 * source. It fills six view fields, then gives five clickable rows listeners that pass each click
 * to onViewClicked, keeping those rows so unbind can detach them. unbind clears everything and can
 * run only once.
 */
package com.raltelix.xinchen.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

public class MineUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees that and throws.
   */
  private MineUserInfoActivity target;

  /**
   * The five rows with click listeners are kept only so unbind can remove those listeners.
   */
  private View view2131231319;

  private View view2131231066;

  private View view2131231122;

  private View view2131231893;

  private View view2131231085;

  public MineUserInfoActivity_ViewBinding(MineUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineUserInfoActivity_ViewBinding(final MineUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at binding time if the view is missing or is not of the given
    // type.
    target.mine_info_titleBar = Utils.findRequiredViewAsType(source, R.id.mine_info_titleBar, "field 'mine_info_titleBar'", EasyTitleBar.class);
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", RoundedImageView.class);
    target.nick_tv = Utils.findRequiredViewAsType(source, R.id.nick_tv, "field 'nick_tv'", TextView.class);
    target.gender_tv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'gender_tv'", TextView.class);
    target.idcard_tv = Utils.findRequiredViewAsType(source, R.id.idcard_tv, "field 'idcard_tv'", TextView.class);
    target.user_id = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'user_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nick_ll, "method 'onViewClicked'");
    view2131231319 = view;
    // The debouncing listener ignores taps that come in quick succession, so a double tap does not
    // launch the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_layout, "method 'onViewClicked'");
    view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_layout, "method 'onViewClicked'");
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_cover, "method 'onViewClicked'");
    view2131231893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_ll, "method 'onViewClicked'");
    view2131231085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the fields and listeners are
    // released.
    this.target = null;

    target.mine_info_titleBar = null;
    target.head_iv = null;
    target.nick_tv = null;
    target.gender_tv = null;
    target.idcard_tv = null;
    target.user_id = null;

    // Removing the listeners drops their references to the activity along with the stored rows.
    view2131231319.setOnClickListener(null);
    view2131231319 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231893.setOnClickListener(null);
    view2131231893 = null;
    view2131231085.setOnClickListener(null);
    view2131231085 = null;
  }
}
