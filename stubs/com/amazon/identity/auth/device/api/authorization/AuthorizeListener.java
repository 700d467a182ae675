package com.amazon.identity.auth.device.api.authorization;

import com.amazon.identity.auth.device.AuthError;

/**
 * Stand-in for the sign-in SDK's authorize listener: one of its three callbacks ends a request.
 */
public abstract class AuthorizeListener {

    public abstract void onSuccess(AuthorizeResult result);

    public abstract void onError(AuthError authError);

    public abstract void onCancel(AuthCancellation cancellation);
}
