/*
 * Shows a user's orders split across six tabs, each made of a header layout with a label and an
 * underline image, with one fragment per tab placed in the order_layout container. The launching
 * intent's "type" extra picks the first tab, which processLogic opens by simulating a click on
 * that tab's layout, so every tab switch, whether initial or by the user, runs through
 * onViewClicked. That handler builds one fragment transaction that hides every fragment created so
 * far, enlarges the chosen label and shows only its underline. It then shows the chosen fragment,
 * or creates it and adds it under a fixed tag. Fragments are created lazily and kept in fields, so
 * switching back to a tab reuses the same instance and whatever state it holds.
 */
package com.raltelix.xinchen.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.fragment.AllOrderFragment;
import com.raltelix.xinchen.fragment.OrderCompletedFragment;
import com.raltelix.xinchen.fragment.WaitPayFragment;
import com.raltelix.xinchen.fragment.WaitReceiveFragment;
import com.raltelix.xinchen.fragment.WaitSendFragment;
import com.raltelix.xinchen.fragment.WaitTakeFragment;

public class MyOrderActivity  extends BaseMvpActivity {

    /**
     * 全部订单页面
     */
    private AllOrderFragment allOrderFragment;
    /**
     * 待付款页面
     */
    private WaitPayFragment waitPayFragment;
    /**
     * 待发货页面
     */
    private WaitSendFragment waitSendFragment;
    /**
     * 待收货页面
     */
    private WaitReceiveFragment waitReceiveFragment;
    /**
     * 获取退款/取件页面
     */
    private WaitTakeFragment waitTakeFragment;
    /**
     * 已完成页面
     */
    private OrderCompletedFragment orderCompletedFragment;


    /**
     * The left area of this title bar closes the screen; see setListener.
     */
    @BindView(R.id.mine_order_titleBar)
    EasyTitleBar mine_order_titleBar;


    /**
     * 全部订单
     */
    @BindView(R.id.all_order_layout)
    RelativeLayout all_order_layout;
    /**
     * A tab's label and underline are restyled together in onViewClicked: the selected tab's label
     * gets size 15 and its line VISIBLE, while every other label gets 14 and its line GONE.
     */
    @BindView(R.id.all_order_text)
    TextView all_order_text;
    @BindView(R.id.all_order_line)
    ImageView all_order_line;
    /**
     * 待付款
     */
    @BindView(R.id.wait_pay_layout)
    RelativeLayout wait_pay_layout;
    @BindView(R.id.wait_pay_text)
    TextView wait_pay_text;
    @BindView(R.id.wait_pay_line)
    ImageView wait_pay_line;
    /**
     * 待发货
     */
    @BindView(R.id.wait_send_layout)
    RelativeLayout wait_send_layout;
    @BindView(R.id.wait_send_text)
    TextView wait_send_text;
    @BindView(R.id.wait_send_line)
    ImageView wait_send_line;
    /**
     * 待收货
     */
    @BindView(R.id.wait_receive_layout)
    RelativeLayout wait_receive_layout;
    @BindView(R.id.wait_receive_text)
    TextView wait_receive_text;
    @BindView(R.id.wait_receive_line)
    ImageView wait_receive_line;
    /**
     * 退换货 / 取件
     */
    @BindView(R.id.order_refund_layout)
    RelativeLayout order_refund_layout;
    /**
     * The order_refund views front the tab backed by WaitTakeFragment under the "wait_take" tag,
     * so the field and tag names do not follow the view ids.
     */
    @BindView(R.id.order_refund_text)
    TextView order_refund_text;
    @BindView(R.id.order_refund_line)
    ImageView order_refund_line;
    /**
     * 已完成
     */
    @BindView(R.id.order_completed_layout)
    RelativeLayout order_completed_layout;
    @BindView(R.id.order_completed_text)
    TextView order_completed_text;
    @BindView(R.id.order_completed_line)
    ImageView order_completed_line;

    /**
     *  1：全部订单，2：待付款，3：待发货，4：待收货，5：退换货/取件，6：已完成
     */
    private int type = 0;

    @Override
    protected BasePresenter createPresenter() {
        // A plain BasePresenter tied to this activity; the screen defines no presenter logic of
        // its own.
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // A missing extra yields 0, which processLogic treats like any other out-of-range value by
        // opening the all-orders tab.
        type = getIntent().getIntExtra("type", 0);
        setContentView(R.layout.activity_my_order);
        // Binding must follow setContentView because the binding looks views up from the window's
        // decor view; processLogic and setListener dereference the bound fields, so they depend on
        // this having run first.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // After recreation the fragment manager has restored the tab fragments, so reuse them.
        if (savedInstanceState != null) {
            // These tags must match the ones passed to transaction.add in onViewClicked. On a
            // mismatch the field stays null, and the next click on that tab adds a second instance
            // on top of the restored one.
            allOrderFragment = (AllOrderFragment) getSupportFragmentManager().findFragmentByTag("all_order");
            waitPayFragment = (WaitPayFragment) getSupportFragmentManager().findFragmentByTag("wait_pay");
            waitSendFragment = (WaitSendFragment) getSupportFragmentManager().findFragmentByTag("wait_send");
            waitReceiveFragment = (WaitReceiveFragment) getSupportFragmentManager().findFragmentByTag("wait_receive");
            waitTakeFragment = (WaitTakeFragment) getSupportFragmentManager().findFragmentByTag("wait_take");
            orderCompletedFragment = (OrderCompletedFragment) getSupportFragmentManager().findFragmentByTag("order_completed");
        }
        // performClick goes through the click listener the view binding attached, which calls
        // onViewClicked. For example, type 3 clicks wait_send_layout, which hides the other
        // fragments and shows or adds WaitSendFragment.
        if (type == 1) {
            all_order_layout.performClick();
        } else if (type == 2) {
            wait_pay_layout.performClick();
        } else if (type == 3) {
            wait_send_layout.performClick();
        } else if (type == 4) {
            wait_receive_layout.performClick();
        } else if (type == 5) {
            order_refund_layout.performClick();
        } else if (type == 6) {
            order_completed_layout.performClick();
        } else {
            all_order_layout.performClick();
        }
    }

    @Override
    protected void setListener() {
        // The left part of the title bar acts as back and finishes the activity.
        mine_order_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    /**
     * Reassigned at the start of each case and committed before the case ends, since a committed
     * transaction cannot be reused.
     */
    FragmentTransaction transaction;
    /**
     * One handler serves all six tab layouts, and every case repeats the same steps. Adding a tab
     * therefore needs its id in this list, a case, a fragment field, a tag, a hide in
     * initFragmentHind and a tag lookup in processLogic.
     */
    @OnClick({R.id.all_order_layout, R.id.wait_pay_layout, R.id.wait_send_layout, R.id.wait_receive_layout, R.id.order_refund_layout, R.id.order_completed_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_order_layout:
                transaction = getSupportFragmentManager().beginTransaction();
                // This hides every existing fragment, including the one about to be shown. The
                // show later in the same transaction overrides the hide, so only the chosen
                // fragment remains visible after commit.
                initFragmentHind(transaction);
                all_order_text.setTextSize(15);
                wait_pay_text.setTextSize(14);
                wait_send_text.setTextSize(14);
                wait_receive_text.setTextSize(14);
                order_refund_text.setTextSize(14);
                order_completed_text.setTextSize(14);
                all_order_line.setVisibility(View.VISIBLE);
                wait_pay_line.setVisibility(View.GONE);
                wait_send_line.setVisibility(View.GONE);
                wait_receive_line.setVisibility(View.GONE);
                order_refund_line.setVisibility(View.GONE);
                order_completed_line.setVisibility(View.GONE);
                // On the first visit the fragment is created and added to order_layout under the
                // tag processLogic looks up; later visits only show the kept instance.
                if (allOrderFragment != null) {
                    transaction.show(allOrderFragment);
                } else {
                    allOrderFragment = new AllOrderFragment();
                    transaction.add(R.id.order_layout, allOrderFragment, "all_order");
                }
                transaction.commit();
                break;
            case R.id.wait_pay_layout:
                transaction = getSupportFragmentManager().beginTransaction();
                initFragmentHind(transaction);
                all_order_text.setTextSize(14);
                wait_pay_text.setTextSize(15);
                wait_send_text.setTextSize(14);
                wait_receive_text.setTextSize(14);
                order_refund_text.setTextSize(14);
                order_completed_text.setTextSize(14);
                all_order_line.setVisibility(View.GONE);
                wait_pay_line.setVisibility(View.VISIBLE);
                wait_send_line.setVisibility(View.GONE);
                wait_receive_line.setVisibility(View.GONE);
                order_refund_line.setVisibility(View.GONE);
                order_completed_line.setVisibility(View.GONE);
                if (waitPayFragment != null) {
                    transaction.show(waitPayFragment);
                } else {
                    waitPayFragment = new WaitPayFragment();
                    transaction.add(R.id.order_layout, waitPayFragment, "wait_pay");
                }
                transaction.commit();
                break;
            case R.id.wait_send_layout:
                transaction = getSupportFragmentManager().beginTransaction();
                initFragmentHind(transaction);
                all_order_text.setTextSize(14);
                wait_pay_text.setTextSize(14);
                wait_send_text.setTextSize(15);
                wait_receive_text.setTextSize(14);
                order_refund_text.setTextSize(14);
                order_completed_text.setTextSize(14);
                all_order_line.setVisibility(View.GONE);
                wait_pay_line.setVisibility(View.GONE);
                wait_send_line.setVisibility(View.VISIBLE);
                wait_receive_line.setVisibility(View.GONE);
                order_refund_line.setVisibility(View.GONE);
                order_completed_line.setVisibility(View.GONE);
                if (waitSendFragment != null) {
                    transaction.show(waitSendFragment);
                } else {
                    waitSendFragment = new WaitSendFragment();
                    transaction.add(R.id.order_layout, waitSendFragment, "wait_send");
                }
                transaction.commit();

                break;
            case R.id.wait_receive_layout:
                transaction = getSupportFragmentManager().beginTransaction();
                initFragmentHind(transaction);
                all_order_text.setTextSize(14);
                wait_pay_text.setTextSize(14);
                wait_send_text.setTextSize(14);
                wait_receive_text.setTextSize(15);
                order_refund_text.setTextSize(14);
                order_completed_text.setTextSize(14);
                all_order_line.setVisibility(View.GONE);
                wait_pay_line.setVisibility(View.GONE);
                wait_send_line.setVisibility(View.GONE);
                wait_receive_line.setVisibility(View.VISIBLE);
                order_refund_line.setVisibility(View.GONE);
                order_completed_line.setVisibility(View.GONE);
                if (waitReceiveFragment != null) {
                    transaction.show(waitReceiveFragment);
                } else {
                    waitReceiveFragment = new WaitReceiveFragment();
                    transaction.add(R.id.order_layout, waitReceiveFragment, "wait_receive");
                }
                transaction.commit();
                break;
            case R.id.order_refund_layout:
                transaction = getSupportFragmentManager().beginTransaction();
                initFragmentHind(transaction);
                all_order_text.setTextSize(14);
                wait_pay_text.setTextSize(14);
                wait_send_text.setTextSize(14);
                wait_receive_text.setTextSize(14);
                order_refund_text.setTextSize(15);
                order_completed_text.setTextSize(14);
                all_order_line.setVisibility(View.GONE);
                wait_pay_line.setVisibility(View.GONE);
                wait_send_line.setVisibility(View.GONE);
                wait_receive_line.setVisibility(View.GONE);
                order_refund_line.setVisibility(View.VISIBLE);
                order_completed_line.setVisibility(View.GONE);
                // This tab uses waitTakeFragment and the "wait_take" tag, which must stay in step
                // with the lookup in processLogic.
                if (waitTakeFragment != null) {
                    transaction.show(waitTakeFragment);
                } else {
                    waitTakeFragment = new WaitTakeFragment();
                    transaction.add(R.id.order_layout, waitTakeFragment, "wait_take");
                }
                transaction.commit();
                break;
            case R.id.order_completed_layout:
                transaction = getSupportFragmentManager().beginTransaction();
                initFragmentHind(transaction);
                all_order_text.setTextSize(14);
                wait_pay_text.setTextSize(14);
                wait_send_text.setTextSize(14);
                wait_receive_text.setTextSize(14);
                order_refund_text.setTextSize(14);
                order_completed_text.setTextSize(15);
                all_order_line.setVisibility(View.GONE);
                wait_pay_line.setVisibility(View.GONE);
                wait_send_line.setVisibility(View.GONE);
                wait_receive_line.setVisibility(View.GONE);
                order_refund_line.setVisibility(View.GONE);
                order_completed_line.setVisibility(View.VISIBLE);
                if (orderCompletedFragment != null) {
                    transaction.show(orderCompletedFragment);
                } else {
                    orderCompletedFragment = new OrderCompletedFragment();
                    transaction.add(R.id.order_layout, orderCompletedFragment, "order_completed");
                }
                transaction.commit();
                break;
        }
    }


    /**
     * Queues a hide for each fragment created so far; null fields are skipped because those tabs
     * were never opened. It only records operations, and the caller commits them.
     */
    private void initFragmentHind(FragmentTransaction transaction) {
        if (allOrderFragment != null) {
            transaction.hide(allOrderFragment);
        }
        if (waitPayFragment != null) {
            transaction.hide(waitPayFragment);
        }
        if (waitSendFragment != null) {
            transaction.hide(waitSendFragment);
        }
        if (waitReceiveFragment != null) {
            transaction.hide(waitReceiveFragment);
        }
        if (waitTakeFragment != null) {
            transaction.hide(waitTakeFragment);
        }
        if (orderCompletedFragment != null) {
            transaction.hide(orderCompletedFragment);
        }
    }

}
