/*
 * Holds the app-wide HTTP setup in a single lazily created instance. init stores the Context,
 * hands it to DHSender, and saves the app version and IP address to shared preferences under the
 * HTTP_ key constants. The six-argument init also sets the server, app ID and push URLs through
 * initSever. The other init* methods and OpenHttpLog only forward to DHSender. saveHttpIsToLogin
 * writes the login flag and session ID with the stored Context, so one of the init overloads has
 * to run before it.
 */
package com.callavex.http;

import android.content.Context;

public class DHRegistrant {

    private Context context;

    public static final String HTTP_IS_TO_LOGIN = "HTTP_IS_TO_LOGIN";
    public static final String HTTP_SESSIONID = "HTTP_SESSIONID";
    public static final String HTTP_FAPPVERSION = "HTTP_FAPPVERSION";
    public static final String HTTP_FIPADDR = "HTTP_FIPADDR";

    /**
     * The holder class is loaded only on first access, so the instance is created once and lazily,
     * with class loading giving thread safety without any locking.
     */
    public static final DHRegistrant getInstance(){
        return HttpRegistrantHolder.INSTANCE;
    }

    public static class HttpRegistrantHolder{
        private static final DHRegistrant INSTANCE = new DHRegistrant();

        private HttpRegistrantHolder(){}
    }

    public void init(Context context,String version,String ipAddr,String serverUrl,String appID,String pushUrl){
        this.context = context;
        DHSender.getInstance().initContext(context);
        DHSharedPrefreUtils.getInstance().putStringData(context,HTTP_FAPPVERSION,version);
        DHSharedPrefreUtils.getInstance().putStringData(context,HTTP_FIPADDR,ipAddr);
        initSever(serverUrl,appID,pushUrl);
    }

    public void init(Context context,String version,String ipAddr){
        this.context = context;
        DHSender.getInstance().initContext(context);
        DHSharedPrefreUtils.getInstance().putStringData(context,HTTP_FAPPVERSION,version);
        DHSharedPrefreUtils.getInstance().putStringData(context,HTTP_FIPADDR,ipAddr);
    }

    public void initSever(String serverUrl,String appID,String pushUrl){
        DHSender.getInstance().setSeverUrl(serverUrl,appID,pushUrl);
    }

    public void initOrdinaryApiUrl(String url){
        DHSender.getInstance().setOrdinaryApiUrl(url);
    }

    public void initPushUrl(String url){
        DHSender.getInstance().setPushUrl(url);
    }

    public void initResourcesUploadUrl(String url){
        DHSender.getInstance().setResUploadUrl(url);
    }

    public void OpenHttpLog(){
        DHSender.getInstance().OpenHttpLog();
    }

    public void saveHttpIsToLogin(boolean isToLogin,String sessionID){
        DHSharedPrefreUtils.getInstance().putBooleanData(context,HTTP_IS_TO_LOGIN, isToLogin);
        DHSharedPrefreUtils.getInstance().putStringData(context,HTTP_SESSIONID,sessionID);
    }

}
