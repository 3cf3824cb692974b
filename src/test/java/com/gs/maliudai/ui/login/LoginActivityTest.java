/*
 * Drives the login screen under Robolectric through its real views. The tests cover the title, the
 * coloured protocol span and the close icon, then the rules that enable the get-code and commit
 * buttons, the code countdown, a successful commit and keyboard hiding. setUp clears the static
 * login flag and builds a fresh resumed activity before each test. It also caches the phone, code
 * and get-code views that most tests share. Countdown steps are driven by idling the main looper
 * for fixed durations, not by waiting in real time.
 */
package com.gs.maliudai.ui.login;

import static com.gs.maliudai.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.gs.maliudai.R;
import com.gs.maliudai.manager.BaseApplication;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

/** Login screen: protocol text, verification code countdown, commit and keyboard handling. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity activity;
    private EditText phone;
    private EditText code;
    private TextView getCode;

    @Before
    public void setUp() {
        // The flag is static and the commit test sets it to true, so it is cleared here and every
        // test starts logged out.
        BaseApplication.mLoginState = false;
        // setup() takes the activity through create, start and resume, so listeners bound in those
        // callbacks are live before any view is touched.
        activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        phone = activity.findViewById(R.id.login_et_userName);
        code = activity.findViewById(R.id.login_et_validateCode);
        getCode = activity.findViewById(R.id.login_tv_getValidateCode);
    }

    @Test
    public void showsTitleAndColouredProtocolAndBackIconCloses() {
        assertEquals("登录", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        CharSequence protocol = ((TextView) activity.findViewById(R.id.login_tv_protocol)).getText();
        assertEquals("我已同意《蚂骝用户协议》", protocol.toString());
        ForegroundColorSpan[] spans = ((Spanned) protocol).getSpans(0, protocol.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // Index 4 is the length of the four-character lead-in, so the one coloured span runs from
        // the opening bracket to the end of the text.
        assertEquals(4, ((Spanned) protocol).getSpanStart(spans[0]));
        assertEquals(protocol.length(), ((Spanned) protocol).getSpanEnd(spans[0]));
        // rgb(35, 114, 255) is 0xFF2372FF, the same blue the prompt dialog tests check for.
        assertEquals(Color.rgb(35, 114, 255), spans[0].getForegroundColor());

        click(activity.findViewById(R.id.iv_finish));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void getCodeNeedsElevenDigitsAndAValidPhoneThenCountsDown() {
        assertFalse(getCode.isEnabled());
        // Enabling follows the digit count only: ten digits keep the button off, and any eleven
        // digits turn it on, even a number that later fails the validity check.
        phone.setText("1381234567");
        assertFalse(getCode.isEnabled());
        phone.setText("12345678901");
        assertTrue(getCode.isEnabled());
        // Clicking with the eleven-digit but invalid number only shows the error toast; the label
        // stays at its default, so no countdown has started.
        click(getCode);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", getCode.getText().toString());

        phone.setText("13812345678");
        click(getCode);
        // One second of looper time brings the label to 59s with the button off; sixty more
        // seconds outlast the countdown, which restores the label and re-enables the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void commitNeedsProtocolPhoneAndSixDigitCodeThenLogsIn() {
        TextView commit = activity.findViewById(R.id.login_btn_commit);
        CheckBox protocol = activity.findViewById(R.id.login_cb_protocol);
        phone.setText("15800001111");
        code.setText("654321");
        // With an eleven-digit phone and a six-digit code filled in, commit stays off until the
        // protocol box is checked.
        assertFalse(commit.isEnabled());
        click(protocol);
        assertTrue(commit.isEnabled());

        phone.setText("17712340000");
        code.setText("908070");
        assertTrue(commit.isEnabled());
        // Changing phone and code while checked kept commit on; unchecking the box alone turns it
        // off again.
        click(protocol);
        assertFalse(commit.isEnabled());

        click(protocol);
        // A five-digit code, and then a ten-digit phone, each disables commit on its own, so all
        // three conditions are rechecked on every change.
        code.setText("12345");
        assertFalse(commit.isEnabled());
        code.setText("123456");
        assertTrue(commit.isEnabled());
        phone.setText("1381234567");
        assertFalse(commit.isEnabled());
        phone.setText("13812345678");

        // A successful commit sets the static login flag and finishes the screen.
        click(commit);
        assertTrue(BaseApplication.mLoginState);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void touchOutsideTheFieldsHidesTheKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        ShadowInputMethodManager shadowImm = shadowOf(imm);
        phone.requestFocus();
        // Makes the activity report the phone field as its current focus before the touch arrives.
        shadowOf(activity).setCurrentFocus(phone);
        imm.showSoftInput(phone, 0);
        assertTrue(shadowImm.isSoftInputVisible());
        // A down event at (1, 1), outside both fields, must hide the soft keyboard that was just
        // shown.
        activity.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(shadowImm.isSoftInputVisible());

        imm.showSoftInput(phone, 0);
        // Clicking the refresh layout hides the keyboard the same way.
        click(activity.findViewById(R.id.login_refreshLayout));
        assertFalse(shadowImm.isSoftInputVisible());
    }
}
