/*
 * Declares one factory method that creates a GraphRequest from an access token, a string, a JSON
 * object and a callback.
 */
package com.facebook;

import org.json.JSONObject;

public interface FacebookSdk$GraphRequestCreator {
    GraphRequest createPostRequest(AccessToken accessToken, String str, JSONObject jSONObject, GraphRequest.Callback callback);
}
