/*
 * Starts HomeActivity logged out before each test and reaches its three-page ViewPager, and the
 * pager's fragments, through the FragmentStatePagerAdapter. The tests cover the tab radio buttons
 * and setPage against the pager position, back-stack popping and double-back exit, event delivery
 * through the bus, the home page's banner, marquee, ripple and loan button, and the discover and
 * own pages' titles and lazy resume. Log lines captured by ShadowLog are the evidence for event
 * delivery and for lazy resume.
 */
package com.gs.maliudai.ui.home;

import static com.gs.maliudai.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gs.maliudai.R;
import com.gs.maliudai.event.BusFactory;
import com.gs.maliudai.manager.BaseApplication;
import com.gs.maliudai.model.Event;
import com.gs.maliudai.ui.home.fragment.HomeFragment;
import com.gs.maliudai.ui.home.view.HomeStatusMainView;
import com.gs.maliudai.ui.information.InformationActivity;
import com.gs.maliudai.ui.login.LoginActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Home screen: its tabs, the home page, and the discover and own pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() {
        // mLoginState is static; resetting it stops the loan-button test from inheriting a login
        // left by another test.
        BaseApplication.mLoginState = false;
        controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        activity = controller.get();
        pager = activity.findViewById(R.id.home_viewpager);
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    /**
     * Counts only messages that match exactly for one tag, so repeated onResumeLazy lines can be
     * compared before and after a tap.
     */
    private long logCount(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> msg.equals(l.msg)).count();
    }

    /**
     * The tests rely on getItem returning the same fragment instance the pager displays, since
     * they read its view and its user-visible hint.
     */
    private Fragment pagerFragment(int position) {
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
    }

    private View page(int position) {
        return pagerFragment(position).getView();
    }

    @Test
    public void tabsAndSetPageSwitchThePagerThatSwipesDoNotMove() {
        click(activity.findViewById(R.id.home_rb_discover));
        assertEquals(1, pager.getCurrentItem());
        click(activity.findViewById(R.id.home_rb_own));
        assertEquals(2, pager.getCurrentItem());
        click(activity.findViewById(R.id.home_rb_main));
        assertEquals(0, pager.getCurrentItem());

        // A touch-down must be neither intercepted nor handled by the pager, so swipes never
        // change the page.
        MotionEvent down = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));

        activity.setPage(2);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(((RadioButton) activity.findViewById(R.id.home_rb_own)).isChecked());
        // Out-of-range positions 3 and -1 are ignored: both the page and the checked tab stay at
        // 2.
        activity.setPage(3);
        activity.setPage(-1);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(((RadioButton) activity.findViewById(R.id.home_rb_own)).isChecked());
        activity.setPage(1);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((RadioButton) activity.findViewById(R.id.home_rb_discover)).isChecked());
    }

    @Test
    public void backPopsTheLastFragmentEntryKeepingThreeTabsAndTwiceWithinTwoSecondsLeaves() {
        // Pushes one back-stack entry so the first back press pops it instead of starting the exit
        // logic.
        activity.getSupportFragmentManager().beginTransaction().add(new Fragment(), "entry").addToBackStack(null).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.onBackPressed();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(3, pager.getAdapter().getCount());
        assertFalse(activity.isFinishing());

        // With an empty back stack the first press only toasts. After 2.1 seconds that window has
        // passed, so the next press only toasts again, and the press after it, still inside the
        // window, finishes the activity.
        activity.onBackPressed();
        assertEquals("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void postedHomeEventReachesTheActivity() {
        // The HomeActivity subscriber is expected to log the received tag under "Home", which is
        // how delivery is detected.
        BusFactory.getBus().post(new Event.HomeActionEvent(HomeActivity.HOME_OWN_ACTION));
        assertTrue(logCount("Home", "eventTag = " + HomeActivity.HOME_OWN_ACTION) > 0);
    }

    @Test
    public void homePageShowsTitleBannerMarqueeAndRippleAndLoanOpensLoginOrInformation() {
        assertEquals("蚂骝", ((TextView) activity.findViewById(R.id.home_tv_title)).getText().toString());

        ViewGroup banner = activity.findViewById(R.id.home_banner);
        // One image per BANNER_ITEMS entry, with only the first one visible at start.
        assertEquals(HomeFragment.BANNER_ITEMS.size(), banner.getChildCount());
        for (int i = 0; i < banner.getChildCount(); i++) {
            ImageView image = (ImageView) banner.getChildAt(i);
            assertEquals(R.mipmap.banner, shadowOf(image.getDrawable()).getCreatedFromResId());
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, image.getVisibility());
        }
        click(banner.getChildAt(0));
        assertEquals("点击了第0张", ShadowToast.getTextOfLatestToast());

        TextView marquee = activity.findViewById(R.id.home_head_marqueeTextView);
        // A MARQUEE ellipsis scrolls only while the TextView is focused or selected, so focus is
        // checked together with the ellipsize mode.
        assertTrue(marquee.isFocused());
        assertEquals(TextUtils.TruncateAt.MARQUEE, marquee.getEllipsize());

        ViewGroup status = activity.findViewById(R.id.home_lin_status);
        assertTrue(status.getChildAt(0) instanceof HomeStatusMainView);
        ViewGroup ripple = status.findViewById(R.id.home_ripple);
        assertEquals(View.VISIBLE, ripple.getChildAt(0).getVisibility());

        View doLoan = status.findViewById(R.id.home_main_ib_doLoan);
        // Logged out, the tap leads to LoginActivity; once mLoginState is true the same tap leads
        // to InformationActivity, and both taps show the same toast.
        click(doLoan);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("我要借款", ShadowToast.getTextOfLatestToast());
        BaseApplication.mLoginState = true;
        click(doLoan);
        assertEquals(InformationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("我要借款", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void discoverAndOwnTabsShowTheirTitlesWithoutBackIcon() {
        String[] titles = {"发现", "我的"};
        for (int i = 1; i <= 2; i++) {
            View page = page(i);
            assertEquals(titles[i - 1], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(View.GONE, page.findViewById(R.id.iv_finish).getVisibility());
        }
        // onResumeLazy logs once each time a page becomes visible: zero at start, one after
        // discover, two after own, even though both pages log under the "own" tag.
        assertEquals(0, logCount("own", "onResumeLazy"));
        click(activity.findViewById(R.id.home_rb_discover));
        assertEquals(1, logCount("own", "onResumeLazy"));
        assertTrue(pagerFragment(1).getUserVisibleHint());
        assertFalse(pagerFragment(2).getUserVisibleHint());
        click(activity.findViewById(R.id.home_rb_own));
        assertTrue(page(2).isShown());
        assertEquals(2, logCount("own", "onResumeLazy"));
        assertFalse(pagerFragment(1).getUserVisibleHint());
        assertTrue(pagerFragment(2).getUserVisibleHint());
    }
}
