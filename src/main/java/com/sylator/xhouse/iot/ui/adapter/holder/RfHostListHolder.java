/*
 * Holds one row of a single-choice list: a radio button, a product name and a device number. Taps
 * on the row and on the radio button both go to one OnItemClickListener with the row's position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class RfHostListHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private OnItemClickListener mListener;

    public RadioButton radioButton;
    public TextView tvProductName;
    public TextView tvDeviceNo;

   public RfHostListHolder(View itemView,OnItemClickListener mListener){
        super(itemView);
        this.mListener = mListener;
        radioButton = itemView.findViewById(R.id.radio_rf_gateway);
       tvProductName = itemView.findViewById(R.id.tv_product_name);
       tvDeviceNo = itemView.findViewById(R.id.tv_device_no);

       itemView.setOnClickListener(this);
       // A RadioButton is clickable and consumes its own touches, so without this line a tap on it
       // would never reach the row listener. The callback receives the radio button itself as v,
       // which lets the receiver tell it apart from a row tap.
       radioButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v,getLayoutPosition());
    }
}
