/*
 * Shows the picture from the intent in one of two ClipViewLayouts and waits for a button press.
 * Cancel closes the screen without setting a result. OK asks the visible layout for the cropped
 * bitmap and writes it as a JPEG into the app's cache directory. Only when that write succeeds
 * does the screen return RESULT_OK and close; a null bitmap or a write error leaves it open.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ui.views.ClipViewLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the picture in the intent's data: "type" 1 with the round frame (head image), any other
 * value with the square one. The cropped JPEG comes back as the result's data (a file Uri).
 */
public class ClipImageActivity extends BaseActivity implements View.OnClickListener {
    private ClipViewLayout clipViewLayout1;
    private ClipViewLayout clipViewLayout2;
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        // With no "type" extra the value is 1, so the round frame is the default.
        type = getIntent().getIntExtra("type", 1);
        clipViewLayout1 = (ClipViewLayout) findViewById(R.id.clipViewLayout1);
        clipViewLayout2 = (ClipViewLayout) findViewById(R.id.clipViewLayout2);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.bt_ok).setOnClickListener(this);
        // Only the chosen layout is shown and given the image; the other stays hidden and empty.
        if (type == 1) {
            clipViewLayout1.setVisibility(View.VISIBLE);
            clipViewLayout2.setVisibility(View.GONE);
            clipViewLayout1.setImageSrc(getIntent().getData());
        } else {
            clipViewLayout2.setVisibility(View.VISIBLE);
            clipViewLayout1.setVisibility(View.GONE);
            clipViewLayout2.setImageSrc(getIntent().getData());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            finish();
        } else if (v.getId() == R.id.bt_ok) {
            // Clips from the same layout onCreate chose. A null bitmap returns early, with no
            // result set and the screen still open.
            Bitmap bitmap = (type == 1 ? clipViewLayout1 : clipViewLayout2).clip();
            if (bitmap == null) {
                return;
            }
            // A millisecond timestamp in the name gives each crop its own file, so an earlier one
            // is not overwritten.
            File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            // try-with-resources closes the stream whether compress succeeds or the write fails.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                // On a write failure the error text is shown and the screen stays open with no
                // result.
                showToastShort(e.getMessage());
                return;
            }
            Intent intent = new Intent();
            intent.setData(Uri.fromFile(file));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
