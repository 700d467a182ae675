/*
 * Screen with an input field, a response view and a send button; onCreate inflates the layout,
 * binds all three views and attaches SendButtonClickListener. The static getters give
 * SendButtonClickListener and AiResponseCallback access to the private views, and they return null
 * until onCreate has run.
 */
package util.doubao;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;

import com.sylator.xhouse.iot.base.BaseActivity;

public class SmartHomeAiActivity extends BaseActivity { 
    private EditText etInput;
    private TextView tvResponse;
    private Button btnSend;

    public static EditText getInputField(SmartHomeAiActivity activity) {
        return activity.etInput;
    }

    public static TextView getResponseView(SmartHomeAiActivity activity) {
        return activity.tvResponse;
    }

    // 在 onCreate 中绑定点击事件
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_home_ai);

        // 初始化控件
        etInput = findViewById(R.id.et_input);
        tvResponse = findViewById(R.id.tv_response);
        btnSend = findViewById(R.id.btn_send);

        btnSend.setOnClickListener(new SendButtonClickListener(this));
    }
}
