// Stand-in for the app's server (ApiService.HOST) and for WeChat's sign-in service: a small HTTP server on
// 127.0.0.1 that answers every ApiService path under /api/ from in-memory state seeded from stubs/server/data.json.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class BackendServer {

    private final HttpServer http;
    private final Shop shop;

    private BackendServer(HttpServer http, Shop shop) {
        this.http = http;
        this.shop = shop;
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the seed data found by {@link #dataFile()}. */
    public static BackendServer start(int port) throws IOException {
        return start(port, dataFile());
    }

    public static BackendServer start(int port, File data) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final BackendServer server = new BackendServer(http, new Shop(data));
        server.shop.root = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                server.serve(ex);
            }
        });
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return server;
    }

    /** System property backend.data, else stubs/server/data.json found from the working directory upwards. */
    public static File dataFile() {
        String p = System.getProperty("backend.data");
        if (p != null && !p.isEmpty()) {
            return new File(p);
        }
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/data.json");
            if (f.isFile()) {
                return f;
            }
        }
        throw new IllegalStateException("stubs/server/data.json not found; set -Dbackend.data=<file>");
    }

    public String baseUrl() {
        return shop.root + "api/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The SMS code last sent to this phone (null if none), for tests. */
    public String lastCode(String phone) {
        return shop.lastCode(phone);
    }

    /** A logged-in token of the seeded user with this phone. */
    public String tokenFor(String phone) {
        return shop.tokenFor(phone);
    }

    /** Shop side: ships a paid delivery order (status 20 → 30) with courier company and number. */
    public boolean ship(int orderId, String company, String number) {
        return shop.ship(orderId, company, number);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer s = args.length > 1 ? start(port, new File(args[1])) : start(port);
        System.out.println(s.baseUrl());
        // Shop side from the console: "ship <orderId> <company> <number>" sends a paid delivery order.
        java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            if (w.length == 4 && w[0].equals("ship")) {
                System.out.println(s.ship(Integer.parseInt(w[1]), w[2], w[3]) ? "shipped" : "order " + w[1] + " is not a paid delivery order");
            }
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> f = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), f);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, f, files);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), f);
            }
            if (path.startsWith("/api/")) {
                Object reply = shop.handle(path.substring(5), ex.getRequestMethod(), f, files);
                send(ex, reply == null ? 404 : 200, "application/json; charset=utf-8",
                        Shop.GSON.toJson(reply == null ? Shop.fail(404, "接口不存在") : reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/sns/")) {
                Object reply = wechat(path.substring(5), f);
                send(ex, reply == null ? 404 : 200, "application/json; charset=utf-8",
                        Shop.GSON.toJson(reply == null ? wxError(40066, "invalid url") : reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/uploads/")) {
                byte[] img = shop.upload(path.substring(9));
                send(ex, img == null ? 404 : 200, "image/jpeg", img == null ? new byte[0] : img);
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", placeholder(path.substring(5)));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    Shop.GSON.toJson(Shop.fail(500, "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(out);
            os.close();
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** multipart/form-data: text parts go to fields (UTF-8), parts with a filename go to files. */
    static void parseMultipart(byte[] body, String type, Map<String, String> fields, Map<String, byte[]> files) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) {
                continue;
            }
            String head = part.substring(0, sep);
            String content = part.substring(sep + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attr(head, "name");
            if (name == null) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (attr(head, "filename") != null) {
                files.put(name, bytes);
            } else {
                fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- WeChat sign-in stand-in

    /** The code names the WeChat user: code "zhang" → openid "openid-zhang", access_token "wxat-zhang". */
    private Object wechat(String path, Map<String, String> f) {
        if (path.equals("oauth2/access_token")) {
            String code = f.getOrDefault("code", "").trim();
            if (code.isEmpty() || !"authorization_code".equals(f.get("grant_type"))) {
                return wxError(40029, "invalid code");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("access_token", "wxat-" + code);
            m.put("expires_in", 7200);
            m.put("refresh_token", "wxrt-" + code);
            m.put("openid", "openid-" + code);
            m.put("scope", "snsapi_userinfo");
            m.put("unionid", "unionid-" + code);
            return m;
        }
        if (path.equals("userinfo")) {
            String token = f.getOrDefault("access_token", "");
            String openid = f.getOrDefault("openid", "");
            if (!token.startsWith("wxat-") || !openid.equals("openid-" + token.substring(5))) {
                return wxError(40001, "invalid credential, access_token is invalid");
            }
            String code = token.substring(5);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("openid", openid);
            m.put("nickname", "微信用户" + code);
            m.put("sex", (code.hashCode() & 1) == 0 ? 1 : 2);
            m.put("province", "广东");
            m.put("city", "深圳");
            m.put("country", "中国");
            m.put("headimgurl", shop.root + "img/wx-" + code + ".png");
            m.put("privilege", new java.util.ArrayList<String>());
            m.put("unionid", "unionid-" + code);
            return m;
        }
        return null;
    }

    private static Map<String, Object> wxError(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errcode", code);
        m.put("errmsg", msg);
        return m;
    }

    /** Any /img/<name> is a plain square PNG whose colour follows from the name. */
    private static byte[] placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        int h = name.hashCode();
        g.setColor(new Color(120 + (h & 0x7f), 120 + ((h >> 8) & 0x7f), 120 + ((h >> 16) & 0x7f)));
        g.fillRect(0, 0, 240, 240);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
