/*
 * Receives the result of a profile request and hands it to the login activity. A failure becomes a
 * toast task run on the UI thread, and a success extracts the name, e-mail and user id and starts
 * a third-party login.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.amazon.identity.auth.device.authorization.api.AuthzConstants;

import com.amazon.identity.auth.device.AuthError;
import listener.ResultListener;
import profile.WxLoginHelper;

public final class AmazonProfileCallback implements ResultListener {
    final LoginActivity activity;

    public AmazonProfileCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(Object obj) {
        AuthError error = (AuthError) obj;
        // Posting through runOnUiThread keeps the UI work on the main thread, whichever thread
        // delivers the error.
        activity.runOnUiThread(new ProfileErrorToastTask(this));
    }

    @Override
    public final void onSuccess(Object obj) {
        WxLoginHelper profile = (WxLoginHelper) obj;
        // Each field is read from the profile map by its key and cast to String, so a non-string
        // value would throw ClassCastException.
        String name = (String) profile.data.get(AuthzConstants.PROFILE_KEY.NAME.val);
        String email = (String) profile.data.get(AuthzConstants.PROFILE_KEY.EMAIL.val);
        String account = (String) profile.data.get(AuthzConstants.PROFILE_KEY.USER_ID.val);
        String countryCode = (String) profile.data.get(AuthzConstants.PROFILE_KEY.POSTAL_CODE.val);
        Log.e("name..", name);
        Log.e("email..", email);
        Log.e("account..", account);
        // The user id serves as the account, the fourth argument is the literal "email", and the
        // last is empty.
        activity.startThirdLogin("AMAZON", account, name, "email", email, "");
    }
}
