package com.gs.maliudai;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.concurrent.Callable;

/**
 * What the tests share: taps that let the main looper run, as a phone does between two taps (the
 * bound click listeners drop a tap until then), and bounded waits for background answers.
 */
public class TestSupport {

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        // Gives up silently after about five seconds (100 waits of 50 ms), so callers must assert
        // the condition afterwards.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            idle();
        }
    }
}
