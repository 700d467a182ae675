/*
 * Binds a device row with a radio button, name and number labels, and two button areas, each made
 * of a layout and its label. Six views share one click handler, which forwards the tapped view and
 * the row's layout position to a single ItemClickListener. The receiver has to branch on the view
 * to know which control was hit.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class DeviceClassViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ItemClickListener mListener;

    public RadioButton radioButton;

    public TextView tvName;

    public TextView tvDeviceNo;

    public TextView tvClass1Btn1;
    public LinearLayout layoutClass1Btn1;

    public TextView tvClass1Btn2;
    public LinearLayout layoutClass1Btn2;

    public DeviceClassViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        mListener = listener;

        radioButton = (RadioButton) itemView.findViewById(R.id.radio_host);
        tvName = (TextView) itemView.findViewById(R.id.tv_device_name);
        tvDeviceNo = (TextView) itemView.findViewById(R.id.tv_device_no);

        // Each button area registers both its container and its inner label, so a tap on the label
        // or on the space around it counts as a click, but the reported view differs (layout id
        // vs. text id).
        layoutClass1Btn1 = (LinearLayout) itemView.findViewById(R.id.layout_class1_btn1);
        tvClass1Btn1 = (TextView) itemView.findViewById(R.id.tv_class1_btn1);

        layoutClass1Btn2 = (LinearLayout) itemView.findViewById(R.id.layout_class1_btn2);
        tvClass1Btn2 = (TextView) itemView.findViewById(R.id.tv_class1_btn2);

        // tvDeviceNo and the row itself get no listener, so taps there report nothing from this
        // holder.
        radioButton.setOnClickListener(this);
        tvName.setOnClickListener(this);
        layoutClass1Btn1.setOnClickListener(this);
        tvClass1Btn1.setOnClickListener(this);
        layoutClass1Btn2.setOnClickListener(this);
        tvClass1Btn2.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // A null listener makes any of the six clicks throw, and the position may be -1
        // (NO_POSITION) while the layout is changing.
        mListener.onItemClick(v,getLayoutPosition());
    }
}
