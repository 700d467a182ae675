package cn.jpush.android.api;

/**
 * Stand-in for the push SDK's notification message (NotificationMessage).
 */
public class NotificationMessage {

    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    /** Extra fields as JSON text. */
    public String notificationExtras;
}
