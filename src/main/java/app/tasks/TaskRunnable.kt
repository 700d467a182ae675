/*
 * Defers a handful of callbacks behind one Runnable: the constructor stores an integer kind and
 * two untyped values, and run() later picks a branch by kind and casts those values to the types
 * that branch expects. Kind 10 sends a one-time install ping to the Graph API and records its time
 * in shared preferences. Kinds 19, 21 and 24 each hand their two values to a single callback or
 * static method.
 */
package app.tasks

import android.app.job.JobParameters
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.internal.AppEventsLoggerUtility
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.bolts.Task
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity
import com.google.common.collect.ImmutableList
import com.utils.NetworkCheckManager
import com.xm.ui.widget.FeederAnimationView
import java.util.Arrays
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import org.json.JSONException

/**
 * Runs one of several deferred callbacks, chosen by [kind]; [first] and [second] are its captured values.
 */
class TaskRunnable: Runnable{


    /**
     * Only 10, 19, 21 and 24 have branches; any other value makes run() do nothing.
     */
    val kind: Int
    /**
     * first and second are cast in run() to the types the chosen kind expects, so a mismatched
     * value fails with ClassCastException only when run() executes.
     */
    val first: Any?

    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }



    /**
     * Runs on whatever thread executes this Runnable; kind 10 makes a blocking network call there.
     */
    override fun run() {
        when (kind) {
            10 -> {
                val applicationContext = first as Context
                val applicationId = second as String
                // The whole ping is skipped while CrashShieldHandler marks FacebookSdk as
                // crashing.
                if (!CrashShieldHandler.isObjectCrashing(FacebookSdk)) {
                    try {
                        val attributionIdentifiers = AttributionIdentifiers.getAttributionIdentifiers(applicationContext)
                        // One ping time per application ID is kept, under a key such as "ping123"
                        // for ID "123".
                        val preferences = applicationContext.getSharedPreferences("com.facebook.sdk.attributionTracking", Context.MODE_PRIVATE)
                        val pingKey = "ping$applicationId"
                        // The default of 0 means no successful ping has been stored yet.
                        val lastPing = preferences.getLong(pingKey, 0L)
                        val publishParams = try {
                            AppEventsLoggerUtility.getJSONObjectForGraphAPICall(
                                AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT,
                                attributionIdentifiers,
                                AppEventsLogger.getAnonymousAppDeviceGUID(applicationContext),
                                FacebookSdk.getLimitEventAndDataUsage(
                                    applicationContext
                                ),
                                applicationContext
                            )
                        } catch (e: JSONException) {
                            // The FacebookException is itself an Exception, so the first catch
                            // clause below absorbs it and no request is sent.
                            throw FacebookException("An error occurred while publishing install.", e)
                        }
                        // Builds a POST to "<applicationId>/activities", for example
                        // "123/activities", with no access token and no callback.
                        val request = GraphRequest.newPostRequest(
                            null,
                            String.format("%s/activities", applicationId),
                            publishParams,
                            null
                        )
                        // Because of short-circuiting, the request runs only when no ping time is
                        // stored (default 0). The time is saved only if the response has no error
                        // in error, so a failed ping is sent again on a later run.
                        if (lastPing == 0L && GraphRequest.executeAndWait(request).error == null) {
                            val edit = preferences.edit()
                            // Storing the current time, which is nonzero, makes later runs skip
                            // the request.
                            edit.putLong(pingKey, System.currentTimeMillis())
                            edit.apply()
                        }
                    } catch (e: Exception) {
                    } catch (e: Throwable) {
                        // Exceptions are caught by the empty clause above, so only other
                        // Throwables, such as Errors, are reported here.
                        CrashShieldHandler.handleThrowable(
                            e,
                            FacebookSdk
                        )
                    }
                }
            }
            // Delivers the fetched settings straight to the callback's onSuccess.
            19 -> (first as FetchedAppSettingsManager.FetchedAppSettingsCallback).onSuccess(
                second as com.facebook.internal.FetchedAppSettings
            )
            // Forwards the activity and the new configuration to the activity class's static
            // applyConfiguration.
            21 -> CameraGwDetailActivity.applyConfiguration(first as CameraGwDetailActivity, second as Configuration)
            // Hands the network result to the given callback through
            // NetworkCheckManager.deliverResult.
            24 -> NetworkCheckManager.deliverResult(
                first as NetworkCheckManager.NetworkCallbackNow,
                second as NetworkCheckManager.NetworkResult
            )
        }
    }

}
