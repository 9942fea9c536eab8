package standin.mqtt;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt5.Mqtt5AsyncClient;
import com.hivemq.client.mqtt.mqtt5.Mqtt5Client;
import com.hivemq.client.mqtt.mqtt5.message.publish.Mqtt5Publish;
import standin.backend.Store;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the server side of the app's MQTT topics (the broker-side bridge): answers the
 * config, 8001-option, conversation-list and offline-message requests on the matching /response/
 * topic, relays chat messages to the receiver's response topic (filling convId, msgId, seq,
 * timeStamp and the sender's nickname/avatar) and keeps them for the offline lists, and publishes
 * the backend's system notices on app/notify/. A plain MQTT 5 client on the broker's plain
 * listener, sharing the backend's Store; the chat state lives here.
 */
public final class MqttStandIn {
    static final String[] REQUESTS = {"app/config/request/#", "app/8001/config/request/#",
            "chat/conv/request/#", "chat/offline/request/#", "chat/user/request/#", "chat/agent/request/#"};

    /** One conversation between two users; seq counts up from 1 per conversation. */
    static final class Conversation {
        final long convId, userA, userB;
        final List<JsonObject> messages = new ArrayList<>();
        final Map<Long, Long> readSeq = new HashMap<>();

        Conversation(long convId, long userA, long userB) {
            this.convId = convId;
            this.userA = userA;
            this.userB = userB;
        }

        long other(long userId) {
            return userId == userA ? userB : userA;
        }

        boolean has(long userId) {
            return userId == userA || userId == userB;
        }
    }

    private final Store store;
    private final Gson gson = new Gson();
    private final Mqtt5AsyncClient client;
    private final Map<Long, Conversation> conversations = new LinkedHashMap<>();
    private long nextConvId = 1000, nextMsgId = 100000;

    private MqttStandIn(Store store, int brokerPlainPort) {
        this.store = store;
        this.client = Mqtt5Client.builder()
                .identifier("standin-server-" + System.nanoTime())
                .serverHost("127.0.0.1")
                .serverPort(brokerPlainPort)
                .buildAsync();
    }

    /** Connects to the broker's plain listener, subscribes to the request topics and to the store's notices. */
    public static MqttStandIn start(Store store, int brokerPlainPort) {
        MqttStandIn s = new MqttStandIn(store, brokerPlainPort);
        s.client.connect().join();
        for (String filter : REQUESTS) {
            s.client.subscribeWith().topicFilter(filter).qos(MqttQos.AT_LEAST_ONCE).callback(s::onRequest).send().join();
        }
        store.onSystemMessage(m -> s.publish(m.userId > 0 ? "app/notify/user/" + m.userId : "app/notify/system/all",
                store.absolutize(s.gson.toJsonTree(m))));
        return s;
    }

    public void stop() {
        client.disconnect().join();
    }

    private void onRequest(Mqtt5Publish p) {
        String topic = p.getTopic().toString();
        String body = new String(p.getPayloadAsBytes(), StandardCharsets.UTF_8);
        String response = topic.replaceFirst("/request/", "/response/");
        String[] parts = topic.split("/");
        JsonObject req = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        if (topic.startsWith("app/config/")) {
            publish(response, store.globalConfig());
        } else if (topic.startsWith("app/8001/config/")) {
            publish(response, store.config8001(num(req, "attrNo"), num(req, "kindNo")));
        } else if (topic.startsWith("chat/conv/")) {
            publish(response, conversations(Long.parseLong(parts[parts.length - 1])));
        } else if (topic.startsWith("chat/offline/")) {
            publish(response, offline(Long.parseLong(parts[parts.length - 1]), num(req, "convId"), num(req, "lastSeq"), num(req, "to")));
        } else if (parts.length == 6 && parts[4].equals("to")) {
            publish(response, relay(Long.parseLong(parts[3]), Long.parseLong(parts[5]), req));
        }
    }

    private void publish(String topic, JsonElement payload) {
        client.publishWith().topic(topic).qos(MqttQos.AT_LEAST_ONCE)
                .payload(payload.toString().getBytes(StandardCharsets.UTF_8)).send();
    }

    private static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "success");
        return o;
    }

    private Conversation between(long a, long b, boolean create) {
        for (Conversation c : conversations.values()) if (c.has(a) && c.has(b)) return c;
        if (!create) return null;
        Conversation c = new Conversation(++nextConvId, Math.min(a, b), Math.max(a, b));
        conversations.put(c.convId, c);
        return c;
    }

    /** A chat message from one user to another: numbered, stamped, kept, and sent on to the receiver. */
    synchronized JsonObject relay(long from, long to, JsonObject msg) {
        Conversation c = between(from, to, true);
        Store.User sender = store.user(from);
        long now = System.currentTimeMillis();
        msg.addProperty("convId", c.convId);
        msg.addProperty("msgId", ++nextMsgId);
        msg.addProperty("seq", c.messages.size() + 1);
        msg.addProperty("from", from);
        msg.addProperty("to", to);
        msg.addProperty("timeStamp", Store.time(now, "yyyy-MM-dd HH:mm"));
        if (sender != null) {
            msg.remove("isAgent");
            msg.addProperty("agent", sender.isCS);
            msg.addProperty("nickname", sender.nickname);
            msg.addProperty("avatar", store.absoluteUrl(sender.avatarUrl));
        }
        c.messages.add(msg);
        c.readSeq.put(from, (long) c.messages.size());
        return msg.deepCopy();
    }

    /** ConversationsRes: the user's conversations with their latest message and unread count. */
    synchronized JsonObject conversations(long userId) {
        JsonArray list = new JsonArray();
        long cs = (long) store.setting("customerServiceUserId");
        for (Conversation c : conversations.values()) {
            if (!c.has(userId) || c.messages.isEmpty()) continue;
            long other = c.other(userId);
            Store.User u = store.user(other);
            JsonObject last = c.messages.get(c.messages.size() - 1);
            long read = c.readSeq.getOrDefault(userId, 0L);
            long unread = c.messages.stream().filter(m -> m.get("seq").getAsLong() > read && num(m, "from") != userId).count();
            JsonObject conv = new JsonObject();
            conv.addProperty("convId", c.convId);
            conv.addProperty("userId", other);
            conv.addProperty("type", other == cs ? 2 : 1);
            conv.addProperty("nickname", u != null ? u.nickname : "用户" + other);
            conv.addProperty("avatar", u != null ? store.absoluteUrl(u.avatarUrl) : null);
            conv.add("latestMsg", last.get("content"));
            conv.add("latestMsgTime", last.get("timeStamp"));
            conv.addProperty("unreadCount", unread);
            conv.add("latestSeq", last.get("seq"));
            conv.add("latestMsgId", last.get("msgId"));
            list.add(conv);
        }
        JsonObject res = ok();
        res.add("list", list);
        return res;
    }

    /** OfflineChatMsgRes: a conversation's messages after lastSeq, oldest first; convId 0 finds it by `to`. */
    synchronized JsonObject offline(long userId, long convId, long lastSeq, long to) {
        Conversation c = convId > 0 ? conversations.get(convId) : between(userId, to, false);
        JsonObject res = ok();
        JsonArray list = new JsonArray();
        if (c != null && !c.has(userId)) {
            res.addProperty("code", -1);
            res.addProperty("message", "会话不存在");
        } else if (c != null) {
            for (JsonObject m : c.messages) if (m.get("seq").getAsLong() > lastSeq) list.add(m.deepCopy());
            c.readSeq.put(userId, (long) c.messages.size());
        }
        res.add("msgList", list);
        return res;
    }
}
