/*
 * Applies results posted to the monthly electricity screen as UI changes on the handler's thread.
 * A what of 0 carries a JSON string. Its "result" field is parsed with the screen's Gson into a
 * list of QuantityVo, which replaces the chart's entries and redraws the line chart. A what of 1
 * shows its string as a short toast. Any exception in either case is logged, and the message then
 * stops here.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.entity.QuantityVo;
import com.sylator.xhouse.iot.ui.views.lines.ChartEntry;

import java.util.List;

import org.json.JSONObject;

public final class MonthElectricHandler extends Handler {
    public MonthElectricHandler(WifiDeviceMonthElectricActivity activity) {
        super();
        this.owner = activity;
    }
    private final WifiDeviceMonthElectricActivity owner;

    @Override

    public void handleMessage(Message msg) {
        String message;
        switch (msg.what) {
            case 0:
                // msg.obj is expected to be the JSON text as a String.
                message = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    //获取电量数据
                    String main = jsonObject.getString("result");
                    // The parsed list is stored on the screen first, and every later step reads it
                    // back through the getter.
                    WifiDeviceMonthElectricActivity.setQuantityList(owner, (List) WifiDeviceMonthElectricActivity.getGson(owner).fromJson(main, new QuantityVoTypeToken(this).getType()));
                    // Old entries are cleared before the null or empty check, so an empty result
                    // leaves the entry list empty, but the chart is neither given it nor
                    // refreshed.
                    WifiDeviceMonthElectricActivity.getDatas(owner).clear();
                    if(WifiDeviceMonthElectricActivity.getQuantityList(owner) != null && WifiDeviceMonthElectricActivity.getQuantityList(owner).size() > 0){
                        for(int i = 0 ; i < WifiDeviceMonthElectricActivity.getQuantityList(owner).size();i++){
                            QuantityVo vo = (QuantityVo) WifiDeviceMonthElectricActivity.getQuantityList(owner).get(i) ;
                            String isString = vo.getTotalQuantity();
                            // A null or empty total counts as 0, so "12.5" gives 12.5f and ""
                            // gives 0f. A non-numeric total throws inside parseFloat, and the
                            // catch below ends the pass at that entry before the chart is updated.
                            float quantity = 0;
                            if (isString != null && !"".equals(isString)) {
                                quantity = Float.parseFloat(isString);
                            }
                            ((QuantityVo) WifiDeviceMonthElectricActivity.getQuantityList(owner).get(i)).getTime();
                            // One entry is added per QuantityVo, in list order: its day and its quantity.
                            WifiDeviceMonthElectricActivity.getDatas(owner).add(new ChartEntry(vo.getOptMonthAndDate(vo.getTime()), quantity));
                        }
                        owner.lineChart.setData(WifiDeviceMonthElectricActivity.getDatas(owner));
                        owner.lineChart.refresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), ((BaseActivity) owner).TAG);
                    // Returning here skips super.handleMessage, so a failed message does not reach
                    // the base Handler.
                    return;
                }
                break;
            case 1:
                try {
                    message = (String) msg.obj;
                    Toast.makeText(owner, message, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("Exception: "), ((BaseActivity) owner).TAG);
                    return;
                }
                break;
        }
        super.handleMessage(msg);
    }
}
