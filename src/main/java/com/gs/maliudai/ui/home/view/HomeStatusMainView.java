/*
 * Inflates the home status panel, starts its ripple animation at once and turns taps on the loan
 * image button into doLoan calls on a HomeStatusInface. HomeFragment creates it in code, sets
 * itself as the listener and adds it to its status container.
 */
package com.gs.maliudai.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.gs.maliudai.R;
import com.gs.maliudai.ui.home.inface.HomeStatusInface;

public class HomeStatusMainView extends LinearLayout {
    private Context mContext;
    private HomeStatusInface homeHeadListener;

    private RippleBackground home_ripple;
    private ImageButton home_main_ib_doLoan;

    public HomeStatusMainView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public HomeStatusMainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeStatusMainView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_home_status_home, this);
        home_ripple = (RippleBackground) findViewById(R.id.home_ripple);
        home_main_ib_doLoan = (ImageButton) findViewById(R.id.home_main_ib_doLoan);
        // The animation is started during construction, so no caller needs to start it.
        home_ripple.startRippleAnimation();
        home_main_ib_doLoan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is looked up at tap time, so setHomeHeadListener must have been
                // called before the first tap.
                homeHeadListener.doLoan();
            }
        });
    }

    public void setHomeHeadListener(HomeStatusInface homeHeadListener) {
        this.homeHeadListener = homeHeadListener;
    }
}
