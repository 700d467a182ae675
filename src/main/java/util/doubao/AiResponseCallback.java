/*
 * Retrofit callback that writes the chat reply, or an error text, into SmartHomeAiActivity's
 * response view. It reaches that view through ActivityReplyListener, its SendButtonClickListener
 * and that listener's activity.
 */
package util.doubao;

import format.LogFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AiResponseCallback implements Callback {
    final AiReplyListener listener;

    /**
     * Because only an ActivityReplyListener can be passed in, the casts below hold.
     */
    public AiResponseCallback(ActivityReplyListener activityReplyListener) {
        listener = activityReplyListener;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        okhttp3.Response rawResponse = response.raw();

        // Only a 2xx status with a non-null body shows the reply. Everything else falls through to
        // the status message, so a 500 shows 请求失败： and then 请求失败：500.
        if (rawResponse.isSuccessful()) {
            Object body = response.body();
            if (body != null) {
                // The reply comes as gson's plain JSON values (Call<Object>): shown as its text.
                SmartHomeAiActivity.getResponseView(((ActivityReplyListener) listener).sendButtonClickListener.activity)
                        .setText(LogFormatter.format(body));
                return;
            }
        }

        String errorMsg = "请求失败：" + rawResponse.code();
        SmartHomeAiActivity.getResponseView(((ActivityReplyListener) listener).sendButtonClickListener.activity)
                .setText("请求失败：\n" + errorMsg);
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Covers calls that produced no HTTP response at all, and shows the throwable's message.
        String errorMsg = "网络异常：" + th.getMessage();
        SmartHomeAiActivity.getResponseView(((ActivityReplyListener) listener).sendButtonClickListener.activity)
                .setText("请求失败：\n" + errorMsg);
    }
}
