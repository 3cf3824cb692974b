/*
 * Checks the focus listener that shows and hides a field's delete icon. Three views in one layout
 * let focus move between two fields while the icon is watched; an empty field leaves the icon as
 * it was, while a non-empty one shows it on focus and hides it on blur.
 */
package com.gs.maliudai.ui.view.edittext;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The delete icon that follows a field's focus. */
@RunWith(RobolectricTestRunner.class)
public class EditFoucuseChangeListenerTest {

    @Test
    public void iconShowsOnFocusWithTextHidesOnBlurAndIsKeptForAnEmptyField() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(activity);
        EditText other = new EditText(activity);
        ImageView icon = new ImageView(activity);
        LinearLayout root = new LinearLayout(activity);
        root.addView(other);
        root.addView(field);
        root.addView(icon);
        activity.setContentView(root);
        field.setOnFocusChangeListener(new EditFoucuseChangeListener(icon));

        // For an empty field, focus leaves the icon in whatever state it was given, GONE or
        // VISIBLE.
        for (int state : new int[] {View.GONE, View.VISIBLE}) {
            icon.setVisibility(state);
            field.requestFocus();
            assertEquals(state, icon.getVisibility());
            other.requestFocus();
        }
        // Blur hides the icon even when the field is empty and it had been left visible.
        assertEquals(View.GONE, icon.getVisibility());
        field.setText("138");
        // Once the field holds text, focus shows the icon.
        field.requestFocus();
        assertEquals(View.VISIBLE, icon.getVisibility());
        other.requestFocus();
        assertEquals(View.GONE, icon.getVisibility());
    }
}
