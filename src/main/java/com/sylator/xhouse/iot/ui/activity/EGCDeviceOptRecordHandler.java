/*
 * Handles UI-thread messages for the device operation-record screen, keyed by what. Paged log
 * replies are parsed and accumulated, and a display-level setting toggles a button. When a sync
 * finishes, paging is reset and the log is requested again, and a logged-out code wipes the stored
 * credentials. Replies arrive as JSON strings in obj, while the activity holds the page list, the
 * accumulated list, the paging fields and the adapter that this handler updates. Every message is
 * passed on to the superclass at the end.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class EGCDeviceOptRecordHandler extends android.os.Handler {
    final com.sylator.xhouse.iot.ui.activity.EGCDeviceOptRecordActivity this$0;

    public EGCDeviceOptRecordHandler(com.sylator.xhouse.iot.ui.activity.EGCDeviceOptRecordActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void handleMessage(android.os.Message msg) {
        java.lang.String data;
        switch (msg.what) {
            case 0:
                java.lang.String data2 = (java.lang.String) msg.obj;
                try {
                    // Case 0 takes one page of logs: Gson parses the result field into a list,
                    // which replaces the previous page list once that has been cleared.
                    java.lang.String result = new org.json.JSONObject(data2).getString("result");
                    if (com.sylator.xhouse.iot.ui.activity.EGCDeviceOptRecordActivity.getRfDeviceOperateVoListPage(this.this$0) != null) {
                        com.sylator.xhouse.iot.ui.activity.EGCDeviceOptRecordActivity.getRfDeviceOperateVoListPage(this.this$0).clear();
                    }
                    com.sylator.xhouse.iot.ui.activity.EGCDeviceOptRecordActivity.setRfDeviceOperateVoListPage(this.this$0, (java.util.List) com.sylator.xhouse.iot.ui.activity.EGCDeviceOptRecordActivity.getGson(this.this$0).fromJson(result, new com.sylator.xhouse.iot.ui.activity.RfDeviceOperateListTypeToken2(this).getType()));
                    // A missing or empty page sets isNodata to mark that no more pages exist. A
                    // non-empty page is appended, so pages of 10 and then 3 entries leave 13 in
                    // the accumulated list.
                    if (com.sylator.xhouse.iot.ui.activity.EGCDeviceOptRecordActivity.getRfDeviceOperateVoListPage(this.this$0) == null || com.sylator.xhouse.iot.ui.activity.EGCDeviceOptRecordActivity.getRfDeviceOperateVoListPage(this.this$0).size() <= 0) {
                        this.this$0.isNodata = true;
                    } else {
                        com.sylator.xhouse.iot.ui.activity.EGCDeviceOptRecordActivity.getRfDeviceOperateVoList(this.this$0).addAll(com.sylator.xhouse.iot.ui.activity.EGCDeviceOptRecordActivity.getRfDeviceOperateVoListPage(this.this$0));
                    }
                    // Grouping runs over the whole accumulated list each time, not only over the
                    // new page.
                    if (com.sylator.xhouse.iot.ui.activity.EGCDeviceOptRecordActivity.getRfDeviceOperateVoList(this.this$0) != null && com.sylator.xhouse.iot.ui.activity.EGCDeviceOptRecordActivity.getRfDeviceOperateVoList(this.this$0).size() > 0) {
                        this.this$0.groupOperateLogs(com.sylator.xhouse.iot.ui.activity.EGCDeviceOptRecordActivity.getRfDeviceOperateVoList(this.this$0));
                        break;
                    }
                } catch (java.lang.Exception e) {
                    // A parse failure is posted as what 1, which this handler shows as a toast.
                    com.sylator.xhouse.iot.common.utils.CommonUtils.sendHandlerMessage(com.sylator.xhouse.iot.ui.activity.EGCDeviceOptRecordActivity.getHandler(this.this$0), e.getMessage(), 1);
                    break;
                }
                break;
            case 1:
                java.lang.String data3 = (java.lang.String) msg.obj;
                android.widget.Toast.makeText(this.this$0, data3, android.widget.Toast.LENGTH_SHORT).show();
                break;
            case 2:
                java.lang.String data4 = (java.lang.String) msg.obj;
                try {
                    // optString gives an empty string when the field is missing, so only the value
                    // "1" selects the button. A malformed reply is ignored and leaves the button
                    // as it was.
                    if (android.text.TextUtils.equals(new org.json.JSONObject(data4).getJSONObject("result").optString("operateLogShowLevel"), "1")) {
                        this.this$0.btnDevIssubLog.setSelected(true);
                        break;
                    } else {
                        this.this$0.btnDevIssubLog.setSelected(false);
                        break;
                    }
                } catch (java.lang.Exception e2) {
                    break;
                }
            case 3:
                this.this$0.showToastShort(this.this$0.getResources().getString(com.sylator.xhouse.iot.R.string.nbdevice_set_psw_txt_set_success));
                break;
            case 11:
                this.this$0.hindProDialog();
                break;
            case 14:
                this.this$0.showToastShort(this.this$0.getResources().getString(com.sylator.xhouse.iot.R.string.nblock_sycn_txt_synced));
                this.this$0.hindProDialog();
                // Paging state is reset before the new request so that the reloaded log starts
                // again from page 1 into empty lists. The adapter is told at once so the old rows
                // disappear.
                com.sylator.xhouse.iot.ui.activity.EGCDeviceOptRecordActivity.getDataList(this.this$0).clear();
                this.this$0.pageNo = 1;
                this.this$0.isNodata = false;
                com.sylator.xhouse.iot.ui.activity.EGCDeviceOptRecordActivity.getRfDeviceOperateVoList(this.this$0).clear();
                com.sylator.xhouse.iot.ui.activity.EGCDeviceOptRecordActivity.getAdapter(this.this$0).notifyDataSetChanged();
                this.this$0.requestOperateLog();
                break;
            case 10000123:
                data = (java.lang.String) msg.obj;
                android.widget.Toast.makeText(this.this$0, data, android.widget.Toast.LENGTH_SHORT).show();
                android.content.SharedPreferences.Editor myeditor = com.sylator.xhouse.iot.ui.activity.EGCDeviceOptRecordActivity.getSharedPrefs(this.this$0).edit();
                // Token and userId are blanked and committed synchronously, so the cleared values
                // are already stored when the logout call runs.
                myeditor.putString("token", "");
                myeditor.putString("userId", "");
                myeditor.commit();
                com.sylator.xhouse.iot.common.utils.CommonUtils.logout(this.this$0);
                break;
        }
        super.handleMessage(msg);
    }
}
