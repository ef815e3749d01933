package com.obtarel.doorservice.server;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.obtarel.doorservice.MainActivity;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.bean.SendRedPackageMessage;
import com.obtarel.doorservice.util.IMUtils;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.OSUtils;
import com.obtarel.doorservice.util.PhoneCornerMarkUtils;
import com.obtarel.doorservice.view.activity.message.ConversationActivity;
import com.obtarel.doorservice.view.activity.message.ImConstant;

import java.util.List;

import io.rong.imkit.RongContext;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 生活帮服务
 */

public class RongIMServerUtils extends Service implements RongIMClient.OnReceiveMessageListener {
    /**
     * Badge count. It goes up by one per received message and is reset to zero only in onCreate or
     * through setCount.
     */
    public static int count;
    public static String notificationText;
    public int notificationId;
    public static final int NOTIFICATION_ID = 10;

    public int getCount() {
        return count;
    }

    public static String getNotificationText() {
        return notificationText;
    }

    public static void setNotificationText(String notificationText) {
        RongIMServerUtils.notificationText = notificationText;
    }

    public static void setCount(int count) {
        RongIMServerUtils.count = count;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        count = 0;
        notificationId = 1;
        notificationText = "生活帮服务";
        // Badge cleared on every (re)creation so it agrees with count being zero.
        ShortcutBadger.removeCount(this);

        IMUtils.initRongIM(this, this);
        IMUtils.connectIM();
        RongIMClient.setOnReceiveMessageListener(this);
        LogUtil.e("启动服务------------------------------");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.e("启动服务-------------------onStartCommand1-----------" + notificationText);
        Intent notificationIntent = new Intent(this, MainActivity.class);
        // Shares the channel id with InnerServer: minimal importance, no badge, hidden on the lock
        // screen.
        String CHANNEL_ONE_ID = "my_channel_02";
        String CHANNEL_ONE_NAME = getString(R.string.app_name);
        Notification notification = null;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext())
                .setContentIntent(PendingIntent.getActivity(this, 0, notificationIntent, 0))
                .setSmallIcon(R.mipmap.logo)
                .setContentText(notificationText)
                .setWhen(System.currentTimeMillis());


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_MIN);
            notificationChannel.enableLights(false);
            notificationChannel.setShowBadge(false);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager notificationManager = (NotificationManager) getSystemService
                    (Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(CHANNEL_ONE_ID);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        }

        notification.defaults = Notification.DEFAULT_SOUND;
        //设置为前台服务
        startForeground(1, notification);
        // Hands the text to InnerServer before binding; if this bind creates InnerServer, its
        // onCreate replaces the text with its own default.
        InnerServer.setNotificationText(notificationText);
        //绑定建立链接
        bindService(new Intent(this, InnerServer.class), mServiceConnection,
                    Context.BIND_IMPORTANT);
        // Recreated after being killed; the intent is never read, so a null one on restart does no
        // harm.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }


    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d("test", "RongIMServerUtils:建立链接");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            /**
             * InnerServer断开后，重新启动并绑定它
             */
            startService(new Intent(RongIMServerUtils.this, InnerServer.class));
            // startService first so the restarted InnerServer runs onStartCommand and goes
            // foreground before the link is rebuilt.
            bindService(new Intent(RongIMServerUtils.this, InnerServer.class), mServiceConnection,
                    Context.BIND_IMPORTANT);
        }
    };

    /**
     * Runs for every incoming message: notifies, plays a sound, then always posts the message to
     * the event bus.
     */
    @Override
    public boolean onReceived(final io.rong.imlib.model.Message message, int i) {
        LogUtil.e("接收到消息服务------------------------------");
        MessageContent messageContent = message.getContent();
        String brand = OSUtils.getDeviceBrand();
        LogUtil.e("手机厂商" + brand +" app--2-消息--------------------"+
                (messageContent instanceof TextMessage
                        ? ((TextMessage) messageContent).getContent() : messageContent));
        this.notifyReceived(message,brand);
        startPlay();
        if (messageContent instanceof SendRedPackageMessage) {
            String extra;
            final SendRedPackageMessage redPackageMessage = (SendRedPackageMessage) messageContent;
            // Only a message with object name "App:RedEnvelopeMsg" and extra "200" gets that extra
            // saved, then is reloaded and posted again, so listeners see it twice. Errors in both
            // callbacks are ignored.
            if (message.getObjectName().equals("App:RedEnvelopeMsg")) {
                extra = redPackageMessage.getExtra();
                if (extra != null) {
                    if (extra.equals("200")) {
                        RongIMClient.getInstance().setMessageExtra(message.getMessageId(), "200",
                                new RongIMClient.ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean aBoolean) {
                                        RongIMClient.getInstance().getMessage(message.getMessageId(), new RongIMClient.ResultCallback<io.rong.imlib.model.Message>() {
                                            @Override
                                            public void onSuccess(io.rong.imlib.model.Message message) {
                                                if (message != null) {
                                                    LogUtil.e("服务收到im消息" + message.getContent().toString());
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
            }
        }
        LogUtil.e("启动服务 推送消息------------------------------");
        RongContext.getInstance().getEventBus().post(message);
        return false;
    }
    /**
     * The message content must carry user info; its name and id fill the title and the
     * conversation extras.
     */
    public void notifyReceived(Message message,String brand) {
        String CHANNEL_ID = "my_channel_01";
        LogUtil.e("启动服务 推送消息--如果应用在后台 就弹出悬浮窗----------------------------");
        count++;
        NotificationManager mNotificationManager = (NotificationManager) getSystemService
                (Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder;
        // From API 26 the builder needs a channel id. This one is high importance and separate
        // from the foreground channel.
        if (Build.VERSION.SDK_INT>=26) {
            mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        }else {
            mBuilder = new NotificationCompat.Builder(this);
        }
        /*****************Android 8.0(API级别26)以上版本,对于重要的显示通知***************************/
        if (Build.VERSION.SDK_INT>=26) {

            String CHANNEL_ONE_NAME = getString(R.string.app_name);
            // Once a channel exists, later calls change only its name and description; importance,
            // vibration, lights and badge stay as first created unless the channel id changes.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("新消息通知");
            notificationChannel.enableLights(false);
            //小红点颜色
            notificationChannel.setLightColor(Color.RED);
            //震动
            notificationChannel.enableVibration(false);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationChannel.setShowBadge(true);
            notificationChannel.setBypassDnd(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            mNotificationManager.createNotificationChannel(notificationChannel);
            mBuilder.setChannelId(CHANNEL_ID);
        }
        /*******设置其他的自定义属性********/
        //通知栏显示补充内容
        mBuilder.setContentInfo("补充内容");
        if (message.getContent() instanceof TextMessage) {
            mBuilder.setContentText(((TextMessage) message.getContent()).getContent());
        } else if (message.getContent() instanceof ImageMessage) {
            mBuilder.setContentText("图片消息");
        } else if (message.getContent() instanceof VoiceMessage) {
            mBuilder.setContentText("语音消息");
        } else {
            mBuilder.setContentText("其他消息");
        }
        //通知栏显示的标题
        mBuilder.setContentTitle(message.getContent().getUserInfo().getName() + "发来新的消息");
        //小图标
        mBuilder.setSmallIcon(R.drawable.appicon);
        //在状态栏显示的标题
        mBuilder.setTicker("新消息");
        //点击后不自动取消
        mBuilder.setAutoCancel(false);
        //显示通知时间
        mBuilder.setShowWhen(true);
        //设置超时
        mBuilder.setTimeoutAfter(1000 * 60 * 60);
        //设置App推送消息时间
        mBuilder.setWhen(message.getReceivedTime());
        //震动
        long[] vibrate = {1000, 2000, 1000, 3000, 1000, 4000};
        // On API 26 and above the channel's settings decide vibration, lights and sound, so these
        // builder values apply only below that.
        mBuilder.setVibrate(vibrate);
        //灯光
        int color = Color.GREEN;
        mBuilder.setLights(color, 1000, 1000);
        //高优先级触发悬浮窗,但需开权限
        mBuilder.setPriority(Notification.PRIORITY_MAX);
        // The extras open the private conversation with the sender of this message.
        Intent notificationIntent = new Intent(this, ConversationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("targetId", message.getContent().getUserInfo().getUserId());
        bundle.putString("type", ImConstant.ConversationType.PRIVATE.getName().toLowerCase());
        bundle.putString("title", message.getContent().getUserInfo().getName() + "");
        bundle.putInt("from", 1);
        bundle.putString("main", "1");
        // The PendingIntent uses request code 0 with FLAG_CANCEL_CURRENT, so each message cancels
        // the previous intent and only the newest extras are delivered.
        notificationIntent.putExtras(bundle);
        //提醒声音+震动+灯光同时显示
        mBuilder.setDefaults(Notification.DEFAULT_ALL);
        //点击通知之后需要跳转的页面
        mBuilder.setContentIntent(PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT));
        Notification notification = mBuilder.build();
        // Runs after build and before notify, because the first brand branch writes the badge into
        // the notification object, which must happen before it is posted.
        phoneDeviceBrand(notification,brand,count);
        // notificationId never changes from 1, so each message replaces the previous notification
        // rather than adding one.
        mNotificationManager.notify(notificationId, notification);
        LogUtil.e("启动服务 推送消息--如果应用在后台 就弹出悬浮窗----------------------------"+count);
    }

    /**
     * Exact, case-sensitive brand match. Four brands get their own badge call, and any other brand
     * falls back to ShortcutBadger. For the first brand, a null notification skips both calls.
     */
    public void phoneDeviceBrand(Notification notification,String brand,int count) {
        if (brand.equals("Xiaomi")) {
            if (notification != null) {
                PhoneCornerMarkUtils.setXiaomiBadgeNum(notification, count);
                return;
            }
        } else if (brand.equals("Huawei")) {
           PhoneCornerMarkUtils.setHuaWeiBadgeNum(this, count);
           return;
        } else if (brand.equals("Samsung")) {
           PhoneCornerMarkUtils.setSamsungBadgeNum(this, count);
           return;
        } else if (brand.equals("Sony")) {
            PhoneCornerMarkUtils.setSonyBadgeNum(this, count);
            return;
        }
        if (notification != null) {
            ShortcutBadger.applyNotification(getApplicationContext(), notification, RongIMServerUtils.count);
        }
    }

    /**
     * Each call makes its own player and frees it once playback completes; a null from create
     * means nothing plays.
     */
    private void startPlay() {
        MediaPlayer player;
        player = MediaPlayer.create(this, R.raw.getmessage);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            if (player.isPlaying()) {
                player.reset();
            } else {
                player.start();
            }
        }
    }
    /**
     * Returns false if any foreground-importance process lists this package. Above API 20 it scans
     * running processes; otherwise it checks the top activity of the most recent task.
     */
    public boolean isApplicationInBackground(final Context context){
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //获取最近在运行的任务（这里获取一个，也就是获取正在前台的activity）
        if (Build.VERSION.SDK_INT>20) {
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
            for(ActivityManager.RunningAppProcessInfo appProcess : runningProcesses){
                //程序是在用户当前可见
                if(appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
                    for(String process : appProcess.pkgList){
                        if((process.equals(context.getPackageName()))){
                            return false;
                        }
                    }
                }
            }
            return true;
        }else {
            final List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
            final ComponentName activity = runningTaskInfos.get(0).topActivity;
            if ((activity.getPackageName().equals(context.getPackageName()))) {
                //栈顶是该应用activity
                return false;
            }
            return true;
        }
    }



}
