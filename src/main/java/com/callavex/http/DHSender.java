/*
 * Wraps three Retrofit service proxies behind one shared sender. Each request method picks a
 * server base URL, builds an RxJava Observable from the matching proxy and subscribes a
 * progress-aware subscriber to it. Every request passes through an OkHttp interceptor that appends
 * common query parameters read from stored preferences and the Android Context, so initContext
 * must run before the first request is sent. The base URL is switched lazily: cutoverService
 * rebuilds the Retrofit instance and all three proxies only when the target URL differs from the
 * one last used, and the URL setters take effect on that next switch. Network work runs on the io
 * scheduler and results are observed on the Android main thread.
 */
package com.callavex.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.callavex.http.service.DHBlelockService;
import com.callavex.http.service.DHDoorbellService;
import com.callavex.http.service.DHService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.cydara.utils.HttpUtils;
import com.cydara.utils.MD5;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DHSender {
    /**
     * Set only by initContext and null until then. The interceptor reads it for every outgoing
     * request, so no request may execute before it is set.
     */
    private Context context;

    /**
     * Proxy behind the account, file transfer, group, message and push calls below. It is replaced
     * together with the other two proxies whenever the base URL switches.
     */
    private DHService service;
    /**
     * Proxy used by the device calls from getDeviceInfo to getDoorbellAlarmInfo. It is always
     * built from the same Retrofit instance as service.
     */
    private DHDoorbellService doorbellService;
    /**
     * Proxy used only by the lock calls from getLockAttr to authcode. It is rebuilt in the same
     * step as the other proxies.
     */
    private DHBlelockService blelockService;
    /**
     * Kept after the first build so cutoverService can change only the base URL and rebuild. The
     * converter, call adapter and OkHttp client already set on it are reused.
     */
    private Retrofit.Builder retrofitBuilder;
    private Retrofit retrofit;
    /**
     * Mutable client builder. An interceptor added to it, as OpenHttpLog does, reaches requests
     * only after createRetrofitAndService builds a new client from it.
     */
    private OkHttpClient.Builder httpBuilder;
    /**
     * Timeouts in seconds: a connection attempt fails after 10 seconds, while reading or writing
     * may each take up to 60 seconds.
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 10;
    private static final int DEFAULT_READ_TIMEOUT = 60;
    private static final int DEFAULT_WRITE_TIMEOUT = 60;
    /**
     * Applied to passwords, and in phoneNumBind to a nonce, before they are handed to a proxy.
     */
    private MD5 md5;

    /**
     * Default base URLs: ordinaryApiUrl serves most calls, resUploadUrl the upload and download
     * calls, and pushUrl the two push-token calls. The setters change these fields without
     * rebuilding anything.
     */
    private String ordinaryApiUrl = "http://api.doorbell.example";
    private String resUploadUrl = "http://res.doorbell.example";
    private String pushUrl = "http://push.doorbell.example";
    /**
     * Base URL the current Retrofit instance and proxies were built with. cutoverService compares
     * against it to skip needless rebuilds. It starts empty but is set by createRetrofitAndService
     * during construction.
     */
    private String nowHttpUrl="";

    /**
     * The client builder must exist first, because createRetrofitAndService calls
     * httpBuilder.build(). The Context is not needed yet; it is read only when a request goes out.
     */
    public DHSender() {
        md5 = new MD5();
        createHttpBuilder();
        createRetrofitAndService();
    }

    /**
     * Adds body-level logging and rebuilds Retrofit so a client containing it is used. The logging
     * interceptor is added after httpInterceptor, and OkHttp runs application interceptors in the
     * order added, so the log shows each request with the common parameters already appended. The
     * rebuild resets the base URL to ordinaryApiUrl; the next upload, download or push call
     * switches it again.
     */
    public void OpenHttpLog() {
        HttpLoggingInterceptor logConfig = new HttpLoggingInterceptor();
        logConfig.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpBuilder.addInterceptor(logConfig);
        createRetrofitAndService();
    }

    /**
     * Stored only. Example: after setOrdinaryApiUrl with a new host, nowHttpUrl still holds the
     * old one, so the next login finds a mismatch in cutoverService and points every proxy at the
     * new host.
     */
    public void setOrdinaryApiUrl(String ordinaryApiUrl) {
        this.ordinaryApiUrl = ordinaryApiUrl;
    }

    public void setResUploadUrl(String resUploadUrl) {
        this.resUploadUrl = resUploadUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    /**
     * Replaces all three base URLs at once. Like the single setters, it rebuilds nothing until a
     * request method calls cutoverService with a URL that differs from nowHttpUrl.
     */
    public void setSeverUrl(String ordinaryApiUrl, String resUploadUrl, String pushUrl) {
        this.ordinaryApiUrl = ordinaryApiUrl;
        this.resUploadUrl = resUploadUrl;
        this.pushUrl = pushUrl;
    }


    /**
     * Returns the holder's instance, which the JVM creates when DHSenderHolder is first
     * initialized. Construction is therefore deferred until the first call here.
     */
    public static DHSender getInstance() {
        return DHSenderHolder.INSTANCE;
    }

    /**
     * DHSender实例初始化
     */
    private void createHttpBuilder() {
        // Starts a fresh builder. The timeouts, httpInterceptor and retry policy set below apply
        // to every client later built from it.
        httpBuilder = new OkHttpClient.Builder();
        httpBuilder.connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS);
        httpBuilder.readTimeout(DEFAULT_READ_TIMEOUT,TimeUnit.SECONDS);
        httpBuilder.writeTimeout(DEFAULT_WRITE_TIMEOUT,TimeUnit.SECONDS);
        // httpInterceptor is a field initializer and is already set here, because instance field
        // initializers run before the constructor body that calls this method.
        httpBuilder.addInterceptor(httpInterceptor);
        // With retries off, a failed connection reaches the subscriber as an error instead of
        // OkHttp trying the route again.
        httpBuilder.retryOnConnectionFailure(false);//错误重连
    }

    private void createRetrofitAndService() {
        // A new Retrofit builder replaces the previous one. cutoverService later reuses this
        // instance and only changes its base URL.
        retrofitBuilder = new Retrofit.Builder();
        Gson gson = new Gson();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        // Lets proxy methods return RxJava 2 Observables, which toSubscribe schedules. Gson
        // converts response bodies into the declared types such as JsonObject and DHBaseResult.
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // Builds the OkHttp client from the builder's current state, capturing every interceptor
        // added so far.
        retrofitBuilder.client(httpBuilder.build());
        // Always starts from ordinaryApiUrl and records it in nowHttpUrl, so a later call to the
        // same URL skips the rebuild. Retrofit rejects a base URL that is not a valid http or
        // https URL, or whose path does not end in a slash. Any URL given to the setters must meet
        // that by the time it is first used.
        retrofitBuilder.baseUrl(ordinaryApiUrl);
        nowHttpUrl = ordinaryApiUrl;
        retrofit = retrofitBuilder.build();

        // All three proxies come from the same Retrofit instance, so they share one client and one
        // base URL.
        service = retrofit.create(DHService.class);
        doorbellService = retrofit.create(DHDoorbellService.class);
        blelockService = retrofit.create(DHBlelockService.class);
    }


    private void cutoverService(String httpUrl) {
       // Plain string equality decides, so two spellings of the same server count as different and
       // cause a rebuild.
       if(nowHttpUrl.equals(httpUrl)){
            return;
       }
        // Updated first, so the next call with the same URL returns early at the equality check
        // above.
        nowHttpUrl=httpUrl;
        // Only the base URL changes. The converter, call adapter and OkHttp client set in
        // createRetrofitAndService stay on the reused builder.
        retrofitBuilder.baseUrl(httpUrl);
        retrofit = retrofitBuilder.build();

        // Each proxy is recreated because a Retrofit proxy keeps the base URL of the instance that
        // made it. An Observable already created from an older proxy keeps that older base URL.
        service = retrofit.create(DHService.class);
        doorbellService = retrofit.create(DHDoorbellService.class);
        blelockService = retrofit.create(DHBlelockService.class);
    }


    /**
     * 拦截器
     */
    private Interceptor httpInterceptor = new Interceptor() {
        // Runs for every request on the thread executing the OkHttp call, rewriting the request
        // before passing it down the chain. Because it is added before any logging interceptor,
        // later interceptors see the rewritten request.
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // OkHttp requests are immutable, so the rewritten copy returned here must be the one
            // handed to proceed; the original would go out without the common parameters.
            request = addPublicParameter(request);
            return chain.proceed(request);
        }

    };


    /**
     * 添加公共参数
     * @param request
     * @return
     */
    private Request addPublicParameter(Request request) {
        // Starts from the existing URL, keeping its path and any query parameters the proxy
        // already set. The parameters below are appended after them.
        HttpUrl.Builder urlBuilder=request.url().newBuilder();

        // addQueryParameter appends rather than replaces, so a parameter of the same name already
        // in the URL would be sent twice. The values are read from stored preferences at send
        // time, so a change to them applies from the next request.
        urlBuilder.addQueryParameter("fappversion", DHSharedPrefreUtils.getInstance().getStringData(context,"HTTP_FAPPVERSION"));
        urlBuilder.addQueryParameter("fipaddr", DHSharedPrefreUtils.getInstance().getStringData(context,"HTTP_FIPADDR"));
        // A fixed value; getAppUpgradeAddress passes the same literal as its first argument.
        urlBuilder.addQueryParameter("fplatform", "1");
        // context.getPackageName() dereferences the Context directly, which is why initContext
        // must have run before any request executes.
        urlBuilder.addQueryParameter("fpkname", context.getPackageName());
        urlBuilder.addQueryParameter("fapplan", HttpUtils.getCountryLanguage(context));

        //登录后sessionID不为空，未登录传空字符串
        boolean isLogin = DHSharedPrefreUtils.getInstance().getBooleanData(context,"HTTP_IS_TO_LOGIN");
        // The stored login flag decides, not whether a session id is stored. When the flag is
        // false the parameter is still added with an empty value, so every request carries a
        // sessionid key.
        if (isLogin) {
            urlBuilder.addQueryParameter("sessionid", DHSharedPrefreUtils.getInstance().getStringData(context,"HTTP_SESSIONID"));
        }else {
            urlBuilder.addQueryParameter("sessionid", "");
        }


        Request.Builder requestBuilder = request.newBuilder();
        // Copies the method and body so that POST and multipart requests keep their payload when
        // the URL is swapped.
        requestBuilder.method(request.method(),request.body());
        // Asks for the connection to be closed after this exchange instead of kept alive for
        // reuse. addHeader adds the header alongside any existing Connection header rather than
        // replacing it.
        requestBuilder.addHeader("Connection","close");
        // The rebuilt URL replaces the original one; without this the appended parameters would be
        // dropped.
        requestBuilder.url(urlBuilder.build());

        return requestBuilder.build();
    }

    /**
     * Must be called before any request executes. The stored Context is later read by
     * addPublicParameter on the thread executing each call.
     */
    public void initContext(Context context) {
        this.context = context;
    }

    /**
     * 执行订阅
     * @param observable 订阅对象
     * @param subscriber 订阅回调
     * @param <T>
     */
    private <T> void toSubscribe(Observable<T> observable, DHProgressSubscriber<T> subscriber) {
        // Shared by every request method. The HTTP call is subscribed on the io scheduler,
        // disposal also runs on io so cancelling the call stays off the main thread, and results
        // are observed on the Android main thread. subscribe(subscriber) returns nothing, so the
        // subscriber holds the only Disposable for the call.
        Scheduler ioScheduler = Schedulers.io();
        // onSubscriberStart fires once, when the subscription is made and before any result
        // arrives.
        observable.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                subscriber.onSubscriberStart();
            }
        }).subscribeOn(ioScheduler).unsubscribeOn(ioScheduler).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(subscriber);
    }


    /**
     * 创建单例
     */
    public static class DHSenderHolder {
        /**
         * Created during class initialization, the first time getInstance reads it. The
         * constructor then builds the client and proxies with the default URLs, before any setter
         * or initContext can run.
         */
        private static final DHSender INSTANCE = new DHSender();

        /**
         * Private, so the holder is never instantiated; it exists only to defer creating INSTANCE.
         */
        private DHSenderHolder() {
        }
    }

    /**
     * 用户登录
     * @param account
     * @param password
     * @param extend
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void login(String account, String password, String extend,
                      DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        // Each request method starts by pointing the proxies at its server, here the general API.
        // Without this step the call would go to whichever base URL the previous call left behind.
        cutoverService(ordinaryApiUrl);
        // The password goes through md5.getMD5ofStr before the call; account and extend are passed
        // unchanged.
        Observable<JsonObject> observable = service.login(account, md5.getMD5ofStr(password), extend);
        // The Observable does nothing until toSubscribe subscribes to it. isShowProgress is handed
        // to the subscriber together with the listener.
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener, isShowProgress));
    }

    /**
     * 用户注册
     * @param phone
     * @param password
     * @param nonce
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void phoneRigster(String phone,String areaCode, String password,String nonce,
                              DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        // Like login, only the password is transformed by md5; phone, areaCode and nonce pass
        // through as given.
        cutoverService(ordinaryApiUrl);
        Observable<JsonObject> observable = service.phoneRigster(phone, areaCode, md5.getMD5ofStr(password), nonce);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener, isShowProgress));
    }

    /**
     * 第三方绑定
     * @param openid
     * @param account_type
     * @param nickname
     * @param head_img
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void thirdBindUser(String openid, String account_type, String nickname, String head_img, String password,
                              DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Only password is transformed; openid, account_type, nickname and head_img are forwarded
        // unchanged.
        Observable<JsonObject> observable = service.thirdBindUser(openid, account_type, nickname, head_img, md5.getMD5ofStr(password));
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener, isShowProgress));
    }

    /**
     * 第三方登录
     * @param openid
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void thirdLogin(String openid,String account_type,DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // No password is involved; the proxy receives only openid and account_type.
        Observable<JsonObject> observable = service.thirdLogin(openid, account_type);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 退出登录
     * @param userId
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void logout(String userId,
                             DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // The result type is DHBaseResult rather than JsonObject, so the listener must be typed to
        // match.
        Observable<DHBaseResult> observable = service.logout(userId);
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 修改密码
     * @param oldPwd
     * @param newPwd
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void pwdModify(String oldPwd, String newPwd,
                                DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // The old and new passwords are transformed the same way, so neither is sent as typed.
        Observable<DHBaseResult> observable = service.pwdModify(md5.getMD5ofStr(oldPwd), md5.getMD5ofStr(newPwd));
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 密码重置
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void pwdReset(String userName, String areaCode, String password, String nonce, DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Same shape as phoneRigster: only the password is transformed, and nonce passes
        // unchanged.
        Observable<DHBaseResult> observable = service.pwdReset(userName, areaCode, md5.getMD5ofStr(password), nonce);
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 查询用户信息
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void queryUserInfos(DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Passes no arguments to the proxy; the interceptor still appends sessionid and the other
        // common parameters.
        Observable<JsonObject> observable = service.queryUserInfos();
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener,
                isShowProgress));
    }

    @Deprecated
    public void queryUserInfo(DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Deprecated variant that calls service.queryUserInfo, with the same base URL and
        // subscriber setup as queryUserInfos.
        Observable<JsonObject> observable = service.queryUserInfo();
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 更新/修改用户资料
     * @param userId
     * @param data
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void updateUserInfo(String userId, String data,
                               DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // data is forwarded as one opaque string; nothing here parses or checks it.
        Observable<DHBaseResult> observable = service.updateUserInfo(userId,data);
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 上传图片
     * @param userId
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void uploadPictureByProgress(String userId,  MultipartBody.Part filePart, DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        // Switches to resUploadUrl, so the next general call switches back and rebuilds again. The
        // caller supplies the prepared part, and it reaches the same service method that
        // uploadUserHead uses.
        cutoverService(resUploadUrl);
        Observable<JsonObject> observable = service.uploadUserHead(userId, filePart);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 下载文件
     * @param url
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void downFile(String url,
                          DHSubscriberListener<ResponseBody> mSubscriberListener, boolean isShowProgress) {
        cutoverService(resUploadUrl);
        // Goes through the resource base URL and yields the raw ResponseBody. Retrofit hands
        // ResponseBody back without Gson conversion.
        Observable<ResponseBody> observable = service.downFile(url);
        toSubscribe(observable, new DHProgressSubscriber<ResponseBody>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 上传头像
     * @param phonenum
     * @param filePath
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void uploadUserHead(String phonenum, String filePath,
                               DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        // Checked before switching the base URL, so a missing path leaves the proxies untouched.
        File file = new File(filePath);
        if(!file.exists()) {
            Log.e("DHSender", "file not exists");
            // Returns without subscribing: for a missing file the listener gets no callback at
            // all, neither success nor error.
            return;
        }

        cutoverService(resUploadUrl);

        MediaType mediaType = MediaType.parse("application/octet-stream");
        // The form field is aImage and the file name is always file.jpg, whatever the real file is
        // called. The body reads the file with a generic binary media type when the request is
        // written.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("aImage", "file.jpg", RequestBody.create(mediaType, file));
        Observable<JsonObject> observable = service.uploadUserHead(phonenum, filePart);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 下载apk
     * @param url
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void downAppUpdateFile(String url,
                          DHSubscriberListener<ResponseBody> mSubscriberListener, boolean isShowProgress) {
        // Same route as downFile but through service.downAppUpdateFile; the raw ResponseBody
        // reaches the subscriber unconverted.
        cutoverService(resUploadUrl);
        Observable<ResponseBody> observable = service.downAppUpdateFile(url);
        toSubscribe(observable, new DHProgressSubscriber<ResponseBody>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 上传语音
     * @param phonenum
     * @param filePath
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void uploadAudioFile(String phonenum, String filePath, DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        // Same existence check as uploadUserHead: a missing file ends the call with only a log
        // line and no listener callback.
        File file = new File(filePath);
        if(!file.exists()) {
            Log.e("DHSender", "file not exists");
            return;
        }

        cutoverService(resUploadUrl);

        MediaType mediaType = MediaType.parse("application/octet-stream");
        // Field aVoice with the fixed file name androidAudio.amr, sent through
        // service.uploadVoiceFile rather than uploadUserHead.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("aVoice", "androidAudio.amr", RequestBody.create(mediaType, file));
        Observable<JsonObject> observable = service.uploadVoiceFile(phonenum, filePart);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 下载语音
     * @param url
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void downloadAudioFile(String url, DHSubscriberListener<ResponseBody> mSubscriberListener, boolean isShowProgress) {
        // Resource server again; the response is a raw ResponseBody, and nothing here reads it.
        cutoverService(resUploadUrl);
        Observable<ResponseBody> observable = service.downloadVoiceFile(url);
        toSubscribe(observable, new DHProgressSubscriber<ResponseBody>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 添加手机号码
     * @param mobile
     * @param areaCode
     * @param nonce
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void phoneNumBind(String userId, String mobile, String areaCode,String nonce, DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // TextUtils.isEmpty is true for both null and an empty string, and in either case null is
        // passed instead of an md5 value. A non-empty nonce is transformed, unlike the nonce in
        // phoneRigster.
        Observable<DHBaseResult> observable = service.phoneNumBind(userId,mobile, areaCode,TextUtils.isEmpty(nonce)?null:md5.getMD5ofStr(nonce));
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 用户添加邮箱
     * @param userId
     * @param email
     * @param password
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void emailBind(String userId,String email,String password,DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Same rule as phoneNumBind, applied to the password: null or empty becomes null, and
        // anything else goes through md5.
        Observable<DHBaseResult> observable = service.emailBind(userId, email,TextUtils.isEmpty(password)?null:md5.getMD5ofStr(password));
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 校验手机验证码
     * @param phonenum
     * @param nonce
     * @param areaCode
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void checkPhoneSmsCode(String phonenum, String nonce,String areaCode,
                                   DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // The code is forwarded as typed. The argument order here is phonenum, nonce, areaCode,
        // which differs from getPhoneSmsCode.
        Observable<DHBaseResult> observable = service.checkPhoneSmsCode(phonenum, nonce,areaCode);
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener,
                isShowProgress));
    }
    /**
     * 获取手机验证码
     * @param telnum
     * @param areaCode
     * @param strType
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void getPhoneSmsCode(String telnum, String areaCode, String strType,
                                 DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // strType is forwarded unchanged; no check is made on it here.
        Observable<DHBaseResult> observable = service.getPhoneSmsCode(telnum, areaCode,strType);
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener,
                isShowProgress));
    }


    /**
     * 获取服务器时间
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void getServerTime(DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // No arguments beyond the common query parameters the interceptor adds.
        Observable<JsonObject> observable = service.getServerTime();
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 获取邮箱验证码
     * @param email
     * @param type
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void getEmailCode(String email, String type,
                                DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // email and type are forwarded unchanged.
        Observable<DHBaseResult> observable = service.getEmailCode(email, type);
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 验证邮箱验证码
     * @param email
     * @param nonce
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void checkEmailCode(String email,String nonce,
                                DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // The email code is forwarded as typed, unlike the passwords in the registration methods.
        Observable<DHBaseResult> observable = service.checkEmailCode(email, nonce);
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 邮箱注册接口
     * @param email
     * @param password
     * @param nonce
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void registerByEmail(String email,String password,String nonce,
                               DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // password goes through md5; email and nonce do not.
        Observable<JsonObject> observable = service.registerByEmail(email, md5.getMD5ofStr(password),nonce);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 邮箱密码重置
     * @param email
     * @param password
     * @param nonce
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void pwdResetByEmail(String email, String password, String nonce, DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Mirrors pwdReset for email accounts: the password is transformed and nonce is unchanged.
        Observable<DHBaseResult> observable = service.pwdResetByEmail(email, md5.getMD5ofStr(password), nonce);
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 获取app升级地址
     * @param versionCode
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void getAppUpgradeAddress(String versionCode,DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // The first argument is fixed to "1", the same literal the interceptor sends as fplatform;
        // only versionCode comes from the caller.
        Observable<JsonObject> observable = service.getAppUpgradeAddress("1", versionCode);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener,
                isShowProgress));
    }


    /**
     * 获取支持短信验证的国家代码
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void getSmsSupportCode(DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Takes no arguments and yields the raw JsonObject.
        Observable<JsonObject> observable = service.getSmsSupportCode();
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener,
                isShowProgress));
    }



    /**
     * 设备信息查询
     * @param deviceId
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void getDeviceInfo(String deviceId,
                              DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        // Device calls use the general base URL, just like the account calls; only the proxy
        // differs.
        cutoverService(ordinaryApiUrl);

        // doorbellService was rebuilt in the same step as service, so it shares the current base
        // URL and client.
        Observable<JsonObject> observable = doorbellService.getDeviceInfo(deviceId);

        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener,isShowProgress));
    }

    /**
     * 修改设备属性
     * @param deviceId
     * @param userID
     * @param attrKey
     * @param sessionID
     * @param attrValue
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void setVideobellAttr(String deviceId,String userID,String attrKey,String sessionID,String attrValue,String openstatus,String extend,DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);

        // All seven strings are forwarded in order. sessionID here is an explicit argument,
        // separate from the sessionid query parameter the interceptor appends.
        Observable<DHBaseResult> observable = doorbellService.setVideobellAttr(deviceId, userID, attrKey, sessionID, attrValue, openstatus, extend);

        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener,isShowProgress));
    }

    /**
     * 解绑设备
     * @param deviceId
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void unbindDevice(String deviceId,
                             DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);

        // Only the device id is sent, and the listener receives a DHBaseResult.
        Observable<DHBaseResult> observable = doorbellService.unbindDevice(deviceId);

        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener,isShowProgress));
    }

    /**
     * 更新设备基本信息
     * @param deviceId
     * @param userID
     * @param nickname
     * @param sessionID
     * @param extend
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void updateDeviceInfo(String deviceId,String userID,String nickname,String sessionID,String extend,
                                 DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);

        // Forwards deviceId, userID, nickname, sessionID and extend in that order. All are
        // strings, so two swapped arguments still compile.
        Observable<DHBaseResult> observable = doorbellService.updateDeviceInfo(deviceId, userID, nickname, sessionID, extend);

        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener,isShowProgress));
    }

    /**
     * 获取云视频配置
     * @param devide
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void getDoorbellVideoFormat(String devide,
                                         DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // devide is passed unchanged to getVideoFormat.
        Observable<JsonObject> observable = doorbellService.getVideoFormat(devide);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 留言时间
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void getDoorbellLeaveMessageWaitTime(DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // No arguments; the response comes back as a JsonObject.
        Observable<JsonObject> observable = doorbellService.getDoorbellLeaveMessageWaitTime();

        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 获取设备时区
     * @param deviceId
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void getDoorbellTimeZone(String deviceId,  DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Forwards deviceId only, through doorbellService.getTimeZone.
        Observable<JsonObject> observable = doorbellService.getTimeZone(deviceId);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 设备分享视频集合查询
     * @param deviceId
     * @param fromuser
     * @param starttime
     * @param endtime
     * @param page
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void getDoorbellRemoteRecordList(String deviceId,String fromuser,String starttime,String endtime,String page,
                                     DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // The time range and page are strings, so any formatting is up to the caller; all five
        // values are forwarded in order.
        Observable<JsonObject> observable = doorbellService.getRemoteRecordList(deviceId, fromuser, starttime, endtime, page);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * Paged query on doorbellService: changeseq, page and size are strings forwarded unchanged in
     * that order after deviceId.
     */
    public void getDeviceSongList(String deviceId,String changeseq,String  page,String size,
                                  DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        Observable<JsonObject> observable = doorbellService.getDeviceSongList(deviceId, changeseq, page, size);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener,
                isShowProgress));

    }

    /**
     * Unlike the other third-party calls, this one returns DHBaseResult; openid is forwarded
     * unchanged.
     */
    public void bindWeChatLogin(String openid,
                                     DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        Observable<DHBaseResult> observable = service.bindWeChatLogin(openid);
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 设备报警信息记录
     * @param deviceId
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void getDoorbellAlarmInfo(String deviceId,
                                         DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Alarm records for one device, returned as a JsonObject.
        Observable<JsonObject> observable = doorbellService.getAlarmInfo(deviceId);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 查询绑定我设备列表
     * @param sessionid
     * @param userid
     * @param mSubscriberListener
     * @param isShowProgress
     */
    @Deprecated
    public void getMyDeviceList(String sessionid,String userid,
                                 DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        // Deprecated overload that passes sessionid and userid explicitly. The interceptor still
        // appends its own sessionid query parameter as well.
        cutoverService(ordinaryApiUrl);
        Observable<JsonObject> observable = service.getMyDeviceList(sessionid, userid);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 查询绑定我设备列表
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void getMyDeviceList(DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Current overload: passes no arguments to the proxy.
        Observable<JsonObject> observable = service.getMyDeviceList();
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener,
                isShowProgress));
    }


    /**
     * 创建分组
     * @param userid
     * @param groupname
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void createGroup(String userid, String groupname,
                            DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Returns a JsonObject rather than a DHBaseResult, so the listener can read the response
        // body.
        Observable<JsonObject> observable = service.createGroup(userid, groupname);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 添加分组成员
     * @param userid
     * @param groupId
     * @param group
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void addGroupMember(String userid, String groupId, String group,
                            DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // group is a third string forwarded after groupId; none of the three is checked here.
        Observable<DHBaseResult> observable = service.addGroupMember(userid, groupId, group);
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 解散分组
     * @param id
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void dissolveGroup(String id,
                            DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // A single id is the only argument sent to dissolveGroup.
        Observable<DHBaseResult> observable = service.dissolveGroup(id);
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 删除分组内的某一成员
     * @param userId
     * @param groupId
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void deleteGroupMember(String userId, String groupId,
                              DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Forwards userId and groupId in that order; the listener gets a DHBaseResult.
        Observable<DHBaseResult> observable = service.deleteGroupMember(userId, groupId);
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 获取所有分组信息
     * @param userId
     * @param token
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void getMyGroupList(String userId, String token,
                              DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // token is an explicit argument, separate from the interceptor's sessionid parameter.
        Observable<JsonObject> observable = service.getMyGroupList(userId, token);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 更新分组信息
     * @param userId
     * @param name
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void updateGroupInfo(String userId, String name,
                               DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // userId and name are forwarded unchanged to updateGroupInfo.
        Observable<DHBaseResult> observable = service.updateGroupInfo(userId, name);
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 移动设备到另外一个分组
     * @param userId
     * @param sourceId
     * @param deviceId
     * @param targetId
     * @param token
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void deviceMoveGroup(String userId, String sourceId, String deviceId, String targetId, String token,
                                DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Five strings in the order userId, sourceId, deviceId, targetId, token; a transposed
        // argument still compiles.
        Observable<JsonObject> observable = service.deviceMoveGroup(userId, sourceId, deviceId, targetId,token);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 获取分组信息
     * @param id
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void getGroupInfo(String id,
                               DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Queries one group by id and yields a JsonObject.
        Observable<JsonObject> observable = service.getGroupInfo(id);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 加入分组
     * @param id
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void joinGroup(String id,
                             DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Forwards the id to joinGroup; the result is a DHBaseResult.
        Observable<DHBaseResult> observable = service.joinGroup(id);
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 退出群
     * @param id
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void leaveGroup(String id,
                          DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Forwards the id to leaveGroup, with the same result type as joinGroup.
        Observable<DHBaseResult> observable = service.leaveGroup(id);
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 查询用户信息
     * @param account
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void findUserByAccount(String account,
                           DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // account is forwarded as given and the match comes back as a JsonObject.
        Observable<JsonObject> observable = service.findUserByAccount(account);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 下发wx的推送消息给平台
     * @param userId
     * @param isEnable
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void sendWxSubMessage(String userId, int isEnable,
                           DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // isEnable is a primitive int forwarded as is to sendWxSubscreMessage; no range check is
        // done here.
        Observable<DHBaseResult> observable = service.sendWxSubscreMessage(userId, isEnable);
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener,
                isShowProgress));
    }

    /**
     * 查询系统消息
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void getSystemMessagesList(DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // No arguments; the list is returned as a JsonObject.
        Observable<JsonObject> observable = service.getSystemMessagesList();
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener, isShowProgress));
    }

    /**
     * 查询消息信息
     * @param msgid
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void getSysteMsessageInfo(String msgid, DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // msgid is forwarded unchanged to getSysteMsessageInfo.
        Observable<JsonObject> observable = service.getSysteMsessageInfo(msgid);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener, isShowProgress));
    }

    /**
     * 解绑阿里推送
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void unbindALiPush(String token, DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        // Push calls switch to pushUrl, so the next general call switches back and rebuilds the
        // proxies each time.
        cutoverService(pushUrl);
        Observable<DHBaseResult> observable = service.unbindALiPush(token);
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener, isShowProgress));
    }

    public void bindingPushToken(String userId, String osname, String token, String savetime, String extend,
                                 String RegId, String AppId, DHSubscriberListener<DHBaseResult> mSubscriberListener,
                                 boolean isShowProgress) {
        cutoverService(pushUrl);
        // Seven strings forwarded in the order received, with RegId and AppId last.
        Observable<DHBaseResult> observable = service.bindingPushToken(userId, osname, token, savetime,
                extend, RegId, AppId);
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener, isShowProgress));
    }

    public void saveUserFeedback(String userid,
                                 String content,
                                 DHSubscriberListener<DHBaseResult> mSubscriberListener,
                                 boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Back on the general base URL; userid and content are forwarded unchanged.
        Observable<DHBaseResult> observable = service.saveUserFeedback(userid, content);
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener, isShowProgress));
    }

    /**
     * 获取锁属性值
     * @param deviceId
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void getLockAttr(String deviceId, DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Lock calls go through blelockService but still use the general base URL.
        Observable<JsonObject> observable = blelockService.getLockAttr(deviceId);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener, isShowProgress));
    }

    /**
     * 重置锁属性值
     * @param deviceId
     * @param userId
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void rsetLockAttr(String deviceId, String userId, Integer openForever,String lockAttr,
                             DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // openForever is a boxed Integer, so the compiler accepts null for it; all four values are
        // forwarded in order.
        Observable<DHBaseResult> observable = blelockService.rsetLockAttr(deviceId, userId, openForever,lockAttr);
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener, isShowProgress));
    }

    /**
     * 恢复出厂设置成员
     * @param deviceId
     * @param userId
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void unbindLock(String deviceId, String userId,
                               DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // deviceId and userId are forwarded in that order; the listener gets a DHBaseResult.
        Observable<DHBaseResult> observable = blelockService.unbindLock(deviceId,userId);
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener, isShowProgress));
    }

    /**
     * 停止锁的全部分享
     * @param deviceId
     * @param userId
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void StopLockAllShare(String deviceId, String userId, String extType,
                                 DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Returns a JsonObject, while stopLockShare returns a DHBaseResult; extType is forwarded
        // unchanged.
        Observable<JsonObject> observable = blelockService.StopLockAllShare(deviceId,userId,extType);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener, isShowProgress));
    }

    /**
     * 绑定锁
     * @param deviceId
     * @param nickname
     * @param userId
     * @param exytype
     * @param extend
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void bindLock(String deviceId, Integer nickname, String userId, Integer exytype, String extend, DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress){
        cutoverService(ordinaryApiUrl);
        // nickname and exytype are Integers here, not strings; all five values go to bindLock in
        // order.
        Observable<JsonObject> observable = blelockService.bindLock(deviceId, nickname,userId, exytype, extend);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener, isShowProgress));
    }

    /**
     * 动态键
     * @param deviceId
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void confirmLockDynaCip(String deviceId,  DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Only deviceId is sent, and the answer is a JsonObject.
        Observable<JsonObject> observable = blelockService.confirmLockDynaCip(deviceId);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener, isShowProgress));
    }

    /**
     * 通过二维码添加蓝牙锁
     *
     * @param deviceId
     * @param extend
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void bindByQrcode(String deviceId,String extend, DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // deviceId and extend are forwarded unchanged; the result is a DHBaseResult.
        Observable<DHBaseResult> observable = blelockService.bindByQrcode(deviceId,extend);
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener, isShowProgress));
    }

    /**
     * 锁分享
     * @param deviceId
     * @param userId
     * @param extend
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void lockShare(String deviceId,String userId,String extend,String extType, DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Four strings in order deviceId, userId, extend, extType; the response is a JsonObject.
        Observable<JsonObject> observable = blelockService.lockShare(deviceId,userId,extend,extType);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener, isShowProgress));
    }

    /**
     * 停止锁分享
     * @param deviceId
     * @param userId
     * @param extend
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void stopLockShare(String deviceId, String userId,String extend,String extType, DHSubscriberListener<DHBaseResult> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Same arguments as lockShare, but the listener gets a DHBaseResult instead of a
        // JsonObject.
        Observable<DHBaseResult> observable = blelockService.stopLockShare(deviceId,userId,extend,extType);
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriberListener, isShowProgress));
    }


    /**
     * 查看锁分享列表
     * @param deviceId
     * @param userId
     * @param pageSize
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void getlockShareList(String deviceId,Integer userId,Integer pageSize,
                                 DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // userId is an Integer here, unlike the String userId in lockShare; pageSize is also boxed
        // and may be null.
        Observable<JsonObject> observable = blelockService.getlockShareList(deviceId,userId,pageSize);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener, isShowProgress));
    }

    /**
     * 蓝牙锁数字密码创建
     * @param deviceId
     * @param nonceType
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void createNumcip(String deviceId,int nonceType, DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress){
        cutoverService(ordinaryApiUrl);
        // nonceType is a primitive int, so unlike the boxed counts elsewhere it can never be null.
        Observable<JsonObject> observable = blelockService.createNumcip(deviceId, nonceType);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener, isShowProgress));
    }

    /**
     * 蓝⽛锁数字密码查询
     * @param numcipId
     * @param userId
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void getLockNumcipList(String numcipId,Integer userId,Integer pageSize, DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Forwards numcipId, userId and pageSize in that order; the two Integers are boxed and may
        // be null.
        Observable<JsonObject> observable = blelockService.getLockNumcipList(numcipId,userId, pageSize);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener, isShowProgress));
    }

    /**
     * 删除锁数字密码
     * @param deviceId
     * @param numcipId
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void deleteLockNumcip(String deviceId,String numcipId,
                             DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // deviceId and numcipId are forwarded in that order, and the response is a JsonObject.
        Observable<JsonObject> observable = blelockService.deleteLockNumcip(deviceId,numcipId);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener, isShowProgress));
    }

    /**
     * 查询当前锁的拥有者信息
     * @param deviceId
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void findOwner(String deviceId, DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Only deviceId is sent to findOwner.
        Observable<JsonObject> observable = blelockService.findOwner(deviceId);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener, isShowProgress));
    }

    /**
     * 查询锁管理员ID
     * @param deviceId
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void getLockManageID(String deviceId, DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Only deviceId is sent, to getLockManageID.
        Observable<JsonObject> observable = blelockService.getLockManageID(deviceId);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener, isShowProgress));
    }

    /**
     * 确认设备绑定状态
     * @param deviceId
     * @param userId
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void confirmLockBind(String deviceId, String userId, DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // deviceId and userId are forwarded unchanged; the JsonObject is the listener's only
        // result.
        Observable<JsonObject> observable = blelockService.confirmLockBind(deviceId,userId);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener, isShowProgress));
    }

    /**
     * 获取蓝牙锁动态码
     * @param adminId
     * @param devIndex
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void getLockDynaCip(String adminId,Integer devIndex, DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // devIndex is a boxed Integer passed after adminId.
        Observable<JsonObject> observable = blelockService.getLockDynaCip(adminId,devIndex);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener, isShowProgress));
    }

    /**
     * 查询锁记录列表
     * @param deviceId
     * @param pageIndex
     * @param pageSize
     * @param mSubscriberListener
     * @param isShowProgress
     */
    public void getLockRecordList(String deviceId,String exttype,String userId,Integer pageIndex,Integer pageSize,
                                 DHSubscriberListener<JsonObject> mSubscriberListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Paging values are Integers while exttype and userId are strings; all five are forwarded
        // in order.
        Observable<JsonObject> observable = blelockService.getLockRecordList(deviceId,exttype,userId,pageIndex,pageSize);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriberListener, isShowProgress));
    }

    /**
     * 上报锁开锁记录
     * @param deviceId
     * @param extend
     * @param mSubscriperListener
     * @param isShowProgress
     */
    public void uploadLockRecord(String deviceId,String extend, DHSubscriberListener<DHBaseResult> mSubscriperListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // deviceId and extend are forwarded unchanged; the listener gets a DHBaseResult.
        Observable<DHBaseResult> observable = blelockService.uploadLockRecord(deviceId,extend);
        toSubscribe(observable, new DHProgressSubscriber<DHBaseResult>(mSubscriperListener, isShowProgress));
    }

    /**
     * 查看授权码
     * @param deviceId
     * @param mSubscriperListener
     * @param isShowProgress
     */
    public void authcode(String deviceId, DHSubscriberListener<JsonObject> mSubscriperListener, boolean isShowProgress) {
        cutoverService(ordinaryApiUrl);
        // Last of the lock calls. Like the others, it switches base URL only if the previous call
        // used a different server.
        Observable<JsonObject> observable = blelockService.authcode(deviceId);
        toSubscribe(observable, new DHProgressSubscriber<JsonObject>(mSubscriperListener, isShowProgress));
    }
}
