/*
 * Holds a scene card with background, power and switch images plus name, device count and creator
 * text. The row and the three images forward taps to the ItemClickListener, passing the tapped
 * view and the layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class SceneHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView imgSceneBg;
    public ImageView imgPower;
    public ImageView imgSwitch;
    public TextView tvSceneName;
    public TextView tvDeviceNum;
    public TextView tvCreateUser;

    private ItemClickListener mListener;

   public SceneHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        mListener = listener;
        tvSceneName = (TextView)itemView.findViewById(R.id.tv_scene_name);
        tvDeviceNum = (TextView)itemView.findViewById(R.id.tv_device_num);
        tvCreateUser = (TextView)itemView.findViewById(R.id.tv_createUser);

        imgSceneBg = (ImageView)itemView.findViewById(R.id.img_scene_bg);
        imgPower = (ImageView)itemView.findViewById(R.id.img_power);
        imgSwitch = (ImageView)itemView.findViewById(R.id.img_switch);

        // Since the images are clickable too, a tap on one of them reports that image rather than
        // the row view, so code that reacts to a row tap has to accept imgSceneBg as well as the
        // row.
        itemView.setOnClickListener(this);
        imgSceneBg.setOnClickListener(this);
        imgPower.setOnClickListener(this);
        imgSwitch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The position is looked up on each tap, so a holder rebound to a new row reports that
        // row.
        mListener.onItemClick(v, getLayoutPosition());
    }
}
