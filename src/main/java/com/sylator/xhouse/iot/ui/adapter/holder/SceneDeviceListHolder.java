/*
 * Caches every view of a scene device row: a check box, an icon, a name, a status text, and four
 * alternative button panels holding 4, 6, 1 and 8 buttons. The binding code presumably shows the
 * panel that fits the device. Taps on the check box and on each button are routed through the
 * single onClick to the OnItemClickListener with the row's layout position. The receiver
 * identifies the pressed button from the view passed in. Panel containers, dot views, the icon,
 * the name and the status text are not clickable here.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class SceneDeviceListHolder extends RecyclerView.ViewHolder implements View.OnClickListener{


    /**
     * First panel: a container plus four button areas. Each area is the registered click target,
     * and its text views only display.
     */
    public View layoutClass1;
    public View layoutClass1Btn1;
    public View layoutClass1Btn2;
    public View layoutClass1Btn3;
    public View layoutClass1Btn4;

    public TextView tvClass1Btn1;
    /**
     * Buttons 1 and 2 of the first panel have one dot view each, while buttons 3 and 4 have two
     * each (Dot1 and Dot2).
     */
    public TextView tvClass1Btn1Dot1;

    public TextView tvClass1Btn2;
    public TextView tvClass1Btn2Dot;

    public TextView tvClass1Btn3;
    public TextView tvClass1Btn3Dot1;
    public TextView tvClass1Btn3Dot2;

    public TextView tvClass1Btn4;
    public TextView tvClass1Btn4Dot1;
    public TextView tvClass1Btn4Dot2;

    /**
     * Second panel: six button areas. Buttons 1 and 2 carry one dot view, buttons 3 and 4 carry
     * two, and buttons 5 and 6 carry three.
     */
    public View layoutClass2;
    public View layoutClass2Btn1;
    public View layoutClass2Btn2;
    public View layoutClass2Btn3;
    public View layoutClass2Btn4;
    public View layoutClass2Btn5;
    public View layoutClass2Btn6;

    public TextView tvClass2Btn1;
    public TextView tvClass2Btn1Dot1;

    public TextView tvClass2Btn2;
    public TextView tvClass2Btn2Dot;

    public TextView tvClass2Btn3;
    public TextView tvClass2Btn3Dot1;
    public TextView tvClass2Btn3Dot2;

    public TextView tvClass2Btn4;
    public TextView tvClass2Btn4Dot1;
    public TextView tvClass2Btn4Dot2;

    public TextView tvClass2Btn5;
    public TextView tvClass2Btn5Dot1;
    public TextView tvClass2Btn5Dot2;
    public TextView tvClass2Btn5Dot3;

    public TextView tvClass2Btn6;
    public TextView tvClass2Btn6Dot1;
    public TextView tvClass2Btn6Dot2;
    public TextView tvClass2Btn6Dot3;

   /**
    * Third panel has a single button, and the text view itself is the click target.
    */
   public   View layoutClass3;
   public   TextView tvClass3Btn;
   /**
    * Fourth panel holds eight text buttons that are clicked directly. layoutBottomFourKeys is an
    * inner container that is only looked up here.
    */
   public  View layoutClass4;
   public  View layoutBottomFourKeys;
   public  TextView tvClass4Btn1;
   public    TextView tvClass4Btn2;
    public   TextView tvClass4Btn3;
    public   TextView tvClass4Btn4;
    public   TextView tvClass4Btn5;
    public   TextView tvClass4Btn6;
    public   TextView tvClass4Btn7;
   public    TextView tvClass4Btn8;

    /**
     * Shown on every row whatever panel is used. Only boxCheck is made clickable.
     */
    public ImageView boxCheck;
    public ImageView imgDeviceIcon;
    public TextView tvDeviceName;
    public TextView tvStatus;

    private OnItemClickListener mListener;

    /**
     * Every field is resolved against itemView. findViewById gives null for an id missing from the
     * layout, and the setOnClickListener calls below would then throw, so the inflated layout must
     * contain every registered id.
     */
    public SceneDeviceListHolder(View itemView, OnItemClickListener mListener){
        super(itemView);

        boxCheck = itemView.findViewById(R.id.box_check);
        imgDeviceIcon = itemView.findViewById(R.id.img_device_icon);
        tvDeviceName = itemView.findViewById(R.id.tv_device_name);
        tvStatus = itemView.findViewById(R.id.tv_status);

        //class1
        layoutClass1 = itemView.findViewById(R.id.layout_class1);
        layoutClass1Btn1 = itemView.findViewById(R.id.layout_class1_btn1);
        layoutClass1Btn2 = itemView.findViewById(R.id.layout_class1_btn2);
        layoutClass1Btn3 = itemView.findViewById(R.id.layout_class1_btn3);
        layoutClass1Btn4 = itemView.findViewById(R.id.layout_class1_btn4);

        tvClass1Btn1= itemView.findViewById(R.id.tv_class1_btn1);
        // The single-dot views use ids without a number (tv_class1_btn1_dot, tv_class1_btn2_dot),
        // while the multi-dot views use numbered ids.
        tvClass1Btn1Dot1= itemView.findViewById(R.id.tv_class1_btn1_dot);

        tvClass1Btn2= itemView.findViewById(R.id.tv_class1_btn2);
        tvClass1Btn2Dot= itemView.findViewById(R.id.tv_class1_btn2_dot);

        tvClass1Btn3= itemView.findViewById(R.id.tv_class1_btn3);
        tvClass1Btn3Dot1= itemView.findViewById(R.id.tv_class1_btn3_dot1);
        tvClass1Btn3Dot2= itemView.findViewById(R.id.tv_class1_btn3_dot2);

        tvClass1Btn4= itemView.findViewById(R.id.tv_class1_btn4);
        tvClass1Btn4Dot1= itemView.findViewById(R.id.tv_class1_btn4_dot1);
        tvClass1Btn4Dot2 = itemView.findViewById(R.id.tv_class1_btn4_dot2);
        //class2
        layoutClass2 = itemView.findViewById(R.id.layout_class2);

        layoutClass2Btn1 = itemView.findViewById(R.id.layout_class2_btn1);
        layoutClass2Btn2 = itemView.findViewById(R.id.layout_class2_btn2);
        layoutClass2Btn3 = itemView.findViewById(R.id.layout_class2_btn3);
        layoutClass2Btn4 = itemView.findViewById(R.id.layout_class2_btn4);
        layoutClass2Btn5 = itemView.findViewById(R.id.layout_class2_btn5);
        layoutClass2Btn6 = itemView.findViewById(R.id.layout_class2_btn6);

        tvClass2Btn1= itemView.findViewById(R.id.tv_class2_btn1);
        tvClass2Btn1Dot1= itemView.findViewById(R.id.tv_class2_btn1_dot);

        tvClass2Btn2= itemView.findViewById(R.id.tv_class2_btn2);
        tvClass2Btn2Dot= itemView.findViewById(R.id.tv_class2_btn2_dot);

        tvClass2Btn3= itemView.findViewById(R.id.tv_class2_btn3);
        // Dot2 is looked up before Dot1 here. The order does not matter, because each assignment
        // is independent.
        tvClass2Btn3Dot2= itemView.findViewById(R.id.tv_class2_btn3_dot2);
        tvClass2Btn3Dot1= itemView.findViewById(R.id.tv_class2_btn3_dot1);

        tvClass2Btn4= itemView.findViewById(R.id.tv_class2_btn4);
        tvClass2Btn4Dot1= itemView.findViewById(R.id.tv_class2_btn4_dot1);
        tvClass2Btn4Dot2 = itemView.findViewById(R.id.tv_class2_btn4_dot2);

        tvClass2Btn5= itemView.findViewById(R.id.tv_class2_btn5);
        tvClass2Btn5Dot1= itemView.findViewById(R.id.tv_class2_btn5_dot1);
        tvClass2Btn5Dot2= itemView.findViewById(R.id.tv_class2_btn5_dot2);
        tvClass2Btn5Dot3= itemView.findViewById(R.id.tv_class2_btn5_dot3);

        tvClass2Btn6= itemView.findViewById(R.id.tv_class2_btn6);
        tvClass2Btn6Dot1= itemView.findViewById(R.id.tv_class2_btn6_dot1);
        tvClass2Btn6Dot2 = itemView.findViewById(R.id.tv_class2_btn6_dot2);
        tvClass2Btn6Dot3 = itemView.findViewById(R.id.tv_class2_btn6_dot3);
        //class3
        layoutClass3 = itemView.findViewById(R.id.layout_class3);

        tvClass3Btn = itemView.findViewById(R.id.tv_class3_btn);

        //class4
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


        // Assigned before any listener is installed, so no click can reach onClick while mListener
        // is still null. The listener must be non-null, because onClick uses it unchecked.
        this.mListener = mListener;

        // For panels one and two the button layouts are registered, not their text views. A tap on
        // the text or on a dot inside an area therefore reaches the layout, and v is the layout.
        layoutClass1Btn1.setOnClickListener(this);
        layoutClass1Btn2.setOnClickListener(this);
        layoutClass1Btn3.setOnClickListener(this);
        layoutClass1Btn4.setOnClickListener(this);

        layoutClass2Btn1.setOnClickListener(this);
        layoutClass2Btn2.setOnClickListener(this);
        layoutClass2Btn3.setOnClickListener(this);
        layoutClass2Btn4.setOnClickListener(this);
        layoutClass2Btn5.setOnClickListener(this);
        layoutClass2Btn6.setOnClickListener(this);


        // For panels three and four the text views are registered directly, so v is the TextView
        // in those cases.
        tvClass3Btn.setOnClickListener(this);

        tvClass4Btn1.setOnClickListener(this);
        tvClass4Btn2.setOnClickListener(this);
        tvClass4Btn3.setOnClickListener(this);
        tvClass4Btn4.setOnClickListener(this);
        tvClass4Btn5.setOnClickListener(this);
        tvClass4Btn6.setOnClickListener(this);
        tvClass4Btn7.setOnClickListener(this);
        tvClass4Btn8.setOnClickListener(this);

        // The check box reports through the same path, so a receiver distinguishes selection from
        // a button press by comparing v with boxCheck.
        boxCheck.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // All registered views share this one handler. Only v differs between them, and the
        // position comes from the latest layout pass.
        mListener.onItemClick(v,getLayoutPosition());
    }
}
