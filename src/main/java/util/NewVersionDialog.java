/*
 * Shows a new-version notice whose title, version label, HTML-rendered content and up to two
 * buttons are filled in after construction. create inflates the layout, caches each child view in
 * a field and wires the close icon; the setters check these fields and hide parts that get no
 * data. show sizes the window to full width with a dimmed background. It then caps the content
 * scroll area at 52% of the screen height when the rendered content is taller, and adds a layout
 * listener on the content. getContentScrollView gives code outside the class access to the scroll
 * view.
 */
package util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;

public final class NewVersionDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvVersion;
    private ImageView ivClose;
    private ScrollView svContent;
    private LinearLayout layoutContent;
    private LinearLayout layoutBtn;
    private TextView btnLeft;
    private TextView btnRight;

    public NewVersionDialog(Context context, int i) {
        super(context, i);
    }

    public static ScrollView getContentScrollView(NewVersionDialog dialog) {
        return dialog.svContent;
    }

    public static NewVersionDialog create(Context context) {
        NewVersionDialog loadingDialog = new NewVersionDialog(context, R.style.ProgressDialogStyle);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(R.layout.dialog_new_version);

        loadingDialog.tvTitle = loadingDialog.findViewById(R.id.tv_dialog_title);
        loadingDialog.tvVersion = loadingDialog.findViewById(R.id.tv_dialog_version);
        loadingDialog.ivClose = loadingDialog.findViewById(R.id.iv_dialog_close);
        loadingDialog.svContent = loadingDialog.findViewById(R.id.sv_dialog_content);
        loadingDialog.layoutContent = loadingDialog.findViewById(R.id.layout_dialog_content);
        loadingDialog.layoutBtn = loadingDialog.findViewById(R.id.layout_dialog_btn);
        loadingDialog.btnLeft = loadingDialog.findViewById(R.id.btn_left);
        loadingDialog.btnRight = loadingDialog.findViewById(R.id.btn_right);

        // The close icon's listener holds this dialog; setCanceledOnTouchOutside(false) above
        // means taps outside do not close it.
        loadingDialog.ivClose.setOnClickListener(new NewVersionCloseListener(loadingDialog));

        return loadingDialog;
    }

    public void setVersion(String version) {
        if (tvVersion == null) {
            return;
        }
        if (TextUtils.isEmpty(version)) {
            tvVersion.setVisibility(View.GONE);
        } else {
            tvVersion.setVisibility(View.VISIBLE);
            // Versions already starting with V or v are shown as given, and others get a prefix:
            // 1.2.0 shows as V 1.2.0, while v1.2 upper-cases to V1.2, matches, and stays v1.2.
            tvVersion.setText(version.toUpperCase().startsWith("V") ? version : ("V " + version));
        }
    }

    public void setTitle(String title) {
        // A null or empty title keeps whatever title the layout already shows.
        if (tvTitle == null || TextUtils.isEmpty(title)) {
            return;
        }
        tvTitle.setText(title);
    }

    public void setContent(String html) {
        if (layoutContent == null) {
            return;
        }
        HtmlLayoutUtils.renderHtml(getContext(), layoutContent, html);
        // Visibility depends on how many child views the renderer left in the layout, so zero
        // children hide the whole scroll area.
        boolean empty = layoutContent.getChildCount() == 0;
        svContent.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public void setButtons(String left, String right, View.OnClickListener listener) {
        if (layoutBtn == null) {
            return;
        }
        // Both buttons share one listener, so it must tell them apart by the clicked view; an
        // empty label hides that button while the button row stays visible.
        layoutBtn.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(left)) {
            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setText(left);
            btnLeft.setOnClickListener(listener);
        } else {
            btnLeft.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(right)) {
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText(right);
            btnRight.setOnClickListener(listener);
        } else {
            btnRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        // Window sizing follows super.show(), so it applies to the window just shown; with no
        // window, nothing below runs.
        super.show();
        Window window = getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.55f;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Content height is checked only when content was rendered; an empty layout keeps the
        // scroll view's own layout height.
        if (svContent == null || layoutContent == null || layoutContent.getChildCount() == 0) {
            return;
        }
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Reserves 88 dp of width, rounded to pixels. At density 3.0 that is 264 px, so on a 1080
        // px wide screen the content is measured at 816 px.
        int spacing = (int) (88 * getContext().getResources().getDisplayMetrics().density + 0.5F);
        int availableWidth = metrics.widthPixels - spacing;
        if (availableWidth <= 0) {
            return;
        }
        // On a 2340 px tall screen the cap is 1216 px. If content measured at the exact width with
        // unlimited height is taller than the cap, the scroll view shrinks to the cap; otherwise
        // its height is left as is.
        final int maxHeight = (int) (metrics.heightPixels * 0.52F);
        layoutContent.measure(
                View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        if (layoutContent.getMeasuredHeight() > maxHeight) {
            ViewGroup.LayoutParams scrollParams = svContent.getLayoutParams();
            scrollParams.height = maxHeight;
            svContent.setLayoutParams(scrollParams);
        }
        // Each call to show adds a new layout-change listener holding this dialog to the content.
        layoutContent.addOnLayoutChangeListener(new NewVersionLayoutListener(this));
    }
}
