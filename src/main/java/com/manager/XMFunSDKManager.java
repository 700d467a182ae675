/*
 * Singleton wrapper that starts the native FunSDK layer and keeps the app's credentials and
 * storage paths for later calls. getInstance creates the single instance and runs initSdk, which
 * packs the device locale into an SInitParam and calls either the plain or the server-specific
 * native init. initXMCloudPlatform then stores the trimmed uuid, key, secret and movecard and
 * registers them with the native cloud platform. If asked to, it also names an app folder after a
 * hash of uuid plus key and builds that folder and its subfolders through createDirs and
 * initPaths. initLog and init start the network layer once, guarded by isInit, and unInit reverses
 * that; the clear methods depend on path fields that stay null until such a platform init has run.
 */
package com.manager;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.basic.ByteArrayUtils;
import com.lib.FunSDK;
import com.lib.sdk.bean.StringUtils;
import com.lib.sdk.struct.SInitParam;
import com.manager.base.BaseManager;
import com.manager.db.Define;
import com.manager.db.DevDataCenter;
import com.utils.FileUtils;
import com.utils.LogUtils;
import com.utils.PathUtils;
import com.utils.SignatureUtil;

import java.io.File;
import java.util.Locale;

public class XMFunSDKManager extends BaseManager {

    /**
     * Shared singleton; the fluent methods return this static field rather than this, so they
     * return null if getInstance was never called.
     */
    public static XMFunSDKManager instance = null;
    /**
     * Not final, so getVersion and both version log lines report whatever value it holds when they
     * run.
     */
    public static String LIBXMFUNSDK_VERSION = "4.6(2024-04-15)";

    /**
     * Set by initPaths to directories under appFilePath; each directory path ends with a slash,
     * while passwordPath names a file.
     */
    public String configPath;
    public String upgradeFilesPath;
    public String filesTempPath;
    public String passwordPath;
    public boolean xmStatusBar;
    /**
     * Root for all derived paths; assigned only when a platform init runs with isUsePackageName
     * true, and createDirs refuses any path outside it.
     */
    public String appFilePath;
    public String appUuid;
    public String appKey;
    public String appSecret;
    public int connectDevTryAgainNum; // 设备登陆重试次数
    /**
     * Read from manifest meta-data or passed in, and handed unchanged to the native cloud platform
     * init.
     */
    public int appMovecard;

    public String getAppFilePath() {
        return appFilePath;
    }

    public int getAppMovecard() {
        return appMovecard;
    }

    public String getAppUuid() {
        return appUuid;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getVersion() {
        return LIBXMFUNSDK_VERSION;
    }

    public boolean isXMStatusBar() {
        return xmStatusBar;
    }

    public int getConnectDevTryAgainNum() {
        return connectDevTryAgainNum;
    }

    public void setConnectDevTryAgainNum(int connectDevTryAgainNum) {
        this.connectDevTryAgainNum = connectDevTryAgainNum;
    }

    /**
     * Each clear method removes the tree under one path set by initPaths; before that the path is
     * null and new File(null) throws NullPointerException.
     */
    public void clearConfigPath() {
        FileUtils.deleteFiles(new File(configPath));
    }

    public void clearFilesTempPath() {
        FileUtils.deleteFiles(new File(filesTempPath));
    }

    public void clearUpgradeFilesPath() {
        FileUtils.deleteFiles(new File(upgradeFilesPath));
    }

    public void clearPasswordPath() {
        FileUtils.deleteFiles(new File(passwordPath));
    }

    /**
     * Derives four locations from appPath, creates only the three missing directories, then
     * registers all four with the native layer by attribute id. Example: appPath /d/abc gives
     * /d/abc/.ConfigPath/ and /d/abc/.password.txt. Creation goes through createDirs, so these
     * paths must start with appFilePath or nothing is made.
     */
    public final void initPaths(String appPath) {
        this.configPath = appPath + File.separator + ".ConfigPath/";
        this.upgradeFilesPath = appPath + File.separator + ".UpgradeFiles/";
        this.filesTempPath = appPath + File.separator + ".FilesTemp/";
        // A file path, so it is passed to the native layer but never created as a directory here.
        this.passwordPath = appPath + File.separator + ".password.txt";
        File configPathFile = new File(this.configPath);
        if (!configPathFile.exists()) {
            createDirs(this.configPath);
        }

        File upgradeFilesPathFile = new File(this.upgradeFilesPath);
        if (!upgradeFilesPathFile.exists()) {
            createDirs(this.upgradeFilesPath);
        }

        File filesTempPathFile = new File(this.filesTempPath);
        if (!filesTempPathFile.exists()) {
            createDirs(this.filesTempPath);
        }

        // Registration happens even if a mkdir failed, because createDirs reports nothing back.
        FunSDK.SetFunStrAttr(3, upgradeFilesPath);// 设备升级文件存储路径
        FunSDK.SetFunStrAttr(2, this.configPath);
        FunSDK.SetFunStrAttr(9, this.filesTempPath);
        FunSDK.SetFunStrAttr(10, this.passwordPath);
    }

    /**
     * 逐级创建位于应用文件目录下的目录
     */
    public final void createDirs(String path) {
        // Rejects null and any path outside appFilePath, so this method never creates directories
        // elsewhere.
        if (path == null || !path.startsWith(appFilePath)) {
            return;
        }
        // Rebuilds the path one component at a time. Example with appFilePath /d/abc and path
        // /d/abc/.ConfigPath/: /d is skipped as part of appFilePath, /d/abc equals it and is made
        // if missing, then /d/abc/.ConfigPath is made; split drops the trailing empty piece, so
        // the final slash adds no level.
        String[] split = path.split(File.separator);
        String tempPath = null;
        for (int i = 0; i < split.length; i++) {
            if (tempPath == null) {
                tempPath = split[i];
            } else {
                tempPath += File.separator + split[i];
            }
            if (StringUtils.isStringNULL(tempPath)) {
                continue;
            }
            // Proper prefixes of appFilePath are assumed to exist and are never created here.
            // Only appFilePath itself and deeper components are made, one level per mkdir.
            if (!appFilePath.contains(tempPath) || tempPath.equals(appFilePath)) {
                File file = new File(tempPath);
                if (file.exists()) {
                    continue;
                }
                // Stops at the first failed mkdir, since no deeper level can be created under a
                // missing parent.
                if (!file.mkdir()) {
                    break;
                }
            }
        }

    }

    /**
     * Lazily builds the singleton and runs the native init with no server override, logging both
     * SDK versions once. The instance is published only after initSdk returns, so a throw during
     * init leaves instance null and the next call tries again.
     */
    public static XMFunSDKManager getInstance() {

        if (instance == null) {
            XMFunSDKManager manager = new XMFunSDKManager();
            manager.connectDevTryAgainNum = 0;
            initSdk(0, 0, null, null);
            StringBuilder versionInfo = new StringBuilder();
            versionInfo.append("[FunSDK Version]->").append(FunSDK.GetVersionInfo()).append(" ");
            versionInfo.append("[LibXMFunSDK Version]->").append(LIBXMFUNSDK_VERSION);
            Log.d("[APP_SDK_VERSION]->", versionInfo.toString());
            instance = manager;
        }
        return instance;
    }

    /**
     * Registers the Application with the native layer before loading language resources from
     * assets; the overload below skips that registration.
     */
    public static void initLanguage(Application application, AssetManager assets, String languageKey){
        FunSDK.SetApplication(application);
        FunSDK.InitLanguage(assets, languageKey);
    }

    /**
     * Same as getInstance() but hands the server settings to initSdk, whose parameter order puts
     * port before serverIp. If an instance already exists, these arguments are ignored and no
     * native init runs.
     */
    public static XMFunSDKManager getInstance(int overseasFlag, String serverIp, String serverName, int port) {

        if (instance == null) {
            XMFunSDKManager manager = new XMFunSDKManager();
            manager.connectDevTryAgainNum = 0;
            initSdk(overseasFlag, port, serverIp, serverName);
            instance = manager;
        }
        return instance;
    }

    public static void initLanguage(AssetManager assets, String languageKey){
        FunSDK.InitLanguage(assets, languageKey);
    }

    /**
     * Builds the native init parameter block from app type 5 and a language code taken from the
     * default locale, then picks the init call by whether any server is given.
     */
    public static void initSdk(int overseasFlag, int port, String serverIp, String serverName) {
        SInitParam param = new SInitParam();

        param.st_0_nAppType = 5;
        String country = Locale.getDefault().getCountry();
        String language = Locale.getDefault().getLanguage();
        // Chinese in Taiwan or Hong Kong sends the lowercased country instead of the language:
        // zh-TW gives tw and zh-HK gives hk, while zh-CN gives zh and en-US gives en.
        if (language.equalsIgnoreCase("zh")
                && (country.equalsIgnoreCase("TW") || country.equalsIgnoreCase("HK"))) {
            ByteArrayUtils.SetValue(param.st_2_language, country.toLowerCase());
        } else {
            ByteArrayUtils.SetValue(param.st_2_language, Locale.getDefault().getLanguage());
        }
        // Plain Init runs only when both server name and IP are null; if either is set, InitExV2
        // also receives the overseas flag and port.
        if(serverName==null && serverIp==null){
            FunSDK.Init(0, ByteArrayUtils.ObjToBytes(param));
        }else{
            // 系统初始化，设置服务器
            FunSDK.InitExV2(0, ByteArrayUtils.ObjToBytes(param), overseasFlag, serverIp, serverName, port);
        }
    }

    /**
     * 初始化SDK的日志模块
     */
    public XMFunSDKManager initLog() {
        // Passing null makes the log file default to .log.txt under appFilePath.
        return initLog(null);
    }

    /**
     * 初始化SDK的日志模块
     *
     * @param filePath 日志文件存储路径(日志文件输出在对应的绝对路径下)
     */
    public XMFunSDKManager initLog(String filePath) {
        // Starts the network layer first; init is guarded by isInit, so repeated calls do not
        // start it again.
        init();
        if (null == filePath) {
            // This default depends on appFilePath having been set by a platform init; otherwise
            // the concatenation yields a path beginning with the text null.
            filePath = appFilePath + File.separator + ".log.txt";
        }
        FunSDK.LogInit(0, "", 0, filePath, 3);
        StringBuilder versionInfo = new StringBuilder();
        versionInfo.append("[FunSDK Version]->").append(FunSDK.GetVersionInfo()).append(" ");
        versionInfo.append("[LibXMFunSDK Version]->").append(LIBXMFUNSDK_VERSION);
        LogUtils.debugInfo("[APP_SDK_VERSION]->", versionInfo.toString());
        return instance;
    }

    /**
     * PS: 必须调用此方法，否则无法正常使用SDK
     * 前往新人指南，注册申请成为开放平台开发者，
     * 然后到【控制台】-【创建应用页面】中创建Android应用，等应用审核通过后就可以获取到AppKey、
     * movedCard和AppSecret等信息。
     * 并且要在AndroidManifest.xml加上申请到的AppKey、movedCard和AppSecret等信息
     *  <meta-data
     *      android:name="APP_UUID"
     *       android:value="需要替换的内容"
     *       <meta-data
     *      android:name="APP_KEY"
     *       android:value="需要替换的内容" />
     *        <meta-data
     *      android:name="APP_SECRET"
     *       android:value="需要替换的内容" />
     *        <meta-data
     *      android:name="APP_MOVECARD"
     *       android:value="需要替换的内容" />
     */
    @Deprecated
    public XMFunSDKManager initXMCloudPlatform(Context context) {
        // Reads the credentials from manifest meta-data and always creates the app folder.
        return initXMCloudPlatform(context, true);
    }

    /**
     * PS: 必须调用此方法，否则无法正常使用SDK
     * 前往新人指南，注册申请成为开放平台开发者，
     * 然后到【控制台】-【创建应用页面】中创建Android应用，等应用审核通过后就可以获取到AppKey、
     * movedCard和AppSecret等信息。
     * 并且要在AndroidManifest.xml加上申请到的AppKey、movedCard和AppSecret等信息
     *  <meta-data
     *      android:name="APP_UUID"
     *       android:value="需要替换的内容"
     *       <meta-data
     *      android:name="APP_KEY"
     *       android:value="需要替换的内容" />
     *        <meta-data
     *      android:name="APP_SECRET"
     *       android:value="需要替换的内容" />
     *        <meta-data
     *      android:name="APP_MOVECARD"
     *       android:value="需要替换的内容" />
     *
     * @param isUsePackageName 是否创建应用文件目录
     */
    @Deprecated
    public XMFunSDKManager initXMCloudPlatform(Context context, boolean isUsePackageName) {
        // A null context returns without storing credentials or creating any paths.
        if (context == null) {
            return instance;
        }
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // All four keys must be present. A missing one throws a RuntimeException, which
            // reaches the caller because the catch below handles only NameNotFoundException.
            if (applicationInfo.metaData == null
                    || !applicationInfo.metaData.containsKey("APP_UUID")
                    || !applicationInfo.metaData.containsKey("APP_KEY")
                    || !applicationInfo.metaData.containsKey("APP_SECRET")
                    || !applicationInfo.metaData.containsKey("APP_MOVECARD")) {
                throw new RuntimeException("XM云平台初始化（必须调用，否则无法正常使用SDK）\\n \" +\n" +
                        "                        \"前往（https://open-platform.example/#/docs?md=readGuide） 新人指南，注册申请成为开放平台开发者，\" +\n" +
                        "                        \"然后到【控制台】-【创建应用页面】中创建Android应用，等应用审核通过后就可以获取到AppKey、\" +\n" +
                        "                        \"movedCard和AppSecret等信息。\" +\n" +
                        "                        \"并且要在AndroidManifest.xml加上申请到的AppKey、movedCard和AppSecret等信息\" +\n" +
                        "                        \"<meta-data\\n\" +\n" +
                        "                        \"     android:name=\\\"APP_UUID\\\"\\n\" +\n" +
                        "                        \"     android:value=\\\"需要替换的内容\\\" />\" +\n" +
                        "                        \"<meta-data\\n\" +\n" +
                        "                        \"     android:name=\\\"APP_KEY\\\"\\n\" +\n" +
                        "                        \"     android:value=\\\"需要替换的内容\\\" />\" +\n" +
                        "                        \"<meta-data\\n\" +\n" +
                        "                        \"     android:name=\\\"APP_SECRET\\\"\\n\" +\n" +
                        "                        \"     android:value=\\\"需要替换的内容\\\" />\" +\n" +
                        "                        \"<meta-data\\n\" +\n" +
                        "                        \"     android:name=\\\"APP_MOVECARD\\\"\\n\" +\n" +
                        "                        \"     android:value=\\\"需要替换的内容\\\" />");
            }
            appUuid = applicationInfo.metaData.getString("APP_UUID");
            appKey = applicationInfo.metaData.getString("APP_KEY");
            appSecret = applicationInfo.metaData.getString("APP_SECRET");
            // Bundle.getInt returns 0 when the value is not stored as an int.
            appMovecard = applicationInfo.metaData.getInt("APP_MOVECARD");
            // Empty values for uuid, key or secret also throw; movecard is not checked here.
            if (StringUtils.isStringNULL(appUuid) || StringUtils.isStringNULL(appKey) || StringUtils.isStringNULL(appSecret)) {
                throw new RuntimeException("XM云平台初始化（必须调用，否则无法正常使用SDK）\\n \" +\n" +
                        "                        \"前往（https://open-platform.example/#/docs?md=readGuide） 新人指南，注册申请成为开放平台开发者，\" +\n" +
                        "                        \"然后到【控制台】-【创建应用页面】中创建Android应用，等应用审核通过后就可以获取到AppKey、\" +\n" +
                        "                        \"movedCard和AppSecret等信息。\" +\n" +
                        "                        \"并且要在AndroidManifest.xml加上申请到的AppKey、movedCard和AppSecret等信息\" +\n" +
                        "                        \"<meta-data\\n\" +\n" +
                        "                        \"     android:name=\\\"APP_UUID\\\"\\n\" +\n" +
                        "                        \"     android:value=\\\"需要替换的内容\\\" />\" +\n" +
                        "                        \"<meta-data\\n\" +\n" +
                        "                        \"     android:name=\\\"APP_KEY\\\"\\n\" +\n" +
                        "                        \"     android:value=\\\"需要替换的内容\\\" />\" +\n" +
                        "                        \"<meta-data\\n\" +\n" +
                        "                        \"     android:name=\\\"APP_SECRET\\\"\\n\" +\n" +
                        "                        \"     android:value=\\\"需要替换的内容\\\" />\" +\n" +
                        "                        \"<meta-data\\n\" +\n" +
                        "                        \"     android:name=\\\"APP_MOVECARD\\\"\\n\" +\n" +
                        "                        \"     android:value=\\\"需要替换的内容\\\" />");
            }
            // Trimmed before the native init and the hash, so stray spaces in the manifest do not
            // change either result.
            appUuid = appUuid.trim();
            appKey = appKey.trim();
            appSecret = appSecret.trim();
            // Optional key that defaults to 1 when the manifest omits it; it is stored in
            // DevDataCenter after the native init call.
            int appLoginOemType = applicationInfo.metaData.getInt("APP_LOGIN_OEM_TYPE", 1);
            int initValue = FunSDK.XMCloundPlatformInit(appUuid, appKey, appSecret, appMovecard);
            //设置默认的appOemType
            DevDataCenter.getInstance().setAppLoginOemType(appLoginOemType);
            // The init result is only printed; any value still lets the folder setup below run.
            System.out.println("XMCloundPlatformInit:" + initValue);

            if (isUsePackageName) {
                String lastName;
                // The folder name comes from the MD5 of uuid plus key, so the same credentials
                // always map to the same folder. For a 32-character hex digest the name is its
                // first 15 characters; a digest of 16 characters or fewer is used whole.
                String md5Str = appUuid + appKey;
                String appStr = SignatureUtil.md5Hex(md5Str.getBytes());
                if (appStr != null && appStr.length() > 16) {
                    lastName = appStr.substring(0, 15);
                } else {
                    lastName = appStr;
                }

                // appFilePath must be set before createDirs, because createDirs accepts only paths
                // that start with it.
                appFilePath = PathUtils.getDataPath(context) + File.separator + lastName;
                File appPathFile = new File(appFilePath);
                if (!appPathFile.exists()) {
                    createDirs(appFilePath);
                }
                initPaths(appFilePath);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * PS: 必须调用此方法，否则无法正常使用SDK
     * 前往新人指南，注册申请成为开放平台开发者，
     * 然后到【控制台】-【创建应用页面】中创建Android应用，等应用审核通过后就可以获取到AppKey、
     * movedCard和AppSecret等信息。
     *
     * @param isUsePackageName 是否创建应用文件目录
     */
    public XMFunSDKManager initXMCloudPlatform(Context context, String uuid, String key, String secret, int movecard, boolean isUsePackageName) {
        if (context == null) {
            return instance;
        }
        try {
            // Takes the credentials directly instead of from the manifest. Empty arguments throw,
            // but the catch below swallows every Exception, so bad input only prints a trace and
            // returns instance with no fields assigned.
            if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(key) || TextUtils.isEmpty(secret)) {
                throw new RuntimeException("云平台初始化（必须调用，否则无法正常使用SDK）\\n \" +\n" +
                        "                        \"前往（https://open-platform.example/#/docs?md=readGuide） 新人指南，注册申请成为开放平台开发者，\" +\n" +
                        "                        \"然后到【控制台】-【创建应用页面】中创建Android应用，等应用审核通过后就可以获取到AppKey、\" +\n" +
                        "                        \"movedCard和AppSecret等信息。\" +");
            }
            if (StringUtils.isStringNULL(uuid) || StringUtils.isStringNULL(key) || StringUtils.isStringNULL(secret)) {
                throw new RuntimeException("云平台初始化（必须调用，否则无法正常使用SDK）\\n \" +\n" +
                        "                        \"前往（https://open-platform.example/#/docs?md=readGuide） 新人指南，注册申请成为开放平台开发者，\" +\n" +
                        "                        \"然后到【控制台】-【创建应用页面】中创建Android应用，等应用审核通过后就可以获取到AppKey、\" +\n" +
                        "                        \"movedCard和AppSecret等信息。\" +");
            }
            appUuid = uuid.trim();
            appKey = key.trim();
            appSecret = secret.trim();
            appMovecard = movecard;
            // The native init and the folder-name hash below both receive the trimmed copies.
            int initValue = FunSDK.XMCloundPlatformInit(appUuid, appKey, appSecret, movecard);
            System.out.println("XMCloundPlatformInit:" + initValue);
            if (isUsePackageName) {
                // Uses the same folder derivation as the manifest variant, so both overloads reach
                // one folder for equal trimmed credentials.
                String appStr = SignatureUtil.md5Hex((appUuid+appKey).getBytes());
                String lastName;
                if (appStr != null && appStr.length() > 16) {
                    lastName = appStr.substring(0, 15);
                } else {
                    lastName = appStr;
                }
                appFilePath = PathUtils.getDataPath(context) + File.separator + lastName;
                File appPathFile = new File(appFilePath);
                if (!appPathFile.exists()) {
                    createDirs(appFilePath);
                }
                initPaths(appFilePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * Only stores the flag for callers to read through isXMStatusBar; nothing here applies it.
     */
    public XMFunSDKManager setXMStatusBar(boolean isDarkTheme) {
        this.xmStatusBar = isDarkTheme;
        return instance;
    }

    /**
     * 更新Server IP 地址与端口号
     *
     * @param serverType 服务器类型
     * @param serverIP   服务器地址（IP、域名等）
     * @param port       端口
     */
    public XMFunSDKManager sysSetServerIPPort(String serverType, String serverIP, int port) {
        FunSDK.SysSetServerIPPort(serverType, serverIP, port);
        // For the MI_SERVER type, matched ignoring case, the address also replaces both Define
        // URLs, so code that reads them uses the new server. Other types only update the native
        // layer.
        if ("MI_SERVER".equalsIgnoreCase(serverType)) {
            Define.RS_BASE_URL = serverIP;
            Define.REQUEST_URL = serverIP;
        }
        return instance;
    }

    @Override
    public boolean init() {
        // isInit comes from BaseManager. The flag makes MyInitNetSDK run at most once until unInit
        // clears it, and the method returns true either way.
        if (!isInit) {
            FunSDK.MyInitNetSDK();
            isInit = true;
        }
        return true;
    }

    @Override
    public void unInit() {
        // Tears down only after init has run, so a second unInit, or one before init, does
        // nothing.
        if (isInit) {
            FunSDK.MyUnInitNetSDK();
            isInit = false;
        }
    }

}
