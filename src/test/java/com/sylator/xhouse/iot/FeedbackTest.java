package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Sending feedback from the personal centre: the cloud keeps it and the feedback list shows it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private String[] login;
    private ActivityController<FeedbackListActivity> list;

    /** Opens the feedback list as the centre does and its form from the add button. */
    private FeedbackActivity openForm(String email) throws Exception {
        login = TestCloud.signIn(RuntimeEnvironment.getApplication(), email);
        // As after a fresh start: the form's guard against quick repeated sends is kept across screens.
        FeedbackActivity.setLastClickTime(0);
        list = Robolectric.buildActivity(FeedbackListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackListActivity.class)).setup();
        list.get().findViewById(R.id.img_add).performClick();
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        return Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
    }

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
        form.findViewById(R.id.submit_btn).performClick();
        TestCloud.waitFor(form::isFinishing);
        assertEquals(form.getString(R.string.submitted_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals("5550100", cloudFeedback().getJSONObject(0).getString("contactDetails"));

        list.pause().resume();
        RecyclerView rows = list.get().findViewById(R.id.recycle_user_list);
        TestCloud.waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 1);
        assertEquals("The relay is slow", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void feedbackNeedsAProblemAContactAndNoQuickRepeat() throws Exception {
        FeedbackActivity form = openForm("feedback-empty@example.com");
        ((EditText) form.findViewById(R.id.content_et)).setText("  ");
        form.findViewById(R.id.submit_btn).performClick();
        assertEquals(form.getString(R.string.pls_describle_your_problem), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.content_et)).setText("No sound");
        ((EditText) form.findViewById(R.id.phone_number_et)).setText("");
        form.findViewById(R.id.submit_btn).performClick();
        assertEquals(form.getString(R.string.pls_enter_your_contact), ShadowToast.getTextOfLatestToast());
        // A send right after the refused one is taken as a repeated tap.
        ((EditText) form.findViewById(R.id.phone_number_et)).setText("5550100");
        form.findViewById(R.id.submit_btn).performClick();
        assertEquals(form.getString(R.string.return_error_no_opt_often_frequently), ShadowToast.getTextOfLatestToast());
        assertEquals(0, cloudFeedback().length());
    }

    @Test
    public void attachmentDeletedWithAQuickDoubleTapLeavesTheOtherOne() throws Exception {
        FeedbackActivity form = openForm("feedback-attach@example.com");
        FeedbackActivity.getImageUrls(form).addAll(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"));
        FeedbackActivity.getImageAdapter(form).refresh();
        RecyclerView grid = form.findViewById(R.id.image_rv);
        grid.measure(1000, 1000);
        grid.layout(0, 0, 1000, 1000);
        View delete = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.del);
        delete.performClick();
        delete.performClick();
        assertEquals(Arrays.asList("/sdcard/b.jpg"), FeedbackActivity.getImageUrls(form));
    }
}
