package com.obtarel.doorservice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Full-screen picture of ImageShowActivity; it leaves touches to the screen (swipe right to close).
 */
public class BigImageView extends ImageView {

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
