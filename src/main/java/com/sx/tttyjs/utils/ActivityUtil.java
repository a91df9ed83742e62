/*
 * A static list of screens. currentActivity walks it from the newest end and skips screens that
 * are already finishing.
 */
package com.sx.tttyjs.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live screens in creation order; BaseToolbarActivity adds and removes itself.
 */
public class ActivityUtil {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        // Removes only the first matching entry.
        activities.remove(activity);
    }

    /**
     * The newest screen that is not finishing, or null.
     */
    public static Activity currentActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    public static void finishActivity(Class<?> cls) {
        // Iterates over a copy, so a screen removing itself during the loop cannot break the
        // iteration. The class must match exactly; subclasses are not finished.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public static void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
