/*
 * Starts a LAN search through DeviceManager and adds a chosen device through XMAccountManager,
 * passing itself as the listener of both. Their results come back through the callback methods
 * below, which hand them to the view. After onUpdateView the view reads the list, or one entry by
 * position.
 */
package lanconnect;

import android.os.Message;

import com.lib.MsgContent;
import com.manager.account.BaseAccountManager;
import com.manager.account.XMAccountManager;
import com.manager.db.XMDevInfo;
import com.manager.device.DeviceManager;
import com.sylator.xhouse.iot.jiefeng.lan.listener.DevLanConnectContract;

import java.util.List;

/**
 * Searches the LAN for cameras and adds the chosen one to the account. The list is null until a
 * search found something.
 */
public class LanDevicePresenter implements DevLanConnectContract.IDevLanConnectPresenter,
        DeviceManager.OnSearchLocalDevListener, BaseAccountManager.OnAccountManagerListener {
    private final DevLanConnectContract.IDevLanConnectView view;
    private List<XMDevInfo> lanDevList;

    public LanDevicePresenter(DevLanConnectContract.IDevLanConnectView view) {
        this.view = view;
    }

    @Override
    public void searchLanDevice() {
        DeviceManager.getInstance().searchLanDevice(this);
    }

    @Override
    public List<XMDevInfo> getLanDevList() {
        return lanDevList;
    }

    @Override
    public XMDevInfo getLanDevInfo(int position) {
        // Gives null rather than throwing when no list is held or the position is out of range,
        // e.g. position 3 in a list of 3.
        return lanDevList != null && position >= 0 && position < lanDevList.size() ? lanDevList.get(position) : null;
    }

    @Override
    public void addDeviceToAccount(XMDevInfo xmDevInfo) {
        XMAccountManager.getInstance().addDev(xmDevInfo, this);
    }

    @Override
    public void onSearchLocalDevResult(List<XMDevInfo> devInfos) {
        // A later search that finds nothing drops the earlier list, so devices from an older
        // search are not offered.
        lanDevList = devInfos == null || devInfos.isEmpty() ? null : devInfos;
        view.onUpdateView();
    }

    @Override
    public void onSuccess(int msgId) {
        view.onAddDevResult(true, 0);
    }

    @Override
    public void onFailed(int msgId, int errorId) {
        view.onAddDevResult(false, errorId);
    }

    @Override
    public void onFunSDKResult(Message msg, MsgContent msgContent) {
    }
}
