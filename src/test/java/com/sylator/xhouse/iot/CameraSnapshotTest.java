/*
 * Tests camera snapshots on three screens. openPreview signs in under a per-test serial, adds a JW
 * camera, opens the camera screen, waits for it to store the camera's password and taps play to
 * build the preview; the camera screen is kept in a field for the album test. The XM case builds
 * its live view straight from the extras the home list gives.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import com.sylator.xhouse.iot.camera.CameraGwDetailActivity;
import com.sylator.xhouse.iot.camera.CameraGwDetailOneActivity;
import com.sylator.xhouse.iot.jiefeng.preview.view.DevMonitorActivity;
import com.sylator.xhouse.iot.photos.PhotoActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import util.PrefsUtils;

/** Camera snapshots: one the camera refuses is not told as saved, and one saved from the preview is in the camera screen's album. */
@RunWith(RobolectricTestRunner.class)
public class CameraSnapshotTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by openPreview; the album test taps this camera screen's album button after saving a
     * picture from the preview.
     */
    private CameraGwDetailOneActivity camera;

    /** Opens the camera's screen as the home list does, then its preview with play. */
    private CameraGwDetailActivity openPreview(String serial) throws Exception {
        // The serial doubles as the email's name part, so each test gets its own account and
        // camera.
        String[] login = TestCloud.signIn(context, serial + "@example.com");
        JSONObject added = TestCloud.addDevice("camera/addCamera", new JSONObject().put("deviceSerial", serial)
                .put("brand", "JW").put("model", "CAMERA").put("devicePwd", "135790"), login);
        Intent intent = new Intent(context, CameraGwDetailOneActivity.class).putExtra("deviceId", added.getLong("id"))
                .putExtra("brand", "JW").putExtra("alias", added.getString("deviceAlias"));
        camera = Robolectric.buildActivity(CameraGwDetailOneActivity.class, intent).setup().get();
        // The password stored under the serial plus "_pwd" shows the camera screen has loaded the
        // camera before play is tapped.
        TestCloud.waitFor(() -> "135790".equals(PrefsUtils.getPreference(camera, "", serial + "_pwd")));
        camera.findViewById(R.id.img_play).performClick();
        return Robolectric.buildActivity(CameraGwDetailActivity.class, TestCloud.started(camera, CameraGwDetailActivity.class))
                .setup().get();
    }

    @Test
    public void failedSnapshotIsToldAsFailed() throws Exception {
        CameraGwDetailActivity preview = openPreview("snapshot-failed");
        // Storage is marked mounted so the failure toast comes from the capture itself and not
        // from missing storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // No video plays, so the camera SDK answers the capture as failed.
        preview.findViewById(R.id.img_screenshot).performClick();
        assertEquals(preview.getString(R.string.camera_detail_txt_screen_f), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pictureSavedInThePreviewIsInTheCameraAlbum() throws Exception {
        CameraGwDetailActivity preview = openPreview("snapshot-album");
        preview.findViewById(R.id.img_images).performClick();
        // The preview's album button starts the album with its folder in "imgsPath"; the test
        // picture is written into that folder.
        File folder = new File(TestCloud.started(preview, PhotoActivity.class).getStringExtra("imgsPath"));
        // A snapshot as the camera SDK saves it where the preview asks, named by camera and time.
        File picture = new File(folder, "snapshot-album_gg_1700000000.png");
        // The folder may not exist yet in the test's file system, so it is created before the file
        // is opened.
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 4 by 4 bitmap is written as a real PNG at quality 100, so the album finds a
            // decodable image file.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // This time the camera screen, not the preview, opens the album, so the check below shows
        // both screens point at the same folder.
        camera.findViewById(R.id.img_images).performClick();
        Robolectric.buildActivity(PhotoActivity.class, TestCloud.started(camera, PhotoActivity.class)).setup();
        // Gives the album 200 ms of main-thread time to load its list before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The first group's first picture must be the file written above, compared by full path.
        assertEquals(picture.getPath(), PhotoActivity.getPhotoList().get(0).path_list.get(0).path);
    }

    @Test
    public void refusedSnapshotOfAnXmCameraIsNotToldAsSaved() throws Exception {
        String[] login = TestCloud.signIn(context, "snapshot-xm@example.com");
        JSONObject added = TestCloud.addDevice("camera/addCamera", new JSONObject().put("deviceSerial", "snapshot-xm")
                .put("brand", "XM").put("model", "XM").put("devicePwd", "abcd1234"), login);
        // The extras the home list gives an XM camera's live view.
        Intent intent = new Intent(context, DevMonitorActivity.class).putExtra("deviceId", added.getLong("id"))
                .putExtra("brand", "XM").putExtra("deviceNo", "snapshot-xm").putExtra("alias", added.getString("deviceAlias"))
                .putExtra("deviceType", "CAMERA").putExtra("primaryUser", 1)
                .putExtra("properties", added.getJSONArray("properties").toString());
        // The controller is kept so the live view can be destroyed at the end of the test.
        ActivityController<DevMonitorActivity> opened = Robolectric.buildActivity(DevMonitorActivity.class, intent).setup();
        DevMonitorActivity monitor = opened.get();
        monitor.findViewById(R.id.img_screenshot).performClick();
        // Runs the posted main-thread work so a late success toast would be caught by the check
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        // showedToast looks at every toast shown, not only the latest, so a success toast followed
        // by another one would still fail the test.
        assertFalse(ShadowToast.showedToast(monitor.getString(R.string.camera_detail_txt_screen_s)));
        // Destroys the live view so it is torn down before the test ends.
        opened.destroy();
    }
}
