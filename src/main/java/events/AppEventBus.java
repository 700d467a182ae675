package events;

import org.greenrobot.eventbus.EventBus;

/**
 * The bus the camera callbacks post their answers to, each under a tag that names the answer.
 * Every event is handed on to the app's EventBus, whose subscribers take it by its class.
 */
public final class AppEventBus {
    private static final AppEventBus DEFAULT = new AppEventBus();

    private AppEventBus() {
    }

    public static AppEventBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event, String tag) {
        EventBus.getDefault().post(event);
    }
}
