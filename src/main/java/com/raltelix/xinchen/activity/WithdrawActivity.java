/*
 * Lets the user pick a preset amount and a payout route (WeChat, Alipay or bank card), then files
 * a withdrawal request through WithdrawPresenter. Extras from the launching intent fill the
 * balance, fee text and points lines. Card and Alipay details come back from child screens through
 * onActivityResult, and those details also mark that route as chosen. The route is kept in
 * withdrawWay, and the amount in selectMoney. Presenter results come back through the WithdrawView
 * callbacks. A 202 reply to a withdrawal starts a WeChat login, and onResume binds the stored
 * openid once the user returns to this screen.
 */
package com.raltelix.xinchen.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.adapter.MoneyListAdapter;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.bean.MoneyBean;
import com.raltelix.xinchen.bean.WXInfo;
import com.raltelix.xinchen.bean.WithdrawBean;
import com.raltelix.xinchen.customview.MyDialog;
import com.raltelix.xinchen.customview.payview.PayPsdInputView;
import com.raltelix.xinchen.filter.PointLengthFilter;
import com.raltelix.xinchen.presenter.WithdrawPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.WithdrawView;

import java.util.ArrayList;
import java.util.List;

public class WithdrawActivity extends BaseMvpActivity<WithdrawPresenter> implements WithdrawView {

    /**
     * Created in initWx, which processLogic calls. withdrawSuccess uses it to check that WeChat is
     * installed and to send the login request.
     */
    IWXAPI api;

    @BindView(R.id.balace_tv)
    TextView balace_tv;
    @BindView(R.id.card_name)
    TextView card_name;
    @BindView(R.id.ali_name)
    TextView ali_name;
    @BindView(R.id.wechat_name)
    TextView wechat_name;
    @BindView(R.id.withdraw_ruler)
    TextView withdraw_ruler;
    @BindView(R.id.handling_fee_percentage)
    TextView handling_fee_percentage;
    @BindView(R.id.handling_fee)
    TextView handling_fee;
    @BindView(R.id.withdraw_money_list)
    RecyclerView withdraw_money_list;
    @BindView(R.id.card_withdraw_icon)
    ImageView card_withdraw_icon;
    @BindView(R.id.ali_withdraw_icon)
    ImageView ali_withdraw_icon;
    @BindView(R.id.weixin_withdraw_icon)
    ImageView weixin_withdraw_icon;
    @BindView(R.id.money_et)
    EditText money_et;
    @BindView(R.id.withdraw_titleBar)
    EasyTitleBar withdraw_titleBar;
    @BindView(R.id.poundage_tv)
    TextView poundage_tv;
    @BindView(R.id.integral_tv)
    TextView integral_tv;

    MoneyListAdapter moneyListAdapter;
    double fee;
    /**
     * 1-微信
     * 2-支付宝
     * 3-银行卡
     */
    private int withdrawWay = 0;
    /**
     * Read from the "canWithdrawMonty" extra, defaulting to 0. It is only used to build the
     * balance text in bindViews.
     */
    private double canWithdrawMonty;
    private String poundageText;
    private String totalIntegral;

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        canWithdrawMonty = getIntent().getDoubleExtra("canWithdrawMonty", 0);
        poundageText = getIntent().getStringExtra("poundageText");
        totalIntegral = getIntent().getStringExtra("totalIntegral");
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        TextView textView = new TextView(this);
        textView.setText("提现记录");
        textView.setTextColor(getResources().getColor(R.color.color_333));
        textView.setTextSize(15);
        textView.setPadding(0, 0, 15, 0);
        // The text view becomes right view index 0. setListener finds it again with
        // getRightLayout(0) to open the withdrawal records.
        withdraw_titleBar.addRightView(textView);
        // The double is joined into the string as is, so an extra of 100 shows as "当前可提现余额100.0元".
        balace_tv.setText("当前可提现余额" + canWithdrawMonty + "元");
        // Starts with the decimal-point filter. watcher1 later swaps this filter array as the text
        // length changes.
        money_et.setFilters(new InputFilter[]{filter});
        moneyListAdapter = new MoneyListAdapter();
        // Three columns for the four preset amounts, so 10, 50 and 100 fill the first row and 1000
        // sits alone on the second.
        withdraw_money_list.setLayoutManager(new GridLayoutManager(this, 3));
        withdraw_money_list.setNestedScrollingEnabled(false);
        withdraw_money_list.setAdapter(moneyListAdapter);
        // Without the extra, the layout's own text for the fee line is kept.
        if (poundageText != null) {
            poundage_tv.setText(poundageText);
        }
        // The points line is shown only when the launching intent carried "totalIntegral".
        if (totalIntegral != null) {
            integral_tv.setVisibility(View.VISIBLE);
            integral_tv.setText("当前账户总积分" + totalIntegral);
        } else {
            integral_tv.setVisibility(View.GONE);
        }
        // The amounts are fixed in code, and the user can only withdraw one of them. The request
        // reads selectMoney, which only the grid click sets, not money_et.
        List<MoneyBean> list = new ArrayList<>();
        MoneyBean bean1 = new MoneyBean();
        bean1.setMoney(10);
        MoneyBean bean2 = new MoneyBean();
        bean2.setMoney(50);
        MoneyBean bean3 = new MoneyBean();
        bean3.setMoney(100);
        MoneyBean bean4 = new MoneyBean();
        bean4.setMoney(1000);
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        CommonUtil.setListData(moneyListAdapter, true, list, 0);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // getRequestSuccess receives the reply and writes its data into withdraw_ruler as HTML.
        mvpPresenter.getCommon(this, "6");
        initWx(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty "responseInfo" entry in the "userInfo" preferences is parsed as WXInfo. Its
        // openid is sent to BindWx with the login token and type "2".
        SharedPreferences preferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String di = preferences.getString("responseInfo", "");
        if (!di.isEmpty()) {
            Gson gson = new Gson();
            WXInfo bean = gson.fromJson(di, WXInfo.class);
            mvpPresenter.BindWx(this, SharedPreferencesManager.getToken(), "2", bean.getOpenid());
            SharedPreferences.Editor editor = preferences.edit();
            // The entry is blanked after the bind call, so later resumes do not bind the same
            // openid again.
            editor.putString("responseInfo", "").apply();
        }
    }

    /**
     * Two API objects are created and registered. Only the one in the field is kept for later use.
     */
    public void initWx(Context context) {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        IWXAPI msgApi;
        msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void setListener() {
        // Registering this watcher keeps the length rule on money_et up to date while the user
        // types.
        money_et.addTextChangedListener(watcher1);

        withdraw_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        withdraw_titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(WithdrawActivity.this, WithdrawRecordActivity.class);
                startActivity(intent);
            }
        });

        moneyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only one amount can be selected. Every item is cleared, then the tapped one is
                // marked and its amount stored as text in selectMoney.
                for (MoneyBean bean : moneyListAdapter.getData()) {
                    bean.setSelected(false);
                }
                selectMoney = String.valueOf(moneyListAdapter.getData().get(position).getMoney());
                moneyListAdapter.getData().get(position).setSelected(true);
                // A full refresh is needed because the previous selection may sit at any position.
                moneyListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    /**
     * These fields are declared after the methods, but as instance initialisers they are set
     * before any lifecycle method runs. The same Intent object is reused by every child screen
     * launch in onViewClicked.
     */
    PointLengthFilter filter = new PointLengthFilter();
    Intent intent = new Intent();
    private String selectMoney = null;

    /**
     * Card and Alipay details start as null. They are filled only by a successful result from the
     * matching child screen.
     */
    String card_bank;
    String card_child_bank;
    String card_account_name;
    String card_number;
    String aliName;
    String aliAccount;

    /**
     * Each bound view id is handled through a switch on the clicked view's id. The text row opens
     * the editor for that route, while the icon selects the route once its details exist.
     */
    @OnClick({R.id.card_withdraw, R.id.ali_withdraw, R.id.weixin_withdraw, R.id.withdraw, R.id.card_withdraw_icon, R.id.ali_withdraw_icon, R.id.weixin_withdraw_icon, 2131230798})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_withdraw:
                intent.setClass(this, CardWithdrawActivity.class);
                intent.putExtra("card_account_name", card_account_name);
                intent.putExtra("card_bank", card_bank);
                intent.putExtra("card_child_bank", card_child_bank);
                intent.putExtra("card_number", card_number);
                // Request code 101 pairs with result code 102 in onActivityResult. The current
                // card details are passed so the editor can show them.
                startActivityForResult(intent, 101);
                break;
            case R.id.card_withdraw_icon:
                //选择提现方式
                if (card_account_name != null && card_bank != null && card_child_bank != null && card_number != null) {
                    cardChecked();
                } else {
                    intent.setClass(this, CardWithdrawActivity.class);
                    intent.putExtra("card_account_name", card_account_name);
                    intent.putExtra("card_bank", card_bank);
                    intent.putExtra("card_child_bank", card_child_bank);
                    intent.putExtra("card_number", card_number);
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.ali_withdraw:
                intent.setClass(this, AliWithdrawActivity.class);
                intent.putExtra("aliAccount", aliAccount);
                intent.putExtra("aliName", aliName);
                startActivityForResult(intent, 103);
                break;
            case R.id.ali_withdraw_icon:
                // The Alipay editor opens only when both account and name are null. One of them
                // being set is enough to select Alipay.
                if (aliAccount == null && aliName == null) {
                    intent.setClass(this, AliWithdrawActivity.class);
                    intent.putExtra("aliAccount", aliAccount);
                    intent.putExtra("aliName", aliName);
                    startActivityForResult(intent, 103);
                } else {
                    aliChecked();
                }
                break;
            case R.id.weixin_withdraw:
                //选择提现方式
                wechatChecked();
                break;
            case R.id.withdraw:
                //提现申请
                if (TextUtils.isEmpty(selectMoney)) {
                    ToastUtils.showToast("请选择提现金额");
                    return;
                }
                if (withdrawWay == 0) {
                    ToastUtils.showToast("请选择提现方式");
                    return;
                }
                // Card (3) sends the bank details, Alipay (2) the account and name, WeChat (1) nothing more.
                if (withdrawWay == 3) {
                    mvpPresenter.withdraw(this, SharedPreferencesManager.getToken(), selectMoney, String.valueOf(withdrawWay), card_bank, card_child_bank, card_number, card_account_name);
                } else if (withdrawWay == 2) {
                    mvpPresenter.withdraw(this, SharedPreferencesManager.getToken(), selectMoney, aliAccount, aliName, String.valueOf(withdrawWay));
                } else {
                    mvpPresenter.withdraw(this, SharedPreferencesManager.getToken(), selectMoney, String.valueOf(withdrawWay));
                }
                break;
        }
    }

    public void aliChecked() {
        // Each of the three selectors sets withdrawWay and gives only its own icon the selected
        // image. The other two are reset, so exactly one icon looks selected.
        withdrawWay = 2;
        card_withdraw_icon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.withdraw_pickers_default));
        weixin_withdraw_icon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.withdraw_pickers_default));
        ali_withdraw_icon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.withdraw_pickers_selected));
    }

    public void cardChecked() {
        withdrawWay = 3;
        weixin_withdraw_icon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.withdraw_pickers_default));
        ali_withdraw_icon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.withdraw_pickers_default));
        card_withdraw_icon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.withdraw_pickers_selected));
    }

    public void wechatChecked() {
        withdrawWay = 1;
        card_withdraw_icon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.withdraw_pickers_default));
        ali_withdraw_icon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.withdraw_pickers_default));
        weixin_withdraw_icon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.withdraw_pickers_selected));
    }

    /**
     * 输入支付密码
     */
    public void dialog_pass_pay(final Context mContext, final String name, final String money, final String type) {
        // The inflated layout is wrapped in MyDialog with the DialogTheme style. The price line
        // shows the amount after a "￥" sign.
        View dialog_share_versionView = View.inflate(mContext, R.layout.dialog_pass_pay, null);
        final MyDialog dialog = new MyDialog(mContext, 0, 0, dialog_share_versionView, R.style.DialogTheme);
        TextView tv_price = dialog_share_versionView.findViewById(R.id.tv_price);
        TextView tv_pay_type = dialog_share_versionView.findViewById(R.id.tv_pay_type);
        PayPsdInputView epassword = dialog_share_versionView.findViewById(R.id.passwordEdt);
        tv_price.setText("￥" + money);
        ImageView iv_close = dialog_share_versionView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        epassword.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {

            }

            @Override
            public void onEqual(String psd) {

            }

            // A finished password entry only closes the dialog. The entered text goes nowhere
            // else.
            @Override
            public void inputFinished(String inputPsd) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * 设置支付密码
     */

    public void dialog_setpass(final Context mContext) {
        View dialog_share_versionView = View.inflate(mContext, R.layout.dialog_setpass, null);
        final MyDialog dialog = new MyDialog(mContext, 0, 0, dialog_share_versionView, R.style.DialogTheme);
        TextView title = dialog_share_versionView.findViewById(R.id.title);
        // The prompt asks the user to set a payment password before going on.
        title.setText("为确保您的账户安全 请您先设置支付密码");
        Button sure = dialog_share_versionView.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Confirming closes the dialog and opens phone verification with the mobile number
                // stored under "xinchenuser_mobile".
                VerifyPhone2Activity.start(mContext, SharedPreferencesManager.getValue("xinchenuser_mobile"));
            }
        });
        Button diss = dialog_share_versionView.findViewById(R.id.diss);
        diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    TextWatcher watcher1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Below 9 characters the decimal-point filter applies. From 9 characters on it is
            // replaced by a plain 9-character cap, so a 9-digit entry accepts no more input.
            if (s.toString().length() < 9) {
                money_et.setFilters(new InputFilter[]{filter});
            } else {
                money_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void withdrawSuccess(String response) {
        Gson gson = new Gson();
        // The reply code picks the outcome. 200 confirms and closes the screen, 202 shows the
        // message and starts a WeChat login, and any other code only shows the message.
        WithdrawBean mBean = gson.fromJson(response, WithdrawBean.class);
        if (mBean.getCode() == 200) {
            ToastUtils.showToast("申请提现成功");
            finish();
        } else if (mBean.getCode() == 202) {
            ToastUtils.showToast(mBean.getMsg());
            // Without the WeChat client installed, no login request can be sent, so only a toast
            // is shown.
            if (!api.isWXAppInstalled()) {
                Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
            } else {
                // send oauth request
                final SendAuth.Req req = new SendAuth.Req();
                // The scope "snsapi_userinfo" asks WeChat for user-info authorisation. After the
                // user returns, onResume binds the openid.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test_neng";
                api.sendReq(req);
            }
        } else {
            ToastUtils.showToast(mBean.getMsg());
        }
    }

    @Override
    public void withdrawFailed() {
        ToastUtils.showToast("申请提现失败");
    }

    @Override
    public void getRequestSuccess(String response) {
        Gson gson = new Gson();
        CommentResult mResult = gson.fromJson(response, CommentResult.class);
        // The rule text is replaced only on code 200 with non-null data. Any other code shows the
        // server message instead.
        if (mResult.getCode() == 200) {
            if (mResult.getData() != null) {
                withdraw_ruler.setText(Html.fromHtml(mResult.getData()));
            }
        } else {
            ToastUtils.showToast(mResult.getMsg());
        }
    }

    @Override
    public void getRequestFailed() {
        ToastUtils.showToast("获取提现规则失败");
    }

    @Override
    public void updateOpenidSuccess(String response) {
        Gson gson = new Gson();
        CommentResult mResult = gson.fromJson(response, CommentResult.class);
        // On code 200 the user is told the WeChat binding worked and that the withdrawal can be
        // tried again.
        if (mResult.getCode() == 200) {
            ToastUtils.showToast("微信绑定成功，可以继续提现了");
        } else {
            ToastUtils.showToast(mResult.getMsg());
        }
    }

    @Override
    public void updateOpenidFailed() {
        ToastUtils.showToast("微信绑定失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the expected result codes are handled, 102 for the card editor and 103/104 for
        // Alipay. Any other result, such as backing out, leaves the stored details and the chosen
        // route unchanged.
        if (requestCode == 101) {
            if (resultCode == 102) {
                // The returned extras replace all four card fields together. The account holder
                // name is shown in the card row.
                card_bank = data.getStringExtra("card_bank");
                card_child_bank = data.getStringExtra("card_child_bank");
                card_account_name = data.getStringExtra("card_account_name");
                card_number = data.getStringExtra("card_number");
                card_name.setText(card_account_name);
                cardChecked();
            }
        }
        if (requestCode == 103) {
            if (resultCode == 104) {
                // The result keys "ali_account" and "real_name" differ from the "aliAccount" and
                // "aliName" extras sent to the editor. Any rename must match the child screen.
                aliAccount = data.getStringExtra("ali_account");
                aliName = data.getStringExtra("real_name");
                ali_name.setText(aliName);
                aliChecked();
            }
        }
    }
}
