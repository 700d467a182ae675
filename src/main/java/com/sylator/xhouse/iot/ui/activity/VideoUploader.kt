/*
 * Uploads one video file, picked by path, as an authenticated multipart POST to the "uploadVideo"
 * endpoint. It reads the user id, token and handler from the feedback activity and picks a content
 * type from the file extension. It builds an OkHttp client with a 120-second read timeout and the
 * TLS settings from SSLContextUtil. The call is enqueued, so its result arrives through
 * UploadImgDefaultCallback on the activity's handler. A missing file is reported to that same
 * handler instead.
 */
package com.sylator.xhouse.iot.ui.activity

import android.media.MediaMetadataRetriever
import android.os.Handler
import android.util.Log
import protocol.BleProtocolHelper
import com.sylator.xhouse.iot.common.utils.ApiRequests
import com.sylator.xhouse.iot.common.utils.CommonUtils
import com.sylator.xhouse.iot.common.utils.SSLContextUtil
import com.sylator.xhouse.iot.common.utils.UploadImgDefaultCallback
import app.constants.AppConstants
import media.NotifyUtils
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import util.PrefsUtils
import util.ResultCallback
import java.io.File
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.TimeUnit

/** Uploads the compressed feedback video as a multipart form request. */
class VideoUploader(private val feedbackActivity: FeedbackActivity) : ResultCallback {

    /**
     * Work runs on the caller's thread only up to enqueue; the network transfer happens on
     * OkHttp's dispatcher threads.
     */
    fun uploadCompressedVideo(path: String) {
        Log.e("结束压缩", "${System.currentTimeMillis()}==$path")
        val retriever = MediaMetadataRetriever()
        try {
            // setDataSource throws if the path cannot be opened as media, which stops the upload
            // before any request is built; the finally block releases the retriever either way.
            retriever.setDataSource(path)
        } finally {
            retriever.release()
        }
        Log.e("fileSize", "${File(path).length()}b.......")
        val userId = FeedbackActivity.getUserId(feedbackActivity)
        val token = FeedbackActivity.getToken(feedbackActivity)
        val activity = feedbackActivity
        val handler: Handler = FeedbackActivity.getHandler(activity)
        // This random UUID becomes the multipart boundary passed to MultipartBody.Builder below.
        val uuid = UUID.randomUUID().toString()
        val list = ArrayList<Any>()
        val formType = MultipartBody.FORM
        // MultipartBody.FORM has type "multipart", so this guard passes.
        if (formType.type != "multipart") {
            val message = "multipart != " + formType
            throw IllegalArgumentException(message.toString())
        }
        val file = File(path)
        if (file.exists()) {
            val name = file.name
            val mediaType: MediaType
            if (name == null) {
                mediaType = NotifyUtils.parseMediaType("video/mp4")
            } else {
                // Takes the text after the last dot, lowercased: "clip.MP4" gives "mp4" and so
                // video/mp4. A name without a dot yields the whole name, which falls to
                // application/octet-stream.
                val extension = name.substring(name.lastIndexOf(".") + 1).toLowerCase()
                when (extension) {
                    "3gp" -> {
                        mediaType = NotifyUtils.parseMediaType("video/3gpp")
                    }
                    "avi" -> {
                        mediaType = NotifyUtils.parseMediaType("video/x-msvideo")
                    }
                    "mkv" -> {
                        mediaType = NotifyUtils.parseMediaType("video/x-matroska")
                    }
                    "mp4" -> {
                        mediaType = NotifyUtils.parseMediaType("video/mp4")
                    }
                    "mov" -> {
                        mediaType = NotifyUtils.parseMediaType("video/quicktime")
                    }
                    else -> {
                        mediaType = NotifyUtils.parseMediaType("application/octet-stream")
                    }
                }
            }
            // The form field is "video" and the filename sent is the file's own name.
            list.add(BleProtocolHelper.createFormData("video", name, okhttp3.RequestBody.create(mediaType, file)))
            val builder = OkHttpClient.Builder()
            builder.readTimeout(120L, TimeUnit.SECONDS)
            val context = SSLContextUtil.getDefaultSLLContext()
            // When no SSL context is returned, the builder keeps OkHttp's default socket factory,
            // but the hostname verifier below is replaced regardless.
            if (context != null) {
                builder.sslSocketFactory(context.socketFactory, SSLContextUtil.trustManager)
            }
            builder.hostnameVerifier(SSLContextUtil.HOSTNAME_VERIFIER)
            val client = builder.build()
            val hostAddress = PrefsUtils.getPreference(activity, "", "hostAddress") as String?
            val uploadUrl = ApiRequests.buildRequestUrl(AppConstants.currentHttpIP, "uploadVideo")
            Log.d("uploadImgReturnUrl", "request-path: " + path)
            Log.d("uploadImgReturnUrl", "request-urlUpLoad: " + uploadUrl)
            // The list holds the single part added above, so this check does not fire here.
            if (list.isEmpty()) {
                throw IllegalStateException("Multipart body must have at least one part.".toString())
            }
            val multipartBuilder = MultipartBody.Builder(uuid).setType(formType)
            for (part in list) multipartBuilder.addPart(part as MultipartBody.Part)
            val body = multipartBuilder.build()
            // The builder returned already carries the user id and token; the URL and method are
            // set on it afterwards.
            val requestBuilder = ApiRequests.buildAuthHeaders(userId, token)
            requestBuilder.url(uploadUrl)
            requestBuilder.method("POST", body)
            val built = requestBuilder.build()
            client.newCall(built)
                .enqueue(UploadImgDefaultCallback(activity, handler))
        } else {
            // Sends the error text to the handler with code 19; no request is made in this branch.
            CommonUtils.sendHandlerMessage(handler, "file is null or not exists", 19)
        }
    }
}
