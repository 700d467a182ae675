/*
 * A centered dialog shows an error picture and message for adding a device, chosen by an option
 * code. The constructor only stores the code, title, listener and Context. onCreate inflates the
 * layout, sets the title, and fills the picture and message for that code. Clicks on both buttons
 * go through onClick to the listener given at construction.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.activity.ActivityCommandHelper;

import util.DeviceAddErrorClickListener;

public final class AddErrorDialog extends Dialog implements View.OnClickListener{
    private DeviceAddErrorDialog$DialogListener listener;
    Button btnDialogCancel, btnDialogOk;
    TextView tvDeleteContent, tvTitle;
    View view_gone;
    private String msg, title;
    /**
     * Option code read once by the switch in onCreate. Values 1 to 7 each pick a picture and
     * message. Any other value leaves the layout's own defaults, and only the title is set.
     */
    private int opt;
    ImageView img_second_bg;
    private Context mContext;

    /**
     * Stores arguments only, because no views exist until onCreate runs. The Context is kept so
     * onCreate can load images through Glide and read string resources.
     */
    public AddErrorDialog(int opt, String title, Context context, int theme, DeviceAddErrorClickListener listener) {
        super(context, theme);
        this.opt = opt;
        this.listener = listener;
        msg = "";
        this.title = title;
        mContext = context;
    }

    /**
     * Forwards each click from the cancel and OK buttons unchanged. The listener receives only the
     * clicked View, so that View is its only way to tell the two buttons apart.
     */
    public void onClick(View v){
        listener.onClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Gravity takes effect only once the changed layout params are written back with
        // setAttributes, which puts the dialog in the middle of the screen.
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
        this.setContentView(R.layout.dialog_adderror_layout);

        btnDialogCancel = (Button) findViewById(R.id.dialog_cancel);
        btnDialogOk = (Button) findViewById(R.id.dialog_ok);
        img_second_bg = (ImageView)findViewById(R.id.img_second_bg);
        tvDeleteContent = (TextView) findViewById(R.id.dialog_tv_content);
        view_gone = (View)findViewById(R.id.view_gone);
        tvTitle = (TextView)findViewById(R.id.dialog_title_tv);
        btnDialogCancel.setOnClickListener(this);
        btnDialogOk.setOnClickListener(this);

        if (msg == null) {
            msg = "";
        }
        // Keeps setText from receiving a null title passed to the constructor.
        if (title == null) {
            title = "";
        }
        tvTitle.setText(title);
        switch (opt){
            // Options 1, 2, 3, 5 and 6 load a picture into img_second_bg with
            // DiskCacheStrategy.DATA, which caches the source data rather than the transformed
            // result. Each of them then shows a string resource as the message.
            case 1:
                ((com.bumptech.glide.RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.wifible_first, com.bumptech.glide.Glide.with(mContext), com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(img_second_bg);
                tvDeleteContent.setText(mContext.getResources().getString(R.string.device_wifi_ble_add_f));
                break;
            case 2:
                ((com.bumptech.glide.RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_add_wifi_device_second_bg, com.bumptech.glide.Glide.with(mContext), com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(img_second_bg);
                tvDeleteContent.setText(mContext.getResources().getString(R.string.add_wifi_txt_press_sw1_di_di));
                break;
            case 3:
                ((com.bumptech.glide.RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_add_wifi_rc_mini_first_bg, com.bumptech.glide.Glide.with(mContext), com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(img_second_bg);
                tvDeleteContent.setText(mContext.getResources().getString(R.string.add_wifi_rc_mini_txt_press_btn4));
                break;
            // Option 4 hides the cancel button, the picture and view_gone, leaving only the OK
            // button and the add_belcamera_error message.
            case 4:
                btnDialogCancel.setVisibility(View.GONE);
                img_second_bg.setVisibility(View.GONE);
                view_gone.setVisibility(View.GONE);
                tvDeleteContent.setText(mContext.getResources().getString(R.string.add_belcamera_error));
                break;
            // Option 5 shows option 1's message with the text Dec/Smart swapped for another label.
            // If Dec/Smart does not occur, replace leaves the string unchanged.
            case 5:
                ((com.bumptech.glide.RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.wifible_first_en, com.bumptech.glide.Glide.with(mContext), com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(img_second_bg);
                tvDeleteContent.setText(mContext.getResources().getString(R.string.device_wifi_ble_add_f).replace("Dec/Smart","减少/智能"));
                break;
            // Option 6 reuses the same message but shows Dec/Smart as WIFI, together with a
            // different picture.
            case 6:
                ((com.bumptech.glide.RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.ega13fail, com.bumptech.glide.Glide.with(mContext), com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(img_second_bg);
                tvDeleteContent.setText(mContext.getResources().getString(R.string.device_wifi_ble_add_f).replace("Dec/Smart","WIFI"));
                break;
            // Option 7 hides only the picture and keeps both buttons visible.
            case 7:
                img_second_bg.setVisibility(View.GONE);
                tvDeleteContent.setText(mContext.getResources().getString(R.string.addege_error));
                break;
        }
    }
}
