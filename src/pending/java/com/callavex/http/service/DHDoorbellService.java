package com.callavex.http.service;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DHDoorbellService {
    //------------------------------------- 门铃 ----------------------------------------------
    // POST /bell/getTimeZone 获取门铃时区设置
    @POST("/bell/getTimeZone")
    @FormUrlEncoded
    Observable getTimeZone(@Field("fdeviceid") String fdeviceid);

    // POST /bell/info 获取留音等待时间
    @POST("/bell/info")
    Observable getDoorbellLeaveMessageWaitTime();

    // POST /bell/update 修改门铃信息
    @POST("/bell/update")
    @FormUrlEncoded
    Observable updateDeviceInfo(@Field("fdeviceid") String fdeviceid,
                                                     @Field("fbellname") String fbellname,
                                                     @Field("fvolumeout") String fvolumeout,
                                                     @Field("fvolumein") String fvolumein,
                                                     @Field("fmusicno") String fmusicno);

    // POST /device/info 获取设备信息
    @POST("/device/info")
    @FormUrlEncoded
    Observable getDeviceInfo(@Field("fdeviceid") String fdeviceid);

    //POST /device/unbind 解绑
    @POST("/device/unbind")
    @FormUrlEncoded
    Observable unbindDevice(@Field("fdeviceid") String fdeviceid );

    // POST /song/list 获取门铃音乐列表
    @POST("/song/list")
    @FormUrlEncoded
    Observable getDeviceSongList(@Field("flang") String flang,
                                                      @Field("fmodel") String fmodel,
                                                      @Field("pageno") String pageno,
                                                      @Field("pagesize") String pagesize );

    // POST /videobell/setAttr 设置视频门铃参数
    @POST("/videobell/setAttr")
    @FormUrlEncoded
    Observable setVideobellAttr(@Field("fdeviceid") String fdeviceid,
                                                     @Field("ftimezone") String ftimezone,
                                                     @Field("fvideoformat") String fvideoformat,
                                                     @Field("fvmdswitch") String fvmdswitch,
                                                     @Field("fvmdlevel") String fvmdlevel,
                                                     @Field("ftamperalarm") String ftamperalarm,
                                                     @Field("flowbattery") String flowbattery);

    // POST /videobell/getVideoFormat 获取视频门铃视频制式
    @POST("/videobell/getVideoFormat")
    @FormUrlEncoded
    Observable getVideoFormat(@Field("fdeviceid") String fdeviceid);

    // POST /videobell/getAlarmInfo 获取视频门铃报警信息
    @POST("/videobell/getAlarmInfo")
    @FormUrlEncoded
    Observable getAlarmInfo(@Field("fdeviceid") String fdeviceid);

    // POST /videobell/loglist 获取视频门铃录像列表
    @POST("/videobell/loglist")
    @FormUrlEncoded
    Observable getRemoteRecordList(@Field("fdeviceid") String fdeviceid,
                                                        @Field("fstarttime") String fstarttime,
                                                        @Field("fendtime") String fendtime,
                                                        @Field("pageno") String pageno,
                                                        @Field("pagesize") String pagesize);
}
