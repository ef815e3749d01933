/*
 * Shows a single image loaded by Glide from a URL passed in the launching Intent. The screen
 * closes on a tap on the other view or on a rightward swipe. froward builds that Intent under the
 * key imgUrl and onCreate reads it back. onTouchEvent compares each finger position with the one
 * saved at touch-down.
 */
package com.obtarel.doorservice.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.widget.BigImageView;
import com.obtarel.doorservice.widget.ZoomImageView;

public class ImageShowActivity extends Activity {

    private BigImageView bigImageView;
    private ImageView imgOther;
    private ZoomImageView zoomImg;
    private String imgUrl;
    /**
     * Only the x coordinates are used: downP holds where the current gesture started and curP
     * where the finger is now.
     */
    private PointF curP,downP;

    public static void froward(Context context, String imgUrl) {
        Intent intent = new Intent(context, ImageShowActivity.class);
        intent.putExtra("imgUrl", imgUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show);
        curP = new PointF();
        downP = new PointF();
        imgUrl = getIntent().getStringExtra("imgUrl");
        bigImageView = findViewById(R.id.bigImageView);
        imgOther = findViewById(R.id.other);
        LogUtil.d("图片地址" + imgUrl);

        imgOther.setOnClickListener(v -> onBackPressed());
        Glide.with(this).load(imgUrl).into(bigImageView);
    }

    /**
     * 向右滑动超过500像素时返回
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        curP.x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Example: down at x=100 and a move to x=650 give 550, which is above 500, so the
                // screen closes; a leftward swipe gives a negative difference and never closes it.
                if(curP.x - downP.x > 500){
                    onBackPressed();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downP.x = event.getX();
                break;
        }
        // Returning true claims the gesture, so the MOVE events after DOWN keep arriving here.
        return true;
    }
}
