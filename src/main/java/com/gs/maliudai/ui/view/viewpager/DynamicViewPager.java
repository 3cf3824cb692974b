/*
 * A ViewPager subclass that adds nothing. Both constructors pass straight to ViewPager, so it
 * behaves exactly like one.
 */
package com.gs.maliudai.ui.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class DynamicViewPager extends ViewPager {

    public DynamicViewPager(Context context) {
        super(context);
    }

    public DynamicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
