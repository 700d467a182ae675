/*
 * Manages alarm push for devices over the FunSDK callback channel. It registers with FunSDK to get
 * funSdkId and starts the MPS client with a push token and app type. It links and unlinks devices
 * for alarm push one at a time or in batches, and opens and closes third-party and chat push
 * channels. Requests go out through MpsClient or FunSDK calls keyed by funSdkId, and results
 * arrive later in OnFunSDKResult, which turns message codes into OnXMPushLinkListener callbacks.
 * The token, app type and push type are saved in DevDataCenter so a new instance can restore them,
 * and pendingUnlinks tracks batch unlinks until their replies report completion.
 */
package com.manager.push;

import android.content.Context;
import android.os.Message;

import com.basic.ByteArrayUtils;
import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.Mps.MpsClient;
import com.lib.Mps.SMCInitInfo;
import com.lib.MsgContent;
import com.lib.sdk.bean.StringUtils;
import com.manager.account.XMAccountManager;
import com.manager.base.BaseManager;
import com.manager.db.DevDataCenter;
import com.manager.db.XMDevInfo;
import com.utils.LogUtils;
import com.utils.XUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送相关的管理类
 */

public class XMPushManager extends BaseManager implements IFunSDKResult {
    /**
     * Receives every result that OnFunSDKResult decodes. onFunSDKResult is called for every
     * message after any more specific callback, including codes the switch does not handle.
     */
    public interface OnXMPushLinkListener {
        /**
         * 推送初始化
         * @param pushType 推送方式
         * @param result 初始化结果
         */
        void onPushInit(int pushType,int result);
        /**
         * 回调设备是否加入推送组
         * 该回调返回的就是设备否有加入推送组， 只要加入就能收到设备推送的信息
         * @param pushType
         * @param devid
         * @param joinedAlarm 是否加入推送组
         */
        void onIsPushLinkedFromServer(int pushType,String devid,boolean joinedAlarm);
        /**
         * 推送加入
         * @param pushType 推送方式
         * @param devid
         * @param seq 序号
         * @param result 接入结果
         */
        void onPushLink(int pushType,String devid,int seq,int result);

        /**
         * 批量解除推送的请求全部结束
         */
        void onAllUnLinkResult();

        /**
         * 推送退出
         * @param pushType
         * @param devid
         * @param seq
         * @param result
         */
        void onPushUnLink(int pushType,String devid,int seq,int result);

        /**
         * 推送断开接通
         * @param pushType 推送类型
         * @param devid 设备id
         */
        void onLinkDisconnect(int pushType, String devid);
        /**
         * 设备推送消息
         * @param pushType 推送方式
         * @param jsonObject 业务交互的结果数据 根据业务需求取数据
         * @param msg SDK消息
         * @param result 消息内容
         */
        void onAlarmInfo(int pushType,String jsonObject,Message msg,MsgContent result);
        /**
         * 外部可以处理所有SDK回调数据
         * FUNSDK标准通道回调接口函数
         * @param msg
         * @param msgContent
         */
        void onFunSDKResult(Message msg, MsgContent msgContent);

        /**
         * 回调第三方推送状态
         * @param devSn 设备id
         * @param seq 序号
         * @param state  0关闭, 1开启
         * @param result 结果
         */
        void onThirdPushState(String devSn, int seq, int state, int result);

        /**
         * 回调微信推送状态
         * @param devSn 设备唯一id
         * @param state 推送状态
         * @param result 信息
         */
        void onWeChatState(String devSn, int state, int result);
    }
    /**
     * May be null. Every dispatch in OnFunSDKResult and both unLinkAllAlarm overloads checks it
     * first, so results are dropped without notice while it is unset.
     */
    public OnXMPushLinkListener linkListener;
    /**
     * SDK调用的ID值, 一般不需要外部进行联网接口调用
     */
    public int funSdkId;
    /**
     * Default of pushType before any initialization. The PUSH_TYPE_* codes below are what
     * DevDataCenter stores and what link requests pass to MpsClient.
     */
    public static final int UNINIT_PUSH = 0;//未初始化

    /**
     * Platform codes. getPlatformPushTokenType turns most of them into an appType string, but
     * PUSH_TYPE_XG, PUSH_TYPE_WECHAT and PUSH_TYPE_LINE have no case there and yield an empty
     * string.
     */
    public static final int PUSH_TYPE_XM = 1;
    public static final int PUSH_TYPE_GOOGLE = 2;
    public static final int PUSH_TYPE_HUAWEI = 3;
    public static final int PUSH_TYPE_XG = 4;
    public static final int PUSH_TYPE_WECHAT = 5;
    public static final int PUSH_TYPE_LINE = 6;
    public static final int PUSH_TYPE_XIAOMI = 7;
    public static final int PUSH_TYPE_VIVO = 8;
    public static final int PUSH_TYPE_OPPO = 9;
    public static final int PUSH_TYPE_HONOR = 10;
    public static final int PUSH_TYPE_GOOGLE_V2 = 11;


    /**
     * Platform code stamped on relayed callbacks. It is set by the constructor from DevDataCenter
     * and by the three-argument initFunSDKPush, but not by setPlatformPushToken.
     */
    public int pushType = 0;

    /**
     * Prefixes placed before the app package name to form the appType for each platform.
     * PREFIX_TYPE_SAMSUNG has no push-type case in getPlatformPushTokenType.
     */
    public static final String PREFIX_TYPE_XIAOMI = "XiaoMi:";
    public static final String PREFIX_TYPE_GOOGLE = "Google:";
    public static final String PREFIX_TYPE_GOOGLEV2 = "GoogleV2:";
    public static final String PREFIX_TYPE_VIVO = "ViVo:";
    public static final String PREFIX_TYPE_OPPO = "Oppo:";
    public static final String PREFIX_TYPE_HUAWEI = "HuaWeiV2:";
    public static final String PREFIX_TYPE_HONOR = "Honor:";
    public static final String PREFIX_TYPE_SAMSUNG = "SamsungPush:";
    /**
     * 设备最大接入数
     */
    public static final int LINK_COUNT = 200;
    /**
     * 最大报警设备断开数(与最大设备连接数保持一致)
     */
    public static final int UNLINK_COUNT = 200;
    /**
     * Token sent with every link, unlink and status query. After setPlatformPushToken it can hold
     * several tokens joined by &&, e.g. first then second gives first&&second. Both unLinkAllAlarm
     * overloads treat null as nothing to unlink.
     */
    public String pushToken;
    /**
     * Runs parallel to pushToken, with one entry per token joined by && in the same order.
     */
    public String appType;
    /**
     * Number of batch unlink requests sent whose 6020 reply has not yet arrived. Both
     * unLinkAllAlarm overloads increment it and OnFunSDKResult decrements it.
     */
    public final AtomicInteger pendingUnlinks;

    /**
     * A new listener only affects results that arrive after the swap, including replies to
     * requests sent earlier.
     */
    public void setOnXMPushLinkListener(OnXMPushLinkListener onListener){
        this.linkListener = onListener;
    }

    /**
     * 初始化推送相关
     */
    public XMPushManager() {
        // Same as passing a null listener; one can be attached later with setOnXMPushLinkListener.
        this(null);
    }

    /**
     * //初始化，需要传入OnXMPushLinkListener
     * @param onListener
     */
    public  XMPushManager(OnXMPushLinkListener onListener) {
        // The listener is assigned before init registers this object with FunSDK.
        this.linkListener = onListener;
        this.init();
        // Restores the push type and the saved SMCInitInfo from DevDataCenter, so a fresh instance
        // can link devices with the token of an earlier initFunSDKPush. With nothing saved,
        // pushToken and appType stay null.
        pushType = DevDataCenter.getInstance().getPushType();
        SMCInitInfo info = DevDataCenter.getInstance().getSmcInitInfo();
        if (info != null) {
            pushToken = ByteArrayUtils.ToString(info.st_2_token);
            appType = ByteArrayUtils.ToString(info.st_5_appType);
        }
        // Starts at zero, so unLinkAllAlarm reports completion at once when it sends no batch.
        pendingUnlinks = new AtomicInteger();
    }

    /**
     * 初始化推送方式
     *
     * @param tokenStr    应用上下文
     * @param platContext 注册推送服务后, 可以从对应的服务中得到TOKEN标识
     * @return 返回true初始化成功，返回false初始化失败
     */
    public boolean initFunSDKPush(Context tokenStr, String platContext) {
            // platContext holds the token and tokenStr the Context. An empty token is rejected
            // before any struct is built. Otherwise the token is copied into the byte field
            // st_2_token, appType is fixed to Android, and the three-argument overload runs with
            // PUSH_TYPE_XM.
            if (StringUtils.isStringNULL(platContext))
                return false;
            SMCInitInfo info = new SMCInitInfo();
            ByteArrayUtils.SetValue(info.st_2_token, platContext);
            ByteArrayUtils.SetValue(info.st_5_appType, "Android");
            return initFunSDKPush(tokenStr, info, PUSH_TYPE_XM);
    }

    /**
     * 初始化推送
     *
     * @param tokenStr 应用上下文
     * @param smcInit  初始化数据
     * @param pushType 推送类型
     * @return true[初始化成功],false[初始化失败]
     */
    public boolean initFunSDKPush(Context tokenStr, SMCInitInfo smcInit, int pushType) {
        // Re-registers when funSdkId is 0, as after unInit, so MpsClient.Init below gets a live
        // id.
        if (funSdkId == 0) {
            this.init();
        }
        if (smcInit == null) {
            return false;
        }
        // pushType is stored before the token check, so it changes even when this call then
        // returns false.
        this.pushType = pushType;
        pushToken = ByteArrayUtils.ToString(smcInit.st_2_token);
        if (StringUtils.isStringNULL(pushToken)) {
            return false;
        }
        // An empty appType is derived from the platform code, e.g. PUSH_TYPE_HUAWEI gives
        // PREFIX_TYPE_HUAWEI plus the package name. The result is written back into smcInit so the
        // saved and submitted struct carry it. A code with no mapping yields an empty string and
        // the call fails.
        appType = ByteArrayUtils.ToString(smcInit.st_5_appType);
        if (StringUtils.isStringNULL(appType)) {
            appType = getPlatformPushTokenType(tokenStr, pushType);
            if (StringUtils.isStringNULL(appType))
                return false;
            //覆盖原有appType的值
            ByteArrayUtils.SetValue(smcInit.st_5_appType, appType);
        }

        //保存推送
        DevDataCenter.getInstance().setSmcInitInfo(smcInit);
        // Token and type are saved before MpsClient.Init runs, so they stay saved even when Init
        // returns a negative code.
        DevDataCenter.getInstance().setPushType(pushType);
        int smcRet = MpsClient.Init(funSdkId, ByteArrayUtils.ObjToBytes(smcInit), 0);
        // Only the synchronous return value is checked; a negative value counts as failure.
        return smcRet >= 0;
    }

    /**
     * 上报平台推送的token和app type,双平台推送
     *
     * @param pushType 推送的平台类型
     * @return
     */
    public boolean setPlatformPushToken(Context context, int pushType, String pushToken) {
        // Appends a second platform token instead of replacing the current one. With pushToken a
        // and new token b the result is a&&b, and appType gains a matching entry from
        // getPlatformPushTokenType.
        if(context == null)
            return false;
        if (StringUtils.isStringNULL(pushToken))
            return false;
        else {
            try {
                if (!StringUtils.isStringNULL(this.pushToken)) {
                    this.pushToken = this.pushToken + "&&" + pushToken;
                } else {
                    this.pushToken = pushToken;
                }
                if (!StringUtils.isStringNULL(appType)) {
                    appType = appType + "&&" + getPlatformPushTokenType(context, pushType);
                } else
                    appType = getPlatformPushTokenType(context, pushType);
                // Changes the stored SMCInitInfo fields directly when one exists. Neither
                // setSmcInitInfo nor MpsClient.Init is called here, so later link and query calls
                // pass the combined values through the pushToken and appType fields.
                SMCInitInfo smcInit = DevDataCenter.getInstance().getSmcInitInfo();
                if (null != smcInit) {
                    ByteArrayUtils.SetValue(smcInit.st_2_token, this.pushToken);
                    ByteArrayUtils.SetValue(smcInit.st_5_appType, appType);
                }
                // Records the new platform in DevDataCenter, which getPushType reads, while the
                // pushType field is left unchanged.
                DevDataCenter.getInstance().setPushType(pushType);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 获得对应推送平台的推送类型
     *
     * @param pushType 推送平台类型
     * @return
     */
    public String getPlatformPushTokenType(Context context, int pushType) {
        // Returns an empty string for a null context or an unmapped code. PUSH_TYPE_XM returns
        // Android with no package name, and every other mapped code returns its prefix followed by
        // XUtils.getPackageName(context).
        if(context == null)
            return "";
        String prexType = "";
        switch (pushType) {
            case PUSH_TYPE_HUAWEI:
                prexType = PREFIX_TYPE_HUAWEI;
                break;
            case PUSH_TYPE_OPPO:
                prexType = PREFIX_TYPE_OPPO;
                break;
            case PUSH_TYPE_HONOR:
                prexType = PREFIX_TYPE_HONOR;
                break;
            case PUSH_TYPE_VIVO:
                prexType = PREFIX_TYPE_VIVO;
                break;
            case PUSH_TYPE_XIAOMI:
                prexType = PREFIX_TYPE_XIAOMI;
                break;
            case PUSH_TYPE_GOOGLE:
                prexType = PREFIX_TYPE_GOOGLE;
                break;
            case PUSH_TYPE_GOOGLE_V2:
                prexType = PREFIX_TYPE_GOOGLEV2;
                break;
            case PUSH_TYPE_XM:
                return "Android";
            default:
                return "";
        }
        return prexType + XUtils.getPackageName(context);
    }

    /**
     * 将收到的报警JSON数据交给SDK处理
     *
     * @param jsonData 报警JSON数据
     * @param pushType  对应推送平台的推送类型
     */
    public void recvAlarmJsonData(String jsonData, int pushType) {
        // Passes a received alarm payload to MpsClient for parsing. The payload is dropped when
        // funSdkId is 0, that is before init or after unInit.
        if (funSdkId != 0) {
            MpsClient.OnRecvAlarmJsonData(funSdkId, jsonData, pushType);
        }
    }

    /**
     * 获取当前的推送类型
     *
     * @return
     */
    public int getPushType() {
        // Reads DevDataCenter rather than the pushType field, so it also reflects
        // setPlatformPushToken.
        return DevDataCenter.getInstance().getPushType();
    }

    /**
     * 单个设备加入推送(以序列号作为参数)
     *
     * @param devid    序列号
     * @param pushType 推送方式
     */
    public void linkAlarm(String devid, int pushType) {
        // Passes a null name so the three-argument overload looks the name up from DevDataCenter.
        linkAlarm(devid, null, pushType);
    }

    /**
     * 单个设备加入推送(以序列号作为参数)
     *
     * @param devid    序列号
     * @param devName  设备名
     * @param pushType 推送方式
     */
    public void linkAlarm(String devid, String devName, int pushType) {
        // With no name given, the stored XMDevInfo name is used, and an unknown serial is sent
        // with a null name. The request carries the current pushToken and appType, and its result
        // is delivered through OnFunSDKResult.
        if (funSdkId != 0) {
            if (StringUtils.isStringNULL(devName)) {
                XMDevInfo devInfo = DevDataCenter.getInstance().getDevInfo(devid);
                if (devInfo != null) {
                    devName = devInfo.getDevName();
                }
            }
            MpsClient.LinkDevGeneral(funSdkId, devid, devName, "", "", "", pushToken, appType, pushType);
        }
    }

    /**
     * 获取设备是否加入推送组
     *
     * @param devSn 设备序列号
     */
    public void isAlarmLinked(String devSn) {
        // Queries membership by pushToken; the 6022 case of OnFunSDKResult parses the answer into
        // onIsPushLinkedFromServer.
        MpsClient.GetDevAlarmSubStatusByToken(funSdkId, devSn, pushToken, 0);
    }

    /**
     * 单次加入推送
     *
     * @param lstDev   设备序列号集合
     */
    public void linkAllAlarm(String[] lstDev) {
        if (null == lstDev)
            return;
        // Builds two semicolon-terminated lists in one pass, e.g. serials A and B give A;B;. A
        // name is added only for serials with stored info, so the name list can be shorter than
        // the serial list. All serials go in one LinkDevsBatch call, and no UNLINK_COUNT-style
        // split is applied.
        StringBuffer sid = new StringBuffer();
        StringBuffer alarmer = new StringBuffer();
        for (String sn : lstDev) {
            if (null != sn) {
                sid.append(sn);
                sid.append(";");
                XMDevInfo devInfo = DevDataCenter.getInstance().getDevInfo(sn);
                if (devInfo != null) {
                    alarmer.append(devInfo.getDevName());
                    alarmer.append(";");
                }
            }
        }
        MpsClient.LinkDevsBatch(funSdkId, sid.toString(), alarmer.toString(), "", "", "", pushToken, appType, 0);
    }

    /**
     * 单个设备断开推送(以序列号作为参数)
     *
     * @param devSn    序列号
     * @param pushType 推送方式
     */
    public void unLinkAlarm(String devSn, int pushType) {
        // Unlinks one device for the current token; nothing is sent while funSdkId is 0.
        if (funSdkId != 0) {
            MpsClient.UnlinkDevGeneral(funSdkId, devSn, pushToken, 0, pushType);
        }
    }

    /**
     * 单个设备异常断开推送(以序列号作为参数)
     *
     * @param devSn    序列号
     * @param pushType 推送方式
     */
    public void unLinkAlarmAbnoraml(String devSn, int pushType) {
        // Sends the same UnlinkDevGeneral request as unLinkAlarm.
        if (funSdkId != 0) {
            MpsClient.UnlinkDevGeneral(funSdkId, devSn, pushToken, 0, pushType);
        }
    }

    /**
     * 单次解除设备加入推送 调用UnLinkDevsBatch接口来注销已经加入的设备 外部可以用OnXMPushLinkListener回调来判断是否全部设备断开
     */
    public void unLinkAllAlarm() {
        // With no token, no request is sent and completion is reported at once.
        if (pushToken == null) {
            if (this.linkListener != null) {
                linkListener.onAllUnLinkResult();
            }
            return;
        }
        if (funSdkId == 0) {
            // Registers on demand so the batch requests below carry a valid id.
            funSdkId = FunSDK.GetId(funSdkId, this);
        }
        // The device list comes from XMAccountManager. A null list sends nothing and falls through
        // to the completion check at the end.
        List<String> unLinkDev = XMAccountManager.getInstance().getDevList();
        if(unLinkDev != null){
            int count = 0;
            StringBuffer devSns = new StringBuffer();
            for (int i = 0; i < unLinkDev.size(); i++) {
                String sn = unLinkDev.get(i);
                if (null != sn) {
                    XMDevInfo info = DevDataCenter.getInstance().getDevInfo(sn);
                    // 状态为0的设备跳过，不计入本批次
                    if (info != null && info.getDevState() == 0) {
                        continue;
                    }
                    devSns.append(sn);
                    devSns.append(";");
                }
                // Devices skipped for state 0 do not count toward a batch, but null entries do. A
                // batch is sent each time the counter reaches UNLINK_COUNT: with 450 counted
                // devices, batches go out after 200 and 400, and the last 50 follow the loop,
                // leaving pendingUnlinks at 3.
                count++;
                if ((count) >= UNLINK_COUNT) {
                    // Each batch sent adds one pending reply. The 6020 case removes one per reply
                    // and fires onAllUnLinkResult when the count reaches zero.
                    pendingUnlinks.incrementAndGet();
                    MpsClient.UnLinkDevsBatch(funSdkId, devSns.toString(), pushToken == null ? "" : pushToken,
                            0, 0);
                    System.out.println("unlink:1" + devSns.toString());
                    count = 0;
                    // A fresh buffer starts the next batch so no serial is sent twice.
                    devSns = new StringBuffer();
                }
            }
            // Sends the remainder that did not fill a batch. The buffer is empty here when every
            // device was skipped or already sent.
            if (devSns.length() > 0) {
                pendingUnlinks.incrementAndGet();
                MpsClient.UnLinkDevsBatch(funSdkId, devSns.toString(), pushToken == null ? "" : pushToken, 0, 0);
                System.out.println("unlink:2" + devSns.toString());
            }
        }
        // With nothing pending, completion is reported here, because otherwise only a 6020 reply
        // triggers it.
        if (pendingUnlinks.get() == 0) {
            if (this.linkListener != null) {
                linkListener.onAllUnLinkResult();
            }
        }
    }

    /**
     * 单次解除设备加入推送 调用UnLinkDevsBatch接口来注销已经加入的设备 外部可以用OnXMPushLinkListener回调来判断是否全部设备断开
     * @param devlist 设备序列号列表
     */
    public void unLinkAllAlarm(List<String> devlist) {
        // Same flow as the parameterless overload, but over the caller's list and without the
        // device-state filter. Every entry, null ones included, counts toward UNLINK_COUNT, and
        // every non-null serial is sent.
        if (pushToken == null) {
            if (this.linkListener != null) {
                linkListener.onAllUnLinkResult();
            }
            return;
        }
        if (funSdkId == 0) {
            funSdkId = FunSDK.GetId(funSdkId, this);
        }
        if(devlist != null){
            int count = 0;
            StringBuffer devSns = new StringBuffer();
            for (int i = 0; i < devlist.size(); i++) {
                String devSn = devlist.get(i);
                if (null != devSn) {
                    XMDevInfo info = DevDataCenter.getInstance().getDevInfo(devSn);
                    devSns.append(devSn);
                    devSns.append(";");
                }
                count++;
                if ((count) >= UNLINK_COUNT) {
                    pendingUnlinks.incrementAndGet();
                    MpsClient.UnLinkDevsBatch(funSdkId, devSns.toString(), pushToken == null ? "" : pushToken, 0, 0);
                    System.out.println("unlink:1" + devSns.toString());
                    count = 0;
                    devSns = new StringBuffer();
                }
            }
            if (devSns.length() > 0) {
                pendingUnlinks.incrementAndGet();
                MpsClient.UnLinkDevsBatch(funSdkId, devSns.toString(), pushToken == null ?  "" : pushToken, 0, 0);
                System.out.println("unlink:2" + devSns.toString());
            }
        }
        // pendingUnlinks is shared, so a batch still pending from an earlier call also holds back
        // this immediate callback.
        if (pendingUnlinks.get() == 0) {
            if (this.linkListener != null) {
                linkListener.onAllUnLinkResult();
            }
        }
    }


    /**
     * 根据alarmType，获取报警类型的字符串
     *
     * @param context
     * @param alarmType 报警类型
     * @return
     */
    public static String getAlarmName(Context context, String alarmType) {
        // Delegates with no prefix or sub-type, so door-lock types return their generic text.
        return getAlarmName(context, alarmType, null, null);
    }

    /**
     * 根据alarmType，获取报警类型的字符串
     *
     * @param context
     * @param alarmType 报警类型
     * @param prefix    部分消息类型的名称前缀
     * @param msgType   消息类型 (message field type)
     * @return
     */
    public static String getAlarmName(Context context, String alarmType, String prefix, String msgType) {
        // A null context returns an empty string. alarmType must not be null, because switching on
        // a null String throws NullPointerException. Unrecognized types are returned unchanged,
        // including several TYPE_ constants below that have no case here.
        if (context == null) {
            return "";
        }
        switch (alarmType) {
            case TYPE_HUMANE:
            case TYPE_HUMAN_DETECT:
                return context.getString(2131821715);
            case TYPE_PIR_ALARM:
                return context.getString(2131821726);
            case TYPE_IPC_ALARM:
                return context.getString(2131821717);
            case TYPE_INTERVAL_WAKE:
                return context.getString(2131821716);
            case TYPE_RESERVER_WAKE:
                return context.getString(2131821730);
            case TYPE_MOTION_DETECT:
            case TYPE_VIDEO_MOTION:
                return context.getString(2131821721);
            case TYPE_VIDEO_BLIND:
            case TYPE_BLIND_DETECT:
                return context.getString(2131821738);
            case TYPE_VIDEO_LOSS:
            case TYPE_LOSS_DETECT:
                return context.getString(2131821739);
            case TYPE_LOCAL_ALARM:
                return context.getString(2131821695);
            case TYPE_REMOTE_CALL_ALARM:
                return context.getString(2131821728);
            case TYPE_REMOTE_SNAP:
                return context.getString(2131821729);
            case TYPE_DOOR_LOCK_NOTIFY:
                // Door-lock notifications are refined by msgType. For the password, card, face and
                // fingerprint kinds, a non-empty prefix is placed before the looked-up text, e.g.
                // prefix P gives P followed by that string.
                if (msgType != null) {
                    switch (msgType) {
                        case MSG_TYPE_PASS_WD:/*密码开锁*/
                            return StringUtils.isStringNULL(prefix) ? context.getString(2131821724) :
                                    new StringBuilder(prefix).append(context.getString(2131821724)).toString();
                        case MSG_TYPE_KEY:/*按键报警*/
                            return context.getString(2131821718);
                        case MSG_TYPE_CARD:/*卡片报警*/
                            return StringUtils.isStringNULL(prefix) ? context.getString(2131821696) :
                                    new StringBuilder(prefix).append(context.getString(2131821696)).toString();
                        case MSG_TYPE_FACE:/*人脸识别*/
                            return StringUtils.isStringNULL(prefix) ? context.getString(2131821706) :
                                    new StringBuilder(prefix).append(context.getString(2131821706)).toString();
                        case MSG_TYPE_FINGER_PRINT:/*指纹*/
                            return StringUtils.isStringNULL(prefix) ? context.getString(2131821710) :
                                    new StringBuilder(prefix).append(context.getString(2131821710)).toString();
                        case MSG_TYPE_REMOTE:/*远程开锁*/
                            return context.getString(2131821727);
                        case MSG_TYPE_LOW_BATTERY:/*门锁电量低*/
                            return context.getString(2131821720);
                        case MSG_TYPE_DOOR_OPEN:/*门锁已被打开*/
                            return context.getString(2131821703);
                        case MSG_TYPE_DOOR_CLOSE:/*门锁已被关闭*/
                            return context.getString(2131821700);
                        case MSG_TYPE_DOOR_LOCK_OPEN_COUNT:
                            return context.getString(2131821723);
                        default:
                            return context.getString(2131821702);
                    }

                }
                // Reached only when msgType is null; it gives the same text as the unknown-subtype
                // default.
                return context.getString(2131821702);
            case TYPE_DOOR_BELL:
                // Chooses one of two strings based on StringUtils.contrast of msgType with
                // DoorBell; a null msgType takes the second.
                if (msgType != null && StringUtils.contrast(msgType, "DoorBell"))
                    return context.getString(2131821699);
                else
                    return context.getString(2131821698);
            case TYPE_STORAGE_NOT_EXIST:
                return context.getString(2131821734);
            case TYPE_STORAGE_LOW_SPACE:
                return context.getString(2131821733);
            case TYPE_STORAGE_READ_ERROR:
                return context.getString(2131821731);
            case TYPE_STORAGE_WRITE_ERROR:
                return context.getString(2131821735);
            case TYPE_LOCAL_IO:
                return context.getString(2131821719);
            case TYPE_LOW_BATTERY:
                return context.getString(2131821720);
            case TYPE_VIDEO_ANALYZE:
                return context.getString(2131821693);
            case TYPE_EXCEPTION_MSG:/*异常报警*/
                return context.getString(2131821704);
            case TYPE_FACE_RECOGNITION:
                return context.getString(2131821707);
            case TYPE_NOTICE_MSG:
                return context.getString(2131821722);
            case TYPE_FEED_ERROR:
                return context.getString(2131821708);
            case TYPE_FEED_LIMIT_ERROR:
                return context.getString(2131821709);
            case TYPE_FACE_DETECTION:
            case TYPE_FACE_DETECT:
                return context.getString(2131821705);
            case TYPE_DOOR_LOCK_ALARM:/*门锁报警*/
                // Door-lock alarms follow the same pattern, but only MSG_TYPE_FORCE takes the
                // prefix.
                if (msgType != null) {
                    switch (msgType) {
                        case MSG_TYPE_PASS_WD_ERROR:/*密码错误报警*/
                            return context.getString(2131821725);
                        case MSG_TYPE_FORCE:/*强制开锁报警*/
                            return StringUtils.isStringNULL(prefix) ? context.getString(2131821712) :
                                    new StringBuilder(prefix).append(context.getString(2131821712)).toString();
                        case MSG_TYPE_FORCE_DEL_ALARM:/*强制删除开锁记录*/
                            return context.getString(2131821713);
                        case MSG_TYPE_TRESPASSING:
                            return context.getString(2131821736);
                        case MSG_TYPE_TRIAL_ERROR:
                            return context.getString(2131821737);
                        case MSG_TYPE_FINGER_PRINT_ERROR:/*指纹开锁失败*/
                            return context.getString(2131821711);
                        case MSG_TYPE_STAY_AWAY:/*长时间无人占用*/
                            return context.getString(2131821732);
                        case MSG_TYPE_CARD_ERROR:/*卡片开锁失败*/
                            return context.getString(2131821697);
                        default:
                            return context.getString(2131821701);
                    }

                }
                return context.getString(2131821701);
            case TYPE_FORCE_DISMANTLE:
                return context.getString(2131821714);
            // TYPE_STORRAGE_LOW_SPACE is a separate constant with different spelling that shares
            // the string of TYPE_STORAGE_LOW_SPACE.
            case TYPE_STORRAGE_LOW_SPACE:
                return context.getString(2131821733);
            case TYPE_RECEIVED_CALL:
                return context.getString(2131821694);
            default:
                return alarmType;
        }
    }

    /**
     * FUNSDK标准通道回调接口函数
     *
     * @see com.lib.IFunSDKResult#OnFunSDKResult(android.os.Message,
     * com.lib.MsgContent)
     */
    @Override
    public int OnFunSDKResult(Message msg, MsgContent msgContent) {
        // msg.what selects the event. msg.arg1 carries the result code, with negative values
        // treated as failure, msgContent.str carries the serial or serial list, and msgContent.seq
        // carries the request sequence.
        switch (msg.what) {
            case 6000://开启服务
                if(this.linkListener != null)
                    this.linkListener.onPushLink(pushType,msgContent.str,msgContent.seq,msg.arg1);
                break;
            case 5064://微信开始推送服务
            case 5066:
                if(this.linkListener != null){
                    // State is 1 when arg1 is non-negative and 0 otherwise, e.g. arg1 -2 reports
                    // state 0 with result -2.
                    this.linkListener.onWeChatState(msgContent.str,msg.arg1 < 0 ? 0: 1,msg.arg1);
                }
                break;
            case 5065://关闭微信推送通道
                if(this.linkListener != null){
                    // Mapping is reversed for a close: success (arg1 >= 0) gives state 0, and a
                    // failed close gives state 1, meaning still open.
                    this.linkListener.onWeChatState(msgContent.str, msg.arg1 >= 0 ? 0: 1,msg.arg1);
                }
                break;
            case 6001:
                if(this.linkListener != null)
                    this.linkListener.onPushUnLink(pushType, msgContent.str,msgContent.seq,msg.arg1);
                break;
            case 6005:
                if(this.linkListener != null)
                    this.linkListener.onLinkDisconnect(pushType,msgContent.str);
                break;
            case 6011://初始化结果
                if(this.linkListener != null)
                    linkListener.onPushInit(pushType,msg.arg1);
                break;
            case 6022://设备是否加入推送组
                // Runs only when a payload is present. The answer counts as linked only when
                // AlarmCenter.Body[0].Token is a non-empty array, e.g.
                // {AlarmCenter:{Body:[{Token:[t]}]}} gives true. A missing key, an empty array or
                // a parse error gives false.
                byte[] dataBuf = msgContent.pData;
                if (null != dataBuf) {
                    String jsonObject = ByteArrayUtils.ToString(dataBuf);
                    boolean bHasToken = true;
                    // The listener is told only when msgContent.str names a device, but the
                    // payload is logged either way.
                    if (!StringUtils.isStringNULL(msgContent.str)) {
                        try {
                            JSONObject json = new JSONObject(jsonObject);
                            if (json.has("AlarmCenter")) {
                                JSONObject objAlarm = json.getJSONObject("AlarmCenter");
                                if ((null != objAlarm) && (objAlarm.has("Body"))) {
                                    JSONArray arrayMsgs = objAlarm.getJSONArray("Body");
                                    int nMsgCount = 0;
                                    if (null != arrayMsgs) {
                                        nMsgCount = arrayMsgs.length();
                                    }
                                    JSONObject objBody = arrayMsgs.getJSONObject(0);
                                    if (objBody.has("Token")) {
                                        JSONArray array = objBody.getJSONArray("Token");
                                        if (null == array || array.length() == 0) {
                                            bHasToken = false;
                                        }
                                    } else {
                                        bHasToken = false;
                                    }
                                } else {
                                    bHasToken = false;
                                }
                            } else {
                                bHasToken = false;
                            }
                        } catch (JSONException e) {
                            bHasToken = false;
                            e.printStackTrace();
                        }
                        if(linkListener != null){
                            this.linkListener.onIsPushLinkedFromServer(pushType,msgContent.str,bHasToken);
                        }
                    }

                    LogUtils.debugInfo("[APP_PUSH]->", msgContent.str + jsonObject);
                }
                break;
            case 6019://批量设备加入推送中
                boolean bLinkS = true;
                // One result code covers the whole batch. Each serial in the semicolon list is
                // reported with seq 0 and result 0 on success or -1 on failure, e.g. str A;B; with
                // arg1 -5 gives two onPushLink calls with -1. split drops the trailing empty
                // entry.
                if (msg.arg1 < 0) {
                    bLinkS = false;
                }
                if (!StringUtils.isStringNULL(msgContent.str)) {
                    List<String> devSnLst = Arrays.asList(msgContent.str.split(";"));
                    for (String sn : devSnLst) {
                        if(this.linkListener != null)
                            this.linkListener.onPushLink(pushType,sn, 0, bLinkS ? 0 : -1);
                    }
                }
                break;
            case 6020://设备退出推送中
                boolean bResult = true;
                if (msg.arg1 < 0) {
                    bResult = false;
                }
                if (!StringUtils.isStringNULL(msgContent.str)) {
                    List<String> unLinkDevSnLst = Arrays.asList(msgContent.str.split(";"));
                    for (String sn : unLinkDevSnLst) {
                        if(this.linkListener != null)
                            this.linkListener.onPushUnLink(pushType, sn, 0, bResult ? 0 : -1);
                    }
                }
                // Every batch reply, success or not, lowers the pending count. The reply that
                // brings it to zero or below fires onAllUnLinkResult.
                if (pendingUnlinks.decrementAndGet() <= 0) {
                    if (this.linkListener != null) {
                        linkListener.onAllUnLinkResult();
                    }
                }
                break;
            case 6007://报警信息
            case 6008:
                // Alarm messages pass msgContent.str as the JSON text, together with the raw
                // message and content.
                if(this.linkListener != null)
                    this.linkListener.onAlarmInfo(pushType, msgContent.str, msg, msgContent);
                break;
            case 5083://开启第三方推送
            case 5085:
                // Same state mapping as the chat channel: opening and status checks report 1 on
                // non-negative arg1, and closing reports 0 on success.
                if(this.linkListener != null)
                    this.linkListener.onThirdPushState(msgContent.str,msgContent.seq,msg.arg1 < 0 ? 0 : 1,msg.arg1);
                break;
            case 5084://关闭第三方推送
                if(this.linkListener != null)
                    this.linkListener.onThirdPushState(msgContent.str, msgContent.seq, msg.arg1 >= 0 ? 0 : 1,msg.arg1);
                break;
        }
        // The raw message goes to the listener for every code, after any specific callback above;
        // the return value is always 0.
        if(this.linkListener != null)
            this.linkListener.onFunSDKResult(msg, msgContent);
        return 0;
    }

    /**
     * 开启第三方推送结果（line推送通道）
     *
     * @param devSn       说明:sn
     * @param Thirdparty: 说明:6.line
     */
    public void openThirdPush(String devSn, int Thirdparty) {
        // Only code 6, equal to PUSH_TYPE_LINE, sends the request; other values and an
        // unregistered id do nothing.
        if (funSdkId != 0) {
            if (Thirdparty == 6) {
                FunSDK.SysThirdPartyOpenAlarmListen(funSdkId, devSn, "line", Thirdparty);
            }
        }
    }

    /**
     * 关闭第三方推送通道
     *
     * @param devSn       说明:sn
     * @param Thirdparty: 说明:6.line
     */
    public void closeThirdPush(String devSn, int Thirdparty) {
        // Same guard as openThirdPush: only code 6 sends the close request.
        if (funSdkId != 0) {
            if (Thirdparty == 6) {
                FunSDK.SysThirdPartyCloseAlarmListen(funSdkId, devSn, "line", Thirdparty);
            }
        }
    }

    /**
     * 开启微信推送通道
     * @param devSn 设备序列号
     * @param ringLevel 微信推送级别
     */
    public void openWeChatPush(String devSn,int ringLevel){
        // ringLevel is passed straight to the SDK; opening results surface through the 5064/5066
        // cases as onWeChatState.
        if (funSdkId != 0) {
            FunSDK.SysOpenWXAlarmListen(funSdkId,devSn,ringLevel);
        }
    }

    /**
     * 手动获取第三方推送通道状态
     * @param devSn
     * @param Thirdparty
     */
    public void getThirdPushState(String devSn, int Thirdparty) {
        // Only code 6 sends the check; the state comes back through onThirdPushState.
        if (funSdkId != 0) {
            if (Thirdparty == 6) {
                FunSDK.SysThirdPartyAlarmStateCheck(funSdkId,devSn,"line",Thirdparty);
            }
        }
    }

    /**
     * 获取微信推送状态
     * @param devSn 设备sn
     * @param Thirdparty 第三方推送标识
     */
    public void getWeChatAlarmState(String devSn,int Thirdparty){
        if (funSdkId != 0) {
            // Sends the request only; the answer arrives later through OnFunSDKResult.
            FunSDK.SysWXAlarmStateCheck(funSdkId, devSn,Thirdparty);
        }
    }

    /**
     * 关闭微信推送
     * @param devSn 设备sn
     * @param Thirdparty 第三方推送标识
     */
    public void closeWeChatPush(String devSn,int Thirdparty){
        if (funSdkId != 0) {
            // The close is relayed by the 5065 case with the reversed state mapping.
            FunSDK.SysCloseWXAlarmListen(funSdkId,devSn,Thirdparty);
        }
    }

    /**
     * 销毁推送
     */
    @Override
    public void unInit() {
        // Unregisters from FunSDK and zeroes funSdkId. The guarded methods then do nothing until
        // init, or a method that re-registers, runs again.
        if (funSdkId != 0) {
            FunSDK.UnRegUser(funSdkId);
            funSdkId = 0;
        }
    }

    @Override
    public boolean init() {
        // Passes the current id to GetId and stores what comes back, registering this object as
        // the IFunSDKResult target; it always returns true.
        funSdkId = FunSDK.GetId(funSdkId, this);
        return true;
    }

    //推送的报警信息
    public static final String TYPE_REMOTE_CALL_ALARM = "RemoteCallAlarm";
    /**
     * Alarm type strings matched by getAlarmName. TYPE_GSENSOR_ALARM, TYPE_NET_IP_CONFLICT,
     * TYPE_CONS_SENSOR_ALARM, TYPE_STORAGE_FAILURE, TYPE_SPEED_ALARM and TYPE_SERIAL_ALARM have no
     * case there, so they come back unchanged.
     */
    public static final String TYPE_IPC_ALARM = "IPCAlarm";
    public static final String TYPE_REMOTE_SNAP = "RemoteSnap";
    public static final String TYPE_GSENSOR_ALARM = "GSensorAlarm";
    public static final String TYPE_NET_IP_CONFLICT = "NetIPConflict";
    public static final String TYPE_MOTION_DETECT = "MotionDetect";
    public static final String TYPE_VIDEO_MOTION = "VideoMotion";
    public static final String TYPE_PIR_ALARM = "PIRAlarm";
    public static final String TYPE_BLIND_DETECT = "BlindDetect";
    public static final String TYPE_VIDEO_BLIND = "VideoBlind";
    public static final String TYPE_INTERVAL_WAKE = "IntervalWakeAlarm";
    public static final String TYPE_RESERVER_WAKE = "ReserveWakeAlarm";
    public static final String TYPE_LOSS_DETECT = "LossDetect";
    public static final String TYPE_VIDEO_LOSS = "VideoLoss";
    public static final String TYPE_LOCAL_ALARM = "LocalAlarm";
    public static final String TYPE_CONS_SENSOR_ALARM = "ConsSensorAlarm";
    public static final String TYPE_DOOR_LOCK_NOTIFY = "DoorLockNotify";//门锁通知 //二级消息类型 Passwd 密码开锁 Remote 远程开锁 Key 机械钥匙开锁 Card 刷卡开 锁 Face 人脸开锁 FingerPrint 指纹开锁 HasBeenClose 门锁已被关闭 HasBeenOpen 门 锁已被开启 LowBattery 电量低
    public static final String TYPE_DOOR_LOCK_ALARM = "DoorLockAlarm";//门锁报警
    public static final String TYPE_STORAGE_NOT_EXIST = "StorageNotExist";
    //主机未插入存储卡
    public static final String TYPE_STORAGE_LOW_SPACE = "StorageLowSpace";
    //主机存储卡剩余空间不足
    public static final String TYPE_STORAGE_READ_ERROR = "StorageReadError";
    //主机存储卡读取失败
    public static final String TYPE_STORAGE_WRITE_ERROR = "StorageWriteError";
    //主机存储卡写入失败
    public static final String TYPE_STORAGE_FAILURE = "StorageFailure";
    public static final String TYPE_LOCAL_IO = "LocalIO";
    //主机接入外部IO触发报警
    public static final String TYPE_LOW_BATTERY = "LowBatteryAlarm";//低电量报警 //二级低电量报警
    public static final String TYPE_DOOR_BELL = "DoorLockCall";//门铃来电报警
    public static final String TYPE_VIDEO_ANALYZE = "VideoAnalyze";
    public static final String TYPE_HUMAN_DETECT = "HumanDetect";//人形检测
    public static final String TYPE_HUMANE = "appEventHumanDetectAlarm";/*安防人形 */
    public static final String TYPE_EXCEPTION_MSG = "Exception_Message";/*异常消息 */
    public static final String TYPE_FACE_RECOGNITION = "FaceRecognition";/*人脸识别 */
    public static final String TYPE_NOTICE_MSG = "Door_Noice_Msg";/*门锁定时提醒上报*/
    public static final String TYPE_FEED_ERROR = "FeedAlarm";/*投喂器故障报警*/
    public static final String TYPE_FACE_DETECT = "FaceDetect";/*人脸追踪报警*/
    public static final String TYPE_FEED_LIMIT_ERROR = "FeedLimitError";
    public static final String TYPE_FACE_DETECTION = "FaceDetection";
    public static final String TYPE_FORCE_DISMANTLE = "ForceDismantleAlarm";//设备被强拆 ForceDismantleAlarm
    public static final String TYPE_SPEED_ALARM = "SpeedAlarm";/*摇粒机测速报警*/
    public static final String TYPE_STORRAGE_LOW_SPACE = "StorrageLowSpace";//存储容量不足 StorrageLowSpace
    public static final String TYPE_SERIAL_ALARM = "SerialAlarm";
    public static final String TYPE_RECEIVED_CALL = "TYPE_RECEIVED_CALL"; //呼叫报警

    // 二级消息类型
    public static final String MSG_TYPE_PASS_WD = "Passwd";//密码开锁
    /**
     * Second-level types read from msgType in getAlarmName for door-lock notifications and alarms.
     * MSG_TYPE_DOOR_BELL is not referenced, because the door-bell case compares against a literal
     * of the same text.
     */
    public static final String MSG_TYPE_REMOTE = "Remote";//远程开锁
    public static final String MSG_TYPE_KEY = "Key";//机械钥匙开锁
    public static final String MSG_TYPE_CARD = "Card";//刷卡开锁
    public static final String MSG_TYPE_FACE = "Face";//人脸开锁
    public static final String MSG_TYPE_FINGER_PRINT = "FingerPrint";//指纹开锁
    public static final String MSG_TYPE_DOOR_LOCK_OPEN_COUNT = "DoorLockOpenCount";//未开锁次数达到一定量（门锁被撬开）
    public static final String MSG_TYPE_DOOR_OPEN = "HasBeenOpen";//门锁已被开启
    public static final String MSG_TYPE_DOOR_CLOSE = "HasBeenClose";//门锁已被关闭
    public static final String MSG_TYPE_LOW_BATTERY = "LowBattery";//电量低
    public static final String MSG_TYPE_STAY_AWAY = "StayAlarm";//长时间无人占用 上报
    public static final String MSG_TYPE_CARD_ERROR = "CardError";/*卡片开锁失败上报*/
    public static final String MSG_TYPE_DOOR_BELL = "DoorBell";/*门铃消息类型*/
    public static final String MSG_TYPE_FINGER_PRINT_ERROR = "FingerPrintError";/*指纹开锁失败上报*/
    public static final String MSG_TYPE_FORCE = "Force";/*强制开锁报警*/
    public static final String MSG_TYPE_FORCE_DEL_ALARM = "ForceDelAlarm";/*强制删除开锁记录*/
    public static final String MSG_TYPE_PASS_WD_ERROR = "PasswdError";/*密码错误报警*/
    public static final String MSG_TYPE_TRESPASSING = "Trespassing";
    public static final String MSG_TYPE_TRIAL_ERROR = "TrialError";/*试错报警*/
}
