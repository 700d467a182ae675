package firmware.update;

import com.manager.device.config.PwdErrorManager;
import com.xm.kotlin.device.monitor.presenter.XMMonitorPresenter;

/**
 * After the password dialog resends with the corrected password, the live view starts again.
 */
public final class PasswordErrorListener implements PwdErrorManager.OnRepeatSendMsgListener {
    public final XMMonitorPresenter presenter;

    public PasswordErrorListener(XMMonitorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSendMsg(int msgId) {
        this.presenter.startMonitor();
    }
}
