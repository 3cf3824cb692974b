/*
 * Checks the environment picker that the launcher opens. Each test sets the static environment to
 * the other choice first, so the host values asserted after the click can only come from that
 * click. Both buttons are expected to switch the hosts, start the transition screen and finish the
 * picker.
 */
package com.gs.maliudai.ui.test;

import static com.gs.maliudai.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.gs.maliudai.R;
import com.gs.maliudai.ui.start.TransitionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChooseEnvironmentActivityTest {

    /**
     * Resolves the launcher activity from the package manager, so the test follows the manifest
     * rather than a fixed class.
     */
    private Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private void assertOpensTransition(Activity activity) {
        // The picker must hand off to the transition screen and finish itself, leaving it off the
        // back stack.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransitionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appStartsAtThePickerAndHuiguiChoosesTheRegressionHosts() throws Exception {
        // Starting from production makes the regression hosts observable as a change.
        TextUtil.setEnvironment(TextUtil.SHENGCHAN);
        Activity activity = launch();
        Button huigui = activity.findViewById(R.id.huigui);
        assertEquals("回归", huigui.getText().toString());
        assertEquals("生产", ((Button) activity.findViewById(R.id.shengchan)).getText().toString());

        click(huigui);
        assertTrue(TextUtil.getHOST_H5().contains("server=regress"));
        // Regression uses an internal 10.x address over plain HTTP for the API host.
        assertTrue(TextUtil.getHOST_URL().startsWith("http://10."));
        assertOpensTransition(activity);
    }

    @Test
    public void shengchanChoosesTheProductionHosts() throws Exception {
        // Starting from regression makes the switch to production observable.
        TextUtil.setEnvironment(TextUtil.HUIGUI);
        Activity activity = launch();
        click(activity.findViewById(R.id.shengchan));
        assertEquals("https://webhub.app-host.example/webhub/", TextUtil.getHOST_URL());
        assertEquals("https://static.app-host.example/maliu/embed/home/?", TextUtil.getHOST_H5());
        assertOpensTransition(activity);
    }
}
