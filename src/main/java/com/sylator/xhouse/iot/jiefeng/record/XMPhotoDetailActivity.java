/*
 * Shows one image passed in the intent as a Base64 string under "photoBitmap". The string is
 * decoded with default Base64 flags into bytes, and BitmapFactory turns those bytes into the
 * Bitmap set on the ImageView.
 */
package com.sylator.xhouse.iot.jiefeng.record;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public class XMPhotoDetailActivity extends BaseActivity {
    ImageView imangeView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detailxm);
        String photoBitmap = getIntent().getStringExtra("photoBitmap");
        Log.e("photoBitmap",photoBitmap);
        imangeView=(ImageView)findViewById(R.id.imange_view);
        byte[] bytes = Base64.decode(photoBitmap, 0);
        // decodeByteArray returns null when the bytes are not a decodable image, and the view then
        // shows nothing.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        imangeView.setImageBitmap(bitmap);
    }

}
