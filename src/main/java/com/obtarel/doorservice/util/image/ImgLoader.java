/*
 * Loads images through Glide for two kinds of callers. ENGINE serves the picture-picker library's
 * ImageEngine, and display serves ordinary image views. ENGINE's long-image variant loads a
 * bitmap, reports the start and end of loading to an optional callback, and decides which of two
 * views shows the picture. The folder and grid variants reuse the plain load.
 */
package com.obtarel.doorservice.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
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
            // a very tall picture goes to the long-image view, the rest to the normal one
            Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
                @Override
                public void onLoadStarted(Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    // The callback is optional; when it is given, it shows its loading indicator
                    // as the request starts.
                    if (callback != null) callback.onShowLoading();
                }

                @Override
                protected void setResource(Bitmap resource) {
                    // The indicator is hidden before the null check, so it also disappears when no
                    // bitmap arrives.
                    if (callback != null) callback.onHideLoading();
                    if (resource == null) return;
                    // MediaUtils decides from the width and height whether the picture counts as
                    // long.
                    boolean longImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                    // Exactly one of the two views is visible: long pictures go to the subsampling
                    // view, all others to the ordinary one.
                    longImageView.setVisibility(longImage ? View.VISIBLE : View.GONE);
                    imageView.setVisibility(longImage ? View.GONE : View.VISIBLE);
                    if (longImage) {
                        // The view starts at scale 0, centred on point (0,0), with orientation 0.
                        longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                    } else {
                        imageView.setImageBitmap(resource);
                    }
                }
            });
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
        // Only the first entry of a comma-separated list loads, for example "a.jpg,b.jpg" loads
        // a.jpg; a null url is passed on to Glide as null.
        Glide.with(imageView).load(url == null ? null : url.split(",")[0]).into(imageView);
    }
}
