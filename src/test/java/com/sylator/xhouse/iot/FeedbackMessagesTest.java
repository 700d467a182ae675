/*
 * Covers the personal centre's feedback against TestCloud's cloud. The feedback helper signs in a
 * support account and then the user, posts a feedback as the user, and posts support's answer when
 * one is given. It keeps the user's login in a field for later cloud calls. The first test follows
 * the unread mark from the home screen's red dot to the list row, opens the thread, and checks the
 * count the cloud reports and the row's mark after the list resumes. The other tests delete a
 * feedback from its row and post an answer into its thread, each time checking the cloud's record
 * as well as the screen.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.FeedbackActivity;
import com.sylator.xhouse.iot.ui.activity.FeedbackDetailActivity;
import com.sylator.xhouse.iot.ui.activity.FeedbackListActivity;
import com.sylator.xhouse.iot.ui.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The personal centre's messages: the user writes a feedback and answers in its thread; support's
 * answer, stored in the cloud, is marked unread until the user opens the feedback and reads it; a
 * feedback can be deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackMessagesTest {
    /**
     * Set by feedback and read by unread and the cloud checks, so feedback must run before either
     * in each test.
     */
    private String[] login;

    /** The user's feedback, answered by support (another account) when answer is given; returns its id. */
    private long feedback(String email, String answer) throws Exception {
        // Support signs in first and the user last, so the screens opened afterwards show the
        // user's feedback, not support's.
        String[] support = TestCloud.signIn(RuntimeEnvironment.getApplication(), "support-" + email);
        login = TestCloud.signIn(RuntimeEnvironment.getApplication(), email);
        // The result of addUserFeedback is the new feedback's id itself.
        long feedbackId = TestCloud.post("clientUser/addUserFeedback", new JSONObject().put("userId", Long.parseLong(login[1]))
                .put("content", "Light stays off").put("contactDetails", email), login[0], login[1]).getLong("result");
        // With a null answer the feedback stays unanswered, leaving nothing unread.
        if (answer != null) {
            TestCloud.post("clientUser/sendFeedbackMsg", new JSONObject().put("feedbackId", feedbackId)
                    .put("messageContent", answer), support[0], support[1]);
        }
        return feedbackId;
    }

    private static void write(FeedbackActivity write, String content, String contact) {
        ((EditText) write.findViewById(R.id.content_et)).setText(content);
        ((EditText) write.findViewById(R.id.phone_number_et)).setText(contact);
        write.findViewById(R.id.submit_btn).performClick();
    }

    /** The first row of the list, bound as the list binds it. */
    private static View row(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder bound to position 0 reflects the adapter's data at each call, so a wait
        // that calls this sees every reload without any layout pass.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return holder.itemView;
    }

    private int unread() throws Exception {
        // Asks the cloud how many messages are unread for the user held in the login field.
        return TestCloud.post("clientUser/unreadMessageCount", new JSONObject(), login[0], login[1]).getInt("result");
    }

    @Test
    public void answerIsUnreadUntilRead() throws Exception {
        feedback("feedback@example.com", "Try it again now");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        // The red dot on home shows as soon as the answer counts as unread, before any feedback
        // screen is opened.
        TestCloud.waitFor(() -> main.findViewById(R.id.view_center_red).getVisibility() == View.VISIBLE);

        ActivityController<FeedbackListActivity> feedbacks = Robolectric.buildActivity(FeedbackListActivity.class).setup();
        RecyclerView list = feedbacks.get().findViewById(R.id.recycle_user_list);
        TestCloud.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, row(list).findViewById(R.id.view_redfeeback).getVisibility());

        row(list).findViewById(R.id.layout_feedback_item).performClick();
        FeedbackDetailActivity detail = Robolectric.buildActivity(FeedbackDetailActivity.class,
                shadowOf(feedbacks.get()).getNextStartedActivity()).setup().get();
        RecyclerView messages = detail.findViewById(R.id.recycle_user_list);
        TestCloud.waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 1);
        assertEquals("Try it again now", ((TextView) row(messages).findViewById(R.id.tv_content)).getText().toString());
        // Opening the thread and loading its message is enough for the cloud to count nothing
        // unread.
        assertEquals(0, unread());

        // Resuming the list makes it load again, and only then may the row's red mark be gone.
        feedbacks.pause().resume();
        TestCloud.waitFor(() -> row(list).findViewById(R.id.view_redfeeback).getVisibility() == View.GONE);
        TestCloud.close(home);
    }

    @Test
    public void deletedFeedbackLeavesTheList() throws Exception {
        feedback("feedback-delete@example.com", null);
        FeedbackListActivity feedbacks = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        RecyclerView list = feedbacks.findViewById(R.id.recycle_user_list);
        TestCloud.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Deleting goes through the row's delete control and then the confirm dialog.
        row(list).findViewById(R.id.layout_user_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        String deleted = feedbacks.getString(R.string.device_set_txt_delete_s);
        TestCloud.waitFor(() -> deleted.equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast the list must show its empty state, and the cloud must list no
        // feedback either.
        TestCloud.waitFor(() -> feedbacks.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        assertEquals(0, TestCloud.post("clientUser/listUserFeedback", new JSONObject(), login[0], login[1])
                .getJSONArray("result").length());
    }

    @Test
    public void answerGoesIntoTheThread() throws Exception {
        long feedbackId = feedback("feedback-answer@example.com", null);
        // The last-click time is static on FeedbackActivity, so it is reset to 0 to keep a click
        // from an earlier test from bearing on this submit.
        FeedbackActivity.setLastClickTime(0);
        // The extras that the feedback's thread hands to the write screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class).putExtra("intentType", "edit")
                .putExtra("feedbackId", String.valueOf(feedbackId)).putExtra("contactDetails", "feedback-answer@example.com");
        FeedbackActivity write = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        ((EditText) write.findViewById(R.id.content_et)).setText("Still off");
        write.findViewById(R.id.submit_btn).performClick();
        String submitted = write.getString(R.string.submitted_successfully);
        TestCloud.waitFor(() -> submitted.equals(ShadowToast.getTextOfLatestToast()));
        // The message the user just wrote is expected first in the thread, since support never
        // answered this feedback.
        JSONObject answer = TestCloud.post("clientUser/getFeedbackMsg", new JSONObject().put("feedbackId", feedbackId),
                login[0], login[1]).getJSONArray("result").getJSONObject(0);
        assertEquals("Still off", answer.getString("messageContent"));
        // isCurrentUser 1 shows that the cloud stored the message as the user's own, not as
        // support's.
        assertEquals(1, answer.getInt("isCurrentUser"));
    }
}
