// Stand-in for the app's server: the shop's state (seeded from data.json) and one handler per ApiService path.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

class Shop {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int LIMIT = 10; // Code.LIMIT_PAGE
    static final String[] LEVELS = {"", "普通会员", "VIP会员", "业务员", "业务主任", "业务经理"};
    static final String[] INCOME_TYPES = {"全部", "直推收益", "间推收益", "复购收益", "业务员奖励", "业务主任奖励", "业务经理奖励", "业绩奖励", "广告积分收益"};
    static final String[] BALANCE_TYPES = {"全部", "收益入账", "购物消费", "订单退款", "转账转出", "转账转入", "提现"};
    static final String[] RESALE_TYPES = {"全部", "复购返利", "购物消费", "订单退款"};
    static final String[] WITHDRAW_WAYS = {"", "微信", "支付宝", "银行卡"};

    String root = "http://127.0.0.1/";
    final Data d;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private String lastCodePhone;
    private final Map<Integer, Long> payVerified = new HashMap<>();
    private final Map<Integer, String> verifiedPhone = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, H> routes = new HashMap<>();
    private final Set<String> gets = new HashSet<>();

    // ---------------------------------------------------------------- state

    static class E { int id; }

    static class Config {
        String kefu = "400-000-0000";
        String good_img = "img/good.png";
        List<String> hot_search = new ArrayList<>();
        int ad_daily_limit = 10, ad_points = 10, points_per_yuan = 100;
        double withdraw_fee = 0.1, min_withdraw = 10;
        double rate_direct = 0.1, rate_indirect = 0.05, rate_repurchase = 0.05, rate_ywy = 0.02, rate_zr = 0.03, rate_jl = 0.04;
        double pool_ywy = 0.01, pool_zr = 0.01, pool_jl = 0.01;
        int assess_ywy = 10, assess_zr = 30, assess_jl = 100;
        String fund_pool_des = "";
        String wx_appid = "wx-stand-in", wx_partnerid = "1900000000", alipay_appid = "2021000000000000";
    }

    static class Category extends E { String name, photo; }
    static class Spec extends E { String title; double price, underlined_price; int kucun; }
    static class Taste extends E { String title; }
    static class Product extends E {
        int cid, type = 1, on_sale = 1, xiaoliang;
        String title, text, photo, content;
        List<String> photos = new ArrayList<>();
        double price, underlined_price, postage;
        List<Spec> specs = new ArrayList<>();
        List<Taste> tastes = new ArrayList<>();
    }
    static class Banner extends E { String photo; int gid; }
    static class Notice extends E { String title; }
    static class Article extends E { String title, content; }
    static class Store extends E { String name, tel, address, start_time, end_time; }
    static class User extends E {
        int pid, sex, user_level_id = 1, shop_id, points;
        String mobile, password, pay_code, nickname, avatar, card, code, openid, pay_openid, with_mobile, province, city;
        String create_time, addviptime;
        double balance, resale_balance;
    }
    static class Address extends E { int uid, is_default; String name, tel, city, address; }
    static class Cart extends E { int uid, gid, sid, num; String shuxing, taste_id = "", taste_num = ""; }
    static class Item { int gid, sid, num; String name, img, shuxing, taste_id, taste_num; double price; }
    static class Order extends E {
        int uid, status = 10, back, type = 1, flag, shopid, is_vip, reminded, hidden;
        String order_sn, name, tel, city, address, remark, addtime, zftime, fhtime, shtime, kuaidi_name, kuaidi_num;
        double price;
        List<Item> items = new ArrayList<>();
    }
    static class Message extends E { int uid, type, read; String title, content, name, img, kuaidi_num, time; }
    static class Income extends E { int uid, type, from_uid; double money; String text, time; }
    static class Rec extends E { int uid, kind, type, is_plus; double money; String text, time; }
    static class Watch extends E { int uid, money, state = 1; String ad_name, remark, time; }
    static class Withdraw extends E { int uid, type; double money, fee; String account, name, status, time; }
    static class Fav extends E { int uid, gid; }
    static class Voucher extends E { int uid, used; String title, end_time; double money, min; }
    static class Feedback extends E { int uid; String content, time; }

    static class Data {
        Config config = new Config();
        List<Category> categories; List<Product> products; List<Banner> banners; List<Notice> notices;
        List<Article> articles; List<Store> stores; List<User> users; List<Address> addresses; List<Cart> carts;
        List<Order> orders; List<Message> messages; List<Income> incomes; List<Rec> records; List<Watch> watches;
        List<Withdraw> withdrawals; List<Fav> favorites; List<Voucher> vouchers; List<Feedback> feedback;
    }

    Shop(File seed) throws IOException {
        d = GSON.fromJson(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8), Data.class);
        try {
            for (Field lf : Data.class.getDeclaredFields()) {
                if (lf.getType() == List.class) {
                    if (lf.get(d) == null) lf.set(d, new ArrayList<>());
                    for (Object o : (List<?>) lf.get(d)) {
                        resolveTimes(o);
                        if (o instanceof Order) {
                            for (Item it : ((Order) o).items) resolveTimes(it);
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        routes();
    }

    /** Seed times may be relative: "-3d" (3 days ago, now's clock) or "-3d 10:15:00". */
    private void resolveTimes(Object o) throws IllegalAccessException {
        for (Class<?> c = o.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == String.class && f.get(o) != null && ((String) f.get(o)).matches("-\\d+d.*")) {
                    String v = (String) f.get(o);
                    int days = Integer.parseInt(v.substring(1, v.indexOf('d')));
                    String t = fmt(System.currentTimeMillis() - days * 86400000L);
                    String clock = v.substring(v.indexOf('d') + 1).trim();
                    f.set(o, clock.isEmpty() ? t : t.substring(0, 11) + clock);
                }
            }
        }
    }

    private static <T extends E> T add(List<T> list, T e) {
        int max = 0;
        for (T x : list) max = Math.max(max, x.id);
        e.id = max + 1;
        list.add(e);
        return e;
    }

    private static <T extends E> T byId(List<T> list, int id) {
        for (T x : list) if (x.id == id) return x;
        return null;
    }

    // ---------------------------------------------------------------- request plumbing

    interface H { Object run(Req r); }

    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    class Req {
        final Map<String, String> f;
        final Map<String, byte[]> files;
        Req(Map<String, String> f, Map<String, byte[]> files) { this.f = f; this.files = files; }

        String s(String k) { String v = f.get(k); return v == null ? "" : v.trim(); }
        boolean has(String k) { return !s(k).isEmpty(); }
        int i(String k) {
            try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return 0; }
        }
        double money(String k) {
            try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { throw new Fail(400, "金额格式错误"); }
        }
        int page() { return Math.max(1, i(has("p") ? "p" : "page")); }
        User me() {
            Integer id = tokens.get(s("token"));
            User u = id == null ? null : byId(d.users, id);
            if (u == null) throw new Fail(400, "请先登录");
            return u;
        }
        User meOrNull() { return tokens.containsKey(s("token")) ? me() : null; }
    }

    synchronized Object handle(String path, String method, Map<String, String> f, Map<String, byte[]> files) {
        H h = routes.get(path);
        if (h == null) return null;
        if (gets.contains(path) != "GET".equals(method)) return fail(405, "请求方式错误");
        try {
            return h.run(new Req(f, files));
        } catch (Fail e) {
            return fail(e.code, e.getMessage());
        }
    }

    private void on(String path, H h) { routes.put(path, h); }
    private void get(String path, H h) { routes.put(path, h); gets.add(path); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(String msg, Object data) { return m("code", 200, "msg", msg, "data", data); }
    static Map<String, Object> ok(String msg) { return m("code", 200, "msg", msg); }
    static Map<String, Object> fail(int code, String msg) { return m("code", code, "msg", msg); }
    static Fail no(String msg) { return new Fail(400, msg); }

    static <T> List<T> page(List<T> all, int p) {
        int from = (p - 1) * LIMIT;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + LIMIT)));
    }

    static String f2(double v) { return String.format(Locale.US, "%.2f", v); }
    static double r2(double v) { return Math.round(v * 100) / 100.0; }
    static String fmt(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }
    static String now() { return fmt(System.currentTimeMillis()); }
    static String monthLabel(String ym) { return ym.substring(0, 4) + "年" + ym.substring(5, 7) + "月"; }
    String img(String p) { return p == null || p.isEmpty() || p.startsWith("http") ? p : root + p; }

    // ---------------------------------------------------------------- SMS codes and tokens

    String lastCode(String phone) { synchronized (this) { return lastCodes.get(phone); } }

    private boolean codeOk(String phone, String code) {
        Long t = codeTimes.get(phone);
        return !code.isEmpty() && code.equals(codes.get(phone)) && t != null && System.currentTimeMillis() - t < 600000;
    }

    private void needCode(String phone, String code) {
        if (!codeOk(phone, code)) throw no("验证码错误或已过期");
    }

    private void useCode(String phone) { codes.remove(phone); }

    private String login(User u) {
        String t = "tok-" + u.id + "-" + Long.toHexString(random.nextLong() & 0xffffffffL);
        tokens.put(t, u.id);
        return t;
    }

    /** A fresh token for a registered phone, as a password login gives (for tests and the start). */
    String tokenFor(String mobile) {
        return login(byMobile(mobile));
    }

    private User byMobile(String mobile) {
        for (User u : d.users) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    private User byOpenid(String openid) {
        for (User u : d.users) if (openid.equals(u.openid)) return u;
        return null;
    }

    private static void needPhone(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw no("手机号格式错误");
    }

    byte[] upload(String name) { synchronized (this) { return uploads.get(name); } }

    // ---------------------------------------------------------------- team, sales, money

    User parent(User u) { return u.pid == 0 ? null : byId(d.users, u.pid); }

    List<User> children(User u) {
        List<User> l = new ArrayList<>();
        for (User x : d.users) {
            if (x.pid == u.id) l.add(x);
        }
        return l;
    }

    /** All downline users, nearest first; depth of each in depths. */
    List<User> team(User u, Map<Integer, Integer> depths) {
        List<User> out = new ArrayList<>();
        List<User> level = children(u);
        for (int dep = 1; !level.isEmpty() && dep < 50; dep++) {
            List<User> next = new ArrayList<>();
            for (User x : level) {
                out.add(x);
                if (depths != null) depths.put(x.id, dep);
                next.addAll(children(x));
            }
            level = next;
        }
        return out;
    }

    boolean inTeam(User me, User other) {
        for (User p = parent(other); p != null; p = parent(p)) if (p.id == me.id) return true;
        return false;
    }

    static boolean paid(Order o) { return o.status >= 20; }

    /** Items bought in paid orders by u, optionally only on days starting with prefix. */
    int sales(User u, String prefix) {
        int n = 0;
        for (Order o : d.orders) {
            if (o.uid == u.id && paid(o) && (prefix == null || (o.zftime != null && o.zftime.startsWith(prefix)))) {
                for (Item it : o.items) n += it.num;
            }
        }
        return n;
    }

    int teamSales(User u, String prefix) {
        int n = sales(u, prefix);
        for (User x : team(u, null)) n += sales(x, prefix);
        return n;
    }

    double totalIncome(User u) {
        double s = 0;
        for (Income i : d.incomes) {
            if (i.uid == u.id) s += i.money;
        }
        return r2(s);
    }

    private void rec(User u, int kind, int type, double signed, String text) {
        Rec r = new Rec();
        r.uid = u.id;
        r.kind = kind;
        r.type = type;
        r.money = r2(Math.abs(signed));
        r.is_plus = signed >= 0 ? 1 : 0;
        r.text = text;
        r.time = now();
        add(d.records, r);
        if (kind == 1) {
            u.balance = r2(u.balance + signed);
        } else {
            u.resale_balance = r2(u.resale_balance + signed);
        }
    }

    private void income(User u, int type, double amount, User from, String text) {
        amount = r2(amount);
        if (u == null || amount <= 0) return;
        Income i = new Income();
        i.uid = u.id;
        i.type = type;
        i.money = amount;
        i.from_uid = from == null ? 0 : from.id;
        i.text = text;
        i.time = now();
        add(d.incomes, i);
        if (type == 3) {
            rec(u, 2, 1, amount, text);
        } else {
            rec(u, 1, 1, amount, INCOME_TYPES[type] + "：" + text);
        }
    }

    private void message(User u, int type, String title, String content, String name, String img, String kuaidi) {
        Message m = new Message();
        m.uid = u.id;
        m.type = type;
        m.title = title;
        m.content = content;
        m.name = name;
        m.img = img;
        m.kuaidi_num = kuaidi;
        m.time = now();
        add(d.messages, m);
    }

    static String mask(String mobile) {
        return mobile == null || mobile.length() != 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    private String newInviteCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
            boolean used = false;
            for (User u : d.users) used |= sb.toString().equals(u.code);
            if (!used) return sb.toString();
        }
    }

    private User byInviteCode(String code) {
        for (User u : d.users) if (code.equalsIgnoreCase(u.code)) return u;
        return null;
    }

    // ---------------------------------------------------------------- products, orders

    Product product(int id) {
        Product p = byId(d.products, id);
        if (p == null) throw no("商品不存在");
        return p;
    }

    static Spec spec(Product p, int sid) {
        for (Spec s : p.specs) if (s.id == sid) return s;
        return null;
    }

    Map<String, Object> productRow(Product p) {
        return m("id", p.id, "title", p.title, "text", p.text, "photo", img(p.photo), "price", f2(p.price),
                "price_y", f2(p.underlined_price), "xiaoliang", String.valueOf(p.xiaoliang), "type", p.type);
    }

    Order order(Req r, User me) {
        Order o = byId(d.orders, r.i("id"));
        if (o == null || o.uid != me.id || o.hidden == 1) throw no("订单不存在");
        return o;
    }

    private void restock(Order o) {
        for (Item it : o.items) {
            Product p = byId(d.products, it.gid);
            Spec s = p == null ? null : spec(p, it.sid);
            if (s != null) s.kucun += it.num;
            if (p != null && paid(o)) p.xiaoliang = Math.max(0, p.xiaoliang - it.num);
        }
    }

    private void markPaid(Order o, User u, int flag) {
        o.flag = flag;
        o.zftime = now();
        o.status = o.type == 2 ? 25 : 20;
        for (Item it : o.items) {
            Product p = byId(d.products, it.gid);
            if (p != null) p.xiaoliang += it.num;
        }
        if (o.is_vip == 1 && u.user_level_id < 2) {
            u.user_level_id = 2;
            u.addviptime = now();
        }
        Item first = o.items.get(0);
        message(u, 3, "订单支付成功", "订单" + o.order_sn + (o.type == 2 ? "已支付，请到门店取货" : "已支付，等待商家发货"),
                first.name, first.img, null);
    }

    /** On completion the inviter chain earns its commissions and a VIP buyer the repurchase rebate. */
    private void settle(Order o) {
        User buyer = byId(d.users, o.uid);
        if (buyer == null) return;
        Config c = d.config;
        String text = "订单" + o.order_sn;
        User p1 = parent(buyer);
        income(p1, 1, o.price * c.rate_direct, buyer, text);
        income(p1 == null ? null : parent(p1), 2, o.price * c.rate_indirect, buyer, text);
        if (buyer.user_level_id >= 2 && o.is_vip == 0) income(buyer, 3, o.price * c.rate_repurchase, buyer, text);
        double[] rates = {c.rate_ywy, c.rate_zr, c.rate_jl};
        for (int lv = 3; lv <= 5; lv++) {
            for (User a = p1; a != null; a = parent(a)) {
                if (a.user_level_id == lv) {
                    income(a, lv + 1, o.price * rates[lv - 3], buyer, text);
                    break;
                }
            }
        }
    }

    synchronized boolean ship(int orderId, String company, String number) {
        Order o = byId(d.orders, orderId);
        if (o == null || o.status != 20 || o.type != 1) return false;
        o.status = 30;
        o.back = 0;
        o.fhtime = now();
        o.kuaidi_name = company;
        o.kuaidi_num = number;
        User u = byId(d.users, o.uid);
        if (u != null) {
            message(u, 3, "订单已发货", "订单" + o.order_sn + "已由" + company + "发出", o.items.get(0).name, o.items.get(0).img, number);
        }
        return true;
    }

    Map<String, Object> storeRow(Store s) {
        return m("id", s.id, "shopid", s.id, "name", s.name, "tel", s.tel, "address", s.address,
                "start_time", s.start_time, "end_time", s.end_time, "select", false);
    }

    // ---------------------------------------------------------------- user rows

    Map<String, Object> memberRow(User u) {
        return m("id", u.id, "pid", u.pid, "nickname", u.nickname, "avatar", img(u.avatar), "mobile", u.mobile,
                "id_code", u.code, "group_sales", String.valueOf(teamSales(u, null)),
                "addviptime", u.addviptime != null ? u.addviptime : u.create_time,
                "user_level_id", u.user_level_id, "user_level_name", LEVELS[u.user_level_id]);
    }

    int vipCount(User u) {
        int n = 0;
        for (User x : team(u, null)) n += x.user_level_id >= 2 ? 1 : 0;
        return n;
    }

    Map<String, Object> vipDetail(User u) {
        int[] byLevel = new int[6];
        for (User x : team(u, null)) byLevel[x.user_level_id]++;
        User p = parent(u);
        return m("id", u.id, "nickname", u.nickname, "avatar", img(u.avatar), "mobile", u.mobile,
                "user_level_id", u.user_level_id, "user_level_name", LEVELS[u.user_level_id], "create_time", u.create_time,
                "p_nickname", p == null ? "无" : p.nickname, "my_num", String.valueOf(sales(u, null)),
                "team_num", String.valueOf(teamSales(u, null)), "ywy_num", String.valueOf(byLevel[3]),
                "zr_num", String.valueOf(byLevel[4]), "jl_num", String.valueOf(byLevel[5]));
    }

    User teamMember(User me, int id) {
        User u = byId(d.users, id);
        if (u == null || (u.id != me.id && !inTeam(me, u))) throw no("该用户不在您的团队中");
        return u;
    }

    List<Object> search(User me, String key) {
        List<Object> rows = new ArrayList<>();
        for (User u : team(me, null)) {
            if (key.isEmpty() || (u.nickname != null && u.nickname.contains(key)) || (u.mobile != null && u.mobile.contains(key))
                    || String.valueOf(u.id).equals(key)) {
                rows.add(memberRow(u));
            }
        }
        return rows;
    }

    /** year_month "" / "2024" / "2024_5" / "0_5" / "2024_0" against a "yyyy-MM-dd ..." time. */
    static boolean inPeriod(String ym, String time) {
        if (ym.isEmpty() || time == null) return true;
        String[] p = ym.split("_");
        String y = p[0], mo = p.length > 1 ? p[1] : "0";
        boolean yOk = y.equals("0") || y.isEmpty() || time.startsWith(y);
        boolean mOk = mo.equals("0") || mo.isEmpty() || Integer.parseInt(time.substring(5, 7)) == Integer.parseInt(mo);
        return yOk && mOk;
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        // ---- login, register, SMS, password, WeChat
        on("Auth/getcode", r -> {
            String mobile = r.s("mobile");
            needPhone(mobile);
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(mobile, code);
            codeTimes.put(mobile, System.currentTimeMillis());
            lastCodes.put(mobile, code);
            lastCodePhone = mobile;
            System.out.println("SMS code for " + mobile + ": " + code);
            return ok("发送成功");
        });
        on("Auth/verify", r -> {
            needCode(r.s("mobile"), r.s("code"));
            return ok("验证成功");
        });
        on("Auth/mlogin", r -> {
            User u = byMobile(r.s("mobile"));
            if (u == null) throw no("该手机号未注册");
            if (u.password == null || !u.password.equalsIgnoreCase(r.s("password"))) throw no("密码错误");
            return ok("登录成功", m("token", login(u), "flag", 0));
        });
        on("Auth/plogin", r -> {
            User u = byMobile(r.s("mobile"));
            needCode(r.s("mobile"), r.s("code"));
            if (u == null) throw no("该手机号未注册，请先注册");
            useCode(r.s("mobile"));
            return ok("登录成功", m("token", login(u), "flag", 0));
        });
        on("Auth/wlogin", r -> {
            if (!r.has("openid")) throw no("微信授权失败");
            User u = byOpenid(r.s("openid"));
            return u == null ? ok("请绑定手机号", m("flag", 1)) : ok("登录成功", m("token", login(u), "flag", 0));
        });
        on("Auth/check", r -> {
            String openid = r.s("openid"), mobile = r.s("mobile");
            if (openid.isEmpty()) throw no("微信授权失败");
            needPhone(mobile);
            needCode(mobile, r.s("code"));
            if (byOpenid(openid) != null) throw no("该微信已绑定其他账号");
            User u = byMobile(mobile);
            if (u == null) return ok("验证成功，请填写邀请码完成注册");
            if (u.openid != null && !u.openid.isEmpty()) throw no("该手机号已绑定其他微信");
            u.openid = openid;
            useCode(mobile);
            return m("code", 202, "msg", "绑定成功", "data", m("token", login(u), "flag", 0));
        });
        on("Auth/register", r -> {
            String mobile = r.s("mobile"), openid = r.s("openid");
            needPhone(mobile);
            needCode(mobile, r.s("code"));
            if (byMobile(mobile) != null) throw no("该手机号已注册");
            if (openid.isEmpty() && !r.has("password")) throw no("请设置登录密码");
            if (!openid.isEmpty() && byOpenid(openid) != null) throw no("该微信已绑定其他账号");
            User inviter = null;
            if (r.has("invcode")) {
                inviter = byInviteCode(r.s("invcode"));
                if (inviter == null) throw no("邀请码不存在");
            }
            User u = new User();
            u.mobile = mobile;
            u.password = openid.isEmpty() ? r.s("password").toLowerCase(Locale.ROOT) : null;
            u.openid = openid.isEmpty() ? null : openid;
            u.nickname = r.has("nickname") ? r.s("nickname") : "用户" + mobile.substring(7);
            u.avatar = r.has("avatar") ? r.s("avatar") : null;
            u.sex = r.i("sex");
            u.pid = inviter == null ? 0 : inviter.id;
            u.code = newInviteCode();
            u.create_time = now();
            add(d.users, u);
            useCode(mobile);
            if (inviter != null) {
                message(inviter, 2, "邀请通知", u.nickname + "(" + mask(mobile) + ")通过您的邀请码注册成为会员", u.nickname, img(u.avatar), null);
            }
            message(u, 1, "欢迎加入", "注册成功，您的邀请码是" + u.code, null, null, null);
            return ok("注册成功", m("token", login(u), "flag", 0));
        });
        on("Auth/invcode", r -> {
            User me = r.me();
            if (me.pid != 0) throw no("您已填写过邀请码");
            User inviter = byInviteCode(r.s("invcode"));
            if (inviter == null) throw no("邀请码不存在");
            if (inviter.id == me.id || inTeam(me, inviter)) throw no("不能填写自己或下级的邀请码");
            me.pid = inviter.id;
            message(inviter, 2, "邀请通知", me.nickname + "(" + mask(me.mobile) + ")填写了您的邀请码", me.nickname, img(me.avatar), null);
            return ok("提交成功", m("token", r.s("token"), "flag", 0));
        });
        on("Auth/forget", r -> {
            String mobile = r.s("mobile");
            User u = byMobile(mobile);
            if (u == null) throw no("该手机号未注册");
            needCode(mobile, r.s("code"));
            if (!r.has("password")) throw no("请输入新密码");
            u.password = r.s("password").toLowerCase(Locale.ROOT);
            useCode(mobile);
            tokens.values().removeAll(Collections.singleton(u.id));
            return ok("密码重置成功");
        });
        on("Auth/deluser", r -> {
            User me = r.me();
            for (User c : children(me)) c.pid = me.pid;
            d.users.remove(me);
            d.carts.removeIf(c -> c.uid == me.id);
            d.addresses.removeIf(a -> a.uid == me.id);
            d.favorites.removeIf(f -> f.uid == me.id);
            tokens.values().removeAll(Collections.singleton(me.id));
            return ok("账号已注销");
        });

        // ---- my info, profile, phone, pay password, WeChat bindings
        on("User/read", r -> {
            User u = r.me();
            Config c = d.config;
            double pool = poolBase();
            boolean bf = u.user_level_id >= 2 && sales(u, null) > 0;
            for (Order o : d.orders) {
                bf &= !(o.uid == u.id && paid(o) && o.zftime != null && o.zftime.compareTo(fmt(System.currentTimeMillis() - 30 * 86400000L)) > 0);
            }
            int partners = 0;
            for (User x : d.users) partners += x.user_level_id >= 3 ? 1 : 0;
            return ok("成功", m("id", u.id, "pid", u.pid, "nickname", u.nickname, "avatar", img(u.avatar), "sex", u.sex,
                    "mobile", u.mobile, "card", u.card == null ? "" : u.card, "code", u.code, "user_level_id", u.user_level_id,
                    "user_level_name", LEVELS[u.user_level_id],
                    "is_code", u.pay_code == null || u.pay_code.isEmpty() ? "0" : "1",
                    "is_wx", u.openid == null || u.openid.isEmpty() ? "0" : "1",
                    "is_with_wx", u.pay_openid == null || u.pay_openid.isEmpty() ? "0" : "1",
                    "with_mobile", u.with_mobile == null ? "" : u.with_mobile, "is_bf", bf ? "1" : "0",
                    "balance", f2(u.balance), "resale_balance", f2(u.resale_balance),
                    "fx_money", Math.round(c.withdraw_fee * 100) + "%", "partner", String.valueOf(partners),
                    "fund_pool_price", f2(pool * (c.pool_ywy + c.pool_zr + c.pool_jl)), "fund_pool_des", c.fund_pool_des,
                    "kefu", c.kefu, "money", f2(totalIncome(u)), "points", u.points));
        });
        on("User/update", r -> {
            User me = r.me();
            if (r.has("mobile") && !r.s("mobile").equals(me.mobile)) {
                String mobile = r.s("mobile");
                needPhone(mobile);
                needCode(mobile, r.s("code"));
                if (byMobile(mobile) != null) throw no("该手机号已被使用");
                me.mobile = mobile;
                useCode(mobile);
            }
            if (r.has("openid")) {
                User other = byOpenid(r.s("openid"));
                if (other != null && other.id != me.id) throw no("该微信已绑定其他账号");
                me.openid = r.s("openid");
            }
            if (r.has("nickname")) me.nickname = r.s("nickname");
            if (r.has("sex")) me.sex = r.i("sex");
            if (r.has("card")) me.card = r.s("card");
            if (r.has("province")) me.province = r.s("province");
            if (r.has("city")) me.city = r.s("city");
            byte[] avatar = r.files.get("avatar");
            if (avatar != null && avatar.length > 0) {
                String name = "avatar-" + me.id + "-" + System.currentTimeMillis() + ".jpg";
                uploads.put(name, avatar);
                me.avatar = "uploads/" + name;
            } else if (r.has("avatar")) {
                me.avatar = r.s("avatar");
            }
            return ok("修改成功");
        });
        on("User/check", r -> {
            User me = r.me();
            if (!r.s("mobile").equals(me.mobile)) throw no("手机号与当前账号不符");
            needCode(me.mobile, r.s("code"));
            useCode(me.mobile);
            return ok("验证成功");
        });
        on("user/check_code", r -> {
            User me = r.me();
            String phone = codeOk(me.mobile, r.s("code")) ? me.mobile : lastCodePhone;
            if (phone == null || !codeOk(phone, r.s("code"))) throw no("验证码错误或已过期");
            useCode(phone);
            payVerified.put(me.id, System.currentTimeMillis());
            verifiedPhone.put(me.id, phone);
            return ok("验证成功");
        });
        on("user/edit_pay_code", r -> {
            User me = r.me();
            Long t = payVerified.get(me.id);
            if (t == null || System.currentTimeMillis() - t > 600000) throw no("请先验证手机号");
            if (!r.s("pay_code").matches("\\d{6}")) throw no("支付密码须为6位数字");
            me.pay_code = r.s("pay_code");
            payVerified.remove(me.id);
            return ok("修改成功");
        });
        on("user/bind_pay_wx", r -> {
            User me = r.me();
            String openid = r.s("openid");
            if (openid.isEmpty()) throw no("微信授权失败");
            if (r.s("type").equals("1")) {
                User other = byOpenid(openid);
                if (other != null && other.id != me.id) throw no("该微信已绑定其他账号");
                me.openid = openid;
            } else if (r.s("type").equals("2")) {
                String mobile = r.has("with_mobile") ? r.s("with_mobile") : me.mobile;
                if (!mobile.equals(me.mobile) && !mobile.equals(verifiedPhone.get(me.id))) throw no("请先验证手机号");
                me.pay_openid = openid;
                me.with_mobile = mobile;
            } else {
                throw no("绑定类型错误");
            }
            return ok("绑定成功");
        });
        on("user/cancel_pay_wx", r -> {
            User me = r.me();
            if (r.s("type").equals("1")) {
                if (me.password == null) throw no("微信注册的账号请先设置登录密码再解绑");
                me.openid = null;
            } else if (r.s("type").equals("2")) {
                me.pay_openid = null;
                me.with_mobile = null;
            } else {
                throw no("解绑类型错误");
            }
            return ok("解绑成功");
        });
        on("User/fankui", r -> {
            User me = r.me();
            if (!r.has("content")) throw no("请输入反馈内容");
            Feedback f = new Feedback();
            f.uid = me.id;
            f.content = r.s("content");
            f.time = now();
            add(d.feedback, f);
            return ok("提交成功");
        });
        on("User/Haibao", r -> {
            User me = r.me();
            return ok("成功", m("code", me.code, "poster", img("img/poster-" + me.code + ".png"), "url", root + "invite?code=" + me.code));
        });

        // ---- home, categories, products, search, favourites
        get("Index/index", r -> {
            List<Object> banners = new ArrayList<>(), types = new ArrayList<>(), notices = new ArrayList<>();
            for (Banner b : d.banners) banners.add(m("id", b.id, "photo", img(b.photo), "gid", b.gid));
            for (Category c : d.categories) types.add(m("id", c.id, "name", c.name, "photo", img(c.photo)));
            for (Notice n : d.notices) notices.add(m("id", n.id, "title", n.title));
            return ok("成功", m("banner", banners, "type", types, "notice", notices, "good_img", img(d.config.good_img)));
        });
        get("index/product_type", r -> {
            List<Object> types = new ArrayList<>();
            for (Category c : d.categories) types.add(m("id", c.id, "name", c.name, "photo", img(c.photo)));
            return ok("成功", types);
        });
        on("Index/product_list", r -> {
            String type = r.s("type"), kw = r.s("keyword"), order = r.s("order");
            int cid = r.has("tid") ? r.i("tid") : r.i("pid");
            List<Product> found = new ArrayList<>();
            for (Product p : d.products) {
                if (p.on_sale == 1 && (cid == 0 || p.cid == cid) && (type.isEmpty() || type.equals("0") || String.valueOf(p.type).equals(type))
                        && (kw.isEmpty() || p.title.contains(kw) || (p.text != null && p.text.contains(kw)))) {
                    found.add(p);
                }
            }
            if (order.equals("1") || order.equals("price")) {
                found.sort((a, b) -> Double.compare(a.price, b.price));
            } else if (order.equals("2")) {
                found.sort((a, b) -> Double.compare(b.price, a.price));
            } else if (order.equals("3") || order.equals("xiaoliang")) {
                found.sort((a, b) -> b.xiaoliang - a.xiaoliang);
            }
            List<Object> rows = new ArrayList<>();
            for (Product p : page(found, r.page())) rows.add(productRow(p));
            return ok("成功", rows);
        });
        on("Index/search", r -> {
            List<String> words = new ArrayList<>(d.config.hot_search);
            List<Product> ps = new ArrayList<>(d.products);
            ps.sort((a, b) -> b.xiaoliang - a.xiaoliang);
            for (int i = 0; i < Math.min(5, ps.size()); i++) {
                if (!words.contains(ps.get(i).title)) words.add(ps.get(i).title);
            }
            return ok("成功", words);
        });
        on("Index/product_dateil", r -> {
            Product p = product(r.i("id"));
            User me = r.meOrNull();
            List<Object> photos = new ArrayList<>(), attrs = new ArrayList<>();
            for (String s : p.photos.isEmpty() ? Collections.singletonList(p.photo) : p.photos) photos.add(img(s));
            for (Spec s : p.specs) {
                attrs.add(m("id", s.id, "title", s.title, "price", f2(s.price), "underlined_price", f2(s.underlined_price), "kucun", s.kucun));
            }
            boolean fav = false;
            for (Fav f : d.favorites) fav |= me != null && f.uid == me.id && f.gid == p.id;
            return ok("成功", m("id", p.id, "title", p.title, "text", p.text, "photo", img(p.photo), "photo_string", photos,
                    "code", me == null ? "" : me.code, "type", p.type, "price", f2(p.price), "underlined_price", f2(p.underlined_price),
                    "postage", f2(p.postage), "xiaoliang", String.valueOf(p.xiaoliang), "num", 1, "content", p.content,
                    "attribute", attrs, "is_collect", fav ? 1 : 0));
        });
        on("index/taste", r -> {
            Product p = byId(d.products, r.i("id"));
            List<Object> rows = new ArrayList<>();
            for (Taste t : p == null ? new ArrayList<Taste>() : p.tastes) {
                rows.add(m("id", t.id, "title", t.title, "num", 0));
            }
            return ok("成功", rows);
        });
        on("Index/product_collect", r -> {
            User me = r.me();
            Product p = product(r.i("id"));
            for (Fav f : d.favorites) {
                if (f.uid == me.id && f.gid == p.id) {
                    d.favorites.remove(f);
                    return ok("已取消收藏");
                }
            }
            Fav f = new Fav();
            f.uid = me.id;
            f.gid = p.id;
            add(d.favorites, f);
            return ok("收藏成功");
        });
        on("User/collection", r -> {
            User me = r.me();
            List<Object> rows = new ArrayList<>();
            List<Fav> mine = new ArrayList<>();
            for (Fav f : d.favorites) {
                if (f.uid == me.id && byId(d.products, f.gid) != null) mine.add(0, f);
            }
            for (Fav f : page(mine, r.page())) {
                Product p = byId(d.products, f.gid);
                rows.add(m("id", f.id, "gid", p.id, "title", p.title, "photo", img(p.photo), "price", f2(p.price),
                        "xiaoliang", String.valueOf(p.xiaoliang)));
            }
            return ok("成功", rows);
        });
        on("User/collection_del", r -> {
            User me = r.me();
            Fav f = byId(d.favorites, r.i("id"));
            if (f == null || f.uid != me.id) throw no("收藏不存在");
            d.favorites.remove(f);
            return ok("取消收藏成功");
        });
        on("Index/artice", r -> {
            Article a = byId(d.articles, r.i("id"));
            if (a == null) throw no("文章不存在");
            return ok(a.title, a.content);
        });

        // ---- cart
        on("index/cart_list", r -> {
            User me = r.me();
            List<Object> rows = new ArrayList<>();
            for (Cart c : d.carts) {
                if (c.uid != me.id) continue;
                Product p = byId(d.products, c.gid);
                Spec s = p == null ? null : spec(p, c.sid);
                if (p == null) continue;
                int tasteNum = 0, tasteId = 0;
                StringBuilder titles = new StringBuilder();
                String[] ids = c.taste_id.isEmpty() ? new String[0] : c.taste_id.split(",");
                String[] nums = c.taste_num.isEmpty() ? new String[0] : c.taste_num.split(",");
                for (int i = 0; i < ids.length; i++) {
                    for (Taste t : p.tastes) {
                        if (String.valueOf(t.id).equals(ids[i])) {
                            titles.append(titles.length() == 0 ? "" : ",").append(t.title).append(i < nums.length ? "×" + nums[i] : "");
                            tasteId = tasteId == 0 ? t.id : tasteId;
                        }
                    }
                    tasteNum += i < nums.length ? Integer.parseInt(nums[i]) : 0;
                }
                rows.add(m("cartid", c.id, "gid", p.id, "sid", c.sid, "title", p.title, "photo", img(p.photo),
                        "shuxing", s == null ? c.shuxing : s.title, "price", f2(s == null ? p.price : s.price),
                        "price_y", f2(s == null ? p.underlined_price : s.underlined_price), "postage", f2(p.postage),
                        "xiaoliang", String.valueOf(p.xiaoliang), "num", c.num, "type", p.type,
                        "status", p.on_sale == 1 && s != null && s.kucun >= c.num ? 1 : 0,
                        "taste_id", tasteId, "taste_num", tasteNum == 0 ? c.num : tasteNum,
                        "taste_title", titles.length() == 0 ? p.title : titles.toString(), "select", false));
            }
            return ok("成功", rows);
        });
        on("Index/cart_add", r -> {
            User me = r.me();
            Product p = product(r.i("gid"));
            Spec s = spec(p, r.i("sid"));
            if (s == null) throw no("请选择规格");
            int num = r.i("num");
            if (num < 1) throw no("请选择数量");
            if (p.on_sale != 1) throw no("商品已下架");
            for (Cart c : d.carts) {
                if (c.uid == me.id && c.gid == p.id && c.sid == s.id && c.taste_id.equals(r.s("taste_id"))) {
                    if (c.num + num > s.kucun) throw no("库存不足");
                    c.num += num;
                    c.taste_num = mergeCounts(c.taste_num, r.s("taste_num"));
                    return ok("加入购物车成功");
                }
            }
            if (num > s.kucun) throw no("库存不足");
            Cart c = new Cart();
            c.uid = me.id;
            c.gid = p.id;
            c.sid = s.id;
            c.num = num;
            c.shuxing = s.title;
            c.taste_id = r.s("taste_id");
            c.taste_num = r.s("taste_num");
            add(d.carts, c);
            return ok("加入购物车成功");
        });
        on("Index/cart_jia", r -> {
            Cart c = cart(r);
            Product p = byId(d.products, c.gid);
            Spec s = p == null ? null : spec(p, c.sid);
            if (s == null || c.num + 1 > s.kucun) throw no("库存不足");
            c.num++;
            return ok("成功");
        });
        on("Index/cart_jian", r -> {
            Cart c = cart(r);
            if (c.num <= 1) throw no("数量不能少于1");
            c.num--;
            return ok("成功");
        });
        on("Index/cart_del", r -> {
            User me = r.me();
            int n = 0;
            for (String id : r.s("cartid").split(",")) {
                Cart c = byId(d.carts, parseInt(id));
                if (c != null && c.uid == me.id) {
                    d.carts.remove(c);
                    n++;
                }
            }
            if (n == 0) throw no("请选择要删除的商品");
            return ok("删除成功");
        });

        // ---- addresses and stores
        on("Index/address_list", r -> {
            User me = r.me();
            List<Object> rows = new ArrayList<>();
            for (Address a : d.addresses) {
                if (a.uid == me.id) rows.add(addressRow(a));
            }
            return ok("成功", rows);
        });
        on("Index/address_default", r -> {
            User me = r.me();
            for (Address a : d.addresses) if (a.uid == me.id && a.is_default == 1) return ok("成功", addressRow(a));
            return fail(201, "暂无默认地址");
        });
        on("Index/address_add", r -> {
            User me = r.me();
            Address a = new Address();
            a.uid = me.id;
            fillAddress(r, a);
            boolean first = true;
            for (Address x : d.addresses) first &= x.uid != me.id;
            add(d.addresses, a);
            if (first || r.s("is_default").equals("1")) makeDefault(a);
            return ok("添加成功");
        });
        on("Index/address_update", r -> {
            Address a = address(r);
            fillAddress(r, a);
            if (r.s("is_default").equals("1")) {
                makeDefault(a);
            } else if (r.s("is_default").equals("0")) {
                a.is_default = 0;
            }
            return ok("修改成功");
        });
        on("Index/address_set", r -> {
            makeDefault(address(r));
            return ok("设置成功");
        });
        on("Index/address_del", r -> {
            Address a = address(r);
            d.addresses.remove(a);
            if (a.is_default == 1) {
                for (Address x : d.addresses) {
                    if (x.uid == a.uid) {
                        makeDefault(x);
                        break;
                    }
                }
            }
            return ok("删除成功");
        });
        on("Index/shop_list", r -> {
            List<Object> rows = new ArrayList<>();
            for (Store s : d.stores) rows.add(storeRow(s));
            return ok("成功", rows);
        });
        on("User/zt_shop", r -> {
            User me = r.me();
            int shopId = me.shop_id;
            for (Order o : d.orders) {
                if (o.uid == me.id && o.type == 2 && o.shopid != 0) shopId = o.shopid;
            }
            Store s = byId(d.stores, shopId);
            return s == null ? fail(201, "暂无默认自提点") : ok("成功", storeRow(s));
        });

        // ---- orders and payment
        on("User/buy", r -> {
            User me = r.me();
            JsonArray goods;
            try {
                goods = JsonParser.parseString(r.s("goods")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw no("商品信息错误");
            }
            if (goods.size() == 0) throw no("请选择商品");
            Order o = new Order();
            o.uid = me.id;
            o.type = r.s("type").equals("2") ? 2 : 1;
            if (o.type == 2) {
                Store s = byId(d.stores, r.i("shopid"));
                if (s == null) throw no("请选择门店");
                o.shopid = s.id;
                o.name = s.name;
                o.tel = s.tel;
                o.address = s.address;
            } else {
                if (!r.has("name") || !r.has("tel") || !r.has("address")) throw no("请填写收货地址");
                o.name = r.s("name");
                o.tel = r.s("tel");
                o.address = r.s("address");
            }
            o.remark = r.s("remark");
            Map<Spec, Integer> need = new HashMap<>();
            List<Integer> cartIds = new ArrayList<>();
            double total = 0;
            for (JsonElement e : goods) {
                JsonObject g = e.getAsJsonObject();
                Product p = product(intOf(g, "gid"));
                Spec s = spec(p, intOf(g, "sid"));
                int num = intOf(g, "num");
                if (s == null || num < 1) throw no("请选择" + p.title + "的规格和数量");
                if (p.on_sale != 1) throw no(p.title + "已下架");
                need.put(s, (need.containsKey(s) ? need.get(s) : 0) + num);
                if (need.get(s) > s.kucun) throw no(p.title + "(" + s.title + ")库存不足");
                Item it = new Item();
                it.gid = p.id;
                it.sid = s.id;
                it.num = num;
                it.name = p.title;
                it.img = p.photo;
                it.shuxing = s.title;
                it.price = s.price;
                it.taste_id = strOf(g, "taste_id");
                it.taste_num = strOf(g, "taste_num");
                o.items.add(it);
                o.is_vip |= p.type == 2 ? 1 : 0;
                total += s.price * num;
                cartIds.add(intOf(g, "cartid"));
            }
            for (Map.Entry<Spec, Integer> e : need.entrySet()) e.getKey().kucun -= e.getValue();
            d.carts.removeIf(c -> c.uid == me.id && cartIds.contains(c.id));
            o.price = r2(total);
            o.addtime = now();
            add(d.orders, o);
            o.order_sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", o.id);
            return ok("下单成功", m("id", String.valueOf(o.id), "order_sn", o.order_sn, "price", f2(o.price)));
        });
        on("User/order_list", r -> {
            User me = r.me();
            String status = r.s("status");
            List<Order> mine = new ArrayList<>();
            for (Order o : d.orders) {
                if (o.uid == me.id && o.hidden == 0 && (status.isEmpty() || String.valueOf(o.status).equals(status))) {
                    mine.add(0, o);
                }
            }
            List<Object> rows = new ArrayList<>();
            for (Order o : page(mine, r.page())) {
                Item it = o.items.get(0);
                rows.add(m("id", o.id, "order_sn", o.order_sn, "name", it.name, "img", img(it.img), "shuxing", it.shuxing,
                        "g_num", it.num, "g_price", f2(it.price), "product_num", o.items.size(), "price", f2(o.price),
                        "addtime", o.addtime, "status", o.status, "back", o.back, "type", o.type,
                        "kuaidi_name", o.kuaidi_name, "kuaidi_num", o.kuaidi_num));
            }
            return ok("成功", rows);
        });
        on("User/order_detail", r -> {
            Order o = order(r, r.me());
            Store s = o.type == 2 ? byId(d.stores, o.shopid) : null;
            List<Object> items = new ArrayList<>();
            for (Item it : o.items) {
                items.add(m("gid", it.gid, "sid", it.sid, "name", it.name, "img", img(it.img), "shuxing", it.shuxing,
                        "price", f2(it.price), "num", it.num, "taste_id", it.taste_id, "taste_num", it.taste_num));
            }
            return ok("成功", m("id", o.id, "order_sn", o.order_sn, "status", o.status, "back", o.back, "is_vip", o.is_vip,
                    "flag", o.flag, "type", o.type, "price", f2(o.price), "post_remark", "0.00", "remark", o.remark,
                    "addtime", o.addtime, "zftime", o.zftime == null ? "" : o.zftime, "fhtime", o.fhtime == null ? "" : o.fhtime,
                    "shtime", o.shtime == null ? "" : o.shtime, "kuaidi_name", o.kuaidi_name, "kuaidi_num", o.kuaidi_num,
                    "name", o.name, "tel", o.tel, "city", o.city, "address", o.address, "shopid", o.shopid,
                    "start_time", s == null ? "" : s.start_time, "end_time", s == null ? "" : s.end_time, "order_product", items));
        });
        on("User/order_del", r -> {
            User me = r.me();
            Order o = order(r, me);
            if (o.status == 10) {
                restock(o);
                o.status = 0;
                return ok("订单已取消");
            }
            if (o.status == 20 || o.status == 25) {
                refund(o, me);
                return ok("订单已取消，款项已退回");
            }
            if (o.status == 0 || o.status == 40) {
                o.hidden = 1;
                return ok("订单已删除");
            }
            throw no("订单已发货，不能取消");
        });
        on("User/order_tixing", r -> {
            Order o = order(r, r.me());
            if (o.status != 20) throw no("该订单不是待发货状态");
            o.reminded++;
            return ok("已提醒商家发货");
        });
        on("User/order_confirm", r -> {
            Order o = order(r, r.me());
            if (o.status != 30 && o.status != 25) throw no("该订单不能确认收货");
            o.status = 40;
            o.shtime = now();
            settle(o);
            return ok(o.type == 2 ? "已确认取货" : "已确认收货");
        });
        on("User/cancel_order_back", r -> {
            Order o = order(r, r.me());
            if (o.back != 1) throw no("该订单没有退款申请");
            o.back = 0;
            return ok("已取消退款");
        });
        on("User/order_address", r -> {
            Order o = order(r, r.me());
            Store s = byId(d.stores, o.shopid);
            if (o.type != 2 || s == null) throw no("该订单不是到店自取订单");
            return ok("成功", storeRow(s));
        });
        on("User/pay", r -> {
            User me = r.me();
            Order o = null;
            for (Order x : d.orders) {
                if (x.uid == me.id && x.order_sn != null && x.order_sn.equals(r.s("order_sn"))) o = x;
            }
            if (o == null) throw no("订单不存在");
            if (o.status != 10) throw no(o.status == 0 ? "订单已取消" : "订单已支付");
            Config c = d.config;
            switch (r.i("flag")) {
                case 1: // Alipay: the order string goes to the SDK; the order stays unpaid here
                    // The order string ends in a fixed sign value rather than an RSA2 signature
                    // made with the merchant's private key over the parameters, and its values are
                    // not URL-encoded. Alipay verifies that signature, so the Alipay SDK cannot
                    // complete a payment with this string; the branch only gives the app a string
                    // in the expected key=value shape.
                    return ok("成功", "app_id=" + c.alipay_appid + "&method=alipay.trade.app.pay&charset=utf-8&sign_type=RSA2"
                            + "&timestamp=" + now().replace(' ', '+') + "&version=1.0&biz_content={\"out_trade_no\":\"" + o.order_sn
                            + "\",\"total_amount\":\"" + f2(o.price) + "\",\"subject\":\"" + o.items.get(0).name + "\"}&sign=stand-in");
                case 2: // WeChat Pay: the parameters for the SDK; the order stays unpaid here
                    // The prepayid is built from the order number rather than taken from WeChat
                    // Pay's unified order call, and paySign is a fixed value rather than a
                    // signature over appid, partnerid, prepayid, package, noncestr and timestamp.
                    // WeChat Pay would reject these, so the map only matches the field names and
                    // shape the SDK reads.
                    return ok("成功", m("appid", c.wx_appid, "partnerid", c.wx_partnerid, "prepayid", "wx" + o.order_sn,
                            "noncestr", Long.toHexString(random.nextLong()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                            "package", "Sign=WXPay", "paySign", "stand-in"));
                case 3:
                    checkPayCode(r, me, false);
                    if (me.balance < o.price) throw no("账户余额不足");
                    rec(me, 1, 2, -o.price, "订单" + o.order_sn);
                    markPaid(o, me, 3);
                    return ok("支付成功");
                case 4:
                    checkPayCode(r, me, true);
                    if (!r.has("pay_code")) throw no("请输入支付密码");
                    if (me.resale_balance < o.price) throw no("二次消费金不足");
                    rec(me, 2, 2, -o.price, "订单" + o.order_sn);
                    markPaid(o, me, 4);
                    return ok("支付成功");
                default:
                    throw no("请选择支付方式");
            }
        });

        // ---- messages
        on("Index/notice_index", r -> {
            User me = r.me();
            Map<String, Object> data = new LinkedHashMap<>();
            String[] keys = {"", "xt", "yq", "wl"};
            for (int t = 1; t <= 3; t++) {
                int unread = 0;
                Message last = null;
                for (Message msg : d.messages) {
                    if (msg.uid == me.id && msg.type == t) {
                        unread += msg.read == 0 ? 1 : 0;
                        last = msg;
                    }
                }
                data.put(keys[t] + "_num", unread);
                data.put(keys[t] + "_content", last == null ? "暂无消息" : last.content);
                data.put(keys[t] + "_time", last == null ? "" : last.time);
            }
            return ok("成功", data);
        });
        on("Index/notice_index_num", r -> {
            User me = r.me();
            int n = 0;
            for (Message msg : d.messages) n += msg.uid == me.id && msg.read == 0 && msg.type <= 3 ? 1 : 0;
            return ok("成功", n);
        });
        on("Index/notice_list", r -> {
            User me = r.me();
            int type = r.i("type");
            List<Message> mine = new ArrayList<>();
            for (Message msg : d.messages) {
                if (msg.uid == me.id && msg.type == type) {
                    mine.add(0, msg);
                    msg.read = 1;
                }
            }
            List<Object> rows = new ArrayList<>();
            for (Message msg : page(mine, r.page())) {
                rows.add(m("id", msg.id, "title", msg.title, "content", msg.content, "name", msg.name, "img", img(msg.img),
                        "kuaidi_num", msg.kuaidi_num, "add_time", msg.time));
            }
            return ok("成功", rows);
        });
        on("User/my_voucher_list", r -> {
            User me = r.me();
            double price = r.has("price") ? r.money("price") : -1;
            List<Object> rows = new ArrayList<>();
            for (Voucher v : d.vouchers) {
                if (v.uid == me.id && v.used == 0 && (price < 0 || v.min <= price)) {
                    rows.add(m("id", v.id, "title", v.title, "money", f2(v.money), "min", f2(v.min), "end_time", v.end_time));
                }
            }
            return ok("成功", rows);
        });

        // ---- ad watching and team points
        on("Logad/canlook", r -> {
            User me = r.me();
            Config c = d.config;
            String today = now().substring(0, 10), month = today.substring(0, 7);
            int todayN = 0, monthN = 0, teamMonth = 0, teamPoints = 0;
            List<User> kids = children(me);
            for (Watch w : d.watches) {
                if (w.state != 1) continue;
                if (w.uid == me.id) {
                    todayN += w.time.startsWith(today) ? 1 : 0;
                    monthN += w.time.startsWith(month) ? 1 : 0;
                }
                for (User k : kids) teamMonth += w.uid == k.id && w.time.startsWith(month) ? 1 : 0;
            }
            for (User k : kids) teamPoints += k.points;
            return ok("成功", m("show_text", "提现手续费" + Math.round(c.withdraw_fee * 100) + "%，最低提现" + f2(c.min_withdraw) + "元",
                    "can_withdraw", me.balance,
                    "team", m("all", teamMonth, "pmoney", String.valueOf(teamPoints), "sonnum", kids.size()),
                    "my", m("mymoney", String.valueOf(monthN), "lookmoney", todayN, "canlookmoney", Math.max(0, c.ad_daily_limit - todayN),
                            "points", me.points)));
        });
        on("Logad/addmoney", r -> {
            User me = r.me();
            String today = now().substring(0, 10);
            int n = 0;
            for (Watch w : d.watches) n += w.uid == me.id && w.state == 1 && w.time.startsWith(today) ? 1 : 0;
            if (n >= d.config.ad_daily_limit) throw no("今日观看次数已用完");
            Watch w = new Watch();
            w.uid = me.id;
            w.ad_name = r.has("ad_name") ? r.s("ad_name") : "广告";
            w.remark = "观看广告奖励";
            w.money = d.config.ad_points;
            w.time = now();
            add(d.watches, w);
            me.points += w.money;
            return ok("获得" + w.money + "积分");
        });
        on("Logad/findmyadlog", r -> {
            User me = r.me();
            User u = r.has("id") ? teamMember(me, r.i("id")) : me;
            List<Watch> mine = new ArrayList<>();
            for (Watch w : d.watches) {
                if (w.uid == u.id) mine.add(0, w);
            }
            List<Object> rows = new ArrayList<>();
            for (Watch w : page(mine, r.page())) {
                rows.add(m("id", w.id, "ad_name", w.ad_name, "remark", w.remark, "avatar", img(u.avatar),
                        "money", String.valueOf(w.money), "create_time", w.time, "state", w.state));
            }
            return ok("成功", rows);
        });
        on("Logad/findteamuser", r -> {
            User me = r.me();
            List<Object> rows = new ArrayList<>();
            for (User k : page(children(me), r.page())) {
                rows.add(m("id", k.id, "nickname", k.nickname, "mobile", k.mobile, "avatar", img(k.avatar), "balance", k.points));
            }
            return ok("成功", rows);
        });
        on("Logad/extractmoney", r -> {
            User me = r.me();
            User k = byId(d.users, r.i("id"));
            if (k == null || k.pid != me.id) throw no("该用户不是您的直属成员");
            if (k.points <= 0) throw no("暂无可提取的积分");
            Watch w = new Watch();
            w.uid = k.id;
            w.remark = "积分被" + me.nickname + "提取";
            w.money = k.points;
            w.state = 2;
            w.time = now();
            add(d.watches, w);
            income(me, 8, (double) k.points / d.config.points_per_yuan, k, k.nickname + "的" + k.points + "积分");
            k.points = 0;
            return ok("提取成功");
        });

        // ---- balances, transfers, withdrawals
        on("user/balance_transfer", r -> {
            User me = r.me();
            checkPayCode(r, me, true);
            if (!r.has("pay_code")) throw no("请输入支付密码");
            User to = byId(d.users, r.i("user_id"));
            if (to == null || !r.s("user_phone").equals(to.mobile)) throw no("收款人ID与手机号不匹配");
            if (to.id == me.id) throw no("不能转账给自己");
            double money = r2(r.money("money"));
            if (money <= 0) throw no("请输入转账金额");
            if (money > me.balance) throw no("账户余额不足");
            rec(me, 1, 4, -money, "转给" + to.nickname + "(ID:" + to.id + ")");
            rec(to, 1, 5, money, "来自" + me.nickname + "(ID:" + me.id + ")");
            message(to, 1, "转账到账", me.nickname + "向您转账" + f2(money) + "元", null, null, null);
            return ok("转账成功");
        });
        on("user/withdraw", r -> {
            User me = r.me();
            Config c = d.config;
            double money = r2(r.money("money"));
            int type = r.i("type");
            if (type < 1 || type > 3) throw no("请选择提现方式");
            if (money < c.min_withdraw) throw no("最低提现" + f2(c.min_withdraw) + "元");
            if (money > me.balance) throw no("可提现余额不足");
            Withdraw w = new Withdraw();
            if (type == 1) {
                if (me.pay_openid == null || me.pay_openid.isEmpty()) return fail(202, "请先绑定微信收款账号");
                w.account = me.pay_openid;
            } else {
                if (!r.has("card") || !r.has("name")) throw no(type == 2 ? "请填写支付宝账号和姓名" : "请填写银行卡信息");
                w.account = type == 3 ? r.s("open_bank") + " " + r.s("branch_bank") + " " + r.s("card") : r.s("card");
                w.name = r.s("name");
            }
            w.uid = me.id;
            w.type = type;
            w.money = money;
            w.fee = r2(money * c.withdraw_fee);
            w.status = "审核中";
            w.time = now();
            add(d.withdrawals, w);
            rec(me, 1, 6, -money, "提现到" + WITHDRAW_WAYS[type]);
            return ok("申请提现成功");
        });
        H withdrawList = r -> {
            User me = r.me();
            List<Withdraw> mine = new ArrayList<>();
            for (Withdraw w : d.withdrawals) {
                if (w.uid == me.id && (!r.has("type") || r.i("type") == w.type)) mine.add(0, w);
            }
            List<Object> rows = new ArrayList<>();
            for (Withdraw w : page(mine, r.page())) {
                rows.add(m("id", w.id, "price", f2(w.money), "text", "提现到" + WITHDRAW_WAYS[w.type] + "（" + w.status + "，手续费" + f2(w.fee) + "）",
                        "time", w.time, "status", w.status));
            }
            return ok("成功", rows);
        };
        on("user/withList", withdrawList);
        on("User/withdraw_list", withdrawList);
        on("User/my_profit_money", r -> {
            User me = r.me();
            return ok("成功", m("money", f2(me.balance), "sxf", Math.round(d.config.withdraw_fee * 100) + "%"));
        });
        on("user/balanceDetail", r -> {
            User me = r.me();
            int type = r.i("type");
            String ym = r.s("year_month");
            TreeMap<String, List<Rec>> months = new TreeMap<>(Collections.reverseOrder());
            for (Rec x : d.records) {
                if (x.uid == me.id && x.kind == 1 && (type == 0 || x.type == type) && inPeriod(ym, x.time)) {
                    months.computeIfAbsent(x.time.substring(0, 7), k -> new ArrayList<>()).add(0, x);
                }
            }
            List<Object> rows = new ArrayList<>();
            for (String mo : page(new ArrayList<>(months.keySet()), r.page())) {
                double in = 0, out = 0;
                List<Object> list = new ArrayList<>();
                for (Rec x : months.get(mo)) {
                    in += x.is_plus == 1 ? x.money : 0;
                    out += x.is_plus == 1 ? 0 : x.money;
                    list.add(recRow(x, BALANCE_TYPES));
                }
                rows.add(m("time", monthLabel(mo), "sum_price", f2(in), "sum_price_go", f2(out), "data", list));
            }
            return ok("成功", rows);
        });
        on("user/resale_details", r -> {
            User me = r.me();
            List<Rec> mine = new ArrayList<>();
            for (Rec x : d.records) {
                if (x.uid == me.id && x.kind == 2) mine.add(0, x);
            }
            List<Object> rows = new ArrayList<>();
            for (Rec x : page(mine, r.page())) rows.add(recRow(x, RESALE_TYPES));
            return ok("成功", rows);
        });
        on("user/filter", r -> {
            String t = r.s("type");
            String[] names = t.equals("1") ? INCOME_TYPES : t.equals("2") ? BALANCE_TYPES : t.equals("3") ? LEVELS : null;
            if (names == null) throw no("筛选类型错误");
            List<Object> rows = new ArrayList<>();
            for (int i = 0; i < names.length; i++) rows.add(m("id", i, "name", i == 0 ? "全部" : names[i]));
            return ok("成功", rows);
        });

        // ---- income
        on("user/incomeMonth", r -> {
            User me = r.me();
            List<Object> rows = new ArrayList<>();
            TreeMap<String, List<Income>> months = incomeMonths(me, 0);
            for (String mo : page(new ArrayList<>(months.keySet()), r.page())) {
                rows.add(m("time", monthLabel(mo), "month", mo, "sum_price", f2(sum(months.get(mo)))));
            }
            return ok("成功", rows);
        });
        on("user/incomeDetail", r -> {
            User me = r.me();
            List<Object> rows = new ArrayList<>();
            TreeMap<String, List<Income>> months = incomeMonths(me, 0);
            for (String mo : page(new ArrayList<>(months.keySet()), r.page())) {
                Map<String, Object> row = monthRow(mo, months.get(mo));
                List<Object> list = new ArrayList<>();
                for (Income i : months.get(mo)) {
                    list.add(m("type_text", INCOME_TYPES[i.type], "money", f2(i.money), "is_plus", 1, "addtime", i.time, "text", i.text));
                }
                row.put("data", list);
                row.put("time", monthLabel(mo));
                row.put("sum_price", f2(sum(months.get(mo))));
                rows.add(row);
            }
            return ok("成功", rows);
        });
        on("User/my_profit_list", r -> {
            User me = r.me();
            List<Object> rows = new ArrayList<>();
            TreeMap<String, List<Income>> months = incomeMonths(me, 0);
            for (String mo : page(new ArrayList<>(months.keySet()), r.page())) rows.add(monthRow(mo, months.get(mo)));
            return ok("成功", rows);
        });
        on("User/my_profit_list_where", r -> {
            User me = r.me();
            int type = r.i("type");
            List<Object> rows = new ArrayList<>();
            TreeMap<String, List<Income>> months = incomeMonths(me, type);
            for (String mo : page(new ArrayList<>(months.keySet()), r.page())) {
                rows.add(m("time", monthLabel(mo), "timeb", mo, "money", f2(sum(months.get(mo)))));
            }
            return ok("成功", rows);
        });
        on("User/my_profit_list_where_one", r -> {
            User me = r.me();
            String t = r.s("time");
            String mo = t.length() == 6 ? t.substring(0, 4) + "-" + t.substring(4) : t.length() >= 7 ? t.substring(0, 7) : now().substring(0, 7);
            List<Income> list = incomeMonths(me, r.i("type")).get(mo);
            List<Object> rows = new ArrayList<>();
            for (Income i : list == null ? new ArrayList<Income>() : list) {
                User from = byId(d.users, i.from_uid);
                rows.add(m("text", INCOME_TYPES[i.type] + (from == null ? "" : "（" + from.nickname + "）"), "money", f2(i.money),
                        "time", i.time.substring(5, 16), "addtime", i.time));
            }
            return ok("成功", Collections.singletonList(m("timeb", monthLabel(mo), "money", f2(list == null ? 0 : sum(list)), "list", rows)));
        });
        on("User/my_today_profit", r -> {
            User me = r.me();
            String today = now().substring(0, 10);
            boolean promote = r.s("type").equals("2");
            List<Income> mine = new ArrayList<>();
            for (Income i : d.incomes) {
                if (i.uid == me.id && i.time.startsWith(today) && (promote ? i.type == 1 || i.type == 2 : i.type == 3)) {
                    mine.add(0, i);
                }
            }
            List<Object> rows = new ArrayList<>();
            for (Income i : page(mine, r.page())) {
                User from = byId(d.users, i.from_uid);
                rows.add(m("from_user_id", from == null ? String.valueOf(i.from_uid) : from.nickname, "money", f2(i.money), "time", i.time));
            }
            return ok("成功", rows);
        });
        on("User/Fund_pool", r -> {
            User me = r.me();
            Config c = d.config;
            double base = poolBase();
            int month = teamSales(me, now().substring(0, 7));
            int need = me.user_level_id == 3 ? c.assess_ywy : me.user_level_id == 4 ? c.assess_zr : me.user_level_id == 5 ? c.assess_jl : Integer.MAX_VALUE;
            return ok("成功", m("ywy_money", f2(base * c.pool_ywy), "zr_money", f2(base * c.pool_zr), "jl_money", f2(base * c.pool_jl),
                    "state", month >= need ? "1" : "0", "user_level_id", String.valueOf(me.user_level_id), "month_sales", month));
        });

        // ---- team, VIP, sales
        on("user/my_team", r -> {
            User me = r.me();
            String ym = r.s("year_month");
            int type = r.i("type");
            List<Object> down = new ArrayList<>();
            for (User k : children(me)) {
                if ((type == 0 || k.user_level_id == type) && inPeriod(ym, k.create_time)) down.add(memberRow(k));
            }
            User up = parent(me);
            return ok("成功", m("sales", String.valueOf(sales(me, null)), "group_sales", String.valueOf(teamSales(me, null)),
                    "user_up", up == null ? null : memberRow(up), "user_down", down));
        });
        on("user/searchPeople", r -> ok("成功", search(r.me(), r.s("key"))));
        on("User/my_vip_search", r -> ok("成功", search(r.me(), r.s("keyword"))));
        on("User/my_vip", r -> {
            User me = r.me();
            User up = parent(me);
            Map<Integer, Integer> depths = new HashMap<>();
            List<Object> zs = new ArrayList<>(), pt = new ArrayList<>();
            for (User u : team(me, depths)) {
                User p = parent(u);
                int dep = depths.get(u.id);
                Map<String, Object> row = m("id", u.id, "pid", u.pid, "nickname", u.nickname, "avatar", img(u.avatar),
                        "p_name", p == null ? "" : p.nickname, "dep", dep == 1 ? "直属" : dep + "级", "create_time", u.create_time,
                        "user_level_id", u.user_level_id, "vip_num", vipCount(u),
                        "month", u.create_time == null ? "" : String.valueOf(Integer.parseInt(u.create_time.substring(5, 7))));
                (dep == 1 ? zs : pt).add(row); // the tabs count their members (the screen's filters recount the same way)
            }
            return ok("成功", m("p_id", up == null ? 0 : up.id, "p_nickname", up == null ? "无" : up.nickname,
                    "p_avatar", up == null ? null : img(up.avatar), "p_mobile", up == null ? "" : up.mobile,
                    "p_user_level_id", up == null ? 0 : up.user_level_id, "p_user_level_name", up == null ? "" : LEVELS[up.user_level_id],
                    "team_num", String.valueOf(teamSales(me, null)), "my_num", String.valueOf(sales(me, null)),
                    "zs_vip_num", zs.size(), "pt_vip_num", pt.size(), "zs_list", zs, "pt_list", pt));
        });
        on("User/other_vip", r -> ok("成功", vipDetail(teamMember(r.me(), r.i("id")))));
        on("User/get_vip_udata", r -> ok("成功", vipDetail(teamMember(r.me(), r.i("id")))));
        on("User/my_vip_ranking_list", r -> {
            User me = r.me();
            List<User> kids = children(me);
            boolean bySales = r.s("type").equals("2");
            kids.sort((a, b) -> bySales ? teamSales(b, null) - teamSales(a, null) : vipCount(b) - vipCount(a));
            List<Object> rows = new ArrayList<>();
            for (User k : kids) {
                Map<String, Object> row = memberRow(k);
                row.put("vip_num", vipCount(k));
                rows.add(row);
            }
            return ok("成功", rows);
        });
        on("User/sales_details", r -> {
            User me = r.me();
            User u = r.has("id") ? teamMember(me, r.i("id")) : me;
            Set<String> days = new java.util.TreeSet<>(Collections.reverseOrder());
            List<User> people = team(u, null);
            people.add(u);
            for (Order o : d.orders) {
                for (User x : people) {
                    if (o.uid == x.id && paid(o) && o.zftime != null) days.add(o.zftime.substring(0, 10));
                }
            }
            List<Object> rows = new ArrayList<>();
            for (String day : page(new ArrayList<>(days), r.page())) {
                rows.add(m("time", day, "my_num", String.valueOf(sales(u, day)), "team_num", String.valueOf(teamSales(u, day))));
            }
            return ok("成功", rows);
        });
    }

    // ---------------------------------------------------------------- endpoint helpers

    private static int parseInt(String s) {
        try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return 0; }
    }

    private static int intOf(JsonObject g, String k) {
        return g.has(k) && !g.get(k).isJsonNull() ? parseInt(g.get(k).getAsString()) : 0;
    }

    private static String strOf(JsonObject g, String k) {
        return g.has(k) && !g.get(k).isJsonNull() ? g.get(k).getAsString() : "";
    }

    private static String mergeCounts(String a, String b) {
        return a.isEmpty() ? b : b.isEmpty() ? a : a + "," + b;
    }

    private Cart cart(Req r) {
        User me = r.me();
        Cart c = byId(d.carts, r.i("cartid"));
        if (c == null || c.uid != me.id) throw no("购物车商品不存在");
        return c;
    }

    private Address address(Req r) {
        User me = r.me();
        Address a = byId(d.addresses, r.i("id"));
        if (a == null || a.uid != me.id) throw no("地址不存在");
        return a;
    }

    private static void fillAddress(Req r, Address a) {
        if (!r.has("name") || !r.has("tel") || !r.has("address") || !r.has("city")) throw no("请完整填写收货信息");
        needPhone(r.s("tel"));
        a.name = r.s("name");
        a.tel = r.s("tel");
        a.address = r.s("address");
        a.city = r.s("city");
    }

    private void makeDefault(Address a) {
        for (Address x : d.addresses) {
            if (x.uid == a.uid) x.is_default = x == a ? 1 : 0;
        }
    }

    static Map<String, Object> addressRow(Address a) {
        return m("id", a.id, "name", a.name, "tel", a.tel, "city", a.city, "address", a.address, "is_default", a.is_default);
    }

    private void checkPayCode(Req r, User me, boolean required) {
        boolean set = me.pay_code != null && !me.pay_code.isEmpty();
        if (required && !set) throw no("请先设置支付密码");
        if (r.has("pay_code") && !r.s("pay_code").equals(me.pay_code)) throw no("支付密码错误");
    }

    private void refund(Order o, User me) {
        restock(o);
        if (o.flag == 3) {
            rec(me, 1, 3, o.price, "订单" + o.order_sn + "退款");
        } else if (o.flag == 4) {
            rec(me, 2, 3, o.price, "订单" + o.order_sn + "退款");
        }
        o.status = 0;
        o.back = 2;
        message(me, 3, "订单已退款", "订单" + o.order_sn + "已取消，" + f2(o.price) + "元已退回", o.items.get(0).name, o.items.get(0).img, null);
    }

    static Map<String, Object> recRow(Rec x, String[] types) {
        return m("id", x.id, "type", x.type, "type_text", types[x.type] + (x.text == null ? "" : "：" + x.text),
                "money", f2(x.money), "is_plus", x.is_plus, "addtime", x.time);
    }

    /** Income of u (of one type, 0 = all) by month "yyyy-MM", newest month first, entries newest first. */
    TreeMap<String, List<Income>> incomeMonths(User u, int type) {
        TreeMap<String, List<Income>> months = new TreeMap<>(Collections.reverseOrder());
        for (Income i : d.incomes) {
            if (i.uid == u.id && (type == 0 || i.type == type)) {
                months.computeIfAbsent(i.time.substring(0, 7), k -> new ArrayList<>()).add(0, i);
            }
        }
        return months;
    }

    static double sum(List<Income> list) {
        double s = 0;
        for (Income i : list) s += i.money;
        return r2(s);
    }

    /** One month of income split by kind, in the shape IncomeRecordBean / IncomeDetailBean read. */
    static Map<String, Object> monthRow(String mo, List<Income> list) {
        double[] by = new double[9];
        for (Income i : list) by[i.type] += i.money;
        boolean past = mo.compareTo(now().substring(0, 7)) < 0;
        return m("time", monthLabel(mo), "timeb", mo, "timec", Integer.parseInt(mo.replace("-", "")),
                "tg_zt", f2(by[1]), "tg_jt", f2(by[2]), "fg", f2(by[3]), "ywy", f2(by[4]), "zr", f2(by[5]), "jl", f2(by[6]),
                "jx", f2(by[7]), "ad", f2(by[8]), "all", f2(sum(list)), "jx_state", past ? "1" : "0");
    }

    /** Paid order value of the current month across the shop; the fund pools are shares of it. */
    double poolBase() {
        String month = now().substring(0, 7);
        double s = 0;
        for (Order o : d.orders) s += paid(o) && o.zftime != null && o.zftime.startsWith(month) ? o.price : 0;
        return s;
    }
}
