package com.raltelix.xinchen.util;

/**
 * 全局状态: flags and balances taken from the user info reply (MainActivity / MineFragment) and
 * updated by the binding screens. The flags start at "0" so equals() can be called before the reply.
 */
public class AppValues {
    public static String is_code = "0";     // "1" = 已设置支付密码
    public static String is_wx = "0";       // "1" = 已绑定微信登录
    public static String is_with_wx = "0";  // "1" = 已绑定微信收款
    public static String with_mobile = "";  // 微信收款绑定的手机号
    public static String bindwx = "0";
    public static String blance = "0";      // 余额
    public static String second_price = "0"; // 转售余额
}
