/*
 * Packs many unrelated view, service and background actions into one Runnable keyed by an integer
 * kind, so one class can be posted to handlers, thread pools or a view's animation queue. run()
 * switches on _kind, casts _target to the type that branch needs and performs a single step. Some
 * kinds chain: kind 25 decrements a ClockView counter and posts a new kind-24 instance wrapping
 * itself to the main looper, which reaches the clock through that wrapper to move the hand. Kind 4
 * reposts itself each animation frame until its scroller stops, while state such as
 * remainingSeconds or layoutLock lives in the targets.
 */
package app.task

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import autoscroll.AutoScroller
import androidx.core.widget.ListViewCompat as ListScroll
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import com.bigkoo.pickerview.lib.WheelView
import com.bumptech.glide.RequestManager
import com.manager.device.idr.IDRSleepService
import com.utils.BaseThreadPool
import com.xiaomi.mipush.sdk.z_2
import com.xiaomi.push.C_2
import com.xiaomi.push.F2_2
import com.xiaomi.push.I0_2
import com.xiaomi.push.M0_2
import com.xiaomi.push.N0_2
import com.xiaomi.push.c0_2
import com.xiaomi.push.g
import com.xiaomi.push.service.o0_2
import com.xiaomi.push.y0_2
import com.xm.ui.media.image.VrSurfaceRenderer
import com.xm.ui.media.image.XMVrImageView
import com.xm.ui.widget.BatteryView
import com.xm.ui.widget.ClockView
import com.xm.ui.widget.DisplayImageView
import com.xm.ui.widget.HorizontalListView
import com.xm.ui.widget.HorizontalListViewXmeye
import com.xm.ui.widget.NumberPicker
import com.xm.ui.widget.drawgeometry.model.GeometryPoints
import com.xm.ui.widget.drawgeometry.utils.GeometryUtils
import com.xm.ui.widget.rectloadingview.RectLoadingView
import com.xm.ui.widget.rotateloadingview.LoadingView
import com.xm.ui.widget.rotateloadingview.animcontroller.RotateAnimController
import drag.DragHelper
import host.CallbackHost
import host.HostCallback
import pushlog.PushLogger
import java.lang.ref.ReferenceQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

/**
 * _kind selects the action and _target must have the type that branch casts to.
 */
class DispatchRunnable(@JvmField val _kind: Int, @JvmField val _target: Any) : Runnable {
    /**
     * A _target of the wrong type for its kind throws ClassCastException here; kinds with no
     * branch (6 to 8, 13 to 17) do nothing.
     */
    override fun run() {
        when (_kind) {
            28 -> (_target as HorizontalListViewXmeye).requestLayout()
            // Kind 27 differs from kind 28 only in holding the list view's layoutLock while
            // requesting layout.
            27 -> requestListLayout()
            26 -> {
                _target as VrSurfaceRenderer
                // Kinds 26 and 22 both take a VrSurfaceRenderer but cast its owner to different
                // view types, so the owner must match the kind chosen.
                val imageView = _target.owner as DisplayImageView
                imageView.showImage()
            }
            // Kind 25 is the ticking step; kind 24 is the drawing step it posts to the main
            // thread.
            25 -> tickClock()
            24 -> {

                // Here _target is the kind-25 runnable, not the clock, so the clock is read
                // through its _target.
                val tick = _target as DispatchRunnable
                val clock = tick._target as ClockView
                // Six degrees per second, wrapped to one turn: 15 seconds gives 90, 75 seconds
                // gives 90 again.
                val currentAngle: Float = clock.remainingSeconds * 6 % 360
                val startPoint =
                    GeometryPoints((clock.width / 2).toFloat(), (clock.height / 2).toFloat())
                // The hand stops 200 px plus the border inside the radius: width 800 and border 10
                // give 400 - 10 - 200 = 190.
                val length = clock.width / 2 - clock.borderWidth - 200F
                val endPoint = GeometryUtils.getSameAngleDifferRadius( currentAngle.toDouble(),  length.toDouble(), startPoint)
                clock.handPoint = endPoint
                //布局重绘
                clock.postInvalidate()
            }
            23 -> {
                _target as BatteryView
                _target.run {
                    // When idle, activeDot cycles 0, 1, 2, 0 on each run.
                    if (idle) {
                        activeDot = (activeDot + 1) % 3
                        postInvalidate()
                    } else if (charging) {
                        val imageWidth = batteryBitmap.width.toFloat()
                        val stroke = padding
                        // Equals imageWidth - 1.5 * padding + offsetX: width 100, padding 4 and
                        // offset 0 give 94.
                        val maxRight = (imageWidth - stroke * 2.5F + stroke + offsetX).toInt()
                        val rect = fillRect
                        var right = rect.right
                        // While charging, the fill grows 5 px per run until it reaches maxRight,
                        // then drops back to the level for percent, so repeated runs sweep from
                        // the charge level to full.
                        if (right < maxRight) {
                            right += 5
                            rect.right = right
                        } else {
                            val fullWidth = batteryBitmap.width.toFloat()
                            val fullStroke = padding
                            // With width 100, padding 4, offset 0 and percent 50: 0.5 * 90 + 4 =
                            // 49.
                            fillRect.right = (percent / 100.0F * (fullWidth - 2.5F * fullStroke) + fullStroke + offsetX).toInt()
                        }
                        val clamped = fillRect
                        val clampedRight = clamped.right
                        // Clamps both paths so the fill never passes maxRight, even after a 5 px
                        // step overshoots it.
                        clamped.right = if (clampedRight <= maxRight) clampedRight else maxRight
                        postInvalidate()
                    }
                }
            }
            22 -> {
                _target as VrSurfaceRenderer
                val imageView = _target.owner as XMVrImageView
                imageView.run {
                    showImage()
                }
            }
            21 -> {
                try {
                    PushLogger.info("try to trigger the wifi digest broadcast.")
                    // A missing service returns null and is skipped; any throwable is logged as a
                    // warning so it never leaves run().
                    val systemService = (_target as Context).getSystemService("MiuiWifiService")
                    if (systemService != null) {
                        C_2.j(systemService, "sendCurrentWifiDigestInfo")
                    }
                } catch (e: Throwable) {
                    PushLogger.warn("Wi-Fi", "Failed to trigger DIGEST_INFORMATION_CHANGED broadcast, because: $e")
                }
            }
            20 -> {
                c0_2.b().a(_target as String, true)
            }
            19 -> {
                val job = _target as M0_2
                val context = job.a
                val scheduler = g.d(context)
                val config = o0_2.c(context)
                val sharedPreferences = context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE)
                val currentTimeMillis = System.currentTimeMillis()
                val firstTry = sharedPreferences.getLong("first_try_ts", currentTimeMillis)
                // The default equals now only when no first_try_ts was stored, so the first run
                // records its time and later runs keep the original.
                if (firstTry == currentTimeMillis) {
                    sharedPreferences.edit().putLong("first_try_ts", currentTimeMillis).commit()
                }
                // Nothing below runs until at least 172,800,000 ms (48 hours) have passed since
                // that first recorded try.
                if (Math.abs(currentTimeMillis - firstTry) >= 172800000L) {
                    job.a(config, scheduler, false)
                    if (config.n(F2_2.StorageCollectionSwitch.a(), true)) {
                        // The interval is taken from config with a default of 86400 and a floor of
                        // 60.
                        val max = Math.max(60, config.a(F2_2.StorageCollectionFrequency.a(), 86400))
                        val collectJob = N0_2()
                        collectJob.a = max
                        collectJob.b = context
                        scheduler.K(collectJob, max, 0)
                    }
                    y0_2.B(context)
                    if (config.n(F2_2.ActivityTSSwitch.a(), false)) {
                        try {
                            // Lifecycle callbacks need the Application, so a plain Context is
                            // replaced by its applicationContext; a failed cast is caught and
                            // logged below.
                            val application = if (context is Application) context
                            else context.applicationContext as Application
                            // The registered callbacks get the registration time in whole seconds
                            // as a string.
                            val timestamp = (System.currentTimeMillis() / 1000L).toString()
                            val callbacks = I0_2()
                            callbacks.c = context
                            callbacks.a = timestamp
                            application.registerActivityLifecycleCallbacks(callbacks)
                        } catch (e: Exception) {
                            PushLogger.error(e)
                        }
                    }
                    job.a(config, scheduler, true)
                }
            }
            18 -> {

                _target as IDRSleepService
                _target.run {
                     // stopSelf() only asks the service to stop, so sleepModel.onDestroy() runs
                     // right after it in this same call.
                     stopSelf()

                        sleepModel.onDestroy()

                }
            }
            12, 11 -> {
                _target as z_2
                _target.run {
                    run()
                }
            }
            10 -> {

                val host = (_target as HostCallback).host as CallbackHost
                host.handleStop()
            }
            9 -> {
                val host = (_target as HostCallback).host as CallbackHost
                host.handleStart()
            }
            5 -> {
                (_target as DragHelper).setDragState(0)
            }
            4 -> {
                val helper = _target as AutoScroller
                // Once animating is false the runnable returns without reposting, which ends the
                // frame loop.
                if (helper.animating) {
                    val needsReset = helper.needsReset
                    val scroller = helper.scroller
                    if (needsReset) {
                        // A reset restarts timing from now, and setting deltaTime to now keeps the
                        // zero check below from throwing.
                        helper.needsReset = false
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = now
                        scroller.stopTime = -1L
                        scroller.deltaTime = now
                        scroller.stopValue = 0.5F
                    }
                    // Stops when the ramp-down after a set stopTime has passed, or when
                    // shouldAnimate() refuses.
                    if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.effectiveRampDown || !helper.shouldAnimate()) {
                        helper.animating = false
                    } else {
                        val needsCancel = helper.needsCancel
                        val target = helper.target
                        if (needsCancel) {
                            // The cancel is sent once, so the target drops its own touch handling
                            // before scrolling starts.
                            helper.needsCancel = false
                            // Cancel the touch sequence the target view is handling
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0)
                            target.onTouchEvent(event)
                            event.recycle()
                        }
                        if (scroller.deltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                        val value = scroller.getValueAt(currentAnimationTimeMillis)
                        val elapsed = currentAnimationTimeMillis - scroller.deltaTime
                        scroller.deltaTime = currentAnimationTimeMillis
                        // 4v - 4v² peaks at 1 when v is 0.5 and is 0 at 0 and 1: elapsed 16 ms, v
                        // 0.5 and velocity 10 scroll 160 px.
                        val deltaY = (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.targetVelocityY).toInt()
                        ListScroll.scrollListBy(helper.listView, deltaY)
                        // Reposting this same instance runs the next step on the next animation
                        // frame.
                        ViewCompat.postOnAnimation(target, this)
                    }
                }
            }

            3 -> {

                RotateAnimController.runAnimation(_target as RotateAnimController)
            }
            2 -> {


                _target as LoadingView

                _target.run {
                    _target.postInvalidate()
                }
            }
            1 -> {
                val loadingView = _target as RectLoadingView
                // Stopping before starting restarts the animation from its beginning rather than
                // stacking a second run.
                loadingView.animController.stopAnim()
                loadingView.animController.startAnim()
            }
        }
    }

    private fun tickClock() {
        var isRefresh = false
        // The decrement and the sign check share the monitor of this runnable, so runs on the same
        // instance from different threads see a consistent count.
        synchronized(this) {
            _target as ClockView
            _target.run {
                remainingSeconds--
            }

            // The count keeps ticking through zero and stops only when it goes negative, so a
            // start of 3 draws 2, 1 and 0, then cancels.
            if (_target.remainingSeconds < 0) {
                isRefresh = false
            } else {
                isRefresh = true
            }

        }

        if (isRefresh) {
            // Drawing must happen on the main thread, so a kind-24 runnable wrapping this one is
            // posted there.
            Handler(Looper.getMainLooper()).post(DispatchRunnable(24, this))
        } else {
            // The negative count ends the timer by cancelling the pool task instead of drawing.
            BaseThreadPool.getInstance().cancelTask()
        }

    }

    private fun requestListLayout() {
        val listView = _target as HorizontalListView
        synchronized(listView.layoutLock) {
            listView.requestLayout()
        }
    }
}
