package com.amazon.identity.auth.device.api.authorization;

import android.content.Context;

import com.amazon.identity.auth.device.AuthError;

import listener.ResultListener;

/**
 * Stand-in for the sign-in SDK's user profile lookup: there is no signed-in user, so every fetch
 * reports an error.
 */
public final class User {

    private User() {
    }

    public static void fetch(Context context, ResultListener listener) {
        listener.onError(new AuthError("No signed-in user", AuthError.ERROR_TYPE.ERROR_ACCESS_DENIED));
    }
}
