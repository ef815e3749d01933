/*
 * Stand-in for the app's own backend, which cannot be had: accounts, sessions, profiles, real-name verification,
 * system messages, follows, gifts, red packets, wallet (bank cards, bills, recharge, withdrawal), VIP, the regional
 * agent, reference data and uploads.
 */
package com.obtarel.doorservice.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static com.obtarel.doorservice.backend.BackendServer.fail;
import static com.obtarel.doorservice.backend.BackendServer.ok;
import static com.obtarel.doorservice.backend.BackendServer.page;
import static com.obtarel.doorservice.backend.BackendServer.res;

class AccountApi {
    static final String[] PROFILE = {"address", "area", "city", "avatar", "intro", "province", "skill_list", "username"};
    static final String[] PROFILE_INT = {"age", "education", "occupation_id", "sex"};
    static final String[] AGENT = {"province", "city", "area", "asset", "business_license_img", "company_address",
            "company_name", "corporate_account", "home_address", "id_number", "identity_card1_img", "identity_card2_img",
            "identity_card3_img", "name", "open_licence_img", "phone", "urgency_person_relation", "urgency_phone"};
    static final String[] REAL_NAME = {"real_name", "id_number", "phone", "province", "city", "area", "address",
            "identity_card1_img", "identity_card2_img", "identity_card3_img"};

    static void register(BackendServer s) {
        Store st = s.store;

        // SMS codes: kept per purpose and phone, printed instead of sent
        s.on("/SysUser/sendLoginCode", true, r -> sendSms(st, "login", r.s("phone"), true));
        s.on("/SysUser/sendRegisterCode", true, r -> st.userByPhone(r.s("phone")) != null ? fail("该手机号已注册")
                : sendSms(st, "register", r.s("phone"), false));
        s.on("/SysUser/sendUpdatePasswordCode", true, r -> sendSms(st, "password", r.s("phone"), true));
        s.on("/SysUser/sendUpdatePaymentCode", true, r -> sendSms(st, "payment", r.s("phone"), true));
        s.on("/SysBankCard/sendUpdatePasswordCode", false, r -> sendSms(st, "bankcard", r.s("phone"), false));

        s.on("/SysUser/addUser", true, r -> {
            if (r.s("phone").isEmpty() || r.s("pw").isEmpty()) return fail("请重新检查信息");
            if (st.userByPhone(r.s("phone")) != null) return fail("该手机号已注册");
            if (!checkSms(st, "register", r.s("phone"), r.s("code"))) return fail("验证码错误");
            JSONObject u = st.newUser(r.s("phone"), r.s("pw"), r.s("lat"), r.s("lng"));
            u.put("avatar", r.url("/files/avatar.png"));
            // Here the IM token is just a random local value; a real Rong Cloud token is issued by
            // Rong Cloud's server API for the user id.
            u.put("ry_token", UUID.randomUUID().toString().replace("-", ""));
            io.rong.imlib.RongIMClient.registerToken(u.getString("ry_token"), u.getString("id"));
            return ok("注册成功", null);
        });
        s.on("/SysUser/appUserLoginPW", true, r -> {
            JSONObject u = st.userByPhone(r.s("phone"));
            if (u == null) return fail("该手机号未注册");
            return u.getString("password").equals(r.s("pw")) ? login(st, u, r) : fail("密码错误");
        });
        s.on("/SysUser/appUserLoginCode", true, r -> {
            JSONObject u = st.userByPhone(r.s("phone"));
            if (u == null) return fail("该手机号未注册");
            return checkSms(st, "login", r.s("phone"), r.s("code")) ? login(st, u, r) : fail("验证码错误");
        });
        s.on("/SysUser/updateUserPassword", true, r -> {
            JSONObject u = st.userByPhone(r.s("phone"));
            if (u == null) return fail("该手机号未注册");
            if (r.s("pw").isEmpty()) return fail("请输入新密码");
            if (!checkSms(st, "password", r.s("phone"), r.s("code"))) return fail("验证码错误");
            u.put("password", r.s("pw"));
            return ok("密码修改成功", null);
        });
        // the new number gets the code /SysUser/sendRegisterCode sent to it
        s.on("/SysUser/updateUserPhone", false, r -> {
            if (st.userByPhone(r.s("phone")) != null) return fail("该手机号已注册");
            if (!checkSms(st, "register", r.s("phone"), r.s("code"))) return fail("验证码错误");
            r.user.put("phone", r.s("phone"));
            return ok("手机号修改成功", null);
        });
        // reached right after sign-up, with no token yet: then the account is the one registered with that phone
        s.on("/SysUser/userRealName", true, r -> {
            JSONObject u = r.user != null ? r.user : st.userByPhone(r.s("phone"));
            if (u == null) return fail("该手机号未注册");
            if (Store.verified(u)) return fail("您已实名认证");
            if (r.s("real_name").isEmpty() || r.s("id_number").isEmpty()) return fail("请填写完整的实名信息");
            JSONObject v = new JSONObject();
            v.put("user_id", u.getIntValue("id"));
            for (String k : REAL_NAME) v.put(k, r.s(k));
            st.insert("real_name", v);
            u.put("real_name", r.s("real_name"));
            return ok("实名认证成功", null);
        });
        s.on("/SysUser/exitUser", false, r -> {
            st.tokens.remove(r.token);
            return ok("退出成功", null);
        });

        // profiles
        s.on("/SysUser/findUserAvatarAndUsernameAndId", true, r -> {
            JSONObject u = st.user(r.i("id"));
            return u == null ? fail("用户不存在") : ok("查询成功", st.profile(u));
        });
        s.on("/SysUser/findUserMessage", false, r -> ok("查询成功", st.profile(r.user)));
        s.on("/SysUser/updateUserMessage", false, r -> {
            for (String k : PROFILE) if (r.p.containsKey(k)) r.user.put(k, r.s(k));
            for (String k : PROFILE_INT) if (r.p.containsKey(k)) r.user.put(k, r.i(k));
            return ok("保存成功", null);
        });
        s.on("/SysUser/findUserLifeDouCount", false, r -> {
            JSONObject d = new JSONObject();
            d.put("bi", r.user.getIntValue("life_bi"));
            d.put("dou", r.user.getIntValue("life_dou"));
            return ok("查询成功", d);
        });
        s.on("/SysUser/findUserPersonalDetails", false, r -> {
            JSONObject u = st.user(r.i("userId"));
            if (u == null) return ok("用户不存在", null);
            JSONObject d = new JSONObject();
            for (String k : new String[]{"id", "username", "sex", "age", "height", "avatar", "education", "skill_list",
                    "province", "city", "area", "address"}) {
                d.put(k, u.get(k));
            }
            d.put("ifVIP", Store.vip(u) ? "1" : "0");
            d.put("ifAttention", st.follows(r.uid(), u.getIntValue("id")) ? "1" : "2");
            return ok("查询成功", d);
        });
        s.on("/SysUser/findUserUserName", false, r -> {
            JSONArray a = new JSONArray();
            for (String id : r.s("ids").split(",")) {
                JSONObject u = id.trim().matches("\\d+") ? st.user(Integer.parseInt(id.trim())) : null;
                if (u != null) a.add(card(u));
            }
            return ok("查询成功", a);
        });
        s.on("/SysUser/findNearbyUser", false, r -> {
            List<JSONObject> rows = st.where("user", u -> u.getIntValue("id") != r.uid());
            rows.replaceAll(u -> {
                JSONObject c = card(u);
                c.put("distance", Store.distance(r.s("lat"), r.s("lng"), u.get("lat"), u.get("lng")));
                return c;
            });
            rows.sort(Comparator.comparingLong(c -> Long.parseLong(c.getString("distance"))));
            return ok("查询成功", page(rows, Math.max(1, r.i("pageNo")), r.i("pageSize")));
        });
        s.on("/SysUser/ifVIP", true, r -> {
            JSONObject u = st.user(r.i("id"));
            return u == null ? fail("用户不存在") : ok("查询成功", Store.vip(u) ? 1 : 0);
        });
        s.on("/SysUser/mySubordinates", false, r -> {
            JSONArray a = new JSONArray();
            for (JSONObject u : st.where("user", u -> u.getIntValue("superior") == r.uid())) {
                JSONObject c = card(u);
                c.put("phone", u.getString("phone"));
                c.put("create_time", u.getString("create_time"));
                c.put("ifVIP", Store.vip(u) ? "1" : "0");
                a.add(c);
            }
            return ok("查询成功", a);
        });

        // passwords
        s.on("/SysUser/updateUserLoginPassword", false, r -> {
            if (!r.user.getString("password").equals(r.s("password1"))) return fail("原密码错误");
            if (r.s("password2").isEmpty()) return fail("请输入新密码");
            r.user.put("password", r.s("password2"));
            return ok("修改成功", null);
        });
        s.on("/SysUser/userPaymentCode", false, r -> {
            if (r.s("paymentCode").isEmpty()) return fail("请输入支付密码");
            if (!r.user.getString("payment_code").isEmpty()) return fail("您已设置支付密码");
            r.user.put("payment_code", r.s("paymentCode"));
            return ok("支付密码设置成功", null);
        });
        s.on("/SysUser/ifUserPaymentCode", false, r -> {
            String err = Store.payCheck(r.user, r.s("code"));
            return err != null ? fail(err) : ok("支付密码正确", null);
        });
        s.on("/SysUser/userForgetPaymentCode", false, r -> {
            if (!r.user.getString("phone").equals(r.s("phone"))) return fail("手机号与当前账号不符");
            if (r.s("paymentCode").isEmpty()) return fail("请输入支付密码");
            if (!checkSms(st, "payment", r.s("phone"), r.s("code"))) return fail("验证码错误");
            r.user.put("payment_code", r.s("paymentCode"));
            return ok("支付密码修改成功", null);
        });

        // order deposit (保证金)
        s.on("/SerDemand/userHandOverDeposit", false, r -> {
            String err = Store.payCheck(r.user, r.s("paymentCode"));
            if (err != null) return fail(err);
            int amount = st.config().getIntValue("order_cash_pledge_bi");
            if (r.user.getIntValue("life_bi_bond") >= amount) return fail("您已缴纳保证金");
            if (!st.charge(r.user, amount, 0, "缴纳保证金")) return fail("生活币余额不足");
            r.user.put("life_bi_bond", r.user.getIntValue("life_bi_bond") + amount);
            return ok("缴纳成功", null);
        });
        s.on("/SysUser/returnLifeBond", false, r -> {
            int bond = r.user.getIntValue("life_bi_bond");
            if (bond <= 0) return fail("您没有可退回的保证金");
            if (st.latest("order", o -> o.getString("kind").equals("serve") && o.getIntValue("receiving_userid") == r.uid()
                    && (o.getIntValue("status") == 1 || o.getIntValue("status") == 4)) != null) {
                return fail("您有未完成的订单,暂不能退回");
            }
            r.user.put("life_bi_bond", 0);
            st.move(r.user, 1, bond, "退回保证金");
            return ok("退回成功", null);
        });

        // reference data
        s.on("/SerOccupation/getListByAPP", true, r -> ok("查询成功", names(st, "occupation")));
        s.on("/SerSkill/getListByAPP", false, r -> ok("查询成功", names(st, "skill")));
        s.on("/SysAgreement/findAgreement", true, r -> {
            JSONObject a = st.latest("agreement", x -> x.getIntValue("typeId") == r.i("typeId"));
            if (a == null) return fail("协议不存在");
            JSONObject d = new JSONObject();
            d.put("content", a.getString("content"));
            return ok("查询成功", d);
        });
        s.on("/SysSlideshow/getList", false, r -> {
            JSONArray a = new JSONArray();
            for (JSONObject b : st.all("banner")) {
                JSONObject d = b.clone();
                d.put("img", r.url(b.getString("img")));
                a.add(d);
            }
            return ok("查询成功", a);
        });
        s.on("/SysVersion/getNew", true, r -> {
            JSONObject v = st.seed.getJSONObject("version").clone();
            v.put("link", r.url(v.getString("link")));
            return ok("查询成功", v);
        });
        s.on("/SfCfg/APPCfg", false, r -> ok("查询成功", st.config()));
        s.on("/SysSlideshow/getById", false, r -> {
            JSONObject b = st.get("banner", r.i("id"));
            if (b == null) return fail("广告不存在");
            JSONObject d = new JSONObject();
            d.put("content", b.getString("content"));
            return ok("查询成功", d);
        });
        s.on("/SysMessage/countUserInform", false, r -> ok("查询成功",
                st.where("message", m -> m.getIntValue("user_id") == r.uid() && m.getIntValue("read") != 2).size()));
        // newest first, as they were; listing marks them read
        s.on("/SysMessage/findUserInform", false, r -> {
            JSONArray a = new JSONArray();
            for (JSONObject m : st.where("message", m -> m.getIntValue("user_id") == r.uid())) {
                a.add(0, m.clone());
                m.put("read", 2);
            }
            return ok("查询成功", a);
        });
        s.on("/upload/image", true, r -> s.upload(r, ".jpg"));
        s.on("/upload/video", true, r -> s.upload(r, ".mp4"));

        // follows
        s.on("/SysUserFollow/userFollowUniversal", false, r -> {
            int to = r.i("to_id");
            if (st.user(to) == null || to == r.uid()) return fail("用户不存在");
            boolean following = st.follows(r.uid(), to);
            boolean follow = r.i("type") == 2 || (r.i("type") != 1 && !following);
            st.all("follow").removeIf(f -> f.getIntValue("user_id") == r.uid() && f.getIntValue("to_id") == to);
            if (follow) {
                JSONObject f = new JSONObject();
                f.put("user_id", r.uid());
                f.put("to_id", to);
                st.insert("follow", f);
            }
            return ok(follow ? "关注成功" : "已取消关注", null);
        });
        s.on("/SysUserFollow/findMyFollow", false, r -> ok("查询成功", followCards(st, r.uid(), false)));
        s.on("/SysUserFollow/findEachOtherFollowList", false, r -> ok("查询成功", followCards(st, r.uid(), true)));

        // gifts and red packets
        s.on("/SysGift/findGiftList", false, r -> {
            JSONArray a = new JSONArray();
            for (JSONObject g : st.all("gift")) {
                JSONObject d = g.clone();
                d.put("picture", r.url(g.getString("picture")));
                a.add(d);
            }
            return ok("查询成功", a);
        });
        s.on("/SysGift/giveAsAPresent", false, r -> {
            JSONObject to = st.user(r.i("acceptUserId"));
            JSONObject g = st.get("gift", r.i("giftId"));
            if (to == null || to == r.user) return fail("收礼用户不存在");
            if (g == null) return fail("礼物不存在");
            if (r.i("quantity") < 1) return fail("请选择礼物数量");
            if (r.user.getString("payment_code").isEmpty()) return fail("您尚未设置支付密码");
            int total = g.getIntValue("price") * r.i("quantity");
            if (!st.charge(r.user, total, 0, "赠送礼物 " + g.getString("name") + "x" + r.i("quantity"))) {
                return fail("生活币余额不足");
            }
            st.move(to, 1, total, "收到礼物 " + g.getString("name") + "x" + r.i("quantity"));
            JSONObject rec = new JSONObject();
            rec.put("user_id", r.uid());
            rec.put("accept_user_id", to.getIntValue("id"));
            rec.put("gift_id", g.getIntValue("id"));
            rec.put("quantity", r.i("quantity"));
            rec.put("total", total);
            st.insert("gift_record", rec);
            return ok("赠送成功", null);
        });
        s.on("/SysRedPacket/sendRedPacket", false, r -> {
            JSONObject to = st.user(r.i("receiveUserId"));
            if (to == null || to == r.user) return fail("收红包用户不存在");
            if (!r.s("money").matches("[1-9]\\d{0,6}")) return fail("请输入正确的金额");
            if (!st.charge(r.user, r.i("money"), 0, "发红包")) return fail("生活币余额不足");
            Calendar c = Calendar.getInstance();
            c.add(Calendar.HOUR_OF_DAY, st.config().getIntValue("red_packet_expiration_time"));
            JSONObject p = new JSONObject();
            p.put("user_id", r.uid());
            p.put("receive_user_id", to.getIntValue("id"));
            p.put("money", r.i("money"));
            p.put("expire_time", Store.time(c.getTime()));
            p.put("claimed", 0);
            st.insert("red_packet", p);
            JSONObject d = new JSONObject();
            d.put("ID", p.getString("id"));
            return ok("红包已发送", d);
        });

        // bank cards and bills
        s.on("/SysBankCard/addBankCard", false, r -> {
            for (String k : new String[]{"bank_of_deposit", "card_number", "cardholder", "reserved_phone"}) {
                if (r.s(k).isEmpty()) return fail("请填写完整的银行卡信息");
            }
            if (!checkSms(st, "bankcard", r.s("reserved_phone"), r.s("authCode"))) return fail("验证码错误");
            JSONObject c = new JSONObject();
            c.put("user_id", r.uid());
            for (String k : new String[]{"bank_of_deposit", "card_number", "cardholder", "reserved_phone"}) c.put(k, r.s(k));
            st.insert("bank_card", c);
            return ok("添加成功", null);
        });
        s.on("/SysBankCard/getMyBankCardList", false, r ->
                ok("查询成功", st.where("bank_card", c -> c.getIntValue("user_id") == r.uid())));
        s.on("/SysBankCard/deleteBankCard", false, r ->
                st.all("bank_card").removeIf(c -> c.getIntValue("id") == r.i("id") && c.getIntValue("user_id") == r.uid())
                        ? ok("删除成功", null) : fail("银行卡不存在"));
        // the 生活币 leave at once; the bank transfer (less the service charge) is not made here
        s.on("/SysUser/withdrawLifeBi", false, r -> {
            JSONObject c = st.get("bank_card", r.i("id"));
            if (c == null || c.getIntValue("user_id") != r.uid()) return fail("银行卡不存在");
            String err = Store.payCheck(r.user, r.s("code"));
            if (err != null) return fail(err);
            if (!r.s("money").trim().matches("[1-9]\\d{0,6}")) return fail("请输入正确的提现金额");
            int min = st.config().getIntValue("live_bi_under_under_withdraw");
            if (r.i("money") < min) return fail("提现金额不能低于" + min + "生活币");
            String no = c.getString("card_number");
            if (!st.charge(r.user, r.i("money"), 0, "提现到" + c.getString("bank_of_deposit") + " 尾号"
                    + no.substring(Math.max(0, no.length() - 4)))) {
                return fail("生活币余额不足");
            }
            return ok("提现申请已提交", null);
        });
        s.on("/SysBillingDetails/findMyBillingList", false, r -> {
            List<JSONObject> rows = st.where("bill", b -> b.getIntValue("user_id") == r.uid()
                    && (r.i("type") == 0 || b.getIntValue("currency_type") == r.i("type")));
            java.util.Collections.reverse(rows);
            return ok("查询成功", page(rows, Math.max(1, r.i("pageNo")), r.i("pageSize")));
        });

        // recharge: an unpaid order; only BackendServer.markPaid (the payment notify) credits it
        s.on("/PayThree/getPayInfoByWxAppPayBi", false, r -> {
            JSONObject o = recharge(st, r, r.s("money"), "微信");
            if (o == null) return fail("请输入正确的充值金额");
            JSONObject pay = st.seed.getJSONObject("pay");
            JSONObject d = new JSONObject(true);
            d.put("appid", pay.getString("wx_appid"));
            d.put("noncestr", st.code(16));
            d.put("package", "Sign=WXPay");
            d.put("partnerid", pay.getString("wx_partnerid"));
            // The prepayid here is the local recharge order number; with WeChat Pay it is the id
            // returned by the unified-order API.
            d.put("prepayid", o.getString("order_no"));
            d.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder b = new StringBuilder();
            for (String k : d.keySet()) b.append(b.length() == 0 ? "" : "&").append(k).append('=').append(d.getString(k));
            // Signed with a plain MD5 of the fields in key order with nothing appended, whereas
            // WeChat Pay's MD5 signature appends the merchant API key before hashing.
            d.put("paySign", md5(b.toString()));
            return ok("下单成功", d);
        });
        s.on("/AliPayThree/getPayInfoByAliAppPayDou", false, r -> {
            JSONObject o = recharge(st, r, r.s("payables"), "支付宝");
            if (o == null) return fail("请输入正确的充值金额");
            JSONObject biz = new JSONObject(true);
            biz.put("out_trade_no", o.getString("order_no"));
            biz.put("total_amount", o.getIntValue("money") + ".00");
            biz.put("subject", "生活币充值");
            biz.put("product_code", "QUICK_MSECURITY_PAY");
            // Unlike a real Alipay app-pay order string, this one carries no sign or sign_type
            // fields, so it is not signed with the merchant's RSA key.
            String info = "app_id=" + enc(st.seed.getJSONObject("pay").getString("ali_app_id"))
                    + "&biz_content=" + enc(biz.toJSONString()) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&timestamp=" + enc(Store.now()) + "&version=1.0";
            return ok("下单成功", info);
        });

        // VIP
        s.on("/SysVipPayafeeRule/findViPPayAFeeRuleList", false, r -> ok("查询成功", st.all("vip_rule")));
        s.on("/SysVipPayafeeRule/userTopUpRechargeListVIP", false, r -> {
            JSONObject rule = st.get("vip_rule", r.i("id"));
            if (!Store.verified(r.user)) return res(510, "请先实名认证", null);
            String err = Store.payCheck(r.user, r.s("password"));
            if (err != null) return fail(err);
            if (rule == null) return fail("会员套餐不存在");
            if (!st.charge(r.user, rule.getIntValue("money"), 0, "购买会员 " + rule.getString("name"))) {
                return fail("生活币余额不足");
            }
            st.extendVip(r.user, rule.getIntValue("quantity"));
            return ok("VIP 充值成功", null);
        });
        s.on("/SysVipPayafeeRule/userTopUpRechargeVIP", false, r -> {
            JSONObject friend = st.user(r.i("friend_id"));
            boolean gift = r.i("type") == 2;
            if (!Store.verified(r.user)) return res(510, "请先实名认证", null);
            String err = Store.payCheck(r.user, r.s("password"));
            if (err != null) return fail(err);
            if (friend == null || gift == (friend == r.user)) return fail("用户不存在");
            if (r.i("quantity") < 1) return fail("请选择月数");
            int total = st.config().getIntValue("member_univalence") * r.i("quantity");
            String what = (gift ? "赠送" + friend.getString("username") : "购买") + "会员" + r.i("quantity") + "个月";
            if (!st.charge(r.user, total, 0, what)) return fail("生活币余额不足");
            st.extendVip(friend, r.i("quantity"));
            if (gift) {
                st.inform(friend.getIntValue("id"), 1, "会员赠送",
                        "<p>" + r.user.getString("username") + " 赠送您" + r.i("quantity") + "个月会员</p>");
            }
            return ok(gift ? "赠送成功" : "充值成功", null);
        });

        // regional agent (股东): fee, application, refund
        s.on("/SysStockholder/findUserStockholder", false, r -> {
            JSONArray a = new JSONArray();
            for (JSONObject x : st.where("stockholder", x -> x.getIntValue("user_id") == r.uid())) {
                JSONObject d = x.clone();
                d.put("ser_occupation_name", st.occupation(x.getIntValue("occupation_id")));
                a.add(0, d);
            }
            return ok("查询成功", a);
        });
        s.on("/SysStockholder/isUserShareholderCost", false, r -> {
            JSONObject d = new JSONObject();
            d.put("status", r.user.getIntValue("shareholder_cost") > 0 ? "1" : "2");
            return ok("查询成功", d);
        });
        s.on("/SysStockholder/paymentEnterCost", false, r -> {
            String err = Store.payCheck(r.user, r.s("password"));
            if (err != null) return fail(err);
            if (r.user.getIntValue("shareholder_cost") > 0) return fail("您已缴纳代理费用");
            int fee = st.config().getIntValue("stockholder_commission_fees");
            if (!st.charge(r.user, fee, 0, "缴纳区域代理费用")) return fail("生活币余额不足");
            r.user.put("shareholder_cost", fee);
            return ok("缴纳成功", null);
        });
        s.on("/SysStockholder/addStockholder", false, r -> {
            if (r.user.getIntValue("shareholder_cost") <= 0) return fail("请先缴纳代理费用");
            if (pendingAgent(st, r.uid())) return fail("您已提交过申请");
            JSONObject a = new JSONObject();
            a.put("user_id", r.uid());
            agentFields(a, r);
            st.insert("stockholder", a);
            return ok("开始申请", null);
        });
        s.on("/SysStockholder/updateSysStockholder", false, r -> {
            JSONObject a = st.get("stockholder", r.i("id"));
            if (a == null || a.getIntValue("user_id") != r.uid()) return fail("申请不存在");
            if (a.getIntValue("status") == 2) return fail("您的申请已通过");
            agentFields(a, r);
            return ok("开始申请", null);
        });
        s.on("/SysStockholder/returnCashDeposit", false, r -> {
            int cost = r.user.getIntValue("shareholder_cost");
            if (cost <= 0) return fail("您没有可退回的保证金");
            if (pendingAgent(st, r.uid())) return fail("代理申请审核中或已通过,不能退回");
            r.user.put("shareholder_cost", 0);
            st.move(r.user, 1, cost, "退回区域代理费用");
            return ok("退回成功", null);
        });
    }

    static JSONObject sendSms(Store st, String purpose, String phone, boolean mustExist) {
        if (phone.isEmpty()) return fail("请输入手机号");
        if (mustExist && st.userByPhone(phone) == null) return fail("该手机号未注册");
        String code = st.code(6);
        st.sms.put(purpose + ":" + phone, code);
        st.lastSms.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return ok("验证码已发送", null);
    }

    static boolean checkSms(Store st, String purpose, String phone, String code) {
        return !code.isEmpty() && st.sms.remove(purpose + ":" + phone, code);
    }

    static JSONObject login(Store st, JSONObject u, BackendServer.Req r) {
        if (!r.s("lat").isEmpty()) u.put("lat", r.s("lat"));
        if (!r.s("lng").isEmpty()) u.put("lng", r.s("lng"));
        String value = UUID.randomUUID().toString();
        st.tokens.put(value, u.getIntValue("id"));
        io.rong.imlib.RongIMClient.registerToken(u.getString("ry_token"), u.getString("id"));
        JSONObject token = new JSONObject(true);
        token.put("tokenName", Store.TOKEN_NAME);
        token.put("tokenValue", value);
        JSONObject d = new JSONObject(true);
        d.put("userID", u.getIntValue("id"));
        d.put("username", u.getString("username"));
        d.put("ry_token", u.getString("ry_token"));
        d.put("token", token);
        return ok("登录成功", d);
    }

    static JSONObject card(JSONObject u) {
        JSONObject c = new JSONObject(true);
        c.put("id", u.getIntValue("id"));
        c.put("username", u.getString("username"));
        c.put("avatar", u.getString("avatar"));
        c.put("skill_list", u.getString("skill_list"));
        return c;
    }

    static JSONArray followCards(Store st, int me, boolean mutual) {
        JSONArray a = new JSONArray();
        for (JSONObject f : st.where("follow", f -> f.getIntValue("user_id") == me)) {
            if (!mutual || st.follows(f.getIntValue("to_id"), me)) a.add(card(st.user(f.getIntValue("to_id"))));
        }
        return a;
    }

    static JSONArray names(Store st, String table) {
        JSONArray a = new JSONArray();
        for (JSONObject o : st.all(table)) {
            JSONObject d = new JSONObject(true);
            d.put("id", o.getIntValue("id"));
            d.put("name", o.getString("name"));
            a.add(d);
        }
        return a;
    }

    static boolean pendingAgent(Store st, int uid) {
        return st.latest("stockholder", a -> a.getIntValue("user_id") == uid && a.getIntValue("status") != 3) != null;
    }

    static void agentFields(JSONObject a, BackendServer.Req r) {
        for (String k : AGENT) a.put(k, r.s(k));
        a.put("occupation_id", r.i("occupation_id"));
        a.put("status", 1);
    }

    static JSONObject recharge(Store st, BackendServer.Req r, String money, String channel) {
        if (!money.trim().matches("[1-9]\\d{0,6}")) return null;
        JSONObject o = new JSONObject();
        o.put("order_no", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + st.code(6));
        o.put("user_id", r.uid());
        o.put("money", Integer.parseInt(money.trim()));
        o.put("channel", channel);
        o.put("status", 1);
        return st.insert("recharge", o);
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String s) throws Exception {
        byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, h));
    }
}
