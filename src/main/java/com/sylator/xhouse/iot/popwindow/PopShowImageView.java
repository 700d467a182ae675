/*
 * Full-screen popup that shows a given bitmap and closes when the image is tapped. The constructor
 * inflates image_detailxm, puts the bitmap into its image_view, sizes the window to match the
 * parent in both dimensions, and registers this as the image's click listener. showPopupWindow
 * centers the window, or closes it if it is already open.
 */
package com.sylator.xhouse.iot.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.VoideModePopWindow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class PopShowImageView extends PopupWindow implements OnClickListener {

    private VoideModePopWindow mSpinerPopWindow;
    /**
     * context.
     */
    private Context mContext;
    /**
     * 自定义GsoN.
     */
    private Gson mGson = new GsonBuilder()
            .enableComplexMapKeySerialization().disableHtmlEscaping()
            .disableInnerClassSerialization().serializeNulls().create();
    OnItemClick onclick;

    private WindowManager windowManager;
    private View contentView;


    /**
     * The bitmap is handed straight to the image view. The layout must contain image_view, or the
     * setImageBitmap call below dereferences null.
     */
    public PopShowImageView(Activity context, Bitmap bitmap) {
        this.mContext = context;

        this.windowManager = context.getWindowManager();


        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.image_detailxm, null);
        ImageView  imageView=contentView.findViewById(R.id.image_view);
        this.setContentView(contentView);
        // MATCH_PARENT width and height make the window cover the parent it is shown over.
        int width = LayoutParams.MATCH_PARENT;
        this.setWidth(width);
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.update();
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00);

        imageView.setImageBitmap(bitmap);
        imageView.setOnClickListener(this);


        // The background, with outside-touchable and focusable, also allows closing by the back
        // key, in addition to tapping the image.
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
    }

    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // Centered with zero offsets; a call while showing closes the popup instead.
            this.showAtLocation(parent,  Gravity.CENTER, 0, 0);
        } else {
            this.dismiss();
        }
    }

    public void setonItemClick(OnItemClick o){
        this.onclick=o;
    }

    public interface OnItemClick {
        public void SetOnitemClick(int position);
    }
    @Override
    public void onClick(View v)
    {
        // Only image_view is given this listener, so a tap on the image is the handled case and it
        // dismisses the popup.
        switch (v.getId())
        {
            case R.id.image_view:
                dismiss();
                break;
            default:
                break;
        }
    }
}
