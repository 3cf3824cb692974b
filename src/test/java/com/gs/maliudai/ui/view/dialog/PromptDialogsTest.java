/*
 * Exercises three dialog classes directly: text setters, the button-to-listener mapping,
 * single-button layout, the blue highlight and back handling. A fresh plain activity hosts most
 * dialogs, and the calls list records listener callbacks in order so tapBoth can check that the
 * first button maps to left and the second to right. Tests that need the app-ending behaviour
 * create a TransitionActivity, because the dialogs finish that screen and kill the process. setUp
 * resets the process shadow so each kill check sees only the current test.
 */
package com.gs.maliudai.ui.view.dialog;

import static com.gs.maliudai.TestSupport.click;
import static com.gs.maliudai.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import com.gs.maliudai.R;
import com.gs.maliudai.ui.start.TransitionActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** IOSPromptDialog, PromptDialog and RejectPromptDialog: texts, buttons and back. */
@RunWith(RobolectricTestRunner.class)
public class PromptDialogsTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own host activity and an
     * empty calls list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        ShadowProcess.reset();
    }

    private static TextView view(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    private static String text(Dialog dialog, int id) {
        return view(dialog, id).getText().toString();
    }

    private static void assertShown(Dialog dialog, boolean shown, int... ids) {
        // Each listed view must be VISIBLE when shown is true, or GONE otherwise.
        for (int id : ids) assertEquals(shown ? View.VISIBLE : View.GONE, dialog.findViewById(id).getVisibility());
    }

    private void tapBoth(Dialog dialog) {
        click(view(dialog, R.id.prompt_dialog_tv_btn1));
        click(view(dialog, R.id.prompt_dialog_tv_btn2));
        // The first button maps to onClickLeft and the second to onClickRight.
        assertEquals(Arrays.asList("left", "right"), calls);
    }

    private static boolean killed() {
        return ShadowProcess.wasKilled(Process.myPid());
    }

    @Test
    public void iosDialogShowsTextsAndBothButtonsCallTheListener() {
        IOSPromptDialog dialog = new IOSPromptDialog(activity).setTitle("T").setContent("C")
                .setButtonLeft("L").setButtonRight("R")
                .setDialogClickInface(new IOSPromptDialog.OnDialogClickInface() {
                    public void onClickLeft() { calls.add("left"); }
                    public void onClickRight() { calls.add("right"); }
                });
        dialog.show();
        assertEquals("T", text(dialog, R.id.prompt_dialog_tv_title));
        assertEquals("C", text(dialog, R.id.prompt_dialog_tv_content));
        assertEquals("R", text(dialog, R.id.prompt_dialog_tv_btn2));
        assertShown(dialog, true, R.id.prompt_dialog_tv_title, R.id.prompt_dialog_view_line, R.id.prompt_dialog_lin_btn2);
        tapBoth(dialog);
    }

    @Test
    public void iosDialogRightAloneFillsTheLeftButtonAndBackClosesIt() {
        // With only a right label set, the text moves into the first button and the second
        // button's container is hidden.
        IOSPromptDialog dialog = new IOSPromptDialog(activity).setButtonRight("OK");
        dialog.show();
        assertEquals("OK", text(dialog, R.id.prompt_dialog_tv_btn1));
        assertShown(dialog, true, R.id.prompt_dialog_tv_btn1, R.id.prompt_dialog_view_line);
        assertShown(dialog, false, R.id.prompt_dialog_lin_btn2);
        // An ordinary dialog closes on back.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void iosDialogThatMayNotCloseExitsOnTwoBacksWithinTwoSeconds() throws Exception {
        // Only created, not resumed, which is enough for its start-up check to fail and show the
        // retry dialog this test needs.
        TransitionActivity transition = Robolectric.buildActivity(TransitionActivity.class).create().get();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof IOSPromptDialog);
        IOSPromptDialog retry = (IOSPromptDialog) ShadowDialog.getLatestDialog();
        // Worked timing: back at 0 s shows the warning, 2.1 s later a second back is past the
        // two-second window and only warns again, and the loop then waits 1.9 s.
        for (int round = 0; round < 2; round++) {
            ShadowToast.reset();
            retry.onBackPressed();
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            assertTrue(retry.isShowing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(round == 0 ? 2100 : 1900));
        }
        // Two warnings alone must not end the app.
        assertFalse(transition.isFinishing() || killed());
        // This back comes 1.9 s after the previous one, inside the two-second window, so it
        // finishes the screen and kills the process.
        retry.onBackPressed();
        assertTrue(transition.isFinishing() && killed());
    }

    @Test
    public void promptDialogButtonsCallTheListenerAndTheChosenOneTurnsBlue() {
        // setButtonBlue(false) highlights the second (right) button, not the first.
        PromptDialog dialog = new PromptDialog(activity).setButtonLeft("L").setButtonRight("R").setButtonBlue(false)
                .setDialogClickInface(new PromptDialog.OnDialogClickInface() {
                    public void onClickLeft() { calls.add("left"); }
                    public void onClickRight() { calls.add("right"); }
                });
        dialog.show();
        assertBlue(view(dialog, R.id.prompt_dialog_tv_btn2), true);
        assertBlue(view(dialog, R.id.prompt_dialog_tv_btn1), false);
        tapBoth(dialog);

        // The single-button dialog is never shown; its views are already inflated, so the setters
        // are checked directly.
        PromptDialog single = new PromptDialog(activity).setButtonRight("OK").setButtonBlue(false);
        assertEquals("OK", text(single, R.id.prompt_dialog_tv_btn1));
        assertShown(single, false, R.id.prompt_dialog_tv_btn2);
        // With one button, the highlight lands on the first button that now holds the label.
        assertBlue(view(single, R.id.prompt_dialog_tv_btn1), true);
    }

    private static void assertBlue(TextView button, boolean blue) {
        boolean filled = button.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) button.getBackground()).getColor() == 0xFF2372FF;
        assertEquals(blue, filled);
        // A highlighted button has white text; the other keeps blue text on no solid fill.
        assertEquals(blue ? 0xFFFFFFFF : 0xFF2372FF, button.getCurrentTextColor());
    }

    @Test
    public void rejectDialogShowsItsContentAndBackEndsTheApp() {
        // The reject dialog is hosted by the plain activity, yet back ends this
        // TransitionActivity, so it must exist before back is pressed.
        TransitionActivity transition = Robolectric.buildActivity(TransitionActivity.class).create().get();
        RejectPromptDialog dialog = new RejectPromptDialog(activity).setContent("rejected");
        dialog.show();
        assertEquals("rejected", text(dialog, R.id.reject_prompt_dialog_tv_content));
        dialog.onBackPressed();
        assertTrue(transition.isFinishing() && killed());
    }
}
