/*
 * Declares only compile-time int constants, with no methods or state, so the code that reports an
 * outcome and the code that reacts to it can agree on one number per outcome. Values restart near
 * zero for each name prefix, so one number stands for different outcomes in different prefixes; a
 * code reads correctly only against the prefix its receiver handles. In most prefixes a success
 * code is even and its failure code is the next odd number, though several prefixes skip values or
 * break that pattern. Each field is a static final int set from a literal, so it can be a switch
 * case label. Java copies the value into every class that reads it, so those classes must be
 * recompiled after a value changes.
 */
package com.sylator.xhouse.iot.common;

/**
 * 数据处理任务编号：
 * 定义所有涉及后台交互的请求码
 * 规则为：Activity/Fragment/ViewHolder/BaseAdapter... name + _ + 逻辑代码简写 _ + 动作 = taskid
 *
 * @Activity/Fragment/ViewHolder/BaseAdapter... name 根据AREA明确要进行响应的对应Activity/Fragment/ViewHolder/BaseAdapter...
 * 例如：在loginActivity里面处理登录的话 name便为LA
 * @逻辑代码简写 如果该动作需要在多个Activity/Fragment/ViewHolder/BaseAdapter...里面进行复用之时，需要标注自身逻辑
 * 例如，在loginActivity里面处理登录的话 name便为LA,而此时发送了一个查询列表的请求，简写则为QUERY_USER_LIST
 * 如果在AlarmActivity-AA里面执行一模一样的动作，code名称可重复
 * @动作 SUCCESS 或 FAIL，明确动作成功或者失败
 * <p>
 * 备注须知：尽量在task码标注清晰的情况下 有必要的粗略标注动作(例如从服务器拉取数据/设置模式..)
 */

public class HandleMessage {
    //Log登录
    public static final int MSG_LA_LOGIN_SUCCESS = 0;
    /**
     * The login prefix runs 0 to 5 as three success/failure pairs, with each failure one above its
     * success: LOGIN is 0/1, OTHER_LOGIN is 2/3 and GET_CAMERA_USER_INFO is 4/5.
     */
    public static final int MSG_LA_LOGIN_FAIL = 1;
    public static final int MSG_LA_OTHER_LOGIN_SUCCESS = 2;
    public static final int MSG_LA_OTHER_LOGIN_FAIL = 3;
    public static final int MSG_LA_GET_CAMERA_USER_INFO_SUCCESS = 4;
    public static final int MSG_LA_GET_CAMERA_USER_INFO_FAIL = 5;

    //Start
    public static final int MSG_SA_GET_VERSION_SUCCESS = 0;
    /**
     * The start prefix reuses 0 to 3, the same numbers as the login prefix above. A value of 2
     * means MSG_SA_GET_USERINFO_SUCCESS only to a receiver that switches on this prefix, and
     * MSG_LA_OTHER_LOGIN_SUCCESS to one that switches on login.
     */
    public static final int MSG_SA_GET_VERSION_FAIL = 1;
    public static final int MSG_SA_GET_USERINFO_SUCCESS = 2;
    public static final int MSG_SA_GET_USERINFO_FAIL = 3;

    //finger password
    public static final int MSG_FPA_CHECK_CODE_SUCCESS = 0;
    /**
     * Numbering continues across the inner comment below: the two code pairs take 0 to 3 and the
     * modify pair takes 4/5, so all six stay distinct within the FPA prefix.
     */
    public static final int MSG_FPA_CHECK_CODE_FAIL = 1;
    public static final int MSG_FPA_GET_CODE_SUCCESS = 2;
    public static final int MSG_FPA_GET_CODE_FAIL = 3;
    //modify
    public static final int MSG_FPA_MODIFY_SUCCESS = 4;
    public static final int MSG_FPA_MODIFY_FAIL = 5;

    //Register
    public static final int MSG_RA_GET_CODE_SUCCESS = 0;
    /**
     * Register follows the same 0-based pair scheme, with the code request at 0/1 and registration
     * at 2/3.
     */
    public static final int MSG_RA_GET_CODE_FAIL = 1;
    public static final int MSG_RA_REGISTER_SUCCESS = 2;
    public static final int MSG_RA_REGISTER_FAIL = 3;


    //HDF
    public static final int MSG_HDF_GET_USERINFO_SUCCESS = 0;
    /**
     * HDF is the longest run that starts at zero, with paired values 0 to 11 for user info, image
     * upload, header image, device query, host delete and remote delete. After it come a lone
     * failure at 12 and then values from 15 upward.
     */
    public static final int MSG_HDF_GET_USERINFO_FAIL = 1;
    public static final int MSG_HDF_UPLOAD_IMG_SUCCESS = 2;
    public static final int MSG_HDF_UPLOAD_IMG_FAIL = 3;
    public static final int MSG_HDF_MODIFY_HEADER_IMG_SUCCESS = 4;
    public static final int MSG_HDF_MODIFY_HEADER_IMG_FAIL = 5;
    public static final int MSG_HDF_QUERY_ALL_DEVICES_SUCCESS = 6;
    public static final int MSG_HDF_QUERY_ALL_DEVICES_FAIL = 7;
    public static final int MSG_HDF_DELETE_HOST_SUCCESS = 8;
    public static final int MSG_HDF_DELETE_HOST_FAIL = 9;
    public static final int MSG_HDF_DELETE_REMOTE_SUCCESS = 10;
    public static final int MSG_HDF_DELETE_REMOTE_FAIL = 11;
    /**
     * MSG_HDF_GET_MD_FAIL has no success partner here. After it the numbering jumps to 15, so this
     * prefix assigns nothing at 13 or 14.
     */
    public static final int MSG_HDF_GET_MD_FAIL = 12;
    /**
     * MSG_HDF_F further down carries the same value, 15. The two names therefore match the same
     * messages, and Java rejects a switch that lists both as case labels.
     */
    public static final int MSG_HDF_NOTIFY_DATA_RECYCLERVIEW = 15;

    /**
     * The camera defence pair sits at 16/17 and keeps the even-success, odd-failure layout.
     */
    public static final int MSG_HDF_SET_CAMERA_DEFENCE_SUCCESS = 16;
    public static final int MSG_HDF_SET_CAMERA_DEFENCE_FAIL = 17;

    /**
     * The order pair jumps to 20/21, leaving 18 and 19 unassigned within HDF.
     */
    public static final int MSG_HDF_SET_DEVUCE_ORDER_SUCCESS = 20;
    public static final int MSG_HDF_SET_DEVUCE_ORDER_FAIL = 21;


    //defenceArea
    public static final int MSG_GF_QUERY_GROUPS_SUCCESS = 27;
    public static final int MSG_GF_QUERY_GROUPS_FAIL = 28;

    //DeviceOperatorRecord
    public static final int MSG_RIF_GET_OPERATE_INFO_SUCCESS = 0;
    /**
     * The operate-info pair is a plain 0/1 pair and overlaps every other prefix that begins at
     * zero.
     */
    public static final int MSG_RIF_GET_OPERATE_INFO_FAIL = 1;

    //RRDA
    public static final int MSG_RRDA_GET_REMOTE_CONTROL_SUCCESS = 0;
    public static final int MSG_RRDA_GET_REMOTE_CONTROL_FAIL = 1;

    /**
     * The send-code pair follows the get pair at 2/3, which keeps both outcomes of both requests
     * distinct within RRDA.
     */
    public static final int MSG_RRDA_SEND_CODE_SUCCESS = 2;
    public static final int MSG_RRDA_SEND_CODE_FAIL = 3;

    //LrdA
    public static final int MSG_LRDA_ADD_LEARN_CONTROL_SUCCESS = 0;
    public static final int MSG_LRDA_ADD_LEARN_CONTROL_FAIL = 1;

    /**
     * LRDA has three consecutive pairs: add at 0/1, get at 2/3 and stop at 4/5. Each success is
     * even, and adding 1 gives its failure.
     */
    public static final int MSG_LRDA_GET_LEARN_CONTROL_SUCCESS = 2;
    public static final int MSG_LRDA_GET_LEARN_CONTROL_FAIL = 3;

    public static final int MSG_LRDA_STOP_LEARN_CONTROL_SUCCESS = 4;
    public static final int MSG_LRDA_STOP_LEARN_CONTROL_FAIL = 5;

    //dda
    public static final int MSG_DDRF_QUERY_REMOTE_SUCCESS = 0;
    /**
     * A single query pair at 0/1 makes up the whole DDRF prefix.
     */
    public static final int MSG_DDRF_QUERY_REMOTE_FAIL = 1;

    //geda
    public static final int MSG_GDA_QUERY_GROUP_DEVICES_SUCCESS = 0;
    public static final int MSG_GDA_QUERY_GROUP_DEVICES_FAIL = 1;
    /**
     * GDA counts up in pairs through 7: group devices at 0/1, send code at 2/3, infrared code at
     * 4/5 and unlock at 6/7.
     */
    public static final int MSG_GDA_SEND_CODE_SUCCESS = 2;
    public static final int MSG_GDA_SEND_CODE_FAIL = 3;

    public static final int MSG_GDA_SEND_INFRARES_CODE_SUCCESS = 4;
    public static final int MSG_GDA_SEND_INFRARES_CODE_FAIL = 5;

    public static final int MSG_GDA_NBDEVICE_UNLOCK_SUCCESS = 6;
    public static final int MSG_GDA_NBDEVICE_UNLOCK_FAIL = 7;

    //GRA
    public static final int MSG_GRA_SAVE_CAMERA_USER_INFO_SUCCESS = 0;
    /**
     * A single save pair at 0/1 makes up the whole GRA prefix.
     */
    public static final int MSG_GRA_SAVE_CAMERA_USER_INFO_FAIL = 1;

    /**
     * These two camera pairs carry no prefix but still start at 0. A receiver handling them tells
     * modify (0/1) from delete (2/3) only by the value.
     */
    public static final int MSG_MODIFY_CAMERA_SUCCESS = 0;
    public static final int MSG_MODIFY_CAMERA_FAIL = 1;
    public static final int MSG_DELETE_CAMERA_SUCCESS = 2;
    public static final int MSG_DELETE_CAMERA_FAIL = 3;

    public static final int MSG_MLA_GET_MSG_SUCCESS = 0;
    /**
     * The message-list pair uses 0/1 like most single-request prefixes.
     */
    public static final int MSG_MLA_GET_MSG_FAIL = 1;

    //INFRARED REMOTE
    public static final int MSG_IRLA_ADD_HOST_SUCCESS = 0;
    /**
     * The infrared add-host pair is also 0/1.
     */
    public static final int MSG_IRLA_ADD_HOST_FAIL = 1;

    //WF_CAMERA
    public static final int MSG_DBCA_QUERY_USER_CAMERAS_SUCCESS = 0;
    public static final int MSG_DBCA_QUERY_USER_CAMERAS_FAIL = 1;
    /**
     * DBCA pairs the user-camera query at 0/1 with binding at 2/3.
     */
    public static final int MSG_DBCA_BIND_CAMERA_SUCCESS = 2;
    public static final int MSG_DBCA_BIND_CAMERA_FAIL = 3;

    //SLATA
    public static final int MSG_SLATA_SET_HORN_ALARM_TYPE_SUCCESS = 0;
    /**
     * A single horn alarm type pair at 0/1 makes up the whole SLATA prefix.
     */
    public static final int MSG_SLATA_SET_HORN_ALARM_TYPE_FAIL = 1;

    //RDSA
    public static final int MSG_RDSA_SET_HOST_NAME_SUCCESS = 0;
    /**
     * RDSA counts up without gaps from 0 to 15 in eight pairs. For example, ADD_RF_DEVICE is 12,
     * and its failure is 12 + 1 = 13.
     */
    public static final int MSG_RDSA_SET_HOST_NAME_FAIL = 1;
    public static final int MSG_RDSA_SET_REMOTE_SUCCESS = 2;
    public static final int MSG_RDSA_SET_REMOTE_FAIL = 3;
    public static final int MSG_RDSA_DELETE_HOST_SUCCESS = 4;
    public static final int MSG_RDSA_DELETE_HOST_FAIL = 5;
    public static final int MSG_RDSA_DELETE_REMOTE_SUCCESS = 6;
    public static final int MSG_RDSA_DELETE_REMOTE_FAIL = 7;
    public static final int MSG_RDSA_SET_REMOTE_KEY_SUCCESS = 8;
    public static final int MSG_RDSA_SET_REMOTE_KEY_FAIL = 9;
    public static final int MSG_RDSA_GET_RF_DEVICES_SUCCESS = 10;
    public static final int MSG_RDSA_GET_RF_DEVICES_FAIL = 11;

    public static final int MSG_RDSA_ADD_RF_DEVICE_SUCCESS = 12;
    public static final int MSG_RDSA_ADD_RF_DEVICE_FAIL = 13;

    public static final int MSG_RDSA_GET_UPGRAD_VERSION_INFO_SUCCESS = 14;
    public static final int MSG_RDSA_GET_UPGRAD_VERSION_INFO_FAIL = 15;

    //SSA
    public static final int MSG_SSA_SCENE_SHARE_USERS_SUCCESS = 0;
    /**
     * SSA has the share-users list at 0/1 and the share action at 2/3.
     */
    public static final int MSG_SSA_SCENE_SHARE_USERS_FAIL = 1;
    public static final int MSG_SSA_SHARE_SCENE_SUCCESS = 2;
    public static final int MSG_SSA_SHARE_SCENE_FAIL = 3;

    //SDA
    public static final int MSG_SDA_GET_SCENE_INFO_SUCCESS = 0;
    public static final int MSG_SDA_GET_SCENE_INFO_FAIL = 1;
    /**
     * SDA and the SF block below both put ACTIVE_SCENE_CONTROL at 2/3, so that action has the same
     * number in either receiver. Scene info (SDA) and scene query (SF) both sit at 0/1.
     */
    public static final int MSG_SDA_ACTIVE_SCENE_CONTROL_SUCCESS = 2;
    public static final int MSG_SDA_ACTIVE_SCENE_CONTROL_FAIL = 3;

    public static final int MSG_SF_QUERY_SCENES_SUCCESS = 0;
    public static final int MSG_SF_QUERY_SCENES_FAIL = 1;
    public static final int MSG_SF_ACTIVE_SCENE_CONTROL_SUCCESS = 2;
    public static final int MSG_SF_ACTIVE_SCENE_CONTROL_FAIL = 3;
    /**
     * The enable-or-disable pair extends SF to 4/5.
     */
    public static final int MSG_SF_ENABLE_OR_DISABLE_SCENE_SUCCESS = 4;
    public static final int MSG_SF_ENABLE_OR_DISABLE_SCENE_FAIL = 5;

    /**
     * Same value as MSG_HDF_NOTIFY_DATA_RECYCLERVIEW (15), so comparing against either name gives
     * the same result. The RHLA gateway pair that follows is an ordinary 0/1 pair.
     */
    public static final int MSG_HDF_F = 15;
    public static final int MSG_RHLA_GET_RF_GATEWAY_SUCCESS = 0;
    public static final int MSG_RHLA_GET_RF_GATEWAY_FAIL = 1;

    //RGF
    public static final int MSG_RGF_GET_HOST_INFO_SUCCESS = 0;
    /**
     * RGF has host info at 0/1 and user deletion at 2/3.
     */
    public static final int MSG_RGF_GET_HOST_INFO_FAIL = 1;
    public static final int MSG_RGF_DELETE_USER_SUCCESS = 2;
    public static final int MSG_RGF_DELETE_USER_FAIL = 3;

    //SULA
    public static final int MSG_SULA_QUERY_USER_LIST_SUCCESS = 0;
    public static final int MSG_SULA_QUERY_USER_LIST_FAIL = 1;
    public static final int MSG_SULA_DELETE_USER_SUCCESS = 2;
    public static final int MSG_SULA_DELETE_USER_FAIL = 3;
    /**
     * The card codes jump to 20 through 23 and define only success values.
     * MSG_QUERY_CARD_LIST_SUB_SUCCESS carries no prefix but continues the same run at 23.
     */
    public static final int MSG_SULA_QUERY_CARD_LIST_SUCCESS = 20;
    public static final int MSG_SULA_CARD_DEL_SUCCESS = 21;
    public static final int MSG_SULA_QUERY_USER_CARD_SUCCESS = 22;
    public static final int MSG_QUERY_CARD_LIST_SUB_SUCCESS = 23;
    /**
     * OLA restarts at 0 with a normal pair at 0/1, then single success codes at 2 and 3.
     * MSG_RF_OPT_LIST_SUCCESS has no prefix and sits at 4.
     */
    public static final int MSG_OLA_GET_OPERATE_DATA_SUCCESS = 0;
    public static final int MSG_OLA_GET_OPERATE_DATA_FAIL = 1;
    public static final int MSG_OLA_GET_querUser_DATA_SUCCESS = 2;
    public static final int MSG_OLA_GET_setUser_DATA_SUCCESS = 3;
    public static final int MSG_RF_OPT_LIST_SUCCESS = 4;

    //BAA
    public static final int MSG_BAA_GET_CODE_SUCCESS = 0;
    /**
     * BAA mirrors the FPA code scheme with the two kinds of code swapped: here the get-code pair
     * is 0/1 and the check-code pair 2/3.
     */
    public static final int MSG_BAA_GET_CODE_FAIL = 1;
    public static final int MSG_BAA_CHECK_CODE_SUCCESS = 2;
    public static final int MSG_BAA_CHECK_CODE_FAIL = 3;

    //BASPA
    public static final int MSG_BASPA_SET_PWD_SUCCESS = 0;
    /**
     * A single password-set pair at 0/1 makes up the whole BASPA prefix.
     */
    public static final int MSG_BASPA_SET_PWD_FAIL = 1;

    //RDDLA
    public static final int MSG_RDDLA_GET_RF_DEVICES_SUCCESS = 0;
    /**
     * RDDLA has three pairs from 0 to 5 for the device list and two kinds of deletion.
     */
    public static final int MSG_RDDLA_GET_RF_DEVICES_FAIL = 1;
    public static final int MSG_RDDLA_DELETE_USER_RF_DEVICE_SUCCESS = 2;
    public static final int MSG_RDDLA_DELETE_USER_RF_DEVICE_FAIL = 3;
    public static final int MSG_RDDLA_DELETE_RF_REMOTE_CONTROL_SUCCESS = 4;
    public static final int MSG_RDDLA_DELETE_RF_REMOTE_CONTROL_FAIL = 5;

    //RDLF
    public static final int MSG_RDLF_GET_RF_DEVICES_SUCCESS = 10;
    public static final int MSG_RDLF_GET_RF_DEVICES_FAIL = 11;

    //CLPA
    public static final int MSG_CLPA_MODIFY_PWD_SUCCESS = 0;
    /**
     * The CLPA password change is a plain 0/1 pair.
     */
    public static final int MSG_CLPA_MODIFY_PWD_FAIL = 1;

    //SSDLA
    public static final int MSG_SSDLA_SCENE_CHOOSE_DEVICE_SUCCESS = 0;
    /**
     * The SSDLA choose-device pair is also 0/1.
     */
    public static final int MSG_SSDLA_SCENE_CHOOSE_DEVICE_FAIL = 1;

    //LPF
    public static final int MSG_LPF_CREATE_SMART_LOCK_PASSWORD_SUCCESS = 0;
    /**
     * LPF and SPF give CREATE_SMART_LOCK_PASSWORD the same 0/1 values, so the action reads the
     * same in either receiver.
     */
    public static final int MSG_LPF_CREATE_SMART_LOCK_PASSWORD_FAIL = 1;

    //SPF
    public static final int MSG_SPF_CREATE_SMART_LOCK_PASSWORD_SUCCESS = 0;
    public static final int MSG_SPF_CREATE_SMART_LOCK_PASSWORD_FAIL = 1;

    //NDUA
    public static final int MSG_NDUA_QUERY_NBDEVICE_USERS_SUCCESS = 0;
    /**
     * NDUA counts up from 0 to 7 in four pairs. The NDAUA add-user pair, whose prefix differs by
     * one letter, starts again at 0.
     */
    public static final int MSG_NDUA_QUERY_NBDEVICE_USERS_FAIL = 1;
    public static final int MSG_NDUA_DELETE_NBDEVICE_PASSWORD_SUCCESS = 2;
    public static final int MSG_NDUA_DELETE_NBDEVICE_PASSWORD_FAIL = 3;
    public static final int MSG_NDUA_DELETE_NBDEVICE_USER_SUCCESS = 4;
    public static final int MSG_NDUA_DELETE_NBDEVICE_USER_FAIL = 5;
    public static final int MSG_NDUA_NBDEVICE_SYNCHRONIZATION_BUTTON_SUCCESS = 6;
    public static final int MSG_NDUA_NBDEVICE_SYNCHRONIZATION_BUTTON_FAIL = 7;
    public static final int MSG_NDAUA_ADD_NBDEVICE_USER_SUCCESS = 0;
    public static final int MSG_NDAUA_ADD_NBDEVICE_USER_FAIL = 1;

    //NDSPA
    public static final int MSG_NDSPA_ADD_NBDEVICE_PASSWORD_SUCCESS = 0;
    /**
     * A single NB password add pair at 0/1 makes up the whole NDSPA prefix.
     */
    public static final int MSG_NDSPA_ADD_NBDEVICE_PASSWORD_FAIL = 1;

    //AGA
    public static final int MSG_AGA_GROUP_CHOOSE_DEVICE_SUCCESS = 0;
    /**
     * AGA has six pairs from 0 to 11. The order is choose device, modify, delete device, add, then
     * query group devices and delete group.
     */
    public static final int MSG_AGA_GROUP_CHOOSE_DEVICE_FAIL = 1;
    public static final int MSG_AGA_MODIFY_GROUPS_SUCCESS = 2;
    public static final int MSG_AGA_MODIFY_GROUPS_FAIL = 3;


    public static final int MSG_AGA_DELETE_GROUP_DEVICE_SUCCESS = 4;
    public static final int MSG_AGA_DELETE_GROUP_DEVICE_FAIL = 5;

    public static final int MSG_AGA_ADD_GROUP_SUCCESS = 6;
    public static final int MSG_AGA_ADD_GROUP_FAIL = 7;

    public static final int MSG_AGA_QUERY_GROUP_DEVICES_SUCCESS = 8;
    public static final int MSG_AGA_QUERY_GROUP_DEVICES_FAIL = 9;

    public static final int MSG_AGA_DELETE_GROUP_SUCCESS = 10;
    public static final int MSG_AGA_DELETE_GROUP_FAIL = 11;

    //ASA
    public static final int MSG_ASA_SCENE_CHOOSE_DEVICE_SUCCESS = 0;
    /**
     * ASA uses the same order as AGA for its first five actions, with scenes in place of groups:
     * choose device 0/1, modify 2/3, delete device 4/5, add 6/7, delete 8/9. There is no query
     * pair, so delete lands at 8/9 here but at 10/11 in AGA.
     */
    public static final int MSG_ASA_SCENE_CHOOSE_DEVICE_FAIL = 1;

    public static final int MSG_ASA_MODIFY_SCENE_SUCCESS = 2;
    public static final int MSG_ASA_MODIFY_SCENE_FAIL = 3;

    public static final int MSG_ASA_DELETE_SCENE_DEVICE_SUCCESS = 4;
    public static final int MSG_ASA_DELETE_SCENE_DEVICE_FAIL = 5;

    public static final int MSG_ASA_ADD_SCENE_SUCCESS = 6;
    public static final int MSG_ASA_ADD_SCENE_FAIL = 7;

    public static final int MSG_ASA_DELETE_SCENE_SUCCESS = 8;
    public static final int MSG_ASA_DELETE_SCENE_FAIL = 9;

    //NRUA
    public static final int MSG_NRUA_GET_NB_COMMAND_STATUS_SUCCESS = 0;
    /**
     * NRUA and NSBA both define GET_NB_COMMAND_STATUS at 0/1.
     */
    public static final int MSG_NRUA_GET_NB_COMMAND_STATUS_FAIL = 1;

    //NSBA
    public static final int MSG_NSBA_GET_NB_COMMAND_STATUS_SUCCESS = 0;
    public static final int MSG_NSBA_GET_NB_COMMAND_STATUS_FAIL = 1;

    //MCF
    public static final int MSG_MCF_GET_USERINFO_SUCCESS = 0;
    /**
     * MCF values are not continuous and, for ENGINEERNFO, not even/odd: user info 0/1, version
     * 2/3, engineer info 5/6, nickname 14/15, header image 20/21 and upload 18/19. Upload is
     * declared after header image although its numbers are lower.
     */
    public static final int MSG_MCF_GET_USERINFO_FAIL = 1;
    public static final int MSG_MCF_GET_VERSION_SUCCESS = 2;
    public static final int MSG_MCF_GET_VERSION_FAIL = 3;
    public static final int MSG_MCF_GET_ENGINEERNFO_SUCCESS = 5;
    public static final int MSG_MCF_GET_ENGINEERNFO_FAIL = 6;
    public static final int MSG_MCF_MODIFY_USER_NICKNAME_SUCCESS = 14;
    public static final int MSG_MCF_MODIFY_USER_NICKNAME_FAIL = 15;
    public static final int MSG_MCF_MODIFY_HEADER_IMG_SUCCESS = 20;
    public static final int MSG_MCF_MODIFY_HEADER_IMG_FAIL = 21;
    public static final int MSG_MCF_UPLOAD_IMG_SUCCESS = 18;
    public static final int MSG_MCF_UPLOAD_IMG_FAIL = 19;
    //SRRTA
    public static final int MSG_SRRTA_GET_TYPES_SUCCESS = 0;
    /**
     * SRRTA has type lookup at 0/1 and RF remote addition at 2/3.
     */
    public static final int MSG_SRRTA_GET_TYPES_FAIL = 1;
    public static final int MSG_SRRTA_ADD_RF_REMOTE_SUCCESS = 2;
    public static final int MSG_SRRTA_ADD_RF_REMOTE_FAIL = 3;

    //FUA
    public static final int MSG_FUA_GET_UPGRADE_VERSION_SUCCESS = 0;
    /**
     * FUA has version lookup at 0/1 and upgrade start at 2/3. The BLE codes below move up to 14
     * and 26/27.
     */
    public static final int MSG_FUA_GET_UPGRADE_VERSION_FAIL = 1;
    public static final int MSG_FUA_START_UPGRADE_SUCCESS = 2;
    public static final int MSG_FUA_START_UPGRADE_FAIL = 3;
    //FUA-ble升级
    public static final int MSG_FUA_START_UPGRADE_SUCCESS_BLE = 14;
    public static final int MSG_FUA_GETWIFI_INFO_BLE_SUCCESS = 26;
    public static final int MSG_FUA_GETWIFI_INFO_BLE_FAIL = 27;

    //NLSA
    public static final int MSG_NLSA_MODIFY_NBDEVICE_INFO_SUCCESS = 0;
    /**
     * NLSA has three pairs from 0 to 5. The synchronization codes that follow start again at 0
     * within the same prefix.
     */
    public static final int MSG_NLSA_MODIFY_NBDEVICE_INFO_FAIL = 1;

    public static final int MSG_NLSA_DELETE_DEVICE_SUCCESS = 2;
    public static final int MSG_NLSA_DELETE_DEVICE_FAIL = 3;

    public static final int MSG_NLSA_INIT_DEVICE_SUCCESS = 4;
    public static final int MSG_NLSA_INIT_DEVICE_FAIL = 5;

    public static final int MSG_NLSA_QUERY_NBDEVICE_SYNCHRONIZATION_SUCCESS = 0;
    public static final int MSG_NLSA_QUERY_NBDEVICE_SYNCHRONIZATION_FAIL = 1;

    public static final int MSG_NLSA_NBDEVICE_SYNCHRONIZATION_BUTTON_SUCCESS = 2;
    public static final int MSG_NLSA_NBDEVICE_SYNCHRONIZATION_BUTTON_FAIL = 3;

    public static final int MSG_NLSA_NBDEVICE_SYNCHRONIZATION_DELETE_SUCCESS = 4;
    public static final int MSG_NLSA_NBDEVICE_SYNCHRONIZATION_DELETE_FAIL = 5;

    public static final int MSG_NLDA_GET_NBDEVICE_INFO_SUCCESS = 0;
    /**
     * The NLDA device-info pair is 0/1 and the unlock pair 2/3. The same prefix appears again
     * further down with a command-status pair.
     */
    public static final int MSG_NLDA_GET_NBDEVICE_INFO_FAIL = 1;

    public static final int MSG_NLDA_NBDEVICE_UNLOCK_SUCCESS = 2;
    public static final int MSG_NLDA_NBDEVICE_UNLOCK_FAIL = 3;

    //GSMLA
    public static final int MSG_GET_ALARM_PHONE_LIST_SUCCESS = 0;
    /**
     * The alarm phone list pair has no prefix in its name and uses 0/1.
     */
    public static final int MSG_GET_ALARM_PHONE_LIST_FAIL = 1;

    //LHSA
    public static final int MSG_LHSA_DELETE_LORA_HOST_SUCCESS = 0;
    /**
     * LHSA has three pairs from 0 to 5 for deleting a host, modifying a device and setting push.
     */
    public static final int MSG_LHSA_DELETE_LORA_HOST_FAIL = 1;
    public static final int MSG_LHSA_MODIFY_LORA_DEVICE_SUCCESS = 2;
    public static final int MSG_LHSA_MODIFY_LORA_DEVICE_FAIL = 3;
    public static final int MSG_LHSA_SET_LORA_PUSH_SUCCESS = 4;
    public static final int MSG_LHSA_SET_LORA_PUSH_FAIL = 5;

    //CGDA
    public static final int MSG_CGDA_GET_CAMERA_INFO_SUCCESS = 0;
    /**
     * The defence-status codes do not follow the adjacent pair layout: success is 53 and failure
     * is 4.
     */
    public static final int MSG_CGDA_GET_CAMERA_INFO_FAIL = 1;
    public static final int MSG_CGDA_GET_CAMERA_DEFENCE_STATUS_SUCCESS = 53;
    public static final int MSG_CGDA_GET_CAMERA__DEFENCE_STATUS_FAIL = 4;

    //LHDA
    public static final int MSG_LHDA_GET_DEVICE_INFO_SUCCESS = 0;
    public static final int MSG_LHDA_GET_DEVICE_INFO_FAIL = 1;
    public static final int MSG_LHDA_GET_HOST_INFO_SUCCESS = 0;
    public static final int MSG_LHDA_GET_HOST_INFO_FAIL = 1;
    /**
     * The LHDA host-net pair is 10/11 and the defence pair 22/23. The device-status code at 24 is
     * a single value with no failure partner.
     */
    public static final int MSG_LHDA_GET_HOST_NET_SUCCESS = 10;
    public static final int MSG_LHDA_GET_HOST_NET_FAIL = 11;
    public static final int MSG_LHDA_LORA_SET_DEFENCE_SUCCESS = 22;
    public static final int MSG_LHDA_LORA_SET_DEFENCE_FAIL = 23;
    public static final int MSG_LHDA_LORA_CHECK_DEVICE_STATUS = 24;

    //LCPA
    public static final int MSG_LCPA_GET_DEVICE_INFO_SUCCESS = 0;
    /**
     * LCPA keeps the pair layout. Its failure name is spelled FALL and must be referred to exactly
     * so.
     */
    public static final int MSG_LCPA_GET_DEVICE_INFO_FALL = 1;
    public static final int MSG_LCPA_SEND_CODE_SUCCESS = 2;
    public static final int MSG_LCPA_SEND_CODE_FAIL = 3;

    //ABA
    public static final int MSG_ABA_ADD_BLUETOOTH_SUCCESS = 0;
    /**
     * ABA has add and write pairs at 0 to 3, followed by two single codes at 8 and 9 for the
     * device search and user query.
     */
    public static final int MSG_ABA_ADD_BLUETOOTH_FAIL = 1;
    public static final int MSG_ABA_WRITE_BLUETOOTH_SUCCESS = 2;
    public static final int MSG_ABA_WRITE_BLUETOOTH_FAIL = 3;
    public static final int MSG_ABA_SEACHER_BLE_DEVICE = 8;
    public static final int MSG_ABA_QUERY_USER = 9;

    public static final int MSG_LBSA_MODIFY_SMART_LOCK_SUCCESS = 0;
    public static final int MSG_LBSA_MODIFY_SMART_LOCK_FAIL = 1;
    public static final int MSG_LBSA_DELETE_SMART_LOCK_SUCCESS = 2;
    public static final int MSG_LBSA_DELETE_SMART_LOCK_FAIL = 3;
    /**
     * The BLE deletion codes are not consecutive: success 8, a second success name at 98, a
     * password success at 18, and failure at 19.
     */
    public static final int MSG_LBSA_DELETE_BLE_SUCCESS = 8;
    public static final int MSG_LBSA_DELETE_BLE_SUCCESS1 = 98;
    public static final int MSG_LBSA_BLEPWD_SUCCESS = 18;
    public static final int MSG_LBSA_DELETE_BLE_FAIL = 19;

    public static final int MSG_LBSA_REGULARL_SUCCESS = 15;
    /**
     * The card codes use 12/13 and 20/21 with mixed-case names, while the regular success sits
     * alone at 15.
     */
    public static final int MSG_LBSA_ADDCARD_BLE_SUCCESS = 12;
    public static final int MSG_LBSA_ADDCARD_BLE_FAIL = 13;
    public static final int MSG_LBSA_addCard1_SUCCESS = 20;
    public static final int MSG_LBSA_addCard1_FAIL = 21;

    /**
     * These GET_OPT codes have no prefix and use 4/5.
     */
    public static final int MSG_GET_OPT_SUCCESS = 4;
    public static final int MSG_GET_OPT_FAIL = 5;


    //LBDA
    public static final int MSG_LBDA_GET_BLUETOOTH_INFO_SUCCESS = 0;
    public static final int MSG_LBDA_GET_BLUETOOTH_INFO_FAIL = 1;
    /**
     * LBDA skips 2/3 in its own numbering, going from bluetooth info 0/1 to smart lock info 4/5.
     * Control success is 6 and control failure 7, with a card-list success at 14 declared between
     * them.
     */
    public static final int MSG_LBDA_GET_SMART_LOCK_INFO_SUCCESS = 4;
    public static final int MSG_LBDA_GET_SMART_LOCK_INFO_FAIL = 5;
    public static final int MSG_LBDA_CONTROL_BLUETOOTH_SUCCESS = 6;
    public static final int MSG_LBDA_CONTROL_BLUETOOTH_CATDLIST_SUCCESS = 14;

    public static final int MSG_LBDA_CONTROL_BLUETOOTH_FAIL = 7;
    /**
     * The upload success value, 222, lies far outside the others, while its failure is 3. The
     * connect and sync failures follow at 16 and 17.
     */
    public static final int MSG_LBDA_UPLOAD_BLUETOOTH_CONTROL_LOG_SUCCESS = 222;

    public static final int MSG_LBDA_UPLOAD_BLUETOOTH_CONTROL_LOG_FAIL = 3;
    public static final int MSG_LBDA_CONNECT_BLUETOOTH_FAIL = 16;
    public static final int MSG_LBDA_SYCN_BLUETOOTH_FAIL = 17;
    public static final int MSG_LBDA_UPLOAD_BLUETOOTH_OPERATES_SUCCESS = 10;
    public static final int MSG_LBDA_UPLOAD_BLUETOOTH_OPERATES_FAIL = 11;
    public static final int MSG_LBDA_UPLOAD_BLUETOOTH_SYCN_SUCCESS = 14;

    //DSA
    public static final int MSG_DSA_MODIFY_HOST_SUCCESS = 0;
    /**
     * DSA counts up without gaps from 0 to 9 in five pairs: modify host, modify remote, delete
     * remote, delete host, query remote.
     */
    public static final int MSG_DSA_MODIFY_HOST_FAIL = 1;
    public static final int MSG_DSA_MODIFY_REMOTE_SUCCESS = 2;
    public static final int MSG_DSA_MODIFY_REMOTE_FAIL = 3;
    public static final int MSG_DSA_DELETE_REMOTE_SUCCESS = 4;
    public static final int MSG_DSA_DELETE_REMOTE_FAIL = 5;
    public static final int MSG_DSA_DELETE_HOST_SUCCESS = 6;
    public static final int MSG_DSA_DELETE_HOST_FAIL = 7;
    public static final int MSG_DSA_QUERY_REMOTE_SUCCESS = 8;
    public static final int MSG_DSA_QUERY_REMOTE_FAIL = 9;

    //NLDA
    public static final int MSG_NLDA_GET_NB_COMMAND_STATUS_SUCCESS = 0;
    public static final int MSG_NLDA_GET_NB_COMMAND_STATUS_FAIL = 1;

    //ALA
    public static final int MSG_ALA_ADD_LOCK_SUCCESS = 0;
    /**
     * ALA, SMF and ALDA each begin with a 0/1 pair.
     */
    public static final int MSG_ALA_ADD_LOCK_FAIL = 1;

    //SMF
    public static final int MSG_SMF_REMOTE_UPLOAD_SUCCESS = 0;
    public static final int MSG_SMF_REMOTE_UPLOAD_FAIL = 1;

    //ALDA
    public static final int MSG_ALDA_ADD_LORA_SUCCESS = 0;
    public static final int MSG_ALDA_ADD_LORA_FAIL = 1;
    /**
     * ALDA continues with horns 2/3, user hosts 4/5 and upgrade info 6/7. The upgrade failure name
     * has a doubled underscore. The wifi-and-GSM success stands alone at 111.
     */
    public static final int MSG_ALDA_QUERY_LORA_HORNS_SUCCESS = 2;
    public static final int MSG_ALDA_QUERY_LORA_HORNS_FAIL = 3;
    public static final int MSG_ALDA_QUERY_USER_LORA_HOSTS_SUCCESS = 4;
    public static final int MSG_ALDA_QUERY_USER_LORA_HOSTS_FAIL = 5;
    public static final int MSG_ALDA_GET_UPGRAD_VERSION_INFO_SUCCESS = 6;
    public static final int MSG_ALDA_GET_UPGRAD_VERSION_INFO__FAIL = 7;
    public static final int MSG_ALDA_ADD_WIFIANDGSM_SUCCESS = 111;


    /**
     * The bind pair (10/11) is declared before the unbind pair (8/9), so the declaration order
     * does not match the numeric order.
     */
    public static final int MSG_ALDA_BIND_LORA_AH_SUCCESS = 10;
    public static final int MSG_ALDA_BIND_LORA_AH_FAIL = 11;

    public static final int MSG_ALDA_UNBIND_LORA_SUCCESS = 8;
    public static final int MSG_ALDA_UNBIND_LORA_FAIL = 9;

    //ARDA
    public static final int MSG_ARDA_ADD_RF_DEVICE_SUCCESS = 0;
    /**
     * ARDA, ANLA, OKMF and ARFGA are each a single 0/1 pair.
     */
    public static final int MSG_ARDA_ADD_RF_DEVICE_FAIL = 1;

    //ANLA
    public static final int MSG_ANLA_ADD_LOCK_SUCCESS = 0;
    public static final int MSG_ANLA_ADD_LOCK_FAIL = 1;

    //OKMF
    public static final int MSG_OKMF_REMOTE_UPLOAD_SUCCESS = 0;
    public static final int MSG_OKMF_REMOTE_UPLOAD_FAIL = 1;

    //ADA-arlext
    public static final int MSG_ARFGA_ADD_SUCCESS = 0;
    public static final int MSG_ARFGA_ADD_FAIL = 1;

    /**
     * These two carry no MSG prefix. 105 and 36 are unrelated to the pair numbering around them.
     */
    public static final int BLE_REQUEST_OPEN_BLE = 105;
    public static final int GET_BLE_LOCATION = 36;
    //DHF
    public static final int MSG_DHF_QUERY_HOST_SUCCESS = 0;
    /**
     * DHF has host query at 0/1 and host deletion at 2/3.
     */
    public static final int MSG_DHF_QUERY_HOST_FAIL = 1;
    public static final int MSG_DHF_DELETE_HOST_SUCCESS = 2;
    public static final int MSG_DHF_DELETE_HOST_FAIL = 3;

    //ADA-ALARM
    public static final int MSG_ALARM_ADD_PHONE_SUCCESS = 2;
    /**
     * The alarm phone codes start at 2, not 0, and run in pairs to 7. Two of the names have odd
     * underscores and must be used exactly as spelled.
     */
    public static final int MSG_ALARM_ADD_PHONE__FAIL = 3;
    public static final int MSG_ALARM_SET_PHONE_RECEIVE_SUCCESS = 4;
    public static final int MSG_ALARM_SET_PHONE_RECEIVE_FAIL = 5;
    public static final int MSG_ALARM_TESTPHONE_RECEIVE_SUCCESS = 6;
    public static final int MSG_ALARM_TEST_PHONE_RECEIVE_FAIL = 7;

    //GSM
    public static final int MSG_ADD_GSM_PHONE_SUCCESS = 0;
    /**
     * The GSM phone and alarm status pairs both use 0/1. The white-number pair moves to 14/15.
     */
    public static final int MSG_ADD_GSM_PHONE_FAIL = 1;
    public static final int MSG_GET_ALARM_STATUE_SUCCESS = 0;
    public static final int MSG_GET_ALARM_STATUE_FAIL = 1;
    public static final int GSM_WHITE_NUMBER_SUCCESS = 14;
    public static final int GSM_WHITE_NUMBER_FAIL = 15;
    /**
     * For these WSDA GSM codes the failure is declared before its success, which does not change
     * the values: device info 0/1, status 4/5. Learn success stands alone at 14.
     */
    public static final int MSG_WSDA_GET_GSM_DEVICE_INFO_FAIL = 1;
    public static final int MSG_WSDA_GET_GSM_DEVICE_INFO_SUCCESS = 0;
    public static final int MSG_WSDA_GET_GSM_STATUS_SUCCESS = 4;
    public static final int MSG_WSDA_GET_GSM_STATUS_FAIL = 5;
    public static final int MSG_WSDA_QUERYMLEARNSUCCESS = 14;

    public static final int MSG_WSDA_SEND_GSM_CODE_FAIL = 3;
    public static final int MSG_WSDA_SEND_GSM_CODE_SUCCESS = 2;
    /**
     * WDSA modify sits at 8/9 and delete at 2/3, declared in that order.
     */
    public static final int MSG_WDSA_MODIFY_WIFI_DEVICE_SUCCESS = 8;
    public static final int MSG_WDSA_MODIFY_WIFI_DEVICE_FAIL = 9;

    public static final int MSG_WDSA_DEL_WIFI_DEVICE_SUCCESS = 2;
    public static final int MSG_WDSA_DEL_WIFI_DEVICE_FAIL = 3;

    public static final int MSG_WLISA_MODIFY_DEVICE_ICON_SUCCESS = 0;
    /**
     * WLISA has four success values for the same action (0, 2, 10, 11) and one failure, 31. A
     * receiver must check all four values to catch every success.
     */
    public static final int MSG_WLISA_MODIFY_DEVICE_ICON_SUCCESS1 = 2;
    public static final int MSG_WLISA_MODIFY_DEVICE_ICON_SUCCESS2 = 10;
    public static final int MSG_WLISA_MODIFY_DEVICE_ICON_SUCCESS3 = 11;
    public static final int MSG_WLISA_MODIFY_DEVICE_ICON_FAIL = 31;
    public static final int MSG_WSCA_SET_WIFI_DEVICE_TASK_SUCCESS = 0;
    /**
     * The WSCA task pair is 0/1. The WDTLA codes below declare failure before success but keep the
     * odd-failure layout: alert 4/5, list 0/1, delete 2/3.
     */
    public static final int MSG_WSCA_SET_WIFI_DEVICE_TASK_FAIL = 1;

    public static final int MSG_WDTLA_ALERT_WIFI_DEVICE_TASK_FAIL = 5;
    public static final int MSG_WDTLA_ALERT_WIFI_DEVICE_TASK_SUCCESS = 4;

    public static final int MSG_WDTLA_TIMING_TASK_LIST_FAIL = 1;
    public static final int MSG_WDTLA_TIMING_TASK_LIST_SUCCESS = 0;


    public static final int MSG_WDTLA_DEL_WIFI_DEVICE_TASK_SUCCESS = 2;
    public static final int MSG_WDTLA_DEL_WIFI_DEVICE_TASK_FAIL = 3;

    //WCRA
    public static final int MSG_WCRA_SET_WIFI_DEVICE_REMIND_SUCCESS = 4;
    /**
     * WCRA uses 4/5 for its single remind pair.
     */
    public static final int MSG_WCRA_SET_WIFI_DEVICE_REMIND_FAIL = 5;

    //WDEA
    public static final int MSG_WDEA_QUERY_DEVICE_ELECTRIC_SUCCESS = 0;
    /**
     * A single electric query pair at 0/1 makes up the whole WDEA prefix.
     */
    public static final int MSG_WDEA_QUERY_DEVICE_ELECTRIC_FAIL = 1;

    //WDSA
    public static final int MSG_WDSA_SET_WIFI_DEVICE_PUST_SUCCESS = 6;
    /**
     * WDSA push is 6/7 and remind 4/5. With modify 8/9 and delete 2/3 from earlier, WDSA pairs
     * fill 2 to 9.
     */
    public static final int MSG_WDSA_SET_WIFI_DEVICE_PUST_FAIL = 7;
    public static final int MSG_WDSA_WIFI_DEVICE_REMIND_SUCCESS = 4;
    public static final int MSG_WDSA_WIFI_DEVICE_REMIND_FAIL = 5;
    //wifi

    public static final int MSG_WDSA_SET_PIN_SUCCESS = 19;
    /**
     * The PIN codes are not arranged as adjacent pairs: set is 19 for success and 13 for failure,
     * get is 17 for success and 18 for failure.
     */
    public static final int MSG_WDSA_GET_PIN_SUCCESS = 17;
    public static final int MSG_WDSA_SET_PIN_FAIL = 13;
    public static final int MSG_WDSA_GET_PIN_FAIL = 18;


    //wifi camera

    public static final int MSG_WRCDA_GET_WIFI_DEVICE_INFO_SUCCESS = 15;
    /**
     * The WRCDA device-info success is 15 but its failure is 1. The remaining WRCDA pairs follow
     * the even/odd layout from 2 to 11.
     */
    public static final int MSG_WRCDA_GET_WIFI_DEVICE_INFO_FAIL = 1;
    public static final int MSG_WRCDA_SEND_WIFI_CODE_FAIL = 3;
    public static final int MSG_WRCDA_SEND_WIFI_CODE_SUCCESS = 2;
    public static final int MSG_WRCDA_GET_WIFI_STATUS_FAIL = 5;
    public static final int MSG_WRCDA_GET_WIFI_STATUS_SUCCESS = 4;
    public static final int MSG_WRCDA_GET_OPERATE_DATA_SUCCESS = 6;
    public static final int MSG_WRCDA_GET_OPERATE_DATA_FAIL = 7;
    public static final int MSG_WRCDA_GET_UPGRADE_DATA_SUCCESS = 8;
    public static final int MSG_WRCDA_GET_UPGRADE_DATA_FAIL = 9;

    public static final int MSG_WRCDA_GET_DEVICE_BIND_CAMERAINFO_SUCCESS = 10;
    public static final int MSG_WRCDA_GET_DEVICE_BIND_CAMERAINFO_FAIL = 11;

    //LOZA
    public static final int MSG_LOZA_GET_ZIGBEE_DEVICE_KEYS_STATUS_SUCCESS = 10;
    /**
     * LOZA uses 10/11. AZDA uses 2 to 5 for the add-status and cancel pairs.
     */
    public static final int MSG_LOZA_GET_ZIGBEE_DEVICE_KEYS_STATUS_FAIL = 11;
    //AZDA
    public static final int MSG_AZDA_GET_ZIGBEE_ADD_STATUS_SUCCESS = 2;
    public static final int MSG_AZDA_GET_ZIGBEE_ADD_STATUS_FAIL = 3;
    public static final int MSG_AZDA_CANCEL_ZIGBEE_DEVICE_ADDED_SUCCESS = 4;
    public static final int MSG_AZDA_CANCEL_ZIGBEE_DEVICE_ADDED_FAIL = 5;

    //AWSA
    public static final int MSG_AWSA_CONFIG_WIFI_SUCCESS = 0;
    /**
     * AWSA has config at 0/1 and add at 2/3. Further failures sit at 33 for the mobify name and 4
     * for BLE.
     */
    public static final int MSG_AWSA_CONFIG_WIFI_FAIL = 1;
    public static final int MSG_AWSA_ADD_WIFI_SUCCESS = 2;
    public static final int MSG_AWSA_ADD_WIFI_FAIL = 3;
    public static final int MSG_AWSA_mobify_WIFI_FAIL = 33;
    public static final int MSG_AWSA_ADD_WIFI_BLE_FAIL = 4;
    //WRSRTA
    public static final int MSG_WRSRTA_SET_RELAY_SUCCESS = 00;
    public static final int MSG_WRSRTA_SET_RELAY_FAIL = 1;
    //YKWCA
    public static final int MSG_YKWCA_START_TIMER = 1;
    /**
     * YKWCA declares the timer start as 1 before the timer text as 0. From 2 to 7 come the
     * configure, add-host and host-activity pairs, and the ALREADY code at 8 is a third
     * host-activity outcome.
     */
    public static final int MSG_YKWCA_TIMER_TEXT = 0;
    public static final int MSG_YKWCA_CONFIGURE_SUCCESS = 2;
    public static final int MSG_YKWCA_CONFIGURE_FAIL = 3;
    public static final int MSG_YKWCA_ADD_HOST_SUCCESS = 4;
    public static final int MSG_YKWCA_ADD_HOST_FAIL = 5;
    public static final int MSG_YKWCA_HOST_ACTIVITY_SUCCESS = 6;
    public static final int MSG_YKWCA_HOST_ACTIVITY_FAIL = 7;
    public static final int MSG_YKWCA_HOST_ACTIVITY_ALREADY = 8;

    //WSDA-wifi camera

    public static final int MSG_WSDA_GET_WIFI_DEVICE_INFO_SUCCESS = 0;
    /**
     * These wifi-camera codes reuse the same numbers as the WSDA GSM codes above: device info 0/1
     * and status 4/5. The two sets can only be told apart by the receiver's context.
     */
    public static final int MSG_WSDA_GET_WIFI_DEVICE_INFO_FAIL = 1;
    public static final int MSG_WSDA_GET_WIFI_STATUS_SUCCESS = 4;
    public static final int MSG_WSDA_GET_WIFI_STATUS_FAIL = 5;

    //WSDA-Remote-WF/GSM
    public static final int MSG_WSDA_SEND_WIFI_2F_SUCCESS = 29;
    /**
     * The remote codes run 29 to 32 and 41, with a separate send success at 2. One failure value,
     * 31, covers the send-code path.
     */
    public static final int MSG_WSDA_SEND_WIFI_BLE_SUCCESS = 30;
    public static final int MSG_WSDA_SEND_WIFI_CODE_FAIL = 31;
    public static final int MSG_WSDA_SEND_WIFI_Lock_SUCCESS = 41;
    public static final int MSG_WSDA_GET_LAST_ASSISTANCE_SUCCESS = 15;
    public static final int MSG_WSDA_SYCN_ASSISTANCE_SUCCESS = 16;
    public static final int MSG_WSDA_SEND_WIFI_CODE1_SUCCESS = 32;
    public static final int MSG_WSDA_SEND_WIFI_CODE_SUCCESS = 2;

    public static final int MSG_WSDA_GET_OPERATE_DATA_FAIL = 7;
    public static final int MSG_WSDA_GET_OPERATE_DATA_SUCCESS = 6;
    public static final int MSG_WSDA_GET_UPGRADE_DATA_FAIL = 9;
    public static final int MSG_WSDA_GET_UPGRADE_DATA_SUCCESS = 8;
    /**
     * The BLE upgrade success is 18, ten above the plain upgrade success 8. The bind-camera pair
     * sits at 12/13.
     */
    public static final int MSG_WSDA_GET_UPGRADE_DATA_SUCCESS_BLe = 18;
    public static final int MSG_WSDA_GET_DEVICE_BIND_CAMERAINFO_SUCCESS = 12;
    public static final int MSG_WSDA_GET_DEVICE_BIND_CAMERAINFO_FAIL = 13;

    //YKLADA
    public static final int MSG_YKLADA_GET_INFRARED_REMOTE_CONTROL_INFO_SUCCESS = 0;
    /**
     * YKLADA and YKLARA are each a single 0/1 pair.
     */
    public static final int MSG_YKLADA_GET_INFRARED_REMOTE_CONTROL_INFO_FAIL = 1;

    //YKLARA
    public static final int MSG_YKLARA_ADD_INFRARED_REMOTE_SUCCESS = 0;
    public static final int MSG_YKLARA_ADD_INFRARED_REMOTE_FAIL = 1;

    //SCSA
    public static final int MSG_SCSA_ADD_CAMERA_SUCCESS = 21;
    /**
     * SCSA has two success codes (21, 22) and one failure (23) for adding a camera, plus 1 for
     * connect and 0 for the add timer.
     */
    public static final int MSG_SCSA_ADD_CAMERA_SUCCESS1 = 22;
    public static final int MSG_SCSA_ADD_CAMERA_FAIL = 23;
    public static final int MSG_SCSA_CAMERA_CONNET_SUCCESS = 1;
    public static final int MSG_SCSA_TIMERING_ADD_CAMERA = 0;

    public static final int MSG_GET_LOCATION = 104;
    /**
     * Timezone get and set use 10 to 13. Location (104) and logout (102/103) share the 100-range
     * block with the codes further down.
     */
    public static final int MSG_GET_TIMEZONE_SUCCESS = 10;
    public static final int MSG_GET_TIMEZONE_FAIL = 11;
    public static final int MSG_SET_TIMEZONE_SUCCESS = 12;
    public static final int MSG_SET_TIMEZONE_FAIL = 13;
    public static final int MSG_LOGOUT_SUCCESS = 102;
    public static final int MSG_LOGOUT_FAIL = 103;

    /**
     * The recovery pairs use 10 to 13, the same values as the timezone pairs above.
     */
    public static final int MSG_RECOVERY_RFGH_SUCCESS = 10;
    public static final int MSG_RECOVERY_RFGH_FAIL = 11;
    //探索网关-wifi 蓝牙 恢复数据
    public static final int MSG_SEACHER_RECOVERY_RFGH_SUCCESS = 12;
    public static final int MSG_SEACHER_RECOVERY_RFGH_FAIL = 13;

    /**
     * 100 and 101 complete the block from 100 to 105 together with logout, location and
     * BLE_REQUEST_OPEN_BLE.
     */
    public static final int MSG_LOGIN_OUT = 100;
    public static final int MSG_UP_UI = 101;

    public static final int REQUEST_CAPTURE = 30; // 启动相机的请求码
    public static final int REQUEST_PICK = 31; // 选择图片的请求码
    public static final int REQUEST_CROP_PHOTO = 32; // 截取图片的请求码
    /**
     * The storage and camera request codes continue the 30-based run at 33 to 35.
     */
    public static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 33;
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 34;
    public static final int GET_CAMARE_REQUEST_CODE = 35;
    /**
     * The primary-change and gateway-scan pairs use 36 to 39. 36 is also the value of
     * GET_BLE_LOCATION.
     */
    public static final int MSG_ADA_CHANGE_PRIMARY_SUCCESS = 36;
    public static final int MSG_ADA_CHANGE_PRIMARY_FAIL = 37;
    public static final int MSG_ADA_SCAN_ADD_RF_GATEWAY_SUCCESS = 38;
    public static final int MSG_ADA_SCAN_ADD_RF_GATEWAY_FAIL = 39;
    /**
     * The RF-device share success is 34 but its failure is 45. 35 is a separate host-share
     * failure, FAILADD, distinct from the 31 below.
     */
    public static final int MSG_ADA_SHARE_RF_DEVICE_SUCCESS = 34;
    public static final int MSG_ADA_SHARE_HOST_FAILADD = 35;
    public static final int MSG_ADA_SHARE_RF_DEVICE_FAIL = 45;


    /*设备分享*/

    public static final int MSG_ADA_SHARE_HOST_SUCCESS = 30;
    /**
     * The host and remote share pairs use 30 to 33, the same values as REQUEST_CAPTURE through
     * READ_EXTERNAL_STORAGE_REQUEST_CODE.
     */
    public static final int MSG_ADA_SHARE_HOST_FAIL = 31;

    public static final int MSG_ADA_SHARE_REMOTE_SUCCESS = 32;
    public static final int MSG_ADA_SHARE_REMOTE_FAIL = 33;

}
