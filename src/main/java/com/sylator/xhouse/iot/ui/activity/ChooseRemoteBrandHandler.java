/*
 * Handles messages for the remote brand chooser. Code 10 parses a JSON reply and fills the brand
 * list, and code 2 shows the add-success toast and closes the screen. Codes 3 and 11 show the
 * payload as a toast, and 10000123 shows it and then logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.adapter.RemoteBrandAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ChooseRemoteBrandHandler extends Handler {
  final ChooseRemortBrandActivity activity;

  public ChooseRemoteBrandHandler(ChooseRemortBrandActivity activity1) {
    activity = activity1;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what){
      case 10:{
        String message=(String)msg.obj;
        try{
          JSONObject jsonObjlist =new JSONObject(message);
          String result = jsonObjlist.getString("result");
          ArrayList dataList=new ArrayList<>();
          // An empty result skips setBrandDatas, so the activity keeps its earlier brands, but the
          // adapter is still rebuilt from them.
          if(result!=null && !"".equals(result)){
            dataList = (ArrayList) ChooseRemortBrandActivity.getGson(activity).fromJson(result,new RemoteBrandListTypeToken(this).getType());
            ChooseRemortBrandActivity.setBrandDatas(activity,dataList);
          }
          // Each code 10 message builds a new adapter and item listener, replacing any earlier
          // ones on the RecyclerView.
          ChooseRemortBrandActivity.setRemoteBrandListAdapter(activity, new RemoteBrandAdapter(activity, ChooseRemortBrandActivity.getBrandDatas(activity)));
          activity.rvRemoteList.setAdapter(ChooseRemortBrandActivity.getRemoteBrandListAdapter(activity));
          if(ChooseRemortBrandActivity.getRemoteBrandListAdapter(activity)!=null){
            ChooseRemortBrandActivity.getRemoteBrandListAdapter(activity).setOnItemClickListener(new BrandItemClickListener(this));
          }
        }catch (Exception e1){
          // Parse failures, such as a reply that is not JSON or has no result key, are re-sent as
          // code 11 and end up as a toast.
          CommonUtils.sendHandlerMessage(ChooseRemortBrandActivity.getHandler(activity),e1.getMessage(),11);
        }
        break;
      }
      case 2:{
        activity.showToastShort(activity.getResources().getString(R.string.infrared_repeater_txt_add_s));
        activity. finish();
        break;
      }
      case 3:
      case 11:{
        String message1=(String)msg.obj;
        activity.showToastShort(message1);
        break;
      }
      case 10000123: {
        String message1 = (String) msg.obj;
        activity.showToastShort(message1);
        CommonUtils.logout(activity);
        break;
      }
    }
    super.handleMessage(msg);
  }
}
