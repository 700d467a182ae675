/*
 * Applies server replies to MyCenterFragment's views and to the shared AppConstants state,
 * choosing the action by message.what; in most cases obj is a String holding a JSON body or plain
 * text. Case 0 rebuilds the current user (timezone, device count, nickname, avatar). Cases 18 and
 * 19 handle the avatar upload result, and 14 and 15 handle a nickname change. Case 2 checks for a
 * newer app version, 5 shows the engineer application status, and 25 toggles the unread-message
 * dots. Cases 10000123 and 102 clear the cached login, and the first of them also returns the user
 * to LoginActivity.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.User;
import com.sylator.xhouse.iot.ui.activity.LoginActivity;
import com.squareup.picasso.Picasso;

import app.constants.AppConstants;
import firmware.update.HexUtils;
import util.PrefsUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public final class MyCenterMessageHandler extends Handler {

    /**
     * Every case reads or writes fields and views on this fragment, and the reference keeps it
     * reachable while messages are still queued.
     */
    final MyCenterFragment myCenterFragment;

    /**
     * Uses Handler's no-argument constructor, so messages are handled on the Looper of the thread
     * that creates this handler.
     */
    public MyCenterMessageHandler(MyCenterFragment myCenterFragment)
    {
        this.myCenterFragment = myCenterFragment;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // currUser is cleared before parsing, so if the body fails to parse, or parseUser
                // returns null, currUser stays null.
                if(AppConstants.currUser!=null){
                    AppConstants.currUser= null;
                }
                String bodyGetS = (String) message.obj;
                try {
                    JSONObject responseObj = new JSONObject(bodyGetS);
                    // A missing "result" key, or one that is not an object, throws; the catch
                    // below logs it and returns.
                    JSONObject bodyObj = (JSONObject)responseObj.get("result");

                    // optString gives the text "null" for a JSON null, so that text is rejected as
                    // well as an empty value before the offset is saved and shown.
                    if(bodyObj!=null&&!TextUtils.isEmpty(bodyObj.optString("timezoneOffset"))&&!"null".equals(bodyObj.optString("timezoneOffset"))){
                        PrefsUtils.putPreference(myCenterFragment.getActivity(),bodyObj.optString("timezoneOffset"),"timezoneOffset");
                        myCenterFragment.setCurrentArea(bodyObj.optString("timezoneOffset"));

                    }

                    User currUser = CommonUtils.parseUser(bodyObj);

                    AppConstants.currUser = currUser;
                    if(currUser!=null) {
                        MyCenterFragment.onUserLoaded(myCenterFragment, currUser);

                        // The text views are checked for null, so the update still runs when they
                        // are not yet bound.
                        if(myCenterFragment.tvDeviceNum!=null){
                            myCenterFragment.tvDeviceNum.setText(AppConstants.currUser.getBindDevices()+"");
                        }
                        String userDisplayName = CommonUtils.getUserDisplayName(AppConstants.currUser);
                        if(myCenterFragment.tvNickName!=null){
                            myCenterFragment.tvNickName.setText(userDisplayName);
                        }
                        // A blank or null photo URL falls back to the bundled R.mipmap.icon.
                        if(CommonUtils.isBlankOrNull(AppConstants.currUser.getProfilePhoto()) == true) {
                            Picasso.with(myCenterFragment.mActivity).load(R.mipmap.icon)
                                    .into(myCenterFragment.imgUserHeader);
                        } else {
                            Picasso.with(myCenterFragment.mActivity).load(AppConstants.currUser.getProfilePhoto())
                                    .into(myCenterFragment.imgUserHeader);
                        }
                    }

                }catch (Exception e) {
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Exception: "), MyCenterFragment.getLogTag());
                    return;
                }

                break;
            case 1:
                // A failed profile request is only logged; the views keep whatever they showed
                // before.
                CameraLogUtils.logConcatError("fail: ", (String) message.obj, MyCenterFragment.getLogTag());
                break;
            case 18:
                // On success, obj is the new photo URL. AppConstants.currUser is updated only
                // when it is non-null.
                String bodyS = (String) message.obj;

                if (!TextUtils.isEmpty(bodyS)) {
                    if (AppConstants.currUser != null) {
                        AppConstants.currUser.setProfilePhoto(bodyS);
                    }
                    // The header is updated locally first, then uploadProfilePhoto is called with
                    // the same URL.
                    MyCenterFragment.updateHeaderPhoto(this.myCenterFragment, bodyS);
                    MyCenterFragment.uploadProfilePhoto(this.myCenterFragment, bodyS);
                } else {
                    Toast.makeText(myCenterFragment.mActivity, R.string.mycenter_txt_up_img_f, Toast.LENGTH_SHORT).show();
                }

                break;
            case 19:
                // restore the current header image, then show the failure text
                if (myCenterFragment.imgUserHeader != null) {
                    User headerUser = AppConstants.currUser;
                    if (headerUser != null) {
                        if (CommonUtils.isBlankOrNull(headerUser.getProfilePhoto())) {
                            Picasso.with(myCenterFragment.mActivity).load(R.mipmap.icon)
                                    .into(myCenterFragment.imgUserHeader);
                        } else {
                            Picasso.with(myCenterFragment.mActivity).load(AppConstants.currUser.getProfilePhoto())
                                    .into(myCenterFragment.imgUserHeader);
                        }
                    }
                }
                String bodyF2 = (String) message.obj;
                // The toast shows obj itself as its message, so the sender must put the failure
                // text there.
                Toast.makeText(myCenterFragment.mActivity, bodyF2, Toast.LENGTH_SHORT).show();
                break;
            case 20:
                String imgUrl = (String) message.obj;
                // Cases 20 and 21 show fixed success and failure texts and ignore obj.
                Toast.makeText(myCenterFragment.mActivity, R.string.home_device_txt_img_upload_s, Toast.LENGTH_SHORT).show();
                break;
            case 21:
                String imgBody = (String) message.obj;
                Toast.makeText(myCenterFragment.mActivity, R.string.home_device_txt_img_upload_f, Toast.LENGTH_SHORT).show();
                break;

            case 14:
                String modiNickName = (String) message.obj;
                // The nickname shown comes from AppConstants.currUser, not from obj, so currUser
                // must be non-null and already hold the new name.
                myCenterFragment.tvNickName.setText(AppConstants.currUser.getNickName());
                Toast.makeText(myCenterFragment.mActivity, myCenterFragment.getString(R.string.device_set_txt_modify_s), Toast.LENGTH_SHORT).show();

                break;
            case 15:
                String modiNickNameFailed = (String) message.obj;

                Log.d(myCenterFragment.mActivity.getLocalClassName(), "handleMessage: "+modiNickNameFailed);
                // On failure, the server's text is logged and shown to the user as is.
                Toast.makeText(myCenterFragment.mActivity, modiNickNameFailed, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                String bodys=(String) message.obj;
                Log.e("bodys", bodys);
                if(!TextUtils.isEmpty(bodys)){
                    try{
                        JSONObject object=new JSONObject(bodys);
                        String code=object.getString("code");
                        // Only code "0" is acted on; any other code leaves isUpdataVersion and
                        // viewRed unchanged.
                        if("0".equals(code)){
                            JSONObject result=object.getJSONObject("result");
                            String lastVersion=result.getString("version");
                            boolean istrue= HexUtils.isNewerVersion(MyCenterFragment.getCurrentVersion(this.myCenterFragment),lastVersion);
                            // Both tests must pass: the version strings differ, and
                            // HexUtils.isNewerVersion returns true for (current, last). Then
                            // updateContent, lastVersion and the flag are stored and viewRed is
                            // shown. Otherwise only the flag is cleared, and viewRed keeps its
                            // current visibility.
                            if(!MyCenterFragment.getCurrentVersion(this.myCenterFragment).equals(lastVersion)&&istrue){//有新版本
                                this.myCenterFragment.updateContent = result.optString("updateContent");
                                this.myCenterFragment.lastVersion=lastVersion;
                                myCenterFragment.isUpdataVersion =true;
                                this.myCenterFragment.viewRed.setVisibility(View.VISIBLE);
                            }else{
                                myCenterFragment.isUpdataVersion=false;
                            }

                        }
                    }catch (Exception e){
                        Log.d(MyCenterFragment.getLogTag(),e.getMessage());
                        return;
                    }

                }
                break;
            case 3:
                CameraLogUtils.logConcatError("fail: ", (String) message.obj, MyCenterFragment.getLogTag());
                break;
            case 5:
                String applyJson =(String) message.obj;
                try {
                    JSONObject succrsGet = new JSONObject(applyJson);
                    JSONObject applyResult = (JSONObject) succrsGet.get("result");

                    // Logs the value from before this reply, because applyStatus is overwritten on
                    // the next line.
                    Log.e("applyStatus",myCenterFragment.applyStatus+".....");
                    // getInt throws if "status" is missing or not a number, which ends the case in
                    // the catch below.
                    myCenterFragment.applyStatus=applyResult.getInt("status");
                    // Status 1 sets only tvEngineer. Status 0 or 2 also sets tvEngineerStatus. Any
                    // other value, for example 3, sets tvEngineer to statu1 and leaves
                    // tvEngineerStatus as it was.
                    if(myCenterFragment.applyStatus!=null&&myCenterFragment.applyStatus==1){//已经是工程商
                        myCenterFragment.tvEngineer.setText(myCenterFragment.getResources().getString(R.string.app_engineerstatu2));
                    }else {
                        if(myCenterFragment.applyStatus!=null&&myCenterFragment.applyStatus==0) {
                            myCenterFragment.tvEngineerStatus.setText(myCenterFragment.getResources().getString(R.string.remote_assistance_apply0));
                        }else if(myCenterFragment.applyStatus!=null&&myCenterFragment.applyStatus==2){
                            myCenterFragment.tvEngineerStatus.setText(myCenterFragment.getResources().getString(R.string.remote_assistance_apply2));
                        }
                        myCenterFragment.tvEngineer.setText(myCenterFragment.getResources().getString(R.string.app_engineerstatu1));
                    }

                }catch (Exception e) {
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Exception: "), MyCenterFragment.getLogTag());
                    return;
                }
                break;
            case 10000123://退出
                // Forced sign-out: the server's text is shown, and then the stored credentials and
                // in-memory session are cleared.
                String modiNickNameFailed2 = (String) message.obj;
                Toast.makeText(myCenterFragment.mActivity, modiNickNameFailed2, Toast.LENGTH_SHORT).show();

                MyCenterFragment.getDeCache(myCenterFragment).putString("token","");
                MyCenterFragment.getDeCache(myCenterFragment).putString("userId","");
                MyCenterFragment.getDeCache(myCenterFragment).putString("gwellUserId","");
                MyCenterFragment.getDeCache(myCenterFragment).commit();
                MyCenterFragment.getDeCache(myCenterFragment).commit();
                AppConstants.currDeviceInfo = null;
                AppConstants.currUser = null;

                // rfHostList is replaced with an empty list rather than null; rfHostListSmart is
                // left untouched.
                AppConstants.rfHostList = new ArrayList<>();

                CommonUtils.logout(myCenterFragment.mActivity);

                // The order is: start LoginActivity, finish the hosting activity, then call
                // ActivityStackManager.finishAll.
                Intent intent = new Intent(myCenterFragment.mActivity, LoginActivity.class);
                myCenterFragment.mActivity.startActivity(intent);
                myCenterFragment.mActivity.finish();
                ActivityStackManager.getInstance().finishAll();

                break;
            case 25:
                String code = (String) message.obj;
                try {
                    JSONObject jsonObj2 = new JSONObject(code);
                    // optInt returns 0 when "result" is missing or not a number, so those cases
                    // hide both dots; a count such as 3 shows both.
                    int result = jsonObj2.optInt("result");
                    Log.e("noreadMessage",result+"");
                    if(result!=0){
                        myCenterFragment.view_redfeeback.setVisibility(View.VISIBLE);
                        myCenterFragment.view_messagered.setVisibility(View.VISIBLE);
                    }else{
                        myCenterFragment.view_redfeeback.setVisibility(View.GONE);
                        myCenterFragment.view_messagered.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Exception: "), MyCenterFragment.getLogTag());
                    return;
                }
                break;
            // Unlike 10000123, this clears only token and userId, does not reset AppConstants, and
            // does not navigate anywhere.
            case 102:
                MyCenterFragment.getDeCache(myCenterFragment).putString("token","");
                MyCenterFragment.getDeCache(myCenterFragment).putString("userId","");
                MyCenterFragment.getDeCache(myCenterFragment).commit();

                CommonUtils.logout(myCenterFragment.mActivity);
                break;
            case 103:
                // A failed logout is only logged.
                Log.e("logut","handleMessage: fail");
                String body = (String) message.obj;
                CameraLogUtils.logConcatError("fail: ", body, MyCenterFragment.getLogTag());
                break;
            default:
                break;
        }

        // Cases that return from inside a catch skip this call; every other case, including
        // unknown what values, reaches it.
        super.handleMessage(message);
    }
}
