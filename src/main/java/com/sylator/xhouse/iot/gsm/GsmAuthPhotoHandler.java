/*
 * Applies server replies for the GSM authorization screen to GsmAuthPhotoActivity, switching on
 * msg.what. It fills the whitelist from a JSON "result" array, reads the "AuthorizeMode" property
 * into the toggle, confirms toggle and delete requests, reveals layout_type when
 * HexUtils.isVersionAtLeast accepts the reported version against "4.3.1", and clears the stored
 * session on code 10000123. Catch blocks that return skip the final super.handleMessage call;
 * every other path reaches it.
 */
package com.sylator.xhouse.iot.gsm;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.GsmPhoneWhiterVo;
import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import firmware.update.HexUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class GsmAuthPhotoHandler extends Handler {
    final GsmAuthPhotoActivity owner;

    public GsmAuthPhotoHandler(GsmAuthPhotoActivity gsmAuthPhotoActivity) {
        this.owner = gsmAuthPhotoActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        String retJson;
        switch (msg.what) {
            case 0:
                retJson = (String) msg.obj;
                try {
                    String result = new JSONObject(retJson).getString("result");
                    // The "result" string is deserialized by the owner's Gson with a list type
                    // token; a missing "result" key throws JSONException before the setter runs,
                    // so the previous list and views stay as they were.
                    GsmAuthPhotoActivity.setGsmPhoneWhiteVoList(owner, (List<GsmPhoneWhiterVo>) GsmAuthPhotoActivity.getGson(owner).fromJson(result, new GsmPhoneWhiterListTypeToken(this).getType()));
                    // Null and empty lists are treated alike: the header reads "(0/320)" and both
                    // the list and the reminder are hidden.
                    if (GsmAuthPhotoActivity.getGsmPhoneWhiteVoList(owner) == null || GsmAuthPhotoActivity.getGsmPhoneWhiteVoList(owner).size() <= 0) {
                        owner.tvPhone.setText(owner.getResources().getString(R.string.fragment_rf_txt_user_list) + "(0/320)");
                        owner.recycleUserList.setVisibility(View.GONE);
                        owner.tv_remind.setVisibility(View.GONE);
                        break;
                    } else {
                        owner.recycleUserList.setVisibility(View.VISIBLE);
                        // Example: 5 entries give the list label plus "(5/320)"; 320 is fixed text
                        // and is not compared with the list size.
                        owner.tvPhone.setText(owner.getResources().getString(R.string.fragment_rf_txt_user_list) + "(" + GsmAuthPhotoActivity.getGsmPhoneWhiteVoList(owner).size() + "/320)");
                        // A new adapter is built on every reply and its click listener is attached
                        // after setAdapter; GsmPhoneListAdapter hands the listener to each holder
                        // as it is created, so holders made earlier would get none.
                        GsmAuthPhotoActivity.setAdapter(owner, new GsmPhoneListAdapter(owner, GsmAuthPhotoActivity.getGsmPhoneWhiteVoList(owner)));
                        owner.recycleUserList.setAdapter(GsmAuthPhotoActivity.getAdapter(owner));
                        GsmAuthPhotoActivity.getAdapter(owner).setOnItemClickListener(new GsmAuthPhotoItemClickListener(this));
                        owner.tv_remind.setVisibility(View.GONE);
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }
            case 1:
                owner.showToastShort((String) msg.obj);
                break;
            case 2:
                // The null check lets this case run when no dialog is open; clearSetDialog runs
                // after dismiss so the reference is not reused.
                if (GsmAuthPhotoActivity.getSetDialog(owner) != null) {
                    GsmAuthPhotoActivity.getSetDialog(owner).dismiss();
                    GsmAuthPhotoActivity.clearSetDialog(owner);
                }
                owner.showToastShort(owner.getString(R.string.device_set_txt_delete_s));
                // Reloads the whole whitelist after a delete instead of removing the row locally.
                owner.requestWhiteList();
                break;
            case 3:
                owner.showToastShort((String) msg.obj);
                break;
            case 4:
                try {
                    retJson = (String) msg.obj;
                    // Only the nested result.properties string is read; entries other than
                    // "AuthorizeMode" are ignored, and if several match, the last one wins.
                    String result2 = new JSONObject(retJson).getJSONObject("result").getString("properties");
                    List<PropertyVo> voList = (List<PropertyVo>) GsmAuthPhotoActivity.getGson(owner).fromJson(result2, new PropertyListTypeToken(this).getType());
                    if (voList != null && voList.size() > 0) {
                        for (int i = 0; i < voList.size(); i++) {
                            if (TextUtils.equals(voList.get(i).key, "AuthorizeMode")) {
                                Log.e("aaaa", "2222" + voList.get(i).value);
                                // Only the exact value "0" turns the mode off; "1", any other text
                                // or a null value all show the open icon and the whitelist.
                                if (TextUtils.equals(voList.get(i).value, "0")) {
                                    owner.imgTypeSet.setImageResource(R.mipmap.close);
                                    owner.llWhiteList.setVisibility(View.GONE);
                                    owner.authorizeMode = false;
                                } else {
                                    owner.authorizeMode = true;
                                    owner.imgTypeSet.setImageResource(R.mipmap.open);
                                    owner.llWhiteList.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                    break;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e2, new StringBuilder("handleMessage: "), this.owner.TAG);
                    // A bad reply is only logged; the toggle and whitelist keep their previous
                    // state.
                    return;
                }
            case 22:
                owner.showToastShort(owner.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                // authorizeMode was already flipped when the request was sent, so here the icon
                // and whitelist section only catch up with it.
                if (!owner.authorizeMode) {
                    owner.llWhiteList.setVisibility(View.GONE);
                    owner.imgTypeSet.setImageResource(R.mipmap.close);
                    break;
                } else {
                    owner.llWhiteList.setVisibility(View.VISIBLE);
                    owner.imgTypeSet.setImageResource(R.mipmap.open);
                    break;
                }
            case 28:
                retJson = (String) msg.obj;
                String version = "";
                try {
                    JSONObject jObject = new JSONObject(retJson);
                    version = jObject.getJSONObject("result").getString("currentVersion");
                    // The section is only ever shown here, never hidden, so a lower version leaves
                    // whatever visibility the layout had.
                    if (HexUtils.isVersionAtLeast(version, "4.3.1")) {
                        owner.layout_type.setVisibility(View.VISIBLE);
                    }
                    break;
                } catch (Exception e22) {
                    e22.printStackTrace();
                    // On a bad reply the progress dialog is hidden and the error text is reposted
                    // to owner.mHandler with what 1, the code case 1 turns into a toast.
                    owner.hindProDialog();
                    CommonUtils.sendHandlerMessage(this.owner.mHandler, e22.getMessage(), 1);
                    return;
                }
            case 10000123:
                // Login no longer valid: clear the stored session
                String msgLogout = (String) msg.obj;
                owner.showToastShort(msgLogout);
                owner.editor.putString("token", "");
                owner.editor.putString("userId", "");
                // Both keys are blanked and committed before CommonUtils.logout is called.
                owner.editor.commit();
                CommonUtils.logout(owner);
                break;
        }
        super.handleMessage(msg);
    }
}
