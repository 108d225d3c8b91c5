/*
 * Receives WeChat's answers to the app. A sign-in answer carrying an authorisation code is
 * exchanged in two chained HTTP GETs: first for an access token and open id, then for the user's
 * profile. The profile JSON is stored for the screens waiting on it, and any other answer simply
 * closes the screen. Both requests run on OkHttp's threads, so every end of the chain, success or
 * failure, posts its finish back to the UI thread.
 */
package com.raltelix.xinchen.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raltelix.xinchen.code.Code;
import com.raltelix.xinchen.util.AppValues;
import com.raltelix.xinchen.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信回调: 授权码 → access_token → 用户信息, 用户信息JSON存入 "userInfo" 的 "responseInfo",
 * 再通知等待的页面 (登录页/提现页在 onResume 读取; 账户安全页/绑定微信页收 AppValues.bindwx 广播)。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** Run-time setting for WeChat's sign-in service: a system property or a preference (like CommonAclient.HOST_KEY). */
    public static final String WX_HOST_KEY = "xinchen.wx.host";
    /**
     * Default base URL. It ends in a slash because the request paths are appended to it directly.
     */
    public static final String WX_HOST = "https://api.weixin.qq.com/";

    private IWXAPI api;
    /**
     * One client for both requests of the chain.
     */
    private final OkHttpClient client = new OkHttpClient();

    /** WX_HOST unless the run-time setting names another base URL. */
    public static String getWxHost(Context context) {
        String host = System.getProperty(WX_HOST_KEY);
        if ((host == null || host.isEmpty()) && context != null) {
            host = context.getSharedPreferences(WX_HOST_KEY, Context.MODE_PRIVATE).getString(WX_HOST_KEY, null);
        }
        return host == null || host.isEmpty() ? WX_HOST : host;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Code.WX_APP_ID, false);
        // false means the intent did not come from the SDK, so there is nothing to handle. When it
        // returns true, the SDK calls onReq or onResp.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current. The new answer goes to the same handlers on the
        // running screen.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests started from WeChat are not handled; the screen only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // 分享等其他回调直接关闭
        if (!(resp instanceof SendAuth.Resp)) {
            // Share and other non-sign-in answers need no follow-up.
            finish();
            return;
        }
        // A user cancel gets its own toast; every other error code shares the general failure
        // toast.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            ToastUtils.showToast(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "取消授权" : "微信授权失败");
            finish();
            return;
        }
        // Exchanges the one-time code from the answer for a token, using the app's id. An HTTP
        // error status still reaches onResult with its body, which must then fail the field checks
        // or the parse.
        String url = getWxHost(this) + "sns/oauth2/access_token?appid=" + Code.WX_APP_ID + "&secret=" + Code.WX_APP_APPSECRET
                + "&code=" + ((SendAuth.Resp) resp).code + "&grant_type=authorization_code";
        get(url, new OnResult() {
            @Override
            public void onResult(String body) {
                // A body that is not a JSON object throws here. get catches that RuntimeException
                // and turns it into failed().
                JsonObject token = new JsonParser().parse(body).getAsJsonObject();
                // Both fields are needed to build the profile request; a reply lacking either ends
                // the chain.
                if (!token.has("access_token") || !token.has("openid")) {
                    failed();
                    return;
                }
                String userUrl = getWxHost(WXEntryActivity.this) + "sns/userinfo?access_token=" + token.get("access_token").getAsString()
                        + "&openid=" + token.get("openid").getAsString();
                get(userUrl, new OnResult() {
                    @Override
                    public void onResult(String info) {
                        // A profile without openid is treated as a failed fetch and is not stored.
                        if (!new JsonParser().parse(info).getAsJsonObject().has("openid")) {
                            failed();
                            return;
                        }
                        // commit writes synchronously on this background thread, so the value is
                        // saved before the screen finishes. The login or withdraw screen reads it
                        // in onResume.
                        getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("responseInfo", info).commit();
                        // 账户安全页为 "1", 验证手机绑定微信页为 "0"; 用过即清空, 以免下次授权发给旧页面
                        String action = AppValues.bindwx;
                        // An empty or null action means no screen is waiting for a broadcast; the
                        // profile is still stored.
                        if (action != null && !action.isEmpty()) {
                            AppValues.bindwx = "";
                            sendBroadcast(new Intent(action));
                        }
                        // finish must run on the UI thread, and this callback runs on an OkHttp
                        // thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        });
                    }
                });
            }
        });
    }

    private interface OnResult {
        void onResult(String body);
    }

    /**
     * Sends an asynchronous GET and gives the body to onResult on OkHttp's thread. A network
     * failure, or a RuntimeException thrown by onResult, ends in failed().
     */
    private void get(String url, final OnResult onResult) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body becomes "". An empty string parses to JSON null, so
                // getAsJsonObject throws and the chain fails.
                String body = response.body() == null ? "" : response.body().string();
                try {
                    // The nested get only enqueues, so its later failures arrive through its own
                    // callback, not this try.
                    onResult.onResult(body);
                } catch (RuntimeException e) {
                    failed();
                }
            }
        });
    }

    /**
     * Called from OkHttp threads: both the toast and the finish are posted to the UI thread. Every
     * failed step ends the screen.
     */
    private void failed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast("获取微信信息失败");
                finish();
            }
        });
    }
}
