/*
 * Finds the web view, back button, title text and two right-hand title buttons under a root view
 * and stores them in the activity's fields. Clicks on both right-hand buttons go to the activity's
 * onViewClicked. The binding keeps its own handles on those two views so that unbind can detach
 * their listeners and clear every field it filled. unbind may run only once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class WebViewJsActivity_ViewBinding implements Unbinder {
    private WebViewJsActivity target;

    /**
     * Kept only for unbind; the activity holds the same view, cast to ImageButton.
     */
    private View titleImgbtnRightView;
    private View titleBtnRightView;

    /**
     * Searches from the window's decor view, so the content view must already be set, or the
     * required lookups throw IllegalStateException.
     */
    public WebViewJsActivity_ViewBinding(WebViewJsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebViewJsActivity_ViewBinding(final WebViewJsActivity target, View source) {
        this.target = target;

        View view;
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
        target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
        target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
        titleImgbtnRightView = view;
        // Both buttons share onViewClicked, which can tell them apart only by the view passed in.
        // The debouncing wrapper drops a rapid repeat click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
        target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
        titleBtnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        WebViewJsActivity target = this.target;
        // target is cleared first, so a second call throws here instead of failing on the nulled
        // view handles below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.titleBtnBack = null;
        target.titleTvText = null;
        target.titleImgbtnRight = null;
        target.titleBtnRight = null;

        // Detaching the listener stops late clicks from reaching the activity and releases the
        // listener's hold on it.
        titleImgbtnRightView.setOnClickListener(null);
        titleImgbtnRightView = null;
        titleBtnRightView.setOnClickListener(null);
        titleBtnRightView = null;
    }
}
