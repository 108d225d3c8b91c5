/*
 * Shows whether a payment succeeded, based on the payResult extra. It offers either a return to
 * the order list or, after a failure, a way back to pay again. loadViewLayout reads both boolean
 * extras before inflating the layout. bindViews then uses them to pick the icon and text, to show
 * or hide the retry button, and optionally to send a refresh_shopping_car broadcast. Its presenter
 * is a plain BasePresenter with no page-specific logic.
 */
package com.raltelix.xinchen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.base.BasePresenter;

public class PayResultActivity extends BaseMvpActivity {

    @BindView(R.id.pay_result_titleBar)
    EasyTitleBar pay_result_titleBar;
    @BindView(R.id.pay_result)
    TextView pay_result;
    @BindView(R.id.pay_result_icon)
    ImageView pay_result_icon;
    @BindView(R.id.return_order_list)
    TextView return_order_list;
    @BindView(R.id.again_pay)
    TextView again_pay;
    private boolean payResult;
    private boolean refreshShoppingCar;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // Both extras default to false, so an intent without payResult shows the failure state.
        payResult = getIntent().getBooleanExtra("payResult", false);
        refreshShoppingCar = getIntent().getBooleanExtra("refreshShoppingCar", false);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {
        // The broadcast goes out whenever bindViews runs with the flag set; this class only sends
        // it and does not listen for it.
        if (refreshShoppingCar) {
            Intent intent = new Intent();
            intent.setAction("refresh_shopping_car");
            sendBroadcast(intent);
        }
        if (payResult) {
            pay_result_icon.setImageResource(R.mipmap.pay_chenggong);
            pay_result.setText("支付成功");
            // Retry is hidden on success, so again_pay clicks can only arrive in the failure
            // state.
            again_pay.setVisibility(View.GONE);
        } else {
            pay_result_icon.setImageResource(R.mipmap.pay_shibai);
            pay_result.setText("支付失败");
            again_pay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {
        pay_result_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @OnClick({R.id.return_order_list, R.id.again_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_order_list:
                // MyOrderActivity is started only when isExsitMianActivity returns false for that
                // class. In either case this screen then finishes and broadcasts finishActivity.
                if (!isExsitMianActivity(MyOrderActivity.class)) {
                    startActivity(new Intent(PayResultActivity.this, MyOrderActivity.class));
                }
                finish();
                Intent intent = new Intent();
                intent.setAction("finishActivity");
                this.sendBroadcast(intent);
                break;
            case R.id.again_pay:
                // Retry just closes this screen and returns to the activity below it in the back
                // stack.
                finish();
                break;
        }
    }
}
