/*
 * Menu screen where the user chooses which kind of scene to create: active, linkage or timed. Each
 * kind has an icon, an arrow and a row view, and all nine views get an ActivityClickListener with
 * code 21. onViewClicked maps any of the three views of a kind to the same launch of
 * AddScenesActivity, with "scene_type" set to ACTIVE, LINKAGE or TIMING and "isAdd" set to true.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public class ScenesSelectActivity extends BaseActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定布局文件
        setContentView(R.layout.activity_scenes_select);
        // 设置标题，点击标题栏返回
        setBarTitle(getString(R.string.scene_select_txt_title));
        registerBack();

        // These are the nine clickable views, three for each scene kind.
        int[] arr = {R.id.img_active, R.id.img_active_right, R.id.img_linkage,
                R.id.img_linkage_right, R.id.img_timed, R.id.img_timed_right,R.id.layout_active,R.id.layout_linkage,R.id.layout_timed};
        for (int i = 0; i < arr.length; i++) {
            // Each view gets its own listener instance, all built with the same code 21.
            findViewById(arr[i]).setOnClickListener(new ActivityClickListener(this, 21));
        }

    }

    public void onViewClicked(View view) {
        // Cases are grouped by scene kind, so tapping img_timed_right starts AddScenesActivity
        // with scene_type "TIMING"; ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.layout_active: //进入主动场景
            case R.id.img_active_right: //进入主动场景
            case R.id.img_active: //进入主动场景
                Bundle args = new Bundle();
                args.putString("scene_type", "ACTIVE");
                args.putBoolean("isAdd", true);
                startActivity(AddScenesActivity.class, args);
                break;
            case R.id.img_linkage:       //联动场景
            case R.id.img_linkage_right:       //进入联动场景
            case R.id.layout_linkage:       //进入联动场景
                Bundle args2 = new Bundle();
                args2.putString("scene_type", "LINKAGE");
                args2.putBoolean("isAdd", true);
                startActivity(AddScenesActivity.class, args2);
                break;
            case R.id.img_timed:   //定时场景
            case R.id.img_timed_right:   //进入定时场景
            case R.id.layout_timed:   //进入定时场景
                Bundle args3 = new Bundle();
                args3.putString("scene_type", "TIMING");
                args3.putBoolean("isAdd", true);
                startActivity(AddScenesActivity.class, args3);
                break;
            default:
                break;
        }
    }
}
