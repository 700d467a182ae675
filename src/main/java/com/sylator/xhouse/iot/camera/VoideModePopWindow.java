package com.sylator.xhouse.iot.camera;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sylator.xhouse.iot.R;

/**
 * Drop-down of the three video modes (or levels) of the live screens. A tap tells the listener
 * the item's number, 1 to 3; the listener closes the popup.
 */
public class VoideModePopWindow extends PopupWindow implements View.OnClickListener {
    private OnitemClick onitemClick;

    public VoideModePopWindow(Activity context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_voide_mode, null);
        contentView.findViewById(R.id.tv_mode1).setOnClickListener(this);
        contentView.findViewById(R.id.tv_mode2).setOnClickListener(this);
        contentView.findViewById(R.id.tv_mode3).setOnClickListener(this);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background, a tap outside closes the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setOnItemClick(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    @Override
    public void onClick(View v) {
        if (onitemClick == null) {
            return;
        }
        if (v.getId() == R.id.tv_mode1) {
            onitemClick.onitemClick(1);
        } else if (v.getId() == R.id.tv_mode2) {
            onitemClick.onitemClick(2);
        } else if (v.getId() == R.id.tv_mode3) {
            onitemClick.onitemClick(3);
        }
    }

    public interface OnitemClick {
        void onitemClick(int index);
    }
}
