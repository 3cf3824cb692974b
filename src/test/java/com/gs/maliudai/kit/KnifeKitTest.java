/*
 * Checks that KnifeKit.bind on a live LoginActivity returns a real unbinder, which fills the
 * tvTitle field (read through reflection) and clears it again on unbind. Binding a plain Object,
 * through either overload, must return Unbinder.EMPTY.
 */
package com.gs.maliudai.kit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.gs.maliudai.ui.login.LoginActivity;

import java.lang.reflect.Field;

import butterknife.Unbinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** KnifeKit's binding of activities and its EMPTY unbinder for other targets. */
@RunWith(RobolectricTestRunner.class)
public class KnifeKitTest {

    @Test
    public void activityGetsAWorkingUnbinderAndOtherTargetsGetEmpty() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Field title = LoginActivity.class.getDeclaredField("tvTitle");
        title.setAccessible(true);
        Unbinder unbinder = KnifeKit.bind(login);
        assertNotSame(Unbinder.EMPTY, unbinder);
        assertNotNull(title.get(login));
        KnifeKit.unbind(unbinder);
        assertNull(title.get(login));

        // Both overloads fall back to EMPTY when the target has no bindings, and unbinding EMPTY
        // must not throw.
        assertSame(Unbinder.EMPTY, KnifeKit.bind(new Object()));
        assertSame(Unbinder.EMPTY, KnifeKit.bind(login, new Object()));
        KnifeKit.unbind(Unbinder.EMPTY);
    }
}
