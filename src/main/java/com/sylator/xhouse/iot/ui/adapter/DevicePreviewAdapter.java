/*
 * Fills a RecyclerView with device rows that show name, number, online state and door-control
 * button labels. For a camera row whose preview is switched on, it also starts a live video
 * session through a DevMonitorPresenter. The adapter is itself the presenter's view, so login and
 * play results come back through the callbacks below. Each bind of such a row overwrites one
 * shared set of fields (presenter, playViews, tv_fluency_f, imbg, playWndLayout), so the callbacks
 * always act on the most recently bound camera row. That bind must happen before any callback
 * arrives, because the callbacks use those fields without null checks.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.support.v4.media.session.ToastUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.jiefeng.preview.listener.DevMonitorContract;
import com.sylator.xhouse.iot.jiefeng.preview.presenter.DevMonitorPresenter;
import com.sylator.xhouse.iot.ui.activity.PartEGCActivity;
import com.sylator.xhouse.iot.ui.adapter.holder.CameraPlayViewHolder;
import com.sylator.xhouse.iot.ui.dialog.CameraSetPwdDialog;
import com.lib.sdk.bean.ElectCapacityBean;
import com.lib.sdk.bean.WifiRouteInfo;
import com.manager.db.DevDataCenter;
import com.xm.linke.face.FaceFeature;
import com.xm.ui.media.MultiWinLayout;

import app.util.AppUtils;
import util.LogUtils2;
import firmware.update.HexUtils;
import logging.LogHelper;

import java.util.List;

public final class DevicePreviewAdapter extends RecyclerView.Adapter
        implements DevMonitorContract.IDevMonitorView {

    /**
     * Activity used for resources, system services, toasts and the password dialog.
     */
    private PartEGCActivity context;
    private List<DeviceInfo> datas;
    private ItemClickListener onItemClickListener;
    /**
     * Touch coordinates kept only through the static setters and getters below, for code holding
     * the adapter instance.
     */
    private float mCurPosX;
    private float mCurPosY;
    private float mPosX;
    private float mPosY;
    /**
     * Windows returned by setViewCount(1); only index 0 gets a video stream.
     */
    private ViewGroup[] playViews;
    /**
     * At most one presenter exists at a time; a new bind destroys the previous one.
     */
    DevMonitorPresenter presenter;
    /**
     * Serial and password of the last bound camera; callID is set on the presenter again after a
     * successful login.
     */
    String callID;
    String callPWd;
    MultiWinLayout playWndLayout;
    CameraSetPwdDialog dialogPwd;
    ImageView imbg;
    TextView tv_fluency_f;

    AudioManager manager;
    boolean isMute = true;
    int streamType;
    private int recordFlag = 0;

    int count;
    String account;
    /**
     * When true, a wrong-password result also shows an error toast before the password dialog
     * opens.
     */
    boolean isinputPwd = false;

    boolean light_status;//开灯状态

    //上下左右ptz
    String pathName;
    boolean mUp, mLeft, mRight, mDown;


    /**
     * Keeps the given list reference and treats its elements as DeviceInfo.
     */
    public DevicePreviewAdapter(PartEGCActivity context, List datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Static accessors let other classes that hold this adapter read and write its private fields
     * without instance getters.
     */
    public static PartEGCActivity getActivity(DevicePreviewAdapter adapter) {
        return adapter.context;
    }

    public static List getDatas(DevicePreviewAdapter adapter) {
        return adapter.datas;
    }

    public static float getCurPosX(DevicePreviewAdapter adapter) {
        return adapter.mCurPosX;
    }

    public static float getCurPosY(DevicePreviewAdapter adapter) {
        return adapter.mCurPosY;
    }

    public static float getPosX(DevicePreviewAdapter adapter) {
        return adapter.mPosX;
    }

    public static float getPosY(DevicePreviewAdapter adapter) {
        return adapter.mPosY;
    }

    public static int getRecordFlag(DevicePreviewAdapter adapter) {
        return adapter.recordFlag;
    }

    public static void setCurPosX(DevicePreviewAdapter adapter, float mCurPosX) {
        adapter.mCurPosX = mCurPosX;
    }

    public static void setCurPosY(DevicePreviewAdapter adapter, float mCurPosY) {
        adapter.mCurPosY = mCurPosY;
    }

    public static void setPosX(DevicePreviewAdapter adapter, float mPosX) {
        adapter.mPosX = mPosX;
    }

    public static void setPosY(DevicePreviewAdapter adapter, float mPosY) {
        adapter.mPosY = mPosY;
    }

    public static void setRecordFlag(DevicePreviewAdapter adapter, int recordFlag) {
        adapter.recordFlag = recordFlag;
    }


    @Override
    public final int getItemCount() {
        // A null list, from the constructor or setData, would throw here.
        return datas.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds because onCreateViewHolder only creates CameraPlayViewHolder.
        CameraPlayViewHolder mHolder = (CameraPlayViewHolder) holder;
        mHolder.tv_name.setText(datas.get(position).getDeviceAlias());
        mHolder.tv_no.setText(datas.get(position).getDeviceNo());
        // Wi-Fi status takes precedence over the BLE flag. Status 1 shows Wi-Fi online; status 0
        // with isConnect 1 shows BLE online; anything else shows offline. The null checks stop the
        // boxed values from throwing when unboxed.
        if (datas.get(position).getStatus() != null && datas.get(position).getStatus() == 1) {
            mHolder.tv_status.setTextColor(context.getResources().getColor(R.color.green));
            mHolder.tv_status.setText(context.getResources().getString(R.string.device_wifible_wifionline));
        } else if (datas.get(position).getIsConnect() != null && datas.get(position).getIsConnect() == 1) {
            mHolder.tv_status.setTextColor(context.getResources().getColor(R.color.green));
            mHolder.tv_status.setText(context.getResources().getString(R.string.device_wifible_bleonline));
        } else {
            mHolder.tv_status.setTextColor(context.getResources().getColor(R.color.white));
            mHolder.tv_status.setText(context.getResources().getString(R.string.txt_wifi_ble_add_off));
        }

        // Bluetooth cameras have no live video, only a captured still, and the stop button is
        // relabelled as save-picture.
        if (TextUtils.equals(datas.get(position).getDeviceType(), "BLUETOOTH_CAMERA")) {
            mHolder.img_defultcaput.setVisibility(View.VISIBLE);
            mHolder.img_camera.setVisibility(View.GONE);
            mHolder.ll_camera.setVisibility(View.GONE);
            mHolder.btn_stop.setText(context.getResources().getString(R.string.xm_alarm_alarm_pic_save));
            //显示图片
            if (datas.get(position).captureBitmap!=null){
                // The capture is stored as a hex string and converted to bytes before decoding. If
                // the bytes can't be decoded, decodeByteArray returns null and the image is
                // cleared.
                byte[] bytes = HexUtils.toBytes(datas.get(position).captureBitmap);
                LogHelper.appendAndLog(new StringBuilder(), bytes.length, "", "bytes");
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                mHolder.img_defultcaput.setImageBitmap(bitmap);
            }

        } else {
            mHolder.img_defultcaput.setVisibility(View.GONE);
            // A camera object controls whether the camera icon is shown; isShowCamera controls
            // whether the preview opens and a session starts.
            if (datas.get(position).cameraVo != null) {
                LogUtils2.appendAndLog(new StringBuilder(), datas.get(position).isShowCamera, "", "ssss");
                mHolder.img_camera.setVisibility(View.VISIBLE);

                mHolder.ll_camera.setVisibility(View.VISIBLE);
                if (datas.get(position).isShowCamera) {
                    mHolder.ll_camera.setVisibility(View.VISIBLE);
                    // These views are kept in fields because onLoginResult and onPlayState update
                    // them later.
                    tv_fluency_f = mHolder.tv_fluency_f;
                    playWndLayout = mHolder.playWndLayout;
                    imbg = mHolder.imbg;
                    mHolder.img_voice_top.setOnTouchListener(new IntercomTouchListener(DevicePreviewAdapter.this ,mHolder));
                    // The music stream volume is set to zero every time a shown camera row binds.
                    manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    manager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    callID = datas.get(position).cameraVo.getDeviceSerial();
                    callPWd = datas.get(position).cameraVo.getDevicePwd();
                    //设备初始化登录
                    if (presenter != null) {
                        presenter.destroy();
                    }
                    presenter = new DevMonitorPresenter(this);
                    presenter.setDevId(callID);
                    presenter.setChannelId(0);
                    // An empty or null password falls back to login without a password.
                    if (!TextUtils.isEmpty(callPWd)) {
                        presenter.loginDev(callPWd);
                    } else {
                        presenter.loginDev();
                    }
                    mHolder.ll_top.setVisibility(View.VISIBLE);
                    // onLoginResult checks this array's length before starting the stream.
                    playViews = mHolder.playWndLayout.setViewCount(1);
                    mHolder.ll_top.setOnTouchListener(new PtzTouchListener(DevicePreviewAdapter.this, mHolder.playWndLayout));
                    //显示视频
                    presenter.initMonitor(0, playViews[0]);
                    //获取封面图片
                    String filepath= AppUtils.showLatestCachedImage(mHolder.imbg);
                    if (filepath!=null){
                        Log.e("显示", "显示" + filepath);
                    }

                } else {
                    mHolder.ll_camera.setVisibility(View.GONE);
                }
            } else {
                mHolder.img_camera.setVisibility(View.GONE);
                mHolder.ll_camera.setVisibility(View.GONE);
            }

            Log.e("deviceType", datas.get(position).getDeviceType());
            // EGC doors hide the single button and its divider; other types show it labelled as
            // work mode. Up, down and stop labels are the same in both branches.
            if (TextUtils.equals(datas.get(position).getDeviceType(), "WIFIANDBLE_EGC")) {//EGC卷帘门
                mHolder.btn_single.setVisibility(View.GONE);
                mHolder.view1.setVisibility(View.GONE);
                mHolder.btn_up.setText(context.getResources().getString(R.string.wifi_rolling_door_open));
                mHolder.btn_down.setText(context.getResources().getString(R.string.wifi_rolling_door_closed));
                mHolder.btn_stop.setText(context.getResources().getString(R.string.wifi_rolling_door_stop));
            } else {
                mHolder.btn_single.setVisibility(View.VISIBLE);
                mHolder.view1.setVisibility(View.VISIBLE);
                mHolder.btn_up.setText(context.getResources().getString(R.string.wifi_rolling_door_open));
                mHolder.btn_down.setText(context.getResources().getString(R.string.wifi_rolling_door_closed));
                mHolder.btn_stop.setText(context.getResources().getString(R.string.wifi_rolling_door_stop));
                mHolder.btn_single.setText(context.getResources().getString(R.string.device_control_txt_work_model1));
            }
        }

        // Listeners are set on every bind for all row types, so each gets the current position and
        // holder.
        mHolder.img_camera.setOnClickListener(new CameraToggleClickListener(this, position));
        mHolder.tv_fluency_f.setOnClickListener(new StreamTypeClickListener(this, mHolder));
        mHolder.img_sound_f.setOnClickListener(new MuteClickListener(this, mHolder));
        mHolder.img_screenshot_top.setOnClickListener(new CaptureClickListener(this, mHolder));
        mHolder.img_record_top.setOnClickListener(new RecordClickListener(this, mHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's layout params, so full width and wrapped
        // height are set here.
        View inflate = View.inflate(context, R.layout.item_part_device, null);
        inflate.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CameraPlayViewHolder(inflate, onItemClickListener);
    }

    @Override
    public final Context getContext() {
        return null;
    }


    /*****摄像--设备登录的回调*********/
    @Override
    public final void onLoginResult(boolean success, int errorId) {
        // On success the stream type of channel 0 picks the label: 0 shows quality4, any other
        // value shows quality2. That same type is passed to startMonitor.
        CameraLogUtils.logIntAndString(errorId, "", "errorId");
        if (success) {
            presenter.setDevId(callID);
            streamType = presenter.getStreamType(0);
            if (streamType == 0) {
                tv_fluency_f.setText(context.getString(R.string.camera_alarm_video_quality4));
            } else {
                tv_fluency_f.setText(context.getString(R.string.camera_alarm_video_quality2));
            }

            if (playViews.length > 0) {
                presenter.startMonitor(0, streamType);
            }
        } else if (errorId == -11301) {
            //密码错误
            if (isinputPwd) {
                ToastUtils.showLong(context, context.getResources().getString(R.string.add_camrea_error));
            }
            DevDataCenter.getInstance().getDevInfo(presenter.getDevId());
            Log.e("到这", "dapzhe...");
            //弹出摄像头当前密码验证弹框
            if (dialogPwd != null) {
                dialogPwd.dismiss();
                dialogPwd = null;
            }
            dialogPwd = new CameraSetPwdDialog(context, new PasswordInputCallback(this));//新的dialog
            dialogPwd.setCanceledOnTouchOutside(false);
            dialogPwd.setCancelable(true);
            dialogPwd.show();
        } else if (errorId == -10005) {
            //登录失败

        } else if (errorId < 0) {
            //其它错误

            CameraLogUtils.logIntAndString(errorId, "", "errorIdcuowu");
        }
    }

    /*播放状态回调**/
    @Override
    public final void onPlayState(int channelId, int state, int errorId) {
        // State 0 hides the cover image once video plays. Full screen is reapplied on every state
        // callback. States 18 and 19 show the record and snapshot toasts.
        if (state == 0) {
            imbg.setVisibility(View.GONE);
        }
        presenter.setVideoFullScreen(playWndLayout.getSelectedId(), true);
        if (state == 18) {
            String recordStartTxt = context.getString(R.string.record_s);
            Toast.makeText(context, recordStartTxt, Toast.LENGTH_LONG).show();
        } else if (state == 19) {
            String snapStartTxt = context.getString(R.string.camera_detail_txt_screen_s);
            Toast.makeText(context, snapStartTxt, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The remaining interface callbacks are left empty, so these results are ignored.
     */
    @Override
    public final void onPlayStateClick() {

    }


    @Override
    public final void onWiFiSignalLevelResult(WifiRouteInfo info) {

    }

    @Override
    public final void onElectCapacityResult(ElectCapacityBean electCapacityBean) {

    }

    @Override
    public final void onLightCtrlResult(String message) {
    }

    @Override
    public final void onFeedResult(boolean success, byte[] data, String errorInfo) {
    }

    @Override
    public final void onLocCapute(String pathName) {
    }

    @Override
    public final void onUpdateFaceFrameView(FaceFeature[] faceInfo, int left, int top) {

    }

    @Override
    public final void onVideoRateResult(String streamType) {
    }

    /**
     * Replaces the list reference and rebinds every row, which restarts any shown camera session.
     * A null list throws at the log call.
     */
    public final void setData(List Datas) {
        Log.e("datas", Datas.toString());
        this.datas = Datas;
        notifyDataSetChanged();
    }

    /**
     * The listener is passed to holders when they are created, so holders built before this call
     * keep the earlier listener.
     */
    public final void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
