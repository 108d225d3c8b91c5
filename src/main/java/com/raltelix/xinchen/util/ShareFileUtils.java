/*
 * Sends plain text to WeChat's share screen by naming that screen's component directly. When
 * WeChat is not installed, starting the Activity throws ActivityNotFoundException, which is caught
 * and turned into a toast.
 */
package com.raltelix.xinchen.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class ShareFileUtils {

    /**
     * 分享文字给微信好友: opens WeChat's own share screen with the text (no SDK registration needed).
     */
    public static void shareWechatFriend(Context context, String content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        // Needed because the context may be the application rather than an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("您还没有安装微信");
        }
    }
}
