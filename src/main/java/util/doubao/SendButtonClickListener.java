/*
 * Send-button handler: it trims the activity's input and shows a hint when nothing remains.
 * Otherwise it passes the text to DouBaoAiManager.sendMessage with a listener that leads the reply
 * back here.
 */
package util.doubao;

import android.view.View;

public final class SendButtonClickListener implements View.OnClickListener {
    final SmartHomeAiActivity activity;

    public SendButtonClickListener(SmartHomeAiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String deviceOrder = SmartHomeAiActivity.getInputField(activity).getText().toString().trim();
        if (deviceOrder.isEmpty()) {
            SmartHomeAiActivity.getResponseView(activity).setText("请输入智能家居指令！");
            return;
        }

        DouBaoAiManager.sendMessage(deviceOrder, new ActivityReplyListener(this));
    }
}
