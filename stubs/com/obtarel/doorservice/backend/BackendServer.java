/*
 * Stand-in for the app's own backend (HttpNet.host), which cannot be had: a small HTTP server on 127.0.0.1 built on
 * the JDK's com.sun.net.httpserver, answering every "/Ctrl/action" form post the app makes from in-memory state,
 * plus uploads (/upload/image, /upload/video, served back under /files/), the share page (/share) and a stand-in
 * for the Tencent reverse geocoder (/ws/geocoder/v1/). Nothing is paid or sent for real: SMS codes are printed,
 * recharges stay unpaid and shop/agent applications stay pending until a test calls the hooks below.
 */
package com.obtarel.doorservice.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public class BackendServer {
    static final int LOGIN_OUT_TIME = 401;

    interface Api {
        JSONObject call(Req r) throws Exception;
    }

    static class Req {
        final Map<String, String> p = new HashMap<>();
        JSONObject user;
        String token, base, fileName;
        byte[] file;

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        int i(String k) {
            try {
                return (int) Double.parseDouble(s(k).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int uid() {
            return user.getIntValue("id");
        }

        // seeded paths ("/files/..") become URLs of this server
        String url(String path) {
            return path.startsWith("/") ? base + path : path;
        }
    }

    final Store store = new Store();
    final Map<String, Api> apis = new HashMap<>();
    final Set<String> open = new HashSet<>();
    final Path files;
    private final HttpServer http;

    private BackendServer(int port) throws IOException {
        files = Files.createTempDirectory("doorservice-files");
        // the pictures that new users, seed.json and addBanner name: a blank placeholder each
        for (String n : "avatar banner-1 banner-2 banner-3 banner-4 banner-5 gift-flower gift-coffee gift-cake".split(" ")) {
            ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB), "png", files.resolve(n + ".png").toFile());
        }
        AccountApi.register(this);
        TradeApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Door service backend listening on http://127.0.0.1:" + s.port());
    }

    void on(String path, boolean withoutToken, Api api) {
        apis.put(path, api);
        if (withoutToken) open.add(path);
    }

    static JSONObject res(int code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        return o;
    }

    static JSONObject ok(String msg, Object data) {
        return res(200, msg, data);
    }

    static JSONObject fail(String msg) {
        return res(500, msg, null);
    }

    static JSONArray page(List<JSONObject> rows, int pageNo, int pageSize) {
        JSONArray a = new JSONArray();
        int from = Math.max(0, (pageNo - 1) * pageSize);
        for (int i = from; i < rows.size() && (pageSize <= 0 || i < from + pageSize); i++) a.add(rows.get(i));
        return a;
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Req r = new Req();
            r.base = "http://" + ex.getRequestHeaders().getFirst("Host");
            readParams(ex, r);
            if (path.startsWith("/files/")) {
                Path f = files.resolve(path.substring(7).replace("/", ""));
                if (!Files.isRegularFile(f)) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = URLConnection.guessContentTypeFromName(f.toString());
                    send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
                }
            } else if (path.equals("/share")) {
                send(ex, 200, "text/html; charset=utf-8", sharePage(r).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/ws/geocoder/v1")) {
                send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(geocode(r),
                        SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
            } else {
                json(ex, dispatch(path, r, ex.getRequestHeaders().getFirst(Store.TOKEN_NAME)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            json(ex, res(500, "服务器异常: " + e, null));
        } finally {
            ex.close();
        }
    }

    private JSONObject dispatch(String path, Req r, String token) throws Exception {
        Api api = apis.get(path);
        if (api == null) return res(404, "接口不存在", null);
        r.token = token;
        Integer uid = token == null ? null : store.tokens.get(token);
        r.user = uid == null ? null : store.user(uid);
        if (r.user == null && !open.contains(path)) return res(LOGIN_OUT_TIME, "登录已过期,请重新登录", null);
        return api.call(r);
    }

    private static void json(HttpExchange ex, JSONObject o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8",
                JSON.toJSONString(o, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    // query string, url-encoded form or multipart form (text parts become params, the part "file" is kept)
    private static void readParams(HttpExchange ex, Req r) throws IOException {
        form(ex.getRequestURI().getRawQuery(), r);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""))
                    .getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, boundary, 0);
            while (at >= 0) {
                int head = at + boundary.length + 2;
                int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
                int next = indexOf(body, boundary, head);
                if (split < 0 || next < 0) break;
                String headers = new String(body, head, split - head, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, split + 4, next - 2);
                String name = attr(headers, "name");
                String fileName = attr(headers, "filename");
                if (fileName != null) {
                    r.file = content;
                    r.fileName = fileName;
                } else if (name != null) {
                    r.p.put(name, new String(content, StandardCharsets.UTF_8));
                }
                at = next;
            }
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r);
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static void form(String s, Req r) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
            r.p.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        return o.toByteArray();
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // /upload/image and /upload/video: keep the file, answer its URL on this server
    JSONObject upload(Req r, String defaultExt) throws IOException {
        if (r.file == null || r.file.length == 0) return fail("请选择文件");
        String n = r.fileName == null ? "" : r.fileName;
        String ext = n.lastIndexOf('.') >= 0 ? n.substring(n.lastIndexOf('.')).toLowerCase() : defaultExt;
        String name = store.ids.merge("file", 1, Integer::sum) + "-" + store.code(6) + ext.replaceAll("[^.a-z0-9]", "");
        Files.write(files.resolve(name), r.file);
        return ok("上传成功", r.base + "/files/" + name);
    }

    private String sharePage(Req r) {
        JSONObject u = store.user(r.i("userId"));
        JSONObject v = store.seed.getJSONObject("version");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>生活帮</title></head><body><h1>生活帮</h1>"
                + (u == null ? "" : "<p>" + u.getString("username") + " 邀请您加入生活帮</p>")
                + "<p><a href=\"" + r.url(v.getString("link")) + "\">下载 生活帮 " + v.getString("version_no")
                + "</a></p></body></html>";
    }

    // Tencent reverse-geocoder stand-in: the region of the nearest stored place (or the seeded one), with POIs
    // laid out around the given point
    private JSONObject geocode(Req r) {
        // Only "location" is read, so a request is answered with any key or none, unlike the
        // Tencent service, which requires a valid key.
        String[] ll = r.s("location").split(",");
        double lat = ll.length == 2 ? Double.parseDouble(ll[0]) : 0, lng = ll.length == 2 ? Double.parseDouble(ll[1]) : 0;
        JSONObject region = new JSONObject();
        region.putAll(store.seed.getJSONObject("region"));
        // The region is that of the nearest stored order, service or user with a non-empty
        // province. If there is none, the seeded region stays. The Tencent service instead looks
        // the point up in its own map data.
        long best = Long.MAX_VALUE;
        for (String t : new String[]{"order", "serve", "user"}) {
            for (JSONObject o : store.all(t)) {
                long d = Long.parseLong(Store.distance(lat, lng, o.get("lat"), o.get("lng")));
                if (!o.getString("province").isEmpty() && d < best) {
                    best = d;
                    region.put("province", o.getString("province"));
                    region.put("city", o.getString("city"));
                    region.put("district", o.getString("area"));
                }
            }
        }
        String place = region.getString("province") + region.getString("city") + region.getString("district");
        String[] dirs = {"北", "东", "南", "西"};
        double[][] off = {{1, 0}, {0, 1}, {-1, 0}, {0, -1}};
        JSONArray pois = new JSONArray();
        // The POIs are eight made-up points, 100 m and 200 m north, east, south and west of the
        // given point, titled by district and direction. The Tencent service lists real places
        // nearby.
        for (int k = 1; k <= 2; k++) {
            for (int i = 0; i < 4; i++) {
                JSONObject loc = new JSONObject();
                loc.put("lat", lat + off[i][0] * k * 0.0009);
                loc.put("lng", lng + off[i][1] * k * 0.0009 / Math.max(0.1, Math.cos(Math.toRadians(lat))));
                JSONObject poi = new JSONObject();
                poi.put("id", k + "-" + i);
                poi.put("title", region.getString("district") + " " + dirs[i] + k * 100 + "米");
                poi.put("address", place + String.format("(%.5f,%.5f)", loc.getDouble("lat"), loc.getDouble("lng")));
                poi.put("location", loc);
                poi.put("ad_info", region);
                poi.put("_distance", k * 100);
                pois.add(poi);
            }
        }
        JSONObject result = new JSONObject();
        JSONObject at = new JSONObject();
        at.put("lat", lat);
        at.put("lng", lng);
        result.put("location", at);
        result.put("address", place);
        result.put("ad_info", region);
        result.put("pois", pois);
        JSONObject o = new JSONObject();
        o.put("status", 0);
        o.put("message", "query ok");
        o.put("result", result);
        return o;
    }

    // ---- test hooks: what in real life an SMS gateway, a payment notify or an admin does ----

    /** The last SMS code sent to this phone, or null. */
    public synchronized String smsCode(String phone) {
        return store.lastSms.get(phone);
    }

    /** The id of the user registered with this phone, or null. */
    public synchronized String userId(String phone) {
        JSONObject u = store.userByPhone(phone);
        return u == null ? null : u.getString("id");
    }

    /** Unpaid WeChat/Alipay recharge order numbers of a user, oldest first. */
    public synchronized List<String> pendingOrders(String userId) {
        List<String> l = new ArrayList<>();
        for (JSONObject o : store.where("recharge", x -> x.getString("user_id").equals(userId) && x.getIntValue("status") == 1)) {
            l.add(o.getString("order_no"));
        }
        return l;
    }

    /** The payment notify: an unpaid recharge order becomes paid, the 生活币 are credited and billed. */
    public synchronized void markPaid(String orderNo) {
        JSONObject o = store.latest("recharge", x -> x.getString("order_no").equals(orderNo));
        if (o == null || o.getIntValue("status") != 1) throw new IllegalArgumentException("no unpaid order " + orderNo);
        o.put("status", 2);
        store.move(store.user(o.getIntValue("user_id")), 1, o.getIntValue("money"), o.getString("channel") + "充值");
    }

    /** A new app version is published (what the admin console does); /SysVersion/getNew answers it. */
    public synchronized void publishVersion(String versionNo, String remarks) {
        store.seed.getJSONObject("version").put("version_no", versionNo);
        store.seed.getJSONObject("version").put("remarks", remarks);
    }

    public synchronized void approveShop(String userId) {
        review("store", userId, 1, "商家入驻申请已通过");
    }

    public synchronized void rejectShop(String userId) {
        review("store", userId, 2, "商家入驻申请未通过");
    }

    public synchronized void approveAgent(String userId) {
        review("stockholder", userId, 2, "区域代理申请已通过");
    }

    public synchronized void rejectAgent(String userId) {
        review("stockholder", userId, 3, "区域代理申请未通过");
    }

    // the decision, and a system message telling the applicant
    private void review(String table, String userId, int status, String result) {
        JSONObject a = store.latest(table, x -> x.getString("user_id").equals(userId));
        if (a == null) throw new IllegalArgumentException("no " + table + " application of user " + userId);
        a.put("status", status);
        store.inform(a.getIntValue("user_id"), 2, "审核通知", "<p>您的" + result + "</p>");
    }

    /** Real-name verification passed, as /SysUser/userRealName does from its screen. */
    public synchronized void verifyRealName(String userId, String realName) {
        store.user(Integer.parseInt(userId)).put("real_name", realName);
    }

    /** The user's sessions expire: later calls with their tokens answer LOGIN_OUT_TIME. */
    public synchronized void expireTokens(String userId) {
        store.tokens.values().removeIf(id -> String.valueOf(id).equals(userId));
    }

    /** The admin adds a home banner: type 2 service, 3 demand, 4 store service, 5 trade-in, opening item typeId. */
    public synchronized void addBanner(int type, int typeId) {
        JSONObject b = new JSONObject();
        b.put("img", "/files/banner-" + type + ".png");
        b.put("type", type);
        b.put("type_id", typeId);
        b.put("content", "");
        store.insert("banner", b);
    }

    /** The admin changes an app setting (/SfCfg/APPCfg), e.g. if_order_pledge_gold. */
    public synchronized void setConfig(String key, Object value) {
        store.config().put(key, value);
    }

    /**
     * Records who invited a user (the share page's job in real life), read by /SysUser/mySubordinates, and gives the
     * inviter the 生活豆 reward the invite screen promises (config share_live_dou_award).
     */
    public synchronized void setInviter(String userId, String inviterId) {
        store.user(Integer.parseInt(userId)).put("superior", Integer.parseInt(inviterId));
        store.move(store.user(Integer.parseInt(inviterId)), 2, store.config().getIntValue("share_live_dou_award"), "邀请好友奖励");
    }
}
