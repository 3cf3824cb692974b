/*
 * Inflates a status panel into itself and forwards its two taps to a HomeStatusInface: the button
 * calls stroll and the text calls checkMyLoan. Every constructor runs initView, the two-argument
 * one by delegating to the three-argument one, so the layout is inflated exactly once per
 * instance.
 */
package com.gs.maliudai.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gs.maliudai.R;
import com.gs.maliudai.ui.home.inface.HomeStatusInface;

public class HomeStatusExamineNotView extends LinearLayout {
    private Context mContext;
    private HomeStatusInface homeHeadListener;

    private Button view_examine_not_btn_stroll;
    private TextView view_examine_not_tv_checkMyLoan;

    public HomeStatusExamineNotView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public HomeStatusExamineNotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeStatusExamineNotView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_home_status_examine_not, this);
        view_examine_not_btn_stroll = (Button) findViewById(R.id.view_examine_not_btn_stroll);
        view_examine_not_tv_checkMyLoan = (TextView) findViewById(R.id.view_examine_not_tv_checkMyLoan);

        // The listener field is read at click time, not at setup, so setHomeHeadListener may be
        // called after construction but must be called before the first tap.
        view_examine_not_btn_stroll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                homeHeadListener.stroll();
            }
        });
        view_examine_not_tv_checkMyLoan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                homeHeadListener.checkMyLoan();
            }
        });


    }

    /**
     * Replaces the single callback target used by both click handlers.
     */
    public void setHomeHeadListener(HomeStatusInface homeHeadListener) {
        this.homeHeadListener = homeHeadListener;
    }


}
