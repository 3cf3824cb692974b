/*
 * Lets a tester choose one of two server environments at startup. Each button stores its choice in
 * TextUtil's static environment, then starts TransitionActivity and finishes this screen.
 */
package com.gs.maliudai.ui.test;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.gs.maliudai.R;
import com.gs.maliudai.manager.BaseActivity;
import com.gs.maliudai.ui.start.TransitionActivity;

public class ChooseEnvironmentActivity extends BaseActivity {
    Intent intent;
    @BindView(R.id.huigui)
    Button huigui;
    @BindView(R.id.shengchan)
    Button shengchan;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate() {
        // Built once with the application context and reused by both buttons.
        intent = new Intent(getApplicationContext(), TransitionActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.huigui, R.id.shengchan})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.huigui:
                // Set before the next screen starts. TextUtil's getters read the stored value on
                // every call, so the choice holds until it is set again.
                TextUtil.setEnvironment(TextUtil.HUIGUI);
                startActivity(intent);
                finish();
                break;
            case R.id.shengchan:
                TextUtil.setEnvironment(TextUtil.SHENGCHAN);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }
}
