/*
 * Builds its three text rows in code. Camera or album sets up a PictureSelector request from the
 * settings the Builder copied in, closes the dialog and leaves the outcome to the selector's
 * callback. The callback reduces each LocalMedia to one readable file path and passes the list on.
 * Builder.build() is the only code that fills the three fields, so a dialog made with the plain
 * constructor has type 0, no crop and no listener.
 */
package com.obtarel.doorservice.util.image;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet: camera, album or cancel. Runs PictureSelector with the chosen mime type
 * (and circle crop if set) and hands the picked file paths to the listener.
 */
public class ImageSelectDialog extends DialogFragment {
    /**
     * Passed as the mime type to both openCamera and openGallery.
     */
    private int chooseType;
    /**
     * Turns on cropping and the round dimmed crop frame together.
     */
    private boolean circleCrop;
    private OnSelectCallBackListener listener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The camera uses the same mime type and goes through select, just like the album.
        addItem(root, "拍照", v -> select(PictureSelector.create(this).openCamera(chooseType)));
        // The album allows a single pick and has no camera cell in its grid.
        addItem(root, "从相册选择", v -> select(PictureSelector.create(this).openGallery(chooseType)
                .selectionMode(PictureConfig.SINGLE).isCamera(false)));
        addItem(root, "取消", v -> dismiss());
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        // Pins the sheet to the bottom at full width, with its height following the rows.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void addItem(LinearLayout root, String text, View.OnClickListener click) {
        TextView item = new TextView(root.getContext());
        item.setText(text);
        item.setTextSize(16);
        item.setGravity(Gravity.CENTER);
        // 40 px of padding above and below each label. setTextSize(16) is in sp.
        item.setPadding(0, 40, 0, 40);
        item.setOnClickListener(click);
        root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void select(PictureSelectionModel model) {
        // The listener is copied into a local so that the result callback, which arrives after
        // dismiss() below has closed this dialog, still reaches it.
        OnSelectCallBackListener callBack = listener;
        // isAndroidQTransform asks for a copy the app can read on Android 10 and later, which is
        // where getAndroidQToPath comes from.
        model.imageEngine(ImgLoader.ENGINE)
                .isEnableCrop(circleCrop)
                .circleDimmedLayer(circleCrop)
                .isAndroidQTransform(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        List<String> paths = new ArrayList<>();
                        for (LocalMedia media : result) {
                            // Picks one path per item, in this order: the cut file if the item was
                            // cropped, else the Android Q copy if there is one, else the real
                            // path. With circleCrop on, a cropped photo yields its cut path.
                            paths.add(media.isCut() ? media.getCutPath()
                                    : media.getAndroidQToPath() != null ? media.getAndroidQToPath() : media.getRealPath());
                        }
                        // A null listener or an empty result reports nothing, and onCancel reports
                        // nothing either.
                        if (callBack != null && !paths.isEmpty()) callBack.onSelect(paths);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        // Closes right after forResult has launched the selector screen. The outcome still arrives
        // through the callback above.
        dismiss();
    }

    public void show(FragmentManager manager) {
        show(manager, "ImageSelectDialog");
    }

    public interface OnSelectCallBackListener {
        void onSelect(List<String> paths);
    }

    /**
     * Collects the type, crop flag and listener. Values left unset stay 0, false and null when
     * copied into the dialog.
     */
    public static class Builder {
        private int chooseType;
        private boolean circleCrop;
        private OnSelectCallBackListener listener;

        public Builder setChooseType(int chooseType) {
            this.chooseType = chooseType;
            return this;
        }

        public Builder setCircleCrop(boolean circleCrop) {
            this.circleCrop = circleCrop;
            return this;
        }

        public Builder setOnSelectCallBackListener(OnSelectCallBackListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call gives a new dialog with the Builder's current values.
         */
        public ImageSelectDialog build() {
            ImageSelectDialog dialog = new ImageSelectDialog();
            dialog.chooseType = chooseType;
            dialog.circleCrop = circleCrop;
            dialog.listener = listener;
            return dialog;
        }
    }
}
