package app.dispatch

import persistence.AddDoorConnectTask
import persistence.MonthClickHandler
import pipeline.PipelineItem

import samples.EncodedSample
import samples.SampleWriter
import samples.TimedSample

import android.content.ClipData
import android.content.Intent
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.a0_2
import androidx.core.view.d_2
import androidx.core.view.e_2
import androidx.core.view.g
import androidx.media3.exoplayer.y_2

import captions.CaptionGroup
import compat.PayloadBuilder
import content.ContentInfoImpl

import playback.EventPayload
import playback.MediaInfo
import playback.MetadataInfo
import playback.ParametersInfo
import playback.PlayerObserver
import playback.TracksInfo

import com.facebook.internal.FeatureManager.Callback
import com.facebook.login.LoginClient.OnCompletedListener
import com.facebook.login.LoginClient.Result
import com.facebook.login.LoginFragment
import com.sylator.xhouse.iot.entity.ChildItem
import com.sylator.xhouse.iot.jiefeng.alarmconfig.view.XMDevAlarmTypeSetActivity
import com.sylator.xhouse.iot.ui.adapter.CalendarMultiSelectAdapter.OnDayClickListener
import com.sylator.xhouse.iot.ui.adapter.FoldableChildAdapter.OnChildItemClickListener
import com.sylator.xhouse.iot.ui.adapter.FoldableGroupAdapter
import com.sylator.xhouse.iot.ui.dialog.CalendarMultiSelectDialog
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
import com.google.common.base.Function
import com.google.common.collect.ImmutableList
import com.google.common.reflect.E_2
import com.xiaomi.push.J0_2
import com.xiaomi.push.M_2

import response.ConnectQueue
import response.ConnectRunnable
import response.ListenerHub
import response.ResponseBody
import response.ResponseHeaders
import response.ResponseHolder
import response.ResponseOptions
import response.ResponsePart

import common.Constants
import common.RollerChangeHandler
import common.ValueSink

import registry.GraphRequest
import registry.HandlerRegistry
import registry.MonthCalendarAdapter

import io.reactivex.internal.operators.observable.Q_2

import tasks.DispatchRunnable
import tasks.GroupListTypeToken

import readers.DroppedEventsReader
import upload.MetricsUploader
import upload.UploadScheduler
import mappers.CursorMapper
import transport.BackendContext

import java.lang.reflect.Type
import java.util.HashMap
import java.util.Objects

import functions.LocationRemindListener

import util.ResultDispatcher

import seeking.StreamInfo
import seeking.TaskRunner

import results.EventBus
import results.ResultSource

import reports.ReportRecord

/** Runs one of several handlers, chosen by [kind], against the captured [target]. */
class DispatchingCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : TaskRunner, CriticalSection<Any?>, AddDoorConnectTask, Function<Any?, Any?>, ValueSink,
    RollerChangeHandler, Callback, OnCompletedListener, ActivityResultCallback<Any?>,
    OnChildItemClickListener, OnDayClickListener, GroupListTypeToken {

    /**
     * Kind 1 has no branch of its own in any method, so it always takes the else branches.
     */
    constructor() : this(1, okhttp3.b_2.d)

    /**
     * Kind 25 makes onEvent read the response held by source; the options argument is not stored.
     */
    constructor(source: ResultSource, options: ResponseOptions) : this(25, source)

    override fun deliver(event: EventPayload) {
        val hub = (target as M_2).b as ListenerHub
        hub.executor.execute(DispatchRunnable(6, hub, event))
    }

    override fun accept(p0: Any?) {
        when (kind) {
            9 -> {
                val sample = p0 as TimedSample
                val writer = target as SampleWriter
                val timeUs = sample.timeUs
                val bytes = Q_2.i(sample.payload, sample.durationUs)
                val encoded = EncodedSample(timeUs, bytes)
                writer.samples.add(encoded)
                // The sample is always kept in writer.samples. The start time only decides whether
                // it is also written out now.
                val startTimeUs = writer.startTimeUs
                // -9223372036854775807L marks an unset start time
                if (startTimeUs == -9223372036854775807L || sample.timeUs >= startTimeUs) {
                    writer.output(encoded)
                }
            }
            10 -> {
                (target as ImmutableList.Builder<Any?>).add(p0 as TimedSample)
            }
            else -> {
                (target as ConnectQueue).enqueue(p0 as ConnectRunnable)
            }
        }
    }

    override fun apply(p0: Any?): Any? =
        when (kind) {
            6 -> {
                val cursor = p0 as Cursor
                val store = target as MonthClickHandler
                while (cursor.moveToNext()) {
                    // Column 0 is the count and column 1 the transport name, in the order selected
                    // by kind 3. An empty cursor records nothing, and the method returns null
                    // either way.
                    val eventsDropped = cursor.getInt(0)
                    val transportName = cursor.getString(1)
                    // Every row is recorded as MESSAGE_TOO_OLD because its caller counts only
                    // events past the age cutoff.
                    store.recordDropped(eventsDropped, LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName)
                }
                null
            }
            8 -> {
                p0 as PipelineItem
            }
            24 -> {
                (target as E_2).b(p0 as Type)
            }
            else -> {
                val entry = p0 as MonthCalendarAdapter
                val key = entry.first
                val registry = target as HandlerRegistry
                val value = entry.second
                val handler = registry.handlers.lookup(key) as GraphRequest?
                var result: Any? = null
                val resolved: Any? = if (handler == null) null else handler.resolve(value)
                if (resolved != null) {
                    result = resolved
                }
                // This throws NullPointerException when no handler is registered for the key or
                // the handler resolves to null.
                Objects.requireNonNull(result)
                result
            }
        }

    override fun onEvent(o: Any?) {
        when (kind) {
            12 -> (o as PlayerObserver).onMetadata(target as MetadataInfo)
            13 -> (o as PlayerObserver).onTracks(target as TracksInfo)
            14 -> (o as PlayerObserver).onCaptions(target as CaptionGroup)
            15 -> (o as PlayerObserver).onMetadata((target as y_2).a.O)
            16 -> (o as PlayerObserver).onParameters(target as ParametersInfo)
            25 -> {
                o as ResultDispatcher
                val source = target as ResultSource
                val info: MediaInfo =
                    (((source.response as ResponseHeaders).parts[0] as ResponsePart).bodies[0] as ResponseBody).info
            }
            else -> {
                o as ResultDispatcher
                val holder = target as ResponseHolder
                val headers = holder.headers
                o.deliverResult(headers, holder.source.snapshot())
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            20 -> {
                (target as LocationRemindListener).handle(result as ActivityResult)
            }
            else -> {
                XMDevAlarmTypeSetActivity.handleVoiceTypeResult(
                    target as XMDevAlarmTypeSetActivity,
                    result as ActivityResult
                )
            }
        }
    }

    fun commitContent(inputContentInfoCompat: J0_2, i: Int, bundle: Bundle?): Boolean {
        val sdk = Build.VERSION.SDK_INT
        var extras = bundle
        var handled = false
        // On API 25 and up, with flag bit 1 set, read permission is requested before the content
        // is used. If that request fails, the content is not committed and false is returned.
        if (sdk >= 25 && (i and 1) != 0) {
            try {
                (inputContentInfoCompat.a as ContentInfoImpl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return handled
            }
            val inputContentInfo = (inputContentInfoCompat.a as ContentInfoImpl).getInputContentInfo() as InputContentInfo
            // The caller's bundle is copied rather than changed, and null extras get a fresh
            // bundle.
            val patched = if (extras == null) Bundle()
                          else Bundle(extras)
            patched.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
            extras = patched
        }

        val contentImpl = inputContentInfoCompat.a as ContentInfoImpl
        val clip = ClipData(contentImpl.getDescription(), ClipData.Item(contentImpl.getContentUri()))

        val d: d_2
        // Both builders get the same clip and source value 2; only the API level decides which one
        // is used.
        if (sdk >= 31) {
            d = PayloadBuilder(clip, 2)
        } else {
            val legacy = e_2(0)
            d = legacy
            legacy.b = clip
            legacy.c = 2
        }
        d.d(contentImpl.getLinkUri())
        d.setExtras(extras)

        val resolved: g = d.build()
        // The result is true only when this call returns null for the built payload.
        if (a0_2.i(target as View, resolved) == null) {
            handled = true
        }
        return handled
    }

    override fun execute(): Any? {
        when (kind) {
            2 -> {
                val store = target as MonthClickHandler
                val builder = ClientMetrics.Builder()
                val map = HashMap<Any?, Any?>()
                val db = store.openDatabase()
                db.beginTransaction()
                // If the read throws, endTransaction runs without setTransactionSuccessful, so the
                // transaction is rolled back.
                return try {
                    val metrics = MonthClickHandler.withCursor(
                        db.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        DroppedEventsReader(store, map, builder, 3)
                    )
                    db.setTransactionSuccessful()
                    metrics
                } finally {
                    db.endTransaction()
                }
            }
            3 -> {
                // Counts expired events per transport, then deletes them.
                val store = target as MonthClickHandler
                // Rows strictly older than the cutoff expire. For example, now 1_000_000 ms with
                // maxAgeMs 600_000 gives a cutoff of 400_000, so a row stamped 400_000 is kept.
                val cutoffTime = store.clock.now() - store.config.maxAgeMs
                val db = store.openDatabase()
                db.beginTransaction()
                return try {
                    val args = arrayOf(cutoffTime.toString())
                    val rawQuery = db.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    // Counting runs before the delete inside the same transaction, so the dropped
                    // counts recorded through kind 6 match exactly the rows the delete removes.
                    MonthClickHandler.withCursor(rawQuery, DispatchingCallback(6, store))
                    val n = db.delete("events", "timestamp_ms < ?", args)
                    db.setTransactionSuccessful()
                    n
                } finally {
                    db.endTransaction()
                }
            }
            4 -> {
                val store = (target as MetricsUploader).eventStore as MonthClickHandler
                // Clearing the dropped counts and stamping the upload time commit together or not
                // at all.
                with(store.openDatabase()) {
                    beginTransaction()
                    try {
                        compileStatement("DELETE FROM log_event_dropped").execute()
                        compileStatement(
                            "UPDATE global_log_event_state SET last_metrics_upload_ms=${store.clock.now()}"
                        ).execute()
                        setTransactionSuccessful()
                    } finally {
                        endTransaction()
                    }
                }
                return null
            }
            else -> {
                // Schedules every transport context that still has stored events.
                val scheduler = target as UploadScheduler
                val contexts = with((scheduler.eventStore as MonthClickHandler).openDatabase()) {
                    beginTransaction()
                    try {
                        // The join skips contexts with no stored events, and DISTINCT lists each
                        // context once even when it has many events.
                        val rawQuery = rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            arrayOf<String>()
                        )
                        val list = MonthClickHandler.withCursor(rawQuery, CursorMapper(8)) as List<*>
                        setTransactionSuccessful()
                        list
                    } finally {
                        endTransaction()
                    }
                }
                // Scheduling runs after the transaction has ended, so the database is not held
                // while work is queued.
                for (context in contexts) {
                    scheduler.workScheduler.schedule(context as BackendContext, 1, false)
                }
                return null
            }
        }
    }

    override fun indexForTime(timeUs: Long): Long {
        val info = target as StreamInfo
        // The microseconds are scaled to a sample index and clamped to [0, totalSamples - 1]. For
        // example, 500_000 us at 44_100 Hz gives 22_050, and a negative time gives 0.
        return Constants.constrain(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L)
    }

    override fun onChildClick(childItem: ChildItem) {
        FoldableGroupAdapter.handleChildClick(target as FoldableGroupAdapter, childItem)
    }

    override fun onCompleted(result: Result) {
        val frag = (target as LoginFragment)
        // The field is cleared before the result is delivered, whether or not the activity is
        // still there.
        frag.b = null

        // Only CANCEL maps to 0; every other code, errors included, is reported as -1.
        val resultCode = if (result.code == Result.Code.CANCEL) 0 else -1  // RESULT_CANCELED / RESULT_OK
        val bundle = Bundle()
        bundle.putParcelable("com.facebook.LoginFragment:Result", result)
        val intent = Intent()
        intent.putExtras(bundle)
        val activity = frag.activity
        // When the fragment is detached or has no activity, the result is dropped and nothing is
        // finished.
        if (frag.isAdded && activity != null) {
            activity.setResult(resultCode, intent)
            activity.finish()
        }
    }

    override fun onDayClick(position: Int) {
        CalendarMultiSelectDialog.toggleDate(target as CalendarMultiSelectDialog, position)
    }

    override fun onCompleted(complete: Boolean) {
        val path = target as String
        // Nothing is read when complete is false.
        if (complete) {
            try {
                val record = ReportRecord(path)
                // A record is saved only when both its header and body are present.
                if (record.header != null && record.body != null) {
                    EventBus.save(record.key, record.toString())
                }
            } catch (exp: Exception) {
                // a record that cannot be read is skipped
            }
        }
    }
}
