/*
 * Shows a live camera preview in a popup near the top of the screen and drives it through a
 * DevMonitorPresenter that reports back through the IDevMonitorView callbacks. The constructor
 * reads the device serial and password from the camera's properties, sizes and inflates the
 * window, wires clicks and touches, starts the device login, and binds play window 0 to the single
 * play view. A successful login callback picks the stream type and starts monitoring, while error
 * -11301 opens a password dialog. Play state, bitrate and Wi-Fi callbacks update the overlay, and
 * destroyPlayer tears the stream down before dismissing.
 */
package com.sylator.xhouse.iot.popwindow;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.camera.VoideModePopWindow;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.jiefeng.preview.listener.DevMonitorContract;
import com.sylator.xhouse.iot.jiefeng.preview.presenter.DevMonitorPresenter;
import com.sylator.xhouse.iot.ui.dialog.CameraSetPwdDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lib.sdk.bean.ElectCapacityBean;
import com.lib.sdk.bean.WifiRouteInfo;
import com.manager.db.DevDataCenter;
import com.manager.device.idr.IDRManager;
import com.xm.linke.face.FaceFeature;
import com.xm.ui.media.MultiWinLayout;

import app.util.AppUtils;
import util.LogUtils2;

public class CameraPreviewPopWindow extends PopupWindow implements
        View.OnClickListener, DevMonitorContract.IDevMonitorView {
    CameraSetPwdDialog dialogPwd;
    private View contentView;
    MultiWinLayout playWndLayout;
    TextView tv_fluency_f;
    /**
     * Whether the light is on; the light button is wired to onClick, but no onClick case or
     * callback here changes this.
     */
    boolean light_status;
    LinearLayout layout_group_item;
    TextView tv_video_quality1;
    TextView tv_video_quality2;
    TextView tv_video_quality3;
    ImageView img_light;
    String account;
    ImageView imbg;
    ImageView img_talking;
    String callID;//摄像头id
    String callPWd;//摄像头密码
    ImageView tvLookPeople;
    Activity context;
    private WindowManager windowManager;

    private VoideModePopWindow mSpinerPopWindow;
    ImageView img_sound_f;
    ImageView img_record_top;
    /** 截图：Top显示的按钮 */
    ImageView img_screenshot_top;
    /**
     * Stream type, 0 or 1: set from the presenter after login and flipped by the fluency label,
     * which picks the label text to show.
     */
    int streamType;
    private int channelId;

    private Context mContext;
    AudioManager manager;

    ImageView img_voice_top;
    View ll_top;
    TextView tv_rate;

    public boolean isFullScreen = false;
    public boolean isLand = true;
    public boolean isHalfScreen = true;
    public boolean isHorizontalFlip = false;
    public boolean isVerticalFlip = false;

    /**
     * 是否静音true为静音 false非静音
     */
    boolean isMute = true;
    private Gson mGson;

    boolean isChooleFluency;
    boolean mDown;
    boolean mLeft;
    boolean mRight;
    boolean mUp;
    /**
     * Item-click callback; nothing in this class assigns or calls it.
     */
    PopXMCameraView.OnItemClick onclick;
    String pathName;

    private CameraInfoVo cameraInfo;
    /**
     * Touch positions, read and written only through the static and instance accessors at the end
     * of the class.
     */
    private float mPosX;
    private float mPosY;
    private float mCurPosX;
    private float mCurPosY;

    int count;
    /** 视频模式布局 */
    private ViewGroup[] playViews;




    public CameraPreviewPopWindow(Activity context, CameraInfoVo cameraInfo,String phone) {


        // This Gson setup is used here only to turn the Content property's JSON into a
        // CameraContentVo.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();
        this.mContext = context;
        this.context = context;
        this.account = phone;
        Log.e("cameraInfo",cameraInfo.toString());
        windowManager = context.getWindowManager();
        this.cameraInfo=cameraInfo;
        // Scans every property; if a key appears more than once, the last DeviceSerial and the
        // last Content with a non-null value win.
        if(cameraInfo.getProperties()!=null&&cameraInfo.getProperties().size()>0){
            for (int i=0;i<cameraInfo.getProperties().size();i++) {
                if(TextUtils.equals(((PropertyVo) cameraInfo.getProperties().get(i)).key,"DeviceSerial")) {
                    callID = ((PropertyVo) cameraInfo.getProperties().get(i)).value;
                }
                if(TextUtils.equals(((PropertyVo) cameraInfo.getProperties().get(i)).key,"Content")) {
                    String value=((PropertyVo) cameraInfo.getProperties().get(i)).value;
                    // A null value is skipped, so the password stays null and the login below
                    // takes the no-password branch.
                    if(value!=null){
                        CameraContentVo cameraContentVo = (CameraContentVo) mGson.fromJson(value, CameraContentVo.class);
                        if(cameraContentVo!=null){
                            callPWd=cameraContentVo.getDevicePwd();
                        }
                    }
                }
            }
        }
        Log.e("callID==",""+callID);
        // 密码不写入日志
        cn.jiguang.a.LogAndViewSteps.logWithValueAndSuffix(new StringBuilder(),TextUtils.isEmpty(callPWd)?callPWd:"******","","callPWd==");
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(
                R.layout.pop_xmcamera_view, null);

        setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // Screen size in pixels, logged together with the height-to-width ratio; only the height
        // picks the formula below.
        double tvHeih=context.getResources().getDisplayMetrics().heightPixels;
        double rate=(double) context.getResources().getDisplayMetrics().heightPixels/context.getResources().getDisplayMetrics().widthPixels;
        double sss=context.getResources().getDisplayMetrics().widthPixels;
        Log.e("rate--Heigh",""+tvHeih);
        Log.e("rate--setWidth",""+sss);
        Log.e("rate--raterate",""+rate);
        // Popup height comes from the screen height: 1600 px gives 1600/3.7+60 = 492 px, while
        // 2340 px takes the other branch, 2340/3.3+80 = 789 px.
        if(tvHeih<=1800){
            this.setHeight((int) (context.getResources().getDisplayMetrics().heightPixels/3.7+60));
        }else{
            this.setHeight((int) (context.getResources().getDisplayMetrics().heightPixels/3.3+80));
        }


        // Applies the width and height just set to the window.
        this.update();
        playWndLayout = contentView.findViewById(R.id.layoutPlayWnd);
        tv_fluency_f = contentView.findViewById(R.id.tv_fluency_f);
        layout_group_item = (LinearLayout) contentView.findViewById(R.id.layout_group_item);
        tv_video_quality1 = contentView.findViewById(R.id.tv_video_quality1);
        tv_video_quality2 = contentView.findViewById(R.id.tv_video_quality2);
        tv_video_quality3 = contentView.findViewById(R.id.tv_video_quality3);
        img_light = contentView.findViewById(R.id.img_light);
        imbg=contentView.findViewById(R.id.img_bg);
        img_talking = contentView.findViewById(R.id.img_talking);
        tvLookPeople = contentView.findViewById(R.id.tv_look_people);
        img_sound_f=(ImageView)contentView.findViewById(R.id.img_sound_f);
        img_record_top = (ImageView) contentView.findViewById(R.id.img_record_top);
        img_screenshot_top = (ImageView) contentView.findViewById(R.id.img_screenshot_top);
        img_voice_top = (ImageView) contentView.findViewById(R.id.img_voice_top);
        ll_top =contentView.findViewById(R.id.ll_top);
        tv_rate = (TextView) contentView.findViewById(R.id.tv_rate);
        tv_fluency_f.setOnClickListener(this);
        tv_video_quality1.setOnClickListener(this);
        tv_video_quality2.setOnClickListener(this);
        tv_video_quality3.setOnClickListener(this);
        img_screenshot_top.setOnClickListener(this);
        img_record_top.setOnClickListener(this);
        img_sound_f.setOnClickListener(this);
        img_light.setOnClickListener(this);
        // Dismiss, push-to-talk, touch-interception and PTZ touch handling are each delegated to a
        // listener object that receives this window.
        setOnDismissListener(new PopupDismissListener2(this));
        img_voice_top.setOnTouchListener(new IntercomTouchListener(this));
        manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.setTouchInterceptor(new CancelTouchListener(this));

        // The presenter needs the device id and channel before loginDev; the outcome comes back
        // through onLoginResult.
        presenter = new DevMonitorPresenter(this);

        presenter.setDevId(callID);
        presenter.setChannelId(0);
        // A password from the Content property is sent with the login; otherwise the no-password
        // login is used.
        if (!TextUtils.isEmpty(callPWd)) {
            // 输入账号密码登录
            presenter.loginDev(callPWd);
        } else {
            // 不输入账号密码登录
            presenter.loginDev();
        }
        ll_top.setVisibility(View.VISIBLE);
        // Exactly one play view is laid out; index 0 of the returned array is window 0 for every
        // presenter call in this class.
        playViews = playWndLayout.setViewCount(1);
        LogUtils2.appendIntAndLog(new StringBuilder(), playViews.length, "", "playViews");
        ll_top.setOnTouchListener(new PtzTouchListener(this));
        // 初始化预览
        presenter.initMonitor(0, playViews[0]);
        // Shows the latest cached image as a placeholder behind the video; onPlayState hides it
        // once state 0 is reported.
        String mCaptureDir = AppUtils.showLatestCachedImage(imbg);
        if(mCaptureDir!=null){
            Log.e("显示","显示".concat(mCaptureDir));
        }
    }
    /**
     * 退出时，销毁播放器
     */
    public void destroyPlayer() {
        // Low-power devices are told to sleep before the player is destroyed.
        if(DevDataCenter.getInstance().isLowPowerDev(presenter.getDevId())){
            IDRManager.sleepNow(context, presenter.getDevId());
        }
        // 销毁播放器
        if (playViews.length > 0) {
            // The monitor for window 0 is destroyed only when a play view exists; the presenter is
            // then released and the window dismissed, in that order.
            CameraLogUtils.logBuilderInt(new StringBuilder("ddd1playViews="),playViews.length,"到这1111");
            presenter.destroyMonitor(0);
        }
        presenter.release();
        dismiss();
    }
    public void toggleTopPopup(View anchorTitleBar) {
        if (!this.isShowing()) {
            // The popup sits below the title bar: on a 2340 px screen the y offset is 2340/9 - 5 =
            // 255 px (integer division).
            this.showAtLocation(anchorTitleBar, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (context.getResources()
                    .getDisplayMetrics().heightPixels / 9) - 5);
        } else {
            this.dismiss();

        }
    }

    public void toggleTopPopupLow(View anchorTitleBar) {
        if (!this.isShowing()) {
            // Same as toggleTopPopup with a larger lift: 2340/9 - 20 = 240 px on a 2340 px screen.
            this.showAtLocation(anchorTitleBar, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (context.getResources()
                    .getDisplayMetrics().heightPixels / 9) - 20);
        } else {
            this.dismiss();

        }
    }

    DevMonitorPresenter presenter;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fluency_f:
                //视频流清晰度
                //0：主码流
                //1：子码流
                if (streamType==0){
                    streamType=1;
                }else {
                    streamType=0;
                }
                // The stream change is requested for window 0 after the local flag flips; the
                // label follows the new flag, quality4 for 0 and quality2 for 1.
                presenter.changeStream(0);
                if(streamType==0){
                    tv_fluency_f.setText(context.getString(R.string.camera_alarm_video_quality4));
                }else{
                    tv_fluency_f.setText(context.getString(R.string.camera_alarm_video_quality2));
                }


                break;
            // The three quality options only change the label text and hide the option group; they
            // do not touch the stream.
            case R.id.tv_video_quality1:
                tv_fluency_f.setText(context.getString(R.string.camera_alarm_video_quality1));
                layout_group_item.setVisibility(View.GONE);

                break;

            case R.id.tv_video_quality2:
                tv_fluency_f.setText(context.getString(R.string.camera_alarm_video_quality2));
                layout_group_item.setVisibility(View.GONE);
                break;
            case R.id.tv_video_quality3:
                tv_fluency_f.setText( context.getString(R.string.camera_alarm_video_quality3));
                layout_group_item.setVisibility(View.GONE);
                break;

            case R.id.img_sound_f:
                cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(),isMute,"","到这");
                // isMute starts true, so the first tap opens the voice and shows the open icon;
                // each further tap alternates.
                isMute = !isMute;
                if (isMute) {
                    presenter.closeVoice(playWndLayout.getSelectedId());
                    img_sound_f.setImageResource(R.mipmap.camera_sound_mute);
                } else {
                    presenter.openVoice(playWndLayout.getSelectedId());
                    img_sound_f.setImageResource(R.mipmap.camera_sound_open);
                }

                break;

            case R.id.img_screenshot_top:
                presenter.capture(playWndLayout.getSelectedId());
                break;
            case R.id.img_record_top:
                // recordFlag alternates between starting and stopping a recording on the selected
                // window, swapping the icon each time.
                if (recordFlag == 0) {
                    presenter.startRecord(playWndLayout.getSelectedId());
                    recordFlag = 1;
                    img_record_top.setImageResource(R.mipmap.recording);
                } else {
                    presenter.stopRecord(playWndLayout.getSelectedId());
                    recordFlag = 0;
                    img_record_top.setImageResource(R.mipmap.yduiluxiang);
                }
                break;
            default:
                break;
        }

    }

    private int recordFlag = 0;//判断是否已经开始录像，0表示没有，1表示开始录像

    /**
     * The callbacks below are required by the view interface and do nothing in this window.
     */
    @Override
    public void onLightCtrlResult(String result) {

    }

    @Override
    public void onFeedResult(boolean succeeful, byte[] msgContent, String msgTitle) {

    }

    @Override
    public void onPlayStateClick() {

    }

    @Override
    public void onLocCapute(String path) {

    }

    @Override
    public void onUpdateFaceFrameView(FaceFeature[] facelist, int width, int height) {

    }

    /**
     * Controls whether an error toast accompanies the password dialog on error -11301; no shown
     * code sets it to true.
     */
    boolean isinputPwd=false;
    @Override
    public void onLoginResult(boolean succeeful, int errorId) {
        CameraLogUtils.logIntAndString(errorId,"","errorId");
        if (succeeful) {
            // The id is set again and the stream type is read back for channel 0 before playback
            // starts with it.
            presenter.setDevId(callID);
            streamType = presenter.getStreamType(0);
            if(streamType==0){
                tv_fluency_f.setText(this.context.getString(R.string.camera_alarm_video_quality4));
            }else{
                tv_fluency_f.setText(this.context.getString(R.string.camera_alarm_video_quality2));
            }

            if (playViews.length > 0) {
                presenter.startMonitor(0, streamType);
            }

        } else if(errorId == -11301){
            if(isinputPwd){
                android.support.v4.media.session.ToastAndStatusSteps.showShortToast(context, context.getResources().getString(R.string.add_camrea_error));
            }
            DevDataCenter.getInstance().getDevInfo(presenter.getDevId());
            Log.e("到这","dapzhe...");
            if (dialogPwd != null){
                dialogPwd.dismiss();
                dialogPwd = null;
            }
            dialogPwd = new CameraSetPwdDialog(this.context, new PwdDialogClickListener(this));
            dialogPwd.setCanceledOnTouchOutside(false);
            dialogPwd.setCancelable(true);
            dialogPwd.show();
        } else if (errorId != -10005 && errorId < 0) {
            CameraLogUtils.logIntAndString(errorId,"","errorIdcuowu");
        }
    }
    @Override
    public void onElectCapacityResult(ElectCapacityBean bean) {

    }


    @Override
    public void onPlayState(int winId, int state, int errCode) {
        // State 0 hides the placeholder image; every state report also asks for full-screen video
        // on the selected window.
        if (state == 0) {
            imbg.setVisibility(View.GONE);
        }
        presenter.setVideoFullScreen(playWndLayout.getSelectedId(),true);
        // States 18 and 19 each show a long toast, with the record_s and
        // camera_detail_txt_screen_s strings respectively.
        if (state == 18) {
            String strUp = context.getString(R.string.record_s);
            Toast.makeText(context, strUp, Toast.LENGTH_LONG).show();
        } else if (state == 19) {
            String strUp = context.getString(R.string.camera_detail_txt_screen_s);
            Toast.makeText(context, strUp, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onVideoRateResult(String s) {
        // The bitrate label stays hidden until the first rate arrives, then shows each new value.
        if (tv_rate.getVisibility() == View.GONE) {
            tv_rate.setVisibility(View.VISIBLE);
        }
        tv_rate.setText(s);
    }

    @Override
    public void onWiFiSignalLevelResult(WifiRouteInfo info) {
        if (info != null){
            tvLookPeople.setVisibility(View.VISIBLE);
            // The signal level is shifted by -100 and bucketed into four icons: level 30 gives
            // -70, which falls in [-77, -55) and shows camrea_rssid3.
            int rssid = info.getSignalLevel() - 100;
            Log.e("到这","到这了。。."+info.getSignalLevel());
            // A shifted value above 0, meaning a level over 100, matches no branch and leaves the
            // icon as it was.
            if (rssid < -88){
                tvLookPeople.setImageResource(R.mipmap.camrea_rssid1);
            }else if (rssid >= -88 && rssid < -77){
                tvLookPeople.setImageResource(R.mipmap.camrea_rssid2);
            }else if (rssid >= -77 && rssid < -55){
                tvLookPeople.setImageResource(R.mipmap.camrea_rssid3);
            }else if (rssid >= -55 && rssid <= 0){
                tvLookPeople.setImageResource(R.mipmap.camrea_rssid4);
            }
        }
    }


    @Override
    public Context getContext() {
        return null;
    }

    /**
     * Static and instance accessors read and write the same four touch-position fields.
     */
    public static float getPosX(CameraPreviewPopWindow pop) {
        return pop.mPosX;
    }

    public static float getPosY(CameraPreviewPopWindow pop) {
        return pop.mPosY;
    }

    public static float getCurPosX(CameraPreviewPopWindow pop) {
        return pop.mCurPosX;
    }

    public static float getCurPosY(CameraPreviewPopWindow pop) {
        return pop.mCurPosY;
    }

    public static void setPosX(CameraPreviewPopWindow pop ,float posX) {
        pop.mPosX = posX;
    }

    public static void setPosY(CameraPreviewPopWindow pop ,float posY) {
        pop.mPosY = posY;
    }

    public static void setCurPosX(CameraPreviewPopWindow pop ,float posX) {
        pop.mCurPosX = posX;
    }

    public static void setCurPosY(CameraPreviewPopWindow pop ,float posY) {
        pop.mCurPosY = posY;
    }

    public float getPosX() {
        return mPosX;
    }

    public float getPosY() {
        return mPosY;
    }

    public float getCurPosX() {
        return mCurPosX;
    }

    public float getCurPosY() {
        return mCurPosY;
    }

    public void setPosX(float posX) {
        mPosX = posX;
    }

    public void setPosY(float posY) {
        mPosY = posY;
    }

    public void setCurPosX(float posX) {
        mCurPosX = posX;
    }

    public void setCurPosY(float posY) {
        mCurPosY = posY;
    }
}
