/*
 * Turns replies about a smart device's status log into UI updates on
 * SmartDeviceStatusRecordActivity, choosing the work by msg.what. Code 0 converts one page of log
 * entries into RfDeviceOperateVo rows, appends them to the activity's running list and redraws the
 * grouped log. A parse failure in code 0 is posted as code 1 to the activity's handler, and code 1
 * shows its text as a toast. Code 2 sets the sub-log button from the operateLogShowLevel setting,
 * code 3 confirms a save, and 10000123 clears the stored session and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;
import com.sylator.xhouse.iot.entity.SmartDeviceStatusLogEven;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import refresh.RefreshHelper;
import util.DateUtils;

public final class SmartDeviceStatusRecordHandler extends Handler {
    public SmartDeviceStatusRecordHandler(SmartDeviceStatusRecordActivity activity) {
        this.smartDeviceStatusRecordActivity = activity;
    }

    /**
     * Owner of the page list, the accumulated list, statusType, isNodata and the views that the
     * cases update.
     */
    final SmartDeviceStatusRecordActivity smartDeviceStatusRecordActivity;

    @Override
    public final void handleMessage(Message msg) {
        String msgObj;
        String res;
        long day;
        switch (msg.what) {
            case 0: {
                String s = (String) msg.obj;
                try {
                    JSONObject js = new JSONObject(s);
                    String result1 = js.getString("result");

                    // The page buffer is cleared first so it holds only this reply's rows. The
                    // accumulated list is left alone, which is how pages add up across loads.
                    SmartDeviceStatusRecordActivity.getRfDeviceOperateVoListpage(this.smartDeviceStatusRecordActivity).clear();
                    List<SmartDeviceStatusLogEven> listDatasPage = (List) SmartDeviceStatusRecordActivity.getGson(this.smartDeviceStatusRecordActivity).fromJson(result1, new StatusLogListType(this).getType());
                    this.smartDeviceStatusRecordActivity.smartDeviceStatusLogEvens = listDatasPage;
                    RefreshHelper.finishRefresh(this.smartDeviceStatusRecordActivity, this.smartDeviceStatusRecordActivity.smartDeviceStatusLogEvens, this.smartDeviceStatusRecordActivity.swiperefreshlayout);
                    if (this.smartDeviceStatusRecordActivity.smartDeviceStatusLogEvens != null && this.smartDeviceStatusRecordActivity.smartDeviceStatusLogEvens.size() > 0) {
                        for (int k = 0; k < this.smartDeviceStatusRecordActivity.smartDeviceStatusLogEvens.size(); k++) {
                            RfDeviceOperateVo rfDeviceOperateVoPage = new RfDeviceOperateVo();
                            long triggerTime = this.smartDeviceStatusRecordActivity.smartDeviceStatusLogEvens.get(k).triggerTime;
                            // The trigger time is turned into UTC text and parsed back with the
                            // same pattern, so the stored value depends on how DateUtils parses
                            // that text. The pattern has no milliseconds, so a trigger at 12.750 s
                            // is kept as 12 s.
                            day = DateUtils.parseDate(DateUtils.formatUtcTimestamp(triggerTime, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");

                            rfDeviceOperateVoPage.setCreateTime(day);

                            // statusType picks the action label: 4 and 5 use fixed open strings, 6
                            // and 9 use the entry's own statusInfo, and any other type leaves the
                            // action unset.
                            if (this.smartDeviceStatusRecordActivity.statusType == 4) {
                                res = this.smartDeviceStatusRecordActivity.getResources().getString(R.string.air_status_open);
                                rfDeviceOperateVoPage.setAction(res);
                            } else if (this.smartDeviceStatusRecordActivity.statusType == 5) {
                                res = this.smartDeviceStatusRecordActivity.getResources().getString(R.string.door_status_open);
                                rfDeviceOperateVoPage.setAction(res);
                            } else if (this.smartDeviceStatusRecordActivity.statusType == 6) {
                                rfDeviceOperateVoPage.setAction(this.smartDeviceStatusRecordActivity.smartDeviceStatusLogEvens.get(k).statusInfo);
                            } else if (this.smartDeviceStatusRecordActivity.statusType == 9) {
                                rfDeviceOperateVoPage.setAction(this.smartDeviceStatusRecordActivity.smartDeviceStatusLogEvens.get(k).statusInfo);
                            }

                            SmartDeviceStatusRecordActivity.getRfDeviceOperateVoListpage(this.smartDeviceStatusRecordActivity).add(rfDeviceOperateVoPage);
                        }
                    }
                    // A non-empty page is appended to the full list. An empty page sets isNodata,
                    // and nothing in this handler sets it back to false.
                    if (SmartDeviceStatusRecordActivity.getRfDeviceOperateVoListpage(this.smartDeviceStatusRecordActivity) != null && SmartDeviceStatusRecordActivity.getRfDeviceOperateVoListpage(this.smartDeviceStatusRecordActivity).size() > 0) {

                        SmartDeviceStatusRecordActivity.getRfDeviceOperateVoList(this.smartDeviceStatusRecordActivity).addAll(SmartDeviceStatusRecordActivity.getRfDeviceOperateVoListpage(this.smartDeviceStatusRecordActivity));

                    } else {

                        this.smartDeviceStatusRecordActivity.isNodata = true;
                    }

                    // The grouped view is redrawn from the whole accumulated list, so after an
                    // empty page it still shows earlier pages.
                    if (SmartDeviceStatusRecordActivity.getRfDeviceOperateVoList(this.smartDeviceStatusRecordActivity) != null && SmartDeviceStatusRecordActivity.getRfDeviceOperateVoList(this.smartDeviceStatusRecordActivity).size() > 0) {
                        this.smartDeviceStatusRecordActivity.showGroupedLogs(SmartDeviceStatusRecordActivity.getRfDeviceOperateVoList(this.smartDeviceStatusRecordActivity));
                    }
                } catch (Exception e) {
                    // The error text is posted as code 1 to the activity's handler instead of
                    // being shown directly.
                    CommonUtils.sendHandlerMessage(SmartDeviceStatusRecordActivity.getHandler(this.smartDeviceStatusRecordActivity), e.getMessage(), 1);
                }
                break;
            }
            case 1: {
                msgObj = (String) msg.obj;
                Toast.makeText(this.smartDeviceStatusRecordActivity, msgObj, android.widget.Toast.LENGTH_SHORT).show();
                break;
            }
            case 2: {
                String body = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    JSONObject jsonObjectResult = jsonObject.getJSONObject("result");
                    // optString gives an empty string when the key is absent, so only the exact
                    // value 1 selects the button. A missing result object or bad JSON is swallowed
                    // and leaves the button as it was.
                    String operateLogShowLevel = jsonObjectResult.optString("operateLogShowLevel");
                    if (TextUtils.equals(operateLogShowLevel, "1")) {
                        this.smartDeviceStatusRecordActivity.btnDevIssubLog.setSelected(true);
                    } else {
                        this.smartDeviceStatusRecordActivity.btnDevIssubLog.setSelected(false);
                    }
                } catch (Exception exception) {
                }
                break;
            }
            case 3: {
                this.smartDeviceStatusRecordActivity.showToastShort(this.smartDeviceStatusRecordActivity.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                break;
            }
            case 10000123: {
                String msgObjErr = (String) msg.obj;
                Toast.makeText(this.smartDeviceStatusRecordActivity, msgObjErr, android.widget.Toast.LENGTH_SHORT).show();
                // Same logout path as the other handlers: token and userId are blanked and
                // committed synchronously before CommonUtils.logout.
                SharedPreferences.Editor sp = SmartDeviceStatusRecordActivity.getSp(this.smartDeviceStatusRecordActivity).edit();
                sp.putString("token", "");
                sp.putString("userId", "");
                sp.commit();

                CommonUtils.logout(this.smartDeviceStatusRecordActivity);
                break;
            }
        }
        // Runs after every case, including those whose exceptions were caught above.
        super.handleMessage(msg);
    }
}
