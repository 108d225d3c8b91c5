/*
 * Copies ComfireBandDialog's four views, looked up by id, into its fields. It sets no click
 * listeners, because the dialog wires those itself in onCreate. unbind nulls the fields and
 * refuses a second call.
 */
package com.raltelix.xinchen.customview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.xinchen.R;

public class ComfireBandDialog_ViewBinding implements Unbinder {
  private ComfireBandDialog target;


  public ComfireBandDialog_ViewBinding(ComfireBandDialog target) {
    // Uses the window's decor view as the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ComfireBandDialog_ViewBinding(ComfireBandDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type.
    target.invite_user_head = Utils.findRequiredViewAsType(source, R.id.invite_user_head, "field 'invite_user_head'", RoundedImageView.class);
    target.invite_user_nick = Utils.findRequiredViewAsType(source, R.id.invite_user_nick, "field 'invite_user_nick'", TextView.class);
    target.comfire_band_cancel = Utils.findRequiredViewAsType(source, R.id.comfire_band_cancel, "field 'comfire_band_cancel'", TextView.class);
    target.comfire_band_comfire = Utils.findRequiredViewAsType(source, R.id.comfire_band_comfire, "field 'comfire_band_comfire'", TextView.class);
  }

  @Override
  public void unbind() {
    ComfireBandDialog target = this.target;
    // Throws when the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invite_user_head = null;
    target.invite_user_nick = null;
    target.comfire_band_cancel = null;
    target.comfire_band_comfire = null;
  }
}
