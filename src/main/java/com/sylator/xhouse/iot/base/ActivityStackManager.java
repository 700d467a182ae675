package com.sylator.xhouse.iot.base;

import android.app.Activity;

import com.sylator.xhouse.iot.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Keeps the open screens in the order they were created, so that a screen can close others:
 * the top one, those of one class, all but the main screen, or all of them.
 */
public class ActivityStackManager {

    private static ActivityStackManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                if (instance == null) {
                    instance = new ActivityStackManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * The last screen added, or null when none is open.
     */
    public Activity getTopActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * Takes the top screen off the stack without finishing it.
     */
    public void popActivity() {
        if (!activityStack.isEmpty()) {
            activityStack.pop();
        }
    }

    public void finishTopActivity() {
        finishActivity(getTopActivity());
    }

    /**
     * Takes the screen off the stack and finishes it unless it is already finishing.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open screen of the given class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishActivitiesByClass(Class<?> cls) {
        finishActivity(cls);
    }

    public boolean hasActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every open screen but the main one.
     */
    public void finishAllExceptMain() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(MainActivity.class)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Finishes every open screen.
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            finishActivity(activity);
        }
    }

    public void finishAll() {
        finishAllActivity();
    }

    public void finishActivities() {
        finishAllActivity();
    }
}
