/*
 * Handles the messages for a WifiDeviceOptRecordActivity by their `what` code. Code 0 appends one
 * page of operation entries, parsed from a JSON string, to the activity's accumulated list and
 * regroups the whole list; an empty page marks isNodata. Code 2 sets a button's selected state
 * from the operateLogShowLevel setting. Codes 1 and 3 show toasts, and code 10000123 clears the
 * stored login before logging out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

 public final class WifiDeviceOptRecordHandler extends Handler {
        /**
         * Every branch updates this activity's public fields or views.
         */
        final WifiDeviceOptRecordActivity recordActivity;

        public WifiDeviceOptRecordHandler(WifiDeviceOptRecordActivity wifiDeviceOptRecordActivity) {
            recordActivity =wifiDeviceOptRecordActivity;
        }

        @Override
        public void handleMessage(Message msg) {
            int opcode;
            String errno;
            opcode=msg.what;
            switch (opcode) {
                case 0:
                    errno = (String) msg.obj;
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(errno);
                        // `result` holds the page as JSON text, which Gson parses below using the
                        // list type token.
                        String data = jsonObject.getString("result");
                        recordActivity.rfDeviceOperateVoListpage.clear();
                        // The page field is reassigned, so it holds only the latest page, while
                        // rfDeviceOperateVoList accumulates all pages.
                        recordActivity.rfDeviceOperateVoListpage= WifiDeviceOptRecordActivity.getGson(recordActivity).fromJson(data, new RfDeviceOperateListToken(this).getType());
                        Log.e("rfDeviceOperatepage","" + (recordActivity.rfDeviceOperateVoListpage == null ? 0 : recordActivity.rfDeviceOperateVoListpage.size()));
                        // For example, pages of 20 and then 5 entries give 25 accumulated entries;
                        // a later empty or null page adds nothing and sets isNodata.
                        if (recordActivity.rfDeviceOperateVoListpage != null && recordActivity.rfDeviceOperateVoListpage.size() > 0) {
                            recordActivity.rfDeviceOperateVoList.addAll(recordActivity.rfDeviceOperateVoListpage);
                        } else {
                            recordActivity.isNodata = true;
                        }
                        if (recordActivity.rfDeviceOperateVoList != null && recordActivity.rfDeviceOperateVoList.size() > 0) {
                            // Grouping is rebuilt from the whole accumulated list on every page,
                            // not from the new page alone.
                            recordActivity.groupOperateLogs(recordActivity.rfDeviceOperateVoList);
                        }
                    } catch (Exception e) {
                        // A parse failure is reposted as code 1, which shows the exception text as
                        // a toast.
                        CommonUtils.sendHandlerMessage(WifiDeviceOptRecordActivity.getHandler(recordActivity), e.getMessage(), 1);
                    }
                    break;
                case 1:
                    errno = (String) msg.obj;
                    Toast.makeText(recordActivity, errno, Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    // Code 3 ignores `msg.obj` and always shows the fixed success string.
                    String txtSet = recordActivity.getResources().getString(R.string.nbdevice_set_psw_txt_set_success);
                    recordActivity.showToastShort(txtSet);
                    break;
                case 2:
                    errno = (String) msg.obj;
                    try {
                        JSONObject js = new JSONObject(errno);
                        JSONObject result = js.getJSONObject("result");
                        // optString returns "" when the key is absent, so only the exact value "1"
                        // selects the button; a parse failure leaves the selection as it was.
                        String operateLogShowLevel = result.optString("operateLogShowLevel");
                        if(TextUtils.equals(operateLogShowLevel,"1")){
                            recordActivity.btnDevIssubLog.setSelected(true);
                        }else{
                            recordActivity.btnDevIssubLog.setSelected(false);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 10000123:
                    // clear the saved login and log out
                    errno = (String) msg.obj;
                    Toast.makeText(recordActivity, errno, Toast.LENGTH_SHORT).show();
                    // A single editor from getSp collects both cleared values, so one commit
                    // writes them together before logout.
                    SharedPreferences.Editor editor = WifiDeviceOptRecordActivity.getSp(recordActivity).edit();
                    editor.putString("token", "");
                    editor.putString("userId", "");
                    editor.commit();
                    CommonUtils.logout(recordActivity);

                    break;
            }

            // Runs after every branch, including after caught failures.
            super.handleMessage(msg);
        }
    }
