/*
 * Tracks live activities in a static list. BaseActivity adds itself in onCreate and removes itself
 * in onDestroy. finishActivity and finishAll finish activities from anywhere through this list.
 */
package com.gs.maliudai.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive, so one of them, or all, can be finished from anywhere.
 */
public class ActivityCollector {

    private static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishActivity(Class<?> cls) {
        // Walks a copy of the list, so a removeActivity during the loop cannot change the list
        // being iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is cleared at once, so finished activities do not stay listed until their
        // onDestroy runs.
        activities.clear();
    }
}
