/*
 * Radio group that listens to its own check changes and passes the checked button's index, id and
 * text to an OnRollerListener. Only onRollerListener is called in this class; the cancel and
 * confirm callbacks are not called here.
 */
package com.xm.ui.widget.rollerradiogroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Radio group whose listener hears the index, id and text of the button that becomes checked.
 */
public class RollerRadioGroup extends RadioGroup implements RadioGroup.OnCheckedChangeListener {

    public OnRollerListener onRollerListener;

    public RollerRadioGroup(Context context) {
        this(context, null);
    }

    public RollerRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The group is its own check listener, so setting another with setOnCheckedChangeListener
        // would stop the roller callbacks.
        setOnCheckedChangeListener(this);
    }

    public void setOnRollerListener(OnRollerListener onRollerListener) {
        this.onRollerListener = onRollerListener;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // NO_ID comes when the check is cleared, and nothing is reported then.
        if (onRollerListener == null || checkedId == View.NO_ID) {
            return;
        }
        View checked = findViewById(checkedId);
        // Text is null when the checked child is not a RadioButton.
        String text = checked instanceof RadioButton ? ((RadioButton) checked).getText().toString() : null;
        // indexOfChild counts every child, not only buttons: with a divider first, the first
        // button reports index 1.
        onRollerListener.onRollerListener(this, indexOfChild(checked), checkedId, text);
    }

    public interface OnRollerListener {

        /**
         * @return true 已处理取消
         */
        boolean onRollerCanceled(RollerRadioGroup group);

        /**
         * @return true 已处理确认
         */
        boolean onRollerConfirm(RollerRadioGroup group, int checkedIndex);

        void onRollerListener(RollerRadioGroup group, int checkedIndex, int checkedResId, String checkedText);
    }
}
