/*
 * Exercises the wallet screen from the personal centre against the test backend. It covers
 * balances and bills, recharge orders that count only once marked paid, withdrawal to a bank card,
 * the bank card list and add form, and the two-tab deposit screen. wallet() opens a new wallet on
 * each call and waits for its balance and note labels to fill. Cards are added either by two
 * direct backend posts in addCard() or through the add-card form. logged() checks that no full
 * card number reaches the log.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.doorservice.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Jobs 61-66: wallet, recharge, withdrawal, bank cards, deposits. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WalletJobsTest extends CentreTestBase {

    private Activity wallet() throws Exception {
        Activity w = fromCentre(R.id.relative_wodeqianbao);
        // The wait's result is ignored: a screen whose labels stay empty is still returned, and
        // the caller's asserts decide.
        idleUntil(() -> text(w, R.id.tv_yu_e).length() > 0 && text(w, R.id.tv_beizhu).length() > 0, 5000);
        return w;
    }

    private void addCard(String bank, String number) throws IOException {
        // A code must be requested first; the second post sends the code the backend holds for
        // 13900000001 together with the card details.
        post("/SysBankCard/sendUpdatePasswordCode", token(), "phone", "13900000001");
        post("/SysBankCard/addBankCard", token(), "authCode", backend.smsCode("13900000001"), "bank_of_deposit", bank,
                "card_number", number, "cardholder", "张三", "reserved_phone", "13900000001");
    }

    private static boolean logged(String text) {
        // String.valueOf keeps a null log message from throwing; any entry containing the text
        // counts.
        return ShadowLog.getLogs().stream().anyMatch(l -> String.valueOf(l.msg).contains(text));
    }

    @Test
    public void walletShowsBalancesAndBills() throws Exception {
        signIn("13800000201");
        topUp(150);
        setPayPassword();
        // A top-up of 150 followed by a deposit of 100 leaves 50, with bills +150 and -100.
        post("/SerDemand/userHandOverDeposit", token(), "paymentCode", PAY);
        Activity w = wallet();
        assertTrue(idleUntil(() -> texts(w).contains("缴纳保证金"), 5000));
        String t = texts(w);
        assertEquals("50", text(w, R.id.tv_yu_e));
        assertTrue(t.contains("注：生活币低于100不能提现") && t.contains("微信充值") && t.contains("+150") && t.contains("-100"));
        // The other tab shows 0, hides the recharge button and drops the recharge bill from the
        // list.
        tap(w, R.id.tv_click_shenghuodou);
        assertTrue(idleUntil(() -> !texts(w).contains("微信充值"), 5000));
        assertEquals("0", text(w, R.id.tv_yu_e));
        assertEquals(View.GONE, w.findViewById(R.id.tv_chongzhi).getVisibility());
    }

    @Test
    public void rechargeByWeChatAndAlipayStaysUnpaidUntilPaid() throws Exception {
        signIn("13800000202");
        Activity c = tapAndOpen(wallet().findViewById(R.id.tv_chongzhi));
        tap(c, R.id.btn_chongzhi);
        // No amount has been chosen yet.
        assertTrue(toastShown("请选择充值金额"));
        tap(c, R.id.tv100);
        assertEquals("100", text(c, R.id.ed_chongzhi_jin_e));
        // The app reports WeChat as missing. Even so, the wait for two pending orders below shows
        // that the 100 WeChat attempt was recorded beside the 30 Alipay one.
        tap(c, R.id.checkbox_weixinzhifu);
        tap(c, R.id.btn_chongzhi);
        assertTrue(toastShown("未安装微信"));
        type(c, R.id.ed_chongzhi_jin_e, "30");
        tap(c, R.id.checkbox_zhifubaozhifu);
        tap(c, R.id.btn_chongzhi);
        assertTrue(idleUntil(() -> backend.pendingOrders(me).size() == 2, 5000));
        // Pending orders add nothing, so the balance is still 0.
        assertEquals("0", text(wallet(), R.id.tv_yu_e));
        // Once both orders are marked paid, the balance is 100 + 30 = 130.
        for (String order : backend.pendingOrders(me)) backend.markPaid(order);
        Activity w = wallet();
        assertEquals("130", text(w, R.id.tv_yu_e));
        assertTrue(idleUntil(() -> texts(w).contains("支付宝充值\n"), 5000));
        assertTrue(texts(w).contains("微信充值\n") && texts(w).contains("+30"));
    }

    @Test
    public void withdrawToABankCard() throws Exception {
        signIn("13800000203");
        Activity low = wallet();
        // A new account is below the withdrawal minimum, and the other tab refuses withdrawal
        // outright.
        tap(low, R.id.tv_tixian);
        assertTrue(toastShown("当前生活币低于最少提现数量"));
        tap(low, R.id.tv_click_shenghuodou);
        tap(low, R.id.tv_tixian);
        assertTrue(toastShown("暂不支持提现生活豆"));
        topUp(300);
        addCard("工商银行", "6222021234567890123");
        setPayPassword();
        Activity t = tapAndOpen(wallet().findViewById(R.id.tv_tixian));
        Spinner cards = t.findViewById(R.id.spinner_yinhangka);
        assertTrue(idleUntil(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 1, 5000));
        // The spinner holds its one card, yet the full number must not appear in the log.
        assertFalse(logged("6222021234567890123"));
        tap(t, R.id.btn_tixian);
        assertTrue(toastShown("请输入提现金额"));
        // Checks run in order: amount, then whether a password is given, then whether it is
        // correct.
        type(t, R.id.ed_jine, "150");
        tap(t, R.id.btn_tixian);
        assertTrue(toastShown("请输入支付密码"));
        type(t, R.id.ed_mima, "000000");
        tap(t, R.id.btn_tixian);
        assertTrue(toastShown("支付密码错误"));
        type(t, R.id.ed_mima, PAY);
        tap(t, R.id.btn_tixian);
        assertTrue(toastShown("提现申请已提交"));
        assertTrue(t.isFinishing());
        Activity w = wallet();
        // 300 − 150 leaves 150; the bill names the bank and the card's last four digits, 0123.
        assertEquals("150", text(w, R.id.tv_yu_e));
        assertTrue(idleUntil(() -> texts(w).contains("提现到工商银行 尾号0123"), 5000));
    }

    @Test
    public void bankCardsListedAndDeleted() throws Exception {
        signIn("13800000204");
        addCard("工商银行", "6222021234567890123");
        addCard("建设银行", "6217001234567890");
        Activity w = wallet();
        Activity cards = tapAndOpen(w.findViewById(R.id.img_yinhangka));
        assertTrue(idleUntil(() -> texts(cards).contains("建设银行"), 5000));
        String t = texts(cards);
        // Masking keeps the first four digits, hides each following whole group of four and shows
        // the rest. So 19 digits give 4 + three hidden groups + 123, and 16 digits give 4 + two
        // hidden groups + 7890.
        assertTrue(t.contains("工商银行\n6222   ****   ****   ****   123") && t.contains("建设银行\n6217   ****   ****   7890"));
        assertFalse(logged("6222021234567890123") || logged("6217001234567890"));
        RecyclerView list = cards.findViewById(R.id.recycler);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_delete));
        assertTrue(toastShown("删除成功"));
        // Waiting 500 for the deleted card to reappear must time out; reopening the list confirms
        // that the deletion held.
        assertFalse(idleUntil(() -> texts(cards).contains("工商银行"), 500));
        Activity again = tapAndOpen(w.findViewById(R.id.img_yinhangka));
        assertTrue(idleUntil(() -> texts(again).contains("建设银行"), 5000));
        assertFalse(texts(again).contains("工商银行"));
    }

    @Test
    public void addBankCardWithSmsCode() throws Exception {
        signIn("13800000205");
        Activity w = wallet();
        Activity cards = tapAndOpen(w.findViewById(R.id.img_yinhangka));
        RecyclerView list = cards.findViewById(R.id.recycler);
        // The condition is always false, so this just lets the looper run for 500 while the empty
        // list loads.
        idleUntil(() -> false, 500);
        assertEquals(0, list.getAdapter().getItemCount());
        Activity add = tapAndOpen(cards.findViewById(R.id.linear_tianjiayinhangka));
        type(add, R.id.ed_name, "张三");
        type(add, R.id.ed_kaihuhang, "工商银行");
        type(add, R.id.ed_bank_kahao, "6222021234567890123");
        type(add, R.id.ed_shoujihao, "13900000002");
        tap(add, R.id.tv_huoqu_yanzhengma);
        assertTrue(toastShown("短信已发送"));
        // The real code plus 0 never matches.
        type(add, R.id.ed_shuru_yanzhengma, backend.smsCode("13900000002") + "0");
        tap(add, R.id.btn_tijiaoxinxi);
        assertTrue(toastShown("验证码错误"));
        type(add, R.id.ed_shuru_yanzhengma, backend.smsCode("13900000002"));
        tap(add, R.id.btn_tijiaoxinxi);
        assertTrue(toastShown("添加成功"));
        assertTrue(add.isFinishing());
        Activity again = tapAndOpen(w.findViewById(R.id.img_yinhangka));
        assertTrue(idleUntil(() -> texts(again).contains("工商银行\n6222"), 5000));
    }

    @Test
    public void depositTabsTappedBeforeTheProfileHasCome() throws Exception {
        signIn("13800000207");
        Activity w = wallet();
        Activity d;
        synchronized (backend) { // the backend answers nothing meanwhile
            // The screen is opened and both tabs are tapped while the backend is held, so neither
            // tab has any deposit data yet.
            d = tapAndOpen(w.findViewById(R.id.tv_save));
            tap(d, R.id.left);
            tap(d, R.id.right);
        }
        // Releasing the lock lets the replies through, and 300 of looper time gives them room
        // before the left tab is read as ￥0.
        idleUntil(() -> false, 300);
        tap(d, R.id.left);
        assertEquals("￥0", text(d, R.id.tv_yu_e));
    }

    @Test
    public void depositShownAndRefunded() throws Exception {
        signIn("13800000206");
        topUp(100);
        setPayPassword();
        post("/SerDemand/userHandOverDeposit", token(), "paymentCode", PAY);
        Activity w = wallet();
        // The 100 deposit used up the whole 100 top-up.
        assertEquals("0", text(w, R.id.tv_yu_e));
        Activity d = tapAndOpen(w.findViewById(R.id.tv_save));
        assertTrue(idleUntil(() -> text(d, R.id.tv_baozhengjin_shuoming).startsWith("生活币保证金用于保障服务订单"), 5000));
        // Lets the deposit amounts settle after the explanation text has arrived.
        idleUntil(() -> false, 300);
        tap(d, R.id.left);
        assertEquals("￥100", text(d, R.id.tv_yu_e));
        // Refunding the left tab's 100 returns it to the wallet; the right tab holds nothing, so
        // its refund is refused.
        tap(d, R.id.tv_tuihuiyue);
        assertTrue(toastShown("退回成功"));
        tap(d, R.id.right);
        assertEquals("￥0", text(d, R.id.tv_yu_e));
        assertTrue(idleUntil(() -> text(d, R.id.tv_baozhengjin_shuoming).startsWith("区域代理保证金"), 5000));
        tap(d, R.id.tv_tuihuiyue);
        assertTrue(toastShown("您没有可退回的保证金"));
        Activity after = wallet();
        assertEquals("100", text(after, R.id.tv_yu_e));
        assertTrue(idleUntil(() -> texts(after).contains("退回保证金"), 5000));
    }
}
