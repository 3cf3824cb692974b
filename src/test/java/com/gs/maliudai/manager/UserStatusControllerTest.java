/*
 * Drives a real HomeActivity and taps its loan button after each UserStatusController call,
 * reading the next started activity to learn which login state the button saw. After saveUserInfo
 * the tap must open InformationActivity, and after loginOut it must open LoginActivity.
 */
package com.gs.maliudai.manager;

import static com.gs.maliudai.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.gs.maliudai.R;
import com.gs.maliudai.ui.home.HomeActivity;
import com.gs.maliudai.ui.information.InformationActivity;
import com.gs.maliudai.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The login state that the home card's loan button reads. */
@RunWith(RobolectricTestRunner.class)
public class UserStatusControllerTest {

    @Test
    public void saveUserInfoAndLoginOutSwitchWhereTheLoanButtonLeads() {
        // Starting logged out means the later switch to InformationActivity can only come from
        // saveUserInfo.
        BaseApplication.mLoginState = false;
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        HomeActivity home = controller.get();
        View loan = home.findViewById(R.id.home_main_ib_doLoan);
        try {
            UserStatusController.saveUserInfo(home);
            // click also idles the main looper, so the started intent is recorded before it is
            // read.
            click(loan);
            assertEquals(InformationActivity.class.getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            UserStatusController.loginOut(home);
            click(loan);
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Destroyed in finally so that a failed assertion does not leave the activity alive
            // for later tests.
            controller.destroy();
        }
    }
}
