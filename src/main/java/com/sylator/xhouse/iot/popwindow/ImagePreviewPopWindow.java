/*
 * Full-screen popup that shows one bitmap and closes itself when the picture is tapped. The
 * constructor inflates the layout, puts the bitmap into its image view, sizes the window to fill
 * its parent and registers this object as the image's click listener, so onClick only has to
 * recognize the image id and dismiss. The window is also transparent, focusable and
 * outside-touchable, so touches outside the content can close it too.
 */
package com.sylator.xhouse.iot.popwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.VoideModePopWindow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class ImagePreviewPopWindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private Gson mGson;
    private WindowManager windowManager;
    private View contentView;
    private VoideModePopWindow mSpinerPopWindow;
    PopShowImageView.OnItemClick onclick;
    @SuppressLint("WrongConstant")
    public ImagePreviewPopWindow(Activity activity, Bitmap bitmap) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        mContext = activity;
        windowManager = activity.getWindowManager();

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout params are not applied and the window's
        // own width and height below decide the size.
        contentView = inflater.inflate(R.layout.image_detailxm, null);

        ImageView imageView = (ImageView) contentView.findViewById(R.id.image_view);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        update();

        ColorDrawable dw = new ColorDrawable(0);
        imageView.setImageBitmap(bitmap);
        imageView.setOnClickListener(this);
        // A background drawable is set together with outside-touchable so the popup receives
        // outside touches and dismisses on them.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the image view has this listener, so any other id falls to the default branch
            // and is ignored.
            case R.id.image_view:
                dismiss();
                break;
            default:
                break;
        }
    }
}
