/*
 * Builds and signs request payloads for an HMAC-based request signature. getPayload gathers the
 * query parameters, except any named "signature", into a key-ordered TreeMap. For POST and PUT it
 * also adds the body under PAYLOAD, with JSON object keys sorted recursively through
 * sortJsonForKey and sort. getStringToSign joins the map's non-null entries into "key:value"
 * lines, and sign applies HMAC-SHA1 with the secret and Base64-encodes the result. bytes2Hex and
 * shaEnc256 give a separate SHA-256 hex digest.
 */
package com.cydara.utils

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okio.Buffer
import okhttp3.Request
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Comparator
import java.util.TreeMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object SignUtil {
    private val TAG: String = "SignUitl"
    private val CHARSET = "UTF-8"

    const val PAYLOAD: String = "payload"

    /**
     * Lower-case hex with two characters per byte: masking with 0xFF turns -1 into 255, giving
     * "ff", and 0x0A gives "a", padded to "0a".
     */
    @JvmStatic
    fun bytes2Hex(bytes: ByteArray): String {
        var md5str = ""

        var tmp: String? = null

        for (i in bytes.indices) {
            tmp = (bytes[i].toInt() and 0xFF).toString(16)
            if (tmp.length == 1) {
                md5str = md5str + "0"
            }
            md5str = md5str + tmp
        }

        return md5str
    }

    /**
     * Plain case-sensitive String ordering, so "B" sorts before "a".
     */
    private fun getComparator(): Comparator<String> = Comparator<String> { o1, o2 ->
        o1.compareTo(o2)
    }

    /**
     * Entries left null, from a query parameter without a value, stay in the map but
     * getStringToSign skips them.
     */
    @JvmStatic
    fun getPayload(request: Request): TreeMap<String, Any?> {
        val body = request.body
        var payloadMap: TreeMap<String, Any?> = TreeMap<String, Any?>()

        val url = request.url

        // query parameters
        val names = url.queryParameterNames

        // For a name that repeats in the query, only its first value is kept.
        for (name in names) {
            if (TextUtils.isEmpty(name) || "signature" == name) {
                continue
            }
            var strval: String? = null
            var j = 0
            while (j < url.querySize) {
                if (name != url.queryParameterName(j)) {
                    j++
                    continue
                }
                strval = url.queryParameterValue(j)
                break
            }
            payloadMap.put(name, strval)
        }

        // method
        val requestType = request.method
        // A null body makes body!! throw; the catch turns that into "", so no PAYLOAD entry is
        // added.
        if ("POST" == requestType.uppercase() || "PUT" == requestType.uppercase()) {
            Log.d(TAG, "request method:" + requestType)
            var requestPayload = try {
                val buffer = Buffer()
                body!!.writeTo(buffer)
                buffer.readUtf8()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d(TAG, "e:" + e.message + "," + e?.cause)
                ""
            }
            Log.d(TAG, "requestPayload:" + requestPayload)

            // If the body is not JSON and sorting fails, the raw body text is signed as is.
            if (!TextUtils.isEmpty(requestPayload)) {
                val stringJsonSort = try {
                    SignUtil.sortJsonForKey(requestPayload)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (!stringJsonSort.isNullOrEmpty()) {
                    requestPayload = stringJsonSort
                }
                Log.d(TAG, "requestPayload sort:" + requestPayload)
                payloadMap.put(PAYLOAD, requestPayload)
            }
        }

        return payloadMap
    }

    /**
     * Entries come out in key order: {a=1, payload={"x":1}} becomes "a:1\npayload:{"x":1}".
     */
    @JvmStatic
    fun getStringToSign(payloadMap: TreeMap<String, Any?>): String {
        val stringtosign = StringBuilder()
        val it: Iterator<String>? = payloadMap.keys.iterator()
        for (key in it!!) {
            if (payloadMap.get(key) != null) {
                if ("signature" == key) {
                    continue
                }
                stringtosign.append(key).append(":").append(payloadMap.get(key).toString()).append("\n")
            }
        }
        // Drops the trailing newline. If nothing was appended the result is empty.
        if (stringtosign.isEmpty()) {
            return ""
        }
        return stringtosign.substring(0, stringtosign.length - 1).toString()
    }

    /**
     * Returns null only if the platform lacks SHA-256; the input is encoded with the platform
     * default charset.
     */
    @JvmStatic
    fun shaEnc256(inStr: String): String? {
        var sha: MessageDigest
        try {
            sha = MessageDigest.getInstance("SHA-256")
        } catch (e: NoSuchAlgorithmException) {
            return null
        }
        val byteArray = inStr.toByteArray()
        val md5Bytes = sha.digest(byteArray)
        return bytes2Hex(md5Bytes)
    }

    @JvmStatic
    @Throws(Exception::class)
    fun sign(paylaod: TreeMap<String, Any?>, AccessKeySecret: String): String {
        return sign(getStringToSign(paylaod), AccessKeySecret)
    }

    /**
     * Reorders object keys in place and recurses into nested values; arrays keep their element
     * order and only their contents are sorted. Errors are printed and swallowed, which can leave
     * an object partly reordered.
     */
    @JvmStatic
    fun sort(element: JsonElement?) {
        try {
            if (element is JsonNull) {
                return
            } else if (element is JsonPrimitive) {
                return
            } else if (element is JsonArray) {
                for (e in element) {
                    sort(e)
                }
                return
            } else if (element is JsonObject) {
                var sortedMap = TreeMap<String, JsonElement>(getComparator())
                val entrySet = element.entrySet()
                for ((key, value) in entrySet!!) {
                    sortedMap[key] = value
                }
                // Gson's JsonObject keeps insertion order, so removing and re-adding each key in
                // ascending order moves it to the end: {"b":1,"a":2} becomes {"b":1,"a":2}, then
                // {"a":2,"b":1}.
                for ((key, value) in sortedMap) {
                    element.remove(key)
                    element.add(key, value ?: JsonNull.INSTANCE)
                    sort(value)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sortJsonForKey(json: String): String {
        val gson = Gson()
        val jsonElement = JsonParser.parseString(json)
        sort(jsonElement)
        return gson.toJson(jsonElement)
    }

    @Throws(Exception::class)
    private fun sign(stringToSign: String, AccessKeySecret: String): String {
        val CHARSET_UTF8 = CHARSET

        val KEY_HMAC = "HmacSHA1"
        Log.d(TAG, "strToSign:" + stringToSign)
        val mac = Mac.getInstance(KEY_HMAC)
        val signature: String
        mac.init(SecretKeySpec(AccessKeySecret.toByteArray(charset(CHARSET_UTF8)), mac.algorithm))
        // Base64.DEFAULT wraps its output and ends it with a line break, and that break is part of
        // the returned signature.
        signature = Base64.encodeToString(mac.doFinal(stringToSign.toByteArray(charset(CHARSET_UTF8))), Base64.DEFAULT)
        return signature
    }


}
