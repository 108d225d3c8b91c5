/*
 * Shows the balance and the withdrawal fee passed in by start, and routes to balance details,
 * withdrawal and transfer. start puts both values as string extras, which loadViewLayout reads
 * before the layout is set, and processLogic writes them into the views found by bindViews. A
 * label built in code becomes the title bar's right item, so getRightLayout(0) in setListener
 * depends on bindViews having run first. Withdrawal receives the balance converted to a double,
 * while transfer receives the raw string.
 */
package com.raltelix.xinchen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseActivity;
import com.raltelix.xinchen.util.StatusBarUtil;

/**
 * 账户余额: 余额、余额明细、余额转账、提现
 */
public class AccountBlanceActivity extends BaseActivity implements View.OnClickListener {

    EasyTitleBar account_blance_titleBar;
    TextView account_blance_money;
    TextView account_blance_fx_money;
    private String balance;
    private String fx_money;

    public static void start(Context context, String balance, String fx_money) {
        Intent starter = new Intent(context, AccountBlanceActivity.class);
        starter.putExtra("balance", balance);
        starter.putExtra("fx_money", fx_money);
        context.startActivity(starter);
    }

    @Override
    protected void loadViewLayout() {
        balance = getIntent().getStringExtra("balance");
        fx_money = getIntent().getStringExtra("fx_money");
        setContentView(R.layout.activity_account_blance);
    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(this, true);
        account_blance_titleBar = findViewById(R.id.account_blance_titleBar);
        account_blance_money = findViewById(R.id.account_blance_money);
        account_blance_fx_money = findViewById(R.id.account_blance_fx_money);
        // The label is built in code: setPadding takes pixels, so the right padding is 15 px,
        // while setTextSize(15) is in sp.
        TextView textView = new TextView(this);
        textView.setText("余额明细");
        textView.setTextColor(getResources().getColor(R.color.color_333));
        textView.setTextSize(15);
        textView.setPadding(0, 0, 15, 0);
        account_blance_titleBar.addRightView(textView);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // A missing balance shows "0"; without a fee the fee line keeps its layout text.
        account_blance_money.setText(balance == null ? "0" : balance);
        if (fx_money != null) {
            account_blance_fx_money.setText("提现手续费：" + fx_money);
        }
    }

    @Override
    protected void setListener() {
        account_blance_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Index 0 is the label added in bindViews, the only right view this screen adds.
        account_blance_titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AccountBlanceActivity.this, IncomeBlanceDetailActivity.class));
            }
        });
        findViewById(R.id.account_blance_withdraw).setOnClickListener(this);
        findViewById(R.id.account_blance_transfer).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_blance_withdraw:
                // WithdrawActivity 读取 canWithdrawMonty(double)、poundageText; 没有 totalIntegral 时不显示积分行
                double money = 0;
                // money stays 0 when balance is null or not a number, because parseDouble throws
                // and the exception is only logged; for example "12.50" gives 12.5, while null or
                // "" gives 0.
                try {
                    money = Double.parseDouble(balance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(this, WithdrawActivity.class);
                intent.putExtra("canWithdrawMonty", money);
                // Without a fee the extra is omitted altogether, rather than sent empty.
                if (fx_money != null) {
                    intent.putExtra("poundageText", "提现手续费：" + fx_money);
                }
                startActivity(intent);
                break;
            case R.id.account_blance_transfer:
                // The transfer screen gets the balance string as passed in, which may be null.
                MutualTransactionActivity.start(this, balance);
                break;
        }
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
