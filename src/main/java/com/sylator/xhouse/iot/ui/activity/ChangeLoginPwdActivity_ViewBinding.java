/*
 * Binds the password-change form's account text, three password inputs and message text into the
 * activity, and forwards debounced clicks on the next-step button to onClick(). All views are
 * looked up in the constructor, so a missing or mistyped view fails right away. unbind, allowed
 * once, nulls the fields and removes the listener.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class ChangeLoginPwdActivity_ViewBinding implements Unbinder {
    private ChangeLoginPwdActivity target;

    private View btnNextStepView;

    public ChangeLoginPwdActivity_ViewBinding(ChangeLoginPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeLoginPwdActivity_ViewBinding(final ChangeLoginPwdActivity target, View source) {
        this.target = target;

        // Used only for the button lookup, the one view here that gets a click handler.
        View view;
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.edtOldPwd = Utils.findRequiredViewAsType(source, R.id.edt_old_pwd, "field 'edtOldPwd'", EditText.class);
        target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
        target.edtPwdAgain = Utils.findRequiredViewAsType(source, R.id.edt_pwd_again, "field 'edtPwdAgain'", EditText.class);
        target.tvChangePwdMsg = Utils.findRequiredViewAsType(source, R.id.tv_change_pwd_msg, "field 'tvChangePwdMsg'", TextView.class);
        // The button is found only to attach the handler and is not stored in any activity field,
        // so the activity cannot reach it through a field. This is why the description names only
        // the method.
        view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onClick'");
        btnNextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChangeLoginPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAccount = null;
        target.edtOldPwd = null;
        target.edtPwd = null;
        target.edtPwdAgain = null;
        target.tvChangePwdMsg = null;

        // This kept reference is the only one to the button. It is used to drop the listener and,
        // with it, the captured activity.
        btnNextStepView.setOnClickListener(null);
        btnNextStepView = null;
    }
}
