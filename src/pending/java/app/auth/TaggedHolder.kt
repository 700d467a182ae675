/*
 * Stores two untyped slots, primary and secondary, whose contents are set by the integer kind
 * chosen at construction, and implements several unrelated roles on them. The roles are a
 * transport-stream program table parser, a Reed-Solomon error-correction encoder, a row-indexed
 * codeword column, a cache directory getter, a data source factory, a call adapter, a
 * window-insets forwarder, a WebSocket text sender and a table of pending requests keyed by
 * request id. Each constructor fills the slots for one role and each method casts them back, so a
 * method works only on an instance built for its role. The companion lazily creates one kind-0
 * instance, whose synchronized map handleResponse reads.
 */
package app.auth

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.exoplayer.DecoderCounters
import bits.BitReader
import com.amazon.identity.auth.device.AuthError
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.google.android.material.internal.ViewUtils
import com.manager.websocket.WebSocketWorkerImpl
import datasource.ContextDataSource
import datasource.DataSource
import datasource.DataSourceFactory
import app.events.DelegateWrapper
import extraction.ExtractorOutput
import interaction.InteractionContext
import io.reactivex.internal.operators.observable.l_2
import java.io.File
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections
import java.util.Formatter
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import keys.PairKey
import logging.AuthLogger
import mediautil.ByteReader
import mediautil.TimestampAdjuster
import okhttp3.WebSocket
import pdf417.BoundingBox
import pdf417.Codeword
import playback.EventDispatchRunnable
import redirect.ResponseDispatcher
import reedsolomon.FieldPolynomial
import reedsolomon.GaloisField
import registry.StoredValue
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.k_2
import solver.PriorityGoalRow
import solver.SolverVariable
import storage.StoreOptions
import stream.EmitterSource
import tables.ProgramMapReader
import textcodec.TextEncoding
import tracking.RequestTracker
import transport.SectionPayloadReader
import transport.SectionReader
import transport.TrackIdGenerator
import transport.TransportStreamExtractor
import websocket.FrameSocket

// One holder serving several roles; kind selects which role the instance plays.
class TaggedHolder : EmitterSource, OnApplyWindowInsetsListener, SectionPayloadReader,
    DiskLruCacheFactory.CacheDirectoryGetter, DataSourceFactory, CallAdapter<Any?, Any?> {
    /**
     * Fixed at construction; it picks how constructors fill the slots and which branch toString
     * takes.
     */
    val kind: Int
    /**
     * Both slots are untyped. Each method casts them to the types its role stores, so a call on an
     * instance of another kind fails with a cast error.
     */
    var primary: Any? = null
    var secondary: Any? = null

    companion object {
        /**
         * Public and writable, so anything may replace or clear the shared instance; getInstance
         * only creates one when this is null.
         */
        @JvmField
        var instance: TaggedHolder? = null

        /**
         * Synchronized so concurrent first calls build only one instance. Kind 0 takes the else
         * branch of the kind-only constructor, giving a synchronized map plus a RequestTracker.
         */
        @Synchronized
        @JvmStatic
        fun getInstance(): TaggedHolder {
            if (instance == null) {
                instance = TaggedHolder(0)
            }
            return instance!!
        }

        @JvmStatic
        fun parseRequestId(uri: Uri): String {
            // Reads the clientRequestId query parameter of the response URI; a missing value
            // raises AuthFailureException with the server-response error type, never returning
            // null.
            val queryParams = DelegateWrapper(uri).parseQueryParameters()
            val requestId = queryParams["clientRequestId"] as String?
            if (requestId != null) {
                return requestId
            } else {
                throw AuthFailureException(
                    "Response does not have a requestId: $uri",
                    AuthError.ERROR_TYPE.ERROR_SERVER_REPSONSE
                )
            }
        }
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Leaves both slots null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 2 with a fresh PairKey that setAndGet reuses and the stored value that it returns.
     */
    constructor(storedValue: StoredValue) : this(2, PairKey(), storedValue)

    /**
     * Kind 9 keeps the application context and store options. Every other kind keeps the context
     * and a cache subfolder name for getCacheDirectory.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                val options = StoreOptions(5, false)
                primary = context.applicationContext
                secondary = options
            }
            else -> {
                primary = context
                secondary = "image_manager_disk_cache"
            }
        }
    }

    /**
     * Kind 3 keeps a copy of the box and one empty codeword slot per row from minY to maxY
     * inclusive. For example, minY 4 and maxY 9 give six slots.
     */
    constructor(box: BoundingBox) : this(3, BoundingBox(box), arrayOfNulls<Codeword>(box.maxY - box.minY + 1))

    /**
     * Kind 14 seeds the generator cache with the constant polynomial 1, so index d of the list
     * always holds the generator of degree d.
     */
    constructor(genericGF: GaloisField) : this(14, genericGF, ArrayList<FieldPolynomial>()) {
        (secondary as ArrayList<FieldPolynomial>).add(FieldPolynomial(genericGF, intArrayOf(1)))
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 2 gets a reusable key, kind 11 two empty lists. Any other kind, including the
        // singleton's 0, gets an insertion-ordered synchronized map with initial capacity 10 and a
        // RequestTracker.
        when (kind) {
            2 -> {
                primary = PairKey()
                secondary = null
            }
            11 -> {
                primary = ArrayList<Any?>()
                secondary = ArrayList<Any?>()
            }
            else -> {
                val tracker = RequestTracker(4)
                primary = Collections.synchronizedMap(LinkedHashMap<Any?, Any?>(10))
                secondary = tracker
            }
        }
    }

    constructor(row: PriorityGoalRow) : this(13, null, row)

    /**
     * Kind 6 keeps a 4-byte scratch reader, exactly one program entry wide, and the extractor
     * whose readers parsePackets updates.
     */
    constructor(extractor: TransportStreamExtractor) : this(6, BitReader(ByteArray(4), 4), extractor)

    override fun createDataSource(): DataSource {
        // Wraps the source made by the factory in secondary with the context in primary, so both
        // must be set through the three-argument constructor.
        val baseSource = (secondary as DataSourceFactory).createDataSource()
        val context = primary as Context
        return ContextDataSource(context, baseSource)
    }

    fun clear() {
        primary = null
        secondary = null
    }

    fun dispatchUpdate(listener: DecoderCounters) {
        synchronized(listener) {}
        // With no Handler in primary the update is dropped; otherwise the runnable is posted and
        // runs later on that handler's thread.
        val handler = primary as Handler?
        if (handler != null) {
            handler.post(EventDispatchRunnable(this, listener, 1))
        }
    }

    override fun responseType(): Type {
        return primary as Type
    }

    override fun sendMessage(emitter: l_2) {
        // Looks up the socket by the name in primary. When none is registered, the emitter's a
        // receives an IllegalStateException instead of a value.
        val socket = WebSocketWorkerImpl.sockets[primary as String] as WebSocket?
        if (socket == null) {
            emitter.a(IllegalStateException("The WebSocket not open"))
        } else {
            val connection = socket as FrameSocket
            val text = secondary as String
            // Sends the text in secondary as UTF-8 bytes and emits whatever send returns.
            emitter.onNext(connection.send(1, TextEncoding.encodeUtf8(text)))
        }
    }

    override fun parsePackets(sectionData: ByteReader) {
        // Only sections with table id 0, the program association table, are parsed.
        if (sectionData.readUnsignedByte() != 0) {
            return
        }
        // The top bit of this byte is the section syntax indicator; sections without it are
        // ignored.
        if ((sectionData.readUnsignedByte() and 0x80) == 0) {
            return
        }
        // Skips the rest of the header: the low byte of the section length, the stream id, the
        // version byte and the two section numbers.
        sectionData.skipBytes(6)
        // Each program entry is 4 bytes, so 20 remaining bytes give 5 entries.
        val programCount = sectionData.bytesLeft() / 4
        val extractor = secondary as TransportStreamExtractor
        var index = 0
        while (index < programCount) {
            val scratch = primary as BitReader
            sectionData.readBytes(0, 4, scratch.data)
            scratch.setPosition(0)
            // Each entry holds a 16-bit program number, 3 reserved bits and a 13-bit PID.
            val programNumber = scratch.readBits(16)
            scratch.skipBits(3)
            // Program number 0 points to the network PID rather than a program map, so its PID is
            // skipped.
            if (programNumber == 0) {
                scratch.skipBits(13)
            } else {
                val pid = scratch.readBits(13)
                // A PID that already has a reader is not registered again. Otherwise a program map
                // reader is added and remainingPmts is increased so the extractor waits for it.
                if (extractor.payloadReaders.get(pid) == null) {
                    extractor.payloadReaders.put(pid, SectionReader(ProgramMapReader(extractor, pid)))
                    extractor.remainingPmts++
                }
            }
            index++
        }
        // Drops the reader on PID 0 once the table is read, so it is parsed only once.
        extractor.payloadReaders.remove(0)
    }

    override fun adapt(call: Call<Any?>): Any? {
        // Without an executor in secondary the call is returned unchanged.
        val executor = secondary as Executor?
        return if (executor != null) k_2(executor, call) else call
    }

    override fun getCacheDirectory(): File? {
        // Returns null when the context has no cache dir. With a name in secondary it returns that
        // subfolder, which is not created here; otherwise it returns the cache dir itself.
        val file = (primary as Context).cacheDir
        if (file == null) {
            return null
        }
        return if ((secondary as String?) != null) File(file, secondary as String) else file
    }

    override fun doNothing(timestampAdjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TrackIdGenerator) {
    }

    // Writes the error correction codewords for the data in front of them into the last i entries of iArr.
    fun decodeReedSolomon(i: Int, iArr: IntArray) {
        if (i == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val length = iArr.size - i
        if (length <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        val genericOCF = secondary as ArrayList<FieldPolynomial>
        val genericGF = primary as GaloisField
        // Extends the generator cache up to degree i. Degree d multiplies degree d-1 by (x +
        // expTable[d-1+generatorBase]); from size 1 with i 2, it adds degrees 1 and 2.
        if (i >= genericOCF.size) {
            var last = genericOCF[genericOCF.size - 1]
            for (degree in genericOCF.size..i) {
                val factor = IntArray(2)
                factor[0] = 1
                factor[1] = genericGF.expTable[degree - 1 + genericGF.generatorBase]
                last = last.multiply(FieldPolynomial(genericGF, factor))
                genericOCF.add(last)
            }
        }
        val generator = genericOCF[i]
        var dataCoefficients = IntArray(length)
        // Only the leading length entries are data; the last i are overwritten below.
        System.arraycopy(iArr, 0, dataCoefficients, 0, length)
        if (length == 0) {
            throw IllegalArgumentException()
        }
        // Strip leading zero coefficients
        if (length > 1 && dataCoefficients[0] == 0) {
            // For example, data 0,0,5,7 becomes 5,7, and all zeros becomes the single coefficient
            // 0.
            var firstNonZero = 1
            while (firstNonZero < length && dataCoefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                dataCoefficients = intArrayOf(0)
            } else {
                val trimmedLength = length - firstNonZero
                val trimmed = IntArray(trimmedLength)
                System.arraycopy(dataCoefficients, firstNonZero, trimmed, 0, trimmedLength)
                dataCoefficients = trimmed
            }
        }
        if (i < 0) {
            throw IllegalArgumentException()
        }
        val elements = dataCoefficients.size
        // Appending i zero coefficients multiplies the data polynomial by x to the i, making room
        // for the check symbols.
        val shifted = IntArray(elements + i)
        for (index in 0 until elements) {
            shifted[index] = genericGF.multiply(dataCoefficients[index], 1)
        }
        var remainder = FieldPolynomial(genericGF, shifted)
        if (genericGF != generator.field) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (generator.isZero()) {
            throw IllegalArgumentException("Divide by 0")
        }
        // Long division: each pass scales the shifted generator to cancel the remainder's leading
        // term. It stops once the remainder's degree is below i or it is zero.
        val inverseLeading = genericGF.inverse(generator.coefficient(generator.degree()))
        var quotient = genericGF.zero
        while (remainder.degree() >= generator.degree() && !remainder.isZero()) {
            val degreeDifference = remainder.degree() - generator.degree()
            val scale = genericGF.multiply(remainder.coefficient(remainder.degree()), inverseLeading)
            val term = generator.multiplyByMonomial(degreeDifference, scale)
            quotient = quotient.addOrSubtract(genericGF.buildMonomial(degreeDifference, scale))
            remainder = remainder.addOrSubtract(term)
        }
        // Only the remainder is used; the quotient is discarded.
        val coefficients = arrayOf(quotient, remainder)[1].coefficients
        // A remainder shorter than i is right-aligned. For i 3 and two coefficients, one zero is
        // written first.
        val padding = i - coefficients.size
        for (index in 0 until padding) {
            iArr[length + index] = 0
        }
        System.arraycopy(coefficients, 0, iArr, length + padding, coefficients.size)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // A new RelativePadding is built from the stored one on every call, so the stored object
        // is never the one handed to the listener.
        val padding = ViewUtils.RelativePadding(secondary as ViewUtils.RelativePadding)
        return (primary as ViewUtils.OnApplyWindowInsetsListener).onApplyWindowInsets(view, insets, padding)
    }

    /**
     * Precondition: i lies between the box's minY and maxY, or the first lookup throws. An empty
     * slot falls back to the nearest filled slot up to four rows away.
     */
    fun findNearestEntry(i: Int): Codeword? {
        val index = toIndex(i)
        val entries = secondary as Array<Codeword?>
        val entry = entries[index]
        if (entry != null) {
            return entry
        }
        // Below is tried before above at each distance. For index 10 the order is 9, 11, 8, 12,
        // through to 6 and 14.
        for (offset in 1..4) {
            val before = toIndex(i) - offset
            if (before >= 0) {
                val candidate = entries[before]
                if (candidate != null) {
                    return candidate
                }
            }
            val after = toIndex(i) + offset
            if (after < entries.size) {
                val candidate = entries[after]
                if (candidate != null) {
                    return candidate
                }
            }
        }
        return null
    }

    fun getValue(key: PairKey): Any? {
        return secondary
    }

    /**
     * Overwrites the one shared key in place instead of allocating, so a key from an earlier call
     * sees the new pair.
     */
    fun setAndGet(first: Any?, second: Any?): Any? {
        val key = primary as PairKey
        key.first = first
        key.second = second
        return getValue(key)
    }

    fun handleResponse(uri: Uri, context: Context, interactionContext: InteractionContext?): Boolean {
        val requestId: String = parseRequestId(uri)
        AuthLogger.log("E1.j", "Handling response for request $requestId", "uri=$uri", null)
        // Removing the entry means a repeated response for the same id finds nothing and returns
        // false.
        val tVar = (primary as MutableMap<Any?, Any?>)
            .remove(requestId) as com.amazon.identity.auth.device.authorization.e_2?
        if (tVar != null) {
            val request = tVar.a
            // A null interaction context keeps the one already on the request.
            if (interactionContext != null) {
                request.a = interactionContext
            }
            val v = request != null
            // Hands the context and URI on together with the entry's e and h fields, then reports
            // the response as handled.
            ResponseDispatcher.deliver(context, uri, tVar.e, v, tVar.h)
            return true
        }
        return false
    }

    fun toIndex(i: Int): Int {
        // Turns a row number into a slot index; row minY is slot 0.
        return i - (primary as BoundingBox).minY
    }

    override fun toString(): String {
        // Kind 3 prints one line per slot: its index, then row number and value, or blanks for an
        // empty slot. The formatter is closed even if formatting throws.
        if (kind == 3) {
            val stringFormatter = Formatter()
            try {
                var i = 0
                for (codeword in (secondary as Array<Codeword?>)) {
                    if (codeword == null) {
                        stringFormatter.format("%3d:    |   %n", i)
                    } else {
                        stringFormatter.format(
                            "%3d: %3d|%3d%n",
                            i,
                            codeword.rowNumber,
                            codeword.value
                        )
                    }
                    i++
                }
                return stringFormatter.toString()
            } finally {
                stringFormatter.close()
            }
        }
        if (kind != 13) {
            return super.toString()
        }
        // Kind 13 lists the first nine strengths of the variable in primary inside brackets, then
        // appends the variable itself. When primary is null it gives "[ ] null".
        var cVar: String = "[ "
        if ((primary as SolverVariable?) != null) {
            var i = 0
            while (i < 9) {
                cVar = cVar + (primary as SolverVariable).strengths[i] + " "
                i++
            }
        }
        return cVar + "] " + (primary as SolverVariable?)
    }
}
