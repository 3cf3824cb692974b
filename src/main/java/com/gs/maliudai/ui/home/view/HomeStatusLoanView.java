/*
 * Inflates a static status layout into itself and does nothing else; every constructor reaches
 * initView once, with the two-argument constructor delegating to the three-argument one using a
 * default style of 0.
 */
package com.gs.maliudai.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.gs.maliudai.R;

public class HomeStatusLoanView extends LinearLayout {
    private Context mContext;

    public HomeStatusLoanView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public HomeStatusLoanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeStatusLoanView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_home_status_loan, this);
    }
}
