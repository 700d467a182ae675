/*
 * Declares the HTTP call that confirms a web-page login scanned by QR code, with the user's id and
 * token as query parameters.
 */
package com.manager.account.serverinteraction;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The leading slash makes the path resolve against the host root, not the base URL path.
 */
public interface AccountServerInteraction {
    //网页端登录确认
    @POST("/qr/authorize/{version}/{timeMillis}/{secret}.rs")
    Call checkQrCodeForPcLogin(@Header("uuid") String uuid, @Header("appKey") String appKey, @Path("version") String version,
                               @Path("timeMillis") String timeMillis, @Path("secret") String secret, @Query("userId") String userId,
                               @Query("token") String token);
}
