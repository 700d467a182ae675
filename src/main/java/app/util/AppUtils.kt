/*
 * Groups static helpers for Parcel writing, video transcoding, ASCII case handling, colour
 * blending and formatting, snapshot-folder cleanup, signature and code-challenge hashing, token
 * creation and TLS name mapping. Each method works only on its arguments, except
 * showLatestCachedImage, which reads and prunes the application's snapshot directory, and
 * isDebugEnabled, which reads the PushLogger flag. The colour helpers form one chain:
 * interpolateColor decodes channels with srgbToLinear, blends them and re-encodes them with
 * linearToSrgb. createCodeChallenge calls isValidCodeVerifier before it hashes anything.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import android.widget.ImageView

import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.transformer.Transformer

import com.amazon.identity.auth.device.dataobject.AuthorizationToken
import com.amazon.identity.auth.device.dataobject.AccessToken
import com.amazon.identity.auth.device.dataobject.RefreshToken
import com.amazon.identity.auth.device.dataobject.AuthorizationToken.AUTHZ_TOKEN_TYPE
import com.facebook.FacebookException
import com.sylator.xhouse.iot.base.XHouseApplication
import com.sylator.xhouse.iot.ui.activity.VideoUploader

import okhttp3.TlsVersion
import pushlog.PushLogger
import util.TranscodeListener

import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

import kotlin.math.pow
import kotlin.reflect.KClass

object AppUtils {

    @JvmStatic
    fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?) {
        // A leading int flag of 1 or 0 tells the reader whether a parcelable body follows, so the
        // reading side must consume that int before it tries to read any contents.
        if (parcelable != null) {
            parcel.writeInt(1)
            parcelable.writeToParcel(parcel, 0)
            return
        }
        parcel.writeInt(0)
    }

    /** 将视频转码为 H.264 (video/avc) 并写入目标路径 */
    @JvmStatic
    fun transcodeVideo(context: Context, sourceUri: String?, destPath: String, uploader: VideoUploader) {
        // The listener receives both the uploader and the destination path, so completion or
        // failure handling is left to TranscodeListener rather than to this method.
        val transformer = Transformer.Builder(context)
            .setVideoMimeType(MimeTypes.VIDEO_H264)
            .addListener(TranscodeListener(uploader, destPath))
            .build()
        // The call returns without waiting for the output, and the result is reported through the
        // listener registered above.
        transformer.start(MediaItem.Builder().setUri(sourceUri).build(), destPath)
    }

    /**
     * Returns true when str matches lowercase with A–Z in either argument folded to a–z, and other
     * characters compared exactly; for example "ABC" and "abc" match, but accented letters are
     * never folded.
     */
    @JvmStatic
    fun equalsIgnoreCaseAscii(str: CharSequence, lowercase: String): Boolean {
        val len = str.length
        // The identity check skips the loop when both references point to the same object.
        if (str === lowercase) return true
        if (len != lowercase.length) return false

        for (i in 0 until len) {
            val c1 = str[i]
            val c2 = lowercase[i]
            if (c1 != c2) {
                // Maps A–Z (65–90) onto a–z by offset, for example 'Q' (81) becomes 113 ('q').
                val f1 = if (c1.code in 65..90) 97 + (c1.code - 65) else c1.code
                val f2 = if (c2.code in 65..90) 97 + (c2.code - 65) else c2.code
                if (f1 != f2) return false
            }
        }
        return true
    }

    /** 在线性色彩空间中插值两个 ARGB 颜色 */
    @JvmStatic
    fun interpolateColor(fraction: Float, startValue: Int, endValue: Int): Int {
        // Blends each channel after linearising it, so black to white at 0.5 gives 188 per channel
        // (0xFFBCBCBC) rather than the 128 that a plain sRGB average gives.
        if (startValue == endValue) return startValue

        // Alpha is taken as a plain 0–1 fraction and is not gamma-decoded, unlike the three colour
        // channels.
        val startA = (startValue shr 24 and 0xFF) / 255f
        val startR = srgbToLinear((startValue shr 16 and 0xFF) / 255f)
        val startG = srgbToLinear((startValue shr 8 and 0xFF) / 255f)
        val startB = srgbToLinear((startValue and 0xFF) / 255f)

        val endA = (endValue shr 24 and 0xFF) / 255f
        val endR = srgbToLinear((endValue shr 16 and 0xFF) / 255f)
        val endG = srgbToLinear((endValue shr 8 and 0xFF) / 255f)
        val endB = srgbToLinear((endValue and 0xFF) / 255f)

        val a = (endA - startA) * fraction + startA
        val r = (endR - startR) * fraction + startR
        val g = (endG - startG) * fraction + startG
        val b = (endB - startB) * fraction + startB

        // Each channel is rounded back to 0–255 and shifted into ARGB order, and an alpha of 255
        // makes the result a negative Int.
        return Math.round(a * 255f) shl 24 or
                (Math.round(linearToSrgb(r) * 255f) shl 16) or
                (Math.round(linearToSrgb(g) * 255f) shl 8) or
                Math.round(linearToSrgb(b) * 255f)
    }

    @JvmStatic
    fun srgbToLinear(component: Float): Float {
        // 标准 sRGB 解码
        return if (component <= 0.04045f) component / 12.92f
        else 
            (((component + 0.055f) / 1.055f).pow(2.4f))
    }

    /**
     * Reverses srgbToLinear: values up to 0.0031308 are scaled linearly, and above that
     * 1.055·c^(1/2.4) − 0.055 is applied.
     */
    @JvmStatic
    fun linearToSrgb(component: Float): Float {
        return if (component <= 0.0031308f) component * 12.92f
        else (component.toDouble().pow((1.0f / 2.4f).toDouble()) * 1.055f -
            0.055f).toFloat()
    }

    /**
     * Locale.US keeps the decimal separator a dot, and alpha becomes a three-decimal fraction, so
     * 0x80FF0000 gives "rgba(255,0,0,0.502)".
     */
    @JvmStatic
    fun colorToRgbaString(color: Int): String = String.format(
        Locale.US,
        "rgba(%d,%d,%d,%.3f)",
        Color.red(color),
        Color.green(color),
        Color.blue(color),
        Color.alpha(color) / 255.0
    )

    @JvmStatic
    fun showLatestCachedImage(imageView: ImageView): String? {
        val xHouseApplication: XHouseApplication = XHouseApplication.instances
        val s: String = xHouseApplication.snapshotDir
        val directory = File(s)
        // Files are sorted oldest first by modification time, so the last entry is the newest.
        // listFiles gives null when the path cannot be listed.
        val files = directory.listFiles()?.sortedBy { it.lastModified() }

        // With zero or one file, nothing is shown or deleted, and the method returns the only
        // file's path or null.
        if (files == null || files.size <= 1) {
            println("文件夹中只有一个文件或者没有文件。")
            util.LogUtils2.appendAndLog(StringBuilder(), files?.size ?: 0, "..", "files.length")
            return files?.firstOrNull()?.absolutePath
        }

        // 显示倒数第二个文件
        val secondLatestFile = files[files.size - 2]
        // The second-newest snapshot is decoded and shown before the deletion loop runs.
        val bitmap = BitmapFactory.decodeFile(secondLatestFile.absolutePath)
        imageView.setImageBitmap(bitmap)

        // 删除除最后一个之外的所有文件
        for (i in 0 until files.size - 1) {
            val file = files[i]
            if (file.delete()) {
                println("已删除文件: " + file.name)
            } else {
                println("无法删除文件: " + file.name)
            }
        }

        util.LogUtils2.appendAndLog(StringBuilder(), files.size, "..", "files.length")

        // The newest file is never deleted, so its path stays valid for the caller.
        return files[files.size - 1].absolutePath
    }

    /**
     * Returns the same String instance when there are no a–z characters. Otherwise it copies once
     * at the first lowercase letter and converts from there on.
     */
    @JvmStatic
    fun toUpperAscii(str: String): String {
        val length: Int = str.length
        for (i in 0 until length) {
            val c1: Char = str[i]
            if (c1 >= 'a' && c1 <= 'z') {
                val chars = str.toCharArray()
                for (j in i until length) {
                    if (chars[j] >= 'a' && chars[j] <= 'z') {
                        // XOR with 32 clears the case bit, so 'a' (97) becomes 'A' (65). Only a–z
                        // reach this line.
                        chars[j] = (chars[j].code xor 32).toChar()
                    }
                }
                return String(chars)
            }
        }
        return str
    }

    @JvmStatic
    fun toLowerAscii(str: String): String {
        val len: Int = str.length
        for (i in 0 until len) {
            val charAt: Char = str[i]
            if (charAt >= 'A' && charAt <= 'Z') {
                val chars: CharArray = str.toCharArray()
                for (j in i until len) {
                    if (chars[j] >= 'A' && chars[j] <= 'Z') {
                        chars[j] = (chars[j].code xor 32).toChar()
                    }
                }
                // Characters before i had no uppercase letters, so they are reused from the
                // original and only the converted tail comes from the array.
                return str.substring(0, i) + String(chars, i, len - i)
            }
        }
        return str
    }

    @JvmStatic
    fun getSignatureHash(ctx: Context): String {
        try {
            // The app's own package signatures are read with the legacy GET_SIGNATURES flag.
            val signatures = ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES).signatures!!
            val sb = StringBuilder()
            val md = MessageDigest.getInstance("SHA1")

            for (signature in signatures) {
                // digest() below also resets md, so each signature is hashed on its own rather
                // than combined with the previous ones.
                md.update(signature.toByteArray())
                // Base64.DEFAULT ends each hash with a newline, so entries look like "<hash>\n:"
                // before the final colon is trimmed.
                sb.append(Base64.encodeToString(md.digest(), Base64.DEFAULT)).append(":")
            }
            if (sb.isNotEmpty()) sb.setLength(sb.length - 1)
            return sb.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package or an unavailable SHA1 algorithm yields an empty string instead of
            // an exception.
            return ""
        } catch (e: NoSuchAlgorithmException) {
            return ""
        }
    }

    @JvmStatic
    fun isDebugEnabled(): Boolean = PushLogger.debugEnabled

    @JvmStatic
    fun toBoxedClass(type: KClass<*>): Class<*> {
        val cls = type.java
        // Non-primitive classes pass through unchanged, and primitives are matched by their Java
        // name to the wrapper class, for example Int::class to Integer.
        return if (!cls.isPrimitive) cls else when (cls.name) {
            "double" -> java.lang.Double::class.java
            "int" -> Integer::class.java
            "byte" -> java.lang.Byte::class.java
            "char" -> java.lang.Character::class.java
            "long" -> java.lang.Long::class.java
            "void" -> java.lang.Void::class.java
            "boolean" -> java.lang.Boolean::class.java
            "float" -> java.lang.Float::class.java
            "short" -> java.lang.Short::class.java
            else -> cls
        }
    }

    @JvmStatic
    fun createTokenFactory(factoryType: AUTHZ_TOKEN_TYPE): AuthorizationToken {
        return when (factoryType) {
            // The token type is set on the new object right away, so callers receive an instance
            // whose type matches the requested one.
            AUTHZ_TOKEN_TYPE.ACCESS -> AccessToken().also { it.tokenType = AUTHZ_TOKEN_TYPE.ACCESS }
            AUTHZ_TOKEN_TYPE.REFRESH -> RefreshToken().also { it.tokenType = AUTHZ_TOKEN_TYPE.REFRESH }
            else -> throw IllegalArgumentException("Unknown token type for factory $factoryType")
        }
    }

    @JvmStatic
    fun createCodeChallenge(codeVerifier: String): String {
        // An invalid verifier is rejected before hashing and raised as a FacebookException.
        if (!isValidCodeVerifier(codeVerifier)) throw FacebookException("Invalid Code Verifier.")
        return try {
            val md = MessageDigest.getInstance("SHA-256")
            val hash = codeVerifier.toByteArray(Charsets.US_ASCII).let { md.update(it, 0, it.size); md.digest() }
            // The 32-byte SHA-256 digest becomes a 43-character URL-safe string with no padding or
            // line break.
            Base64.encodeToString(hash, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        } catch (e: Exception) {
            throw FacebookException(e)
        }
    }

    @JvmStatic
    fun isValidCodeVerifier(codeVerifier: String?): Boolean {
        // Accepts 43 to 128 characters drawn only from letters, digits and "-._~".
        if (codeVerifier == null || codeVerifier.isEmpty() || codeVerifier.length < 43 || codeVerifier.length > 128) return false
        return codeVerifier.matches(Regex("^[-._~A-Za-z0-9]+$"))
    }

    /**
     * Maps JSSE protocol names to OkHttp TlsVersion values, and any other name throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun toTlsVersion(javaName: String): TlsVersion {
        return when (javaName) {
            "SSLv3" -> TlsVersion.SSL_3_0
            "TLSv1" -> TlsVersion.TLS_1_0
            "TLSv1.1" -> TlsVersion.TLS_1_1
            "TLSv1.2" -> TlsVersion.TLS_1_2
            "TLSv1.3" -> TlsVersion.TLS_1_3
            else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
        }
    }
}
