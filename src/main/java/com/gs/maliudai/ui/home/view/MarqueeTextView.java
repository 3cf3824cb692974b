package com.gs.maliudai.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that always counts as focused, so its marquee runs without taking focus.
 */
public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A marquee scrolls only while the view is focused or selected. Reporting focus lets every
     * instance scroll at once. The view still needs ellipsize marquee and a single line.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
