/*
 * Plays the URL passed in the "videoUrl" extra in a VideoView. froward packs that extra and starts
 * the activity, and onCreate starts playback as soon as the layout is set.
 */
package com.obtarel.doorservice.view.activity.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

import com.obtarel.doorservice.App;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.util.LogUtil;

/**
 * Plays a video full screen, through the app's video cache.
 */
public class ViewPlayActivity extends Activity {

    public static void froward(Context context, String videoUrl) {
        Intent intent = new Intent(context, ViewPlayActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_play);
        // The raw URL is replaced by whatever App.getProxy().getProxyUrl returns, so the VideoView
        // reads through that proxy.
        String url = App.getProxy().getProxyUrl(getIntent().getStringExtra("videoUrl"));
        LogUtil.d("视频播放地址=" + url);
        // Two separate views both close the screen.
        findViewById(R.id.finish1).setOnClickListener(v -> finish());
        findViewById(R.id.finish2).setOnClickListener(v -> finish());
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoPath(url);
        videoView.start();
    }
}
