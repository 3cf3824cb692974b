/** Stand-in for the youth Banner library's Banner: shows one image at a time and turns through them on a timer. */
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Images change only on the timer: unlike the library's ViewPager banner, they can't be swiped and
 * no indicator is drawn.
 */
public class Banner extends FrameLayout {

    private static final long DELAY_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<Object>();
    private OnBannerListener bannerListener;
    /** Number of images built by the last start(). */
    private int count;
    /** Position of the image now shown. */
    private int current;
    private boolean started;

    // Moves to the next image, wrapping around, and schedules the next turn.
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (count > 1) {
                show((current + 1) % count);
                handler.postDelayed(this, DELAY_MS);
            }
        }
    };

    // Reports the shown position; used by the banner and by each image.
    private final OnClickListener click = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (bannerListener != null && count > 0) {
                bannerListener.OnBannerClick(current);
            }
        }
    };

    public Banner(Context context) {
        super(context);
        setOnClickListener(click);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(click);
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images != null ? images : new ArrayList<Object>();
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.bannerListener = listener;
        return this;
    }

    /** Builds one image per item, shows the first and starts the timer. */
    public Banner start() {
        handler.removeCallbacks(turn);
        removeAllViews();
        count = images.size();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(click);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(i), imageView);
            }
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(0);
        started = true;
        schedule();
        return this;
    }

    // Only the image at position stays visible.
    private void show(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
    }

    private void schedule() {
        handler.removeCallbacks(turn);
        if (count > 1) {
            handler.postDelayed(turn, DELAY_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            schedule();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
