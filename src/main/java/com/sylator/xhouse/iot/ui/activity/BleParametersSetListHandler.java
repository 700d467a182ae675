/*
 * Dispatches messages sent to the parameter-list screen's handler by msg.what and turns each one
 * into UI changes, device commands or server requests on the owning activity. Text replies handled
 * under what 6 are sorted by their leading hex characters. A success reply re-queries the menu, a
 * "2F" reply is uploaded and loaded as the menu code, and a reply carrying the compacted device
 * address starts a remote-assistance sync. Server results under what 15, 29 and 30 feed the
 * activity's values2f and assistance fields, and they reach the screen through loadMenuCode.
 * Errors thrown while handling what 6 are re-posted as what 7, which stops the connect timer,
 * closes the dialog and clears the set state.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.CryptoUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps a reference to its activity for as long as the handler lives, and every branch reads and
 * writes the screen's state through that field.
 */
public final class BleParametersSetListHandler extends Handler {
    public BleParametersSetListHandler(BleParametersSetListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String text;
        Bundle bundle;
        switch(msg.what){
            case 2:
                bundle=new Bundle();
                String  languageCode=MultiLanguageUtil.getLanguageCode();
                long unixTime= CryptoUtils.getUnixTime();
                String signature=CryptoUtils.signTimestamp(unixTime);
                // The signature is computed from the same unixTime value that is sent as
                // timeStamp, so both must come from this one call and not from two separate clock
                // reads.
                String params ="?saasCode=JUJIANG"+"&signature="+signature+"&timeStamp="+unixTime+"&platformCode=sylator"
                        +"&userId="+BleParametersSetListActivity.getUserId(this.activity)+"&token="+BleParametersSetListActivity.getToken(this.activity)
                        +"&language="+languageCode+
                        "&deviceId="+BleParametersSetListActivity.getWifiDevice(this.activity).getAliDeviceVo().getId();

                bundle.putString("web_title",this.activity.getString(R.string.remote_assistance_verification));
                // The signed query string is appended to the page address, so the user id, token
                // and signature all travel as URL query values to the web view.
                bundle.putString("web_url","https://203.0.113.10/xhouse/static/connect_code.html"+params);
                // The device id is also passed as its own extra, turned into a string by
                // concatenation with an empty string.
                bundle.putString("deviceId",BleParametersSetListActivity.getWifiDevice(this.activity).getAliDeviceVo().getId()+"");
                Intent intent=new Intent(this.activity,WebViewJsActivity.class);
                intent.putExtras(bundle);
                this.activity.startActivity(intent);
                break;
            case 3:
                text=(String)msg.obj;
                // A null payload is ignored, so nothing is forwarded to handleSyncMessage.
                if(text!=null){
                    BleParametersSetListActivity.handleSyncMessage(this.activity,text);
                }

                break;
            case 6:
                 text=(String)msg.obj;
                try {
                    // isSend is set before the reply is checked, so it becomes true even for empty
                    // or unrecognised replies and for replies that later throw.
                    this.activity.isSend=true;
                    // Spaces are removed so that the address can be matched against the reply's
                    // prefix, for example bleId "A1 B2" gives "A1B2" and the expected prefix
                    // "36A1B2".
                    String bleId3 = this.activity.bleId.replace(" ","");

                    if(text!=null&&!"".equals(text)){
                        // Only this reply closes the connect dialog from within what 6, and it
                        // also stops the connect timer so that the timeout path does not fire
                        // afterwards.
                        if(text.startsWith("0F")||text.startsWith("0f")){
                            BleParametersSetListActivity.showDeviceInitToast(this.activity,this.activity.getString(R.string.bluetooth_txt_device_init_need_add));
                            this.activity.cancelConnectTimer();
                            if(BleParametersSetListActivity.getConnectDialog(this.activity)!=null){
                                BleParametersSetListActivity.getConnectDialog(this.activity).dismiss();
                            }
                        }else     if(text.startsWith("AA")||text.startsWith("aa")||text.startsWith("FF")||text.startsWith("ff")||text.startsWith("29")){
                            // nothing to do for these replies
                        }else if(text.startsWith("2f")||text.startsWith("2F")){//查询 menu
                            if(text.length()>10){//长度检验
                                List<PropertyVo> propertyList2=new ArrayList<>();
                                // The whole reply text, prefix included, is stored as a single
                                // property with key and name "menuCode" and typed with the
                                // activity's deviceType.
                                PropertyVo vo2=new PropertyVo();
                                vo2.key="menuCode";
                                vo2.value=text;
                                vo2.type=this.activity.deviceType;
                                vo2.name="menuCode";
                                propertyList2.add(vo2);
                                // The upload result comes back through the activity's own handler,
                                // and the same reply is then shown at once through loadMenuCode
                                // without waiting for the server.
                                ApiRequests.updateDeviceProperties(this.activity,BleParametersSetListActivity.getToken(this.activity),
                                        BleParametersSetListActivity.getUserId(this.activity),
                                        BleParametersSetListActivity.getWifiDevice(this.activity).getAliDeviceVo().getId(),
                                        propertyList2,BleParametersSetListActivity.getHandler(this.activity),0,32,((BaseActivity) this.activity).TAG);
                                this.activity.loadMenuCode(text);

                            }

                        }else if(text.startsWith("01")||text.startsWith("21")||text.startsWith("24")||text.startsWith("25")||text.startsWith("26")||text.startsWith("27")||text.startsWith("28")||text.startsWith("29")||text.startsWith("2b")||text.startsWith("2B")
                                ||text.startsWith("2c")||text.startsWith("2C")||text.startsWith("2D")||text.startsWith("2d")||text.startsWith("30")||text.startsWith("31")||text.startsWith("33")||text.startsWith("34")
                                ||text.startsWith("20")||text.startsWith("22")||text.startsWith("23")||text.startsWith("2A")||text.startsWith("2a")||text.startsWith("3B")||text.startsWith("3b")||text.startsWith("3C")||text.startsWith("3c")||text.startsWith("3D")
                                ||text.startsWith("3d")||text.startsWith("3E")||text.startsWith("3e")||text.startsWith("3F")||text.startsWith("3f")||text.startsWith("39")||text.startsWith("44")||text.toLowerCase().startsWith("4c")||text.toLowerCase().startsWith("b0")
                                ||text.toLowerCase().startsWith("b1")||text.toLowerCase().startsWith("b2")||text.toLowerCase().startsWith("b3")||text.toLowerCase().startsWith("b4")||text.toLowerCase().startsWith("b5")||text.toLowerCase().startsWith("b6") ||text.toLowerCase().startsWith("b7")
                                ||text.toLowerCase().startsWith("b8")||text.toLowerCase().startsWith("b9")||text.toLowerCase().startsWith("ba")||text.toLowerCase().startsWith("bb")||text.toLowerCase().startsWith("bc")||text.toLowerCase().startsWith("bd")||text.toLowerCase().startsWith("be") ||text.toLowerCase().startsWith("bf")
                                ||text.toLowerCase().startsWith("c0")||text.toLowerCase().startsWith("c1")||text.toLowerCase().startsWith("c2")||text.toLowerCase().startsWith("c3")||text.toLowerCase().startsWith("c4")||text.toLowerCase().startsWith("c5")||text.toLowerCase().startsWith("c6") ||text.toLowerCase().startsWith("c7")
                                ||text.toLowerCase().startsWith("c8")||text.toLowerCase().startsWith("c9")||text.toLowerCase().startsWith("ca")||text.toLowerCase().startsWith("cb")||text.toLowerCase().startsWith("cc")||text.toLowerCase().startsWith("cd")||text.toLowerCase().startsWith("ce") ||text.toLowerCase().startsWith("cf")
                                ||text.toLowerCase().startsWith("d0")||text.toLowerCase().startsWith("d1")||text.toLowerCase().startsWith("d2")||text.toLowerCase().startsWith("d3")||text.toLowerCase().startsWith("d4")||text.toLowerCase().startsWith("d5")||text.toLowerCase().startsWith("d6") ||text.toLowerCase().startsWith("d7")
                                ||text.toLowerCase().startsWith("d8")||text.toLowerCase().startsWith("d9")||text.toLowerCase().startsWith("da")||text.toLowerCase().startsWith("db")||text.toLowerCase().startsWith("dc")||text.toLowerCase().startsWith("de")||text.toLowerCase().startsWith("df") ||text.toLowerCase().startsWith("e0")
                                ||text.toLowerCase().startsWith("e1")||text.toLowerCase().startsWith("e2")||text.toLowerCase().startsWith("e3")||text.toLowerCase().startsWith("e4")||text.toLowerCase().startsWith("e5")||text.toLowerCase().startsWith("50") ||text.toLowerCase().startsWith("51")
                                ||text.toLowerCase().startsWith("52")||text.toLowerCase().startsWith("53")||text.toLowerCase().startsWith("e6")||text.toLowerCase().startsWith("e7")){//设置参数
                            // Any reply in this prefix list counts as a successful parameter
                            // write: the user sees a toast and the menu is queried again so the
                            // screen reloads the current values.
                            BleParametersSetListActivity.showToastMessage12(this.activity,this.activity.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                            BleParametersSetListActivity.sendMenuCommand(this.activity,"2F "+this.activity.bleId.trim());
                            // The prefix is compared after upper-casing, so "3e" and "3E" both
                            // lead to the keyNum upload.
                            if(text.toUpperCase().startsWith("3E")){
                                // Every property with the key "keyNum" gets the value isSetRemote
                                // as text, and then the whole property list is sent to the server.
                                for(int i=0;i<this.activity.properties.size();i++){
                                    if(TextUtils.equals(this.activity.properties.get(i).key,"keyNum")){
                                        this.activity.properties.get(i).value=this.activity.isSetRemote+"";
                                    }
                                }
                                ApiRequests.modifyWifiAndGsmDeviceProperties(this.activity,
                                        BleParametersSetListActivity.getHandler(this.activity),
                                        BleParametersSetListActivity.getUserId(this.activity),BleParametersSetListActivity.getWifiDevice(this.activity).getAliDeviceVo().getId(),
                                        BleParametersSetListActivity.getToken(this.activity),((BaseActivity) this.activity).TAG,this.activity.properties);
                                // The value is reset after the upload is started, so a later "3E"
                                // reply without a new setting sends 0.
                                this.activity.isSetRemote=0;
                            }

                        }else if(text.startsWith("36"+bleId3)){
                            // The sync is requested only when a network type other than -1 is
                            // reported; otherwise the matching reply is dropped without notice.
                            if(NetworkUtil.getNetworkType(this.activity)!=-1){
                                ApiRequests.syncRemoteAssistanceConfig(this.activity,
                                        BleParametersSetListActivity.getHandler(this.activity),
                                        BleParametersSetListActivity.getUserId(this.activity),BleParametersSetListActivity.getWifiDevice(this.activity).aliDeviceVo.getId(),
                                        BleParametersSetListActivity.getToken(this.activity),((BaseActivity) this.activity).TAG);
                            }

                        }

                    }
                }catch (Exception e){
                    // Any exception in the reply handling is re-posted as what 7 with its message,
                    // and the return skips super.handleMessage for this message.
                    CommonUtils.sendHandlerMessage(BleParametersSetListActivity.getHandler(this.activity),e.getMessage(), 7);
                    return;
                }

                break;
            case 7:
                // The timer is cancelled before the dialog is dismissed and the connection state
                // is cleared, which keeps a pending timeout from acting on a connection that is
                // already torn down.
                this.activity.cancelConnectTimer();
                if(BleParametersSetListActivity.getConnectDialog(this.activity)!=null){
                    BleParametersSetListActivity.getConnectDialog(this.activity).dismiss();
                }
                BleParametersSetListActivity.clearFirstConnected(this.activity);
                String name=(String)msg.obj;
                BleParametersSetListActivity.showSetFailToast(this.activity,this.activity.getString(R.string.nbdevice_set_psw_txt_set_fail));
                BleParametersSetListActivity.clearSetState(this.activity);
                break;
            case 15:
                text=(String)msg.obj;
                try {
                    // A missing or null "result" hides the assistance view and clears its flag.
                    JSONObject jsobjAsiisten = new JSONObject(text);
                    // optJSONObject returns null both when "result" is absent and when it is not
                    // an object, and either case takes the else branch.
                    JSONObject result22 = jsobjAsiisten.optJSONObject("result");
                    if(result22!=null){
                        this.activity.tvSycnAssistance.setVisibility(View.VISIBLE);
                        this.activity.isSynAssisten=true;
                        // getString throws when a key is missing, so a result without
                        // engineerUser, createTime or propertyList ends in the catch block, which
                        // hides the view again.
                        this.activity.engineerUser = result22.getString("engineerUser");
                        this.activity.engineerCreateTime = result22.getString("createTime");

                        String propertyList = result22.getString("propertyList");

                        // When the list is empty the method returns with the view still visible
                        // and the flag set, and super.handleMessage is skipped.
                        if(propertyList==null||"".equals(propertyList)){
                            return;
                        }
                        // Gson parses the JSON text into PropertyVo entries, using
                        // MbPropertyVoListToken to supply the generic list type.
                        List<PropertyVo> propertyList1= (List)BleParametersSetListActivity.getGson(this.activity).fromJson(propertyList,(new MbPropertyVoListToken(this)).getType());
                        // When several entries have the key menuCode, the last one decides
                        // assistenValue.
                        for(int i=0;i<propertyList1.size();i++){
                            if(TextUtils.equals(propertyList1.get(i).key,"menuCode")){
                                this.activity.assistenValue = propertyList1.get(i).value;
                            }
                        }
                    }else{
                        this.activity.tvSycnAssistance.setVisibility(View.GONE);
                        this.activity.isSynAssisten=false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    this.activity.tvSycnAssistance.setVisibility(View.GONE);
                    this.activity.isSynAssisten=false;
                }

                break;
            case 16:
                BleParametersSetListActivity.showSyncResultToast(this.activity,this.activity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                this.activity.isSynAssisten=false;
                this.activity.tvSycnAssistance.setVisibility(View.GONE);
                // With direct control the spaced "2F " command is sent; otherwise the address is
                // encoded and appended with no space.
                if(this.activity.hasBleControl){
                    BleParametersSetListActivity.sendMenuCommand(this.activity,"2F "+this.activity.bleId.trim());
                }else{
                    try {
                        // The JSON message is {"type":"SET_MENU","object":{"value":...}}. It is
                        // built for every device type but is sent only on the WiFi path.
                        JSONObject json=new JSONObject();
                            json.put("type","SET_MENU");
                            JSONObject object=new JSONObject();
                            object.put("value","2F"+protocol.BleProtocolHelper.encodeAddress(this.activity.bleId.trim()));
                            json.put("object",object);

                        // The two RF_BLE_EG device types receive the raw command string through
                        // sendMenuCommandDirect; every other type gets the JSON message over WiFi.
                        if(TextUtils.equals("RF_BLE_EGA",this.activity.deviceType)||TextUtils.equals("RF_BLE_EGB",this.activity.deviceType)){
                            Log.e("zheliyici ","zheliyic5555");
                            BleParametersSetListActivity.sendMenuCommandDirect(this.activity,"2F"+protocol.BleProtocolHelper.encodeAddress(this.activity.bleId.trim()));
                        }else{
                            this.activity.sendWifiCommand(json);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


                break;
            case 29:

                text=(String)msg.obj;
                try {
                    JSONObject jsob33=new JSONObject(text);
                    // optString yields an empty string when "result" is missing, so loadMenuCode
                    // may be passed "".
                    this.activity.values2f=jsob33.optString("result");

                    this.activity.loadMenuCode(this.activity.values2f);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 30:
                try {
                    JSONObject jsobbb=new JSONObject((String)msg.obj);
                    String result2= jsobbb.optString("result");
                    if(result2==null){
                        return;
                    }
                    // A result that starts with "36" triggers the remote-assistance sync, and none
                    // of the menu handling below runs.
                    if(result2.startsWith("36")){
                        ApiRequests.syncRemoteAssistanceConfig(this.activity,BleParametersSetListActivity.getHandler(this.activity),
                                        BleParametersSetListActivity.getUserId(this.activity),BleParametersSetListActivity.getWifiDevice(this.activity).aliDeviceVo.getId(),
                                BleParametersSetListActivity.getToken(this.activity),((BaseActivity) this.activity).TAG);
                        break;
                    }

                    if(result2.startsWith("30")){
                        Log.e("daozhemessageSyn ",result2);
                        // The two-character prefix is swapped so that the value loads like a menu
                        // reply, for example "30ABCD" becomes "2fABCD".
                        this.activity.values2f="2f"+result2.substring(2);
                        Log.e("daozhemessageSyn222 ",this.activity.values2f);
                        this.activity.loadMenuCode(this.activity.values2f);
                        break;

                    }
                    // Any other result is treated as a successful set: a toast is shown, and the
                    // menu is then either patched locally or queried again.
                    BleParametersSetListActivity.showToastMessage33(this.activity,this.activity.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                    JSONObject jsonss=new JSONObject();
                    try {
                        jsonss.put("type","SET_MENU");
                        JSONObject object2=new JSONObject();
                        object2.put("value","2F"+protocol.BleProtocolHelper.encodeAddress(this.activity.bleId.trim()));
                        jsonss.put("object",object2);

                        // For the two RF_BLE_EG types no new query is sent; the stored values2f is
                        // patched in place with valuesSet and reloaded.
                        if(TextUtils.equals("RF_BLE_EGA",this.activity.deviceType)||TextUtils.equals("RF_BLE_EGB",this.activity.deviceType)){

                            Log.e(" values2fvalues2f[]",this.activity.values2f);
                            Log.e(" values2fvaluesSet[]",this.activity.valuesSet);
                            // Both strings must be non-empty, and values2f must be longer than its
                            // ten-character header, or nothing is patched.
                            if(!TextUtils.isEmpty(this.activity.valuesSet) && !TextUtils.isEmpty(this.activity.values2f)){
                                if(this.activity.values2f.length()<=10){
                                    return;
                                }
                                Log.e(" values2f[]",this.activity.values2f);
                                // The first ten characters are kept unchanged as the header, and
                                // the remainder is handled as a run of four-character items.
                                String strSub2=this.activity.values2f.substring(10);
                                String strSub1=this.activity.values2f.substring(0,10);

                                // replace each 4-char menu item whose 2-char code matches valuesSet
                                int menu=strSub2.length()/4;
                                // The item count uses integer division, so characters past the
                                // last full group of four are not copied back, for example a
                                // 9-character remainder gives 2 items and drops 1 character.
                                String[] menustr=new String[menu];
                                for (int i=0;i<menu;i++){
                                    menustr[i]=strSub2.substring(i*4,i*4+4);
                                    // Items are matched on their first two characters; valuesSet
                                    // must have at least two characters. For example, the
                                    // remainder "AB01CD02" with valuesSet "CD05" becomes
                                    // "AB01CD05".
                                    if(TextUtils.equals(menustr[i].substring(0,2),this.activity.valuesSet.substring(0,2))){
                                        menustr[i]=this.activity.valuesSet;
                                        Log.e(" menustr[]"+i,menustr[i]);
                                    }

                                }
                                // The items are joined back in their original order and then
                                // prefixed with the saved header.
                                String result="";
                                for(int i=0;i<menu;i++){
                                    result=result+menustr[i];
                                }
                                result=strSub1+result;
                                this.activity.values2f=result;
                                Log.e(" values2fvalues2fnew[]",this.activity.values2f);
                                this.activity.loadMenuCode(this.activity.values2f);
                            }





                        }else{
                            // Other device types get the SET_MENU query over WiFi, and the
                            // refreshed menu is expected to come back as a later message.
                            this.activity.sendWifiCommand(jsonss);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
                break;
            case 31:

                    String result2=(String)msg.obj;
                   // The payload is passed to the activity without any null check or parsing.
                   BleParametersSetListActivity.showResultMessage(this.activity,result2);

                break;
            default:
                break;
        }
        // Reached only through break; the return statements in the branches above skip this call.
        super.handleMessage(msg);
    }
    final BleParametersSetListActivity activity;
}
