/*
 * Holds a switch-panel row with a device icon, name, status, a check box and four key groups:
 * class1 with four keys, class2 with six, class3 with one and class4 with eight. The constructor
 * looks up every view once and makes this holder the click handler for 20 of them: the class1 and
 * class2 key containers, the class3 and class4 key labels, and the check box. Each of those taps
 * reaches onClick, which passes the tapped view and the row's layout position to the shared
 * ItemClickListener, so the listener must work out which key was pressed from the view alone.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class SwitchPanelHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Receives every tap from this holder and is never null-checked, so the caller must pass one.
     */
    private ItemClickListener mListener;

    /**
     * boxCheck is typed as ImageView and is the only one of these four that takes taps.
     */
    public ImageView imgDeviceIcon, boxCheck;
    public TextView tvDeviceName, tvStatus;

    /**
     * Group containers get no listener. layoutBottomFourKeys is looked up with the class4 views
     * but is not clickable either.
     */
    public View layoutClass1, layoutClass2, layoutClass3, layoutClass4, layoutBottomFourKeys;
    /**
     * Class1 tap targets: labels and dots inside a container have no listener, so a tap on them
     * reports the container view.
     */
    public View layoutClass1Btn1, layoutClass1Btn2, layoutClass1Btn3, layoutClass1Btn4;
    /**
     * Class1 labels and dots: keys 1 and 2 have one dot view each, and keys 3 and 4 have two. None
     * of them is registered for clicks.
     */
    public TextView tvClass1Btn1, tvClass1Btn1Dot1, tvClass1Btn2, tvClass1Btn2Dot, tvClass1Btn3, tvClass1Btn3Dot1, tvClass1Btn3Dot2, tvClass1Btn4, tvClass1Btn4Dot1, tvClass1Btn4Dot2;
    /**
     * Class2 tap targets, six containers registered the same way as the class1 ones.
     */
    public View layoutClass2Btn1, layoutClass2Btn2, layoutClass2Btn3, layoutClass2Btn4, layoutClass2Btn5, layoutClass2Btn6;
    /**
     * Class2 dots: one each for keys 1 and 2, two for keys 3 and 4 and, on the next lines, three
     * for keys 5 and 6.
     */
    public TextView tvClass2Btn1, tvClass2Btn1Dot1, tvClass2Btn2, tvClass2Btn2Dot, tvClass2Btn3, tvClass2Btn3Dot1, tvClass2Btn3Dot2, tvClass2Btn4, tvClass2Btn4Dot1, tvClass2Btn4Dot2;
    public TextView tvClass2Btn5, tvClass2Btn5Dot1, tvClass2Btn5Dot2, tvClass2Btn5Dot3;
    public TextView tvClass2Btn6, tvClass2Btn6Dot1, tvClass2Btn6Dot2, tvClass2Btn6Dot3;
    /**
     * The class3 key has no container field, so its label is the tap target.
     */
    public TextView tvClass3Btn;
    /**
     * Class4 keys are bare labels that take taps directly, unlike the container-based class1 and
     * class2 keys.
     */
    public TextView tvClass4Btn1, tvClass4Btn2, tvClass4Btn3, tvClass4Btn4, tvClass4Btn5, tvClass4Btn6, tvClass4Btn7, tvClass4Btn8;

    public SwitchPanelHolder(View itemView, ItemClickListener listener) {
        super(itemView);

        // If the inflated layout lacks any of the ids registered below, findViewById returns null
        // and the later setOnClickListener call throws, so every layout used here needs all of
        // them.
        boxCheck = itemView.findViewById(R.id.box_check);
        imgDeviceIcon = itemView.findViewById(R.id.img_device_icon);

        tvDeviceName = itemView.findViewById(R.id.tv_device_name);
        tvStatus = itemView.findViewById(R.id.tv_status);

        layoutClass1 = itemView.findViewById(R.id.layout_class1);
        layoutClass1Btn1 = itemView.findViewById(R.id.layout_class1_btn1);
        layoutClass1Btn2 = itemView.findViewById(R.id.layout_class1_btn2);
        layoutClass1Btn3 = itemView.findViewById(R.id.layout_class1_btn3);
        layoutClass1Btn4 = itemView.findViewById(R.id.layout_class1_btn4);
        tvClass1Btn1 = itemView.findViewById(R.id.tv_class1_btn1);
        // The field ends in Dot1 but the id is tv_class1_btn1_dot. For key 2 both the field and
        // the id drop the number, and class2 follows the same pattern.
        tvClass1Btn1Dot1 = itemView.findViewById(R.id.tv_class1_btn1_dot);
        tvClass1Btn2 = itemView.findViewById(R.id.tv_class1_btn2);
        tvClass1Btn2Dot = itemView.findViewById(R.id.tv_class1_btn2_dot);
        tvClass1Btn3 = itemView.findViewById(R.id.tv_class1_btn3);
        tvClass1Btn3Dot1 = itemView.findViewById(R.id.tv_class1_btn3_dot1);
        tvClass1Btn3Dot2 = itemView.findViewById(R.id.tv_class1_btn3_dot2);
        tvClass1Btn4 = itemView.findViewById(R.id.tv_class1_btn4);
        tvClass1Btn4Dot1 = itemView.findViewById(R.id.tv_class1_btn4_dot1);
        tvClass1Btn4Dot2 = itemView.findViewById(R.id.tv_class1_btn4_dot2);

        layoutClass2 = itemView.findViewById(R.id.layout_class2);
        layoutClass2Btn1 = itemView.findViewById(R.id.layout_class2_btn1);
        layoutClass2Btn2 = itemView.findViewById(R.id.layout_class2_btn2);
        layoutClass2Btn3 = itemView.findViewById(R.id.layout_class2_btn3);
        layoutClass2Btn4 = itemView.findViewById(R.id.layout_class2_btn4);
        layoutClass2Btn5 = itemView.findViewById(R.id.layout_class2_btn5);
        layoutClass2Btn6 = itemView.findViewById(R.id.layout_class2_btn6);
        tvClass2Btn1 = itemView.findViewById(R.id.tv_class2_btn1);
        tvClass2Btn1Dot1 = itemView.findViewById(R.id.tv_class2_btn1_dot);
        tvClass2Btn2 = itemView.findViewById(R.id.tv_class2_btn2);
        tvClass2Btn2Dot = itemView.findViewById(R.id.tv_class2_btn2_dot);
        tvClass2Btn3 = itemView.findViewById(R.id.tv_class2_btn3);
        tvClass2Btn3Dot1 = itemView.findViewById(R.id.tv_class2_btn3_dot1);
        tvClass2Btn3Dot2 = itemView.findViewById(R.id.tv_class2_btn3_dot2);
        tvClass2Btn4 = itemView.findViewById(R.id.tv_class2_btn4);
        tvClass2Btn4Dot1 = itemView.findViewById(R.id.tv_class2_btn4_dot1);
        tvClass2Btn4Dot2 = itemView.findViewById(R.id.tv_class2_btn4_dot2);
        tvClass2Btn5 = itemView.findViewById(R.id.tv_class2_btn5);
        tvClass2Btn5Dot1 = itemView.findViewById(R.id.tv_class2_btn5_dot1);
        tvClass2Btn5Dot2 = itemView.findViewById(R.id.tv_class2_btn5_dot2);
        tvClass2Btn5Dot3 = itemView.findViewById(R.id.tv_class2_btn5_dot3);
        tvClass2Btn6 = itemView.findViewById(R.id.tv_class2_btn6);
        tvClass2Btn6Dot1 = itemView.findViewById(R.id.tv_class2_btn6_dot1);
        tvClass2Btn6Dot2 = itemView.findViewById(R.id.tv_class2_btn6_dot2);
        tvClass2Btn6Dot3 = itemView.findViewById(R.id.tv_class2_btn6_dot3);

        layoutClass3 = itemView.findViewById(R.id.layout_class3);
        tvClass3Btn = itemView.findViewById(R.id.tv_class3_btn);

        layoutClass4 = itemView.findViewById(R.id.layout_class4);
        layoutBottomFourKeys = itemView.findViewById(R.id.layout_bottom_four_keys);
        tvClass4Btn1 = itemView.findViewById(R.id.tv_class4_btn1);
        tvClass4Btn2 = itemView.findViewById(R.id.tv_class4_btn2);
        tvClass4Btn3 = itemView.findViewById(R.id.tv_class4_btn3);
        tvClass4Btn4 = itemView.findViewById(R.id.tv_class4_btn4);
        tvClass4Btn5 = itemView.findViewById(R.id.tv_class4_btn5);
        tvClass4Btn6 = itemView.findViewById(R.id.tv_class4_btn6);
        tvClass4Btn7 = itemView.findViewById(R.id.tv_class4_btn7);
        tvClass4Btn8 = itemView.findViewById(R.id.tv_class4_btn8);

        mListener = listener;
        // Class1 taps are caught on the containers, so for them the view passed on is one of
        // layoutClass1Btn1 to layoutClass1Btn4.
        layoutClass1Btn1.setOnClickListener(this);
        layoutClass1Btn2.setOnClickListener(this);
        layoutClass1Btn3.setOnClickListener(this);
        layoutClass1Btn4.setOnClickListener(this);

        // Class2 also uses containers, giving six distinct views for the listener to match.
        layoutClass2Btn1.setOnClickListener(this);
        layoutClass2Btn2.setOnClickListener(this);
        layoutClass2Btn3.setOnClickListener(this);
        layoutClass2Btn4.setOnClickListener(this);
        layoutClass2Btn5.setOnClickListener(this);
        layoutClass2Btn6.setOnClickListener(this);

        // Class3 and class4 taps are caught on the labels, so for these groups the view passed on
        // is a TextView.
        tvClass3Btn.setOnClickListener(this);

        tvClass4Btn1.setOnClickListener(this);
        tvClass4Btn2.setOnClickListener(this);
        tvClass4Btn3.setOnClickListener(this);
        tvClass4Btn4.setOnClickListener(this);
        tvClass4Btn5.setOnClickListener(this);
        tvClass4Btn6.setOnClickListener(this);
        tvClass4Btn7.setOnClickListener(this);
        tvClass4Btn8.setOnClickListener(this);

        // The check box reports itself. No listener is set on the row view here, so a tap outside
        // these 20 views does not call onClick.
        boxCheck.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The position is read per tap because recycling rebinds the holder to other rows.
        mListener.onItemClick(view, getLayoutPosition());
    }
}
