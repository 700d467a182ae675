package com.amazon.identity.auth.device;

/**
 * Stand-in for the sign-in SDK's code pair error (CodePairError): only its kinds.
 */
public class CodePairError {

    /**
     * The kind of a code pair error and the category it belongs to.
     */
    public enum ERROR_TYPE {
        ERROR_UNKNOWN("unknown");

        private final String category;

        ERROR_TYPE(String category) {
            this.category = category;
        }

        public String getCategory() {
            return category;
        }
    }
}
