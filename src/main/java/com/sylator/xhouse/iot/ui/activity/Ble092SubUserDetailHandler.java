/*
 * Updates Ble092SubUserDetailActivity from messages sent to its handler: toasts, removal of a
 * deleted card, and loading of the card list. Message 22 parses the list from the reply with the
 * activity's Gson and takes each type "5" entry out to show its password. It then builds a new
 * BleCardAdapter with a delete item listener. Message 21 reloads the list after a delete, 12
 * closes the screen, and 10000123 clears the saved login and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.ui.adapter.BleCardAdapter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class Ble092SubUserDetailHandler extends Handler {

    final Ble092SubUserDetailActivity activity;

    public Ble092SubUserDetailHandler(Ble092SubUserDetailActivity ble092SubUserDetailActivity) {
        this.activity = ble092SubUserDetailActivity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (message.what) {
            // These three message codes all just show the text carried in message.obj.
            case 1:
            case 3:
            case 13:
                String msg = (String) message.obj;
                int flag = Ble092SubUserDetailActivity.DEFAULT_FLAG;
                this.activity.showToastShort(msg);
                break;
            case 2:
                // Removes the row at the selected position from the shown list and tells the
                // adapter only that row went away, instead of rebinding the whole list. This step
                // is skipped unless the adapter, list and position are all set.
                if (Ble092SubUserDetailActivity.getCardAdapter(this.activity) != null && Ble092SubUserDetailActivity.getDisplayCardList(this.activity) != null && Ble092SubUserDetailActivity.getSelectedPosition(this.activity) != null) {
                    Ble092SubUserDetailActivity.getDisplayCardList(this.activity).remove(Ble092SubUserDetailActivity.getDisplayCardList(this.activity).get(Ble092SubUserDetailActivity.getSelectedPosition(this.activity).intValue()));
                    Ble092SubUserDetailActivity.getCardAdapter(this.activity).notifyItemRemoved(Ble092SubUserDetailActivity.getSelectedPosition(this.activity).intValue());
                }
                // The delete dialog is dismissed and cleared whether or not a row was removed
                // above.
                if (Ble092SubUserDetailActivity.getDeleteDialog(this.activity) != null) {
                    Ble092SubUserDetailActivity.getDeleteDialog(this.activity).dismiss();
                    Ble092SubUserDetailActivity.clearDeleteDialog(this.activity);
                }
                Ble092SubUserDetailActivity ble092SubUserDetailActivity = this.activity;
                ble092SubUserDetailActivity.showToastShort(ble092SubUserDetailActivity.getString(R.string.device_set_txt_delete_s));
                break;
            case 12:
                this.activity.finish();
                break;
            case 21:
                Ble092SubUserDetailActivity ble092SubUserDetailActivity2 = this.activity;
                ble092SubUserDetailActivity2.showToastShort(ble092SubUserDetailActivity2.getResources().getString(R.string.device_set_txt_delete_s));
                // Unlike message 2, this path fetches the list again rather than editing it in
                // place.
                this.activity.refreshCardList();
                break;
            case 22:
                String json = (String) message.obj;
                try {
                    // Expects a reply of the form {result: {list: [...]}}. A missing key raises
                    // JSONException, which is logged and leaves the old adapter in place.
                    String list = new JSONObject(json).getJSONObject("result").getString("list");
                    Ble092SubUserDetailActivity ble092SubUserDetailActivity3 = this.activity;
                    Ble092SubUserDetailActivity.setCardList(ble092SubUserDetailActivity3, (List) Ble092SubUserDetailActivity.getGson(ble092SubUserDetailActivity3).fromJson(list, new BleCardListTypeToken2(this).getType()));
                    if (Ble092SubUserDetailActivity.getCardList(this.activity) != null) {
                        // The size is read again on each pass, and i is stepped back after a
                        // removal so the element shifted into slot i is checked too. For example,
                        // with types [1,5,5] both type 5 entries are removed, and the last one's
                        // password is shown.
                        for (int i = 0; i < Ble092SubUserDetailActivity.getCardList(this.activity).size(); i++) {
                            // Card type "5" holds the password; it is shown separately and not listed
                            if (((BleCardListVo) Ble092SubUserDetailActivity.getCardList(this.activity).get(i)).getCardType().toLowerCase().equals("5")) {
                                Ble092SubUserDetailActivity ble092SubUserDetailActivity4 = this.activity;
                                ble092SubUserDetailActivity4.passWord = ((BleCardListVo) Ble092SubUserDetailActivity.getCardList(ble092SubUserDetailActivity4).get(i)).getPassword();
                                Ble092SubUserDetailActivity.getTvPassword(this.activity).setText(this.activity.passWord);
                                Ble092SubUserDetailActivity.getCardList(this.activity).remove(i);
                                i--;
                            }
                        }
                    }
                    Ble092SubUserDetailActivity ble092SubUserDetailActivity5 = this.activity;
                    // A new adapter is built and attached on every load, so any previous adapter
                    // and its listener are replaced.
                    Ble092SubUserDetailActivity.setCardAdapter(ble092SubUserDetailActivity5, new BleCardAdapter(this.activity, Ble092SubUserDetailActivity.getCardList(ble092SubUserDetailActivity5)));
                    Ble092SubUserDetailActivity.getRecyclerView(this.activity).setAdapter(Ble092SubUserDetailActivity.getCardAdapter(this.activity));
                    Ble092SubUserDetailActivity.getCardAdapter(this.activity).setOnItemClickListener(new DelCardItemClickListener(this));
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("到这", "dddd" + e.toString());
                    break;
                }
            case 10000123:
                String logoutMsg = (String) message.obj;
                int flag2 = Ble092SubUserDetailActivity.DEFAULT_FLAG;
                this.activity.showToastShort(logoutMsg);
                this.activity.editor.putString("token", "");
                this.activity.editor.putString("userId", "");
                this.activity.editor.commit();
                CommonUtils.logout(this.activity);
                break;
        }
        // Every message, handled or not, is also passed to Handler's own handleMessage.
        super.handleMessage(message);
    }
}
