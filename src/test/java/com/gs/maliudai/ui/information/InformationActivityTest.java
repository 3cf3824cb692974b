/*
 * Opens InformationActivity fresh for each test and walks its four steps by tapping each commit
 * button. assertStep checks that only the current step's control is shown and that the title-bar
 * menu is visible and enabled only on step three. The back icon and the back key each go back one
 * step, and on step one they finish the activity. Picker rows open an AlertDialog list; pick
 * records every label, clicks one item and confirms that the dialog closed. A separate test opens
 * the emergency contacts screen and checks that all six of its fields are visible.
 */
package com.gs.maliudai.ui.information;

import static com.gs.maliudai.TestSupport.click;
import static com.gs.maliudai.TestSupport.idle;
import static com.gs.maliudai.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.gs.maliudai.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The four-step information flow and the emergency contacts screen. */
@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {

    private ActivityController<InformationActivity> controller;
    private InformationActivity activity;

    /**
     * Kept in fields so tearDown can destroy it; the emergency-contacts test never calls open,
     * which is why tearDown checks for null.
     */
    private InformationActivity open() {
        controller = Robolectric.buildActivity(InformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InformationActivity.class)).setup();
        activity = controller.get();
        return activity;
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * isShown also requires every ancestor to be visible, so a control inside a hidden step counts
     * as not shown; a missing id counts as not shown too.
     */
    private boolean shown(int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    private void assertStep(int step) {
        int[] commits = {R.id.information_step1_btn_commit, R.id.information_step2_btn_commit,
                R.id.information_step3_btn_commit, R.id.information_step4_refreshLayout};
        for (int i = 0; i < 4; i++) {
            assertEquals("step " + (i + 1), i + 1 == step, shown(commits[i]));
        }
        TextView menu = activity.findViewById(R.id.tv_menu);
        // On the other steps the menu is INVISIBLE rather than GONE, and it is also disabled.
        assertEquals(step == 3 ? View.VISIBLE : View.INVISIBLE, menu.getVisibility());
        assertEquals(step == 3, menu.isEnabled());
    }

    private void back() {
        // Only ACTION_DOWN is dispatched, so the activity must react to the down event alone.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /**
     * which is a zero-based index; the labels are returned joined by commas, so a whole list can
     * be checked in one comparison.
     */
    private String pick(int row, int which) {
        click(activity.findViewById(row));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = dialog.getListView().getAdapter();
        String[] labels = new String[items.getCount()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = items.getItem(i).toString();
        }
        // The dialog must close after the click; the chosen label is then expected in the row's
        // text view.
        shadowOf(dialog).clickOnItem(which);
        idle();
        assertFalse(dialog.isShowing());
        return String.join(",", Arrays.asList(labels));
    }

    @Test
    public void stepsMoveForwardOnCommitAndBackOnBackIconOrKey() {
        open();
        assertEquals("额度评估资料", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertStep(1);
        click(activity.findViewById(R.id.information_step1_btn_commit));
        assertStep(2);
        click(activity.findViewById(R.id.information_step2_btn_commit));
        assertStep(3);
        assertEquals("支持银行", ((TextView) activity.findViewById(R.id.tv_menu)).getText().toString());
        click(activity.findViewById(R.id.information_step3_btn_commit));
        assertStep(4);
        assertEquals("未认证", ((TextView) activity.findViewById(R.id.information_step4_tv_phoneCertified)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.information_step4_btn_commit).getVisibility());

        // Trace: from step four, the icon goes to 3, the key to 2, the icon to 1, and the key on
        // step one finishes the activity.
        click(activity.findViewById(R.id.iv_finish));
        assertStep(3);
        back();
        assertStep(2);
        click(activity.findViewById(R.id.iv_finish));
        assertStep(1);
        assertFalse(activity.isFinishing());
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stepOneLoadsBlurredPicturesAndBackIconCloses() throws Exception {
        open();
        // Each tap must leave a new, non-null drawable; idleUntil polls up to 100 times at 50 ms,
        // about five seconds, before giving up.
        for (int id : new int[]{R.id.information_step1_iv_idCard, R.id.information_step1_iv_ocr}) {
            ImageView image = activity.findViewById(id);
            Drawable before = image.getDrawable();
            click(image);
            idleUntil(() -> image.getDrawable() != null && image.getDrawable() != before);
            assertTrue(image.getDrawable() != null && image.getDrawable() != before);
        }
        click(activity.findViewById(R.id.iv_finish));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stepTwoAndThreePickersFillTheirRows() {
        open();
        click(activity.findViewById(R.id.information_step1_btn_commit));
        // Index 3 is the fourth label, "本科", which the education row then shows.
        assertEquals("高中以下,高中/高职,大专,本科,研究生,博士及以上", pick(R.id.information_step2_rel_education, 3));
        assertEquals("本科", ((TextView) activity.findViewById(R.id.information_step2_tv_education)).getText().toString());

        click(activity.findViewById(R.id.information_step2_btn_commit));
        // Step three opens with the binding form shown and the unbind block GONE.
        assertTrue(shown(R.id.information_step3_lin_binding));
        assertEquals(View.GONE, activity.findViewById(R.id.information_step3_lin_unbind).getVisibility());
        // Index 2 selects the third bank, "招商银行".
        assertEquals("建设银行,工商银行,招商银行,农业银行,中国银行,邮政储蓄银行", pick(R.id.information_step3_rel_bankName, 2));
        assertEquals("招商银行", ((TextView) activity.findViewById(R.id.information_step3_tv_bankName)).getText().toString());
    }

    @Test
    public void emergencyContactsShowBothContactsAndTitle() {
        EmergencyContactActivity contacts = Robolectric.buildActivity(EmergencyContactActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EmergencyContactActivity.class)).setup().get();
        assertEquals("紧急联系人", ((TextView) contacts.findViewById(R.id.tv_title)).getText().toString());
        // Both relation rows plus the name and phone fields for each of the two contacts must be
        // visible.
        for (int id : new int[]{R.id.emergency_contact_tv_relation1, R.id.emergency_contact_et_name1,
                R.id.emergency_contact_et_phoneNumber1, R.id.emergency_contact_tv_relation2,
                R.id.emergency_contact_et_name2, R.id.emergency_contact_et_phoneNumber2}) {
            assertTrue(contacts.findViewById(id).isShown());
        }
    }
}
