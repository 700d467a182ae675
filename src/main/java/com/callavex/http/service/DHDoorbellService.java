/*
 * Declares doorbell and video doorbell endpoints as Retrofit calls: time zone, device info and
 * unbinding, the song list, video doorbell settings, video format, alarm info and the remote
 * recording list. Each method is a POST returning an Observable of either the raw Gson JsonObject
 * or a DHBaseResult. Every value, including page numbers and volumes, is sent as a String, so
 * callers format numbers themselves.
 */
package com.callavex.http.service;

import io.reactivex.Observable;

import com.callavex.http.DHBaseResult;
import com.google.gson.JsonObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DHDoorbellService {
    //------------------------------------- 门铃 ----------------------------------------------
    // POST /bell/getTimeZone 获取门铃时区设置
    @POST("/bell/getTimeZone")
    @FormUrlEncoded
    Observable<JsonObject> getTimeZone(@Field("fdeviceid") String fdeviceid);

    // POST /bell/info 获取留音等待时间
    @POST("/bell/info")
    Observable<JsonObject> getDoorbellLeaveMessageWaitTime();

    // POST /bell/update 修改门铃信息
    @POST("/bell/update")
    @FormUrlEncoded
    Observable<DHBaseResult> updateDeviceInfo(@Field("fdeviceid") String fdeviceid,
                                                     @Field("fbellname") String fbellname,
                                                     @Field("fvolumeout") String fvolumeout,
                                                     @Field("fvolumein") String fvolumein,
                                                     @Field("fmusicno") String fmusicno);

    // POST /device/info 获取设备信息
    @POST("/device/info")
    @FormUrlEncoded
    Observable<JsonObject> getDeviceInfo(@Field("fdeviceid") String fdeviceid);

    //POST /device/unbind 解绑
    @POST("/device/unbind")
    @FormUrlEncoded
    Observable<DHBaseResult> unbindDevice(@Field("fdeviceid") String fdeviceid );

    // POST /song/list 获取门铃音乐列表
    @POST("/song/list")
    @FormUrlEncoded
    Observable<JsonObject> getDeviceSongList(@Field("flang") String flang,
                                                      @Field("fmodel") String fmodel,
                                                      @Field("pageno") String pageno,
                                                      @Field("pagesize") String pagesize );

    // POST /videobell/setAttr 设置视频门铃参数
    @POST("/videobell/setAttr")
    @FormUrlEncoded
    Observable<DHBaseResult> setVideobellAttr(@Field("fdeviceid") String fdeviceid,
                                                     @Field("ftimezone") String ftimezone,
                                                     @Field("fvideoformat") String fvideoformat,
                                                     @Field("fvmdswitch") String fvmdswitch,
                                                     @Field("fvmdlevel") String fvmdlevel,
                                                     @Field("ftamperalarm") String ftamperalarm,
                                                     @Field("flowbattery") String flowbattery);

    // POST /videobell/getVideoFormat 获取视频门铃视频制式
    @POST("/videobell/getVideoFormat")
    @FormUrlEncoded
    Observable<JsonObject> getVideoFormat(@Field("fdeviceid") String fdeviceid);

    // POST /videobell/getAlarmInfo 获取视频门铃报警信息
    @POST("/videobell/getAlarmInfo")
    @FormUrlEncoded
    Observable<JsonObject> getAlarmInfo(@Field("fdeviceid") String fdeviceid);

    // POST /videobell/loglist 获取视频门铃录像列表
    @POST("/videobell/loglist")
    @FormUrlEncoded
    Observable<JsonObject> getRemoteRecordList(@Field("fdeviceid") String fdeviceid,
                                                        @Field("fstarttime") String fstarttime,
                                                        @Field("fendtime") String fendtime,
                                                        @Field("pageno") String pageno,
                                                        @Field("pagesize") String pagesize);
}
