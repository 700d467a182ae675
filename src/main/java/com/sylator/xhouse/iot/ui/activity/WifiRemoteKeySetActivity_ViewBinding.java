/*
 * Looks up the key-setting screen's views in the activity's layout, stores them in the activity's
 * fields and routes taps on seventeen of them to the activity's single onViewClicked(View)
 * handler. The constructor runs first and keeps each clickable view in a view7f… field. unbind
 * must come after it, and only once. It clears the activity's view fields and detaches every
 * listener the constructor attached, using those view7f… fields. A missing id or a view of the
 * wrong widget class makes the constructor throw, so layout mistakes show up when the screen is
 * bound.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class WifiRemoteKeySetActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as the sign that the
     * bindings are already released.
     */
    private WifiRemoteKeySetActivity target;

    /**
     * Each view7f… field holds one view that received a click listener, so unbind can detach it
     * later; there are seventeen, one per clickable view, and none for the four title-bar views.
     */
    private View view7f090a11;
    private View view7f090a12;
    private View view7f090a13;
    private View view7f090a14;
    private View view7f0909d8;
    private View view7f090558;
    private View view7f0904da;
    private View view7f0909d9;
    private View view7f090559;
    private View view7f0904db;
    private View view7f0909da;
    private View view7f09055a;
    private View view7f0904dc;
    private View view7f0909db;
    private View view7f09055b;
    private View view7f0904dd;
    private View view7f09010a;

    public WifiRemoteKeySetActivity_ViewBinding(WifiRemoteKeySetActivity target) {
        // Binds against the window's decor view, so the activity must have set its content view
        // before this runs; otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public WifiRemoteKeySetActivity_ViewBinding(final WifiRemoteKeySetActivity target, View source) {
        // target is final because every anonymous listener below captures it and forwards clicks
        // to it, which is also why unbind has to remove those listeners.
        this.target = target;

        View view;
        // findRequiredView throws with this description text when the layout has no view with this
        // id, and castView throws when the view is not a TextView, so a renamed id or changed
        // widget type fails here rather than at first use.
        view = Utils.findRequiredView(source, R.id.tv_set_key1, "field 'tvSetKey1' and method 'onViewClicked'");
        target.tvSetKey1 = Utils.castView(view, R.id.tv_set_key1, "field 'tvSetKey1'", TextView.class);
        // Kept before the listener is attached so that unbind can reach this exact view and clear
        // its listener.
        view7f090a11 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap on one of
        // these views is delivered to the handler once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view itself, so one handler in the activity receives all
                // seventeen clickable views and can tell them apart by the view it is given.
                target.onViewClicked(p0);
            }
        });
        // Keys 2, 3 and 4 repeat the key-1 steps with their own ids and their own view7f… fields;
        // their order does not matter because each lookup is independent.
        view = Utils.findRequiredView(source, R.id.tv_set_key2, "field 'tvSetKey2' and method 'onViewClicked'");
        target.tvSetKey2 = Utils.castView(view, R.id.tv_set_key2, "field 'tvSetKey2'", TextView.class);
        view7f090a12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_key3, "field 'tvSetKey3' and method 'onViewClicked'");
        target.tvSetKey3 = Utils.castView(view, R.id.tv_set_key3, "field 'tvSetKey3'", TextView.class);
        view7f090a13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_key4, "field 'tvSetKey4' and method 'onViewClicked'");
        target.tvSetKey4 = Utils.castView(view, R.id.tv_set_key4, "field 'tvSetKey4'", TextView.class);
        view7f090a14 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four title-bar views are only looked up and cast: they get no listener and no
        // view7f… field, so unbind only nulls their references on the activity.
        target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
        target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
        target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
        target.titleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
        // From here each key has three clickable views, the remote-key text, the set-key
        // RelativeLayout and the key LinearLayout; all three go to the same handler as the set-key
        // texts above.
        view = Utils.findRequiredView(source, R.id.tv_remote_key1, "field 'tvRemoteKey1' and method 'onViewClicked'");
        target.tvRemoteKey1 = Utils.castView(view, R.id.tv_remote_key1, "field 'tvRemoteKey1'", TextView.class);
        view7f0909d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // castView checks for RelativeLayout here; if the layout file changes this container to
        // another class, binding throws at this point.
        view = Utils.findRequiredView(source, R.id.layout_set_key1, "field 'layoutSetKey1' and method 'onViewClicked'");
        target.layoutSetKey1 = Utils.castView(view, R.id.layout_set_key1, "field 'layoutSetKey1'", RelativeLayout.class);
        view7f090558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The key container is a LinearLayout and is clickable as a whole, in addition to the text
        // and RelativeLayout views for the same key.
        view = Utils.findRequiredView(source, R.id.layout_key1, "field 'layoutKey1' and method 'onViewClicked'");
        target.layoutKey1 = Utils.castView(view, R.id.layout_key1, "field 'layoutKey1'", LinearLayout.class);
        view7f0904da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_remote_key2, "field 'tvRemoteKey2' and method 'onViewClicked'");
        target.tvRemoteKey2 = Utils.castView(view, R.id.tv_remote_key2, "field 'tvRemoteKey2'", TextView.class);
        view7f0909d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_set_key2, "field 'layoutSetKey2' and method 'onViewClicked'");
        target.layoutSetKey2 = Utils.castView(view, R.id.layout_set_key2, "field 'layoutSetKey2'", RelativeLayout.class);
        view7f090559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_key2, "field 'layoutKey2' and method 'onViewClicked'");
        target.layoutKey2 = Utils.castView(view, R.id.layout_key2, "field 'layoutKey2'", LinearLayout.class);
        view7f0904db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_remote_key3, "field 'tvRemoteKey3' and method 'onViewClicked'");
        target.tvRemoteKey3 = Utils.castView(view, R.id.tv_remote_key3, "field 'tvRemoteKey3'", TextView.class);
        view7f0909da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_set_key3, "field 'layoutSetKey3' and method 'onViewClicked'");
        target.layoutSetKey3 = Utils.castView(view, R.id.layout_set_key3, "field 'layoutSetKey3'", RelativeLayout.class);
        view7f09055a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_key3, "field 'layoutKey3' and method 'onViewClicked'");
        target.layoutKey3 = Utils.castView(view, R.id.layout_key3, "field 'layoutKey3'", LinearLayout.class);
        view7f0904dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_remote_key4, "field 'tvRemoteKey4' and method 'onViewClicked'");
        target.tvRemoteKey4 = Utils.castView(view, R.id.tv_remote_key4, "field 'tvRemoteKey4'", TextView.class);
        view7f0909db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_set_key4, "field 'layoutSetKey4' and method 'onViewClicked'");
        target.layoutSetKey4 = Utils.castView(view, R.id.layout_set_key4, "field 'layoutSetKey4'", RelativeLayout.class);
        view7f09055b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_key4, "field 'layoutKey4' and method 'onViewClicked'");
        target.layoutKey4 = Utils.castView(view, R.id.layout_key4, "field 'layoutKey4'", LinearLayout.class);
        view7f0904dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The save button is wired to the same onViewClicked as the key views rather than to a
        // method of its own.
        view = Utils.findRequiredView(source, R.id.btn_save_ok, "field 'btnSaveOk' and method 'onViewClicked'");
        target.btnSaveOk = Utils.castView(view, R.id.btn_save_ok, "field 'btnSaveOk'", Button.class);
        view7f09010a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the field be cleared first while the activity's view fields are
        // still reachable through it.
        WifiRemoteKeySetActivity target = this.target;
        // A second call to unbind ends here, because the first call already set the field to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty-one view references are dropped from the activity, so any code that reads
        // these fields after unbind gets null.
        target.tvSetKey1 = null;
        target.tvSetKey2 = null;
        target.tvSetKey3 = null;
        target.tvSetKey4 = null;
        target.titleBtnBack = null;
        target.titleTvText = null;
        target.titleImgbtnRight = null;
        target.titleBtnRight = null;
        target.tvRemoteKey1 = null;
        target.layoutSetKey1 = null;
        target.layoutKey1 = null;
        target.tvRemoteKey2 = null;
        target.layoutSetKey2 = null;
        target.layoutKey2 = null;
        target.tvRemoteKey3 = null;
        target.layoutSetKey3 = null;
        target.layoutKey3 = null;
        target.tvRemoteKey4 = null;
        target.layoutSetKey4 = null;
        target.layoutKey4 = null;
        target.btnSaveOk = null;

        // Each listener is removed before its reference is dropped because the listeners capture
        // the activity; if they stayed attached, the views would keep the activity reachable.
        view7f090a11.setOnClickListener(null);
        view7f090a11 = null;
        view7f090a12.setOnClickListener(null);
        view7f090a12 = null;
        view7f090a13.setOnClickListener(null);
        view7f090a13 = null;
        view7f090a14.setOnClickListener(null);
        view7f090a14 = null;
        view7f0909d8.setOnClickListener(null);
        view7f0909d8 = null;
        view7f090558.setOnClickListener(null);
        view7f090558 = null;
        view7f0904da.setOnClickListener(null);
        view7f0904da = null;
        view7f0909d9.setOnClickListener(null);
        view7f0909d9 = null;
        view7f090559.setOnClickListener(null);
        view7f090559 = null;
        view7f0904db.setOnClickListener(null);
        view7f0904db = null;
        view7f0909da.setOnClickListener(null);
        view7f0909da = null;
        view7f09055a.setOnClickListener(null);
        view7f09055a = null;
        view7f0904dc.setOnClickListener(null);
        view7f0904dc = null;
        view7f0909db.setOnClickListener(null);
        view7f0909db = null;
        view7f09055b.setOnClickListener(null);
        view7f09055b = null;
        view7f0904dd.setOnClickListener(null);
        view7f0904dd = null;
        view7f09010a.setOnClickListener(null);
        view7f09010a = null;
    }
}
