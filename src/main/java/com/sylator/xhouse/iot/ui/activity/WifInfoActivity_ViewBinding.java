/*
 * Binds four text views, the back button and the title text from a root view into the activity's
 * fields, and clears them again on unbind. No listeners are attached, so only target needs to be
 * remembered.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class WifInfoActivity_ViewBinding implements Unbinder {
    private WifInfoActivity target;

    /**
     * Uses the decor view as root, so the layout must already be set. A missing id throws
     * IllegalStateException.
     */
    public WifInfoActivity_ViewBinding(WifInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WifInfoActivity_ViewBinding(WifInfoActivity target, View source) {
        this.target = target;

        target.tvSetKey1 = Utils.findRequiredViewAsType(source, R.id.tv_set_key1, "field 'tvSetKey1'", TextView.class);
        target.tvSetKey2 = Utils.findRequiredViewAsType(source, R.id.tv_set_key2, "field 'tvSetKey2'", TextView.class);
        target.tvSetKey3 = Utils.findRequiredViewAsType(source, R.id.tv_set_key3, "field 'tvSetKey3'", TextView.class);
        target.tvSetKey4 = Utils.findRequiredViewAsType(source, R.id.tv_set_key4, "field 'tvSetKey4'", TextView.class);
        target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
        target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    }

    @Override
    public void unbind() {
        WifInfoActivity target = this.target;
        // A second unbind throws here because target was nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSetKey1 = null;
        target.tvSetKey2 = null;
        target.tvSetKey3 = null;
        target.tvSetKey4 = null;
        target.titleBtnBack = null;
        target.titleTvText = null;
    }
}
