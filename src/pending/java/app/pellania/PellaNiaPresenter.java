/*
 * Serves a device's ability list to the view. updatePellaNia requests the SystemFunction config
 * with a PellaNiaLoader as listener, and the loader fills abilities and notifies view.
 * getAbilityCount and getAbilityEnable read that list, treating a null list as empty.
 */
package app.pellania;

import app.ability.AbilityEntry;

import com.lib.sdk.bean.SystemFunctionBean;
import com.manager.base.BaseManager;
import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;
import com.manager.device.config.DevConfigManager;
import com.xm.activity.base.XMBasePresenter;
import com.xm.activity.device.devset.ability.contract.XMPellaNiaContract;

import java.util.ArrayList;

/**
 * Holds the parsed ability flags for one device; setDevId must run before updatePellaNia, which
 * relies on configManager.
 */
public final class PellaNiaPresenter extends XMBasePresenter implements XMPellaNiaContract.IXMPellaNiaPresenter {
    public ArrayList abilities;
    public DevConfigManager configManager;
    public SystemFunctionBean systemFunction;
    public XMPellaNiaContract.IXMPellaNiaView view;

    @Override
    public final int getAbilityCount() {
        ArrayList arrayList = this.abilities;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final AbilityEntry getAbilityEnable(int i) {
        ArrayList arrayList = this.abilities;
        if (arrayList == null) {
            return null;
        }
        // An index past the end gives null; a negative index is not checked and reaches
        // ArrayList.get.
        if (i >= arrayList.size()) {
            return null;
        }
        return (AbilityEntry) this.abilities.get(i);
    }

    @Override
    public final BaseManager getManager() {
        return DeviceManager.getInstance();
    }

    @Override
    public final void setDevId(String str) {
        super.setDevId(str);
        // The config manager comes from the inherited manager cast to DeviceManager, so it changes
        // whenever the device id does.
        this.configManager = ((DeviceManager) this.manager).getDevConfigManager(str);
    }

    @Override
    public final void updatePellaNia() {
        DevConfigInfo create = DevConfigInfo.create(new PellaNiaLoader(this));
        create.setJsonName("SystemFunction");
        create.setChnId(-1);
        // The reply arrives on a new PellaNiaLoader each call, which appends to abilities.
        this.configManager.getDevConfig(create);
    }
}
