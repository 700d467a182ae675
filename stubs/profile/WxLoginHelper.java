package profile;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the sign-in SDK's user profile: its fields by profile key.
 */
public final class WxLoginHelper {
    public final Map<String, Object> data = new HashMap<>();
}
