/*
 * Stand-in for the app's own backend, which cannot be had: demands, services and their orders (one "order" table,
 * kind "demand" or "serve"), shops with their services and orders, trade-ins, dynamics with comments, and likes.
 */
package com.obtarel.doorservice.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static com.obtarel.doorservice.backend.BackendServer.fail;
import static com.obtarel.doorservice.backend.BackendServer.ok;
import static com.obtarel.doorservice.backend.BackendServer.res;

class TradeApi {
    static final String[] ITEM = {"title", "remark", "phone", "province", "city", "area", "address", "img_list",
            "skill_list", "lat", "lng"};
    static final String[] SHOP = {"businesslicense_img", "contact_way", "doorhead_img", "id_number", "idcard_img1",
            "idcard_img2", "name", "shop_introduction", "site", "username"};
    static final String[] SHOP_SERVE = {"address", "district", "city", "province", "serve_img", "lat", "lng", "name",
            "contact_number", "serve_particulars", "store_brief"};
    static final String[] BARTER = {"content", "details_img", "img", "name", "ext1", "ext2"};
    static final String[] SHIPPING = {"consignee", "contact_way", "receiving_area", "shipping_address"};

    static void register(BackendServer s) {
        Store st = s.store;

        // demands: status 1 待接单, 2 已接单, 3 已完成, 4 已取消; the reward is held from publishing to cancelling
        s.on("/SerDemand/addDemand", false, r -> {
            if (!Store.verified(r.user)) return res(510, "请先实名认证", null);
            if (r.s("title").isEmpty()) return fail("请输入标题");
            if (r.i("life_bi") < 0 || r.i("life_dou") < 0) return fail("佣金不能为负数");
            if (!st.charge(r.user, r.i("life_bi"), r.i("life_dou"), "发布需求 " + r.s("title"))) return fail("余额不足");
            JSONObject d = item(r);
            d.put("kind", "demand");
            d.put("create_userid", r.uid());
            d.put("receiving_userid", 0);
            d.put("status", 1);
            d.put("complete_content", "");
            d.put("complete_img_list", "");
            d.put("hidden", new JSONArray());
            st.insert("order", d);
            return ok("发布成功", null);
        });
        s.on("/SerDemand/APPUpdate", false, r -> {
            JSONObject d = myDemand(st, r);
            if (d == null) return fail("需求不存在");
            if (d.getIntValue("status") != 1) return fail("需求已接单,不能修改");
            int bi = r.i("life_bi") - d.getIntValue("life_bi"), dou = r.i("life_dou") - d.getIntValue("life_dou");
            if (r.i("life_bi") < 0 || r.i("life_dou") < 0) return fail("佣金不能为负数");
            if (!st.charge(r.user, Math.max(bi, 0), Math.max(dou, 0), "追加需求佣金 " + d.getString("title"))) {
                return fail("余额不足");
            }
            st.move(r.user, 1, Math.max(-bi, 0), "需求佣金退回 " + d.getString("title"));
            st.move(r.user, 2, Math.max(-dou, 0), "需求佣金退回 " + d.getString("title"));
            d.putAll(item(r));
            return ok("修改成功", null);
        });
        // list filters: "1" = all; findMyDemand's N = stored N - 1, findMyOrderDemand's N = stored N
        s.on("/SerDemand/findMyDemand", false, r -> ok("查询成功", rows(st, r, o -> o.getString("kind").equals("demand")
                && o.getIntValue("create_userid") == r.uid()
                && (r.i("status") <= 1 || o.getIntValue("status") == r.i("status") - 1))));
        s.on("/SerDemand/findMyOrderDemand", false, r -> ok("查询成功", rows(st, r, o -> o.getString("kind").equals("demand")
                && o.getIntValue("receiving_userid") == r.uid()
                && (r.i("status") <= 1 || o.getIntValue("status") == r.i("status")))));
        // for the publisher or the taker, with the other party's card
        s.on("/SerDemand/findMyDemandInform", false, r -> {
            JSONObject d = st.get("order", r.i("id"));
            if (d == null || !d.getString("kind").equals("demand") || !party(d, r.uid())) return fail("需求不存在");
            int other = d.getIntValue(d.getIntValue("create_userid") == r.uid() ? "receiving_userid" : "create_userid");
            return ok("查询成功", row(st, d, st.user(other)));
        });
        s.on("/SerDemand/findDemandInform", false, r -> {
            JSONObject d = st.get("order", r.i("id"));
            if (d == null || !d.getString("kind").equals("demand")) return fail("需求不存在");
            JSONObject row = row(st, d, st.user(d.getIntValue("create_userid")));
            row.put("phone", d.getString("phone"));
            row.put("distance", Store.distance(r.s("lat"), r.s("lng"), d.get("lat"), d.get("lng")));
            return ok("查询成功", row);
        });
        s.on("/SerDemand/cancelDemand", false, r -> {
            JSONObject d = myDemand(st, r);
            if (d == null) return fail("需求不存在");
            if (d.getIntValue("status") != 1) return fail("需求已接单,不能取消");
            d.put("status", 4);
            st.move(r.user, 1, d.getIntValue("life_bi"), "取消需求退回 " + d.getString("title"));
            st.move(r.user, 2, d.getIntValue("life_dou"), "取消需求退回 " + d.getString("title"));
            return ok("取消成功", null);
        });
        s.on("/SerDemand/isDeleteDemand", false, r -> {
            JSONObject o = st.get("order", r.i("id"));
            if (o == null || !party(o, r.uid())) return fail("订单不存在");
            int status = o.getIntValue("status");
            boolean done = o.getString("kind").equals("demand") ? status == 3 || status == 4 : status == 3 || status == 5;
            if (!done) return fail("订单未完成,不能删除");
            o.getJSONArray("hidden").add(r.uid());
            return ok("删除成功", null);
        });
        s.on("/SerDemand/findDemandProve", false, r -> {
            JSONObject o = st.get("order", r.i("id"));
            if (o == null || !party(o, r.uid())) return fail("订单不存在");
            JSONObject d = new JSONObject();
            d.put("complete_content", o.getString("complete_content"));
            d.put("complete_img_list", o.getString("complete_img_list"));
            return ok("查询成功", d);
        });
        BackendServer.Api openDemands = r -> {
            List<JSONObject> l = st.where("order", o -> o.getString("kind").equals("demand") && o.getIntValue("status") == 1
                    && o.getString("title").contains(r.s("title")));
            l.replaceAll(o -> near(row(st, o, st.user(o.getIntValue("create_userid"))), r));
            return ok("查询成功", byDistance(l));
        };
        s.on("/SerDemand/findNearbyDemand", false, openDemands);
        s.on("/SerDemand/searchDemand", false, openDemands);
        s.on("/SerDemand/receivingDemand", false, r -> {
            JSONObject d = st.get("order", r.i("id"));
            if (!Store.verified(r.user)) return res(510, "请先实名认证", null);
            if (d == null || !d.getString("kind").equals("demand")) return fail("需求不存在");
            if (d.getIntValue("create_userid") == r.uid()) return fail("不能接自己发布的需求");
            if (d.getIntValue("status") != 1) return fail("该需求已被接单或已取消");
            d.put("status", 2);
            d.put("receiving_userid", r.uid());
            return ok("接单成功", null);
        });
        // the publisher confirms: the held reward goes to the taker
        s.on("/SerDemand/demandConfirmAccomplish", false, r -> {
            JSONObject d = myDemand(st, r);
            if (d == null) return fail("需求不存在");
            if (d.getIntValue("status") != 2) return fail("需求不在待完成状态");
            d.put("status", 3);
            JSONObject taker = st.user(d.getIntValue("receiving_userid"));
            st.move(taker, 1, d.getIntValue("life_bi"), "需求佣金收入 " + d.getString("title"));
            st.move(taker, 2, d.getIntValue("life_dou"), "需求佣金收入 " + d.getString("title"));
            return ok("确认完成", null);
        });
        s.on("/SerDemand/myFollowFriendDemand", false, r -> ok("查询成功", rows(st, r, o -> o.getString("kind").equals("demand")
                && o.getIntValue("create_userid") == r.i("id") && o.getIntValue("status") == 1)));

        // services and their orders: status 1 待审核, 3 审核未通过, 4 待完成, 5 已完成; the price is held until done
        s.on("/SerServe/addServe", false, r -> {
            if (!Store.verified(r.user)) return res(510, "请先实名认证", null);
            if (r.s("title").isEmpty()) return fail("请输入标题");
            if (r.i("life_bi") < 0 || r.i("life_dou") < 0 || r.i("life_bi") + r.i("life_dou") <= 0) {
                return fail("生活币和生活豆至少有一个");
            }
            JSONObject v = item(r);
            v.put("create_userid", r.uid());
            st.insert("serve", v);
            return ok("发布成功", null);
        });
        s.on("/SerServe/findNearbyServeUser", false, r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject v : st.all("serve")) l.add(serveRow(st, v, r));
            return ok("查询成功", byDistance(l));
        });
        s.on("/SerServe/findServeDetails", false, r -> {
            JSONObject v = st.get("serve", r.i("id"));
            if (v == null) return fail("服务不存在");
            JSONObject d = serveRow(st, v, r);
            d.put("createUserid", v.getIntValue("create_userid"));
            return ok("查询成功", d);
        });
        s.on("/SerServe/searchServe", false, r -> {
            List<String> skills = Arrays.asList(r.s("skill_list").split(","));
            List<JSONObject> a = new ArrayList<>();
            for (JSONObject v : st.all("serve")) {
                JSONObject u = st.user(v.getIntValue("create_userid"));
                if (!v.getString("title").contains(r.s("title"))
                        || !r.s("province").isEmpty() && !v.getString("province").equals(r.s("province"))
                        || !r.s("city").isEmpty() && !v.getString("city").equals(r.s("city"))
                        || r.i("sex") > 0 && u.getIntValue("sex") != r.i("sex")
                        || r.i("ageBegin") > 0 && u.getIntValue("age") < r.i("ageBegin")
                        || r.i("ageEnd") > 0 && u.getIntValue("age") > r.i("ageEnd")
                        || r.i("education") > 0 && u.getIntValue("education") != r.i("education")
                        || r.i("occupation_id") > 0 && v.getIntValue("occupation_id") != r.i("occupation_id")
                        || !r.s("skill_list").isEmpty()
                        && Collections.disjoint(skills, Arrays.asList(v.getString("skill_list").split(",")))) {
                    continue;
                }
                a.add(serveRow(st, v, r));
            }
            return ok("查询成功", byDistance(a));
        });
        s.on("/SerServe/updateServeLike", false, r -> st.get("serve", r.i("id")) == null ? fail("服务不存在")
                : like(st, "serve", r));
        s.on("/SerServe/servePlaceAnOrder", false, r -> {
            JSONObject v = st.get("serve", r.i("id"));
            if (!Store.verified(r.user)) return res(510, "请先实名认证", null);
            if (v == null) return fail("服务不存在");
            if (v.getIntValue("create_userid") == r.uid()) return fail("不能购买自己发布的服务");
            if (r.user.getString("payment_code").isEmpty()) return fail("您尚未设置支付密码");
            if (st.config().getBooleanValue("if_order_pledge_gold")
                    && r.user.getIntValue("life_bi_bond") < st.config().getIntValue("order_cash_pledge_bi")) {
                return fail("您尚未缴纳保证金");
            }
            String err = Store.payCheck(r.user, r.s("code"));
            if (err != null) return fail(err);
            if (!st.charge(r.user, v.getIntValue("life_bi"), v.getIntValue("life_dou"), "购买服务 " + v.getString("title"))) {
                return fail("余额不足");
            }
            JSONObject o = v.clone();
            o.remove("id");
            o.remove("create_time");
            o.put("kind", "serve");
            o.put("serve_id", v.getIntValue("id"));
            o.put("receiving_userid", r.uid());
            o.put("status", 1);
            o.put("complete_content", "");
            o.put("hidden", new JSONArray());
            st.insert("order", o);
            return ok("下单成功,等待服务方审核", null);
        });
        s.on("/SerServe/findMyDemand", false, r -> ok("查询成功", rows(st, r, o -> o.getString("kind").equals("serve")
                && o.getIntValue("create_userid") == r.uid()
                && (r.s("status").isEmpty() || o.getIntValue("status") == r.i("status")))));
        s.on("/SerServe/findServeMyOrderList", false, r -> ok("查询成功", rows(st, r, o -> o.getString("kind").equals("serve")
                && o.getIntValue("receiving_userid") == r.uid() && (r.i("status") == 2 || r.s("status").isEmpty()
                || o.getIntValue("status") == r.i("status")))));
        s.on("/SerServe/auditNeedUserPass", false, r -> {
            JSONObject o = pending(st, r);
            if (o == null) return fail("订单不存在或已审核");
            o.put("status", 4);
            return ok("审核成功", null);
        });
        s.on("/SerServe/auditNeedUserNotPass", false, r -> {
            JSONObject o = pending(st, r);
            if (o == null) return fail("订单不存在或已审核");
            o.put("status", 3);
            JSONObject buyer = st.user(o.getIntValue("receiving_userid"));
            st.move(buyer, 1, o.getIntValue("life_bi"), "服务订单被拒绝退回 " + o.getString("title"));
            st.move(buyer, 2, o.getIntValue("life_dou"), "服务订单被拒绝退回 " + o.getString("title"));
            return ok("拒绝成功", null);
        });
        s.on("/SerServe/addServeProve", false, r -> {
            JSONObject o = st.get("order", r.i("id"));
            boolean demand = o != null && o.getString("kind").equals("demand");
            if (o == null || o.getIntValue(demand ? "receiving_userid" : "create_userid") != r.uid()
                    || o.getIntValue("status") != (demand ? 2 : 4)) {
                return fail("订单不存在或不在进行中");
            }
            o.put("complete_content", r.s("content"));
            // the app reads a service order's proof images from the order's img_list
            o.put(demand ? "complete_img_list" : "img_list", r.s("imgList"));
            return ok("提交成功", null);
        });
        s.on("/SerServe/serveConfirmAccomplish", false, r -> {
            JSONObject o = st.get("order", r.i("id"));
            if (o == null || !o.getString("kind").equals("serve") || !party(o, r.uid())) return fail("订单不存在");
            if (o.getIntValue("receiving_userid") != r.uid()) return fail("您没有权限");
            if (o.getIntValue("status") != 4) return fail("订单不在待完成状态");
            o.put("status", 5);
            JSONObject seller = st.user(o.getIntValue("create_userid"));
            st.move(seller, 1, o.getIntValue("life_bi"), "服务订单收入 " + o.getString("title"));
            st.move(seller, 2, o.getIntValue("life_dou"), "服务订单收入 " + o.getString("title"));
            return ok("确认完成", null);
        });

        // shops: application status 1 通过, 2 未通过, 3 审核中 (BackendServer.approveShop / rejectShop decide)
        s.on("/SysStoreAuditMessage/addStoreAuditMessage", false, r -> {
            if (st.latest("store", x -> x.getIntValue("user_id") == r.uid()) != null) return fail("您已提交过申请");
            JSONObject a = new JSONObject();
            a.put("user_id", r.uid());
            shopFields(a, r);
            st.insert("store", a);
            return ok("开始申请", null);
        });
        s.on("/SysStoreAuditMessage/updateAPP", false, r -> {
            JSONObject a = st.get("store", r.i("id"));
            if (a == null || a.getIntValue("user_id") != r.uid()) return fail("申请不存在");
            if (a.getIntValue("status") == 1) return fail("您已入驻成功");
            shopFields(a, r);
            return ok("提交成功", null);
        });
        s.on("/SysStoreAuditMessage/findUserSysStoreAuditMessage", false, r ->
                ok("查询成功", st.latest("store", x -> x.getIntValue("user_id") == r.uid())));
        s.on("/SysStoreServe/ifUserStore", false, r -> shop(st, r.uid()) != null
                ? ok("您已入驻商家,可以发布商家服务", null) : fail("请先去入驻商家"));
        s.on("/SysStoreServe/addStoreServe", false, r -> {
            JSONObject shop = shop(st, r.uid());
            if (!Store.verified(r.user)) return res(510, "请先实名认证", null);
            if (shop == null) return fail("请先去入驻商家");
            if (r.s("name").isEmpty()) return fail("请输入服务名称");
            if (r.i("serve_money") < 0 || r.i("astrict_quantity") < 0) return fail("请输入正确的金额和限购数量");
            JSONObject v = new JSONObject();
            for (String k : SHOP_SERVE) v.put(k, r.s(k));
            v.put("serve_money", r.i("serve_money"));
            v.put("astrict_quantity", r.i("astrict_quantity"));
            v.put("category_id", r.i("category_id"));
            v.put("store_id", shop.getIntValue("id"));
            v.put("user_id", r.uid());
            st.insert("store_serve", v);
            return ok("发布成功", null);
        });
        BackendServer.Api storeServes = r -> {
            List<JSONObject> a = new ArrayList<>();
            for (JSONObject v : st.where("store_serve", v -> v.getString("name").contains(r.s("name")))) {
                JSONObject d = new JSONObject();
                for (String k : new String[]{"id", "name", "serve_img", "serve_particulars", "serve_money"}) d.put(k, v.get(k));
                a.add(near(d, r, v));
            }
            return ok("查询成功", byDistance(a));
        };
        s.on("/SysStoreServe/storeRecommendList", false, storeServes);
        s.on("/SysStoreServe/searchStoreServe", false, storeServes);
        s.on("/SysStoreServe/storeServeDetails", false, r -> {
            JSONObject v = st.get("store_serve", r.i("id"));
            if (v == null) return fail("数据获取失败");
            JSONObject shop = st.get("store", v.getIntValue("store_id"));
            JSONObject d = v.clone();
            d.put("storeName", shop.getString("name"));
            d.put("doorhead_img", shop.getString("doorhead_img"));
            d.put("userId", v.getIntValue("user_id"));
            d.put("like_count", st.where("like", likeOf("store", 0, shop.getIntValue("id"))).size());
            d.put("likeStatus", st.latest("like", likeOf("store", r.uid(), shop.getIntValue("id"))) != null ? "1" : "2");
            d.put("generalizeFee", st.config().getString("generalize_fee"));
            d.put("distance", Store.distance(r.user.get("lat"), r.user.get("lng"), v.get("lat"), v.get("lng")));
            return ok("查询成功", d);
        });
        s.on("/SysStoreServe/updateStoreLike", false, r -> st.get("store", r.i("id")) == null ? fail("店铺不存在")
                : like(st, "store", r));
        s.on("/SysStoreServe/storeServePlaceOrder", false, r -> {
            JSONObject v = st.get("store_serve", r.i("id"));
            if (!Store.verified(r.user)) return res(510, "请先实名认证", null);
            if (v == null) return fail("服务不存在");
            if (v.getIntValue("user_id") == r.uid()) return fail("不能购买自己店铺的服务");
            String err = Store.payCheck(r.user, r.s("code"));
            if (err != null) return fail(err);
            int n = r.i("placeOrderQuantity"), limit = v.getIntValue("astrict_quantity");
            if (n < 1) return fail("请选择购买数量");
            if (limit > 0 && n > limit) return fail("超出限购数量");
            if (!st.charge(r.user, v.getIntValue("serve_money") * n, 0, "购买商家服务 " + v.getString("name") + "x" + n)) {
                return fail("生活币余额不足");
            }
            JSONObject o = new JSONObject();
            o.put("serial_number", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + st.code(4));
            o.put("store_serve_id", v.getIntValue("id"));
            o.put("store_id", v.getIntValue("store_id"));
            o.put("user_id", r.uid());
            o.put("merchant_id", v.getIntValue("user_id"));
            o.put("place_order_quantity", n);
            o.put("serve_name", v.getString("name"));
            o.put("serve_particulars", v.getString("serve_particulars"));
            o.put("serve_money", v.getIntValue("serve_money"));
            o.put("serve_img", v.getString("serve_img"));
            o.put("status", 1);
            st.insert("shop_order", o);
            return ok("购买成功", null);
        });
        s.on("/SysStoreServe/myOrderList", false, r -> ok("查询成功", shopOrders(st, r, "merchant_id")));
        // orders I placed (我的订单 › 商铺服务订单)
        s.on("/SysStoreServe/myReceivingList", false, r -> ok("查询成功", shopOrders(st, r, "user_id")));
        s.on("/SysStoreServe/findStoreServeOrder", false, r -> {
            List<JSONObject> l = st.where("shop_order", o -> o.getIntValue("merchant_id") == r.uid()
                    && !r.s("orderNumber").trim().isEmpty() && o.getString("serial_number").contains(r.s("orderNumber").trim()));
            return l.isEmpty() ? fail("未找到该订单") : ok("查询成功", l);
        });
        // the merchant verifies (核销) it or the buyer confirms it from their own list; either way the merchant is paid
        s.on("/SysStoreServe/StoreServeAccomplish", false, r -> {
            JSONObject o = st.get("shop_order", r.i("id"));
            if (o == null || o.getIntValue("merchant_id") != r.uid() && o.getIntValue("user_id") != r.uid()
                    || o.getIntValue("status") != 1) {
                return fail("订单不存在或已完成");
            }
            o.put("status", 2);
            st.move(st.user(o.getIntValue("merchant_id")), 1, o.getIntValue("serve_money") * o.getIntValue("place_order_quantity"),
                    "商家服务订单收入 " + o.getString("serve_name"));
            return ok("订单已完成", null);
        });

        // trade-ins: status 1 listed, 2 paid, 3 received, 4/5 cancelled, 6 deleted; price in 生活豆
        s.on("/SysBarter/add", false, r -> {
            if (!Store.verified(r.user)) return res(510, "发布以物换物需要实名认证", null);
            if (r.s("name").isEmpty()) return fail("商品名称不能为空");
            if (!r.s("price").matches("\\d{1,7}")) return fail("生活豆不能为空");
            JSONObject b = new JSONObject();
            b.put("user_id", r.uid());
            barterFields(b, r);
            b.put("status", 1);
            b.put("purchase_user_id", 0);
            for (String k : SHIPPING) b.put(k, "");
            for (String k : new String[]{"order_number", "pay_time", "receiving_time"}) b.put(k, "");
            st.insert("barter", b);
            return ok("发布成功", null);
        });
        s.on("/SysBarter/updateBarter", false, r -> {
            JSONObject b = st.get("barter", r.i("id"));
            if (!Store.verified(r.user)) return res(510, "发布以物换物需要实名认证", null);
            if (b == null || b.getIntValue("user_id") != r.uid()) return fail("商品不存在");
            if (b.getIntValue("status") != 1) return fail("商品已售出,不能修改");
            if (!r.s("price").matches("\\d{1,7}")) return fail("生活豆不能为空");
            barterFields(b, r);
            return ok("保存成功", null);
        });
        s.on("/SysBarter/getBarterList", false, r -> {
            List<JSONObject> a = new ArrayList<>();
            for (JSONObject b : st.where("barter", b -> b.getIntValue("status") == 1
                    && b.getString("name").contains(r.s("name")))) {
                a.add(barterRow(st, b, r));
            }
            return ok("查询成功", byDistance(a));
        });
        s.on("/SysBarter/getMyBarterList", false, r -> {
            int t = r.i("type");
            String side = t == 2 || t == 3 ? "purchase_user_id" : "user_id";
            JSONArray a = new JSONArray();
            for (JSONObject b : st.all("barter")) {
                int status = b.getIntValue("status");
                if (b.getIntValue(side) == r.uid() && (t == 1 ? status != 6 : status == (t == 2 || t == 4 ? 2 : 3))
                        && t >= 1 && t <= 5) {
                    a.add(0, barterRow(st, b, r));
                }
            }
            return ok("查询成功", a);
        });
        s.on("/SysBarter/getById", false, r -> {
            JSONObject b = st.get("barter", r.i("id"));
            return b == null ? fail("商品不存在") : ok("查询成功", barterRow(st, b, r));
        });
        s.on("/SysBarter/deleteBarter", false, r -> {
            JSONObject b = st.get("barter", r.i("id"));
            if (b == null || b.getIntValue("user_id") != r.uid()) return fail("商品不存在");
            if (b.getIntValue("status") != 1) return fail("商品已售出,不能删除");
            b.put("status", 6);
            return ok("删除成功", null);
        });
        // the buyer pays the 生活豆 now; affirmBarter pays the seller on receipt
        s.on("/SysBarter/purchaseBarter", false, r -> {
            JSONObject b = st.get("barter", r.i("id"));
            if (!Store.verified(r.user)) return res(510, "请先实名认证", null);
            String err = Store.payCheck(r.user, r.s("code"));
            if (err != null) return fail(err);
            if (b == null) return fail("商品不存在");
            if (b.getIntValue("user_id") == r.uid()) return fail("不能购买自己发布的商品");
            if (b.getIntValue("status") != 1) return fail("商品已售出");
            for (String k : SHIPPING) if (r.s(k).isEmpty()) return fail("请填写完整的收货信息");
            if (!st.charge(r.user, 0, b.getIntValue("price"), "换物 " + b.getString("name"))) return fail("生活豆余额不足");
            for (String k : SHIPPING) b.put(k, r.s(k));
            b.put("status", 2);
            b.put("purchase_user_id", r.uid());
            b.put("order_number", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + st.code(4));
            b.put("pay_time", Store.now());
            return ok("购买成功", null);
        });
        s.on("/SysBarter/affirmBarter", false, r -> {
            JSONObject b = st.get("barter", r.i("id"));
            if (b == null || b.getIntValue("purchase_user_id") != r.uid() || b.getIntValue("status") != 2) {
                return fail("订单不存在或已确认");
            }
            b.put("status", 3);
            b.put("receiving_time", Store.now());
            st.move(st.user(b.getIntValue("user_id")), 2, b.getIntValue("price"), "换物收入 " + b.getString("name"));
            return ok("确认收货成功", null);
        });
        s.on("/SysBarter/barterRedDotSign", false, r -> ok("查询成功",
                st.latest("barter", b -> b.getIntValue("user_id") == r.uid() && b.getIntValue("status") == 2) != null ? 1 : 2));

        // dynamics and comments
        s.on("/SysUserDynamic/addUserDynamic", false, r -> {
            if (r.s("content").isEmpty() && r.s("img_list").isEmpty()) return fail("请输入内容");
            JSONObject d = new JSONObject();
            d.put("user_id", r.uid());
            for (String k : new String[]{"content", "img_list", "lat", "lng"}) d.put(k, r.s(k));
            st.insert("dynamic", d);
            return ok("发布成功", null);
        });
        s.on("/SysUserDynamic/findDynamic", false, r -> {
            JSONArray a = new JSONArray();
            for (JSONObject d : st.all("dynamic")) {
                JSONObject u = st.user(d.getIntValue("user_id"));
                JSONObject row = near(d.clone(), r);
                row.put("avatar", u.getString("avatar"));
                row.put("username", u.getString("username"));
                row.put("like_count", st.where("like", likeOf("dynamic", 0, d.getIntValue("id"))).size());
                row.put("likeStatus", st.latest("like", likeOf("dynamic", r.uid(), d.getIntValue("id"))) != null ? "1" : "2");
                a.add(0, row);
            }
            return ok("查询成功", a);
        });
        s.on("/SysUserDynamic/updateDynamicLike", false, r -> st.get("dynamic", r.i("id")) == null ? fail("动态不存在")
                : like(st, "dynamic", r));
        s.on("/SysUserDynamicComment/DynamicComment", false, r -> {
            if (st.get("dynamic", r.i("dynamic_id")) == null) return fail("动态不存在");
            if (r.s("content").trim().isEmpty()) return fail("评论内容不能为空");
            JSONObject c = new JSONObject();
            c.put("dynamic_id", r.i("dynamic_id"));
            c.put("user_id", r.uid());
            c.put("content", r.s("content"));
            st.insert("comment", c);
            return ok("评论成功", null);
        });
        s.on("/SysUserDynamicComment/findDynamicComment", false, r -> {
            JSONArray a = new JSONArray();
            for (JSONObject c : st.where("comment", c -> c.getIntValue("dynamic_id") == r.i("dynamic_id"))) {
                JSONObject d = c.clone();
                d.put("sys_user_username", st.user(c.getIntValue("user_id")).getString("username"));
                a.add(d);
            }
            return ok("查询成功", a);
        });
    }

    static JSONObject item(BackendServer.Req r) {
        JSONObject d = new JSONObject();
        for (String k : ITEM) d.put(k, r.s(k));
        d.put("occupation_id", r.i("occupation_id"));
        d.put("life_bi", r.i("life_bi"));
        d.put("life_dou", r.i("life_dou"));
        return d;
    }

    static JSONObject myDemand(Store st, BackendServer.Req r) {
        JSONObject d = st.get("order", r.i("id"));
        return d != null && d.getString("kind").equals("demand") && d.getIntValue("create_userid") == r.uid() ? d : null;
    }

    static boolean party(JSONObject o, int uid) {
        return o.getIntValue("create_userid") == uid || o.getIntValue("receiving_userid") == uid;
    }

    // an order or demand with its occupation name and the other party's card (blank when there is none yet)
    static JSONObject row(Store st, JSONObject o, JSONObject other) {
        JSONObject d = o.clone();
        d.remove("hidden");
        d.put("ser_occupation_name", st.occupation(o.getIntValue("occupation_id")));
        if (other != null) {
            st.join(d, other);
            d.put("phone", other.getString("phone"));
        } else {
            for (String k : new String[]{"avatar", "sys_user_username", "username", "userAddress"}) d.put(k, "");
            d.put("ifVIP", "0");
        }
        return d;
    }

    // the caller's orders, newest first; the other party is the one who is not the caller
    static JSONArray rows(Store st, BackendServer.Req r, Predicate<JSONObject> p) {
        JSONArray a = new JSONArray();
        for (JSONObject o : st.where("order", p)) {
            if (o.getJSONArray("hidden").contains(r.uid())) continue;
            int other = o.getIntValue(o.getIntValue("create_userid") == r.uid() ? "receiving_userid" : "create_userid");
            a.add(0, row(st, o, st.user(other)));
        }
        return a;
    }

    // a serve order awaiting the caller's (the provider's) review
    static JSONObject pending(Store st, BackendServer.Req r) {
        JSONObject o = st.get("order", r.i("id"));
        return o != null && o.getString("kind").equals("serve") && o.getIntValue("create_userid") == r.uid()
                && o.getIntValue("status") == 1 ? o : null;
    }

    static JSONObject serveRow(Store st, JSONObject v, BackendServer.Req r) {
        JSONObject u = st.user(v.getIntValue("create_userid"));
        JSONObject d = near(v.clone(), r);
        st.join(d, u);
        d.put("ser_occupation_name", st.occupation(v.getIntValue("occupation_id")));
        d.put("like_count", st.where("like", likeOf("serve", 0, v.getIntValue("id"))).size());
        d.put("likeStatus", st.latest("like", likeOf("serve", r.uid(), v.getIntValue("id"))) != null ? "1" : "2");
        d.put("followStatus", st.follows(r.uid(), u.getIntValue("id")) ? 1 : 0);
        return d;
    }

    static JSONObject near(JSONObject row, BackendServer.Req r) {
        return near(row, r, row);
    }

    static JSONObject near(JSONObject row, BackendServer.Req r, JSONObject at) {
        row.put("distance", Store.distance(r.s("lat"), r.s("lng"), at.get("lat"), at.get("lng")));
        return row;
    }

    static JSONArray byDistance(List<JSONObject> l) {
        l.sort(Comparator.comparingLong(o -> Long.parseLong(o.getString("distance"))));
        return new JSONArray(new ArrayList<>(l));
    }

    // likes (serve, store, dynamic): the app sends the current state: 1 liked -> unlike, 2 not liked -> like
    static Predicate<JSONObject> likeOf(String kind, int uid, int target) {
        return l -> l.getString("kind").equals(kind) && l.getIntValue("target") == target
                && (uid == 0 || l.getIntValue("user_id") == uid);
    }

    static JSONObject like(Store st, String kind, BackendServer.Req r) {
        boolean liked = st.latest("like", likeOf(kind, r.uid(), r.i("id"))) != null;
        boolean like = r.i("status") == 2 || (r.i("status") != 1 && !liked);
        st.all("like").removeIf(likeOf(kind, r.uid(), r.i("id")));
        if (like) {
            JSONObject l = new JSONObject();
            l.put("kind", kind);
            l.put("user_id", r.uid());
            l.put("target", r.i("id"));
            st.insert("like", l);
        }
        return ok(like ? "点赞成功" : "已取消点赞", null);
    }

    static JSONObject shop(Store st, int uid) {
        return st.latest("store", x -> x.getIntValue("user_id") == uid && x.getIntValue("status") == 1);
    }

    static void shopFields(JSONObject a, BackendServer.Req r) {
        for (String k : SHOP) a.put(k, r.s(k));
        a.put("category_id", r.i("category_id"));
        a.put("status", 3);
    }

    static JSONArray shopOrders(Store st, BackendServer.Req r, String side) {
        JSONArray a = new JSONArray();
        for (JSONObject o : st.where("shop_order", o -> o.getIntValue(side) == r.uid()
                && (r.i("type") != 1 && r.i("type") != 2 || o.getIntValue("status") == r.i("type")))) {
            a.add(0, o);
        }
        return a;
    }

    static void barterFields(JSONObject b, BackendServer.Req r) {
        for (String k : BARTER) b.put(k, r.s(k));
        b.put("price", r.i("price"));
    }

    // trade-ins are read in camelCase (WoDeTradeInEntity, GsonTradeInDetail); seller = 1, buyer = 2
    static JSONObject barterRow(Store st, JSONObject b, BackendServer.Req r) {
        JSONObject seller = st.user(b.getIntValue("user_id")), buyer = st.user(b.getIntValue("purchase_user_id"));
        JSONObject d = new JSONObject(true);
        for (String k : new String[]{"id", "name", "img", "content", "price", "status", "consignee"}) d.put(k, b.get(k));
        d.put("detailsImg", b.getString("details_img"));
        d.put("userId", b.getIntValue("user_id"));
        d.put("purchaseUserId", b.getIntValue("purchase_user_id"));
        d.put("sysUserUsername1", seller.getString("username"));
        d.put("sysUserImg1", seller.getString("avatar"));
        d.put("sysUserUsername2", buyer == null ? "" : buyer.getString("username"));
        d.put("sysUserImg2", buyer == null ? "" : buyer.getString("avatar"));
        d.put("contactWay", b.getString("contact_way"));
        d.put("receivingArea", b.getString("receiving_area"));
        d.put("shippingAddress", b.getString("shipping_address"));
        d.put("orderNumber", b.getString("order_number"));
        d.put("payTime", b.getString("pay_time"));
        d.put("receivingTime", b.getString("receiving_time"));
        d.put("createTime", b.getString("create_time"));
        d.put("distance", Store.distance(r.s("lat"), r.s("lng"), b.get("ext2"), b.get("ext1")));
        return d;
    }
}
