/*
 * Declares the HTTP calls for sharing devices between users: sharing, cancelling, listing, setting
 * permissions, accepting, rejecting, searching users and share codes. Each method only builds a
 * Retrofit Call; the caller must execute or enqueue it and read the body itself. The methods fall
 * into two groups that differ in path, header and payload. In the first, the path carries version,
 * timeMillis and secret, the arguments go in as query parameters, and the path has no leading
 * slash, so it resolves under the base URL's path. In the second, the path carries timeMillis and
 * sign, starts at the host root, and most arguments travel as a map serialized into the request
 * body.
 */
package com.manager.account.serverinteraction;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.HashMap;

/**
 * Every method sets a static urlname header, and its value also differs between the two groups, so
 * a new method should copy the header of the group it belongs to. getMyShareUserList and
 * getMySharedDevList post to the same mdsharemylist path; only the shareUuid query parameter sets
 * them apart. shareDev and addDevFromShared take the same arguments but post to different paths.
 * getShareRecInfo is the only call in the second group without a request body. Path values are
 * placed into the URL as given, so the caller has to supply the timestamp and the signature
 * ready-made.
 */
public interface ShareManagerServerInteraction {
    //分享设备
    @Headers("urlname:rsserver")
    @POST("mdshareadd/{version}/{timeMillis}/{secret}.rs")
    Call shareDev(@Path("version") String version,
                  @Path("timeMillis") String timeMillis,
                  @Path("secret") String secret,
                  @Query("shareUuid") String shareUuid,
                  @Query("acceptId") String acceptId,
                  @Query("powers") String powers,
                  @Query("permissions") String permissions);

    //取消分享
    @Headers("urlname:rsserver")
    @POST("mdsharedel/{version}/{timeMillis}/{secret}.rs")
    Call cancelShare(@Path("version") String version,
                     @Path("timeMillis") String timeMillis,
                     @Path("secret") String secret,
                     @Query("devId") String devId);

    //获取被分享的用户列表（我的分享用户列表）
    @Headers("urlname:rsserver")
    @POST("mdsharemylist/{version}/{timeMillis}/{secret}.rs")
    Call getMyShareUserList(@Path("version") String version,
                            @Path("timeMillis") String timeMillis,
                            @Path("secret") String secret,
                            @Query("shareUuid") String shareUuid);

    //获取我分享的设备列表
    @Headers("urlname:rsserver")
    @POST("mdsharemylist/{version}/{timeMillis}/{secret}.rs")
    Call getMySharedDevList(@Path("version") String version,
                            @Path("timeMillis") String timeMillis,
                            @Path("secret") String secret);

    //设置分享设备权限
    @Headers("urlname:rsserver")
    @POST("mdsharesetpermission/{version}/{timeMillis}/{secret}.rs")
    Call setSharePermission(@Path("version") String version,
                            @Path("timeMillis") String timeMillis,
                            @Path("secret") String secret,
                            @Query("shareId") String shareId,
                            @Query("permissions") String permissions);

    //获取分享我列表
    @Headers("urlname:rsserver")
    @POST("mdsharelist/{version}/{timeMillis}/{secret}.rs")
    Call getOtherShareDevList(@Path("version") String version,
                              @Path("timeMillis") String timeMillis,
                              @Path("secret") String secret);

    //拒绝分享
    @Headers("urlname:rsserver")
    @POST("mdsharerefuse/{version}/{timeMillis}/{secret}.rs")
    Call rejectShare(@Path("version") String version,
                     @Path("timeMillis") String timeMillis,
                     @Path("secret") String secret,
                     @Query("devId") String devId);

    //接受分享
    @Headers("urlname:rsserver")
    @POST("mdshareaccept/{version}/{timeMillis}/{secret}.rs")
    Call accpetShare(@Path("version") String version,
                     @Path("timeMillis") String timeMillis,
                     @Path("secret") String secret,
                     @Query("devId") String devId);

    //查找用户
    @Headers("urlname:rsserver")
    @POST("usersearch/{version}/{timeMillis}/{secret}.rs")
    Call userQuery(@Path("version") String version,
                   @Path("timeMillis") String timeMillis,
                   @Path("secret") String secret,
                   @Query("search") String search);

    //向平台添加设备（被分享者）
    @Headers("urlname:rsserver")
    @POST("mdshareadd2/{version}/{timeMillis}/{secret}.rs")
    Call addDevFromShared(@Path("version") String version,
                          @Path("timeMillis") String timeMillis,
                          @Path("secret") String secret,
                          @Query("shareUuid") String shareUuid,
                          @Query("acceptId") String acceptId,
                          @Query("powers") String powers,
                          @Query("permissions") String permissions);

    //查询可分享权限
    @Headers("urlname: jlinkserver")
    @POST("/v3/deviceShare/selPrivilege/{timeMillis}/{sign}")
    Call searchCanSharePrivileges(@Path("timeMillis") String timeMillis, @Path("sign") String sign, @Body HashMap<String, Object> requestBody);

    //分享设备
    @Headers("urlname: jlinkserver")
    @POST("/v3/deviceShare/shareDevice/{timeMillis}/{sign}")
    Call shareDevice(@Path("timeMillis") String timeMillis, @Path("sign") String sign, @Body HashMap<String, Object> requestBody);

    //查询设备分享用户列表 分享用户列表拥有设备管理权限
    @Headers("urlname: jlinkserver")
    @POST("/v3/deviceShare/recShareUserList/{timeMillis}/{sign}")
    Call queryDevShareList(@Path("timeMillis") String timeMillis, @Path("sign") String sign, @Body HashMap<String, Object> requestBody);

    //创建/获取设备分享码
    @Headers("urlname: jlinkserver")
    @POST("/v3/deviceShare/getShareCode/{timeMillis}/{sign}")
    Call createDevShareCode(@Path("timeMillis") String timeMillis, @Path("sign") String sign, @Body HashMap<String, Object> requestBody);

    //根据分享码解码设备
    @Headers("urlname: jlinkserver")
    @POST("/v3/deviceShare/decodeShareCode/{timeMillis}/{sign}")
    Call decodeDevShareCode(@Path("timeMillis") String timeMillis, @Path("sign") String sign, @Body HashMap<String, Object> requestBody);

    //根据分享码接受设备
    @Headers("urlname: jlinkserver")
    @POST("/v3/deviceShare/acceptShareByCode/{timeMillis}/{sign}")
    Call acceptShareByCode(@Path("timeMillis") String timeMillis, @Path("sign") String sign, @Body HashMap<String, Object> requestBody);

    //接受或拒绝设备
    @Headers("urlname: jlinkserver")
    @POST("/v3/deviceShare/acceptOrRefuse/{timeMillis}/{sign}")
    Call acceptOrRefuseShare(@Path("timeMillis") String timeMillis, @Path("sign") String sign, @Body HashMap<String, Object> requestBody);

    //查询用户被分享的设备列表
    @Headers("urlname: jlinkserver")
    @POST("/v3/deviceShare/getSharedDeviceList/{timeMillis}/{sign}")
    Call getSharedDeviceList(@Path("timeMillis") String timeMillis, @Path("sign") String sign, @Body HashMap<String, Object> requestBody);

    //删除用户被分享的设备（成员端）
    @Headers("urlname: jlinkserver")
    @POST("/v3/deviceShare/delRecDevice/{timeMillis}/{sign}")
    Call delSharedRecByMember(@Path("timeMillis") String timeMillis, @Path("sign") String sign, @Body HashMap<String, Object> requestBody);

    //删除用户被分享的设备(管理端)
    @Headers("urlname: jlinkserver")
    @POST("/v3/deviceShare/delSharedDevice/{timeMillis}/{sign}")
    Call delSharedRecByAdmin(@Path("timeMillis") String timeMillis, @Path("sign") String sign, @Body HashMap<String, Object> requestBody);

    //获取用户分享记录 包括拥有分享设备的管理权限的分享设备列表
    @Headers("urlname: jlinkserver")
    @POST("/v3/deviceShare/selRecShare/{timeMillis}/{sign}")
    Call getShareRecInfo(@Path("timeMillis") String timeMillis, @Path("sign") String sign);
}
