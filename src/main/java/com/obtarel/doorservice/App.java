package com.obtarel.doorservice;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.danikula.videocache.HttpProxyCacheServer;
import com.obtarel.doorservice.bean.RedPackageMessage;
import com.obtarel.doorservice.bean.SendRedPackageMessage;
import com.obtarel.doorservice.util.IMUtils;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.MQIMUtil;
import com.obtarel.doorservice.view.activity.message.ConversationActivity;
import com.obtarel.doorservice.view.activity.message.ImConstant;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

/**
 * Also receives every incoming IM message through onReceived.
 */
public class App extends Application implements RongIMClient.OnReceiveMessageListener {
    public static HttpProxyCacheServer mHttpProxyCacheServer;
    public static App instance;
    /**
     * 微信Api
     */
    public static IWXAPI api;
    /**
     * 微信Id
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because getProxy and other static callers read instance.
        instance = this;

        initWeChat();

        MQIMUtil.getInstance().init();
        // 配置
        RongPushClient.setPushConfig(new PushConfig.Builder()
                .enableMiPush("YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY")//初始化小米推送
                .enableHWPush(true)//初始化华为推送
                .build());
        //初始化融云
        IMUtils.initRongIM(this, this);
        // Connects only after initRongIM has registered this object as the message listener.
        IMUtils.connectIM();
        // 第三个参数为SDK调试模式开关
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }

    /**
     * Builds the cache server on first use and reuses it afterwards. It relies on onCreate having
     * set instance.
     */
    public static HttpProxyCacheServer getProxy() {
        return mHttpProxyCacheServer == null ? (mHttpProxyCacheServer = instance.newProxy()) : mHttpProxyCacheServer;
    }

    public HttpProxyCacheServer newProxy() {
        // 1024 * 1024 * 1024 = 1,073,741,824 bytes (1 GiB), which still fits in an int. At most 20
        // files are kept.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 1024)            // 1 Gb for cache
                .maxCacheFilesCount(20)
                .build();
    }


    /**
     * The refresh receiver is registered on the application, so it stays registered for the life
     * of the process.
     */
    private void initWeChat() {
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // 将该app注册到微信
        api.registerApp(APP_ID);
        //收到微信刷新广播时重新注册
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }
    @Override
    public boolean onReceived(Message message, int i) {
        MessageContent messageContent = message.getContent();
        LogUtil.e("app--1-消息---------------------------" + (messageContent instanceof TextMessage
                ? ((TextMessage) messageContent).getContent() : messageContent));
        notifyReceived(message);
        startPlay();
        // Only a SendRedPackageMessage with object name "App:RedEnvelopeMsg" and extra "200" has
        // "200" stored locally. It is then read back and posted again. Failures in either callback
        // are ignored.
        if (messageContent instanceof SendRedPackageMessage) {
            SendRedPackageMessage redPackageMessage = (SendRedPackageMessage) messageContent;
            if (message.getObjectName().equals("App:RedEnvelopeMsg")) {
                if (redPackageMessage.getExtra() != null && redPackageMessage.getExtra().equals("200")) {
                    RongIMClient.getInstance().setMessageExtra(message.getMessageId(), "200",
                            new RongIMClient.ResultCallback<Boolean>() {

                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    RongIMClient.getInstance().getMessage(message.getMessageId(), new RongIMClient.ResultCallback<Message>() {
                                        @Override
                                        public void onSuccess(Message message) {
                                            if (message != null) {
                                                //再次发送消息更新UI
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
        // Posted for every message, so a red-package message that takes the branch above is posted
        // twice.
        RongContext.getInstance().getEventBus().post(message);
        return false;
    }

    /**
     * 开启声音
     */
    private void startPlay() {
        //开启声音
        MediaPlayer mPlayer = MediaPlayer.create(this, R.raw.getmessage);
        // create returns null when the sound cannot be loaded. In that case nothing plays.
        if (mPlayer != null) {
            // No reference is kept after this method, so the player releases itself when playback
            // ends.
            mPlayer.setOnCompletionListener(MediaPlayer::release);
            if (!mPlayer.isPlaying()) {
                mPlayer.start();
            } else {
                mPlayer.reset();
            }
        }
    }

    /**
     * 推送通知
     */
    private void createForegroundNotification() {
        String NOTIFICATION_CHANNEL_ID = "notification_channel_id_01";
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Android O及以上需要先创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    " Notification",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Channel description");
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // Below Android O the channel id is ignored, so the builder works on every version.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        builder.setSmallIcon(R.drawable.appicon);
        builder.setContentTitle("新消息通知");
        builder.setContentText("新消息通知");
        builder.setWhen(System.currentTimeMillis());
        // Uses the same id 1 as notifyReceived, so each replaces the other's notification.
        notificationManager.notify(1, builder.build());
    }


    //应用在后台时为收到的消息发送通知
    public void notifyReceived(Message message) {
        // Only notifies while no foreground process belongs to this package.
        if (isApplicationInBackground(this)) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            Notification.Builder builder = new Notification.Builder(getApplicationContext());
            // Creating a channel with an existing id does not add a duplicate, so repeating this
            // for every message is fine.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //第一个参数是通道ID，第二个参数是通道名称，第三个参数通道的重要程度（级别）
                String AppName_Notification_Channel_Id = "my_channel_01";
                String AppNotification_Channel_Name = getString(R.string.app_name);// 通道名称使用应用名称
                NotificationChannel notificationChannel = new NotificationChannel(AppName_Notification_Channel_Id,
                        AppNotification_Channel_Name,
                        NotificationManager.IMPORTANCE_HIGH);
                //设置通道描述
                String AppNotification_Channel_Des = "新消息通知";
                notificationChannel.setDescription(AppNotification_Channel_Des);
                //关闭指示灯
                notificationChannel.enableLights(false);
                //指示灯颜色
                notificationChannel.setLightColor(Color.RED);
                //震动
                notificationChannel.enableVibration(false);
                notificationChannel.setVibrationPattern(new long[]{
                        100, 200, 300, 400, 500, 400, 300, 200, 400
                });
                //最后在notificationmanager中创建该通知渠道
                notificationManager.createNotificationChannel(notificationChannel);
                builder.setChannelId(AppName_Notification_Channel_Id);
            }
            //通知栏中显示的内容
            builder.setContentInfo("补充内容");
            // Text messages show their body, while image, voice and all other content show a fixed
            // label.
            if (message.getContent() instanceof TextMessage) {
                builder.setContentText(((TextMessage) message.getContent()).getContent());
            } else if (message.getContent() instanceof ImageMessage) {
                builder.setContentText("图片消息");
            } else if (message.getContent() instanceof VoiceMessage) {
                builder.setContentText("语音消息");
            } else {
                builder.setContentText("其他消息");
            }
            //通知栏中显示的发送者名称
            builder.setContentTitle(message.getContent().getUserInfo().getName());
            //图标
            builder.setSmallIcon(R.drawable.appicon);
            //通知首次出现在通知栏，带上升动画效果的
            builder.setTicker("新消息");
            //点击后自动取消
            builder.setAutoCancel(true);
            builder.setShowWhen(true);
            //设置通知什么时间弹出
            builder.setWhen(message.getReceivedTime());
            // Opens the private conversation with the sender, and from is set to 1 as the source.
            Intent intent = new Intent(this, ConversationActivity.class);
            //Bundle
            Bundle formalConversationANB = new Bundle();
            //ID
            formalConversationANB.putString("targetId", message.getContent().getUserInfo().getUserId());
            //ConversationType conversationType
            formalConversationANB.putString("type", ImConstant.ConversationType.PRIVATE.getName().toLowerCase());
            //Title
            formalConversationANB.putString("title", message.getContent().getUserInfo().getName() + "");
            //来源
            formalConversationANB.putInt("from", 1);
            //意图过度
            intent.putExtras(formalConversationANB);
            //创建延期意图PendingIntent
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            //等待用户选择触发PendingIntent意图
            builder.setContentIntent(pendingIntent);
            //Create Notification
            Notification notification = builder.build();
            // Request code 0 with FLAG_CANCEL_CURRENT and notification id 1 mean that only the
            // latest message stays visible. Only its extras are delivered on tap.
            notificationManager.notify(1, notification);
        }
    }

    //判断应用是否在后台
    public boolean isApplicationInBackground(Context context) {
        // Returns false if this package is in the foreground, otherwise true.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //系统版本不同，判断的方法不一样
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //21及以上通过前台进程判断
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : appProcess.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            return false;
                        }
                    }
                }
            }
        } else {
            //21以下通过栈顶Activity判断
            List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
            // Only the top task is requested, and its top activity's package decides the result.
            ComponentName componentInfo = runningTasks.get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName())) {
                return false;
            }
        }
        return true;
    }


    /**
     * Provider registered for RedPackageMessage through the annotation. newView inflates the item
     * and keeps its views in a holder stored as the tag.
     */
    @ProviderTag(messageContent = RedPackageMessage.class)//注册自定义消息的消息提供者
    public class getRedPakageItemProvider extends IContainerItemProvider.MessageProvider<RedPackageMessage> {
        @Override
        public void bindView(View view, int i, RedPackageMessage o, UIMessage message) {

        }

        @Override
        public Spannable getContentSummary(RedPackageMessage o) {
            return null;
        }

        @Override
        public void onItemClick(View view, int i, RedPackageMessage o, UIMessage message) {

        }

        @Override
        public View newView(Context context, ViewGroup viewGroup) {
            // Inflated without a parent, so the root's layout params are not applied.
            View content = LayoutInflater.from(context).inflate(R.layout.item_get_redpakage, null);
            getRedPakageViewHolder viewHolder = new getRedPakageViewHolder();
            viewHolder.getredPakageTitle = content.findViewById(R.id.red_pakage_title);
            viewHolder.redPakageIcon = content.findViewById(R.id.red_pakage_icon);
            viewHolder.sendPakageIcon = content.findViewById(R.id.send_red_pakage_icon);
            content.setTag(viewHolder);
            return content;
        }

        class getRedPakageViewHolder {
            TextView getredPakageTitle;
            ImageView redPakageIcon;
            ImageView sendPakageIcon;
        }
    }

}
