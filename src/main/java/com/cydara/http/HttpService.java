/*
 * Declares the app's HTTP endpoints as a Retrofit interface: Retrofit generates the
 * implementation, and each method returns an RxJava Observable that sends its request when
 * subscribed and emits the reply parsed into an entity type. Most calls are POSTs that put every
 * argument in the URL query string and send an empty body; a few use a JSON body, form fields, a
 * multipart part or a free-form query map, and the Extension key of the long getInviteCode
 * overload is marked encoded, so its value is inserted without percent-encoding and must arrive
 * already encoded. Paths with a leading slash resolve from the host root and ignore any path in
 * the base URL, while paths without one are appended to it. Some methods add a static url_name
 * header with the value charge, wx or phoneCode, which sets them apart from the other requests.
 * The methods share no state and impose no call order among themselves.
 */
package com.cydara.http;

import io.reactivex.Observable;

import com.google.gson.JsonObject;
import com.cydara.entity.*;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HttpService {
    /**
     * A GET whose query comes wholly from the map: each entry becomes key=value using the value's
     * toString, in the map's iteration order. A null key or value makes Retrofit throw
     * IllegalArgumentException while building the request, and an empty map sends the bare path.
     */
    @GET("api/notice/getPubNotice")
    Observable<AppNoticeResult> getAppNotice(@QueryMap Map<String, Object> params);

    /**
     * 获取设备相关的基础资料
     */
    @POST("Account/Bind/SearchBindDev.ashx")
    Observable<HttpResult> getDeviceList(@Query("Account") String Account);

    /**
     * 绑定设备相关的基础资料
     */
    @POST("Account/Bind/SearchBindAccountEx.ashx")
    Observable<HttpResult> getBindDeviceAccountList(@Query("Account") String account, @Query("DevID") String DevID);

    /**
     * 删除绑定设备用户
     */
    @POST("Account/Bind/RemoveBindEx.ashx")
    Observable<HttpResult> deleteBindDeviceAccount(@Query("Account") String account, @Query("DevID") String DevID, @Query("BindAccount") String BindAccount);


    /**
     * 绑定成员
     */
    @POST("Account/Bind/BindAccountEx.ashx")
    Observable<HttpResult> setBindDeviceAccount(@Query("Account") String account, @Query("DevID") String DevID, @Query("BindAccount") String BindAccount, @Query("Level") String Level, @Query("NickName") String NickName);

    /**
     * 修改设备昵称
     *
     * @param Account
     * @param DevID
     * @param NickName
     */
    @POST("Account/Bind/ModifyNickname.ashx")
    Observable<HttpResult> modifyNikeName(@Query("Account") String Account, @Query("DevID") String DevID, @Query("NickName") String NickName);

    /**
     * 获取访客列表
     * @param DeviceID
     */
    @POST("Relationship/GetGuestList.ashx")
    Observable<GetGuestListResult> getGuestList(@Query("DeviceID") String DeviceID);

    /**
     * 修改访客备注
     * @param DeviceID
     * @param GuestID
     * @param RemarkName
     */
    @POST("Relationship/ModifyGuestRemarkname.ashx")
    Observable<HttpResult> modifyVisitorRemarkName(@Query("DeviceID") String DeviceID, @Query("GuestID") String GuestID, @Query("RemarkName") String RemarkName);

    /**
     * 修改访客权限
     * @param DeviceID
     * @param GuestID
     * @param Permission
     */
    @POST("Relationship/ModifyPermission.ashx")
    Observable<ModifyPermissionResult> ModifyPermission(@Query("DeviceID") String DeviceID, @Query("GuestID") String GuestID, @Query("Permission") String Permission);

    /**
     * 删除访客
     * @param DeviceID
     * @param GuestID
     */
    @POST("Relationship/DeleteGuestInfo.ashx")
    Observable<HttpResult> deleteGuestInfo(@Query("DeviceID") String DeviceID, @Query("GuestID") String GuestID);

    /**
     * 取消设备的共享
     * @param DeviceID
     * @param GuestID
     */
    @POST("Relationship/CancelShare.ashx")
    Observable<HttpResult> cancelShare(@Query("DeviceID") String DeviceID, @Query("GuestID") String GuestID);

    /**
     * 用户反馈
     */
    @POST("api/feedback/addFeedback")
    Observable<FeedbackInfoResult> addFeedback(@Query("sessionid") String sessionid, @Query("email") String email, @Query("content") String content, @Query("url") String url, @Query("type") String type, @Query("appVersion") String appVersion, @Query("userId") String userId,@Query("phoneType") String phoneType);

    /**
     * 是否开启开机图
     */
    @POST("/appinfo/BootDiagram/IsShow.ashx")
    Observable<GetAdvertiseInfoResult> getAdvertiseInfo();


    /**
     * 添加设备
     */
    @POST("Relationship/AddDevice.ashx")
    Observable<OptionDeviceResult> addDevice(@QueryMap Map<String, Object> params);

    /**
     * 修改设备
     */
    @POST("Relationship/ModifyDevice.ashx")
    Observable<OptionDeviceResult> modifyDevice(@QueryMap Map<String, Object> params);

    /**
     * 删除设备
     */
    @POST("Relationship/DeleteDevice.ashx")
    Observable<OptionDeviceResult> deleteDevice(@QueryMap Map<String, Object> params);


    /**
     * 获取设备版本更新信息
     */
    @POST("api/Device/GetUpgInfo.ashx")
    Observable<DeviceVersionUpdateInfoResult> getDeviceVersionUpdateInfo(@Query("VersionList") String VersionList);

    /**
     * 升级设备
     */
    @POST("Relationship/UpgradeDeviceInfo.ashx")
    Observable<OptionDeviceResult> upgradeDeviceInfo(@Query("DeviceInfo") String DeviceInfo);

    /**
     * 打开设备权限
     */
    @POST("Relationship/OpenAuthority.ashx")
    Observable<HttpResult> openDeviceAuthorityManagement(@Query("DeviceID") int DeviceID);

    /**
     * 获取共享设备信息
     */
    @POST("Relationship/GetSharedDevInfo.ashx")
    Observable<GetSharedDeviceInfoResult> getSharedDeviceInfo(@Query("InviteCode") String InviteCode, @Query("ModifyTime") String ModifyTime);

    /**
     * 查询访客信息
     */
    @POST("Relationship/GetGuestInfo.ashx")
    Observable<GetVisitorInformationResult> getVisitorInformation(@Query("DeviceID") String DeviceID, @Query("GuestAccount") String GuestAccount);

    /**
     * 删除设备的主人信息
     * @param DeviceID
     * @param option
     */
    @POST("Relationship/DeleteOwnerInfo.ashx")
    Observable<HttpResult> deleteMasterInfo(@Query("DeviceID") String DeviceID, @Query("PackageOption") String option);

    /**
     * 设备绑定成主账号
     * @param params
     */
    @POST("Relationship/BindOwner.ashx")
    Observable<DeviceBindMasterResult> deviceBindMaster(@QueryMap Map<String, Object> params);

    /**
     * 锁定设备的主人绑定
     * @param DeviceID
     */
    @POST("Relationship/LockDeviceBindOwner.ashx")
    Observable<LockDeviceBindMasterResult> lockDeviceBindMaster(@Query("DeviceID") String DeviceID);

    /**
     * 查询设备的绑定状态
     * @param DeviceID
     */
    @POST("/Relationship/V2/GetBindedStatus.ashx")
    Observable<DeviceBindedStatusResult> getDeviceBindedStatus(@Query("DeviceID") String DeviceID);

    /**
     * 查询设备密码
     * @param DeviceID
     */
    @POST("Relationship/GetDevPwd.ashx")
    Observable<GetDevicePwdResult> getDevicePwd(@Query("DeviceID") String DeviceID);

    /**
     *取消推送
     * @param DeviceID
     */
    @POST("Relationship/CancelReceivePush.ashx")
    Observable<HttpResult> cancelReceivePush(@Query("DeviceID") String DeviceID);

    /**
     * 设置设备离线推送
     * @param DeviceID
     * @param Type
     */
    @POST("Relationship/SetDevOffinePush.ashx")
    Observable<DevOfflinePushSetResult> setDevOfflinePush(@Query("DeviceID") int DeviceID, @Query("Type") int Type);

    /**
     *切换设备主人
     * @param params
     */
    @POST("/Relationship/SwitchOwner.ashx")
    Observable<UpdateDevicePwdResult> updateDevicePwd(@QueryMap Map<String, Object> params);
    /**
     * 退出应用
     */
    @POST("Users/Logout.ashx")
    Observable<HttpResult> exit_application();

    /**
     * 发送邮箱验证码
     */
    @POST("Password/GetAccountByEmail.ashx")
    Observable<HttpResult> sendEmail(@Query("Email") String Email);

    /**
     * 根据手机号码获取账号信息
     */
    @POST("Password/GetAccountByPhoneNO.ashx")
    Observable<HttpResult> getAccountByPhoneNO(@Query("CountryCode") String CountryCode, @Query("PhoneNO") String PhoneNO);

    /**
     * 查询账号是否存在
     * @param Account
     */
    @POST("Account/IsAccountExisted.ashx")
    Observable<HttpResult> getAccountExist(@Query("Account") String Account);

    /**
     * 重新设置密码验证码
     */
    @POST("Password/CheckPhoneVKey.ashx")
    Observable<HttpResult> getCheckPhoneVKey(@Query("ID") String ID, @Query("VKey") String VKey, @Query("CountryCode") String CountryCode, @Query("PhoneNO") String PhoneNO, @Query("PhoneVerifyCode") String PhoneVerifyCode);

    /**
     * 重置密码
     */
    @POST("Password/ResetPWD.ashx")
    Observable<HttpResult> resetPwd(@Query("ID") String ID, @Query("VKey") String VKey, @Query("NewPwd") String NewPwd, @Query("ReNewPwd") String ReNewPwd);

    /**
     * 发送手机验证码
     */
    @POST("Users/PhoneCheckCode.ashx")
    Observable<HttpResult> getPhoneCode(@Query("CountryCode") String CountryCode, @Query("PhoneNO") String PhoneNO);

    /**
     * 发送手机验证码
     */
    @Headers({"url_name:phoneCode"})
    @POST("account/v3/msg/mobile")
    Observable<PhoneCodeResult> getPhoneCodeNew(@Body JsonObject jsonObject);

    /**
     * 验证手机验证码
     * @param CountryCode
     * @param PhoneNO
     * @param PhoneCheckCode
     */
    @POST("Users/PhoneVerifyCodeCheck.ashx")
    Observable<HttpResult> verifyPhoneCode(@Query("CountryCode") String CountryCode, @Query("PhoneNO") String PhoneNO, @Query("VerifyCode") String PhoneCheckCode);

    /**
     * Sends the email address and the SendType flag as query parameters on an otherwise empty
     * POST. SendType is a free string, so the caller chooses its value.
     */
    @POST("Users/SendMail.ashx")
    Observable<HttpResult> sendEmailVercode(@Query("Email") String Email,@Query("SendType") String SendType);

    /**
     * 验证邮箱验证码
     * @param UserPwd
     * @param Email
     * @param MailCode
     */
    @POST("Users/MailCodeCheck.ashx")
    Observable<HttpResult> checkEmailVerCode(@Query("UserPwd") String UserPwd, @Query("Email") String Email, @Query("MailCode") String MailCode);

    /**
     * 第三方登录验证
     * @param Option
     * @param PlatformType
     * @param UnionID
     * @param Sign
     * @param User
     * @param Pwd
     * @param StoreID
     * @param SessionID2
     * @param NickName
     * @param AnonymousId
     */
    @POST("Users/ThirdLogin.ashx")
    Observable<LoginGResult> ThirdLogin(@Query("Option") String Option, @Query("PlatformType") String PlatformType, @Query("UnionID") String UnionID, @Query("Sign") String Sign, @Query("User") String User, @Query("UserPwd") String Pwd, @Query("StoreID") String StoreID, @Query("SessionID2") String SessionID2, @Query("NickName") String NickName, @Query("AnonymousId") String AnonymousId);
    /**
     * Builds exactly the same request as ThirdLogin: the same path, the same ten query keys in the
     * same order and the same result type. The Java parameter named Pwd is still sent under the
     * key UserPwd.
     */
    @POST("Users/ThirdLogin.ashx")
    Observable<LoginGResult> ThirdLogin2(@Query("Option") String Option, @Query("PlatformType") String PlatformType, @Query("UnionID") String UnionID, @Query("Sign") String Sign, @Query("User") String User, @Query("UserPwd") String Pwd, @Query("StoreID") String StoreID, @Query("SessionID2") String SessionID2, @Query("NickName") String NickName, @Query("AnonymousId") String AnonymousId);

    /**
     * 第三方登录验证
     * @param Option
     * @param PlatformType
     * @param AccessToken
     * @param User
     * @param Pwd
     * @param SessionID2
     * @param TimeZone
     * @param AnonymousId
     */

    @POST("Users/v2/abroad/thirdLogin")
    Observable<HttpMode> thirdLoginAbroad(@Query("Option") String Option, @Query("PlatformType") String PlatformType, @Query("AccessToken") String AccessToken, @Query("User") String User, @Query("UserPwd") String Pwd, @Query("SessionID2") String SessionID2, @Query("TimeZone") String TimeZone, @Query("AnonymousId") String AnonymousId);

    /**
     * Differs from thirdLoginAbroad only in the home path segment and in sending ThirdCode where
     * the abroad call sends AccessToken; the other seven keys and the HttpMode result match.
     * Because the path has no leading slash, it is appended to the base URL's path.
     */
    @POST("Users/v2/home/thirdLogin")
    Observable<HttpMode> thirdLoginHome(@Query("Option") String Option, @Query("PlatformType") String PlatformType, @Query("ThirdCode") String ThirdCode, @Query("User") String User, @Query("UserPwd") String Pwd, @Query("SessionID2") String SessionID2, @Query("TimeZone") String TimeZone, @Query("AnonymousId") String AnonymousId);

    /**
     * 获取手机国家编码
     */
    @POST("Users/GetCountryCodeList.ashx")
    Observable<GetCountryCodeListResult> getCountryCodeList();
    /**
     * 获注册
     */
    @POST("Users/RegisterCheck.ashx")
    Observable<HttpResult> register(@Query("VersionFlag") String VersionFlag, @Query("Email") String userName, @Query("CountryCode") String countryCode, @Query("PhoneNO") String phone, @Query("Pwd") String password, @Query("RePwd") String RePassword, @Query("VerifyCode") String VerifyCode, @Query("IgnoreSafeWarning") String IgnoreSafeWarning, @Query("IsValidMail") String IsValidMail, @Query("MailCode") String MailCode, @Query("AnonymousId") String AnonymousId);

    /**
     *  验证登录信息
     */
    @POST("Users/LoginCheck.ashx")
    Observable<HttpMode> login(@Query("User") String User, @Query("Pwd") String Pwd, @Query("VersionFlag") String VersionFlag,@Query("SessionID2") String SessionID2, @Query("AnonymousId") String AnonymousId);

    /**
     * Overload of login that hits the same LoginCheck path with a different set of keys: it adds
     * app version, OS, name, language and DomainList, and does not send SessionID2 or AnonymousId.
     * Retrofit treats overloads as separate templates, so the keys that go out depend on which
     * overload the caller picks.
     */
    @POST("Users/LoginCheck.ashx")
    Observable<HttpMode> login(@Query("AppVersion") String appVersion, @Query("AppOS") String appOS, @Query("AppName") String appName, @Query("Language") String Language, @Query("User") String User, @Query("Pwd") String Pwd, @Query("VersionFlag") String VersionFlag, @Query("DomainList") String DomainList);

    /**
     * Carries the new password as a query parameter, so it travels in the URL of an empty-bodied
     * POST. A null Password drops the key entirely rather than sending an empty value.
     */
    @POST("Users/InitPassword.ashx")
    Observable<HttpResult> initPassword(@Query("Password") String Password);

    /**
     *   修改密码
     * @param OldPwd  旧密码
     * @param Pwd   新密码
     * @param RePwd  输入新密码
     */
    @POST("Users/ModifyPwd.ashx")
    Observable<HttpResult> modifyLoginPassword(@Query("OldPwd") String OldPwd, @Query("Pwd") String Pwd, @Query("RePwd") String RePwd);

    /**
     * 加载设备信息
     */
    @POST("Relationship/LoadDeviceInfo.ashx")
    Observable<LoadDeviceResult> loadDeviceInfo(@QueryMap Map<String, Object> params);

    /**
     * 获取共享二维码
     * @param DeviceID
     * @param Permission
     */
    @Deprecated
    @POST("Relationship/GetShareLink.ashx")
    Observable<GetInviteCodeResult> getInviteCode(@Query("DeviceID") String DeviceID, @Query("Permission") String Permission);

    /**
     * 获取共享二维码
     * @param DeviceID
     * @param Permission
     * @param FixedPermission
     */
    @POST("Relationship/GetShareLink.ashx")
    Observable<GetInviteCodeResult> getInviteCodeByMode(@Query("DeviceID") String DeviceID, @Query("Permission") String Permission, @Query("FixedPermission") String FixedPermission);

    /**
     * 获取共享二维码
     *
     * String DeviceID ----设备id
     * String Permission ----权限
     * String GuestID ----访客id
     * String GuestRemark ----访客备注
     * String AppendMsg ----备注
     * String Extension ----JSON 字符串来存放扩展字段
     * String FixedPermission ----是否固定权限
     */
    @POST("Relationship/GetShareLink.ashx")
    Observable<GetInviteCodeResult> getInviteCode(@Query("DeviceID") String DeviceID, @Query("Permission") String Permission, @Query("GuestID") String GuestID, @Query("GuestRemark") String GuestRemark, @Query("AppendMsg") String AppendMsg, @Query(value = "Extension", encoded = true) String Extension, @Query("FixedPermission") String FixedPermission);


    /**
     * 修改手机邮箱
     */
    @POST("Users/UpdateSafeSet.ashx")
    Observable<HttpResult> setAccountInfo(@Query("Opion") String Opion, @Query("Email") String Email, @Query("CountryCode") String CountryCode, @Query("PhoneNO") String PhoneNO, @Query("UserPwd") String UserPwd, @Query("BindFlag") String BindFlag, @Query("PhoneCheckCode") String PhoneCheckCode, @Query("IsValidMail") String IsValidMail, @Query("MailCode") String MailCode);

    @POST("Users/UpdateSafeSet.ashx")
    Observable<HttpResult> setAccountInfo(@QueryMap Map<String, String> params);

    /**
     * 获取手机邮箱
     */
    @POST("Users/UpdateSafeSet.ashx")
    Observable<HttpResult> getAccountInfo(@Query("Opion") String Opion);

    /**
     *修改用户昵称
     * @param NickName  昵称
     */
    @POST("Users/ModifyNickname.ashx")
    Observable<HttpResult> modifyUserNickname(@Query("NickName") String NickName);

    /**
     * 绑定第三方推送
     * @param
     * isInland 是否是国内用户
     * GeTuiID 手机的个推ID
     * MeiZuID 手机的魅族ID
     * AliID 阿里推送ID
     * isDebug 是不是测试服
     * Brand 品牌
     */
    @POST("Users/UploadPushParam.ashx")
    Observable<HttpResult> bindThirdPush(@Query("isInland") String isInland, @Query("GeTuiID") String GeTuiID, @Query("MeiZuID") String MeiZuID, @Query("AliID") String AliID, @Query("isDebug") String isDebug, @Query("Brand") String Brand, @Query("XingeID") String XingeID, @Query("XingeVip") String XingeVip, @Query("JgID") String JgID, @Query("GoogleID") String GoogleID);

    /**
     * 绑定第三方推送
     * @param deviceToken 阿里推送token
     * @param fuserid 阿里推送用户id
     * @param isDebug 是不是测试服
     */
    @POST("vas/push/bindalidevid")
    Observable<HttpResult> bindALiPush(@Query("deviceToken") String deviceToken,
                                                            @Query("fuserid") String fuserid,
                                                            @Query("isDebug") String isDebug);

    /**
     * 阿里推送推送解绑
     */
    @POST("vas/push/cancelalidevid")
    Observable<HttpResult> unBindALiPush();

    /**
     * 第三方一键登录绑定邮箱和设置密码
     * @param Email
     * @param UserPwd
     * @param ValidCode
     */
    @POST("Users/WX/BindEmail")
    Observable<HttpResult> bindEmailAndInitPwd(@Query("Email") String Email, @Query("Pwd") String UserPwd, @Query("ValidCode") String ValidCode);

    /**
     * 第三方一键登录绑定手机和设置密码
     * @param CountryCode
     * @param PhoneNO
     * @param UserPwd
     * @param ValidCode
     */
    @POST("Users/WX/BindMobile")
    Observable<HttpResult> bindPhoneAndInitPwd(@Query("CountryCode") String CountryCode, @Query("PhoneNO") String PhoneNO, @Query("Pwd") String UserPwd, @Query("ValidCode") String ValidCode);

    /**
     * 获取服务器的秘钥来设置摄像机的秘钥
     * @param params
     */
    @POST("/Relationship/extranet/setPwd")
    Observable<HttpResult> serverNotifySetPwd(@QueryMap Map<String, String> params);

    /**
     * 缓存设备的网络信息
     * @param DeviceID
     * @param WifiInfo
     */
    @POST("Relationship/cacheNetwork.ashx")
    Observable<HttpResult> cacheNetwork(@Query("DeviceID") String DeviceID,@Query("WifiInfo") String WifiInfo);

    /**
     * 获取消息记录
     * @param PageSize
     * @param Option
     */
    @POST("Alarm/AlarmRecordEx.ashx")
    Observable<HttpResult> getAlarmMessage(@Query("PageSize") String PageSize, @Query("Option") String Option);

    /**
     * 获取消息记录
     * @param MsgIndex
     * @param PageSize
     * @param Option
     */
    @POST("Alarm/AlarmRecordEx.ashx")
    Observable<HttpResult> getAlarmRecordList(@Query("MsgIndex") String MsgIndex, @Query("PageSize") String PageSize, @Query("Option") String Option);

    /**
     * 设置商店id
     */
    @POST("AppInfo/SetStoreID.ashx")
    Observable<HttpResult> setStoreId(@Query("StoreID") String DevInfoList);

    /**
     * 获取商城链接
     */
    @POST("AppInfo/getstorelinks.ashx")
    Observable<HttpResult> getMallUrl(@Query("StoreID") String SellerID);

    /**
     * 获取商店logo和启动图片
     * @param SellerID
     */
    @POST("AppInfo/getappstartinfo.ashx")
    Observable<HttpResult> getLogoStartInfo(@Query("SellerID") String SellerID);

    /**
     * 获取系统消息
     * @param StoreID
     * @param Option
     * @param PageSize
     */
    @POST("business/seller/recommendinfo.ashx")
    Observable<HttpResult> getSystemMessage(@Query("StoreID") String StoreID, @Query("Option") String Option, @Query("PageSize") String PageSize);

    /**
     * 获取系统消息
     * @param StoreID
     * @param Index
     * @param Option
     * @param PageSize
     */
    @POST("business/seller/recommendinfo.ashx")
    Observable<HttpResult> getSystemMessageByMsgId(@Query("StoreID") String StoreID, @Query("Index") String Index, @Query("Option") String Option, @Query("PageSize") String PageSize);

    /**
     * Takes no arguments and sends a POST with an empty body and no query string, so at this level
     * the path alone identifies the request. The reply is parsed into AppUpdateResult.
     */
    @POST("api/app/checkupgrade.ashx")
    Observable<AppUpdateResult> appUpdate();


    /**
     * Sends msgid and read as query strings exactly as given. The reply wraps a list of
     * VasCloudAlarmResult, and the full generic type reaches the converter, so each list element
     * is built as that class.
     */
    @POST("vas/ja/v1/vas/msg/list")
    Observable<VasBaseResult<List<VasCloudAlarmResult>>> loadCloudMsgList(@Query("msgid") String msgid, @Query("read") String read);

    /**
     * The Java parameter is named deviceId, but the value goes out under the query key msgid,
     * because Retrofit uses the annotation value and ignores the parameter name.
     */
    @POST("vas/ja/v1/vas/msg/detail")
    Observable<VasBaseResult<VasCloudAlarmResult>> getCloudMsgDetail(@Query("msgid") String deviceId);

    /**
     * Takes a single msgItem query string and returns the plain HttpResult, so the caller gets
     * only the shared status wrapper and no item data back.
     */
    @POST("vas/ja/v1/vas/msg/delete")
    Observable<HttpResult> removeCloudMsgById(@Query("msgItem") String msgItem);

    /**
     * Has no parameters, so the POST carries neither a query nor a body.
     */
    @POST("vas/ja/v1/vas/msg/deleteAll")
    Observable<HttpResult> clearCloudMsgList();

    /**
     * All four values are strings, including the time, which goes out under the key n_timestamp.
     * Any conversion from a number or date to text is done by the caller before the call.
     */
    @POST("vas/ja/v1/vas/msg/monitor")
    Observable<HttpResult> noteMonitorEvent(@Query("device_id") String deviceId,
                                                                               @Query("notice_type") String noticeType,
                                                                               @Query("message") String message,
                                                                               @Query("n_timestamp") String time);

    /**
     * date and timezone are passed as plain strings with no formatting by Retrofit, so their
     * textual form is whatever the caller builds. The nested return type
     * VasBaseResult<List<VasPlayBackListResult>> is kept in the signature, which lets the
     * converter deserialize the list elements into that class.
     */
    @POST("vas/ja/v1/vas/video/play")
    Observable<VasBaseResult<List<VasPlayBackListResult>>> getPlaybackList(@Query("device_id") String deviceId,
                                                                                      @Query("date") String date,
                                                                                      @Query("timezone") String timezone);

    /**
     * Returns VasBaseResult<String>, so the payload is read as a single string. begin and end are
     * sent as text under those keys, alongside device_id.
     */
    @POST("vas/ja/v1/vas/video/downloadUrl")
    Observable<VasBaseResult<String>> getPlaybackDownloadUrl(@Query("device_id") String deviceId,
                               @Query("begin") String begin,
                               @Query("end") String end);

    /**
     * Sends only device_id and timezone; the payload is a list of VasPlaybackableResult inside the
     * VasBaseResult wrapper.
     */
    @POST("vas/ja/v1/vas/video/list")
    Observable<VasBaseResult<List<VasPlaybackableResult>>> queryPlaybackableList(@Query("device_id") String deviceId,
                                                                               @Query("timezone") String timezone);

    /**
     * type is a free string sent beside device_id; the reply carries one VasPermissionResult
     * rather than a list.
     */
    @POST("vas/ja/v1/vas/package/permission")
    Observable<VasBaseResult<VasPermissionResult>> getPermission(@Query("device_id") String deviceId,
                                                                                 @Query("type") String type);
    /**
     * device_id is the only input, and the reply wraps a VasDevicePermissionListResult.
     */
    @POST("vas/ja/v1/vas/package/deviceown")
    Observable<VasBaseResult<VasDevicePermissionListResult>> queryAllDeviceVasPermission(@Query("device_id") String deviceId);

    /**
     * The int osType is written into the query as decimal text (osType 1 becomes osType=1), while
     * the other six values are strings. The leading slash makes the path resolve from the host
     * root. The raw VasBaseResult return type gives the converter no payload type argument.
     */
    @POST("/vas/ja/v2/vas/coupon/receiveFirstBindCoupon")
    Observable<VasBaseResult> receiveFreeEventPackage(@Query("device_id") String deviceId,
                                                                                          @Query("timezone") String timezone,
                                                                                          @Query("osType") int osType,
                                                                                          @Query("appPackageName") String appPackageName,
                                                                                          @Query("promotionSource") String promotionSource,
                                                                                          @Query("language") String language,
                                                                                          @Query("appVersion") String appVersion);

    /**
     * A GET whose query comes only from the string map; the return type is split over two lines
     * and reads VasBaseResult<String>. A null map value throws when the request is built.
     */
    @GET("/vas/ja/v2/vas/app/event/play")
    Observable<VasBaseResult<String>>
    getEventPlayUrl(@QueryMap Map<String, String> params);

    /**
     * Same query-map GET shape as getEventPlayUrl, but the payload is a list of
     * SmartDefencePlayableResult.
     */
    @GET("/vas/ja/v1/vas/video/eventList")
    Observable<VasBaseResult<List<SmartDefencePlayableResult>>>
    getSmartDefencePlayableDate(@QueryMap Map<String, String> params);

    /**
     * A parameterless GET from the host root whose payload is typed as a map of string to string.
     */
    @GET("/vas/ja/v2/vas/skin/getSkin")
    Observable<VasBaseResult<Map<String, String>>> getCloudSkin();

    /**
     * A relative path with no leading slash, so unlike the neighbouring slash-prefixed vas calls
     * it is appended to the base URL's path. It returns BannerListResult directly rather than
     * inside a VasBaseResult.
     */
    @GET("vas/ja/v2/vas/banner/getBannerList")
    Observable<BannerListResult> getBannerList();

    @GET("/user/device/addapplication/scenarios.json")
    Observable<ResponseBody> downloadScenariosFile();

    /**
     * The device id is sent as device_id and the ids as one string under ids. The leading slash
     * makes the path resolve from the host root.
     */
    @POST("/vas/ja/v2/vas/app/event/delete")
    Observable<HttpResult> deleteCloudEvent(@Query("device_id") String devId, @Query("ids") String ids);


    /**
     * Password, numeric reason type and free-text reason all go in the query string; reasonType is
     * written as decimal text, so a value of 3 becomes ReasonType=3.
     */
    @POST("/appinfo/account/cancel")
    Observable<HttpResult> accountCancel(@Query("Pwd") String pwd,
                                                                               @Query("ReasonType") int reasonType,
                                                                               @Query("ReasonDesc") String reasonDesc);

    /**
     * Uses the same path as accountCancel, but the Pwd key is absent from the query altogether
     * rather than sent empty. Picking one of the two methods decides whether a password goes with
     * the request.
     */
    @POST("/appinfo/account/cancel")
    Observable<HttpResult> accountCancelWithNoPwd(@Query("ReasonType") int reasonType,
                                                                               @Query("ReasonDesc") String reasonDesc);

    /**
     * A GET with a map of Object values, each converted with toString, so an Integer 20 goes out
     * as 20 and a null value throws. The payload is a CloudEventListResult inside VasBaseResult.
     */
    @GET("vas/ja/v2/vas/app/event/list")
    Observable<VasBaseResult<CloudEventListResult>>
    getCloudEventList(@QueryMap Map<String, Object> params);

    /**
     * Combines the static url_name:charge header with a per-call Authorization header whose value
     * is sent verbatim, so any scheme prefix must already be in the token string. A null token
     * leaves that header out.
     */
    @GET("/v2/auth/refresh")
    @Headers({"url_name:charge"})
    Observable<ChargeHttpResult> chargeRefresh(@Header("Authorization") String token);

    @Headers({"url_name:wx"})
    @POST("cgi-bin/message/template/subscribe")
    Observable<HttpWXResult> postSubscribeToUser(@Query("access_token") String access_token, @Body WXSubscribePostReq wxSubscribePostReq);

    /**
     * A GET whose whole query comes from the map, sent with the static url_name:wx header. The
     * reply is parsed into WXAccessAndRefreshToken, the same type that refreshWXToken returns.
     */
    @Headers({"url_name:wx"})
    @GET("sns/oauth2/access_token")
    Observable<WXAccessAndRefreshToken> getWXAccessToken(@QueryMap Map<String, String> params);

    /**
     * Same header and result type as getWXAccessToken but a different path; all parameters again
     * come from the caller's map.
     */
    @Headers({"url_name:wx"})
    @GET("sns/oauth2/refresh_token")
    Observable<WXAccessAndRefreshToken> refreshWXToken(@QueryMap Map<String, String> params);

    /**
     * Returns WeChatInfo; like the other wx calls, every query key is supplied by the caller
     * through the map.
     */
    @Headers({"url_name:wx"})
    @GET("sns/userinfo")
    Observable<WeChatInfo> getWXUserInfo(@QueryMap Map<String, String> params);

    /**
     * Yields WXSubscribeAccessToken, a different type from the OAuth token result above, with its
     * query again taken entirely from the map.
     */
    @Headers({"url_name:wx"})
    @GET("cgi-bin/token")
    Observable<WXSubscribeAccessToken> getWXSubscribeAccessToken(@QueryMap Map<String, String> params);

    @POST("/v2/verify/send")
    @FormUrlEncoded
    @Headers({"url_name:charge"})
    Observable<ChargeHttpResult> chargeVerifySend(@Field("mobile") String mobile);

    /**
     * Sends mobile and code as two form fields in that order, giving a body of the form
     * mobile=…&code=…, under the charge header. A null field is left out of the body.
     */
    @POST("/v2/app/auth/mobile-login")
    @FormUrlEncoded
    @Headers({"url_name:charge"})
    Observable<ChargeHttpResult> chargeMobileLogin(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * All devices travel in one form field named devices, so the caller packs them into that
     * single string; the reply is SupportVasResult.
     */
    @FormUrlEncoded
    @POST("vas/ja/v2/vas/device/support")
    Observable<SupportVasResult> getSupportVas(@Field("devices") String devices);


    /**
     * Same body shape as getSupportVas, but with a different path and a SupportAIResult reply.
     */
    @FormUrlEncoded
    @POST("vas/ja/v2/vas/ai/getDeviceAISupportItem")
    Observable<SupportAIResult> getSupportAI(@Field("devices") String devices);


    /**
     * A GET whose key is deviceId in camel case, unlike the device_id key used by the other vas
     * calls; the key goes out exactly as annotated.
     */
    @GET("vas/ja/v1/vas/service/getExpiringServiceDetail")
    Observable<VasBaseResult<ExpiringServiceDetail>> getExpiringServiceDetail(@Query("deviceId") String deviceId);

    /**
     * A POST with no parameters and no body; the reply is parsed straight into CouponList rather
     * than inside a VasBaseResult.
     */
    @POST("vas/ja/v2/vas/coupon/list/user")
    Observable<CouponList> getCoupon();

    /**
     * device_id is the only input, and the payload is typed as a map of string to string.
     */
    @GET("vas/ja/v2/vas/app/devconfig/query")
    Observable<VasBaseResult<Map<String, String>>> queryCardConfig(@Query("device_id") String deviceId);

    @Multipart
    @POST("res/pic/upload")
    Observable<UploadPictureResult> uploadImage(@Query("ftag") String ftag, @Part MultipartBody.Part image);

    /**
     * PositionInfo is a single query string, so its format is whatever the caller builds; the
     * reply is the plain HttpResult.
     */
    @POST("api/deviceinfo/position.ashx")
    Observable<HttpResult> uploadLocation(@Query("PositionInfo") String PositionInfo);
}
