/*
 * Stand-in for the app's backend: the endpoints of every *Api.kt interface and the config call,
 * each computed from its request and the shared Store. Answers are flat: code, message and the
 * model's fields at the top level.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.backend.Store.ApiError;
import standin.backend.Store.Article;
import standin.backend.Store.Comment;
import standin.backend.Store.Goods;
import standin.backend.Store.Image;
import standin.backend.Store.Order;
import standin.backend.Store.Role;
import standin.backend.Store.User;
import standin.backend.Store.Withdrawal;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import static standin.backend.Store.GSON;
import static standin.backend.Store.json;
import static standin.backend.Store.ok;
import static standin.backend.Store.str;
import static standin.backend.Store.time;
import static standin.backend.Store.with;
import static standin.backend.Store.yuan;

class Endpoints {
    static final class Call {
        final User user;
        final String token;
        final JsonObject body;
        final Map<String, String> replyHeaders = new LinkedHashMap<>();
        String fileName, fileType;
        byte[] fileBytes;

        Call(User user, String token, JsonObject body) {
            this.user = user;
            this.token = token;
            this.body = body;
        }
    }

    record Route(boolean auth, Function<Call, JsonObject> fn) {
    }

    final Store store;
    final Map<String, Route> routes = new HashMap<>();

    Endpoints(Store store) {
        this.store = store;
        guest("POST login", this::login);
        guest("POST sendSMSCode", c -> {
            store.sendSmsCode(phone(c.body));
            return done("验证码已发送");
        });
        guest("POST home/explore", c -> feed(c, "explore"));
        guest("POST home/local", c -> feed(c, "local"));
        guest("POST market/list", c -> feed(c, "market"));
        guest("POST goods/user/pubList", c -> goodsList(onSale(c.user, l(c.body, "userId"))));
        guest("POST article/publish/user/list", this::userArticles);
        guest("POST user/home/page", this::homePage);
        guest("POST article/detail", this::articleDetail);
        guest("POST goods/detail", this::goodsDetail);
        guest("POST user/comment/list", this::commentList);
        guest("GET config/configs/100002/default/application", c -> appConfig());
        guest("GET message/center/offline", this::offlineMessages);
        user("GET logout", c -> {
            store.logout(c.token);
            return done("已退出登录");
        });
        user("GET mine", this::mine);
        user("GET user/userInfo", c -> with(ok(), "data", userInfo(c.user)));
        user("POST user/edit/myProfile", this::editProfile);
        user("POST idVerify", this::idVerify);
        user("GET account/cancel", c -> {
            store.requestCancel(c.user);
            return with(done("验证码已发送"), "mobile", c.user.mobile.substring(0, 3) + "****" + c.user.mobile.substring(7));
        });
        user("POST account/cancelVerify", c -> {
            store.confirmCancel(c.user, s(c.body, "code"));
            return done("账号已注销");
        });
        user("GET user/favor/ids", this::favorIds);
        user("GET user/follow/ids", c -> with(ok(), "followIds", c.user.followIds));
        user("GET user/follow/list", this::followList);
        user("POST user/favor", this::favor);
        user("POST user/follow", this::follow);
        user("POST user/block/action", this::block);
        user("GET user/block/list", this::blockList);
        user("GET user/favor/article/list", c -> articleList(c.user, c.user.articlesFavorIds.stream()
                .map(id -> store.articles.get(Long.parseLong(id))).filter(a -> a != null && visible(a.pubOwnerID, c.user)).toList()));
        user("GET user/favor/goods/list", c -> goodsList(c.user.goodsFavorIds.stream()
                .map(store.goods::get).filter(g -> g != null && !g.deleted && visible(g.pubOwnerID, c.user)).toList()));
        user("GET article/publish/my/list", c -> articleList(c.user, newest(store.articles.values().stream()
                .filter(a -> a.pubOwnerID == c.user.userId).toList(), a -> a.createdAt)));
        user("GET goods/my/pubList", this::myGoods);
        user("POST article/publish", c -> with(done("发布成功"), "articleId", saveArticle(c, new Article()).id));
        user("POST article/update", c -> with(done("修改成功"), "articleId", saveArticle(c, ownArticle(c)).id));
        user("POST article/delete", this::deleteArticle);
        user("POST goods/publish", c -> with(done("发布成功"), "goodsNo", saveGoods(c, new Goods()).goodsNo));
        user("POST goods/my/update", c -> with(done("修改成功"), "goodsNo", saveGoods(c, ownGoods(c)).goodsNo));
        user("POST goods/my/delete", this::deleteGoods);
        user("POST goods/my/onSaleUpdate", this::onSaleUpdate);
        user("POST user/comment/create", this::createComment);
        user("POST user/comment/delete", this::deleteComment);
        user("POST user/comment/like", this::likeComment);
        user("GET gamerRole/myList", c -> with(ok(), "gamerRoleList", c.user.roles));
        user("POST gamerRole/create", this::addRole);
        user("POST gamerRole/delete", this::deleteRole);
        user("POST order/create", this::createOrder);
        user("POST order/action", this::orderAction);
        user("POST order/buyer/query", c -> orderList(c, true));
        user("POST order/seller/query", c -> orderList(c, false));
        user("POST pay/alipay/query", this::payQuery);
        user("POST pay/wechat/query", this::payQuery);
        user("GET account/balance", this::balance);
        user("POST account/fund/journal", this::journal);
        user("POST account/fund/unsettlement", this::unsettlement);
        user("GET account/fund/deposit", this::deposits);
        user("GET account/fund/withdraws", this::withdrawList);
        user("POST account/fund/req/withdraw", c -> {
            store.withdraw(c.user, d(c.body, "amount"), s(c.body, "accountInfo"));
            return done("提现申请已提交");
        });
        user("GET idVerify/alipay/authInfo", this::alipayAuthInfo);
        user("POST idVerify/alipay/verify", this::alipayVerify);
        user("POST upload/img", this::upload);
        user("POST img/recognize", this::recognize);
    }

    void guest(String key, Function<Call, JsonObject> fn) {
        routes.put(key, new Route(false, fn));
    }

    void user(String key, Function<Call, JsonObject> fn) {
        routes.put(key, new Route(true, fn));
    }

    static long l(JsonObject o, String k) {
        return (long) d(o, k);
    }

    static double d(JsonObject o, String k) {
        try {
            JsonElement e = o.get(k);
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (RuntimeException x) {
            return 0;
        }
    }

    static String s(JsonObject o, String k) {
        String v = str(o, k);
        return v == null ? null : v.trim();
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : arr(o, k)) if (e.isJsonPrimitive() && !e.getAsString().isBlank()) list.add(e.getAsString());
        return list;
    }

    static JsonObject done(String message) {
        JsonObject o = ok();
        o.addProperty("message", message);
        return o;
    }

    static ApiError fail(String message) {
        return new ApiError(-1, message);
    }

    static <T> List<T> newest(List<T> list, Function<T, Long> time) {
        List<T> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparing(time).reversed());
        return sorted;
    }

    static String phone(JsonObject b) {
        for (String k : List.of("phone", "mobile", "phoneNo", "phoneNumber")) if (s(b, k) != null) return s(b, k);
        return null;
    }

    boolean visible(long ownerId, User viewer) {
        return store.users.containsKey(ownerId) && (viewer == null || !viewer.blockIds.contains(ownerId));
    }

    JsonObject login(Call c) {
        String phone = phone(c.body);
        String code = s(c.body, "code") != null ? s(c.body, "code") : s(c.body, "smsCode");
        User u = store.login(phone, code);
        String token = store.tokenFor(u.userId);
        c.replyHeaders.put("token", token);
        return with(done("登录成功"), "token", token, "userId", u.userId, "data", userInfo(u));
    }

    JsonObject userInfo(User u) {
        return json("userId", u.userId, "username", u.username, "birthdate", u.birthdate, "gender", u.gender,
                "nickname", u.nickname, "avatarUrl", u.avatarUrl, "signature", u.signature, "mobile", u.mobile,
                "isVerify", u.realName != null, "isCS", u.isCS, "articlesFavorIds", u.articlesFavorIds,
                "goodsFavorIds", u.goodsFavorIds, "followIds", u.followIds, "followCount", u.followIds.size(),
                "postCount", store.articles.values().stream().filter(a -> a.pubOwnerID == u.userId).count(),
                "favorCount", u.articlesFavorIds.size() + u.goodsFavorIds.size());
    }

    JsonObject trader(long userId, String roleName, long roleId) {
        long sold = store.orders.values().stream().filter(o -> o.sellerId == userId && o.settledAt > 0).count();
        return with(brief(userId, "userId"), "creditDesc", sold == 0 ? "新手卖家" : sold < 5 ? "信用良好" : "信用极好",
                "creditColor", sold == 0 ? "#8E8E93" : sold < 5 ? "#34C759" : "#007AFF", "rating", sold, "roleName", roleName, "roleId", roleId);
    }

    JsonObject publisher(long userId) {
        User u = store.users.get(userId);
        return u == null ? brief(userId, "userId") : with(brief(userId, "userId"), "gender", u.gender, "signature", u.signature);
    }

    JsonObject brief(long userId, String idKey) {
        User u = store.users.get(userId);
        return json(idKey, userId, "nickname", u == null ? "已注销用户" : u.nickname, "avatarUrl", u == null ? "img/seed/avatar0.png" : u.avatarUrl);
    }

    JsonObject mine(Call c) {
        return with(ok(), "mine", json("banner", store.banners.deepCopy(), "userInfo", userInfo(c.user)));
    }

    JsonObject homePage(Call c) {
        User u = store.users.get(l(c.body, "userId"));
        if (u == null) throw fail("用户不存在");
        long minutes = (store.now() - u.lastActiveAt) / 60_000;
        return with(ok(), "userHomeInfo", with(publisher(u.userId), "ipCityName", u.ipCityName == null ? "未知" : u.ipCityName,
                "sinceActive", minutes < 5 ? "刚刚活跃" : minutes < 60 ? minutes + "分钟前活跃"
                        : minutes < 1440 ? minutes / 60 + "小时前活跃" : minutes / 1440 + "天前活跃"));
    }

    JsonObject editProfile(Call c) {
        User u = c.user;
        String nickname = s(c.body, "nickname"), gender = s(c.body, "gender");
        if (nickname != null && (nickname.isEmpty() || nickname.length() > 20)) throw fail("昵称需为1-20个字符");
        if (gender != null && !gender.matches("male|female")) throw fail("性别只能是male或female");
        if (nickname != null) u.nickname = nickname;
        if (gender != null) u.gender = gender;
        if (s(c.body, "avatarUrl") != null) u.avatarUrl = s(c.body, "avatarUrl");
        if (s(c.body, "signature") != null) u.signature = s(c.body, "signature");
        if (c.body.has("birthdate")) u.birthdate = l(c.body, "birthdate");
        return with(done("保存成功"), "data", userInfo(u));
    }

    JsonObject idVerify(Call c) {
        String card = s(c.body, "cardId"), name = s(c.body, "realName");
        if (c.user.realName != null) throw fail("已完成实名认证");
        if (name == null || !name.matches("[\\u4e00-\\u9fa5·]{2,20}")) throw fail("请输入正确的真实姓名");
        if (card == null || !card.matches("\\d{17}[\\dXx]")) throw fail("请输入正确的身份证号码");
        c.user.realName = name;
        c.user.cardId = card.toUpperCase();
        return done("实名认证成功");
    }

    JsonObject favorIds(Call c) {
        return with(ok(), "favorIds", json("goods", c.user.goodsFavorIds, "article", c.user.articlesFavorIds));
    }

    JsonObject followList(Call c) {
        JsonArray users = new JsonArray();
        for (long id : c.user.followIds) if (store.users.containsKey(id)) users.add(publisher(id));
        return with(ok(), "users", users);
    }

    JsonObject favor(Call c) {
        String id = s(c.body, "postID"), type = s(c.body, "postType");
        boolean on = "favor".equals(s(c.body, "favorAction"));
        if ("goods".equals(type)) {
            Goods g = id == null ? null : store.goods.get(id);
            if (g == null || g.deleted) throw fail("商品不存在");
            if (on ? c.user.goodsFavorIds.add(id) : c.user.goodsFavorIds.remove(id)) g.favorCount += on ? 1 : -1;
        } else if ("article".equals(type)) {
            Article a = id == null || !id.matches("\\d+") ? null : store.articles.get(Long.parseLong(id));
            if (a == null) throw fail("帖子不存在");
            if (on ? c.user.articlesFavorIds.add(id) : c.user.articlesFavorIds.remove(id)) a.favorCount += on ? 1 : -1;
        } else {
            throw fail("未知的收藏类型");
        }
        return with(done(on ? "收藏成功" : "已取消收藏"), "postID", id);
    }

    JsonObject follow(Call c) {
        long id = l(c.body, "followedID");
        if (!store.users.containsKey(id)) throw fail("用户不存在");
        if (id == c.user.userId) throw fail("不能关注自己");
        if ("follow".equals(s(c.body, "followAction"))) c.user.followIds.add(id);
        else c.user.followIds.remove(id);
        return with(done("操作成功"), "followedID", id);
    }

    JsonObject block(Call c) {
        long id = l(c.body, "userId");
        if (!store.users.containsKey(id)) throw fail("用户不存在");
        if (id == c.user.userId) throw fail("不能拉黑自己");
        if ("block".equals(s(c.body, "action"))) {
            c.user.blockIds.add(id);
            c.user.followIds.remove(id);
        } else {
            c.user.blockIds.remove(id);
        }
        return with(done("操作成功"), "userId", id);
    }

    JsonObject blockList(Call c) {
        JsonArray list = new JsonArray();
        for (long id : c.user.blockIds) {
            User u = store.users.get(id);
            if (u != null) list.add(json("userId", id, "avatarUrl", u.avatarUrl, "nickName", u.nickname, "ownerId", c.user.userId));
        }
        return with(ok(), "userList", list);
    }

    JsonObject addRole(Call c) {
        String name = s(c.body, "roleName");
        if (name == null || name.isEmpty() || name.length() > 20) throw fail("角色名需为1-20个字符");
        if (c.user.roles.stream().anyMatch(r -> r.roleName.equals(name))) throw fail("角色已存在");
        Role r = new Role();
        r.roleId = store.newId();
        r.roleName = name;
        c.user.roles.add(r);
        return with(done("添加成功"), "gameRoles", c.user.roles);
    }

    JsonObject deleteRole(Call c) {
        long id = l(c.body, "roleId");
        if (!c.user.roles.removeIf(r -> r.roleId == id)) throw fail("角色不存在");
        return with(done("删除成功"), "gameRoles", c.user.roles);
    }

    JsonObject feed(Call c, String scene) {
        long gCNo = l(c.body, "gCNo"), fCNo = l(c.body, "fCNo");
        boolean local = scene.equals("local"), market = scene.equals("market");
        JsonObject loc = local ? obj(c.body, "location") : null, filters = obj(c.body, "filters");
        boolean near = loc != null && (d(loc, "lat") != 0 || d(loc, "lng") != 0);
        double range = d(c.body, "distance");
        Predicate<JsonObject> place = p -> !local || p != null && (!near || range <= 0 || km(loc, p) <= range);
        List<JsonObject> items = new ArrayList<>(goodsFeed(store.goods.values().stream().filter(g -> listed(g, c.user)
                && (gCNo == 0 || g.gCNo == gCNo) && (fCNo == 0 || g.fCNo == fCNo) && place.test(g.pLocation)
                && (!market || matches(g, filters))).toList()));
        for (Article a : market ? List.<Article>of() : store.articles.values()) {
            if (a.publishStatus.equals("published") && visible(a.pubOwnerID, c.user) && (gCNo == 0 || a.gCNo == gCNo)
                    && (fCNo == 0 || a.fCNo == fCNo) && place.test(a.pLocation)) items.add(articleItem(a));
        }
        items.sort(Comparator.comparingLong((JsonObject i) -> i.get("itemCreateTime").getAsLong()).reversed());
        for (JsonObject item : items) {
            JsonObject info = item.getAsJsonObject("itemInfo"), p = (JsonObject) info.remove("pLocation");
            if (!near) continue;
            double km = km(loc, p);
            item.addProperty("km", km);
            info.addProperty("distance", km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km));
        }
        if (near) {
            items.sort(Comparator.comparingDouble(i -> i.get("km").getAsDouble()));
            items.forEach(i -> i.remove("km"));
        }
        return feedAnswer(items);
    }

    boolean listed(Goods g, User viewer) {
        return !g.deleted && g.pubStatus == Store.ON_SALE && visible(g.pubOwnerID, viewer);
    }

    JsonObject feedAnswer(List<JsonObject> items) {
        JsonArray list = new JsonArray();
        items.forEach(list::add);
        return with(ok(), "banner", store.banners.deepCopy(), "feedList", list);
    }

    static double km(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(d(a, "lat")), lat2 = Math.toRadians(d(b, "lat")), dLng = Math.toRadians(d(b, "lng") - d(a, "lng"));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    boolean matches(Goods g, JsonObject filters) {
        if (filters == null) return true;
        long sCNo = l(filters, "sCNo");
        if (sCNo > 0 && g.sCNo != sCNo) return false;
        for (JsonElement e : arr(filters, "attrNos")) if (!hasOption(g, e.getAsLong())) return false;
        JsonObject maps = obj(filters, "attrMaps");
        if (maps != null) {
            for (Map.Entry<String, JsonElement> en : maps.entrySet()) {
                JsonArray r = en.getValue().isJsonArray() ? en.getValue().getAsJsonArray() : new JsonArray();
                double lo = r.size() > 0 ? r.get(0).getAsDouble() : Double.NEGATIVE_INFINITY;
                double hi = r.size() > 1 ? r.get(1).getAsDouble() : Double.POSITIVE_INFINITY;
                if (!inRange(g, Long.parseLong(en.getKey()), lo, hi)) return false;
            }
        }
        return true;
    }

    // Price (6011) and stock (6013) options filter on the goods' own numbers, zones (6012) on its zone.
    boolean hasOption(Goods g, long no) {
        long attr = store.attrOf(no);
        JsonObject opt = store.option(no);
        if (attr == 6012) return g.parentZoneNo == no || g.zoneNo == no;
        if (attr == 6011 || attr == 6013) return inRange(g, no, bound(opt, "min", Double.NEGATIVE_INFINITY), bound(opt, "max", Double.POSITIVE_INFINITY));
        return g.sCNo == no || attrValues(g, no) != null;
    }

    static double bound(JsonObject o, String k, double fallback) {
        String v = str(o, k);
        return v == null || v.isBlank() ? fallback : Double.parseDouble(v);
    }

    boolean inRange(Goods g, long no, double lo, double hi) {
        long attr = store.attrs.has(String.valueOf(no)) ? no : store.attrOf(no);
        if (attr == 6011) return g.unitPrice >= lo && g.unitPrice <= hi;
        if (attr == 6013) return g.inventory >= lo && g.inventory <= hi;
        double[] v = attrValues(g, no);
        return v != null && v[1] >= lo && v[0] <= hi;
    }

    /** The chosen option's value range on the goods ([min, max]; one value counts for both), or null. */
    double[] attrValues(Goods g, long no) {
        for (JsonElement e : g.attrs) {
            JsonObject a = e.getAsJsonObject();
            List<JsonElement> subs = new ArrayList<>(List.of(a));
            arr(a, "sAttrs").forEach(subs::add);
            for (JsonElement x : subs) {
                JsonObject sub = x.getAsJsonObject();
                if (l(sub, "no") != no) continue;
                double max = bound(sub, "max", bound(sub, "min", 0)), min = bound(sub, "min", max);
                return new double[]{min, max};
            }
        }
        return null;
    }

    /** Goods of a fungible category (template 8001101-1) show as one entry per kind and zone. */
    List<JsonObject> goodsFeed(List<Goods> goods) {
        List<JsonObject> items = new ArrayList<>();
        Map<String, List<Goods>> groups = new LinkedHashMap<>();
        for (Goods g : goods) {
            String key = g.fCNo + "-" + g.sCNo + "-" + g.parentZoneNo + "-" + g.zoneNo;
            if ("8001101-1".equals(g.pTemplateNo)) groups.computeIfAbsent(key, k -> new ArrayList<>()).add(g);
            else items.add(goodsItem(g));
        }
        for (Map.Entry<String, List<Goods>> en : groups.entrySet()) {
            List<Goods> list = en.getValue();
            Goods cheapest = list.stream().min(Comparator.comparingDouble(g -> g.unitPrice)).get();
            JsonObject item = goodsItem(cheapest);
            JsonObject info = item.getAsJsonObject("itemInfo");
            info.addProperty("feedItemID", "T-" + en.getKey());
            info.remove("goodsNo");
            info.remove("publisher");
            info.addProperty("title", cheapest.sName);
            info.addProperty("subTitle", cheapest.fName + " · " + list.stream().mapToInt(g -> g.inventory).sum() + "件在售");
            info.addProperty("priceDesc", list.size() + "位卖家在售");
            info.addProperty("favorCount", list.stream().mapToLong(g -> g.favorCount).sum());
            item.addProperty("itemCreateTime", list.stream().mapToLong(g -> g.createdAt / 1000).max().getAsLong());
            items.add(item);
        }
        return items;
    }

    JsonObject goodsItem(Goods g) {
        JsonObject i = json("feedItemType", "goods", "feedItemID", g.goodsNo, "goodsNo", g.goodsNo, "gcNo", g.gCNo, "fcNo", g.fCNo,
                "scNo", g.sCNo, "pZoneNo", g.parentZoneNo, "zoneNo", g.zoneNo, "gcName", g.gCName, "imgUrl", g.imgUrls.get(0),
                "title", g.fName + "/" + g.sName, "subTitle", g.desc, "attrLabel", zonePath(g) == null ? g.gCName + "/" + g.fName : zonePath(g),
                "price", "¥" + g.unitPrice, "oriPrice", g.oriUnitPrice > g.unitPrice ? "¥" + g.oriUnitPrice : null, "favorCount", g.favorCount,
                "publisher", trader(g.pubOwnerID, g.senderName, g.senderID), "attrs", g.attrs.deepCopy(), "pLocation", g.pLocation);
        return json("itemType", "goods", "itemInfo", i, "itemCreateTime", g.createdAt / 1000);
    }

    JsonObject articleItem(Article a) {
        JsonObject i = json("feedItemType", "article", "feedItemID", String.valueOf(a.id), "gcNo", a.gCNo, "fcNo", a.fCNo, "gcName", a.gCName,
                "imgUrl", a.imgUrls.isEmpty() ? null : a.imgUrls.get(0), "title", a.title, "subTitle", a.content,
                "attrLabel", a.gCName + "/" + a.fName, "favorCount", a.favorCount, "publisher", trader(a.pubOwnerID, null, 0), "pLocation", a.pLocation);
        return json("itemType", "article", "itemInfo", i, "itemCreateTime", a.createdAt / 1000);
    }

    static String zonePath(Goods g) {
        if (g.parentZoneName == null) return null;
        return g.zoneName == null ? g.parentZoneName : g.parentZoneName + "-" + g.zoneName;
    }

    List<Goods> onSale(User viewer, long ownerId) {
        return newest(store.goods.values().stream().filter(g -> g.pubOwnerID == ownerId && listed(g, viewer)).toList(), g -> g.createdAt);
    }

    JsonObject goodsInfo(Goods g) {
        return GSON.toJsonTree(g).getAsJsonObject();
    }

    JsonObject goodsDetailItem(Goods g) {
        return json("detail", goodsInfo(g), "publisherInfo", trader(g.pubOwnerID, g.senderName, g.senderID));
    }

    JsonObject goodsList(List<Goods> goods) {
        JsonArray list = new JsonArray();
        goods.forEach(g -> list.add(goodsDetailItem(g)));
        return with(ok(), "goods", list);
    }

    JsonObject myGoods(Call c) {
        JsonArray list = new JsonArray();
        newest(store.goods.values().stream().filter(g -> g.pubOwnerID == c.user.userId && !g.deleted).toList(), g -> g.createdAt)
                .forEach(g -> list.add(goodsInfo(g)));
        return with(ok(), "list", list);
    }

    JsonObject goodsDetail(Call c) {
        String no = s(c.body, "goodsNo");
        JsonArray list = new JsonArray();
        JsonObject template = new JsonObject();
        if (no != null && !no.isEmpty()) {
            Goods g = store.goods.get(no);
            if (g == null || g.deleted || !visible(g.pubOwnerID, c.user)) throw fail("商品不存在或已删除");
            list.add(goodsDetailItem(g));
            with(template, "imgUrl", g.imgUrls.get(0), "desc", g.fName + "/" + g.sName);
        } else {
            long gCNo = l(c.body, "gCNo"), fCNo = l(c.body, "fCNo"), sCNo = l(c.body, "sCNo"), pZone = l(c.body, "pZoneNo"), zone = l(c.body, "zoneNo");
            store.goods.values().stream().filter(g -> listed(g, c.user) && (gCNo == 0 || g.gCNo == gCNo) && (fCNo == 0 || g.fCNo == fCNo)
                            && (sCNo == 0 || g.sCNo == sCNo) && (pZone == 0 || g.parentZoneNo == pZone) && (zone == 0 || g.zoneNo == zone))
                    .sorted(Comparator.comparingDouble(g -> g.unitPrice)).forEach(g -> list.add(goodsDetailItem(g)));
            JsonObject kind = store.option(sCNo);
            template.addProperty("imgUrl", kind == null ? null : str(kind, "imgUrl"));
            List<String> names = new ArrayList<>();
            for (long n : new long[]{sCNo, pZone, zone}) if (store.optionName(n) != null) names.add(store.optionName(n));
            template.addProperty("desc", String.join(" · ", names));
        }
        long fCNo = list.isEmpty() ? l(c.body, "fCNo") : list.get(0).getAsJsonObject().getAsJsonObject("detail").get("fCNo").getAsLong();
        JsonObject sub = store.subCategory(fCNo);
        String tpl = sub == null ? null : str(sub, "pTemplateNo");
        template.addProperty("type", tpl == null ? 0 : Integer.parseInt(tpl.substring(tpl.indexOf('-') + 1)));
        return with(ok(), "infoList", list, "template", template);
    }

    Goods ownGoods(Call c) {
        Goods g = store.goods.get(s(c.body, "goodsNo"));
        if (g == null || g.deleted || g.pubOwnerID != c.user.userId) throw fail("商品不存在");
        return g;
    }

    /** A number left at 0 in the app's request (ids, counts it did not set) keeps the stored value. */
    static boolean unset(JsonElement e) {
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() && e.getAsDouble() == 0;
    }

    /** The request's keys are GoodsInfo's, so it is laid over the stored goods; owner, state and counts stay the store's. */
    Goods saveGoods(Call c, Goods old) {
        JsonObject merged = GSON.toJsonTree(old).getAsJsonObject();
        c.body.entrySet().stream().filter(en -> !unset(en.getValue())).forEach(en -> merged.add(en.getKey(), en.getValue()));
        Goods g = GSON.fromJson(merged, Goods.class);
        if (store.category(g.gCNo) == null || store.subCategory(g.fCNo) == null) throw fail("请选择有效的类别");
        if (g.unitPrice <= 0) throw fail("请填写有效的价格");
        if (g.inventory <= 0) throw fail("库存数量不能小于1");
        if (g.desc == null || g.desc.isBlank()) throw fail("请填写商品信息");
        if (g.fCNo != 1004 && g.parentZoneNo <= 0) throw fail("请选择游戏区服");
        if (g.fCNo != 1004 && c.user.roles.stream().noneMatch(r -> r.roleId == g.senderID)) throw fail("请选择发货角色");
        boolean create = old.goodsNo == null;
        g.goodsNo = create ? "G" + store.newId() : old.goodsNo;
        g.pubOwnerID = c.user.userId;
        g.createdAt = create ? store.now() : old.createdAt;
        g.favorCount = old.favorCount;
        g.pubStatus = old.pubStatus == Store.SOLD_OUT ? Store.ON_SALE : old.pubStatus;
        g.oriUnitPrice = Math.max(old.oriUnitPrice, g.unitPrice);
        g.imgUrls = strings(merged, "imgUrls");
        store.fillGoodsNames(g);
        store.goods.put(g.goodsNo, g);
        return g;
    }

    JsonObject deleteGoods(Call c) {
        Goods g = ownGoods(c);
        g.deleted = true;
        store.users.values().forEach(u -> u.goodsFavorIds.remove(g.goodsNo));
        return with(done("删除成功"), "goodsNo", g.goodsNo);
    }

    JsonObject onSaleUpdate(Call c) {
        Goods g = ownGoods(c);
        boolean on = c.body.has("isOnSale") && c.body.get("isOnSale").getAsBoolean();
        if (on && g.inventory <= 0) throw fail("库存不足，无法上架");
        g.pubStatus = on ? Store.ON_SALE : Store.OFF_SALE;
        return with(done(on ? "已上架" : "已下架"), "goodsNo", g.goodsNo);
    }

    JsonObject userArticles(Call c) {
        long id = l(c.body, "userId");
        return articleList(c.user, newest(store.articles.values().stream().filter(a -> a.pubOwnerID == id
                && a.publishStatus.equals("published") && visible(id, c.user)).toList(), a -> a.createdAt));
    }

    JsonObject articleList(User viewer, List<Article> list) {
        JsonArray articles = new JsonArray();
        list.forEach(a -> articles.add(articleDetailOf(a, viewer)));
        return with(ok(), "articles", articles);
    }

    JsonObject articleDetailOf(Article a, User viewer) {
        JsonArray top = new JsonArray();
        threads(a, viewer).stream().limit(3).forEach(top::add);
        JsonObject info = json("id", a.id, "imgUrls", a.imgUrls, "content", a.content, "title", a.title, "topicId", a.topicId,
                "gCNo", a.gCNo, "gCName", a.gCName, "fCNo", a.fCNo, "fName", a.fName, "favorCount", a.favorCount,
                "commentCount", store.comments.values().stream().filter(x -> x.postId == a.id).count(), "comments", top,
                "locationCity", a.locationCity, "publishStatus", a.publishStatus, "rejectedReason", a.rejectedReason,
                "createdAt", time(a.createdAt, "yyyy-MM-dd HH:mm"), "pubOwnerID", a.pubOwnerID);
        return json("info", info, "publisher", publisher(a.pubOwnerID));
    }

    JsonObject articleDetail(Call c) {
        Article a = store.articles.get(l(c.body, "articleId"));
        if (a == null || !visible(a.pubOwnerID, c.user) || (!a.publishStatus.equals("published")
                && (c.user == null || c.user.userId != a.pubOwnerID))) throw fail("帖子不存在或已删除");
        return with(ok(), "articleDetail", articleDetailOf(a, c.user));
    }

    Article ownArticle(Call c) {
        Article a = store.articles.get(l(c.body, "articleId"));
        if (a == null || a.pubOwnerID != c.user.userId) throw fail("帖子不存在");
        return a;
    }

    Article saveArticle(Call c, Article old) {
        JsonObject merged = GSON.toJsonTree(old).getAsJsonObject();
        c.body.entrySet().stream().filter(en -> !unset(en.getValue())).forEach(en -> merged.add(en.getKey(), en.getValue()));
        Article a = GSON.fromJson(merged, Article.class);
        if (a.title == null || a.title.isBlank()) throw fail("请填写标题");
        if (a.content == null || a.content.isBlank()) throw fail("请填写内容");
        if (store.category(a.gCNo) == null) throw fail("请选择有效的分类");
        boolean create = old.id == 0;
        a.id = create ? store.newId() : old.id;
        a.pubOwnerID = c.user.userId;
        a.createdAt = create ? store.now() : old.createdAt;
        a.favorCount = old.favorCount;
        a.publishStatus = old.publishStatus;
        a.imgUrls = strings(merged, "imgUrls");
        a.locationCity = null;
        store.fillArticleNames(a);
        store.articles.put(a.id, a);
        return a;
    }

    JsonObject deleteArticle(Call c) {
        Article a = ownArticle(c);
        store.articles.remove(a.id);
        store.comments.values().removeIf(x -> x.postId == a.id);
        store.users.values().forEach(u -> u.articlesFavorIds.remove(String.valueOf(a.id)));
        return with(done("删除成功"), "articleId", a.id);
    }

    /** Top-level comments newest first, each with its replies oldest first. */
    List<JsonObject> threads(Article a, User viewer) {
        List<Comment> all = store.comments.values().stream().filter(x -> x.postId == a.id
                && (viewer == null || !viewer.blockIds.contains(x.userId))).toList();
        List<JsonObject> list = new ArrayList<>();
        for (Comment top : newest(all.stream().filter(x -> x.parentId == 0).toList(), x -> x.createdAt)) {
            JsonObject o = commentView(top, a, viewer);
            JsonArray replies = new JsonArray();
            all.stream().filter(x -> x.parentId == top.id).sorted(Comparator.comparingLong(x -> x.createdAt))
                    .forEach(x -> replies.add(commentView(x, a, viewer)));
            o.add("replies", replies);
            list.add(o);
        }
        return list;
    }

    JsonObject commentView(Comment x, Article a, User viewer) {
        return json("id", x.id, "content", x.content, "imgUrls", x.imgUrls, "user", brief(x.userId, "id"),
                "replyTo", x.replyToUserId > 0 ? brief(x.replyToUserId, "id") : null, "locationCity", x.locationCity,
                "likeCount", x.likedBy.size(), "liked", viewer != null && x.likedBy.contains(viewer.userId), "isDeleted", false,
                "createdAt", time(x.createdAt, "MM-dd HH:mm"), "isAuthor", x.userId == a.pubOwnerID);
    }

    JsonObject commentList(Call c) {
        Article a = store.articles.get(l(c.body, "postId"));
        if (a == null) throw fail("帖子不存在或已删除");
        List<JsonObject> threads = threads(a, c.user);
        int size = (int) l(c.body, "pageSize"), page = (int) Math.max(1, l(c.body, "page"));
        JsonArray list = new JsonArray();
        threads.stream().skip(size > 0 ? (long) (page - 1) * size : 0).limit(size > 0 ? size : Long.MAX_VALUE).forEach(list::add);
        JsonObject o = with(ok(), "cached", false, "comments", list,
                "commentCount", store.comments.values().stream().filter(x -> x.postId == a.id).count());
        return o;
    }

    JsonObject createComment(Call c) {
        Article a = store.articles.get(l(c.body, "postId"));
        if (a == null) throw fail("帖子不存在或已删除");
        String content = s(c.body, "content");
        List<String> imgs = strings(c.body, "imgUrls");
        if ((content == null || content.isEmpty()) && imgs.isEmpty()) throw fail("请输入评论内容");
        Comment x = new Comment();
        long parentId = l(c.body, "parentId");
        if (parentId > 0) {
            Comment parent = store.comments.get(parentId);
            if (parent == null || parent.postId != a.id) throw fail("回复的评论不存在");
            x.parentId = parent.parentId > 0 ? parent.parentId : parent.id;
            x.replyToUserId = l(c.body, "mentionUserId") > 0 ? l(c.body, "mentionUserId") : parent.userId;
        }
        x.id = store.newId();
        x.postId = a.id;
        x.userId = c.user.userId;
        x.content = content == null ? "" : content;
        x.imgUrls = imgs;
        x.locationCity = c.user.ipCityName;
        x.createdAt = store.now();
        store.comments.put(x.id, x);
        return with(done("发表成功"), "commentId", x.id);
    }

    JsonObject deleteComment(Call c) {
        Comment x = store.comments.get(l(c.body, "commentId"));
        Article a = x == null ? null : store.articles.get(x.postId);
        if (x == null) throw fail("评论不存在");
        if (x.userId != c.user.userId && (a == null || a.pubOwnerID != c.user.userId)) throw fail("无权删除该评论");
        store.comments.values().removeIf(y -> y.id == x.id || y.parentId == x.id);
        return with(done("删除成功"), "commentId", x.id);
    }

    JsonObject likeComment(Call c) {
        Comment x = store.comments.get(l(c.body, "commentId"));
        if (x == null) throw fail("评论不存在");
        boolean liked = x.likedBy.add(c.user.userId) || !x.likedBy.remove(c.user.userId);
        return with(done(liked ? "点赞成功" : "已取消点赞"), "liked", liked);
    }

    JsonObject createOrder(Call c) {
        Order o = store.createOrder(c.user, s(c.body, "sku"), (int) l(c.body, "quantity"), l(c.body, "roleId"), s(c.body, "payType"));
        return payInfo(done("订单已创建"), o);
    }

    JsonObject payInfo(JsonObject o, Order order) {
        return with(o, "orderNo", order.no, "tradeNo", order.tradeNo, "paymentType", order.payType, "prepayId", store.prepayId(order),
                "wxPayInfo", order.payType.equals("wechat") ? store.wxPayInfo(order) : null);
    }

    JsonObject orderAction(Call c) {
        String action = s(c.body, "action"), no = s(c.body, "orderNo");
        store.expireOrders();
        if ("A_GO_PAY".equals(action)) {
            Order o = store.orders.get(no);
            if (o == null || o.buyerId != c.user.userId) throw fail("订单不存在");
            if (!o.status.equals("pending")) throw fail("订单当前状态无法支付");
            return payInfo(done("请完成支付"), o);
        }
        Order o = store.orderAction(c.user, no, action);
        return with(done("操作成功"), "status", o.status);
    }

    JsonObject orderList(Call c, boolean asBuyer) {
        store.expireOrders();
        String status = s(c.body, "status") == null ? "" : s(c.body, "status");
        JsonArray list = new JsonArray();
        newest(store.orders.values().stream().filter(o -> (asBuyer ? o.buyerId : o.sellerId) == c.user.userId && switch (status) {
            case "" -> true;
            case "wfd", "wfr" -> o.status.equals(status) || o.status.equals(status + "_refund_rejected");
            case "refunding" -> o.status.contains("refund");
            default -> o.status.equals(status);
        }).toList(), o -> o.createdAt).forEach(o -> list.add(orderInfo(o, asBuyer)));
        return with(ok(), "list", list);
    }

    JsonObject orderInfo(Order o, boolean asBuyer) {
        Goods g = store.goods.get(o.goodsNo);
        return json("no", o.no, "status", o.status, "statusDesc", Store.statusRow(o.status)[1], "statusColor", Store.statusRow(o.status)[2],
                "desc", g.desc, "imgUrl", g.imgUrls.get(0), "scName", g.fName + "/" + g.sName, "unitPrice", yuan(o.unitFen),
                "quantity", o.quantity, "totalAmount", yuan(o.totalFen), "deliverType", g.deliverType,
                "createdTime", time(o.createdAt, "yyyy-MM-dd HH:mm:ss"), "paymentAmount", yuan(o.totalFen),
                "reFundAmount", yuan(o.status.contains("refund") ? o.totalFen : 0), "paymentType", o.payType,
                "actions", Store.actions(o, asBuyer), "buyer", trader(o.buyerId, o.roleName, o.roleId),
                "seller", trader(o.sellerId, g.senderName, g.senderID), "zone", zonePath(g));
    }

    JsonObject payQuery(Call c) {
        Order o = store.order(s(c.body, "tradeNo"));
        if (o == null || o.buyerId != c.user.userId) throw fail("订单不存在");
        if (o.paidAt == 0) throw new ApiError(-1, "订单未支付", with(new JsonObject(), "orderNo", o.no));
        return with(done("支付成功"), "orderNo", o.no);
    }

    JsonObject alipayAuthInfo(Call c) {
        String info = "apiname=com.alipay.account.auth&app_id=" + store.settingText("alipayAppId")
                + "&method=alipay.open.auth.sdk.code.get&product_id=APP_FAST_LOGIN&scope=kuaijie&auth_type=AUTHACCOUNT"
                + "&target_id=" + c.user.userId + "-" + store.now();
        return with(ok(), "authInfo", info);
    }

    JsonObject alipayVerify(Call c) {
        String account = s(c.body, "alipayAccount"), code = s(c.body, "authCode");
        if (c.user.realName == null) throw new ApiError(-3003, "请先完成实名认证");
        boolean passed = code != null && !code.isEmpty() && account != null && !account.isEmpty();
        if (passed) c.user.alipayAccount = account;
        return with(done(passed ? "验证通过" : "支付宝验证未通过"), "passed", passed, "userId", String.format("2088%012d", c.user.userId));
    }

    JsonObject balance(Call c) {
        long id = c.user.userId, balance = store.balanceFen(id);
        long frozen = store.unsettledFen(id) + deposit() * store.depositGoods(id).size();
        JsonObject limit = json("min", (long) store.setting("withdrawMin"), "max", (long) store.setting("withdrawMax"),
                "cuntInDay", (long) store.setting("withdrawCountPerDay"));
        return with(ok(), "balance", yuan(balance), "balanceAmount", balance, "frozen", yuan(frozen), "total", yuan(balance + frozen),
                "realName", c.user.realName, "withdrawNote", store.settingText("withdrawNote"), "withdrawLimit", limit);
    }

    long deposit() {
        return Store.fen(store.setting("depositPerGoods"));
    }

    static JsonObject entry(long at, String title, String sub, long fenChange, String note, String color, String img) {
        return json("at", at, "title", title, "subTitle", sub, "fundAmount", (fenChange >= 0 ? "+" : "-") + yuan(Math.abs(fenChange)),
                "change", fenChange, "timestamp", time(at, "yyyy-MM-dd HH:mm"), "changeNote", note, "noteColor", color, "imgUrl", img);
    }

    JsonObject journal(Call c) {
        User u = c.user;
        List<JsonObject> all = new ArrayList<>();
        if (u.balanceFen > 0) all.add(entry(u.createdAt, "账户余额", "期初余额转入", u.balanceFen, "已到账", "#34C759", u.avatarUrl));
        for (Order o : store.orders.values()) {
            Goods g = store.goods.get(o.goodsNo);
            String name = g.fName + "/" + g.sName, pay = "alipay".equals(o.payType) ? "支付宝支付" : "微信支付";
            if (o.sellerId == u.userId && o.settledAt > 0)
                all.add(entry(o.settledAt, "出售 " + name, "订单 " + o.no, o.totalFen, "已结算", "#34C759", g.imgUrls.get(0)));
            if (o.buyerId == u.userId && o.paidAt > 0)
                all.add(with(entry(o.paidAt, "购买 " + name, "订单 " + o.no, -o.totalFen, pay, "#8E8E93", g.imgUrls.get(0)), "external", true));
            if (o.buyerId == u.userId && o.refundedAt > 0)
                all.add(with(entry(o.refundedAt, "退款 " + name, "订单 " + o.no, o.totalFen, "原路退回", "#007AFF", g.imgUrls.get(0)),
                        "external", true));
        }
        for (Withdrawal w : store.withdrawals) {
            if (w.userId != u.userId) continue;
            boolean failed = w.status.equals("failed");
            all.add(with(entry(w.createdAt, "提现", "支付宝 手续费" + yuan(w.feeFen), -w.amountFen, failed ? "提现失败" : "提现成功",
                    failed ? "#FF3B30" : "#34C759", "img/seed/alipay.png"), "external", failed));
        }
        // Purchases, refunds and failed withdrawals are listed but do not move the wallet balance.
        all.sort(Comparator.comparingLong(e -> e.get("at").getAsLong()));
        long running = 0;
        for (JsonObject e : all) {
            if (!e.has("external") || !e.get("external").getAsBoolean()) running += e.get("change").getAsLong();
            e.addProperty("changeAfter", "余额 " + yuan(running));
        }
        List<String> types = strings(c.body, "bizTypes");
        long from = l(c.body, "startTime") * 1000, to = l(c.body, "endTime") * 1000;
        List<JsonObject> picked = newest(all.stream().filter(e -> {
            long change = e.get("change").getAsLong(), at = e.get("at").getAsLong();
            return (types.isEmpty() || types.contains(change >= 0 ? "income" : "expense")) && at >= from && (to == 0 || at <= to);
        }).toList(), e -> e.get("at").getAsLong());
        long offset = l(c.body, "offset"), limit = l(c.body, "limit");
        return entries(ok(), picked.stream().skip(offset).limit(limit > 0 ? limit : Long.MAX_VALUE).toList());
    }

    JsonObject entries(JsonObject o, List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject e : list) {
            e.remove("at");
            e.remove("change");
            e.remove("external");
            a.add(e);
        }
        o.add("list", a);
        return o;
    }

    JsonObject unsettlement(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (Order o : newest(new ArrayList<>(store.orders.values()), o -> o.paidAt)) {
            if (o.sellerId != c.user.userId || !Store.isUnsettled(o)) continue;
            Goods g = store.goods.get(o.goodsNo);
            JsonObject e = entry(o.paidAt, "出售 " + g.fName + "/" + g.sName, "订单 " + o.no + " · " + Store.statusRow(o.status)[1],
                    o.totalFen, "买家确认收货后结算", "#FF9500", g.imgUrls.get(0));
            e.addProperty("changeAfter", "待结算");
            list.add(e);
        }
        return entries(with(ok(), "totalAmount", yuan(store.unsettledFen(c.user.userId))), list);
    }

    JsonObject deposits(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (Goods g : newest(store.depositGoods(c.user.userId), g -> g.createdAt)) {
            JsonObject e = entry(g.createdAt, "发布押金", g.fName + "/" + g.sName, -deposit(), "下架后解冻", "#FF9500", g.imgUrls.get(0));
            e.addProperty("changeAfter", "冻结中");
            list.add(e);
        }
        return entries(ok(), list);
    }

    JsonObject withdrawList(Call c) {
        JsonArray list = new JsonArray();
        for (Withdrawal w : newest(store.withdrawals.stream().filter(w -> w.userId == c.user.userId).toList(), w -> w.createdAt)) {
            boolean failed = w.status.equals("failed");
            list.add(json("channel", "支付宝" + (w.account == null ? "" : " " + w.account), "amount", "-" + yuan(w.amountFen),
                    "feeAmount", "手续费 " + yuan(w.feeFen), "actualAmount", "实际到账 " + yuan(failed ? 0 : w.amountFen - w.feeFen),
                    "timeStamp", time(w.createdAt, "yyyy-MM-dd HH:mm"), "status", failed ? "提现失败" : "提现成功",
                    "statusColor", failed ? "#FF3B30" : "#34C759", "stausCode", failed ? "failed" : "success"));
        }
        return with(ok(), "list", list);
    }

    JsonObject offlineMessages(Call c) {
        return with(ok(), "banner", store.banners.deepCopy(),
                "messageList", GSON.toJsonTree(store.systemMessages(c.user == null ? 0 : c.user.userId)));
    }

    /** The config server's answer: the settings the store holds, as string configurations. */
    JsonObject appConfig() {
        JsonObject conf = new JsonObject();
        for (Map.Entry<String, JsonElement> en : store.settings().entrySet()) conf.addProperty(en.getKey(), en.getValue().getAsString());
        return with(ok(), "appId", "100002", "cluster", "default", "namespaceName", "application", "configurations", conf,
                "releaseKey", Integer.toHexString(conf.toString().hashCode()));
    }

    JsonObject upload(Call c) {
        if (c.fileBytes == null || c.fileBytes.length == 0) throw fail("没有收到图片");
        Image img = store.putImage(c.fileName, c.fileType, c.fileBytes);
        return with(done("上传成功"), "imgUrl", img.key);
    }

    JsonObject recognize(Call c) {
        List<String> urls = strings(c.body, "imgUrls");
        if (urls.isEmpty()) throw fail("请先上传图片");
        StringBuilder text = new StringBuilder();
        int n = 0;
        for (String url : urls) {
            Image img = store.image(url);
            text.append(n++ == 0 ? "" : "\n").append("图片").append(n).append("：");
            if (img == null) {
                text.append("未找到");
                continue;
            }
            text.append(img.name).append("，").append(String.format("%.1fKB", img.bytes.length / 1024.0));
            try {
                BufferedImage b = ImageIO.read(new ByteArrayInputStream(img.bytes));
                if (b != null) text.append("，").append(b.getWidth()).append("×").append(b.getHeight());
            } catch (Exception ignored) {
                text.append("，无法解码");
            }
        }
        return with(done("识别成功"), "content", json("text", text.toString()));
    }
}
