/*
 * Converts between integers, byte arrays and hex text, parses compact path strings into
 * PathSegment arrays and compares or deep-copies them, formats strings leniently, and splits or
 * joins comma lists. Most functions keep no state; the three fields are caches. getDatabase
 * consults isFireOs, then either opens a database through a device-protected storage context or
 * defers to getCeDatabase, and each opened database is kept for later calls. The database getters
 * and isFireOs are synchronized on this object, and getDatabase and isFireOs dereference the
 * context with !! until their cache is filled.
 */
package app.util2

import graphics.PathSegment
import storage.DatabaseHelper
import okio.Buffer
import logging.DebugLog
import dialog.UpgradeChoiceDialog
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.lang.reflect.InvocationTargetException
import java.nio.charset.StandardCharsets
import java.util.logging.Level
import java.util.logging.Logger

object PushUtils {
    /**
     * Database opened through the plain context by getCeDatabase; null until the first call, then
     * reused.
     */
    var ceDatabase: SQLiteDatabase? = null
    /**
     * Database opened through a device-protected storage context by getDatabase when isFireOs is
     * true; filled once, then reused.
     */
    var deDatabase: SQLiteDatabase? = null
    /**
     * Result of isFireOs, null until the first check; a false result is cached too, so the feature
     * lookup runs once.
     */
    var fireOsCache: Boolean? = null

    /**
     * Builds four hex digits from Integer.toHexString's lowercase output. For 0x1234 the digits
     * "1234" become "3412", and for 0x123 they become "23" + "0" + "1" = "2301". One or two digits
     * are only left-padded, so 5 gives "0005" and 0xab gives "00ab".
     */
    @JvmStatic
    fun toLittleEndianHex(value: Int): String {
        val hexString = Integer.toHexString(value)
        return when (hexString.length) {
            1 -> "000$hexString"
            2 -> "00$hexString"
            3 -> "${hexString.substring(1, 3)}0${hexString.substring(0, 1)}"
            else -> "${hexString.substring(2, 4)}${hexString.substring(0, 2)}"
        }
    }

    /**
     * Resolves the uid to a package name and returns true only when it equals the fixed market
     * package name; a null context, a null name, another package or any exception each gives false
     * after a tagged log line.
     */
    fun isMarketCaller(context: Context?, uid: Int): Boolean {
        if (context == null) {
            UpgradeChoiceDialog.logTagged("MarketCallerVerifier", "context is invalid when varifying market package.")
            return false
        }
        return try {
            val caller = context.packageManager.getNameForUid(uid) ?: run {
                UpgradeChoiceDialog.logTagged("MarketCallerVerifier", "caller package is null for uid when upload log: $uid")
                return false
            }
            if ("com.xiaomi.market" == caller) true else {
                UpgradeChoiceDialog.logTagged("MarketCallerVerifier", "caller is not market when upload log: $caller")
                false
            }
        } catch (e: Exception) {
            UpgradeChoiceDialog.logTaggedFailure("MarketCallerVerifier", "market package name verify failed: ${e.message}")
            false
        }
    }

    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String? {
        // An empty array gives null, unlike bytesToHexUpper, which gives an empty string.
        if (bytes.isEmpty()) return null
        val sb = StringBuilder()
        for (b in bytes) {
            // Masking with 0xFF maps a negative byte into 0..255, so -1 gives "ff" and not
            // "ffffffff"; single digits get a leading zero so each byte takes two chars.
            val hex = Integer.toHexString(b.toInt() and 0xFF)
            if (hex.length < 2) sb.append(0)
            sb.append(hex)
        }
        return sb.toString()
    }

    /**
     * Uppercase counterpart of bytesToHex: {0x0A, -1} gives "0AFF".
     */
    @JvmStatic
    fun bytesToHexUpper(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (b in bytes) {
            var hex = Integer.toHexString(b.toInt() and 0xFF)
            if (hex.length == 1) hex = "0$hex"
            sb.append(hex.uppercase())
        }
        return sb.toString()
    }

    /**
     * Compares structure only: both arrays non-null and equally long, and each pair of segments
     * sharing command type and parameter count; parameter values are not compared.
     */
    fun isSamePathShape(from: Array<PathSegment>?, to: Array<PathSegment>?): Boolean {
        if (from == null || to == null) return false
        if (from.size != to.size) return false
        for (i in from.indices) {
            if (from[i].type != to[i].type || from[i].params.size != to[i].params.size) {
                return false
            }
        }
        return true
    }

    /**
     * Returns a new array of newLen elements, cutting src or padding with zeros; parsePathData
     * uses it to trim its buffer and copyPaths to copy parameters.
     */
    fun copyFloats(src: FloatArray, newLen: Int): FloatArray {
        if (newLen < 0) throw IllegalArgumentException()
        if (src.size < 0) throw ArrayIndexOutOfBoundsException()
        return src.copyOf(newLen)
    }

    /**
     * On SQLiteException the database file is deleted through the context and the open is tried
     * once more, so the helper can build it afresh. If deleting throws SQLiteException, the open
     * is retried without deletion; a failing retry propagates. A null context skips deletion but
     * still retries.
     */
    fun getWritableDatabaseSafe(helper: DatabaseHelper, context: Context?): SQLiteDatabase {
        return try {
            helper.writableDatabase
        } catch (e: SQLiteException) {
            try {
                Log.d("R1.b", "deleteDatabase so we can create it from scratch")
                context?.deleteDatabase(helper.databaseName)
            } catch (e2: SQLiteException) {
                Log.d("R1.b", "deleteDatabase exception: ${e2.message}")
                return helper.writableDatabase
            }
            helper.writableDatabase
        }
    }

    /**
     * Cuts the string at each command letter and turns each piece into a segment holding the
     * letter and its numbers. Tracing "M1,2L3-4z": the loop cuts "M1,2" giving [1, 2] and "L3-4"
     * giving [3, -4], and the lone trailing "z" is added after the loop. Null input gives null.
     */
    fun parsePathData(pathData: String?): Array<PathSegment>? {
        pathData ?: return null
        val list = mutableListOf<PathSegment>()
        var start = 0
        var end = 1

        while (end < pathData.length) {
            // Advance to the next command letter; 'e'/'E' belong to exponents
            while (end < pathData.length &&
                (((pathData[end] - 'A') * (pathData[end] - 'Z') > 0 &&
                        (pathData[end] - 'a') * (pathData[end] - 'z') > 0) ||
                        pathData[end] == 'e' || pathData[end] == 'E')) {
                end++
            }

            // The piece runs from one command letter up to the next; it is trimmed, and an empty
            // piece adds nothing.
            val substring = pathData.substring(start, end).trim()
            if (substring.isNotEmpty()) {
                // z and Z take no numbers, so they get an empty parameter array.
                val params = if (substring[0] == 'z' || substring[0] == 'Z') {
                    FloatArray(0)
                } else {
                    try {
                        // The character count bounds how many numbers the piece can hold;
                        // copyFloats trims the array to count afterwards.
                        val floats = FloatArray(substring.length)
                        var pos = 1 // skip command char
                        var count = 0
                        while (pos < substring.length) {
                            var endPos = pos
                            var hasDot = false
                            var hasE = false
                            var hasMinus = false

                            // Scans one number: a space or comma ends it, a minus ends it unless
                            // it is the first char or follows e/E, and a second dot ends it, so
                            // "1.5.5" reads as 1.5 and .5 while "1e-5" stays one number.
                            while (endPos < substring.length) {
                                when (substring[endPos]) {
                                    ' ' -> break
                                    ',' -> break
                                    'E', 'e' -> hasE = true
                                    '-' -> {
                                        if (endPos != pos && !hasE) {
                                            hasMinus = true
                                            break
                                        }
                                        hasE = false
                                    }
                                    '.' -> {
                                        hasE = false
                                        if (!hasDot) hasDot = true
                                        else {
                                            hasMinus = true
                                            break
                                        }
                                    }
                                    else -> hasE = false
                                }
                                endPos++
                            }

                            if (pos < endPos) {
                                floats[count++] = substring.substring(pos, endPos).toFloat()
                            }

                            // A number ended by a minus or a second dot leaves that char to start
                            // the next number; otherwise the separator is skipped.
                            pos = if (hasMinus) endPos else endPos + 1
                        }
                        copyFloats(floats, count)
                    } catch (e: NumberFormatException) {
                        // A malformed number is rethrown unchecked with the text of the piece.
                        throw RuntimeException("error in parsing \"${substring}\"", e)
                    }
                }

                list.add(PathSegment().apply {
                    type = substring[0]
                    this.params = params
                })
            }

            // The next piece starts at the letter just found; end moves past it before scanning.
            start = end
            end++
        }

        // Adds a final one-letter command at the very end, which the loop exits before cutting;
        // longer final pieces were added inside the loop.
        if (end - start == 1 && start < pathData.length) {
            list.add(PathSegment().apply {
                type = pathData[start]
                params = FloatArray(0)
            })
        }

        return list.toTypedArray()
    }

    /**
     * Odd-length input gets a leading zero, so "414" is read as bytes 0x04 0x14. A pair with a
     * char outside 0-9/a-f in either case is skipped, and the bytes are read as UTF-8. Null or
     * empty gives "".
     */
    @JvmStatic
    fun hexToString(hex: String?): String {
        if (hex.isNullOrEmpty()) return ""
        val realHex = if (hex.length % 2 == 0) hex else "0$hex"
        val buffer = ByteArrayOutputStream(realHex.length / 2)
        val HEX_DIGITS = "0123456789abcdef"

        var i = 0
        while (i < realHex.length) {
            val high = HEX_DIGITS.indexOf(realHex[i].lowercaseChar())
            val low = HEX_DIGITS.indexOf(realHex[i + 1].lowercaseChar())
            if (high != -1 && low != -1) {
                buffer.write((high shl 4) or low)
            }
            i += 2
        }

        return String(buffer.toByteArray(), StandardCharsets.UTF_8)
    }

    /**
     * Each segment is rebuilt with its own copy of the parameters, so changing the copy leaves the
     * source untouched; null gives null.
     */
    fun copyPaths(paths: Array<PathSegment>?): Array<PathSegment>? {
        if (paths == null) return null
        return Array(paths.size) { i ->
            PathSegment().apply {
                type = paths[i].type
                params = copyFloats(paths[i].params, paths[i].params.size)
            }
        }
    }

    /**
     * When isFireOs is false this returns the CE database. Otherwise it opens once, through a
     * helper built with argument 1 on a device-protected storage context, and passes that kind of
     * context for recovery so a failed open deletes the file in that storage.
     */
    @Synchronized
    fun getDatabase(context: Context?): SQLiteDatabase? {
        if (!isFireOs(context)) {
            return getCeDatabase(context)
        }
        if (deDatabase == null) {
            val helper = DatabaseHelper(context!!.createDeviceProtectedStorageContext(), 1)
            DebugLog.log(
                "L1.f", "DatabaseHelper for DE created ver=9",
                "MAP_DB_NAME=MAPDataStore.db", null
            )
            deDatabase = getWritableDatabaseSafe(helper, context.createDeviceProtectedStorageContext())
        }
        return deDatabase
    }

    /**
     * Opens once with a helper built on the given context and argument 0; later calls return the
     * cached database whatever context they pass.
     */
    @Synchronized
    fun getCeDatabase(context: Context?): SQLiteDatabase? {
        if (ceDatabase == null) {
            val helper = DatabaseHelper(context, 0)
            DebugLog.log(
                "L1.f", "DatabaseHelper for CE created ver=9",
                "MAP_DB_NAME=MAPDataStore.db", null
            )
            ceDatabase = getWritableDatabaseSafe(helper, context)
        }
        return ceDatabase
    }


    // Hex of the text's byte length plus 12, low byte first.
    @JvmStatic
    fun getLengthPrefix(text: String): String {
        // Adds 12 to the UTF-8 byte count, so non-ASCII chars count more than once. Empty text
        // gives "0c00", 3 bytes give 15 = "0f00", 20 bytes give 32 = "2000", and 300 bytes give
        // 312 = 0x138 = "23"-style swap "3801"; one- or two-digit values put the pad zeros after.
        return if (TextUtils.isEmpty(text)) {
            "0" + Integer.toHexString(12) + "00"
        } else if (Integer.toHexString(text.toByteArray().size + 12).length == 1) {
            "0" + Integer.toHexString(text.toByteArray().size + 12) + "00"
        } else if (Integer.toHexString(text.toByteArray().size + 12).length == 2) {
            Integer.toHexString(text.toByteArray().size + 12) + "00"
        } else if (Integer.toHexString(text.toByteArray().size + 12).length == 3) {
            (Integer.toHexString(text.toByteArray().size + 12)
                .substring(1, 3) + "0"
                    + Integer.toHexString(text.toByteArray().size + 12)
                .substring(0, 1))
        } else {
            (Integer.toHexString(text.toByteArray().size + 12)
                .substring(2, 4)
                    + Integer.toHexString(text.toByteArray().size + 12)
                .substring(0, 2))
        }
    }


    /**
     * Null or empty gives null; odd length gets a leading zero and lowercase is uppercased first,
     * so "abc" gives bytes 0x0A 0xBC.
     */
    @JvmStatic
    fun hexToBytes(hexStr: String?): ByteArray? {
        if (hexStr == null || hexStr == "") {
            return null
        }
        val displayStr = if (hexStr.length % 2 != 0) "0$hexStr" else hexStr
        val digits = "0123456789ABCDEF"
        val newStr = displayStr.uppercase()
        val byte = ByteArray(newStr.length / 2)
        val hexs = newStr.toCharArray()
        for (i in byte.indices) {
            byte[i] = ((digits.indexOf(hexs[i * 2]) shl 4) or digits.indexOf(hexs[i * 2 + 1])).toByte()
        }
        return byte
    }

    /**
     * No padding or case folding, unlike hexToBytes: digits must be uppercase, and with odd length
     * the last char is not read.
     */
    @JvmStatic
    fun hexToBytesRaw(input: String?): ByteArray? {
        input ?: return null
        val result = ByteArray(input.length / 2)
        val DIGITS = "0123456789ABCDEF".toCharArray()

        var i = 0
        while (i < result.size) {
            val high = DIGITS.indexOf(input[i * 2])
            val low = DIGITS.indexOf(input[i * 2 + 1])
            result[i] = ((high shl 4) or low).toByte()
            i++
        }

        return result
    }

    /**
     * Calls Looper.getMainLooper by reflection and returns true only for a non-null result; a
     * missing class or method or a caught call failure gives false.
     */
    fun hasMainLooper(): Boolean {
        try {
            return Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null) != null
        } catch (_: ClassNotFoundException) {

        } catch (_: NoSuchMethodException) {

        } catch (_: IllegalAccessException) {

        } catch (_: InvocationTargetException) {

        }
        return false
    }

    /**
     * True only when every bit of value is set in the event's source, so a value combining several
     * bits needs all of them.
     */
    fun isFromSource(value: Int, event: MotionEvent): Boolean {
        return (event.source and value) == value
    }

    /**
     * Copying up to 64 bytes leaves the receiver unconsumed. Only the first 16 code points count.
     * An empty buffer counts as text.
     */
    fun Buffer.isProbablyUtf8(): Boolean {
        try {
            val prefix = Buffer()
            val byteCount = if (size < 64) size else 64
            copyTo(prefix, 0, byteCount)

            var i = 0
            while (i < 16 && !prefix.exhausted()) {
                val codePoint = prefix.readUtf8CodePoint()
                // Whitespace controls such as tab and newline pass; any other ISO control code
                // point marks the data as not text.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
                i++
            }

            return true
        } catch (_: EOFException) {
            return false
        }
    }

    /**
     * Fills each %s in order; extra %s stay literal and extra arguments are appended in brackets,
     * so ("a %s b %s", 1) gives "a 1 b %s" and ("x %s", 1, 2, 3) gives "x 1 [2, 3]". A null
     * template becomes "null".
     */
    fun lenientFormat(template: String?, vararg args: Any?): String {
        val template = template.toString()
        val safeArgs = args.map { arg ->
            when (arg) {
                null -> "null"
                else -> try {
                    arg.toString()
                } catch (e: Exception) {
                    val fallback = arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                    Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for $fallback", e)
                    "<$fallback threw ${e.javaClass.name}>"
                }
            }
        }.toTypedArray()

        val builder = StringBuilder(template.length + 16 * args.size)
        var templateStart = 0
        var i = 0

        while (i < safeArgs.size) {
            val placeholderStart: Int = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) break

            builder.append(template, templateStart, placeholderStart)
            builder.append(safeArgs[i++])
            templateStart = placeholderStart + 2
        }

        builder.append(template, templateStart, template.length)

        if (i < safeArgs.size) {
            builder.append(" [").append(safeArgs[i++])
            while (i < safeArgs.size) builder.append(", ").append(safeArgs[i++])
            builder.append(']')
        }

        return builder.toString()
    }

    /**
     * Alternates chars starting with left; left must equal right in length or be one longer, so
     * ("ace", "bd") gives "abcde", and any other difference throws.
     */
    fun interleave(left: String, right: String): String {
        val length = left.length - right.length
        if (length < 0 || length > 1) {
            throw IllegalArgumentException("Invalid input received")
        }

        val builder = StringBuilder(left.length + right.length)
        for (i in left.indices) {
            builder.append(left[i])
            if (right.length > i) {
                builder.append(right[i])
            }
        }

        return builder.toString()
    }

    /**
     * Checks the named system feature once and also requires API level 30 (R) or newer; later
     * calls return the cached result even with a null context.
     */
    @Synchronized
    fun isFireOs(context: Context?): Boolean {
        if (fireOsCache == null) {
            val pm = context!!.packageManager
            val isFireOsPlatform = pm.hasSystemFeature("com.amazon.software.fireos")
            DebugLog.log(
                "q7.e",
                "Is current platform FireOS:",
                "" + isFireOsPlatform,
                null
            )
            fireOsCache = isFireOsPlatform && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        }
        return fireOsCache!!
    }

    /**
     * 将字符串数组按逗号拼接成字符串
     * 
     * @param array 字符串数组
     * @return 拼接后的字符串，若数组为null或空则返回null
     */
    fun joinWithComma(array: Array<String>?): String? {
        // Each element is trimmed of chars at or below space, with no comma after the last, so ["
        // a ", "b"] gives "a,b"; an element blank after trimming leaves an empty slot, as in
        // "a,,b".
        if (array == null || array.size <= 0) {
            return null
        }
        
        var result = ""
        val size = array.size
        for (i in 0..<size) {
            result = StringBuilder(result).append(array[i].trim { it <= ' ' })
                .append(if (i == size - 1) "" else ",")
                .toString()
        }
        return result
    }

    /**
     * 将字符串按逗号分割成字符串数组
     * 
     * @param input 输入字符串
     * @return 分割后的字符串数组，若输入为null或空白则返回null
     */
    fun splitByComma(input: String?): Array<String>? {
        // Only the whole input is trimmed, not each piece; empty pieces in the middle stay and
        // trailing ones are dropped, so " a, b,,c,, " gives ["a", " b", "", "c"].
        if (input == null || !(input.trim { it <= ' ' }.length > 0)) {
            return null
        }
        val re = Regex("[,]")
        return input.trim { it <= ' ' }.split(re).dropLastWhile { it.isEmpty() }.toTypedArray<String>()
    }

}
