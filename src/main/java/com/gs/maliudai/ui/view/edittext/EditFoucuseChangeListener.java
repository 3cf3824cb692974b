/*
 * Toggles a delete icon beside an EditText as focus changes: gaining focus shows it only when the
 * field already holds text, and losing focus hides it.
 */
package com.gs.maliudai.ui.view.edittext;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * 描述：edittext的焦点改变监听事件
 */

public class EditFoucuseChangeListener implements View.OnFocusChangeListener {

    private ImageView iv_delete;

    public EditFoucuseChangeListener(ImageView iv_delete) {
        this.iv_delete = iv_delete;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus){
            if(v instanceof EditText){
                Editable text = ((EditText) v).getText();
                // Gaining focus on an empty field leaves the icon as it was.
                if(text.length() > 0){
                    iv_delete.setVisibility(View.VISIBLE);
                }
            }
        }else{
            iv_delete.setVisibility(View.GONE);
        }
    }
}
