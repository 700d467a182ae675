package app.dispatch

import com.sylator.xhouse.iot.ui.adapter.`CalendarMultiSelectAdapter$OnDayClickListener` as OnDayClickListener
import com.sylator.xhouse.iot.ui.dialog.CalendarMultiSelectDialog

/** Runs one of several handlers, chosen by [kind], against the captured [target]. */
class DispatchingCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : OnDayClickListener {

    override fun onDayClick(position: Int) {
        CalendarMultiSelectDialog.toggleDate(target as CalendarMultiSelectDialog, position)
    }
}
