package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.constants.AppConstants;

import com.sylator.xhouse.iot.ui.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * A mail account's main screen fetches its user and keeps it (no asking again without end); a photo picked and
 * cropped in the personal centre then becomes the account's profile photo.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilePhotoTest {
    @Test
    public void croppedPhotoReachesTheAccount() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "photo@example.com");
        // Started with a stored login and no user yet, as the app is after a restart.
        AppConstants.currUser = null;
        // Granted, the main screen asks for no permission, so the next screens it starts are the gallery and the crop.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConstants.permissionsLocation);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        TextView name = main.findViewById(R.id.tv_home_user_nick_name);
        TestCloud.waitFor(() -> "photo@example.com".equals(name.getText().toString()));
        main.findViewById(R.id.layout_center).performClick();
        TestCloud.waitFor(() -> main.findViewById(R.id.img_center_user_header) != null);
        main.findViewById(R.id.img_center_user_header).performClick();
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews();
        windows.get(windows.size() - 1).findViewById(R.id.btn_photo).performClick();
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        // The gallery hands back the photo, then the crop screen its cropped copy.
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestCloud.waitFor(() -> main.getString(R.string.home_device_txt_img_upload_s).equals(ShadowToast.getTextOfLatestToast()));
        String url = TestCloud.post("clientUser/getClientUserById", new JSONObject().put("userId", login[1]), login[0], login[1])
                .getJSONObject("result").getString("profilePhoto");
        assertTrue(url, url.contains("/files/"));
        assertEquals("photo@example.com", AppConstants.currUser.getAccount());
        screen.pause().stop().destroy();
    }
}
