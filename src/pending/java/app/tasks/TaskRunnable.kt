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
import androidx.media3.exoplayer.A_2
import androidx.media3.exoplayer.B_2
import androidx.media3.exoplayer.E_2
import androidx.media3.exoplayer.b0_2
import androidx.media3.exoplayer.d0_2
import c0.C_2
import c0.K_2
import c0.N_2
import c0.f0_2
import c0.z_2
import com.facebook.AccessToken
import com.facebook.F_2
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.Q_2
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.cloudbridge.g
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.iap.c_2
import com.facebook.appevents.internal.AppEventsLoggerUtility
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.bolts.Task
import com.facebook.bolts.n_2
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.J_2
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.u_2
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.collect.ImmutableList
import com.google.common.collect.S0_2
import com.google.common.collect.T3_2
import com.google.common.util.concurrent.O_2
import com.google.common.util.concurrent.m0_2
import com.utils.NetworkCheckManager
import com.xm.ui.widget.FeederAnimationView
import D.b_2
import E2.v_2
import e1.i0_2
import e1.k0_2
import e1.p0_2
import e1.s_2
import e1.t_2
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


    val kind: Int
    val first: Any?

    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * This constructor always builds a kind-22 task, with first as the queued future and second as
     * the future it waits on.
     */
    constructor(queueFuture: O_2, future: m0_2, variant: Int) {
        kind = 22
        first = queueFuture
        second = future
    }


    /**
     * Each branch casts first and second to the types it expects, so a task built with mismatched
     * values throws ClassCastException when it runs, not when it is constructed.
     */
    override fun run() {
        when (kind) {
            0 -> (first as b_2).i(second as Typeface)
            1 -> {
                val accessTokenAppId = first as E2.a_2
                val appEvent = second as E2.e_2
                // Branches guarded by CrashShieldHandler skip their work entirely while the class
                // is flagged as crashing, and send any Throwable to handleThrowable instead of
                // letting it propagate.
                if (!CrashShieldHandler.isObjectCrashing(E2.k_2::class.java)) {
                    try {
                        val collection = E2.k_2.a
                        // The event is added under the collection's lock, and the pending count is
                        // read afterwards.
                        synchronized(collection) {
                            val sessionEvents = collection.f(accessTokenAppId)
                            sessionEvents?.a(appEvent)
                        }
                        // Once more than 100 events are pending, flush at once unless the behavior
                        // is EXPLICIT_ONLY, so the 101st event triggers the flush. Otherwise
                        // schedule a single flush 15 seconds out, and only when none is pending,
                        // so repeated events don't stack timers.
                        if (E2.m_2.b.getFlushBehavior() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY && E2.k_2.a.d() > 100) {
                            E2.k_2.d(E2.r_2.EVENT_THRESHOLD)
                        } else if (E2.k_2.c == null) {
                            E2.k_2.c = E2.k_2.b.schedule(E2.k_2.d, 15L, TimeUnit.SECONDS)
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, E2.k_2::class.java)
                    }
                }
            }
            2 -> {
                val accessTokenAppId = first as E2.a_2
                val appEvents = second as v_2
                if (!CrashShieldHandler.isObjectCrashing(E2.k_2::class.java)) {
                    try {
                        E2.l_2.I(accessTokenAppId, appEvents)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, E2.k_2::class.java)
                    }
                }
            }
            3 -> AppEventsLoggerImpl.Companion.a(
                first as Context,
                second as E2.n_2
            )
            4 -> (first as JobInfoSchedulerService).jobFinished(
                second as JobParameters,
                false
            )
            5 -> {
                val view = first as View
                val listener = second as F2.d_2
                if (!CrashShieldHandler.isObjectCrashing(F2.d_2::class.java)) {
                    try {
                        if (view is EditText) {
                            listener.b(view)
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, F2.d_2::class.java)
                    }
                }
            }
            6 -> {
                val applicationId = first as String
                val event = second as E2.e_2
                if (!CrashShieldHandler.isObjectCrashing(K2.b_2::class.java)) {
                    try {
                        val events = R1.c_2.p(event)
                        if (!CrashShieldHandler.isObjectCrashing(K2.e_2::class.java)) {
                            try {
                                K2.e_2.a.b(RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS, applicationId, events)
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(e, K2.e_2::class.java)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, K2.b_2::class.java)
                    }
                }
            }
            7 -> {
                val player = first as B_2
                val update = second as E_2
                // H counts operation acks still pending. The acks in this update are subtracted,
                // and the playback info is applied only when the count reaches zero.
                player.H -= update.c
                val pendingOperationAcks = player.H
                if (update.d) {
                    player.I = update.e
                    player.J = true
                }
                if (update.f) {
                    player.K = update.g
                }
                if (pendingOperationAcks == 0) {
                    val timeline: f0_2 = update.b.a
                    // A switch from a non-empty to an empty timeline resets the stored indexes to
                    // -1 and 0.
                    if (!player.t0.a.q() && timeline.q()) {
                        player.u0 = -1
                        player.v0 = 0L
                    }
                    if (!timeline.q()) {
                        val timelines = Arrays.asList(*(timeline as d0_2).h)
                        // Child timelines are paired with the holders in p by index, so both lists
                        // must have the same size.
                        f0.b_2.m(timelines.size == player.p.size)
                        for (index in 0 until timelines.size) {
                            (player.p[index] as A_2).b = timelines[index] as f0_2
                        }
                    }
                    var positionChanged = true
                    val windowStartPositionUs: Long
                    if (player.J) {
                        // If the period id and requested position match the current ones, no
                        // position change is reported.
                        if (update.b.b.equals(player.t0.b) && update.b.d == player.t0.r) {
                            positionChanged = false
                        }
                        if (positionChanged) {
                            if (!timeline.q() && !update.b.b.b()) {
                                val playbackInfo = update.b
                                val periodId = playbackInfo.b
                                val requestedPositionUs = playbackInfo.d
                                val periodUid = periodId.a
                                val period = player.o
                                timeline.h(periodUid, period)
                                // Period time becomes window time by adding the period's e. For
                                // example, a request of 2_000_000 with e of 500_000 gives
                                // 2_500_000.
                                windowStartPositionUs = requestedPositionUs + period.e
                            } else {
                                windowStartPositionUs = update.b.d
                            }
                        } else {
                            windowStartPositionUs = -9223372036854775807L
                        }
                    } else {
                        windowStartPositionUs = -9223372036854775807L
                        positionChanged = false
                    }
                    // J is cleared so the latched discontinuity is reported only once.
                    player.J = false
                    player.p0(update.b, 1, player.K, positionChanged, player.I, windowStartPositionUs, -1, false)
                }
            }
            8 -> deliverMessage()
            9 -> (first as com.facebook.d_2).b(second as AccessToken.AccessTokenRefreshCallback)
            10 -> {
                val applicationContext = first as Context
                val applicationId = second as String
                if (!CrashShieldHandler.isObjectCrashing(FacebookSdk)) {
                    try {
                        val attributionIdentifiers = AttributionIdentifiers.getAttributionIdentifiers(applicationContext)
                        val preferences = applicationContext.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                        // The key includes the application id, so each id keeps its own ping
                        // timestamp.
                        val pingKey = "ping$applicationId"
                        val lastPing = preferences.getLong(pingKey, 0L)
                        val publishParams = try {
                            AppEventsLoggerUtility.getJSONObjectForGraphAPICall(
                                AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT,
                                attributionIdentifiers,
                                E2.m_2.b.getAnonymousAppDeviceGUID(applicationContext),
                                FacebookSdk.getLimitEventAndDataUsage(
                                    applicationContext
                                ),
                                applicationContext
                            )
                        } catch (e: JSONException) {
                            // FacebookException is a RuntimeException, so the Exception clause
                            // below catches it and the branch ends without reaching
                            // CrashShieldHandler.
                            throw FacebookException("An error occurred while publishing install.", e)
                        }
                        val request = GraphRequest.newPostRequest(
                            null,
                            String.format("%s/activities", applicationId),
                            publishParams,
                            null
                        )
                        // Because of short-circuiting, the request runs only when no ping time is
                        // stored (default 0). The time is saved only if the response has no error
                        // in c, so a failed ping is sent again on a later run.
                        if (lastPing == 0L && GraphRequest.executeAndWait(request).c == null) {
                            val edit = preferences.edit()
                            edit.putLong(pingKey, System.currentTimeMillis())
                            edit.apply()
                        }
                    } catch (e: Exception) {
                    } catch (e: Throwable) {
                        // Only non-Exception throwables reach this clause, because the clause
                        // above catches every Exception.
                        CrashShieldHandler.handleThrowable(
                            e,
                            FacebookSdk
                        )
                    }
                }
            }
            11 -> GraphRequest.Companion.b(
                first as ArrayList<*>,
                second as F_2
            )
            12 -> {
                val callback = first as GraphRequestBatch.Callback
                val progressSource = second as Q_2
                (callback as GraphRequestBatch.OnProgressCallback).onBatchProgress(
                    progressSource.a,
                    progressSource.e,
                    progressSource.c
                )
            }
            13 -> {
                // Events are requeued only for a response code outside g.a and inside g.b.
                val processedEvents = second as List<Nothing>
                val responseCode = first as Int?
                if (responseCode !in g.a && responseCode in g.b) {
                    // Retry the events a limited number of times, then drop them
                    if (g.e >= 5) {
                        // Once e reaches 5, the whole queue is cleared, not just these events, and
                        // the counter starts over.
                        g.b().clear()
                        g.e = 0
                    } else {
                        // The retried events are put at index 0, ahead of any queued since.
                        g.b().addAll(0, processedEvents)
                        g.e++
                    }
                }
            }
            14 -> {
                val eventName = first as String
                val parameters = second as Bundle
                if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.codeless.a_2::class.java)) {
                    try {
                        val context = FacebookSdk.getApplicationContext()
                        E2.m_2.b.newLogger(context).a.e(parameters, eventName)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(
                            e,
                            com.facebook.appevents.codeless.a_2::class.java
                        )
                    }
                }
            }
            15 -> {
                val tree = first as String
                val indexer = second as ViewIndexer
                if (!CrashShieldHandler.isObjectCrashing(ViewIndexer::class.java)) {
                    try {
                        val bytes = tree.toByteArray(Charsets.UTF_8)
                        val digest = J_2.w("MD5", bytes)
                        val currentAccessToken =
                            AccessToken.getCurrentAccessToken()
                        // The tree is uploaded only when its digest differs from the last one
                        // stored in d, or when no digest could be computed. The digest is passed
                        // along with the request.
                        if (digest == null || digest != indexer.d) {
                            indexer.c(
                                ViewIndexer.buildAppIndexingRequest(
                                    tree,
                                    currentAccessToken,
                                    FacebookSdk.getApplicationId(),
                                    "app_indexing"
                                ),
                                digest
                            )
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(
                            e,
                            ViewIndexer::class.java
                        )
                    }
                }
            }
            16 -> {
                val indexer = first as ViewIndexer
                val indexingTask = second as TimerTask
                if (!CrashShieldHandler.isObjectCrashing(ViewIndexer::class.java)) {
                    try {
                        try {
                            // Cancelling the previous timer keeps a single indexing timer running.
                            // Clearing d makes the next tree count as changed, so it is sent even
                            // if it matches the last one.
                            val previousTimer = indexer.c
                            previousTimer?.cancel()
                            indexer.d = null
                            val timer = Timer()
                            // The task runs immediately, then every 1000 ms.
                            timer.scheduleAtFixedRate(indexingTask, 0L, 1000L)
                            indexer.c = timer
                        } catch (e: Exception) {
                            Log.e(ViewIndexer.f, "Error scheduling indexing job", e)
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(
                            e,
                            ViewIndexer::class.java
                        )
                    }
                }
            }
            17 -> {
                val billingWrapper = first as c_2
                val queryPurchaseHistoryRunnable = second as Runnable
                if (!CrashShieldHandler.isObjectCrashing(c_2::class.java)) {
                    try {
                        val entries = billingWrapper.r
                        // A copy of r is passed, so later changes to r don't alter the list given
                        // to d.
                        billingWrapper.d(ArrayList(entries), queryPurchaseHistoryRunnable)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(
                            e,
                            c_2::class.java
                        )
                    }
                }
            }
            18 -> Task.Companion.d(
                first as n_2, second as Callable<*>
            )
            19 -> (first as FetchedAppSettingsManager.FetchedAppSettingsCallback).onSuccess(
                second as com.facebook.internal.r_2
            )
            20 -> {
                val loginLogger = first as u_2
                val bundle = second as Bundle
                if (!CrashShieldHandler.isObjectCrashing(
                        u_2::class.java
                    )
                ) {
                    try {
                        loginLogger.b.c(bundle, "fb_mobile_login_heartbeat")
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(
                            e,
                            u_2::class.java
                        )
                    }
                }
            }
            21 -> CameraGwDetailActivity.applyConfiguration(first as CameraGwDetailActivity, second as Configuration)
            22 -> {
                val future: Future<*> = second as m0_2
                val queueFuture = first as O_2
                try {
                    // For a cancelled future, l is cleared before cancelling. The false argument
                    // means no interrupt is requested.
                    if (future.isCancelled) {
                        queueFuture.l = null
                        queueFuture.cancel(false)
                    } else {
                        try {
                            com.google.common.util.concurrent.Futures.getDone(future)
                        } catch (e: ExecutionException) {
                            queueFuture.q(e.cause)
                        } catch (e: RuntimeException) {
                            queueFuture.q(e)
                        } catch (e: Error) {
                            queueFuture.q(e)
                        }
                    }
                } finally {
                    // Runs on every path, including after cancellation or failure.
                    queueFuture.p(null)
                }
            }
            23 -> (first as O_2).p(second as S0_2)
            24 -> NetworkCheckManager.deliverResult(
                first as NetworkCheckManager.NetworkCallbackNow,
                second as NetworkCheckManager.NetworkResult
            )
            25 -> {
                val animator = first as FeederAnimationView
                // getLocationInWindow fills x at index 0 and y at index 1. Only y is used.
                val position = IntArray(2)
                (second as View).getLocationInWindow(position)
                animator.targetY = position[1]
            }
            26 -> {
                val owner = first as W4.a_2
                val listener = second as i0_2
                val message = A0.a_2(owner, listener)
                (owner.c as f0.r_2).e(-1, message)
            }
            27 -> {
                val manifestUpdateListener = first as p0_2
                // The built list is appended to u.a before the languages are applied. A null
                // language leaves the current value in u unchanged.
                val result = (second as ImmutableList.Builder<Nothing>).build()
                val languages = manifestUpdateListener.d
                val language = languages.c as String?
                val secondaryLanguage = languages.d as String?
                val mediaSourceCaller = manifestUpdateListener.e.a as k0_2
                mediaSourceCaller.u.a.addAll(result)
                val selection = mediaSourceCaller.u
                if (language != null) {
                    selection.g = language
                }
                if (secondaryLanguage != null) {
                    selection.m = secondaryLanguage
                }
                mediaSourceCaller.v = null
                val state = mediaSourceCaller.z
                // z drives the steps. State 1 moves to 2, 2 moves to 3, 3 moves to 4, and 5 moves
                // to 6 after the format checks. State 6 resets to 0, and any other state just
                // calls k0_2.a.
                if (state != 1) {
                    if (state != 2) {
                        if (state == 3) {
                            mediaSourceCaller.z = 4
                            throw NullPointerException()
                        }
                        if (state == 5) {
                            mediaSourceCaller.z = 6
                            val preparedTimeline = mediaSourceCaller.x
                            f0.b_2.k(preparedTimeline)
                            val selectedPeriod = (preparedTimeline.a[0] as t_2).a[0] as s_2
                            val pending = mediaSourceCaller.A
                            f0.b_2.k(pending)
                            val loaded = mediaSourceCaller.w
                            val loadedFormat = loaded.d(2)
                            // The loaded data is reused only if the primary format matches. The
                            // secondary must also match, unless there is no secondary format or
                            // the selected period's b is set.
                            val primaryMatches = loadedFormat.c(pending.c)
                            val secondaryFormat = pending.d
                            var secondaryMatches = false
                            if (secondaryFormat != null && !selectedPeriod.b) {
                                if (secondaryFormat.c(mediaSourceCaller.w.d(1))) {
                                    secondaryMatches = true
                                }
                            } else {
                                secondaryMatches = true
                            }
                            if (primaryMatches && secondaryMatches) {
                                val clipping = selectedPeriod.a.e
                                val clipStart = clipping.b
                                val clipEnd = clipping.c
                                val updatedTimeline = q7.d_2.a(mediaSourceCaller.x, pending.b, clipEnd, pending.a, true)
                                f0.b_2.k(mediaSourceCaller.w)
                                mediaSourceCaller.w.b()
                                val loadedAgain = mediaSourceCaller.w
                                // The offset is measured from the clip start. For example,
                                // pending.b of 10_000_000 with a clip start of 4_000_000 gives
                                // 6_000_000.
                                val offset = pending.b - clipStart
                                mediaSourceCaller.d(
                                    updatedTimeline,
                                    loadedAgain,
                                    mediaSourceCaller.t,
                                    offset
                                )
                            } else {
                                // On a mismatch, the loaded state and the selection are dropped
                                // before b() starts over.
                                mediaSourceCaller.w = null
                                mediaSourceCaller.v = null
                                mediaSourceCaller.u.c()
                                mediaSourceCaller.b()
                            }
                        } else if (state == 6) {
                            mediaSourceCaller.z = 0
                            mediaSourceCaller.A = null
                            // Leaving state 6 clears A and z, so the next pass starts from state
                            // 0.
                            selection.n = 1
                            k0_2.a(mediaSourceCaller)
                        } else {
                            k0_2.a(mediaSourceCaller)
                        }
                        return
                    }
                    mediaSourceCaller.w = null
                    mediaSourceCaller.z = 3
                    val preparedTimeline = mediaSourceCaller.x
                    val manifestUri = mediaSourceCaller.y
                    val trimmedTimeline = q7.d_2.b(preparedTimeline, false, true)
                    val timelineBuilder = trimmedTimeline.b()
                    val periods = ArrayList(trimmedTimeline.a)
                    val clippingBuilder = z_2()
                    val drmBuilder = C_2()
                    val streamKeys = Collections.emptyList<Nothing>()
                    val subtitles = T3_2.e
                    val liveBuilder = c0.E_2()
                    val requestMetadata = c0.H_2.a
                    val uri = Uri.parse(manifestUri)
                    // A URI in e is allowed only when d holds a scheme UUID.
                    f0.b_2.m((drmBuilder.e as Uri?) == null || (drmBuilder.d as UUID?) != null)
                    // A local configuration exists only for a non-null uri, and a DRM
                    // configuration only when a UUID is set.
                    val localConfiguration = if (uri != null) {
                        val drmConfiguration = if ((drmBuilder.d as UUID?) != null) c0.D_2(drmBuilder) else null
                        c0.G_2(uri, null, drmConfiguration, streamKeys, null, subtitles, null, -9223372036854775807L)
                    } else {
                        null
                    }
                    val clippingConfiguration = c0.B_2(clippingBuilder)
                    val liveConfiguration = c0.F_2(liveBuilder)
                    val mediaItem = K_2("", clippingConfiguration, localConfiguration, liveConfiguration, N_2.G, requestMetadata)
                    val period = ImmutableList.of(
                        s_2(mediaItem, false, false, false, -9223372036854775807L, -2147483647, e1.u_2.c)
                    )
                    periods.add(t_2(period))
                    timelineBuilder.c(periods)
                    timelineBuilder.f = true
                    timelineBuilder.a()
                    throw NullPointerException()
                }
                mediaSourceCaller.z = 2
                val preparedTimeline = mediaSourceCaller.x
                q7.d_2.b(preparedTimeline, true, false)
                mediaSourceCaller.w.b()
                throw NullPointerException()
            }
            else -> {
                // Reached for any kind outside 0–27, including negative values.
                val value = (first as f0.t_2).f()
                (second as t0.e_2).a(value)
            }
        }
    }

    private fun deliverMessage() {
        val message = second as b0_2
        try {
            // Acquiring and releasing the message's lock makes writes done under that lock visible
            // to this thread before delivery.
            synchronized(message) {}
            try {
                message.a.d(message.d, message.e)
            } finally {
                // b(true) runs even if delivery throws.
                message.b(true)
            }
        } catch (e: androidx.media3.exoplayer.k_2) {
            // A k_2 is logged, then rethrown wrapped in a RuntimeException.
            f0.b_2.B(
                "ExoPlayerImplInternal",
                "Unexpected error delivering message on external thread.",
                e
            )
            throw RuntimeException(e)
        }
    }

}
