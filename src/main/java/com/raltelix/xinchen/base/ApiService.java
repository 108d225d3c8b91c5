/*
 * Declares the app's HTTP client contract for Retrofit. Each method maps to one server path, and
 * Retrofit generates an implementation that sends the arguments as form-encoded POST fields, or a
 * bare GET for the two parameterless calls. It emits the raw response body as a String through an
 * RxJava 1 Observable, which the caller must subscribe to before any request is sent and whose
 * String the caller parses itself. The path constants name the same endpoints, but the annotations
 * repeat the paths as literals, so editing a constant changes no request. Most calls carry a token
 * field first; login, registration, code sending and a few reads such as article, classify and
 * taste lookups do not.
 */
package com.raltelix.xinchen.base;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Paths carry no leading slash, so when resolved against a base URL such as HOST, which ends in a
 * slash as Retrofit requires of a base URL, they stay under its api/ segment: HOST followed by
 * Auth/verify keeps api/ in the path, while a leading slash would resolve from the host root and
 * drop it. Several paths are served by more than one method (User/update, Auth/register,
 * Index/product_list, User/buy, user/withdraw, User/sales_details, user/bind_pay_wx). Because
 * every parameter is a String, Java tells the overloads among these apart only by argument count.
 * The position of each argument alone decides which form field name it is sent under, and the
 * compiler cannot catch a value passed in the wrong slot.
 */
public interface ApiService {


    //生产
    String HOST = "https://shop.example/api/";

    // POST 密码登录
    String PASSWORD_LOGIN = "Auth/mlogin";

    //POST 手机号验证接口
    String PHONE_VERIFY = "Auth/verify";

    //POST 手机号验证登录接口
    String LOGIN = "Auth/plogin";

    //POST 用户信息更新接口
    String UPDATE_USER_INFO = "User/update";

    //POST 邀请码验证接口
    String INPUT_INVITE_CODE = "Auth/invcode";

    //POST 注册
    String REGISTER = "Auth/register";

    // POST 重置密码
    String RESET_PASSWORD = "Auth/forget";

    // POST 发送短信验证码
    String SEND_CODE = "Auth/getcode";

    //POST 微信登录
    String WX_LOGIN = "Auth/wlogin";

    //POST 微信登录绑定手机号
    String BIND_PHONE = "Auth/check";

    //POST 验证用户手机号
    String CHECK_PHONE = "User/check";

    //POST 获取用户信息
    String GET_MY_INFO = "User/read";

    //POST 注销账户
    String ACCOUNT_LOGINOUT = "Auth/deluser";

    //POST 商品我的喜欢
    String MY_FAVORITE = "User/collection";

    //POST 商品收藏接口
    String COMMODITY_FAVORITE = "Index/product_collect";

    //POST 取消商品收藏接口
    String CANCEL_FAVORITE = "User/collection_del";

    //POST 获取轮播图接口
    String BANNER_LIST = "Index/banner_list";

    //GET 获取首页接口
    String HOMEPAGE = "Index/index";

    //POST 文章详情接口
    String COMMON = "Index/artice";

    //POST 获取底部商品列表接口
    String HOMEPAGE_BOTTOM = "Index/product_list";

    //POST 获取用户推荐粉丝列表
    String GET_TEAM_USER = "Logad/findteamuser";

    //POST 看广告获取收益
    String GET_AD_INCOME = "Logad/canlook";

    //POST 我浏览下的广告
    String GET_WATCH_RECORD = "Logad/findmyadlog";

    //POST 添加广告
    String ADD_MONEY = "Logad/addmoney";

    //POST 提取收益
    String EXTRACT_CHILD_INTEGRAL = "Logad/extractmoney";

    //POST 意见反馈
    String FEEDBACK = "User/fankui";

    //GET 获取分类接口
    String CLASSIFY = "index/product_type";

    //POST 提交订单接口
    String COMMIT_ORDER = "User/buy";

    //POST 获取订单详情接口
    String ORDER_DETAIL = "User/order_detail";

    //POST 确认收货接口
    String COMFIRE_RECEIVED = "User/order_confirm";

    //POST 获取订单列表接口
    String ORDER_LIST = "User/order_list";

    //POST 删除订单接口
    String CANCEL_DELETE_ORDER = "User/order_del";

    //POST 支付订单接口
    String COMFIRE_ORDER = "User/pay";

    //POST 取消退款接口
    String CANCEL_REFUND = "User/cancel_order_back";

    //POST 热搜接口
    String HOT_SEARCH = "Index/search";

    //POST 搜索结果获取商品列表接口
    String CATELIST = "Index/product_list";

    //POST 获取海报接口
    String GET_PSOTER = "User/Haibao";

    //POST 提醒发货接口
    String REMIND_SEND = "User/order_tixing";

    //POST 获取所有消息接口
    String GET_ALL_MESSAGE = "Index/notice_index";

    //POST 获取未读消息列表接口
    String GET_UNREAD_MESSAGE = "Index/notice_index_num";

    //POST 获取消息列表接口
    String GET_MESSAGE_TYPE_LIST = "Index/notice_list";

    //POST 获取积分奖励池接口
    String GET_PRIZE_POOL = "User/Fund_pool";

    //POST 获取收益记录以及总收益条数
    String INCOME_RECORD = "User/my_profit";

    //POST 获取收益详情列表
    String INCOME_DETAIL = "User/my_profit_list";

    //POST 获取收益列表筛选接口
    String INCOME_FILTER = "User/my_profit_list_where";

    //POST 提现界面获取用户每日每月可提现金额以及手续费信息接口
    String GET_WITHDRAW_PRICE = "User/my_profit_money";

    //POST 提现接口
    String WITHDRAW = "user/withdraw";

    //POST 提现记录列表接口
    String WITHDRAW_RECORD = "User/withdraw_list";

    //POST 获取我的拼团优选
    String GET_TUIGUANG_FUGOU = "User/my_today_profit";

    //POST 查看用户单日收益详情
    String INCOME_SINGLE = "User/my_profit_list_where_one";

    //POST 我的优惠券列表
    String MINE_COUPON_LIST = "User/my_voucher_list";

    //POST 添加收货地址接口
    String ADD_ADDRESS = "Index/address_add";

    //POST 获取默认收货地址
    String GET_DEFAULT_ADDRESS = "Index/address_default";

    //POST 获取商品详情接口
    String GET_COMMODITY_DETAIL = "Index/product_dateil";

    //POST 获取所有收货地址接口
    String GET_ALL_ADDRESS = "Index/address_list";

    //POST 删除收货地址接口
    String DELETE_ADDRESS = "Index/address_del";

    //POST 设置默认收货地址接口
    String SET_DEFAULT_ADDRESS = "Index/address_set";

    //POST 更新收货地址接口
    String UPDATE_ADDRESS = "Index/address_update";

    //POST 申请入驻
    String APPLY_SETTLE_IN = "User/merchant_entry";

    //POST 晋升VIP列表
    String VIP_RANKING = "User/my_vip_ranking_list";

    //POST 我的VIP用户列表
    String MY_VIP_USER_DETAIL = "User/get_vip_udata";

    //POST VIP详情
    String GET_VIP_USER_DETAIL = "User/other_vip";

    //POST 我的VIP搜索
    String MINE_VIP_SEARCH = "User/my_vip_search";

    //POST 我的VIP用户
    String MINE_VIP = "User/my_vip";

    //POST 是否自提点上下级
    String GET_DEFAULT_SHOP = "User/zt_shop";

    //POST 余额互转
    String BALANCE_TRANSFER = "user/balance_transfer";

    //POST 获取转售详情
    String RESALE_DETAILS = "user/resale_details";

    //POST 获取推广明细
    String INCOME_ALL_DETAIL = "user/incomeDetail";

    //POST 获取余额明细
    String BLANCE_DETAIL = "user/balanceDetail";

    //POST 我的团队
    String MINE_GROUP = "user/my_team";

    //POST 我的团队搜索
    String MINE_GROUP_SEARCH = "user/searchPeople";

    //POST 月份收益
    String INCOMEMONTH = "user/incomeMonth";

    //POST 营业员管理 销售详情
    String GET_SALES = "User/sales_details";

    // POST 营业员管理 门店地址
    String GET_SHOP_ADDRESS = "User/order_address";

    // POST 搜索
    String GET_FILTER = "user/filter";

    //POST 获取购物车列表
    String GET_SHOPPING_CAR = "index/cart_list";

    //POST 加入购物车
    String ADD_SHOPPING_CAR = "Index/cart_add";

    //POST 购物车添加数量
    String SHOPPING_CAR_ADD = "Index/cart_jia";

    //POST 购物车减少数量
    String SHOPPING_CAR_REDUCE = "Index/cart_jian";

    //POST 购物车删除某个条目
    String SHOPPING_CAR_DELETE = "Index/cart_del";

    //POST 商家->店铺列表
    String GET_SHOP_LIST = "Index/shop_list";

    //POST 根据门店ID获取口味
    String GET_TASTE = "index/taste";

    //POST 获取提现记录
    String WITHDRAWRECORD = "user/withList";

    //POST 绑定微信收款
    String BIND_PAY_WX = "user/bind_pay_wx";

    //POST 取消绑定微信收款
    String CANCEL_PAY_WX = "user/cancel_pay_wx";

    //POST 检验验证码
    String CHECK_CODE = "user/check_code";

    //POST 编辑支付密码
    String EDIT_PAY_CODE = "user/edit_pay_code";


    //POST 验证接口
    @FormUrlEncoded
    @POST("Auth/verify")
    Observable<String> phoneVerify(@Field("mobile") String phone, @Field("code") String code);

    //POST 微信登录接口
    @FormUrlEncoded
    @POST("Auth/wlogin")
    Observable<String> wxLogin(@Field("openid") String openid);

    //POST 邀请码验证接口
    @FormUrlEncoded
    @POST("Auth/invcode")
    Observable<String> inputInviteCode(@Field("token") String token,
                                       @Field("invcode") String invcode);

    //POST 密码登录
    @FormUrlEncoded
    @POST("Auth/mlogin")
    Observable<String> passwordLogin(@Field("mobile") String mobile,
                                     @Field("password") String password);

    //POST 手机号验证登录接口
    @FormUrlEncoded
    @POST("Auth/plogin")
    Observable<String> login(@Field("mobile") String mobile, @Field("code") String code);

    //POST 用户信息更新接口
    @FormUrlEncoded
    @POST("User/update")
    Observable<String> updateUserInfo(@Field("token") String token,
                                      @Field("mobile") String password,
                                      @Field("code") String code);

    //POST用户信息修改
    @FormUrlEncoded
    @POST("User/update")
    Observable<String> updateUserInfo(@Field("token") String token,
                                      @Field("sex") String sex,
                                      @Field("province") String province,
                                      @Field("city") String city,
                                      @Field("mobile") String mobile);

    //POST 用户openid更新
    @FormUrlEncoded
    @POST("User/update")
    Observable<String> updateUserOpenid(@Field("token") String token,
                                        @Field("openid") String openid);

    //POST 注册接口
    @FormUrlEncoded
    @POST("Auth/register")
    Observable<String> register(@Field("mobile") String tel,
                                @Field("code") String code,
                                @Field("password") String pass,
                                @Field("nickname") String name,
                                @Field("invcode") String inviteCode);

    //POST 重置密码
    @FormUrlEncoded
    @POST("Auth/forget")
    Observable<String> resetPassword(@Field("password") String password,
                                     @Field("mobile") String phone,
                                     @Field("code") String code);

    //POST 发送短信验证码
    @FormUrlEncoded
    @POST("Auth/getcode")
    Observable<String> sendCode(@Field("mobile") String phone);

    //POST 微信登录绑定手机号
    @FormUrlEncoded
    @POST("Auth/check")
    Observable<String> bindPhone(@Field("openid") String openId,
                                 @Field("mobile") String phone,
                                 @Field("code") String code);

    //POST注册接口（微信注册使用）
    @FormUrlEncoded
    @POST("Auth/register")
    Observable<String> register(@Field("mobile") String tel,
                                @Field("code") String code,
                                @Field("openid") String openId,
                                @Field("avatar") String avatar,
                                @Field("nickname") String name,
                                @Field("sex") String sex,
                                @Field("invcode") String inviteCode);

    //POST 验证用户手机号
    @FormUrlEncoded
    @POST("User/check")
    Observable<String> checkPhone(@Field("token") String token,
                                  @Field("mobile") String phone,
                                  @Field("code") String code);

    //POST 获取用户信息
    @FormUrlEncoded
    @POST("User/read")
    Observable<String> getMyInfo(@Field("token") String token);

    //POST 注销账户
    @FormUrlEncoded
    @POST("Auth/deluser")
    Observable<String> accountLoginOut(@Field("token") String token);


    //POST 商品我的喜欢
    @FormUrlEncoded
    @POST("User/collection")
    Observable<String> getMyFavotite(@Field("token") String token,
                                     @Field("p") String page);

    //POST 商品收藏接口
    @FormUrlEncoded
    @POST("Index/product_collect")
    Observable<String> commodityFavorite(@Field("token") String token,
                                         @Field("id") String id);

    //POST 取消商品收藏接口
    @FormUrlEncoded
    @POST("User/collection_del")
    Observable<String> cancelFavotite(@Field("token") String token,
                                      @Field("id") String id);

    //GET 获取首页接口
    @GET("Index/index")
    Observable<String> getHomepage();

    //POST 获取首页底部商品列表接口
    @FormUrlEncoded
    @POST("Index/product_list")
    Observable<String> getHomepageBottom(@Field("token") String token,
                                         @Field("p") String p,
                                         @Field("type") String type,
                                         @Field("keyword") String keyword,
                                         @Field("pid") String pid,
                                         @Field("order") String order);

    //POST 获取首页底部商品列表（拼团优选）
    @FormUrlEncoded
    @POST("Index/product_list")
    Observable<String> getCateBottom(@Field("token") String token,
                                     @Field("p") String p,
                                     @Field("type") String type,
                                     @Field("keyword") String keyword,
                                     @Field("tid") String tid,
                                     @Field("order") String order);

    //POST 文章详情接口
    @FormUrlEncoded
    @POST("Index/artice")
    Observable<String> common(@Field("id") String id);

    //POST 获取用户推荐粉丝列表接口
    @FormUrlEncoded
    @POST("Logad/findteamuser")
    Observable<String> getTeamUser(@Field("token") String token,
                                   @Field("page") String page,
                                   @Field("limit") String limit);

    //POST 看广获取积分
    @FormUrlEncoded
    @POST("Logad/canlook")
    Observable<String> getADIncome(@Field("token") String token);

    //POST 我浏览下的广告
    @FormUrlEncoded
    @POST("Logad/findmyadlog")
    Observable<String> getWatchRecord(@Field("token") String token,
                                      @Field("id") String id,
                                      @Field("page") String page,
                                      @Field("limit") String limit);

    //POST 添加广告
    @FormUrlEncoded
    @POST("Logad/addmoney")
    Observable<String> addMoney(@Field("token") String token, @Field("ad_name") String addName);

    //POST 提取收益
    @FormUrlEncoded
    @POST("Logad/extractmoney")
    Observable<String> extractChildIntegral(@Field("token") String token, @Field("id") String id);

    //POST 意见反馈
    @FormUrlEncoded
    @POST("User/fankui")
    Observable<String> feedback(@Field("token") String token, @Field("content") String content);

    //GET 获取分类接口
    @GET("index/product_type")
    Observable<String> getClassify();

    //POST 提交订单接口
    @FormUrlEncoded
    @POST("User/buy")
    Observable<String> commitOrder(@Field("token") String token,
                                   @Field("name") String name,
                                   @Field("tel") String tel,
                                   @Field("address") String address,
                                   @Field("type") String type,
                                   @Field("price") String price,
                                   @Field("remark") String remark,
                                   @Field("goods") String goods,
                                   @Field("shopid") String shopid);

    @FormUrlEncoded
    @POST("User/buy")
    Observable<String> commitOrder(@Field("token") String token,
                                   @Field("name") String name,
                                   @Field("tel") String tel,
                                   @Field("address") String address,
                                   @Field("type") String type,
                                   @Field("price") String price,
                                   @Field("remark") String remark,
                                   @Field("goods") String goods);

    //POST 获取订单详情接口
    @FormUrlEncoded
    @POST("User/order_detail")
    Observable<String> orderDetail(@Field("token") String token, @Field("id") String id);

    //POST 确认收货接口
    @FormUrlEncoded
    @POST("User/order_confirm")
    Observable<String> comfireReceived(@Field("token") String token, @Field("id") String id);

    //POST 获取订单列表接口
    @FormUrlEncoded
    @POST("User/order_list")
    Observable<String> orderList(@Field("token") String token,
                                 @Field("status") String status,
                                 @Field("p") String page);

    //POST 删除订单接口
    @FormUrlEncoded
    @POST("User/order_del")
    Observable<String> deleteOrder(@Field("token") String token, @Field("id") String id);

    //POST 支付订单接口
    @FormUrlEncoded
    @POST("User/pay")
    Observable<String> comfireOrder(@Field("token") String token,
                                    @Field("order_sn") String order_sn,
                                    @Field("flag") String flag);

    //POST 取消退款接口
    @FormUrlEncoded
    @POST("User/cancel_order_back")
    Observable<String> cancelRefund(@Field("token") String token, @Field("id") String id);

    //POST 热搜接口
    @FormUrlEncoded
    @POST("Index/search")
    Observable<String> hotSearch(@Field("token") String token);

    //POST 获取海报接口
    @FormUrlEncoded
    @POST("User/Haibao")
    Observable<String> getPoster(@Field("token") String token);

    //POST 提醒发货接口
    @FormUrlEncoded
    @POST("User/order_tixing")
    Observable<String> remindSend(@Field("token") String token, @Field("id") String id);

    //POST 获取所有消息接口
    @FormUrlEncoded
    @POST("Index/notice_index")
    Observable<String> getAllMessage(@Field("token") String token);

    //POST 获取未读消息列表接口
    @FormUrlEncoded
    @POST("Index/notice_index_num")
    Observable<String> getUnreadMsg(@Field("token") String token);

    //POST 获取消息列表接口
    @FormUrlEncoded
    @POST("Index/notice_list")
    Observable<String> getMessageList(@Field("token") String token,
                                      @Field("p") String page,
                                      @Field("type") String type);

    //POST 查询奖励池
    @FormUrlEncoded
    @POST("User/Fund_pool")
    Observable<String> getPrizePool(@Field("token") String token);

    //POST 获取收益详情列表
    @FormUrlEncoded
    @POST("User/my_profit_list")
    Observable<String> getIncomeRecord(@Field("token") String token, @Field("p") String page);

    //POST 获取收益列表筛选接口
    @FormUrlEncoded
    @POST("User/my_profit_list_where")
    Observable<String> getIncomeFilter(@Field("token") String token,
                                       @Field("p") String page,
                                       @Field("type") String type);

    //POST 提现界面获取用户每日每月可提现金额以及手续费信息接口
    @FormUrlEncoded
    @POST("User/my_profit_money")
    Observable<String> getWithdrawPrice(@Field("token") String token);

    //POST 提现接口
    @FormUrlEncoded
    @POST("user/withdraw")
    Observable<String> withdraw(@Field("token") String token,
                                @Field("money") String price,
                                @Field("type") String type,
                                @Field("open_bank") String bank,
                                @Field("branch_bank") String bankName,
                                @Field("card") String account,
                                @Field("name") String name);

    //POST 提现接口
    @FormUrlEncoded
    @POST("user/withdraw")
    Observable<String> withdraw(@Field("token") String token,
                                @Field("money") String price,
                                @Field("card") String card,
                                @Field("name") String name,
                                @Field("type") String type);

    /**
     * Shortest user/withdraw form: only token, money and type are sent, with no bank or account
     * fields. Here type is the third argument, as in the seven-argument form, whereas the
     * five-argument form takes it last, after card and name. Suppose a caller switches from this
     * form to the five-argument one by appending card and name after type. The values then go out
     * as card=type value, name=card value and type=name value, and nothing fails at compile time.
     * Argument order must be rechecked against the annotations whenever the overload changes.
     */
    @FormUrlEncoded
    @POST("user/withdraw")
    Observable<String> withdraw(@Field("token") String token,
                                @Field("money") String price,
                                @Field("type") String type);


    //POST 提现记录列表接口
    @FormUrlEncoded
    @POST("User/withdraw_list")
    Observable<String> getWithdrawRecord(@Field("token") String token,
                                         @Field("p") String page,
                                         @Field("type") String type);

    /**
     * Unlike the three-argument getWithdrawRecord, which posts to User/withdraw_list with a type
     * field, this two-argument form posts to user/withList, the path held by WITHDRAWRECORD.
     * Dropping the type argument therefore changes the endpoint as well as the body, rather than
     * just omitting a filter on the same listing. Passing null as type to the other overload would
     * still hit User/withdraw_list. Both forms send the page number under the field name p.
     */
    @FormUrlEncoded
    @POST("user/withList")
    Observable<String> getWithdrawRecord(@Field("token") String token,
                                         @Field("p") String page);

    //POST 获取团队订单详情/推广赚钱
    @FormUrlEncoded
    @POST("User/my_today_profit")
    Observable<String> getTuiGuangFuGou(@Field("token") String token,
                                        @Field("p") String page,
                                        @Field("type") String type);

    //POST 查看用户单日收益详情
    @FormUrlEncoded
    @POST("User/my_profit_list_where_one")
    Observable<String> getIncomeSingle(@Field("token") String token,
                                       @Field("type") String type,
                                       @Field("time") String time);

    //POST 我的优惠券列表
    @FormUrlEncoded
    @POST("User/my_voucher_list")
    Observable<String> myCouponList(@Field("token") String token,
                                    @Field("price") String price,
                                    @Field("type") String type);

    //POST 添加收货地址接口
    @FormUrlEncoded
    @POST("Index/address_add")
    Observable<String> addAddress(@Field("token") String token,
                                  @Field("name") String name,
                                  @Field("tel") String tel,
                                  @Field("address") String address,
                                  @Field("city") String city,
                                  @Field("is_default") String is_default);

    //POST 获取默认收货地址
    @FormUrlEncoded
    @POST("Index/address_default")
    Observable<String> getDetailAddress(@Field("token") String token);

    //POST 获取商品详情接口
    @FormUrlEncoded
    @POST("Index/product_dateil")
    Observable<String> getCommodityDetail(@Field("token") String token, @Field("id") String id);

    //POST 获取所有收货地址接口
    @FormUrlEncoded
    @POST("Index/address_list")
    Observable<String> getAllAddress(@Field("token") String token);

    //POST 删除收货地址接口
    @FormUrlEncoded
    @POST("Index/address_del")
    Observable<String> deleteAddress(@Field("token") String token, @Field("id") String id);

    //POST 设置默认收货地址接口
    @FormUrlEncoded
    @POST("Index/address_set")
    Observable<String> setDefaultAddress(@Field("token") String token, @Field("id") String id);

    //POST 更新收货地址接口
    @FormUrlEncoded
    @POST("Index/address_update")
    Observable<String> updateAddress(@Field("token") String token,
                                     @Field("id") String id,
                                     @Field("name") String name,
                                     @Field("tel") String tel,
                                     @Field("address") String address,
                                     @Field("city") String city,
                                     @Field("is_default") String is_default);

    //POST 晋升VIP列表
    @FormUrlEncoded
    @POST("User/my_vip_ranking_list")
    Observable<String> getVipRanking(@Field("token") String token, @Field("type") String type);

    //POST 我的VIP用户列表
    @FormUrlEncoded
    @POST("User/get_vip_udata")
    Observable<String> getMyVipUserDetail(@Field("token") String token, @Field("id") String id);

    //POST VIP详情
    @FormUrlEncoded
    @POST("User/other_vip")
    Observable<String> getVipUserDetail(@Field("token") String token, @Field("id") String id);

    //POST 是否自提点上下级
    @FormUrlEncoded
    @POST("User/zt_shop")
    Observable<String> getDetailShop(@Field("token") String token);

    //POST 我的VIP搜索
    @FormUrlEncoded
    @POST("User/my_vip_search")
    Observable<String> myVipSearch(@Field("token") String token, @Field("keyword") String keyword);

    //POST 我的VIP用户
    @FormUrlEncoded
    @POST("User/my_vip")
    Observable<String> getMyVip(@Field("token") String token, @Field("type") String type);

    //POST 余额互转
    @FormUrlEncoded
    @POST("user/balance_transfer")
    Observable<String> BalanceTransfer(@Field("token") String token
            , @Field("money") String money
            , @Field("user_id") String user_id
            , @Field("user_phone") String user_phone
            , @Field("pay_code") String pay_code);

    //POST 获取转售详情
    @FormUrlEncoded
    @POST("user/resale_details")
    Observable<String> getResalDetail(@Field("token") String token, @Field("p") String page);

    //POST 获取余额明细
    @FormUrlEncoded
    @POST("user/balanceDetail")
    Observable<String> getIncomeBlanceDetail(@Field("token") String token
            , @Field("p") String p
            , @Field("year_month") String month
            , @Field("type") String type);

    //POST 获取推广明细
    @FormUrlEncoded
    @POST("user/incomeDetail")
    Observable<String> getIncomeDetail(@Field("token") String token
            , @Field("p") String p);

    //POST 获取当月收益
    @FormUrlEncoded
    @POST("user/incomeMonth")
    Observable<String> getIncomeMonth(@Field("token") String token
            , @Field("p") String p);

    //POST 我的团队
    @FormUrlEncoded
    @POST("user/my_team")
    Observable<String> getMyGroup(@Field("token") String token
            , @Field("year_month") String yearMonth
            , @Field("type") String type);

    //POST 我的团队搜索功能
    @FormUrlEncoded
    @POST("user/searchPeople")
    Observable<String> myGroupSearch(@Field("token") String token, @Field("key") String key);

    //POST 营业员管理 销售详情
    @FormUrlEncoded
    @POST("User/sales_details")
    Observable<String> getSales(@Field("token") String token, @Field("p") String page);

    /**
     * Adds an id field between token and p on the same User/sales_details path as the two-argument
     * getSales. Both overloads send the page under the field name p, even though the parameter is
     * named page in one and p in the other. With two Strings the call resolves to the page-only
     * form, so an id passed there alone would be sent as p. Calling this form with a null id omits
     * the id field, giving the same body as the two-argument form.
     */
    @FormUrlEncoded
    @POST("User/sales_details")
    Observable<String> getSales(@Field("token") String token
            , @Field("id") String id
            , @Field("p") String p);

    // POST 营业员管理 门店地址
    @FormUrlEncoded
    @POST("User/order_address")
    Observable<String> getShopAddress(@Field("token") String token, @Field("id") String id);

    // POST 搜索
    @FormUrlEncoded
    @POST("user/filter")
    Observable<String> getFilter(@Field("token") String token, @Field("type") String type);

    //POST 获取购物车列表
    @FormUrlEncoded
    @POST("index/cart_list")
    Observable<String> getShoppingCar(@Field("token") String token);

    //POST 加入购物车
    @FormUrlEncoded
    @POST("Index/cart_add")
    Observable<String> addShoppingCar(@Field("token") String token
            , @Field("gid") String gid
            , @Field("sid") String sid
            , @Field("num") String num
            , @Field("shuxing") String shuxing
            , @Field("taste_id") String addMark
            , @Field("taste_num") String ismulch);

    //POST 购物车添加数量
    @FormUrlEncoded
    @POST("Index/cart_jia")
    Observable<String> shoppingCarAdd(@Field("token") String token
            , @Field("cartid") String cartid);

    //POST 购物车减少数量
    @FormUrlEncoded
    @POST("Index/cart_jian")
    Observable<String> getShoppingCarReduce(@Field("token") String token, @Field("cartid") String cartid);

    //POST 购物车删除某个条目
    @FormUrlEncoded
    @POST("Index/cart_del")
    Observable<String> shoppingCarDelete(@Field("token") String token, @Field("cartid") String cartid);

    //POST 根据门店ID获取口味
    @FormUrlEncoded
    @POST("index/taste")
    Observable<String> getTaste(@Field("id") String sid);

    //POST 商家->店铺列表
    @FormUrlEncoded
    @POST("Index/shop_list")
    Observable<String> getShopList(@Field("token") String token);

    //POST 绑定微信收款
    @FormUrlEncoded
    @POST("user/bind_pay_wx")
    Observable<String> bindPayWX(@Field("token") String token
            , @Field("type") String type
            , @Field("openid") String open_id);

    //POST 绑定微信收款（带手机号）
    @FormUrlEncoded
    @POST("user/bind_pay_wx")
    Observable<String> bindPayPhoneWX(@Field("token") String token
            , @Field("type") String type
            , @Field("openid") String open_id
            , @Field("with_mobile") String mobile);

    //POST 取消绑定微信收款
    @FormUrlEncoded
    @POST("user/cancel_pay_wx")
    Observable<String> CancelPayWX(@Field("token") String token
            , @Field("type") String type);

    //POST 检验验证码
    @FormUrlEncoded
    @POST("user/check_code")
    Observable<String> checkPassPhone(@Field("token") String token
            , @Field("code") String code);

    //POST 编辑支付密码
    @FormUrlEncoded
    @POST("user/edit_pay_code")
    Observable<String> changePayPass(@Field("token") String token
            , @Field("pay_code") String code);

}
