/*
 * Parses one page of card log records that the activity received over Bluetooth and pages through
 * the rest. run decodes the activity's cardStr into a CameraCardLogBean and appends its records to
 * the activity's card list. It then requests the next page or, once all records are in, posts the
 * full list to the server and shows it in the recycler view. cardStr is cleared at the end whether
 * or not parsing succeeds, so the next page starts from an empty buffer.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.CameraCardLogBean;
import com.sylator.xhouse.iot.entity.CardLogSysn;
import com.sylator.xhouse.iot.ui.adapter.CardLogListAdapter;

import org.json.JSONObject;

import codec.HexCodec;

public final class CardLogParseTask implements Runnable {
    final BleCamerCardLogActivity activity;

    public CardLogParseTask(BleCamerCardLogActivity bleCamerCardLogActivity) {
        this.activity = bleCamerCardLogActivity;
    }

    @Override
    public final void run() {
        // The dialog is hidden and begingetcard is cleared before parsing, so both happen even
        // when the payload fails to parse.
        this.activity.hindProDialog();
        this.activity.begingetcard = false;
        try {
            Log.e("cardStr..", this.activity.cardStr);
            // Skip the first 24 characters, then decode the hex payload as JSON.
            String substring = this.activity.cardStr.substring(24);
            // A cardStr shorter than 24 characters throws here. The outer catch clears cardStr and
            // logs the error.
            String hex = HexCodec.hexToString(substring);
            CameraCardLogBean cameraCardLogBean = (CameraCardLogBean) BleCamerCardLogActivity.getGson(this.activity).fromJson(hex, CameraCardLogBean.class);
            // With no Response_regRecord, nothing is added or requested and only cardStr is reset.
            if (cameraCardLogBean.Response_regRecord != null) {
                BleCamerCardLogActivity.getCardNoList(this.activity).addAll(cameraCardLogBean.Response_regRecord.data);
                Log.e("cardNoListssss", BleCamerCardLogActivity.getCardNoList(this.activity).size() + "===" + cameraCardLogBean.Response_regRecord.totalList);
                // Example: with totalList 25, a first page at listPosition 0 with queryNumList 10
                // leaves 10 records, so the next request starts at 10. The third page brings the
                // list to 25 and falls into the else branch.
                if (BleCamerCardLogActivity.getCardNoList(this.activity).size() < cameraCardLogBean.Response_regRecord.totalList) {
                    int listPosition = cameraCardLogBean.Response_regRecord.listPosition;
                    int queryNumList = cameraCardLogBean.Response_regRecord.queryNumList;
                    this.activity.requestCardLog(listPosition + queryNumList);
                } else {
                    // An empty list skips the upload but still gets an adapter.
                    if (BleCamerCardLogActivity.getCardNoList(this.activity) != null && BleCamerCardLogActivity.getCardNoList(this.activity).size() > 0) {
                        CardLogSysn cardLogSysn = new CardLogSysn();
                        cardLogSysn.dataList = BleCamerCardLogActivity.getCardNoList(this.activity);
                        cardLogSysn.deviceId = this.activity.deviceId;
                        cardLogSysn.totalList = BleCamerCardLogActivity.getCardNoList(this.activity).size();
                        cardLogSysn.date = this.activity.seacherDate;
                        String json = BleCamerCardLogActivity.getGson(this.activity).toJson(cardLogSysn);
                        Log.e("requestJson", json);
                        Long longValue = BleCamerCardLogActivity.getUserId(this.activity);
                        String token = BleCamerCardLogActivity.getToken(this.activity);
                        Handler handler = BleCamerCardLogActivity.getHandler(this.activity);
                        String tag = ((BaseActivity) this.activity).TAG;
                        JSONObject jSONObject = new JSONObject();
                        try {
                            // The reply goes to the activity's handler. An exception while sending
                            // is only printed, and the list is still shown below.
                            ApiRequests.postJsonRequest(longValue, token, handler, this.activity, "bluetooth/syncPlateRecognitionLog", 10, 1,
                                    json, tag);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A new adapter is built over the whole accumulated list each time all pages
                    // are in.
                    this.activity.adapter = new CardLogListAdapter(this.activity, BleCamerCardLogActivity.getCardNoList(this.activity));
                    this.activity.adapter.setOnItemClickListener(new EmptyItemClickListener2(this));
                    BleCamerCardLogActivity.getRecycleUserList(this.activity).setAdapter(this.activity.adapter);
                }
            }
            this.activity.cardStr = "";
        } catch (Exception e) {
            this.activity.cardStr = "";
            e.printStackTrace();
        }
    }
}
