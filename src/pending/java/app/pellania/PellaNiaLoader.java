/*
 * Receives the result of fetching the SystemFunction config for the presenter's device. On success
 * the JSON text becomes a SystemFunctionBean. Reflection then flattens every public field of each
 * non-null group into AbilityEntry items of group name, field name and flag, appended to the
 * presenter's existing list. The list is then sorted and the view told to update. On failure, code
 * -11301 opens the password-error dialog, whose resend callback repeats the fetch; other codes
 * show a prompt.
 */
package app.pellania;

import androidx.recyclerview.widget.p_2;

import app.ability.AbilityEntry;

import com.lib.sdk.bean.HandleConfigData;
import com.lib.sdk.bean.StringUtils;
import com.lib.sdk.bean.SystemFunctionBean;
import com.lib.sdk.struct.SDBDeviceInfo;
import com.manager.db.DevDataCenter;
import com.manager.db.XMDevInfo;
import com.manager.device.DeviceManager;
import com.xm.ui.dialog.XMPromptDlg;

import java.lang.reflect.Field;
import java.util.Collections;

public final class PellaNiaLoader implements DeviceManager.OnDevManagerListener {
    public final PellaNiaPresenter presenter;

    public PellaNiaLoader(PellaNiaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailed(String str, int i, String str2, int i2) {
        XMDevInfo devInfo;
        PellaNiaPresenter pellaNiaPresenter = this.presenter;
        // -11301 asks for the device password again; other errors are only shown.
        if (i2 != -11301) {
            // Example: error code -5 gives the string resource text followed by ":-5".
            String str3 = pellaNiaPresenter.view.getActivity().getString(2131821776) + ":" + i2;
            XMPromptDlg.onShow(pellaNiaPresenter.view.getActivity(), str3, null);
        } else if ((devInfo = DevDataCenter.getInstance().getDevInfo(pellaNiaPresenter.getDevId())) != null) {
            SDBDeviceInfo sdbDevInfo = devInfo.getSdbDevInfo();
            // The password dialog appears only when the device is known and has SDB info;
            // otherwise this error shows nothing.
            if (sdbDevInfo != null) {
                // The second failure argument goes to the dialog, and RepeatSendListener reruns
                // updatePellaNia when a resend is asked for.
                XMPromptDlg.onShowPasswordErrorDialog(pellaNiaPresenter.view.getActivity(), sdbDevInfo, i, new RepeatSendListener(this));
            }
        }
    }

    @Override
    public final void onSuccess(String str, int i, Object obj) {
        String str3 = (String) obj;
        // When StringUtils.isStringNULL rejects the text or parsing fails, nothing is added and
        // the view is not notified.
        if (!StringUtils.isStringNULL(str3)) {
            HandleConfigData handleConfigData = new HandleConfigData();
            if (handleConfigData.getDataObj(str3, SystemFunctionBean.class)) {
                PellaNiaPresenter pellaNiaPresenter = this.presenter;
                pellaNiaPresenter.systemFunction = (SystemFunctionBean) handleConfigData.getObj();
                Class<?> cls = pellaNiaPresenter.systemFunction.getClass();
                // Declared fields include non-public ones; one this class cannot read throws
                // IllegalAccessException, which is printed, and that group is skipped.
                Field[] declaredFields = cls.getDeclaredFields();
                // Each group of the system function bean holds public Boolean flags; list them all.
                for (Field field : declaredFields) {
                    try {
                        Object obj2 = field.get(pellaNiaPresenter.systemFunction);
                        if (obj2 != null) {
                            // Debug output of each group's class name to standard output.
                            System.out.println("name:" + obj2.getClass().getSimpleName());
                            Class<?> cls2 = obj2.getClass();
                            Field[] fields = cls2.getFields();
                            for (Field field2 : fields) {
                                Object value = field2.get(obj2);
                                AbilityEntry abilityEntry = new AbilityEntry();
                                abilityEntry.category = cls2.getSimpleName();
                                abilityEntry.name = field2.getName();
                                // Every public field of a group must hold a Boolean or null; any
                                // other type throws ClassCastException, which the catch below does
                                // not cover.
                                abilityEntry.enabled = (Boolean) value;
                                pellaNiaPresenter.abilities.add(abilityEntry);
                            }
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                Collections.sort(pellaNiaPresenter.abilities, new p_2(7));
                pellaNiaPresenter.view.onUpdatePellaNiaResult(true);
            }
        }
    }
}
