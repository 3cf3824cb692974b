/*
 * Puts one tinted circle view behind the layout's children and drives it with three animators
 * played together. The circle scales from half to full size on both axes while it fades from
 * opaque to clear, and this repeats forever. initView builds everything inside the constructors.
 * startRippleAnimation only shows the circle and starts the set.
 */
package com.gs.maliudai.ui.home.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Draws a circle behind its children that grows and fades again and again once
 * startRippleAnimation is called.
 */
public class RippleBackground extends RelativeLayout {

    private static final int RIPPLE_DURATION = 3000;
    private View rippleView;
    private AnimatorSet animatorSet;

    public RippleBackground(Context context) {
        super(context);
        initView();
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(0x552372FF);
        rippleView = new View(getContext());
        rippleView.setBackground(circle);
        rippleView.setVisibility(INVISIBLE);
        // Index 0 puts the circle under every child. MATCH_PARENT makes it fill the layout, so at
        // scale 1 the circle spans the whole layout.
        addView(rippleView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(rippleView, "scaleX", 0.5f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(rippleView, "scaleY", 0.5f, 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(rippleView, "alpha", 1f, 0f);
        for (ObjectAnimator animator : new ObjectAnimator[]{scaleX, scaleY, alpha}) {
            // Repeat is set on each animator rather than on the set, because an AnimatorSet has no
            // repeat count of its own.
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
        }
        animatorSet = new AnimatorSet();
        // Each cycle takes 3 seconds. At 1.5 seconds, under the default accelerate-decelerate
        // interpolator, the scale is 0.75 and the alpha is 0.5.
        animatorSet.setDuration(RIPPLE_DURATION);
        animatorSet.playTogether(scaleX, scaleY, alpha);
    }

    public void startRippleAnimation() {
        // The isRunning check makes a repeat call do nothing, instead of restarting the cycle from
        // the beginning.
        if (!animatorSet.isRunning()) {
            rippleView.setVisibility(VISIBLE);
            animatorSet.start();
        }
    }
}
