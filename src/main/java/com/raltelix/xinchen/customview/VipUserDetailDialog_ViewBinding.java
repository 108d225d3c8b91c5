/*
 * Fills and clears VipUserDetailDialog's annotated view fields for ButterKnife. The constructors
 * look up each view by id under a root view and assign it to the dialog. unbind nulls those fields
 * again and works once per binding.
 */
package com.raltelix.xinchen.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.xinchen.R;

public class VipUserDetailDialog_ViewBinding implements Unbinder {
  private VipUserDetailDialog target;

  /**
   * Uses the dialog window's decor view as the root, so the content view must already be set or
   * the lookups fail.
   */
  public VipUserDetailDialog_ViewBinding(VipUserDetailDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipUserDetailDialog_ViewBinding(VipUserDetailDialog target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws
    // IllegalStateException, and the quoted field description appears in that message.
    target.vip_user_detail_close = Utils.findRequiredViewAsType(source, R.id.vip_user_detail_close, "field 'vip_user_detail_close'", ImageView.class);
    target.vip_user_head = Utils.findRequiredViewAsType(source, R.id.vip_user_head, "field 'vip_user_head'", RoundedImageView.class);
    target.vip_user_nick = Utils.findRequiredViewAsType(source, R.id.vip_user_nick, "field 'vip_user_nick'", TextView.class);
    target.vip_user_level = Utils.findRequiredViewAsType(source, R.id.vip_user_level, "field 'vip_user_level'", ImageView.class);
    target.vip_user_id = Utils.findRequiredViewAsType(source, R.id.vip_user_id, "field 'vip_user_id'", TextView.class);
    target.vip_user_phone = Utils.findRequiredViewAsType(source, R.id.vip_user_phone, "field 'vip_user_phone'", TextView.class);
    target.mine_vip_view = Utils.findRequiredViewAsType(source, R.id.mine_vip_view, "field 'mine_vip_view'", LinearLayout.class);
    target.mine_vip_iv = Utils.findRequiredViewAsType(source, R.id.mine_vip_iv, "field 'mine_vip_iv'", ImageView.class);
    target.mine_vip_tv = Utils.findRequiredViewAsType(source, R.id.mine_vip_tv, "field 'mine_vip_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    VipUserDetailDialog target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the dialog from holding on to its views after unbinding.
    target.vip_user_detail_close = null;
    target.vip_user_head = null;
    target.vip_user_nick = null;
    target.vip_user_level = null;
    target.vip_user_id = null;
    target.vip_user_phone = null;
    target.mine_vip_view = null;
    target.mine_vip_iv = null;
    target.mine_vip_tv = null;
  }
}
