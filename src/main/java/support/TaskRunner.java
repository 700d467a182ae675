package support;

import com.manager.account.BaseAccountManager;
import com.manager.db.XMDevInfo;

import java.util.Comparator;

/**
 * Orders the device ids of an account manager (kind 1): by their place in the manager's local sort
 * list when it sorts by that list (ids not in it go last), otherwise online devices first.
 */
public final class TaskRunner implements Comparator<String> {
    public final int kind;
    final BaseAccountManager manager;

    public TaskRunner(int kind, BaseAccountManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public int compare(String devId1, String devId2) {
        if (manager.isSortByLocalDevList && manager.localSortDevList != null) {
            return Integer.compare(indexOf(devId1), indexOf(devId2));
        }
        return Integer.compare(stateRank(devId1), stateRank(devId2));
    }

    private int indexOf(String devId) {
        int index = manager.localSortDevList.indexOf(devId);
        return index < 0 ? Integer.MAX_VALUE : index;
    }

    private int stateRank(String devId) {
        XMDevInfo devInfo = manager.devCenter.getDevInfo(devId);
        return devInfo != null && devInfo.getDevState() > 0 ? 0 : 1;
    }
}
