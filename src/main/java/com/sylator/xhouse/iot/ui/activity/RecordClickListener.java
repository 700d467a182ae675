/*
 * Handles the delete-scene confirmation dialog on the scene editing screen. Cancel only dismisses
 * the dialog. OK dismisses it, then posts userId and the current scene's id as JSON to
 * "scene/deleteScene" through ApiRequests, passing the activity's mHandler, message codes 8 and 9,
 * and its TAG.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import org.json.JSONObject;

 public final class RecordClickListener implements DeviceSetDialog.DialogListener {
        final AddScenesActivity addScenesActivity;

        public RecordClickListener(AddScenesActivity addScenesActivity) {
            this.addScenesActivity = addScenesActivity;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_cancel:
                    addScenesActivity.mSetDialog.dismiss();
                    break;
                case R.id.dialog_ok:
                    try {
                        addScenesActivity.mSetDialog.dismiss();

                        String url = "scene/deleteScene";

                        JSONObject jsonObject = new JSONObject();
                        // A null curSceneInfo throws inside this block and is only printed. The
                        // dialog is already gone and no request is sent.
                        try {
                            jsonObject.put("userId", addScenesActivity.userId);
                            jsonObject.put("sceneId", addScenesActivity.curSceneInfo.getSceneId());
                            // The call passes the activity itself and mHandler, so whatever the
                            // request produces is delivered to mHandler with code 8 or 9.
                            ApiRequests.postJsonRequest(addScenesActivity.userId, addScenesActivity.token, addScenesActivity.mHandler, addScenesActivity, url, 8, 9,
                                    jsonObject.toString(), addScenesActivity.TAG);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    break;
            }
        }
    }
