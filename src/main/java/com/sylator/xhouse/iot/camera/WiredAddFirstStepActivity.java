/*
 * First screen of wired camera setup: it shows the get-ready title and a back control. Next opens
 * the second step and passes on the deviceType extra it received.
 */
package com.sylator.xhouse.iot.camera;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public class WiredAddFirstStepActivity extends BaseActivity {


    String deviceType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wired_add_first_step);

        // Forwarded unchanged to the next step, including null when the extra is absent.
        deviceType = getIntent().getStringExtra("deviceType");

        initData();
        initViews();

        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WiredAddFirstStepActivity.this, WiredAddSecondStepActivity.class);
                intent.putExtra("deviceType",deviceType);
                startActivity(intent);
            }
        });

    }

    public void initViews() {
        setBarTitle(getString(R.string.smart_connfirst_txt_first_get_ready));
        registerBack();
    }

    /**
     * Empty, but called before initViews.
     */
    public void initData() {

    }


}
