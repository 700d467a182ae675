/*
 * Keeps the app's HTTP registration values in shared preferences behind one lazily created
 * instance. init must run first: it stores the Context that every getter and setter passes to
 * SharedPrefreUtils, writes the app id, token and version, and then hands the same context to
 * HttpSender. setDomainNames passes a domain list on to ServicePath and returns this, so it can be
 * chained with other calls.
 */
package com.cydara.http;

import android.content.Context;
import android.text.TextUtils;

import com.cydara.utils.SharedPrefreUtils;

import java.util.List;

public class HttpRegistrant {

    private Context context;
    public static final String HTTP_APPID = "HTTP_APPID";
    public static final String HTTP_APPTOKEN = "HTTP_APPTOKEN";
    public static final String IS_TO_LOGIN = "IS_TO_LOGIN";
    public static final String APP_VERSION = "APP_VERSION";
    public static final String HTTP_USERID = "HTTP_USERID";
    public static final String HTTP_SESSIONID = "HTTP_SESSIONID";
    /**
     * Unlike the other keys, the stored key is TOKEN rather than the constant's own name.
     */
    public static final String VAS_TOKEN = "TOKEN";

    /**
     * The JVM initializes the holder class, and with it INSTANCE, only on the first call here and
     * only once.
     */
    public static final HttpRegistrant getInstance() {
        return HttpRegistrantHolder.INSTANCE;
    }

    public static class HttpRegistrantHolder {

        private static final HttpRegistrant INSTANCE = new HttpRegistrant();

        private HttpRegistrantHolder() {
        }
    }

    public String getAPPID() {
        return SharedPrefreUtils.getInstance().getStringData(context, HTTP_APPID);
    }

    public String getAPPTOKEN() {
        return SharedPrefreUtils.getInstance().getStringData(context, HTTP_APPTOKEN);
    }

    public void saveVasToken(String token) {
        SharedPrefreUtils.getInstance().putStringData(context, VAS_TOKEN, token);
    }

    public String getVasToken() {
        return SharedPrefreUtils.getInstance().getStringData(context, VAS_TOKEN);
    }

    public void init(Context context, String appId,String appToken,String appVersion) {
        // The field is set before saveAPPIDAndToken runs because that method, like every accessor,
        // reads it.
        this.context = context;
        saveAPPIDAndToken(appId, appToken, appVersion);

        HttpSender.getInstance().initContext(context);
    }

    public HttpRegistrant setDomainNames(List<String> domainNames) {
        ServicePath.getInstance().setCloud_links_Service(domainNames);
        return this;
    }

    private void saveAPPIDAndToken(String appId, String appToken, String appVersion) {
        String oldId = SharedPrefreUtils.getInstance().getStringData(context, HTTP_APPID);
        String oldToken = SharedPrefreUtils.getInstance().getStringData(context, HTTP_APPTOKEN);
        // The version is written on every init, while the id and token are written only when they
        // change.
        SharedPrefreUtils.getInstance().putStringData(context, APP_VERSION, appVersion);
        // The value is rewritten only if nothing is stored or it differs: with "a" stored, a new
        // "a" skips the write and a new "b" stores "b".
        if (TextUtils.isEmpty(oldId) || !oldId.equals(appId)) {
            SharedPrefreUtils.getInstance().putStringData(context, HTTP_APPID, appId);
        }
        if (TextUtils.isEmpty(oldToken) || !oldToken.equals(appToken)) {
            SharedPrefreUtils.getInstance().putStringData(context, HTTP_APPTOKEN, appToken);
        }
    }

    public void saveUserIdAndSessionId(String userid, String sessionid) {
        SharedPrefreUtils.getInstance().putStringData(context, HTTP_USERID, userid);
        SharedPrefreUtils.getInstance().putStringData(context, HTTP_SESSIONID, sessionid);
    }

    public void saveIsToLogin(boolean isToLogin) {
        SharedPrefreUtils.getInstance().putBooleanData(context, IS_TO_LOGIN, isToLogin);
    }

}
