/*
 * Feeds a list of User accounts into a list shown inside a PopupWindow, one row per user with its
 * account text and a delete button. Each delete button gets a DeleteItemClickListener that holds
 * this adapter and the row position. The static getters give that listener, and any other outside
 * code, the adapter's context, Gson, popup and user list.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.User;
import com.google.gson.Gson;

import java.util.List;

public final class AccountListAdapter extends BaseAdapter
{
    public AccountListAdapter(Context context, List<User> users, PopupWindow popupWindow, Gson gson)
    {
        this.users = users;
        this.popupWindow = popupWindow;
        this.mGson = gson;
        this.mContext = context;
    }

    private PopupWindow popupWindow;
    private List<User> users;
    private Gson mGson;
    private Context mContext;

    // Static accessors for the adapter's state
    public static Context getContext(AccountListAdapter adapter)
    {
        return adapter.mContext;
    }

    public static Gson getGson(AccountListAdapter adapter)
    {
        return adapter.mGson;
    }

    public static PopupWindow getPopupWindow(AccountListAdapter adapter)
    {
        return adapter.popupWindow;
    }

    public static List<User> getUsers(AccountListAdapter adapter)
    {
        return adapter.users;
    }

    @Override
    public int getCount()
    {
        return users.size();
    }

    @Override
    public Object getItem(int positon)
    {
        return users.get(positon);
    }

    @Override
    public long getItemId(int i)
    {
        // The row position doubles as the item id, so ids are not stable when users are added or
        // removed.
        return i;
    }

    @Override
    public View getView(int position, View paramView, ViewGroup viewGroup)
    {
        View view;
        // A recycled row is reused as it is; inflation happens only when the list offers none.
        if (paramView == null)
        {
            view = View.inflate(viewGroup.getContext(), R.layout.item_account_list, null);
        } else
        {
            view = paramView;
        }

        ((TextView) view.findViewById(R.id.item_tv_count)).setText(users.get(position).getAccount());

        View delete = view.findViewById(R.id.item_imgbtn_delete);
        // A new listener is set on every bind, so a recycled row deletes the user at its current
        // position and not the one it showed before.
        delete.setOnClickListener(new DeleteItemClickListener(this, position));
        return view;
    }
}
