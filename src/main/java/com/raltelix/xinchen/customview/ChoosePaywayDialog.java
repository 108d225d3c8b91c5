/*
 * Shows a full-width sheet at the bottom of the screen that offers four ways to pay for an order,
 * then runs the chosen one. The setters write the order id, order number and commit-order flag
 * into static fields, so every instance shares them and they must be set before an option is
 * tapped. Balance and password payments post straight to the confirm-order endpoint through
 * passwordpay. WeChat and Alipay go through pay, which hands the reply to mHandler; the handler
 * parses the reply and starts the matching SDK. Each outcome shows a toast and may open the
 * pay-result or order-detail screen or broadcast finishActivity.
 */
package com.raltelix.xinchen.customview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.raltelix.xinchen.base.ApiService;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.CommitOrderActivity;
import com.raltelix.xinchen.activity.OrderDetailActivity;
import com.raltelix.xinchen.activity.PayResultActivity;
import com.raltelix.xinchen.activity.VerifyPhone2Activity;
import com.raltelix.xinchen.bean.AliPayResult;
import com.raltelix.xinchen.bean.BaseBean;
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.bean.WxPayResult;
import com.raltelix.xinchen.customview.payview.PayPsdInputView;
import com.raltelix.xinchen.util.AppValues;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ChoosePaywayDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * Message code that payV2's worker thread posts with the Alipay result map; mHandler also uses
     * -1 for a failed pay() request and 2 for a received pay() response.
     */
    private static final int SDK_PAY_FLAG = 1;
    LinearLayout wechat_pay, zhifubao_pay,second_pay,blance_pay;
    ImageView choose_payway_close;
    TextView tv_second_money,tv_blance;
    /**
     * The chosen method, sent as the "flag" form field: 1 Alipay, 2 WeChat, 3 balance, 4 the
     * password-protected option; mHandler case 2 reads it to decide how to parse res.
     */
    private int payWay;
    /**
     * Only displayed in the password dialog; stays empty when the one-argument constructor is
     * used.
     */
    private String mPrice = "";
    private int flag = 0;
    /**
     * Static, so a value set through one dialog is seen by all of them; it is read when opening
     * the order-detail screen.
     */
    public static String orderId;
    public static boolean isCommitOrder;
    /**
     * Sent as order_sn by both passwordpay and pay, so it must be set before any option is tapped.
     */
    public static String orderNum;
    private IWXAPI api;
    PayReq req;
    WxPayResult wxPayResult;
    CommentResult aliPayResult;
    BaseBean baseBean;
    Gson gson = new Gson();
    /**
     * Raw body of the last response, written on OkHttp's callback thread and read in mHandler,
     * which is why pay() assigns it before posting message 2.
     */
    private String res;

    public ChoosePaywayDialog(Context context) {
        super(context);
        this.context = context;

        // This instance, kept in the field, is the one toPay later uses to send the WeChat
        // request.
        api = WXAPIFactory.createWXAPI(context, "WX_APP_ID",true);
        api.registerApp("WX_APP_ID");
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("WX_APP_ID");
    }

    public ChoosePaywayDialog(Context context, String price) {
        super(context);
        this.context = context;
        this.mPrice = price;
        api = WXAPIFactory.createWXAPI(context, "WX_APP_ID",true);
        api.registerApp("WX_APP_ID");
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("WX_APP_ID");
    }
    /**
     * When true, a failed Alipay or password payment opens the order-detail screen for the stored
     * order.
     */
    public void setFlag (boolean flag){
        ChoosePaywayDialog.isCommitOrder = flag;
    }
    public void setOrderId(String orderId) {
        ChoosePaywayDialog.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        ChoosePaywayDialog.orderNum = orderNum;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String result = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // The finishActivity broadcast goes out for every Alipay outcome, before
                    // success or failure is checked.
                    Intent intent1 = new Intent();
                    intent1.setAction("finishActivity");
                    context.sendBroadcast(intent1);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showToast("支付成功");
                        Intent intent = new Intent(context, PayResultActivity.class);
                        intent.putExtra("payResult", true);
                        // Passes CommitOrderActivity's static refreshShoppingCar flag through to
                        // the result screen.
                        intent.putExtra("refreshShoppingCar", CommitOrderActivity.refreshShoppingCar);
                        context.startActivity(intent);

                        Intent intent2 = new Intent();
                        intent2.setAction("finishActivity");
                        context.sendBroadcast(intent2);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.showToast("支付失败");
                        if (isCommitOrder) {
                            Intent intent = new Intent(context, OrderDetailActivity.class);
                            intent.putExtra("id", orderId);
                            intent.putExtra("orderNum", orderNum);
                            context.startActivity(intent);
                        }

                    }
                    break;
                }
                case -1: {
                    ToastUtils.showToast("获取支付信息失败");
                }
                break;
                // Handles a pay() response: parsed as WxPayResult when payWay is 2, or as
                // CommentResult carrying an Alipay order string when 1. A code other than 200
                // shows the server message, and code 200 with null data does nothing.
                case 2: {
                    if (payWay == 2) {
                        wxPayResult = new Gson().fromJson(res, WxPayResult.class);
                        if (wxPayResult.getCode() == 200) {
                            if (wxPayResult.getData() != null) {
                                dismiss();
                                wxPay(wxPayResult.getData());
                            }
                        } else {
                            ToastUtils.showToast(wxPayResult.getMsg());
                        }
                    } else if (payWay == 1) {
                        aliPayResult = new Gson().fromJson(res, CommentResult.class);
                        if (aliPayResult.getCode() == 200) {
                            if(aliPayResult.getData() != null){
                                dismiss();
                                payV2(aliPayResult.getData());
                            }
                        } else {
                            ToastUtils.showToast(aliPayResult.getMsg());
                        }
                    }

                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_choose_payway,null);
        setContentView(view);
        blance_pay = view.findViewById(R.id.blance_pay);
        second_pay = view.findViewById(R.id.second_pay);
        tv_blance = view.findViewById(R.id.tv_blance);
        tv_second_money = view.findViewById(R.id.tv_second_money);
        wechat_pay = view.findViewById(R.id.wechat_pay);
        zhifubao_pay = view.findViewById(R.id.zhifubao_pay);
        choose_payway_close = view.findViewById(R.id.choose_payway_close);

        // Anchors the window at the bottom and sets its width to the display width, e.g. 1080 on a
        // 1080-pixel-wide screen.
        getWindow().setGravity(Gravity.BOTTOM);

        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);
        getWindow().setWindowAnimations(R.style.mystyle);

        // Both amounts come from static AppValues fields filled elsewhere and are shown as they
        // are.
        tv_blance.setText("(" + AppValues.blance + ")");
        tv_second_money.setText("(¥" + AppValues.second_price + ")");

        blance_pay.setOnClickListener(this);
        second_pay.setOnClickListener(this);
        wechat_pay.setOnClickListener(this);
        zhifubao_pay.setOnClickListener(this);
        choose_payway_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.blance_pay:
                payWay = 3;
                // Balance payment passes a null pay code, so passwordpay leaves out the pay_code
                // field.
                passwordpay(CommonAclient.getHost(context) + ApiService.COMFIRE_ORDER, null);
                break;
            case R.id.second_pay:
                // When is_code is "1" the password entry is shown; otherwise the set-password
                // prompt appears and payWay is not changed.
                if (AppValues.is_code.equals("1")) {
                    payWay = 4;
                    dialog_pass_pay(context,"",mPrice,"");
                }else {
                    dialog_setpass(context);
                }
                break;
            case R.id.wechat_pay:
                payWay = 2;
                // WeChat and Alipay close the sheet first; pay() then runs asynchronously and
                // mHandler launches the SDK.
                dismiss();
                pay(CommonAclient.getHost(context) + ApiService.COMFIRE_ORDER);
                break;
            case R.id.zhifubao_pay:
                payWay = 1;
                dismiss();
                pay(CommonAclient.getHost(context) + ApiService.COMFIRE_ORDER);
                break;
            case R.id.choose_payway_close:
                dismiss();
                // Closing asks for confirmation, and cancelPay shows this dialog again if the user
                // chooses to keep paying.
                cancelPay();
                break;
        }
    }
    /**
     * Prompt asking the user to set a payment password; confirming opens VerifyPhone2Activity with
     * the mobile number stored under xinchenuser_mobile.
     */
    public void dialog_setpass(Context context1) {
        View view = View.inflate(context1, R.layout.dialog_setpass, null);
        MyDialog builder = new MyDialog(context1, 0, 0, view, R.style.DialogTheme);

        TextView title = view.findViewById(R.id.title);
        title.setText("为确保您的账户安全 请您先设置支付密码");

        Button sure = view.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                VerifyPhone2Activity.start(context1, SharedPreferencesManager.getValue("xinchenuser_mobile"));
            }
        });

        Button diss = view.findViewById(R.id.diss);
        diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Shows the amount in money and a password field; once the input is complete, the dialog
     * closes and passwordpay sends the entered password as pay_code.
     */
    public void dialog_pass_pay(Context context1,String deposit, String money, String type) {
        View view = View.inflate(context1, R.layout.dialog_pass_pay, null);
        MyDialog builder = new MyDialog(context1, 0, 0, view, R.style.DialogTheme);

        TextView tv_price = view.findViewById(R.id.tv_price);
        TextView tv_pay_type = view.findViewById(R.id.tv_pay_type);
        PayPsdInputView passwordEdt = view.findViewById(R.id.passwordEdt);

        tv_price.setText("￥" + money);

        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        passwordEdt.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {}
            @Override
            public void inputFinished(String inputPsd) {
                builder.dismiss();
                passwordpay(CommonAclient.getHost(context) + ApiService.COMFIRE_ORDER, inputPsd);
            }
            @Override
            public void onEqual(String psd) {}
        });
        builder.show();
    }

    /**
     * Posts token, order_sn and flag (plus pay_code when given) and handles the reply inside the
     * callback, unlike pay(). Code 200 opens PayResultActivity, any other code shows the server
     * message, and a network failure shows a failure toast and, in commit-order flows, opens order
     * detail.
     */
    public void passwordpay(String url, String payCode) {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formbody = new FormBody.Builder();
        formbody.add("token", SharedPreferencesManager.getToken())
                .add("order_sn", orderNum)
                .add("flag", String.valueOf(payWay));
        if (payCode != null) formbody.add("pay_code", payCode);

        okHttpClient.newCall(new Request.Builder()
                .url(url)
                .post(formbody.build())
                .build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                dismiss();
                ToastUtils.showToast("支付失败");
                if (isCommitOrder) {
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("id", orderId);
                    intent.putExtra("orderNum", orderNum);
                    context.startActivity(intent);
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An OkHttp response body can be read only once, so the string is kept in res for
                // parsing and logging.
                res = response.body().string();
                Logger.e("支付："+ res);
                baseBean = gson.fromJson(res, BaseBean.class);
                dismiss();
                if (baseBean.getCode() == 200) {
                    ToastUtils.showToast("支付成功");
                    Intent intent = new Intent(context, PayResultActivity.class);
                    intent.putExtra("payResult", true);
                    intent.putExtra("refreshShoppingCar", CommitOrderActivity.refreshShoppingCar);
                    context.startActivity(intent);
                } else {
                    ToastUtils.showToast(baseBean.getMsg());
                }
            }
        });
    }

    /**
     * Builds the same form as passwordpay but without pay_code. Instead of handling the reply
     * here, it stores it in res and posts message 2, or -1 on failure, so parsing and the SDK
     * launch happen on the handler's thread.
     */
    public void pay(String url) {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formbody = new FormBody.Builder();
        formbody.add("token", SharedPreferencesManager.getToken())
                .add("order_sn", orderNum)
                .add("flag", String.valueOf(payWay));

        okHttpClient.newCall(new Request.Builder()
                .url(url)
                .post(formbody.build())
                .build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(-1);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                res = response.body().string();
                mHandler.sendEmptyMessage(2);
                Logger.e("支付："+ res);
            }
        });
    }

    private void cancelPay() {
        // The first button opens order detail and broadcasts finishActivity; the second button
        // shows this payment sheet again.
        final NormalDialog dialog = new NormalDialog(context);
        dialog.content("确定取消支付？")
                .style(1)
                .titleTextSize(20)
                .btnText("取消", "继续支付")
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        Intent intent = new Intent(context, OrderDetailActivity.class);
                        intent.putExtra("id", orderId);
                        intent.putExtra("orderNum", orderNum);
                        context.startActivity(intent);

                        Intent intent1 = new Intent();
                        intent1.setAction("finishActivity");
                        context.sendBroadcast(intent1);
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        show();
                    }
                });
    }

    /**
     * Copies the server-supplied fields into a PayReq, with packageValue fixed to "Sign=WXPay" and
     * the timestamp turned into a string. Any exception is logged and shown as a toast instead of
     * being thrown.
     */
    public void wxPay(WxPayResult.DataBean data) {
        try {
            req = new PayReq();
            req.appId = data.getAppid();
            req.partnerId = data.getPartnerid();
            req.prepayId = data.getPrepayid();
            req.nonceStr = data.getNoncestr();
            req.timeStamp = String.valueOf(data.getTimestamp());
            req.packageValue = "Sign=WXPay";
            req.sign = data.getPaySign();
            req.extData = "app data"; // optional
            toPay();
        } catch (Exception e) {
            Log.e("PAY_GET", "异常：" + e.getMessage());
            Toast.makeText(context, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void toPay() {
        api.sendReq(req);
    }

    /**
     * 支付宝支付业务
     *
     * @param payData：来自后台
     */
    public void payV2(final String payData) {
        // PayTask.payV2 blocks until the user finishes, so it runs on a new thread and the result
        // map is posted back to mHandler under SDK_PAY_FLAG; context must be an Activity for the
        // cast.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) context);
                Map<String, String> result = alipay.payV2(payData, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
