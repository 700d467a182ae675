/*
 * Dispatches results of the RF remote screen's requests by message code. Code 0 carries a JSON
 * body whose result array fills a remote-type list. Code 1 shows its text. Code 2 reports a
 * successful add and closes screens back to main. Code 3 reports a failed add and relabels the
 * confirm button. Code 10000123 clears the saved login and logs out. Codes 2 and 3 both reset the
 * activity's isckick flag, and every message is finally passed to the base handleMessage.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.ui.adapter.RfRemoteTypeAdapter;

import java.util.List;

import org.json.JSONObject;

public final class RfRemoteResultHandler extends Handler {
    final AddRFRemoteActivity activity;

    public RfRemoteResultHandler(AddRFRemoteActivity addRFRemoteActivity) {
        this.activity = addRFRemoteActivity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 0) {
            if (what != 1) {
                if (what != 2) {
                    if (what != 3) {
                        // Shows the server text, blanks token and userId with a synchronous
                        // commit, and then logs out through CommonUtils.
                        if (what == 10000123) {
                            this.activity.showToastShort((String) message.obj);
                            AddRFRemoteActivity.getSp(this.activity).edit().putString("token", "").putString("userId", "").commit();
                            com.sylator.xhouse.iot.common.utils.CommonUtils.logout(this.activity);
                        }
                    } else {
                        AddRFRemoteActivity addRFRemoteActivity = this.activity;
                        addRFRemoteActivity.isckick = false;
                        String errorText = (String) message.obj;
                        // A JSON parse-failure text is replaced by a generic add-failed message,
                        // and any other error text is shown as received.
                        if (errorText.equals(addRFRemoteActivity.getString(R.string.json_parse_error))) {
                            this.activity.showToastShort(this.activity.getString(R.string.add_f));
                        } else {
                            this.activity.showToastShort(errorText);
                        }
                        // After a failure the confirm button reads as add-again.
                        this.activity.btnSelectRemoteTypeOk.setText(R.string.add_rf_txt_add_again);
                    }
                } else {
                    AddRFRemoteActivity addRFRemoteActivity3 = this.activity;
                    addRFRemoteActivity3.isckick = false;
                    String str = (String) message.obj;
                    addRFRemoteActivity3.showToastShort(addRFRemoteActivity3.getString(R.string.infrared_repeater_txt_add_s));
                    // Every activity except main is finished, and this one too, so the user lands
                    // on main after a successful add.
                    ActivityStackManager.getInstance().finishAllExceptMain();
                    this.activity.finish();
                }
            } else {
                this.activity.showToastShort((String) message.obj);
            }
        } else {
            String body = (String) message.obj;
            try {
                String result = new JSONObject(body).getString("result");
                // An empty result leaves the list as it was. A missing result key throws and goes
                // to the catch instead.
                if (result != null && !"".equals(result)) {
                    AddRFRemoteActivity addRFRemoteActivity4 = this.activity;
                    AddRFRemoteActivity.setDatas(addRFRemoteActivity4, (List) AddRFRemoteActivity.getGson(addRFRemoteActivity4).fromJson(result, new RfRcModelListType(this).getType()));
                    if (AddRFRemoteActivity.getDatas(this.activity) != null && AddRFRemoteActivity.getDatas(this.activity).size() > 0) {
                        AddRFRemoteActivity addRFRemoteActivity5 = this.activity;
                        // The adapter is built only when the data is non-empty and the recycler
                        // view exists. Item clicks are then routed to RfRemoteItemClickListener.
                        if (addRFRemoteActivity5.recycleRfRemoteTypes != null) {
                            AddRFRemoteActivity.setAdapter(addRFRemoteActivity5, new RfRemoteTypeAdapter(this.activity, AddRFRemoteActivity.getDatas(addRFRemoteActivity5)));
                            AddRFRemoteActivity addRFRemoteActivity6 = this.activity;
                            addRFRemoteActivity6.recycleRfRemoteTypes.setAdapter(AddRFRemoteActivity.getAdapter(addRFRemoteActivity6));
                            AddRFRemoteActivity.getAdapter(this.activity).setOnItemClickListener(new RfRemoteItemClickListener(this));
                        }
                    }
                }
            } catch (Exception e) {
                // Parse errors are re-sent to the activity's handler as code 1, which this handler
                // shows as a toast when it receives it.
                com.sylator.xhouse.iot.common.utils.CommonUtils.sendHandlerMessage(AddRFRemoteActivity.getHandler(this.activity), e.getMessage().toString(), 1);
            }
            // Runs whether or not parsing succeeded, and refreshes whatever adapter the activity
            // currently holds.
            AddRFRemoteActivity.getAdapter(this.activity).notifyDataSetChanged();
        }
        super.handleMessage(message);
    }
}
