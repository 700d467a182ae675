/*
 * Handler that turns server replies and status codes, keyed by message.what, into changes on the
 * host detail screen; most payloads are JSON strings in message.obj. A host detail reply (0) saves
 * the primary-user flag to preferences, sets the device MAC and title, then asks the activity for
 * RF devices and host info. An error text (1) shows as a toast or, for the not-connected codes,
 * closes the activity stack down to the main screen. A settings success (22) saves the slider
 * position and asks for host detail again, and 102 logs the user out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.RfGHVo;
import com.sylator.xhouse.iot.ui.adapter.RfDeviceAdapter2;

import java.util.List;

import org.json.JSONObject;

public final class RfRghHostDetailHandler extends Handler {
    final RfRghHostDetailActivity owner;
    final RfRghHostDetailActivity activity;

    public RfRghHostDetailHandler(RfRghHostDetailActivity rfRghHostDetailActivity) {
        owner = rfRghHostDetailActivity;
        this.activity = rfRghHostDetailActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        // Each case casts message.obj to String, so senders must put a String there for these
        // codes.
        switch (message.what) {
            case 0: {
                String body = (String) message.obj;
                try {
                    // A reply without a result object or an rfGH key throws here, and the catch
                    // below returns early with nothing stored.
                    JSONObject jsonobject = new JSONObject(body).getJSONObject("result");
                    String rfGHJson = jsonobject.getString("rfGH");
                    RfGHVo vo = RfRghHostDetailActivity.getGson(owner).fromJson(rfGHJson, RfGHVo.class);
                    // primaryUser is read and committed before the null check on vo, so it is
                    // saved even when rfGH parses to null.
                    RfRghHostDetailActivity.setPrimaryUser(owner, jsonobject.getInt("primaryUser"));
                    Log.e("primaryUser", "" + RfRghHostDetailActivity.getPrimaryUser(owner));
                    RfRghHostDetailActivity.getEditor(owner).putInt("primaryUser", RfRghHostDetailActivity.getPrimaryUser(owner));
                    RfRghHostDetailActivity.getEditor(owner).commit();
                    if (vo != null) {
                        RfRghHostDetailActivity.getDeviceInfo(owner).setMac(vo.getHostNo());
                        owner.setBarTitle(vo.getDeviceAlias());
                        // These two queries run only when a host record was parsed and its host
                        // number set as the MAC.
                        RfRghHostDetailActivity.queryRfDevices(owner);
                        RfRghHostDetailActivity.requestHostInfo(owner);
                        // Only a primary user (flag 1) with version display enabled asks for
                        // upgrade info; the 6 and 7 passed below are the same values this handler
                        // has cases for.
                        if (RfRghHostDetailActivity.getPrimaryUser(owner).intValue() == 1 && RfRghHostDetailActivity.isShowVer(owner)) {
                            Handler handler = RfRghHostDetailActivity.getHandler(owner);
                            String token = RfRghHostDetailActivity.getToken(owner);
                            long userId = RfRghHostDetailActivity.getUserId(owner);
                            Long id = vo.getId();
                            String deviceType = owner.device_type;
                            ApiRequests.getUpgradeVersionInfo(owner, handler, token, userId, id, 6, 7, "RfRghHostDetailActivity");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Returning here skips super.handleMessage; the other catch blocks do the
                    // same.
                    return;
                }
                break;
            }
            case 1: {
                String errorText = (String) message.obj;
                // Three texts count as a lost connection: the two resource strings and the literal
                // code "160027", and each shows the same not-connected toast whatever the text
                // was.
                if (owner.getString(R.string.rf_return_code_user_no_connect).equals(errorText) || owner.getString(R.string.rf_return_code_remote_unexit).equals(errorText) || "160027".equals(errorText)) {
                    owner.showToastShort(owner.getString(R.string.rf_return_code_user_no_connect));
                    // Other screens are closed except the main one, then finish closes this
                    // activity as well.
                    ActivityStackManager.getInstance().finishAllExceptMain();
                    owner.finish();
                } else {
                    owner.showToastShort(errorText);
                }
                break;
            }
            case 6: {
                String obj = (String) message.obj;
                break;
            }
            case 7:
            case 23: {
                // Codes 7 and 23 carry a ready-made message that is shown as it is.
                owner.showToastShort((String) message.obj);
                break;
            }
            // Device list reply. A new adapter and click listener are set for any parsed list,
            // so an empty list replaces the current adapter with an empty one.
            case 10: {
                String body = (String) message.obj;
                try {
                    String devicesJson = new JSONObject(body).getJSONObject("result").getString("rfDevices");
                    // Empty text is skipped, leaving the current list and adapter in place.
                    if (devicesJson != null && !"".equals(devicesJson)) {
                        RfRghHostDetailActivity.setRfDeviceVoList(owner, (List) RfRghHostDetailActivity.getGson(owner).fromJson(devicesJson, new RfDeviceListType(this).getType()));
                        // Gson can return null, for example for the text "null", in which case no
                        // adapter is built.
                        if (RfRghHostDetailActivity.getRfDeviceVoList(owner) != null) {
                            RfRghHostDetailActivity.setAdapter(owner, new RfDeviceAdapter2(owner, RfRghHostDetailActivity.getRfDeviceVoList(owner), "RF_RGH"));
                            RfRghHostDetailActivity.getRecycleDevices(owner).setAdapter(RfRghHostDetailActivity.getAdapter(owner));
                            // The listener is attached to the new adapter, so each rebuilt list
                            // gets its own listener.
                            RfRghHostDetailActivity.getAdapter(owner).setOnItemClickListener(new RfDeviceItemClickListener(this));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                break;
            }
            case 11: {
                try {
                    Toast.makeText(owner, (String) message.obj, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures while showing the toast are logged under the tag
                    // "RfGatewayFragment".
                    CameraLogUtils.logException(e, new StringBuilder("Exception: "), "RfGatewayFragment");
                    return;
                }
                break;
            }
            case 12: {
                try {
                    String body = (String) message.obj;
                    // getString returns the result as text even when it is a JSON object, which is
                    // the form Gson parses next.
                    String cameraJson = new JSONObject(body).getString("result");
                    // Camera info is set before the emptiness check, so a result of "null" leaves
                    // the stored camera info null and the button hidden.
                    RfRghHostDetailActivity.setCameraInfo(owner, RfRghHostDetailActivity.getGson(owner).fromJson(cameraJson, CameraInfoVo.class));
                    if (cameraJson != null && !"".equals(cameraJson) && !"null".equals(cameraJson)) {
                        String gwellUserId = RfRghHostDetailActivity.getSp(owner).getString("gwellUserId", "");
                        Log.e("gwellUserId", "" + gwellUserId);
                        if (gwellUserId != null && !"".equals(gwellUserId)) {
                            "null".equals(gwellUserId);
                        }
                        RfRghHostDetailActivity.setCameraInfo(owner, RfRghHostDetailActivity.getGson(owner).fromJson(cameraJson, CameraInfoVo.class));
                        // The camera button is visible only for a non-empty result that is not
                        // "null".
                        RfRghHostDetailActivity.getImgBtnCamera(owner).setVisibility(View.VISIBLE);
                    } else {
                        RfRghHostDetailActivity.getImgBtnCamera(owner).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String tag = ((BaseActivity) owner).TAG;
                    CameraLogUtils.logException(e, new StringBuilder("handleMessage: "), tag);
                    return;
                }
                break;
            }
            case 22: {
                owner.showToastShort(owner.getString(R.string.nbdevice_set_psw_txt_set_success));
                // The slider's current progress is stored as hostprogress only after the success
                // code, so the saved value follows the last accepted setting.
                RfRghHostDetailActivity.getEditor(owner).putInt("hostprogress", owner.seekbarWindows.getProgress());
                RfRghHostDetailActivity.getEditor(owner).commit();
                // Asking for host detail again refreshes the host data after the change.
                owner.requestHostDetail();
                break;
            }
            case 102:
                CommonUtils.logout(owner);
                break;
            default:
                break;
        }
        // Runs for every code that did not return early, unknown ones included; the base Handler
        // does nothing with the message.
        super.handleMessage(message);
    }
}
