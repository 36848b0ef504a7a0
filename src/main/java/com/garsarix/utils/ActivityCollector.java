package com.garsarix.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Screens of one flow (resale, transfer, binding, publishing) register here so that the end of
 * the flow can close them all at once with finishAll().
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity registered = iterator.next();
            if (registered.isFinishing() || registered.isDestroyed()) {
                iterator.remove();
            }
        }
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Finishes every registered activity that is still open and empties the list.
     */
    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public static void hideSoftKeyboard(Activity activity) {
        KeyboardUtils.hideKeyboard(activity);
    }
}
