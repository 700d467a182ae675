/*
 * Handles UI-thread messages for the LoRa horn list screen, keyed by what. After a bind or unbind
 * succeeds it shows a toast and closes the screen, failures toast the message text, and a
 * logged-out code shows a toast and logs out. The main case parses the horn list from a JSON reply
 * and rebuilds the activity's horn list, selection map and selected-id list. It then installs a
 * new adapter and its click listener on the recycler. Returns that leave that case early skip the
 * superclass call at the end.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class HornListHandler extends android.os.Handler {
    final com.sylator.xhouse.iot.ui.activity.LoraHornListActivity this$0;

    public HornListHandler(com.sylator.xhouse.iot.ui.activity.LoraHornListActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void handleMessage(android.os.Message msg) {
        java.lang.String data;
        switch (msg.what) {
            case 0:
                java.lang.String bindData = (java.lang.String) msg.obj;
                this.this$0.showToastShort(this.this$0.getString(com.sylator.xhouse.iot.R.string.lora_horn_txt_bind_success));
                this.this$0.finish();
                break;
            case 1:
                this.this$0.showToastShort((java.lang.String) msg.obj);
                break;
            case 2:
                java.lang.String data2 = (java.lang.String) msg.obj;
                try {
                    org.json.JSONObject json = new org.json.JSONObject(data2);
                    org.json.JSONObject resultJson = json.optJSONObject("result");
                    // Without a result object the user is told there are no horns and the method
                    // returns, leaving the current list and adapter untouched.
                    if (resultJson == null || "".equals(resultJson)) {
                        this.this$0.showToastShort(this.this$0.getString(com.sylator.xhouse.iot.R.string.lora_horn_list_txt_no_horn));
                        return;
                    } else {
                        // getString throws when loraHorns is absent, which lands in the catch
                        // below, and that path also returns.
                        java.lang.String loraHorns = resultJson.getString("loraHorns");
                        // The horn list is made non-null and emptied first, so an empty loraHorns
                        // string leaves it empty instead of keeping the previous reply.
                        if (com.sylator.xhouse.iot.ui.activity.LoraHornListActivity.getHornList(this.this$0) == null) {
                            com.sylator.xhouse.iot.ui.activity.LoraHornListActivity.setHornList(this.this$0, new java.util.ArrayList());
                        } else {
                            com.sylator.xhouse.iot.ui.activity.LoraHornListActivity.getHornList(this.this$0).clear();
                        }
                        if (loraHorns != null && !"".equals(loraHorns)) {
                            com.sylator.xhouse.iot.ui.activity.LoraHornListActivity.setHornList(this.this$0, (java.util.List) com.sylator.xhouse.iot.ui.activity.LoraHornListActivity.getGson(this.this$0).fromJson(loraHorns, new com.sylator.xhouse.iot.ui.activity.LoraHornListTypeToken(this).getType()));
                        }
                        // Selections from the previous reply are dropped: the map is cleared and a
                        // new id list replaces the old one.
                        if (this.this$0.mapSelectList != null) {
                            this.this$0.mapSelectList.clear();
                        }
                        com.sylator.xhouse.iot.ui.activity.LoraHornListActivity.setSelectIdList(this.this$0, new java.util.ArrayList());
                        if (com.sylator.xhouse.iot.ui.activity.LoraHornListActivity.getHornList(this.this$0) != null && com.sylator.xhouse.iot.ui.activity.LoraHornListActivity.getHornList(this.this$0).size() > 0) {
                            com.sylator.xhouse.iot.ui.activity.LoraHornListActivity.setAdapter(this.this$0, new com.sylator.xhouse.iot.ui.adapter.LoraHornAdapter(this.this$0, com.sylator.xhouse.iot.ui.activity.LoraHornListActivity.getHornList(this.this$0)));
                            // Each horn whose isAdd is 1 is pre-selected in three places kept in
                            // step: the map by id, the adapter's static isSelected by list
                            // position, and the id list. For example, horns A (isAdd 1), B (0) and
                            // C (1) give positions 0 and 2 selected and the ids of A and C.
                            for (int i = 0; i < com.sylator.xhouse.iot.ui.activity.LoraHornListActivity.getHornList(this.this$0).size(); i++) {
                                if (com.sylator.xhouse.iot.ui.activity.LoraHornListActivity.getHornList(this.this$0).get(i).getIsAdd() != null && com.sylator.xhouse.iot.ui.activity.LoraHornListActivity.getHornList(this.this$0).get(i).getIsAdd().intValue() == 1) {
                                    this.this$0.mapSelectList.put(com.sylator.xhouse.iot.ui.activity.LoraHornListActivity.getHornList(this.this$0).get(i).getId(), com.sylator.xhouse.iot.ui.activity.LoraHornListActivity.getHornList(this.this$0).get(i));
                                    com.sylator.xhouse.iot.ui.adapter.LoraHornAdapter.isSelected.put(i, true);
                                    com.sylator.xhouse.iot.ui.activity.LoraHornListActivity.getSelectIdList(this.this$0).add(com.sylator.xhouse.iot.ui.activity.LoraHornListActivity.getHornList(this.this$0).get(i).getId());
                                }
                            }
                            // The adapter and click listener are installed only when the list has
                            // entries; with none, the recycler keeps whatever adapter it had.
                            this.this$0.recycleHosts.setAdapter(com.sylator.xhouse.iot.ui.activity.LoraHornListActivity.getAdapter(this.this$0));
                            com.sylator.xhouse.iot.ui.activity.LoraHornListActivity.getAdapter(this.this$0).setOnItemClickListener(new com.sylator.xhouse.iot.ui.activity.LoraHornItemClickListener(this));
                            break;
                        }
                    }
                } catch (java.lang.Exception e) {
                    com.sylator.xhouse.iot.camera.CameraLogUtils.logExceptionDebug(e, new java.lang.StringBuilder("Exception: "), this.this$0.TAG);
                    return;
                }
                break;
            case 3:
                java.lang.String data3 = (java.lang.String) msg.obj;
                this.this$0.showToastShort(data3);
                break;
            case 8:
                java.lang.String unbindData = (java.lang.String) msg.obj;
                // After an unbind, the success toast is shown and the screen closes, as after a
                // bind in case 0.
                this.this$0.showToastShort(this.this$0.getString(com.sylator.xhouse.iot.R.string.lora_horn_txt_unbind_success));
                this.this$0.finish();
                break;
            case 9:
                java.lang.String data4 = (java.lang.String) msg.obj;
                this.this$0.showToastShort(data4);
                break;
            case 10000123:
                data = (java.lang.String) msg.obj;
                this.this$0.showToastShort(data);
                com.sylator.xhouse.iot.common.utils.CommonUtils.logout(this.this$0);
                break;
        }
        super.handleMessage(msg);
    }
}
