/*
 * Gathers many unrelated callback and factory interfaces into one class. The kind value picks the
 * result of B() and apply(Any?), and most other overrides do nothing or return a constant. The
 * instance methods cover checks keyed on whether an s_2 argument's p is set, skin-dispatch
 * selection for view groups, card shadow padding and lifecycle event mapping. The companion object
 * keeps no state and offers ByteString builders and a helper that deletes whole emoji spans around
 * a collapsed cursor.
 */
package app.ui

import S0.k_2
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.os.PowerManager
import android.text.Editable
import android.text.Selection
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputConnection
import android.widget.AdapterView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import c0.s_2
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.xiaomi.push.d2_2
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import u0.C_2
import w0.E_2
import w0.z_2
import okio.ByteString

class CompositeHandler(val kind: Int) :
    A1.d_2,
    T6.c_2,
    QMUISkinManager.DispatchListenStrategySelector,
    k_2,
    T6.b_2,
    L.t_2,
    com.google.gson.internal.ObjectConstructor,
    com.xiaomi.push.k_2,
    d2_2,
    Downsampler.DecodeCallbacks,
    m0.o,
    u0.B_2,
    w0.o, z2.a_2{

    /**
     * Fixes kind at 13, so B() and apply(Any?) take their else branches; the context is used only
     * to look up the power service.
     */
    constructor(context: Context) : this(13) {
        val powerManager = context.getApplicationContext().getSystemService(Context.POWER_SERVICE) as PowerManager?
    }
    override fun G(i: Int, i2: Int): E_2 {
        return w0.l_2()
    }
    override fun s(p0: s_2): Boolean {
         return false
    }
    override fun k(p0: s_2): Int {
        return 1
    }
    override fun release() {
    }
    override fun y() {
    }
    override fun m() {
    }
    override fun c() {
    }

    override fun d(p0: Looper, p1: k0.l_2) {

    }

    override fun onDecodeComplete(p0: f2.b_2?, p1: Bitmap?) {
    }

    override fun onObtainBounds() {
    }

    override fun j(p0: z_2?) {
    }
    override fun f() {
    }

    override fun e(p0: C_2?) {
    }
    /**
     * Returns 1 when p0.p is set and 0 otherwise; a(m0.l_2?, s_2) below keys on the same field.
     */
    override fun h(p0: s_2): Int {
        return if (p0.p != null) 1 else 0
    }
    override fun l(p0: s_2): S0.m_2 {
        // Throws for every input, whatever p0 holds.
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun a(): String? = null
    /**
     * Casts to I.i_2, so any other argument type throws ClassCastException; isSelected below does
     * the same.
     */
    fun getCount(p0: Any?): Int {
        return (p0 as I.i_2).c
    }
    fun isSelected(p0: Any?): Boolean {
        return (p0 as I.i_2).d
    }

    override fun g(p0: m0.l_2?, p1: s_2?): m0.n_2 {
        return m0.n_2.j0
    }

    /**
     * Builds a new wrapper only when p1.p is set, matching the 1 that h returns; otherwise the
     * result is null.
     */
    override fun a(p0: m0.l_2?, p1: s_2): m0.i_2? {
        if (p1.p != null) {
            return m0.s_2(m0.h_2(m0.C_2(), 6001))
        } else {
            return null
        }
    }

    /**
     * RecyclerView, ViewPager, AdapterView and any group whose class has the K5.a_2 annotation
     * listen on hierarchy changes; every other group listens on layout.
     */
    override fun select(holder: ViewGroup): QMUISkinManager.DispatchListenStrategy {
        return if (holder is RecyclerView
            || holder is ViewPager
            || holder is AdapterView<*>
            || holder.javaClass.isAnnotationPresent(K5.a_2::class.java)){
            QMUISkinManager.DispatchListenStrategy.LISTEN_ON_HIERARCHY_CHANGE
        } else {
            QMUISkinManager.DispatchListenStrategy.LISTEN_ON_LAYOUT
        }
    }

    /**
     * Stores the padding on the card's background drawable and updates the card's shadow padding.
     */
    fun updateCardPadding(card: A1.f_2, padding: Float) {
        // Both casts assume card.b and card.c hold these types; anything else throws
        // ClassCastException.
        val background = card.b as r.a_2
        val cardView = card.c as CardView
        val useCompatPadding = cardView.getUseCompatPadding()
        val preventCornerOverlap = cardView.getPreventCornerOverlap()
        // Writes the three cached values and redraws only when one of them changed, so repeated
        // calls with the same settings do no drawing work.
        if (padding != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = padding
            background.f = useCompatPadding
            background.g = preventCornerOverlap
            background.b(null)
            background.invalidateSelf()
        }
        // Without compat padding the card gets no shadow padding. With it, both insets are rounded
        // up (a computed 4.2 becomes 5), and horizontal goes to left and right while vertical goes
        // to top and bottom.
        if (!cardView.getUseCompatPadding()) {
            card.j(0, 0, 0, 0)
        } else {
            // Re-reads card.b after the update above, so the new padding e feeds the calculation.
            val currentBackground = card.b as r.a_2
            val currentPadding = currentBackground.e
            val radius = currentBackground.a
            val horizontal = Math.ceil(r.b_2.a(currentPadding, radius, cardView.getPreventCornerOverlap()).toDouble()).toInt()
            val vertical = Math.ceil(r.b_2.b(currentPadding, radius, cardView.getPreventCornerOverlap()).toDouble()).toInt()
            card.j(horizontal, vertical, horizontal, vertical)
        }
    }

    // picks the event to bind to by the ordinal of the given one
    private fun apply(lifecycleState: X5.a_2): X5.a_2 {
        // Ordinals 0 and 4 map to DESTROY, 1 and 3 to STOP, and 2 to PAUSE. Ordinal 5 throws
        // W5.c_2 and any higher ordinal throws UnsupportedOperationException.
        when (lifecycleState.ordinal) {
            0 -> return X5.a_2.DESTROY
            1 -> return X5.a_2.STOP
            2 -> return X5.a_2.PAUSE
            3 -> return X5.a_2.STOP
            4 -> return X5.a_2.DESTROY
            5 -> throw W5.c_2("Cannot bind to Activity lifecycle when outside of it.")
            else -> throw UnsupportedOperationException("Binding to " + lifecycleState + " not yet implemented")
        }
    }

    companion object {
        /**
         * Stores b itself in utf8 alongside its UTF-8 bytes, so a later utf8() call returns it
         * without decoding again.
         */
        fun encodeUtf8(b: String): ByteString {
            val m: ByteString
            m = ByteString(b.toByteArray(Charsets.UTF_8))
            m.utf8 = b
            return m
            }
        fun hexToByteString(h: String): ByteString {
            // Odd-length input fails with IllegalArgumentException; otherwise each pair of
            // characters forms one byte, so the result is half the string's length.
            require(h.length % 2 == 0) { "Unexpected hex string: $h" }

            val result = ByteArray(h.length / 2)
            for (i in result.indices) {
                val d1 = P7.b_2.a(h[i * 2]) shl 4
                val d2 = P7.b_2.a(h[i * 2 + 1])
                // The first character's value fills the high four bits: values 1 and 15 give 16 +
                // 15 = 31.
                result[i] = (d1 + d2).toByte()
            }
            return ByteString(result)
        }

        fun ofBytes(data: ByteArray): ByteString {
            val c = ByteString.EMPTY
            // Passes size, offset 0 and byte count to O7.b_2.d before copying; the result holds
            // its own copy, so later changes to data do not reach it.
            O7.b_2.d(data.size.toLong(), 0L, data.size.toLong())
            return ByteString(data.copyOfRange(0, data.size))
        }
        fun deleteEmojiAroundCursor(
            inputConnection: InputConnection?,
            editable: Editable?,
            i: Int,
            i2: Int,
            isEditBeforeCursor: Boolean
        ): Boolean {
            var i = i
            var i2 = i2
            var selectionEnd : Int
            var selectionStart : Int
            // Null text or connection, or a negative count, returns false; i is how far to reach
            // before the cursor and i2 how far after it.
            if (editable == null || inputConnection == null || i < 0 || i2 < 0) {
                return false
            }
            selectionStart = Selection.getSelectionStart(editable)
            selectionEnd = Selection.getSelectionEnd(editable)
            // Works only on a collapsed cursor; a missing selection or a non-empty range returns
            // false without deleting.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            if (isEditBeforeCursor) {
                i = Math.max(i, 0)
                i2 = Math.max(i2, 0)
                // step back over i code points; a broken surrogate pair gives -1
                val length = editable.length
                // For text a, surrogate pair, b with the cursor at 3 and i=1, offset steps to 2
                // (low surrogate, foundLow set), then to 1 (high surrogate), which counts one code
                // point and ends at 1.
                var offset = selectionStart
                if (offset >= 0 && length >= offset && i >= 0) {
                    var foundLow = false
                    while (i != 0) {
                        if (--offset < 0) {
                            // Running off the start stops at 0, unless a low surrogate is still
                            // waiting for its high half.
                            offset = if (foundLow) -1 else 0
                            break
                        }
                        val ch = editable.get(offset)
                        if (foundLow) {
                            if (!Character.isHighSurrogate(ch)) {
                                offset = -1
                                break
                            }
                            i--
                            foundLow = false
                        } else if (!Character.isSurrogate(ch)) {
                            i--
                        } else if (Character.isHighSurrogate(ch)) {
                            offset = -1
                            break
                        } else {
                            foundLow = true
                        }
                    }
                } else {
                    offset = -1
                }
                // step forward over i2 code points; a broken surrogate pair gives -1
                val length2 = editable.length
                // From cursor 1 in the same text with i2=1, the high surrogate at 1 and low at 2
                // move offsetSecond to 3.
                var offsetSecond = selectionEnd
                if (offsetSecond >= 0 && length2 >= offsetSecond && i2 >= 0) {
                    var foundHigh = false
                    while (i2 != 0) {
                        if (offsetSecond >= length2) {
                            // Reaching the end stops at length2, unless a high surrogate is left
                            // without its low half.
                            offsetSecond = if (foundHigh) -1 else length2
                            break
                        }
                        val ch2 = editable.get(offsetSecond)
                        if (foundHigh) {
                            if (!Character.isLowSurrogate(ch2)) {
                                offsetSecond = -1
                                break
                            }
                            i2--
                            offsetSecond++
                            foundHigh = false
                        } else if (!Character.isSurrogate(ch2)) {
                            i2--
                            offsetSecond++
                        } else if (Character.isLowSurrogate(ch2)) {
                            offsetSecond = -1
                            break
                        } else {
                            offsetSecond++
                            foundHigh = true
                        }
                    }
                } else {
                    offsetSecond = -1
                }
                // A broken pair on either side aborts without touching the text.
                if (offset == -1 || offsetSecond == -1) {
                    return false
                }
                selectionStart = offset
                selectionEnd = offsetSecond
            } else {
                // In this mode i and i2 count chars, not code points, and the range is only
                // clamped to the text bounds.
                selectionEnd += i2
                selectionStart = Math.max(selectionStart - i, 0)
                selectionEnd = Math.min(selectionEnd, editable.length)
            }
            // Only spans of type androidx.emoji2.text.t_2 overlapping the range matter; if there
            // are none, nothing is deleted.
            val spans = editable.getSpans(
                selectionStart,
                selectionEnd,
                androidx.emoji2.text.t_2::class.java
            )
            if (spans == null || spans.isEmpty()) {
                return false
            }
            // Widens the range to cover every found span whole: a range of 2..3 with a span over
            // 1..3 deletes 1..3.
            for (span in spans) {
                val eachSpanStart = editable.getSpanStart(span)
                val eachSpanEnd = editable.getSpanEnd(span)
                selectionStart = Math.min(eachSpanStart, selectionStart)
                selectionEnd = Math.max(eachSpanEnd, selectionEnd)
            }
            val max = Math.max(selectionStart, 0)
            val min = Math.min(selectionEnd, editable.length)
            // The batch groups the deletion into a single edit on the input connection.
            inputConnection.beginBatchEdit()
            editable.delete(max, min)
            inputConnection.endBatchEdit()
            return true
        }
    }

    override fun b(target: View?): Boolean {
        throw NullPointerException()
    }

    /**
     * @param spec URL字符串
     * @return 包装后的连接
     * @throws IOException IO异常，由调用者去捕获
     */
    @Throws(IOException::class)
    fun openConnection2(spec: String?): A1.a_2 {
        // A non-HTTP URL fails the cast with ClassCastException; a malformed spec throws
        // MalformedURLException, which is an IOException.
        val conn = URL(spec).openConnection() as HttpURLConnection
        // 默认是GET
        conn.requestMethod = "GET"
        // Connecting here makes network failures surface from this call rather than later through
        // the wrapper.
        conn.connect()
        return A1.a_2(conn)
    }

    override fun B(): Any {
        // Kind 17 yields an empty ArrayList; any other kind, including 13 from the context
        // constructor, yields l_2(true).
        return when (kind){
            17 -> ArrayList<Any>()
            else -> com.google.gson.internal.l_2(true)
        }
    }

    override fun a_5(): Boolean {
        return when {
            else -> false
        }
    }

    override fun accept(p0: Any?) {
        // Non-Throwable input fails this cast. A null error is replaced by a new
        // NullPointerException inside the S6.e_2 handed to E2.l_2.D, and the message embeds p0.
        p0 as Throwable?
        E2.l_2.D(S6.e_2("The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | $p0", p0 ?: NullPointerException()))
    }
    override fun apply(p0: Any?): Any {
        // Kind 2 checks p0 with the "source is null" message and wraps it in RequestContext(4,
        // p0). Every other kind casts to X5.a_2 and uses the ordinal mapping above, so any other
        // input type throws ClassCastException.
        return when (kind) {
            2 -> {
                p0 as Collection<*>?
                V6.c_2.a(p0, "source is null")
                RequestContext(4, p0)
            }
            else -> apply(p0 as X5.a_2)
        }
    }
}
