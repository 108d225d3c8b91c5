/*
 * Shares a web page link into a single WeChat chat through the WeChat Open SDK. It creates an API
 * handle for the given app id and wraps the URL, title, description and thumbnail into a message.
 * It then sends that message as a request, or stops with a toast when WeChat is not installed.
 */
package com.raltelix.xinchen.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareUtils {

    public static void shareWeb(Context context, String appId, String url, String title, String description, Bitmap thumb) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        // Checked first, so no message is built or sent when the app is absent.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("您还没有安装微信");
            return;
        }
        // 初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        // 填写网页的url
        webpage.webpageUrl = url;
        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // 填写网页标题、描述、位图
        msg.title = title;
        msg.description = description;
        msg.setThumbImage(thumb);
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        // transaction唯一标识一个请求
        req.message = msg;
        // WXSceneSession targets a one-to-one or group chat rather than moments or favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }

}
