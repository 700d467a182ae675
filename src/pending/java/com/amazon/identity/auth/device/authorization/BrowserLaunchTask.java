/*
 * Starts a browser-based authorization request and reports any AuthError through the result
 * callback instead of throwing it. The work runs in order: strip client_id from the URL
 * parameters, wrap the request in a TaskRunner, allow it a single attempt, and register it in a
 * shared map of active requests that is trimmed first. It then builds the authorization URL and
 * checks which redirect activity the manifest declares. If exactly one is declared, it opens the
 * URL with a VIEW intent and records in shared preferences that the token did not come from SSO.
 */
package com.amazon.identity.auth.device.authorization;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import app.auth.LwaPreferences;
import app.auth.TaggedHolder;
import app.auth.TypedHolder;
import app.callback.ResultCallback;
import app.errors.ManifestException;
import app.request.RequestContext;
import app.store.CredentialStore;
import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.authorization.api.AuthzConstants;
import com.amazon.identity.auth.device.workflow.WorkflowActivity;
import com.xiaomi.mipush.sdk.A_2;
import com.xiaomi.push.F0_2;

import java.net.MalformedURLException;
import java.util.Iterator;
import java.util.Map;

public final class BrowserLaunchTask implements Runnable {
    private static final String TAG = "d5.b";
    public final Context appContext;
    public final RequestContext authContext;
    /**
     * The constructor always sets this to true, so the guard at the top of run passes whatever
     * webViewAllowed holds.
     */
    public final boolean browserAllowed;
    public final Bundle extras;
    public final String[] requestArgs;
    public final String requestType;
    public final ResultCallback resultCallback;
    public final IconClickHandler session;
    public final CredentialStore store;
    public final boolean webViewAllowed;

    /**
     * The callback arrives as F0_2 and is stored as a ResultCallback. run casts it back to F0_2
     * when building the TaskRunner.
     */
    public BrowserLaunchTask(IconClickHandler session, boolean webViewAllowed, RequestContext authContext, Context appContext, String requestType, String[] requestArgs, F0_2 resultCallback, Bundle extras, CredentialStore store) {
        this.session = session;
        this.browserAllowed = true;
        this.webViewAllowed = webViewAllowed;
        this.authContext = authContext;
        this.appContext = appContext;
        this.requestType = requestType;
        this.requestArgs = requestArgs;
        this.resultCallback = resultCallback;
        this.extras = extras;
        this.store = store;
    }

    @Override
    public final void run() {
        Bundle bundle;
        boolean z;
        Uri parse;
        Intent intent;
        TaskRunner taskRunner;
        Context context = this.appContext;
        ResultCallback resultCallback = this.resultCallback;
        try {
            if (this.browserAllowed || this.webViewAllowed) {
                context.getPackageName();
                bundle = this.extras;
                // getBundle returns null when the key is absent, and the following remove would
                // then throw a NullPointerException, which the AuthError handler does not catch.
                // The removal changes the nested bundle held by the caller's extras.
                Bundle bundle2 = bundle.getBundle(AuthzConstants.BUNDLE_KEY.EXTRA_URL_PARAMS.val);
                bundle2.remove("client_id");
                taskRunner = new TaskRunner(this.authContext, this.requestType, this.requestArgs, bundle, this.store, (F0_2) resultCallback);
                TaggedHolder taggedHolder = TaggedHolder.getInstance();
                Log.d("E1.j", "Executing request " + taskRunner.requestId);
                // Each runner gets one attempt. For example, a count of 0 passes and becomes 1,
                // while any count of 1 or more raises a server-response error.
                int i = taskRunner.attemptCount;
                if (i >= 1) {
                    throw new AuthError("Reached maximum attempts for the request: " + taskRunner.requestId, AuthError.ERROR_TYPE.ERROR_SERVER_REPSONSE);
                }
                taskRunner.attemptCount = i + 1;
                // Evict active requests until fewer than ten remain.
                while (((Map) taggedHolder.primary).size() >= 10) {
                    synchronized ((Map) taggedHolder.primary) {
                        Iterator it = ((Map) taggedHolder.primary).keySet().iterator();
                        String str2 = (String) it.next();
                        Log.d("E1.j", "Purging active request " + str2);
                        ((Map) taggedHolder.primary).remove(str2);
                        TypedHolder.getInstance().dequeuePendingResponse(str2);
                    }
                }
                ((Map) taggedHolder.primary).put(taskRunner.requestId, taskRunner);
                String packageName2 = context.getPackageName();
                String str3 = taskRunner.requestType;
                String[] strArr = taskRunner.requestArgs;
                String str4 = taskRunner.requestId;
                Bundle bundle3 = taskRunner.extras;
                try {
                    // Builds the URL from the runner's copies of the context, type, arguments, id
                    // and extras, using the app's package name.
                    String buildAuthUrl = ExtraSpinnerItemHandler.buildAuthUrl(taskRunner.requestContext, context, bundle3, packageName2, str3, str4, strArr);
                    // Cached results of whether each redirect activity is declared in the manifest.
                    A_2 manifestState = LwaPreferences.defaultHelper;
                    // 65536 is PackageManager.MATCH_DEFAULT_ONLY. A non-empty query result means
                    // the activity is declared. Each lookup runs only while its cached value is
                    // null.
                    if (((Boolean) manifestState.b) == null) {
                        Intent intent2 = new Intent(context, AuthorizationActivity.class);
                        manifestState.b = Boolean.valueOf(!context.getPackageManager().queryIntentActivities(intent2, 65536).isEmpty());
                    }
                    z = ((Boolean) manifestState.b).booleanValue();
                    if (((Boolean) manifestState.c) == null) {
                        Intent intent3 = new Intent(context, WorkflowActivity.class);
                        manifestState.c = Boolean.valueOf(!context.getPackageManager().queryIntentActivities(intent3, 65536).isEmpty());
                    }
                    boolean booleanValue = ((Boolean) manifestState.c).booleanValue();
                    // Exactly one redirect activity must be declared. Having both, or neither,
                    // raises a ManifestException, and only a single declaration reaches the
                    // launch.
                    if (z && booleanValue) {
                        throw new ManifestException("Both AuthorizationActivity and WorkflowActivity are declared in your AndroidManifest.xml. This will cause your users to have to pick from the Android activity chooser when they are redirected back from the browser, and the SDK may not behave as expected. Please remove the deprecated AuthorizationActivity from the manifest.");
                    } else if (z || booleanValue) {
                        parse = Uri.parse(buildAuthUrl);
                        intent = new Intent("android.intent.action.VIEW", parse);
                        // The flags are FLAG_ACTIVITY_NEW_TASK, which is required when starting an
                        // activity from a non-activity context, and FLAG_ACTIVITY_NO_HISTORY.
                        intent.addFlags(268435456);
                        intent.addFlags(1073741824);
                        // The browser application-id extra lets the browser group the pages this
                        // app opens under one id derived from the package name.
                        intent.putExtra("com.android.browser.application_id", context.getPackageName() + ".amazon.auth");
                        Log.i(TAG, "Starting External Browser");
                        try {
                            // The runner is marked as launched before startActivity. Any launch
                            // failure is then rethrown as an ERROR_UNKNOWN AuthError that keeps
                            // the cause.
                            taskRunner.markLaunched();
                            context.startActivity(intent);
                        } catch (Exception e) {
                            Log.e(TAG, "Unable to Launch Browser: " + e.getMessage());
                            throw new AuthError("Unable to Launch Browser.", e, AuthError.ERROR_TYPE.ERROR_UNKNOWN);
                        }
                        // Written only after a successful launch; commit writes synchronously.
                        context.getSharedPreferences("com.amazon.lwa.LWASharedPreferences", 0).edit().putBoolean("com.amazon.lwa.isTokenObtainedFromSSO", false).commit();
                    } else {
                        throw new ManifestException("WorkflowActivity is not declared in your app's AndroidManifest.xml Enable manifest merging or refer to the integration guide to manually add WorkflowActivity to your manifest.");
                    }
                } catch (MalformedURLException e2) {
                    // A URL that cannot be built is reported as a bad-parameter error.
                    throw new AuthError("MalformedURLException", e2, AuthError.ERROR_TYPE.ERROR_BAD_PARAM);
                }
            } else {
                throw new AuthError("WebView is not allowed for Authorization", AuthError.ERROR_TYPE.ERROR_BAD_PARAM);
            }
        } catch (AuthError e3) {
            // Only AuthError reaches the callback; other exceptions propagate out of run.
            resultCallback.onError(e3);
        }
    }
}
