/*
 * Runs a phone-number login screen. The submit button stays disabled until three checks pass: an
 * 11-digit number, a 6-character code, and a ticked agreement box. Every text change and checkbox
 * toggle re-runs isCanCommit, which enables or greys out both the get-code link and the submit
 * button. Tapping the get-code link checks the number and restarts a 60-second countdown that
 * locks the link. Submitting only sets the shared BaseApplication.mLoginState flag and closes the
 * screen. The timer is created in initData and cancelled in onDestroy.
 */
package com.gs.maliudai.ui.login;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gs.maliudai.R;
import com.gs.maliudai.manager.BaseActivity;
import com.gs.maliudai.manager.BaseApplication;
import com.gs.maliudai.ui.view.edittext.EditTextChangeListener;
import com.gs.maliudai.utils.Regutils;
import com.gs.maliudai.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.login_et_userName)
    EditText loginEtUserName;
    @BindView(R.id.login_et_validateCode)
    EditText loginEtValidateCode;
    @BindView(R.id.login_tv_getValidateCode)
    TextView loginTvGetValidateCode;
    @BindView(R.id.login_cb_protocol)
    CheckBox loginCbProtocol;
    @BindView(R.id.login_tv_protocol)
    TextView loginTvProtocol;
    @BindView(R.id.login_btn_commit)
    Button loginBtnCommit;
    @BindView(R.id.login_refreshLayout)
    SmartRefreshLayout loginRefreshLayout;
    private String userName;
    private String validateCode;
    /**
     * Request code for the phone-state permission prompt; onRequestPermissionsResult acts only
     * when this value comes back.
     */
    private final int SDK_PERMISSION_REQUEST_PHONE = 1002;
    /**
     * Created once in initData and reused by every get-code tap; cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate() {
        // initView attaches the listeners and initData creates the timer; clickEvent needs the
        // timer to exist before any get-code tap.
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("登录");
        loginTvProtocol.setText("我已同意《蚂骝用户协议》");
        SpannableString spannableString = new SpannableString(loginTvProtocol.getText());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(UIUtils.getColor(R.color.text_2372FF));
        // The label is 12 characters, so the span covers indexes 4 to 11: the bracketed agreement
        // title turns blue and the first four characters keep the default colour.
        spannableString.setSpan(foregroundColorSpan, 4, loginTvProtocol.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        loginTvProtocol.setText(spannableString);
        loginEtUserName.addTextChangedListener(new EditTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                super.onTextChanged(charSequence, start, before, count);
                isCanCommit();
            }
        });
        loginEtValidateCode.addTextChangedListener(new EditTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                super.onTextChanged(charSequence, start, before, count);
                isCanCommit();
            }
        });
        loginCbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                isCanCommit();
            }
        });
    }

    /**
     * Spaces are removed before each length check, so "123 4567 8901" counts as 11 digits and
     * enables the get-code link. Submit also needs a 6-character code and the ticked box.
     * Otherwise both controls get the grey style.
     */
    private void isCanCommit() {
        boolean isCanCommit = true;
        if (loginEtUserName.getText().toString().replaceAll(" ", "").length() != 11) {
            loginTvGetValidateCode.setEnabled(false);
        } else {
            loginTvGetValidateCode.setEnabled(true);
        }
        if (!loginCbProtocol.isChecked() || loginEtUserName.getText().toString().replaceAll(" ", "").length() != 11 || loginEtValidateCode.getText().toString().replaceAll(" ", "").length() != 6) {
            isCanCommit = false;
        }
        if (isCanCommit) {
            loginBtnCommit.setEnabled(true);
            loginBtnCommit.setBackgroundResource(R.drawable.share_no_radius_2372ff_bg);
        } else {
            loginBtnCommit.setEnabled(false);
            loginBtnCommit.setBackgroundResource(R.drawable.share_no_radius_dd_bg);
        }
    }

    private void initData() {
        // Counts down 60 s in 1 s steps. The label shows whole seconds by integer division, so
        // 59999 ms remaining displays as "59s".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                loginTvGetValidateCode.setText(millisUntilFinished / 1000 + "s");
                loginTvGetValidateCode.setEnabled(false);
                // Each tick re-applies the disabled look, so the link stays grey for the whole
                // countdown.
                loginTvGetValidateCode.setBackgroundResource(R.drawable.share_dd_radius_white_bg);
                loginTvGetValidateCode.setTextColor(UIUtils.getColor(R.color.text_99));
            }

            @Override
            public void onFinish() {
                loginTvGetValidateCode.setEnabled(true);
                loginTvGetValidateCode.setText("获取验证码");
                loginTvGetValidateCode.setBackgroundResource(R.drawable.share_2372ff_radius_white_bg);
                loginTvGetValidateCode.setTextColor(UIUtils.getColor(R.color.text_2372FF));
            }
        };
    }

    /**
     * Handles taps on all five bound clickable views. A view whose id has no case, such as the
     * agreement label, does nothing.
     */
    @OnClick({R.id.iv_finish, R.id.login_refreshLayout, R.id.login_tv_getValidateCode, R.id.login_tv_protocol, R.id.login_btn_commit})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.login_refreshLayout:
                hideInputMethod();
                break;
            case R.id.login_tv_getValidateCode:
                // The stored number has its spaces removed, so Regutils.checkPhone sees only the
                // digits.
                userName = loginEtUserName.getText().toString().replaceAll(" ", "");
                if (!Regutils.checkPhone(userName)) {
                    UIUtils.showToastShort("请填写正确的手机号");
                } else {
                    // The code field becomes editable only after a number passes the phone check.
                    loginEtValidateCode.setEnabled(true);
                    getValidate();
                }
                break;
            case R.id.login_btn_commit:
                // Sets the application-wide login flag without contacting anything, then closes
                // the screen.
                BaseApplication.mLoginState = true;
                finish();
                break;
            case R.id.iv_finish:
                finish();
                break;
        }
    }

    private void getValidate() {
        // Cancelling first means a repeated tap restarts the countdown at 60 s instead of starting
        // a second timer.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    /**
     * Android 6.0 以上的权限适配
     */
    private void getPersimmions() {
        // Runtime permissions apply only from API 23. Older versions, or a permission that is
        // already granted, go straight to doLogin.
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST_PHONE);
            } else {
                doLogin();
            }
        } else {
            doLogin();
        }
    }

    private void doLogin() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == SDK_PERMISSION_REQUEST_PHONE) {
            // Only one permission is ever requested under this code, so the first result decides
            // whether doLogin runs.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                doLogin();
            }
        }
    }

    private void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The code field's window token names this activity's window, so the keyboard is hidden
        // whichever field has focus.
        imm.hideSoftInputFromWindow(loginEtValidateCode.getWindowToken(), 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent receives only touches that no view consumed, so a press on empty
        // space dismisses the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                hideInputMethod();
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so the timer does not change the label after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
