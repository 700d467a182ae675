/*
 * Builds and sends the app's HTTP calls to its backend: each public method turns its arguments
 * into a JSON body, a multipart file part or a URL query, and hands it to one of a few senders
 * that create an OkHttp client, add signed headers, join the path onto AppConstants.currentHttpIP
 * and enqueue the call. Most methods go through postJsonRequest, which uses buildAuthHeaders;
 * postRequestWithoutToken and sendGetRequest use buildBaseHeaders, sendAuthorizedGetRequest sends
 * authenticated GETs, and uploadImage, postMapRequest and queryJpushDevice build their own calls.
 * Nothing is returned: each request carries a success code and a failure code that go to the
 * callback with the caller's Handler, and on throttling or some build errors the failure code is
 * posted to that Handler directly. The shared click state lastClickTime and lastClickWificode is
 * read or stamped by several control and delete methods, so one method's call can make another's
 * refuse within 500 ms.
 */
package com.sylator.xhouse.iot.common.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.sylator.xhouse.iot.R
import com.sylator.xhouse.iot.base.XHouseApplication
import com.sylator.xhouse.iot.common.callback.ToastCallback
import com.sylator.xhouse.iot.entity.BleCardListVo
import com.sylator.xhouse.iot.entity.PropertyVo
import com.sylator.xhouse.iot.entity.TimingVo
import com.google.gson.Gson
import okhttp3.Request
import app.constants.AppConstants
import firmware.update.DensityUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import urls.UrlUtils
import util.PrefsUtils
import java.io.File
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * 网络请求封装对象（单例）
 */
object ApiRequests {
    /**
     * Wall-clock milliseconds of the last stamped action. checkRateLimit, customizeControl,
     * sendRfCodeRateLimited, sendGsmCode, sendWifiAndGsmCode, sendWifiCode and setSubDeviceMenu
     * all read or write it, so a call to any one of them can make a different one refuse within
     * the next 500 ms.
     */
    private var lastClickTime: Long = 0
    /**
     * No request method in this object reads or writes this value; callers reach it only through
     * the getter and setter below.
     */
    private var lastClickTimeFailure: Long = 0
    /**
     * String form of the last command stamped by customizeControl, sendWifiAndGsmCode,
     * sendWifiCode or setSubDeviceMenu. The first two refuse a call only when its text equals this
     * value and lastClickTime is also less than 500 ms old.
     */
    private var lastClickWificode: String? = null

    @JvmStatic
    fun getLastClickTimeFailure(): Long {
        return lastClickTimeFailure
    }

    /**
     * Overwrites the stored value. Callers read it back only through the getter above, and nothing
     * in this object compares it with the clock.
     */
    @JvmStatic
    fun setLastClickTimeFailure(lastClickTimeFailure: Long) {
        this.lastClickTimeFailure = lastClickTimeFailure
    }

    /**
     * Uploads one local file as the multipart form field img to the uploadImg path. url is a
     * file-system path, not a web address: File(url) opens it and the part's filename is the
     * path's last segment, so a path ending in a.png is sent as a.png with the PNG media type. The
     * client gets a 20 s read timeout plus the shared SSL factory and hostname verifier, and
     * UploadImgResultCallback receives errCode before okCode.
     */
    @JvmStatic
    fun uploadImage(okCode: Int, errCode: Int,
                    mContext: Context?, handler: Handler?,
                    userId: Long?,
                    token: String?,
                    url: String?
    ) {
        // A fresh random UUID string, 36 characters including dashes, becomes the multipart
        // boundary, so each upload uses a different separator between its parts.
        val boundaryStr = UUID.randomUUID().toString()
        val parts = ArrayList<Any?>()
        val type = okhttp3.MultipartBody.FORM
        if (type.type != "multipart") {
            throw IllegalArgumentException("multipart != $type")
        }
        // A null url throws here, before any client is built, and nothing in this method catches
        // it, so the caller sees the exception directly rather than a failure code.
        val file = File(url)
        val fileName = file.name
        val mediaType = AppConstants.MEDIA_TYPE_PNG
        // The file-backed RequestBody reads the file when OkHttp writes the request, so the file
        // must still exist at send time on the background thread, not only when this line runs.
        parts.add(okhttp3.MultipartBody.Part.createFormData("img", fileName, okhttp3.RequestBody.create(mediaType, file)))
        val client = okhttp3.OkHttpClient.Builder()
        client.readTimeout(20L, TimeUnit.SECONDS)
        // getDefaultSLLContext may return null; in that case OkHttp keeps its default socket
        // factory and only the hostname verifier set below replaces the default behaviour.
        val sslContext: SSLContext? = SSLContextUtil.getDefaultSLLContext()
        if (sslContext != null) {
            client.sslSocketFactory(sslContext.socketFactory, SSLContextUtil.trustManager)
        }
        client.hostnameVerifier(SSLContextUtil.HOSTNAME_VERIFIER)
        val requestClient = client.build()
        val hostAddress = PrefsUtils.getPreference(mContext, "", "hostAddress") as String?
        val urlUpLoad: String = buildRequestUrl(AppConstants.currentHttpIP, "uploadImg")
        if (parts.isEmpty()) {
            throw IllegalStateException("Multipart body must have at least one part.")
        }
        // The builder takes the boundary made above, and the FORM type makes the body go out as
        // multipart/form-data with the single img part.
        val multipartBuilder = okhttp3.MultipartBody.Builder(boundaryStr).setType(type)
        for (part in parts) multipartBuilder.addPart(part as okhttp3.MultipartBody.Part)
        val requestBody = multipartBuilder.build()
        // Auth headers are built first and the URL and POST method are added to the same builder.
        // buildAuthHeaders throws on a null token, so an upload without a token fails here, before
        // enqueue.
        val reqBuilder = buildAuthHeaders(userId, token)
        reqBuilder.url(urlUpLoad)
        reqBuilder.method("POST", requestBody)
        val request = reqBuilder.build()
        // enqueue returns immediately; success or failure reaches the caller only through
        // UploadImgResultCallback and the Handler, never as a return value or an exception from
        // this method.
        requestClient.newCall(request)
            .enqueue(UploadImgResultCallback(handler, mContext, errCode, okCode))
    }

    /**
     * Turns alarm pushes of one alarmPushType on or off for a device; alarmPush is sent as the int
     * isPush, and the reply codes are 4 and 5. A null userId or deviceId drops that key from the
     * body, because org.json's put with a null value removes the key instead of writing null.
     */
    @JvmStatic
    fun setAlarmPush(
        mContext: Context?,
        token: String?, userId: Long?, deviceId: Long?, alarmPushType: String?,
        alarmPush: Int, handler: Handler?, code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("userId", userId)
            bodyObj.put("deviceId", deviceId)
            bodyObj.put("alarmPushType", alarmPushType)
            bodyObj.put("isPush", alarmPush)
            postJsonRequest(userId, token, handler, mContext, "lora/setAlarmPush",
                4, 5, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            // Only printed: no message goes to the Handler on this path, so a screen waiting for
            // code 4 or 5 receives neither when the body cannot be built.
            e.printStackTrace()
        }
    }

    /**
     * Registers a Bluetooth-provisioned Wi-Fi device together with its properties at
     * wifi/addBleWiFiDevice with success 0 and failure 60, the same pair every addBleWiFiDevice
     * builder in this object uses, so the caller's Handler treats all of them alike.
     */
    @JvmStatic
    fun addWifiDeviceWithProperties(
        mContext: Context?,
        userId: Long?,
        token: String?,
        bleCode: String?,
        deviceNo: String?,
        deviceType: String?,
        model: String?,
        firmwareVersion: String?,
        mPropertyVoList: ArrayList<*>?,
        handler: Handler?,
        code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("userId", userId)
            bodyObj.put("deviceNo", deviceNo)
            bodyObj.put("bleCode", bleCode)
            bodyObj.put("deviceType", deviceType)
            bodyObj.put("model", model)
            bodyObj.put("model", model)
            bodyObj.put("firmwareVersion", firmwareVersion)
            val propertyList = JSONArray()
            // mPropertyVoList!! throws on null and the catch below swallows it, so nothing is sent
            // and the Handler hears nothing. An empty list still sends propertyList as an empty
            // JSON array.
            if (mPropertyVoList!!.size > 0) {
                for (i in mPropertyVoList.indices) {
                    val object1 = JSONObject()
                    // Every element is cast to PropertyVo; an element of any other type throws
                    // ClassCastException, which is also caught, so one wrong element cancels the
                    // whole request.
                    object1.put("key", (mPropertyVoList.get(i) as PropertyVo).key)
                    object1.put("icon", (mPropertyVoList.get(i) as PropertyVo).icon)
                    object1.put("value", (mPropertyVoList.get(i) as PropertyVo).value)
                    object1.put("name", (mPropertyVoList.get(i) as PropertyVo).name)
                    object1.put("type", (mPropertyVoList.get(i) as PropertyVo).type)
                    propertyList.put(object1)
                }
            }
            bodyObj.put("propertyList", propertyList)
            postJsonRequest(userId, token, handler, mContext, "wifi/addBleWiFiDevice",
                0, 60, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a type value for an RF device together with the app language. Unlike the silent-catch
     * methods, a failure while building the body posts the exception message with errCode, so the
     * screen still gets an answer.
     */
    @JvmStatic
    fun setRfDevice(
        mContext: Context?,
        handler: Handler?,
        token: String?,
        userId: Long,
        deviceId: Long?,
        type: Int,
        okCode: Int,
        errCode: Int,
        code: String?
    ) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            jsonObject.put("type", type)
            // The language code from MultiLanguageUtil is sent in the body as well as in the l
            // header that buildAuthHeaders adds.
            jsonObject.put("language", MultiLanguageUtil.getLanguageCode())
            postJsonRequest(userId, token, handler, mContext, "rfDevice/setDevice",
                okCode, errCode, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // e.message can be null, so the Handler may receive a null text with errCode; the
            // failure code, not the text, is what identifies the outcome.
            CommonUtils.sendHandlerMessage(handler, e.message, errCode)
        }
    }

    /**
     * Asks device/getUpgradeVersion with a fixed type 0; userId goes only into the request
     * headers, not into the body, and the caller chooses both reply codes.
     */
    @JvmStatic
    fun getUpgradeVersion(
        mContext: Context?,
        handler: Handler?,
        token: String?,
        userId: Long,
        deviceId: Long?,
        okCode: Int,
        errCode: Int,
        code: String?
    ) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("type", 0)
            jsonObject.put("language", MultiLanguageUtil.getLanguageCode())
            Log.e("type...", "" + jsonObject.toString())
            postJsonRequest(userId, token, handler, mContext, "device/getUpgradeVersion",
                okCode, errCode, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.sendHandlerMessage(handler, e.message, errCode)
        }
    }

    /**
     * Reports a device's firmware version string with fixed codes 14 and 1. A build error posts
     * its message with the same failure code 1, so the Handler sees both failure paths under one
     * code.
     */
    @JvmStatic
    fun updateFirmwareVersion(
        userId: Long,
        mContext: Context?,
        handler: Handler?,
        deviceId: Long?,
        token: String?,
        firmwareVersion: String?,
        code: String?
    ) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("firmwareVersion", firmwareVersion)
            jsonObject.put("language", MultiLanguageUtil.getLanguageCode())
            postJsonRequest(userId, token, handler, mContext, "device/updateFirmwareVersion",
                14, 1, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.sendHandlerMessage(handler, e.message, 1)
        }
    }

    /**
     * Posts to the same endpoint with the same codes as updateFirmwareVersion but puts
     * boardVersion where that method puts firmwareVersion, so the two requests differ only in
     * which key is present.
     */
    @JvmStatic
    fun updateBoardVersion(
        userId: Long,
        mContext: Context?,
        handler: Handler?,
        deviceId: Long?,
        token: String?,
        boardVersion: String?,
        code: String?
    ) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("boardVersion", boardVersion)
            jsonObject.put("language", MultiLanguageUtil.getLanguageCode())
            postJsonRequest(userId, token, handler, mContext, "device/updateFirmwareVersion",
                14, 1, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.sendHandlerMessage(handler, e.message, 1)
        }
    }

    /**
     * Starts a device upgrade at device/sendUpgrade with success 2 and failure 3; a build error
     * also posts code 3 with the exception message, so there is a single failure code to handle.
     */
    @JvmStatic
    fun sendDeviceUpgrade(
        mContext: Context?,
        handler: Handler?,
        token: String?,
        userId: Long,
        deviceId: Long?,
        code: String?
    ) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            postJsonRequest(userId, token, handler, mContext, "device/sendUpgrade",
                2, 3, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.sendHandlerMessage(handler, e.message, 3)
        }
    }

    /**
     * Reads the property list of one device. Both codes come from the caller, so several screens
     * can share this request and still tell their replies apart on a common Handler.
     */
    @JvmStatic
    fun getDeviceProperties(
        mContext: Context?, handler: Handler?, token: String?,
        userId: Long, deviceId: Long?, okCode: Int,
        errCode: Int, code: String?
    ) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "device/getProperties",
                okCode, errCode, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.sendHandlerMessage(handler, e.message, errCode)
        }
    }

    /**
     * Fetches the camera info bound to a device, with language. getDeviceCamera near the end
     * builds the same body for the same path but takes deviceId as a String.
     */
    @JvmStatic
    fun getDeviceBindCameraInfo(
        mContext: Context?, handler: Handler?, token: String?,
        userId: Long, deviceId: Long?, okCode: Int,
        errCode: Int, code: String?
    ) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            jsonObject.put("language", MultiLanguageUtil.getLanguageCode())
            postJsonRequest(userId, token, handler, mContext, "camera/getDeviceBindCameraInfo",
                okCode, errCode, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.sendHandlerMessage(handler, e.message, errCode)
        }
    }

    /**
     * Stores the operation-log visibility level with success 3 and failure 1.
     * getOperateLogShowLevel below replies with success 2, so a screen issuing both can route the
     * two answers by code.
     */
    @JvmStatic
    fun setOperateLogShowLevel(
        operateLogShowLevel: Int,
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            jsonObject.put("operateLogShowLevel", operateLogShowLevel)
            postJsonRequest(userId, token, handler, mContext, "device/setOperateLogShowLevel",
                3, 1, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the level back. Failure code 1 is shared with the setter above, so a failure message
     * alone does not say which of the two requests failed.
     */
    @JvmStatic
    fun getOperateLogShowLevel(
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            postJsonRequest(userId, token, handler, mContext, "device/getOperateLogShowLevel",
                2, 1, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes a device's full property list to device/updateProperties with caller-chosen codes;
     * setDeviceProperties and saveDeviceProperties further down forward to this method.
     */
    @JvmStatic
    fun updateDeviceProperties(
        mContext: Context?,
        token: String?,
        userId: Long?,
        deviceId: Long?,
        properties: List<*>?,
        handler: Handler?,
        okCode: Int, errCode: Int,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            val propertyList = JSONArray()
            // properties!! throws on null and the catch swallows it without telling the Handler.
            // An empty list still sends properties as an empty array, and every element must be a
            // PropertyVo.
            if (properties!!.size > 0) {
                for (i in properties.indices) {
                    val temp = JSONObject()
                    temp.put("key", (properties.get(i) as PropertyVo).key)
                    temp.put("icon", (properties.get(i) as PropertyVo).icon)
                    temp.put("value", (properties.get(i) as PropertyVo).value)
                    temp.put("name", (properties.get(i) as PropertyVo).name)
                    temp.put("type", (properties.get(i) as PropertyVo).type)
                    propertyList.put(temp)
                }
            }
            jsonObject.put("properties", propertyList)
            postJsonRequest(userId, token, handler, mContext, "device/updateProperties",
                okCode, errCode, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches upgrade details with only deviceId and language in the body; the caller's user id
     * travels in the headers, and a build error posts its message with errCode.
     */
    @JvmStatic
    fun getUpgradeVersionInfo(
        mContext: Context?, handler: Handler?, token: String?,
        userId: Long, deviceId: Long?, okCode: Int,
        errCode: Int, code: String?
    ) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("language", MultiLanguageUtil.getLanguageCode())
            postJsonRequest(userId, token, handler, mContext, "device/getUpgradeVersionInfo",
                okCode, errCode, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.sendHandlerMessage(handler, e.message, errCode)
        }
    }

    /**
     * Identical to getUpgradeVersionInfo in body, codes and error handling; only the endpoint path
     * differs, so switching between the two needs no other change at the call site.
     */
    @JvmStatic
    fun getUpgradeVersionInfoV2(
        mContext: Context?, handler: Handler?, token: String?,
        userId: Long, deviceId: Long?, okCode: Int,
        errCode: Int, code: String?
    ) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("language", MultiLanguageUtil.getLanguageCode())
            postJsonRequest(userId, token, handler, mContext, "device/getUpgradeVersionInfoV2",
                okCode, errCode, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.sendHandlerMessage(handler, e.message, errCode)
        }
    }

    /**
     * Reads Bluetooth-control info for a device with success 0 and failure 1, the most common code
     * pair in this object, so the Handler must not run two such requests at once if it needs to
     * tell them apart.
     */
    @JvmStatic
    fun getBluetoothControlInfo(
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "bluetooth/getBluetoothControlInfo",
                0, 1, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * LoRa counterpart of getBluetoothControlInfo, with the same body fields and the same 0 and 1
     * codes.
     */
    @JvmStatic
    fun getLoraDeviceInfo(
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "lora/getLoraDeviceInfo",
                0, 1, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * RF counterpart of the two calls above, same fields and codes; a build error is only printed
     * and the Handler gets no message.
     */
    @JvmStatic
    fun getRfDeviceInfo(
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            postJsonRequest(userId, token, handler, mContext, "rfDevice/getRfDeviceInfo",
                0, 1, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Lets the caller pick the success code while failure stays fixed at 1, so different screens
     * can share this request but not distinguish failures.
     */
    @JvmStatic
    fun getWifiDeviceInfo(
        OK: Int,
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            postJsonRequest(userId, token, handler, mContext, "wifi/getWifiDeviceInfo",
                OK, 1, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Queries a Wi-Fi device's tasks with the fixed taskType OPEN_REMIND, so other task types need
     * a different call. getDeviceRemains near the end simply forwards here.
     */
    @JvmStatic
    fun queryWifiDeviceTasks(
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("taskType", "OPEN_REMIND")
            jsonObject.put("userId", userId)
            postJsonRequest(userId, token, handler, mContext, "wifi/queryWifiDeviceTasks",
                4, 5, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads Wi-Fi device properties with caller-chosen codes; a build error posts its message with
     * errCode instead of being only printed.
     */
    @JvmStatic
    fun getWifiProperties(
        mContext: Context?, handler: Handler?, token: String?,
        userId: Long, deviceId: Long?, okCode: Int,
        errCode: Int, code: String?
    ) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "wifi/getWifiProperties",
                okCode, errCode, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.sendHandlerMessage(handler, e.message, errCode)
        }
    }

    /**
     * Deletes cards from a Bluetooth device without any force flag, success 21 and failure 1. A
     * null or empty list still sends cardIds as an empty array instead of skipping the call.
     */
    @JvmStatic
    fun deleteBluetoothCards(
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        token: String?,
        deviceId: String?,
        code: String?,
        fingerPressVoList: List<*>?
    ) {
        val bodyObj = JSONObject()
        try {
            val cardJsonArray = JSONArray()
            if (fingerPressVoList != null && fingerPressVoList.size > 0) {
                for (i in fingerPressVoList.indices) {
                    JSONObject()
                    // Each element is put as-is, so ids keep whatever type the caller stored:
                    // Longs become JSON numbers and Strings become JSON strings.
                    cardJsonArray.put(fingerPressVoList[i])
                }
            }
            bodyObj.put("cardIds", cardJsonArray)
            bodyObj.put("deviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "bluetooth/delete",
                21, 1, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes cards with isForceId set to the integer 1; deleteBluetoothCardsForcedFlag sends the
     * boolean true instead. passwordVoList!! throws on null, and the catch drops the request
     * silently.
     */
    @JvmStatic
    fun deleteBluetoothCardsForced(
        mContext: Context?, userId: Long?, token: String?,
        deviceId: String?, passwordVoList: List<*>?,
        handler: Handler?, code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            val cardIds = JSONArray()
            if (passwordVoList!!.size > 0) {
                for (i in passwordVoList.indices) {
                    JSONObject()
                    cardIds.put(passwordVoList.get(i))
                }
            }
            bodyObj.put("cardIds", cardIds)
            bodyObj.put("isForceId", 1)
            bodyObj.put("deviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "bluetooth/delete",
                21, 1, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throttled first: if any stamped action happened within the last 500 ms, the failed code is
     * posted with the frequent-operation text and nothing is sent. The same failed code is used
     * for the throttle and for a failed request, so the screen handles both alike.
     */
    @JvmStatic
    fun deleteBluetoothDevice(
        OK: Int, failed: Int, mContext: Context?, handler: Handler?,
        userId: Long?, deviceId: Long?, token: String?, code: String?
    ) {
        if (checkRateLimit(handler, mContext, failed)) {
            return
        }
        val bodyObj = JSONObject()
        try {
            bodyObj.put("userId", userId)
            bodyObj.put("deviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "bluetooth/deleteBluetoothDevice",
                OK, failed, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throttled with code 13, which is also the request's failure code, while success arrives as
     * 15; only type and deviceId go into the body, and userId travels in the headers.
     */
    @JvmStatic
    fun getRegularString(
        mContext: Context?, userId: Long?, token: String?, deviceId: String?,
        type: String?, handler: Handler?, code: String?
    ) {
        if (checkRateLimit(handler, mContext, 13)) {
            return
        }
        val bodyObj = JSONObject()
        try {
            bodyObj.put("type", type)
            bodyObj.put("deviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "bluetooth/getRegularString",
                15, 13, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies a card list to a device with success 14 and failure 11. Every included card is sent
     * with syncStatus 1 whatever its own status, and cards whose own syncStatus is 2 are left out.
     * Example: three cards with statuses 0, 2 and 1 send two entries, both marked 1.
     * uploadCardList forwards here.
     */
    @JvmStatic
    fun copyCardToDevice(
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        code: String?,
        cardList: List<*>?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("userId", userId)
            bodyObj.put("deviceId", deviceId)
            val cardJsonArray = JSONArray()
            // cardList!! throws on null and the catch swallows it; an empty list sends cardList as
            // an empty array.
            for (k in cardList!!.indices) {
                val mBtCard = JSONObject()
                mBtCard.put("cardNo", (cardList[k] as BleCardListVo).cardNo)
                // cardType is upper-cased with the device's default locale, so a stored value ic
                // is sent as IC.
                mBtCard.put("cardType", (cardList[k] as BleCardListVo).cardType.uppercase(Locale.getDefault()))
                mBtCard.put("syncStatus", 1)
                mBtCard.put("userId", userId)
                // The cast to Any? makes Kotlin choose JSONObject.put(String, Object) for this
                // value rather than one of the primitive overloads.
                mBtCard.put("sort", (cardList[k] as BleCardListVo).sort as Any?)
                mBtCard.put("validEndTime", (cardList[k] as BleCardListVo).validEndTime)
                mBtCard.put("validStartTime", (cardList[k] as BleCardListVo).validStartTime)
                // An empty or null nickName is replaced by the display name of
                // AppConstants.currUser, so the card is sent under the account holder's name
                // rather than a blank.
                if (TextUtils.isEmpty((cardList[k] as BleCardListVo).nickName)) {
                    mBtCard.put(
                        "nickName",
                        CommonUtils.getUserDisplayName(AppConstants.currUser)
                    )
                } else {
                    mBtCard.put("nickName", (cardList[k] as BleCardListVo).nickName)
                }
                // The filter runs after the card object is built, so a status-2 card is built and
                // then discarded without reaching the array.
                if ((cardList[k] as BleCardListVo).syncStatus.toInt() != 2) {
                    cardJsonArray.put(mBtCard)
                }
            }
            bodyObj.put("cardList", cardJsonArray)
            postJsonRequest(userId, token, handler, mContext, "bluetooth/copyCardToDevice",
                14, 11, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends card updates to bluetooth/batchUpdateCard keeping each card's own syncStatus. As in
     * copyCardToDevice, cards with status 2 are dropped, and neither sort nor nickName is sent.
     */
    @JvmStatic
    fun batchUpdateBluetoothCards(
        mContext: Context?,
        userId: Long?,
        token: String?,
        cardTags: List<*>?,
        deviceId: Long?,
        handler: Handler?,
        code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("userId", userId)
            bodyObj.put("deviceId", deviceId)
            val cardJsonArray = JSONArray()
            // cardTags!! throws on null, and every element must be a BleCardListVo; either failure
            // is caught and nothing is sent.
            for (k in cardTags!!.indices) {
                val mBtCard = JSONObject()
                mBtCard.put("cardNo", (cardTags.get(k) as BleCardListVo).cardNo)
                mBtCard.put("cardType", (cardTags.get(k) as BleCardListVo).cardType.uppercase(Locale.getDefault()))
                mBtCard.put("syncStatus", (cardTags.get(k) as BleCardListVo).syncStatus as Any?)
                mBtCard.put("userId", userId)
                mBtCard.put("validEndTime", (cardTags.get(k) as BleCardListVo).validEndTime)
                mBtCard.put("validStartTime", (cardTags.get(k) as BleCardListVo).validStartTime)
                if ((cardTags.get(k) as BleCardListVo).syncStatus.toInt() != 2) {
                    cardJsonArray.put(mBtCard)
                }
            }
            bodyObj.put("cardList", cardJsonArray)
            postJsonRequest(userId, token, handler, mContext, "bluetooth/batchUpdateCard",
                14, 11, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds exactly the body of copyCardToDevice, with syncStatus forced to 1, sort, the nickname
     * fallback and status 2 filtered out, but posts it to bluetooth/batchUpdateCard with codes 14
     * and 11.
     */
    @JvmStatic
    fun batchUpdateBluetoothCardsWithNick(
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        code: String?,
        cardList: List<*>?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("userId", userId)
            bodyObj.put("deviceId", deviceId)
            val cardJsonArray = JSONArray()
            for (k in cardList!!.indices) {
                val mBtCard = JSONObject()
                mBtCard.put("cardNo", (cardList[k] as BleCardListVo).cardNo)
                mBtCard.put("cardType", (cardList[k] as BleCardListVo).cardType.uppercase(Locale.getDefault()))
                mBtCard.put("syncStatus", 1)
                mBtCard.put("userId", userId)
                mBtCard.put("sort", (cardList[k] as BleCardListVo).sort as Any?)
                mBtCard.put("validEndTime", (cardList[k] as BleCardListVo).validEndTime)
                mBtCard.put("validStartTime", (cardList[k] as BleCardListVo).validStartTime)
                if (TextUtils.isEmpty((cardList[k] as BleCardListVo).nickName)) {
                    mBtCard.put(
                        "nickName",
                        CommonUtils.getUserDisplayName(AppConstants.currUser)
                    )
                } else {
                    mBtCard.put("nickName", (cardList[k] as BleCardListVo).nickName)
                }
                if ((cardList[k] as BleCardListVo).syncStatus.toInt() != 2) {
                    cardJsonArray.put(mBtCard)
                }
            }
            bodyObj.put("cardList", cardJsonArray)
            postJsonRequest(userId, token, handler, mContext, "bluetooth/batchUpdateCard",
                14, 11, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the two batch builders above, every card is sent, status 2 included, each with its
     * own syncStatus and without sort or nickname. Example: cards with statuses 0 and 2 send both,
     * carrying 0 and 2.
     */
    @JvmStatic
    fun batchUpdateBluetoothCardsSynced(
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        code: String?,
        cardList: List<*>?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("userId", userId)
            bodyObj.put("deviceId", deviceId)
            val cardJsonArray = JSONArray()
            for (k in cardList!!.indices) {
                val mBtCard = JSONObject()
                mBtCard.put("cardNo", (cardList[k] as BleCardListVo).cardNo)
                mBtCard.put("cardType", (cardList[k] as BleCardListVo).cardType.uppercase(Locale.getDefault()))
                mBtCard.put("syncStatus", (cardList[k] as BleCardListVo).syncStatus as Any?)
                mBtCard.put("userId", userId)
                mBtCard.put("validEndTime", (cardList[k] as BleCardListVo).validEndTime)
                mBtCard.put("validStartTime", (cardList[k] as BleCardListVo).validStartTime)
                cardJsonArray.put(mBtCard)
            }
            bodyObj.put("cardList", cardJsonArray)
            postJsonRequest(userId, token, handler, mContext, "bluetooth/batchUpdateCard",
                14, 11, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds one card to one device. Throttle and request share failure code 13 while the caller
     * picks okCode. The body's userId is the card owner cardUserId, sent only when non-zero, while
     * the header userId is always the caller, so the two ids can differ.
     */
    @JvmStatic
    fun addBluetoothCtlCard(
        mContext: Context?,
        userId: Long?,
        cardUserId: Long?,
        token: String?,
        cardType: String?,
        cardId: String?,
        nickName: String?,
        deviceId: String?,
        validEndTime: String?,
        validStartTime: String?,
        handler: Handler?,
        okCode: Int,
        code: String?
    ) {
        if (checkRateLimit(handler, mContext, 13)) {
            return
        }
        val bodyObj = JSONObject()
        try {
            bodyObj.put("cardNo", cardId)
            bodyObj.put("validEndTime", validEndTime)
            bodyObj.put("validStartTime", validStartTime)
            bodyObj.put("deviceId", deviceId)
            bodyObj.put("cardType", cardType)
            // cardUserId!! throws on null inside the try, so the request is dropped silently after
            // checkRateLimit has already stamped lastClickTime; a retry within 500 ms is then
            // refused too.
            if (cardUserId!! != 0L) {
                bodyObj.put("userId", cardUserId)
            }
            // nickName is added only when non-empty, so a blank name sends no nickName key at all.
            if (!TextUtils.isEmpty(nickName)) {
                bodyObj.put("nickName", nickName)
            }
            postJsonRequest(userId, token, handler, mContext, "bluetooth/addBluetoothCtlCard",
                okCode, 13, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 添加蓝牙卡片（带设备列表）
     */
    @JvmStatic
    fun addBluetoothCtlCardWithDevices(
        mContext: Context?,
        userId: Long?,
        id: Long?,
        token: String?,
        cardType: String?,
        cardNo: String?,
        nickName: String?,
        deviceIds: JSONArray?,
        validEndTime: String?,
        validStartTime: String?,
        handler: Handler?,
        code: String?
    ) {
        // Sends the add request with deviceIds as one array instead of a single deviceId, with
        // fixed success 12 and failure 13. A zero id omits the body userId; a null id throws and
        // is swallowed after the throttle stamp.
        if (checkRateLimit(handler, mContext, 13)) {
            return
        }
        val bodyObj = JSONObject()
        try {
            bodyObj.put("cardNo", cardNo)
            bodyObj.put("validEndTime", validEndTime)
            bodyObj.put("validStartTime", validStartTime)
            bodyObj.put("deviceIds", deviceIds)
            bodyObj.put("cardType", cardType)
            if (id!! != 0L) {
                bodyObj.put("userId", id)
            }
            if (!TextUtils.isEmpty(nickName)) {
                bodyObj.put("nickName", nickName)
            }
            postJsonRequest(userId, token, handler, mContext, "bluetooth/addBluetoothCtlCard",
                12, 13, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //添加蓝牙属性卡
    @JvmStatic
    fun addBluetoothCtlCardWithProperty(
        mContext: Context?,
        userId: Long?,
        id: Long?,
        token: String?,
        cardType: String?,
        cardNo: String?,
        nickName: String?,
        deviceId: String?,
        validEndTime: String?,
        validStartTime: String?,
        propertyValue: JSONObject?,
        handler: Handler?,
        code: String?
    ) {
        // Adds propertyValue to the add-card body with codes 12 and 13; a null propertyValue
        // removes that key, and the id and nickName rules match addBluetoothCtlCard.
        if (checkRateLimit(handler, mContext, 13)) {
            return
        }
        val bodyObj = JSONObject()
        try {
            bodyObj.put("cardNo", cardNo)
            bodyObj.put("validEndTime", validEndTime)
            bodyObj.put("validStartTime", validStartTime)
            bodyObj.put("deviceId", deviceId)
            bodyObj.put("propertyValue", propertyValue)
            bodyObj.put("cardType", cardType)
            if (id!! != 0L) {
                bodyObj.put("userId", id)
            }
            if (!TextUtils.isEmpty(nickName)) {
                bodyObj.put("nickName", nickName)
            }
            postJsonRequest(userId, token, handler, mContext, "bluetooth/addBluetoothCtlCard",
                12, 13, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新蓝牙卡片信息
     */
    @JvmStatic
    fun updateBluetoothCtlCardInfo(
        mContext: Context?,
        userId: Long?,
        id: Long?,
        token: String?,
        cardType: String?,
        cardId: String?,
        nickName: String?,
        deviceId: String?,
        validEndTime: String?,
        validStartTime: String?,
        handler: Handler?,
        okCode: Int,
        code: String?
    ) {
        // Updates one card. The body key is cardId here, where the add methods use cardNo. okCode
        // comes from the caller, while failure and throttle both stay at 13.
        if (checkRateLimit(handler, mContext, 13)) {
            return
        }
        val bodyObj = JSONObject()
        try {
            bodyObj.put("cardId", cardId)
            bodyObj.put("validEndTime", validEndTime)
            bodyObj.put("validStartTime", validStartTime)
            bodyObj.put("deviceId", deviceId)
            bodyObj.put("cardType", cardType)
            if (id!! != 0L) {
                bodyObj.put("userId", id)
            }
            if (!TextUtils.isEmpty(nickName)) {
                bodyObj.put("nickName", nickName)
            }
            postJsonRequest(userId, token, handler, mContext, "bluetooth/updateBluetoothCtlCardInfo",
                okCode, 13, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新蓝牙卡片信息（带设备列表）
     */
    @JvmStatic
    fun updateBluetoothCtlCardInfoWithDevices(
        mContext: Context?,
        userId: Long?,
        id: Long?,
        token: String?,
        cardType: String?,
        cardNo: String?,
        nickName: String?,
        deviceIds: JSONArray?,
        validEndTime: String?,
        validStartTime: String?,
        handler: Handler?,
        code: String?
    ) {
        // The cardNo parameter is written under the key cardId, the key the update endpoint
        // receives, and the devices go as the deviceIds array; codes 12 and 13.
        if (checkRateLimit(handler, mContext, 13)) {
            return
        }
        val bodyObj = JSONObject()
        try {
            bodyObj.put("cardId", cardNo)
            bodyObj.put("validEndTime", validEndTime)
            bodyObj.put("validStartTime", validStartTime)
            bodyObj.put("deviceIds", deviceIds)
            bodyObj.put("cardType", cardType)
            if (id!! != 0L) {
                bodyObj.put("userId", id)
            }
            if (!TextUtils.isEmpty(nickName)) {
                bodyObj.put("nickName", nickName)
            }
            postJsonRequest(userId, token, handler, mContext, "bluetooth/updateBluetoothCtlCardInfo",
                12, 13, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //更新蓝牙属性卡信息
    @JvmStatic
    fun updateBluetoothCtlCardInfoWithProperty(
        mContext: Context?,
        userId: Long?,
        id: Long?,
        token: String?,
        cardType: String?,
        cardId: String?,
        nickName: String?,
        deviceId: String?,
        validEndTime: String?,
        validStartTime: String?,
        propertyValue: JSONObject?,
        handler: Handler?,
        code: String?
    ) {
        // Update body plus propertyValue, with fixed codes 12 and 13. syncBluetoothCardInfo near
        // the end builds the identical body but posts it to bluetooth/syncCardInfo.
        if (checkRateLimit(handler, mContext, 13)) {
            return
        }
        val bodyObj = JSONObject()
        try {
            bodyObj.put("cardId", cardId)
            bodyObj.put("validEndTime", validEndTime)
            bodyObj.put("validStartTime", validStartTime)
            bodyObj.put("deviceId", deviceId)
            bodyObj.put("propertyValue", propertyValue)
            bodyObj.put("cardType", cardType)
            if (id!! != 0L) {
                bodyObj.put("userId", id)
            }
            if (!TextUtils.isEmpty(nickName)) {
                bodyObj.put("nickName", nickName)
            }
            postJsonRequest(userId, token, handler, mContext, "bluetooth/updateBluetoothCtlCardInfo",
                12, 13, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 添加蓝牙卡片（使用默认日期）
     */
    @JvmStatic
    fun addBluetoothCtlCardDefaultDates(
        mContext: Context?,
        userId: Long?,
        id: Long?,
        token: String?,
        cardType: String?,
        cardNo: String?,
        nickName: String?,
        deviceId: String?,
        handler: Handler?,
        code: String?
    ) {
        // Adds a card without caller-supplied dates: the validity window is two fixed literal
        // strings and synced is true. Throttle and failure share code 21, with success 20.
        if (checkRateLimit(handler, mContext, 21)) {
            return
        }
        val bodyObj = JSONObject()
        try {
            bodyObj.put("cardNo", cardNo)
            bodyObj.put("validEndTime", "2299-01-01")
            bodyObj.put("validStartTime", "2023-01-01")
            bodyObj.put("deviceId", deviceId)
            bodyObj.put("synced", true)
            bodyObj.put("cardType", cardType)
            if (id!! != 0L) {
                bodyObj.put("userId", id)
            }
            if (!TextUtils.isEmpty(nickName)) {
                bodyObj.put("nickName", nickName)
            }
            postJsonRequest(userId, token, handler, mContext, "bluetooth/addBluetoothCtlCard",
                20, 21, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Lists cards across several devices: queryAll is always true, deviceIds is the caller's array
     * and cardTypes is a fixed array of five string codes. Failure is 1 and success comes from the
     * caller.
     */
    @JvmStatic
    fun queryBluetoothCardListAll(
        mContext: Context?,
        userId: Long?,
        token: String?,
        deviceId: JSONArray?,
        handler: Handler?,
        okCode: Int,
        code: String?
    ) {
        // Typed Boolean? so that put takes the Object overload; the value is always true, so every
        // call asks for the full list.
        val all: Boolean? = true
        val bodyObj = JSONObject()
        try {
            bodyObj.put("userId", userId)
            bodyObj.put("queryAll", all)
            bodyObj.put("deviceIds", deviceId)
            val typeArray = JSONArray()
            typeArray.put("1").put("2").put("3").put("4").put("5")
            bodyObj.put("cardTypes", typeArray)
            postJsonRequest(userId, token, handler, mContext, "bluetooth/cardList",
                okCode, 1, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Single-device variant; queryAll comes from the caller, and a null queryAll removes the key
     * from the body rather than sending false.
     */
    @JvmStatic
    fun queryBluetoothCardList(
        mContext: Context?,
        userId: Long?,
        token: String?,
        deviceId: String?,
        queryAll: Boolean?,
        handler: Handler?,
        okCode: Int,
        code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("userId", userId)
            bodyObj.put("queryAll", queryAll)
            bodyObj.put("deviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "bluetooth/cardList",
                okCode, 1, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Filters the card list by user ids, with success fixed at 22 and failure 1. A null or empty
     * userIds still sends userIds as an empty array.
     */
    @JvmStatic
    fun queryBluetoothCardListWithUsers(
        mContext: Context?,
        userId: Long?,
        token: String?,
        deviceId: String?,
        userIds: List<*>?,
        queryAll: Boolean?,
        handler: Handler?,
        code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("userId", userId)
            bodyObj.put("queryAll", queryAll)
            bodyObj.put("deviceId", deviceId)
            val cardJsonArray = JSONArray()
            if (userIds != null && userIds.size > 0) {
                for (i in userIds.indices) {
                    JSONObject()
                    cardJsonArray.put(userIds[i])
                }
            }
            bodyObj.put("userIds", cardJsonArray)
            postJsonRequest(userId, token, handler, mContext, "bluetooth/cardList",
                22, 1, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 构建不带用户信息的请求头
     */
    @JvmStatic
    fun buildBaseHeaders(): Request.Builder {
        // The timestamp is the local Unix time minus the stored timeDiff, with 0L passed as the
        // default. Example: local time 1700 and timeDiff 20 give 1680. Both the timestamp header
        // and the signature use this corrected value.
        val timestamp: Long = CryptoUtils.getUnixTime() -
                (PrefsUtils.getPreference(XHouseApplication.instances, 0L, "timeDiff") as Long)
        val reqBuilder = Request.Builder()
        reqBuilder.header("saasCode", "JUJIANG")
        reqBuilder.header("platformCode", "sylator")
        reqBuilder.header("appType", "android")
        reqBuilder.header("l", MultiLanguageUtil.getLanguageCode())
        reqBuilder.header("timestamp", "" + timestamp)
        // Removing the dashes leaves 32 hex characters. The nonce is made once because the same
        // value must appear in the nonce header and in the signature input.
        val nonce = UUID.randomUUID().toString().replace("-", "")
        reqBuilder.header("signVersion", "1")
        reqBuilder.header("appId", "xh-android")
        reqBuilder.header("nonce", nonce)
        // signWithSecret gets the same timestamp and nonce that go into the headers; changing
        // either header without signing again would make header and signature disagree.
        reqBuilder.header("signature", CryptoUtils.signWithSecret(timestamp, nonce))
        Log.e("headtimestamp", "" + timestamp)
        Log.e("signVersion", "1")
        Log.e("appId", "xh-android")
        Log.e("nonce", nonce + "")
        Log.e("signature", "" + CryptoUtils.signWithSecret(timestamp, nonce))
        return reqBuilder
    }

    /**
     * 构建带认证信息的请求头
     * @param userId 用户ID
     * @param token 用户令牌
     */
    @JvmStatic
    fun buildAuthHeaders(
        userId: Long?,
        token: String?
    ): Request.Builder {
        // Uses the same timestamp and nonce scheme as buildBaseHeaders and adds userId, token and
        // phoneTime. The userId header is built by string concatenation, so a null id is sent as
        // the text null.
        val timestamp: Long = CryptoUtils.getUnixTime() -
                (PrefsUtils.getPreference(XHouseApplication.instances, 0L, "timeDiff") as Long)
        Log.e("timestamp", "$timestamp....")
        val reqBuilder = Request.Builder()
        reqBuilder.header("saasCode", "JUJIANG")
        reqBuilder.header("platformCode", "sylator")
        reqBuilder.header("userId", "" + userId)
        // token!! throws NullPointerException on null. The senders call this method outside any
        // try, so the throw reaches the method that called the sender, which in most wrappers here
        // is a catch that prints it.
        reqBuilder.header("token", token!!)
        reqBuilder.header("appType", "android")
        reqBuilder.header("l", MultiLanguageUtil.getLanguageCode())
        // The timestamp header repeats the corrected value computed above, the same value signed
        // below.
        reqBuilder.header("timestamp", "" + timestamp)
        reqBuilder.header("phoneTime", "" + CryptoUtils.getCurrentTime())
        val nonce = UUID.randomUUID().toString().replace("-", "")
        reqBuilder.header("signVersion", "1")
        reqBuilder.header("appId", "xh-android")
        reqBuilder.header("nonce", nonce)
        reqBuilder.header("signature", CryptoUtils.signWithSecret(timestamp, nonce))
        Log.e("headtimestamp", "" + timestamp)
        Log.e("signVersion", "1")
        Log.e("appId", "xh-android")
        Log.e("nonce", nonce + "")
        Log.e("signature", CryptoUtils.signWithSecret(timestamp, nonce))
        return reqBuilder
    }

    /**
     * Reads camera account info with only userId in the body; codes 4 and 5, and build errors are
     * only printed.
     */
    @JvmStatic
    fun getCameraUserInfo(
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        token: String?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            postJsonRequest(userId, token, handler, mContext, "camera/getCameraUserInfo",
                4, 5, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up a push registration id at the push service's device endpoint with a GET, the
     * default method of Request.Builder. The token comes from the xhouseiot shared preferences,
     * the header user id from XHouseApplication, and the client has no custom SSL setup. The reply
     * goes to HttpCallbackAdapter wrapping the caller's ToastCallback.
     */
    @JvmStatic
    fun queryJpushDevice(
        activity: Activity,
        mRegistrationID: String?,
        callBack: ToastCallback<*>?
    ) {
        val sharedPreferences =
            activity.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE)
        // getString yields an empty token when the key is missing; buildAuthHeaders accepts an
        // empty string, so the request then goes out with an empty token header.
        val token = sharedPreferences.getString("token", "")
        val strUserId = sharedPreferences.getString("userId", "")
        // A non-empty stored userId that is not a number throws NumberFormatException here, and
        // nothing in this method catches it.
        if ("" != strUserId) {
            java.lang.Long.parseLong(strUserId)
        }
        val currentUserId = XHouseApplication.instances.getAppUserId()
        val builder = okhttp3.OkHttpClient.Builder()
        builder.readTimeout(20L, TimeUnit.SECONDS)
        val requestClient = builder.build()
        val basicUrl = "https://device.jpush.cn/v3/devices/" + mRegistrationID
        val reqBuilder: Request.Builder = buildAuthHeaders(currentUserId, token)
        reqBuilder.url(basicUrl)
        val request = reqBuilder.build()
        requestClient.newCall(request)
            .enqueue(HttpCallbackAdapter(callBack))
    }

    /**
     * Sends a custom control command to a Wi-Fi device. A call is refused only when it comes
     * within 500 ms of the last stamp and its command text equals lastClickWificode. Example: the
     * same command twice 200 ms apart posts code 31 the second time, while a different command 200
     * ms later goes through. The log tag is always CustomizeTimeActivity.
     */
    @JvmStatic
    fun customizeControl(
        mContext: Context?,
        token: String?,
        userId: Long?,
        deviceId: Long?,
        customized_control_cmd: JSONObject?,
        id: Long?,
        activeName: String?,
        handler: Handler?
    ) {
        if (System.currentTimeMillis() - lastClickTime < 500L && TextUtils.equals(
                customized_control_cmd!!.toString(),
                lastClickWificode
            )
        ) {
            // The localized refusal text needs mContext!!, so on this path a null context throws
            // instead of posting code 31.
            CommonUtils.sendHandlerMessage(
                handler,
                mContext!!.resources.getString(R.string.return_error_no_opt_often_frequently),
                31
            )
            return
        }
        // Both stamps happen before the body is built, so even a call that later fails inside the
        // try blocks an identical command for the next 500 ms.
        lastClickTime = System.currentTimeMillis()
        lastClickWificode = customized_control_cmd.toString()
        val bodyObj = JSONObject()
        try {
            // id!! throws on null inside the try and the request is dropped without a message; an
            // id of 0 simply omits the id key.
            if (id!! != 0L) {
                bodyObj.put("id", id)
            }
            bodyObj.put("deviceId", deviceId)
            bodyObj.put("userId", userId)
            bodyObj.put("customizeControlCmd", customized_control_cmd)
            bodyObj.put("taskName", activeName)
            postJsonRequest(userId, token, handler, mContext, "wifi/customizeControl",
                2, 31, bodyObj.toString(), "CustomizeTimeActivity"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Authenticated GET: the path, which may carry a query string, is joined onto currentHttpIP
     * and sent with no body. content must still be non-null, since content!! throws on null.
     * Replies go to ResultCallback, which receives failed before OK.
     */
    @JvmStatic
    fun sendAuthorizedGetRequest(
        userId: Long?,
        token: String?,
        handler: Handler?, mContext: Context?, url: String?, OK: Int, failed: Int,
        content: String?, code: String?
    ) {
        val JSONTYPE = "application/json; charset=utf-8"
        okhttp3.RequestBody.create(JSONTYPE.toMediaTypeOrNull(), content!!)
        val client = okhttp3.OkHttpClient.Builder()
        client.readTimeout(20L, TimeUnit.SECONDS)
        val sslContext: SSLContext? = SSLContextUtil.getDefaultSLLContext()
        if (sslContext != null) {
            client.sslSocketFactory(sslContext.socketFactory, SSLContextUtil.trustManager)
        }
        // The private extension below sets SSLContextUtil.HOSTNAME_VERIFIER, the same verifier the
        // other SSL-configured senders set directly.
        client.hostnameVerifierCompat()
        val requestClient = client.build()
        val hostAddress = PrefsUtils.getPreference(mContext, "", "hostAddress") as String?
        val urlUpLoad: String = buildRequestUrl(AppConstants.currentHttpIP, url)
        // content is written only to the debug log under the caller's code tag; nothing from it
        // reaches the server on this path.
        Log.d(code, "request-content: " + content!!)
        Log.d(code, "request-urlUpLoad: $urlUpLoad;startTime == ${System.currentTimeMillis()}")

        // 使用 buildAuthHeaders 方法来构建请求头
        val reqBuilder = buildAuthHeaders(userId, token)
        reqBuilder.url(urlUpLoad)
        // OkHttp rejects a request body on GET, so the body must be null here and any parameters
        // have to be placed in the path.
        reqBuilder.method("GET", null)
        val request = reqBuilder.build()
        requestClient.newCall(request)
            .enqueue(ResultCallback(failed, OK, mContext, handler, code))
    }

    /**
     * Extension on OkHttpClient.Builder visible only inside this object; sendAuthorizedGetRequest
     * calls it to set the hostname verifier.
     */
    private fun okhttp3.OkHttpClient.Builder.hostnameVerifierCompat() {
        hostnameVerifier(SSLContextUtil.HOSTNAME_VERIFIER)
    }

    /**
     * Unauthenticated GET built with buildBaseHeaders, so no user id or token is sent.
     * ApiCallbackDefaultFail receives only the failure code from this method, and content must be
     * non-null because of content!!.
     */
    @JvmStatic
    fun sendGetRequest(
        handler: Handler?,
        mContext: Context?,
        url: String?,
        failed: Int,
        content: String?,
        code: String?
    ) {
        val JSONTYPE = "application/json; charset=utf-8"
        okhttp3.RequestBody.create(JSONTYPE.toMediaTypeOrNull(), content!!)
        val client = okhttp3.OkHttpClient.Builder()
        client.readTimeout(20L, TimeUnit.SECONDS)
        val sslContext: SSLContext? = SSLContextUtil.getDefaultSLLContext()
        if (sslContext != null) {
            client.sslSocketFactory(sslContext.socketFactory, SSLContextUtil.trustManager)
        }
        client.hostnameVerifier(SSLContextUtil.HOSTNAME_VERIFIER)
        val requestClient = client.build()
        val hostAddress = PrefsUtils.getPreference(mContext, "", "hostAddress") as String?
        val urlUpLoad: String = buildRequestUrl(AppConstants.currentHttpIP, url)
        Log.d(code, "request-content: " + content!!)
        Log.d(code, "request-urlUpLoad: $urlUpLoad")
        val reqBuilder = buildBaseHeaders()
        reqBuilder.url(urlUpLoad)
        reqBuilder.method("GET", null)
        val request = reqBuilder.build()
        val call = requestClient.newCall(request)
        Log.d(code, "request-head: " + request.toString())
        // The call is enqueued after logging; the method returns at once and the result reaches
        // the Handler only through the callback.
        call.enqueue(ApiCallbackDefaultFail(mContext, code, handler, failed))
    }

    /**
     * Adds a Wi-Fi device from a scanned code at wifi/addWifiDevice, with the router bssid, a
     * fixed saasCode and the language in the body. addWifiDeviceByDeviceNo, addWifiDeviceByBssid
     * and addWifiDeviceWithBleCode post to the same path with other field sets.
     */
    @JvmStatic
    fun addWifiDeviceByQrCode(
        mContext: Context?,
        token: String?,
        userId: Long?,
        deviceNo: String?,
        addType: String?,
        qrCode: String?,
        bssid: String?,
        handler: Handler?,
        okCode: Int,
        errCode: Int,
        code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("userId", userId)
            bodyObj.put("deviceNo", deviceNo)
            bodyObj.put("addType", addType)
            bodyObj.put("saasCode", "JUJIANG")
            bodyObj.put("qrCode", qrCode)
            bodyObj.put("bssid", bssid)
            bodyObj.put("language", MultiLanguageUtil.getLanguageCode())
            postJsonRequest(userId, token, handler, mContext, "wifi/addWifiDevice",
                okCode, errCode, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks whether a device is online through an authenticated GET with success 13. userId and
     * deviceNo are put into the query string: userId 7 and deviceNo A1 give
     * device/queryOnlineDevice?userId=7&deviceNo=A1. The JSON body only reaches the request log.
     */
    @JvmStatic
    fun queryUserDevice(
        mContext: Context?,
        token: String?,
        userId: Long?,
        deviceNo: String?,
        handler: Handler?,
        errCode: Int,
        code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("userId", userId)
            bodyObj.put("deviceNo", deviceNo)
            sendAuthorizedGetRequest(
                userId, token, handler, mContext,
                "device/queryOnlineDevice?userId=$userId&deviceNo=$deviceNo",
                13, errCode, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads a device's alarm e-mail setting with codes 0 and 1; userId appears both in the body
     * and in the headers.
     */
    @JvmStatic
    fun getAlarmEmail(
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "lora/getAlarmEmail", 0, 1,
                jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Success arrives as 110 rather than the 0 used by getAlarmEmail, so both replies can share
     * one Handler without colliding.
     */
    @JvmStatic
    fun getAlarmPushStatus(
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "lora/getAlarmPushStatus", 110, 1,
                jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Caller-chosen success code with failure fixed at 1, letting several screens reuse the
     * request.
     */
    @JvmStatic
    fun getAlarmPhone(
        OK: Int,
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "lora/getAlarmPhone",
                OK, 1, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Lists the user's LoRa hosts with codes 4 and 5; deviceId is also sent and is removed from
     * the body when null.
     */
    @JvmStatic
    fun queryUserLoraHosts(
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "lora/queryUserLoraHosts",
                4, 5, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wi-Fi/GSM counterpart of queryWifiDeviceTasks with the same fixed task filter and the same 4
     * and 5 codes.
     */
    @JvmStatic
    fun queryWifiAndGsmTasks(
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("taskType", "OPEN_REMIND")
            jsonObject.put("userId", userId)
            postJsonRequest(
                userId, token, handler, mContext,
                "wifiAndGsm/queryWifiAndGsmDeviceTasks",
                4, 5, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads LoRa host info with a caller-chosen success code and failure 1.
     */
    @JvmStatic
    fun getLoraHostInfo(
        OK: Int,
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "lora/getLoraHostInfo",
                OK, 1, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts a map serialized by the caller's Gson as JSON with auth headers. It reports through
     * CallbackAdapter around a ToastCallback instead of a Handler and sets no custom SSL factory.
     * A null gson throws before any request is built.
     */
    @JvmStatic
    fun postMapRequest(
        url: String?,
        map: HashMap<*, *>?,
        callBack: ToastCallback<*>?,
        token: String?,
        userId: Long?,
        gson: Gson?
    ) {
        val JSONTYPE = "application/json; charset=utf-8"
        val requestBody = okhttp3.RequestBody.create(JSONTYPE.toMediaTypeOrNull(), gson!!.toJson(map))
        val client = okhttp3.OkHttpClient.Builder()
        client.readTimeout(20L, TimeUnit.SECONDS)
        val requestClient = client.build()
        val urlUpLoad: String = buildRequestUrl(AppConstants.currentHttpIP, url)
        val reqBuilder: Request.Builder = buildAuthHeaders(userId, token)
        reqBuilder.url(urlUpLoad)
        reqBuilder.method("POST", requestBody)
        val request = reqBuilder.build()
        requestClient.newCall(request)
            .enqueue(CallbackAdapter(callBack))
    }

    /**
     * Central POST sender used by most methods here. It builds a fresh client with a 20 s read
     * timeout, joins url onto AppConstants.currentHttpIP, adds buildAuthHeaders and enqueues the
     * call. TaggedResultCallback receives failed before OK, the reverse of this method's parameter
     * order, plus code as a log tag. Exceptions raised while building the request reach the
     * caller, and most wrappers here call it inside a try.
     */
    @JvmStatic
    fun postJsonRequest(
        userId: Long?,
        token: String?,
        handler: Handler?,
        mContext: Context?,
        url: String?,
        OK: Int, failed: Int,
        content: String?,
        code: String?
    ) {
        val JSONTYPE = "application/json; charset=utf-8"
        // A null content throws here before the request exists; the task methods that pass
        // caller-built strings rely on their own try to catch it.
        val requestBody = okhttp3.RequestBody.create(JSONTYPE.toMediaTypeOrNull(), content!!)
        val client = okhttp3.OkHttpClient.Builder()
        client.readTimeout(20L, TimeUnit.SECONDS)
        // A new client per call shares no connection pool or dispatcher with earlier requests, and
        // unlike the SSL-configured senders it keeps OkHttp's default TLS settings.
        val requestClient = client.build()
        Log.e("ip===", PrefsUtils.getPreference(mContext, "", "hostAddress") as String)
        // AppConstants.currentHttpIP is read at call time, so changing that field redirects every
        // later request without touching these methods.
        val urlUpLoad: String = buildRequestUrl(AppConstants.currentHttpIP, url)
        Log.d(code, "request-urlUpLoad: $urlUpLoad")

        // 使用 buildAuthHeaders 方法来构建请求头
        val reqBuilder = buildAuthHeaders(userId, token)
        reqBuilder.url(urlUpLoad)
        reqBuilder.method("POST", requestBody)
        val request = reqBuilder.build()
        // Returns immediately after enqueueing; network errors never surface as exceptions here,
        // only through the callback.
        requestClient.newCall(request)
            .enqueue(TaggedResultCallback(failed, OK, mContext, handler, code))
    }

    /**
     * Creates a one-time password for an NB lock. startTime and endTime are put as null, which
     * removes the keys, so neither appears in the body. The log tag is an empty string and the
     * codes are 0 and 1.
     */
    @JvmStatic
    fun createNbLockPassword(
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        lockNo: String?,
        lockAdminPassword: String?,
        passwordValue: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("lockNo", lockNo)
            jsonObject.put("lockAdminPassword", lockAdminPassword)
            jsonObject.put("startTime", null)
            jsonObject.put("endTime", null)
            jsonObject.put("passwordType", "ONCE")
            jsonObject.put("onceType", passwordValue)
            postJsonRequest(userId, token, handler, mContext, "nb/createNbLockPassword",
                0, 1, jsonObject.toString(), ""
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds an NB device: iMeiCode is sent under lockNo and kLockCode under qrCode, along with a
     * fixed saasCode and the language.
     */
    @JvmStatic
    fun addNbDevice(
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        token: String?,
        addType: String?,
        iMeiCode: String?,
        kLockCode: String?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("addType", addType)
            jsonObject.put("lockNo", iMeiCode)
            jsonObject.put("qrCode", kLockCode)
            jsonObject.put("saasCode", "JUJIANG")
            jsonObject.put("language", MultiLanguageUtil.getLanguageCode())
            postJsonRequest(userId, token, handler, mContext, "nb/addNbDevice",
                0, 1, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * alarmPushType decides where el goes: SMS_PHONE_PUSH puts it under phoneNumber, and any other
     * value, null included, puts it under email. Failure code is fixed at 3.
     */
    @JvmStatic
    fun deleteAlarmReceive(
        OK: Int, mContext: Context?, handler: Handler?, userId: Long?,
        deviceId: Long?, token: String?, alarmPushType: String?, el: String?,
        code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("userId", userId)
            bodyObj.put("deviceId", deviceId)
            bodyObj.put("alarmPushType", alarmPushType)
            if (TextUtils.equals(alarmPushType, "SMS_PHONE_PUSH")) {
                bodyObj.put("phoneNumber", el)
            } else {
                bodyObj.put("email", el)
            }
            postJsonRequest(userId, token, handler, mContext, "lora/delAlarmReceive",
                OK, 3, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same routing as deleteAlarmReceive; for SMS_PHONE_PUSH the areaCode is added, while for
     * e-mail the areaCode argument is ignored.
     */
    @JvmStatic
    fun addAlarmReceive(
        mContext: Context?, token: String?, userId: Long?, deviceId: Long?,
        alarmPushType: String?, el: String?,
        areaCode: String?, handler: Handler?,
        okCode: Int, failed: Int,
        code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("userId", userId)
            bodyObj.put("deviceId", deviceId)
            bodyObj.put("alarmPushType", alarmPushType)
            if (TextUtils.equals(alarmPushType, "SMS_PHONE_PUSH")) {
                bodyObj.put("phoneNumber", el)
                bodyObj.put("areaCode", areaCode)
            } else {
                bodyObj.put("email", el)
            }
            postJsonRequest(userId, token, handler, mContext, "lora/addAlarmReceive",
                okCode, failed, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * fre is put as null, so the key is absent from the body; success 2 and failure 11.
     */
    @JvmStatic
    fun addRemoteControlButton(
        mContext: Context?,
        token: String?,
        userId: Long?,
        brandId: String?,
        deviceId: String?,
        dialSwitch: String?,
        remoteId: String?,
        handler: Handler?,
        code: String?
    ) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("brandId", brandId)
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("dialSwitch", dialSwitch)
            jsonObject.put("fre", null)
            jsonObject.put("userId", userId)
            jsonObject.put("remoteId", remoteId)
            postJsonRequest(userId, token, handler, mContext, "wifi/addRemoteControlButton",
                2, 11, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * id is sent as remoteId and dialSwitch as switchLabel; the caller picks success and failure
     * is 31.
     */
    @JvmStatic
    fun updateRemoteButton(
        mContext: Context?,
        token: String?,
        userId: Long?,
        id: Long?,
        buttonIcon: String?,
        btName: String?,
        dialSwitch: String?,
        handler: Handler?,
        OK: Int,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("buttonIcon", buttonIcon)
            jsonObject.put("buttonName", btName)
            jsonObject.put("remoteId", id)
            jsonObject.put("switchLabel", dialSwitch)
            postJsonRequest(userId, token, handler, mContext, "wifi/updateRemoteButton",
                OK, 31, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The alarmPushType parameter is the numeric phone alarm type sent as phoneAlarmType; the
     * body's own alarmPushType is always SMS_PHONE_PUSH.
     */
    @JvmStatic
    fun setPhoneAlarmType(
        alarmPushType: Int,
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("alarmPushType", "SMS_PHONE_PUSH")
            jsonObject.put("phoneAlarmType", alarmPushType)
            postJsonRequest(userId, token, handler, mContext, "lora/setPhoneAlarmType",
                4, 5, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * status is the success code the caller expects back; the body is the two ids plus the
     * language.
     */
    @JvmStatic
    fun nbDeviceUnlock(
        status: Int,
        failed: Int,
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("userId", userId)
            bodyObj.put("deviceId", deviceId)
            bodyObj.put("language", MultiLanguageUtil.getLanguageCode())
            postJsonRequest(userId, token, handler, mContext, "nb/nbDeviceUnlock",
                status, failed, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same body shape and code handling as nbDeviceUnlock, posted to the synchronization endpoint.
     */
    @JvmStatic
    fun nbDeviceSynchronizationButton(
        status: Int,
        failed: Int,
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("userId", userId)
            bodyObj.put("deviceId", deviceId)
            bodyObj.put("language", MultiLanguageUtil.getLanguageCode())
            postJsonRequest(userId, token, handler, mContext,
                "nb/nbDeviceSynchronizationButton", status, failed,
                bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for hardware info of the fixed type Signal, with codes 10 and 11.
     */
    @JvmStatic
    fun getHardwareInfo(
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("userId", userId)
            bodyObj.put("deviceId", deviceId)
            bodyObj.put("type", "Signal")
            postJsonRequest(userId, token, handler, mContext, "device/getHardwareInfo",
                10, 11, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throttled with code 37, also the failure code; success is 36. The header user id is
     * newUserId, while the body carries both the old and the new primary user ids.
     */
    @JvmStatic
    fun changeWifiPrimaryUser(
        mContext: Context?,
        handler: Handler?,
        oldUserId: Long?,
        newUserId: Long?,
        token: String?,
        deviceId: String?,
        code: String?
    ) {
        if (checkRateLimit(handler, mContext, 37)) {
            return
        }
        val bodyObj = JSONObject()
        try {
            bodyObj.put("deviceId", deviceId)
            bodyObj.put("oldPrimaryUserId", oldUserId)
            bodyObj.put("newPrimaryUserId", newUserId)
            postJsonRequest(newUserId, token, handler, mContext, "wifi/changePrimaryUser",
                36, 37, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * LoRa counterpart of changeWifiPrimaryUser with the same throttle, codes and header user.
     */
    @JvmStatic
    fun changeLoraPrimaryUser(
        mContext: Context?,
        handler: Handler?,
        oldUserId: Long?,
        newUserId: Long?,
        token: String?,
        deviceId: String?,
        code: String?
    ) {
        if (checkRateLimit(handler, mContext, 37)) {
            return
        }
        val bodyObj = JSONObject()
        try {
            bodyObj.put("deviceId", deviceId)
            bodyObj.put("oldPrimaryUserId", oldUserId)
            bodyObj.put("newPrimaryUserId", newUserId)
            postJsonRequest(newUserId, token, handler, mContext, "lora/changePrimaryUser",
                36, 37, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * addType is fixed to DEVICENO and qrCode to an empty string; deviceId and bleCode come from
     * the caller.
     */
    @JvmStatic
    fun addWifiDeviceByDeviceNo(
        okCode: Int,
        errCode: Int,
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        deviceNo: String?,
        bleCode: String?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceNo", deviceNo)
            jsonObject.put("addType", "DEVICENO")
            jsonObject.put("saasCode", "JUJIANG")
            jsonObject.put("bleCode", bleCode)
            jsonObject.put("qrCode", "")
            jsonObject.put("qrCode", "")
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("language", MultiLanguageUtil.getLanguageCode())
            postJsonRequest(userId, token, handler, mContext, "wifi/addWifiDevice",
                okCode, errCode, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throttled with the caller's failed code, then posts with success 12 and the same failed
     * code.
     */
    @JvmStatic
    fun addRemoteControl(
        failed: Int,
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        token: String?,
        remoteNo: String?,
        deviceId: String?,
        code: String?
    ) {
        if (checkRateLimit(handler, mContext, failed)) {
            return
        }
        val jsonObject = JSONObject()
        try {
            jsonObject.put("remoteNo", remoteNo)
            jsonObject.put("deviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "rfDevice/addRemoteControl",
                12, failed, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes a FragmentActivity as the Context; sends boardVersion and model but no
     * firmwareVersion, codes 0 and 60.
     */
    @JvmStatic
    fun addWifiDeviceWithBoard(
        activity: FragmentActivity?,
        userId: Long?,
        token: String?,
        model: String?,
        bleCode: String?,
        deviceNo: String?,
        deviceType: String?,
        boardVersion: String?,
        handler: Handler?,
        code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("userId", userId)
            bodyObj.put("deviceNo", deviceNo)
            bodyObj.put("bleCode", bleCode)
            bodyObj.put("model", model)
            bodyObj.put("deviceType", deviceType)
            bodyObj.put("boardVersion", boardVersion)
            postJsonRequest(userId, token, handler, activity, "wifi/addBleWiFiDevice",
                0, 60, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends both boardVersion and firmwareVersion along with model, with the shared 0 and 60
     * codes.
     */
    @JvmStatic
    fun addWifiDeviceWithBoardFirmware(
        mContext: Context?,
        userId: Long?,
        token: String?,
        model: String?,
        bleCode: String?,
        deviceNo: String?,
        deviceType: String?,
        boardVersion: String?,
        firmwareVersion: String?,
        handler: Handler?,
        code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("userId", userId)
            bodyObj.put("deviceNo", deviceNo)
            bodyObj.put("bleCode", bleCode)
            bodyObj.put("model", model)
            bodyObj.put("deviceType", deviceType)
            bodyObj.put("boardVersion", boardVersion)
            bodyObj.put("firmwareVersion", firmwareVersion)
            postJsonRequest(userId, token, handler, mContext, "wifi/addBleWiFiDevice",
                0, 60, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as addWifiDeviceWithBoardFirmware without the model key.
     */
    @JvmStatic
    fun addWifiDeviceWithFirmware(
        mContext: Context?,
        userId: Long?,
        token: String?,
        bleCode: String?,
        deviceNo: String?,
        deviceType: String?,
        boardVersion: String?,
        firmwareVersion: String?,
        handler: Handler?,
        code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("userId", userId)
            bodyObj.put("deviceNo", deviceNo)
            bodyObj.put("bleCode", bleCode)
            bodyObj.put("deviceType", deviceType)
            bodyObj.put("boardVersion", boardVersion)
            bodyObj.put("firmwareVersion", firmwareVersion)
            postJsonRequest(userId, token, handler, mContext, "wifi/addBleWiFiDevice",
                0, 60, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On a build error it posts the localized json_parse_error text with code 3, the request's own
     * failure code, and logs through LogAndViewSteps under the caller's code.
     */
    @JvmStatic
    fun addWifiDeviceByBssid(
        mContext: Context?, handler: Handler?, userId: Long?, token: String?,
        deviceType: String?, bssid: String?, deviceNo: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceType", deviceType)
            jsonObject.put("userId", userId)
            jsonObject.put("bssid", bssid)
            jsonObject.put("deviceNo", deviceNo)
            postJsonRequest(userId, token, handler, mContext, "wifi/addWifiDevice",
                2, 3, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            CommonUtils.sendHandlerMessage(
                handler, mContext!!.resources.getString(R.string.json_parse_error), 3
            )
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, StringBuilder("error: "), code)
        }
    }

    /**
     * Adds bleCode and wifiName to the bssid-based add; error handling matches
     * addWifiDeviceByBssid.
     */
    @JvmStatic
    fun addWifiDeviceWithBleCode(
        mContext: Context?,
        userId: Long?,
        token: String?,
        deviceType: String?,
        bssid: String?,
        deviceNo: String?,
        bleCode: String?,
        wifiName: String?,
        handler: Handler?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceType", deviceType)
            jsonObject.put("userId", userId)
            jsonObject.put("bssid", bssid)
            jsonObject.put("deviceNo", deviceNo)
            jsonObject.put("bleCode", bleCode)
            jsonObject.put("wifiName", wifiName)
            postJsonRequest(userId, token, handler, mContext, "wifi/addWifiDevice",
                2, 3, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            CommonUtils.sendHandlerMessage(
                handler, mContext!!.resources.getString(R.string.json_parse_error), 3
            )
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, StringBuilder("error: "), code)
        }
    }

    /**
     * Throttles on time alone: any stamp within 500 ms, whatever its content, makes this post code
     * 3 and return. Example: sendWifiCode at 0 ms and this at 300 ms means this call is refused.
     */
    @JvmStatic
    fun sendRfCodeRateLimited(
        mContext: Context?,
        token: String?,
        userId: Long?,
        rfDeviceId: Long?,
        rfHostId: Long?,
        rfDeviceType: String?,
        rfKeyCode: String?,
        action: String?,
        mHandler: Handler?,
        code: String?
    ) {
        if (System.currentTimeMillis() - lastClickTime < 500L) {
            CommonUtils.sendHandlerMessage(
                mHandler,
                mContext!!.resources.getString(R.string.return_error_no_opt_often_frequently),
                3
            )
            return
        }
        lastClickTime = System.currentTimeMillis()
        try {
            val jsonObject = JSONObject()
            jsonObject.put("rfDeviceId", rfDeviceId)
            jsonObject.put("rfHostId", rfHostId)
            jsonObject.put("rfDeviceType", rfDeviceType)
            jsonObject.put("userId", userId)
            jsonObject.put("rfKeyCode", rfKeyCode)
            jsonObject.put("action", action)
            postJsonRequest(userId, token, mHandler, mContext, "rfHost/sendRfCode",
                2, 3, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            CommonUtils.sendHandlerMessage(mHandler, e.message, 3)
        }
    }

    /**
     * No throttle; propertyValue is written under both propertyValue and value, and hostId is a
     * non-null Long, so it is always present.
     */
    @JvmStatic
    fun sendRfCode(
        mContext: Context?,
        token: String?,
        userId: Long?,
        deviceId: Long?,
        hostId: Long,
        deviceType: String?,
        propertyValue: JSONObject?,
        action: String?,
        mHandler: Handler?,
        code: String?
    ) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("hostId", hostId)
            jsonObject.put("deviceType", deviceType)
            jsonObject.put("userId", userId)
            jsonObject.put("propertyValue", propertyValue)
            jsonObject.put("value", propertyValue)
            jsonObject.put("action", action)
            postJsonRequest(userId, token, mHandler, mContext, "rfHost/sendRfCode",
                2, 3, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            CommonUtils.sendHandlerMessage(mHandler, e.message, 3)
        }
    }

    /**
     * Time-only throttle like sendRfCodeRateLimited with code 3. A refused call does not re-stamp
     * lastClickTime, so the window is measured from the last accepted call, unlike checkRateLimit.
     */
    @JvmStatic
    fun sendGsmCode(
        mContext: Context?,
        token: String?,
        userId: Long?,
        deviceId: Long?,
        propertyValue: JSONObject?,
        action: String?,
        mHandler: Handler?,
        code: String?
    ) {
        if (System.currentTimeMillis() - lastClickTime < 500L) {
            CommonUtils.sendHandlerMessage(
                mHandler,
                mContext!!.resources.getString(R.string.return_error_no_opt_often_frequently),
                3
            )
            return
        }
        lastClickTime = System.currentTimeMillis()
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            jsonObject.put("propertyValue", propertyValue)
            jsonObject.put("action", action)
            postJsonRequest(userId, token, mHandler, mContext, "gsm/sendGsmCode",
                2, 3, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Content-aware throttle like customizeControl with code 31: the same propertyValue within 500
     * ms is refused and a different one passes. The stamps are written even if the request later
     * fails.
     */
    @JvmStatic
    fun sendWifiAndGsmCode(
        mContext: Context?,
        token: String?,
        userId: Long?,
        deviceId: Long?,
        propertyValue: JSONObject?,
        action: String?,
        mHandler: Handler?,
        code: String?
    ) {
        if (System.currentTimeMillis() - lastClickTime < 500L && TextUtils.equals(
                propertyValue!!.toString(),
                lastClickWificode
            )
        ) {
            CommonUtils.sendHandlerMessage(
                mHandler,
                mContext!!.resources.getString(R.string.return_error_no_opt_often_frequently),
                31
            )
            return
        }
        lastClickTime = System.currentTimeMillis()
        lastClickWificode = propertyValue.toString()
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            jsonObject.put("propertyValue", propertyValue)
            jsonObject.put("action", action)
            postJsonRequest(userId, token, mHandler, mContext, "wifiAndGsm/sendWifiAndGsmCode",
                2, 31, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Never refuses; it only stamps lastClickTime and lastClickWificode, so a following
     * customizeControl or sendWifiAndGsmCode with the same text within 500 ms, or any
     * checkRateLimit caller, is refused. propertyValue!! sits outside the try, so a null value
     * throws to the caller.
     */
    @JvmStatic
    fun sendWifiCode(
        mContext: Context?,
        token: String?,
        userId: Long?,
        deviceId: Long?,
        propertyValue: JSONObject?,
        action: String?,
        mHandler: Handler?,
        OK: Int,
        errCode: Int,
        code: String?
    ) {
        lastClickTime = System.currentTimeMillis()
        lastClickWificode = propertyValue!!.toString()
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            jsonObject.put("propertyValue", propertyValue)
            jsonObject.put("action", action)
            postJsonRequest(userId, token, mHandler, mContext, "wifi/sendWifiCode",
                OK, errCode, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Codes 17 and 18; failure 18 is shared with updateDevicePin's failure and throttle, so the
     * Handler cannot tell those apart by code.
     */
    @JvmStatic
    fun getDevicePin(
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("deviceId", deviceId)
            bodyObj.put("userId", userId)
            postJsonRequest(userId, token, handler, mContext, "device/getDevicePin",
                17, 18, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throttle and failure share code 18, success is 19. pin is the caller's input text, and
     * usePinForClosing comes from pinForClosed.
     */
    @JvmStatic
    fun updateDevicePin(
        mContext: Context?,
        token: String?,
        pinForClosed: Boolean?,
        input: String?,
        usePin: Boolean?,
        userId: Long?,
        deviceId: Long?,
        handler: Handler?,
        code: String?
    ) {
        if (checkRateLimit(handler, mContext, 18)) {
            return
        }
        val bodyObj = JSONObject()
        try {
            bodyObj.put("deviceId", deviceId)
            bodyObj.put("userId", userId)
            bodyObj.put("usePin", usePin)
            bodyObj.put("pin", input)
            bodyObj.put("usePinForClosing", pinForClosed)
            postJsonRequest(userId, token, handler, mContext, "device/updateDevicePin",
                19, 18, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * isAccount is sent as byName; success 9 and failure 60, the failure shared with the
     * device-add calls.
     */
    @JvmStatic
    fun queryPrimaryUserByDeviceNo(
        activity: FragmentActivity?, userId: Long?, token: String?,
        deviceNo: String?, deviceType: String?, isAccount: Boolean,
        handler: Handler?,
        code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("userId", userId)
            bodyObj.put("deviceNo", deviceNo)
            bodyObj.put("deviceType", deviceType)
            bodyObj.put("byName", isAccount)
            postJsonRequest(userId, token, handler, activity, "device/queryPrimaryUserByDeviceNo",
                9, 60, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * type is sent as statusType; startTime and endTime are caller strings sent unchanged.
     */
    @JvmStatic
    fun queryDeviceStatusLogsByTime(
        type: Int,
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        startTime: String?,
        endTime: String?,
        code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("deviceId", deviceId)
            bodyObj.put("userId", userId)
            bodyObj.put("statusType", type)
            bodyObj.put("startTime", startTime)
            bodyObj.put("endTime", endTime)
            postJsonRequest(userId, token, handler, mContext, "device-status-logs/query",
                0, 1, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * pageNo and pageSize are sent as given, with no range check here.
     */
    @JvmStatic
    fun queryDeviceStatusLogsPage(
        type: Int, currentPage: Int, pageSize: Int,
        mContext: Context?, handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("deviceId", deviceId)
            bodyObj.put("userId", userId)
            bodyObj.put("statusType", type)
            bodyObj.put("pageNo", currentPage)
            bodyObj.put("pageSize", pageSize)
            postJsonRequest(userId, token, handler, mContext, "device-status-logs/page",
                0, 1, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fixed codes 10 and 11; queryOperates below sends the same body with caller-chosen codes.
     */
    @JvmStatic
    fun queryOperatesPage(
        currentPage: Int, mContext: Context?,
        handler: Handler?, userId: Long?,
        deviceId: Long?, token: String?, code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("userId", userId)
            bodyObj.put("deviceId", deviceId)
            bodyObj.put("pageNo", currentPage)
            postJsonRequest(userId, token, handler, mContext, "device/queryOperates",
                10, 11, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * mPage is sent as pageNo, with the caller's OK and ERROR codes.
     */
    @JvmStatic
    fun queryOperates(
        mPage: Int,
        OK: Int,
        ERROR: Int,
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("deviceId", deviceId)
            bodyObj.put("userId", userId)
            bodyObj.put("pageNo", mPage)
            postJsonRequest(userId, token, handler, mContext, "device/queryOperates",
                OK, ERROR, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stamps the shared click state like sendWifiCode without refusing; value!! outside the try
     * throws on null. action is always an empty string and failure is 31.
     */
    @JvmStatic
    fun setSubDeviceMenu(
        OK: Int,
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        value: String?,
        hostId: String?,
        code: String?
    ) {
        lastClickTime = System.currentTimeMillis()
        lastClickWificode = value!!.toString()
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            jsonObject.put("hostId", hostId)
            jsonObject.put("value", value)
            jsonObject.put("action", "")
            postJsonRequest(userId, token, handler, mContext, "rfDevice/setSubDeviceMenu",
                OK, 31, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Success 222 sets this reply apart from the 2 and 3 codes many device calls use;
     * updateDeviceStatus forwards here with status as action.
     */
    @JvmStatic
    fun uploadBluetoothControlLog(
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        action: String?,
        code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("userId", userId)
            bodyObj.put("deviceId", deviceId)
            bodyObj.put("action", action)
            postJsonRequest(userId, token, handler, mContext, "bluetooth/uploadBluetoothControlLog",
                222, 3, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the latest remote-assistance record with success 15 and failure 1.
     */
    @JvmStatic
    fun getLatestAssistanceRecord(
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            postJsonRequest(userId, token, handler, mContext,
                "remoteAssistance/getLatestAssistanceRecord", 15, 1,
                jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * commandType selects which NB command's status is read; codes 0 and 1.
     */
    @JvmStatic
    fun getNbCommandStatus(
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        commandType: String?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("commandType", commandType)
            postJsonRequest(userId, token, handler, mContext, "nb/getNbCommandStatus", 0, 1,
                jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Codes 4 and 5; a build error posts the exception message with 5.
     */
    @JvmStatic
    fun getGsmDeviceKeysStatus(
        mContext: Context?,
        handler: Handler?,
        token: String?,
        userId: Long,
        deviceId: Long?,
        code: String?
    ) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "gsm/getGsmDeviceKeysStatus", 4, 5,
                jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.sendHandlerMessage(handler, e.message, 5)
        }
    }

    /**
     * Sent without user headers through postRequestWithoutToken with a fixed saasCode and app
     * type; a build error posts its message with ERROR.
     */
    @JvmStatic
    fun getLatestAppVersion(
        mContext: Context?,
        handler: Handler?,
        versionName: String?,
        OK: Int,
        ERROR: Int,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("saasCode", "JUJIANG")
            jsonObject.put("code", "APP_VERSION_CODE_PLACEHOLDER")
            jsonObject.put("version", versionName)
            jsonObject.put("appType", "ANDROID")
            postRequestWithoutToken(handler, mContext, "app/getLatestAppVersion",
                OK, ERROR, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            CommonUtils.sendHandlerMessage(handler, e.message, ERROR)
        }
    }

    /**
     * deviceId is sent under zigBeeDeviceId; a build error posts the localized json_parse_error
     * text with 11.
     */
    @JvmStatic
    fun getZigBeeDeviceKeysStatus(
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("zigBeeDeviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "host/getZigBeeDeviceKeysStatus",
                10, 11, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            CommonUtils.sendHandlerMessage(
                handler, mContext!!.resources.getString(R.string.json_parse_error), 11
            )
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, StringBuilder("error: "), code)
        }
    }

    /**
     * Success 8 and failure 1; a build error posts its message with 1.
     */
    @JvmStatic
    fun getDeviceCommandKeys(
        mContext: Context?,
        handler: Handler?,
        token: String?,
        userId: Long,
        deviceId: Long?,
        code: String?
    ) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "device/getDeviceCommandKeys",
                8, 1, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.sendHandlerMessage(handler, e.message, 1)
        }
    }

    /**
     * The deviceNo argument is sent under the key deviceId, with language.
     */
    @JvmStatic
    fun getNetInfo(
        mContext: Context?,
        handler: Handler?,
        token: String?,
        userId: Long?,
        deviceNo: String?,
        OK: Int,
        errCode: Int,
        code: String?
    ) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("deviceId", deviceNo)
            jsonObject.put("language", MultiLanguageUtil.getLanguageCode())
            postJsonRequest(userId, token, handler, mContext, "device/getNetInfo",
                OK, errCode, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.sendHandlerMessage(handler, e.message, errCode)
        }
    }

    /**
     * Renames a camera; modifyCameraPassword posts to the same path with devicePwd instead, both
     * with codes 0 and 1.
     */
    @JvmStatic
    fun modifyCamera(
        mContext: Context?, handler: Handler?, userId: Long?,
        deviceId: Long?,
        token: String?,
        deviceAlias: String?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("deviceAlias", deviceAlias)
            postJsonRequest(userId, token, handler, mContext, "camera/modifyCamera",
                0, 1, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets LoRa arm or disarm status with codes 22 and 23.
     */
    @JvmStatic
    fun loraSetDefence(
        mContext: Context?, token: String?, userId: Long?,
        deviceId: Long?,
        deviceType: String?,
        defenceStatus: Int,
        handler: Handler?,
        code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("userId", userId)
            bodyObj.put("deviceId", deviceId)
            bodyObj.put("deviceType", deviceType)
            bodyObj.put("defenceStatus", defenceStatus)
            postJsonRequest(userId, token, handler, mContext, "lora/loraSetDefence",
                22, 23, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * defenceStatus is Int?, so a null removes the key; both codes come from the caller.
     */
    @JvmStatic
    fun cameraSetDefenceCamera(
        mContext: Context?, token: String?, userId: Long?,
        deviceId: Long?,
        defenceStatus: Int?,
        handler: Handler?,
        OK: Int,
        errCode: Int,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("defenceStatus", defenceStatus)
            postJsonRequest(userId, token, handler, mContext, "camera/cameraSetDefence ",
                OK, errCode, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same path as modifyCamera, but the body carries devicePwd instead of deviceAlias.
     */
    @JvmStatic
    fun modifyCameraPassword(
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        token: String?,
        devicePassword: String?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("devicePwd", devicePassword)
            postJsonRequest(userId, token, handler, mContext, "camera/modifyCamera",
                0, 1, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Authenticated GET to app/ping; the JSON body only reaches the log, as with every
     * sendAuthorizedGetRequest call.
     */
    @JvmStatic
    fun pingApp(
        OK: Int,
        errCode: Int,
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        token: String?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("saasCode", "JUJIANG")
            jsonObject.put("appType", "ANDROID")
            sendAuthorizedGetRequest(userId, token, handler, mContext, "app/ping",
                OK, errCode, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            Log.e("error1", e.toString())
            e.printStackTrace()
        }
    }

    /**
     * POST without user identity: buildBaseHeaders supplies the signed timestamp and nonce but no
     * userId or token. The SSL factory and hostname verifier are set as in the GET senders, and
     * ApiCallback gets failed before OK.
     */
    @JvmStatic
    fun postRequestWithoutToken(
        handler: Handler?, mContext: Context?, url: String?,
        OK: Int, failed: Int, content: String?, code: String?
    ) {
        val JSONTYPE = "application/json; charset=utf-8"
        val requestBody = okhttp3.RequestBody.create(JSONTYPE.toMediaTypeOrNull(), content!!)
        val client = okhttp3.OkHttpClient.Builder()
        client.readTimeout(20L, TimeUnit.SECONDS)
        val sslContext: SSLContext? = SSLContextUtil.getDefaultSLLContext()
        if (sslContext != null) {
            client.sslSocketFactory(sslContext.socketFactory, SSLContextUtil.trustManager)
        }
        client.hostnameVerifier(SSLContextUtil.HOSTNAME_VERIFIER)
        val requestClient = client.build()
        val hostAddress = PrefsUtils.getPreference(mContext, "", "hostAddress") as String?
        val urlUpLoad: String = buildRequestUrl(AppConstants.currentHttpIP, url)
        Log.d(code, "request-urlUpLoad: $urlUpLoad")

        // 使用 buildBaseHeaders 方法来构建请求头
        val reqBuilder = buildBaseHeaders()
        reqBuilder.url(urlUpLoad)
        reqBuilder.method("POST", requestBody)
        val request = reqBuilder.build()
        val call = requestClient.newCall(request)
        Log.d(code, "request-head: $request")
        call.enqueue(ApiCallback(failed, OK, mContext, handler, code))
    }

    /**
     * type names the JSON key under which strEmail is sent, so the caller decides which account
     * field the server reads.
     */
    @JvmStatic
    fun checkVerifyCode(
        mContext: Context?,
        handler: Handler?,
        strEmail: String?,
        type: String?,
        codeType: String?,
        verificationCode: String?,
        OK: Int,
        errCode: Int,
        code: String?
    ) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("saasCode", "JUJIANG")
            jsonObject.put(type, strEmail)
            jsonObject.put("codeType", codeType)
            jsonObject.put("verifyCode", verificationCode)
            postRequestWithoutToken(
                handler, mContext, "verifyCode/checkVerifyCode",
                OK, errCode, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            Log.e("error1", e.toString())
            e.printStackTrace()
        }
    }

    /**
     * The key for account is whatever accountKind returns for it; a build error posts its message
     * with failed.
     */
    @JvmStatic
    fun getVerifyCode(
        mContext: Context?,
        areaCode: String?,
        account: String?,
        codeType: String?,
        handler: Handler?,
        OK: Int, failed: Int,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("saasCode", "JUJIANG")
            jsonObject.put("areaCode", areaCode)
            jsonObject.put(com.facebook.appevents.cloudbridge.AccountAndSlideSteps.accountKind(account), account)
            jsonObject.put("codeType", codeType)
            postRequestWithoutToken(
                handler, mContext, "verifyCode/getVerifyCode",
                OK, failed, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            CommonUtils.sendHandlerMessage(handler, e.message, failed)
        }
    }

    /**
     * Logs in without a token. For loginType THIRD the body carries the third-party fields and the
     * account; otherwise the account plus password. loginType!! throws on null inside the try,
     * which only logs it.
     */
    @JvmStatic
    fun loginUser(
        mContext: Context?,
        handler: Handler?,
        loginType: String?,
        accountKey: String?,
        accountValue: String?,
        password: String?,
        thirdType: String?,
        thirdNo: String?,
        thirdNickName: String?,
        thirdProfilePhoto: String?,
        OK: Int, failed: Int, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("saasCode", "JUJIANG")
            jsonObject.put("type", loginType)
            jsonObject.put("userAgent", DensityUtils.getUserAgent())
            // Kotlin == on Strings compares contents. Example: a thirdNickName of two spaces trims
            // to empty and is replaced by thirdNo.
            if (loginType!! == "THIRD") {
                val nickName =
                    if (thirdNickName != null && "" != thirdNickName.trim()) thirdNickName else thirdNo
                jsonObject.put("thirdNo", thirdNo)
                jsonObject.put("thirdType", thirdType)
                jsonObject.put("thirdNickName", nickName)
                jsonObject.put("thirdProfilePhoto", thirdProfilePhoto)
                jsonObject.put(accountKey, accountValue)
            } else {
                jsonObject.put(accountKey, accountValue)
                jsonObject.put("password", password)
            }
            jsonObject.put("appType", "ANDROID")
            postRequestWithoutToken(
                handler, mContext, "clientUser/login",
                OK, failed, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            Log.e("error1", e.toString())
            e.printStackTrace()
        }
    }

    /**
     * hostType is sent as deviceType; codes 2 and 3.
     */
    @JvmStatic
    fun bindCamera(
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        deviceId: Long?,
        cameraId: Long?,
        token: String?,
        hostType: String?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("cameraId", cameraId)
            jsonObject.put("deviceType", hostType)
            postJsonRequest(userId, token, handler, mContext, "camera/bindCamera",
                2, 3, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throttled with code 3; operateUserId is both the header user and the body's operateUserId.
     */
    @JvmStatic
    fun deleteSubUser(
        mContext: Context?,
        handler: Handler?,
        operateUserId: Long?,
        deleteUserId: Long?,
        deviceId: Long?,
        token: String?,
        hostType: String?, code: String?
    ) {
        if (checkRateLimit(handler, mContext, 3)) {
            return
        }
        val jsonObject = JSONObject()
        try {
            jsonObject.put("operateUserId", operateUserId)
            jsonObject.put("deleteUserId", deleteUserId)
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("deviceType", hostType)
            postJsonRequest(operateUserId, token, handler, mContext, "device/deleteSubUser",
                2, 3, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same body as deleteSubUser, including deleteUserId, sent to wifiAndGsm/querySubUserList and
     * throttled the same way.
     */
    @JvmStatic
    fun querySubUserListByOperator(
        mContext: Context?,
        handler: Handler?,
        operateUserId: Long?,
        deleteUserId: Long?,
        deviceId: Long?,
        token: String?,
        hostType: String?, code: String?
    ) {
        if (checkRateLimit(handler, mContext, 3)) {
            return
        }
        val jsonObject = JSONObject()
        try {
            jsonObject.put("operateUserId", operateUserId)
            jsonObject.put("deleteUserId", deleteUserId)
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("deviceType", hostType)
            postJsonRequest(operateUserId, token, handler, mContext, "wifiAndGsm/querySubUserList",
                2, 3, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds a LoRa host with caller-chosen codes; qrCode and deviceType are sent as given.
     */
    @JvmStatic
    fun addLoraHost(
        okCode: Int,
        errCode: Int,
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        token: String?,
        deviceType: String?,
        deviceNo: String?,
        qrCode: String?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceNo", deviceNo)
            jsonObject.put("qrCode", qrCode)
            jsonObject.put("deviceType", deviceType)
            postJsonRequest(userId, token, handler, mContext, "lora/addLoraHost",
                okCode, errCode, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * mCode is sent as code and mMode as mode; codes 2 and 3.
     */
    @JvmStatic
    fun setModelWifi(
        mContext: Context?, token: String?,
        userId: Long?,
        deviceId: Long?,
        mCode: String?,
        mMode: Int?,
        handler: Handler?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            jsonObject.put("code", mCode)
            jsonObject.put("mode", mMode)
            postJsonRequest(userId, token, handler, mContext, "wifi/setMode",
                2, 3, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Lists the user's groups with codes 27 and 28.
     */
    @JvmStatic
    fun queryGroups(
        mContext: Context?, handler: Handler?, userId: Long?,
        token: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            postJsonRequest(userId, token, handler, mContext, "group/queryGroups",
                27, 28, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Lists the devices of one group with caller-chosen codes.
     */
    @JvmStatic
    fun queryGroupDevices(
        OK: Int,
        ERROR: Int,
        mContext: Context?,
        handler: Handler?,
        userId: Long?,
        groupId: Long?,
        token: String?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("groupId", groupId)
            postJsonRequest(userId, token, handler, mContext, "group/queryGroupDevices",
                OK, ERROR, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * mAuth is passed as the token; success 24 and failure 23.
     */
    @JvmStatic
    fun checkDoorSensorStatus(
        mContext: Context?, handler: Handler?, userId: Long?,
        deviceId: Long?, mAuth: String?, code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("userId", userId)
            bodyObj.put("deviceId", deviceId)
            postJsonRequest(userId, mAuth, handler, mContext, "lora/checkDoorSensorStatus",
                24, 23, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * userId goes both into the query string and the body; codes 102 and 103 and the log tag
     * logout are fixed, and a build error posts its message with 103.
     */
    @JvmStatic
    fun logoutUser(userId: Long?, token: String?, handler: Handler?, mContext: Context?) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("userId", userId)
            postJsonRequest(userId, token, handler, mContext,
                "clientUser/logout?userId=" + userId,
                102, 103, jsonObject.toString(), "logout"
            )
        } catch (e: Exception) {
            CommonUtils.sendHandlerMessage(handler, e.message, 103)
        }
    }

    /**
     * bluetoothControlTypeId is put as null, so it is absent; added comes from the caller and
     * failure is 60.
     */
    @JvmStatic
    fun addBluetoothControl(
        mContext: Context?, userId: Long?, token: String?,
        deviceNo: String?, deviceType: String?, mac: String?, name: String?,
        added: Int?, handler: Handler?, okCode: Int, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceNo", deviceNo)
            jsonObject.put("bluetoothControlTypeId", null)
            jsonObject.put("deviceType", deviceType)
            jsonObject.put("mac", mac)
            jsonObject.put("name", name)
            jsonObject.put("added", added)
            postJsonRequest(userId, token, handler, mContext, "bluetooth/addBluetoothControl",
                okCode, 60, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * added is fixed to 0 and typed Int? so put takes the Object overload; success 0 and failure
     * 60.
     */
    @JvmStatic
    fun addBluetoothControlWithProperties(
        mContext: Context?,
        userId: Long?,
        token: String?,
        deviceNo: String?,
        deviceType: String?,
        mac: String?,
        name: String?,
        propertyList: JSONArray?,
        firmwareVersion: String?,
        handler: Handler?,
        code: String?
    ) {
        val added: Int? = 0
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceNo", deviceNo)
            jsonObject.put("bluetoothControlTypeId", null)
            jsonObject.put("deviceType", deviceType)
            jsonObject.put("mac", mac)
            jsonObject.put("firmwareVersion", firmwareVersion)
            jsonObject.put("name", name)
            jsonObject.put("added", added)
            jsonObject.put("propertyList", propertyList)
            postJsonRequest(userId, token, handler, mContext, "bluetooth/addBluetoothControl",
                0, 60, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same body as addBluetoothControlWithProperties plus model, with a FragmentActivity as the
     * Context.
     */
    @JvmStatic
    fun addBluetoothControlWithModel(
        activity: FragmentActivity?, userId: Long?, token: String?,
        deviceNo: String?, deviceType: String?,
        mac: String?, name: String?,
        model: String?, propertyList: JSONArray?,
        firmwareVersion: String?, handler: Handler?,
        code: String?
    ) {
        val added: Int? = 0
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceNo", deviceNo)
            jsonObject.put("bluetoothControlTypeId", null)
            jsonObject.put("deviceType", deviceType)
            jsonObject.put("mac", mac)
            jsonObject.put("firmwareVersion", firmwareVersion)
            jsonObject.put("name", name)
            jsonObject.put("model", model)
            jsonObject.put("added", added)
            jsonObject.put("propertyList", propertyList)
            postJsonRequest(userId, token, handler, activity, "bluetooth/addBluetoothControl",
                0, 60, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads a GSM device's whitelist with caller-chosen codes.
     */
    @JvmStatic
    fun queryGsmWhitelist(
        OK: Int, ERROR: Int, mContext: Context?, handler: Handler?,
        userId: Long?, deviceId: Long?, token: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "gsm/queryGsmWhitelist",
                OK, ERROR, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reports a finished sync with codes 14 and 11, the same pair as the batch card calls, so the
     * Handler sees one success code for both.
     */
    @JvmStatic
    fun bluetoothSyncSuccess(
        mContext: Context?, handler: Handler?, userId: Long?,
        deviceId: Long?, token: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "bluetooth/syncSuccessCallBack",
                14, 11, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * userIds!! throws on null and the catch swallows it; an empty list sends an empty userIds
     * array.
     */
    @JvmStatic
    fun bluetoothSyncSuccessForUsers(
        mContext: Context?, handler: Handler?, userId: Long?,
        deviceId: Long?, token: String?, code: String?, userIds: List<*>?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            val array = JSONArray()
            if (userIds!!.size > 0) {
                for (i in userIds.indices) {
                    array.put(userIds[i])
                }
            }
            jsonObject.put("userIds", array)
            postJsonRequest(userId, token, handler, mContext, "bluetooth/syncSuccessCallBack",
                14, 11, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same report keyed by cardIds; submitBluetoothCards forwards here.
     */
    @JvmStatic
    fun bluetoothSyncSuccessForCards(
        mContext: Context?, userId: Long?, token: String?, cardIds: List<*>?,
        deviceId: Long?, handler: Handler?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            val array = JSONArray()
            if (cardIds!!.size > 0) {
                for (i in cardIds.indices) {
                    array.put(cardIds[i])
                }
            }
            jsonObject.put("cardIds", array)
            postJsonRequest(userId, token, handler, mContext, "bluetooth/syncSuccessCallBack",
                14, 11, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every request path in this object passes through here with AppConstants.currentHttpIP as the
     * base; UrlUtils.join decides how base and path are combined.
     */
    @JvmStatic
    fun buildRequestUrl(baseUrl: String?, path: String?): String {
        return UrlUtils.join(baseUrl, path)
    }

    /**
     * Only deviceId and userId are sent; uploadBleEvent forwards here.
     */
    @JvmStatic
    fun syncRemoteAssistanceConfig(
        mContext: Context?, handler: Handler?, userId: Long?,
        deviceId: Long?, token: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            postJsonRequest(userId, token, handler, mContext, "remoteAssistance/syncDeviceConfig",
                16, 31, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * For SMS_PHONE_PUSH, target goes under phoneNumber together with phoneAlarmType; otherwise it
     * goes under email and phoneAlarmType is left out. Codes 6 and 7.
     */
    @JvmStatic
    fun testAlarmPush(
        phoneAlarmType: Int, mContext: Context?, handler: Handler?, userId: Long?,
        deviceId: Long?, token: String?, alarmPushType: String?, target: String?,
        code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("alarmPushType", alarmPushType)
            if (TextUtils.equals(alarmPushType, "SMS_PHONE_PUSH")) {
                jsonObject.put("phoneNumber", target)
                jsonObject.put("phoneAlarmType", phoneAlarmType)
            } else {
                jsonObject.put("email", target)
            }
            postJsonRequest(userId, token, handler, mContext, "lora/testAlarmPush",
                6, 7, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null or empty id list still sends loraHornIds as an empty array.
     */
    @JvmStatic
    fun bindLoraHorns(
        mContext: Context?, token: String?, userId: Long?, deviceId: Long?,
        loraHornIds: List<*>?, handler: Handler?, OK: Int, failed: Int, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            val array = JSONArray()
            if (loraHornIds != null && loraHornIds.size > 0) {
                for (i in loraHornIds.indices) {
                    array.put(loraHornIds[i])
                }
            }
            jsonObject.put("loraHornIds", array)
            postJsonRequest(userId, token, handler, mContext, "lora/bindLoraHorns",
                OK, failed, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * unionID and nickName are both the userId as text, phone is empty and thirdType is fixed to
     * 2.
     */
    @JvmStatic
    fun saveCameraUserInfo(
        mContext: Context?, handler: Handler?, userId: Long?, token: String?,
        email: String?, password: String?, brand: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("phone", "")
            jsonObject.put("email", email)
            jsonObject.put("password", password)
            jsonObject.put("unionID", "" + userId)
            jsonObject.put("nickName", "" + userId)
            jsonObject.put("brand", brand)
            jsonObject.put("thirdType", "2")
            postJsonRequest(userId, token, handler, mContext, "camera/saveCameraUserInfo",
                0, 1, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * hostId and sceneId are sent only when non-null and non-zero, sceneType only when non-null
     * and non-empty. Example: hostId 0, sceneId 5 and an empty sceneType send userId, sceneId and
     * language.
     */
    @JvmStatic
    fun sceneChooseDevices(
        mContext: Context?, handler: Handler?, userId: Long?, hostId: Long?,
        sceneId: Long?, token: String?, sceneType: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            if (hostId != null && hostId != 0L) {
                jsonObject.put("hostId", hostId)
            }
            if (sceneId != null && sceneId != 0L) {
                jsonObject.put("sceneId", sceneId)
            }
            if (sceneType != null && "" != sceneType) {
                jsonObject.put("sceneType", sceneType)
            }
            jsonObject.put("language", MultiLanguageUtil.getLanguageCode())
            postJsonRequest(userId, token, handler, mContext, "scene/sceneChooseDevices",
                0, 1, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * subDeviceId null or 0 omits the key; a build error posts its message with failed.
     */
    @JvmStatic
    fun controlLoraSubDevice(
        mContext: Context?, token: String?, userId: Long?, subDeviceId: Long?,
        hostId: String?, action: Int, handler: Handler?, OK: Int, failed: Int,
        code: String?
    ) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("hostId", hostId)
            if (subDeviceId != null && subDeviceId != 0L) {
                jsonObject.put("subDeviceId", subDeviceId)
            }
            jsonObject.put("action", action)
            postJsonRequest(userId, token, handler, mContext, "lora/controlLoraSubDevice",
                OK, failed, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            CommonUtils.sendHandlerMessage(handler, e.message, failed)
        }
    }

    /**
     * Reads Wi-Fi/GSM device info with codes 0 and 1.
     */
    @JvmStatic
    fun getWifiAndGsmDeviceInfo(
        mContext: Context?, handler: Handler?, userId: Long?,
        deviceId: Long?, token: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            postJsonRequest(userId, token, handler, mContext, "wifiAndGsm/getWifiAndGsmDeviceInfo",
                0, 1, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * isForceId is the boolean true here, against the integer 1 in deleteBluetoothCardsForced;
     * submitWifiCards forwards here.
     */
    @JvmStatic
    fun deleteBluetoothCardsForcedFlag(
        mContext: Context?, userId: Long?, token: String?,
        deviceId: String?, cardIdList: ArrayList<*>?,
        handler: Handler?, code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            val cardIds = JSONArray()
            if (cardIdList!!.size > 0) {
                for (i in cardIdList.indices) {
                    JSONObject()
                    cardIds.put(cardIdList.get(i))
                }
            }
            bodyObj.put("cardIds", cardIds)
            bodyObj.put("deviceId", deviceId)
            bodyObj.put("isForceId", true)
            postJsonRequest(userId, token, handler, mContext, "bluetooth/delete",
                21, 1, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes one GSM task by gsmDeviceTaskId with codes 2 and 3.
     */
    @JvmStatic
    fun deleteGsmDeviceTask(
        mContext: Context?, token: String?, userId: Long?, deviceId: Long?,
        gsmDeviceTaskId: Long?, handler: Handler?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("gsmDeviceTaskId", gsmDeviceTaskId)
            jsonObject.put("userId", userId)
            postJsonRequest(userId, token, handler, mContext, "gsm/delGsmDeviceTask",
                2, 3, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * switchLabel is sent only when non-empty; success comes from the caller and failure is 1.
     */
    @JvmStatic
    fun deleteRemoteControlButton(
        mContext: Context?, token: String?, userId: Long?, deviceId: Long?,
        remoteId: Long?, switchLabel: String?, handler: Handler?, OK: Int, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            jsonObject.put("remoteId", remoteId)
            if (!TextUtils.isEmpty(switchLabel)) {
                jsonObject.put("switchLabel", switchLabel)
            }
            postJsonRequest(userId, token, handler, mContext, "wifi/delRemoteControlButton",
                OK, 1, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * taskType is fixed to TIMING and the device is identified by deviceNo rather than by id.
     */
    @JvmStatic
    fun deleteRfDeviceTask(
        taskId: Long, mContext: Context?, handler: Handler?, userId: Long?,
        token: String?, deviceNo: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceNo", deviceNo)
            jsonObject.put("taskId", taskId)
            jsonObject.put("userId", userId)
            jsonObject.put("taskType", "TIMING")
            postJsonRequest(userId, token, handler, mContext, "rfDevice/deleteTask",
                2, 3, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Accepts or rejects share records; the token is also put into the body. Failure 35 and the
     * log tag HomeDeviceFragment are fixed.
     */
    @JvmStatic
    fun handleShareDevice(
        activity: FragmentActivity?, userId: Long?, token: String?,
        recordIds: JSONArray?, isAccept: Boolean, handler: Handler?, OK: Int
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("saasCode", "JUJIANG")
            jsonObject.put("token", token)
            jsonObject.put("recordIds", recordIds)
            jsonObject.put("isAccept", isAccept)
            postJsonRequest(userId, token, handler, activity, "device/handleShareDevice",
                OK, 35, jsonObject.toString(), "HomeDeviceFragment"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * code is fixed to Switch_1_RelaySetting, and time is a caller string sent as-is.
     */
    @JvmStatic
    fun setGsmRelayTime(
        mContext: Context?, handler: Handler?, userId: Long?, deviceId: Long?,
        token: String?, time: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("time", time)
            jsonObject.put("code", "Switch_1_RelaySetting")
            postJsonRequest(userId, token, handler, mContext, "gsm/setRelayTime",
                0, 1, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes a Wi-Fi task by deviceTaskId with codes 2 and 3.
     */
    @JvmStatic
    fun deleteWifiDeviceTask(
        mContext: Context?, token: String?, userId: Long?, deviceId: Long?,
        deviceTaskId: Long, handler: Handler?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("deviceTaskId", deviceTaskId)
            jsonObject.put("userId", userId)
            postJsonRequest(userId, token, handler, mContext, "wifi/delWifiDeviceTask",
                2, 3, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 检查请求频率限制的通用方法：500ms 内重复操作时发送提示并返回 true
     */
    @JvmStatic
    fun checkRateLimit(handler: Handler?, mContext: Context?, failed: Int): Boolean {
        // A refusal also re-stamps lastClickTime, so the window slides: taps at 0, 300 and 700 ms
        // are accepted, refused and refused, and the next accepted tap must come 500 ms after the
        // last one. Content is not compared and any method's stamp counts, so a delete right after
        // sendWifiCode is refused.
        Log.e("TimeMillis()", "${System.currentTimeMillis()}lastClickTime===$lastClickTime")
        Log.e("rentTimeMillis()", "${System.currentTimeMillis()}lastClickTime===$lastClickTime")
        Log.e("rentTimeMillis()", "" + (System.currentTimeMillis() - lastClickTime))
        if (System.currentTimeMillis() - lastClickTime < 500L) {
            CommonUtils.sendHandlerMessage(
                handler,
                mContext!!.resources.getString(R.string.return_error_no_opt_often_frequently),
                failed
            )
            lastClickTime = System.currentTimeMillis()
            return true
        }
        lastClickTime = System.currentTimeMillis()
        return false
    }

    /**
     * Success 42 and failure 31; limitMode is sent as a number.
     */
    @JvmStatic
    fun setLimitMode(
        limitMode: Int, mContext: Context?, handler: Handler?, userId: Long?,
        deviceId: Long?, token: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            jsonObject.put("limitMode", limitMode)
            postJsonRequest(userId, token, handler, mContext, "wifi/setLimitMode",
                42, 31, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keyed by hostId rather than deviceId; codes 4 and 5.
     */
    @JvmStatic
    fun setLoraPush(
        mContext: Context?, token: String?, userId: Long?, hostId: Long?,
        isPush: Int?, handler: Handler?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("hostId", hostId)
            jsonObject.put("isPush", isPush)
            postJsonRequest(userId, token, handler, mContext, "lora/setLoraPush",
                4, 5, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Not throttled, unlike the Wi-Fi, GSM, NB and smart-lock deletes.
     */
    @JvmStatic
    fun deleteCamera(
        OK: Int, failed: Int, mContext: Context?, handler: Handler?,
        userId: Long?, deviceId: Long?, token: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "camera/deleteCamera",
                OK, failed, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throttled with the caller's failed code before the delete request is built.
     */
    @JvmStatic
    fun deleteGsmDevice(
        OK: Int, failed: Int, mContext: Context?, handler: Handler?,
        userId: Long?, deviceId: Long?, token: String?, code: String?
    ) {
        if (checkRateLimit(handler, mContext, failed)) {
            return
        }
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            postJsonRequest(userId, token, handler, mContext, "gsm/deleteGsmDevice",
                OK, failed, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Activates a scene by sceneId with codes 2 and 3.
     */
    @JvmStatic
    fun activeSceneControl(
        mContext: Context?, handler: Handler?, userId: Long?, sceneId: Long?,
        token: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("sceneId", sceneId)
            postJsonRequest(userId, token, handler, mContext, "scene/activeSceneControl",
                2, 3, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Not throttled; both codes come from the caller.
     */
    @JvmStatic
    fun deleteLoraDevice(
        OK: Int, failed: Int, mContext: Context?, handler: Handler?,
        userId: Long?, deviceId: Long?, token: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "lora/deleteLoraDevice",
                OK, failed, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same shape as deleteLoraDevice for a LoRa host.
     */
    @JvmStatic
    fun deleteLoraHost(
        OK: Int, failed: Int, mContext: Context?, handler: Handler?,
        userId: Long?, deviceId: Long?, token: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "lora/deleteLoraHost",
                OK, failed, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Renames a Bluetooth control with codes 0 and 1.
     */
    @JvmStatic
    fun modifyBluetoothControlAlias(
        mContext: Context?, handler: Handler?, userId: Long?, deviceId: Long?,
        token: String?, deviceAlias: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("deviceAlias", deviceAlias)
            postJsonRequest(userId, token, handler, mContext, "bluetooth/modifyBluetoothControl",
                0, 1, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * timeZone and timezoneOffset are caller strings; failure is fixed at 11.
     */
    @JvmStatic
    fun setTimezone(
        OK: Int, mContext: Context?, handler: Handler?, userId: Long?, token: String?,
        timeZone: String?, timezoneOffset: String?, code: String?
    ) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("timeZone", timeZone)
            jsonObject.put("userId", userId)
            jsonObject.put("timezoneOffset", timezoneOffset)
            postJsonRequest(userId, token, handler, mContext, "clientUser/setTimezone",
                OK, 11, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throttled with the caller's failed code.
     */
    @JvmStatic
    fun deleteNbDevice(
        OK: Int, failed: Int, mContext: Context?, handler: Handler?,
        userId: Long?, deviceId: Long?, token: String?, code: String?
    ) {
        if (checkRateLimit(handler, mContext, failed)) {
            return
        }
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "nb/deleteNbDevice",
                OK, failed, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The properties key is left out entirely when the list is null or empty, unlike the Wi-Fi
     * property updates that send an empty array; codes 8 and 9.
     */
    @JvmStatic
    fun modifyBluetoothControlProperties(
        mContext: Context?, handler: Handler?, userId: Long?, deviceId: Long?,
        token: String?, code: String?, properties: List<*>?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            if (properties != null) {
                val array = JSONArray()
                if (properties.size > 0) {
                    for (i in properties.indices) {
                        val temp = JSONObject()
                        temp.put("name", (properties[i] as PropertyVo).name)
                        temp.put("key", (properties[i] as PropertyVo).key)
                        temp.put("icon", (properties[i] as PropertyVo).icon)
                        temp.put("type", (properties[i] as PropertyVo).type)
                        temp.put("value", (properties[i] as PropertyVo).value)
                        array.put(temp)
                    }
                    jsonObject.put("properties", array)
                }
            }
            postJsonRequest(userId, token, handler, mContext, "bluetooth/modifyBluetoothControl",
                8, 9, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throttled with code 3; success 2.
     */
    @JvmStatic
    fun deletePark(
        mContext: Context?, handler: Handler?, userId: Long?, parkId: Long?,
        token: String?, code: String?
    ) {
        if (checkRateLimit(handler, mContext, 3)) {
            return
        }
        val jsonObject = JSONObject()
        try {
            jsonObject.put("parkId", parkId)
            jsonObject.put("userId", userId)
            postJsonRequest(userId, token, handler, mContext, "park/delete",
                2, 3, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * isPush null removes the key; codes 6 and 7. Both setWifiAndGsmPush overloads forward here.
     */
    @JvmStatic
    fun setWifiAndGsmDevicePush(
        mContext: Context?, token: String?, userId: Long?, deviceId: Long?,
        isPush: Int?, handler: Handler?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("isPush", isPush)
            postJsonRequest(userId, token, handler, mContext, "wifiAndGsm/setWifiAndGsmDevicePush",
                6, 7, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throttled with the caller's failed code.
     */
    @JvmStatic
    fun deleteSmartLock(
        OK: Int, failed: Int, mContext: Context?, handler: Handler?,
        userId: Long?, deviceId: Long?, token: String?, code: String?
    ) {
        if (checkRateLimit(handler, mContext, failed)) {
            return
        }
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "nb/deleteSmartLock",
                OK, failed, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts caller-built JSON text unchanged; a null content throws in postJsonRequest and is
     * caught here. setWifiAndGsmTask forwards.
     */
    @JvmStatic
    fun setWifiAndGsmDeviceTask(
        mContext: Context?, handler: Handler?, userId: Long?, token: String?,
        content: String?, code: String?
    ) {
        try {
            postJsonRequest(userId, token, handler, mContext, "wifiAndGsm/setWifiAndGsmDeviceTask",
                0, 1, content, code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * gsmNumber is sent as given; codes 8 and 9.
     */
    @JvmStatic
    fun modifyGsmDevice(
        mContext: Context?, handler: Handler?, userId: Long?, deviceId: Long?,
        token: String?, gsmNumber: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            jsonObject.put("gsmNumber", gsmNumber)
            postJsonRequest(userId, token, handler, mContext, "gsm/modifyGsmDevice",
                8, 9, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wi-Fi counterpart of setWifiAndGsmDevicePush, with the same 6 and 7 codes.
     */
    @JvmStatic
    fun setWifiDevicePush(
        mContext: Context?, token: String?, userId: Long?, deviceId: Long?,
        isPush: Int?, handler: Handler?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("isPush", isPush)
            postJsonRequest(userId, token, handler, mContext, "wifi/setWifiDevicePush",
                6, 7, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The body's userId is targetUserId while the header carries the caller's userId; a build
     * error posts its message with failed.
     */
    @JvmStatic
    fun deleteUserRfGateway(
        mContext: Context?, token: String?, userId: Long?, targetUserId: Long?,
        deviceId: Long?, handler: Handler?, OK: Int, failed: Int, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", targetUserId)
            postJsonRequest(userId, token, handler, mContext, "rfHost/deleteUserRfGH",
                OK, failed, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            CommonUtils.sendHandlerMessage(handler, e.message, failed)
        }
    }

    /**
     * Sends alias, place and icon together, so omitted ones are removed only when null.
     */
    @JvmStatic
    fun modifyLoraDevice(
        mContext: Context?, token: String?, userId: Long?, deviceId: Long?,
        deviceType: String?, deviceAlias: String?, place: String?, icon: String?,
        handler: Handler?, OK: Int, failed: Int, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("deviceType", deviceType)
            jsonObject.put("deviceAlias", deviceAlias)
            jsonObject.put("place", place)
            jsonObject.put("icon", icon)
            postJsonRequest(userId, token, handler, mContext, "lora/modifyLoraDevice",
                OK, failed, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * timing!! throws on null and is swallowed; min, sec and each weekday flag are copied into
     * timingTime. Codes 4 and 5.
     */
    @JvmStatic
    fun setWifiDeviceRemind(
        mContext: Context?, token: String?, userId: Long?, deviceId: Long?,
        timing: TimingVo?, enableAlarm: String?, propertyValue: JSONObject?,
        remindCode: String?, handler: Handler?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            val timingObj = JSONObject()
            timingObj.put("min", timing!!.min)
            timingObj.put("sec", timing.sec)
            timingObj.put("mon", timing.mon)
            timingObj.put("thu", timing.thu)
            timingObj.put("wed", timing.wed)
            timingObj.put("tue", timing.tue)
            timingObj.put("fri", timing.fri)
            timingObj.put("sat", timing.sat)
            timingObj.put("sun", timing.sun)
            jsonObject.put("timingTime", timingObj)
            jsonObject.put("enableAlarm", enableAlarm)
            jsonObject.put("propertyValue", propertyValue)
            jsonObject.put("code", remindCode)
            jsonObject.put("language", MultiLanguageUtil.getLanguageCode())
            postJsonRequest(userId, token, handler, mContext, "wifi/setWifiDeviceRemind",
                4, 5, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Renames a smart lock by smartLockId with codes 0 and 1.
     */
    @JvmStatic
    fun modifySmartLock(
        mContext: Context?, handler: Handler?, userId: Long?, smartLockId: Long?,
        token: String?, alias: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("smartLockId", smartLockId)
            jsonObject.put("alias", alias)
            postJsonRequest(userId, token, handler, mContext, "host/modifySmartLock",
                0, 1, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts caller-built content to wifi/setWifiDeviceTask with codes 0 and 1.
     */
    @JvmStatic
    fun setWifiDeviceTask(
        mContext: Context?, handler: Handler?, userId: Long?, token: String?,
        content: String?, code: String?
    ) {
        try {
            postJsonRequest(userId, token, handler, mContext, "wifi/setWifiDeviceTask",
                0, 1, content, code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throttled with the caller's failed code; deleteSmartGate forwards here.
     */
    @JvmStatic
    fun deleteWifiAndGsmDevice(
        OK: Int, failed: Int, mContext: Context?, handler: Handler?,
        userId: Long?, deviceId: Long?, token: String?, code: String?
    ) {
        if (checkRateLimit(handler, mContext, failed)) {
            return
        }
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            postJsonRequest(userId, token, handler, mContext, "wifiAndGsm/deleteWifiAndGsmDevice",
                OK, failed, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends an empty properties array when the list is null or empty; success 0 and failure 31.
     */
    @JvmStatic
    fun modifyWifiAndGsmDeviceProperties(
        mContext: Context?, handler: Handler?, userId: Long?, deviceId: Long?,
        token: String?, code: String?, properties: List<*>?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            val array = JSONArray()
            if (properties != null && properties.size > 0) {
                for (i in properties.indices) {
                    val temp = JSONObject()
                    temp.put("key", (properties[i] as PropertyVo).key)
                    temp.put("icon", (properties[i] as PropertyVo).icon)
                    temp.put("value", (properties[i] as PropertyVo).value)
                    temp.put("name", (properties[i] as PropertyVo).name)
                    temp.put("type", (properties[i] as PropertyVo).type)
                    array.put(temp)
                }
            }
            jsonObject.put("properties", array)
            postJsonRequest(userId, token, handler, mContext, "wifiAndGsm/modifyWifiAndGsmDevice",
                0, 31, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Failure fixed at 23; each password field is removed from the body when null.
     */
    @JvmStatic
    fun addCamera(
        mContext: Context?, token: String?, userId: Long?, deviceSerial: String?,
        brand: String?, model: String?, userPwd: String?, guestPwd: String?,
        rtspPwd: String?, devicePwd: String?, mac: String?, ipAddress: String?,
        handler: Handler?, OK: Int, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceSerial", deviceSerial)
            jsonObject.put("brand", brand)
            jsonObject.put("model", model)
            jsonObject.put("userPwd", userPwd)
            jsonObject.put("guestPwd", guestPwd)
            jsonObject.put("rtspPwd", rtspPwd)
            jsonObject.put("devicePwd", devicePwd)
            jsonObject.put("mac", mac)
            jsonObject.put("ipAddress", ipAddress)
            postJsonRequest(userId, token, handler, mContext, "camera/addCamera",
                OK, 23, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throttled with the caller's failed code; deleteDevice forwards here.
     */
    @JvmStatic
    fun deleteWifiDevice(
        OK: Int, failed: Int, mContext: Context?, handler: Handler?,
        userId: Long?, deviceId: Long?, token: String?, code: String?
    ) {
        if (checkRateLimit(handler, mContext, failed)) {
            return
        }
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            postJsonRequest(userId, token, handler, mContext, "wifi/deleteWifiDevice",
                OK, failed, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Empty properties array when the list is null or empty; caller-chosen codes.
     */
    @JvmStatic
    fun modifyWifiDeviceProperties(
        mContext: Context?, token: String?, userId: Long?, deviceId: Long?,
        properties: List<*>?, handler: Handler?, OK: Int, failed: Int, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            val array = JSONArray()
            if (properties != null && properties.size > 0) {
                for (i in properties.indices) {
                    val temp = JSONObject()
                    temp.put("key", (properties[i] as PropertyVo).key)
                    temp.put("icon", (properties[i] as PropertyVo).icon)
                    temp.put("value", (properties[i] as PropertyVo).value)
                    temp.put("name", (properties[i] as PropertyVo).name)
                    temp.put("type", (properties[i] as PropertyVo).type)
                    array.put(temp)
                }
            }
            jsonObject.put("properties", array)
            postJsonRequest(userId, token, handler, mContext, "wifi/modifyWifiDevice",
                OK, failed, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * time appears twice, inside params with switchId and at the top level.
     */
    @JvmStatic
    fun setWifiRelayTime(
        mContext: Context?, token: String?, userId: Long?, deviceId: Long?,
        switchId: String?, relayCode: String?, time: Int?, handler: Handler?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            val params = JSONObject()
            params.put("switchId", switchId)
            params.put("time", time)
            jsonObject.put("params", params)
            jsonObject.put("code", relayCode)
            jsonObject.put("time", time)
            postJsonRequest(userId, token, handler, mContext, "wifi/setRelayTime",
                0, 1, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same path as modifyWifiAndGsmDeviceProperties with alias instead; codes 8 and 9.
     */
    @JvmStatic
    fun modifyWifiAndGsmDeviceAlias(
        mContext: Context?, handler: Handler?, userId: Long?, deviceId: Long?,
        token: String?, alias: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            jsonObject.put("alias", alias)
            postJsonRequest(userId, token, handler, mContext, "wifiAndGsm/modifyWifiAndGsmDevice",
                8, 9, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Codes 34 and 45, the pair every share call in this object uses.
     */
    @JvmStatic
    fun shareBluetoothDevice(
        mContext: Context?, handler: Handler?, userId: Long?, token: String?,
        deviceId: String?, validStartTime: String?, validEndTime: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("validStartTime", validStartTime)
            jsonObject.put("validEndTime", validEndTime)
            postJsonRequest(userId, token, handler, mContext, "bluetooth/shareBluetoothDevice",
                34, 45, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts caller-built content with codes 4 and 5.
     */
    @JvmStatic
    fun modifyWifiAndGsmDeviceTimingTask(
        mContext: Context?, handler: Handler?, userId: Long?, token: String?,
        content: String?, code: String?
    ) {
        try {
            postJsonRequest(userId, token, handler, mContext,
                "wifiAndGsm/modifyWifiAndGsmDeviceTimingTask", 4, 5, content, code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shares a camera with the 34 and 45 codes.
     */
    @JvmStatic
    fun shareCamera(
        mContext: Context?, handler: Handler?, userId: Long?, token: String?,
        deviceId: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "camera/shareCamera",
                34, 45, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds a GSM device with fixed saasCode and language; caller-chosen codes.
     */
    @JvmStatic
    fun addGsmDevice(
        OK: Int, failed: Int, mContext: Context?, handler: Handler?, userId: Long?,
        token: String?, deviceNo: String?, addType: String?, qrCode: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceNo", deviceNo)
            jsonObject.put("addType", addType)
            jsonObject.put("saasCode", "JUJIANG")
            jsonObject.put("qrCode", qrCode)
            jsonObject.put("language", MultiLanguageUtil.getLanguageCode())
            postJsonRequest(userId, token, handler, mContext, "gsm/addGsmDevice",
                OK, failed, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same path as modifyWifiDeviceProperties with alias instead; codes 8 and 9.
     */
    @JvmStatic
    fun modifyWifiDeviceAlias(
        mContext: Context?, handler: Handler?, userId: Long?, deviceId: Long?,
        token: String?, alias: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            jsonObject.put("alias", alias)
            postJsonRequest(userId, token, handler, mContext, "wifi/modifyWifiDevice",
                8, 9, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An account containing @ goes under email, anything else under phone; account!! throws on
     * null and the request is dropped. menuCodeList is added only when non-null.
     */
    @JvmStatic
    fun shareDevices(
        mContext: Context?, userId: Long?, token: String?, deviceIds: JSONArray?,
        account: String?, validStartTime: String?, validEndTime: String?,
        menuCodeList: JSONArray?, handler: Handler?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceIds", deviceIds)
            if (account!!.contains("@")) {
                jsonObject.put("email", account)
            } else {
                jsonObject.put("phone", account)
            }
            if (menuCodeList != null) {
                jsonObject.put("menuCodeList", menuCodeList)
            }
            jsonObject.put("validStartTime", validStartTime)
            jsonObject.put("validEndTime", validEndTime)
            jsonObject.put("saasCode", "JUJIANG")
            postJsonRequest(userId, token, handler, mContext, "clientUser/shareDevices",
                34, 45, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * subDeviceId!! throws on null and is caught, posting the message with 22; a 0 omits the key.
     */
    @JvmStatic
    fun enterRemoteLearn(
        mContext: Context?, handler: Handler?, userId: Long?, subDeviceId: Long?,
        token: String?, hostId: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("hostId", hostId)
            if (subDeviceId!! != 0L) {
                jsonObject.put("subDeviceId", subDeviceId)
            }
            jsonObject.put("userId", userId)
            postJsonRequest(userId, token, handler, mContext, "lora/enterRemoteLearn",
                21, 22, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            CommonUtils.sendHandlerMessage(handler, e.message, 22)
        }
    }

    /**
     * Posts caller-built content with codes 4 and 5.
     */
    @JvmStatic
    fun modifyWifiDeviceTimingTask(
        mContext: Context?, handler: Handler?, userId: Long?, token: String?,
        content: String?, code: String?
    ) {
        try {
            postJsonRequest(userId, token, handler, mContext, "wifi/modifyWifiDeviceTimingTask",
                4, 5, content, code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * menuCodeList is added only when the list is non-empty, so no key is sent otherwise.
     */
    @JvmStatic
    fun shareGsmDevice(
        mContext: Context?, handler: Handler?, userId: Long?, deviceId: Long?,
        token: String?, code: String?, menuCodes: List<*>?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            jsonObject.put("language", MultiLanguageUtil.getLanguageCode())
            val array = JSONArray()
            if (menuCodes != null && menuCodes.size > 0) {
                for (i in menuCodes.indices) {
                    array.put(menuCodes[i])
                }
                jsonObject.put("menuCodeList", array)
            }
            postJsonRequest(userId, token, handler, mContext, "gsm/shareGsmDevice",
                34, 45, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds a LoRa device under hostId with caller-chosen codes.
     */
    @JvmStatic
    fun addLoraDevice(
        OK: Int, failed: Int, mContext: Context?, handler: Handler?, userId: Long?,
        hostId: Long?, token: String?, deviceNo: String?, qrCode: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceNo", deviceNo)
            jsonObject.put("hostId", hostId)
            jsonObject.put("qrCode", qrCode)
            postJsonRequest(userId, token, handler, mContext, "lora/addLoraDevice",
                OK, failed, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * deviceIds is omitted entirely when the list is null or empty.
     */
    @JvmStatic
    fun shareLoraDevice(
        mContext: Context?, handler: Handler?, userId: Long?, hostId: Long?,
        token: String?, code: String?, deviceIds: List<*>?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("hostId", hostId)
            val array = JSONArray()
            if (deviceIds != null && deviceIds.size > 0) {
                for (i in deviceIds.indices) {
                    array.put(deviceIds[i])
                }
                jsonObject.put("deviceIds", array)
            }
            postJsonRequest(userId, token, handler, mContext, "lora/shareLoraDevice",
                34, 45, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throttled with code 13; posts the update body to bluetooth/syncCardInfo with codes 12 and
     * 13.
     */
    @JvmStatic
    fun syncBluetoothCardInfo(
        mContext: Context?,
        userId: Long?,
        id: Long?,
        token: String?,
        cardType: String?,
        cardId: String?,
        nickName: String?,
        deviceId: String?,
        validEndTime: String?,
        validStartTime: String?,
        propertyValue: JSONObject?,
        handler: Handler?,
        code: String?
    ) {
        if (checkRateLimit(handler, mContext, 13)) {
            return
        }
        val bodyObj = JSONObject()
        try {
            bodyObj.put("cardId", cardId)
            bodyObj.put("validEndTime", validEndTime)
            bodyObj.put("validStartTime", validStartTime)
            bodyObj.put("deviceId", deviceId)
            bodyObj.put("propertyValue", propertyValue)
            bodyObj.put("cardType", cardType)
            if (id!! != 0L) {
                bodyObj.put("userId", id)
            }
            if (!TextUtils.isEmpty(nickName)) {
                bodyObj.put("nickName", nickName)
            }
            postJsonRequest(userId, token, handler, mContext, "bluetooth/syncCardInfo",
                12, 13, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both arrays are omitted when their lists are null or empty.
     */
    @JvmStatic
    fun shareLoraDeviceWithMenus(
        mContext: Context?, token: String?, userId: Long?, hostId: Long?,
        deviceIds: List<*>?, menuCodes: List<*>?, handler: Handler?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("hostId", hostId)
            val array = JSONArray()
            var i = 0
            if (deviceIds != null && deviceIds.size > 0) {
                for (j in deviceIds.indices) {
                    array.put(deviceIds[j])
                }
                jsonObject.put("deviceIds", array)
            }
            val menuArray = JSONArray()
            if (menuCodes != null && menuCodes.size > 0) {
                // i is declared before the device loop but counts only the menu codes, starting at
                // 0.
                while (i < menuCodes.size) {
                    menuArray.put(menuCodes[i])
                    i++
                }
                jsonObject.put("menuCodeList", menuArray)
            }
            postJsonRequest(userId, token, handler, mContext, "lora/shareLoraDevice",
                34, 45, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shares an NB device with the 34 and 45 codes.
     */
    @JvmStatic
    fun shareNbDevice(
        mContext: Context?, handler: Handler?, userId: Long?, deviceId: Long?,
        token: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            postJsonRequest(userId, token, handler, mContext, "nb/shareNbDevice",
                34, 45, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shares a smart lock by smartLockId with the 34 and 45 codes.
     */
    @JvmStatic
    fun shareSmartLock(
        mContext: Context?, handler: Handler?, userId: Long?, smartLockId: Long?,
        token: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("smartLockId", smartLockId)
            postJsonRequest(userId, token, handler, mContext, "host/shareSmartLock",
                34, 45, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shares a Wi-Fi/GSM device with language and the 34 and 45 codes.
     */
    @JvmStatic
    fun shareWifiAndGsmDevices(
        mContext: Context?, handler: Handler?, userId: Long?, token: String?,
        deviceId: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            jsonObject.put("language", MultiLanguageUtil.getLanguageCode())
            postJsonRequest(userId, token, handler, mContext, "wifiAndGsm/shareWifiAndGsmDevices",
                34, 45, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * rfHostNo is sent under both rfHostNo and deviceNo; a build error posts its message with 39.
     */
    @JvmStatic
    fun addRfGatewayHost(
        mContext: Context?, handler: Handler?, userId: Long?, token: String?,
        rfHostNo: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("saasCode", "JUJIANG")
            jsonObject.put("userId", userId)
            jsonObject.put("rfHostNo", rfHostNo)
            jsonObject.put("deviceNo", rfHostNo)
            jsonObject.put("language", MultiLanguageUtil.getLanguageCode())
            Log.e("errorhttp11", jsonObject.toString())
            postJsonRequest(userId, token, handler, mContext, "rfHost/addRfGatewayHost",
                38, 39, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            Log.e("errorhttp", e.toString())
            CommonUtils.sendHandlerMessage(handler, e.message, 39)
        }
    }

    /**
     * Plain Wi-Fi share without auth_en or menus.
     */
    @JvmStatic
    fun shareWifiDevices(
        mContext: Context?, handler: Handler?, userId: Long?, token: String?,
        deviceId: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            jsonObject.put("language", MultiLanguageUtil.getLanguageCode())
            postJsonRequest(userId, token, handler, mContext, "wifi/shareWifiDevices",
                34, 45, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds a smart lock with caller-chosen codes.
     */
    @JvmStatic
    fun addSmartLock(
        OK: Int, failed: Int, mContext: Context?, handler: Handler?, userId: Long?,
        token: String?, addType: String?, smartLockNo: String?, qrCode: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("addType", addType)
            jsonObject.put("smartLockNo", smartLockNo)
            jsonObject.put("qrCode", qrCode)
            postJsonRequest(userId, token, handler, mContext, "host/addSmartLock",
                OK, failed, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Lists a device's sub-users with codes 0 and 1.
     */
    @JvmStatic
    fun querySubUserList(
        mContext: Context?, handler: Handler?, userId: Long?, deviceId: Long?,
        token: String?, deviceType: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("deviceType", deviceType)
            postJsonRequest(userId, token, handler, mContext, "device/querySubUserList",
                0, 1, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * auth_en is fixed to 1 and menuCodeList is sent only when non-empty.
     */
    @JvmStatic
    fun shareWifiDevicesWithMenus(
        mContext: Context?, handler: Handler?, userId: Long?, token: String?,
        deviceId: String?, code: String?, menuCodes: List<*>?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            jsonObject.put("language", MultiLanguageUtil.getLanguageCode())
            jsonObject.put("auth_en", 1)
            val array = JSONArray()
            if (menuCodes != null && menuCodes.size > 0) {
                for (i in menuCodes.indices) {
                    array.put(menuCodes[i])
                }
                jsonObject.put("menuCodeList", array)
            }
            postJsonRequest(userId, token, handler, mContext, "wifi/shareWifiDevices",
                34, 45, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends model and firmwareVersion with the shared 0 and 60 codes.
     */
    @JvmStatic
    fun addBleWifiDeviceWithModel(
        mContext: Context?, userId: Long?, token: String?, bleCode: String?,
        deviceNo: String?, deviceType: String?, model: String?, firmwareVersion: String?,
        handler: Handler?, code: String?
    ) {
        val bodyObj = JSONObject()
        try {
            bodyObj.put("userId", userId)
            bodyObj.put("deviceNo", deviceNo)
            bodyObj.put("bleCode", bleCode)
            bodyObj.put("deviceType", deviceType)
            bodyObj.put("model", model)
            bodyObj.put("firmwareVersion", firmwareVersion)
            postJsonRequest(userId, token, handler, mContext, "wifi/addBleWiFiDevice",
                0, 60, bodyObj.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads camera info by deviceSerial and brand with codes 0 and 1.
     */
    @JvmStatic
    fun getCameraInfo(
        mContext: Context?, handler: Handler?, userId: Long?, deviceId: Long?,
        token: String?, deviceSerial: String?, brand: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("brand", brand)
            jsonObject.put("deviceSerial", deviceSerial)
            postJsonRequest(userId, token, handler, mContext, "camera/getCameraInfo",
                0, 1, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wi-Fi/GSM sub-user list with codes 0 and 1.
     */
    @JvmStatic
    fun queryWifiAndGsmSubUserList(
        mContext: Context?, handler: Handler?, userId: Long?, deviceId: Long?,
        token: String?, deviceType: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("deviceType", deviceType)
            postJsonRequest(userId, token, handler, mContext, "wifiAndGsm/querySubUserList",
                0, 1, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds validStartTime and validEndTime to the auth_en share.
     */
    @JvmStatic
    fun shareWifiDevicesWithPeriod(
        mContext: Context?, token: String?, userId: Long?, deviceId: String?,
        menuCodes: List<*>?, validStartTime: String?, validEndTime: String?,
        handler: Handler?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            jsonObject.put("language", MultiLanguageUtil.getLanguageCode())
            jsonObject.put("auth_en", 1)
            jsonObject.put("validStartTime", validStartTime)
            jsonObject.put("validEndTime", validEndTime)
            val array = JSONArray()
            if (menuCodes != null && menuCodes.size > 0) {
                for (i in menuCodes.indices) {
                    array.put(menuCodes[i])
                }
                jsonObject.put("menuCodeList", array)
            }
            postJsonRequest(userId, token, handler, mContext, "wifi/shareWifiDevices",
                34, 45, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * auth_en share without menus or period.
     */
    @JvmStatic
    fun shareWifiDevicesWithAuth(
        mContext: Context?, handler: Handler?, userId: Long?, token: String?,
        deviceId: String?, code: String?
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            jsonObject.put("auth_en", 1)
            jsonObject.put("language", MultiLanguageUtil.getLanguageCode())
            postJsonRequest(userId, token, handler, mContext, "wifi/shareWifiDevices",
                34, 45, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Alias that forwards its arguments unchanged to setWifiAndGsmDeviceTask.
     */
    @JvmStatic
    fun setWifiAndGsmTask(
        mContext: Context?, handler: Handler?, userId: Long?, token: String?,
        content: String?, code: String?
    ) {
        setWifiAndGsmDeviceTask(mContext, handler, userId, token, content, code)
    }

    /**
     * Alias that forwards unchanged to modifyWifiDeviceTimingTask.
     */
    @JvmStatic
    fun modifyWifiTimingTask(
        mContext: Context?, handler: Handler?, userId: Long?, token: String?,
        content: String?, code: String?
    ) {
        modifyWifiDeviceTimingTask(mContext, handler, userId, token, content, code)
    }

    /**
     * Alias that forwards unchanged to modifyWifiAndGsmDeviceTimingTask.
     */
    @JvmStatic
    fun modifyWifiAndGsmTimingTask(
        mContext: Context?, handler: Handler?, userId: Long?, token: String?,
        content: String?, code: String?
    ) {
        modifyWifiAndGsmDeviceTimingTask(mContext, handler, userId, token, content, code)
    }

    /**
     * Alias that forwards unchanged to modifyWifiAndGsmDeviceProperties.
     */
    @JvmStatic
    fun modifyWifiAndGsmProperties(
        mContext: Context?, handler: Handler?, userId: Long?, deviceId: Long?,
        token: String?, code: String?, properties: List<*>?
    ) {
        modifyWifiAndGsmDeviceProperties(mContext, handler, userId, deviceId, token, code, properties)
    }

    /**
     * Alias that forwards unchanged to modifyWifiAndGsmDeviceAlias.
     */
    @JvmStatic
    fun modifyWifiAndGsmAlias(
        mContext: Context?, handler: Handler?, userId: Long?, deviceId: Long?,
        token: String?, alias: String?, code: String?
    ) {
        modifyWifiAndGsmDeviceAlias(mContext, handler, userId, deviceId, token, alias, code)
    }

    /**
     * Same request as setWifiAndGsmDevicePush; only the order of userId and token differs.
     */
    @JvmStatic
    fun setWifiAndGsmPush(
        mContext: Context?, userId: Long?, token: String?, deviceId: Long?,
        isPush: Int?, handler: Handler?, code: String?
    ) {
        // Kotlin picks between the two overloads by argument types, so a Long? second argument
        // selects this one.
        setWifiAndGsmDevicePush(mContext, token, userId, deviceId, isPush, handler, code)
    }

    @JvmStatic
    fun setWifiAndGsmPush(
        mContext: Context?, token: String?, userId: Long?, deviceId: Long?,
        isPush: Int?, handler: Handler?, code: String?
    ) {
        // Arguments are in the same order as setWifiAndGsmDevicePush.
        setWifiAndGsmDevicePush(mContext, token, userId, deviceId, isPush, handler, code)
    }

    /**
     * Reads the OPEN_REMIND task of a Wi-Fi/GSM gate; the reply comes with codes 4 and 5.
     */
    @JvmStatic
    fun getGateRemains(
        mContext: Context?, handler: Handler?, userId: Long?, deviceId: Long?,
        token: String?, code: String?
    ) {
        // Arguments pass through unchanged, and the caller's code still tags the log.
        queryWifiAndGsmTasks(mContext, handler, userId, deviceId, token, code)
    }

    /**
     * Reads the OPEN_REMIND task of a Wi-Fi device; the reply comes with codes 4 and 5.
     */
    @JvmStatic
    fun getDeviceRemains(
        mContext: Context?, handler: Handler?, userId: Long?, deviceId: Long?,
        token: String?, code: String?
    ) {
        // Arguments pass through unchanged to queryWifiDeviceTasks.
        queryWifiDeviceTasks(mContext, handler, userId, deviceId, token, code)
    }

    @JvmStatic
    fun submitBluetoothCards(
        mContext: Context?, userId: Long?, token: String?, cardIds: List<*>?,
        deviceId: Long?, handler: Handler?, code: String?
    ) {
        // Alias for bluetoothSyncSuccessForCards.
        bluetoothSyncSuccessForCards(mContext, userId, token, cardIds, deviceId, handler, code)
    }

    /**
     * Sent when cards are deleted on a device without Bluetooth control; the server removes them
     * by force.
     */
    @JvmStatic
    fun submitWifiCards(
        mContext: Context?, userId: Long?, token: String?, deviceId: String?,
        cardIds: ArrayList<*>?, handler: Handler?, code: String?
    ) {
        // The list must be an ArrayList, as deleteBluetoothCardsForcedFlag requires.
        deleteBluetoothCardsForcedFlag(mContext, userId, token, deviceId, cardIds, handler, code)
    }

    @JvmStatic
    fun uploadCardList(
        mContext: Context?, handler: Handler?, userId: Long?, deviceId: Long?,
        token: String?, code: String?, cardList: List<*>?
    ) {
        // Alias for copyCardToDevice.
        copyCardToDevice(mContext, handler, userId, deviceId, token, code, cardList)
    }

    @JvmStatic
    fun setDeviceProperties(
        mContext: Context?, userId: Long?, token: String?, deviceId: Long?,
        properties: ArrayList<*>?, handler: Handler?, okCode: Int, errCode: Int, code: String?
    ) {
        // Reorders arguments to match updateDeviceProperties, where token precedes userId.
        updateDeviceProperties(mContext, token, userId, deviceId, properties, handler, okCode, errCode, code)
    }

    /**
     * Saves the properties through device/updateProperties with codes 0 and 32, the codes the
     * same screen uses for its other property update.
     */
    @JvmStatic
    fun saveDeviceProperties(
        mContext: Context?, handler: Handler?, userId: Long?, deviceId: Long?,
        token: String?, code: String?, properties: List<*>?
    ) {
        // The caller supplies no codes; failure 32 separates it from setDeviceProperties.
        updateDeviceProperties(mContext, token, userId, deviceId, properties, handler, 0, 32, code)
    }

    /**
     * Sent when the lock reports a "36" frame; the reply comes with the sync codes 16 and 31.
     */
    @JvmStatic
    fun uploadBleEvent(
        mContext: Context?, handler: Handler?, userId: Long?,
        deviceId: Long?, token: String?, code: String?
    ) {
        // Arguments pass through unchanged to syncRemoteAssistanceConfig.
        syncRemoteAssistanceConfig(mContext, handler, userId, deviceId, token, code)
    }

    /**
     * Reports a control result of a Bluetooth device; status is sent as the log action.
     */
    @JvmStatic
    fun updateDeviceStatus(
        mContext: Context?, handler: Handler?, userId: Long?, deviceId: Long?,
        token: String?, status: String?, code: String?
    ) {
        // A null status leaves action out of the body.
        uploadBluetoothControlLog(mContext, handler, userId, deviceId, token, status, code)
    }

    @JvmStatic
    fun getDeviceCamera(
        mContext: Context?, handler: Handler?, token: String?, userId: Long,
        deviceId: String?, okCode: Int, errCode: Int, code: String?
    ) {
        // deviceId is a String, so org.json writes it as a JSON string.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            jsonObject.put("language", MultiLanguageUtil.getLanguageCode())
            postJsonRequest(userId, token, handler, mContext, "camera/getDeviceBindCameraInfo",
                okCode, errCode, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.sendHandlerMessage(handler, e.message, errCode)
        }
    }

    @JvmStatic
    fun deleteDevice(
        OK: Int, failed: Int, mContext: Context?, handler: Handler?,
        userId: Long?, deviceId: Long?, token: String?, code: String?
    ) {
        // Alias for deleteWifiDevice, throttled through it.
        deleteWifiDevice(OK, failed, mContext, handler, userId, deviceId, token, code)
    }

    @JvmStatic
    fun deleteSmartGate(
        OK: Int, failed: Int, mContext: Context?, handler: Handler?,
        userId: Long?, deviceId: Long?, token: String?, code: String?
    ) {
        // Alias for deleteWifiAndGsmDevice, throttled through it.
        deleteWifiAndGsmDevice(OK, failed, mContext, handler, userId, deviceId, token, code)
    }

    @JvmStatic
    fun reportUpgradeStatus(
        OK: Int, failed: Int, mContext: Context?, handler: Handler?,
        userId: Long?, deviceId: Long?, token: String?, code: String?
    ) {
        // Reports upgrade status with caller-chosen codes.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("userId", userId)
            postJsonRequest(userId, token, handler, mContext, "device/reportUpgradeStatus",
                OK, failed, jsonObject.toString(), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun sendRequest(
        userId: Long?, token: String?, handler: Handler?, mContext: Context?, url: String?,
        OK: Int, failed: Int, content: String?, code: String?
    ) {
        // Calls postJsonRequest with no try, so a null content or token throws to the caller.
        postJsonRequest(userId, token, handler, mContext, url, OK, failed, content, code)
    }
}
