/*
 * Stand-in for the app's backend (https://api.service.example/ and the config call): a small HTTP
 * server on localhost, doing the work in memory on a Store seeded from standin/seed.json.
 * Start it with BackendServer.start(port) (0 = a free port), or run main(port) by itself.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import standin.backend.Store.ApiError;
import standin.backend.Store.Image;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Endpoints endpoints;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        this.endpoints = new Endpoints(store);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        store.baseUrl = baseUrl();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, new Store());
    }

    /** Starts a server on an existing store, so several stand-ins can share one state. */
    public static BackendServer start(int port, Store store) throws IOException {
        return new BackendServer(port, store);
    }

    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (method.equals("GET") && path.startsWith("img/")) {
                Image img = store.image(path);
                if (img == null) send(ex, 404, error(404, "图片不存在"));
                else sendBytes(ex, 200, img.contentType, img.bytes);
                return;
            }
            Endpoints.Route route = endpoints.routes.get(method + " " + path);
            if (route == null) {
                send(ex, 404, error(404, "接口不存在: " + method + " /" + path));
                return;
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            String token = token(ex);
            JsonObject answer;
            int status = 200;
            synchronized (store) {
                Store.User user = store.userByToken(token);
                Endpoints.Call call = new Endpoints.Call(user, token, body(raw, contentType));
                if (contentType != null && contentType.startsWith("multipart/")) readFile(call, raw, contentType);
                if (route.auth() && user == null) {
                    status = 401;
                    answer = error(401, "请登录您的账号");
                } else {
                    try {
                        answer = route.fn().apply(call);
                    } catch (ApiError e) {
                        answer = e.extra != null ? e.extra.deepCopy() : new JsonObject();
                        answer.addProperty("code", e.code);
                        answer.addProperty("message", e.getMessage());
                    }
                }
                call.replyHeaders.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
                store.absolutize(answer);
            }
            send(ex, status, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, error(500, "服务异常: " + e));
        } finally {
            ex.close();
        }
    }

    private static String token(HttpExchange ex) {
        String t = ex.getRequestHeaders().getFirst("token");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if ((t == null || t.isBlank()) && auth != null && auth.startsWith("Bearer ")) t = auth.substring(7);
        return t == null || t.isBlank() ? null : t.trim();
    }

    private static JsonObject body(byte[] raw, String contentType) {
        if (raw.length == 0 || contentType != null && contentType.startsWith("multipart/")) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** Takes the first part of a multipart body that carries a file name. */
    private static void readFile(Endpoints.Call call, byte[] raw, String contentType) {
        String boundary = "--" + contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] sep = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(raw, sep, 0);
        while (at >= 0) {
            int headStart = at + sep.length + 2;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(raw, sep, headStart);
            if (headEnd < 0 || next < 0) return;
            String head = new String(raw, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            String name = head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
            if (!name.equals(head)) {
                call.fileName = name;
                call.fileType = head.replaceFirst("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1").trim();
                if (call.fileType.equals(head.trim())) call.fileType = null;
                call.fileBytes = Arrays.copyOfRange(raw, headEnd + 4, next - 2);
                return;
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static JsonObject error(int code, String message) {
        return Store.json("code", code, "message", message);
    }

    private void send(HttpExchange ex, int status, JsonObject answer) throws IOException {
        sendBytes(ex, status, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
