/*
 * Sends the app's HTTP requests through one shared instance. Each request method picks a service
 * line by calling changeServiceHub with a mark, the language from HttpUtils and an
 * osType/versionSource pair. It then asks changePath for the next base path, which also rebuilds
 * the Retrofit HttpService on that path through HttpSender, and passes the request to
 * HttpSender.toSubscribe with a ProgressSubscriber that reports to the caller's
 * SubscriberListener. When the hub yields no path, the listener gets HTTP_NO_SERVICE with code
 * 30401002 and nothing is sent. Most methods map the response through an HttpResultFunc from
 * ActivityUtils; the rest subscribe to the raw observable, and many register a retry that re-runs
 * the whole public method.
 */
package com.cydara.http;

import io.reactivex.Observable;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sylator.xhouse.iot.ui.activity.ActivityUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.cydara.entity.AppNoticeResult;
import com.cydara.entity.AppUpdateResult;
import com.cydara.entity.BannerListResult;
import com.cydara.entity.ChargeHttpResult;
import com.cydara.entity.CloudEventListResult;
import com.cydara.entity.CouponList;
import com.cydara.entity.DevOfflinePushSetResult;
import com.cydara.entity.DeviceBindMasterResult;
import com.cydara.entity.DeviceBindedStatusResult;
import com.cydara.entity.DeviceSync;
import com.cydara.entity.DeviceVersionUpdateInfoResult;
import com.cydara.entity.ExpiringServiceDetail;
import com.cydara.entity.FeedbackInfoResult;
import com.cydara.entity.GetAdvertiseInfoResult;
import com.cydara.entity.GetCountryCodeListResult;
import com.cydara.entity.GetDevicePwdResult;
import com.cydara.entity.GetGuestListResult;
import com.cydara.entity.GetInviteCodeResult;
import com.cydara.entity.GetSharedDeviceInfoResult;
import com.cydara.entity.GetVisitorInformationResult;
import com.cydara.entity.GwellDevice;
import com.cydara.entity.HttpMode;
import com.cydara.entity.HttpResult;
import com.cydara.entity.HttpWXResult;
import com.cydara.entity.LoadDeviceResult;
import com.cydara.entity.LockDeviceBindMasterResult;
import com.cydara.entity.LoginGResult;
import com.cydara.entity.ModifyPermissionResult;
import com.cydara.entity.OptionDeviceResult;
import com.cydara.entity.OptionType;
import com.cydara.entity.PhoneCodeResult;
import com.cydara.entity.SmartDefencePlayableResult;
import com.cydara.entity.SupportAIResult;
import com.cydara.entity.SupportVasResult;
import com.cydara.entity.UpdateDevicePwdResult;
import com.cydara.entity.UploadPictureResult;
import com.cydara.entity.VasBaseResult;
import com.cydara.entity.VasCloudAlarmResult;
import com.cydara.entity.VasDevicePermissionListResult;
import com.cydara.entity.VasPermissionResult;
import com.cydara.entity.VasPlayBackListResult;
import com.cydara.entity.VasPlaybackableResult;
import com.cydara.entity.WXAccessAndRefreshToken;
import com.cydara.entity.WXSubscribeAccessToken;
import com.cydara.entity.WXSubscribePostReq;
import com.cydara.entity.WeChatInfo;
import com.cydara.request.MasterDeviceSync;
import com.cydara.subscribers.HttpResultFunc;
import com.cydara.subscribers.ProgressSubscriber;
import com.cydara.subscribers.SubscriberListener;
import com.cydara.utils.DeviceInfoCastUtils;
import com.cydara.utils.HttpUtils;
import com.cydara.utils.MD5;
import com.cydara.utils.SHA;

import format.LogFormatter;

import io.reactivex.internal.operators.observable.ObservableMap;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody.Part;


import firmware.update.HexUtils;

/**
 * The instance holds the selection state that every request method reads and rewrites: serviceHub
 * decides which base path comes next, and httpService is the Retrofit proxy rebuilt for that path
 * each time changePath succeeds.
 */
public class HttpMethods {

    /**
     * Null until the first successful changePath. Request methods use it only after changePath has
     * returned true, so each call reaches the proxy that cutoverService has just rebuilt.
     */
    private HttpService httpService;

    /**
     * Replaced only inside changeServiceHub, and only when there is no hub, its language is null
     * or empty, or the mark or language passed in differs. osType and versionSource play no part
     * in that test.
     */
    private ServiceHub serviceHub;

    /**
     * One MD5 helper shared by all methods. Several account calls pass plain passwords through
     * getMD5ofStr, and cacheNetwork passes the Wi-Fi info string through it, just before building
     * the request.
     */
    private MD5 md5 = new MD5();

    /**
     * Set by initContext. Every request method passes it to HttpUtils.getLanguage. Only
     * downloadScenariosFile checks it for null, and that method then returns without telling its
     * listener.
     */
    private Context context;

    /**
     * Log tag used only by uploadImage when the file to upload does not exist.
     */
    private static final String TAG = "HttpMethods";

    /**
     * Initialization-on-demand holder. INSTANCE is created the first time getInstance touches this
     * class, and JVM class initialization makes that creation happen once even when several
     * threads call getInstance together.
     */
    public static class HttpMethodsHolder {
        private static final HttpMethods INSTANCE = new HttpMethods();

        /**
         * Only the static INSTANCE field is used; the private constructor keeps any holder object
         * from being created.
         */
        private HttpMethodsHolder() {}
    }

    /**
     * All callers share this one object, and with it the serviceHub and httpService fields that
     * each request call overwrites.
     */
    public static HttpMethods getInstance() {
        return HttpMethodsHolder.INSTANCE;
    }

    /**
     * Call this before any request method, because each one hands this context to
     * HttpUtils.getLanguage, and receiveFreeEventPackage also hands it to HttpUtils.getVersion.
     */
    public void initContext (Context context){
        this.context = context;
    }

    /**
     * Returns the hub built by the latest changeServiceHub call, or null before any request method
     * has run.
     */
    public ServiceHub getServiceHub() {
        return serviceHub;
    }

    /**
     * 改变http服务
     */
    private boolean changePath() {
        // serviceHub must already be non-null here; changeServiceHub creates it only for osType 0
        // or 1. A null path means the hub has nothing more to offer, and every caller turns a
        // false return into the HTTP_NO_SERVICE listener error.
        String basePath = serviceHub.getNextPath();

        if (basePath == null) {
            return false;
        }

        // Switching the service before returning true means the caller's next httpService call is
        // built against the path just taken from the hub.
        cutoverService(basePath);
        return true;
    }

    /**
     * 选择业务线
     *
     * @param worksMark
     * @param workLanguage
     */
    private void changeServiceHub(int worksMark,
                                  String workLanguage,
                                  int osType,
                                  int versionSource) {
        // Rebuild when there is no hub, when its language is null or empty, when the language
        // changed, or when the mark changed. Example: a mark-0 call with language "en" after a
        // mark-6 call in "en" fails only the mark test and gets a new hub. Two mark-0 calls in
        // "en" keep the same hub even if the second passes osType 1 and versionSource 8.
        if(serviceHub == null || (serviceHub.getLanguage() == null) || (serviceHub.getLanguage().equals(""))
                || (! serviceHub.getLanguage().equals(workLanguage)) || serviceHub.getMark()!=worksMark){
            // osType 0 uses the two-argument constructor and drops versionSource, so
            // modifyPermission's (0, lang, 0, 8) never hands its 8 to the hub. osType 1 passes
            // both values on. Any other osType leaves the field as it was, including null.
            if (osType == 0) {
                this.serviceHub = new ServiceHub(worksMark, workLanguage);
            } else if (osType == 1) {
                this.serviceHub = new ServiceHub(worksMark, workLanguage, osType, versionSource);
            }
        }
    }

    //切换服务
    private void cutoverService(String basePath) {
        // HttpSender is switched first and only then asked for its Retrofit, so the new proxy is
        // built from whatever Retrofit HttpSender holds after the switch to basePath.
        HttpSender.getInstance().cutoverService(basePath);
        httpService =
                HttpSender.getInstance().getRetrofit().create(HttpService.class);
    }

    //---------------------小程序开发 begin------------------------------------------------

    /**
     * 获取订阅的AccessToken
     *
     * @param grant_type      授权类型
     * @param appid           公众号注册的APPID
     * @param secret          公众号注册的secret
     */
    public void getWXSubscribeAccessToken(String grant_type,String appid,String secret,
                                          SubscriberListener<WXSubscribeAccessToken> subscriberListener) {
        // Runs on mark 0 with osType 0. The three arguments go out as a string map, and the
        // WXSubscribeAccessToken response reaches the subscriber without passing through any
        // HttpResultFunc.
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);

        // When the hub has no path, the listener is told directly and no ProgressSubscriber is
        // made, so this failure offers no retry. The same guard opens every request method below.
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<WXSubscribeAccessToken> subscriber = new ProgressSubscriber<>(subscriberListener);
        // A retry re-enters this public method with the captured arguments instead of
        // resubscribing the old observable. Each retry therefore calls changeServiceHub and
        // changePath again and uses whatever path getNextPath returns then.
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() throws UnsupportedEncodingException,
                    NoSuchAlgorithmException {
                getWXSubscribeAccessToken(grant_type,appid, secret, subscriberListener);
            }
        });


        // HashMap accepts null values, so a null argument still becomes an entry in the map handed
        // to httpService.
        Map<String, String> body = new HashMap<>();
        body.put("grant_type", grant_type);
        body.put("appid", appid);
        body.put("secret", secret);

        Observable<WXSubscribeAccessToken> observable = httpService.getWXSubscribeAccessToken(body);

        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }
    /**
     * 向用户推送订阅消息
     *
     * @param access_token            调用接口凭证
     * @param wxSubscribePostReq      请求包含参数实体类
     */
    public void postSubscribeToUser(String access_token,
                                    WXSubscribePostReq wxSubscribePostReq,
                                    SubscriberListener<HttpWXResult> subscriberListener) {
        // The request entity is passed whole next to the access token. Unlike the token calls
        // around it, the HttpWXResult is mapped by the result func built with 0 before it reaches
        // the subscriber.
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<HttpWXResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                postSubscribeToUser(access_token, wxSubscribePostReq, subscriberListener);
            }
        });

        Observable<HttpWXResult> observable = httpService.postSubscribeToUser(access_token, wxSubscribePostReq);
        // newHttpResultFunc receives the same observable it will later map. The first argument is
        // passed unchanged from each call site: 0 in most methods, 1 for the login calls, and 2
        // only for exit_application.
        HttpResultFunc<HttpWXResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        // ObservableMap applies resultFunc to each emitted item, the same operator Observable.map
        // builds. Constructed raw like this, it hands toSubscribe an Observable whose mapped item
        // type the compiler no longer tracks.
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    //---------------------小程序开发 end------------------------------------------------


    //---------------------微信开发 begin------------------------------------------------

    /**
     * 刷新AccessToken
     *
     * @param appid            公众号的APPID
     * @param refresh_token    刷新token
     * @param grant_type       授权类型
     */
    public void refreshWXToken( String appid, String refresh_token, String grant_type,
                                SubscriberListener<WXAccessAndRefreshToken> subscriberListener) {
        // Same flow as getWXSubscribeAccessToken: appid, grant_type and refresh_token go in a
        // string map, and the token response is delivered unmapped.
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<WXAccessAndRefreshToken> subscriber =
                new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() throws UnsupportedEncodingException,
                    NoSuchAlgorithmException {
                refreshWXToken( appid, refresh_token, grant_type, subscriberListener);
            }
        });

        Map<String, String> body = new HashMap<>();
        body.put("appid", appid);
        body.put("grant_type", grant_type);
        body.put("refresh_token", refresh_token);

        Observable<WXAccessAndRefreshToken> observable = httpService.refreshWXToken(body);

        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取AccessToken
     *
     * @param code                微信授权登录获取到的code
     * @param appid               公众号注册的APPID
     * @param secret              公众号注册的secret
     * @param grant_type          授权类型
     */
    public void getWXAccessToken(String code, String appid, String secret, String grant_type,
                                 SubscriberListener<WXAccessAndRefreshToken> subscriberListener) {
        // The map holds appid, secret, code and grant_type, and the response is not mapped. A
        // retry resends the same captured code.
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<WXAccessAndRefreshToken> subscriber =
                new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() throws UnsupportedEncodingException,
                    NoSuchAlgorithmException {
                getWXAccessToken(code, appid, secret,grant_type, subscriberListener);
            }
        });

        Map<String, String> body = new HashMap<>();
        body.put("appid", appid);
        body.put("secret", secret);
        body.put("code", code);
        body.put("grant_type", grant_type);

        Observable<WXAccessAndRefreshToken> observable = httpService.getWXAccessToken(body);
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取WX用户信息
     *
     * @param access_token       微信用户AccessToken
     * @param openid             微信用户openid
     */
    public void getWeChatUserInfo(String access_token, String openid, SubscriberListener<WeChatInfo> subscriberListener) {
        // access_token and openid form a two-entry string map, and the WeChatInfo response goes to
        // the subscriber without a result func.
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<WeChatInfo> subscriber =
                new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() throws UnsupportedEncodingException,
                    NoSuchAlgorithmException {
                getWeChatUserInfo(access_token, openid, subscriberListener);
            }
        });

        Map<String, String> body = new HashMap<>();
        body.put("access_token", access_token);
        body.put("openid", openid);

        Observable<WeChatInfo> observable = httpService.getWXUserInfo(body);

        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    //---------------------微信开发 end------------------------------------------------

    //---------------------邮箱服务器开发 begin------------------------------------------------

    /**
     * 发送邮件
     *
     * @param email            邮箱
     */
    public void sendEmail(String email, SubscriberListener subscriberListener) {
        // The listener and subscriber are raw types here, so the mapped HttpResult reaches the
        // listener without compile-time type checks. The address is passed to the service
        // unchanged.
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                sendEmail(email, subscriberListener);
            }
        });
        Observable<HttpResult> observable = httpService.sendEmail(email);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 邮箱验证码发送接口
     * @param email 邮箱
     * @param sendType 发送类型
     */
    public void sendEmailVercode(String email, String sendType, SubscriberListener<HttpResult> subscriberListener){
        // Both email and sendType go to the service as received, and the HttpResult is mapped with
        // func value 0.
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                sendEmailVercode(email, sendType, subscriberListener);
            }
        });
        Observable<HttpResult> observable = httpService.sendEmailVercode(email,sendType);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 邮箱验证码检查
     */
    public void checkEmailVerCode(String appUserPwd, String appUserId, String mailCode, SubscriberListener<HttpResult> subscriberListener) {
        // Only the password is transformed: its MD5 is sent with the plain user ID and mail code.
        // The retry closure holds the plain appUserPwd, so each attempt hashes it exactly once and
        // never sends a hash of a hash.
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                checkEmailVerCode(appUserPwd, appUserId, mailCode, subscriberListener);
            }
        });
        Observable<HttpResult> observable = httpService.checkEmailVerCode(md5.getMD5ofStr(appUserPwd), appUserId, mailCode);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

//---------------------邮箱服务器开发 end------------------------------------------------

    /**
     * 绑定邮箱并设置密码
     */
    public void bindEmailAndInitPwd(String email, String pwd, String validCode,
                                    SubscriberListener<HttpResult> resultListener) {
        // The email and validation code are sent as given and the password as its MD5 string. The
        // retry captures the plain pwd, so repeated attempts send the same single hash.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", resultListener);
            return;
        }

        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(resultListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                bindEmailAndInitPwd(email, pwd, validCode, resultListener);
            }
        });

        Observable<HttpResult> observable = httpService.bindEmailAndInitPwd(email, md5.getMD5ofStr(pwd), validCode);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 绑定手机并设置密码
     */
    public void bindPhoneAndInitPwd(String countryCode, String phoneNO, String pwd, String validCode,
                                    SubscriberListener<HttpResult> resultListener) {
        // Same pattern as bindEmailAndInitPwd: country code, number and code go unchanged, and
        // only pwd is MD5-hashed, once per attempt.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", resultListener);
            return;
        }

        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(resultListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                bindPhoneAndInitPwd(countryCode, phoneNO, pwd, validCode, resultListener);
            }
        });

        Observable<HttpResult> observable = httpService.bindPhoneAndInitPwd(countryCode, phoneNO, md5.getMD5ofStr(pwd), validCode);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 缓存wifi信息
     *
     * @param DeviceID device id
     * @param WifiInfo wifiInfo
     */
    public void cacheNetwork(String DeviceID, String WifiInfo, SubscriberListener<HttpResult> subscriberListener) {
        // The Wi-Fi info string itself is never sent; only its MD5 goes out with the device ID.
        // The retry hashes the captured plain string again and so produces the same digest.
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                cacheNetwork(DeviceID, WifiInfo, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.cacheNetwork(DeviceID, md5.getMD5ofStr(WifiInfo));
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 取消接收设备推送
     */
    public void cancelReceivePush(String DeviceID, SubscriberListener<HttpResult> subscriberListener) {
        // Sends only the device ID on mark 0; the HttpResult is mapped with func value 0.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                cancelReceivePush(DeviceID, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.cancelReceivePush(DeviceID);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 取消设备分享
     */
    public void cancelShare(String deviceId, String guestID, SubscriberListener<HttpResult> subscriberListener) {
        // Passes the device ID and guest ID unchanged and maps the result with func value 0.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                cancelShare(deviceId, guestID, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.cancelShare(deviceId, guestID);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * Fixes pwNeedMd5Encrypt to true, so callers of this overload pass the plain password and the
     * main overload hashes it.
     */
    public void login(String account, String pwd, String anonymousId, SubscriberListener subscriberListener) {
        login(account, pwd, true, anonymousId, subscriberListener);
    }

    /**
     * 登录
     *
     * @param account          登录用户名(手机或邮箱)
     * @param pwd              登录密码
     * @param pwNeedMd5Encrypt 密码是否需要md5加密
     * @param anonymousId      anonymousId
     */
    public void login(String account, String pwd, boolean pwNeedMd5Encrypt,
                      String anonymousId, SubscriberListener subscriberListener) {
        // Mark 0 like most account calls, but the response is mapped with func value 1, the value
        // shared with ThirdLogin, thirdLoginAbroad and thirdLoginHome.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<HttpMode> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                login(account, pwd, pwNeedMd5Encrypt, anonymousId, subscriberListener);
            }
        });

        // Local copies let the account and password be rewritten below while the retry closure
        // still holds the original inputs, so a retry starts again from the plain values.
        String pw = pwd;
        String loginAccount = account;
        // 以0开头的纯数字账号按用户ID处理，最高位置1
        if (loginAccount.charAt(0) == '0') {
            // Example: "01" parses to 1, and 1 | 0x80000000 is -2147483647 as an int, so the
            // account sent is "-2147483647". "0" alone becomes "-2147483648". A leading-zero
            // account that HttpUtils.isNumeric rejects is sent unchanged.
            if (HttpUtils.isNumeric(loginAccount)) {
                // A digit string above 2147483647, such as "03000000000", makes parseInt throw.
                // The catch prints the stack trace and passes the error to the subscriber created
                // above, so no request is sent.
                try {
                    loginAccount = String.valueOf(Integer.parseInt(loginAccount) | 0x80000000);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // Routing the exception through toSubscribe sends it down the same error path
                    // as a failed request, so the listener learns of the bad account through its
                    // subscriber.
                    HttpSender.getInstance().toSubscribe(Observable.<HttpMode>error(e), subscriber);
                    return;
                }
            }
        }

        // Pass false only when pwd already holds the MD5 string. With true, an existing hash would
        // be hashed a second time.
        if (pwNeedMd5Encrypt) {
            pw = md5.getMD5ofStr(pw);
        }
        // The two "1" literals are fixed arguments of this endpoint and go out with every password
        // login.
        Observable<HttpMode> observable = httpService.login(loginAccount, pw, "1", "1", anonymousId);

        HttpResultFunc<HttpMode> resultFunc = ActivityUtils.newHttpResultFunc(
                1, observable);

        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 第三方登录
     */
    public void ThirdLogin(String option, String unionID, String user, String userPwd, String storeID,
                           String ThirdType, String NickName, String AnonymousId, boolean isDefaultLogin,
                           SubscriberListener subscriberListener)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // Hashes the union ID with SHA.SHA256 and signs the request with an MD5 over that hash and
        // the third-party type. Option "2" is the one case that passes user, password and store ID
        // through as given.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() throws UnsupportedEncodingException,
                    NoSuchAlgorithmException {
                ThirdLogin(option, unionID, user, userPwd, storeID, ThirdType, NickName, AnonymousId,
                        isDefaultLogin, subscriberListener);
            }
        });

        // unionIdHash serves as both the ID that is sent and as two of the three parts of the
        // signature input. For ThirdType "1" the MD5 input is unionIdHash, then "1", then
        // unionIdHash again.
        String unionIdHash = SHA.SHA256(unionID);
        String loginUser;
        String loginPwd;
        String loginStoreId;
        // The literal is on the left of equals, so a null option counts as "not 2". In that branch
        // null or empty user, password and store ID become "", while option "2" sends them exactly
        // as given, nulls included.
        if (!"2".equals(option)) {
            loginUser = TextUtils.isEmpty(user) ? "" : user;
            loginPwd = TextUtils.isEmpty(userPwd) ? "" : userPwd;
            loginStoreId = TextUtils.isEmpty(storeID) ? "" : storeID;
        } else {
            loginUser = user;
            loginPwd = userPwd;
            loginStoreId = storeID;
        }

        Observable<LoginGResult> observable;
        // isDefaultLogin only picks the endpoint, ThirdLogin2 or ThirdLogin. Both receive
        // identical arguments, including the fixed "1" and the MD5 signature.
        if (isDefaultLogin) {
            observable = httpService.ThirdLogin2(option, ThirdType, unionIdHash,
                    md5.getMD5ofStr(unionIdHash + ThirdType + unionIdHash), loginUser, loginPwd, loginStoreId,
                    "1", NickName, AnonymousId);
        } else {
            observable = httpService.ThirdLogin(option, ThirdType, unionIdHash,
                    md5.getMD5ofStr(unionIdHash + ThirdType + unionIdHash), loginUser, loginPwd, loginStoreId,
                    "1", NickName, AnonymousId);
        }
        // Func value 1, as in the password login, so both login paths map their results the same
        // way.
        HttpResultFunc<LoginGResult> resultFunc = ActivityUtils.newHttpResultFunc(1, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    public void thirdLoginAbroad(String AppOpType, String AppThirdType, String AppThirdCode,
                                 String AppUID, String AppPwd, String AppDataID,
                                 String TimeZone, String AnonymousId,
                                 SubscriberListener subscriberListener) {
        // The only call that uses mark 9, so it always replaces a hub built by any other method,
        // and the next call on another mark replaces it again. Otherwise it matches
        // thirdLoginHome: eight values passed through with no hashing.
        changeServiceHub(9, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<HttpMode> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {

            @Override
            public void onRetry() {
                thirdLoginAbroad(AppOpType, AppThirdType, AppThirdCode, AppUID, AppPwd,
                        AppDataID, TimeZone, AnonymousId, subscriberListener);
            }
        });

        Observable<HttpMode> observable = httpService.thirdLoginAbroad(
                AppOpType,
                AppThirdType,
                AppThirdCode,
                AppUID,
                AppPwd,
                AppDataID,
                TimeZone,
                AnonymousId);

        HttpResultFunc<HttpMode> resultFunc = ActivityUtils.newHttpResultFunc(1, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    public void thirdLoginHome(String AppOpType, String AppThirdType, String AppThirdCode,
                               String AppUID, String AppPwd, String AppDataID,
                               String TimeZone, String AnonymousId,
                               SubscriberListener subscriberListener) {
        // Mark-0 counterpart of thirdLoginAbroad with the same eight arguments sent unchanged and
        // the same func value 1.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<HttpMode> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {

            @Override
            public void onRetry() {
                thirdLoginHome(AppOpType, AppThirdType, AppThirdCode, AppUID, AppPwd,
                        AppDataID, TimeZone, AnonymousId, subscriberListener);
            }
        });

        Observable<HttpMode> observable = httpService.thirdLoginHome(
                AppOpType,
                AppThirdType,
                AppThirdCode,
                AppUID,
                AppPwd,
                AppDataID,
                TimeZone,
                AnonymousId);

        HttpResultFunc<HttpMode> resultFunc = ActivityUtils.newHttpResultFunc(1, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 校验手机验证码
     */
    public void verifyPhoneCode(String countryCode, String phoneNO, String verifyCode, SubscriberListener subscriberListener) {
        // Country code, number and code go to the service unchanged; the HttpResult is mapped with
        // func value 0.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                verifyPhoneCode(countryCode, phoneNO, verifyCode, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.verifyPhoneCode(countryCode, phoneNO, verifyCode);

        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 修改账户信息
     * 修改邮箱、国家代码、手机号、密码，空值不提交
     *
     * @param phoneNO                                手机号
     * @param email                                  邮箱
     * @param countryCode                            国家代码
     * @param password                               密码
     * @param flag                                   绑定标志
     * @param phoneCheckCode                         手机校验码
     * @param IsValidMail                            邮件验证方式
     * @param MailCode                               邮箱验证码
     */
    public void setAccountInfo(String phoneNO, String email, String countryCode,
                               String password, String flag, String phoneCheckCode,
                               String IsValidMail, String MailCode,
                               SubscriberListener subscriberListener) {
        // Builds a sparse map: "Opion" is always set to "SetParam", and each other field is added
        // only when TextUtils.isEmpty is false, so null and "" both leave it out. Example: only
        // password "abc" given yields two entries, Opion and UserPwd holding the MD5 of "abc".
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }
        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                setAccountInfo(phoneNO, email, countryCode, password, flag, phoneCheckCode,
                        IsValidMail, MailCode, subscriberListener);
            }
        });
        // The key is spelled "Opion" and is sent exactly as written.
        Map<String, String> map = new HashMap<>();
        map.put("Opion", "SetParam");
        if (!TextUtils.isEmpty(email)) {
            map.put("Email", email);
        }

        if (!TextUtils.isEmpty(countryCode)) {
            map.put("CountryCode", countryCode);
        }

        if (!TextUtils.isEmpty(phoneNO)) {
            map.put("PhoneNO", phoneNO);
        }

        // The password is the only value transformed. The retry passes the plain password back, so
        // each attempt hashes it once.
        if (!TextUtils.isEmpty(password)) {
            map.put("UserPwd", md5.getMD5ofStr(password));
        }

        if (!TextUtils.isEmpty(flag)) {
            map.put("BindFlag", flag);
        }

        if (!TextUtils.isEmpty(phoneCheckCode)) {
            map.put("PhoneCheckCode", phoneCheckCode);
        }

        if (!TextUtils.isEmpty(IsValidMail)) {
            map.put("IsValidMail", IsValidMail);
        }

        if (!TextUtils.isEmpty(MailCode)) {
            map.put("MailCode", MailCode);
        }
        Observable<HttpResult> observable = httpService.setAccountInfo(map);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * Both password fields are MD5-hashed separately, so plain values that differ still differ
     * after hashing and a mismatch reaches the server as a mismatch. All other fields, including
     * AppSessionID, pass through unchanged.
     */
    public void register(String VersionFlag, String Email, String CountryCode,
                         String PhoneNO, String UserPwd, String ReUserPwd,
                         String VerifyCode, String IgnoreSafeWarning,
                         String IsValidMail, String MailCode,
                         String AppSessionID,
                         SubscriberListener subscriberListener) {
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                register(VersionFlag, Email, CountryCode, PhoneNO, UserPwd, ReUserPwd,
                        VerifyCode, IgnoreSafeWarning, IsValidMail, MailCode, AppSessionID, subscriberListener);
            }
        });

        Observable<HttpResult> observable
                = httpService.register(VersionFlag,
                Email,
                CountryCode,
                PhoneNO,
                md5.getMD5ofStr(UserPwd),
                md5.getMD5ofStr(ReUserPwd),
                VerifyCode,
                IgnoreSafeWarning, IsValidMail, MailCode, AppSessionID);

        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(
                0, observable);

        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);

    }

    /**
     * 重置密码
     */
    public void resetPwd(String id, String verifyCode, String password, String rePwd, SubscriberListener subscriberListener) {
        // Unlike register and modifyLoginPassword, password and rePwd are passed to the service
        // exactly as received, with no MD5 step in this method.
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }
        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                resetPwd(id, verifyCode, password, rePwd, subscriberListener);
            }
        });
        Observable<HttpResult> observable = httpService.resetPwd(id, verifyCode, password, rePwd);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 设置用户密码
     *
     * @param password 明文密码
     */
    public void initPassword(String password, SubscriberListener<HttpResult> subscriberListener) {
        // Hashes the given password once, so a caller that passes an existing hash has it hashed
        // again.
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                initPassword(password, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.initPassword(md5.getMD5ofStr(password));
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 修改登录密码
     */
    public void modifyLoginPassword(String oldPwd, String newPwd, String rePwd, SubscriberListener subscriberListener) {
        // All three values are hashed one by one, so oldPwd must be the plain current password for
        // its digest to match.
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                modifyLoginPassword(oldPwd, newPwd, rePwd, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.modifyLoginPassword(md5.getMD5ofStr(oldPwd),
                md5.getMD5ofStr(newPwd),
                md5.getMD5ofStr(rePwd));
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 修改用户昵称
     */
    public void modifyUserNickname(String nickName, SubscriberListener<HttpResult> subscriberListener) {
        // The nickname is sent as given; the result is mapped with func value 0.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                modifyUserNickname(nickName, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.modifyUserNickname(nickName);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 账号注销，密码为空时不带密码注销
     *
     * @param reason_type     注销原因类型
     * @param reason_desc     注销原因详细描述
     */
    public void accountCancel(String pwd,int reason_type, String reason_desc, SubscriberListener<HttpResult> subscriberListener){
        // TextUtils.isEmpty treats null and "" alike, and either one selects
        // accountCancelWithNoPwd, which sends only the reason fields. Any other pwd is MD5-hashed
        // and sent with the reason type and description.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                accountCancel(pwd, reason_type, reason_desc, subscriberListener);
            }
        });


        Observable<HttpResult> observable;
        if (TextUtils.isEmpty(pwd)) {
            observable = httpService.accountCancelWithNoPwd(reason_type, reason_desc);
        }else {
            observable = httpService.accountCancel(md5.getMD5ofStr(pwd), reason_type, reason_desc);
        }
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 退出登录
     */
    public void exit_application(SubscriberListener subscriberListener) {
        // The only request whose result func is built with 2; the endpoint takes no arguments.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                exit_application(subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.exit_application();
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(2, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 查询账号信息
     */
    public void getAccountInfo(SubscriberListener subscriberListener) {
        // Sends the fixed option string "GetParam"; setAccountInfo sends "SetParam" under its
        // "Opion" key.
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                getAccountInfo(subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.getAccountInfo("GetParam");
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 根据手机 查找账号
     */
    public void getAccountByPhoneNO(String CountryCode, String PhoneNO, SubscriberListener subscriberListener) {
        // Country code and number go unchanged; the result is mapped with func value 0.
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                getAccountByPhoneNO(CountryCode, PhoneNO, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.getAccountByPhoneNO(CountryCode, PhoneNO);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 验证账号 是否存在
     */
    public void getAccountExist(String phoneNO, SubscriberListener subscriberListener) {
        // Only the number is sent; the result is mapped with func value 0.
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                getAccountExist(phoneNO, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.getAccountExist(phoneNO);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 获取手机验证码
     */
    public void getPhoneCode(String CountryCode, String PhoneNO, SubscriberListener subscriberListener) {
        // Older form of the code request: country code and number travel as strings, while
        // getPhoneCodeNew sends numbers in a JSON body.
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                getPhoneCode(CountryCode, PhoneNO, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.getPhoneCode(CountryCode, PhoneNO);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 获取手机验证码，参数以JSON提交
     *
     * @param countryCode           国际号码
     * @param phoneNumber           手机号码
     * @param type                  验证码类型
     */
    public void getPhoneCodeNew(int countryCode, long phoneNumber, int type, SubscriberListener<PhoneCodeResult> subscriberListener) {
        // The phone number is a long because an 11-digit number such as 13000000000 does not fit
        // in an int, whose maximum is 2147483647.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<PhoneCodeResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                getPhoneCodeNew(countryCode, phoneNumber, type, subscriberListener);
            }
        });

        // JsonPrimitive keeps the numeric types, so the body carries numbers rather than quoted
        // strings: countryCode 86 is written as 86, not "86".
        JsonObject body = new JsonObject();
        body.add("countryCode", new JsonPrimitive(countryCode));
        body.add("phoneNumber", new JsonPrimitive(phoneNumber));
        body.add("type", new JsonPrimitive(type));

        Observable<PhoneCodeResult> observable = httpService.getPhoneCodeNew(body);
        // The result func is a raw type, matching the untyped ObservableMap it feeds.
        HttpResultFunc resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 校验手机验证码对应的VKey
     */
    public void getCheckPhoneVKey(String ID, String VKey, String CountryCode, String PhoneNO, String PhoneVerifyCode,
                                  SubscriberListener subscriberListener) {
        // All five values, including the VKey, go to the service unchanged, and the result is
        // mapped with func value 0.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                getCheckPhoneVKey(ID, VKey, CountryCode, PhoneNO, PhoneVerifyCode, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.getCheckPhoneVKey(ID, VKey, CountryCode, PhoneNO, PhoneVerifyCode);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 分页获取设备信息
     *
     * @param preDeviceID
     * @param requestCount
     */
    public void loadDeviceInfo(String preDeviceID, int requestCount, int myUpgradeFlag, String upgDeviceList, int notReturn, SubscriberListener<LoadDeviceResult> subscriberListener) {
        // Runs on mark 0 but passes osType 1 and versionSource 8. changeServiceHub compares only
        // mark and language, so an existing mark-0 hub built with osType 0 is kept, and 1 and 8
        // take effect only when a new hub is created.
        changeServiceHub(0, HttpUtils.getLanguage(context), 1, 8);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        // The map holds Object values, so PreDeviceID stays a String while NotReturnDeleted goes
        // in as the Integer notReturn.
        Map<String, Object> fieldmap = new HashMap<>();
        fieldmap.put("PreDeviceID", preDeviceID);
        // The RequestCount and MyUpgradeFlag entries are added through LogFormatter.putOptional
        // instead of plain put calls.
        LogFormatter.putOptional(requestCount, fieldmap, "RequestCount", myUpgradeFlag, "MyUpgradeFlag");
        fieldmap.put("UpgCheckList", upgDeviceList);
        fieldmap.put("NotReturnDeleted", notReturn);

        // The observable is made before the subscriber, but a Retrofit observable sends nothing
        // until it is subscribed in toSubscribe, so this order does not change the request. The
        // LoadDeviceResult is delivered unmapped.
        Observable<LoadDeviceResult> observable = httpService.loadDeviceInfo(fieldmap);
        ProgressSubscriber<LoadDeviceResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                loadDeviceInfo(preDeviceID, requestCount, myUpgradeFlag, upgDeviceList, notReturn, subscriberListener);
            }
        });

        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * 上传定位置
     */
    public void uploadLocation(String PositionInfo, SubscriberListener<HttpResult> subscriberListener) {
        // The only call on mark 3, with osType 1 and versionSource 8. The position string is sent
        // as given, and the raw HttpResult goes to the subscriber without a result func.
        changeServiceHub(3, HttpUtils.getLanguage(context),1,8);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                uploadLocation(PositionInfo, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.uploadLocation(PositionInfo);
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * 获取报警消息
     */
    public void getAlarmMessage(int pageSize,int option,SubscriberListener subscriberListener){
        // The ints are turned into decimal strings before sending, for example pageSize 20 and
        // option 1 become "20" and "1".
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                getAlarmMessage(pageSize, option, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.getAlarmMessage(String.valueOf(pageSize), String.valueOf(option));
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 获取报警记录列表
     */
    public void getAlarmRecordList(String MsgIndex, int PageSize, int Option, SubscriberListener subscriberListener){
        // MsgIndex is passed through; PageSize and Option become strings in that order, matching
        // this method's parameters.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                getAlarmRecordList(MsgIndex, PageSize, Option, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.getAlarmRecordList(MsgIndex, String.valueOf(PageSize), String.valueOf(Option));
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 获取系统消息
     */
    public void getSystemMessage(String SellerID, int PageSize, int Option, SubscriberListener subscriberListener) {
        // The service receives option before page size, the reverse of this method's parameter
        // order. Example: PageSize 20 and Option 1 are sent as ("1", "20") after SellerID.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                getSystemMessage(SellerID, PageSize, Option, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.getSystemMessage(SellerID, String.valueOf(Option), String.valueOf(PageSize));
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 按消息索引获取系统消息
     */
    public void getSystemMessageByMsgId(String SellerID, String MsgIndex, int PageSize, int Option, SubscriberListener subscriberListener) {
        // Same reversal as getSystemMessage: after SellerID and MsgIndex, Option is passed before
        // PageSize.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                getSystemMessageByMsgId(SellerID, MsgIndex, PageSize, Option, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.getSystemMessageByMsgId(SellerID, MsgIndex, String.valueOf(Option), String.valueOf(PageSize));
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 获取启动Logo信息
     */
    public void getLogoStartInfo(String SellerID, SubscriberListener subscriberListener) {
        // Sends the seller ID and maps the result with func value 0.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                getLogoStartInfo(SellerID, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.getLogoStartInfo(SellerID);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 拉取商城接口
     */
    public void getMallUrl(String SellerID, SubscriberListener subscriberListener) {
        // Sends the seller ID and maps the result with func value 0.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                getMallUrl(SellerID, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.getMallUrl(SellerID);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 提供SellerID的接口
     */
    public void setStoreId(String SellerID, SubscriberListener subscriberListener) {
        // Sends the seller ID through setStoreId and maps the result with func value 0.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                setStoreId(SellerID, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.setStoreId(SellerID);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 获取广告信息
     */
    public void getAdvertiseInfo(SubscriberListener<GetAdvertiseInfoResult> subscriberListener) {
        // Takes no arguments; the GetAdvertiseInfoResult is mapped with func value 0.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<GetAdvertiseInfoResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                getAdvertiseInfo(subscriberListener);
            }
        });

        Observable<GetAdvertiseInfoResult> observable = httpService.getAdvertiseInfo();
        HttpResultFunc<GetAdvertiseInfoResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 获取APP公告
     */
    public void getAppNotice(String userId, SubscriberListener<AppNoticeResult> subscriberListener) {
        // Mark 1 with osType 1 and versionSource 8. The body sends osType as the Integer 2, a
        // value separate from the osType 1 handed to changeServiceHub, and the notice result is
        // delivered unmapped.
        changeServiceHub(1, HttpUtils.getLanguage(context), 1, 8);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<AppNoticeResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() throws UnsupportedEncodingException,
                    NoSuchAlgorithmException {
                getAppNotice(userId, subscriberListener);
            }
        });

        Map<String, Object> body = new HashMap<>();
        body.put("userId", userId);
        // Language is read from the context a second time and sent as "lang", so the body and the
        // hub selection use the same source.
        body.put("lang", HttpUtils.getLanguage(context));
        body.put("osType", 2);

        Observable<AppNoticeResult> observable = httpService.getAppNotice(body);
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * 获取APP的最新版本,以及最新的升级信息<br>
     */
    public void appUpdate(SubscriberListener<AppUpdateResult> subscriberListener) {
        // The only call on mark 5. It takes no arguments, and the update result is mapped with
        // func value 0.
        changeServiceHub(5, HttpUtils.getLanguage(context), 1, 8);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<AppUpdateResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                appUpdate(subscriberListener);
            }
        });

        Observable<AppUpdateResult> observable = httpService.appUpdate();
        HttpResultFunc<AppUpdateResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);

        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 添加设备
     *
     * @param device 设备数据
     */
    public void addDevice(DeviceSync device, SubscriberListener<OptionDeviceResult> subscriberListener) {
        // device and its GwellDevice must be non-null, since both are dereferenced while the map
        // is built. Permission and SecretKey come from the GwellDevice and the rest from the
        // DeviceSync, and the result is delivered unmapped.
        changeServiceHub(0, HttpUtils.getLanguage(context), 1, 8);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        GwellDevice gwellDevice = device.getGwellDevice();
        Map<String, Object> fieldMap = new HashMap<>();
        fieldMap.put("ModifyTime", device.getModifyTime());
        fieldMap.put("DeviceInfoVersion", device.getDeviceInfoVersion());
        fieldMap.put("GroupID", device.getGroupID());
        fieldMap.put("DeviceID", device.getDeviceID());
        fieldMap.put("Permission", gwellDevice.permission);
        fieldMap.put("SecretKey", gwellDevice.secretKey);
        fieldMap.put("RemarkName", device.getRemarkName());

        Observable<OptionDeviceResult> observable = httpService.addDevice(fieldMap);
        ProgressSubscriber<OptionDeviceResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                addDevice(device, subscriberListener);
            }
        });
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 设备删除时调用的接口
     *
     * @param DeviceID           设备ID
     */
    public void deleteDevice(String DeviceID, String modifyTime, SubscriberListener<OptionDeviceResult> subscriberListener) {
        // Sends only ModifyTime and DeviceID in an Object map; the OptionDeviceResult is delivered
        // without a result func.
        changeServiceHub(0, HttpUtils.getLanguage(context), 1, 8);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        Map<String, Object> fieldMap = new HashMap<>();
        fieldMap.put("ModifyTime", modifyTime);
        fieldMap.put("DeviceID", DeviceID);

        Observable<OptionDeviceResult> observable = httpService.deleteDevice(fieldMap);
        ProgressSubscriber<OptionDeviceResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                deleteDevice(DeviceID, modifyTime, subscriberListener);
            }
        });
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取国家代码列表
     */
    public void getCountryCodeList(SubscriberListener<GetCountryCodeListResult> subscriberListener) {
        // Takes no arguments; the country list is mapped with func value 0.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<GetCountryCodeListResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                getCountryCodeList(subscriberListener);
            }
        });

        Observable<GetCountryCodeListResult> observable = httpService.getCountryCodeList();

        HttpResultFunc<GetCountryCodeListResult> resultFunc = ActivityUtils.newHttpResultFunc(
                0, observable);

        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);

        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 获取设备版本更新 接口
     * param versionFields 版本更新信息
     */
    public void getDeviceVersionUpdateInfo(String versionFields, SubscriberListener<DeviceVersionUpdateInfoResult> subscriberListener) {
        // The only call on mark 4. versionFields is passed as one string, and the result goes to
        // the subscriber unmapped.
        changeServiceHub(4, HttpUtils.getLanguage(context), 1, 8);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<DeviceVersionUpdateInfoResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                getDeviceVersionUpdateInfo(versionFields, subscriberListener);
            }
        });

        Observable<DeviceVersionUpdateInfoResult> observable = httpService.getDeviceVersionUpdateInfo(versionFields);
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 绑定第三方推送
     */
    public void bindThirdPush(final String isInland, final String geTuiID, final String meiZuID,
                              final String aliID, final String brand, final String xgToken,
                              final String XingeVip, final String jgId, final String googleId,
                              SubscriberListener<HttpResult> subscriberListener) {
        // A fixed "1" is inserted as the fifth service argument, between aliID and brand, so the
        // service call takes one more argument than this method receives.
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                bindThirdPush(isInland, geTuiID, meiZuID, aliID, brand, xgToken, XingeVip, jgId, googleId, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.bindThirdPush(
                isInland,
                geTuiID,
                meiZuID,
                aliID,
                "1",
                brand,
                xgToken,
                XingeVip,
                jgId,
                googleId);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * Resets both the main and the added-server mode with "1" and an empty address. openDebugMode
     * and openAddedServerDebugMode each set only one of them, with "0".
     */
    public void closeDebugMode() {
        HttpSender.getInstance().setMode("1", "");
        HttpSender.getInstance().setAddedServerMode("1", "");
    }

    /**
     * Changes only the main mode; the added-server mode keeps whatever it had.
     */
    public void openDebugMode(String address) {
        HttpSender.getInstance().setMode("0", address);
    }

    /**
     * Changes only the added-server mode; the main mode is left as it was.
     */
    public void openAddedServerDebugMode(String address) {
        HttpSender.getInstance().setAddedServerMode("0", address);
    }

    /**
     * Reads the mode straight from HttpSender; nothing about it is stored in this class.
     */
    public HttpMode getHttpMode() {
        return HttpSender.getInstance().getHttpMode();
    }

    /**
     * 获取绑定到设备的账户列表
     */
    public void getBindDeviceAccountList(String phone, String deviceId, SubscriberListener subscriberListener) {
        // Phone and device ID go unchanged; raw subscriber and listener, with the result mapped
        // with func value 0.
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                getBindDeviceAccountList(phone, deviceId, subscriberListener);
            }
        });
        Observable<HttpResult> observable = httpService.getBindDeviceAccountList(phone, deviceId);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 获取设备列表
     */
    public void getDeviceList(String phone, SubscriberListener subscriberListener) {
        // Sends only the phone value; the result is mapped with func value 0.
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                getDeviceList(phone, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.getDeviceList(phone);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 修改设备上绑定账户的昵称
     */
    public void modifyNikeName(String phone, String deviceId, String name, SubscriberListener subscriberListener) {
        // Phone, device ID and new name go to the service unchanged.
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                modifyNikeName(phone, deviceId, name, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.modifyNikeName(phone, deviceId, name);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 删除绑定到设备的账户
     */
    public void deleteBindDeviceAccount(String phone, String deviceId, String account, SubscriberListener subscriberListener) {
        // Phone, device ID and the account to remove go unchanged; the result is mapped with func
        // value 0.
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                deleteBindDeviceAccount(phone, deviceId, account, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.deleteBindDeviceAccount(phone, deviceId, account);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 绑定账户到设备
     */
    public void setBindDeviceAccount(String phone, String deviceId, String account, String flag,
                                     String name, SubscriberListener subscriberListener) {
        // Five string arguments, including flag and name, go to the service as given.
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                setBindDeviceAccount(phone, deviceId, account, flag, name, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.setBindDeviceAccount(phone, deviceId, account, flag, name);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 查询跟主机是否绑定
     */
    public void getDeviceBindedStatus(String deviceId, SubscriberListener<DeviceBindedStatusResult> subscriberListenerDeviceBindedStatusResult) {
        // Sends only the device ID; the binding status is mapped with func value 0.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListenerDeviceBindedStatusResult);
            return;
        }

        ProgressSubscriber<DeviceBindedStatusResult> subscriber = new ProgressSubscriber<>(subscriberListenerDeviceBindedStatusResult);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                getDeviceBindedStatus(deviceId, subscriberListenerDeviceBindedStatusResult);
            }
        });

        Observable<DeviceBindedStatusResult> observable = httpService.getDeviceBindedStatus(deviceId);
        HttpResultFunc<DeviceBindedStatusResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 锁定设备与主账号的绑定
     */
    public void lockDeviceBindMaster(String deviceId, SubscriberListener<LockDeviceBindMasterResult> subscriberListener) {
        // Sends only the device ID; the lock result is mapped with func value 0.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<LockDeviceBindMasterResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                lockDeviceBindMaster(deviceId, subscriberListener);
            }
        });

        Observable<LockDeviceBindMasterResult> observable = httpService.lockDeviceBindMaster(deviceId);
        HttpResultFunc<LockDeviceBindMasterResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 删除主控信息
     */
    public void deleteMasterInfo(String deviceId, String packageOption, SubscriberListener<HttpResult> subscriberListener) {
        // packageOption is passed through with the device ID; the result is mapped with func value
        // 0.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                deleteMasterInfo(deviceId, packageOption, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.deleteMasterInfo(deviceId, packageOption);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);

        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);

        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 根据设备id获取设备密码
     *
     * @param DeviceID 设备id
     */
    public void getDevicePwd(String DeviceID, SubscriberListener<GetDevicePwdResult> subscriberListener) {
        // Sends only the device ID; the password result is mapped with func value 0.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<GetDevicePwdResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                getDevicePwd(DeviceID, subscriberListener);
            }
        });

        Observable<GetDevicePwdResult> observable = httpService.getDevicePwd(DeviceID);
        HttpResultFunc<GetDevicePwdResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 删除访客
     *
     * @param deviceId          设备id
     * @param guestID           访客id
     */
    public void deleteGuestInfo(String deviceId, String guestID, SubscriberListener<HttpResult> subscriberListener) {
        // Device ID and guest ID go unchanged; the result is mapped with func value 0.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                deleteGuestInfo(deviceId, guestID, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.deleteGuestInfo(deviceId, guestID);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);

        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);

        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 获取设备的访客列表
     */
    public void getGuestList(String deviceId, SubscriberListener<GetGuestListResult> subscriberListener) {
        // Sends only the device ID; the guest list is mapped with func value 0.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<GetGuestListResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                getGuestList(deviceId, subscriberListener);
            }
        });

        Observable<GetGuestListResult> observable = httpService.getGuestList(deviceId);
        HttpResultFunc<GetGuestListResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 获取访客信息
     */
    public void getVisitorInformation(String DeviceID, String GuestAccount,
                                      SubscriberListener<GetVisitorInformationResult> subscriberListener) {
        // Device ID and guest account go unchanged; the result is mapped with func value 0.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<GetVisitorInformationResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                getVisitorInformation(DeviceID, GuestAccount, subscriberListener);
            }
        });

        Observable<GetVisitorInformationResult> observable = httpService.getVisitorInformation(DeviceID, GuestAccount);
        HttpResultFunc<GetVisitorInformationResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 修改访客备注名
     */
    public void modifyVisitorRemarkName(String DeviceID, String GuestID, String RemarkName,
                                        SubscriberListener<HttpResult> subscriberListener) {
        // All three values go to the service as given; the result is mapped with func value 0.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                modifyVisitorRemarkName(DeviceID, GuestID, RemarkName, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.modifyVisitorRemarkName(DeviceID, GuestID, RemarkName);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 获取分享邀请码
     */
    public void getInviteCode(String deviceId, String permission,
                              SubscriberListener<GetInviteCodeResult> subscriberListener) {
        // Uses the two-argument getInviteCode on the service; shareByPhoneOrEmail reuses the same
        // service name with seven arguments.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<GetInviteCodeResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                getInviteCode(deviceId, permission, subscriberListener);
            }
        });

        Observable<GetInviteCodeResult> observable = httpService.getInviteCode(deviceId, permission);
        HttpResultFunc<GetInviteCodeResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 按分享方式获取邀请码
     */
    public void getInviteCodeByMode(String deviceId, String permission, String mode,
                                    SubscriberListener<GetInviteCodeResult> subscriberListener) {
        // Adds the share mode to the device ID and permission and calls the separate
        // getInviteCodeByMode endpoint.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<GetInviteCodeResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                getInviteCodeByMode(deviceId, permission, mode, subscriberListener);
            }
        });

        Observable<GetInviteCodeResult> observable = httpService.getInviteCodeByMode(deviceId, permission, mode);
        HttpResultFunc<GetInviteCodeResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 通过手机或邮箱分享设备
     */
    public void shareByPhoneOrEmail(String deviceId, String permission, String GuestID, String GuestRemark,
                                    String AppendMsg, String extension, String mode,
                                    SubscriberListener<GetInviteCodeResult> subscriberListener) {
        // Calls the seven-argument getInviteCode overload, so it shares the result type
        // GetInviteCodeResult with the plain invite-code requests.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<GetInviteCodeResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                shareByPhoneOrEmail(deviceId, permission, GuestID, GuestRemark, AppendMsg, extension,
                        mode, subscriberListener);
            }
        });

        Observable<GetInviteCodeResult> observable = httpService.getInviteCode(deviceId, permission, GuestID,
                GuestRemark, AppendMsg, extension, mode);
        HttpResultFunc<GetInviteCodeResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 根据邀请码获取分享的设备信息
     */
    public void getSharedDeviceInfo(String inviteCode, String ModifyTime,
                                    SubscriberListener<GetSharedDeviceInfoResult> subscriberListener) {
        // Invite code and ModifyTime go unchanged; the shared-device result is mapped with func
        // value 0.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<GetSharedDeviceInfoResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                getSharedDeviceInfo(inviteCode, ModifyTime, subscriberListener);
            }
        });

        Observable<GetSharedDeviceInfoResult> observable = httpService.getSharedDeviceInfo(inviteCode, ModifyTime);
        HttpResultFunc<GetSharedDeviceInfoResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 服务器通知设备设置密码
     *
     * @param DeviceID       设备ID
     * @param MasterKey      主密钥
     * @param GuestKey       访客密钥
     */
    public void serverNotifySetPwd(String DeviceID, String MasterKey, String GuestKey, SubscriberListener<HttpResult> subscriberListener) {
        // The three keys go out in a string map exactly as received. No hashing happens here,
        // unlike the account password calls.
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() throws UnsupportedEncodingException,
                    NoSuchAlgorithmException {
                serverNotifySetPwd(DeviceID, MasterKey, GuestKey, subscriberListener);
            }
        });

        Map<String, String> body = new HashMap<>();
        body.put("DeviceID", DeviceID);
        body.put("MasterKey", MasterKey);
        body.put("GuestKey", GuestKey);

        Observable<HttpResult> observable = httpService.serverNotifySetPwd(body);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(
                0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 修改设备密码
     *
     * @param MasterDeviceSync      设备信息
     * @param KeyID                 密钥id
     * @param IsSupport             是否支持
     */
    public void updateDevicePwd(MasterDeviceSync MasterDeviceSync,
                                long KeyID, int IsSupport, SubscriberListener<UpdateDevicePwdResult> subscriberListener) {
        // MasterDeviceSync, its DeviceSync and that GwellDevice must all be non-null, since each
        // is dereferenced for the map. ModifyTime comes from deviceSync.getModifyTime(), whereas
        // deviceBindMaster reads it from gwellDevice.modifyTime.
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        Map<String, Object> fieldMap = new HashMap<>();
        DeviceSync deviceSync = MasterDeviceSync.getDeviceSync();
        GwellDevice gwellDevice = deviceSync.getGwellDevice();

        fieldMap.put("DeviceID", deviceSync.getDeviceID());
        fieldMap.put("ModifyTime", deviceSync.getModifyTime());
        fieldMap.put("DeviceInfoVersion", deviceSync.getDeviceInfoVersion());
        fieldMap.put("GroupID", deviceSync.getGroupID());
        fieldMap.put("Permission", gwellDevice.permission);
        fieldMap.put("SecretKey", gwellDevice.secretKey);
        fieldMap.put("GuestKey", MasterDeviceSync.getGuestKey());
        fieldMap.put("RemarkName", deviceSync.getRemarkName());
        // KeyID goes in boxed as a Long and IsSupport as an Integer, because the map holds
        // Objects.
        fieldMap.put("KeyID", KeyID);
        fieldMap.put("IsSupport", IsSupport);

        ProgressSubscriber<UpdateDevicePwdResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                updateDevicePwd(MasterDeviceSync, KeyID, IsSupport, subscriberListener);
            }
        });

        Observable<UpdateDevicePwdResult> observable = httpService.updateDevicePwd(fieldMap);
        HttpResultFunc<UpdateDevicePwdResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);

        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 设备绑定主账号
     *
     * @param MasterDeviceSync 设备信息
     * @param keyID            密钥id
     * @param IsSupport        是否支持
     * @param is4G             是否通过4G绑定
     */
    public void deviceBindMaster(MasterDeviceSync MasterDeviceSync, long keyID, int IsSupport, boolean is4G, SubscriberListener<DeviceBindMasterResult> subscriberListener) {
        // Like updateDevicePwd, but it also sends CustomID and MacAddr and takes ModifyTime from
        // the GwellDevice field instead of the DeviceSync getter.
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        Map<String, Object> fieldmap = new HashMap<>();

        DeviceSync deviceSync = MasterDeviceSync.getDeviceSync();
        GwellDevice gwellDevice = MasterDeviceSync.getDeviceSync().getGwellDevice();

        fieldmap.put("DeviceID", deviceSync.getDeviceID());
        fieldmap.put("ModifyTime", gwellDevice.modifyTime);
        fieldmap.put("DeviceInfoVersion", deviceSync.getDeviceInfoVersion());
        fieldmap.put("GroupID", deviceSync.getGroupID());
        fieldmap.put("Permission", gwellDevice.permission);
        fieldmap.put("SecretKey", gwellDevice.secretKey);
        fieldmap.put("GuestKey", MasterDeviceSync.getGuestKey());
        fieldmap.put("RemarkName", deviceSync.getRemarkName());
        fieldmap.put("KeyID", keyID);
        fieldmap.put("CustomID", MasterDeviceSync.getCustomID());
        fieldmap.put("MacAddr", MasterDeviceSync.getMacAddr());
        fieldmap.put("IsSupport", IsSupport);

        // BindWay is present only for a 4G bind; otherwise the key is left out rather than sent
        // with another value.
        if (is4G) {
            fieldmap.put("BindWay", "4G");
        }

        String masterEnablePwd = MasterDeviceSync.getMasterEnablePwd();
        // The two enable-password results are included only when non-empty, so null and "" both
        // leave configBit0Ret or configBit1Ret out of the request.
        if (!TextUtils.isEmpty(masterEnablePwd)) {
            fieldmap.put("configBit0Ret", masterEnablePwd);
        }
        String guestEnablePwd = MasterDeviceSync.getGuestEnablePwd();
        if (!TextUtils.isEmpty(guestEnablePwd)) {
            fieldmap.put("configBit1Ret", guestEnablePwd);
        }

        Observable<DeviceBindMasterResult> observable = httpService.deviceBindMaster(fieldmap);
        ProgressSubscriber<DeviceBindMasterResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                deviceBindMaster(MasterDeviceSync, keyID, IsSupport, is4G, subscriberListener);
            }
        });
        HttpResultFunc<DeviceBindMasterResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);

        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 批量同步设备信息
     *
     * @param deviceSyncList   设备列表
     * @param optionType       操作类型
     */
    public void upgradeDeviceInfo(List<DeviceSync> deviceSyncList, OptionType optionType, SubscriberListener<OptionDeviceResult> subscriberListener) {
        // The whole body comes from DeviceInfoCastUtils.getDeviceInfo. The retry captures the list
        // reference, not a copy, so a retry sends whatever the list holds at that moment.
        changeServiceHub(0, HttpUtils.getLanguage(context),1,8);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        Observable<OptionDeviceResult> observable = httpService.upgradeDeviceInfo(DeviceInfoCastUtils.getDeviceInfo(optionType, deviceSyncList));
        ProgressSubscriber<OptionDeviceResult> subscriber = new ProgressSubscriber<>(subscriberListener);

        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                upgradeDeviceInfo(deviceSyncList, optionType, subscriberListener);
            }
        });

        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 修改设备
     *
     * @param DeviceSync         设备数据
     */
    public void modifyDevice(DeviceSync DeviceSync, SubscriberListener<OptionDeviceResult> subscriberListener) {
        // Sends the same fields as addDevice except SecretKey; the OptionDeviceResult is delivered
        // unmapped.
        changeServiceHub(0, HttpUtils.getLanguage(context),1,8);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        GwellDevice gwellDevice = DeviceSync.getGwellDevice();
        Map<String, Object> fieldmap = new HashMap<>();
        fieldmap.put("ModifyTime", DeviceSync.getModifyTime());
        fieldmap.put("DeviceInfoVersion", DeviceSync.getDeviceInfoVersion());
        fieldmap.put("GroupID", DeviceSync.getGroupID());
        fieldmap.put("DeviceID", DeviceSync.getDeviceID());
        fieldmap.put("Permission", gwellDevice.permission);
        fieldmap.put("RemarkName", DeviceSync.getRemarkName());

        Observable<OptionDeviceResult> observable = httpService.modifyDevice(fieldmap);
        ProgressSubscriber<OptionDeviceResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                modifyDevice(DeviceSync, subscriberListener);
            }
        });
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 添加意见反馈
     */
    public void addFeedback(String ftel,
                            String fmsg,
                            String furl,
                            String ftype,
                            String fappversion,
                            String fappuserid,
                            String fteltype,
                            SubscriberListener<FeedbackInfoResult> subscriberListener) {
        // Mark 1 like getAppNotice. The first service argument is always null and the seven
        // feedback fields follow in order, with the result delivered unmapped.
        changeServiceHub(1, HttpUtils.getLanguage(context), 1, 8);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<FeedbackInfoResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                addFeedback(ftel, fmsg, furl, ftype, fappversion, fappuserid, fteltype, subscriberListener);
            }
        });

        Observable<FeedbackInfoResult> observable =
                httpService.addFeedback(null,
                        ftel, fmsg, furl, ftype, fappversion, fappuserid, fteltype);

        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 变更权限
     *
     * @param DeviceID 设备id
     * @param userID   用户id
     * @param powerID  权限等级
     */
    public void modifyPermission(String DeviceID, String userID, String powerID, SubscriberListener<ModifyPermissionResult> listenerResult) {
        // osType 0 makes changeServiceHub use the two-argument constructor, so the 8 passed here
        // is never used. The listener goes into a raw ProgressSubscriber.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 8);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", listenerResult);
            return;
        }

        ProgressSubscriber subscriber = new ProgressSubscriber<>(listenerResult);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                modifyPermission(DeviceID, userID, powerID, listenerResult);
            }
        });

        Observable<ModifyPermissionResult> observable = httpService.ModifyPermission(DeviceID, userID, powerID);
        HttpResultFunc<ModifyPermissionResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    public void downloadScenariosFile(SubscriberListener<ResponseBody> subscriberListener) {
        // Reads the field once into a local, so the null check and the getLanguage call use the
        // same reference. On null it returns without notifying the listener.
        Context context = this.context;
        if (context == null) {
            return;
        }
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        // No retry listener is attached, and the ResponseBody is passed on without a result func.
        ProgressSubscriber subscriber = new ProgressSubscriber<>(subscriberListener);
        Observable<ResponseBody> observable = httpService.downloadScenariosFile();
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 开启设备权限
     */
    public void openDeviceAuthorityManagement(int DeviceID, SubscriberListener<HttpResult> subscriberListener) {
        // DeviceID is an int here, unlike the string IDs of most device calls.
        changeServiceHub(0, HttpUtils.getLanguage(context),0,0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                openDeviceAuthorityManagement(DeviceID, subscriberListener);
            }
        });

        Observable<HttpResult> observable = httpService.openDeviceAuthorityManagement(DeviceID);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 设置设备离线推送
     */
    public void setDevOfflinePush(int DeviceID, int Type, SubscriberListener<DevOfflinePushSetResult> subscriberListener) {
        // DeviceID and Type are ints; the DevOfflinePushSetResult is mapped with func value 0.
        changeServiceHub(0, HttpUtils.getLanguage(context), 0, 0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<DevOfflinePushSetResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
            @Override
            public void onRetry() {
                setDevOfflinePush(DeviceID, Type, subscriberListener);
            }
        });

        Observable<DevOfflinePushSetResult> observable = httpService.setDevOfflinePush(DeviceID, Type);
        HttpResultFunc<DevOfflinePushSetResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 设置、解除阿里绑定
     */
    public void bindALiPush(String DeviceID, String isBind, String ActiveTime,  
                           SubscriberListener<HttpResult> subscriberListener) {
        // Mark 6, shared with the value-added-service calls below. Like every request method after
        // this one except uploadImage, it attaches no retry listener to its subscriber.
        changeServiceHub(6, HttpUtils.getLanguage(context),0,0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(subscriberListener);
        Observable<HttpResult> observable = httpService.bindALiPush(DeviceID, isBind, ActiveTime);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 解除阿里推送绑定
     */
    public void unBindALiPush(SubscriberListener<HttpResult> listener) {
        // No arguments; mark 6, func value 0, no retry listener.
        changeServiceHub(6, HttpUtils.getLanguage(context), 0, 0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", listener);
            return;
        }

        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(listener);
        Observable<HttpResult> observable = httpService.unBindALiPush();
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * Mark 8 is used only by the three charge calls. Each subscribes to the raw ChargeHttpResult
     * observable with no result func and no retry listener.
     */
    public void chargeVerifySend(String phone, SubscriberListener<ChargeHttpResult> listener) {
        changeServiceHub(8, HttpUtils.getLanguage(context), 0, 0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", listener);
            return;
        }

        ProgressSubscriber<ChargeHttpResult> subscriber = new ProgressSubscriber<>(listener);
        Observable<ChargeHttpResult> observable = httpService.chargeVerifySend(phone);

        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * The phone and check code go to the service unchanged on mark 8.
     */
    public void chargeMobileLogin(String phone, String checkCode, SubscriberListener<ChargeHttpResult> listener) {
        changeServiceHub(8, HttpUtils.getLanguage(context), 0, 0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", listener);
            return;
        }

        ProgressSubscriber<ChargeHttpResult> subscriber = new ProgressSubscriber<>(listener);
        Observable<ChargeHttpResult> observable = httpService.chargeMobileLogin(phone, checkCode);

        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * The token is passed as received; the refreshed result is delivered unmapped.
     */
    public void chargeRefresh(String multi_pay_token, SubscriberListener<ChargeHttpResult> listener) {
        changeServiceHub(8, HttpUtils.getLanguage(context), 0, 0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", listener);
            return;
        }

        ProgressSubscriber<ChargeHttpResult> subscriber = new ProgressSubscriber<>(listener);

        Observable<ChargeHttpResult> observable = httpService.chargeRefresh(multi_pay_token);
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 授权获取全部设备权限列表
     *
     * @param DeviceID
     * @param listener
     */
    public void queryAllDeviceVasPermission(String DeviceID,
                                            SubscriberListener<VasBaseResult<VasDevicePermissionListResult>> listener) {
        // The nested generic type is kept through the func and subscriber, but the raw
        // ObservableMap still drops it at toSubscribe.
        changeServiceHub(6, HttpUtils.getLanguage(context), 0, 0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", listener);
            return;
        }

        ProgressSubscriber<VasBaseResult<VasDevicePermissionListResult>> subscriber = new ProgressSubscriber<>(listener);
        Observable<VasBaseResult<VasDevicePermissionListResult>> observable = httpService.queryAllDeviceVasPermission(DeviceID);

        HttpResultFunc<VasBaseResult<VasDevicePermissionListResult>> resultFunc = ActivityUtils.newHttpResultFunc(
                0, observable);

        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 判断该用户是否可以使用此功能
     *
     * @param device_id
     * @param type      功能类型
     * @param listener
     */
    public void getPermission(String device_id, String type,
                              SubscriberListener<VasBaseResult<VasPermissionResult>> listener) {
        // Device ID and feature type are passed through; the result is mapped with func value 0.
        changeServiceHub(6, HttpUtils.getLanguage(context), 0, 0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", listener);
            return;
        }

        ProgressSubscriber<VasBaseResult<VasPermissionResult>> subscriber = new ProgressSubscriber<>(listener);
        Observable<VasBaseResult<VasPermissionResult>> observable = httpService.getPermission(device_id, type);
        HttpResultFunc<VasBaseResult<VasPermissionResult>> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 获取设备是否支持AI
     */
    public void getSupportAI(SubscriberListener<SupportAIResult> listener, String deviceId) {
        // The listener comes first in this signature, unlike most methods, where it is the last
        // parameter.
        changeServiceHub(6, HttpUtils.getLanguage(context), 0, 0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", listener);
            return;
        }

        ProgressSubscriber<SupportAIResult> subscriber = new ProgressSubscriber<>(listener);
        Observable<SupportAIResult> observable = httpService.getSupportAI(deviceId);
        HttpResultFunc<SupportAIResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 获取设备是否支持增值服务
     */
    public void getSupportVas(SubscriberListener<SupportVasResult> listener, String deviceId) {
        // Same parameter order as getSupportAI: listener first, then device ID.
        changeServiceHub(6, HttpUtils.getLanguage(context), 0, 0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", listener);
            return;
        }

        ProgressSubscriber<SupportVasResult> subscriber = new ProgressSubscriber<>(listener);
        Observable<SupportVasResult> observable = httpService.getSupportVas(deviceId);
        HttpResultFunc<SupportVasResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 回放下载链接
     *
     * @param DeviceID
     * @param c_start_time 开始时间
     * @param c_end_time   结束时间
     * @param listener
     */
    public void getPlaybackDownloadUrl(String DeviceID, String c_start_time, String c_end_time,
                                       SubscriberListener<VasBaseResult<String>> listener) {
        // Both times are strings sent unchanged; the result carries the link as a VasBaseResult of
        // String.
        changeServiceHub(6, HttpUtils.getLanguage(context), 0, 0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", listener);
            return;
        }

        ProgressSubscriber<VasBaseResult<String>> subscriber = new ProgressSubscriber<>(listener);
        Observable<VasBaseResult<String>> observable = httpService.getPlaybackDownloadUrl(DeviceID, c_start_time, c_end_time);
        HttpResultFunc<VasBaseResult<String>> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 获取回放列表
     */
    public void getPlaybackList(String device_id, String startDate, String endDate,
                                SubscriberListener<VasBaseResult<List<VasPlayBackListResult>>> listener) {
        // Device ID and the two date strings go as separate arguments; the result wraps a list.
        changeServiceHub(6, HttpUtils.getLanguage(context), 0, 0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", listener);
            return;
        }

        ProgressSubscriber<VasBaseResult<List<VasPlayBackListResult>>> subscriber = new ProgressSubscriber<>(listener);
        Observable<VasBaseResult<List<VasPlayBackListResult>>> observable = httpService.getPlaybackList(device_id, startDate, endDate);
        HttpResultFunc<VasBaseResult<List<VasPlayBackListResult>>> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 智能监测可观看时间列表
     */
    public void getSmartDefencePlayableDate(String timezone, String device_id,
                                            SubscriberListener<VasBaseResult<List<SmartDefencePlayableResult>>> listener) {
        // Timezone and device_id are sent in a two-entry string map rather than as separate
        // arguments.
        changeServiceHub(6, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", listener);
            return;
        }

        ProgressSubscriber<VasBaseResult<List<SmartDefencePlayableResult>>> subscriber = new ProgressSubscriber<>(listener);
        Map<String, String> body = new HashMap<>();
        body.put("timezone", timezone);
        body.put("device_id", device_id);

        Observable<VasBaseResult<List<SmartDefencePlayableResult>>> observable = httpService.getSmartDefencePlayableDate(body);
        HttpResultFunc<VasBaseResult<List<SmartDefencePlayableResult>>> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 事件列表
     */
    public void getCloudEventList(String DeviceID, long startTime, long endTime, long lastId, int size,
                                  SubscriberListener<VasBaseResult<CloudEventListResult>> listener) {
        // Times go in as longs and size as an int in an Object map.
        changeServiceHub(6, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", listener);
            return;
        }

        ProgressSubscriber<VasBaseResult<CloudEventListResult>> subscriber = new ProgressSubscriber<>(listener);
        Map<String, Object> body = new HashMap<>();
        body.put("device_id", DeviceID);
        body.put("startTime", startTime);
        body.put("endTime", endTime);
        // A lastId of 0 leaves the key out, which requests the first page. Example: lastId 0 and
        // size 20 send device_id, startTime, endTime and size only, while lastId 12345 adds lastId
        // 12345.
        if (lastId != 0) {
            body.put("lastId", lastId);
        }
        body.put("size", size);

        Observable<VasBaseResult<CloudEventListResult>> observable = httpService.getCloudEventList(body);
        HttpResultFunc<VasBaseResult<CloudEventListResult>> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 删除云事件
     */
    public void deleteCloudEvent(String deviceId, String eventIds, SubscriberListener<HttpResult> listener) {
        // eventIds is one string, sent as is together with the device ID.
        changeServiceHub(6, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", listener);
            return;
        }

        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(listener);
        Observable<HttpResult> observable = httpService.deleteCloudEvent(deviceId, eventIds);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable = new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 领取免费事件套餐，附带语言与版本号
     */
    public void receiveFreeEventPackage(String DeviceID, String serviceId, int purchaseType, String couponCode, String channelCode,
                                        SubscriberListener<VasBaseResult> listener) {
        // Language and version are read before the hub check and sent with the request. Language
        // is then read again for changeServiceHub.
        String language = HttpUtils.getLanguage(context);
        String version = HttpUtils.getVersion(context);
        changeServiceHub(6, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", listener);
            return;
        }

        ProgressSubscriber<VasBaseResult> subscriber = new ProgressSubscriber<>(listener);
        Observable<VasBaseResult> observable = httpService.receiveFreeEventPackage(DeviceID, serviceId, purchaseType, couponCode, channelCode,
                language, version);
        HttpResultFunc<VasBaseResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 事件云存储播放地址
     *
     * @param deviceID           DeviceId
     * @param eventId            事件Id
     * @param timezone
     */
    public void getEventPlayUrl(String deviceID, String eventId, String timezone, SubscriberListener<VasBaseResult<String>> subscriberListener) {
        // The event ID is sent under the key "alarmId", not "eventId".
        changeServiceHub(6, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }

        ProgressSubscriber<VasBaseResult<String>> subscriber = new ProgressSubscriber<>(subscriberListener);
        Map<String, String> body = new HashMap<>();
        body.put("device_id", deviceID);
        body.put("alarmId", eventId);
        body.put("timezone", timezone);

        Observable<VasBaseResult<String>> observable = httpService.getEventPlayUrl(body);
        HttpResultFunc<VasBaseResult<String>> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 获取过期云套餐详情
     */
    public void getExpiringServiceDetail(String serviceId, SubscriberListener<VasBaseResult<ExpiringServiceDetail>> listener) {
        // Sends only the service ID; the detail is mapped with func value 0.
        changeServiceHub(6, HttpUtils.getLanguage(context), 0, 0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", listener);
            return;
        }

        ProgressSubscriber<VasBaseResult<ExpiringServiceDetail>> subscriber = new ProgressSubscriber<>(listener);
        Observable<VasBaseResult<ExpiringServiceDetail>> observable = httpService.getExpiringServiceDetail(serviceId);

        HttpResultFunc<VasBaseResult<ExpiringServiceDetail>> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 获取可用优惠券
     */
    public void getCoupon(SubscriberListener<CouponList> listener) {
        // Takes no arguments; the CouponList is mapped with func value 0.
        changeServiceHub(6, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", listener);
            return;
        }

        ProgressSubscriber<CouponList> subscriber = new ProgressSubscriber<>(listener);
        Observable<CouponList> observable = httpService.getCoupon();

        HttpResultFunc<CouponList> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 获取云服务皮肤配置
     */
    public void getCloudSkin(SubscriberListener<VasBaseResult<Map<String, String>>> listener) {
        // Takes no arguments; the skin settings arrive as a string-to-string map inside
        // VasBaseResult.
        changeServiceHub(6, HttpUtils.getLanguage(context), 0, 0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", listener);
            return;
        }

        ProgressSubscriber<VasBaseResult<Map<String, String>>> subscriber = new ProgressSubscriber<>(listener);
        Observable<VasBaseResult<Map<String, String>>> observable = httpService.getCloudSkin();
        HttpResultFunc<VasBaseResult<Map<String, String>>> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 查询卡片配置
     */
    public void queryCardConfig(String devId, SubscriberListener<VasBaseResult<Map<String, String>>> listener) {
        // Sends the device ID; the card settings arrive as a string-to-string map.
        changeServiceHub(6, HttpUtils.getLanguage(context), 0, 0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SREVICE", "30401002", listener);
            return;
        }

        ProgressSubscriber<VasBaseResult<Map<String, String>>> subscriber = new ProgressSubscriber<>(listener);
        Observable<VasBaseResult<Map<String, String>>> observable = httpService.queryCardConfig(devId);
        HttpResultFunc<VasBaseResult<Map<String, String>>> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 获取当天可回放片段
     */
    public void queryPlaybackableList(String deviceId, String date, SubscriberListener<VasBaseResult<List<VasPlaybackableResult>>> listener) {
        // Device ID and date string go unchanged; the result wraps a list of playable segments.
        changeServiceHub(6, HttpUtils.getLanguage(context), 0, 0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", listener);
            return;
        }

        ProgressSubscriber<VasBaseResult<List<VasPlaybackableResult>>> subscriber = new ProgressSubscriber<>(listener);
        Observable<VasBaseResult<List<VasPlaybackableResult>>> observable = httpService.queryPlaybackableList(deviceId, date);
        HttpResultFunc<VasBaseResult<List<VasPlaybackableResult>>> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 根据消息ID获取指定消息详情
     */
    public void getCloudMsgDetail(String alertId, SubscriberListener<VasBaseResult<VasCloudAlarmResult>> listener) {
        // Sends one alert ID; the detail is mapped with func value 0.
        changeServiceHub(6, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", listener);
            return;
        }

        ProgressSubscriber<VasBaseResult<VasCloudAlarmResult>> subscriber = new ProgressSubscriber<>(listener);
        Observable<VasBaseResult<VasCloudAlarmResult>> observable = httpService.getCloudMsgDetail(alertId);

        HttpResultFunc<VasBaseResult<VasCloudAlarmResult>> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * Takes no arguments; mark 6 and func value 0, like the other cloud-message calls.
     */
    public void clearCloudMsgList(SubscriberListener<HttpResult> listener) {
        changeServiceHub(6, HttpUtils.getLanguage(context), 0, 0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", listener);
            return;
        }

        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(listener);
        Observable<HttpResult> observable = httpService.clearCloudMsgList();
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 根据消息ID删除指消息
     */
    public void removeCloudMsgById(String alertIds, SubscriberListener<HttpResult> listener) {
        // alertIds is one string passed unchanged.
        changeServiceHub(6, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", listener);
            return;
        }

        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(listener);
        Observable<HttpResult> observable = httpService.removeCloudMsgById(alertIds);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 加载云消息列表
     */
    public void loadCloudMsgList(String deviceId, String alertId, SubscriberListener<VasBaseResult<List<VasCloudAlarmResult>>> listener) {
        // Device ID and alert ID go together; the result wraps a list of cloud alarms.
        changeServiceHub(6, HttpUtils.getLanguage(context), 0, 0);

        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", listener);
            return;
        }

        ProgressSubscriber<VasBaseResult<List<VasCloudAlarmResult>>> subscriber = new ProgressSubscriber<>(listener);
        Observable<VasBaseResult<List<VasCloudAlarmResult>>> observable = httpService.loadCloudMsgList(deviceId, alertId);
        HttpResultFunc<VasBaseResult<List<VasCloudAlarmResult>>> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 获取bannerList列表
     */
    public void getBannerList(SubscriberListener<BannerListResult> listener) {
        // Takes no arguments; the banner list is mapped with func value 0.
        changeServiceHub(6, HttpUtils.getLanguage(context), 0, 0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", listener);
            return;
        }

        ProgressSubscriber<BannerListResult> subscriber = new ProgressSubscriber<>(listener);
        Observable<BannerListResult> observable = httpService.getBannerList();
        HttpResultFunc<BannerListResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * The four values go to the service as given; the result is mapped with func value 0.
     */
    public void noteMonitorEvent(String feature, String resultCode, String time, String friendOrStrangerId,
                                 SubscriberListener<HttpResult> listener) {
        changeServiceHub(6, HttpUtils.getLanguage(context), 0, 0);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", listener);
            return;
        }

        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(listener);
        Observable<HttpResult> observable = httpService.noteMonitorEvent(feature, resultCode, time, friendOrStrangerId);
        HttpResultFunc<HttpResult> resultFunc = ActivityUtils.newHttpResultFunc(0, observable);
        ObservableMap httpObservable =
                new ObservableMap(observable, resultFunc);
        HttpSender.getInstance().toSubscribe(httpObservable, subscriber);
    }

    /**
     * 文件上传接口
     */
    public void uploadImage(String filePath, SubscriberListener<UploadPictureResult> subscriberListener) {
        // The file is checked before any hub work. If it does not exist, only a log line is
        // written and the listener is never called, so the caller gets no callback.
        File file = new File(filePath);
        if (!file.exists()) {
            Log.e(TAG, "file not exists");
            return ;
        }
        // The only call on mark 2, with osType 1 and versionSource 8.
        changeServiceHub(2, HttpUtils.getLanguage(context), 1, 8);
        if (!changePath()) {
            ActivityUtils.notifyListenerError("HTTP_NO_SERVICE", "30401002", subscriberListener);
            return;
        }
        ProgressSubscriber<UploadPictureResult> subscriber = new ProgressSubscriber<>(subscriberListener);
                subscriber.setOnRetryListener(new ProgressSubscriber.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        uploadImage(filePath, subscriberListener);
                    }
                });
        // The file is sent as generic bytes. RequestBody.create with a File reads the file when
        // the body is written, so its contents at send time are what goes out.
        MediaType fileMediaType = MediaType.parse("application/octet-stream");
        RequestBody fileBody = RequestBody.create(fileMediaType, file);
        // HexUtils.createFormPart receives two fixed strings and the file body, and returns the
        // multipart Part that carries the image.
        Part body = HexUtils.createFormPart(
                "aImage",
                "imageFile",
                fileBody);

        // The first service argument is always null; the upload result is delivered unmapped.
        Observable<UploadPictureResult> observable = httpService.uploadImage(null, body);
        HttpSender.getInstance().toSubscribe(observable, subscriber);
    }

}
