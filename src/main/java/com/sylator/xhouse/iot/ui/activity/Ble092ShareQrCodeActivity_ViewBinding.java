/*
 * Fills the view fields of Ble092ShareQrCodeActivity from its layout and sends clicks on the
 * start-time and end-time text views to the activity's onViewClicked(View). unbind undoes both.
 * The constructor looks up each required view and throws IllegalStateException if one is missing
 * or has the wrong type. It keeps the two clicked views in its own fields so unbind can still
 * detach their listeners after it has cleared the activity's fields. unbind may run only once per
 * binding.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class Ble092ShareQrCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks this binding as already cleared.
     */
    private Ble092ShareQrCodeActivity target;

    /**
     * The two clicked views are held here because unbind nulls the activity's fields first but
     * must still remove these listeners.
     */
    private View view7f090a36;
    private View view7f090923;
    public Ble092ShareQrCodeActivity_ViewBinding(Ble092ShareQrCodeActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public Ble092ShareQrCodeActivity_ViewBinding(final Ble092ShareQrCodeActivity target, View source) {
        this.target = target;

        View view;
        target.imgQr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'imgQr'", ImageView.class);
        target.tvShowMessage = Utils.findRequiredViewAsType(source, R.id.tv_show_message, "field 'tvShowMessage'", TextView.class);
        // Looked up untyped first so one object both fills the field through castView and receives
        // the listener; the description string goes into the exception if the id is absent.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        view7f090a36 = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
        // clicks, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Shares onViewClicked with the start-time view; the activity tells the two apart by the
        // view passed in.
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view7f090923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvShowMessageWithInfrared = Utils.findRequiredViewAsType(source, R.id.tv_show_message_with_infrared, "field 'tvShowMessageWithInfrared'", TextView.class);
    }

    @Override
    public void unbind() {
        Ble092ShareQrCodeActivity target = this.target;
        // A second unbind call fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgQr = null;
        target.tvShowMessage = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvShowMessageWithInfrared = null;

        // Each anonymous listener holds the activity, so detaching it stops a view that lives
        // longer from keeping the activity reachable.
        view7f090a36.setOnClickListener(null);
        view7f090a36 = null;
        view7f090923.setOnClickListener(null);
        view7f090923 = null;
    }
}
