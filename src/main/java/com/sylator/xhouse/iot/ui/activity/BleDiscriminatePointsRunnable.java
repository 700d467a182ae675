/*
 * Sends a fixed query frame to the BLE device through the activity, then decodes the activity's
 * stored reply text as JSON and maps its coordinates to screen points. Reply x and y values are
 * multiplied by the activity's widthrate and heightrate, then truncated to whole pixels. The
 * results go into two quad views: the first gets four loop points, and the second gets four
 * detection-area points plus two line points. All shared state lives on the activity:
 * getDeviceData is cleared before sending, getdata is read after, and beggetdata is set to 2.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.graphics.PointF;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BleDiscriminatePointsRunnable implements Runnable {
    final BleDiscriminateActivity activity;

    public BleDiscriminatePointsRunnable(BleDiscriminateActivity bleDiscriminateActivity) {
        this.activity = bleDiscriminateActivity;
    }

    @Override
    public final void run() {
        int intValue;
        try {
            // The frame is built as hex text in this order: the hex of "QYZN", then "0c", then
            // "00", then 21021 as little-endian hex, then the fixed "00000100" trailer. The whole
            // string is passed through BleProtocolHelper.encodeCommand before it is sent.
            String bytesToHexUpper = codec.HexCodec.bytesToHexUpper("QYZN".getBytes());
            // Integer.toHexString(12) gives "c", so lengthHex is "0c". Prepending "0" yields two digits
            // only for values below 16.
            String lengthHex = "0" + Integer.toHexString(12);
            String littleEndianHex = codec.HexCodec.toLittleEndianHex(21021);
            BleDiscriminateActivity bleDiscriminateActivity = this.activity;
            StringBuilder sb2 = new StringBuilder(bytesToHexUpper);
            sb2.append(lengthHex);
            sb2.append("00");
            sb2.append(littleEndianHex);
            sb2.append("00000100");
            bleDiscriminateActivity.getDeviceData = "";
            Log.e("endData发送数据", sb2.toString());
            bleDiscriminateActivity.sendCommand(protocol.BleProtocolHelper.encodeCommand(sb2.toString()));
            // Reads getdata right after sendCommand returns and drops its first 24 characters
            // before decoding the rest from hex to text. getdata must hold at least 24 characters,
            // because a shorter string throws StringIndexOutOfBoundsException, and the
            // JSONException handler below does not catch that.
            String hexToString = codec.HexCodec.hexToString(this.activity.getdata.substring(24));
            this.activity.beggetdata = 2;
            Log.e("getdatastr", hexToString);
            // Accepts only text that starts with '{' and whose last character is '}'. An empty
            // string fails the first test, so the substring is never taken on it. Any other reply
            // ends the run without touching either view or the progress dialog.
            if (hexToString.startsWith("{") && hexToString.substring(hexToString.length() - 1, hexToString.length()).startsWith("}")) {
                Log.e("getdatastrwidthrate", "" + this.activity.widthrate);
                Log.e("getdatastrheightrate", "" + this.activity.heightrate);
                JSONObject jSONObject = new JSONObject(hexToString);
                // optInt yields 0 when errcode is absent, so a reply without it is treated as
                // success. A non-zero code skips straight to hiding the dialog.
                int optInt = jSONObject.optInt("errcode");
                // Slots left null mark points the reply did not supply, and the null checks below
                // rely on that.
                PointF[] pointFArr = new PointF[4];
                PointF[] pointFArr2 = new PointF[6];
                if (optInt == 0) {
                    // getJSONArray throws JSONException when the key is missing, which sends
                    // control to the catch block.
                    JSONArray jSONArray = jSONObject.getJSONArray("fastLoopValue");
                    if (jSONArray.length() >= 4) {
                        // Example: x=101 and y=40 with widthrate 0.5 and heightrate 2.0 give 50.5
                        // and 80.0, which are truncated to 50 and 80. Missing x or y keys count as
                        // 0. Elements after the fourth are ignored.
                        pointFArr[0] = new PointF((int) (jSONArray.getJSONObject(0).optInt("x") * this.activity.widthrate), (int) (jSONArray.getJSONObject(0).optInt("y") * this.activity.heightrate));
                        BleDiscriminateActivity bleDiscriminateActivity2 = this.activity;
                        pointFArr[1] = new PointF((int) (jSONArray.getJSONObject(1).optInt("x") * bleDiscriminateActivity2.widthrate), (int) (jSONArray.getJSONObject(1).optInt("y") * bleDiscriminateActivity2.heightrate));
                        BleDiscriminateActivity bleDiscriminateActivity3 = this.activity;
                        pointFArr[2] = new PointF((int) (jSONArray.getJSONObject(2).optInt("x") * bleDiscriminateActivity3.widthrate), (int) (jSONArray.getJSONObject(2).optInt("y") * bleDiscriminateActivity3.heightrate));
                        BleDiscriminateActivity bleDiscriminateActivity4 = this.activity;
                        pointFArr[3] = new PointF((int) (jSONArray.getJSONObject(3).optInt("x") * bleDiscriminateActivity4.widthrate), (int) (jSONArray.getJSONObject(3).optInt("y") * bleDiscriminateActivity4.heightrate));
                    }
                    for (intValue = 0; intValue < 4; intValue++) {
                        if (pointFArr[intValue] != null) Log.e("pontints" + intValue, "x=" + pointFArr[intValue].x + "y=" + pointFArr[intValue].y);
                    }
                    // A short array leaves the view as it was.
                    if (pointFArr[0] != null) this.activity.quadView.setAllPoints(pointFArr);
                    // Read only after quadView has already been updated, so a reply missing
                    // detectarea or downline still moves the first view before the JSONException
                    // handler runs.
                    JSONArray jSONArray2 = jSONObject.getJSONArray("detectarea");
                    if (jSONArray2.length() >= 4) {
                        pointFArr2[0] = new PointF((int) (jSONArray2.getJSONObject(0).optInt("x") * this.activity.widthrate), (int) (jSONArray2.getJSONObject(0).optInt("y") * this.activity.heightrate));
                        BleDiscriminateActivity bleDiscriminateActivity5 = this.activity;
                        pointFArr2[1] = new PointF((int) (jSONArray2.getJSONObject(1).optInt("x") * bleDiscriminateActivity5.widthrate), (int) (jSONArray2.getJSONObject(1).optInt("y") * bleDiscriminateActivity5.heightrate));
                        BleDiscriminateActivity bleDiscriminateActivity6 = this.activity;
                        pointFArr2[2] = new PointF((int) (jSONArray2.getJSONObject(2).optInt("x") * bleDiscriminateActivity6.widthrate), (int) (jSONArray2.getJSONObject(2).optInt("y") * bleDiscriminateActivity6.heightrate));
                        BleDiscriminateActivity bleDiscriminateActivity7 = this.activity;
                        pointFArr2[3] = new PointF((int) (jSONArray2.getJSONObject(3).optInt("x") * bleDiscriminateActivity7.widthrate), (int) (jSONArray2.getJSONObject(3).optInt("y") * bleDiscriminateActivity7.heightrate));
                    }
                    JSONArray jSONArray3 = jSONObject.getJSONArray("downline");
                    // Slots 4 and 5 take the first two downline points, after the four area points
                    // in slots 0 to 3.
                    if (jSONArray3 != null && jSONArray3.length() >= 2) {
                        pointFArr2[4] = new PointF((int) (jSONArray3.getJSONObject(0).optInt("x") * this.activity.widthrate), (int) (jSONArray3.getJSONObject(0).optInt("y") * this.activity.heightrate));
                        BleDiscriminateActivity bleDiscriminateActivity8 = this.activity;
                        pointFArr2[5] = new PointF((int) (jSONArray3.getJSONObject(1).optInt("x") * bleDiscriminateActivity8.widthrate), (int) (jSONArray3.getJSONObject(1).optInt("y") * bleDiscriminateActivity8.heightrate));
                    }
                    for (intValue = 0; intValue < 6; intValue++) {
                        if (pointFArr2[intValue] != null) Log.e("pontints1" + intValue, "x=" + pointFArr2[intValue].x + "y=" + pointFArr2[intValue].y);
                    }
                    // quadView1 receives the six slots only when both the area and the line were
                    // present; otherwise it keeps its previous points.
                    if (pointFArr2[0] != null && pointFArr2[4] != null) this.activity.quadView1.setAllPoints(pointFArr2);
                }
                this.activity.hindProDialog();
            }
        } catch (JSONException e) {
            // Malformed JSON is logged and ends this run.
            Log.e("getdatastr", "parse failed", e);
            this.activity.hindProDialog();
        }
    }
}
