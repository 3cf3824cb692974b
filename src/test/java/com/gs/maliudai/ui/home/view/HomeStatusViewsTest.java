/*
 * Builds each home status card inside a bare Activity, binds a recording HomeStatusInface, taps
 * the card's controls and compares the recorded call names in order. setDate receives "t0", "t1"
 * and so on, so assertTexts can check each text view by its position in the id list. The last test
 * builds every card through its (Context, AttributeSet) constructor to check that its layout is
 * added exactly once.
 */
package com.gs.maliudai.ui.home.view;

import static com.gs.maliudai.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gs.maliudai.R;
import com.gs.maliudai.ui.home.inface.HomeStatusInface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home status cards: their layouts, texts and listener calls. */
@RunWith(RobolectricTestRunner.class)
public class HomeStatusViewsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();
    /**
     * Each method appends a short fixed name; checkRepayPlan and checkRepayExplain are recorded as
     * "plan" and "explain", and these names appear in the expected lists.
     */
    private final HomeStatusInface listener = new HomeStatusInface() {
        public void doLoan() { calls.add("doLoan"); }
        public void stroll() { calls.add("stroll"); }
        public void checkMyLoan() { calls.add("checkMyLoan"); }
        public void checkRepayPlan() { calls.add("plan"); }
        public void repay() { calls.add("repay"); }
        public void checkRepayExplain() { calls.add("explain"); }
    };

    /**
     * Taps in argument order, so the recorded calls follow the order of the ids.
     */
    private void tap(View card, int... ids) {
        for (int id : ids) click(card.findViewById(id));
    }

    private void assertTexts(View card, int... ids) {
        for (int i = 0; i < ids.length; i++) {
            // The view for the i-th id must show "t" plus i; for example the third id must show
            // "t2", matching the order of setDate's arguments.
            assertEquals("t" + i, ((TextView) card.findViewById(ids[i])).getText().toString());
        }
    }

    @Test
    public void mainExamineAndLoanCardsShowTheirLayoutAndCallTheListener() {
        HomeStatusMainView main = new HomeStatusMainView(activity);
        main.setHomeHeadListener(listener);
        tap(main, R.id.home_main_ib_doLoan);
        HomeStatusExamineNotView not = new HomeStatusExamineNotView(activity);
        not.setHomeHeadListener(listener);
        tap(not, R.id.view_examine_not_btn_stroll, R.id.view_examine_not_tv_checkMyLoan);
        // The main card's button maps to doLoan, and the examine-not card's button and link map to
        // stroll and checkMyLoan.
        assertEquals(Arrays.asList("doLoan", "stroll", "checkMyLoan"), calls);

        assertNotNull(new HomeStatusExamineView(activity).findViewById(R.id.view_examine_iv_examine));
        // The loan card's first child is the inflated layout root, and that root's first child
        // holds the waiting text.
        ViewGroup loan = (ViewGroup) new HomeStatusLoanView(activity).getChildAt(0);
        assertEquals("放款中，请耐心等待", ((TextView) loan.getChildAt(0)).getText().toString());
    }

    @Test
    public void overdueAndRepayCardsShowTheirDatesAndCallTheListener() {
        HomeStatusOverdueView overdue = new HomeStatusOverdueView(activity);
        overdue.setHomeHeadListener(listener);
        overdue.setDate("t0", "t1", "t2", "t3");
        assertTexts(overdue, R.id.home_overdue_tv_currentPeriodMoney, R.id.home_overdue_tv_currentPeriodDate,
                R.id.home_overdue_tv_totalPeriod, R.id.home_overdue_tv_overdueExplain);
        tap(overdue, R.id.home_overdue_iv_currentPeriodExplain, R.id.home_overdue_tv_checkRepayPlan,
                R.id.home_overdue_btn_repay);

        HomeStatusRepayView repay = new HomeStatusRepayView(activity);
        repay.setHomeHeadListener(listener);
        repay.setDate("t0", "t1", "t2");
        assertTexts(repay, R.id.home_repay_tv_currentPeriodMoney, R.id.home_repay_tv_currentPeriodDate,
                R.id.home_repay_tv_totalPeriod);
        tap(repay, R.id.home_repay_iv_currentPeriodExplain, R.id.home_repay_tv_checkRepayPlan,
                R.id.home_repay_btn_repay);
        // On both the overdue and the repay card, the explain icon, the plan link and the repay
        // button map to the same three listener calls, in that order.
        assertEquals(Arrays.asList("explain", "plan", "repay", "explain", "plan", "repay"), calls);
    }

    @Test
    public void cardsBuiltFromXmlHoldTheirLayoutOnce() throws Exception {
        AttributeSet attrs = Robolectric.buildAttributeSet().build();
        for (Class<?> card : Arrays.asList(HomeStatusMainView.class, HomeStatusExamineView.class,
                HomeStatusExamineNotView.class, HomeStatusLoanView.class, HomeStatusOverdueView.class,
                HomeStatusRepayView.class)) {
            ViewGroup view = (ViewGroup) card.getConstructor(Context.class, AttributeSet.class)
                    .newInstance(activity, attrs);
            // A count other than one means the layout was not added exactly once.
            assertEquals(card.getSimpleName(), 1, view.getChildCount());
        }
    }
}
