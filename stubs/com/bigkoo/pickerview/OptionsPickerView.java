/** Stand-in for the bigkoo Android-PickerView library's OptionsPickerView: a one-column picker shown as a list dialog. */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<?> optionsItems = new ArrayList<Object>();

    private OptionsPickerView(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
    }

    public void setPicker(List<?> optionsItems) {
        this.optionsItems = optionsItems != null ? optionsItems : new ArrayList<Object>();
    }

    /** Shows the items; a choice goes to the listener as options1 and closes the dialog. */
    public void show() {
        String[] labels = new String[optionsItems.size()];
        for (int i = 0; i < labels.length; i++) {
            // Labels always come from String.valueOf, while the library shows getPickerViewText()
            // for items that implement IPickerViewData.
            labels[i] = String.valueOf(optionsItems.get(i));
        }
        new AlertDialog.Builder(context)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // options2 and options3 are always 0 here, and a tap reports at once,
                            // while the library reports the wheel positions only when its confirm
                            // button is pressed.
                            listener.onOptionsSelect(which, 0, 0, ((AlertDialog) dialog).getListView());
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }
}
