/*
 * Backs a popup list of saved login accounts, where each row shows a User's account and carries a
 * delete button. Deleting removes that user from the list passed to the constructor, rewrites the
 * stored JSON copy, refreshes the rows, and closes the popup once no accounts remain. The list is
 * changed in place, so the caller's own reference sees every removal too.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import app.constants.AppConstants;
import com.sylator.xhouse.iot.entity.User;
import com.google.gson.Gson;

import java.util.List;

import util.SharedPreferencesUtils;

public class AccountPopAdapter extends BaseAdapter {
	private List<User> users;
	private PopupWindow popupWindow;
	private Gson mGson;
	private Context mContext;

	public AccountPopAdapter(Context context, List<User> users, PopupWindow popupWindow, Gson gson) {
		this.users = users;
		this.popupWindow = popupWindow;
		this.mGson = gson;
		mContext = context;
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Rows are recycled: a null convertView means a fresh item layout must be inflated,
		// otherwise the old view is reused and only its text and click listener are replaced.
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.item_account_list, null);
		}
		TextView tvCount = (TextView) convertView.findViewById(R.id.item_tv_count);
		tvCount.setText(users.get(position).getAccount());
		// A new listener replaces the old one on every bind, so a recycled row deletes the
		// position it now shows rather than the one it showed before.
		convertView.findViewById(R.id.item_imgbtn_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				users.remove(position);
				// The shortened list is written back as JSON under AppConstants.SP_USER_LIST, so the
				// saved accounts match what the popup shows.
				String u = mGson.toJson(users);
				SharedPreferencesUtils.setParam(mContext, AppConstants.SP_USER_LIST, u);
				AccountPopAdapter.this.notifyDataSetChanged();
				// Closing when the list is empty keeps an empty popup from staying open after the
				// last account is deleted.
				if (users.size() == 0) {
					popupWindow.dismiss();
				}
			}
		});
		return convertView;
	}
}
