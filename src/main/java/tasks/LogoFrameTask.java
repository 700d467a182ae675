package tasks;

import com.xm.ui.widget.icseelogoview.ICSeeLogoView;

/**
 * Next animation frame of an ICSeeLogoView: redraws it, and onDraw draws the frame of its current
 * phase. kind 0 follows a swing frame, kind 1 a bounce frame.
 */
public final class LogoFrameTask implements Runnable {
    private final ICSeeLogoView view;
    private final int kind;

    public LogoFrameTask(ICSeeLogoView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.invalidate();
    }
}
