/*
 * Writes an 8 by 8 PNG into an album folder under the app's files directory, opens the album
 * screen on that folder, and taps the photo's cell in the first day row. The detail screen is then
 * built from the intent the album started, and its one page must hold a drawable. The wait reads
 * PhotoActivity.getPhotoList, a static accessor, so the count of one depends on what that shared
 * list holds.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sylator.xhouse.iot.photos.PhotoActivity;
import com.sylator.xhouse.iot.photos.PhotoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** A camera picture saved in the album opens full size when it is tapped. */
@RunWith(RobolectricTestRunner.class)
public class PhotoAlbumTest {
    @Test
    public void tappedPhotoOpensFullSize() throws Exception {
        File album = new File(RuntimeEnvironment.getApplication().getFilesDir(), "album");
        album.mkdirs();
        // try-with-resources closes the stream, so the file is complete before the album screen
        // reads it.
        try (FileOutputStream out = new FileOutputStream(new File(album, "cam1_gg_1700000000.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, new Intent().putExtra("imgsPath", album.getPath())).setup().get();
        // Advances the main looper by 300 ms of fake time so that tasks posted with up to that
        // delay run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TestCloud.waitFor(() -> PhotoActivity.getPhotoList().size() == 1);
        // The album lists the day's photos in a grid; the first one is tapped.
        RecyclerView days = photos.findViewById(R.id.rc_view);
        TestCloud.waitFor(() -> days.getChildCount() == 1);
        // Each day row holds its own grid, and that grid's first child is the photo written above.
        RecyclerView grid = days.getChildAt(0).findViewById(R.id.rc_item);
        grid.getChildAt(0).findViewById(R.id.imange_view).performClick();

        PhotoDetailActivity detail = Robolectric.buildActivity(PhotoDetailActivity.class, TestCloud.started(photos, PhotoDetailActivity.class)).setup().get();
        ViewPager pages = detail.findViewById(R.id.vp_photo);
        TestCloud.waitFor(() -> pages.getChildCount() == 1);
        assertNotNull(((ImageView) pages.getChildAt(0).findViewById(R.id.imange_view)).getDrawable());
    }
}
