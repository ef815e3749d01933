/*
 * Runs the app's main screen: a bottom tab bar that switches five fragments inside one frame
 * layout, plus the RongIM messaging hookup that drives the unread badge, background notifications,
 * launcher badge counts and a forced-logout dialog. init() builds the fragments, requests
 * permissions and shows the home tab. It also calls two server endpoints (a config check that can
 * force re-login, and a version check), connects IM, starts two services and registers this
 * activity as the IM receive and connection listener. Each tab click first recolors the tab bar
 * with a Click* method and then swaps fragments through replaceFragment, which relies on
 * hideFragment holding the fragment that is currently shown. Incoming messages flow from
 * onReceived into notifyReceived, which shares the count field with onResume and phoneDeviceBrand
 * to keep a launcher badge number while the app is in the background.
 */
package com.obtarel.doorservice;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.base.ActivityUtil;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonDuiGong;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.SendRedPackageMessage;
import com.obtarel.doorservice.bean.VersionBean;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.server.InnerServer;
import com.obtarel.doorservice.server.RongIMServerUtils;
import com.obtarel.doorservice.util.IMUtils;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.MQIMUtil;
import com.obtarel.doorservice.util.OSUtils;
import com.obtarel.doorservice.util.PhoneCornerMarkUtils;
import com.obtarel.doorservice.util.ShareUtils;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.util.VendorBackgroundManagementUtils;
import com.obtarel.doorservice.util.VersionUtil;
import com.obtarel.doorservice.view.activity.dialog.BusinessDialog;
import com.obtarel.doorservice.view.activity.gerenzhongxin.AboutUsActivity;
import com.obtarel.doorservice.view.activity.login.LoginActivity;
import com.obtarel.doorservice.view.activity.message.ConversationActivity;
import com.obtarel.doorservice.view.activity.message.ImConstant;
import com.obtarel.doorservice.view.fragment.FaBuFragment;
import com.obtarel.doorservice.view.fragment.FaXianFragment;
import com.obtarel.doorservice.view.fragment.GeRenZhongXinFragment;
import com.obtarel.doorservice.view.fragment.ShouYeFragment;
import com.obtarel.doorservice.view.fragment.XiaoXiFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.master.permissionhelper.PermissionHelper;
import com.tencent.map.geolocation.TencentLocationManager;

import java.util.List;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Acts as both the receive listener and the connection listener registered with RongIMClient in
 * init(), so onReceived and onChanged below are called by the IM library rather than by this
 * class.
 */
public class MainActivity extends BaseActivity implements RongIMClient.OnReceiveMessageListener
        ,RongIMClient.ConnectionStatusListener {


    /**
     * Container for every tab fragment; the fragment transactions below add fragments by the id
     * R.id.frame_layout rather than through this field.
     */
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    /**
     * The centre publish tab is an image plus a separate label, so its selected state is shown by
     * swapping this image instead of a compound drawable as on the other tabs.
     */
    @BindView(R.id.img_fabu)
    ImageView imgFabu;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.tv_gerenzhongxin)
    TextView tvGerenzhongxin;
    @BindView(R.id.tv_xiaoxi)
    TextView tvXiaoxi;
    @BindView(R.id.tv_shouye)
    TextView tvShouye;
    @BindView(R.id.tv_faxian)
    TextView tvFaxian;
    /**
     * The fragment currently shown; each switch hides it before showing or adding the next one and
     * then reassigns it, so it must not be null once JiaZaiShouYe has run.
     */
    private Fragment hideFragment;
    /**
     * Set only in JiaZaiShouYe; replaceFragment and replaceXiaoXiFragment use it, so neither may
     * run before init().
     */
    private FragmentManager fragmentManager;
    /**
     * The five tab fragments are created once in initFragment and reused, so switching tabs keeps
     * each fragment's state instead of recreating it.
     */
    private ShouYeFragment shouYeFragment;
    private FaXianFragment faXianFragment;
    private FaBuFragment faBuFragment;
    private XiaoXiFragment xiaoXiFragment;
    private GeRenZhongXinFragment geRenZhongXinFragment;

    //显示消息未读数的TextView
    @BindView(R.id.nored_message)
    TextView noreadMessage;



    /**
     * Set the first time the battery-optimization screen returns without the exemption, so
     * onActivityResult repeats the request only once.
     */
    public boolean backgroundPermission;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Set to 1 in init() and not changed in this class, so each background message notification
     * replaces the previous one instead of stacking.
     */
    public int notificationId;
    /**
     * Number of messages received while the app is in the background; it feeds the launcher badge
     * and is reset to 0 by init(), onResume() and any message that arrives while in the
     * foreground.
     */
    public int count = 0;

    TencentLocationManager mLocationManager;
    private Notification notivication;


    /**
     * initFragment must run before JiaZaiShouYe, which adds shouYeFragment, and both must run
     * before any tab click, since the switch methods use fragmentManager and hideFragment set
     * there.
     */
    protected void init() {
        count = 0;
        notificationId = 1;
        ShortcutBadger.removeCount(this);//重置应用角标为0


        initFragment();
        getPermission();

        JiaZaiShouYe();

        goMatket();

        //登录荣云IM
        LogUtil.e("--------" + GsonLogin.DataBean.getRy_token());
        IMUtils.initRongIM(this,this);
        IMUtils.connectIM();
        startService(new Intent(this, RongIMServerUtils.class));
        startService(new Intent(this, InnerServer.class));

        //监听未读消息数，刷新显示未读信息
        RongIM.getInstance().addUnReadMessageCountChangedObserver(new IUnReadMessageObserver() {
            // The badge update is posted with runOnUiThread so the view is touched on the main
            // thread; the count covers only PRIVATE conversations, per the type passed after the
            // observer.
            @Override
            public void onCountChanged(final int count) {
                //在主线程显示消息数目
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (count != 0) {
                            noreadMessage.setVisibility(View.VISIBLE);
                            // Fixes the badge width at 33 dp converted to pixels; on a density-3.0
                            // screen, (int)(33 * 3.0) gives 99 px.
                            int x = (int) (33 * getResources().getDisplayMetrics().density);
                            noreadMessage.getLayoutParams().width = x;

                            // Label rules: 1 to 99 shows the number, 100 to 999 shows 99+, above
                            // 999 shows 999+; for example 150 unread shows 99+ and 1200 shows
                            // 999+.
                            if (count <= 99) {
                                noreadMessage.setText(count + "");
                            } else if (count <= 999) {
                                noreadMessage.setText("99+");
                            } else {
                                noreadMessage.setText("999+");
                            }
                            noreadMessage.setPadding(3, 3, 3, 3);
                        } else {
                            noreadMessage.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }, Conversation.ConversationType.PRIVATE);
        // From here on, incoming messages reach onReceived and connection status changes reach
        // onChanged in this activity.
        RongIMClient.setOnReceiveMessageListener(this);

        RongIMClient.setConnectionStatusListener(this);

        checkVersion();

        // Asks for the battery-optimization exemption only when it is not already granted; the
        // result comes back through onActivityResult with request code 999.
        if(!isIgnoringBatteryOptimizations()){
            requestIgnoreBatteryOptimizations();
        }

        // Waits 1.5 seconds after startup, then reads the saved selfStartingSettings flag and
        // opens the vendor auto-start settings when it is false; this class never writes that
        // flag, so the check repeats on every init until it is saved as true.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean isSelfStartingSettings = ShareUtils.getBoolean(MainActivity.this, "selfStartingSettings", false);
                if(!isSelfStartingSettings){
                    LogUtil.e( "未设置自启动功能权限");
                    VendorBackgroundManagementUtils.startSelfStartingSettings(MainActivity.this);
                }else{
                    LogUtil.e( "已设置自启动功能权限");
                }
            }
        }, 1500);



    }



    /**
     * Creates all five tab fragments up front; none is attached until JiaZaiShouYe or
     * replaceFragment adds it.
     */
    private void initFragment() {
        shouYeFragment = new ShouYeFragment();
        faXianFragment = new FaXianFragment();
        faBuFragment = new FaBuFragment();
        xiaoXiFragment = new XiaoXiFragment();
        geRenZhongXinFragment = new GeRenZhongXinFragment();
    }


    /**
     * Attaches the home fragment as the first visible tab and records it in hideFragment so the
     * first tab switch has something to hide; this is also the only place fragmentManager is set.
     */
    private void JiaZaiShouYe() {

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.frame_layout, shouYeFragment);
        transaction.commit();

        hideFragment = shouYeFragment;

    }


    /**
     * Switches tabs by hiding rather than removing, so fragments keep their views and state.
     * Example: on the home tab, tapping messages the first time hides home and adds
     * xiaoXiFragment; tapping home afterwards hides messages and shows home, since home is already
     * added.
     */
    private void replaceFragment(Fragment showFragment) {

        //开启事务，fragment的切换操作都要写在事务中
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //如果已经被添加,隐藏当前的Fragment,显示需要显示的Fragment
        if (showFragment.isAdded()) {
            fragmentTransaction.hide(hideFragment).
                    show(showFragment).
                    commit();
        } else {
            //先隐藏当前Fragment,添加下一个Fragment到事务中
            fragmentTransaction.hide(hideFragment).add(R.id.frame_layout, showFragment).commit();
        }

        // Updated after the commit so the next switch hides the fragment that was just shown.
        hideFragment = showFragment;
    }


    /**
     * Performs the same switch as replaceFragment(xiaoXiFragment) for callers outside this class;
     * it does not recolor the tab bar, so ClickXiaoXi is needed alongside it to keep the tabs in
     * step.
     */
    public void replaceXiaoXiFragment() {

        //开启事务，fragment的切换操作都要写在事务中
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //如果已经被添加,隐藏当前的Fragment,显示需要显示的Fragment
        if (xiaoXiFragment.isAdded()) {
            fragmentTransaction.hide(hideFragment).
                    show(xiaoXiFragment).
                    commit();
        } else {
            //先隐藏当前Fragment,添加下一个Fragment到事务中
            fragmentTransaction.hide(hideFragment).add(R.id.frame_layout, xiaoXiFragment).commit();
        }
        hideFragment = xiaoXiFragment;
    }


    /**
     * Each case recolors the tabs first and then switches the fragment; a new tab needs its id in
     * this list, a Click* method and a fragment field.
     */
    @OnClick({R.id.tv_shouye, R.id.tv_xiaoxi, R.id.img_fabu, R.id.tv_faxian
            ,R.id.tv_gerenzhongxin})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_shouye:

                ClickShouYe();
                replaceFragment(shouYeFragment);
                break;
            case R.id.img_fabu:

                ClickFaBu();
                replaceFragment(faBuFragment);

                break;


            case R.id.tv_xiaoxi:

                ClickXiaoXi();
                replaceFragment(xiaoXiFragment);

                break;
            case R.id.tv_gerenzhongxin:

                ClickGeRenZhongXin();
                replaceFragment(geRenZhongXinFragment);

                break;

            case R.id.tv_faxian:

                ClickFaXian();
                replaceFragment(faXianFragment);


                break;
        }
    }


    /**
     * Posts a fixed notification that opens AboutUsActivity; on Android 8.0 and later it first
     * creates a high-importance channel with vibration, because notifications there must name a
     * channel.
     */
    private void showMessage(){
        Intent intent = new Intent(this, AboutUsActivity.class);

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Request code 10 here and notify id 10 below are fixed, so repeated calls update a single
        // notification rather than adding new ones.
        PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), 10, intent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext())
                .setSmallIcon(R.mipmap.logo)

                .setContentTitle("生活帮服务")
                .setContentText("测试生活帮服务消息推送")
                .setContentIntent(pi);

        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setDefaults(Notification.DEFAULT_ALL);
        Notification notification = null ;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){

            String id = "to-do";
            String description = "待办消息";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(id, description, importance);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{500});

            nm.createNotificationChannel(channel);
            builder.setChannelId(id);
            notification = builder.build();
        }else {
            notification = builder.build();
        }

        // Sound, vibration and auto-cancel are ORed into the built notification so flags already
        // set by the builder are kept.
        notification.defaults |= Notification.DEFAULT_SOUND;   //声音
        notification.defaults |= Notification.DEFAULT_VIBRATE;    //震动
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        nm.notify(10, notification);

    }

    //发布
    private void ClickFaBu() {
        // Resets every text tab to its plain icon and black text, then marks publish with its _pre
        // image and green label; each Drawable needs setBounds before setCompoundDrawables or it
        // is not drawn.
        Drawable drawable1 = getResources().getDrawable(R.drawable.icon_sy);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tvShouye.setCompoundDrawables(null, drawable1, null, null);
        tvShouye.setTextColor(getResources().getColor(R.color.black));

        Drawable drawable2 = getResources().getDrawable(R.drawable.icon_fx);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        tvFaxian.setCompoundDrawables(null, drawable2, null, null);
        tvFaxian.setTextColor(getResources().getColor(R.color.black));

        Drawable drawable4 = getResources().getDrawable(R.drawable.icon_xx);
        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
        tvXiaoxi.setCompoundDrawables(null, drawable4, null, null);
        tvXiaoxi.setTextColor(getResources().getColor(R.color.black));

        Drawable drawable5 = getResources().getDrawable(R.drawable.icon_grzx);
        drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
        tvGerenzhongxin.setCompoundDrawables(null, drawable5, null, null);
        tvGerenzhongxin.setTextColor(getResources().getColor(R.color.black));

        tvFabu.setTextColor(getResources().getColor(R.color.green));
        imgFabu.setImageResource(R.drawable.icon_fb_pre);

    }

    /**
     * Same pattern as the other Click* methods: four tabs go back to their plain state, then the
     * personal-center tab gets icon_grzx_pre and green text.
     */
    private void ClickGeRenZhongXin() {
        Drawable drawable1 = getResources().getDrawable(R.drawable.icon_sy);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tvShouye.setCompoundDrawables(null, drawable1, null, null);
        tvShouye.setTextColor(getResources().getColor(R.color.black));

        Drawable drawable2 = getResources().getDrawable(R.drawable.icon_fx);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        tvFaxian.setCompoundDrawables(null, drawable2, null, null);
        tvFaxian.setTextColor(getResources().getColor(R.color.black));

        imgFabu.setImageResource(R.drawable.icon_fb);
        tvFabu.setTextColor(getResources().getColor(R.color.black));

        Drawable drawable4 = getResources().getDrawable(R.drawable.icon_xx);
        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
        tvXiaoxi.setCompoundDrawables(null, drawable4, null, null);
        tvXiaoxi.setTextColor(getResources().getColor(R.color.black));

        Drawable drawable5 = getResources().getDrawable(R.drawable.icon_grzx_pre);
        drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
        tvGerenzhongxin.setCompoundDrawables(null, drawable5, null, null);
        tvGerenzhongxin.setTextColor(getResources().getColor(R.color.green));


    }

    //消息
    public void ClickXiaoXi() {
        // Public so it can be paired with replaceXiaoXiFragment from outside; it clears the other
        // four tabs and marks messages with icon_xx_pre and green text.
        Drawable drawable1 = getResources().getDrawable(R.drawable.icon_sy);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tvShouye.setCompoundDrawables(null, drawable1, null, null);
        tvShouye.setTextColor(getResources().getColor(R.color.black));

        Drawable drawable2 = getResources().getDrawable(R.drawable.icon_fx);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        tvFaxian.setCompoundDrawables(null, drawable2, null, null);
        tvFaxian.setTextColor(getResources().getColor(R.color.black));

        imgFabu.setImageResource(R.drawable.icon_fb);
        tvFabu.setTextColor(getResources().getColor(R.color.black));

        Drawable drawable4 = getResources().getDrawable(R.drawable.icon_grzx);
        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
        tvGerenzhongxin.setCompoundDrawables(null, drawable4, null, null);
        tvGerenzhongxin.setTextColor(getResources().getColor(R.color.black));

        Drawable drawable5 = getResources().getDrawable(R.drawable.icon_xx_pre);
        drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
        tvXiaoxi.setCompoundDrawables(null, drawable5, null, null);
        tvXiaoxi.setTextColor(getResources().getColor(R.color.green));
    }

    //发现
    private void ClickFaXian() {
        // Clears home, publish, messages and personal center, then marks discover with icon_fx_pre
        // and green text.
        Drawable drawable1 = getResources().getDrawable(R.drawable.icon_sy);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tvShouye.setCompoundDrawables(null, drawable1, null, null);
        tvShouye.setTextColor(getResources().getColor(R.color.black));

        imgFabu.setImageResource(R.drawable.icon_fb);
        tvFabu.setTextColor(getResources().getColor(R.color.black));

        Drawable drawable4 = getResources().getDrawable(R.drawable.icon_xx);
        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
        tvXiaoxi.setCompoundDrawables(null, drawable4, null, null);
        tvXiaoxi.setTextColor(getResources().getColor(R.color.black));

        Drawable drawable5 = getResources().getDrawable(R.drawable.icon_grzx);
        drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
        tvGerenzhongxin.setCompoundDrawables(null, drawable5, null, null);
        tvGerenzhongxin.setTextColor(getResources().getColor(R.color.black));

        Drawable drawable6 = getResources().getDrawable(R.drawable.icon_fx_pre);
        drawable6.setBounds(0, 0, drawable6.getMinimumWidth(), drawable6.getMinimumHeight());
        tvFaxian.setCompoundDrawables(null, drawable6, null, null);
        tvFaxian.setTextColor(getResources().getColor(R.color.green));

    }

    private void ClickShouYe() {
        // Clears the other four tabs, then marks home with icon_sy_pre and green text.
        Drawable drawable1 = getResources().getDrawable(R.drawable.icon_fx);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tvFaxian.setCompoundDrawables(null, drawable1, null, null);
        tvFaxian.setTextColor(getResources().getColor(R.color.black));

        imgFabu.setImageResource(R.drawable.icon_fb);
        tvFabu.setTextColor(getResources().getColor(R.color.black));

        Drawable drawable2 = getResources().getDrawable(R.drawable.icon_xx);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        tvXiaoxi.setCompoundDrawables(null, drawable2, null, null);
        tvXiaoxi.setTextColor(getResources().getColor(R.color.black));

        Drawable drawable3 = getResources().getDrawable(R.drawable.icon_grzx);
        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
        tvGerenzhongxin.setCompoundDrawables(null, drawable3, null, null);
        tvGerenzhongxin.setTextColor(getResources().getColor(R.color.black));

        Drawable drawable6 = getResources().getDrawable(R.drawable.icon_sy_pre);
        drawable6.setBounds(0, 0, drawable6.getMinimumWidth(), drawable6.getMinimumHeight());
        tvShouye.setCompoundDrawables(null, drawable6, null, null);
        tvShouye.setTextColor(getResources().getColor(R.color.green));

    }

    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * always shows it.
     */
    long firstTime = 0;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Double press to exit: a back press more than 2000 ms after the last hinted one shows the
        // hint and consumes the event. One within 2000 ms, for example 1500 ms later, exits IM,
        // closes the MQIMUtil service, finishes all activities and then falls through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT)
                        .show();
                firstTime = secondTime;
                return true;
            } else {

                IMUtils.exitAPPOut();
                //美洽消息关闭服务
                MQIMUtil.getInstance().closeMeiqiaService();
                ActivityUtil.getInstance().removeAllActivity();
            }
        }

        return super.onKeyDown(keyCode, event);
    }



    /**
     * Called by RongIMClient for each incoming message. It first updates notification and badge
     * state, plays the arrival sound whether the app is in front or not, handles the red-package
     * case, then posts the message to the RongContext event bus.
     */
    @Override
    public boolean onReceived(Message message, int i) {


        MessageContent messageContent = message.getContent();
        String phone = OSUtils.getDeviceBrand();
        LogUtil.e("手机厂商" + phone + " app--2-消息--------------------");

        notifyReceived(message, phone);

        startPlay();
        if (messageContent instanceof SendRedPackageMessage) {

            SendRedPackageMessage redPackageMessage = (SendRedPackageMessage) messageContent;

            // Only a SendRedPackageMessage whose object name is App:RedEnvelopeMsg and whose extra
            // equals the string "200" gets that value saved as the message extra; errors in the
            // save or the read-back are ignored.
            if (message.getObjectName().equals("App:RedEnvelopeMsg") && redPackageMessage.getExtra() != null && redPackageMessage.getExtra().equals("200")) {
                RongIMClient.getInstance().setMessageExtra(message.getMessageId(), "200", new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        // Re-reads the message by id after the save, so the posted Message carries
                        // the extra just stored rather than the object that was received.
                        RongIMClient.getInstance().getMessage(message.getMessageId(), new RongIMClient.ResultCallback<Message>() {
                            @Override
                            public void onSuccess(Message message) {

                                if (message != null) {
                                    LogUtil.d(message);
                                    RongContext.getInstance().getEventBus().post(message);
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                            }
                        });
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });

            }

        }
        // Every received message is posted here, so a matching red-package message is posted once
        // now and again after its extra is saved.
        RongContext.getInstance().getEventBus().post(message);

        return false;
    }

    /**
     * Creates a fresh MediaPlayer for each message; create returns null when the resource cannot
     * be prepared, and the completion listener releases each player once its sound finishes.
     */
    private void startPlay() {
        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.getmessage);

        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            } else {
                mediaPlayer.reset();

            }
        }
    }

    /**
     * Reacts only to KICKED_OFFLINE_BY_OTHER_CLIENT; reconnection for other states is handled in
     * onStart. The dialog is shown on the UI thread, reused across calls, and skipped while it is
     * already resumed, so repeated kicks do not stack dialogs.
     */
    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(businessDialog==null){
                        businessDialog=new BusinessDialog();
                    }
                    if(businessDialog.isResumed()){
                        return;
                    }
                    businessDialog.setOnBusinessDialogListener(new BusinessDialog.OnBusinessDialogListener() {
                        @Override
                        public void click() {

                            // Confirming clears the saved token, token name and id, logs out of
                            // RongIM, closes the MQIMUtil service, finishes all activities and
                            // opens LoginActivity, which matches the reset in goMatket.
                            businessDialog.dismiss();
                            //前台退出
                            //清空
                            ShareUtils.saveString(MainActivity.this, "token", "");
                            ShareUtils.saveString(MainActivity.this, "tokenName", "");
                            ShareUtils.saveString(MainActivity.this, "id", "");

                            RongIM.getInstance().logout();
                            //美洽消息关闭服务
                            MQIMUtil.getInstance().closeMeiqiaService();
                            ActivityUtil.getInstance().removeAllActivity();

                            //跳转登录页
                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                        }
                    });
                    businessDialog.show(getSupportFragmentManager());
                }
            });
        }
    }

    /**
     * Created lazily in onChanged and kept for reuse by later kicks.
     */
    BusinessDialog businessDialog;

    //访问接口
    private void goMatket() {
        // Posts to /SfCfg/APPCfg with the login token name and value as a header. The body is
        // parsed only to compare its code with HttpNet.LOGIN_OUT_TIME; any other code is ignored,
        // and a failed request triggers nothing here.
        OkGo.<String>post(HttpNet.host + "/SfCfg/APPCfg")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();
                        GsonDuiGong duiGong = JSON.parseObject(body, GsonDuiGong.class);

                        if (duiGong.getCode() == HttpNet.LOGIN_OUT_TIME) {
                            ToastUtils.show("请重新登录");
                            // The reset runs 1500 ms after the toast; it uses IMUtils.loginOut,
                            // where the kicked-off path in onChanged calls RongIM logout directly.
                            new Handler().postDelayed(()->{
                                //清空
                                ShareUtils.saveString(MainActivity.this, "token", "");
                                ShareUtils.saveString(MainActivity.this, "tokenName", "");
                                ShareUtils.saveString(MainActivity.this, "id", "");

                                IMUtils.loginOut();
                                //美洽消息关闭服务
                                MQIMUtil.getInstance().closeMeiqiaService();
                                ActivityUtil.getInstance().removeAllActivity();

                                startActivity(new Intent(MainActivity.this, LoginActivity.class));


                            },1500);
                            return;
                        }
                    }
                });

    }




    private PermissionHelper permissionHelper;

    /**
     * Asks for storage, phone state, location, camera and microphone permissions under request
     * code 100; all four callbacks are empty, so the outcome is not acted on here, and results
     * reach the helper only through onRequestPermissionsResult below.
     */
    private void getPermission() {
        permissionHelper = new PermissionHelper(this, new String[]{Manifest.
                permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        }, 100);
        //具体的权限结果回调监听放在这里
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                //当所有的权限都已通过时的回调
            }

            @Override
            public void onPermissionDeniedBySystem() {
                //某些权限在被第一次拒绝之后,就不会在弹框提醒了。当遇到这种情况时,需要用户自己手动开启权限
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {
                //单个权限通过时回调,grantedPermission是通过的权限名称
            }

            @Override
            public void onPermissionDenied() {
                //权限拒绝时回调,此时建议提醒用户,该程序必须要某些权限
            }
        });
    }


    /**
     * Coming to the foreground resets the background message count, so the next background message
     * starts the badge at 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 初始化
        count = 0;
    }

    /**
     * Request code 999 is the battery-optimization screen; if the exemption is still missing it is
     * requested one more time, and backgroundPermission stops any further repeats.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999){
            if(!isIgnoringBatteryOptimizations() && !backgroundPermission) {
                backgroundPermission = true;
                requestIgnoreBatteryOptimizations();
            }
        }
    }

    /**
     * Returns false when PowerManager is unavailable, which makes init ask for the exemption.
     */
    private boolean isIgnoringBatteryOptimizations() {
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    /**
     * Opens the system prompt for this package; any exception from starting it, such as no
     * activity to handle the intent, is printed and otherwise ignored.
     */
    public void requestIgnoreBatteryOptimizations() {
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent,999);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each time the activity starts, any status other than CONNECTED causes a disconnect followed
     * by a fresh connectIM, so a dropped connection is retried when the user returns.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (RongIM.getInstance().getCurrentConnectionStatus()
                != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            LogUtil.e("如果不是连接状态则重连2---------------------");
            RongIM.getInstance().disconnect();
            IMUtils.connectIM();
        }
    }

    /**
     * 一定要有这句，否则重复提醒不会成功
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards results both to the permission helper and to shouYeFragment; shouYeFragment is
        // created in init, so this depends on init having run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        shouYeFragment.onRequestPermissionsResult(requestCode, permissions ,grantResults);
    }

    /************** 更新开始 ******************/

    private void checkVersion(){
        // Asks the server for the newest version; only when the code is 200 and
        // VersionUtil.isLatest rejects the trimmed version_no is an update dialog shown with the
        // remarks and link. Failed requests are not handled here.
        OkGo.<String>post(HttpNet.host + "/SysVersion/getNew").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        VersionBean versionBean = JSON.parseObject(body, VersionBean.class);

                        if(versionBean.getCode() == 200){
                            String serverVersion = versionBean.getData().getVersion_no().trim();
                            boolean latest = VersionUtil.isLatest(serverVersion);
                            if(!latest){
                                VersionUtil.showUpdataDialog(mContext ,versionBean.getData().getRemarks() ,versionBean.getData().getLink());
                            }
                        }
                    }
                });

    }



    /************** 更新结束 ******************/



    /**
     * 判断应用是否在后台
     */
    public boolean isApplicationInBackground(final Context context) {
        // Above API 20 it scans running processes and reports foreground when any process with
        // IMPORTANCE_FOREGROUND lists this package; on older versions it checks whether the top
        // activity of the most recent task belongs to this package. The result starts as true, so
        // an empty process list counts as background.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean isInBackground = true;
        if (Build.VERSION.SDK_INT > 20) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcess : am.getRunningAppProcesses()) {
                if (runningAppProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : runningAppProcess.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName())) {
                isInBackground = false;
            }
        }

        return isInBackground;
    }

    /**
     * 手机厂商适配
     */
    public void phoneDeviceBrand(Notification notification, String phone, int count) {


        // Chooses the badge method by the exact, case-sensitive brand string from
        // OSUtils.getDeviceBrand. Four named brands use PhoneCornerMarkUtils, and the first of
        // them also needs a notification; with none it falls through to the final branch. Any
        // other brand applies the count through ShortcutBadger on the notification, or clears the
        // badge when notification is null, which is how the foreground path resets it.
        if (phone.equals("Xiaomi") && notification != null) {
            //设置小米角标
            PhoneCornerMarkUtils.setXiaomiBadgeNum(notification, count);

        } else if (phone.equals("Huawei")) {
            //设置华为角标
            PhoneCornerMarkUtils.setHuaWeiBadgeNum(this, count);

        } else if (phone.equals("Samsung")) {
            //设置三星角标
            PhoneCornerMarkUtils.setSamsungBadgeNum(this, count);

        } else if (phone.equals("Sony")) {
            //设置索尼角标
            PhoneCornerMarkUtils.setSonyBadgeNum(this, count);

        } else {
            if (notification != null) {
                //设置其他角标
                ShortcutBadger.applyNotification(getApplicationContext(), notification, count);

            } else {
                ShortcutBadger.removeCount(this);//重置应用角标为0
            }

        }
    }

    /**
     * In the background it increments count, builds and posts a notification for the message and
     * sets the launcher badge to count; in the foreground it zeroes count and clears the badge
     * instead. Example: three messages while backgrounded give badge 3 in a single notification
     * slot; the next message while in front resets to 0.
     */
    public void notifyReceived(Message message,String phone){

        if (isApplicationInBackground(this)) {

            count++;// 新推送一次+1

            NotificationCompat.Builder builder;
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel id is fixed; on Android 8.0 and later the channel is created on every
            // call, and the system keeps most settings of a channel that already exists.
            String channelId = "my_channel_01";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder = new NotificationCompat.Builder(this, channelId);
            } else {
                builder = new NotificationCompat.Builder(this);
            }

            //Android8.0或更高版本才需要
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                CharSequence channelName = getString(R.string.app_name);
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName,
                        NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("新消息通知");
                //取消指示灯使用提醒
                notificationChannel.enableLights(false);
                notificationChannel.canShowBadge();
                notificationChannel.setLightColor(Color.RED);
                //取消震动
                notificationChannel.enableVibration(false);

                notificationChannel.setShowBadge(true);
                notificationChannel.setBypassDnd(true);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                //定义震动模式
                notificationChannel.
                        setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                manager.createNotificationChannel(notificationChannel);
                builder.setChannelId(channelId);
            }

            builder.setContentInfo("补充内容");

            // The text depends on content type: text messages show their content, image and voice
            // messages a fixed label, anything else a generic label; the title names the sender
            // from the content's user info.
            if (message.getContent() != null) {

                if (message.getContent() instanceof TextMessage) {
                    //文本消息
                    builder.setContentText(((TextMessage)message.getContent()).getContent());

                } else if (message.getContent() instanceof ImageMessage) {
                    //图片消息
                    builder.setContentText("图片消息");

                } else if (message.getContent() instanceof VoiceMessage) {
                    //语音消息
                    builder.setContentText("语音消息");

                } else {
                    builder.setContentText("其他消息");

                }

                builder.setContentTitle(message.getContent().getUserInfo().getName() + "发来新的消息");

            } else {
                builder.setContentText("其他消息");
                builder.setContentTitle("新消息通知");
            }

            builder.setSmallIcon(R.drawable.appicon);
            builder.setTicker("新消息");
            builder.setAutoCancel(false);//自己维护通知的消失

            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            builder.setShowWhen(true);
            builder.setWhen(message.getReceivedTime());//消息的真实的接受时间

            builder.setVibrate(new long[]{1000,2000,1000,3000,1000,4000});
            builder.setLights(Color.GREEN, 1000, 1000);
            // 1 * 60 * 60 * 1000 = 3,600,000 ms, so the notification is removed after one hour.
            builder.setTimeoutAfter(1 * 60 * 60 * 1000);//自定义通知有效期时间


            //点击通知打开会话页面
            Intent intent = new Intent(this, ConversationActivity.class);
            // Tapping opens ConversationActivity with the target id, the lowercase PRIVATE type
            // name, the title and from = 1; without content the sender id is used and the title is
            // empty.
            Bundle bundle = new Bundle();
            boolean noContent = message.getContent() == null;
            bundle.putString("targetId", noContent ? message.getSenderUserId() : message.getContent().getUserInfo().getUserId());
            bundle.putString("type", ImConstant.ConversationType.PRIVATE.getName().toLowerCase() + "");
            bundle.putString("title", noContent ? "" : message.getContent().getUserInfo().getName() + "");
            bundle.putInt("from", 1);
            intent.putExtras(bundle);
            // Request code 0 with FLAG_CANCEL_CURRENT replaces the earlier pending intent each
            // time, so the shown notification opens the latest sender's conversation.
            PendingIntent contentIntent =
                    PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            builder.setContentIntent(contentIntent);

            builder.setPriority(Notification.PRIORITY_MAX);//设置最大优先级
            builder
                    .setDefaults(Notification.DEFAULT_ALL);


            // Built before the badge step because the badge helpers receive the finished
            // notification, and posting it afterwards sends out any count attached to it.
            Notification notification = builder.build();

            //处理各种厂商手机适配的问题（角标）
            phoneDeviceBrand(notification,phone,count);

            manager.notify(notificationId, notification);
            LogUtil.e("推送消息--如果应用在后台 就弹出悬浮窗----------------------------" + count);

        } else {//处于前台不需要角标


            // In the foreground count is zeroed and phoneDeviceBrand gets no notification and a
            // count of 0, which clears or zeroes the launcher badge.
            count = 0;

            phoneDeviceBrand(null,phone,0);

        }
    }





}
