/*
 * Screen for adding a user to an NB device. onCreate reads the device id from the intent and the
 * token and user id from the xhouseiot shared preferences. It then wires the name field's editor
 * action and the OK button to listener objects. Private state is exposed through static accessors
 * that take the activity, so other classes can read the token, ids, editor and handler, and
 * onViewClicked runs the same click path as tapping OK.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public class NbDeviceAddUserActivity extends BaseActivity {

    public static final int DEFAULT_REQUEST = 0;

    private String token;

    private SharedPreferences sp;

    private SharedPreferences.Editor editor;
    EditText edtUserName;

    private Long userId;

    private Long nbDeviceId;

    private Handler mHandler = new NbDeviceAddUserHandler(this);

    public static SharedPreferences.Editor getEditor(NbDeviceAddUserActivity nbDeviceAddUserActivity) {
        return nbDeviceAddUserActivity.editor;
    }

    public static Handler getHandler( NbDeviceAddUserActivity nbDeviceAddUserActivity) {
        return nbDeviceAddUserActivity.mHandler;
    }

    public static Long getNbDeviceId( NbDeviceAddUserActivity nbDeviceAddUserActivity) {
        return nbDeviceAddUserActivity.nbDeviceId;
    }

    public static String getToken( NbDeviceAddUserActivity nbDeviceAddUserActivity) {
        return nbDeviceAddUserActivity.token;
    }

    public static Long getUserId( NbDeviceAddUserActivity nbDeviceAddUserActivity) {
        return nbDeviceAddUserActivity.userId;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_nb_device_add_user);
        edtUserName = (EditText) findViewById(R.id.edt_user_name);
        // A missing extra yields 0 rather than null.
        nbDeviceId = getIntent().getLongExtra("nbDeviceId", 0L);
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String string = sp.getString("userId", "");
        // userId stays null when no id is stored; a non-numeric stored value makes parseLong
        // throw.
        if (!"".equals(string)) {
            userId = Long.parseLong(string);
        }
        registerBack();
        setBarTitle(getString(R.string.nbdevice_add_user_txt_title));
        edtUserName.setOnEditorActionListener(new NbAddUserEditorListener(this));
        findViewById(R.id.btn_ok).setOnClickListener(new NbAddUserClickListener(this));
    }

    public void onViewClicked() {
        new NbAddUserClickListener(this).onClick(findViewById(R.id.btn_ok));
    }
}
