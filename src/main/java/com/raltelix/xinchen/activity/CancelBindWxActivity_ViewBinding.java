/*
 * Looks up the title bar, phone label and next button in a CancelBindWxActivity's layout and
 * assigns them to its fields, forwarding debounced taps on the next button to OnClick. unbind
 * clears those fields and the listener, and throws if called a second time.
 */
package com.raltelix.xinchen.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

public class CancelBindWxActivity_ViewBinding implements Unbinder {
  private CancelBindWxActivity target;

  private View tvNextView;

  public CancelBindWxActivity_ViewBinding(CancelBindWxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelBindWxActivity_ViewBinding(final CancelBindWxActivity target, View source) {
    this.target = target;

    View view;
    target.verify_phone_titleBar = Utils.findRequiredViewAsType(source, R.id.verify_phone_titleBar, "field 'verify_phone_titleBar'", EasyTitleBar.class);
    target.verify_phone = Utils.findRequiredViewAsType(source, R.id.verify_phone, "field 'verify_phone'", TextView.class);
    // The next button is both a field and a click target, so one lookup serves both: the view is
    // cast for the field and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'OnClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    // Kept so that unbind can remove the listener from this exact view.
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelBindWxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verify_phone_titleBar = null;
    target.verify_phone = null;
    target.tv_next = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
