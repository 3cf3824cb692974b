/*
 * Inflates the repayment status panel and forwards taps to a HomeStatusInface: the explain image
 * calls checkRepayExplain, the repay-plan text calls checkRepayPlan and the button calls repay. It
 * mirrors the overdue panel, but its setDate fills only the money, date and total-period texts.
 * Displayed values arrive already formatted from the caller.
 */
package com.gs.maliudai.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gs.maliudai.R;
import com.gs.maliudai.ui.home.inface.HomeStatusInface;

public class HomeStatusRepayView extends LinearLayout {
    private Context mContext;
    private HomeStatusInface homeHeadListener;

    private ImageView home_repay_iv_currentPeriodExplain;
    private TextView home_repay_tv_currentPeriodMoney;
    private TextView home_repay_tv_currentPeriodDate;
    private TextView home_repay_tv_totalPeriod;
    private TextView home_repay_tv_checkRepayPlan;

    private TextView home_repay_tv_overdueExplain;
    private Button home_repay_btn_repay;


    public HomeStatusRepayView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public HomeStatusRepayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeStatusRepayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_home_status_repay, this);

        // References are looked up immediately after inflation, so setDate works at any time after
        // construction.
        home_repay_iv_currentPeriodExplain = (ImageView) findViewById(R.id.home_repay_iv_currentPeriodExplain);
        home_repay_tv_currentPeriodMoney = (TextView) findViewById(R.id.home_repay_tv_currentPeriodMoney);
        home_repay_tv_currentPeriodDate = (TextView) findViewById(R.id.home_repay_tv_currentPeriodDate);
        home_repay_tv_totalPeriod = (TextView) findViewById(R.id.home_repay_tv_totalPeriod);
        home_repay_tv_checkRepayPlan = (TextView) findViewById(R.id.home_repay_tv_checkRepayPlan);

        home_repay_btn_repay = (Button) findViewById(R.id.home_repay_btn_repay);

        // The listener is read at tap time, so setHomeHeadListener may come after construction but
        // must come before the first tap.
        home_repay_iv_currentPeriodExplain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                homeHeadListener.checkRepayExplain();
            }
        });
        home_repay_tv_checkRepayPlan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                homeHeadListener.checkRepayPlan();
            }
        });
        home_repay_btn_repay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                homeHeadListener.repay();
            }
        });
    }

    /**
     * Writes three caller-formatted strings into their TextViews in argument order, without
     * parsing or validating them; the other views keep the content from the layout.
     */
    public void setDate(String currentPeriodMoney, String currentPeriodDate, String totalPeriod) {
        home_repay_tv_currentPeriodMoney.setText(currentPeriodMoney);
        home_repay_tv_currentPeriodDate.setText(currentPeriodDate);
        home_repay_tv_totalPeriod.setText(totalPeriod);
    }

    /**
     * Sets the callback target shared by the three handlers; a later call replaces the earlier
     * one.
     */
    public void setHomeHeadListener(HomeStatusInface homeHeadListener) {
        this.homeHeadListener = homeHeadListener;
    }
}
