/*
 * Holds one switch panel row whose layout contains every panel variant at once: a single on/off
 * pair, an on/off pair with a dimming SeekBar, a three-pair panel, four-key, eight-key, three-key
 * and one-key panels. The constructor looks up every container and button, so the layout must
 * include all these ids, and which panel shows is left to the binding code. Every key and the row
 * send the tapped view and row position to one ItemClickListener, so the receiver separates keys
 * by view.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

/**
 * 开关面板的VhView
 */

public final class SwitchPanelViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    /**
     * 设备图标和名字
     */
    public ImageView imgDeviceIcon;
    public TextView tvDeviceName;

    /**
     * The action text, icon and name get no listener here, so their taps fall through to the row.
     */
    public TextView tvAction;

    /**
     * 一个switch
     */
    public View layoutOnOff;//一个开关按钮
    /**
     * On and off are separate clickable views; the callback learns which was pressed only from the
     * view it gets.
     */
    public TextView tvClass1On1;
    public TextView tvClass1Off1;

    /**
     * 一个带Process的switch
     */
    public View layoutLightTwo;
    public TextView tvClass1On2;
    public TextView tvClass1Off2;

    /**
     * No listener is attached to the SeekBar here, so the binding code has to handle dimming
     * changes itself.
     */
    public View layoutProcess;
    public TextView tvProcessNum;
    public SeekBar seekBar;//亮度窗口控件

    /**
     * 三键开关面板
     */
    public View layoutThreeSwitchs;//控制面板
    public TextView tvClass2On1;
    public TextView tvClass2Off1;
    public TextView tvClass2On2;
    public TextView tvClass2Off2;
    public TextView tvClass2On3;
    public TextView tvClass2Off3;

    /**
     * 四子面板
     */
    public View layoutFourSwitchs;//控制面板
    public TextView tvClass3Btn1;
    public TextView tvClass3Btn2;
    public TextView tvClass3Btn3;
    public TextView tvClass3Btn4;

    /**
     * 八子面板
     */
    public View layoutEightSwitchs;//8个按钮控制面板
    public TextView tvClass4Btn1;
    public TextView tvClass4Btn2;
    public TextView tvClass4Btn3;
    public TextView tvClass4Btn4;
    public TextView tvClass4Btn5;
    public TextView tvClass4Btn6;
    public TextView tvClass4Btn7;
    public TextView tvClass4Btn8;

    /**
     * Groups keys five to eight, so the binding code can show the eight-key panel with only its
     * first four keys.
     */
    public View layoutBottomFourKeys;//控制面板5,6,7,8

    /**
     * 6控制面板
     */
    public View layoutSixSwitchs;//控制面板
    public TextView tvClass6Btn1;
    public TextView tvClass6Btn2;
    public TextView tvClass6Btn3;

    /**
     * 5控制面板
     */
    public View layoutOneSwitchs;
    public TextView tvClass5Btn1;
    /**
     * Shared by every key in every panel; must be non-null, since onClick calls it directly.
     */
    private ItemClickListener mListener;

    /**
     * VhView的构造方法
     */
    public SwitchPanelViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        imgDeviceIcon = (ImageView) itemView.findViewById(R.id.img_device_icon);
        tvDeviceName = (TextView) itemView.findViewById(R.id.tv_device_name);
        tvAction = (TextView) itemView.findViewById(R.id.tv_action);
        layoutOnOff = itemView.findViewById(R.id.layout_on_off);
        tvClass1On1 = (TextView) itemView.findViewById(R.id.tv_class1_on_1);
        tvClass1Off1 = (TextView) itemView.findViewById(R.id.tv_class1_off_1);

        layoutLightTwo = itemView.findViewById(R.id.layout_light_two);
        tvClass1On2 = (TextView) itemView.findViewById(R.id.tv_class1_on_2);
        tvClass1Off2 = (TextView) itemView.findViewById(R.id.tv_class1_off_2);

        layoutProcess = itemView.findViewById(R.id.layout_process);
        tvProcessNum = (TextView) itemView.findViewById(R.id.tv_process_num);
        seekBar = (SeekBar) itemView.findViewById(R.id.seekbar_dimming_panel);

        layoutThreeSwitchs = itemView.findViewById(R.id.layout_three_switchs);
        tvClass2On1 = (TextView) itemView.findViewById(R.id.tv_class2_on_1);
        tvClass2Off1 = (TextView) itemView.findViewById(R.id.tv_class2_off_1);
        tvClass2On2 = (TextView) itemView.findViewById(R.id.tv_class2_on_2);
        tvClass2Off2 = (TextView) itemView.findViewById(R.id.tv_class2_off_2);
        tvClass2On3 = (TextView) itemView.findViewById(R.id.tv_class2_on_3);
        tvClass2Off3 = (TextView) itemView.findViewById(R.id.tv_class2_off_3);

        layoutFourSwitchs = itemView.findViewById(R.id.layout_four_switchs);
        tvClass3Btn1 = (TextView) itemView.findViewById(R.id.tv_class3_btn_1);
        tvClass3Btn2 = (TextView) itemView.findViewById(R.id.tv_class3_btn_2);
        tvClass3Btn3 = (TextView) itemView.findViewById(R.id.tv_class3_btn_3);
        tvClass3Btn4 = (TextView) itemView.findViewById(R.id.tv_class3_btn_4);

        // The eight-key container is looked up apart from its buttons, which are found by id
        // directly under the row.
        layoutEightSwitchs = itemView.findViewById(R.id.layout_eight_switchs);

        layoutBottomFourKeys = itemView.findViewById(R.id.layout_bottom_four_keys);
        tvClass4Btn1 = (TextView) itemView.findViewById(R.id.tv_class4_btn1);
        tvClass4Btn2 = (TextView) itemView.findViewById(R.id.tv_class4_btn2);
        tvClass4Btn3 = (TextView) itemView.findViewById(R.id.tv_class4_btn3);
        tvClass4Btn4 = (TextView) itemView.findViewById(R.id.tv_class4_btn4);
        tvClass4Btn5 = (TextView) itemView.findViewById(R.id.tv_class4_btn5);
        tvClass4Btn6 = (TextView) itemView.findViewById(R.id.tv_class4_btn6);
        tvClass4Btn7 = (TextView) itemView.findViewById(R.id.tv_class4_btn7);
        tvClass4Btn8 = (TextView) itemView.findViewById(R.id.tv_class4_btn8);

        layoutSixSwitchs = itemView.findViewById(R.id.layout_six_switchs);
        tvClass6Btn1 = (TextView) itemView.findViewById(R.id.tv_class6_btn_1);
        tvClass6Btn2 = (TextView) itemView.findViewById(R.id.tv_class6_btn_2);
        tvClass6Btn3 = (TextView) itemView.findViewById(R.id.tv_class6_btn_3);

        // The one-key panel uses the tvClass5 prefix while the six-panel uses tvClass6 with three
        // keys, so the prefixes do not match key counts.
        layoutOneSwitchs=itemView.findViewById(R.id.layout_one_switchs);
        tvClass5Btn1=(TextView)itemView.findViewById(R.id.tv_class5_btn1);

        mListener = listener;
        // Listeners are attached group by group in the same order as the lookups; a new key needs
        // both a lookup and a registration here, or its taps fall through to the row.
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

        tvClass5Btn1.setOnClickListener(this);

        tvClass6Btn1.setOnClickListener(this);
        tvClass6Btn2.setOnClickListener(this);
        tvClass6Btn3.setOnClickListener(this);
        // Row taps arrive with the row view, which lets the receiver tell them from key presses.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap on a key is consumed by that key, so one tap produces exactly one callback,
        // carrying either the key or the row.
        mListener.onItemClick(v, getLayoutPosition());
    }
}
