/*
 * Collects app-wide constants in one class: string keys, request and result codes, type codes for
 * orders, empty states and community features, and identifier groups for sharing and ads. All are
 * compile-time constants, so javac copies their values into the classes that use them, and those
 * classes must be recompiled after a value changes. Numeric groups reuse the same small integers;
 * 2 appears in ORDER_TYPE_WAIT_PAY, NO_MESSAGE and VIDEO_RESULTCODE. A code therefore means
 * something only within its own group.
 */
package com.raltelix.xinchen.code;

/*code常量*/
public class Code {
    /**
     * A String, not an int; numeric use needs Integer.parseInt, which yields 10.
     */
    public static final String LIMIT_PAGE = "10";// 请求数据的最大条数
    public static final String EDIT = "1";
    public static final String XIAOMI_CODEID = "YOUR_XIAOMI_APP_ID";
    public static final String XIAOMI_VIDEO_CODEID = "YOUR_XIAOMI_VIDEO_CODE_ID";
    public static final String XIAOMI_BANNER_CODEID = "";//空
    public static final String XIAOMI_SPLASH_CODEID = "YOUR_XIAOMI_SPLASH_CODE_ID";
//字符串
    public static final String SALT = "YOUR_PASSWORD_SALT";
    /**
     * Each key has distinct text, so matching with equals tells them apart; REFRESHADDRESS and
     * REFRESH_ADDRESS are two separate keys with different values.
     */
    public static final String FINISHMAINACTIVITY = "finishMainActivity";
    public static final String CREATEACTIVITY = "createActivity";
    public static final String FINISHACTIVITY = "finishActivity";
    public static final String FINISHPWDACTIVITY = "finishPwdActivity";//关闭设置密码的页面
    public static final String REFRESHACTIVITY = "refreshActivity";
    public static final String REFRESHMAINACTIVITY = "refreshMainActivity";
    public static final String REFRESHADDRESS = "refreshAddess";
    public static final String LOGIN_USERINFO = "userinfo";
    public static final String TO_HOMGPAGE = "to_homgpage";
    public static final String REGISTER = "register";
    public static final String CLICK_HOME_COUPON = "click_coupon";//点击首页购物券
    public static final String CLICK_SHOPPING = "click_shopping";//点击立即购物
    public static final String CLICK_SHOPPING_CAR = "click_shopping_car";//点击购物车
    /**
     * The sequence jumps from 3 to 7; no constant here holds 4, 5 or 6.
     */
    public static final String TYPE_DIRECT = "1";//直推
    public static final String TYPE_INDIRECT = "2";//间推
    public static final String TYPE_FUGOU = "3";//复购
    public static final String TYPE_PERFORMANCE = "7";//业绩
    public static final String REFRESH_ADDRESS = "refresh_address";
    public static final String SEALTALK_LOGIN_ID = "loginid";
    public static final String REFRESH_SHOPPING_CAR = "refresh_shopping_car";
//OrderFragment   订单类型
    public static final int ORDER_TYPE_ALL = 1;//全部
    /**
     * Order types run from ORDER_TYPE_ALL at 1 up to 6 with no gaps, so a zero-based index p maps
     * to p + 1; p = 1 gives 2, which is ORDER_TYPE_WAIT_PAY.
     */
    public static final int ORDER_TYPE_WAIT_PAY = 2;//待付款
    public static final int ORDER_TYPE_WAIT_SEND = 3;//待发货
    public static final int ORDER_TYPE_WAIT_RECEIVE = 4;//待收货
    public static final int ORDER_TYPE_ORDER_REFUND = 5;//退货
    public static final int ORDER_TYPE_ORDER_COMPLETED = 6;//已完成

//ShareConfig 分享配置
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_APPSECRET = "YOUR_WX_APP_SECRET";

//无数据类型
    public static final int NONE = 0;
    /**
     * With NONE at 0 just above, the empty-state kinds run from 0 to 10, so an int field that was
     * never set already reads as NONE.
     */
    public static final int NO_SEARCH_RESULT = 1;
    public static final int NO_MESSAGE = 2;
    public static final int NO_ORDER = 3;
    public static final int NO_ADDRESS = 4;
    public static final int NO_RECORD = 5;
    public static final int NO_NETWORK = 6;
    public static final int NO_YOUHUI = 7;
    public static final int NO_FRIEND = 8;
    public static final int NO_DATA = 9;
    public static final int NO_SHOPPING_CAR = 10;

    //加入社区业务
    public static final int COMMUNITY_FEATURES_EAT = 1;//吃
    /**
     * The feature codes run from 1 to 4, and no feature constant uses 0.
     */
    public static final int COMMUNITY_FEATURES_APPOINTMENT = 2;//约
    public static final int COMMUNITY_FEATURES_CLOTHES = 3;
    public static final int COMMUNITY_FEATURES_PSYCHOLOGICAL = 4;//心理健康

    /**
     * The request codes 9, 3, 1 and 2001 are all different, so one result handler can tell each
     * request apart.
     */
    public static final int REQUEST_CODE_IMAGE = 9;

    //录制视屏
    public static final int RECORDING_VIDEO_REQUESTCODE = 3;
    /**
     * Result code 4 differs from VIDEO_RESULTCODE 2, so the two flows return distinguishable
     * results.
     */
    public static final int RECORDING_VIDEO_RESULTCODE = 4;

    public static final int VIDEO_REQUESTCODE = 1;
    public static final int VIDEO_RESULTCODE = 2;

    /**
     * Each ad prefix carries the same four identifiers in the same order: a base code id, then
     * VIDEO, BANNER and SPLASH ids.
     */
    public static final String QIJU360_CODEID = "YOUR_QIJU360_APP_ID";
    public static final String QIJU360_VIDEO_CODEID = "YOUR_QIJU360_VIDEO_CODE_ID";
    public static final String QIJU360_BANNER_CODEID = "";//空
    public static final String QIJU360_SPLASH_CODEID = "YOUR_QIJU360_SPLASH_CODE_ID";

    public static final String BAIQINGTENG_CODEID = "YOUR_BAIQINGTENG_APP_ID";
    public static final String BAIQINGTENG_VIDEO_CODEID = "YOUR_BAIQINGTENG_VIDEO_CODE_ID";
    public static final String BAIQINGTENG_BANNER_CODEID = "YOUR_BAIQINGTENG_BANNER_CODE_ID";
    public static final String BAIQINGTENG_SPLASH_CODEID = "YOUR_BAIQINGTENG_SPLASH_CODE_ID";

    public static final String CHUANSHANJIA_CODEID = "YOUR_CHUANSHANJIA_APP_ID";
    public static final String CHUANSHANJIA_VIDEO_CODEID = "YOUR_CHUANSHANJIA_VIDEO_CODE_ID";
    public static final String CHUANSHANJIA_BANNER_CODEID = "YOUR_CHUANSHANJIA_BANNER_CODE_ID";
    public static final String CHUANSHANJIA_SPLASH_CODEID = "YOUR_CHUANSHANJIA_SPLASH_CODE_ID";

    public static final String YOULIANGHUI_CODEID = "YOUR_YOULIANGHUI_APP_ID";
    public static final String YOULIANGHUI_VIDEO_CODEID = "YOUR_YOULIANGHUI_VIDEO_CODE_ID";
    public static final String YOULIANGHUI_BANNER_CODEID = "YOUR_YOULIANGHUI_BANNER_CODE_ID";
    public static final String YOULIANGHUI_SPLASH_CODEID = "YOUR_YOULIANGHUI_SPLASH_CODE_ID";
//MODIFY_INFO

    public static final int MODITY_REQUEST_CODE = 2001;
    /**
     * The values 2001 to 2003 sit well above the other request and result codes here, so they
     * cannot collide with 1 to 9.
     */
    public static final int NAME_MODITY_RESULT_CODE = 2002;
    public static final int IDCARD_MODITY_RESULT_CODE = 2003;
}
