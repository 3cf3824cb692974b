/*
 * Inflates a fixed status panel that holds one image and offers no callbacks or setters. Each
 * constructor ends in initView, the two-argument one by delegating to the three-argument one, so
 * the layout is inflated once per instance.
 */
package com.gs.maliudai.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gs.maliudai.R;

public class HomeStatusExamineView extends LinearLayout {
    private Context mContext;

    private ImageView view_examine_iv_examine;


    public HomeStatusExamineView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public HomeStatusExamineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeStatusExamineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_home_status_examine, this);
        view_examine_iv_examine = (ImageView) findViewById(R.id.view_examine_iv_examine);
    }
}
