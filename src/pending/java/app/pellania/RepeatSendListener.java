/*
 * Callback for the password-error dialog: on a resend request it runs the presenter's
 * updatePellaNia again, repeating the SystemFunction fetch.
 */
package app.pellania;

import com.manager.device.config.PwdErrorManager;

public final class RepeatSendListener implements PwdErrorManager.OnRepeatSendMsgListener {
    public final PellaNiaLoader loader;

    public RepeatSendListener(PellaNiaLoader pellaNiaLoader) {
        this.loader = pellaNiaLoader;
    }

    @Override
    public final void onSendMsg(int i) {
        this.loader.presenter.updatePellaNia();
    }
}
