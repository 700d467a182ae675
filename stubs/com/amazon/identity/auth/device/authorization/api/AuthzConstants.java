package com.amazon.identity.auth.device.authorization.api;

/**
 * Stand-in for the sign-in SDK's constants (AuthzConstants): bundle and profile keys.
 */
public class AuthzConstants {

    /**
     * Keys of the bundles the sign-in flow hands on.
     */
    public enum BUNDLE_KEY {
        EXTRA_URL_PARAMS("extraUrlParams"),
        SANDBOX("sandbox");

        public final String val;

        BUNDLE_KEY(String val) {
            this.val = val;
        }
    }

    /**
     * Keys of a user profile.
     */
    public enum PROFILE_KEY {
        NAME("name"),
        EMAIL("email"),
        USER_ID("user_id"),
        POSTAL_CODE("postal_code");

        public final String val;

        PROFILE_KEY(String val) {
            this.val = val;
        }
    }
}
