/*
 * Applies the results of device-user network calls to NbDeviceUsersActivity on the handler's
 * thread, choosing the action by msg.what and reading msg.obj as a String. Code 0 parses the
 * reply's result field with the activity's Gson into the activity's user list, then either binds a
 * fresh adapter or empties the existing one. Codes 2 and 4 show a toast and call refreshUserList,
 * and code 4 also removes the selected row first. Codes 6 and 7 end the linking step, and 10000123
 * clears the stored session and logs out. Codes 1, 3 and 5 only show the error text as a toast.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.adapter.NbDeviceUserAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class NbDeviceUsersHandler extends Handler {
    /**
     * Activity whose static accessors hold the user list, adapter, Gson, selected position and
     * preferences editor that the cases read or write.
     */
    final NbDeviceUsersActivity usersActivity;

    public NbDeviceUsersHandler(NbDeviceUsersActivity activity) {
        this.usersActivity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    String response = (String) msg.obj;
                    try {
                        JSONObject dataObj = new JSONObject(response);
                        String usersJson = dataObj.getString("result");
                        // The TypeToken subclass carries the generic list type, so Gson builds
                        // typed list elements rather than plain maps.
                        List userList = (List) NbDeviceUsersActivity.getGson(this.usersActivity).fromJson(usersJson, new NbDeviceUserListTypeToken(this).getType());
                        NbDeviceUsersActivity.setUserList(this.usersActivity, userList);
                        if (NbDeviceUsersActivity.getUserList(this.usersActivity) != null && NbDeviceUsersActivity.getUserList(this.usersActivity).size() > 0) {
                            List list = NbDeviceUsersActivity.getUserList(this.usersActivity);
                            // A new adapter is made on every non-empty load and bound to the list
                            // from getRecycleUserList, so the click listener has to be attached
                            // again each time.
                            NbDeviceUserAdapter userAdapter = new NbDeviceUserAdapter(this.usersActivity, list);
                            NbDeviceUsersActivity.setAdapter(this.usersActivity, userAdapter);
                            NbDeviceUsersActivity.getRecycleUserList(this.usersActivity).setAdapter(NbDeviceUsersActivity.getAdapter(this.usersActivity));
                            NbDeviceUsersActivity.getAdapter(this.usersActivity).setOnItemClickListener(new DeviceUserItemClickListener(this));
                        } else {
                            // On a null or empty parse result, the list becomes a new empty
                            // ArrayList so later size checks and removals never meet null. An
                            // adapter from an earlier load is then told to show the empty list.
                            NbDeviceUsersActivity.setUserList(this.usersActivity, new ArrayList<>());
                            if (NbDeviceUsersActivity.getAdapter(this.usersActivity) != null) {
                                NbDeviceUsersActivity.getAdapter(this.usersActivity).setDatas(NbDeviceUsersActivity.getUserList(this.usersActivity));
                            }
                        }
                    } catch (Exception e) {
                        String tag = ((BaseActivity) this.usersActivity).TAG;
                        Log.e(tag, "handleMessage: " + e.getMessage());
                        // Returning here skips super.handleMessage, unlike every other path; a
                        // missing result field or malformed JSON is only logged.
                        return;
                    }
                    break;
                }
                case 1: {
                    String errorMsg = (String) msg.obj;
                    usersActivity.showToastShort(errorMsg);
                    break;
                }
                case 2: {
                    String reply = (String) msg.obj;
                    usersActivity.showToastShort(usersActivity.getString(R.string.nbdevice_users_txt_delete_s_pls_sycn));
                    this.usersActivity.refreshUserList();
                    break;
                }
                case 3: {
                    String errorMsg = (String) msg.obj;
                    usersActivity.showToastShort(errorMsg);
                    break;
                }
                case 4: {
                    String reply = (String) msg.obj;
                    usersActivity.showToastShort(usersActivity.
                            getString(R.string.nbdevice_users_txt_delete_s_pls_sycn));
                    // Each guard matters: with no adapter, no list, an empty list or no selected
                    // position, the local removal is skipped and only the refresh runs.
                    if (NbDeviceUsersActivity.getAdapter(this.usersActivity) != null && NbDeviceUsersActivity.getUserList(this.usersActivity) != null && NbDeviceUsersActivity.getUserList(this.usersActivity).size() > 0 && NbDeviceUsersActivity.getSelectUserPosition(this.usersActivity) != null) {
                        // remove(Object) drops the first element equal to the one at the selected
                        // position, then the adapter redraws the shortened list.
                        NbDeviceUsersActivity.getUserList(this.usersActivity).remove(NbDeviceUsersActivity.getUserList(this.usersActivity).get(NbDeviceUsersActivity.getSelectUserPosition(this.usersActivity).intValue()));
                        NbDeviceUsersActivity.getAdapter(this.usersActivity).notifyDataSetChanged();
                    }
                    this.usersActivity.refreshUserList();
                    break;
                }
                case 5: {
                    String errorMsg = (String) msg.obj;
                    usersActivity.showToastShort(errorMsg);
                    break;
                }
                case 6: {
                    // Linking is reset on both outcomes, success here and failure in code 7,
                    // before the sync boot screen opens with the device id.
                    NbDeviceUsersActivity.resetLinking(this.usersActivity);
                    Intent intent = new Intent(this.usersActivity, NbDeviceSyncBootActivity.class);
                    intent.putExtra("nbDeviceId", NbDeviceUsersActivity.getNbDeviceId(this.usersActivity));
                    this.usersActivity.startActivity(intent);
                    break;
                }
                case 7: {
                    NbDeviceUsersActivity.resetLinking(this.usersActivity);
                    String errorMsg = (String) msg.obj;
                    this.usersActivity.showToastShort(errorMsg);
                    break;
                }
                // Session-expired code: token and userId are blanked and written with a
                // synchronous commit before CommonUtils.logout runs, so the cleared values are
                // stored when logout starts.
                case 10000123: {
                    String msgErrs = (String) msg.obj;
                    Toast.makeText(this.usersActivity, msgErrs, Toast.LENGTH_SHORT).show();
                    SharedPreferences.Editor editor = NbDeviceUsersActivity.getEditor(this.usersActivity);
                    editor.putString("token", "");
                    editor.putString("userId", "");
                    editor.commit();
                    CommonUtils.logout(this.usersActivity);
                    break;
                }
            }
            super.handleMessage(msg);
    }
}
