/*
 * A TextWatcher whose three callbacks do nothing. A subclass overrides only the ones it needs.
 */
package com.gs.maliudai.ui.view.edittext;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 描述：edittext的文字改变监听事件，按需重写
 */
public class EditTextChangeListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
