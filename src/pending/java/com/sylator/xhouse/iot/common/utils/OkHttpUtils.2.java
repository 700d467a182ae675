package com.sylator.xhouse.iot.common.utils;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.GroupDeviceInfo;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static wrappers that each build one JSON body and pass it, with a relative endpoint path, to
 * requestPostBodyByJson. Every method catches any Exception thrown while building the body or by
 * the request call and only prints it. None of them posts to mHandler itself; success and fail are
 * passed through unchanged. Android's JSONObject.put removes the key when the value is null, so a
 * null id simply drops out of the body.
 */
public class OkHttpUtils {

    public static void getRfRemoteControl(Context mContext, Long userId, Long deviceId, String token, int pageNo, Handler mHandler, String url, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("deviceId", deviceId);
            jsonBody.put("userId", userId);
            // Page size is fixed at 20 per request; pageNo selects which page.
            jsonBody.put("pageSize", 20);
            jsonBody.put("pageNo", pageNo);
            requestPostBodyByJson(userId, token, mHandler, mContext, url, success, fail, jsonBody.toString(), TAG);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getRfDeviceInfo(Context mContext, Long userId, Long deviceId, String token, Handler mHandler, String url, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("deviceId", deviceId);
            jsonBody.put("userId", userId);
            requestPostBodyByJson(userId, token, mHandler, mContext, url, success, fail, jsonBody.toString(), TAG);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareRfDevices(Context mContext, Long userId, String token, String jsonBody, Handler mHandler, int success, int fail, String TAG) {


        try {
            // The caller supplies the complete body; only the endpoint path is fixed here.
            requestPostBodyByJson(userId, token, mHandler, mContext, "rfHost/shareRfDevices", success, fail, jsonBody, TAG);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void changePrimaryUser(Context mContext, Long userId, String token, String jsonBody, Handler mHandler, int success, int fail, String TAG) {


        try {
            // As with shareRfDevices, the body is passed through exactly as the caller built it.
            requestPostBodyByJson(userId, token, mHandler, mContext, "rfHost/changePrimaryUser", success, fail, jsonBody, TAG);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询分组可选择的设备
     */
    public static void groupChooseDevice(Context mContext, Long userId, String token, Long groupId, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("groupId", groupId);
            jsonBody.put("userId", userId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "group/groupChooseDevices", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建分组
     */
    public static void addGroup(Context mContext, Long userId, String token, String groupName, String icon, String background, List<GroupDeviceInfo> groupDeviceInfoList, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("name", groupName);
            jsonBody.put("icon", icon);
            jsonBody.put("background", background);
            // The groupDevices key is added only for a non-empty list. For a null or empty list
            // the body has no groupDevices key at all, not an empty array.
            if (groupDeviceInfoList != null && groupDeviceInfoList.size() > 0) {
                JSONArray groupDeviceInfoListJsonArray = new JSONArray();
                for (int i = 0; i < groupDeviceInfoList.size(); i++) {
                    JSONObject groupDeviceInfoListJson = new JSONObject();
                    // Each entry carries only the device id and type. Any other GroupDeviceInfo
                    // fields are not sent.
                    groupDeviceInfoListJson.put("deviceId", groupDeviceInfoList.get(i).getId());
                    groupDeviceInfoListJson.put("deviceType", groupDeviceInfoList.get(i).getDeviceType());
                    groupDeviceInfoListJsonArray.put(groupDeviceInfoListJson);
                }
                jsonBody.put("groupDevices", groupDeviceInfoListJsonArray);
            }
            requestPostBodyByJson(userId, token, mHandler, mContext, "group/addGroup", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询分组信息
     */
    public static void queryGroups(Context mContext, Long userId, String token, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "group/queryGroups", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询分组设备
     */
    public static void queryGroupDevices(Context mContext, Long userId, String token, Long groupId, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("groupId", groupId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "group/queryGroupDevices", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改分组信息
     */
    public static void modifyGroups(Context mContext, Long userId, String token, Long groupId, String groupName, String icon, String background, List<GroupDeviceInfo> groupDeviceInfoList, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("groupId", groupId);
            jsonBody.put("name", groupName);
            jsonBody.put("icon", icon);
            jsonBody.put("background", background);
            // As in addGroup, there is no groupDevices key when the list is null or empty.
            if (groupDeviceInfoList != null && groupDeviceInfoList.size() > 0) {
                JSONArray groupDeviceInfoListJsonArray = new JSONArray();
                for (int i = 0; i < groupDeviceInfoList.size(); i++) {
                    JSONObject groupDeviceInfoListJson = new JSONObject();
                    groupDeviceInfoListJson.put("deviceId", groupDeviceInfoList.get(i).getId());
                    groupDeviceInfoListJson.put("deviceType", groupDeviceInfoList.get(i).getDeviceType());
                    groupDeviceInfoListJsonArray.put(groupDeviceInfoListJson);
                }
                jsonBody.put("groupDevices", groupDeviceInfoListJsonArray);
            }
            requestPostBodyByJson(userId, token, mHandler, mContext, "group/modifyGroups", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除分组信息
     */
    public static void deleteGroup(Context mContext, Long userId, String token, Long groupId, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("groupId", groupId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "group/deleteGroup", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除单个分组设备信息
     */
    public static void deleteGroupDevice(Context mContext, Long userId, String token, Long groupId, Long deviceId, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("groupId", groupId);
            jsonBody.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "group/deleteGroupDevice", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    //region 智能场景

    /**
     * 查询场景列表
     */
    public static void queryScenes(Context mContext, Long userId, String token, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "scene/queryScenes", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询指定场景可控制的所有设备
     */
    public static void sceneChooseDevices(Context mContext, Long userId, String token, Long hostId, Long sceneId, String sceneType, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            // hostId is checked for null before it is compared with 0, because the comparison
            // unboxes the Long and would throw on null. A null or 0 id is left out of the body
            // rather than sent.
            if (hostId != null && hostId != 0) {
                jsonBody.put("hostId", hostId);
            }
            if (sceneId != null && sceneId != 0) {
                jsonBody.put("sceneId", sceneId);
            }
            // An empty sceneType is treated like null and omitted, so the key appears only when it
            // has text.
            if (sceneType != null && !"".equals(sceneType)) {
                jsonBody.put("sceneType", sceneType);
            }
            jsonBody.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, mHandler, mContext, "scene/sceneChooseDevices", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建场景
     */
    public static void addScene(Context mContext, Long userId, String token, String jsonBody, Handler mHandler, int success, int fail, String TAG) {

        try {
            // jsonBody is already a String, so toString() returns it as the caller built it. No
            // userId is added to the body here.
            requestPostBodyByJson(userId, token, mHandler, mContext, "scene/addScene", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取场景详情
     */
    public static void getSceneInfo(Context mContext, Long userId, String token, Long sceneId, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            if (sceneId != null && sceneId != 0) {
                jsonBody.put("sceneId", sceneId);
            }
            // language is always sent, even when sceneId was left out above.
            jsonBody.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, mHandler, mContext, "scene/getSceneInfo", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 编辑场景
     */
    public static void modifyScene(Context mContext, Long userId, String token, String jsonBody, Handler mHandler, int success, int fail, String TAG) {

        try {
            // The body is passed through as given, the same as in addScene.
            requestPostBodyByJson(userId, token, mHandler, mContext, "scene/modifyScene", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 触发场景
     */
    public static void activeSceneControl(Context mContext, Long userId, String token, Long sceneId, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            // sceneId is put as given, with no zero check as in getSceneInfo. A null sceneId drops
            // the key.
            jsonBody.put("sceneId", sceneId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "scene/activeSceneControl", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 禁用/启用场景
     */
    public static void enableOrDisableScene(Context mContext, Long userId, String token, Long sceneId, Handler mHandler, int success, int fail, String TAG) {
        // The body carries only the two ids and no enabled flag.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("sceneId", sceneId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "scene/enableOrDisableScene", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除场景
     */
    public static void deleteScene(Context mContext, Long userId, String token, Long sceneId, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("sceneId", sceneId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "scene/deleteScene", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 场景共享用户列表
     */
    public static void querySceneShareUsers(Context mContext, Long userId, String token, Long sceneId, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("sceneId", sceneId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "scene/querySceneShareUsers", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 场景共享
     */
    public static void shareScene(Context mContext, Long userId, String token, Long sceneId, List<Long> userIds, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("sceneId", sceneId);
            JSONArray ja = new JSONArray();
            // An empty userIds list still sends sceneShareUserIds as an empty array. A null list
            // throws on size(); the catch below takes it and no request is made.
            if (userIds.size() > 0) {
                for (int i = 0; i < userIds.size(); i++) {
                    ja.put(userIds.get(i));
                }
            }
            jsonBody.put("sceneShareUserIds", ja);
            requestPostBodyByJson(userId, token, mHandler, mContext, "scene/shareScene", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void addSmartLock(Context mContext, Long userId, String token, String addType, String smartLockNo, String qrCode, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("addType", addType);
            jsonBody.put("smartLockNo", smartLockNo);
            // addType, smartLockNo and qrCode are all put unconditionally. Any that are null are
            // dropped from the body rather than sent empty.
            jsonBody.put("qrCode", qrCode);
            requestPostBodyByJson(userId, token, mHandler, mContext, "host/addSmartLock", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //智能锁

    public static void getBluetoothControlInfo(Context mContext, Long userId, String token, Long deviceId, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "bluetooth/getBluetoothControlInfo", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void getBluetoothOperates(Context mContext, int pageNo, Long userId, String token, Long deviceId, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("deviceId", deviceId);
            // Only pageNo is sent here, with no pageSize, unlike getRfRemoteControl.
            jsonBody.put("pageNo", pageNo);
            requestPostBodyByJson(userId, token, mHandler, mContext, "device/queryOperates", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * This overload sends only userId and deviceId to syncSuccessCallBack. The two overloads below
     * post to the same path with an id array added.
     */
    public static void sycnCardList(Context mContext, Long userId, String token, Long deviceId, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "bluetooth/syncSuccessCallBack", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void batchUpdateCard(Context mContext, Long userId, String token, List<BleCardListVo> bleCardListVo, Long deviceId, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("deviceId", deviceId);
            JSONArray jsonArray = new JSONArray();
            // A null list throws here and nothing is sent. An empty list still sends an empty
            // cardList array.
            for (int i = 0; i < bleCardListVo.size(); i++) {
                JSONObject json = new JSONObject();
                json.put("cardNo", bleCardListVo.get(i).getCardNo());
                json.put("cardType", bleCardListVo.get(i).getCardType());
                // Every card in the batch is sent with syncStatus 1 and the caller's userId,
                // whatever values the card object holds.
                json.put("syncStatus", 1);
                json.put("userId", userId);
                json.put("validEndTime", bleCardListVo.get(i).getValidEndTime());
                json.put("validStartTime", bleCardListVo.get(i).getValidStartTime());
                jsonArray.put(json);
            }
            jsonBody.put("cardList", jsonArray);
            requestPostBodyByJson(userId, token, mHandler, mContext, "bluetooth/batchUpdateCard", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * The ids go under "userIds". An empty list gives an empty array; a null list throws, and
     * nothing is sent.
     */
    public static void sycnCardList(Context mContext, Long userId, String token, List<String> bleUserIds, Long deviceId, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("deviceId", deviceId);
            JSONArray jsonArray = new JSONArray();
            if (bleUserIds.size() > 0) {
                for (int i = 0; i < bleUserIds.size(); i++) {
                    jsonArray.put(bleUserIds.get(i));
                }
            }
            jsonBody.put("userIds", jsonArray);
            requestPostBodyByJson(userId, token, mHandler, mContext, "bluetooth/syncSuccessCallBack", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the overload above, but the ids go under "cardIds" while the parameter is still
     * named bleUserIds.
     */
    public static void sycnCardListCard(Context mContext, Long userId, String token, List<String> bleUserIds, Long deviceId, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("deviceId", deviceId);
            JSONArray jsonArray = new JSONArray();
            if (bleUserIds.size() > 0) {
                for (int i = 0; i < bleUserIds.size(); i++) {
                    jsonArray.put(bleUserIds.get(i));
                }
            }
            jsonBody.put("cardIds", jsonArray);
            requestPostBodyByJson(userId, token, mHandler, mContext, "bluetooth/syncSuccessCallBack", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 蓝牙·wifi记录发送结果到服务器
     */
    public static void uploadBluetoothControlLog(Context mContext, Long userId, String token, Long deviceId, String action, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("deviceId", deviceId);
            jsonBody.put("action", action);
            requestPostBodyByJson(userId, token, mHandler, mContext, "bluetooth/uploadBluetoothControlLog", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * This overload adds a propertyValue object to the log entry; a null propertyValue leaves the
     * key out.
     */
    public static void uploadBluetoothControlLog(Context mContext, Long userId, String token, JSONObject propertyValue,Long deviceId, String action, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("deviceId", deviceId);
            jsonBody.put("propertyValue",propertyValue);
            jsonBody.put("action", action);
            requestPostBodyByJson(userId, token, mHandler, mContext, "bluetooth/uploadBluetoothControlLog", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void getSmartLockInfo(Context mContext, Long userId, String token, Long smartLockId, Handler mHandler, int success, int fail, String TAG) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            // The lock is addressed by smartLockId here, while the delete methods below use
            // deviceId.
            jsonBody.put("smartLockId", smartLockId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "host/getSmartLockInfo", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


// 删除智能锁

    public static void deleteSmartLock(Context mContext, Long userId, String token, Long deviceId, Handler mHandler, int success, int fail, String TAG) {
        // When isFastClick returns true, the method returns before building the body and no
        // request is sent. isFastClick receives the handler and the fail code.
        if (isFastClick(mHandler,mContext,fail)){
            return;
        }
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("deviceId", deviceId);
            // Smart locks are deleted through the nb/ path, while adding and reading use host/.
            requestPostBodyByJson(userId, token, mHandler, mContext, "nb/deleteSmartLock", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

//删除蓝牙设备

    public static void deleteBluetoothDevice(Context mContext, Long userId, String token, Long deviceId, Handler mHandler, int success, int fail, String TAG) {
        // Same early return as deleteSmartLock when isFastClick returns true.
        if (isFastClick(mHandler,mContext,fail)){
            return;
        }
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", userId);
            jsonBody.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "bluetooth/deleteBluetoothDevice", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void addRFCard(Context mContext, Long userId, String token, String cardId, String deviceId, Handler mHandler, int success, int fail, String TAG){
        // Same early return when isFastClick returns true; no body is built.
        if (isFastClick(mHandler,mContext,fail)){
return;
        }

        JSONObject jsonBody = new JSONObject();
        try {
            // The card id is sent as "remoteNo". The body carries no userId; userId goes only to
            // the request call.
            jsonBody.put("remoteNo", cardId);
            jsonBody.put("deviceId",deviceId);
            requestPostBodyByJson(userId, token, mHandler, mContext, "rfDevice/addRemoteControl", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void addBleCard(Context mContext, Long userId,Long cardUserId, String token, String userName, String cardType, String cardNo, String bleUserName, String deviceId, String endTime, String startTime, Handler mHandler, int success, int fail, String TAG){
        if (isFastClick(mHandler,mContext,fail)){
            return;
        }
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("cardNo", cardNo);
            jsonBody.put("validEndTime",endTime);
            jsonBody.put("validStartTime",startTime);
            jsonBody.put("deviceId",deviceId);
            jsonBody.put("cardType",cardType);
            // A cardUserId of 0 leaves "userId" out of the body. A null cardUserId throws while
            // unboxing here; the catch below takes it and no request is made. The userId parameter
            // goes only to the request call and never into the body.
            if(cardUserId!=0){
                jsonBody.put("userId",cardUserId);
            }
            // TextUtils.isEmpty covers both null and "", so nickName is sent only when a name is
            // given.
            if(!TextUtils.isEmpty(bleUserName)){
            jsonBody.put("nickName",bleUserName);
            }
            requestPostBodyByJson(userId, token, mHandler, mContext, "bluetooth/addBluetoothCtlCard", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same body as addBleCard plus a nested propertyValue object. It posts to the same
     * addBluetoothCtlCard path.
     */
    public static void addBleCardWifi(Context mContext, Long userId,Long cardUserId, String token, String userName, String cardType, String cardNo, String bleUserName, String deviceId, String endTime, String startTime, JSONObject propertyValue, Handler mHandler, int success, int fail, String TAG){
        if (isFastClick(mHandler,mContext,fail)){
            return;
        }
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("cardNo", cardNo);
            jsonBody.put("validEndTime",endTime);
            jsonBody.put("validStartTime",startTime);
            jsonBody.put("deviceId",deviceId);
            jsonBody.put("propertyValue",propertyValue);
            jsonBody.put("cardType",cardType);
            if(cardUserId!=0){
                jsonBody.put("userId",cardUserId);
            }
            if(!TextUtils.isEmpty(bleUserName)){
                jsonBody.put("nickName",bleUserName);
            }
            requestPostBodyByJson(userId, token, mHandler, mContext, "bluetooth/addBluetoothCtlCard", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * This overload replaces propertyValue with a boolean "synced" flag. As a primitive, the flag
     * is always present in the body.
     */
    public static void addBleCardWifi(Context mContext, Long userId,Long cardUserId, String token, String userName, String cardType, String cardNo, String bleUserName, String deviceId, String endTime, String startTime, boolean synced, Handler mHandler, int success, int fail, String TAG){
    if (isFastClick(mHandler,mContext,fail)){
        return;
    }
    JSONObject jsonBody = new JSONObject();
    try {
        jsonBody.put("cardNo", cardNo);
        jsonBody.put("validEndTime",endTime);
        jsonBody.put("validStartTime",startTime);
        jsonBody.put("deviceId",deviceId);
        jsonBody.put("synced",synced);
        jsonBody.put("cardType",cardType);
        if(cardUserId!=0){
            jsonBody.put("userId",cardUserId);
        }
        if(!TextUtils.isEmpty(bleUserName)){
            jsonBody.put("nickName",bleUserName);
        }
        requestPostBodyByJson(userId, token, mHandler, mContext, "bluetooth/addBluetoothCtlCard", success, fail, jsonBody.toString(), TAG);
    } catch (Exception e) {
        e.printStackTrace();
    }
}
    /**
     * Updates an existing card identified by cardId instead of cardNo, on the update path. The
     * owner and nickname rules are the same as in addBleCard.
     */
    public static void editBleCard(Context mContext, Long userId,Long cardUserId, String token, String userName, String cardType, String cardId, String bleUserName, String deviceId, String endTime, String startTime, Handler mHandler, int success, int fail, String TAG){
        if (isFastClick(mHandler,mContext,fail)){
            return;
        }
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("cardId", cardId);
            jsonBody.put("validEndTime",endTime);
            jsonBody.put("validStartTime",startTime);
            jsonBody.put("deviceId",deviceId);
            jsonBody.put("cardType",cardType);
            if(cardUserId!=0){
                jsonBody.put("userId",cardUserId);
            }
            if(!TextUtils.isEmpty(bleUserName)){
                jsonBody.put("nickName",bleUserName);
            }
            requestPostBodyByJson(userId, token, mHandler, mContext, "bluetooth/updateBluetoothCtlCardInfo", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as editBleCard, with the property object sent under "propertyValue".
     */
    public static void editBleWifiCard(Context mContext, Long userId, Long cardUserId, String token, String userName, String cardType,String cardId, String bleUserName, String deviceId, String endTime, String startTime, JSONObject property, Handler mHandler, int success, int fail, String TAG){
        if (isFastClick(mHandler,mContext,fail)){
            return;
        }
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("cardId", cardId);
            jsonBody.put("validEndTime",endTime);
            jsonBody.put("validStartTime",startTime);
            jsonBody.put("deviceId",deviceId);
            jsonBody.put("propertyValue",property);
            jsonBody.put("cardType",cardType);
            if(cardUserId!=0){
                jsonBody.put("userId",cardUserId);
            }
            if(!TextUtils.isEmpty(bleUserName)){
                jsonBody.put("nickName",bleUserName);
            }
            requestPostBodyByJson(userId, token, mHandler, mContext, "bluetooth/updateBluetoothCtlCardInfo", success, fail, jsonBody.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
