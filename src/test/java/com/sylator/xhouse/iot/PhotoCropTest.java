/*
 * Checks that the crop screen, opened for the head image with a photo's file Uri and type 1,
 * returns RESULT_OK with a Uri once its OK button is pressed. The photo is a real 400 by 300 PNG
 * written to the app's cache directory beforehand.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.sylator.xhouse.iot.ui.activity.ClipImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A photo chosen for the head image is cropped in its frame and handed back. */
@RunWith(RobolectricTestRunner.class)
public class PhotoCropTest {
    @Test
    public void croppedHeadImageComesBack() throws Exception {
        // The photo goes in the app's own cache directory, and the try-with-resources closes the
        // stream before the crop screen reads the file.
        Context context = RuntimeEnvironment.getApplication();
        File photo = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // This is a blank 400 by 300 ARGB bitmap; its content does not matter, only that the
            // file is a decodable PNG.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // As the personal centre starts it for the head image: type 1 and the photo's Uri.
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, new Intent(context, ClipImageActivity.class)
                .putExtra("type", 1).setData(Uri.fromFile(photo))).setup().visible().get();
        // Running the main looper's queued work first lets any image loading the screen posted
        // finish before OK is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        clip.findViewById(R.id.bt_ok).performClick();
        // The result code and intent are the ones the activity set through setResult, as recorded
        // by its shadow.
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        assertNotNull(shadowOf(clip).getResultIntent().getData());
    }
}
