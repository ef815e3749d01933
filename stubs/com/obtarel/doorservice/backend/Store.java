/*
 * Stand-in for the app's own backend, which cannot be had: the in-memory state of one BackendServer.
 * Rows are fastjson JSONObjects keyed by the names the app reads; reference data comes from seed.json.
 */
package com.obtarel.doorservice.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class Store {
    static final String TOKEN_NAME = "satoken";
    static final String SEED = "stubs/com/obtarel/doorservice/backend/seed.json";

    final Map<String, List<JSONObject>> tables = new HashMap<>();
    final Map<String, Integer> ids = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Random random = new SecureRandom();
    final JSONObject seed;

    Store() {
        seed = JSON.parseObject(readSeed());
        for (String t : new String[]{"occupation", "skill", "vip_rule", "gift", "agreement", "banner"}) {
            for (int i = 0; i < seed.getJSONArray(t).size(); i++) {
                insert(t, seed.getJSONArray(t).getJSONObject(i));
            }
        }
    }

    // seed.json sits in stubs/ (a source root, not copied to the classpath): look for it above the working
    // directory, then above the folder this class was loaded from
    private static String readSeed() {
        List<File> starts = new ArrayList<>();
        starts.add(new File(System.getProperty("user.dir")).getAbsoluteFile());
        try {
            starts.add(new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (URISyntaxException | RuntimeException ignored) {
        }
        for (File d : starts) {
            for (; d != null; d = d.getParentFile()) {
                File f = new File(d, SEED);
                if (f.isFile()) {
                    try {
                        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                    } catch (java.io.IOException e) {
                        throw new java.io.UncheckedIOException(e);
                    }
                }
            }
        }
        throw new IllegalStateException(SEED + " not found");
    }

    List<JSONObject> all(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    List<JSONObject> where(String table, Predicate<JSONObject> p) {
        return all(table).stream().filter(p).collect(Collectors.toList());
    }

    JSONObject get(String table, int id) {
        for (JSONObject o : all(table)) {
            if (o.getIntValue("id") == id) return o;
        }
        return null;
    }

    // the newest row matching, or null
    JSONObject latest(String table, Predicate<JSONObject> p) {
        List<JSONObject> l = where(table, p);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    JSONObject insert(String table, JSONObject row) {
        int id = ids.merge(table, 1, Integer::sum);
        row.put("id", id);
        row.putIfAbsent("create_time", now());
        all(table).add(row);
        return row;
    }

    static String now() {
        return time(new Date());
    }

    static String time(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    static Date parse(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s);
        } catch (Exception e) {
            return null;
        }
    }

    String code(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    // users

    JSONObject user(int id) {
        return get("user", id);
    }

    JSONObject userByPhone(String phone) {
        return latest("user", u -> u.getString("phone").equals(phone));
    }

    JSONObject newUser(String phone, String pw, String lat, String lng) {
        JSONObject u = new JSONObject();
        u.put("phone", phone);
        u.put("password", pw);
        u.put("payment_code", "");
        u.put("username", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        for (String k : new String[]{"avatar", "skill_list", "intro", "province", "city", "area", "address",
                "real_name", "vip_end_time", "ser_occupation_name"}) {
            u.put(k, "");
        }
        for (String k : new String[]{"sex", "age", "height", "education", "occupation_id", "douSuperior", "life_bi",
                "life_dou", "life_bi_bond", "shareholder_cost", "superior"}) {
            u.put(k, 0);
        }
        u.put("douSubordinate", 100);
        u.put("ext4", "0");
        u.put("lat", lat);
        u.put("lng", lng);
        return insert("user", u);
    }

    static boolean vip(JSONObject u) {
        Date end = parse(u.getString("vip_end_time"));
        return end != null && end.after(new Date());
    }

    static boolean verified(JSONObject u) {
        return !u.getString("real_name").isEmpty();
    }

    boolean follows(int from, int to) {
        return latest("follow", f -> f.getIntValue("user_id") == from && f.getIntValue("to_id") == to) != null;
    }

    String occupation(int id) {
        JSONObject o = get("occupation", id);
        return o == null ? "" : o.getString("name");
    }

    // the full profile, as findUserAvatarAndUsernameAndId and findUserMessage answer it
    JSONObject profile(JSONObject u) {
        JSONObject p = new JSONObject();
        for (String k : new String[]{"id", "username", "avatar", "phone", "sex", "age", "height", "province", "city",
                "area", "address", "education", "occupation_id", "skill_list", "intro", "douSuperior", "douSubordinate",
                "life_bi_bond", "shareholder_cost", "ry_token", "real_name", "ext4", "create_time"}) {
            p.put(k, u.get(k));
        }
        p.put("ser_occupation_name", occupation(u.getIntValue("occupation_id")));
        p.put("vip_end_time", vip(u) ? u.getString("vip_end_time") : "");
        p.put("ifVIP", vip(u) ? "1" : "0");
        return p;
    }

    // a user's public card joined into list rows (serves, orders, demands)
    void join(JSONObject row, JSONObject u) {
        row.put("avatar", u.getString("avatar"));
        row.put("sys_user_username", u.getString("username"));
        row.put("username", u.getString("username"));
        row.put("ifVIP", vip(u) ? "1" : "0");
        for (String k : new String[]{"sex", "age", "height", "education"}) row.put(k, u.get(k));
        row.put("userAddress", u.getString("address"));
    }

    // money: every move writes a bill; currency 1 = 生活币 (life_bi), 2 = 生活豆 (life_dou)

    void move(JSONObject u, int currency, int amount, String describe) {
        if (amount == 0) return;
        String field = currency == 1 ? "life_bi" : "life_dou";
        u.put(field, u.getIntValue(field) + amount);
        JSONObject bill = new JSONObject();
        bill.put("user_id", u.getIntValue("id"));
        bill.put("currency_type", currency);
        bill.put("deal_type", amount > 0 ? 1 : 2);
        bill.put("variation_money", Math.abs(amount));
        bill.put("describe", describe);
        bill.put("deal_time", now());
        insert("bill", bill);
    }

    // debits both currencies if both suffice; false leaves the balances untouched
    boolean charge(JSONObject u, int bi, int dou, String describe) {
        if (bi < 0 || dou < 0 || u.getIntValue("life_bi") < bi || u.getIntValue("life_dou") < dou) return false;
        move(u, 1, -bi, describe);
        move(u, 2, -dou, describe);
        return true;
    }

    // null when the pay password matches, else the message the app expects
    static String payCheck(JSONObject u, String pw) {
        if (u.getString("payment_code").isEmpty()) return "您尚未设置支付密码";
        return u.getString("payment_code").equals(pw) ? null : "支付密码错误";
    }

    void extendVip(JSONObject u, int months) {
        Calendar c = Calendar.getInstance();
        if (vip(u)) c.setTime(parse(u.getString("vip_end_time")));
        c.add(Calendar.MONTH, months);
        u.put("vip_end_time", time(c.getTime()));
    }

    // a system message (/SysMessage/findUserInform); type 1 is shown as 会员赠送, others by title; read 1 new, 2 read
    void inform(int userId, int type, String title, String content) {
        JSONObject m = new JSONObject();
        m.put("user_id", userId);
        m.put("type", type);
        m.put("title", title);
        m.put("content", content);
        m.put("read", 1);
        insert("message", m);
    }

    JSONObject config() {
        return seed.getJSONObject("config");
    }

    // metres between two points given as strings; "0" when either is unknown
    static String distance(Object lat1, Object lng1, Object lat2, Object lng2) {
        try {
            double a1 = Math.toRadians(Double.parseDouble(String.valueOf(lat1)));
            double a2 = Math.toRadians(Double.parseDouble(String.valueOf(lat2)));
            double dl = Math.toRadians(Double.parseDouble(String.valueOf(lng2)) - Double.parseDouble(String.valueOf(lng1)));
            double h = Math.pow(Math.sin((a2 - a1) / 2), 2) + Math.cos(a1) * Math.cos(a2) * Math.pow(Math.sin(dl / 2), 2);
            return String.valueOf(Math.round(2 * 6371000 * Math.asin(Math.sqrt(h))));
        } catch (RuntimeException e) {
            return "0";
        }
    }
}
