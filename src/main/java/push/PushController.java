package push;

import android.os.Message;

import com.lib.MsgContent;
import com.manager.base.BaseManager;
import com.manager.push.XMPushManager;
import com.sylator.xhouse.iot.jiefeng.push.listener.DevPushContract;
import com.xm.activity.base.XMBasePresenter;

/**
 * Switches the alarm push of one device on (links it) or off (unlinks it) with the push type the
 * app was set up with; the view gets the state push is in afterwards.
 */
public class PushController extends XMBasePresenter implements XMPushManager.OnXMPushLinkListener {
    private final DevPushContract.IDevPushView view;

    public PushController(DevPushContract.IDevPushView view) {
        this.view = view;
    }

    /**
     * A push manager that reports to this presenter; the base class keeps it as manager.
     */
    @Override
    public BaseManager getManager() {
        return new XMPushManager(this);
    }

    public void openPush() {
        XMPushManager pushManager = (XMPushManager) manager;
        pushManager.linkAlarm(getDevId(), pushManager.getPushType());
    }

    public void closePush() {
        XMPushManager pushManager = (XMPushManager) manager;
        pushManager.unLinkAlarm(getDevId(), pushManager.getPushType());
    }

    @Override
    public void onPushLink(int pushType, String devid, int seq, int result) {
        view.onPushStateResult(result >= 0);
    }

    @Override
    public void onPushUnLink(int pushType, String devid, int seq, int result) {
        view.onPushStateResult(result < 0);
    }

    @Override
    public void onPushInit(int pushType, int result) {
    }

    @Override
    public void onIsPushLinkedFromServer(int pushType, String devid, boolean joinedAlarm) {
        view.onPushStateResult(joinedAlarm);
    }

    @Override
    public void onAllUnLinkResult() {
    }

    @Override
    public void onLinkDisconnect(int pushType, String devid) {
    }

    @Override
    public void onAlarmInfo(int pushType, String jsonObject, Message msg, MsgContent result) {
    }

    @Override
    public void onFunSDKResult(Message msg, MsgContent msgContent) {
    }

    @Override
    public void onThirdPushState(String devSn, int seq, int state, int result) {
    }

    @Override
    public void onWeChatState(String devSn, int state, int result) {
    }
}
