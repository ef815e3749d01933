/*
 * Pages through a list of URLs in a ViewPager, building one page per URL. A URL containing ".mp4"
 * gets the inflated video layout with two close buttons, and any other URL gets a zoomable
 * PhotoView filled by Glide. Each close button and each photo tap finishes the host activity.
 * Pages are added in instantiateItem and removed in destroyItem.
 */
package com.obtarel.doorservice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.util.LogUtil;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.HashMap;
import java.util.List;

/**
 * 自定义的ViewPager适配器
 */
public class MyImageAdapter extends PagerAdapter {
    public static final String TAG = MyImageAdapter.class.getSimpleName();
    //图片源
    private List<String> imageUrls;
    private AppCompatActivity activity;

    public MyImageAdapter(List<String> imageUrls, AppCompatActivity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Makes the pager drop and rebuild every page on notifyDataSetChanged instead of keeping
        // old pages.
        return POSITION_NONE;// notifyDataSetChanged
    }

    @Override
    public int getCount() {
        //返回的是总条目，不做无限滑动
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the page view itself as its key object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String imageUrl = imageUrls.get(position);
        // Matches anywhere in the URL, so a query string containing ".mp4" also counts as a video.
        if (imageUrl.contains(".mp4")) {//视频
            LogUtil.d("视频播放地址=" + imageUrl);
            // Inflated with a null parent, so the root's layout parameters from the file are not
            // applied.
            View vidio_view = LayoutInflater.from(activity).inflate(R.layout.vidio_view, null);

            ImageView finish1 = vidio_view.findViewById(R.id.finish1);
            ImageView finish2 = vidio_view.findViewById(R.id.finish2);

            HashMap<String, String> headers = new HashMap<>();
            headers.put("ee", "33");

            finish1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });

            finish2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
            container.addView(vidio_view);
            return vidio_view;
        } else {//图片
            // Built in code, so it gets the container's default layout parameters.
            PhotoView phDemo = new PhotoView(activity);
            Glide.with(activity).load(imageUrl).into(phDemo);
            container.addView(phDemo);
            phDemo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
            return phDemo;
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because every key returned by instantiateItem is a View.
        container.removeView((View) object);
    }

    /**
     * Writes a log line and does nothing else.
     */
    public void release() {
        LogUtil.d("退出界面，开始释放资源");
    }

}
