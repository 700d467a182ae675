/*
 * Applies the scene detail response to both the screen and the global AppConstants.sceneInfo, so
 * other code can read the loaded scene from there. The load response is read field by field. Then
 * the trigger and action device lists are deserialized, and each device key that matches one of
 * that device's saved selections is marked selected. Only after that do the lists go to the two
 * adapters. A parse failure stops the rest of case 0 and returns before super.handleMessage. Code
 * 10000123 blanks the stored token and userId and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.SceneDeviceVo;
import com.sylator.xhouse.iot.entity.ScenePropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;
import app.constants.AppConstants;

/**
 * Fills the scene detail screen and the shared AppConstants.sceneInfo from server
 * results. Codes 0 and 1 cover loading, codes 2 and 3 cover running the scene.
 */
public final class SceneDetailHandler extends Handler {

    final SceneDetailActivity host;

    public SceneDetailHandler(SceneDetailActivity host) {
        this.host=host;
    }


    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // All these keys are read before anything is written, so a missing key such as hostId
            // throws before sceneInfo or any view changes.
            case 0:
                String sceneDetailSuccess = (String) msg.obj;
                try {
                    JSONObject object = new JSONObject(sceneDetailSuccess);
                    JSONObject result = object.getJSONObject("result");
                    String sceneName = result.getString("name");
                    String background = result.getString("background");
                    String type = result.getString("type");
                    Integer deviceCount = result.getInt("deviceCount");
                    String timing = result.getString("timing");
                    Long hostId = result.getLong("hostId");
                    Integer isPrimary = result.getInt("isPrimary");
                    String triggerDevice = result.getString("triggerDevices");

                    AppConstants.sceneInfo.setName(sceneName);
                    host.setBarTitle(sceneName);
                    // Default condition text built around the scene name; TIMING scenes replace it
                    // below with the timing text.
                    host.getTvCondition().setText((host.getString(R.string.scene_detail_txt_main_action) + sceneName + host.getString(R.string.main_tab_title_scenes)));
                    host.getImgSceneBg().setImageResource(CommonUtils.getGroupBackgroundRes(background));
                    AppConstants.sceneInfo.setBackground(background);
                    AppConstants.sceneInfo.setType(type);
                    AppConstants.sceneInfo.setDeviceCount(deviceCount);
                    AppConstants.sceneInfo.setHostId(hostId);
                    AppConstants.sceneInfo.setIsPrimary(isPrimary);
                    // The scene id comes from the activity, not from the response.
                    AppConstants.sceneInfo.setSceneId(host.getSceneId());

                    host.getTvSceneName().setText(sceneName);
                    host.getTvDevices().setText(deviceCount + "");
                    host.getLayoutContainer().removeAllViews();
                    // A TIMING scene with non-empty timing JSON shows its times and the weekday
                    // line. An empty timing keeps the default text and leaves the week line's
                    // visibility unchanged.
                    if ("TIMING".equals(type)) {
                        if (timing != null && !"".equals(timing)) {
                            TimingVo timingVo = host.getGson().fromJson(timing, TimingVo.class);
                            AppConstants.sceneInfo.setTiming(timingVo);
                            host.getTvCondition().setText(timingVo.getTimes());
                            host.getTvWeek().setVisibility(View.VISIBLE);
                            host.getTvWeek().setText(timingVo.getTimingCycle(host));
                            //星期的显示
                        }
                    }
                    // For LINKAGE scenes, each trigger device's selectKey is itself a JSON string
                    // holding a list of code/data pairs.
                    if ("LINKAGE".equals(type)) {
                        if (triggerDevice != null && !"".equals(triggerDevice)) {
                            Type typeOfT = new TypeToken<List<SceneDeviceVo>>() {

                            }.getType();
                            List<SceneDeviceVo> triggerDeviceVoList = host.getGson().fromJson(triggerDevice, typeOfT);
                            //从服务器返回的数据中筛选出当前选中的
                            if (triggerDeviceVoList != null) {
                                for (int i = 0; i < triggerDeviceVoList.size(); i++) {
                                    List<ScenePropertyVo> triggerPropertyVoList;
                                    Type typeOfProperty = new TypeToken<List<ScenePropertyVo>>() {

                                    }.getType();
                                    // The nested selectKey string is parsed per device; a null
                                    // value gives a null list, and that device is left unmarked.
                                    triggerPropertyVoList = host.getGson().fromJson(triggerDeviceVoList.get(i).getSelectKey(), typeOfProperty);
                                    if (triggerPropertyVoList != null && triggerDeviceVoList.get(i).getDeviceKeys() != null) {
                                        for (int j = 0; j < triggerPropertyVoList.size(); j++) {
                                            for (int k = 0; k < triggerDeviceVoList.get(i).getDeviceKeys().size(); k++) {
                                                // A key is marked only when both code and data
                                                // match, e.g. selection A/1 marks key A/1 but not
                                                // A/0. TextUtils.equals treats two nulls as equal.
                                                // Marks are only set, never cleared.
                                                if (TextUtils.equals(triggerPropertyVoList.get(j).code, triggerDeviceVoList.get(i).getDeviceKeys().get(k).getCode()) && TextUtils.equals(triggerPropertyVoList.get(j).data, triggerDeviceVoList.get(i).getDeviceKeys().get(k).getData())) {
                                                    triggerDeviceVoList.get(i).getDeviceKeys().get(k).setSelected(1);
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                            // Stored even when null, replacing any earlier trigger list.
                            AppConstants.sceneInfo.setTriggerDevices(triggerDeviceVoList);
                            // With no adapter yet, only sceneInfo holds the list.
                            if (triggerDeviceVoList != null && host.getSceneTriggerAdapter() != null) {
                                host.getSceneTriggerAdapter().setData(triggerDeviceVoList);
                            }
                        }
                    }
                    // Read for every scene type. A missing key here throws after sceneInfo already
                    // holds the earlier fields.
                    String devices = result.getString("sceneDevices");
                    Type typeOfT = new TypeToken<List<SceneDeviceVo>>() {

                    }.getType();
                    List<SceneDeviceVo> sceneDeviceVoList = host.getGson().fromJson(devices, typeOfT);
                    //从服务器返回的数据中筛选出当前选中的
                    if (sceneDeviceVoList != null) {
                        // Same code and data matching as for trigger devices, applied to the
                        // action devices.
                        for (int i = 0; i < sceneDeviceVoList.size(); i++) {
                            List<ScenePropertyVo> scenePropertyVoList;
                            Type typePropertyOfT = new TypeToken<List<ScenePropertyVo>>() {

                            }.getType();
                            scenePropertyVoList = host.getGson().fromJson(sceneDeviceVoList.get(i).getSelectKey(), typePropertyOfT);
                            if (scenePropertyVoList != null && sceneDeviceVoList.get(i).getDeviceKeys() != null) {
                                for (int j = 0; j < scenePropertyVoList.size(); j++) {
                                    for (int k = 0; k < sceneDeviceVoList.get(i).getDeviceKeys().size(); k++) {
                                        if (TextUtils.equals(scenePropertyVoList.get(j).code, sceneDeviceVoList.get(i).getDeviceKeys().get(k).getCode()) && TextUtils.equals(scenePropertyVoList.get(j).data, sceneDeviceVoList.get(i).getDeviceKeys().get(k).getData())) {
                                            sceneDeviceVoList.get(i).getDeviceKeys().get(k).setSelected(1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    AppConstants.sceneInfo.setSceneDevices(sceneDeviceVoList);
                    if (sceneDeviceVoList != null && host.getSceneActiveAdapter() != null) {
                        host.getSceneActiveAdapter().setData(sceneDeviceVoList);
                    }
                } catch (Exception e) {
                    // The return skips super.handleMessage.
                    e.printStackTrace();
                    return;
                }
                break;
            case 1:
                try {
                    String sceneDetailFailed = (String) msg.obj;
                    Toast.makeText(host, sceneDetailFailed, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                break;

            // The progress dialog is hidden before the toast on both outcomes of running the
            // scene.
            case 2:
                host.hindProDialog();
                host.showToastShort(host.getString(R.string.scene_detail_txt_action_s));
                break;

            // If msg.obj is not a String, the cast throws and a fixed failure text is shown
            // instead.
            case 3:
                host.hindProDialog();
                try {
                    String sceneFailed = (String) msg.obj;
                    host.showToastShort(sceneFailed);
                } catch (Exception e) {
                    e.printStackTrace();
                    host.showToastShort(host.getString(R.string.scene_detail_txt_action_f));
                    return;
                }
                break;

            // Uses the host's shared editor; commit writes synchronously before logout.
            case 10000123:
                String failed401 = (String) msg.obj;
                host.showToastShort(failed401);
                host.getEditor().putString("token", "");
                host.getEditor().putString("userId", "");
                host.getEditor().commit();

                CommonUtils.logout(host);

                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }


}
