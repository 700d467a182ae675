package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemMoveListener;

/**
 * Home card of DeviceCardAdapter, small or big (viewType). Taps on the card, the power icon, the
 * delete mark, the size toggle and the big card's door buttons all go to onItemBound with the
 * tapped view; a long press switches the select mode. Views a layout lacks stay null.
 */
public final class DeviceCardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final DeviceCardAdapter adapter;
    final int viewType;
    public RelativeLayout item;
    public RelativeLayout rlDeviceDetail;
    public TextView tvProductName;
    public TextView tvProductStatus;
    public TextView tvHostNo;
    public TextView tvArming;
    public TextView tvDoorStatus;
    public ImageView imgPower;
    public ImageView del;
    public ImageView img_batter;
    public ImageView imgToggle;
    public View view_dots;
    public HomeDoorViewHolder doorViews;

    private ItemMoveListener mClick;

    public DeviceCardHolder(DeviceCardAdapter adapter, View itemView, ItemMoveListener mClick, int viewType) {
        super(itemView);
        this.adapter = adapter;
        this.mClick = mClick;
        this.viewType = viewType;
        item = itemView.findViewById(R.id.item);
        rlDeviceDetail = itemView.findViewById(R.id.rl_device_detail);
        tvProductName = (TextView) itemView.findViewById(R.id.detail_tv_product_name);
        tvProductStatus = (TextView) itemView.findViewById(R.id.detail_tv_product_status);
        tvHostNo = (TextView) itemView.findViewById(R.id.tv_device_host_no);
        tvArming = (TextView) itemView.findViewById(R.id.tv_device_arming);
        tvDoorStatus = (TextView) itemView.findViewById(R.id.tv_door_status);
        imgPower = (ImageView) itemView.findViewById(R.id.detail_img_power);
        del = (ImageView) itemView.findViewById(R.id.del);
        img_batter = (ImageView) itemView.findViewById(R.id.img_batter);
        imgToggle = (ImageView) itemView.findViewById(R.id.img_card_toggle);
        view_dots = itemView.findViewById(R.id.view_dots);
        doorViews = new HomeDoorViewHolder(itemView);

        int[] clickIds = {R.id.item, R.id.detail_img_power, R.id.del, R.id.img_card_toggle,
                R.id.big_btn_open, R.id.big_btn_close, R.id.big_btn_stop, R.id.big_btn_single};
        for (int id : clickIds) {
            View view = itemView.findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
        item.setOnLongClickListener(new DragHolderLongClickListener(this, adapter));
    }

    @Override
    public void onClick(View v) {
        if (mClick != null) {
            // show is cleared before the callback, so the receiver never sees a stale long-press
            // position.
            adapter.show.clear();
            mClick.onItemBound(getAdapterPosition(), v);
        }
    }
}
