/*
 * Lets the user send part of their balance to another user. start passes the balance text in, the
 * screen collects an amount, a recipient ID and a phone number, and the transfer goes out through
 * BlanceTransferPresenter together with a payment password. Tapping tv_sure checks the three
 * fields. It then opens the password dialog, whose completed input triggers blanceTransfer, or,
 * when AppValues.is_code is not "1", it offers to set a password first. The server reply reaches
 * getSuccess as JSON; code 200 shows SureTransactionDialog, and its confirmation callback
 * comfireBand closes the screen. bindViews reads blance, so loadViewLayout must run before it.
 */
package com.raltelix.xinchen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.BaseBean;
import com.raltelix.xinchen.customview.MyDialog;
import com.raltelix.xinchen.customview.SureTransactionDialog;
import com.raltelix.xinchen.customview.payview.PayPsdInputView;
import com.raltelix.xinchen.presenter.BlanceTransferPresenter;
import com.raltelix.xinchen.util.AppValues;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.StringUtils;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.BaseView;

public class MutualTransactionActivity extends BaseMvpActivity<BlanceTransferPresenter> implements SureTransactionDialog.ComfireBandListener,BaseView {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.tv_blance)
    TextView tv_blance;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_recive)
    EditText et_recive;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    SureTransactionDialog dialog;
    /**
     * Holds the most recently parsed transfer reply and is overwritten by each response.
     */
    BaseBean baseBean;
    Gson gson=new Gson();
    private String blance;
    private int flag=0;

    @Override
    protected BlanceTransferPresenter createPresenter() {
        return new BlanceTransferPresenter(this);
    }

    /**
     * The balance travels as text; it is shown and copied into the amount field exactly as given,
     * and nothing here parses it as a number.
     */
    public static void start(Context context, String blance){
        Intent intent=new Intent(context, MutualTransactionActivity.class);
        intent.putExtra("blance",blance);
        context.startActivity(intent);
    }

    @Override
    protected void loadViewLayout() {
        // Read before binding so bindViews can display it; it is null when the activity is started
        // without the "blance" extra.
        blance=getIntent().getStringExtra("blance");
        setContentView(R.layout.activity_mutual_transaction);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        tv_blance.setText(blance);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // One confirmation dialog is built up front and shown again for each successful reply. The
        // no-title feature has to be requested before the dialog is first shown.
        dialog=new SureTransactionDialog(this,this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    protected void setListener() {
        titleBar.getLeftLayout().setOnClickListener(view -> {
            finish();
        });

        tv_all.setOnClickListener(view -> {
            // Copies the balance text unchanged, so the amount field shows exactly the string that
            // start was given.
            et_money.setText(blance);
        });

        tv_sure.setOnClickListener(view -> {
            // Only emptiness is checked here: the amount is neither parsed nor compared with the
            // balance before sending.
            if(StringUtils.isEmpty(et_money.getText().toString())){
                ToastUtils.showToast("请输入金额！");
                return;
            }
            if(StringUtils.isEmpty(et_recive.getText().toString())){
                ToastUtils.showToast("请输入收款人ID！");
                return;
            }

            if(StringUtils.isEmpty(et_phone.getText().toString())){
                ToastUtils.showToast("请输入收款人电话！");
                return;
            }
            // 有支付密码时弹出输入密码框，否则提示先设置支付密码
            if(AppValues.is_code.equals("1")){
                //弹出输入密码框
                dialog_pass_pay(this,"",et_money.getText().toString(),"");
            }else{
                // With no payment password set, the user is offered the set-password flow instead
                // of a transfer.
                dialog_setpass(this);
            }
        });
    }



    @Override
    public void comfireBand() {

        // Reached only after a 200 reply has shown the confirmation dialog, so confirming it just
        // closes the screen.
        finish();
    }

    @Override
    public void getSuccess(String string) {
        // Only code 200 counts as success. Any other code shows the server's msg as a toast and
        // leaves the form filled, so the user can try again.
        baseBean=gson.fromJson(string,BaseBean.class);
        if(baseBean.getCode()==200){
            dialog.show();
        }else{
            ToastUtils.showToast(baseBean.getMsg());
        }
    }

    @Override
    public void getFailed() {

    }

    /**
     * Builds a new password dialog on each call, with the price prefixed by the yuan sign.
     */
    public void dialog_pass_pay(Context mContext,String title,String price,String order_num){
        View inflate = View.inflate(mContext, R.layout.dialog_pass_pay, null);
        //总布局
        MyDialog builder =
                new MyDialog(mContext, 0, 0, inflate, R.style.DialogTheme);
        TextView tv_price = inflate.findViewById(R.id.tv_price);
        PayPsdInputView editText = inflate.findViewById(R.id.passwordEdt);
        tv_price.setText("￥"+price);
        ImageView iv_close = inflate.findViewById(R.id.iv_close);  //关闭按钮
        iv_close.setOnClickListener(new View.OnClickListener() { //关闭
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        editText.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {

            }

            @Override
            public void onEqual(String psd) {

            }

            @Override
            public void inputFinished(String psd) {
                // The dialog closes before the request is sent. The amount, recipient and phone
                // are read at this moment, when the password is complete, not when tv_sure was
                // tapped.
                builder.dismiss();
                mvpPresenter.blanceTransfer(MutualTransactionActivity.this,SharedPreferencesManager.getToken(),et_money.getText().toString(),et_recive.getText().toString(),et_phone.getText().toString(),psd);
            }
        });
        builder.show();
    }

    /**
     * 设置支付密码的弹窗
     * @param mContext
     */
    public void dialog_setpass(Context mContext) {
        // Asks the user to set a payment password first. Confirming opens VerifyPhone2Activity
        // with the stored mobile number; cancelling only closes the dialog.
        View inflate_comfirm = View.inflate(mContext, R.layout.dialog_setpass, null);
        // 将布局设置给Dialog
        MyDialog builder =
                new MyDialog(mContext, 0, 0, inflate_comfirm, R.style.DialogTheme);
        TextView title = inflate_comfirm.findViewById(R.id.title);
        Button tv_ok = inflate_comfirm.findViewById(R.id.sure);
        Button tv_no = inflate_comfirm.findViewById(R.id.diss);
        title.setText("为确保您的账户安全 请您先设置支付密码");
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                // This screen is not finished here, and AppValues.is_code is checked again on
                // every tap of tv_sure.
                VerifyPhone2Activity.start(mContext,SharedPreferencesManager.getValue("xinchenuser_mobile"));

            }
        });

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected int getScreenMode() {
        // The returned mode value is interpreted by BaseMvpActivity.
        return 2;
    }
}
