/*
 * Collects bank card details for a withdrawal and hands them back to the screen that started it.
 * Any values passed in as extras prefill the four inputs. The confirm button checks that none of
 * the inputs is empty, then returns all four under the same extra keys with result code 102 and
 * closes.
 */
package com.raltelix.xinchen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.util.ToastUtils;

/**
 * 银行卡提现
 */
public class CardWithdrawActivity extends BaseMvpActivity {

    @BindView(R.id.card_withdraw_titleBar)
    EasyTitleBar card_withdraw_titleBar;
    @BindView(R.id.card_bank)
    EditText card_bank;
    @BindView(R.id.card_child_bank)
    EditText card_child_bank;
    @BindView(R.id.card_account_name)
    EditText card_account_name;
    @BindView(R.id.card_number)
    EditText card_number;

    /**
     * Prefill values read from the starting intent, each of which stays null when its extra is
     * missing.
     */
    private String cardAccountName;
    private String cardBank;
    private String cardChildBank;
    private String cardNumber;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>(this);
    }

    @Override
    protected void loadViewLayout() {
        // Extras are read before the layout is set, so that bindViews can apply them once the
        // views exist.
        cardAccountName = this.getIntent().getStringExtra("card_account_name");
        cardBank = this.getIntent().getStringExtra("card_bank");
        cardChildBank = this.getIntent().getStringExtra("card_child_bank");
        cardNumber = this.getIntent().getStringExtra("card_number");

        setContentView(R.layout.activity_card_withdraw);
        ButterKnife.bind(this);

    }

    @Override
    protected void bindViews() {
        // A missing extra leaves the input at its layout default rather than setting null text.
        if (cardAccountName!=null){
            card_account_name.setText(cardAccountName);
        }
        if (cardBank!=null){
            card_bank.setText(cardBank);
        }
        if (cardChildBank!=null){
            card_child_bank.setText(cardChildBank);
        }
        if (cardNumber!=null){
            card_number.setText(cardNumber);
        }
    }

    @Override
    protected void setListener() {
        card_withdraw_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }


    @OnClick({R.id.card_comfire})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_comfire:
                // The checks run in field order and stop at the first empty input, so each tap
                // shows one prompt. Input that is only whitespace passes, because the text is not
                // trimmed.
                if (card_bank.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入开户行");
                    return;
                }
                if (card_child_bank.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入分支行");
                    return;
                }
                if (card_account_name.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入账户名");
                    return;
                }
                if (card_number.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入卡号");
                    return;
                }
                // The result uses the same four keys this screen reads at start, so the returned
                // values can be passed back in unchanged to prefill it.
                Intent intent = new Intent();
                intent.putExtra("card_bank", card_bank.getText().toString());
                intent.putExtra("card_child_bank", card_child_bank.getText().toString());
                intent.putExtra("card_account_name", card_account_name.getText().toString());
                intent.putExtra("card_number", card_number.getText().toString());
                // Result code 102 marks a confirmed card. Leaving through the title bar finishes
                // without setting a result, which Android reports as RESULT_CANCELED.
                setResult(102, intent);
                finish();
                break;
        }
    }
}
