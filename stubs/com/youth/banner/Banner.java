// Stand-in for Banner 1.4 (com.youth.banner), not served: a FrameLayout holding an androidx ViewPager with one
// ImageView per image, made and filled by the app's ImageLoader; plays the pages in turn and reports page clicks.
// No indicator and no titles are drawn.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager pager;
    private List<?> images = Collections.emptyList();
    private ImageLoader imageLoader;
    private int delayTime = 2000;
    private OnBannerListener listener;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = pager.getAdapter().getCount();
            if (count < 2) return;
            // This jumps from the last page straight back to the first and keeps playing while the
            // banner is touched. The library loops through extra edge pages and pauses autoplay
            // while a finger is down.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    // Titles show only in the title styles, which no caller sets.
    public Banner setBannerTitles(List<String> titles) {
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            pager.setPageTransformer(true, transformer.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return this;
    }

    // No indicator is drawn.
    public Banner setIndicatorGravity(int gravity) {
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.setOnPageChangeListener(listener);
    }

    public Banner start() {
        final List<View> views = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            ImageView view = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), images.get(i), view);
            final int position = i;
            // A page click goes to the OnBannerListener, else to the banner's own click listener.
            view.setOnClickListener(v -> {
                if (listener != null) listener.OnBannerClick(position);
                else performClick();
            });
            views.add(view);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        removeCallbacks(next);
        postDelayed(next, delayTime);
        return this;
    }
}
