/*
 * Binds InputInviteCodeActivity's title bar, invite code field and agreement text. Clicks on the
 * confirm button go to the activity's onViewClicked through a debouncing listener, so rapid taps
 * produce one call. The constructors must run after the layout is set, since each required lookup
 * throws when its id is missing or has another type. unbind clears the fields, detaches the
 * listener and throws on a second call.
 */
package com.raltelix.xinchen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

public class InputInviteCodeActivity_ViewBinding implements Unbinder {
  private InputInviteCodeActivity target;

  private View view2131231160;

  public InputInviteCodeActivity_ViewBinding(InputInviteCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputInviteCodeActivity_ViewBinding(final InputInviteCodeActivity target, View source) {
    this.target = target;

    View view;
    target.input_invite_code_title = Utils.findRequiredViewAsType(source, R.id.input_invite_code_title, "field 'input_invite_code_title'", EasyTitleBar.class);
    target.input_invite_code = Utils.findRequiredViewAsType(source, R.id.input_invite_code, "field 'input_invite_code'", EditText.class);
    target.user_protocol = Utils.findRequiredViewAsType(source, R.id.user_protocol, "field 'user_protocol'", TextView.class);
    // The confirm button is not a field of the activity; it is stored here only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.input_invite_code_comfire, "method 'onViewClicked'");
    view2131231160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputInviteCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_invite_code_title = null;
    target.input_invite_code = null;
    target.user_protocol = null;

    view2131231160.setOnClickListener(null);
    view2131231160 = null;
  }
}
