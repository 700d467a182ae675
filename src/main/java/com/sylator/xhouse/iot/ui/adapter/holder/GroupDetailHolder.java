/*
 * Caches, for one device row, its icon, name and action text plus several control panels. Each
 * panel is kept as a container view with its own key texts: on/off pairs for two light panels, a
 * dimming seek bar, three on/off pairs, and panels of four, eight, three and one keys. Every key
 * text and the row itself report clicks to one OnItemClickListener with the row's layout position,
 * so the clicked view is the only way the listener can tell keys apart. The containers are cached
 * without listeners.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class GroupDetailHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView imgDeviceIcon;
    public TextView tvDeviceName;
    public TextView tvAction;

    /**
     * First on/off panel; class 1 keys end in 1 here and in 2 within layoutLightTwo below.
     */
    public View layoutOnOff;
    public TextView tvClass1On1;
    public TextView tvClass1Off1;

    public View layoutLightTwo;
    public TextView tvClass1On2;
    public TextView tvClass1Off2;

    /**
     * No listener is set on the seek bar or its number text in this constructor, so dimming
     * changes are not reported through mListener.
     */
    public View layoutProcess;
    public TextView tvProcessNum;
    public SeekBar seekBar;

    /**
     * Three on/off pairs, numbered 1 to 3 by suffix.
     */
    public View layoutThreeSwitchs;
    public TextView tvClass2On1;
    public TextView tvClass2Off1;
    public TextView tvClass2On2;
    public TextView tvClass2Off2;
    public TextView tvClass2On3;
    public TextView tvClass2Off3;

    public View layoutFourSwitchs;
    public TextView tvClass3Btn1;
    public TextView tvClass3Btn2;
    public TextView tvClass3Btn3;
    public TextView tvClass3Btn4;

    /**
     * layoutBottomFourKeys is cached alongside the eight-key group and, like every container here,
     * gets no click listener. The eight keys are the tvClass4 fields.
     */
    public View layoutEightSwitchs;
    public View layoutBottomFourKeys;
    public TextView tvClass4Btn1;
    public TextView tvClass4Btn2;
    public TextView tvClass4Btn3;
    public TextView tvClass4Btn4;
    public TextView tvClass4Btn5;
    public TextView tvClass4Btn6;
    public TextView tvClass4Btn7;
    public TextView tvClass4Btn8;
    /**
     * Only three key fields are cached for this panel.
     */
    public View layoutSixSwitchs;
    public TextView tvClass6Btn1;
    public TextView tvClass6Btn2;
    public TextView tvClass6Btn3;

    /**
     * This one-key panel uses class 5 naming, while the panel above uses class 6.
     */
    public View layoutOneSwitchs;
    public TextView tvClass5Btn1;

    private OnItemClickListener mListener;

    public GroupDetailHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        imgDeviceIcon = (ImageView)itemView.findViewById(R.id.img_device_icon);
        tvDeviceName = (TextView) itemView.findViewById(R.id.tv_device_name);
        tvAction = (TextView) itemView.findViewById(R.id.tv_action);

        layoutOnOff = itemView.findViewById(R.id.layout_on_off);
        tvClass1On1 = (TextView) itemView.findViewById(R.id.tv_class1_on_1);
        tvClass1Off1 = (TextView) itemView.findViewById(R.id.tv_class1_off_1);

        layoutLightTwo = itemView.findViewById(R.id.layout_light_two);
        tvClass1On2 = (TextView) itemView.findViewById(R.id.tv_class1_on_2);
        tvClass1Off2 = (TextView) itemView.findViewById(R.id.tv_class1_off_2);

        layoutProcess = itemView.findViewById(R.id.layout_process);
        tvProcessNum = (TextView)itemView.findViewById(R.id.tv_process_num);
        seekBar = (SeekBar)itemView.findViewById(R.id.seekbar_dimming_panel);

        layoutThreeSwitchs = itemView.findViewById(R.id.layout_three_switchs);
        // From here on findViewById is generic, so the TextView type is inferred without a cast.
        tvClass2On1 = itemView.findViewById(R.id.tv_class2_on_1);
        tvClass2Off1 = itemView.findViewById(R.id.tv_class2_off_1);
        tvClass2On2 = itemView.findViewById(R.id.tv_class2_on_2);
        tvClass2Off2 = itemView.findViewById(R.id.tv_class2_off_2);
        tvClass2On3 = itemView.findViewById(R.id.tv_class2_on_3);
        tvClass2Off3 = itemView.findViewById(R.id.tv_class2_off_3);

        layoutFourSwitchs = itemView.findViewById(R.id.layout_four_switchs);
        tvClass3Btn1 = itemView.findViewById(R.id.tv_class3_btn_1);
        tvClass3Btn2 = itemView.findViewById(R.id.tv_class3_btn_2);
        tvClass3Btn3 = itemView.findViewById(R.id.tv_class3_btn_3);
        tvClass3Btn4 = itemView.findViewById(R.id.tv_class3_btn_4);

        layoutEightSwitchs = itemView.findViewById(R.id.layout_eight_switchs);
        layoutBottomFourKeys = itemView.findViewById(R.id.layout_bottom_four_keys);
        tvClass4Btn1 = itemView.findViewById(R.id.tv_class4_btn1);
        tvClass4Btn2 = itemView.findViewById(R.id.tv_class4_btn2);
        tvClass4Btn3 = itemView.findViewById(R.id.tv_class4_btn3);
        tvClass4Btn4 = itemView.findViewById(R.id.tv_class4_btn4);
        tvClass4Btn5 = itemView.findViewById(R.id.tv_class4_btn5);
        tvClass4Btn6 = itemView.findViewById(R.id.tv_class4_btn6);
        tvClass4Btn7 = itemView.findViewById(R.id.tv_class4_btn7);
        tvClass4Btn8 = itemView.findViewById(R.id.tv_class4_btn8);

        layoutSixSwitchs = itemView.findViewById(R.id.layout_six_switchs);
        tvClass6Btn1 = itemView.findViewById(R.id.tv_class6_btn_1);
        tvClass6Btn2 = itemView.findViewById(R.id.tv_class6_btn_2);
        tvClass6Btn3 = itemView.findViewById(R.id.tv_class6_btn_3);

        layoutOneSwitchs = itemView.findViewById(R.id.layout_one_switchs);
        tvClass5Btn1 = itemView.findViewById(R.id.tv_class5_btn1);

        this.mListener = listener;

        // None of these views is null-checked, so the inflated layout must contain every id above,
        // including those of panels a given device never shows, or construction throws.
        tvClass1On1.setOnClickListener(this);
        tvClass1Off1.setOnClickListener(this);
        tvClass1On2.setOnClickListener(this);
        tvClass1Off2.setOnClickListener(this);

        tvClass2On1.setOnClickListener(this);
        tvClass2Off1.setOnClickListener(this);
        tvClass2On2.setOnClickListener(this);
        tvClass2Off2.setOnClickListener(this);
        tvClass2On3.setOnClickListener(this);
        tvClass2Off3.setOnClickListener(this);

        tvClass3Btn1.setOnClickListener(this);
        tvClass3Btn2.setOnClickListener(this);
        tvClass3Btn3.setOnClickListener(this);
        tvClass3Btn4.setOnClickListener(this);

        tvClass4Btn1.setOnClickListener(this);
        tvClass4Btn2.setOnClickListener(this);
        tvClass4Btn3.setOnClickListener(this);
        tvClass4Btn4.setOnClickListener(this);
        tvClass4Btn5.setOnClickListener(this);
        tvClass4Btn6.setOnClickListener(this);
        tvClass4Btn7.setOnClickListener(this);
        tvClass4Btn8.setOnClickListener(this);

        // Registration order has no effect, since each call only sets that view's listener.
        tvClass5Btn1.setOnClickListener(this);

        tvClass6Btn1.setOnClickListener(this);
        tvClass6Btn2.setOnClickListener(this);
        tvClass6Btn3.setOnClickListener(this);

        // Key texts consume their own taps once they have listeners, so the listener receives the
        // key view, and only taps elsewhere on the row arrive as itemView.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All 27 registered views end up here with the same position, so v is the only thing that
        // separates them.
        mListener.onItemClick(v, getLayoutPosition());
    }
}
