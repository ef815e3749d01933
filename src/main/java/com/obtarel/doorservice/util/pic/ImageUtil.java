/*
 * Starts a PictureSelector image gallery for one activity, allowing as many picks as maxSelectNum
 * says.
 */
package com.obtarel.doorservice.util.pic;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.obtarel.doorservice.util.image.ImgLoader;

/**
 * Picks images (album with a camera cell); the result comes to the activity's onActivityResult
 * with requestCode PictureConfig.CHOOSE_REQUEST (188).
 */
public class ImageUtil {
    /**
     * Static, so a value set for one screen stays for every later ImageUtil until changed. Set it
     * before albumCamera: 1 gives single choice, and 3 gives multiple choice of up to 3.
     */
    public static int maxSelectNum = 1;
    private final Activity activity;

    private ImageUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new object on each call, bound to the given activity.
     */
    public static ImageUtil getInstance(Activity activity) {
        return new ImageUtil(activity);
    }

    public void albumCamera() {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImgLoader.ENGINE)
                .maxSelectNum(maxSelectNum)
                .selectionMode(maxSelectNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .isCamera(true)
                .isAndroidQTransform(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
