/*
 * Connects the title bar and the four bank detail inputs of a CardWithdrawActivity to its fields,
 * and forwards debounced taps on the confirm button to onViewClicked. Every lookup is required, so
 * binding fails if the layout lacks any of these ids. unbind nulls the fields, removes the
 * listener, and throws if the bindings were already cleared.
 */
package com.raltelix.xinchen.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

public class CardWithdrawActivity_ViewBinding implements Unbinder {
  private CardWithdrawActivity target;

  /**
   * The confirm button has no field in the activity, so this is the only reference unbind can use
   * to detach its listener.
   */
  private View cardComfireView;

  /**
   * Uses the decor view as the search root, so setContentView must have run before this.
   */
  public CardWithdrawActivity_ViewBinding(CardWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardWithdrawActivity_ViewBinding(final CardWithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.card_withdraw_titleBar = Utils.findRequiredViewAsType(source, R.id.card_withdraw_titleBar, "field 'card_withdraw_titleBar'", EasyTitleBar.class);
    target.card_bank = Utils.findRequiredViewAsType(source, R.id.card_bank, "field 'card_bank'", EditText.class);
    target.card_child_bank = Utils.findRequiredViewAsType(source, R.id.card_child_bank, "field 'card_child_bank'", EditText.class);
    target.card_account_name = Utils.findRequiredViewAsType(source, R.id.card_account_name, "field 'card_account_name'", EditText.class);
    target.card_number = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'card_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.card_comfire, "method 'onViewClicked'");
    cardComfireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardWithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_withdraw_titleBar = null;
    target.card_bank = null;
    target.card_child_bank = null;
    target.card_account_name = null;
    target.card_number = null;

    cardComfireView.setOnClickListener(null);
    cardComfireView = null;
  }
}
