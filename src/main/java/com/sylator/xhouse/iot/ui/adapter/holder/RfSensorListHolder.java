/*
 * Binds a sensor row made of a radio button, a name, a device number and two button areas, each
 * with a label. Taps on six of these views are reported through one OnItemClickListener as the
 * clicked view plus the row's layout position. The receiver tells the actions apart by comparing v
 * with these fields or by the view's id. The root view and the device number have no handler, so
 * taps on them are not reported.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class RfSensorListHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private OnItemClickListener mListener;

    public RadioButton radioButton;
    public TextView tvName;
    public TextView tvDeviceNo;
    public LinearLayout layoutClass1Btn1;
    public TextView tvClass1Btn1;
    public LinearLayout layoutClass1Btn2;
    public TextView tvClass1Btn2;

   public RfSensorListHolder(View itemView,OnItemClickListener mListener){
        super(itemView);
        this.mListener = mListener;
        radioButton = itemView.findViewById(R.id.radio_host);
        tvName = itemView.findViewById(R.id.tv_device_name);
        tvDeviceNo = itemView.findViewById(R.id.tv_device_no);
        layoutClass1Btn1 = itemView.findViewById(R.id.layout_class1_btn1);
        tvClass1Btn1 = itemView.findViewById(R.id.tv_class1_btn1);
        layoutClass1Btn2 = itemView.findViewById(R.id.layout_class1_btn2);
        tvClass1Btn2 = itemView.findViewById(R.id.tv_class1_btn2);

        // The listener must already be stored above, because any of these views may call onClick
        // as soon as it is attached.
        radioButton.setOnClickListener(this);
        tvName.setOnClickListener(this);
        // Each button area and the label inside it are both registered. A tap on the label arrives
        // with the label as v, and a tap on the rest of the area arrives with the layout as v, so
        // a receiver has to treat both as the same button.
        layoutClass1Btn1.setOnClickListener(this);
        tvClass1Btn1.setOnClickListener(this);
        layoutClass1Btn2.setOnClickListener(this);
        tvClass1Btn2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v,getLayoutPosition());
    }
}
