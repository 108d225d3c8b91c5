/*
 * Shares plain text to WeChat. One lazily created instance registers the app with the SDK,
 * getShareContentText wraps the text, and shareByWebchat builds a text message request and sends
 * it to the chosen scene. When WeChat is not installed, it shows a toast and sends nothing.
 */
package com.raltelix.xinchen.manager;

import android.content.Context;

import com.raltelix.xinchen.code.ShareConfig;
import com.raltelix.xinchen.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享: sends text through the WeChat SDK. scene is a SendMessageToWX.Req scene
 * (0 = 好友, 1 = 朋友圈).
 */
public class WechatShareManager {

    private static WechatShareManager mInstance;
    /**
     * SDK handle that is created and registered once in the constructor; every share goes through
     * it.
     */
    private IWXAPI mWXApi;

    private WechatShareManager(Context context) {
        // Only the application context is kept, so the shared instance does not hold on to the
        // calling screen; later getInstance calls ignore the context they pass.
        mWXApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), ShareConfig.APPID_CIRCLE_FRIEND, true);
        mWXApi.registerApp(ShareConfig.APPID_CIRCLE_FRIEND);
    }

    public static WechatShareManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new WechatShareManager(context);
        }
        return mInstance;
    }

    public ShareContentText getShareContentText(String content) {
        return new ShareContentText(content);
    }

    public void shareByWebchat(ShareContentText shareContent, int scene) {
        if (!mWXApi.isWXAppInstalled()) {
            ToastUtils.showToast("您还没有安装微信");
            return;
        }
        WXTextObject textObj = new WXTextObject();
        textObj.text = shareContent.getContent();
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The same text fills both the text object and the message description.
        msg.description = shareContent.getContent();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The tag is "text" followed by the current millisecond count, so requests sent in
        // different milliseconds get different tags.
        req.transaction = "text" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        mWXApi.sendReq(req);
    }

    /** 文字分享内容 */
    public static class ShareContentText {
        private String content;

        public ShareContentText(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }
}
