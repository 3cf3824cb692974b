/*
 * Builds a centered prompt dialog with an optional title, message text and up to two buttons, set
 * up through chained setters that each return the dialog. Button clicks go to an
 * OnDialogClickInface that the caller registers. Back either closes the dialog normally or, when
 * closing is turned off, needs a second press within two seconds and then finishes
 * TransitionActivity and ends the process.
 */
package com.gs.maliudai.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gs.maliudai.R;
import com.gs.maliudai.manager.ActivityCollector;
import com.gs.maliudai.ui.start.TransitionActivity;
import com.gs.maliudai.utils.UIUtils;

public class IOSPromptDialog extends Dialog {
    private TextView prompt_dialog_tv_title;
    private TextView prompt_dialog_tv_content;
    private TextView prompt_dialog_tv_btn1;
    private TextView prompt_dialog_tv_btn2;
    private IOSPromptDialog instance;
    private OnDialogClickInface onDialogClickInface;
    private boolean isAccessibleClose = true;
    private boolean doubleBackToExitPressedOnce = false;
    private View prompt_dialog_view_line;
    private LinearLayout prompt_dialog_lin_btn2;

    /**
     * Only this constructor inflates the layout, finds the views and wires the click listeners, so
     * the chained setters work only on dialogs built through it.
     */
    public IOSPromptDialog(@NonNull Context context) {
        super(context, R.style.dialogPrompt);
        instance = this;
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);
        setContentView(R.layout.dialog_ios_prompt);
        prompt_dialog_tv_title = (TextView) findViewById(R.id.prompt_dialog_tv_title);
        prompt_dialog_tv_content = (TextView) findViewById(R.id.prompt_dialog_tv_content);
        prompt_dialog_tv_btn1 = (TextView) findViewById(R.id.prompt_dialog_tv_btn1);
        prompt_dialog_tv_btn2 = (TextView) findViewById(R.id.prompt_dialog_tv_btn2);
        prompt_dialog_view_line = findViewById(R.id.prompt_dialog_view_line);
        prompt_dialog_lin_btn2 = (LinearLayout) findViewById(R.id.prompt_dialog_lin_btn2);
        initListener();
    }

    /**
     * Leaves every view field and instance null, so none of the chained setters can be used on a
     * dialog built this way.
     */
    protected IOSPromptDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public IOSPromptDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        // Each button forwards straight to the registered callback, so setDialogClickInface must
        // run before a button can be tapped.
        prompt_dialog_tv_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogClickInface.onClickLeft();
            }
        });
        prompt_dialog_tv_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogClickInface.onClickRight();
            }
        });
    }

    /**
     * Overloads rather than overrides Dialog.setTitle(CharSequence), so only an argument typed as
     * String lands here and makes the title view visible.
     */
    public IOSPromptDialog setTitle(String title) {
        prompt_dialog_tv_title.setVisibility(View.VISIBLE);
        prompt_dialog_tv_title.setText(title);
        return instance;
    }

    public IOSPromptDialog setContent(String Content) {
        prompt_dialog_tv_content.setText(Content);
        return instance;
    }

    public IOSPromptDialog setButtonLeft(String btnString) {
        // The divider between the buttons becomes visible together with the left button, and
        // setButtonRight reads it to tell whether a left button already exists.
        prompt_dialog_view_line.setVisibility(View.VISIBLE);
        prompt_dialog_tv_btn1.setVisibility(View.VISIBLE);
        prompt_dialog_tv_btn1.setText(btnString);
        return instance;
    }

    /**
     * With no left button yet, the text goes to the left slot instead: setButtonRight("OK") alone
     * shows one button that reports onClickLeft, while setButtonLeft("No").setButtonRight("Yes")
     * shows both.
     */
    public IOSPromptDialog setButtonRight(String btnString) {
        if (prompt_dialog_view_line.getVisibility() == View.VISIBLE) {
            prompt_dialog_lin_btn2.setVisibility(View.VISIBLE);
            prompt_dialog_tv_btn2.setVisibility(View.VISIBLE);
            prompt_dialog_tv_btn2.setText(btnString);
        } else {
            setButtonLeft(btnString);
        }
        return instance;
    }

    public IOSPromptDialog setDialogClickInface(OnDialogClickInface onDialogClickInface) {
        this.onDialogClickInface = onDialogClickInface;
        return instance;
    }

    public IOSPromptDialog setAccessibleClose(boolean accessibleClose){
        this.isAccessibleClose = accessibleClose;
        return instance;
    }

    public interface OnDialogClickInface {
        void onClickLeft();

        void onClickRight();
    }

    /**
     * With closing turned off, the first press sets the flag, shows a short toast and posts a
     * reset after 2000 ms; a second press before that reset finishes TransitionActivity and kills
     * the app's own process.
     */
    @Override
    public void onBackPressed() {
        if(isAccessibleClose){
            super.onBackPressed();
        }else{
            if(doubleBackToExitPressedOnce){
                ActivityCollector.finishActivity(TransitionActivity.class);
                Process.killProcess(Process.myPid()); // 杀进程，完全退出
            }else{
                doubleBackToExitPressedOnce = true;
                UIUtils.showToastShort("再按一次退出程序");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            }
        }
    }
}
