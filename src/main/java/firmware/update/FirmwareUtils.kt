/*
 * Decides whether and how to prompt for device firmware upgrades, and holds a set of unrelated
 * static helpers. The check methods parse a server JSON reply with Gson into UpgradeVersionInfoVo
 * objects, write AppConstants.UPDATA_VERSION and AppConstants.UPDATA_LEVEL as shared global state,
 * and then show an optional or forced dialog whose listener takes over. The optional dialog can be
 * suppressed per version and device through a PrefsUtils entry, and startFirmwareUpdate routes a
 * device type to its update screen. hasNewVersion and parseVersionPart do the dotted-version
 * comparison, which buildVersionList and the combined Wi-Fi/BLE check build on. The other helpers
 * pair up: decodeIpv6 feeds canonicalizeHost, outputSubtitleEvent is driven by outputSubtitle, and
 * the themed-cache fields remember one-time reflection lookups across calls.
 */
package firmware.update

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.widget.TextView

import androidx.core.view.ViewCompat


import com.sylator.xhouse.iot.R
import com.sylator.xhouse.iot.common.utils.CommonUtils
import com.sylator.xhouse.iot.entity.UpgradeVersionInfoVo
import com.sylator.xhouse.iot.ui.activity.BleFirmwareUpdatesActivity
import com.sylator.xhouse.iot.ui.activity.CatFirmwareUpdatesActivity
import com.sylator.xhouse.iot.ui.activity.FirmwareUpdatesActivity
import com.sylator.xhouse.iot.ui.activity.WifiBleFirmwareUpdatesActivity
import com.xiaomi.push.G0_2
import com.xiaomi.push.H0_2

import app.constants.AppConstants

import java.io.IOException
import java.lang.reflect.Field
import java.net.IDN
import java.net.InetAddress
import java.net.URL
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong

import androidx.appcompat.widget.TooltipCompat


import okhttp3.Protocol
import androidx.media3.common.util.Consumer
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.SubtitleParser
import okhttp3.internal.parseHexDigit
import io.reactivex.plugins.RxJavaPlugins

import org.json.JSONException
import org.json.JSONObject

import util.BleUpgradeClickListener
import util.CommonDialog
import util.DeviceUpdateDialog
import util.UpgradeNavigateListener
import util.FirmwareUpdateDialog
import util.FirmwareUpgradeClickListener
import util.FirmwareVersionInfo
import util.ForceUpgradeClickListener
import util.PrefsUtils
import util.UpgradeCancelListener
import util.UpgradeClickListener
import util.UpgradeDialogClickListener
import util.UpgradeDialogActionListener

/**
 * @description: 固件更新**/
object FirmwareUtils {

    /**
     * Reset to null each time initMessageManager runs.
     */
    @JvmField
    var sharedInstance: a6.b_2? = null

    @JvmField
    var reflectedField: Field? = null

    @JvmField
    var reflectedFieldFetched: Boolean = false

    /**
     * Result of the one-time Class.forName lookup in flushThemedResourcesCache. It stays null if
     * the class is absent, and the companion flag keeps the lookup from being repeated.
     */
    @JvmField
    var themedResourceCacheClass: Class<*>? = null

    @JvmField
    var themedResourceCacheClassFetched: Boolean = false

    /**
     * Declared field read by flushThemedResourcesCache, made accessible once. It stays null when
     * the field cannot be found, and its flag stops later calls from searching again.
     */
    @JvmField
    var unthemedEntriesField: Field? = null

    @JvmField
    var unthemedEntriesFieldFetched: Boolean = false

    @JvmField
    var otherReflectedField: Field? = null

    @JvmField
    var otherReflectedFieldFetched: Boolean = false

    /**
     * Opens the update activity that matches the device family and starts it directly from the
     * given context. No FLAG_ACTIVITY_NEW_TASK is added, so the caller's context must be able to
     * start an activity as it is.
     */
    @JvmStatic
    fun startFirmwareUpdate(context: Context, deviceType: String?, bleOnline: Boolean, bleId: String?, deviceNo: String?) {

        // The BLE-only family gets only deviceType plus autoUpdate=true. The Wi-Fi+BLE and CAT1
        // families instead receive bleId, deviceNo and the two connection flags.
        when (deviceType) {
            "BLUETOOTH_EGB18", "BLUETOOTH_RD", "BLUETOOTH_EGA14" -> {
                val intent = Intent(context, BleFirmwareUpdatesActivity::class.java).apply {
                    putExtra("deviceType", deviceType)
                    putExtra("autoUpdate", true)
                }
                context.startActivity(intent)
            }

            "WIFIANDBLE_EGE", "WIFIANDBLE_EGB18", "WIFIANDBLE_EGA15", "WIFIANDBLE_EGA13",
            "WIFIANDBLE_EGB", "WIFIANDBLE_PGB", "WIFIANDBLE_EGA", "WIFIANDBLE_PGA", "WIFIANDBLE_EGC" -> {
                val intent = Intent(context, WifiBleFirmwareUpdatesActivity::class.java).apply {
                    putExtra("deviceType", deviceType)
                    putExtra("bleId", bleId)
                    putExtra("deviceNo", deviceNo)
                    // deviceStatus and hasBleControl are always opposites. For example,
                    // bleOnline=true sends deviceStatus=false and hasBleControl=true.
                    putExtra("deviceStatus", !bleOnline)
                    putExtra("hasBleControl", bleOnline)
                }
                context.startActivity(intent)
            }

            "CAT1_EGA15", "CAT1_EGA", "CAT1_PGA", "CAT1_EGB", "CAT1_EGB18",
            "CAT1_PGB" -> {
                val intent = Intent(context, CatFirmwareUpdatesActivity::class.java).apply {
                    putExtra("deviceType", deviceType)
                    putExtra("bleId", bleId)
                    putExtra("deviceNo", deviceNo)
                    putExtra("deviceStatus", !bleOnline)
                    putExtra("hasBleControl", bleOnline)
                }
                context.startActivity(intent)
            }

            "WIFI_SM05_02New" -> {
                val intent =
                        Intent(context, WifiBleFirmwareUpdatesActivity::class.java).apply {
                            // The "New" variant reuses the Wi-Fi+BLE screen, but passes the type
                            // string without its suffix, so that screen sees "WIFI_SM05_02".
                            putExtra("deviceType", "WIFI_SM05_02")
                            putExtra("bleId", bleId)
                            putExtra("deviceNo", deviceNo)
                            putExtra("deviceStatus", !bleOnline)
                            putExtra("hasBleControl", bleOnline)
                        }
                context.startActivity(intent)
            }

            else -> {
                // Any unmatched type, including a null deviceType, lands here and is passed
                // through unchanged.
                val intent = Intent(context, FirmwareUpdatesActivity::class.java).apply {
                    putExtra("deviceType", deviceType)
                    putExtra("autoUpdate", true)
                }
                context.startActivity(intent)
            }
        }
    }

    /**
     * Reads an optional Parcelable that the writer encoded as an int presence flag followed by the
     * object. The writer must use the same layout, or the creator reads from the wrong position.
     */
    @JvmStatic
    fun readParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
        // A flag of 0 means the writer stored null, and nothing further is consumed. Any other
        // value makes the creator read the object that follows.
        return if (parcel.readInt() != 0) {
            creator.createFromParcel(parcel)
        } else {
            null
        }
    }

    /** Adds [n] to the requested amount, capping at Long.MAX_VALUE. */
    @JvmStatic
    fun addRequested(requested: AtomicLong, n: Long) {
        var current: Long
        var next: Long
        // A compareAndSet retry loop, so concurrent callers never lose an addition. Each pass
        // re-reads the value and retries if another thread changed it between the get and the set.
        // Long.MAX_VALUE is treated as unbounded and is left untouched.
        do {
            current = requested.get()
            next = Long.MAX_VALUE
            if (current == Long.MAX_VALUE) {
                return
            }
            val sum = current + n
            // A negative sum can only come from overflow, so next keeps MAX_VALUE. For example,
            // MAX_VALUE-1 plus 5 wraps negative and is stored as MAX_VALUE, while 5 plus 3 stores
            // 8.
            if (sum >= 0L) {
                next = sum
            }
        } while (!requested.compareAndSet(current, next))
    }

    /**
     * Builds the rows for the combined upgrade dialog, with the BLE row first and the Wi-Fi row
     * second. A side is included only when hasNewVersion accepts it, so the list has zero, one or
     * two entries.
     */
    @JvmStatic
    fun buildVersionList(context: Context, bleVo: UpgradeVersionInfoVo?, wifiVo: UpgradeVersionInfoVo?): ArrayList<FirmwareVersionInfo> {
        val list = ArrayList<FirmwareVersionInfo>()
        if (hasNewVersion(bleVo)) {
            list.add(FirmwareVersionInfo(context.getString(R.string.updata_ble), bleVo!!.currentVersion,
                    bleVo.latestVersion, bleVo.description))
        }
        if (hasNewVersion(wifiVo)) {
            list.add(FirmwareVersionInfo(context.getString(R.string.updata_wifi), wifiVo!!.currentVersion,
                    wifiVo.latestVersion, wifiVo.description))
        }
        return list
    }

    /**
     * Throws IllegalArgumentException with the given message when the condition is false, and
     * otherwise does nothing.
     */
    @JvmStatic
    fun checkArgument(expression: Boolean, message: String?) {
        if (!expression) {
            throw IllegalArgumentException(message)
        }
    }

    /**
     * Zero passes. Any negative value throws an IllegalArgumentException that carries no message.
     */
    @JvmStatic
    fun checkNonNegative(value: Int) {
        if (value < 0) {
            throw IllegalArgumentException()
        }
    }

    /**
     * Throws NullPointerException with the given message for a null object.
     */
    @JvmStatic
    fun requireNonNull(obj: Any?, message: String?) {
        if (obj == null) {
            throw NullPointerException(message)
        }
    }

    /**
     * Maps a corner family code to a Material corner treatment. Family 1 gives a cut corner, and 0
     * as well as any unknown value gives a rounded one.
     */
    @JvmStatic
    fun createCornerTreatment(cornerFamily: Int): com.google.android.material.shape.CornerTreatment {
        return when (cornerFamily) {
            0 -> com.google.android.material.shape.RoundedCornerTreatment()
            1 -> com.google.android.material.shape.CutCornerTreatment()
            else -> com.google.android.material.shape.RoundedCornerTreatment()
        }
    }

    /** Parses the IPv6 address in [input] between [pos] and [limit]; returns null if it is malformed. */
    @JvmStatic
    fun decodeIpv6(pos: Int, limit: Int, input: String): InetAddress? {
        // Collects the 16 address bytes in network order. b is the next byte to fill and advances
        // by 2 for each 16-bit group.
        val address = ByteArray(16)
        var b = 0
        // compress records the byte offset just after the "::" run, or -1 when none was seen. A
        // second "::" is rejected.
        var compress = -1
        var groupOffset = -1
        var i = pos

        while (i < limit) {
            // Eight groups are already filled and more input remains, so the text is too long for
            // an IPv6 address.
            if (b == 16) {
                return null
            }

            val next = i + 2
            // "::" reserves one zero group at once (b += 2). The remaining zero groups are
            // inserted during the expansion after the loop.
            if (next <= limit && input.startsWith("::", i)) {
                if (compress != -1) {
                    return null
                }

                b += 2
                // A trailing "::", as in "1::", ends parsing here with no group after it.
                if (next == limit) {
                    compress = b
                    break
                }

                compress = b
                groupOffset = next
            } else {
                // Every group after the first must be preceded by a single separator, which is
                // skipped with i++. A dot instead means the last group was really the first IPv4
                // octet.
                if (b != 0) {
                    if (!input.startsWith(":", i)) {
                        if (input.startsWith(".", i)) {
                            // embedded IPv4 suffix replaces the last group
                            var ipv4Index = b - 2
                            // The group just parsed as hex is overwritten. The decimal octets are
                            // re-read from groupOffset, the start of that group.
                            val ipv4Start = ipv4Index
                            var c = groupOffset
                            while (c < limit) {
                                if (ipv4Index == 16) {
                                    return null
                                }
                                // Octets after the first must each be separated by a dot.
                                if (ipv4Index != ipv4Start) {
                                    if (input[c] != '.') {
                                        return null
                                    }
                                    c++
                                }
                                var value = 0
                                var end = c
                                while (end < limit) {
                                    val ch = input[end]
                                    if (ch < '0' || ch > '9') {
                                        break
                                    }
                                    // Rejects leading zeros. "0" alone is accepted, but "01"
                                    // returns null because value is still 0 when the second digit
                                    // is read.
                                    if (value == 0 && c != end) {
                                        return null
                                    }
                                    value = value * 10 + (ch - '0')
                                    if (value > 255) {
                                        return null
                                    }
                                    end++
                                }
                                // An empty octet, as in "1..2", is malformed.
                                if (end - c == 0) {
                                    return null
                                }
                                address[ipv4Index] = value.toByte()
                                ipv4Index++
                                c = end
                            }
                            // Exactly four octets must have been written, which is two groups'
                            // worth. b then counts the second group and parsing stops.
                            if (ipv4Index == b + 2) {
                                b += 2
                                break
                            }
                        }
                        return null
                    }
                    i++
                }
                // The first group, or a group after a single separator, starts at the current
                // position.
                groupOffset = i
            }

            i = groupOffset
            var value = 0
            while (i < limit) {
                // A result of -1 from parseHexDigit ends the current group.
                val hexDigit = input[i].parseHexDigit()
                if (hexDigit == -1) {
                    break
                }
                // Accumulates hex digits four bits at a time. For example, "db8" builds 0x0db8.
                value = (value shl 4) + hexDigit
                i++
            }

            val groupLength = i - groupOffset
            // A group needs 1 to 4 hex digits. "12345" is rejected even though the loop keeps
            // reading it.
            if (groupLength == 0 || groupLength > 4) {
                return null
            }

            // Stores the group big-endian, with the high byte first. For example, 0x0db8 becomes
            // the bytes 0x0d and 0xb8.
            address[b] = (value ushr 8 and 0xff).toByte()
            address[b + 1] = (value and 0xff).toByte()
            b += 2
        }

        // Fewer than 16 bytes parsed is only valid when "::" was present. The groups written after
        // compress are then shifted to the end, and the gap is zero-filled.
        if (b != 16) {
            if (compress == -1) {
                return null
            }

            // Worked example for "1::2". The parse writes 0x0001 at bytes 0-1, reserves bytes 2-3,
            // sets compress=4, and writes 0x0002 at bytes 4-5, so b=6. Then moved=2 copies bytes
            // 4-5 to 14-15 and zeroes bytes 4-13.
            val moved = b - compress
            System.arraycopy(address, compress, address, 16 - moved, moved)
            Arrays.fill(address, compress, 16 - b + compress, 0.toByte())
        }

        return InetAddress.getByAddress(address)
    }

    /**
     * Empties the unthemed-entries map inside a platform ThemedResourceCache object reached
     * through reflection. Each lookup step returns quietly and only logs when the class or field
     * is unavailable.
     */
    @JvmStatic
    fun flushThemedResourcesCache(cache: Any?) {
        // The class lookup runs at most once per process, and its result is remembered in the
        // object's fields.
        if (!themedResourceCacheClassFetched) {
            try {
                themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache")
            } catch (e: ClassNotFoundException) {
                Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e)
            }
            // The flag is set even after a failed lookup, so a missing class is logged once and
            // never searched for again.
            themedResourceCacheClassFetched = true
        }
        val cacheClass = themedResourceCacheClass ?: return
        if (!unthemedEntriesFieldFetched) {
            try {
                val field = cacheClass.getDeclaredField("mUnthemedEntries")
                unthemedEntriesField = field
                field.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e)
            }
            unthemedEntriesFieldFetched = true
        }
        // Stops here when the field could not be resolved, whether in this call or in an earlier
        // one.
        val field = unthemedEntriesField ?: return
        val entries: LongSparseArray<*>? = try {
            field.get(cache) as LongSparseArray<*>?
        } catch (e: IllegalAccessException) {
            Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e)
            null
        }
        // A null map, or one that could not be read, is left alone.
        if (entries != null) {
            entries.clear()
        }
    }

    /**
     * Maps an okhttp protocol identifier back to its Protocol constant by exact, case-sensitive
     * comparison with each constant's toString.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun parseProtocol(protocol: String): Protocol {
        // Protocol.toString yields the identifier string, so an input of "http/1.1" returns
        // HTTP_1_1.
        return if (protocol == Protocol.HTTP_1_0.toString()) {
            Protocol.HTTP_1_0
        } else if (protocol == Protocol.HTTP_1_1.toString()) {
            Protocol.HTTP_1_1
        } else if (protocol == Protocol.H2_PRIOR_KNOWLEDGE.toString()) {
            Protocol.H2_PRIOR_KNOWLEDGE
        } else if (protocol == Protocol.HTTP_2.toString()) {
            Protocol.HTTP_2
        } else if (protocol == Protocol.SPDY_3.toString()) {
            Protocol.SPDY_3
        } else if (protocol == Protocol.QUIC.toString()) {
            Protocol.QUIC
        } else {
            // Any unrecognised identifier, including an empty string, is reported as an
            // IOException rather than returning a default.
            throw IOException("Unexpected protocol: $protocol")
        }
    }

    /**
     * Decides whether latestVersion is newer than currentVersion by comparing up to three numeric
     * dotted parts. A null vo, an empty version or identical strings count as no update.
     */
    @JvmStatic
    fun hasNewVersion(vo: UpgradeVersionInfoVo?): Boolean {
        if (vo == null) {
            return false
        }
        val currentVersion = vo.currentVersion
        val latestVersion = vo.latestVersion
        if (!TextUtils.isEmpty(currentVersion) && !TextUtils.isEmpty(latestVersion)) {
            // Identical strings are not split at all. For example, "1.2.3" against "1.2.3" returns
            // false here.
            if (TextUtils.equals(currentVersion, latestVersion)) {
                return false
            }
            val currentParts = currentVersion.split("\\.".toRegex()).toTypedArray()
            val latestParts = latestVersion.split("\\.".toRegex()).toTypedArray()
            val currentMajor = parseVersionPart(currentParts, 0)
            val latestMajor = parseVersionPart(latestParts, 0)
            // Further comparison happens only when both first parts parse as numbers and are
            // equal. A first part that differs returns false.
            if (currentMajor >= 0 && latestMajor >= 0) {
                if (currentMajor != latestMajor) {
                    return false
                }
                val currentMinor = parseVersionPart(currentParts, 1)
                val latestMinor = parseVersionPart(latestParts, 1)
                // Minor parts decide when they differ. For example, "1.2.9" to "1.3.0" gives 3 >
                // 2, so true. Parts are compared as numbers, not text.
                if (latestMinor != currentMinor) {
                    return latestMinor > currentMinor
                }
                return parseVersionPart(latestParts, 2) > parseVersionPart(currentParts, 2)
            }
            // Reached only when a first part is not numeric, for example "v1.0". The pair is
            // logged and treated as no update.
            Log.e("hasNewVersion",
                    "\u7248\u672c\u53f7\u89e3\u6790\u4e0d\u4e86\uff1a" + currentVersion + " -> " + latestVersion)
        }
        return false
    }

    /**
     * Emits the cues active at one event, starting at that event's time and lasting until the next
     * event's time. Events without cues emit nothing.
     */
    @JvmStatic
    fun outputSubtitleEvent(subtitle: Subtitle, eventIndex: Int, output: Consumer<CuesWithTiming>) {
        val startTimeUs = subtitle.getEventTime(eventIndex)
        val cues = subtitle.getCues(startTimeUs)
        // The empty-cues check comes first, so a last event with no cues returns quietly. Only a
        // last event that still has cues throws, because it has no end time.
        if (cues.isEmpty()) {
            return
        }
        if (eventIndex == subtitle.getEventTimeCount() - 1) {
            throw IllegalStateException()
        }
        // Example: with event times 0 and 2000000 us, event 0 gets a duration of 2000000.
        val durationUs = subtitle.getEventTime(eventIndex + 1) - subtitle.getEventTime(eventIndex)
        // Events that share a timestamp give a duration of 0, and such zero or negative spans are
        // skipped.
        if (durationUs > 0L) {
            output.accept(CuesWithTiming(cues, startTimeUs, durationUs))
        }
    }

    /** Subtracts [n] produced items from the requested amount, reporting overproduction. */
    @JvmStatic
    fun subtractProduced(requested: AtomicLong, n: Long) {
        var current: Long
        var next: Long
        // Same compareAndSet retry pattern as addRequested. A value of Long.MAX_VALUE means
        // unbounded and is never decremented.
        do {
            current = requested.get()
            if (current == Long.MAX_VALUE) {
                return
            }
            next = current - n
            // Producing more than was requested is reported through RxJavaPlugins.onError and the count is
            // clamped to 0. Example: current 3 and n 5 gives -2, which is reported and stored as
            // 0.
            if (next < 0L) {
                RxJavaPlugins.onError(IllegalStateException("More produced than requested: " + next))
                next = 0L
            }
        } while (!requested.compareAndSet(current, next))
    }

    /**
     * Clears sharedInstance and then lazily creates H0_2.g under a lock on the H0_2 class,
     * checking null both outside and inside the lock so only one instance is made. It then stores
     * a fresh G0_2 (a=null, b=that instance) in a6.d_2.e. Every call replaces a6.d_2.e, but H0_2.g
     * is created only once.
     */
    @JvmStatic
    fun initMessageManager(context: Context) {
        sharedInstance = null
        if (H0_2.g == null) {
            synchronized(H0_2::class.java) {
                if (H0_2.g == null) {
                    H0_2.g = H0_2(context)
                }
            }
        }
        val manager = H0_2.g
        val config = G0_2()
        config.a = null
        config.b = manager
        a6.d_2.e = config
    }

    /**
     * Gives the drawable the summed elevation of the view's ancestors so it can tint its elevation
     * overlay. The drawable is left unchanged when the overlay is disabled.
     */
    @JvmStatic
    fun setParentAbsoluteElevation(view: View, drawable: com.google.android.material.shape.MaterialShapeDrawable) {
        if (drawable.isElevationOverlayEnabled) {
            var parent = view.parent
            var absoluteElevation = 0.0f
            // Sums ViewCompat.getElevation over every ancestor that is a View, stopping at the first parent that is
            // not a View, such as the view root.
            while (parent is View) {
                absoluteElevation += ViewCompat.getElevation(parent)
                parent = parent.parent
            }
            // The setter is only called when the total changed, which avoids needless updates when
            // nothing moved.
            if (drawable.parentAbsoluteElevation != absoluteElevation) {
                drawable.parentAbsoluteElevation = absoluteElevation
            }
        }
    }

    @JvmStatic
    fun setTooltipText(view: View, text: CharSequence?) {
        // API 26 and above use the platform path. Older versions go through TooltipCompat, which
        // shows the tooltip on long click and hover; empty or null text removes it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view.tooltipText = text
        } else {
            TooltipCompat.setTooltipText(view, text)
        }
    }

    /**
     * Normalises a host into canonical form or returns null if it is invalid. Text containing a
     * colon is treated as IPv6 and re-printed in compressed form, and anything else goes through
     * IDN ASCII conversion and a character check.
     */
    @JvmStatic
    fun canonicalizeHost(host: String): String? {

        return if (host.contains(":")) {
            // Bracketed input such as "[::1]" is parsed without the brackets. Unbracketed IPv6
            // text is accepted as well.
            val inetAddress = if (host.startsWith("[") && host.endsWith("]")) {
                decodeIpv6(1, host.length - 1, host)
            } else {
                decodeIpv6(0, host.length, host)
            }
            if (inetAddress == null) {
                return null
            } else {
                val address = inetAddress.address
                // A 16-byte result is a real IPv6 address. A 4-byte result comes from an
                // IPv4-mapped address and is printed in dotted form by hostAddress.
                if (address.size == 16) {
                    // Finds the longest run of all-zero groups to replace with "::".
                    // longestRunOffset stays -1 when no run qualifies, and then nothing is
                    // compressed.
                    var longestRunOffset = -1
                    var longestRunLength = 0
                    var i = 0

                    while (i < address.size) {
                        var j = i

                        // Extends the run one 2-byte group at a time while both bytes of the group
                        // are zero.
                        while (j < 16 && address[j].toInt() == 0 && address[j + 1].toInt() == 0) {
                            j += 2
                        }

                        val runLength = j - i
                        // A run must cover at least two groups (4 bytes), so a single zero group
                        // is printed as "0". The strict ">" keeps the first of two equally long
                        // runs.
                        if (runLength > longestRunLength && runLength >= 4) {
                            longestRunOffset = i
                            longestRunLength = runLength
                        }

                        // Skips the run plus the non-zero group that ended it, so the next scan
                        // starts after that group.
                        i = j + 2
                    }

                    val result = okio.Buffer()

                    var k = 0
                    while (k < address.size) {
                        // The run is written as one writeByte(58) call and skipped by its full length. A
                        // second call is made when the run reaches the end of the address.
                        // Example: 2001:db8:0:0:1:0:0:1 has two equal runs, and only the first one
                        // (offset 4) is compressed.
                        if (k == longestRunOffset) {
                            result.writeByte(58)
                            k += longestRunLength
                            if (k == 16) {
                                result.writeByte(58)
                            }
                        } else {
                            if (k > 0) {
                                result.writeByte(58)
                            }

                            // Reassembles the 16-bit group from two bytes, masking each to avoid
                            // sign extension.
                            val group = (address[k].toInt() and 0xff) shl 8 or (address[k + 1].toInt() and 0xff)
                            // Hex is written without leading zeros, so 0x0db8 prints as "db8".
                            // Worked example: "[::1]" has a 14-byte zero run at offset 0 and
                            // prints as "::1".
                            result.writeHexadecimalUnsignedLong(group.toLong())
                            k += 2
                        }
                    }

                    return result.readUtf8()
                } else if (address.size != 4) {
                    throw AssertionError("Invalid IPv6 address: '$host'")
                } else {
                    return inetAddress.hostAddress
                }
            }
        } else {
            return try {
                // Converts Unicode labels to their ASCII form and lowercases them with Locale.US,
                // so the result does not depend on the device locale.
                val result = IDN.toASCII(host).lowercase(Locale.US)
                if (result.isEmpty()) {
                    return null
                } else {
                    for (c in result) {
                        // Rejects control characters, DEL and above, and each character in the
                        // listed set, so the result cannot carry URL delimiters.
                        if (c.code <= 31 || c.code >= 127 || " #%/:?@[\\]".indexOf(c) != -1) {
                            return null
                        }
                    }

                    result
                }

            } catch (e: IllegalArgumentException) {
                // IDN.toASCII signals malformed labels with IllegalArgumentException, and such
                // input is treated as an invalid host.
                null
            }

        }
    }

    /**
     * Emits all cues of a subtitle starting at options.startTimeUs. When outputAllCues is set, the
     * events before the start are emitted afterwards, so output wraps around from the start time
     * back to the beginning.
     */
    @JvmStatic
    fun outputSubtitle(subtitle: Subtitle, options: SubtitleParser.OutputOptions, output: Consumer<CuesWithTiming>) {
        val startTimeUs = options.startTimeUs
        var index = 0
        var startIndex: Int
        // -9223372036854775807L marks an unset start time
        if (startTimeUs == -9223372036854775807L) {
            startIndex = 0
        } else {
            // getNextEventTimeIndex returns the first event strictly after the given time.
            startIndex = subtitle.getNextEventTimeIndex(startTimeUs)
            // -1 from getNextEventTimeIndex moves the index past the last event, so the forward loop emits
            // nothing.
            if (startIndex == -1) {
                startIndex = subtitle.getEventTimeCount()
            } else if (startIndex > 0 && subtitle.getEventTime(startIndex - 1) == startTimeUs) {
                startIndex--
            }
        }
        var outputPartialEvent = false
        // A start between two events emits a partial cue first. With events at 1 s and 2 s and a
        // start of 1.5 s, the cues active at 1.5 s are emitted over [1.5 s, 2 s).
        if (startTimeUs != -9223372036854775807L) {
            val cues = subtitle.getCues(startTimeUs)
            val nextEventTimeUs = subtitle.getEventTime(startIndex)
            if (!cues.isEmpty() && startIndex < subtitle.getEventTimeCount()) {
                val start = options.startTimeUs
                if (start < nextEventTimeUs) {
                    output.accept(CuesWithTiming(cues, start, nextEventTimeUs - start))
                    outputPartialEvent = true
                }
            }
        }
        // Emits every event from the start index to the end, each through outputSubtitleEvent.
        var eventIndex = startIndex
        while (eventIndex < subtitle.getEventTimeCount()) {
            outputSubtitleEvent(subtitle, eventIndex, output)
            eventIndex++
        }
        // Wraps around to emit the events before the start index. When a partial cue was emitted,
        // the split event is excluded here and is finished separately below.
        if (options.outputAllCues) {
            if (outputPartialEvent) {
                startIndex--
            }
            while (index < startIndex) {
                outputSubtitleEvent(subtitle, index, output)
                index++
            }
            if (outputPartialEvent) {
                // Emits the earlier half of the split event, from its own time up to the start.
                // Continuing the example gives [1 s, 1.5 s), so the split event is covered by two
                // pieces, with the later piece first.
                output.accept(CuesWithTiming(subtitle.getCues(startTimeUs), subtitle.getEventTime(startIndex), startTimeUs - subtitle.getEventTime(startIndex)))
            }
        }
    }

    /**
     * Handles a reply whose "result" member holds one version object. It records the current
     * version and update level globally and, in interactive mode, shows an optional (level "1") or
     * forced (level "2") upgrade dialog.
     */
    @JvmStatic
    fun checkFirmwareUpdate(context: Context?, json: String?, deviceId: String?, deviceType: String?, mode: Int, showDialog: Boolean) {
        val builder = com.google.gson.GsonBuilder()
        builder.enableComplexMapKeySerialization()
        builder.disableHtmlEscaping()
        builder.disableInnerClassSerialization()
        builder.serializeNulls()
        val gson = builder.create()
        try {
            // getString throws JSONException when "result" is missing, and the handler at the end
            // only prints it.
            val result = JSONObject(json).getString("result")
            val vo = gson.fromJson(result, UpgradeVersionInfoVo::class.java) as UpgradeVersionInfoVo
            // The version is stored through string concatenation, so a null currentVersion is
            // stored as the text "null".
            AppConstants.UPDATA_VERSION = "" + vo.currentVersion
            // UPDATA_LEVEL and the dialogs are only touched when mode is 1, showDialog is true and
            // the result text is non-empty. Otherwise only UPDATA_VERSION changes.
            if (!CommonUtils.isEmptyOrNullText(result) && mode == 1 && showDialog) {
                // UPDATA_LEVEL is 1 only when the versions differ and HexUtils.isNewerVersion also
                // accepts the pair. In every other case it is 0.
                if (!vo.currentVersion.equals(vo.latestVersion)
                        && HexUtils.isNewerVersion(vo.currentVersion, vo.latestVersion)) {
                    AppConstants.UPDATA_LEVEL = 1
                } else {
                    AppConstants.UPDATA_LEVEL = 0
                }
                // A null context still updates UPDATA_LEVEL above, but no dialog can be shown.
                if (context == null) {
                    return
                }
                Log.e("context==", context.toString())
                // From here on a non-null deviceId is required, because the !! throws otherwise.
                Log.e("deviceId==", deviceId!!)
                Log.e("getcurrentVersion()==", AppConstants.UPDATA_VERSION)
                val logKey = "${vo.latestVersion}$deviceId"
                Log.e("getLatestVersion()==", "${PrefsUtils.getPreference(context, 0, logKey) as Int}....")
                // An optional upgrade uses a preference keyed by latestVersion followed by
                // deviceId, and only a stored value of 0 lets the dialog appear.
                if (TextUtils.equals(vo.upgradeLevel, "1")) {
                    val ignoreKey = "${vo.latestVersion}$deviceId"
                    if ((PrefsUtils.getPreference(context, 0, ignoreKey) as Int) == 0) {
                        if (!vo.currentVersion.equals(vo.latestVersion)
                                && HexUtils.isNewerVersion(vo.currentVersion, vo.latestVersion)) {
                            val dialog = DeviceUpdateDialog.create(context)
                            val title = context.getString(R.string.firmvare_update_txt_alarm_title)
                            DeviceUpdateDialog.setTitleText(title)
                            DeviceUpdateDialog.setMessages(context.getString(R.string.firmvare_update_txt_check_had_new_ver),
                                    context.getString(R.string.firmware_updates_txt_current_version)
                                            + vo.currentVersion,
                                    context.getString(R.string.firmware_updates_txt_latest_version)
                                            + vo.latestVersion,
                                    context.getString(R.string.firmvare_update_txt_update_content), vo.description)
                            DeviceUpdateDialog.findMessageViews()
                            DeviceUpdateDialog.setButtons(context.getString(R.string.firmvare_update_txt_next_time),
                                    context.getString(R.string.firmvare_update_txt_update_now),
                                    UpgradeClickListener(dialog, context, vo, deviceId, deviceType))
                            dialog.show()
                        }
                        // This return runs whether or not a dialog was shown, so an optional
                        // upgrade never falls through to the forced-dialog branch.
                        return
                    }
                }
                // A level "1" whose preference is non-zero also falls through here, but this
                // condition only matches level "2", so nothing is shown.
                if (TextUtils.equals(vo.upgradeLevel, "2") && !vo.currentVersion.equals(vo.latestVersion)
                        && HexUtils.isNewerVersion(vo.currentVersion, vo.latestVersion)) {
                    val dialog = CommonDialog.show(context)
                    val title = context.getString(R.string.firmvare_update_txt_alarm_title)
                    CommonDialog.setTitle(title)
                    CommonDialog.setMessages(context.getString(R.string.firmvare_update_txt_check_had_new_ver),
                            context.getString(R.string.firmware_updates_txt_current_version) + vo.currentVersion,
                            context.getString(R.string.firmware_updates_txt_latest_version) + vo.latestVersion,
                            context.getString(R.string.firmvare_update_txt_update_content), vo.description)
                    CommonDialog.setIcons(null, null)
                    // The forced dialog hides its left button, passes an empty left label and
                    // marks CommonDialog.updataLevel = 2, so only "update now" is offered.
                    CommonDialog.hideLeftButton()
                    CommonDialog.updataLevel = 2
                    CommonDialog.setButtons("", context.getString(R.string.firmvare_update_txt_update_now),
                            ForceUpgradeClickListener(dialog, deviceType, context))
                    dialog.show()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Same flow as checkFirmwareUpdate, but the version object sits under result.wifi, and the
     * optional dialog uses UpgradeDialogActionListener.
     */
    @JvmStatic
    fun checkWifiFirmwareUpdate(context: Context?, json: String?, deviceId: String?, deviceType: String?, mode: Int, showDialog: Boolean) {
        val builder = com.google.gson.GsonBuilder()
        builder.enableComplexMapKeySerialization()
        builder.disableHtmlEscaping()
        builder.disableInnerClassSerialization()
        builder.serializeNulls()
        val gson = builder.create()
        try {
            // getJSONObject requires "result" to be an object. A missing "wifi" key gives an empty
            // string from optString.
            val wifiJson = JSONObject(json).getJSONObject("result").optString("wifi")
            val vo = gson.fromJson(wifiJson, UpgradeVersionInfoVo::class.java) as UpgradeVersionInfoVo
            AppConstants.UPDATA_VERSION = "" + vo.currentVersion
            // Stops after recording UPDATA_VERSION when the reply has no current version, so
            // UPDATA_LEVEL is left as it was.
            if (vo.currentVersion == null) {
                return
            }
            if (!CommonUtils.isEmptyOrNullText(wifiJson) && mode == 1 && showDialog) {
                if (!vo.currentVersion.equals(vo.latestVersion)
                        && HexUtils.isNewerVersion(vo.currentVersion, vo.latestVersion)) {
                    AppConstants.UPDATA_LEVEL = 1
                } else {
                    AppConstants.UPDATA_LEVEL = 0
                }
                if (context == null) {
                    return
                }
                Log.e("context==", context.toString())
                Log.e("deviceId==", deviceId!!)
                Log.e("getcurrentVersion()==", AppConstants.UPDATA_VERSION)
                val logKey = "${vo.latestVersion}$deviceId"
                Log.e("getLatestVersion()==", "${PrefsUtils.getPreference(context, 0, logKey) as Int}....")
                if (TextUtils.equals(vo.upgradeLevel, "1")) {
                    val ignoreKey = "${vo.latestVersion}$deviceId"
                    if ((PrefsUtils.getPreference(context, 0, ignoreKey) as Int) == 0) {
                        if (!vo.currentVersion.equals(vo.latestVersion)
                                && HexUtils.isNewerVersion(vo.currentVersion, vo.latestVersion)) {
                            val dialog = DeviceUpdateDialog.create(context)
                            val title = context.getString(R.string.firmvare_update_txt_alarm_title)
                            DeviceUpdateDialog.setTitleText(title)
                            DeviceUpdateDialog.setMessages(context.getString(R.string.firmvare_update_txt_check_had_new_ver),
                                    context.getString(R.string.firmware_updates_txt_current_version)
                                            + vo.currentVersion,
                                    context.getString(R.string.firmware_updates_txt_latest_version)
                                            + vo.latestVersion,
                                    context.getString(R.string.firmvare_update_txt_update_content), vo.description)
                            DeviceUpdateDialog.findMessageViews()
                            DeviceUpdateDialog.setButtons(context.getString(R.string.firmvare_update_txt_next_time),
                                    context.getString(R.string.firmvare_update_txt_update_now),
                                    UpgradeDialogActionListener(dialog, context, vo, deviceId, deviceType))
                            dialog.show()
                        }
                        return
                    }
                }
                if (TextUtils.equals(vo.upgradeLevel, "2") && !vo.currentVersion.equals(vo.latestVersion)
                        && HexUtils.isNewerVersion(vo.currentVersion, vo.latestVersion)) {
                    val dialog = CommonDialog.show(context)
                    val title = context.getString(R.string.firmvare_update_txt_alarm_title)
                    CommonDialog.setTitle(title)
                    CommonDialog.setMessages(context.getString(R.string.firmvare_update_txt_check_had_new_ver),
                            context.getString(R.string.firmware_updates_txt_current_version) + vo.currentVersion,
                            context.getString(R.string.firmware_updates_txt_latest_version) + vo.latestVersion,
                            context.getString(R.string.firmvare_update_txt_update_content), vo.description)
                    CommonDialog.setIcons(null, null)
                    CommonDialog.hideLeftButton()
                    CommonDialog.updataLevel = 2
                    CommonDialog.setButtons("", context.getString(R.string.firmvare_update_txt_update_now),
                            ForceUpgradeClickListener(dialog, deviceType, context))
                    dialog.show()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Variant that takes the version object itself as the JSON text, with no "result" wrapper. It
     * does not record UPDATA_VERSION, and its context must be non-null.
     */
    @JvmStatic
    fun checkVersionUpdate(context: Context, mode: Int, json: String?, deviceId: String?, deviceType: String?) {
        val builder = com.google.gson.GsonBuilder()
        builder.enableComplexMapKeySerialization()
        builder.disableHtmlEscaping()
        builder.disableInnerClassSerialization()
        builder.serializeNulls()
        val gson = builder.create()
        try {
            // Any exception from parsing or dialog setup is caught by the generic handler below,
            // not just JSONException.
            val vo = gson.fromJson(json, UpgradeVersionInfoVo::class.java) as UpgradeVersionInfoVo
            if (!CommonUtils.isEmptyOrNullText(json) && mode == 1) {
                if (!vo.currentVersion.equals(vo.latestVersion)
                        && HexUtils.isNewerVersion(vo.currentVersion, vo.latestVersion)) {
                    AppConstants.UPDATA_LEVEL = 1
                } else {
                    AppConstants.UPDATA_LEVEL = 0
                }
                if (TextUtils.equals(vo.upgradeLevel, "1")) {
                    // Same suppression rule: only a stored 0 under latestVersion + deviceId allows
                    // the optional dialog, here with UpgradeDialogClickListener.
                    val ignoreKey = "${vo.latestVersion}$deviceId"
                    if ((PrefsUtils.getPreference(context, 0, ignoreKey) as Int) == 0) {
                        if (!vo.currentVersion.equals(vo.latestVersion)
                                && HexUtils.isNewerVersion(vo.currentVersion, vo.latestVersion)) {
                            val dialog = DeviceUpdateDialog.create(context)
                            val title = context.getString(R.string.firmvare_update_txt_alarm_title)
                            DeviceUpdateDialog.setTitleText(title)
                            DeviceUpdateDialog.setMessages(context.getString(R.string.firmvare_update_txt_check_had_new_ver),
                                    context.getString(R.string.firmware_updates_txt_current_version)
                                            + vo.currentVersion,
                                    context.getString(R.string.firmware_updates_txt_latest_version)
                                            + vo.latestVersion,
                                    context.getString(R.string.firmvare_update_txt_update_content), vo.description)
                            DeviceUpdateDialog.findMessageViews()
                            DeviceUpdateDialog.setButtons(context.getString(R.string.firmvare_update_txt_next_time),
                                    context.getString(R.string.firmvare_update_txt_update_now),
                                    UpgradeDialogClickListener(dialog, context, vo, deviceId, deviceType))
                            dialog.show()
                        }
                        return
                    }
                }
                if (TextUtils.equals(vo.upgradeLevel, "2") && !vo.currentVersion.equals(vo.latestVersion)
                        && HexUtils.isNewerVersion(vo.currentVersion, vo.latestVersion)) {
                    val dialog = CommonDialog.show(context)
                    val title = context.getString(R.string.firmvare_update_txt_alarm_title)
                    CommonDialog.setTitle(title)
                    CommonDialog.setMessages(context.getString(R.string.firmvare_update_txt_check_had_new_ver),
                            context.getString(R.string.firmware_updates_txt_current_version) + vo.currentVersion,
                            context.getString(R.string.firmware_updates_txt_latest_version) + vo.latestVersion,
                            context.getString(R.string.firmvare_update_txt_update_content), vo.description)
                    CommonDialog.setIcons(null, null)
                    CommonDialog.hideLeftButton()
                    CommonDialog.updataLevel = 2
                    CommonDialog.setButtons("", context.getString(R.string.firmvare_update_txt_update_now),
                            ForceUpgradeClickListener(dialog, deviceType, context))
                    dialog.show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * BLE variant that reads result.ble. Newness is decided solely by HexUtils.isNewerVersion, and
     * the dialog carries the BLE target details to BleUpgradeClickListener.
     */
    @JvmStatic
    fun checkBleFirmwareUpdate(context: Context?, json: String?, mode: Int, showDialog: Boolean, deviceId: String?, deviceType: String?,
                               hasBleControl: Boolean, bleId: String?, deviceNo: String?) {
        val builder = com.google.gson.GsonBuilder()
        builder.enableComplexMapKeySerialization()
        builder.disableHtmlEscaping()
        builder.disableInnerClassSerialization()
        builder.serializeNulls()
        val gson = builder.create()
        try {
            val bleJson = JSONObject(json).getJSONObject("result").optString("ble")
            // The cast is to a nullable type, so an empty "ble" string that Gson turns into null
            // does not throw here.
            val vo = gson.fromJson(bleJson, UpgradeVersionInfoVo::class.java) as UpgradeVersionInfoVo?
            val needUpdate: Int
            if (vo != null) {
                // Unlike the other checks, there is no string-equality test, so the decision rests
                // entirely on HexUtils.isNewerVersion.
                if (!HexUtils.isNewerVersion(vo.currentVersion, vo.latestVersion)) {
                    Log.e("k===", "buyonggengxin")
                    needUpdate = 0
                } else {
                    needUpdate = 1
                }
                Log.e("k===", "" + needUpdate)
                // UPDATA_VERSION is only updated when a BLE object was parsed, and a missing
                // object leaves the previous value in place.
                AppConstants.UPDATA_VERSION = vo.currentVersion
            } else {
                needUpdate = 0
            }
            // UPDATA_LEVEL mirrors needUpdate and is set even in non-interactive mode.
            if (needUpdate > 0) {
                AppConstants.UPDATA_LEVEL = 1
            } else {
                AppConstants.UPDATA_LEVEL = 0
            }
            if (!CommonUtils.isEmptyOrNullText(bleJson) && mode == 1 && showDialog) {
                if (context == null) {
                    return
                }
                val level: Int
                // vo is non-null here because bleJson was non-empty, and the string level maps to
                // 1, 2 or 0 for anything else.
                if (TextUtils.equals(vo!!.upgradeLevel, "1")) {
                    level = 1
                } else if (TextUtils.equals(vo.upgradeLevel, "2")) {
                    level = 2
                } else {
                    level = 0
                }
                val logKey = "${vo.latestVersion}$deviceId"
                Log.e("getLatestVersion()==",
                        "$level==${PrefsUtils.getPreference(context, 0, logKey) as Int}....")
                if (level == 1) {
                    val ignoreKey = "${vo.latestVersion}$deviceId"
                    // Optional dialog gating again uses latestVersion + deviceId, and only a
                    // stored 0 allows the prompt.
                    if ((PrefsUtils.getPreference(context, 0, ignoreKey) as Int) == 0) {
                        Log.e("daozhele", "\u5230\u8fd9\u4e86\u66f4\u65b011111\u3002\u3002\u30020")
                        if (needUpdate > 0) {
                            val dialog = DeviceUpdateDialog.create(context)
                            val title = context.getString(R.string.firmvare_update_txt_alarm_title)
                            DeviceUpdateDialog.setTitleText(title)
                            // The BLE dialog shows only fixed resource texts, with empty strings
                            // in the remaining slots, and no version numbers.
                            DeviceUpdateDialog.setMessages(context.getString(R.string.firmvare_update_txt_check_had_new_ver),
                                    "" + context.getString(R.string.firmvare_update_txt_ver_code),
                                    context.getString(R.string.firmvare_update_txt_update_content), "", "")
                            DeviceUpdateDialog.findMessageViews()
                            DeviceUpdateDialog.setButtons(context.getString(R.string.firmvare_update_txt_next_time),
                                    context.getString(R.string.firmvare_update_txt_update_now),
                                    BleUpgradeClickListener(dialog, context, vo, deviceId, deviceType, bleId, deviceNo, hasBleControl))
                            dialog.show()
                        }
                        return
                    }
                }
                // Level 2 always shows the forced dialog with only the "update now" button.
                if (level == 2) {
                    val dialog = CommonDialog.show(context)
                    val title = context.getString(R.string.firmvare_update_txt_alarm_title)
                    CommonDialog.setTitle(title)
                    CommonDialog.setMessages(context.getString(R.string.firmvare_update_txt_check_had_new_ver),
                            "" + context.getString(R.string.firmvare_update_txt_ver_code),
                            context.getString(R.string.firmvare_update_txt_update_content), "", "")
                    CommonDialog.setIcons(null, null)
                    CommonDialog.hideLeftButton()
                    CommonDialog.updataLevel = 2
                    CommonDialog.setButtons("", context.getString(R.string.firmvare_update_txt_update_now),
                            ForceUpgradeClickListener(dialog, deviceType, context))
                    dialog.show()
                }
            }
        } catch (e: JSONException) {
            Log.e("errorjiexi", e.toString())
            e.printStackTrace()
        }
    }

    /**
     * Checks the Wi-Fi and BLE modules together from result.wifi and result.ble. It sets the
     * global level and a combined version string, then shows one FirmwareUpdateDialog listing
     * every module that has a newer version.
     */
    @JvmStatic
    fun checkWifiBleFirmwareUpdate(context: Context?, json: String?, mode: Int, showDialog: Boolean, deviceId: String?, deviceType: String?,
                                   hasBleControl: Boolean, bleId: String?, deviceNo: String?) {
        val builder = com.google.gson.GsonBuilder()
        builder.enableComplexMapKeySerialization()
        builder.disableHtmlEscaping()
        builder.disableInnerClassSerialization()
        builder.serializeNulls()
        val gson = builder.create()
        try {
            // Missing module keys give empty strings, which Gson turns into null objects, and
            // hasNewVersion treats those as no update.
            val result = JSONObject(json).getJSONObject("result")
            val wifiJson = result.optString("wifi")
            val bleJson = result.optString("ble")
            val wifiVo = gson.fromJson(wifiJson, UpgradeVersionInfoVo::class.java) as UpgradeVersionInfoVo?
            val bleVo = gson.fromJson(bleJson, UpgradeVersionInfoVo::class.java) as UpgradeVersionInfoVo?
            val bleHasNew = if (hasNewVersion(bleVo)) 1 else 0
            val wifiHasNew = hasNewVersion(wifiVo)
            // The level is 1 when at least one module has a newer version. For example, BLE with
            // no update plus Wi-Fi with an update gives 0+1 > 0.
            if ((if (wifiHasNew) bleHasNew + 1 else bleHasNew) > 0) {
                AppConstants.UPDATA_LEVEL = 1
            } else {
                AppConstants.UPDATA_LEVEL = 0
            }
            // A parsed object with a null currentVersion yields the text "null", not an empty
            // string.
            val bleVersion = if (bleVo == null) {
                ""
            } else {
                "" + bleVo.currentVersion
            }
            val wifiVersion = if (wifiVo == null) {
                ""
            } else {
                "" + wifiVo.currentVersion
            }
            // When only one module's version is known it is stored alone. Otherwise the BLE
            // version comes first, joined to the Wi-Fi one by the escaped separator character.
            if (TextUtils.isEmpty(bleVersion)) {
                AppConstants.UPDATA_VERSION = wifiVersion
            } else if (TextUtils.isEmpty(wifiVersion)) {
                AppConstants.UPDATA_VERSION = bleVersion
            } else {
                AppConstants.UPDATA_VERSION = bleVersion + "\u3001" + wifiVersion
            }
            // Everything after this point is interactive only, so the dialog path needs a context,
            // mode 1 and showDialog.
            if (context == null || mode != 1 || !showDialog) {
                return
            }
            if (bleHasNew == 0 && !wifiHasNew) {
                Log.e("daozhele", "\u5230\u8fd9\u4e86\u4e0d\u66f4\u65b0\u3002\u3002\u3002")
                return
            }
            // Reuses hasNewVersion through buildVersionList, so the rows match the newness checks
            // above.
            val list = buildVersionList(context, bleVo, wifiVo)
            if (list.isEmpty()) {
                Log.e("daozhele", "\u6ca1\u6709\u53ef\u5347\u7ea7\u7684\u56fa\u4ef6\uff0c\u4e0d\u5f39\u6846")
                return
            }
            if (bleVo != null) {
                bleVo.latestVersion
            }
            if (wifiVo != null) {
                wifiVo.latestVersion
            }
            val bleLevel = if (bleVo == null) {
                ""
            } else {
                "" + bleVo.upgradeLevel
            }
            val wifiLevel = if (wifiVo == null) {
                ""
            } else {
                "" + wifiVo.upgradeLevel
            }
            // Combines the per-module levels. BLE "1" yields 1 whatever the Wi-Fi level is.
            // Otherwise "2" on either module yields 2, and "1" on Wi-Fi yields 1. For example, BLE
            // "0" with Wi-Fi "2" gives 2, and both empty give 0.
            val upgradeLevel: Int
            if (!TextUtils.equals(bleLevel, "1")) {
                if (TextUtils.equals(wifiLevel, "2") || TextUtils.equals(bleLevel, "2")) {
                    upgradeLevel = 2
                } else if (!TextUtils.equals(wifiLevel, "1") && !TextUtils.equals(bleLevel, "1")) {
                    upgradeLevel = 0
                } else {
                    upgradeLevel = 1
                }
            } else {
                upgradeLevel = 1
            }
            Log.e("upgradeLevel", "$upgradeLevel===$wifiLevel")
            // This suppression key uses the current versions (BLE, then Wi-Fi, then deviceId), not
            // the latest versions used by the single-module checks. FirmwareUpgradeClickListener
            // receives the same parts.
            val logKey = bleVersion + wifiVersion + deviceId
            Log.e("getLatestVersion()==",
                    "${PrefsUtils.getPreference(context, 0, logKey) as Int}....$bleVersion$wifiVersion$deviceId")
            // A level-1 prompt is shown only when that preference holds 0. A non-zero value skips
            // to the level-2 test, which fails, so no dialog appears.
            if (upgradeLevel == 1) {
                val ignoreKey = bleVersion + wifiVersion + deviceId
                if ((PrefsUtils.getPreference(context, 0, ignoreKey) as Int) == 0) {
                    Log.e("daozhele", "\u5230\u8fd9\u4e86\u66f4\u65b011111\u3002\u3002\u3002")
                    val dialog = FirmwareUpdateDialog(context)
                    val title = context.getString(R.string.firmvare_update_txt_alarm_title)
                    val titleView = dialog.findViewById<TextView>(R.id.tv_dialog_title)
                    // The title is set only when the dialog layout actually contains the title
                    // view.
                    if (titleView != null && title != null) {
                        titleView.text = title
                    }
                    dialog.setVersionItems(list)
                    dialog.setButtons(context.getString(R.string.firmvare_update_txt_next_time),
                            context.getString(R.string.firmvare_update_txt_update_now),
                            FirmwareUpgradeClickListener(dialog, bleVersion, wifiVersion, deviceId, context, deviceType,
                                    hasBleControl, bleId, deviceNo))
                    dialog.show()
                    return
                }
            }
            // The forced variant hides the reminder box and left button, and installs
            // UpgradeCancelListener for cancellation, so the user is steered to the update screen.
            if (upgradeLevel == 2) {
                val dialog = FirmwareUpdateDialog(context)
                val title = context.getString(R.string.firmvare_update_txt_alarm_title)
                val titleView = dialog.findViewById<TextView>(R.id.tv_dialog_title)
                if (titleView != null && title != null) {
                    titleView.text = title
                }
                dialog.setVersionItems(list)
                dialog.hideRemindBox()
                dialog.hideLeftButton()
                dialog.setOnCancelListener(UpgradeCancelListener(context))
                dialog.setButtons("", context.getString(R.string.firmvare_update_txt_update_now),
                        UpgradeNavigateListener(dialog, context, deviceType, hasBleControl, bleId, deviceNo))
                dialog.show()
            }
        } catch (e: JSONException) {
            Log.e("errorjiexi", e.toString())
            e.printStackTrace()
        }
    }

    /** Returns the numeric version part at [index], 0 when missing or blank, -1 when not a number. */
    @JvmStatic
    fun parseVersionPart(parts: Array<String>?, index: Int): Int {
        // A null array or an index beyond its end yields 0. For example, index 2 of "1.2" reads 0.
        if (parts != null && index < parts.size) {
            // Surrounding spaces are ignored, so " 3 " parses as 3.
            val part = parts[index].trim()
            if (TextUtils.isEmpty(part)) {
                return 0
            }
            return try {
                // parseInt accepts a sign, so "-2" returns -2 and "+2" returns 2, while "2a" fails
                // and returns -1.
                Integer.parseInt(part)
            } catch (e: NumberFormatException) {
                -1
            }
        }
        return 0
    }
}
