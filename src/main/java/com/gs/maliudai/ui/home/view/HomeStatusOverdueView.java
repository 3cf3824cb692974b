/*
 * Inflates the overdue-payment status panel, keeps references to its amount, date, period and
 * explanation texts, and forwards three taps to a HomeStatusInface. The explain image calls
 * checkRepayExplain, the repay-plan text calls checkRepayPlan and the button calls repay. Text is
 * pushed in from outside through setDate; nothing here loads or formats it.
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

public class HomeStatusOverdueView extends LinearLayout {
    private Context mContext;
    private HomeStatusInface homeHeadListener;

    private ImageView home_overdue_iv_currentPeriodExplain;
    private TextView home_overdue_tv_currentPeriodMoney;
    private TextView home_overdue_tv_currentPeriodDate;
    private TextView home_overdue_tv_totalPeriod;
    private TextView home_overdue_tv_checkRepayPlan;
    private TextView home_overdue_tv_overdueExplain;
    private Button home_overdue_btn_repay;


    public HomeStatusOverdueView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public HomeStatusOverdueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeStatusOverdueView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_home_status_overdue, this);

        // Each view reference is looked up right after inflation, so setDate can be called at any
        // time after construction.
        home_overdue_iv_currentPeriodExplain = (ImageView) findViewById(R.id.home_overdue_iv_currentPeriodExplain);
        home_overdue_tv_currentPeriodMoney = (TextView) findViewById(R.id.home_overdue_tv_currentPeriodMoney);
        home_overdue_tv_currentPeriodDate = (TextView) findViewById(R.id.home_overdue_tv_currentPeriodDate);
        home_overdue_tv_totalPeriod = (TextView) findViewById(R.id.home_overdue_tv_totalPeriod);
        home_overdue_tv_checkRepayPlan = (TextView) findViewById(R.id.home_overdue_tv_checkRepayPlan);
        home_overdue_tv_overdueExplain = (TextView) findViewById(R.id.home_overdue_tv_overdueExplain);
        home_overdue_btn_repay = (Button) findViewById(R.id.home_overdue_btn_repay);

        // Handlers read homeHeadListener when tapped, so the listener can be set after
        // construction but must be set before the first tap.
        home_overdue_iv_currentPeriodExplain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                homeHeadListener.checkRepayExplain();
            }
        });
        home_overdue_tv_checkRepayPlan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                homeHeadListener.checkRepayPlan();
            }
        });
        home_overdue_btn_repay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                homeHeadListener.repay();
            }
        });
    }

    /**
     * Copies four caller-formatted strings directly into their TextViews in argument order; the
     * repay-plan text and the explain image are not touched, and nothing is parsed or validated.
     */
    public void setDate(String currentPeriodMoney, String currentPeriodDate, String totalPeriod, String overdueExplain) {
        home_overdue_tv_currentPeriodMoney.setText(currentPeriodMoney);
        home_overdue_tv_currentPeriodDate.setText(currentPeriodDate);
        home_overdue_tv_totalPeriod.setText(totalPeriod);
        home_overdue_tv_overdueExplain.setText(overdueExplain);
    }

    /**
     * Sets the one callback target shared by all three click handlers; a later call replaces the
     * earlier one.
     */
    public void setHomeHeadListener(HomeStatusInface homeHeadListener) {
        this.homeHeadListener = homeHeadListener;
    }
}
