package com.cydara.http

import android.content.Context
import android.content.pm.ApplicationInfo
import android.text.TextUtils
import android.util.Log
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.google.gson.Gson
import com.cydara.entity.HttpMode
import com.cydara.subscribers.ProgressSubscriber
import com.cydara.utils.ChargeSignUtil
import com.cydara.utils.HttpUtils
import com.cydara.utils.MD5
import com.cydara.utils.SharedPrefreUtils
import com.cydara.utils.SignUtil
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.Random
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import okhttp3.Request
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.HttpUrl
import okhttp3.Interceptor.Chain
import okhttp3.Interceptor
import okhttp3.OkHttpClient.Builder
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Singleton HTTP set-up that builds an OkHttp client with two request-rewriting interceptors and a
 * Retrofit builder, and holds the mode and host settings that the interceptors and getHttpMode
 * read. initContext must run before any request goes out, because the interceptors dereference
 * context with !!.
 */
class HttpSender {

    companion object {

        private const val TAG = "HttpSender"
        /**
         * Timeout in seconds; initHttp applies it to connect, read and write.
         */
        private val DEFAULT_TIMEOUT = 10

        /**
         * Preference keys used with SharedPrefreUtils putHttpMode/getHttpMode. Both string
         * overloads of setMode and setAddedServerMode write KEY_HTTPMODE, so whichever of them
         * runs last decides the stored mode.
         */
        const val KEY_HTTPMODE = "http_mode"
        const val KEY_HTTPDEBUG_HOST = "http_debug_host"
        const val KEY_ADDED_SERVER_MODE = "added_server_mode"
        const val KEY_ADDED_SERVER_DEBUG_HOST = "added_server_debug_host"

        @JvmStatic
        fun getInstance(): HttpSender {
            // HttpSenderHolder's companion is created when that class is first initialised, so the
            // one instance is built on the first call and the same object is returned afterwards.
            return HttpSenderHolder.INSTANCE
        }
    }
    class HttpSenderHolder private constructor() {
        companion object {
            internal val INSTANCE = HttpSender()
        }
    }

    /**
     * Starts as RELEASE. setMode, setAddedServerMode and closeDebugMode overwrite it, and
     * getHttpMode sets it to DEBUG when the stored mode is "0".
     */
    private var httpMode = HttpMode.RELEASE
    private var hostApi: String? = null  //动态域名
    private var addedServerApi: String? = null  //动态域名--增值服务器
    /**
     * Set by initHttp. cutoverService reads it with !!, so initContext has to run first.
     */
    private var retrofitBuilder: Retrofit.Builder? = null
    /**
     * Assigned only in cutoverService, so getRetrofit returns null until a base URL has been given
     * that way.
     */
    private var retrofit: Retrofit?=null
    private var httpBuilder: Builder?=null
    /**
     * Index 0 is the access id and index 1 is the signing secret for phoneCode requests. Set it
     * through initSecurtKey, with at least two entries, before such a request is made.
     */
    private var keys: Array<String>? = null
    private var context: Context? = null
    /**
     * Holds an MD5 of the serial number, not the raw value. addPublicParameter compares it to
     * decide whether to log full URLs.
     */
    private var httpSerialNumber = ""
    /**
     * 添加公共参数
     */
    private val httpInterceptor = Interceptor { otherChain ->
        val chain = otherChain
        // The first url_name header value picks the path. "charge" and "phoneCode" get their own
        // signing. Any other value passes through unchanged. With no header the common query
        // parameters are added and one redirect hop is handled here.
        var request: Request? = chain.request()
        request!!.newBuilder()
        val urls = request!!.headers.values("url_name")
        return@Interceptor if (urls.size > 0) {
            when (urls[0] as String) {
                "charge"
                -> {
                    chain.proceed(addChargePublicPara(request))
                }
                "phoneCode" //验证码
                -> chain.proceed(addPhoneCodePublicPara(request))
                else -> chain.proceed(request)
            }
        } else {
            // Only the no-header path gets the AppID/AppToken/Language query parameters.
            request = addPublicParameter(request)
            val response = chain.proceed(request)
            val redirect_url = response.headers["Location"]
            val code = response.code
            // Redirects are re-sent for 301, 302 and 307 only, and only when a Location header is
            // present. Other codes, or an empty Location, return the response as it is.
            if ((code == 302 || code == 301 || code == 307) && !TextUtils.isEmpty(redirect_url)) {
                // The first response is closed so its connection is released before proceed is
                // called a second time.
                response.close()
                val builder = request.newBuilder()
                // The Location value replaces the whole URL, so the query parameters added above
                // are kept only if the server repeats them. Method, headers and body come from the
                // rewritten request.
                builder.url(redirect_url!!)
                chain.proceed(builder.build())
            } else response
        }
    }



    /**
     * 头部域名
     * 根据url_name标签设置域名
     */
    private val urlInterceptor = object : Interceptor {
        override fun intercept(chain: Chain): Response {
            var baseUrl: HttpUrl? = null
            val oldRequest = chain.request()
            val basrUrl = oldRequest.url

            //获取url-name标签
            val request = oldRequest.newBuilder()
            val names = oldRequest.headers.values("url_name")
            if (names.size > 0) {
                // Any url_name value other than "charge" or "wx", or no header at all, rebuilds
                // the same URL.
                when (names[0] as String) {
                    "charge" -> baseUrl = "http://charge.example/".toHttpUrl()
                    "wx" -> baseUrl = "https://api.weixin.qq.com/".toHttpUrl()
                    else -> baseUrl = basrUrl
                }
            } else {
                baseUrl = basrUrl
            }
            val urlBuilder = basrUrl.newBuilder()
            urlBuilder.scheme(baseUrl!!.scheme)
            urlBuilder.host(baseUrl!!.host)
            // toHttpUrl on a base without an explicit port gives the scheme default (80 for http,
            // 443 for https), so the original port is dropped.
            urlBuilder.port(baseUrl!!.port)
            request.url(urlBuilder.build())
            return chain.proceed(request.build())
        }
    }

    fun setHttpSerialNumber(serialNumber: String) {
        // Only the hash is kept. Calling this again replaces the earlier value.
        this.httpSerialNumber = MD5().getMD5ofStr(serialNumber)
    }

    /**
     * 添加公共参数--计费
     */
    private fun addChargePublicPara(original: Request?): Request {
        // The same map from signData is both appended to the query and passed to getSignToken, so
        // the "sign" value covers exactly the parameters sent.
        val childCode = ChargeSignUtil.signData()
        val urlBuilder = original!!.url.newBuilder()
        val keySetOld = childCode.keys
        for (key in keySetOld) {
            // addQueryParameter appends, so a name already present in the URL ends up twice.
            urlBuilder.addQueryParameter(key!!, childCode[key])
        }
        val MD5token = ChargeSignUtil.getSignToken(childCode)
        urlBuilder.addQueryParameter("sign", MD5token)
        val builder = original.newBuilder()
        // The method and body are kept. Only the URL changes.
        builder.method(original.method, original.body)
        builder.url(urlBuilder.build())
        return builder.build()
    }

    /**
     * 添加公共参数--验证码
     */
    private fun addPhoneCodePublicPara(original: Request?): Request {
        val url = original!!.url
        // The payload map must hold a String under "payload". A missing entry fails this cast, and
        // the JSONException catch below does not cover that.
        val payload = SignUtil.getPayload(original) as TreeMap<String, Any>
        var countryCode = ""
        var phoneNumber = ""
        var type = ""
        try {
            // If the JSON cannot be parsed, countryCode, phoneNumber and type stay as empty
            // strings and are still sent.
            val `object` = JSONObject(payload["payload"] as String)
            countryCode = `object`.optString("countryCode")
            phoneNumber = `object`.optString("phoneNumber")
            type = `object`.optString("type")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The raw "payload" entry is removed so that only the flattened fields below go into the
        // body.
        payload.remove("payload")//取出后删除
        // The nonce falls in 0 to 9,999,999.
        val nonce = Random().nextInt(10000000)//随机数
        // The timestamp is in seconds since the epoch, narrowed to Int.
        val timestamp = (System.currentTimeMillis() / 1000).toInt()//时间戳
        val host = url.host

        //判断是否启用位运算编码
        val version = HttpUtils.getBitProcessingVersion(context)
        val httpId = SharedPrefreUtils.getInstance().getStringData(context, "HTTP_APPID")
        val accessid = keys!![0]
        val accesspsw = keys!![1]

        payload["AppID"] = httpId
        payload["AppToken"] = SharedPrefreUtils.getInstance().getStringData(context, "HTTP_APPTOKEN")
        payload["Language"] = HttpUtils.getCountryLanguage(context)
        payload["AppOS"] = "3"
        payload["AppName"] = context!!.packageName
        payload["AppVersion"] = version
        payload["PackageName"] = context!!.packageName
        payload["ApiVersion"] = "1"
        payload["countryCode"] = countryCode
        payload["phoneNumber"] = phoneNumber
        payload["type"] = type
        if (SharedPrefreUtils.getInstance().getBooleanData(context, "IS_TO_LOGIN")) {
            val userId = SharedPrefreUtils.getInstance().getStringData(context, "HTTP_USERID")
            val sessionId = SharedPrefreUtils.getInstance().getStringData(context, "HTTP_SESSIONID")
            payload["UserID"] = userId
            payload["SessionID"] = sessionId
        }


        // JSONObject copies the TreeMap in its sorted key order. The same string is hashed for the
        // signature and used as the body, so the two always match.
        val json = JSONObject(payload).toString()
        val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
        Log.d(TAG, "requestBody：$requestBody")
        Log.d(TAG, "payLoad:" + payload.keys)
        Log.d(TAG, "url:" + original.url)

        var signatureCal = ""
        // A TreeMap iterates its keys in sorted order, so the signed parameters reach
        // SignUtil.sign in a fixed order whatever order they were put in. "payload" sorts before
        // every x-iotvideo key.
        var listParm: TreeMap<String, Any?>? = null
        listParm = TreeMap()
        listParm["x-iotvideo-accessid"] = accessid
        listParm["x-iotvideo-nonce"] = nonce.toString()
        listParm["x-iotvideo-timestamp"] = timestamp.toString()
        listParm["x-iotvideo-appid"] = httpId
        listParm["x-iotvideo-appver"] = version
        listParm["x-iotvideo-host"] = host

        // The body is signed through its SHA-256 digest, not the raw JSON.
        listParm["payload"] = SignUtil.shaEnc256(json)
        //生成签名
        try {
            // If signing throws, signatureCal stays empty and the request is still sent with an
            // empty signature header.
            signatureCal = SignUtil.sign(listParm, accesspsw)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val builder = original.newBuilder()

        Log.i(TAG, "signatureCal:$signatureCal")
        val headers = HashMap<String, String>()
        headers["x-iotvideo-accessid"] = accessid
        headers["x-iotvideo-nonce"] = nonce.toString()
        headers["x-iotvideo-timestamp"] = timestamp.toString()
        headers["x-iotvideo-signature"] = signatureCal
        headers["x-iotvideo-appid"] = httpId
        headers["x-iotvideo-appver"] = version
        headers["x-iotvideo-host"] = host

        //校验并组装请求头
        builder.headers(headers.toHeaders())
        // The original body is replaced by the rebuilt JSON. The method and URL are unchanged.
        builder.method(original.method, requestBody)
        builder.url(url)
        return builder.build()
    }

    /**
     * 添加公共参数
     *
     * @param oldBuilder
     */
    private fun addPublicParameter(oldBuilder: Request?): Request {

        val request = oldBuilder!!
        val urlBuilder = request.url.newBuilder()

        // All of these values are read fresh from preferences on every request, so changes take
        // effect on the next call without rebuilding the client.
        val version = HttpUtils.getBitProcessingVersion(context)
        //获取配置的appid AppToken 语言
        val httpId = SharedPrefreUtils.getInstance().getStringData(context, "HTTP_APPID")
        val HTTP_STRING = SharedPrefreUtils.getInstance().getStringData(context, "HTTP_APPTOKEN")
        val language = HttpUtils.getLanguage(context)

        urlBuilder.addQueryParameter("AppID", httpId)
        urlBuilder.addQueryParameter("AppToken", HTTP_STRING)
        urlBuilder.addQueryParameter("Language", language)
        urlBuilder.addQueryParameter("AppOS", "3")
        urlBuilder.addQueryParameter("AppName", context!!.packageName)
        urlBuilder.addQueryParameter("AppVersion", version)
        urlBuilder.addQueryParameter("PackageName", context!!.packageName)
        urlBuilder.addQueryParameter("ApiVersion", "1")
        // Session parameters are added only while IS_TO_LOGIN is true.
        if (SharedPrefreUtils.getInstance().getBooleanData(context, "IS_TO_LOGIN")) {
            val userId = SharedPrefreUtils.getInstance().getStringData(context, "HTTP_USERID")
            val sessionId = SharedPrefreUtils.getInstance().getStringData(context, "HTTP_SESSIONID")
            urlBuilder.addQueryParameter("UserID", userId)
            urlBuilder.addQueryParameter("SessionID", sessionId)
        }


        val debugAddedServerHost = SharedPrefreUtils.getInstance().getHttpMode(context, KEY_ADDED_SERVER_DEBUG_HOST)

        // && binds tighter than ||, so this reads as VAS_BASEPATH match OR (a non-empty debug host
        // AND a match on that host). The match runs on the request's string form, which includes
        // its URL.
        if (request.toString().contains(ServicePath.VAS_BASEPATH) || !TextUtils.isEmpty(debugAddedServerHost) && request.toString().contains(debugAddedServerHost!!)) {
            val token = SharedPrefreUtils.getInstance().getStringData(context, "TOKEN")
            urlBuilder.addQueryParameter("Token", token)
            urlBuilder.addQueryParameter("JavaApiVersion", "V1")
        }

        // When the stored serial hash equals this fixed value, the final URL is written to the
        // error log.
        if ("15AC56B9D04278CE86D888BE52667ABF" == httpSerialNumber) {
            Log.e("httpsender", "\n\n------------------------------------\n\n" + urlBuilder.build().toString() + "\n\n------------------------------------\n\n")
        }

        val newBuilder = request.newBuilder()
        newBuilder.method(request.method, request.body)
        newBuilder.url(urlBuilder.build())
        return newBuilder.build()
    }


    /**
     * 初始化Context
     */
    fun initContext(context: Context) {
        // Context must be set before initHttp, which reads applicationInfo from it.
        this.context = context
        HttpMethods.getInstance().initContext(context)
        // Built before initHttp is called. The getter returns null if setup fails.
        val sslContext = sSLContext
        initHttp(sslContext)
    }

    /**
     * 接收密钥
     */
    fun initSecurtKey(keys: Array<String>) {
        this.keys = keys
    }

    fun setAddedServerMode(httpMode: HttpMode, addedServerApi: String): HttpSender {
        this.httpMode = httpMode
        this.addedServerApi = addedServerApi
        return this
    }

    fun setAddedServerNames(lists: List<String>): HttpSender {
        ServicePath.getInstance().setVasSrvice(lists)
        return this
    }

    /**
     * //设定设备云域名
     */
    fun setDomainNames(lists: List<String>): HttpSender {
        ServicePath.getInstance().setCloud_links_Service(lists)
        return this
    }

    //设定门铃域名
    fun setDoorbell_links_Services(lists: List<String>): HttpSender {
        ServicePath.getInstance().setDoorbellService(lists)
        return this
    }

    fun setMode(httpMode: HttpMode, hostApi: String): HttpSender {
        this.httpMode = httpMode
        this.hostApi = hostApi
        return this
    }

    /**
     * close debug
     * @return
     */
    fun closeDebugMode(): HttpSender {
        this.httpMode = HttpMode.RELEASE
        return this
    }


    /**
     * 切换通讯服务器IP地址
     */
    fun cutoverService(baseUrl: String) {
        retrofitBuilder!!.baseUrl(baseUrl)
        retrofit = retrofitBuilder!!.build()
    }

    /*添加参数*/
    fun setAddedServerMode(mode: String, host: String): HttpSender {
        //把mode,host保存到本地
        SharedPrefreUtils.getInstance().putHttpMode(context, KEY_HTTPMODE, mode)
        // Both values are persisted through context, so initContext must have run.
        SharedPrefreUtils.getInstance().putHttpMode(context, KEY_ADDED_SERVER_DEBUG_HOST, host)
        return this
    }

    /*添加参数*/
    fun setMode(mode: String, host: String): HttpSender {
        //把mode,host保存到本地
        SharedPrefreUtils.getInstance().putHttpMode(context, KEY_HTTPMODE, mode)
        SharedPrefreUtils.getInstance().putHttpMode(context, KEY_HTTPDEBUG_HOST, host)
        return this
    }

    fun getHttpMode(): HttpMode {
        // Mode and both hosts come from preferences on every call, not from the fields.
        val mode = mode
        val host = hostDebug
        val vas_host = vas_host
        // Every call resets the doorbell service list to a single entry chosen by the
        // MESSAGE_NOTICE flag, whatever the mode.
        val isAliService = SharedPrefreUtils.getInstance().getBooleanData(context, "MESSAGE_NOTICE")

        val httpLinks = ArrayList<String>()
        if (isAliService) {
            httpLinks.add("https://203.0.113.7:7777/")
            ServicePath.getInstance().setDoorbellService(httpLinks)
        } else {
            httpLinks.add("https://doorbell.example/")
            ServicePath.getInstance().setDoorbellService(httpLinks)
        }

        //如果类型为空，用默认httpMode；如果mode是0（为测试模式）
        if (TextUtils.isEmpty(mode)) {
            // TextUtils.isEmpty is true for null too, so a missing or empty stored mode returns
            // the in-memory mode unchanged.
            return this.httpMode
        } else if (mode == "0") {
            // Mode "0" switches to DEBUG and clears hostApi and addedServerApi to "".
            this.httpMode = HttpMode.DEBUG
            setMode(HttpMode.DEBUG, "")
            setAddedServerMode(HttpMode.DEBUG, "")
            //如果host不为空
            if (!TextUtils.isEmpty(host)) {
                //如果有“｜”符号，用“｜”处理好数据
                if (host!!.contains("|")) {
                    // dropLastWhile removes only trailing blanks. "a|b|" gives [a, b], while
                    // "a||b" keeps the empty middle entry: [a, "", b].
                    val hosts = host.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    setDomainNames(ArrayList(Arrays.asList(*hosts)))
                } else {
                    //如果没有就只添加一个域名
                    val lists = ArrayList<String>()
                    lists.add(host)
                    setDomainNames(lists)
                }
            }

            if (!TextUtils.isEmpty(vas_host)) {
                val vas_host_lists: MutableList<String>
                if (vas_host!!.contains("|")) {
                    val hosts = vas_host.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    vas_host_lists = ArrayList(Arrays.asList(*hosts))
                } else {
                    vas_host_lists = ArrayList()
                    vas_host_lists.add(vas_host)
                }
                setAddedServerNames(vas_host_lists)
            }
            return this.httpMode
        } else {
            // Any stored mode other than empty or "0" reports RELEASE without changing the
            // httpMode field.
            return HttpMode.RELEASE
        }
    }

    /**
     * 初始化OkHttp和Retrofit构建器
     *
     * @param sslContext
     */
    private fun initHttp(sslContext: SSLContext?) {
        // Full body logging is on only for builds whose manifest marks them debuggable. Otherwise
        // logging is off.
        val debuggable = (context!!.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        loggingInterceptor.level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        httpBuilder = Builder()
        httpBuilder!!.followRedirects(true)
        httpBuilder!!.followSslRedirects(true)
        //超时时间
        httpBuilder!!.connectTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
        httpBuilder!!.readTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
        httpBuilder!!.writeTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)

        // Application interceptors run in the order added: the host swap first, then parameter
        // signing, then logging. The log therefore shows the fully rewritten request.
        httpBuilder!!.addInterceptor(urlInterceptor)

        httpBuilder!!.addInterceptor(httpInterceptor)

        //log信息
        httpBuilder!!.addInterceptor(loggingInterceptor)

        //错误重连
        httpBuilder!!.retryOnConnectionFailure(true)

        retrofitBuilder = Retrofit.Builder()
        // The client is built here once, so later changes to httpBuilder do not reach this
        // Retrofit builder. No base URL is set until cutoverService.
        retrofitBuilder!!.client(httpBuilder!!.build())
        retrofitBuilder!!.addConverterFactory(GsonConverterFactory.create(Gson()))
        retrofitBuilder!!.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }

    //**************************生成SSLContext begin ****************************

    /**
     * 生成SSLContext
     */
    private val sSLContext: SSLContext?
        get() {
            var sslContext: SSLContext? = null
            try {
                // On NoSuchAlgorithmException or KeyManagementException the stack trace is printed
                // and null is returned.
                sslContext = getSSLContextInstance("SSL")
                sslContext!!.init(null, getTrustManager(), SecureRandom())
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                sslContext = null
            } catch (e: KeyManagementException) {
                e.printStackTrace()
                sslContext = null
            }

            return sslContext
        }

    fun getRetrofit(): Retrofit? {
        return retrofit
    }

    /**
     * 获取SSLContext
     *
     * @param protocol 协议
     * @return 返回SSLContext并指定协议类型
     * @throws NoSuchAlgorithmException 没有相关协议异常
     */
    @Throws(NoSuchAlgorithmException::class)
    private fun getSSLContextInstance(protocol: String): SSLContext {
        return SSLContext.getInstance(protocol)
    }

    /**
     * 获取TrustManager
     *
     * @return 返回TrustManager[]
     */
    private fun getTrustManager(): Array<TrustManager> {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trust store.
        trustManagerFactory.init(null as KeyStore?)
        return trustManagerFactory.trustManagers
    }

    /**
     * Property initialisers run in declaration order during construction, and initHttp only runs
     * later from initContext, so this is already set when initHttp reads it.
     */
    private val loggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger {
        Log.i("RetrofitLog", "retrofitBack = $it")
    })

    //**************************生成SSLContext end ***************************************


    private val mode: String?
        get() = SharedPrefreUtils.getInstance().getHttpMode(context, KEY_HTTPMODE)

    /**
     * Like mode and vas_host, this reads preferences through context on each access, so it needs
     * initContext first.
     */
    private val hostDebug: String?
        get() = SharedPrefreUtils.getInstance().getHttpMode(context, KEY_HTTPDEBUG_HOST)

    private val vas_host: String?
        get() = SharedPrefreUtils.getInstance().getHttpMode(context, KEY_ADDED_SERVER_DEBUG_HOST)

    fun <T> toSubscribe(observable: io.reactivex.Observable<T>, s: ProgressSubscriber<T>) {
        // doOnSubscribe sits upstream of subscribeOn, so onSubscriberStart runs on the io thread
        // where subscription happens, not on the caller's thread.
        val onStart = io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> { s.onSubscriberStart() }
        val doOnSubscribeObservable = observable.doOnSubscribe(onStart)
        val scheduler = io.reactivex.schedulers.Schedulers.io()
        val subscribeOnObservable = doOnSubscribeObservable.subscribeOn(scheduler)
        val unsubscribeOnObservable = subscribeOnObservable.unsubscribeOn(scheduler)
        val mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        // Work and disposal run on the io scheduler, while s receives its events on the Android
        // main thread.
        unsubscribeOnObservable.observeOn(mainScheduler)
                .subscribe(s)
    }
}
