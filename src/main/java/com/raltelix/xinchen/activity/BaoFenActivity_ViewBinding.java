/*
 * Binds BaoFenActivity's four annotated fields to views by id and clears them in unbind. The
 * one-argument constructor searches the activity window's decor view, so the layout must be set
 * first.
 */
package com.raltelix.xinchen.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

public class BaoFenActivity_ViewBinding implements Unbinder {
  private BaoFenActivity target;

  public BaoFenActivity_ViewBinding(BaoFenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoFenActivity_ViewBinding(BaoFenActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.baofen_titleBar = Utils.findRequiredViewAsType(source, R.id.baofen_titleBar, "field 'baofen_titleBar'", EasyTitleBar.class);
    target.become_vip_time = Utils.findRequiredViewAsType(source, R.id.become_vip_time, "field 'become_vip_time'", TextView.class);
    target.baofen_effective_time = Utils.findRequiredViewAsType(source, R.id.baofen_effective_time, "field 'baofen_effective_time'", TextView.class);
    target.to_baofen = Utils.findRequiredViewAsType(source, R.id.to_baofen, "field 'to_baofen'", TextView.class);
  }

  @Override
  public void unbind() {
    BaoFenActivity target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baofen_titleBar = null;
    target.become_vip_time = null;
    target.baofen_effective_time = null;
    target.to_baofen = null;
  }
}
