/*
 * Robolectric tests that drive the feedback list and form screens against TestCloud and check what
 * the cloud stores and what the screens show. openForm signs in and resets the form's static guard
 * against repeated sends. It then builds the list and builds the form from the intent the list's
 * add button started, keeping the list controller in a field for later. cloudFeedback reads the
 * signed-in user's stored feedback back from the cloud. The attachment tests fill the form's image
 * list and adapter directly and lay out the grid so its tiles exist, and the last test calls
 * ImageCompressor on a generated photo.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.photos.ImageCompressor;
import com.sylator.xhouse.iot.ui.activity.FeedbackActivity;
import com.sylator.xhouse.iot.ui.activity.FeedbackListActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Sending feedback from the personal centre: the cloud keeps it and the feedback list shows it;
 * the form's photos stay in the order they were picked, and a video previewed from the form stops
 * when its preview is closed.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * Array returned by TestCloud.signIn; cloudFeedback sends element 1 as the userId and passes
     * elements 0 and 1 to TestCloud.post with each query.
     */
    private String[] login;
    /**
     * Kept so a test can drive the same list screen again after the form has sent its feedback.
     */
    private ActivityController<FeedbackListActivity> list;

    /** Opens the feedback list as the centre does and its form from the add button. */
    private FeedbackActivity openForm(String email) throws Exception {
        login = TestCloud.signIn(RuntimeEnvironment.getApplication(), email);
        // As after a fresh start: the form's guard against quick repeated sends is kept across screens.
        FeedbackActivity.setLastClickTime(0);
        list = Robolectric.buildActivity(FeedbackListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackListActivity.class)).setup();
        // Robolectric records the activity the list starts instead of launching it, so the form is
        // built from that recorded intent with whatever extras the list put in it.
        list.get().findViewById(R.id.img_add).performClick();
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        return Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
    }

    /**
     * Returns the response's "result" array and rethrows any failure as AssertionError, so a
     * failed query fails the test at the point of the check.
     */
    private JSONArray cloudFeedback() {
        try {
            return TestCloud.post("clientUser/listUserFeedback", new JSONObject().put("userId", login[1]), login[0], login[1])
                    .getJSONArray("result");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void feedbackIsKeptAndListed() throws Exception {
        FeedbackActivity form = openForm("feedback-form@example.com");
        ((EditText) form.findViewById(R.id.content_et)).setText("The relay is slow");
        ((EditText) form.findViewById(R.id.phone_number_et)).setText("5550100");
        // A valid send is expected to finish the form, so the test waits for isFinishing before
        // reading the toast and the cloud.
        form.findViewById(R.id.submit_btn).performClick();
        TestCloud.waitFor(form::isFinishing);
        assertEquals(form.getString(R.string.submitted_successfully), ShadowToast.getTextOfLatestToast());
        // The first stored record must carry the phone number typed into the form as its
        // contactDetails.
        assertEquals("5550100", cloudFeedback().getJSONObject(0).getString("contactDetails"));

        // Pausing and resuming the existing list is what the test relies on to make the list load
        // the new feedback; no new screen is built.
        list.pause().resume();
        RecyclerView rows = list.get().findViewById(R.id.recycle_user_list);
        // The adapter can still be null before the data arrives, so it is checked before the row
        // count; exactly one row is expected.
        TestCloud.waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 1);
        assertEquals("The relay is slow", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void feedbackNeedsAProblemAContactAndNoQuickRepeat() throws Exception {
        FeedbackActivity form = openForm("feedback-empty@example.com");
        ((EditText) form.findViewById(R.id.content_et)).setText("  ");
        // Content of two spaces is refused like empty content, so the form's check treats blank
        // text as missing.
        form.findViewById(R.id.submit_btn).performClick();
        assertEquals(form.getString(R.string.pls_describle_your_problem), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.content_et)).setText("No sound");
        ((EditText) form.findViewById(R.id.phone_number_et)).setText("");
        // With a problem given but the contact cleared, the contact check is the one that refuses.
        form.findViewById(R.id.submit_btn).performClick();
        assertEquals(form.getString(R.string.pls_enter_your_contact), ShadowToast.getTextOfLatestToast());
        // A send right after the refused one is taken as a repeated tap.
        ((EditText) form.findViewById(R.id.phone_number_et)).setText("5550100");
        form.findViewById(R.id.submit_btn).performClick();
        assertEquals(form.getString(R.string.return_error_no_opt_often_frequently), ShadowToast.getTextOfLatestToast());
        // None of the three taps reached the cloud: two failed the field checks and the third was
        // refused as a repeat.
        assertEquals(0, cloudFeedback().length());
    }

    @Test
    public void attachmentDeletedWithAQuickDoubleTapLeavesTheOtherOne() throws Exception {
        FeedbackActivity form = openForm("feedback-attach@example.com");
        // Paths go straight into the list behind the grid; the files need not exist, because only
        // the delete taps are checked.
        FeedbackActivity.getImageUrls(form).addAll(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"));
        FeedbackActivity.getImageAdapter(form).refresh();
        RecyclerView grid = form.findViewById(R.id.image_rv);
        // Measuring and laying out the grid at 1000 by 1000 creates the tile views, without which
        // findViewHolderForAdapterPosition(0) would return null.
        grid.measure(1000, 1000);
        grid.layout(0, 0, 1000, 1000);
        View delete = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.del);
        // The same delete view is tapped twice in a row; afterwards b.jpg sits at position 0, so
        // the assertion holds only if the second tap removes nothing.
        delete.performClick();
        delete.performClick();
        assertEquals(Arrays.asList("/sdcard/b.jpg"), FeedbackActivity.getImageUrls(form));
    }

    @Test
    public void previewedVideoStopsWhenClosed() throws Exception {
        FeedbackActivity form = openForm("feedback-video@example.com");
        // A .mp4 path makes the first tile a video, whose tap opens a preview in a popup window.
        FeedbackActivity.getImageUrls(form).add("/sdcard/clip.mp4");
        FeedbackActivity.getImageAdapter(form).refresh();
        RecyclerView grid = form.findViewById(R.id.image_rv);
        grid.measure(1000, 1000);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        PopupWindow preview = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The player is read from the popup's PlayerView before the close button is tapped, so the
        // test still holds it after the preview closes.
        ExoPlayer player = (ExoPlayer) ((PlayerView) preview.getContentView().findViewById(R.id.video_view)).getPlayer();
        preview.getContentView().findViewById(R.id.img_canel).performClick();
        // Closing the preview must release the player, not only hide the popup.
        assertTrue(player.isReleased());
    }

    @Test
    public void pickedPhotosKeepTheOrderTheyWerePickedIn() throws Exception {
        FeedbackActivity form = openForm("feedback-order@example.com");
        List<String> uploaded = new ArrayList<>();
        // Each photo is a small file whose bytes are its own name, written to the form's cache
        // directory and passed in as a file Uri.
        for (String name : new String[] {"a", "b", "c"}) {
            File photo = new File(form.getCacheDir(), name + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(name.getBytes());
            }
            // The gallery hands back each photo; the form uploads it and shows the file the cloud keeps.
            form.onActivityResult(32, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            // The upload finishes later, so the test waits until the list is one longer than the
            // number of uploads seen so far.
            TestCloud.waitFor(() -> FeedbackActivity.getImageUrls(form).size() == uploaded.size() + 1);
            List<String> now = new ArrayList<>(FeedbackActivity.getImageUrls(form));
            // The cloud's file name is not known in advance, so the new entry is whatever is left
            // after removing the earlier ones. For example, after a and b, the third pick leaves
            // only c's entry.
            now.removeAll(uploaded);
            uploaded.add(now.get(0));
        }
        // The list must hold the uploads in pick order a, b, c.
        assertEquals(uploaded, FeedbackActivity.getImageUrls(form));
        List<String> tiles = new ArrayList<>(uploaded);
        tiles.add("add");
        // The adapter shows the same entries, then one trailing "add" tile.
        assertEquals(tiles, FeedbackActivity.getImageAdapter(form).getData());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedPhotoIsSavedWithin100Kb() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int x = 0; x < 800; x++) {
            for (int y = 0; y < 600; y++) {
                // OR with 0xFF000000 makes each pixel fully opaque, and the seed of 1 makes the
                // image the same on every run. Random noise barely compresses, so the PNG starts
                // far above the limit.
                bitmap.setPixel(x, y, random.nextInt() | 0xFF000000);
            }
        }
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless, so the quality value of 100 does not shrink the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String saved = ImageCompressor.compressImageFromUri(RuntimeEnvironment.getApplication(), Uri.fromFile(photo));
        // The limit is 101 * 1024 = 103424 bytes, a 1 KB margin over 100 KB; the failure message
        // reports the actual size.
        assertTrue(new File(saved).length() + " bytes", new File(saved).length() < 101 * 1024);
    }
}
