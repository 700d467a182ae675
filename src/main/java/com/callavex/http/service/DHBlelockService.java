/*
 * Declares the lock endpoints of the server API as Retrofit calls. They cover binding, unbinding
 * and confirming locks, reading and changing lock attributes, and creating, listing and deleting
 * dynamic and numeric passwords. They also cover reading and uploading operation records and
 * sharing a lock with other accounts or stopping that sharing. Every method is a form-encoded POST
 * whose @Field names are the keys the server reads. Each returns an Observable that emits either
 * the raw Gson JsonObject reply or a DHBaseResult. Retrofit builds the implementation from these
 * annotations at runtime, so the interface keeps no state of its own.
 */
package com.callavex.http.service;

import io.reactivex.Observable;

import com.callavex.http.DHBaseResult;
import com.google.gson.JsonObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DHBlelockService {


    //---------------------------SDK_BLELOCK 锁-------------------------
    //=======================================锁基础操作===============================================
    //POST /lock/bind 绑定锁
    @POST("/lock/bind")
    @FormUrlEncoded
    Observable<JsonObject> bindLock(@Field("frealid") String frealid,
                                             @Field("ftype") Integer ftype,
                                             @Field("ffirmware") String ffirmware,
                                             @Field("fenergy") Integer fenerge,
                                             @Field("fbluetooth") String fbluetooth);
    //POST /lock/bindByQrcode 扫码绑定锁·
    @POST("/lock/bindByQrcode")
    @FormUrlEncoded
    Observable<DHBaseResult> bindByQrcode(@Field("fdeviceid") String deviceID,
                                                     @Field("authcode") String authcode);

    //POST /lock/confirmBind 二次确认绑定锁
    @POST("/lock/confirmBind")
    @FormUrlEncoded
    Observable<JsonObject> confirmLockBind(@Field("fdeviceid") String deviceID,
                                                        @Field("fmanageid") String manageID);

    //POST /lock/unbind 解绑锁
    @POST("/lock/unbind")
    @FormUrlEncoded
    Observable<DHBaseResult> unbindLock(@Field("fdeviceid") String deviceID,
                                               @Field("fmanageid") String manageID);

    //POST /lock/resetAttr 修改锁属性
    @POST("/lock/resetAttr")
    @FormUrlEncoded
    Observable<DHBaseResult> rsetLockAttr(@Field("fdeviceid") String deviceID,
                                                 @Field("fname") String fname,
                                                 @Field("fenergy") Integer fenergy,
                                                 @Field("ffirmware") String ffirmware);
    //POST /lock/attr 获取锁属性
    @POST("/lock/attr")
    @FormUrlEncoded
    Observable<JsonObject> getLockAttr(@Field("fdeviceid") String deviceID);

//=======================================锁密码 操作===============================================
    //POST /lock/getManageID 获取锁二次确认码
    @POST("/lock/getManageID")
    @FormUrlEncoded
    Observable<JsonObject> getLockManageID(@Field("fdeviceid") String deviceID);

    //POST /lock/findOwner 寻找是否有该锁
    @POST("/lock/findOwner")
    @FormUrlEncoded
    Observable<JsonObject> findOwner(@Field("fdeviceid") String deviceID);

    //POST /lock/createDynaCip 获取动态密码
    @POST("/lock/createDynaCip")
    @FormUrlEncoded
    Observable<JsonObject> getLockDynaCip(@Field("fdeviceid") String deviceID,
                                                   @Field("fclear") Integer fclear);
    //POST /lock/confirmDynaCip 二次确认动态密码 FDeviceID 字符串 设备ID
    @POST("/lock/confirmDynaCip")
    @FormUrlEncoded
    Observable<JsonObject> confirmLockDynaCip(@Field("fdeviceid") String deviceID);

    //POST /lock/createNumCip 创建数字密码 FDeviceID 字符串 设备ID FValidTime 整型
    @POST("/lock/createNumCip")
    @FormUrlEncoded
    Observable<JsonObject> createNumcip(@Field("fdeviceid") String deviceID,
                                                 @Field("fvalidtime") Integer fvalidtime );

    //POST /lock/authcode 获取授权码
    @POST("/lock/authcode")
    @FormUrlEncoded
    Observable<JsonObject> authcode(@Field("fdeviceid") String deviceID);

   //POST /lock/numcipList 获取数字密码列表
    @POST("/lock/numcipList")
    @FormUrlEncoded
    Observable<JsonObject> getLockNumcipList(@Field("fdeviceid") String deviceID,
                                                      @Field("pageno") Integer pageno,
                                                      @Field("pagesize") Integer pagesize );

    //POST /lock/delNumcip 删除密码 FDeviceID 字符串 设备ID FID 字符串 密码
    @POST("/lock/delNumcip")
    @FormUrlEncoded
    Observable<JsonObject> deleteLockNumcip(@Field("fdeviceid") String deviceID,
                                                     @Field("fid") String fid );
//=======================================锁记录 操作================================================
    //POST /lockRecord/list 获取锁记录
    @POST("/lockRecord/list")
    @FormUrlEncoded
    Observable<JsonObject> getLockRecordList(@Field("fdeviceid") String deviceID,
                                                      @Field("fbegintime") String fbegintime,
                                                      @Field("fendtime") String fendtime,
                                                      @Field("pageno") Integer pageno,
                                                      @Field("pagesize") Integer pagesize );
    //POST /lockRecord/save 上传用户操作锁记录 FDeviceID  字符串 设备记录
    @POST("/lockRecord/save")
    @FormUrlEncoded
    Observable<DHBaseResult> uploadLockRecord(@Field("fdeviceid") String deviceID,
                                                     @Field("log") String log);
//=======================================锁分享 操作===============================================
    //POST /lock/share 分享锁
    @POST("/lock/share")
    @FormUrlEncoded
    Observable<JsonObject> lockShare(@Field("fdeviceid") String deviceID,
                                              @Field("faccount") String faccount,
                                              @Field("fvcode1") String fvcode1,
                                              @Field("fvcode2") String fvcode2);

    //POST /lock/stopAllShare 停止所有分享锁
    @POST("/lock/stopAllShare")
    @FormUrlEncoded
    Observable<JsonObject> StopLockAllShare(@Field("fdeviceid") String deviceID,
                                                     @Field("fvcode1") String fvcode1,
                                                     @Field("fvcode2") String fvcode2);

    //POST /lock/stopShare 停止锁分享
    @POST("/lock/stopShare")
    @FormUrlEncoded
    Observable<DHBaseResult> stopLockShare(@Field("fdeviceid") String deviceID,
                                                  @Field("fuserid") String fuserid,
                                                  @Field("fvcode1") String fvcode1,
                                                  @Field("fvcode2") String fvcode2);

    //POST /lock/shareList 获取锁分享列表
    @POST("/lock/shareList")
    @FormUrlEncoded
    Observable<JsonObject> getlockShareList(@Field("fdeviceid") String deviceID,
                                                     @Field("pageno") Integer pageno,
                                                     @Field("pagesize") Integer pagesize );

}
