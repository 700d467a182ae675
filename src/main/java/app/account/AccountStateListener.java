/*
 * Bridges account-manager device-state callbacks back to DevListPresenter: when the whole state
 * refresh completes it notifies the presenter's view, while per-device updates are ignored.
 */
package app.account;

import com.manager.account.BaseAccountManager;

public final class AccountStateListener implements BaseAccountManager.OnDevStateListener {

    public final DevListPresenter presenter;

    public AccountStateListener(DevListPresenter devListPresenter) {
        this.presenter = devListPresenter;
    }

    @Override // com.manager.account.BaseAccountManager.OnDevStateListener
    public final void onUpdateCompleted() {
        // Reads presenter.view only at completion time, so the view must already be assigned by
        // then.
        this.presenter.view.onUpdateDevStateResult();
    }

    @Override // com.manager.account.BaseAccountManager.OnDevStateListener
    public final void onUpdateDevState(String devId) {
    }
}
