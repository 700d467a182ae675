/*
 * Lists saved photos and videos in groups and handles the date picker, the device picker, a delete
 * dialog and a selection mode driven by each item's ischoose value. The groups live in one static
 * list that the adapter and PhotoDetailActivity read through getAllPhotos, so the list is refilled
 * in place, never replaced. onCreate needs an "imgsPath" extra, which is the path handed to
 * listSavedMedia, and it posts PhotoListLoader to run 200 ms later.
 */
package com.sylator.xhouse.iot.photos;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.iap.ValueAndMediaSteps;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.photos.calendar.CalendarPopupWindow;
import com.sylator.xhouse.iot.photos.calendar.ChooseDevicePopup;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PhotoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The list is static, so the same object outlives any single instance and is shared with
     * PhotoDetailActivity. getPhotoList and getAllPhotos both return this object itself.
     */
    private static List<PhotoBean> mlist = new ArrayList();
    RecyclerView rc_view;
    LinearLayout ll_date;
    ImageView title_btn_back;
    LinearLayout ll_device;
    LinearLayout ll_bottom;
    PhotoGroupAdapter adapter;
    TextView tv_choose_all;
    TextView tv_device;
    TextView tv_date;
    HashMap<String, String> hash_device_id = new HashMap<>();
    List<String> list_device_id = new ArrayList<>();
    DeviceOptionDialog mSetDialog;
    String device_id = "";
    /**
     * True while selection mode is on; the back and select-all branches of onClick depend on it.
     */
    boolean ischoose;
    String date = "";
    String filepath;

    public static List<PhotoBean> getPhotoList() {
        return mlist;
    }

    public static List getAllPhotos() {
        return mlist;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_date) {
            // Clearing and refilling keeps the list object the adapter holds. If listSavedMedia
            // returns null, the previous contents stay. The method is called once for the null
            // check and again for the data.
            if (ValueAndMediaSteps.listSavedMedia(PhotoActivity.this, filepath, "", "") != null) {
                mlist.clear();
                mlist.addAll(ValueAndMediaSteps.listSavedMedia(PhotoActivity.this, filepath, "", ""));
            }
            final CalendarPopupWindow calendarPopup = new CalendarPopupWindow(PhotoActivity.this, mlist);
            if (!calendarPopup.isShowing()) {
                calendarPopup.showAtLocation(ll_date, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                calendarPopup.dismiss();
            }
            calendarPopup.setOnDateClickListener(new DateSelectListener(PhotoActivity.this, calendarPopup));
            calendarPopup.setOnCancelClickListener(new DateCancelListener(PhotoActivity.this, calendarPopup));
        } else if (id == R.id.ll_device) {
            final ChooseDevicePopup choosePopup = new ChooseDevicePopup(PhotoActivity.this, list_device_id);
            if (!choosePopup.isShowing()) {
                choosePopup.showAtLocation(ll_device, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                choosePopup.dismiss();
            }
            choosePopup.setOnclick(new DeviceSelectListener(PhotoActivity.this, choosePopup));
        } else if (id == R.id.ll_bottom) {
            // Back can close the dialog, but a touch outside it cannot.
            mSetDialog = new DeviceOptionDialog(20, "", this, R.style.DialogTheme, new DeleteDialogListener(PhotoActivity.this));
            mSetDialog.setCancelable(true);
            mSetDialog.setCanceledOnTouchOutside(false);
            mSetDialog.show();
        } else if (id == R.id.title_btn_back) {
            // Leaving selection mode writes 0 to every item's ischoose, which ImageAdapter shows
            // as a hidden marker, and hides the bottom bar and the select-all control. Outside
            // selection mode, back closes the activity.
            if (ischoose) {
                ischoose = false;

                for (int i = 0; i < mlist.size(); i++) {
                    for (int j = 0; j < mlist.get(i).path_list.size(); j++) {
                        mlist.get(i).path_list.get(j).ischoose = 0;
                    }
                }
                adapter.notifyDataSetChanged();
                ll_bottom.setVisibility(View.GONE);
                tv_choose_all.setVisibility(View.GONE);
            } else {
                finish();
            }
        } else if (id == R.id.tv_choose_all) {
            if (ischoose) {
                int j;
                // count is the number of groups holding at least one item at 1, because the break
                // only leaves the inner loop. If any item is at 1, every item becomes 2; otherwise
                // every item becomes 1. Repeated presses therefore switch the whole list between
                // the two states.
                int count = 0;
                for (int i = 0; i < mlist.size(); i++) {
                    for (j = 0; j < mlist.get(i).path_list.size(); j++) {
                        if (mlist.get(i).path_list.get(j).ischoose == 1) {
                            count++;
                            break;
                        }

                    }
                }
                if (count > 0) {
                    for (int i = 0; i < mlist.size(); i++) {
                        for (j = 0; j < mlist.get(i).path_list.size(); j++) {
                            mlist.get(i).path_list.get(j).ischoose = 2;

                        }
                    }
                } else {
                    for (int i = 0; i < mlist.size(); i++) {
                        for (j = 0; j < mlist.get(i).path_list.size(); j++) {
                            mlist.get(i).path_list.get(j).ischoose = 1;

                        }
                    }
                }
                adapter.notifyDataSetChanged();

            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        rc_view = findViewById(R.id.rc_view);
        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, rc_view);
        ll_date = findViewById(R.id.ll_date);
        ll_date.setOnClickListener(this);
        title_btn_back = findViewById(R.id.title_btn_back);
        title_btn_back.setOnClickListener(this);
        ll_device = findViewById(R.id.ll_device);
        ll_bottom = findViewById(R.id.ll_bottom);
        tv_choose_all = findViewById(R.id.tv_choose_all);
        tv_device = findViewById(R.id.tv_device);
        tv_date = findViewById(R.id.tv_date);
        ll_bottom.setOnClickListener(this);
        tv_choose_all.setOnClickListener(this);
        ll_device.setOnClickListener(this);
        // The device list starts with the camera_all_device string, ahead of any other entry.
        list_device_id.add(getString(R.string.camera_all_device));
        Intent intent = getIntent();
        filepath = intent.getStringExtra("imgsPath");
        // Calling toString on a missing extra throws, so every caller must supply "imgsPath".
        Log.e("filepath", filepath.toString());

        adapter = new PhotoGroupAdapter(R.layout.item_photo, mlist);
        adapter.mlist = new ArrayList<>();
        adapter.hash_adapter = new HashMap<>();
        // The adapter ends up holding the static list itself, so later changes to mlist appear
        // after notifyDataSetChanged.
        adapter.mlist = mlist;
        adapter.context = this;
        rc_view.setAdapter(adapter);

        Log.e("mlist", mlist.toString());

        adapter.onclick = new PhotoClickListener(this);
        adapter.onLongClick = new PhotoLongClickListener(this);
        // A Handler created in onCreate uses the main thread's Looper, so PhotoListLoader runs on
        // the UI thread about 200 ms after the views are set up.
        new Handler().postDelayed(new PhotoListLoader(this), 200L);

    }
}
