/*
 * Opens FeedbackActivity in edit mode for the feedback shown on the detail screen. The feedback id
 * and contact details are passed as extras.
 */
package com.sylator.xhouse.iot.ui.activity;

// 打开反馈编辑页
public final class FeedbackEditClickListener implements android.view.View.OnClickListener {
    private final FeedbackDetailActivity this$0;

    public FeedbackEditClickListener(FeedbackDetailActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        android.content.Intent intent = new android.content.Intent(this$0, FeedbackActivity.class);
        intent.putExtra("intentType", "edit");
        // Both values come from the detail activity's static getters at click time, so any change
        // made to them before the click is sent.
        intent.putExtra("feedbackId", FeedbackDetailActivity.getFeedbackId(this$0));
        intent.putExtra("contactDetails", FeedbackDetailActivity.getContactDetails(this$0));
        this$0.startActivity(intent);
    }
}
