/*
 * Looks up the views of the device-control screen by resource id, stores each one in a field of
 * the activity, and sends clicks from the title button, the camera row and every key image, label
 * and row to one handler on that activity. The constructor does all binding in one pass over the
 * view tree and keeps its own reference to each clickable view. unbind() reverses the work. It
 * clears the activity's fields and detaches every click listener, and it can run only once per
 * binding.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

/**
 * Holds the link between one activity and its views for as long as the binding lives. Implementing
 * ButterKnife's Unbinder lets the activity keep this object and call unbind() when its views go
 * away.
 */
public class WifiRfBleControlDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind(). A null value means the bindings are
     * already cleared, which makes a second unbind() fail.
     */
    private WifiRfBleControlDetailActivity target;

    /**
     * The 26 fields from here down each keep one view that received a click listener, so unbind()
     * can remove that listener later. Views bound without a listener get no field here because
     * there is nothing to detach.
     */
    private View view7f09082a;
    private View view7f09094f;
    private View view7f090950;
    private View view7f090951;
    private View view7f090952;
    private View view7f0905e4;
    private View view7f090343;
    private View view7f0904e2;
    private View view7f090347;
    private View view7f090953;
    private View view7f0904e6;
    private View view7f090344;
    private View view7f0904e3;
    private View view7f090348;
    private View view7f090954;
    private View view7f0904e7;
    private View view7f090345;
    private View view7f0904e4;
    private View view7f090349;
    private View view7f090955;
    private View view7f0904e8;
    private View view7f090346;
    private View view7f0904e5;
    private View view7f09034a;
    private View view7f090956;
    private View view7f0904e9;

    /**
     * Uses the window's decor view as the root of every lookup. The activity therefore needs its
     * layout in place before this runs; otherwise the first required lookup fails.
     */
    public WifiRfBleControlDetailActivity_ViewBinding(WifiRfBleControlDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Can also be given any root view that contains all the listed ids. Every lookup is a required
     * one, so a single missing id or wrong view type stops binding with an exception. Fields bound
     * before that point stay set.
     */
    public WifiRfBleControlDetailActivity_ViewBinding(final WifiRfBleControlDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, so the same reference can be cast into the activity
        // field, saved in a binding field and given a listener.
        View view;
        // Clickable views are found and cast in two separate steps because the uncast View is also
        // needed for the listener and for unbind(). The description string appears only in the
        // error message when the id is missing or the type is wrong.
        view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
        target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
        view7f09082a = view;
        // ButterKnife's debouncing listener drops a click that arrives before the main thread has
        // re-enabled clicks after the previous one. A fast double tap therefore reaches the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All 26 listeners call the same onViewClicked with the clicked view. The activity
                // has to tell them apart, for example by v.getId(), so a new clickable id needs
                // its own case there.
                target.onViewClicked(v);
            }
        });
        // Views that only display data are found and cast in one call and get no listener. They
        // need no binding field and nothing to detach in unbind().
        target.imgDetailBg = Utils.findRequiredViewAsType(source, R.id.img_detail_bg, "field 'imgDetailBg'", ImageView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
        target.tvDeviceNo = Utils.findRequiredViewAsType(source, R.id.tv_device_no, "field 'tvDeviceNo'", TextView.class);
        // The labels of keys 1 to 4 are bound in a row here. The labels of keys 5 to 8 are bound
        // later, inside their key groups, but each lookup stands alone, so the order has no effect
        // on the result.
        view = Utils.findRequiredView(source, R.id.tv_key_1, "field 'tvKey1' and method 'onViewClicked'");
        target.tvKey1 = Utils.castView(view, R.id.tv_key_1, "field 'tvKey1'", TextView.class);
        view7f09094f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_key_2, "field 'tvKey2' and method 'onViewClicked'");
        target.tvKey2 = Utils.castView(view, R.id.tv_key_2, "field 'tvKey2'", TextView.class);
        view7f090950 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_key_3, "field 'tvKey3' and method 'onViewClicked'");
        target.tvKey3 = Utils.castView(view, R.id.tv_key_3, "field 'tvKey3'", TextView.class);
        view7f090951 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_key_4, "field 'tvKey4' and method 'onViewClicked'");
        target.tvKey4 = Utils.castView(view, R.id.tv_key_4, "field 'tvKey4'", TextView.class);
        view7f090952 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The operation log list is only stored. Its adapter and layout manager are not set here,
        // so the activity must attach them before the list shows anything.
        target.recycleOptLog = Utils.findRequiredViewAsType(source, R.id.recycle_opt_log, "field 'recycleOptLog'", RecyclerView.class);
        // The camera control is cast to LinearLayout, not to a button. If the layout declares this
        // id as any other view type, binding fails at this call.
        view = Utils.findRequiredView(source, R.id.ll_btn_camera, "field 'imgBtnCamera' and method 'onViewClicked'");
        target.imgBtnCamera = Utils.castView(view, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
        view7f0905e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The key views are bound in groups of image button, optional label and row layout, in the
        // order 1, 5, 2, 6, 3, 7, 4, 8. Keys 1 to 4 have no label in their group because those
        // labels were bound above. Keys 5 to 8 bind image, label and row together.
        view = Utils.findRequiredView(source, R.id.img_key_1, "field 'imgKey1' and method 'onViewClicked'");
        target.imgKey1 = Utils.castView(view, R.id.img_key_1, "field 'imgKey1'", ImageButton.class);
        view7f090343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The row around a key is clickable as well as its image and label. A tap on any of the
        // three reaches onViewClicked, each with its own view and id.
        view = Utils.findRequiredView(source, R.id.layout_key_1, "field 'layoutKey1' and method 'onViewClicked'");
        target.layoutKey1 = Utils.castView(view, R.id.layout_key_1, "field 'layoutKey1'", LinearLayout.class);
        view7f0904e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_key_5, "field 'imgKey5' and method 'onViewClicked'");
        target.imgKey5 = Utils.castView(view, R.id.img_key_5, "field 'imgKey5'", ImageButton.class);
        view7f090347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The label of key 5 is bound between its image and its row. This is the first of the four
        // labels bound inside a group.
        view = Utils.findRequiredView(source, R.id.tv_key_5, "field 'tvKey5' and method 'onViewClicked'");
        target.tvKey5 = Utils.castView(view, R.id.tv_key_5, "field 'tvKey5'", TextView.class);
        view7f090953 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_key_5, "field 'layoutKey5' and method 'onViewClicked'");
        target.layoutKey5 = Utils.castView(view, R.id.layout_key_5, "field 'layoutKey5'", LinearLayout.class);
        view7f0904e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_key_2, "field 'imgKey2' and method 'onViewClicked'");
        target.imgKey2 = Utils.castView(view, R.id.img_key_2, "field 'imgKey2'", ImageButton.class);
        view7f090344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_key_2, "field 'layoutKey2' and method 'onViewClicked'");
        target.layoutKey2 = Utils.castView(view, R.id.layout_key_2, "field 'layoutKey2'", LinearLayout.class);
        view7f0904e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_key_6, "field 'imgKey6' and method 'onViewClicked'");
        target.imgKey6 = Utils.castView(view, R.id.img_key_6, "field 'imgKey6'", ImageButton.class);
        view7f090348 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_key_6, "field 'tvKey6' and method 'onViewClicked'");
        target.tvKey6 = Utils.castView(view, R.id.tv_key_6, "field 'tvKey6'", TextView.class);
        view7f090954 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_key_6, "field 'layoutKey6' and method 'onViewClicked'");
        target.layoutKey6 = Utils.castView(view, R.id.layout_key_6, "field 'layoutKey6'", LinearLayout.class);
        view7f0904e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_key_3, "field 'imgKey3' and method 'onViewClicked'");
        target.imgKey3 = Utils.castView(view, R.id.img_key_3, "field 'imgKey3'", ImageButton.class);
        view7f090345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_key_3, "field 'layoutKey3' and method 'onViewClicked'");
        target.layoutKey3 = Utils.castView(view, R.id.layout_key_3, "field 'layoutKey3'", LinearLayout.class);
        view7f0904e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Key 7 follows the same image, label, row pattern as keys 5, 6 and 8. Three separate
        // views lead to the same handler.
        view = Utils.findRequiredView(source, R.id.img_key_7, "field 'imgKey7' and method 'onViewClicked'");
        target.imgKey7 = Utils.castView(view, R.id.img_key_7, "field 'imgKey7'", ImageButton.class);
        view7f090349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_key_7, "field 'tvKey7' and method 'onViewClicked'");
        target.tvKey7 = Utils.castView(view, R.id.tv_key_7, "field 'tvKey7'", TextView.class);
        view7f090955 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_key_7, "field 'layoutKey7' and method 'onViewClicked'");
        target.layoutKey7 = Utils.castView(view, R.id.layout_key_7, "field 'layoutKey7'", LinearLayout.class);
        view7f0904e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_key_4, "field 'imgKey4' and method 'onViewClicked'");
        target.imgKey4 = Utils.castView(view, R.id.img_key_4, "field 'imgKey4'", ImageButton.class);
        view7f090346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_key_4, "field 'layoutKey4' and method 'onViewClicked'");
        target.layoutKey4 = Utils.castView(view, R.id.layout_key_4, "field 'layoutKey4'", LinearLayout.class);
        view7f0904e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Key 8 is the last group. It adds one image, one label and one row to the set of views
        // that must be detached in unbind().
        view = Utils.findRequiredView(source, R.id.img_key_8, "field 'imgKey8' and method 'onViewClicked'");
        target.imgKey8 = Utils.castView(view, R.id.img_key_8, "field 'imgKey8'", ImageButton.class);
        view7f09034a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_key_8, "field 'tvKey8' and method 'onViewClicked'");
        target.tvKey8 = Utils.castView(view, R.id.tv_key_8, "field 'tvKey8'", TextView.class);
        view7f090956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_key_8, "field 'layoutKey8' and method 'onViewClicked'");
        target.layoutKey8 = Utils.castView(view, R.id.layout_key_8, "field 'layoutKey8'", LinearLayout.class);
        view7f0904e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The signal image and the Bluetooth status label are only stored. The activity updates
        // them, and the binding never changes what they show.
        target.imgRssId = Utils.findRequiredViewAsType(source, R.id.img_rssId, "field 'imgRssId'", ImageView.class);
        target.tvBluetoothStatus = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_status, "field 'tvBluetoothStatus'", TextView.class);
    }

    /**
     * Must be called at most once, after the activity is done with its views. Calling it again
     * throws instead of doing nothing.
     */
    @Override
    public void unbind() {
        WifiRfBleControlDetailActivity target = this.target;
        // Reading this.target into a local before the check lets the rest of the method work on
        // the activity even after the field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so any later call fails the check above, even if this
        // call stops partway through.
        this.target = null;

        // All 32 bound fields of the activity are set to null, covering both the clickable views
        // and the display-only ones. After this, activity code that reads one of these fields gets
        // null, so it must not run once unbind() has returned.
        target.titleImgbtnRight = null;
        target.imgDetailBg = null;
        target.tvDeviceName = null;
        target.tvDeviceNo = null;
        target.tvKey1 = null;
        target.tvKey2 = null;
        target.tvKey3 = null;
        target.tvKey4 = null;
        target.recycleOptLog = null;
        target.imgBtnCamera = null;
        target.imgKey1 = null;
        target.layoutKey1 = null;
        target.imgKey5 = null;
        target.tvKey5 = null;
        target.layoutKey5 = null;
        target.imgKey2 = null;
        target.layoutKey2 = null;
        target.imgKey6 = null;
        target.tvKey6 = null;
        target.layoutKey6 = null;
        target.imgKey3 = null;
        target.layoutKey3 = null;
        target.imgKey7 = null;
        target.tvKey7 = null;
        target.layoutKey7 = null;
        target.imgKey4 = null;
        target.layoutKey4 = null;
        target.imgKey8 = null;
        target.tvKey8 = null;
        target.layoutKey8 = null;
        target.imgRssId = null;
        target.tvBluetoothStatus = null;

        // Each anonymous listener holds the final target parameter. A listener left on a view
        // would keep the activity reachable through that view, so all 26 listeners are removed.
        // The saved views are then dropped so the binding holds no view at all.
        view7f09082a.setOnClickListener(null);
        view7f09082a = null;
        view7f09094f.setOnClickListener(null);
        view7f09094f = null;
        view7f090950.setOnClickListener(null);
        view7f090950 = null;
        view7f090951.setOnClickListener(null);
        view7f090951 = null;
        view7f090952.setOnClickListener(null);
        view7f090952 = null;
        view7f0905e4.setOnClickListener(null);
        view7f0905e4 = null;
        view7f090343.setOnClickListener(null);
        view7f090343 = null;
        view7f0904e2.setOnClickListener(null);
        view7f0904e2 = null;
        view7f090347.setOnClickListener(null);
        view7f090347 = null;
        // The label and row of key 5 are detached here. They were saved in binding fields at the
        // time their listeners were set.
        view7f090953.setOnClickListener(null);
        view7f090953 = null;
        view7f0904e6.setOnClickListener(null);
        view7f0904e6 = null;
        view7f090344.setOnClickListener(null);
        view7f090344 = null;
        view7f0904e3.setOnClickListener(null);
        view7f0904e3 = null;
        view7f090348.setOnClickListener(null);
        view7f090348 = null;
        view7f090954.setOnClickListener(null);
        view7f090954 = null;
        view7f0904e7.setOnClickListener(null);
        view7f0904e7 = null;
        view7f090345.setOnClickListener(null);
        view7f090345 = null;
        view7f0904e4.setOnClickListener(null);
        view7f0904e4 = null;
        view7f090349.setOnClickListener(null);
        view7f090349 = null;
        view7f090955.setOnClickListener(null);
        view7f090955 = null;
        view7f0904e8.setOnClickListener(null);
        view7f0904e8 = null;
        view7f090346.setOnClickListener(null);
        view7f090346 = null;
        view7f0904e5.setOnClickListener(null);
        view7f0904e5 = null;
        // The last three detaches cover key 8's image, label and row. This matches the order in
        // which the constructor bound that group.
        view7f09034a.setOnClickListener(null);
        view7f09034a = null;
        view7f090956.setOnClickListener(null);
        view7f090956 = null;
        view7f0904e9.setOnClickListener(null);
        // After this line the binding holds neither the activity nor any view. It can be
        // discarded, and it cannot be reused for another bind.
        view7f0904e9 = null;
    }
}
