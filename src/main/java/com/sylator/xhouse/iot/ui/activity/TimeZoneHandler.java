/*
 * Handles messages for the time zone screen. Code 10 carries a JSON reply whose result string is
 * parsed with the activity's Gson into time zone models. Each model gets a sort key derived from
 * its country, and the list is sorted with the activity's comparator and handed to the adapter.
 * Code 12 shows a success toast, saves the activity's timezoneOffset in preferences and closes the
 * screen. Code 11 shows msg.obj as a toast.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.tool.TimeZoneSortModel;

import java.util.Collections;
import java.util.List;

import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

import util.PrefsUtils;

/**
 * @ClassName TimeZoneHandler
 */
public final class TimeZoneHandler extends Handler {
    final TimeZoneActivity timeZoneActivity;

    public TimeZoneHandler(TimeZoneActivity activity){
        this.timeZoneActivity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            //网络请求数据成功，返回数据
            case 10:
                String recString = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(recString);
                    // getString throws JSONException when the reply has no result key. The catch
                    // below only prints the stack trace, so the shown list is left as it was.
                    String result = jsonObject.getString("result");
                    // A null result keeps the previous list, which the search box and the clear
                    // button read.
                    List<TimeZoneSortModel> timezones = TimeZoneActivity.getGson(timeZoneActivity).fromJson(result, new com.sylator.xhouse.iot.ui.activity.TimeZoneListTypeToken(this).getType());
                    if (timezones != null) {
                        TimeZoneActivity.setAllCountryList(timeZoneActivity, timezones);
                        for (int i = 0; i < TimeZoneActivity.getAllCountryList(timeZoneActivity).size(); i++) {
                            // Sort keys are filled in for every entry before the sort runs, using
                            // the country name and the activity's character parser.
                            String countrySortKey = TimeZoneActivity.getCharacterParserUtil(timeZoneActivity).getSortKey(TimeZoneActivity.getAllCountryList(timeZoneActivity).get(i).country);
                            Log.e("countrySortKey", "" + countrySortKey);
                            TimeZoneActivity.getAllCountryList(timeZoneActivity).get(i).sortLetters = countrySortKey;
                        }
                        Collections.sort(TimeZoneActivity.getAllCountryList(timeZoneActivity), TimeZoneActivity.getPinyinComparator(timeZoneActivity));
                        TimeZoneActivity.getAdapter(timeZoneActivity).updateList(TimeZoneActivity.getAllCountryList(timeZoneActivity));
                    }

                } catch (JSONException | JsonParseException e) {
                    e.printStackTrace();
                }
                break;
            case 12:
                timeZoneActivity.showToastShort(timeZoneActivity.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                // The offset is written to preferences only in this branch, just before finish().
                // A code 11 reply only shows its text and leaves the stored value unchanged.
                PrefsUtils.putPreference(timeZoneActivity, timeZoneActivity.timezoneOffset, "timezoneOffset");
                timeZoneActivity.finish();
                break;
            case 11:
                String s = (String) msg.obj;
                timeZoneActivity.showToastShort(s);
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }

}
