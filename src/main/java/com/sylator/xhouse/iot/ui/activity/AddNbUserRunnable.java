/*
 * Sends the request that adds a named user to an NB device. It takes the user id, token, device id
 * and handler from the owning NbDeviceAddUserActivity, adds the given nickname and the current
 * language code, and posts the JSON body to nb/addNbDeviceUser.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;

import org.json.JSONObject;

public final class AddNbUserRunnable
  implements Runnable
{
  final NbAddUserClickListener listener;
  final String name;
  
  public AddNbUserRunnable(NbAddUserClickListener listener, String name)
  {
    this.listener = listener;
    this.name = name;
  }
  
  @Override
  public final void run()
  {
    NbDeviceAddUserActivity activity = listener.activity;
    Handler handler = NbDeviceAddUserActivity.getHandler(activity);
    Long userId = NbDeviceAddUserActivity.getUserId(listener.activity);
    String token = NbDeviceAddUserActivity.getToken(listener.activity);
    Long deviceId = NbDeviceAddUserActivity.getNbDeviceId(listener.activity);
    String nickName = name;
    String tag = ((BaseActivity)listener.activity).TAG;
    JSONObject json = new JSONObject();
    try
    {
      // org.json removes a key whose value is null, so a null userId or deviceId leaves that field
      // out of the body instead of sending null.
      json.put("userId", userId);
      json.put("deviceId", deviceId);
      json.put("nickName", nickName);
      json.put("language", MultiLanguageUtil.getLanguageCode());
      ApiRequests.postJsonRequest(userId, token, handler, activity, "nb/addNbDeviceUser", 0, 1, json.toString(), tag);
      return;
    }
    catch (Exception e)
    {
      // A JSON error is only printed, so no request is sent and nothing reaches the handler.
      e.printStackTrace();
    }
  }
}
