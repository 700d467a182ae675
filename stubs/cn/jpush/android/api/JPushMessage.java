package cn.jpush.android.api;

/**
 * Stand-in for the push SDK's alias and tag operation result (JPushMessage).
 */
public class JPushMessage {

    private String alias;
    private int sequence;
    private int errorCode;

    public String getAlias() {
        return alias;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias=" + alias + ", sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
