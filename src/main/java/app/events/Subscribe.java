/*
 * Runtime-kept marker for subscriber methods, readable by reflection, defaulting to priority 0,
 * not sticky and POSTING thread mode.
 */
package app.events;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.ThreadMode;

@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {
    int priority() default 0;

    boolean sticky() default false;

    ThreadMode threadMode() default ThreadMode.POSTING;
}
