package com.obtarel.doorservice.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class ImgLoader {

    // PictureSelector's image loading, through Glide
    public static final ImageEngine ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            loadImage(context, url, imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            loadImage(context, url, imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            loadImage(context, url, imageView);
        }
    };

    // url may be a comma-separated list: shows the first
    public static void display(String url, ImageView imageView) {
        Glide.with(imageView).load(url == null ? null : url.split(",")[0]).into(imageView);
    }
}
