package com.raltelix.xinchen.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.customview.BottomActionBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bottomActionBar = Utils.findRequiredViewAsType(source, R.id.bottom_action_bar, "field 'bottomActionBar'", BottomActionBar.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomActionBar = null;
  }
}
