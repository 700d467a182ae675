/*
 * Presenter for the device list: it reads devices from the XMAccountManager singleton and starts a
 * server refresh of their states, whose completion reaches the view through AccountStateListener.
 */
package app.account;

import com.manager.account.XMAccountManager;
import com.manager.base.BaseManager;
import com.xm.activity.base.XMBasePresenter;
import com.xm.activity.main.devlist.contract.XMDeviceListContract;

import java.util.List;

public final class DevListPresenter extends XMBasePresenter implements XMDeviceListContract.IXMDeviceListPresenter {

    public XMDeviceListContract.IXMDeviceListView view;

    @Override
    public final List getDevList() {
        // The cast assumes the inherited manager field holds the XMAccountManager that getManager
        // returns.
        return ((XMAccountManager) this.manager).getDevList();
    }

    @Override
    public final BaseManager getManager() {
        return XMAccountManager.getInstance();
    }

    @Override
    public final void updateDevState() {
        XMAccountManager accountManager = (XMAccountManager) this.manager;
        // The refresh covers the manager's current device list, and view must be set before it
        // completes because the listener calls into it.
        accountManager.updateAllDevStateFromServer(
                accountManager.getDevList(),
                new AccountStateListener(this));
    }
}
