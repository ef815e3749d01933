package com.obtarel.doorservice.server;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.obtarel.doorservice.MainActivity;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.util.LogUtil;

/**
 * 卧底service进程
 *
 */

public class InnerServer extends Service {
    /**
     * Static so RongIMServerUtils can set it before binding; onCreate resets it to its own
     * default, so a value set before this service is created is replaced.
     */
    public static String notificationText;

    public static String getNotificationText() {
        return notificationText;
    }

    public static void setNotificationText(String notificationText) {
        InnerServer.notificationText = notificationText;
    }

    /**
     * Gives the text the foreground notification shows; a value set by the peer service after
     * creation takes its place.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        notificationText = "生活帮服务2";
    }

    /**
     * 以前台服务运行，并与RongIMServerUtils互相绑定
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.e("启动服务-------------------onStartCommand2-----------" + notificationText);
        Intent notificationIntent = new Intent(this, MainActivity.class);
        String CHANNEL_ONE_ID = "my_channel_02";
        String CHANNEL_ONE_NAME = getString(R.string.app_name);
        Notification notification = null;
        Notification.Builder builder1 = new Notification.Builder(getApplicationContext())
                .setContentIntent(PendingIntent.getActivity(this, 0, notificationIntent, 0))
                .setSmallIcon(R.mipmap.logo)
                .setContentText(notificationText)
                .setWhen(System.currentTimeMillis());

        // Channels exist only from API 26; below that the builder carries no channel id.
        if (Build.VERSION.SDK_INT>=26) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_MIN);
            notificationChannel.enableLights(false);
            notificationChannel.setShowBadge(false);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager notificationManager = (NotificationManager) getSystemService
                    (Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            builder1.setChannelId(CHANNEL_ONE_ID);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder1.build();
        }
        notification.defaults = Notification.DEFAULT_SOUND;

        //设置为前台服务
        startForeground(1, notification);
        //绑定建立链接
        bindService(new Intent(this, RongIMServerUtils.class), mServiceConnection,
                       Context.BIND_IMPORTANT);
        // START_STICKY lets the system recreate this service after it is killed; the intent is
        // never read, so a null one on restart does no harm.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A plain Binder carries no methods; it only gives the peer service a live link whose loss
        // it can notice.
        return new Binder();
    }


    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d("test", "InnerServer:建立链接");
        }

        // Called when the bound service's process dies. Each service restarts and rebinds the
        // other, so the pair keeps each other running.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            /**
             * RongIMServerUtils断开后，重新启动并绑定它
             */
            startService(new Intent(InnerServer.this, RongIMServerUtils.class));
            // startService comes first so the restarted peer runs onStartCommand, goes foreground
            // and binds back; a bind alone would not call onStartCommand.
            bindService(new Intent(InnerServer.this, RongIMServerUtils.class), mServiceConnection,
                   Context.BIND_IMPORTANT);
        }
    };

}
