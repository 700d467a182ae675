package com.amazon.identity.auth.device.dataobject;

/**
 * Stand-in for the sign-in SDK's requested scope (RequestedScope): only its outcomes.
 */
public class RequestedScope {

    /**
     * What became of a requested scope, with the number it is stored as.
     */
    public enum OUTCOME {
        REJECTED(-2L);

        public final long longVal;

        OUTCOME(long longVal) {
            this.longVal = longVal;
        }
    }
}
