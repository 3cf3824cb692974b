/*
 * Builds a centered prompt dialog with an optional title, message text and up to two buttons
 * through chained setters that return the dialog, and passes button clicks to an
 * OnDialogClickInface registered by the caller. setButtonBlue restyles a button based on which
 * buttons are already visible, so it must come after the button setters.
 */
package com.gs.maliudai.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.gs.maliudai.R;
import com.gs.maliudai.utils.UIUtils;

public class PromptDialog extends Dialog {
    private TextView prompt_dialog_tv_title;
    private TextView prompt_dialog_tv_content;
    private TextView prompt_dialog_tv_btn1;
    private TextView prompt_dialog_tv_btn2;
    private PromptDialog instance;
    private OnDialogClickInface onDialogClickInface;

    /**
     * Only this constructor inflates the layout and finds the views; dialogs built with the other
     * two keep null view fields and cannot use the setters.
     */
    public PromptDialog(@NonNull Context context) {
        super(context, R.style.dialogPrompt);
        instance = this;
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);
        setContentView(R.layout.dialog_prompt);
        prompt_dialog_tv_title = (TextView) findViewById(R.id.prompt_dialog_tv_title);
        prompt_dialog_tv_content = (TextView) findViewById(R.id.prompt_dialog_tv_content);
        prompt_dialog_tv_btn1 = (TextView) findViewById(R.id.prompt_dialog_tv_btn1);
        prompt_dialog_tv_btn2 = (TextView) findViewById(R.id.prompt_dialog_tv_btn2);
        initListener();
    }

    protected PromptDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public PromptDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        // Clicks go straight to the registered callback, so setDialogClickInface must be called
        // before the dialog is shown.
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
     * Overload of Dialog.setTitle(CharSequence) that also makes the title view visible; only
     * arguments typed as String reach it.
     */
    public PromptDialog setTitle(String title){
        prompt_dialog_tv_title.setVisibility(View.VISIBLE);
        prompt_dialog_tv_title.setText(title);
        return instance;
    }

    public PromptDialog setContent(String Content){
        prompt_dialog_tv_content.setText(Content);
        return instance;
    }

    public PromptDialog setButtonLeft(String btnString){
        prompt_dialog_tv_btn1.setVisibility(View.VISIBLE);
        prompt_dialog_tv_btn1.setText(btnString);
        return instance;
    }

    /**
     * The left button's own visibility decides the slot: with no left button yet, the text goes to
     * the left button and its clicks report onClickLeft.
     */
    public PromptDialog setButtonRight(String btnString){
        if(prompt_dialog_tv_btn1.getVisibility() == View.VISIBLE){
            prompt_dialog_tv_btn2.setVisibility(View.VISIBLE);
            prompt_dialog_tv_btn2.setText(btnString);
        }else{
            setButtonLeft(btnString);
        }
        return instance;
    }

    /**
     * 设置按钮背景为蓝色
     * @param isLeft 左右按钮Boolean
     */
    public PromptDialog setButtonBlue(boolean isLeft){
        // With two buttons showing, isLeft picks the one to color; with only one, the left button
        // is colored whatever isLeft says, so setButtonLeft("OK").setButtonBlue(false) still turns
        // "OK" blue with white text. Calling this before setButtonRight colors as for a single
        // button.
        if(prompt_dialog_tv_btn2.getVisibility() == View.VISIBLE ){
            if(isLeft){
                prompt_dialog_tv_btn1.setBackgroundColor(UIUtils.getColor(R.color.text_2372FF));
                prompt_dialog_tv_btn1.setTextColor(UIUtils.getColor(R.color.white));
            }else{
                prompt_dialog_tv_btn2.setBackgroundColor(UIUtils.getColor(R.color.text_2372FF));
                prompt_dialog_tv_btn2.setTextColor(UIUtils.getColor(R.color.white));
            }
        }else{
            prompt_dialog_tv_btn1.setBackgroundColor(UIUtils.getColor(R.color.text_2372FF));
            prompt_dialog_tv_btn1.setTextColor(UIUtils.getColor(R.color.white));
        }
        return instance;
    }

    public PromptDialog setDialogClickInface(OnDialogClickInface onDialogClickInface){
        this.onDialogClickInface = onDialogClickInface;
        return instance;
    }

    public interface OnDialogClickInface{
        void onClickLeft();
        void onClickRight();
    }
}
