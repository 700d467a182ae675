/*
 * Supplies the pages and tab views of the remote-relay screen's pager. The page count is always
 * the size of the screen's hashMapRemote. When groupVoList is null or empty, each requested page
 * is a new WifiRemoteRelayFragment for the screen's device, built with null, null and 0. Otherwise
 * the page is the hashMapRemote entry stored under its position. createTabView inflates one
 * numbered tab label per position.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.fragment.WifiRemoteRelayFragment;

public final class RemoteRelayPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private Context context;
    public RemoteRelayPagerAdapter(WifiRemoteRelayActivity activity, androidx.fragment.app.FragmentManager fm, Context context) {
        super(fm);
        owner = activity;
        this.context = context;
    }
    private final WifiRemoteRelayActivity owner;
    


    @Override
    public final Fragment getItem(int position) {
        if(owner.groupVoList == null || owner.groupVoList.size() == 0){
                return new WifiRemoteRelayFragment(null, null, WifiRemoteRelayActivity.getDeviceId(owner), 0);
        }else{
            return owner.hashMapRemote.get(position);
        }
    }

    @Override
    public final int getCount() {
        return owner.hashMapRemote.size();
    }

    public final View createTabView(int position) {
        Log.e("groupvohashMapRemoteId", "pos");
        View view = LayoutInflater.from(context).inflate(R.layout.item_ground_name, null);
        TextView tv = view.findViewById(R.id.itemguide_tv);
        View line = view.findViewById(R.id.line_bottom);
        // Only the first tab gets the main colour; every other tab gets the normal text colour.
        if (position == 0) {
            tv.setTextColor(owner.getResources().getColorStateList(R.color.color_main));
        } else {
            tv.setTextColor(owner.getResources().getColorStateList(R.color.text_color));
        }
        // Labels are 1-based, so position 0 reads "1" and position 2 reads "3".
        tv.setText(""+(position+1));
        // The bottom line starts hidden on every tab this method builds.
        line.setVisibility(View.INVISIBLE);
        return view;
    }
}
