package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.CameraUserInfoVo;
import com.sylator.xhouse.iot.ui.fragment.MyCenterFragment;
import com.manager.account.AccountManager;
import com.manager.account.XMAccountManager;

import app.constants.AppConstants;
import protocol.BleProtocolHelper;
import util.NewVersionDialog;

import java.util.List;

import org.json.JSONObject;

/**
 * Handles results posted back to MainActivity; each case returns early on a parse failure, which
 * skips super.handleMessage.
 */
public final class MainActivityHandler extends Handler {

    final MainActivity mainActivity;

    public MainActivityHandler(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        String result;
        switch (msg.what) {

            case 0:
                // msg.obj is the raw response text; a null or empty body skips the version check
                // entirely.
                String resultString = (String) msg.obj;
                if (!TextUtils.isEmpty(resultString)) {
                    try {
                        JSONObject object = new JSONObject(resultString);
                        // getInt throws if "code" is missing or not numeric, which ends in the
                        // catch below.
                        if (0 == object.getInt("code")) {
                            JSONObject appVo = object.getJSONObject("result");
                            String version = appVo.getString("version");
                            // optString tolerates a missing updateContent, while getString for
                            // version throws instead.
                            String updateContent = appVo.optString("updateContent");
                            boolean show = BleProtocolHelper.isNewVersion(mainActivity.versionName, version);
                            // only a forced update opens the dialog; the message is consumed then
                            if (!mainActivity.versionName.equals(version) && show && 0 != appVo.getInt("forceUpdate")) {
                                final NewVersionDialog dialog = NewVersionDialog.create(mainActivity);
                                dialog.setTitle(mainActivity.getString(R.string.app_update_dialog_title));
                                dialog.setVersion(version);
                                dialog.setContent(updateContent);
                                dialog.setButtons(mainActivity.getString(R.string.dialog_cancel),
                                        mainActivity.getString(R.string.app_update_dialog_update), new DialogButtonClickListener(this, dialog));
                                dialog.show();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        Log.d(mainActivity.TAG, e.getMessage());
                        return;
                    }
                }
                break;

            case 1:
                result = (String) msg.obj;
                mainActivity.showToastShort(result);
                break;

            case 4:
                Log.e("sss", "ddddd");
                try {
                    result = (String) msg.obj;
                    JSONObject json = new JSONObject(result);
                    int xmCount = 0;
                    // Android's getString turns a numeric code into text, so both 0 and "0" match
                    // here.
                    if (json.getString("code").equals("0")) {
                        String deviceParam = json.getString("result");
                        // The literal "null" covers a JSON null result, which getString returns as
                        // that text.
                        if (deviceParam != null && !"".equals(deviceParam) && !"null".equals(deviceParam)) {

                            // The element type handed over comes from CameraUserListTypeToken.
                            List<CameraUserInfoVo> listCameras = (List<CameraUserInfoVo>) MainActivity.getGson(mainActivity).fromJson(deviceParam, (new CameraUserListTypeToken(this)).getType());
                            if (listCameras != null && listCameras.size() > 0) {
                                for (CameraUserInfoVo cameraUserInfoVo : listCameras) {
                                    // An entry without a brand throws here and ends in the catch,
                                    // so no XM register or login happens.
                                    if (cameraUserInfoVo.getBrand().equals("JW")) {
                                        MainActivity.thirdLogin(mainActivity, cameraUserInfoVo);
                                        String userName;
                                        // Email is preferred; phone is used when email is null or
                                        // empty.
                                        if (cameraUserInfoVo.getEmail() != null && !"".equals(cameraUserInfoVo.getEmail())) {
                                            userName = cameraUserInfoVo.getEmail();
                                        } else {
                                            userName = cameraUserInfoVo.getPhone();
                                        }

                                        // Each JW entry overwrites accountGwell, so the last one
                                        // in the list wins.
                                        MainActivity.getEditor(mainActivity).putString("accountGwell", userName);
                                        MainActivity.getEditor(mainActivity).commit();

                                    } else if (cameraUserInfoVo.getBrand().equals("XM")) {
                                        // XM entries are only counted; an empty list also leaves
                                        // the count at 0 and leads to register.
                                        xmCount++;
                                    }
                                }
                            }
                            // no XM camera account yet: register one, else log in
                            if (xmCount == 0) {
                                // The XM account name comes from userId, e.g. userId 42 gives
                                // "jj42".
                                XMAccountManager.getInstance().register("jj" + mainActivity.userId, "YOUR_XM_ACCOUNT_PASSWORD", new MainAccountListener(this));
                            } else {
                                AccountManager.getInstance().xmLogin("jj" + mainActivity.userId, "YOUR_XM_ACCOUNT_PASSWORD", 1, new AccountLoginListener4(this));
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(mainActivity.TAG, e.getMessage());
                    // The exception message is shown to the user as a long toast.
                    Toast.makeText(mainActivity, e.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
                break;
            case 20:

                // currUser is cleared first so a failed parse leaves it null rather than the
                // previous user.
                if (AppConstants.currUser != null) {
                    AppConstants.currUser = null;
                }

                String resultString1 = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(resultString1);
                    // "result" must be a JSON object; a failed cast is caught like a parse error.
                    AppConstants.currUser = CommonUtils.parseUser((JSONObject) jsonObject.get("result"));
                } catch (Exception e) {
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Exception: "), mainActivity.TAG);
                    mainActivity.showToastShort(mainActivity.getString(com.sylator.xhouse.iot.R.string.login_txt_restart_login));
                    return;
                }
                break;

            case 25:
                String resultString3 = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(resultString3);
                    // optInt gives 0 when "result" is missing or not numeric, which hides the red
                    // dots.
                    int unReadCount = jsonObject.optInt("result");
                    if (unReadCount != 0) {
                        MainActivity.getMessageRedView(mainActivity).setVisibility(View.VISIBLE);
                        // The centre fragment may not exist yet; the cast assumes it is a
                        // MyCenterFragment.
                        if (MainActivity.getCenterFragment(mainActivity) != null) {
                            ((MyCenterFragment) MainActivity.getCenterFragment(mainActivity)).showRedDots();
                        }
                    } else {
                        MainActivity.getMessageRedView(mainActivity).setVisibility(View.GONE);
                        if (MainActivity.getCenterFragment(mainActivity) != null) {
                            ((MyCenterFragment) MainActivity.getCenterFragment(mainActivity)).hideRedDots();
                        }
                    }
                } catch (Exception e) {
                    // A malformed response leaves the dots as they were.
                    return;
                }
                break;

            default:
                break;
        }

        // Reached only by cases that break rather than return.
        super.handleMessage(msg);
    }
}
