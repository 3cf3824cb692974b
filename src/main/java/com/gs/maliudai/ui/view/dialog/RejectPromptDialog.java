/*
 * Shows a centered message-only dialog whose back key ends the app: while the dialog is showing,
 * back finishes TransitionActivity and kills the process instead of dismissing.
 */
package com.gs.maliudai.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.gs.maliudai.R;
import com.gs.maliudai.manager.ActivityCollector;
import com.gs.maliudai.ui.start.TransitionActivity;

public class RejectPromptDialog extends Dialog {
    private TextView reject_prompt_dialog_tv_content;

    private RejectPromptDialog instance;

    /**
     * Only this constructor inflates the layout and sets instance; setContent needs the text view
     * found here.
     */
    public RejectPromptDialog(@NonNull Context context) {
        super(context, R.style.dialogPrompt);
        instance = this;
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);
        setContentView(R.layout.dialog_reject_prompt);
        reject_prompt_dialog_tv_content = (TextView) findViewById(R.id.reject_prompt_dialog_tv_content);
    }

    protected RejectPromptDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public RejectPromptDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Returns the dialog so the call can be chained before show().
     */
    public RejectPromptDialog setContent(String Content){
        reject_prompt_dialog_tv_content.setText(Content);
        return instance;
    }


    @Override
    public void onBackPressed() {
        // instance stays null for dialogs from the other constructors, which therefore fall back
        // to the normal dismiss on back.
        if(instance != null && instance.isShowing()){
            ActivityCollector.finishActivity(TransitionActivity.class);
            Process.killProcess(Process.myPid()); // 杀进程，完全退出
        }else{
            super.onBackPressed();
        }
    }
}
