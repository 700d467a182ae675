/*
 * Declares the general account and app endpoints as Retrofit calls. These cover SMS and email
 * codes, login, registration, third-party sign-in, password reset and change, profile and
 * feedback, push token binding, upgrade lookup, device and group lists, group membership and
 * system messages. Most are form-encoded POSTs returning an Observable of a raw Gson JsonObject or
 * a DHBaseResult. The @GET methods taking @Url resolve the caller's address against the base URL,
 * so an absolute address replaces it. They emit an OkHttp ResponseBody the consumer reads and
 * closes, buffered whole in memory since none has @Streaming.
 */
package com.callavex.http.service;

import io.reactivex.Observable;

import com.callavex.http.DHBaseResult;
import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;


/**
 * 通用接口
 */
public interface DHService {

    //======================md======================
    // POST /code/sms 获取手机短信验证码
    @POST("/code/sms")
    @FormUrlEncoded
    Observable<DHBaseResult> getPhoneSmsCode(@Field("fcountrycode") String countryCode,
                                                    @Field("ftel") String tel,
                                                    @Field("freg") String reg);

    //POST /code/emailCode 获取邮箱验证码
    @POST("/code/emailCode")
    @FormUrlEncoded
    Observable<DHBaseResult> getEmailCode(@Field("femail") String email,
                                                 @Field("freg") String reg);

    //POST /code/validate 校验短信验证码
    @POST("/code/validate")
    @FormUrlEncoded
    Observable<DHBaseResult> checkPhoneSmsCode(@Field("fcountrycode") String fcountrycode,
                                                      @Field("ftel") String ftel,
                                                      @Field("fvcode") String fvcode);

    //POST /code/valiEmailCode 校验邮箱验证码
    @POST("/code/valiEmailCode")
    @FormUrlEncoded
    Observable<DHBaseResult> checkEmailCode(@Field("femail") String femail,
                                                   @Field("fvcode") String fvcode);

    //POST /upgrade/info 查询升级地址
    @POST("/upgrade/info")
    @FormUrlEncoded
    Observable<JsonObject> getAppUpgradeAddress(@Field("fname") String fname,
                                                         @Field("fversionno") String fappVersionNo);

    //POST user/login 用户登录
    @POST("/user/login")
    @FormUrlEncoded
    Observable<JsonObject> login(@Field("faccount") String account,
                                          @Field("fpwd") String pwd,
                                          @Field("ftoken") String fTuiToken);
    //POST /user/bindPhoneNum  fcountrycode,ftel,fvcode,fpwd 绑定手机
    @POST("/user/bindPhoneNum")
    @FormUrlEncoded
    Observable<DHBaseResult> phoneNumBind(@Field("fcountrycode") String fcountrycode,
                                                 @Field("ftel") String ftel,
                                                 @Field("fvcode") String fvcode,
                                                 @Field("fpwd") String fpwd);
    //POST /user/bindEmail   femail,fvcode,fpwd 绑定邮箱
    @POST("/user/bindEmail")
    @FormUrlEncoded
    Observable<DHBaseResult> emailBind(@Field("femail") String femail,
                                              @Field("fvcode") String fvcode,
                                              @Field("fpwd") String fpwd);
    //POST /user/thridBind  fthridtype,ftoken,ftype,faccount,fpwd 第三方账号绑定注册(应用不需要登录)
    @POST("/user/thridBind")
    @FormUrlEncoded
    Observable<JsonObject> thirdBindUser(@Field("fthridtype") String fthridtype,
                                                  @Field("ftoken") String ftoken,
                                                  @Field("ftype") String ftype,
                                                  @Field("faccount") String fachaccountount,
                                                  @Field("fpwd") String fpwd);

    //POST /user/thridLogin  fthridtype,fcode 第三方账号登录
    @POST("/user/thridLogin")
    @FormUrlEncoded
    Observable<JsonObject> thirdLogin(@Field("fthridtype") String fthridtype,
                                               @Field("fcode") String fcode);

    //POST /user/logout 用户登出接口
    @POST("/user/logout")
    @FormUrlEncoded
    Observable<DHBaseResult> logout(@Field("ipaddr") String ipAddr);

    //POST /user/pwdreset  fcountrycode,ftel,fpwd,fvcode     重置密码
    @POST("/user/pwdreset")
    @FormUrlEncoded
    Observable<DHBaseResult> pwdReset(@Field("fcountrycode") String fcountrycode,
                                             @Field("ftel") String ftel,
                                             @Field("fpwd") String fpwd,
                                             @Field("fvcode") String fvcode);

    //POST /user/pwdResetByEmail  femail,fpwd,fvcode  通过邮箱重置密码
    @POST("/user/pwdResetByEmail")
    @FormUrlEncoded
    Observable<DHBaseResult> pwdResetByEmail(@Field("femail") String femail,
                                                    @Field("fpwd") String fpwd,
                                                    @Field("fvcode") String fvcode);

    //POST /user/pwdchange  foldpwd,fpwd     修改密码
    @POST("/user/pwdchange")
    @FormUrlEncoded
    Observable<DHBaseResult> pwdModify(@Field("foldpwd") String foldpwd,
                                              @Field("fpwd") String fpwd);

    //POST /user/emailReg 邮箱注册  femail,fpwd,code
    @POST("/user/emailReg")
    @FormUrlEncoded
    Observable<JsonObject> registerByEmail(@Field("femail") String femail,
                                                    @Field("fpwd") String fpwd,
                                                    @Field("fvcode") String code);

    //POST /user/reg 手机号注册
    @POST("/user/reg")
    @FormUrlEncoded
    Observable<JsonObject> phoneRigster(@Field("fcountrycode") String fcountrycode,
                                                 @Field("ftel") String ftel,
                                                 @Field("fpwd") String fpwd,
                                                 @Field("fvcode") String fvcode);
    //POST /user/info 获取用户信息
    @POST("/user/info")
    @Deprecated
    Observable<JsonObject> queryUserInfo();

    @POST("/v2/user/info")
    Observable<JsonObject> queryUserInfos();

    //POST /user/update 修改用户信息
    @POST("/user/update")
    @FormUrlEncoded
    Observable<DHBaseResult> updateUserInfo(@Field("fnick") String fnick, @Field("furl") String furl);


    //GET 下载 语音/视频/图片
    @GET
     Observable<ResponseBody> downFile(@Url String url);

    //GET 下载应用更新文件
    @GET
    Observable<ResponseBody> downAppUpdateFile(@Url String url);

    //上传图片
    @POST("/res/pic/upload")
    @Multipart
    Observable<JsonObject> uploadUserHead(@Query("ftag") String ftag, @Part MultipartBody.Part parts);

    //GET /comm/serverTime
    @GET("/comm/serverTime")
     Observable<JsonObject> getServerTime();


    // POST /push/bindalidevid 云推送 绑定账号
    @POST("/push/bindalidevid")
    @FormUrlEncoded
    Observable<DHBaseResult> bindingPushToken(@Field("fuserid") String fuserid,
                                                     @Field("isDebug") String isDebug,
                                                     @Field("brand") String brand,
                                                     @Field("fgetuideviceId") String getuideviceId,
                                                     @Field("fmeizudeviceId") String meizudeviceId,
                                                     @Field("falideviceid") String alideviceid,
                                                     @Field("fgoogledeviceid") String googledeviceid);
    // POST /push/cancelalidevid 取消云推送 解绑
    @POST("/push/cancelalidevid")
    @FormUrlEncoded
    Observable<DHBaseResult> unbindALiPush(@Field("fuserid") String fuserid);

    // POST /comm/voice/upload 上传文件
    @POST("/comm/voice/upload")
    @Multipart
    Observable<JsonObject> uploadVoiceFile(@Query("ftag") String ftag,
                                         @Part MultipartBody.Part parts);
    // GET 下载文件
    @GET
    Observable<ResponseBody> downloadVoiceFile(@Url String url);

    //POST /user/bindOpenIdOAuth    绑定微信账号
    @POST("/user/bindOpenIdOAuth")
    @FormUrlEncoded
    Observable<DHBaseResult> bindWeChatLogin(@Field("fcode") String fcode);

    // POST /feedback/save 用户反馈模块
    @POST("/feedback/save")
    @FormUrlEncoded
    Observable<DHBaseResult> saveUserFeedback(@Field("ftel") String ftel,
                                                     @Field("fmsg") String fmsg);

    // POST /user/findByAccount 通过账号查询用户
    @POST("/user/findByAccount")
    @FormUrlEncoded
    Observable<JsonObject> findUserByAccount(@Field("faccount") String faccount);

    // POST /device/my 获取设备列表
    @POST("/device/my")
    @FormUrlEncoded
    @Deprecated
    Observable<JsonObject> getMyDeviceList(@Field("pageno") String pageno, @Field("pagesize") String pagesize);
    // POST /device/myList 获取设备列表
    @POST("/device/myList")
    Observable<JsonObject> getMyDeviceList();
    //----------------------------------------------分组-------------------------------------------------
    //POST /group/my 获取分组列表
    @POST("/group/my")
    @FormUrlEncoded
    Observable<JsonObject> getMyGroupList(@Field("pageno") String pageno, @Field("pagesize") String pagesize);
    // POST /group/create 创建分组
    @POST("/group/create")
    @FormUrlEncoded
    Observable<JsonObject> createGroup(@Field("fdeviceid") String fdeviceid, @Field("fname") String fname);
    // POST /group/dissolve 删除分组
    @POST("/group/dissolve")
    @FormUrlEncoded
    Observable<DHBaseResult> dissolveGroup(@Field("fgroupid") String fgroupid);
    // POST /group/update 修改分组名称
    @POST("/group/update")
    @FormUrlEncoded
    Observable<DHBaseResult> updateGroupInfo(@Field("fgroupid") String fgroupid, @Field("fname") String fname);
    // POST /group/info 获取分组详情
    @POST("/group/info")
    @FormUrlEncoded
    Observable<JsonObject> getGroupInfo (@Field("fgroupid") String fgroupid);
    // POST /group/move 移动分组
    @POST("/group/move")
    @FormUrlEncoded
    Observable<JsonObject> deviceMoveGroup(@Field("fgroupid") String fgroupid,
                                                    @Field("fnewgroupid") String fnewgroupid,
                                                    @Field("fuserid") String fuserid,
                                                    @Field("fcreatenew") String fcreatenew,
                                                    @Field("fname") String fname);
    // POST /group/join 加入分组
    @POST("/group/join")
    @FormUrlEncoded
    Observable<DHBaseResult> joinGroup(@Field("fgroupid") String fgroupid);
    // POST /group/leave 离开分组
    @POST("/group/leave")
    @FormUrlEncoded
    Observable<DHBaseResult> leaveGroup(@Field("fgroupid") String fgroupid);
    // POST /group/addmember 添加分组用户
    @POST("/group/addmember")
    @FormUrlEncoded
    Observable<DHBaseResult> addGroupMember(@Field("fgroupid")String fgroupid,@Field("fuserid")String fuserid,@Field("fisdevice")String fisdevice);
    // POST /group/delmember 删除分组用户
    @POST("/group/delmember")
    @FormUrlEncoded
    Observable<DHBaseResult> deleteGroupMember(@Field("fgroupid") String fgroupid, @Field("fuserid") String fuserid);
    //---------------------- SystemMessage系统消息模块 --------------------
    //POST /user/message/list
    @POST("/user/message/list")
     Observable<JsonObject> getSystemMessagesList();
    //POST /user/message/info
    @POST("/user/message/info")
    @FormUrlEncoded
    Observable<JsonObject> getSysteMsessageInfo(@Field("fmessageid") String fmessageid);
    //POST /user/followOfficialAccounts 公众号订阅事件推送  ftouser  fscene
    @POST("/user/followOfficialAccounts")
    @FormUrlEncoded
    Observable<DHBaseResult> sendWxSubscreMessage(@Field("ftouser")             String ftouser,
                                     @Field("fscene")             int fscene);

    //---------------------- SMS验证码是否可用模块 --------------------
    //POST /code/smsSupport
    @POST("/code/smsSupport")
    Observable<JsonObject> getSmsSupportCode();
}
