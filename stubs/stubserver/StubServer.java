// A small working replacement of the app's backend server, written from ApiService and its callers: HTTP, routing, state, seed, web pages.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class StubServer {
    static final DateTimeFormatter T = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    static final Map<String, String> KEYS = new HashMap<>();

    static {
        String[] k = ("users userId shops shopId objectives objectiveId types typeId labels labelId coaches coachId courses courseId "
                + "privateCourses pcId memberCards cardId redeemCodes codeId banners bannerId helps helpId rechargeTiers rsId arranges arrangeId "
                + "bookings auId packages cuId forums forumId forumFollows followId coachFollows followId notes noteId comments commentId "
                + "likes likeId evals evalId coupons couponId msgs messageId orders orderId account recordId recharge rechargeId red redId "
                + "feedback feedbackId").split(" ");
        for (int i = 0; i < k.length; i += 2) KEYS.put(k[i], k[i + 1]);
    }

    interface H {
        Object handle(Req r);
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Req {
        final JSONObject p = new JSONObject();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        JSONObject user;
        String msg = "成功", token;

        String s(String k) {
            return p.get(k) == null ? "" : p.get(k).toString();
        }

        double d(String k) {
            try {
                String v = s(k);
                return v.isEmpty() ? 0 : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String k) {
            return (int) d(k);
        }

        int uid() {
            return user.getIntValue("userId");
        }
    }

    final Map<String, H> routes = new HashMap<>();
    final Map<String, List<JSONObject>> tables = new HashMap<>();
    final Map<String, Integer> seq = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>(), lastCode = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Set<String> read = new HashSet<>();
    final Random rnd = new Random();
    final HttpServer http;
    final String base;
    JSONObject cfg;

    public StubServer(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        base = "http://localhost:" + getPort() + "/";
        http.createContext("/", this::serve);
        new Accounts(this);
        new My(this);
        new Courses(this);
        new Bar(this);
        load();
    }

    public void start() {
        http.start();
        System.out.println("[stubserver] listening on " + base);
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public synchronized String lastSmsCode(String phone) {
        return lastCode.get(phone);
    }

    // ---- HTTP ----

    void on(String path, H h) {
        routes.put(path, h);
    }

    synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Req r = parse(ex);
        if (path.startsWith("img/")) {
            send(ex, 200, "image/png", image(path));
            return;
        }
        if (path.startsWith("upload/") && files.containsKey(path)) {
            send(ex, 200, "image/jpeg", files.get(path));
            return;
        }
        if (path.toLowerCase().startsWith("fitness-web/webcontent/")) {
            String page = page(path.substring(23), r);
            send(ex, page == null ? 404 : 200, "text/html;charset=UTF-8", String.valueOf(page).getBytes(StandardCharsets.UTF_8));
            return;
        }
        H h = routes.get(path);
        if (h == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JSONObject env = new JSONObject(true);
        if (r.user == null && (path.contains("doAuth/") || path.equals("fitness/mBar/pushNote"))) {
            env.put("code", 9999);
            env.put("msg", "登录已失效，请重新登录");
        } else {
            try {
                Object data = h.handle(r);
                env.put("code", 1);
                env.put("msg", r.msg);
                env.put("data", data);
            } catch (Fail f) {
                env.put("code", f.code);
                env.put("msg", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                env.put("code", 0);
                env.put("msg", "服务器错误：" + e);
            }
        }
        if (r.token != null) ex.getResponseHeaders().add("Set-Cookie", "token=" + r.token + "; Path=/; Max-Age=31536000");
        send(ex, 200, "application/json;charset=UTF-8", env.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(r.p, ex.getRequestURI().getRawQuery());
        byte[] b = readAll(ex.getRequestBody());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) multipart(b, ct, r);
        else if (b.length > 0) {
            String s = new String(b, StandardCharsets.UTF_8).trim();
            if (s.startsWith("{")) r.p.putAll(JSON.parseObject(s));
            else form(r.p, s);
        }
        String tok = ex.getRequestHeaders().getFirst("token"), cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (tok == null && cookie != null)
            for (String c : cookie.split(";\\s*")) if (c.startsWith("token=")) tok = c.substring(6);
        Integer uid = tok == null ? null : tokens.get(tok);
        r.user = uid == null ? null : row("users", uid);
        return r;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void form(JSONObject p, String q) throws IOException {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) p.put(URLDecoder.decode(kv.substring(0, e), "UTF-8"), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    static final Pattern NAME = Pattern.compile("(?:^|[; ])name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    static void multipart(byte[] b, String ct, Req r) {
        String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(b, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher m = NAME.matcher(h < 0 ? "" : part.substring(0, h).replace("\r\n", ";"));
            if (!m.find()) continue;
            String val = part.substring(h + 4);
            if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
            byte[] bytes = val.getBytes(StandardCharsets.ISO_8859_1);
            if (FILE.matcher(part.substring(0, h)).find()) r.files.put(m.group(1), bytes);
            else r.p.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    String save(byte[] data) {
        String name = "upload/u" + (files.size() + 1) + ".jpg";
        files.put(name, data);
        return base + name;
    }

    final Map<String, byte[]> images = new HashMap<>();

    byte[] image(String path) throws IOException {
        byte[] b = images.get(path);
        if (b == null) {
            BufferedImage img = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.4f));
            g.fillRect(0, 0, 320, 200);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            images.put(path, b = out.toByteArray());
        }
        return b;
    }

    String page(String name, Req r) {
        JSONObject x;
        switch (name) {
            case "startPage":
                x = cfg.getJSONObject("startPage");
                break;
            case "banner":
                x = row("banners", r.i("id"));
                break;
            case "help":
                x = row("helps", r.i("id"));
                break;
            case "share":
                JSONObject u = row("users", r.i("userId"));
                x = u == null ? null : o("title", u.getString("nickName") + " 邀请你加入乐动健身", "content", r.p.containsKey("phone") ? join(r, u)
                        : "填写手机号和密码即可注册，注册即送3天免费体验券和购卡优惠券。", "form", true);
                break;
            default:
                x = null;
        }
        if (x == null) return null;
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(x.getString("title")) + "</title></head><body><h3>" + esc(x.getString("title")) + "</h3>"
                + (x.containsKey("bannerImg") ? "<img src=\"" + x.getString("bannerImg") + "\" width=\"100%\">" : "")
                + "<p>" + esc(x.getString("content")) + "</p>" + (x.containsKey("form") ? "<form method=\"post\"><input name=\"phone\" placeholder=\"手机号\">"
                + "<input name=\"password\" type=\"password\" placeholder=\"密码（6-16位）\"><button>注册</button></form>" : "") + "</body></html>";
    }

    /** A friend signs up on the invite page: registered with the inviter as recommender. */
    String join(Req r, JSONObject inviter) {
        String phone = r.s("phone"), pwd = r.s("password");
        if (!phone.matches("1\\d{10}")) return "请输入正确的手机号";
        if (byPhone(phone) != null) return "该手机号已注册";
        if (pwd.length() < 6 || pwd.length() > 16) return "请输入6-16位密码";
        newUser(phone, pwd, "用户" + phone.substring(7), "", 1, inviter.getIntValue("userId"));
        return "注册成功，请下载App用手机号和密码登录。";
    }

    static String esc(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- helpers ----

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    static Fail fail(String msg) {
        return new Fail(2, msg);
    }

    static String now() {
        return LocalDateTime.now().format(T);
    }

    static String fmt(LocalDateTime t) {
        return t.format(T);
    }

    static LocalDateTime at(String s) {
        return LocalDateTime.parse(s, T);
    }

    static long minutes(String from, String to) {
        return Duration.between(at(from), at(to)).toMinutes();
    }

    static String endOfDay(int days) {
        return fmt(LocalDate.now().plusDays(days).atTime(23, 59, 59));
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A follow or like: type 1 adds the user's row for the item to the table, any other type takes it away. */
    Object toggle(Req r, String table, String key, JSONObject item, String on, String off) {
        t(table).removeIf(x -> x.getIntValue("userId") == r.uid() && x.getIntValue(key) == item.getIntValue(key));
        if ("1".equals(r.s("type"))) add(table, o("userId", r.uid(), key, item.get(key), "addTime", now()));
        r.msg = "1".equals(r.s("type")) ? on : off;
        return null;
    }

    static boolean has(String kw, Object... fields) {
        if (kw.isEmpty()) return true;
        for (Object f : fields) if (String.valueOf(f).contains(kw)) return true;
        return false;
    }

    static List<Integer> ints(Object v) {
        List<Integer> l = new ArrayList<>();
        if (v instanceof JSONArray) for (Object x : (JSONArray) v) l.add(Integer.valueOf(x.toString()));
        else if (v != null)
            for (String x : v.toString().replaceAll("[\\[\\]\"\\s]", "").split(",")) if (!x.isEmpty()) l.add(Integer.valueOf(x));
        return l;
    }

    static int dist(double lat1, double lng1, double lat2, double lng2) {
        if (lat1 == 0 && lng1 == 0) return 0;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    static <X> List<X> page(List<X> all, Req r) {
        int n = r.i("pageSize") > 0 ? r.i("pageSize") : 10, from = Math.min(all.size(), (Math.max(1, r.i("page")) - 1) * n);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    static JSONObject records(List<?> all, Req r) {
        return o("records", page(all, r), "total", all.size());
    }

    List<JSONObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    JSONObject row(String table, int id) {
        for (JSONObject x : t(table)) if (x.getIntValue(KEYS.get(table)) == id) return x;
        return null;
    }

    JSONObject need(String table, int id, String msg) {
        JSONObject x = row(table, id);
        if (x == null) throw fail(msg);
        return x;
    }

    JSONObject add(String table, JSONObject x) {
        String k = KEYS.get(table);
        int id = x.getIntValue(k) > 0 ? x.getIntValue(k) : seq.getOrDefault(table, 0) + 1;
        seq.put(table, Math.max(id, seq.getOrDefault(table, 0)));
        x.put(k, id);
        t(table).add(x);
        return x;
    }

    List<JSONObject> find(String table, Predicate<JSONObject> p) {
        return t(table).stream().filter(p).collect(Collectors.toList());
    }

    static Predicate<JSONObject> of(Req r) {
        return x -> x.getIntValue("userId") == r.uid();
    }

    static Comparator<JSONObject> newest(String key) {
        return Comparator.comparing((JSONObject x) -> x.getString(key)).reversed();
    }

    // ---- accounts, wallet, membership ----

    String login(Req r, JSONObject u) {
        r.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(r.token, u.getIntValue("userId"));
        return r.token;
    }

    JSONObject byPhone(String phone) {
        for (JSONObject u : t("users")) if (phone.equals(u.getString("phone"))) return u;
        return null;
    }

    void sendCode(String phone, String purpose) {
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        String code = String.format("%06d", rnd.nextInt(1000000));
        codes.put(phone + "|" + purpose, code);
        lastCode.put(phone, code);
        System.out.println("[stubserver] SMS code for " + phone + " (" + purpose + "): " + code);
    }

    void checkCode(String phone, String purpose, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone + "|" + purpose))) throw fail("验证码错误");
        codes.remove(phone + "|" + purpose);
    }

    JSONObject newUser(String phone, String password, String nickName, String header, int sex, int recommenderId) {
        JSONObject u = add("users", o("phone", phone, "password", password, "nickName", nickName, "sex", sex, "birthday", "",
                "regionStr", "", "quarters", "", "height", "", "weight", "", "registerTime", now(), "expireTime", "", "balance", 0.0,
                "redBalance", 0.0, "shopId", 0, "memberShopId", 0, "recommenderId", recommenderId, "appOpenId", "", "jpushId", ""));
        u.put("header", header.isEmpty() ? base + "img/user" + u.get("userId") + ".png" : header);
        for (Object g : cfg.getJSONArray("registerGifts")) addCoupon(u.getIntValue("userId"), (JSONObject) g, "register");
        JSONObject inviter = row("users", recommenderId);
        if (inviter != null) {
            JSONObject gift = cfg.getJSONObject("recommendGift");
            inviter.put("redBalance", round(inviter.getDoubleValue("redBalance") + gift.getDoubleValue("red")));
            add("red", o("userId", recommenderId, "title", "推荐好友注册奖励", "money", gift.getDoubleValue("red"), "invite", true, "addTime", now()));
            addCoupon(recommenderId, gift.getJSONObject("coupon"), "recommend");
        }
        return u;
    }

    JSONObject addCoupon(int userId, JSONObject g, String source) {
        return add("coupons", o("userId", userId, "couponType", g.getString("couponType"), "title", g.getString("title"), "content", g.getString("content"),
                "money", g.getDoubleValue("money"), "cardId", g.getIntValue("cardId"), "days", g.getIntValue("days"), "shopId", 0,
                "endTime", endOfDay(g.getIntValue("valid")), "used", false, "source", source));
    }

    static boolean valid(JSONObject c) {
        return !c.getBooleanValue("used") && c.getString("endTime").compareTo(now()) > 0;
    }

    static JSONObject couponJson(JSONObject c) {
        return o("couponId", c.get("couponId"), "title", c.get("title"), "content", c.get("content"), "endTime", c.get("endTime"), "money", c.get("money"),
                "cardId", c.get("cardId"), "couponType", c.get("couponType"), "shopId", c.get("shopId"));
    }

    static boolean member(JSONObject u, String at) {
        return u.getString("expireTime").compareTo(at) > 0;
    }

    void extend(JSONObject u, int days, int shopId) {
        String exp = u.getString("expireTime");
        LocalDateTime from = exp.compareTo(now()) > 0 ? at(exp) : LocalDate.now().atTime(23, 59, 59);
        u.put("expireTime", fmt(from.plusDays(days)));
        u.put("memberShopId", shopId);
    }

    void remind(JSONObject u, String title, String content) {
        add("msgs", o("userId", u.get("userId"), "type", "1", "title", title, "content", content, "addTime", now()));
    }

    /** Places an order; balance pay (and free orders) settle at once, Alipay and WeChat orders stay unpaid. */
    Object pay(Req r, String kind, String title, double price, String couponType, int cardId, Consumer<JSONObject> grant) {
        JSONObject u = r.user, cp = null;
        String pt = r.s("payType");
        int cid = r.i("couponId");
        if (cid != 0) {
            cp = row("coupons", cid);
            if (cp == null || cp.getIntValue("userId") != r.uid() || !valid(cp) || !couponType.equals(cp.getString("couponType"))
                    || cp.getIntValue("cardId") != 0 && cp.getIntValue("cardId") != cardId) throw fail("该优惠券不可用");
            price = Math.max(0, price - cp.getDoubleValue("money"));
        }
        price = round(price);
        double money = round(r.d("money")), bal = "3".equals(pt) ? round(r.d("balance")) : 0, red = "3".equals(pt) ? round(r.d("redBalance")) : 0;
        if (!pt.matches("[134]?")) throw fail("不支持的支付方式");
        if (Math.abs(money - price) > 0.01) throw fail("订单金额有误");
        if (pt.isEmpty() && price > 0) throw fail("请选择支付方式");
        if ("3".equals(pt) && Math.abs(bal + red - price) > 0.01) throw fail("支付金额有误");
        if (bal > u.getDoubleValue("balance") + 0.001 || red > u.getDoubleValue("redBalance") + 0.001) throw fail("余额不足");
        String sn = "MF" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (seq.getOrDefault("orders", 0) + 1);
        JSONObject ord = add("orders", o("orderSn", sn, "userId", r.uid(), "kind", kind, "title", title, "payType", pt, "money", price,
                "balance", bal, "redBalance", red, "couponId", cid, "status", "0", "addTime", now()));
        if ("1".equals(pt)) return o("orderSn", sn, "orderMoney", price);
        if ("4".equals(pt)) return o("orderSn", sn, "orderMoney", price, "weChat", o("prepayId", "wx" + sn, "nonceStr", Long.toHexString(rnd.nextLong())));
        u.put("balance", round(u.getDoubleValue("balance") - bal));
        u.put("redBalance", round(u.getDoubleValue("redBalance") - red));
        if (cp != null) cp.put("used", true);
        ord.put("status", "1");
        if (price > 0) add("account", o("userId", r.uid(), "title", title, "money", price, "payType", pt, "balance", bal, "redBalance", red, "addTime", now()));
        if (red > 0) add("red", o("userId", r.uid(), "title", title, "money", -red, "addTime", now()));
        grant.accept(ord);
        r.msg = price > 0 ? "支付成功" : "购买成功";
        return o("orderSn", sn, "orderMoney", price);
    }

    // ---- seed ----

    void load() {
        JSONObject sd;
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            sd = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8).replace("{img}", base + "img/"), Feature.OrderedField);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        cfg = sd.getJSONObject("config");
        LocalDate today = LocalDate.now();
        LocalDateTime now = LocalDateTime.now();
        for (String k : "shops objectives types labels coaches courses privateCourses memberCards redeemCodes banners helps rechargeTiers".split(" "))
            for (Object x : sd.getJSONArray(k)) add(k, (JSONObject) x);
        for (JSONObject c : t("coaches")) {
            c.put("header", base + "img/coach" + c.get("coachId") + ".png");
            c.put("showImg", new JSONArray(Arrays.<Object>asList(base + "img/coach" + c.get("coachId") + "a.png", base + "img/coach" + c.get("coachId") + "b.png")));
        }
        for (JSONObject c : t("courses")) c.put("coverImg", base + "img/course" + c.get("courseId") + ".png");
        for (JSONObject p : t("privateCourses")) {
            p.put("coverImg", base + "img/pc" + p.get("pcId") + ".png");
            p.put("courseIntroduce", p.getString("courseName") + "：" + row("coaches", p.getIntValue("coachId")).getString("introduce"));
        }
        for (Object x : sd.getJSONArray("users")) {
            JSONObject u = (JSONObject) x;
            JSONObject d = o("header", base + "img/user" + u.get("userId") + ".png", "birthday", "", "regionStr", "", "quarters", "", "height", "",
                    "weight", "", "balance", 0.0, "redBalance", 0.0, "shopId", 0, "memberShopId", 0, "recommenderId", 0, "appOpenId", "", "jpushId", "",
                    "registerTime", fmt(now.plusDays(u.getIntValue("reg"))), "expireTime", u.containsKey("member") ? endOfDay(u.getIntValue("member")) : "");
            d.putAll(u);
            add("users", d);
        }
        for (JSONObject s : t("shops"))
            add("forums", o("forumId", s.get("shopId"), "type", 1, "title", s.get("shopName"), "overImg", s.get("coverImg"), "backImg", s.getJSONArray("showImg").get(0),
                    "forumDescribe", s.get("introduce"), "address", s.get("address"), "ownerId", 0, "shopId", s.get("shopId")));
        for (Object x : sd.getJSONArray("forums")) {
            JSONObject f = (JSONObject) x;
            f.put("overImg", base + "img/forum" + f.get("forumId") + ".png");
            f.put("backImg", base + "img/forumbg" + f.get("forumId") + ".png");
            f.put("address", "");
            for (Object u : (JSONArray) f.remove("followers")) add("forumFollows", o("userId", u, "forumId", f.get("forumId"), "addTime", fmt(now.minusDays(30))));
            add("forums", f);
        }
        for (Object x : sd.getJSONArray("schedules")) {
            JSONObject s = (JSONObject) x;
            for (Object d : s.getJSONArray("days")) {
                LocalDateTime st = today.plusDays((Integer) d).atTime(LocalTime.parse(s.getString("time")));
                add("arranges", o("courseId", s.get("courseId"), "coachId", s.get("coachId"), "shopId", s.get("shopId"), "roomName", s.get("roomName"),
                        "startTime", fmt(st), "endTime", fmt(st.plusMinutes(s.getIntValue("minutes"))), "limitNum", s.get("limitNum"),
                        "currentNum", s.get("currentNum"), "isSure", s.containsKey("isSure") ? s.get("isSure") : 1));
            }
        }
        int n = 0;
        for (Object x : sd.getJSONArray("notes")) {
            JSONObject s = (JSONObject) x;
            JSONArray imgs = new JSONArray();
            for (int k = 0; k < s.getIntValue("imgs"); k++) imgs.add(base + "img/note" + (n + 1) + "_" + k + ".png");
            add("notes", o("forumId", s.get("forumId"), "userId", s.get("userId"), "title", s.get("title"), "content", s.get("content"), "showImg", imgs,
                    "seeNum", s.get("seeNum"), "essence", s.getIntValue("essence"), "addTime", fmt(now.plusDays(s.getIntValue("day")).minusMinutes(13 * ++n))));
        }
        for (Object x : sd.getJSONArray("noteComments")) {
            JSONObject s = (JSONObject) x;
            add("comments", o("noteId", s.get("note"), "userId", s.get("userId"), "content", s.get("content"), "addTime", fmt(now.plusDays(s.getIntValue("day")))));
        }
        for (Object x : sd.getJSONArray("likes"))
            add("likes", o("userId", ((JSONArray) x).get(0), "noteId", ((JSONArray) x).get(1), "addTime", fmt(now.minusDays(1))));
        for (Object x : sd.getJSONArray("coachFollows"))
            add("coachFollows", o("userId", ((JSONArray) x).get(0), "coachId", ((JSONArray) x).get(1), "addTime", fmt(now.minusDays(10))));
        for (Object x : sd.getJSONArray("evaluations")) {
            JSONObject s = (JSONObject) x;
            s.put("addTime", fmt(now.plusDays((Integer) s.remove("day"))));
            add("evals", s);
        }
        for (Object x : sd.getJSONArray("bookings")) {
            JSONObject s = (JSONObject) x;
            String day = today.plusDays(s.getIntValue("day")).toString();
            for (JSONObject a : t("arranges"))
                if (a.getIntValue("courseId") == s.getIntValue("courseId") && a.getIntValue("shopId") == s.getIntValue("shopId") && a.getString("startTime").startsWith(day)) {
                    add("bookings", o("userId", s.get("userId"), "arrangeId", a.get("arrangeId"), "status", s.get("status"), "money", 0.0,
                            "balance", 0.0, "redBalance", 0.0, "orderSn", "", "isComment", "2", "addTime", fmt(at(a.getString("startTime")).minusDays(1))));
                    if (!"2".equals(s.get("status"))) a.put("currentNum", a.getIntValue("currentNum") + 1);
                }
        }
        for (Object x : sd.getJSONArray("coupons")) addCoupon(((JSONObject) x).getIntValue("userId"), (JSONObject) x, "seed");
        for (Object x : sd.getJSONArray("notices")) {
            JSONObject s = (JSONObject) x;
            add("msgs", o("userId", 0, "type", "2", "title", s.get("title"), "content", s.get("content"), "addTime", fmt(now.plusDays(s.getIntValue("day")))));
        }
    }
}
