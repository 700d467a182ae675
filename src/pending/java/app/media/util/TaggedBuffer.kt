/*
 * TaggedBuffer packs an int size, a fixed kind tag and an untyped value into one object, and what
 * the value holds depends on the constructor that built it. Each method casts value to the type it
 * expects: a listener list, a LongArray, a CharArray, a ByteReader, an AdapterGroup, a compress
 * format, a codec info array or a BottomSheetBehavior. A method called on an instance built for a
 * different use fails with ClassCastException. The size field is reused as a count, cursor, index,
 * quality, color or codec list kind.
 */
package app.media.util

import adapters.AdapterGroup
import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.view.View
import buttons.EditButtonClickListener
import bytes.ByteReader
import codec.CodecList
import color.ColorProvider
import com.bumptech.glide.load.engine.A_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import events.ListenerRegistry
import events.StateListener
import extractor.InputReader
import handlers.ExtraSpinnerItemHandler
import handlers.IconClickHandler
import handlers.PendingTask
import handlers.RollerChangeHandler
import items.Entry
import processing.DispatchTarget
import processing.ProcessingListener
import tasks.AddDoorConnectTask
import transcode.Transcoder
import java.io.ByteArrayOutputStream

class TaggedBuffer : ColorProvider, ProcessingListener, ListenerRegistry, CodecList, Transcoder {
    /**
     * Read and written by most methods, so its meaning follows the constructor in use; several
     * methods advance it as a running count.
     */
    var size: Int
    val kind: Int
    var value: Any?

    constructor(size: Int, tag: Int, value: Any?) {
        this.size = size
        this.kind = tag
        this.value = value
    }

    /**
     * The sign flag is ignored and value starts null; fromSpec uses this form with kind 6 and
     * fills value itself.
     */
    constructor(kind: Int, sign: Boolean) : this(
        0,
        kind,
        null) {
    }

    /**
     * Picks value from kind: 4 gives an empty ArrayList, 7 a LongArray of 32 for appendLong, and
     * 12 sets JPEG with quality 100 for compressBitmap. Any other kind gives a ByteReader(8) for
     * readEbmlVint.
     */
    constructor(kind: Int) : this(
        0,
        kind,
        null) {
        this.value = when (kind) {
            4 -> ArrayList<Any>()
            7 -> LongArray(32)
            12 -> {
                this.size = 100
                Bitmap.CompressFormat.JPEG
            }
            else -> ByteReader(8)
        }
    }

    constructor(f: Int, handler: Handler) : this(
        f,
        0,
        arrayOf(handler)
    ) {
    }

    constructor(
        mediaExtractor: Handler,
        handler: Handler
    ) : this(
        62,
        0,
        arrayOf(
            mediaExtractor,
            handler
        )
    ) {
    }

    /**
     * Kind 11 pairs a list with size as a cursor that starts at 0 for hasNext.
     */
    constructor(list: ArrayList<Any>) : this(0, 11, list) {
    }

    constructor(f: Int, array: Array<Entry>) : this(f, 2, array) {
    }

    override fun onReset() {
    }

    override fun onTimeUpdate(workerState: Long) {
    }

    override fun onRangeChanged(position: Int, count: Int) {
    }

    /**
     * Under the handler's lock, marks the item at index size as ready and sets allReady only if
     * every item is ready. When the first item's queue is empty, index 0 resets the handler, and
     * if all items are ready onAllReady fires and the method returns. Otherwise a non-zero index
     * whose queue holds exactly one entry submits a new IconClickHandler.
     */
    override fun markItemReady() {
        val adapterGroup: AdapterGroup = value as AdapterGroup
        val adapterId: Int = size
        val handler: ExtraSpinnerItemHandler = adapterGroup.handler
        synchronized(handler) {
            val adapter_wrapper: RollerChangeHandler =
                handler.items[adapterId] as RollerChangeHandler
            adapter_wrapper.ready = true
            var result = true
            for (i in handler.items.indices) {
                val adapter_wrapper_: RollerChangeHandler =
                    handler.items[i] as RollerChangeHandler
                if (!adapter_wrapper_.ready) {
                    result = false
                    break
                }
            }
            handler.allReady = result
            // The reset runs before the all-ready check, so index 0 resets even when not every
            // item is ready yet.
            if ((handler.items[0] as RollerChangeHandler).queue.isEmpty()) {
                if (adapterId == 0) handler.reset()
                if (result) {
                    handler.listener.onAllReady()
                    return
                }
            }
            if (adapterId != 0 && (handler.items[adapterId] as RollerChangeHandler).queue.size == 1) {
                handler.taskQueue.submit(IconClickHandler(handler, 2))
            }
        }
    }

    /**
     * The compress format comes from value and the quality from size, for example 100 after the
     * kind-12 constructor; a null bitmap throws at the !! cast.
     */
    override fun compressBitmap(
        bitmap: A_2?,
        quality: AddDoorConnectTask?
    ): EditButtonClickListener? {
        val ios = ByteArrayOutputStream()
        (bitmap!!.get() as Bitmap).compress(value as Bitmap.CompressFormat, size, ios)
        bitmap!!.a()
        return EditButtonClickListener(ios.toByteArray())
    }

    override fun onViewClick(view: View): Boolean {
        (value as BottomSheetBehavior<*>).j(size)
        // Returning true reports the click as handled.
        return true
    }

    override val color: Int
        get() = size

    override fun isEnabled(): Boolean {
        return true
    }

    override fun dispatch(owner: DispatchTarget) {
        val adapterGroup: AdapterGroup = value as AdapterGroup
        adapterGroup.executor.execute(
            PendingTask(
                6,
                adapterGroup,
                owner
            )
        )
    }

    /**
     * Kind 10, with size 1 when either flag is set and 0 otherwise.
     */
    constructor(horizontal: Boolean, vertical: Boolean) {
        this.size = if (horizontal || vertical) 1 else 0
        this.kind = 10
        this.value = null
    }

    /**
     * With size 2 and a list of 3, this returns true.
     */
    fun hasNext(): Boolean {
        return size < (value as List<*>).size
    }

    fun notifyListeners(state: Int, first: Boolean, second: Boolean) {
        // The new state is stored before any listener runs, so listeners that read size see it.
        size = state
        for (listener in value as ArrayList<StateListener>) {
            listener.onStateChanged(state, first, second)
        }
    }

    /**
     * Builds the codec array on first use, passing size as the MediaCodecList kind, and reuses the
     * cached array afterwards.
     */
    override fun getCodecCount(): Int {
        if (value == null) {
            value = MediaCodecList(size).codecInfos
        }
        return (value as Array<MediaCodecInfo>).size
    }

    override fun getCodecInfo(index: Int): MediaCodecInfo? {
        if (value == null) {
            value = MediaCodecList(size).codecInfos
        }
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return (value as Array<MediaCodecInfo>)[index]
    }

    override fun requiresFeature(feature: String, capability: MediaCodecInfo.CodecCapabilities): Boolean {
        return capability.isFeatureRequired(feature)
    }

    override fun supportsFeature(codecState: String, name: String, capability: MediaCodecInfo.CodecCapabilities): Boolean {
        return capability.isFeatureSupported(codecState)
    }

    /**
     * Null listeners are skipped; the same listener can be added twice.
     */
    override fun addListener(listener: StateListener?) {
        if (listener == null) return
        val listeners: MutableList<StateListener> = value as MutableList<StateListener>
        listeners.add(listener)
    }

    /**
     * Removes only the first matching entry.
     */
    override fun removeListener(listener: StateListener?) {
        if (listener == null) return
        val listeners: MutableList<StateListener> = value as MutableList<StateListener>
        listeners.remove(listener)
    }

    // Hands the char array back to the shared pool while the pool is below its limit.
    fun recycle() {
        val pool = kotlinx.serialization.json.internal.b_2.c
        val chars: CharArray = value as CharArray
        synchronized(pool) {
            if (pool.b + chars.size < kotlinx.serialization.json.internal.a_2.a) {
                pool.b += chars.size
                pool.a.addLast(chars)
            }
        }
    }

    /**
     * A full array doubles in length, so 32 slots become 64, before the value is stored at size.
     */
    fun appendLong(index: Long) {
        if (size == (value as LongArray).size) {
            value = (value as LongArray).copyOf(size * 2)
        }
        (value as LongArray)[size++] = index
    }

    fun getLong(index: Int): Long {
        // Bounds come from size, not from the array length, so spare capacity cannot be read.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Invalid index $index, size is $size")
        }
        return (value as LongArray)[index]
    }

    /**
     * Grows when the array cannot hold type plus cb chars with one to spare, to the larger of that
     * total and twice type. For example, with 16 slots, type 10 and cb 8 the total is 18, so the
     * array grows to 20.
     */
    fun ensureCapacity(type: Int, cb: Int) {
        val l: Int = cb + type
        if ((value as CharArray).size <= l) {
            value = (value as CharArray).copyOf(maxOf(l, type * 2))
        }
    }

    fun append2(split: String) {
        val pn: Int = split.length
        // An empty string returns early and leaves size unchanged.
        if (pn == 0) {
            return
        }
        ensureCapacity(size, pn)
        split.toCharArray(value as CharArray, size, 0, pn)
        size += pn
    }

    // Reads a variable-length integer; the position of the first set bit in the
    // leading byte gives the number of bytes that follow.
    fun readEbmlVint(j: InputReader): Long {
        val reader: ByteReader = value as ByteReader
        j.readFully(reader.data, 0, 1, false)
        val leadVint: Int = (reader.data[0].toInt() and 0xFF)
        // A zero byte has no marker bit, and the scan below would never end, so a sentinel is
        // returned.
        if (leadVint == 0) return Long.MIN_VALUE
        var vintHeadMask = 0x80
        var vintWidth = 0
        // For a lead byte of 0x40 the mask stops at 0x40 with width 1, the value bits are 0, and
        // one more byte is read.
        while (true) {
            if ((leadVint and vintHeadMask) != 0) break
            vintWidth++
            vintHeadMask = vintHeadMask shr 1
        }
        var readVint: Long = (leadVint and vintHeadMask.inv()).toLong()
        j.readFully(reader.data, 1, vintWidth, false)

        var i = 0
        while (i < vintWidth) {
            // Pre-increment reads bytes 1 through vintWidth, skipping the lead byte in slot 0.
            readVint = readVint shl 8 or (reader.data[++i].toInt() and 255).toLong()
        }
        // Adds the bytes consumed, lead byte included, to the running position.
        size += vintWidth + 1
        return readVint.toLong()
    }

    override fun toString(): String {
        when (kind) {
            6 -> {
                val name = value as String
                // Kind 6 rebuilds "name:port"-style text, leaving out the suffix when size is not
                // positive.
                return if (size > 0) "$name:$size" else name
            }
            9 -> {
                return String(value as CharArray, 0, size)
            }
            else -> {
                return super.toString()
            }
        }
    }

    companion object {
        @JvmStatic
        fun fromSpec(j: Int, str: String?): TaggedBuffer {
            var jj: Int = j
            var result = str
            val colonIndex: Int = result!!.lastIndexOf(':')
            if (colonIndex != -1) {
                val suffix = result.substring(colonIndex + 1)
                result = result.substring(0, colonIndex)
                try {
                    val parsed: Int = suffix.toInt()
                    if (parsed > 0) {
                        jj = parsed
                    }
                } catch (ignored: NumberFormatException) {
                }
            }
            val buffer = TaggedBuffer(6, false)
            buffer.value = result
            buffer.size = jj
            return buffer
        }
    }

}
