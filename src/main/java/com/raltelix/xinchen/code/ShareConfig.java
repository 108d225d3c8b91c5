/*
 * Collects share settings: one app key, then for each share target an app id, a secret or key, and
 * a bypass-approval flag, followed by one on/off switch per target. Flags and switches are Strings
 * rather than booleans, so a caller that needs a boolean has to parse them.
 */
package com.raltelix.xinchen.code;

/*分享设置*/
public class ShareConfig {
    //appkey
    public static final String APPKEY = "YOUR_SHARE_APPKEY";
    //微信好友
    //appid
    public static final String APPID_WXFRIEND = "YOUR_WX_APP_ID";
    //appsecret
    public static final String APPSECRET_WXFRIEND = "YOUR_WX_APP_SECRET";
    //bypassApproval(默认)
    public static final String BYPASSAPPROVAL_WXFRIEND = "false";
    //微信朋友圈
    //appid
    public static final String APPID_CIRCLE_FRIEND = "YOUR_WX_APP_ID";
    //appsecret
    public static final String APPSECRET_CIRCLE_FRIEND = "YOUR_WX_APP_SECRET";
    //bypassApproval(默认)
    public static final String BYPASSAPPROVAL_CIRCLE_FRIEND = "fasle";
    //qq空间
    //appId
    public static final String APPID_QQFRIEND = "YOUR_QQ_APP_ID";
    //AppKey
    public static final String APPKEY_QQFRIEND = "YOUR_QQ_APP_KEY";
    //bypassApproval(默认)
    public static final String BYPASSAPPROVAL_QQFRIEND = "false";
    //分享开关
    public static final String ENABLE_WXFRIEND = "true";
    /**
     * There is one switch per share target, each set to the text "true".
     */
    public static final String ENABLE_CIRCLE_FRIEND = "true";
    public static final String ENABLE_QQFRIEND = "true";
}
