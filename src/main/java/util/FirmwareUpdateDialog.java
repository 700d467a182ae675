/*
 * Shows a full-width, centered firmware update dialog with one card per component and up to two
 * buttons. Each card shows a title plus a labelled current version, latest version and change
 * notes. The dialog also has a remind checkbox. Views are looked up once in the constructor, and
 * every method checks them for null, so a layout lacking a view simply skips that part. Callers
 * fill the dialog with setVersionItems and setButtons, and the click listeners read
 * isRemindChecked before dismissing.
 */
package util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;

import java.util.ArrayList;

public final class FirmwareUpdateDialog extends Dialog {
    private LinearLayout layoutItems;
    private CheckBox cbRemind;
    private TextView btnLeft;
    private TextView btnRight;
    private View dividerV;

    public FirmwareUpdateDialog(Context context) {
        super(context, R.style.ProgressDialogStyle);
        setCanceledOnTouchOutside(false);
        // Content must be set before the lookups below, which would otherwise find nothing.
        setContentView(R.layout.dialog_firmware_update);

        layoutItems = (LinearLayout) findViewById(R.id.layout_items);
        cbRemind = (CheckBox) findViewById(R.id.cb_is_remind);
        btnLeft = (TextView) findViewById(R.id.btn_left);
        btnRight = (TextView) findViewById(R.id.btn_right);
        dividerV = findViewById(R.id.view_btn_divider_v);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = screenSize.x; // full screen width
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    public void hideRemindBox() {
        if (cbRemind != null) {
            cbRemind.setVisibility(View.GONE);
        }
    }

    /**
     * Hides field when value is null or empty. Otherwise it writes the label in the normal colour
     * and the value in orange. For example, label "Current: " (9 chars) and value "1.2" put the
     * colour span on 9 to 12. A null label counts as empty, so the whole text is coloured.
     */
    public void setLabeledText(TextView field, String label, String value) {
        if (field == null) {
            return;
        }
        if (TextUtils.isEmpty(value)) {
            field.setVisibility(View.GONE);
            return;
        }
        field.setVisibility(View.VISIBLE);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (label == null) {
            label = "";
        }
        sb.append(label);
        int mark = sb.length();
        sb.append(value);
        ForegroundColorSpan valueColor =
                new ForegroundColorSpan(getContext().getResources().getColor(R.color.orange_ea921a));
        // Exclusive-exclusive keeps any text later inserted at either edge uncoloured.
        sb.setSpan(valueColor, mark, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        field.setText(sb);
    }

    public boolean isRemindChecked() {
        // Returns false when the layout has no checkbox, so callers then skip saving the remind
        // preference.
        return cbRemind != null && cbRemind.isChecked();
    }

    /**
     * A non-empty left label shows the left button. A null or empty one leaves that button as the
     * layout set it and hides the vertical divider. The right button is shown with its label, or
     * hidden when the label is empty. Both buttons share one listener, which tells them apart by
     * view id.
     */
    public void setButtons(String left, String right, View.OnClickListener listener) {
        if (btnLeft != null && !TextUtils.isEmpty(left)) {
            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setText(left);
            btnLeft.setOnClickListener(listener);
        }
        if (dividerV != null) {
            dividerV.setVisibility(TextUtils.isEmpty(left) ? View.GONE : View.VISIBLE);
        }
        if (btnRight != null) {
            if (!TextUtils.isEmpty(right)) {
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setText(right);
                btnRight.setOnClickListener(listener);
            } else {
                btnRight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces all cards with one per non-null entry. Precondition: versionItems is non-null; an
     * empty list just clears the container. Each card's three detail lines hide themselves when
     * their value is empty.
     */
    public void setVersionItems(ArrayList<FirmwareVersionInfo> versionItems) {
        if (layoutItems == null) {
            return;
        }
        layoutItems.removeAllViews();
        if (versionItems.isEmpty()) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < versionItems.size(); i++) {
            FirmwareVersionInfo item = versionItems.get(i);
            if (item == null) {
                continue;
            }
            View itemView = inflater.inflate(R.layout.item_firmware_update_info, layoutItems, false);
            TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_item_title);
            tvTitle.setText(item.title);
            setLabeledText((TextView) itemView.findViewById(R.id.tv_item_current),
                    getContext().getString(R.string.firmware_updates_txt_current_version), item.currentVersion);
            setLabeledText((TextView) itemView.findViewById(R.id.tv_item_latest),
                    getContext().getString(R.string.firmware_updates_txt_latest_version), item.latestVersion);
            setLabeledText((TextView) itemView.findViewById(R.id.tv_item_content),
                    getContext().getString(R.string.firmvare_update_txt_update_content), item.description);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every card after index 0 gets a 10 dp top gap, rounded to pixels; for example,
            // density 2.75 gives 28.0, or 28 px. A skipped null at index 0 still leaves a gap
            // above the next card.
            if (i > 0) {
                lp.topMargin = (int) (getContext().getResources().getDisplayMetrics().density * 10 + 0.5f);
            }
            layoutItems.addView(itemView, lp);
        }
    }

    /**
     * The divider is hidden too, so no stray line remains beside the right button.
     */
    public void hideLeftButton() {
        if (btnLeft != null) {
            btnLeft.setVisibility(View.GONE);
        }
        if (dividerV != null) {
            dividerV.setVisibility(View.GONE);
        }
    }
}
