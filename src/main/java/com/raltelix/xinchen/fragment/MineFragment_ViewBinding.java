/*
 * Connects MineFragment to its inflated layout. The constructor finds each required view by id,
 * stores nineteen of them in the fragment's fields and gives twenty views a click listener that
 * forwards to the fragment's onViewClicked. Each clicked view is also kept in a private field here
 * so unbind can remove its listener later. The binding is built after the layout exists and
 * unbound once; unbind nulls the fragment's fields and detaches the listeners, and a second call
 * throws.
 */
package com.raltelix.xinchen.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.xinchen.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; it also marks whether the binding is live, null meaning unbind already ran.
   */
  private MineFragment target;

  /**
   * One reference per clickable view, including the fourteen that have no field in the fragment,
   * so unbind can detach every listener set here.
   */
  private View view_mine_info;
  private View view_wait_pay;
  private View view_wait_send;
  private View view_wait_receive;
  private View view_wait_take;
  private View view_all_order;
  private View view_order_completed;
  private View view_code_copy;
  private View view_setting;
  private View view_mine_message;
  private View view_rlo_jifen_money;
  private View view_rlo_fenrun_money;
  private View view_ad_view;
  private View view_kefu_phone;
  private View view_prize_pool;
  private View view_my_team;
  private View view_to_income_detail;
  private View view_address_manange;
  private View view_llo_my_group;
  private View view_become_vip;

  /**
   * Runs on the main thread; source is the root of the fragment's inflated layout, and every id
   * below is looked up inside it.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the fragment field where there is one,
    // remembered here, then given its listener.
    View view;
    // A missing id or a view of another class makes this lookup throw, and the quoted description
    // names the field in the error.
    target.mine_title = Utils.findRequiredViewAsType(source, R.id.mine_title, "field 'mine_title'", LinearLayout.class);
    target.mine_head = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'mine_head'", RoundedImageView.class);
    target.mine_nick = Utils.findRequiredViewAsType(source, R.id.mine_nick, "field 'mine_nick'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // The description names both the field and the click method, so an error says which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.kefu_phone, "field 'kefu_phone' and method 'onViewClicked'");
    target.kefu_phone = Utils.castView(view, R.id.kefu_phone, "field 'kefu_phone'", TextView.class);
    view_kefu_phone = view;
    // The debouncing listener holds back clicks that come in right after another debounced click,
    // so a rapid second tap does not reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every binding passes the clicked view itself, so onViewClicked has to tell the twenty
        // sources apart by their id.
        target.onViewClicked(p0);
      }
    });
    target.mine_id = Utils.findRequiredViewAsType(source, R.id.mine_id, "field 'mine_id'", TextView.class);
    target.mine_invite_code = Utils.findRequiredViewAsType(source, R.id.mine_invite_code, "field 'mine_invite_code'", TextView.class);
    target.mine_gender = Utils.findRequiredViewAsType(source, R.id.mine_gender, "field 'mine_gender'", ImageView.class);
    // my_team is both stored and clickable; the listener is set on the same view the field holds.
    view = Utils.findRequiredView(source, R.id.my_team, "field 'my_team' and method 'onViewClicked'");
    target.my_team = Utils.castView(view, R.id.my_team, "field 'my_team'", LinearLayout.class);
    view_my_team = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // unread_msg, the two money texts and income_record are stored without a listener.
    target.unread_msg = Utils.findRequiredViewAsType(source, R.id.unread_msg, "field 'unread_msg'", ImageView.class);
    target.tv_account_money = Utils.findRequiredViewAsType(source, R.id.tv_account_money, "field 'tv_account_money'", TextView.class);
    target.tv_fen_money = Utils.findRequiredViewAsType(source, R.id.tv_fen_money, "field 'tv_fen_money'", TextView.class);
    target.income_record = Utils.findRequiredViewAsType(source, R.id.income_record, "field 'income_record'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.prize_pool, "field 'prize_pool' and method 'onViewClicked'");
    target.prize_pool = Utils.castView(view, R.id.prize_pool, "field 'prize_pool'", LinearLayout.class);
    view_prize_pool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two money rows are stored as RelativeLayout; if the layout declares another view type
    // for these ids, the cast fails here.
    view = Utils.findRequiredView(source, R.id.rlo_fenrun_money, "field 'rlo_fenrun_money' and method 'onViewClicked'");
    target.rlo_fenrun_money = Utils.castView(view, R.id.rlo_fenrun_money, "field 'rlo_fenrun_money'", RelativeLayout.class);
    view_rlo_fenrun_money = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlo_jifen_money, "field 'rlo_jifen_money' and method 'onViewClicked'");
    target.rlo_jifen_money = Utils.castView(view, R.id.rlo_jifen_money, "field 'rlo_jifen_money'", RelativeLayout.class);
    view_rlo_jifen_money = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // income_layout and order_layout are also stored only, with no click bound to them.
    target.income_layout = Utils.findRequiredViewAsType(source, R.id.income_layout, "field 'income_layout'", LinearLayout.class);
    target.order_layout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'order_layout'", LinearLayout.class);
    // become_vip is the last view that is both a fragment field and clickable.
    view = Utils.findRequiredView(source, R.id.become_vip, "field 'become_vip' and method 'onViewClicked'");
    target.become_vip = Utils.castView(view, R.id.become_vip, "field 'become_vip'", LinearLayout.class);
    view_become_vip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click-only: the id is still required, but the view is kept only
    // in this binding, not in the fragment.
    view = Utils.findRequiredView(source, R.id.mine_info, "method 'onViewClicked'");
    view_mine_info = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each order entry is a separate required id; if one is dropped from the layout, binding
    // throws instead of skipping it.
    view = Utils.findRequiredView(source, R.id.wait_pay, "method 'onViewClicked'");
    view_wait_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_send, "method 'onViewClicked'");
    view_wait_send = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_receive, "method 'onViewClicked'");
    view_wait_receive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_take, "method 'onViewClicked'");
    view_wait_take = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_order, "method 'onViewClicked'");
    view_all_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_completed, "method 'onViewClicked'");
    view_order_completed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // code_copy has no fragment field, so the fragment reaches this view only through the argument
    // of onViewClicked.
    view = Utils.findRequiredView(source, R.id.code_copy, "method 'onViewClicked'");
    view_code_copy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onViewClicked'");
    view_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_message, "method 'onViewClicked'");
    view_mine_message = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_view, "method 'onViewClicked'");
    view_ad_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_income_detail, "method 'onViewClicked'");
    view_to_income_detail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_manange, "method 'onViewClicked'");
    view_address_manange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Once this last binding is done, all twenty listeners are set.
    view = Utils.findRequiredView(source, R.id.llo_my_group, "method 'onViewClicked'");
    view_llo_my_group = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this the fragment's bound fields are null and must not be read until a new binding is
   * made.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of clearing listeners that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so the binding counts as released while the steps below still
    // use the local copy.
    this.target = null;

    // The fragment's fields are nulled so it no longer refers to views of a layout being released.
    target.mine_title = null;
    target.mine_head = null;
    target.mine_nick = null;
    target.money = null;
    target.kefu_phone = null;
    target.mine_id = null;
    target.mine_invite_code = null;
    target.mine_gender = null;
    target.my_team = null;
    target.unread_msg = null;
    target.tv_account_money = null;
    target.tv_fen_money = null;
    target.income_record = null;
    target.prize_pool = null;
    target.rlo_fenrun_money = null;
    target.rlo_jifen_money = null;
    target.income_layout = null;
    target.order_layout = null;
    target.become_vip = null;

    // Removing each listener drops the reference to the fragment that the anonymous listener
    // captured.
    view_mine_info.setOnClickListener(null);
    view_mine_info = null;
    view_wait_pay.setOnClickListener(null);
    view_wait_pay = null;
    view_wait_send.setOnClickListener(null);
    view_wait_send = null;
    view_wait_receive.setOnClickListener(null);
    view_wait_receive = null;
    view_wait_take.setOnClickListener(null);
    view_wait_take = null;
    view_all_order.setOnClickListener(null);
    view_all_order = null;
    view_order_completed.setOnClickListener(null);
    view_order_completed = null;
    view_code_copy.setOnClickListener(null);
    view_code_copy = null;
    view_setting.setOnClickListener(null);
    view_setting = null;
    view_mine_message.setOnClickListener(null);
    view_mine_message = null;
    view_rlo_jifen_money.setOnClickListener(null);
    view_rlo_jifen_money = null;
    view_rlo_fenrun_money.setOnClickListener(null);
    view_rlo_fenrun_money = null;
    view_ad_view.setOnClickListener(null);
    view_ad_view = null;
    view_kefu_phone.setOnClickListener(null);
    view_kefu_phone = null;
    view_prize_pool.setOnClickListener(null);
    view_prize_pool = null;
    view_my_team.setOnClickListener(null);
    view_my_team = null;
    view_to_income_detail.setOnClickListener(null);
    view_to_income_detail = null;
    view_address_manange.setOnClickListener(null);
    view_address_manange = null;
    view_llo_my_group.setOnClickListener(null);
    view_llo_my_group = null;
    // become_vip's fragment field was already nulled above; this private reference is what still
    // lets its listener be removed.
    view_become_vip.setOnClickListener(null);
    view_become_vip = null;
  }
}
