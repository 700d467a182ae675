/*
 * Deletes a saved account from the adapter's list, writes the remaining list back to preferences
 * as Gson JSON under AppConstants.SP_USER_LIST, refreshes the rows and closes the adapter's popup
 * once no account is left.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

import app.constants.AppConstants;
import util.PrefsUtils;

public final class DeleteItemClickListener implements View.OnClickListener {
    final AccountListAdapter adapter;
    final int position;

    public DeleteItemClickListener(AccountListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position was captured when the listener was made and must still index the list, or
        // remove throws IndexOutOfBoundsException.
        AccountListAdapter.getUsers(adapter).remove(position);
        String userList = AccountListAdapter.getGson(adapter).toJson(AccountListAdapter.getUsers(adapter));
        PrefsUtils.putPreference(AccountListAdapter.getContext(adapter), userList, AppConstants.SP_USER_LIST);
        adapter.notifyDataSetChanged();
        if (AccountListAdapter.getUsers(adapter).size() == 0) {
            AccountListAdapter.getPopupWindow(adapter).dismiss();
        }
    }
}
