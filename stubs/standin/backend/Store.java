/*
 * Stand-in for the app's backend: the in-memory state behind it (users, tokens, SMS codes,
 * categories, attribute options, goods, articles, comments, orders, withdrawals, images and
 * system messages), seeded from standin/seed.json and shared with the other stand-ins.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class Store {
    // pubStatus as the "my published" screen reads it: 2 may be taken off sale, 3 put back on sale.
    public static final int ON_SALE = 2, OFF_SALE = 3, SOLD_OUT = 4;
    public static final long HOUR = 3_600_000L;

    public static class ApiError extends RuntimeException {
        public final int code;
        public final JsonObject extra;

        public ApiError(int code, String message) {
            this(code, message, null);
        }

        public ApiError(int code, String message, JsonObject extra) {
            super(message);
            this.code = code;
            this.extra = extra;
        }
    }

    public static class Role {
        public long roleId;
        public String roleName;
    }

    public static class User {
        public long userId, birthdate, balanceFen, createdAt, lastActiveAt;
        public int ageHours;
        public String username, nickname, avatarUrl, gender, signature, mobile, ipCityName;
        public String realName, cardId, alipayAccount;
        public boolean isCS;
        public List<Role> roles = new ArrayList<>();
        public Set<Long> followIds = new LinkedHashSet<>(), blockIds = new LinkedHashSet<>();
        public Set<String> goodsFavorIds = new LinkedHashSet<>(), articlesFavorIds = new LinkedHashSet<>();
    }

    public static class Goods {
        public String goodsNo, pubFailedReason, gCName, fName, sName, parentZoneName, zoneName, pTemplateNo;
        public String senderName, desc;
        public long favorCount, pubOwnerID, senderID, createdAt;
        public int pubStatus = ON_SALE, pubType = 101, gameZoneAttrNo, deliverType = 1, inventory, minQuantity, ageHours;
        public long gCNo, fCNo, sCNo, parentZoneNo, zoneNo;
        public float unitPrice, oriUnitPrice;
        public List<String> imgUrls = new ArrayList<>();
        public JsonArray attrs = new JsonArray();
        public JsonObject pLocation;
        public transient boolean deleted;
    }

    public static class Article {
        public long id, topicId, gCNo, fCNo, favorCount, pubOwnerID, createdAt;
        public int ageHours;
        public String title, content, gCName, fName, locationCity, publishStatus = "published", rejectedReason;
        public List<String> imgUrls = new ArrayList<>();
        public JsonObject pLocation;
    }

    public static class Comment {
        public long id, postId, userId, parentId, replyToUserId, createdAt;
        public int ageHours;
        public String content, locationCity;
        public List<String> imgUrls = new ArrayList<>();
        public Set<Long> likedBy = new LinkedHashSet<>();
    }

    public static class Order {
        public String no, tradeNo, goodsNo, roleName, payType, status = "pending";
        public long buyerId, sellerId, roleId, unitFen, totalFen, createdAt, paidAt, settledAt, refundedAt;
        public int quantity;
    }

    public static class Withdrawal {
        public long userId, amountFen, feeFen, createdAt;
        public int ageHours;
        public String status = "success", account;
    }

    public static class Image {
        public final String key, name, contentType;
        public final byte[] bytes;

        Image(String key, String name, String contentType, byte[] bytes) {
            this.key = key;
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** Shaped like the app's MessageInfo; userId 0 is a notice for everyone. */
    public static class SystemMessage {
        public String title, content, avatar, createTime, type = "system", jumpUrl;
        public boolean unReadMsg = true;
        public long convId = -999, seq, userId;
        public transient long createdAt;
    }

    static final Gson GSON = new Gson();
    final SecureRandom random = new SecureRandom();
    final JsonObject settings, kinds, attrs;
    final JsonArray banners, pCategory, fCategory;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Goods> goods = new LinkedHashMap<>();
    final Map<Long, Article> articles = new LinkedHashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final Map<String, Image> images = new HashMap<>();
    final List<SystemMessage> messages = new ArrayList<>();
    final List<Consumer<SystemMessage>> listeners = new CopyOnWriteArrayList<>();
    volatile String baseUrl = "http://localhost/";
    long nextId = 50000;
    Long clock;

    public Store() {
        this(readSeed());
    }

    public Store(JsonObject seed) {
        settings = seed.getAsJsonObject("settings");
        kinds = seed.getAsJsonObject("kinds");
        attrs = seed.getAsJsonObject("attrs");
        banners = seed.getAsJsonArray("banners");
        pCategory = seed.getAsJsonArray("pCategory");
        fCategory = seed.getAsJsonArray("fCategory");
        long start = System.currentTimeMillis();
        for (User u : GSON.fromJson(seed.get("users"), User[].class)) {
            u.createdAt = u.lastActiveAt = start - u.ageHours * HOUR;
            if (u.username == null) u.username = "u" + u.userId;
            users.put(u.userId, u);
        }
        for (Goods g : GSON.fromJson(seed.get("goods"), Goods[].class)) {
            g.createdAt = start - g.ageHours * HOUR;
            fillGoodsNames(g);
            goods.put(g.goodsNo, g);
        }
        for (Article a : GSON.fromJson(seed.get("articles"), Article[].class)) {
            a.createdAt = start - a.ageHours * HOUR;
            fillArticleNames(a);
            articles.put(a.id, a);
        }
        for (Comment c : GSON.fromJson(seed.get("comments"), Comment[].class)) {
            c.createdAt = start - c.ageHours * HOUR;
            comments.put(c.id, c);
        }
        for (Withdrawal w : GSON.fromJson(seed.get("withdrawals"), Withdrawal[].class)) {
            w.createdAt = start - w.ageHours * HOUR;
            w.feeFen = Math.round(w.amountFen * setting("withdrawFeeRate"));
            withdrawals.add(w);
        }
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            clock = start - n.get("ageHours").getAsLong() * HOUR;
            postSystemMessage(n.get("userId").getAsLong(), str(n, "title"), str(n, "content"), str(n, "jumpUrl"));
        }
        // Seed orders go through the same steps as live ones, on a clock set back by their age.
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            clock = start - o.get("ageHours").getAsLong() * HOUR;
            User buyer = users.get(o.get("buyerId").getAsLong());
            Order order = createOrder(buyer, str(o, "goodsNo"), o.get("quantity").getAsInt(),
                    o.get("roleId").getAsLong(), str(o, "payType"));
            for (JsonElement a : o.getAsJsonArray("actions")) {
                clock += 600_000L;
                String action = a.getAsString();
                if (action.equals("paid")) markPaid(order.tradeNo);
                else orderAction(users.get(isSellerAction(action) ? order.sellerId : order.buyerId), order.no, action);
            }
        }
        clock = null;
    }

    static JsonObject readSeed() {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("standin/seed.json")) {
            if (in != null) return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            Path p = Path.of(System.getProperty("standin.seed", "stubs/standin/seed.json"));
            return JsonParser.parseString(Files.readString(p)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read standin/seed.json", e);
        }
    }

    long now() {
        return clock != null ? clock : System.currentTimeMillis();
    }

    long newId() {
        return ++nextId;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public double setting(String key) {
        JsonElement e = settings.get(key);
        return e == null ? 0 : e.getAsDouble();
    }

    public String settingText(String key) {
        return str(settings, key);
    }

    public static String time(long ms, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault()).format(Instant.ofEpochMilli(ms));
    }

    public static String yuan(long fen) {
        return String.format("%.2f", fen / 100.0);
    }

    public static long fen(double yuan) {
        return Math.round(yuan * 100);
    }

    public String absoluteUrl(String url) {
        return url != null && url.startsWith("img/") ? baseUrl + url : url;
    }

    /** Stored image paths are kept relative ("img/..."); answers carry them under this server's base URL. */
    public JsonElement absolutize(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement x = a.get(i);
                if (x.isJsonPrimitive() && x.getAsJsonPrimitive().isString()) a.set(i, new JsonPrimitive(absoluteUrl(x.getAsString())));
                else absolutize(x);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && en.getKey().matches("imgUrl|avatarUrl|avatar")) {
                    en.setValue(new JsonPrimitive(absoluteUrl(v.getAsString())));
                } else if (!v.isJsonPrimitive()) {
                    absolutize(v);
                }
            }
        }
        return e;
    }

    public synchronized JsonObject category(long gCNo) {
        for (JsonElement e : fCategory) if (e.getAsJsonObject().get("no").getAsLong() == gCNo) return e.getAsJsonObject();
        return null;
    }

    public synchronized JsonObject subCategory(long fCNo) {
        for (JsonElement e : fCategory) {
            JsonArray s = e.getAsJsonObject().getAsJsonArray("sCategory");
            for (JsonElement x : s) if (x.getAsJsonObject().get("no").getAsLong() == fCNo) return x.getAsJsonObject();
        }
        return null;
    }

    public synchronized JsonObject label(long no) {
        for (JsonElement e : fCategory)
            for (JsonElement x : e.getAsJsonObject().getAsJsonArray("sLabels"))
                if (x.getAsJsonObject().get("no").getAsLong() == no) return x.getAsJsonObject();
        return null;
    }

    public synchronized JsonObject option(long no) {
        for (Map.Entry<String, JsonElement> en : kinds.entrySet()) {
            JsonObject hit = find(en.getValue().getAsJsonArray(), no);
            if (hit != null) return hit;
        }
        for (Map.Entry<String, JsonElement> en : attrs.entrySet()) {
            JsonObject hit = find(en.getValue().getAsJsonArray(), no);
            if (hit != null) return hit;
        }
        return null;
    }

    private static JsonObject find(JsonArray list, long no) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("no").getAsLong() == no) return o;
            if (o.has("sAttrs")) {
                JsonObject hit = find(o.getAsJsonArray("sAttrs"), no);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    public synchronized long attrOf(long no) {
        for (Map.Entry<String, JsonElement> en : attrs.entrySet())
            if (find(en.getValue().getAsJsonArray(), no) != null) return Long.parseLong(en.getKey());
        return 0;
    }

    String optionName(long no) {
        JsonObject o = no > 0 ? option(no) : null;
        return o == null ? null : str(o, "displayName");
    }

    static String or(String preferred, String fallback) {
        return preferred != null ? preferred : fallback;
    }

    /** Names follow the numbers where the store knows them; otherwise the names given are kept. */
    void fillGoodsNames(Goods g) {
        JsonObject c = category(g.gCNo), s = subCategory(g.fCNo), kind = g.sCNo > 0 ? option(g.sCNo) : null;
        g.gCName = or(c == null ? null : str(c, "displayName"), g.gCName);
        g.fName = or(s == null ? null : str(s, "displayName"), g.fName);
        g.pTemplateNo = or(s == null ? null : str(s, "pTemplateNo"), g.pTemplateNo);
        g.sName = or(optionName(g.sCNo), g.sName);
        g.parentZoneName = or(optionName(g.parentZoneNo), g.parentZoneName);
        g.zoneName = or(optionName(g.zoneNo), g.zoneName);
        if (g.oriUnitPrice <= 0) g.oriUnitPrice = g.unitPrice;
        User owner = users.get(g.pubOwnerID);
        if (owner != null) for (Role r : owner.roles) if (r.roleId == g.senderID) g.senderName = r.roleName;
        if (g.imgUrls == null || g.imgUrls.isEmpty()) {
            String img = kind != null && kind.has("imgUrl") ? str(kind, "imgUrl") : s != null ? str(s, "imgUrl") : "img/seed/goods.png";
            g.imgUrls = new ArrayList<>(List.of(img));
        }
    }

    void fillArticleNames(Article a) {
        JsonObject c = category(a.gCNo), l = label(a.fCNo);
        a.gCName = or(c == null ? null : str(c, "displayName"), a.gCName);
        a.fName = or(l == null ? null : str(l, "displayName"), a.fName);
        a.locationCity = or(a.pLocation == null ? null : str(a.pLocation, "city"), a.locationCity);
        User u = users.get(a.pubOwnerID);
        if (a.locationCity == null && u != null) a.locationCity = u.ipCityName;
    }

    /** GlobalConfigRes as the MQTT config reply carries it. */
    public synchronized JsonObject globalConfig() {
        return with(ok(), "pCategory", pCategory.deepCopy(), "fCategory", absolutize(fCategory.deepCopy()));
    }

    /** Config8001Res for {attrNo, kindNo}: options of the attribute and kinds of the category. */
    public synchronized JsonObject config8001(long attrNo, long kindNo) {
        JsonElement a = attrs.get(String.valueOf(attrNo)), k = kinds.get(String.valueOf(kindNo));
        JsonObject o = a == null && k == null ? json("code", -1, "message", "没有对应的配置") : ok();
        return with(o, "attrs", a == null ? new JsonArray() : absolutize(a.deepCopy()), "kinds", k == null ? new JsonArray() : absolutize(k.deepCopy()));
    }

    public synchronized JsonObject settings() {
        return settings.deepCopy();
    }

    static JsonObject ok() {
        return json("code", 0, "message", "success");
    }

    /** Adds key, value pairs to the object; null values are left out. */
    public static JsonObject with(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            String key = (String) kv[i];
            Object value = kv[i + 1];
            if (value instanceof JsonElement e) o.add(key, e);
            else if (value instanceof Number n) o.addProperty(key, n);
            else if (value instanceof Boolean b) o.addProperty(key, b);
            else if (value instanceof Collection<?> list) o.add(key, GSON.toJsonTree(list));
            else if (value != null) o.addProperty(key, value.toString());
        }
        return o;
    }

    public static JsonObject json(Object... kv) {
        return with(new JsonObject(), kv);
    }

    public synchronized User user(long userId) {
        return users.get(userId);
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    public synchronized List<Article> articles() {
        return new ArrayList<>(articles.values());
    }

    public synchronized List<Goods> goods() {
        return new ArrayList<>(goods.values());
    }

    public synchronized List<Comment> comments() {
        return new ArrayList<>(comments.values());
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders.values());
    }

    public synchronized User userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        User u = id == null ? null : users.get(id);
        if (u != null) u.lastActiveAt = now();
        return u;
    }

    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized String sendSmsCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError(-1, "请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    void checkSmsCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) throw new ApiError(-1, "验证码错误或已失效");
        smsCodes.remove(phone);
    }

    public synchronized User login(String phone, String code) {
        checkSmsCode(phone, code);
        for (User u : users.values()) if (phone.equals(u.mobile)) return u;
        User u = new User();
        u.userId = newId();
        u.mobile = phone;
        u.username = "u" + u.userId;
        u.nickname = "用户" + phone.substring(7);
        u.avatarUrl = "img/seed/avatar" + u.userId % 4 + ".png";
        u.createdAt = u.lastActiveAt = now();
        users.put(u.userId, u);
        return u;
    }

    /** Issues a token for the user; tests and the MQTT stand-in may use it directly. */
    public synchronized String tokenFor(long userId) {
        if (!users.containsKey(userId)) throw new ApiError(-1, "用户不存在");
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        tokens.put(t.toString(), userId);
        return t.toString();
    }

    public synchronized void logout(String token) {
        tokens.remove(token);
    }

    public synchronized String requestCancel(User u) {
        return sendSmsCode(u.mobile);
    }

    public synchronized void confirmCancel(User u, String code) {
        checkSmsCode(u.mobile, code);
        users.remove(u.userId);
        tokens.values().removeIf(id -> id == u.userId);
        for (Goods g : goods.values()) if (g.pubOwnerID == u.userId) g.deleted = true;
        articles.values().removeIf(a -> a.pubOwnerID == u.userId);
    }

    public void onSystemMessage(Consumer<SystemMessage> listener) {
        listeners.add(listener);
    }

    public synchronized SystemMessage postSystemMessage(long userId, String title, String content, String jumpUrl) {
        SystemMessage m = new SystemMessage();
        m.userId = userId;
        m.title = title;
        m.content = content;
        m.createdAt = now();
        m.createTime = time(m.createdAt, "yyyy-MM-dd HH:mm");
        m.avatar = "img/seed/system.png";
        m.seq = messages.size() + 1;
        m.jumpUrl = jumpUrl != null ? jumpUrl : "jyapp://native?url=" + URLEncoder.encode("app/page/message/detail", StandardCharsets.UTF_8);
        messages.add(m);
        for (Consumer<SystemMessage> l : listeners) l.accept(m);
        return m;
    }

    /** Messages for the user (and those for everyone), newest first. */
    public synchronized List<SystemMessage> systemMessages(long userId) {
        List<SystemMessage> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            SystemMessage m = messages.get(i);
            if (m.userId == 0 || m.userId == userId) list.add(m);
        }
        return list;
    }

    static final String[][] STATUS = {
            {"pending", "待付款", "#FF9500", "A_CANCEL_PAY,A_GO_PAY_SELECT", "A_CHAT_BUYER"},
            {"expired", "已失效", "#999999", "A_CHAT_SELLER", "A_CHAT_BUYER"},
            {"canceled", "已取消", "#999999", "A_CHAT_SELLER", "A_CHAT_BUYER"},
            {"wfd", "待发货", "#007AFF", "A_CHAT_SELLER,A_REFUND", "A_CHAT_BUYER,A_DELIVER_SELECT"},
            {"wfr", "待收货", "#007AFF", "A_CHAT_SELLER,A_REFUND,A_RECEIVED_CONFIRM_SELECT", "A_CHAT_BUYER"},
            {"reviewing", "已完成", "#34C759", "A_CHAT_SELLER,A_REVIEWING", "A_CHAT_BUYER"},
            {"X_req_refunding", "退款申请中", "#FF3B30", "A_CHAT_SELLER,A_REFUND_CANCEL", "A_CHAT_BUYER,A_REFUND_REJECT,A_REFUND_CONFIRM_SELECT"},
            {"X_rejected_req_refunding", "再次申请退款", "#FF3B30", "A_CHAT_SELLER,A_REFUND_CANCEL",
                    "A_CHAT_BUYER,A_REFUND_REJECT,A_REFUND_CONFIRM_SELECT"},
            {"wfd_refund_rejected", "卖家拒绝退款", "#FF3B30", "A_CHAT_SELLER,A_REFUND", "A_CHAT_BUYER,A_DELIVER_SELECT"},
            {"wfr_refund_rejected", "卖家拒绝退款", "#FF3B30", "A_CHAT_SELLER,A_REFUND,A_RECEIVED_CONFIRM_SELECT", "A_CHAT_BUYER"},
            {"X_refund_completed", "已退款", "#999999", "A_CHAT_SELLER", "A_CHAT_BUYER"},
    };

    // role action from to; X stands for the order's stage before a refund: wfd or wfr.
    static final String[] MOVES = {
            "buyer A_CANCEL_PAY pending canceled",
            "seller A_DELIVER wfd wfr", "seller A_DELIVER wfd_refund_rejected wfr",
            "buyer A_RECEIVED_CONFIRM wfr reviewing", "buyer A_RECEIVED_CONFIRM wfr_refund_rejected reviewing",
            "buyer A_REFUND X X_req_refunding", "buyer A_REFUND X_refund_rejected X_rejected_req_refunding",
            "buyer A_REFUND_CANCEL X_req_refunding X", "buyer A_REFUND_CANCEL X_rejected_req_refunding X_refund_rejected",
            "seller A_REFUND_CONFIRM X_req_refunding X_refund_completed",
            "seller A_REFUND_CONFIRM X_rejected_req_refunding X_refund_completed",
            "seller A_REFUND_REJECT X_req_refunding X_refund_rejected",
            "seller A_REFUND_REJECT X_rejected_req_refunding X_refund_rejected",
    };

    static boolean isSellerAction(String action) {
        for (String move : MOVES) if (move.startsWith("seller " + action + " ")) return true;
        return false;
    }

    /** The row of STATUS for a status: name, description, colour, buyer actions, seller actions. */
    public static String[] statusRow(String status) {
        for (String[] row : STATUS)
            if (row[0].equals(status) || row[0].startsWith("X") && status.matches("wf[dr]" + row[0].substring(1))) return row;
        return new String[]{status, status, "#999999", "", ""};
    }

    public static List<String> actions(Order o, boolean asBuyer) {
        String list = statusRow(o.status)[asBuyer ? 3 : 4];
        return list.isEmpty() ? List.of() : List.of(list.split(","));
    }

    /** Paid, not refunded and not yet settled: the seller's money is frozen. */
    public static boolean isUnsettled(Order o) {
        return o.paidAt > 0 && o.settledAt == 0 && !o.status.endsWith("refund_completed");
    }

    synchronized void expireOrders() {
        long limit = now() - (long) (setting("orderExpireMinutes") * 60_000);
        for (Order o : orders.values()) {
            if (o.status.equals("pending") && o.createdAt < limit) {
                o.status = "expired";
                release(o);
                postSystemMessage(o.buyerId, "订单已失效", "订单" + o.no + "超时未支付，已自动关闭。", null);
            }
        }
    }

    void release(Order o) {
        Goods g = goods.get(o.goodsNo);
        if (g == null) return;
        g.inventory += o.quantity;
        if (g.pubStatus == SOLD_OUT) g.pubStatus = ON_SALE;
    }

    public synchronized Order order(String noOrTradeNo) {
        for (Order o : orders.values()) if (o.no.equals(noOrTradeNo) || o.tradeNo.equals(noOrTradeNo)) return o;
        return null;
    }

    public synchronized Order createOrder(User buyer, String sku, int quantity, long roleId, String payType) {
        expireOrders();
        Goods g = goods.get(sku);
        if (g == null || g.deleted) throw new ApiError(-1, "商品不存在");
        if (!"alipay".equals(payType) && !"wechat".equals(payType)) throw new ApiError(-1, "无效的支付方式");
        Role role = null;
        for (Role r : buyer.roles) if (r.roleId == roleId) role = r;
        if (role == null) throw new ApiError(-1, "请选择收货角色");
        if (g.pubOwnerID == buyer.userId) throw new ApiError(-1, "不能购买自己发布的商品");
        // A repeated submission reuses the buyer's open order; one already paid answers -3008.
        for (Order o : orders.values()) {
            if (o.buyerId != buyer.userId || !o.goodsNo.equals(sku) || o.quantity != quantity || o.roleId != roleId) continue;
            if (o.status.equals("pending")) {
                o.payType = payType;
                return o;
            }
            if (o.status.equals("wfd")) {
                JsonObject paid = new JsonObject();
                paid.addProperty("prepayId", prepayId(o));
                throw new ApiError(-3008, "该订单已支付", paid);
            }
        }
        if (g.pubStatus != ON_SALE) throw new ApiError(-1, "商品已下架");
        if (quantity <= 0 || quantity < g.minQuantity) throw new ApiError(-1, "购买数量不能少于" + Math.max(1, g.minQuantity));
        if (quantity > g.inventory) throw new ApiError(-1, "库存不足");
        g.inventory -= quantity;
        if (g.inventory == 0) g.pubStatus = SOLD_OUT;
        Order o = new Order();
        long id = newId();
        o.no = "O" + time(now(), "yyyyMMdd") + id;
        o.tradeNo = "T" + time(now(), "yyyyMMddHHmmss") + id;
        o.goodsNo = sku;
        o.buyerId = buyer.userId;
        o.sellerId = g.pubOwnerID;
        o.roleId = roleId;
        o.roleName = role.roleName;
        o.payType = payType;
        o.quantity = quantity;
        o.unitFen = fen(g.unitPrice);
        o.totalFen = Math.round(g.unitPrice * 100.0 * quantity);
        o.createdAt = now();
        orders.put(o.no, o);
        postSystemMessage(buyer.userId, "订单待支付",
                "订单" + o.no + "已创建，请在" + (int) setting("orderExpireMinutes") + "分钟内完成支付。", null);
        return o;
    }

    /** Base64 of "appId||tradeNo||payload", as PurchaseHelper.decodeAndSplit reads it. */
    public synchronized String prepayId(Order o) {
        // The Alipay branch builds an order string with only app_id, method, out_trade_no and
        // total_amount, with no sign or sign_type. Alipay's app payment takes an order string
        // signed with the merchant's key. The WeChat branch is a hex hash of the trade number and
        // total worked out locally, whereas WeChat Pay issues its own prepay id. Neither value can
        // open a payment with either service, so orders here reach "wfd" only through markPaid.
        String payload = o.payType.equals("alipay")
                ? "app_id=" + settingText("alipayAppId") + "&method=alipay.trade.app.pay&out_trade_no=" + o.tradeNo + "&total_amount=" + yuan(o.totalFen)
                : "wx" + Integer.toHexString((o.tradeNo + o.totalFen).hashCode());
        String app = settingText(o.payType.equals("alipay") ? "alipayAppId" : "wechatAppId");
        return Base64.getEncoder().encodeToString((app + "||" + o.tradeNo + "||" + payload).getBytes(StandardCharsets.UTF_8));
    }

    public synchronized JsonObject wxPayInfo(Order o) {
        // The prepayId, nonceStr and sign are all hex String.hashCode values worked out locally.
        // WeChat Pay, by contrast, issues the prepay id from its unified order and needs a sign
        // computed over the parameters with the merchant's API key.
        String prepay = "wx" + Integer.toHexString((o.tradeNo + o.totalFen).hashCode());
        String nonce = Integer.toHexString(o.no.hashCode()), ts = String.valueOf(o.createdAt / 1000);
        return json("appId", settingText("wechatAppId"), "partnerId", settingText("wechatPartnerId"), "prepayId", prepay,
                "signPackage", "Sign=WXPay", "nonceStr", nonce, "payTimestamp", ts,
                "sign", Integer.toHexString((prepay + nonce + ts).hashCode()).toUpperCase());
    }

    /** The payment service's confirmation; only tests call this (the SDK stand-ins answer unpaid). */
    public synchronized boolean markPaid(String tradeNo) {
        Order o = order(tradeNo);
        if (o == null || !o.status.equals("pending")) return false;
        o.status = "wfd";
        o.paidAt = now();
        postSystemMessage(o.buyerId, "支付成功", "订单" + o.no + "已支付" + yuan(o.totalFen) + "元，等待卖家发货。", null);
        postSystemMessage(o.sellerId, "您有新订单", "订单" + o.no + "买家已付款，请尽快发货。", null);
        return true;
    }

    public synchronized Order orderAction(User u, String no, String action) {
        expireOrders();
        Order o = orders.get(no);
        if (o == null || (o.buyerId != u.userId && o.sellerId != u.userId)) throw new ApiError(-1, "订单不存在");
        String role = o.buyerId == u.userId ? "buyer" : "seller";
        String stage = o.status.startsWith("wfr") ? "wfr" : "wfd";
        for (String move : MOVES) {
            String[] m = move.replace("X", stage).split(" ");
            if (!m[0].equals(role) || !m[1].equals(action) || !m[2].equals(o.status)) continue;
            o.status = m[3];
            if (action.equals("A_CANCEL_PAY")) release(o);
            if (action.equals("A_RECEIVED_CONFIRM")) o.settledAt = now();
            if (action.equals("A_REFUND_CONFIRM")) {
                o.refundedAt = now();
                release(o);
            }
            notifyOrder(o, action);
            return o;
        }
        throw new ApiError(-1, "当前订单状态不支持该操作");
    }

    void notifyOrder(Order o, String action) {
        String n = "订单" + o.no;
        switch (action) {
            case "A_DELIVER" -> postSystemMessage(o.buyerId, "卖家已发货", n + "卖家已发货，请及时确认收货。", null);
            case "A_RECEIVED_CONFIRM" -> postSystemMessage(o.sellerId, "交易完成",
                    n + "买家已确认收货，货款" + yuan(o.totalFen) + "元已结算。", null);
            case "A_REFUND" -> postSystemMessage(o.sellerId, "退款申请", n + "买家申请退款，请及时处理。", null);
            case "A_REFUND_CANCEL" -> postSystemMessage(o.sellerId, "退款已撤销", n + "买家撤销了退款申请。", null);
            case "A_REFUND_CONFIRM" -> postSystemMessage(o.buyerId, "退款成功", n + "已退款" + yuan(o.totalFen) + "元，原路退回。", null);
            case "A_REFUND_REJECT" -> postSystemMessage(o.buyerId, "退款被拒绝", n + "卖家拒绝了退款申请。", null);
            case "A_CANCEL_PAY" -> postSystemMessage(o.buyerId, "订单已取消", n + "已取消。", null);
            default -> { }
        }
    }

    public synchronized long settledFen(long userId) {
        long sum = 0;
        for (Order o : orders.values()) if (o.sellerId == userId && o.settledAt > 0) sum += o.totalFen;
        return sum;
    }

    public synchronized long unsettledFen(long userId) {
        long sum = 0;
        for (Order o : orders.values()) if (o.sellerId == userId && isUnsettled(o)) sum += o.totalFen;
        return sum;
    }

    public synchronized List<Goods> depositGoods(long userId) {
        List<Goods> list = new ArrayList<>();
        for (Goods g : goods.values()) if (g.pubOwnerID == userId && !g.deleted && g.pubStatus == ON_SALE) list.add(g);
        return list;
    }

    /** Opening balance plus settled sales, less withdrawals that did not fail. Deposits are frozen on top. */
    public synchronized long balanceFen(long userId) {
        User u = users.get(userId);
        long sum = (u == null ? 0 : u.balanceFen) + settledFen(userId);
        for (Withdrawal w : withdrawals) if (w.userId == userId && !w.status.equals("failed")) sum -= w.amountFen;
        return sum;
    }

    public synchronized Withdrawal withdraw(User u, double amount, String account) {
        if (u.realName == null) throw new ApiError(-3003, "请先完成实名认证");
        long amountFen = fen(amount);
        if (amountFen <= 0) throw new ApiError(-1, "请输入提现金额");
        if (amount < setting("withdrawMin")) throw new ApiError(-1, "提现金额不能小于最低限额" + (long) setting("withdrawMin") + "元");
        if (amount > setting("withdrawMax")) throw new ApiError(-1, "提现金额不能大于最高限额" + (long) setting("withdrawMax") + "元");
        String today = time(now(), "yyyyMMdd");
        int count = 0;
        for (Withdrawal w : withdrawals) if (w.userId == u.userId && time(w.createdAt, "yyyyMMdd").equals(today)) count++;
        if (count >= setting("withdrawCountPerDay")) throw new ApiError(-1, "今日提现次数已用完");
        if (amountFen > balanceFen(u.userId)) throw new ApiError(-3004, "可提现余额不足");
        Withdrawal w = new Withdrawal();
        w.userId = u.userId;
        w.amountFen = amountFen;
        w.feeFen = Math.round(amountFen * setting("withdrawFeeRate"));
        w.account = account != null ? account : u.alipayAccount;
        w.createdAt = now();
        withdrawals.add(w);
        postSystemMessage(u.userId, "提现申请已受理",
                "提现" + yuan(amountFen) + "元，手续费" + yuan(w.feeFen) + "元，预计1-3个工作日到账。", null);
        return w;
    }

    public synchronized Image putImage(String name, String contentType, byte[] bytes) {
        String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String key = "img/u/" + newId() + ext.toLowerCase();
        Image img = new Image(key, name == null ? key.substring(6) : name, contentType == null ? "image/jpeg" : contentType, bytes);
        images.put(key, img);
        return img;
    }

    /** The stored image behind a URL this server handed out, or a seed image drawn on first use. */
    public synchronized Image image(String url) {
        if (url == null || !url.contains("img/")) return null;
        String key = url.substring(url.indexOf("img/"));
        Image img = images.get(key);
        if (img == null && key.startsWith("img/seed/")) {
            img = new Image(key, key.substring(9), "image/png", drawSeedImage(key));
            images.put(key, img);
        }
        return img;
    }

    /** Seed images are drawn, not stored: a tile in a colour taken from the name, with a lighter band. */
    static byte[] drawSeedImage(String key) {
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((key.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        int light = Color.HSBtoRGB((key.hashCode() & 0xffff) / 65535f, 0.2f, 0.97f);
        for (int y = 0; y < 240; y++)
            for (int x = 0; x < 240; x++) img.setRGB(x, y, Math.abs(x - y) < 30 ? light : rgb);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
