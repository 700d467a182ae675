package com.cydara.http;

import P6.d_2;

import com.google.gson.r_2;
import com.cydara.entity.WXSubscribePostReq;

import java.util.Map;

import okhttp3.w_2;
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
    @GET("api/notice/getPubNotice")
    d_2 getAppNotice(@QueryMap Map<String, Object> params);

    /**
     * 获取设备相关的基础资料
     */
    @POST("Account/Bind/SearchBindDev.ashx")
    d_2 getDeviceList(@Query("Account") String Account);

    /**
     * 绑定设备相关的基础资料
     */
    @POST("Account/Bind/SearchBindAccountEx.ashx")
    d_2 getBindDeviceAccountList(@Query("Account") String account, @Query("DevID") String DevID);

    /**
     * 删除绑定设备用户
     */
    @POST("Account/Bind/RemoveBindEx.ashx")
    d_2 deleteBindDeviceAccount(@Query("Account") String account, @Query("DevID") String DevID, @Query("BindAccount") String BindAccount);


    /**
     * 绑定成员
     */
    @POST("Account/Bind/BindAccountEx.ashx")
    d_2 setBindDeviceAccount(@Query("Account") String account, @Query("DevID") String DevID, @Query("BindAccount") String BindAccount, @Query("Level") String Level, @Query("NickName") String NickName);

    /**
     * 修改设备昵称
     *
     * @param Account
     * @param DevID
     * @param NickName
     */
    @POST("Account/Bind/ModifyNickname.ashx")
    d_2 modifyNikeName(@Query("Account") String Account, @Query("DevID") String DevID, @Query("NickName") String NickName);

    /**
     * 获取访客列表
     * @param DeviceID
     */
    @POST("Relationship/GetGuestList.ashx")
    d_2 getGuestList(@Query("DeviceID") String DeviceID);

    /**
     * 修改访客备注
     * @param DeviceID
     * @param GuestID
     * @param RemarkName
     */
    @POST("Relationship/ModifyGuestRemarkname.ashx")
    d_2 modifyVisitorRemarkName(@Query("DeviceID") String DeviceID, @Query("GuestID") String GuestID, @Query("RemarkName") String RemarkName);

    /**
     * 修改访客权限
     * @param DeviceID
     * @param GuestID
     * @param Permission
     */
    @POST("Relationship/ModifyPermission.ashx")
    d_2 ModifyPermission(@Query("DeviceID") String DeviceID, @Query("GuestID") String GuestID, @Query("Permission") String Permission);

    /**
     * 删除访客
     * @param DeviceID
     * @param GuestID
     */
    @POST("Relationship/DeleteGuestInfo.ashx")
    d_2 deleteGuestInfo(@Query("DeviceID") String DeviceID, @Query("GuestID") String GuestID);

    /**
     * 取消设备的共享
     * @param DeviceID
     * @param GuestID
     */
    @POST("Relationship/CancelShare.ashx")
    d_2 cancelShare(@Query("DeviceID") String DeviceID, @Query("GuestID") String GuestID);

    /**
     * 用户反馈
     */
    @POST("api/feedback/addFeedback")
    d_2 addFeedback(@Query("sessionid") String sessionid, @Query("email") String email, @Query("content") String content, @Query("url") String url, @Query("type") String type, @Query("appVersion") String appVersion, @Query("userId") String userId,@Query("phoneType") String phoneType);

    /**
     * 是否开启开机图
     */
    @POST("/appinfo/BootDiagram/IsShow.ashx")
    d_2 getAdvertiseInfo();


    /**
     * 添加设备
     */
    @POST("Relationship/AddDevice.ashx")
    d_2 addDevice(@QueryMap Map<String, Object> params);

    /**
     * 修改设备
     */
    @POST("Relationship/ModifyDevice.ashx")
    d_2 modifyDevice(@QueryMap Map<String, Object> params);

    /**
     * 删除设备
     */
    @POST("Relationship/DeleteDevice.ashx")
    d_2 deleteDevice(@QueryMap Map<String, Object> params);


    /**
     * 获取设备版本更新信息
     */
    @POST("api/Device/GetUpgInfo.ashx")
    d_2 getDeviceVersionUpdateInfo(@Query("VersionList") String VersionList);

    /**
     * 升级设备
     */
    @POST("Relationship/UpgradeDeviceInfo.ashx")
    d_2 upgradeDeviceInfo(@Query("DeviceInfo") String DeviceInfo);

    /**
     * 打开设备权限
     */
    @POST("Relationship/OpenAuthority.ashx")
    d_2 openDeviceAuthorityManagement(@Query("DeviceID") int DeviceID);

    /**
     * 获取共享设备信息
     */
    @POST("Relationship/GetSharedDevInfo.ashx")
    d_2 getSharedDeviceInfo(@Query("InviteCode") String InviteCode, @Query("ModifyTime") String ModifyTime);

    /**
     * 查询访客信息
     */
    @POST("Relationship/GetGuestInfo.ashx")
    d_2 getVisitorInformation(@Query("DeviceID") String DeviceID, @Query("GuestAccount") String GuestAccount);

    /**
     * 删除设备的主人信息
     * @param DeviceID
     * @param option
     */
    @POST("Relationship/DeleteOwnerInfo.ashx")
    d_2 deleteMasterInfo(@Query("DeviceID") String DeviceID, @Query("PackageOption") String option);

    /**
     * 设备绑定成主账号
     * @param params
     */
    @POST("Relationship/BindOwner.ashx")
    d_2 deviceBindMaster(@QueryMap Map<String, Object> params);

    /**
     * 锁定设备的主人绑定
     * @param DeviceID
     */
    @POST("Relationship/LockDeviceBindOwner.ashx")
    d_2 lockDeviceBindMaster(@Query("DeviceID") String DeviceID);

    /**
     * 查询设备的绑定状态
     * @param DeviceID
     */
    @POST("/Relationship/V2/GetBindedStatus.ashx")
    d_2 getDeviceBindedStatus(@Query("DeviceID") String DeviceID);

    /**
     * 查询设备密码
     * @param DeviceID
     */
    @POST("Relationship/GetDevPwd.ashx")
    d_2 getDevicePwd(@Query("DeviceID") String DeviceID);

    /**
     *取消推送
     * @param DeviceID
     */
    @POST("Relationship/CancelReceivePush.ashx")
    d_2 cancelReceivePush(@Query("DeviceID") String DeviceID);

    /**
     * 设置设备离线推送
     * @param DeviceID
     * @param Type
     */
    @POST("Relationship/SetDevOffinePush.ashx")
    d_2 setDevOfflinePush(@Query("DeviceID") int DeviceID, @Query("Type") int Type);

    /**
     *切换设备主人
     * @param params
     */
    @POST("/Relationship/SwitchOwner.ashx")
    d_2 updateDevicePwd(@QueryMap Map<String, Object> params);
    /**
     * 退出应用
     */
    @POST("Users/Logout.ashx")
    d_2 exit_application();

    /**
     * 发送邮箱验证码
     */
    @POST("Password/GetAccountByEmail.ashx")
    d_2 sendEmail(@Query("Email") String Email);

    /**
     * 根据手机号码获取账号信息
     */
    @POST("Password/GetAccountByPhoneNO.ashx")
    d_2 getAccountByPhoneNO(@Query("CountryCode") String CountryCode, @Query("PhoneNO") String PhoneNO);

    /**
     * 查询账号是否存在
     * @param Account
     */
    @POST("Account/IsAccountExisted.ashx")
    d_2 getAccountExist(@Query("Account") String Account);

    /**
     * 重新设置密码验证码
     */
    @POST("Password/CheckPhoneVKey.ashx")
    d_2 getCheckPhoneVKey(@Query("ID") String ID, @Query("VKey") String VKey, @Query("CountryCode") String CountryCode, @Query("PhoneNO") String PhoneNO, @Query("PhoneVerifyCode") String PhoneVerifyCode);

    /**
     * 重置密码
     */
    @POST("Password/ResetPWD.ashx")
    d_2 resetPwd(@Query("ID") String ID, @Query("VKey") String VKey, @Query("NewPwd") String NewPwd, @Query("ReNewPwd") String ReNewPwd);

    /**
     * 发送手机验证码
     */
    @POST("Users/PhoneCheckCode.ashx")
    d_2 getPhoneCode(@Query("CountryCode") String CountryCode, @Query("PhoneNO") String PhoneNO);

    /**
     * 发送手机验证码
     */
    @Headers({"url_name:phoneCode"})
    @POST("account/v3/msg/mobile")
    d_2 getPhoneCodeNew(@Body r_2 jsonObject);

    /**
     * 验证手机验证码
     * @param CountryCode
     * @param PhoneNO
     * @param PhoneCheckCode
     */
    @POST("Users/PhoneVerifyCodeCheck.ashx")
    d_2 verifyPhoneCode(@Query("CountryCode") String CountryCode, @Query("PhoneNO") String PhoneNO, @Query("VerifyCode") String PhoneCheckCode);

    @POST("Users/SendMail.ashx")
    d_2 sendEmailVercode(@Query("Email") String Email,@Query("SendType") String SendType);

    /**
     * 验证邮箱验证码
     * @param UserPwd
     * @param Email
     * @param MailCode
     */
    @POST("Users/MailCodeCheck.ashx")
    d_2 checkEmailVerCode(@Query("UserPwd") String UserPwd, @Query("Email") String Email, @Query("MailCode") String MailCode);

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
    d_2 ThirdLogin(@Query("Option") String Option, @Query("PlatformType") String PlatformType, @Query("UnionID") String UnionID, @Query("Sign") String Sign, @Query("User") String User, @Query("UserPwd") String Pwd, @Query("StoreID") String StoreID, @Query("SessionID2") String SessionID2, @Query("NickName") String NickName, @Query("AnonymousId") String AnonymousId);
    @POST("Users/ThirdLogin.ashx")
    d_2 ThirdLogin2(@Query("Option") String Option, @Query("PlatformType") String PlatformType, @Query("UnionID") String UnionID, @Query("Sign") String Sign, @Query("User") String User, @Query("UserPwd") String Pwd, @Query("StoreID") String StoreID, @Query("SessionID2") String SessionID2, @Query("NickName") String NickName, @Query("AnonymousId") String AnonymousId);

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
    d_2 thirdLoginAbroad(@Query("Option") String Option, @Query("PlatformType") String PlatformType, @Query("AccessToken") String AccessToken, @Query("User") String User, @Query("UserPwd") String Pwd, @Query("SessionID2") String SessionID2, @Query("TimeZone") String TimeZone, @Query("AnonymousId") String AnonymousId);

    @POST("Users/v2/home/thirdLogin")
    d_2 thirdLoginHome(@Query("Option") String Option, @Query("PlatformType") String PlatformType, @Query("ThirdCode") String ThirdCode, @Query("User") String User, @Query("UserPwd") String Pwd, @Query("SessionID2") String SessionID2, @Query("TimeZone") String TimeZone, @Query("AnonymousId") String AnonymousId);

    /**
     * 获取手机国家编码
     */
    @POST("Users/GetCountryCodeList.ashx")
    d_2 getCountryCodeList();
    /**
     * 获注册
     */
    @POST("Users/RegisterCheck.ashx")
    d_2 register(@Query("VersionFlag") String VersionFlag, @Query("Email") String userName, @Query("CountryCode") String countryCode, @Query("PhoneNO") String phone, @Query("Pwd") String password, @Query("RePwd") String RePassword, @Query("VerifyCode") String VerifyCode, @Query("IgnoreSafeWarning") String IgnoreSafeWarning, @Query("IsValidMail") String IsValidMail, @Query("MailCode") String MailCode, @Query("AnonymousId") String AnonymousId);

    /**
     *  验证登录信息
     */
    @POST("Users/LoginCheck.ashx")
    d_2 login(@Query("User") String User, @Query("Pwd") String Pwd, @Query("VersionFlag") String VersionFlag,@Query("SessionID2") String SessionID2, @Query("AnonymousId") String AnonymousId);

    @POST("Users/LoginCheck.ashx")
    d_2 login(@Query("AppVersion") String appVersion, @Query("AppOS") String appOS, @Query("AppName") String appName, @Query("Language") String Language, @Query("User") String User, @Query("Pwd") String Pwd, @Query("VersionFlag") String VersionFlag, @Query("DomainList") String DomainList);

    @POST("Users/InitPassword.ashx")
    d_2 initPassword(@Query("Password") String Password);

    /**
     *   修改密码
     * @param OldPwd  旧密码
     * @param Pwd   新密码
     * @param RePwd  输入新密码
     */
    @POST("Users/ModifyPwd.ashx")
    d_2 modifyLoginPassword(@Query("OldPwd") String OldPwd, @Query("Pwd") String Pwd, @Query("RePwd") String RePwd);

    /**
     * 加载设备信息
     */
    @POST("Relationship/LoadDeviceInfo.ashx")
    d_2 loadDeviceInfo(@QueryMap Map<String, Object> params);

    /**
     * 获取共享二维码
     * @param DeviceID
     * @param Permission
     */
    @Deprecated
    @POST("Relationship/GetShareLink.ashx")
    d_2 getInviteCode(@Query("DeviceID") String DeviceID, @Query("Permission") String Permission);

    /**
     * 获取共享二维码
     * @param DeviceID
     * @param Permission
     * @param FixedPermission
     */
    @POST("Relationship/GetShareLink.ashx")
    d_2 getInviteCodeByMode(@Query("DeviceID") String DeviceID, @Query("Permission") String Permission, @Query("FixedPermission") String FixedPermission);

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
    d_2 getInviteCode(@Query("DeviceID") String DeviceID, @Query("Permission") String Permission, @Query("GuestID") String GuestID, @Query("GuestRemark") String GuestRemark, @Query("AppendMsg") String AppendMsg, @Query(value = "Extension", encoded = true) String Extension, @Query("FixedPermission") String FixedPermission);


    /**
     * 修改手机邮箱
     */
    @POST("Users/UpdateSafeSet.ashx")
    d_2 setAccountInfo(@Query("Opion") String Opion, @Query("Email") String Email, @Query("CountryCode") String CountryCode, @Query("PhoneNO") String PhoneNO, @Query("UserPwd") String UserPwd, @Query("BindFlag") String BindFlag, @Query("PhoneCheckCode") String PhoneCheckCode, @Query("IsValidMail") String IsValidMail, @Query("MailCode") String MailCode);

    @POST("Users/UpdateSafeSet.ashx")
    d_2 setAccountInfo(@QueryMap Map<String, String> params);

    /**
     * 获取手机邮箱
     */
    @POST("Users/UpdateSafeSet.ashx")
    d_2 getAccountInfo(@Query("Opion") String Opion);

    /**
     *修改用户昵称
     * @param NickName  昵称
     */
    @POST("Users/ModifyNickname.ashx")
    d_2 modifyUserNickname(@Query("NickName") String NickName);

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
    d_2 bindThirdPush(@Query("isInland") String isInland, @Query("GeTuiID") String GeTuiID, @Query("MeiZuID") String MeiZuID, @Query("AliID") String AliID, @Query("isDebug") String isDebug, @Query("Brand") String Brand, @Query("XingeID") String XingeID, @Query("XingeVip") String XingeVip, @Query("JgID") String JgID, @Query("GoogleID") String GoogleID);

    /**
     * 绑定第三方推送
     * @param deviceToken 阿里推送token
     * @param fuserid 阿里推送用户id
     * @param isDebug 是不是测试服
     */
    @POST("vas/push/bindalidevid")
    d_2 bindALiPush(@Query("deviceToken") String deviceToken,
                                                            @Query("fuserid") String fuserid,
                                                            @Query("isDebug") String isDebug);

    /**
     * 阿里推送推送解绑
     */
    @POST("vas/push/cancelalidevid")
    d_2 unBindALiPush();

    /**
     * 第三方一键登录绑定邮箱和设置密码
     * @param Email
     * @param UserPwd
     * @param ValidCode
     */
    @POST("Users/WX/BindEmail")
    d_2 bindEmailAndInitPwd(@Query("Email") String Email, @Query("Pwd") String UserPwd, @Query("ValidCode") String ValidCode);

    /**
     * 第三方一键登录绑定手机和设置密码
     * @param CountryCode
     * @param PhoneNO
     * @param UserPwd
     * @param ValidCode
     */
    @POST("Users/WX/BindMobile")
    d_2 bindPhoneAndInitPwd(@Query("CountryCode") String CountryCode, @Query("PhoneNO") String PhoneNO, @Query("Pwd") String UserPwd, @Query("ValidCode") String ValidCode);

    /**
     * 获取服务器的秘钥来设置摄像机的秘钥
     * @param params
     */
    @POST("/Relationship/extranet/setPwd")
    d_2 serverNotifySetPwd(@QueryMap Map<String, String> params);

    /**
     * 缓存设备的网络信息
     * @param DeviceID
     * @param WifiInfo
     */
    @POST("Relationship/cacheNetwork.ashx")
    d_2 cacheNetwork(@Query("DeviceID") String DeviceID,@Query("WifiInfo") String WifiInfo);

    /**
     * 获取消息记录
     * @param PageSize
     * @param Option
     */
    @POST("Alarm/AlarmRecordEx.ashx")
    d_2 getAlarmMessage(@Query("PageSize") String PageSize, @Query("Option") String Option);

    /**
     * 获取消息记录
     * @param MsgIndex
     * @param PageSize
     * @param Option
     */
    @POST("Alarm/AlarmRecordEx.ashx")
    d_2 getAlarmRecordList(@Query("MsgIndex") String MsgIndex, @Query("PageSize") String PageSize, @Query("Option") String Option);

    /**
     * 设置商店id
     */
    @POST("AppInfo/SetStoreID.ashx")
    d_2 setStoreId(@Query("StoreID") String DevInfoList);

    /**
     * 获取商城链接
     */
    @POST("AppInfo/getstorelinks.ashx")
    d_2 getMallUrl(@Query("StoreID") String SellerID);

    /**
     * 获取商店logo和启动图片
     * @param SellerID
     */
    @POST("AppInfo/getappstartinfo.ashx")
    d_2 getLogoStartInfo(@Query("SellerID") String SellerID);

    /**
     * 获取系统消息
     * @param StoreID
     * @param Option
     * @param PageSize
     */
    @POST("business/seller/recommendinfo.ashx")
    d_2 getSystemMessage(@Query("StoreID") String StoreID, @Query("Option") String Option, @Query("PageSize") String PageSize);

    /**
     * 获取系统消息
     * @param StoreID
     * @param Index
     * @param Option
     * @param PageSize
     */
    @POST("business/seller/recommendinfo.ashx")
    d_2 getSystemMessageByMsgId(@Query("StoreID") String StoreID, @Query("Index") String Index, @Query("Option") String Option, @Query("PageSize") String PageSize);

    @POST("api/app/checkupgrade.ashx")
    d_2 appUpdate();


    @POST("vas/ja/v1/vas/msg/list")
    d_2 loadCloudMsgList(@Query("msgid") String msgid, @Query("read") String read);

    @POST("vas/ja/v1/vas/msg/detail")
    d_2 getCloudMsgDetail(@Query("msgid") String deviceId);

    @POST("vas/ja/v1/vas/msg/delete")
    d_2 removeCloudMsgById(@Query("msgItem") String msgItem);

    @POST("vas/ja/v1/vas/msg/deleteAll")
    d_2 clearCloudMsgList();

    @POST("vas/ja/v1/vas/msg/monitor")
    d_2 noteMonitorEvent(@Query("device_id") String deviceId,
                                                                               @Query("notice_type") String noticeType,
                                                                               @Query("message") String message,
                                                                               @Query("n_timestamp") String time);

    @POST("vas/ja/v1/vas/video/play")
    d_2 getPlaybackList(@Query("device_id") String deviceId,
                                                                                      @Query("date") String date,
                                                                                      @Query("timezone") String timezone);

    @POST("vas/ja/v1/vas/video/downloadUrl")
    d_2 getPlaybackDownloadUrl(@Query("device_id") String deviceId,
                               @Query("begin") String begin,
                               @Query("end") String end);

    @POST("vas/ja/v1/vas/video/list")
    d_2 queryPlaybackableList(@Query("device_id") String deviceId,
                                                                               @Query("timezone") String timezone);

    @POST("vas/ja/v1/vas/package/permission")
    d_2 getPermission(@Query("device_id") String deviceId,
                                                                                 @Query("type") String type);
    @POST("vas/ja/v1/vas/package/deviceown")
    d_2 queryAllDeviceVasPermission(@Query("device_id") String deviceId);

    @POST("/vas/ja/v2/vas/coupon/receiveFirstBindCoupon")
    d_2 receiveFreeEventPackage(@Query("device_id") String deviceId,
                                                                                          @Query("timezone") String timezone,
                                                                                          @Query("osType") int osType,
                                                                                          @Query("appPackageName") String appPackageName,
                                                                                          @Query("promotionSource") String promotionSource,
                                                                                          @Query("language") String language,
                                                                                          @Query("appVersion") String appVersion);

    @GET("/vas/ja/v2/vas/app/event/play")
    d_2
    getEventPlayUrl(@QueryMap Map<String, String> params);

    @GET("/vas/ja/v1/vas/video/eventList")
    d_2
    getSmartDefencePlayableDate(@QueryMap Map<String, String> params);

    @GET("/vas/ja/v2/vas/skin/getSkin")
    d_2 getCloudSkin();

    @GET("vas/ja/v2/vas/banner/getBannerList")
    d_2 getBannerList();

    @GET("/user/device/addapplication/scenarios.json")
    d_2 downloadScenariosFile();

    @POST("/vas/ja/v2/vas/app/event/delete")
    d_2 deleteCloudEvent(@Query("device_id") String devId, @Query("ids") String ids);


    @POST("/appinfo/account/cancel")
    d_2 accountCancel(@Query("Pwd") String pwd,
                                                                               @Query("ReasonType") int reasonType,
                                                                               @Query("ReasonDesc") String reasonDesc);

    @POST("/appinfo/account/cancel")
    d_2 accountCancelWithNoPwd(@Query("ReasonType") int reasonType,
                                                                               @Query("ReasonDesc") String reasonDesc);

    @GET("vas/ja/v2/vas/app/event/list")
    d_2
    getCloudEventList(@QueryMap Map<String, Object> params);

    @GET("/v2/auth/refresh")
    @Headers({"url_name:charge"})
    d_2 chargeRefresh(@Header("Authorization") String token);

    @Headers({"url_name:wx"})
    @POST("cgi-bin/message/template/subscribe")
    d_2 postSubscribeToUser(@Query("access_token") String access_token, @Body WXSubscribePostReq wxSubscribePostReq);

    @Headers({"url_name:wx"})
    @GET("sns/oauth2/access_token")
    d_2 getWXAccessToken(@QueryMap Map<String, String> params);

    @Headers({"url_name:wx"})
    @GET("sns/oauth2/refresh_token")
    d_2 refreshWXToken(@QueryMap Map<String, String> params);

    @Headers({"url_name:wx"})
    @GET("sns/userinfo")
    d_2 getWXUserInfo(@QueryMap Map<String, String> params);

    @Headers({"url_name:wx"})
    @GET("cgi-bin/token")
    d_2 getWXSubscribeAccessToken(@QueryMap Map<String, String> params);

    @POST("/v2/verify/send")
    @FormUrlEncoded
    @Headers({"url_name:charge"})
    d_2 chargeVerifySend(@Field("mobile") String mobile);

    @POST("/v2/app/auth/mobile-login")
    @FormUrlEncoded
    @Headers({"url_name:charge"})
    d_2 chargeMobileLogin(@Field("mobile") String mobile, @Field("code") String code);

    @FormUrlEncoded
    @POST("vas/ja/v2/vas/device/support")
    d_2 getSupportVas(@Field("devices") String devices);


    @FormUrlEncoded
    @POST("vas/ja/v2/vas/ai/getDeviceAISupportItem")
    d_2 getSupportAI(@Field("devices") String devices);


    @GET("vas/ja/v1/vas/service/getExpiringServiceDetail")
    d_2 getExpiringServiceDetail(@Query("deviceId") String deviceId);

    @POST("vas/ja/v2/vas/coupon/list/user")
    d_2 getCoupon();

    @GET("vas/ja/v2/vas/app/devconfig/query")
    d_2 queryCardConfig(@Query("device_id") String deviceId);

    @Multipart
    @POST("res/pic/upload")
    d_2 uploadImage(@Query("ftag") String ftag, @Part w_2 image);

    @POST("api/deviceinfo/position.ashx")
    d_2 uploadLocation(@Query("PositionInfo") String PositionInfo);
}
