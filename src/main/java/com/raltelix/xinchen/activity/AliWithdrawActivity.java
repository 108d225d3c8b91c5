/*
 * Collects an account and a real name, prefilled from the launching intent, and returns them to
 * the caller. The account is typed into card_bank and the name into card_child_bank. Confirming
 * checks that both are non-empty, then sets result 104 with ali_account and real_name and closes
 * the screen. processLogic is empty, so nothing is loaded here.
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

public class AliWithdrawActivity extends BaseMvpActivity {

    @BindView(R.id.card_withdraw_titleBar)
    EasyTitleBar card_withdraw_titleBar;
    @BindView(R.id.card_bank)
    EditText card_bank;
    @BindView(R.id.card_child_bank)
    EditText card_child_bank;

    String aliName,aliAccount;


    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // Either extra may be absent; bindViews fills a field only when its value is non-null.
        aliName=getIntent().getStringExtra("aliName");
        aliAccount=getIntent().getStringExtra("aliAccount");
        setContentView(R.layout.activity_ali_withdraw);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {
        // aliName goes to card_child_bank and aliAccount to card_bank, matching the keys read back
        // on confirm.
        if(aliName!=null){
            card_child_bank.setText(aliName);
        }
        if(aliAccount!=null){
            card_bank.setText(aliAccount);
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

    @OnClick(R.id.card_comfire)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_comfire:
                // Only the empty string is rejected, so a field of spaces passes and is returned
                // as is. The account is checked before the name, so only the first missing one is
                // reported.
                if(card_bank.getText().toString().equals("")){
                    ToastUtils.showToast("请输入支付宝账号");
                    return;
                }
                if(card_child_bank.getText().toString().equals("")){
                    ToastUtils.showToast("请输入真实姓名");
                    return;
                }
                Intent intent=new Intent();
                intent.putExtra("ali_account",card_bank.getText().toString());
                intent.putExtra("real_name",card_child_bank.getText().toString());
                setResult(104,intent);
                finish();
                break;
        }
    }
}
