/*
 * Connects the detail activity's fields to the views in its layout. The constructor looks up each
 * of the fourteen ids in a source view and stores each result in the matching field of the
 * activity; unbind sets those same fields back to null.
 */
package com.raltelix.xinchen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.xinchen.R;

public class VipUserDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; afterwards null marks the bindings as cleared.
   */
  private VipUserDetailActivity target;

  public VipUserDetailActivity_ViewBinding(VipUserDetailActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VipUserDetailActivity_ViewBinding(VipUserDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view has another type; the
    // quoted field name identifies the failing field in that error.
    target.vip_user_detail_back = Utils.findRequiredViewAsType(source, R.id.vip_user_detail_back, "field 'vip_user_detail_back'", ImageView.class);
    target.vip_user_head = Utils.findRequiredViewAsType(source, R.id.vip_user_head, "field 'vip_user_head'", RoundedImageView.class);
    target.vip_user_nick = Utils.findRequiredViewAsType(source, R.id.vip_user_nick, "field 'vip_user_nick'", TextView.class);
    target.vip_user_id = Utils.findRequiredViewAsType(source, R.id.vip_user_id, "field 'vip_user_id'", TextView.class);
    target.vip_user_business = Utils.findRequiredViewAsType(source, R.id.vip_user_business, "field 'vip_user_business'", ImageView.class);
    target.personal_sale = Utils.findRequiredViewAsType(source, R.id.personal_sale, "field 'personal_sale'", TextView.class);
    target.team_sale = Utils.findRequiredViewAsType(source, R.id.team_sale, "field 'team_sale'", TextView.class);
    target.vip_user_phone = Utils.findRequiredViewAsType(source, R.id.vip_user_phone, "field 'vip_user_phone'", TextView.class);
    target.vip_user_join_time = Utils.findRequiredViewAsType(source, R.id.vip_user_join_time, "field 'vip_user_join_time'", TextView.class);
    target.vip_user_invite_name = Utils.findRequiredViewAsType(source, R.id.vip_user_invite_name, "field 'vip_user_invite_name'", TextView.class);
    target.team_director_number = Utils.findRequiredViewAsType(source, R.id.team_director_number, "field 'team_director_number'", TextView.class);
    target.team_manager_number = Utils.findRequiredViewAsType(source, R.id.team_manager_number, "field 'team_manager_number'", TextView.class);
    target.team_salesman_number = Utils.findRequiredViewAsType(source, R.id.team_salesman_number, "field 'team_salesman_number'", TextView.class);
    target.vip_user_detail_sale = Utils.findRequiredViewAsType(source, R.id.vip_user_detail_sale, "field 'vip_user_detail_sale'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VipUserDetailActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no references to its views after unbind.
    target.vip_user_detail_back = null;
    target.vip_user_head = null;
    target.vip_user_nick = null;
    target.vip_user_id = null;
    target.vip_user_business = null;
    target.personal_sale = null;
    target.team_sale = null;
    target.vip_user_phone = null;
    target.vip_user_join_time = null;
    target.vip_user_invite_name = null;
    target.team_director_number = null;
    target.team_manager_number = null;
    target.team_salesman_number = null;
    target.vip_user_detail_sale = null;
  }
}
