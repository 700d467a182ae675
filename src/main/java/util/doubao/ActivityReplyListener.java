/*
 * Carries the clicked SendButtonClickListener through a request so AiResponseCallback can reach
 * its activity's response view.
 */
package util.doubao;

// 接口实现类（绑定Activity控件）
public final class ActivityReplyListener implements AiReplyListener {

    // 持有 Activity 里按钮类对象
    final SendButtonClickListener sendButtonClickListener;

    // 构造方法：外部传入 Activity 的点击事件类
    public ActivityReplyListener(SendButtonClickListener sendButtonClickListener) {
        this.sendButtonClickListener = sendButtonClickListener;
    }

}
