/*
 * Binds the language choice screen for the cn and en entries. For each entry, a text view and a
 * row take clicks and an image view does not. All four clickable views lead to the activity's
 * onViewClicked through debouncing listeners. The clickable views are also kept here so unbind can
 * detach their listeners before releasing them.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class LanguageActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. Its null value is what makes a repeated unbind throw.
     */
    private LanguageActivity target;
    private View view2131297045;
    private View view2131296935;
    private View view2131297046;
    private View view2131296933;

    /**
     * Uses the decor view as the root, so binding must follow the activity setting its content
     * view.
     */
    public LanguageActivity_ViewBinding(LanguageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
        this.target = target;

        View view;
        // Both the text and its row get listeners, so a tap on either reaches onViewClicked. That
        // method sees the view that was tapped and must handle both ids.
        view = Utils.findRequiredView(source, R.id.tv_lanugage_cn, "field 'tvLanugageCn' and method 'onViewClicked'");
        target.tvLanugageCn = Utils.castView(view, R.id.tv_lanugage_cn, "field 'tvLanugageCn'", TextView.class);
        view2131297045 = view;
        // The debouncing base drops clicks that follow an earlier one too closely, so a quick
        // double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The image view is bound for display only and receives no click listener.
        target.imgLanguageCn = Utils.findRequiredViewAsType(source, R.id.img_language_cn, "field 'imgLanguageCn'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_cn, "field 'layoutCn' and method 'onViewClicked'");
        target.layoutCn = Utils.castView(view, R.id.layout_cn, "field 'layoutCn'", RelativeLayout.class);
        view2131296935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lanugage_en, "field 'tvLanugageEn' and method 'onViewClicked'");
        target.tvLanugageEn = Utils.castView(view, R.id.tv_lanugage_en, "field 'tvLanugageEn'", TextView.class);
        view2131297046 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgLanguageEn = Utils.findRequiredViewAsType(source, R.id.img_language_en, "field 'imgLanguageEn'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_en, "field 'layoutEn' and method 'onViewClicked'");
        target.layoutEn = Utils.castView(view, R.id.layout_en, "field 'layoutEn'", RelativeLayout.class);
        view2131296933 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LanguageActivity target = this.target;
        // Throws on a second call, since target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the field references lets the activity release the views.
        target.tvLanugageCn = null;
        target.imgLanguageCn = null;
        target.layoutCn = null;
        target.tvLanugageEn = null;
        target.imgLanguageEn = null;
        target.layoutEn = null;

        // Detaching listeners matters because each anonymous listener holds the activity. The kept
        // views are then released.
        view2131297045.setOnClickListener(null);
        view2131297045 = null;
        view2131296935.setOnClickListener(null);
        view2131296935 = null;
        view2131297046.setOnClickListener(null);
        view2131297046 = null;
        view2131296933.setOnClickListener(null);
        view2131296933 = null;
    }
}
