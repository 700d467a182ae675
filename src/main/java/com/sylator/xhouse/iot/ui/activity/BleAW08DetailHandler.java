/*
 * Turns the results of network requests and the frames received over the Bluetooth link into
 * updates of the device detail screen: its fields, its views and the follow-up calls that continue
 * a sync. Every branch reads msg.obj as a String, so each sender must post a String or null.
 * Device details set up the title, the panels that depend on the user's role, the switch labels
 * and the shared menu code. The card-list responses check the address, the adapter and the
 * connection before a card sync starts. Incoming frames are routed by a two-character command plus
 * the compact device id to sync, card paging, control logging or delete. Failure, disconnect and
 * token codes tear down the dialog and loading state, or clear the stored login.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.RfRCOperateVo;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;
import com.google.gson.reflect.TypeToken;

import protocol.BleProtocolHelper;
import util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class BleAW08DetailHandler extends Handler {

    /**
     * Activity whose fields this handler reads and writes. The reference is strong, so queued
     * messages keep the activity reachable until they are handled.
     */
    final BleAW08DetailActivity detailActivity;

    /**
     * The implicit no-argument Handler constructor binds to the looper of the calling thread.
     * Because the branches touch views, that thread must be the one that owns the activity's
     * views.
     */
    public BleAW08DetailHandler(BleAW08DetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        String resultVal;
        switch (msg.what) {
            case 1:
                resultVal = (String) msg.obj;
                // The result text goes to handleDeleteResult first. The screen closes only when
                // the text equals the unlink string resource, so any other text, or null, leaves
                // it open.
                detailActivity.handleDeleteResult(resultVal);
                if (resultVal != null && resultVal.equals(detailActivity.getString(R.string.return_txt_user_unlink_the_device))) {
                    detailActivity.finish();
                }
                break;
            case 0:
                resultVal = (String) msg.obj;
                try {
                    // The "result" key holds the device object as a JSON string. If the key is
                    // missing, a JSONException is thrown and the catch below runs before
                    // bluetoothControl is touched.
                    JSONObject object = new JSONObject(resultVal);
                    String result = object.getString("result");

                    BluetoothControlVo  bluetoothControlVo=(BluetoothControlVo)detailActivity.mGson.fromJson(result, BluetoothControlVo.class);

                    // The field is assigned before the null check. A result that deserializes to
                    // null, such as the text "null", clears the field and skips every update
                    // below.
                    detailActivity.bluetoothControl = bluetoothControlVo;
                    if(detailActivity.bluetoothControl!=null){
                        detailActivity.setBarTitle(detailActivity.bluetoothControl.getDeviceAlias());
                        // A primary user value of 1 shows the share panel and hides the add-card
                        // panel. Every other value shows the add-card panel and fills in the
                        // validity text.
                        if(detailActivity.bluetoothControl.getPrimaryUser()==1){
                            detailActivity.llShare.setVisibility(View.VISIBLE);
                            detailActivity.llAddcard.setVisibility(View.GONE);
                            detailActivity.tvValidTime.setVisibility(View.GONE);
                        }else{
                            detailActivity.llShare.setVisibility(View.GONE);
                            detailActivity.llAddcard.setVisibility(View.VISIBLE);
                            detailActivity.tvValidTime.setVisibility(View.GONE);
                            // Both timestamps must be non-null. They are kept in the activity
                            // fields so later code can reuse the raw millisecond values.
                            if(detailActivity.bluetoothControl.getValidStartTime()!=null&&detailActivity.bluetoothControl.getValidEndTime()!=null){
                                detailActivity.vlidEndTime=detailActivity.bluetoothControl.getValidEndTime();
                                detailActivity.vlidStartTime=detailActivity.bluetoothControl.getValidStartTime();
                                String vlidStartTime1= DateUtils.formatTimestamp(detailActivity.bluetoothControl.getValidStartTime(), "yyyy-MM-dd");
                                String vlidEndTime1= DateUtils.formatTimestamp(detailActivity.bluetoothControl.getValidEndTime(),"yyyy-MM-dd");
                                detailActivity.tvValidTime.setText(detailActivity.getResources().getString(R.string.ble_validity_period)+vlidStartTime1+"~"+vlidEndTime1);
                                // Any end date whose formatted year is 2099 replaces the range
                                // with the addcardtime2 text. For example, an end of "2099-12-31"
                                // shows that text, while "2026-05-01" shows "period start~end".
                                if(vlidEndTime1.startsWith("2099")){
                                    detailActivity.tvValidTime.setText(detailActivity.getResources().getString(R.string.addcardtime2));
                                }else{
                                    detailActivity.tvValidTime.setText(detailActivity.getResources().getString(R.string.ble_validity_period)+vlidStartTime1+"~"+vlidEndTime1);
                                }
                                // Green is used only while the current time lies strictly between
                                // start and end. With start 1000, end 5000 and now exactly 5000,
                                // the comparison fails and the text turns white.
                                if(System.currentTimeMillis()>detailActivity.bluetoothControl.getValidStartTime()&&System.currentTimeMillis()<detailActivity.bluetoothControl.getValidEndTime()){
                                    detailActivity.tvValidTime.setTextColor(detailActivity.getResources().getColor(R.color.green));
                                }else{
                                    detailActivity.tvValidTime.setTextColor(detailActivity.getResources().getColor(R.color.white));
                                }
                            }
                        }
                        // Called once the device object is loaded, whatever the user's role.
                        detailActivity.addEvent();
                        if(detailActivity.bluetoothControl.getProperties()!=null){
                            // Each property is matched by key. Keys "1", "2" and "3" supply the
                            // three switch labels from the property name, and "menuCode" supplies
                            // the menu code. A later entry with the same key overwrites an earlier
                            // one.
                            for(int i=0;i<detailActivity.bluetoothControl.getProperties().size();i++){
                                if(detailActivity.bluetoothControl.getProperties().get(i).key.equals("Switch_1")){

                                }

                                if(detailActivity.bluetoothControl.getProperties().get(i).key.equals("1")){
                                    detailActivity.tvSwitch1.setText(detailActivity.bluetoothControl.getProperties().get(i).name);
                                }
                                if(detailActivity.bluetoothControl.getProperties().get(i).key.equals("2")){
                                    detailActivity.tvSwitch2.setText(detailActivity.bluetoothControl.getProperties().get(i).name);
                                }
                                if(detailActivity.bluetoothControl.getProperties().get(i).key.equals("3")){
                                    detailActivity.tvSwitch3.setText(detailActivity.bluetoothControl.getProperties().get(i).name);
                                }

                                if(detailActivity.bluetoothControl.getProperties().get(i).key.equals("menuCode")){
                                    // curmenucode is static, so the value is shared by every
                                    // instance of the activity and survives after this one closes.
                                    BleAW08DetailActivity.curmenucode=detailActivity.bluetoothControl.getProperties().get(i).value;
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    // A parse or view failure is only printed, and the return skips
                    // super.handleMessage.
                    e.printStackTrace();
                    return;
                }
                break;
            case 6:
                resultVal = (String) msg.obj;
                // Each frame is appended to the debug text with no separator, so tv2 grows for as
                // long as the screen stays open.
                detailActivity.tv2Str = detailActivity.tv2Str+"receivedData==="+resultVal;
                detailActivity.tv2.setText(detailActivity.tv2Str);

                try {
                    String bleId="";
                    // Spaces are stripped so the id matches the frame's hex text. For example, "A1
                    // B2 C3 D4" becomes "A1B2C3D4", so a sync frame must begin "10A1B2C3D4". A
                    // null or empty id reduces every check to the two-character command alone.
                    if(!TextUtils.isEmpty(detailActivity.bleId)){
                        bleId = detailActivity.bleId.replace(" ","");
                    }else{
                        bleId="";
                    }
                    // Null or empty frames, and frames starting with 0F or AA in either case, are
                    // ignored entirely. Frames starting with FF go to the delete branch further
                    // down, and all others are routed by prefix.
                    if(resultVal!=null&&!"".equals(resultVal)
                            && !(resultVal.startsWith("0F") || resultVal.startsWith("0f")|| resultVal.startsWith("AA") || resultVal.startsWith("aa"))) {
                        if(!(resultVal.startsWith("FF") || resultVal.startsWith("ff"))) {
                            if(resultVal.startsWith("10" + bleId )|| resultVal.startsWith("10"+bleId)){//获取设备同步数据
                                // When isSynSend is false, a primary user starts a card sync from
                                // 1. Any other user resets sycnNum to 1 and starts a device sync
                                // from 1. When the flag is set, the frame only clears it and
                                // starts nothing.
                                if(!detailActivity.isSynSend){
                                    detailActivity.isSynSend=false;

                                    if(detailActivity.bluetoothControl.getPrimaryUser()==1){
                                        detailActivity.syncCards(1);
                                    }else{
                                        detailActivity.sycnNum=1;
                                        detailActivity.syncDevice(1);
                                    }
                                }else{
                                    detailActivity.isSynSend=false;
                                }

                            }
                            else if(resultVal.startsWith("12" + bleId)){
                                // The count sits at characters 10 to 13 and is read as hex, so
                                // "000A" gives 10. A positive count passes the count on when local
                                // cards exist, and -1 when the list is null or empty. Frames
                                // shorter than 14 characters, or with a count of zero, do nothing.
                                if(detailActivity.cardList!=null&&detailActivity.cardList.size()>0){
                                    if(resultVal.length()>=14){
                                        String temCount=resultVal.substring(10,14);//卡条数
                                        if(CommonUtils.hexToInt(temCount)>0){
                                            detailActivity.syncCards(CommonUtils.hexToInt(temCount));
                                        }
                                    }
                                }else{
                                    if(resultVal.length()>=14){
                                        String temCount=resultVal.substring(10,14);
                                        if(CommonUtils.hexToInt(temCount)>0){
                                            detailActivity.syncCards(-1);
                                        }
                                    }
                                }


                            }else if(resultVal.startsWith("17" + BleProtocolHelper.formatBleId(detailActivity.bleId))){//获取卡列表
                                //合并同步下来的卡
                                if(resultVal.length()>=14){
                                    // This prefix is built with formatBleId rather than the
                                    // space-stripped id used by the other commands. Characters 10
                                    // to 13 carry the page number in hex.
                                    String temCount=resultVal.substring(10,14);
                                    int pageNumByPage=CommonUtils.hexToInt(temCount);

                                    // Page zero ends the paging. Only local cards whose sync
                                    // status is null or 0 are kept, and they are copied back into
                                    // the same list object before the card sync starts at 1. A
                                    // null cardList throws here and ends in the sync-failure
                                    // toast.
                                    if(CommonUtils.hexToInt(temCount)==0){

                                            ArrayList<BleCardListVo> mList=new ArrayList<BleCardListVo>();
                                            mList.clear();
                                            for(int i=0;i<detailActivity.cardList.size();i++){
                                                if(detailActivity.cardList.get(i).getSyncStatus()==null||detailActivity.cardList.get(i).getSyncStatus().intValue()==0){
                                                    mList.add(detailActivity.cardList.get(i));
                                                }
                                            }
                                            detailActivity.cardList.clear();
                                            detailActivity.cardList.addAll(mList);

                                        detailActivity.syncCards(1);
                                    }else{
                                        // The next page to request. For example, page field "0002"
                                        // gives 2, so page 3 is requested after this frame's cards
                                        // are merged.
                                        int titentTime = pageNumByPage+1;
                                        // Card data exists only when the frame is longer than 16
                                        // characters, and it starts at character 14.
                                        if(resultVal.length()>16){

                                            String cardStr=resultVal.substring(14);
                                            // Each card record is 26 hex characters. Leftover
                                            // characters short of a full record are ignored, so a
                                            // 60-character payload yields 2 cards and drops the
                                            // last 8 characters.
                                            int cardNum=cardStr.length()/26;
                                            for (int i = 0; i < cardNum; i++) {//每一个循环体表示一条卡
                                                BleCardListVo cardVo=new BleCardListVo();
                                                // Within a record, character 1 is the card type,
                                                // characters 6 to 13 the card number (stored in
                                                // upper case), 14 to 19 the start date and 20 to 25
                                                // the end date. Each date is a year, month and day
                                                // of two hex digits.
                                                String cardNoStr=cardStr.substring(i*26+6,i*26+14);
                                                cardVo.setCardNo(cardNoStr.toUpperCase());
                                                String cardType=cardStr.substring(i*26+1,i*26+2);
                                                cardVo.setCardType(cardType);
                                                String startYear=cardStr.substring(i*26+14,i*26+16);
                                                String startMonth=cardStr.substring(i*26+16,i*26+18);
                                                String startDay=cardStr.substring(i*26+18,i*26+20);
                                                String endYear=cardStr.substring(i*26+20,i*26+22);
                                                String endMonth=cardStr.substring(i*26+22,i*26+24);
                                                String endDay=cardStr.substring(i*26+24,i*26+26);
                                                // The years are offset from 2000 and nothing is
                                                // zero-padded. For example, hex "19", "03", "07"
                                                // gives "2025-3-7".
                                                int sYear=BleProtocolHelper.hexToDecimal(startYear)+2000;
                                                int sMonth=BleProtocolHelper.hexToDecimal(startMonth);
                                                int sDay=BleProtocolHelper.hexToDecimal(startDay);
                                                cardVo.setValidStartTime(sYear+"-"+sMonth+"-"+sDay);

                                                int eYear=BleProtocolHelper.hexToDecimal(endYear)+2000;
                                                int eMonth=BleProtocolHelper.hexToDecimal(endMonth);
                                                int eDay=BleProtocolHelper.hexToDecimal(endDay);
                                                cardVo.setValidEndTime(eYear+"-"+eMonth+"-"+eDay);
                                                // Cards read from the device are marked with sync
                                                // status 0.
                                                cardVo.setSyncStatus(0);
                                                boolean isHavaSame=false;

                                                    // A local card matches when its number is equal
                                                    // ignoring case and its type is equal. A matching
                                                    // card with status 0 or 1 is set to 0, and other
                                                    // statuses stay as they are. Any match stops the
                                                    // parsed record from being added.
                                                    for(int j=0;j<detailActivity.cardList.size();j++){
                                                        if(TextUtils.equals(detailActivity.cardList.get(j).getCardNo().toUpperCase(),cardVo.getCardNo().toUpperCase())){
                                                            if(detailActivity.cardList.get(j).getCardType()!=null&&detailActivity.cardList.get(j).getCardType().equals(cardStr.substring(i*26+1,i*26+2))){
                                                                if(detailActivity.cardList.get(j).getSyncStatus()!=null&&(detailActivity.cardList.get(j).getSyncStatus().intValue()==1 ||detailActivity.cardList.get(j).getSyncStatus().intValue()==0)){
                                                                    detailActivity.cardList.get(j).setSyncStatus(0);
                                                                }
                                                                isHavaSame=true;
                                                            }
                                                        }
                                                    }
                                                if(!isHavaSame){
                                                    detailActivity.cardList.add(cardVo);
                                                }



                                            }

                                        }

                                        // The next page is requested even when this frame carried
                                        // no card data.
                                        detailActivity.requestCardPage(titentTime);
                                    }

                                }

                            }else if(resultVal.startsWith("13" + bleId)  || resultVal.startsWith("14"+bleId)){
                                // A reply to a sync step stops the connect timer and closes both
                                // dialogs. With at least 14 characters it pre-increments sycnNum
                                // and passes the new value on, so successive frames send steps 2,
                                // 3 and so on.
                                detailActivity.cancelConnectTimer();
                                if(detailActivity.connectDialog!=null){
                                    detailActivity.connectDialog.dismiss();
                                }
                                if(detailActivity.dialogDeConnectd!=null&&detailActivity.dialogDeConnectd.isShowing()){
                                    detailActivity.dialogDeConnectd.dismiss();
                                    detailActivity.dialogDeConnectd.cancel();
                                }
                                if(resultVal.length()>=14){
                                    detailActivity.syncDevice(++detailActivity.sycnNum);
                                }
                            }
                            else if(resultVal.startsWith("0C" + bleId)|| resultVal.startsWith("0c" + bleId)){//按钮控制 返回
                                // A control reply needs at least 12 characters before the button
                                // index can be read.
                                if(resultVal.length()>=12){
                                    // The button number is parsed as hex from characters 10 to
                                    // 12. A non-hex pair there throws and ends in the sync-failure
                                    // toast of the catch below.
                                    int btnnum=Integer.parseInt(resultVal.substring(10,12), 16);
                                    // The button name is looked up by the parsed index. The log
                                    // upload runs whenever the network type is anything but -1,
                                    // and its response comes back through mHandler under the code
                                    // handled further down. A network type of -1 only shows the
                                    // control toast.
                                    String btnnumname= detailActivity.getBtnNameByindex(btnnum);
                                    Log.e("btnName",btnnumname+ NetworkUtil.getNetworkType(detailActivity));
                                    if(NetworkUtil.getNetworkType(detailActivity) !=-1){
                                        Long stnId=detailActivity.userId;
                                        String access_token= detailActivity.token;
                                        Long devID = detailActivity.bluetoothDeviceId;
                                        ApiRequests.uploadBluetoothControlLog(detailActivity, detailActivity.mHandler, stnId, devID, access_token, btnnumname, detailActivity.TAG);
                                    }else{
                                        detailActivity.showToast(detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                                    }

                                }

                            }
                        }else{//删除设备操作
                            // The delete request passes 8 and 19, the codes this handler treats as
                            // delete success and delete failure. When the network type is -1, the
                            // frame is dropped with no feedback.
                            if(NetworkUtil.getNetworkType(detailActivity) !=-1){
                                Long stnId=detailActivity.userId;
                                String access_token= detailActivity.token;
                                Long devID=detailActivity.bluetoothControl.getId();
                                ApiRequests.deleteBluetoothDevice(8,19,detailActivity,detailActivity.mHandler,
                                        stnId,devID,access_token,detailActivity.TAG);
                            }
                        }

                    }

                }catch (Exception e){
                    // Any exception while handling a frame, such as a short substring or a null
                    // list, is logged and shown as the sync-failure toast.
                    Log.e(detailActivity.TAG+"error111",e.toString());
                    detailActivity.showToast(detailActivity.getResources().getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                    return;
                }

                break;
            case 23:
                resultVal = (String) msg.obj;
                try {
                    JSONObject object = new JSONObject(resultVal);
                    // The card list sits under result.list. Here it fills chooseCardList, while
                    // the next case fills cardList.
                    String result = object.getJSONObject("result").getString("list");


                    detailActivity.chooseCardList=(List<BleCardListVo>) detailActivity.mGson.fromJson(result, new TypeToken<List<BleCardListVo>>() {}.getType());

                    // An empty address shows the disconnected status in white and opens the
                    // connect dialog. The checks below still run afterwards.
                    if(detailActivity.address==null||"".equals(detailActivity.address)){


                        Log.e("ssss","addres477s");
                        detailActivity.hideLoading();

                        detailActivity.tvBluetoothStatus.setText(detailActivity.getString(R.string.lock_or_bluetooth_txt_status)
                                + detailActivity.getString(R.string.lock_or_bluetooth_txt_off));
                        detailActivity.tvBluetoothStatus.setTextColor(detailActivity.getResources().getColor(R.color.white));
                        detailActivity.showConnectDialog();
                    }

                    // With Bluetooth off, the system enable request is started with request code
                    // 10 and nothing else in this branch runs.
                    if (!detailActivity.bleIsOpen) {
                        detailActivity.showToast(detailActivity.getString(R.string.add_device_txt_must_open_ble));

                        // 弹出对话框提示用户是后打开
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        detailActivity.startActivityForResult(enableBtIntent, 10);
                        return;
                    }
                    // reconnect alternates between 0 and 1. The first disconnected pass shows the
                    // dialog, sets 1 and still falls through to the device sync. The next pass
                    // resets to 0, shows the disconnected toast and returns.
                    if (!detailActivity.isConnect) {
                        if (detailActivity.reconnect == 0) {
                            detailActivity.showConnectDialog();
                            detailActivity.reconnect = detailActivity.reconnect + 1;
                        } else {
                            detailActivity.reconnect = 0;
                            detailActivity.showToast(detailActivity.getString(R.string.add_bluetooth_disconnected));
                            return;
                        }
                    }
                    detailActivity.syncDevice(0);

                }catch (Exception e){
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("Exception: "), detailActivity.TAG);
                    return;
                }

                break;
            case 20:
                resultVal = (String) msg.obj;
                try {
                    JSONObject object = new JSONObject(resultVal);
                    String result = object.getJSONObject("result").getString("list");


                    // Replaces the whole local card list with the server's list before the
                    // device's cards are merged in by the paging frames.
                    detailActivity.cardList=(List<BleCardListVo>) detailActivity.mGson.fromJson(result, new TypeToken<List<BleCardListVo>>() {}.getType());


                    if(detailActivity.address==null||"".equals(detailActivity.address)){

                        Log.e("蓝牙连接","连接已断开430");
                        detailActivity.hideLoading();

                        detailActivity.tvBluetoothStatus.setText(detailActivity.getString(R.string.lock_or_bluetooth_txt_status)
                                + detailActivity.getString(R.string.lock_or_bluetooth_txt_off));
                        detailActivity.tvBluetoothStatus.setTextColor(detailActivity.getResources().getColor(R.color.white));
                        detailActivity.showConnectDialog();
                    }

                    if (!detailActivity.bleIsOpen) {
                        detailActivity.showToast(detailActivity.getString(R.string.add_device_txt_must_open_ble));

                        // 弹出对话框提示用户是后打开
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        detailActivity.startActivityForResult(enableBtIntent, 10);
                        return;
                    }
                    if (!detailActivity.isConnect) {
                        if (detailActivity.reconnect == 0) {
                            detailActivity.showConnectDialog();
                            detailActivity.reconnect = detailActivity.reconnect + 1;
                        } else {
                            detailActivity.reconnect = 0;
                            detailActivity.showToast(detailActivity.getString(R.string.add_bluetooth_disconnected));
                            return;
                        }
                    }
                    // These three device types page the card list from page 1, which drives the
                    // frame paging above. Every other type starts the card sync at 0. A null
                    // deviceType throws and is logged by the catch.
                    if (detailActivity.deviceType.equals("BLUETOOTH_AW08")||detailActivity.deviceType.equals("BLUETOOTH_SM18BLE")||detailActivity.deviceType.equals("BLUETOOTH_092BLE1")) {
                        detailActivity.requestCardPage(1);
                    }else{
                        detailActivity.syncCards(0);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("Exception: "), detailActivity.TAG);
                    return;
                }

                break;
            case 3:
            case 11:
                resultVal = (String) msg.obj;
                // Shows the posted text unchanged. Case 222 also reposts its errors under code 3
                // to reach this branch.
                detailActivity.showToast(resultVal);
                break;
            case 12:
                try {
                    resultVal = (String) msg.obj;
                    JSONObject jsonObject=new JSONObject(resultVal);
                    String resultObjString=jsonObject.getString("result");
                    detailActivity.cameraInfo=(CameraInfoVo)detailActivity.mGson.fromJson(resultObjString, CameraInfoVo.class);

                    // The camera button appears only when the result text is non-empty and is not
                    // the literal "null".
                    if(resultObjString!=null&&!"".equals(resultObjString)&&!"null".equals(resultObjString)){
                        String gwellUserId= detailActivity.sp.getString("gwellUserId", "");
                        if(gwellUserId!=null&&!"".equals(gwellUserId)){
                            "null".equals(gwellUserId);
                        }
                        detailActivity.cameraInfo=(CameraInfoVo)detailActivity.mGson.fromJson(resultObjString, CameraInfoVo.class);
                        detailActivity.imgBtnCamera.setVisibility(View.VISIBLE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                break;
            case 10:
                try {
                    resultVal = (String) msg.obj;
                    JSONObject jSONObject1 = new JSONObject(resultVal);
                    String resultObjString=jSONObject1.getString("result");
                    // An existing adapter gets the new list in place, and otherwise a new one is
                    // built. Only JSONException is caught in this branch.
                    detailActivity.operateList=(List) detailActivity.mGson.fromJson(resultObjString, new TypeToken<List<RfRCOperateVo>>() {}.getType());
                    if(detailActivity.adapter!=null){
                        detailActivity.adapter.setDatas(detailActivity.operateList);
                    }else{
                        detailActivity.adapter= new RfRcLogAdapter(detailActivity,detailActivity.operateList);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
                break;
            case 222:
                resultVal = (String) msg.obj;
                try {
                    // Any body that parses as a JSON object counts as success, so the success
                    // toast shows and the control logs reload. A parse failure reposts its message
                    // under code 3 so it shows as a toast.
                    new JSONObject(resultVal);
                    detailActivity.showToast(detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                    detailActivity.loadControlLogs();
                }catch (Exception e){
                    CommonUtils.sendHandlerMessage(detailActivity.mHandler, e.getMessage(), 3);

                }
                break;
            case 7:
                // Connection failure: the timer, dialog, loading state and controller are all
                // cleared, then the connect dialog reopens so the user can retry.
                detailActivity.cancelConnectTimer();
                if(detailActivity.connectDialog!=null){
                    detailActivity.connectDialog.dismiss();
                }
                detailActivity.resetLoadingState();
                resultVal = (String) msg.obj;
                detailActivity.showToast(detailActivity.getString(R.string.rf_remote_txt_control_msg_f));
                detailActivity.releaseController();
                detailActivity.showConnectDialog();
                break;
            case 8:
                resultVal = (String) msg.obj;
                detailActivity.showToast(detailActivity.getString(R.string.device_set_txt_delete_s));
                // Every activity held by the stack manager is finished, then this one, so the
                // screen does not stay on a deleted device.
                ActivityStackManager.getInstance().finishActivities();
                detailActivity.finish();
                break;
            case 16:
                // Same teardown as the failure above, but the connect dialog is not reopened. It
                // differs from the next case only in the toast text.
                detailActivity.cancelConnectTimer();
                if(detailActivity.connectDialog!=null){
                    detailActivity.connectDialog.dismiss();
                }

                detailActivity.resetLoadingState();
                detailActivity.showToast(detailActivity.getString(R.string.ble_connect_failed));
                detailActivity.releaseController();

                break;
            case 17:
                detailActivity.cancelConnectTimer();
                if(detailActivity.connectDialog!=null){
                    detailActivity.connectDialog.dismiss();
                }

                detailActivity.resetLoadingState();
                detailActivity.showToast(detailActivity.getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                detailActivity.releaseController();

                break;
            case 19:
                resultVal = (String) msg.obj;
                // Delete failure only shows a toast, and the screen stays open.
                detailActivity.showToast(detailActivity.getString(R.string.device_set_txt_delete_f));
                break;
            case 10000123:
                // Ends any pending connect and shows the posted text. The stored token and userId
                // are cleared with commit, which writes synchronously, before logout runs, so the
                // cleared values are already saved when logout starts.
                detailActivity.cancelConnectTimer();
                if(detailActivity.connectDialog!=null){
                    detailActivity.connectDialog.dismiss();
                }
                Log.e("蓝牙连接","连接已断开527");
                detailActivity.hideLoading();

                resultVal = (String) msg.obj;
                Toast.makeText(detailActivity, resultVal, Toast.LENGTH_SHORT).show();
                detailActivity.editor.putString("token","");
                detailActivity.editor.putString("userId","");
                detailActivity.editor.commit();
                CommonUtils.logout(detailActivity);
                break;
            default:
                break;

        }
        // Reached only by branches that break. The base Handler implementation does nothing with
        // the message.
        super.handleMessage(msg);
    }


}
