/*
 * Shows a live camera feed from a P2P device inside a popup, with controls for video quality,
 * sound, screenshots, recording and a white light. The constructor reads the device serial and
 * password from the camera's properties. It then inflates the layout, registers the broadcast
 * receiver, queries the light state and starts the call. The call returns channelId, which the
 * video-mode, recording and mute calls use later. The isScreenPhoto and isLast flags are shared
 * between the screenshot paths and vCaptureResult. Closing through togglePopup saves a frame as
 * callID_img.png, and the next constructor loads that file as the placeholder image.
 */
package com.sylator.xhouse.iot.popwindow;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.camera.VoideModePopWindow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.p2p.core.GestureDetector;
import com.p2p.core.MediaPlayer;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PView;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own click listener and as the MediaPlayer capture and video-PTS listener. Touch,
 * gesture, dismiss and broadcast handling live in helper classes that receive this instance.
 */
public final class CameraPopWindow extends PopupWindow implements View.OnClickListener, MediaPlayer.ICapture, MediaPlayer.IVideoPTS {
    private WindowManager windowManager;
    private  Context mContext;
    private View contentView;
    public P2PView pView;
    public boolean isFullScreen = false;
    public  boolean isLand=true;
    public boolean isHalfScreen=true;
    /**
     * Filled only from the "DeviceSerial" and "Content" properties; they stay null if those keys
     * are absent.
     */
    String callID,callPWd;
    /**
     * Holds the value returned by P2PHandler.call at the end of the constructor, and stays 0 until
     * then.
     */
    private int channelId;
    Activity context;
    LinearLayout layout_group_item;
    ImageView img_defult;
    PopCameraView.OnItemClick onclick;
    /**
     * Flips on each tap of the quality label and decides whether the quality list is shown.
     */
    boolean isChooleFluency;
    public boolean isHorizontalFlip=false;
    public boolean isVerticalFlip=false;
    TextView tv_video_quality1,tv_video_quality2, tv_video_quality3,tv_fluency_f;
    private Gson mGson;
    private VoideModePopWindow mSpinerPopWindow;
    ImageView img_light, img_talking, img_sound_f, img_record_top, img_screenshot_top, img_voice_top;
    String account;
    private CameraInfoVo cameraInfo;
    boolean light_status;
    AudioManager manager ;
    /**
     * isScreenPhoto makes vCaptureResult show a toast once; isLast makes it ignore results
     * entirely.
     */
    boolean isScreenPhoto,isLast=false;
    /**
     * Shared by screenshot and recording: screenshots store only a file name here, while recording
     * stores a full path.
     */
    String pathName;
    /**
     * Starts true to match the constructor, which sets the music stream volume to 0.
     */
    boolean isMute=true;
    /**
     * 0 means idle and 1 means recording; the record button branches on it.
     */
    private int recordFlag = 0;
    /**
     * These four touch coordinates are read and written by the listener helpers only through the
     * static accessors below.
     */
    private float mCurPosX;
    private float mCurPosY;
    private float mPosX;
    private float mPosY;
    /**
     * Action strings that the constructor registers mReceiver for, together with the screen on/off
     * intents.
     */
    public static String P2P_ACCEPT = "com.sylator.P2P_ACCEPT";
    public static String P2P_REJECT = "com.sylator.P2P_REJECT";
    public static String P2P_LIGHT = "com.sylator.LIGHT";
    public static String P2P_READY = "com.sylator.P2P_READY";

    public CameraPopWindow(Activity mContext, CameraInfoVo cameraInfo, String account) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        this.mContext = mContext;
        this.context = mContext;
        this.account = account;
        Log.e("cameraInfo",cameraInfo.toString());
        windowManager = (WindowManager) mContext.getWindowManager();
        this.cameraInfo = cameraInfo;
        P2PHandler.getInstance().finish(channelId);
        // Scans every property; if a key appears more than once, the last match wins.
        if (cameraInfo.getProperties()!=null&&cameraInfo.getProperties().size()>0){
            for (int i = 0; i < cameraInfo.getProperties().size(); i++) {
                if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "DeviceSerial")) {
                    this.callID = cameraInfo.getProperties().get(i).value;
                }
                if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "Content")) {
                    String contentstr = cameraInfo.getProperties().get(i).value;
                    if (contentstr != null) {
                        // Content holds JSON whose device password becomes callPWd; a null parse
                        // result leaves callPWd unset.
                        CameraContentVo contentVo = mGson.fromJson(contentstr, CameraContentVo.class);
                        if (contentVo != null) {
                            callPWd = contentVo.getDevicePwd();
                        }
                    }
                }
            }
        }

        contentView = ((LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.pop_camera_view, null);
        this.setContentView(contentView);
        this.setWidth(LayoutParams.MATCH_PARENT);
        int heightPixels1 = mContext.getResources().getDisplayMetrics().heightPixels;
        // Height is capped at 710 px. For example, 1920 px gives 1920/3.1+100≈719, which is not
        // below 710, so the height is 710. 1600 px gives ≈616, so the smaller formula is used:
        // 1600/3.8+80≈501.
        this.setHeight((int) (heightPixels1 / 3.1 + 100)<710?(int) (heightPixels1 / 3.8 + 80):710);
        this.update();
        pView = contentView.findViewById(R.id.p2pview);
        tv_fluency_f = contentView.findViewById(R.id.tv_fluency_f);
        layout_group_item = contentView.findViewById(R.id.layout_group_item);
        img_defult = contentView.findViewById(R.id.img_defult);
        tv_video_quality1 = contentView.findViewById(R.id.tv_video_quality1);
        tv_video_quality2 = contentView.findViewById(R.id.tv_video_quality2);
        tv_video_quality3 = contentView.findViewById(R.id.tv_video_quality3);
        img_light = contentView.findViewById(R.id.img_light);
        img_talking = contentView.findViewById(R.id.img_talking);
        img_sound_f = contentView.findViewById(R.id.img_sound_f);
        img_record_top = contentView.findViewById(R.id.img_record_top);
        img_screenshot_top = contentView.findViewById(R.id.img_screenshot_top);
        img_voice_top = contentView.findViewById(R.id.img_voice_top);

        tv_fluency_f.setOnClickListener(this);
        tv_video_quality1.setOnClickListener(this);
        tv_video_quality2.setOnClickListener(this);
        tv_video_quality3.setOnClickListener(this);
        img_screenshot_top.setOnClickListener(this);
        img_record_top.setOnClickListener(this);
        img_sound_f.setOnClickListener(this);
        img_light.setOnClickListener(this);
        // Registers this on the shared MediaPlayer singleton, so capture results and video PTS
        // callbacks come here.
        MediaPlayer.getInstance().setCaptureListener(this);
        MediaPlayer.getInstance().setVideoPTSListener(this);

        // P2P 视频通话 相关的广播

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(P2P_REJECT);
        intentFilter.addAction(P2P_ACCEPT);
        intentFilter.addAction(P2P_READY);
        intentFilter.addAction(P2P_LIGHT);
        intentFilter.addAction("com.p2p.core.P2P_WINDOW_READY_TO_START");
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        // On Android 13 and above, registration goes through CameraReceiverUtils; older versions
        // use the plain registerReceiver.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            CameraReceiverUtils.registerContextReceiver(mContext, mReceiver, intentFilter);
        }else {
            mContext.registerReceiver(mReceiver, intentFilter);
        }

        // Asks the device for its current light state before the video call is set up.
        P2PHandler.getInstance().getWhiteLightState(callID, callPWd, 0);
        PopGestureListener gestureListener = new PopGestureListener(this);
        if (pView != null) {
            pView.setLayoutType(1);
        }
        pView.setCallBack();
        pView.setGestureDetector(new GestureDetector(context,
                gestureListener, null, true));
        pView.setDeviceType(7);
        // Same folder and name that captureScreenshot writes on close, so the last saved frame
        // appears before video arrives.
        String img_path = String.valueOf(mContext.getExternalFilesDir(null)) + File.separator + "SylatorCameraImgs" + File.separator;
        File file = new File(img_path + callID + "_img.png");

        Log.e("file.toString()", file.toString());
        // decodeFile returns null when the file is missing or unreadable, and in that case the
        // default image stays.
        if (BitmapFactory.decodeFile(file.toString()) != null) {
            img_defult.setImageBitmap(BitmapFactory.decodeFile(file.toString()));
        }
        int build_version = 9082821;
        short product_id = 1284;
        int call_version = 1;
        // Library version values are set before the call is placed.
        MediaPlayer.setP2PLibVersion(new int[] {build_version}, new short[] {product_id}, call_version);
        String pwd = P2PHandler.getInstance().EntryPassword(callPWd);
         // The password goes through EntryPassword first. The returned channelId is what
         // setVideoMode, startRecoder, stopRecoding and _SetMute target.
         channelId = P2PHandler.getInstance().call(callID, pwd, true, 1, callID, "", "", 2, callID, 0);
        this.setOnDismissListener(new PopupDismissListener(this, mContext));
        manager = (AudioManager) mContext.getSystemService(mContext.AUDIO_SERVICE);
        // Mutes the device-wide music stream, which matches the initial isMute = true.
        manager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        img_voice_top.setOnTouchListener(new VoiceTalkTouchListener(this));
        this.pView.setOnTouchListener(new SlideGestureListener(this));
        // The touch interceptor gets this instance, so its handling can reach the popup's state.
        this.setTouchInterceptor(new OutsideTouchListener(this));
    }
    /**
     * Saves the current frame as callID_img.png in the folder without the account subfolder,
     * overwriting it each time. isScreenPhoto is false, so no toast appears. A
     * NullPointerException shows the no-card message.
     */
    public final void captureScreenshot() {
        try {
            isScreenPhoto = false;
            // isLast = true makes vCaptureResult ignore later results until a manual screenshot
            // sets it back to false.
            isLast = true;
            String img_path = String.valueOf(context.getExternalFilesDir(null)) + File.separator + "SylatorCameraImgs" + File.separator;
            File file = new File(img_path);
            if (!file.exists()) file.mkdirs(); // 创建不存在的目录
            String timeStamp =
                    String.valueOf(System.currentTimeMillis() / 1000L);
            pathName = callID  + "_img.png";
            P2PHandler.getInstance().setScreenShotpath(file.getPath(), pathName);
            // Reset to -1 before every capture, both here and for manual screenshots.
            PrePoint = -1;
            try {
                MediaPlayer.getInstance()._CaptureScreen();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (NullPointerException e) {
            Toast.makeText(mContext,mContext.getString(R.string.camera_detail_txt_no_card),Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    /**
     * Saves the thumbnail first so the frame is captured while the view is still showing.
     */
    public final void captureAndDismiss() {
        captureScreenshot();
        dismiss();
    }
/**
 * The first call shows the popup at the top centre, offset down by heightPixels/9-5 (1920 px gives
 * 208). A call while it is showing saves a thumbnail and dismisses.
 */
public final void togglePopup(View anchor) {
    if (!this.isShowing()) {
        this.showAtLocation(anchor, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, this.context.getResources().getDisplayMetrics().heightPixels / 9 - 5);
    } else {
        captureScreenshot();
        this.dismiss();
    }
}
    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.tv_fluency_f) {
            // Toggles the quality list; choosing any quality below hides it but does not reset
            // this flag, so the next label tap may only hide an already hidden list.
            isChooleFluency = !isChooleFluency;
            if (isChooleFluency) {
                layout_group_item.setVisibility(View.VISIBLE);
            } else {
                layout_group_item.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.tv_video_quality1) {
            tv_fluency_f.setText(context.getString(R.string.camera_alarm_video_quality1));
            // Each quality row sets the label text and sends its own mode number for this channel.
            P2PHandler.getInstance().setVideoMode(6, channelId);
            layout_group_item.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_video_quality2) {
            tv_fluency_f.setText(context.getString(R.string.camera_alarm_video_quality2));
            P2PHandler.getInstance().setVideoMode(5, channelId);
            layout_group_item.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_video_quality3) {
            layout_group_item.setVisibility(View.GONE);
            tv_fluency_f.setText(context.getString(R.string.camera_alarm_video_quality3));
            P2PHandler.getInstance().setVideoMode(7, channelId);
            //设置静音
        }else if (v.getId() == R.id.img_sound_f) {
            cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), this.isMute, "", "到这");
            // Muting sets the whole music stream to 0, and unmuting sets it to its maximum; the
            // icon follows the state. Nothing changes without an AudioManager, though isMute still
            // flips.
            this.isMute = !this.isMute;
            if (manager != null) {
                if (this.isMute) {
                    manager.setStreamVolume(manager.STREAM_MUSIC, 0, 0);
                    img_sound_f.setImageResource(R.mipmap.camera_sound_mute);
                } else {
                    manager.setStreamVolume(manager.STREAM_MUSIC,
                            manager.getStreamMaxVolume(manager.STREAM_MUSIC), 0);
                    img_sound_f.setImageResource(R.mipmap.camera_sound_open);
                }
            }
            //点击截图
        } else if (v.getId() == R.id.img_screenshot_top) {
            // A manual screenshot clears isLast so its result is not ignored, and sets
            // isScreenPhoto so its toast is shown.
            isScreenPhoto = true;
            isLast = false;
            try {
                // Storage that is not mounted or shared throws NoSuchFieldException, only to reach
                // the catch that shows the no-card toast.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                        || Environment.getExternalStorageState().equals(Environment.MEDIA_SHARED)) {
                    String img_path = String.valueOf(context.getExternalFilesDir(null)) + File.separator + "SylatorCameraImgs" + File.separator+account;
                    File file = new File(img_path);
                    if(!file.exists())
                        file.mkdirs(); // 创建不存在的目录
                    String timeStamp =
                            String.valueOf(System.currentTimeMillis() / 1000L);
                    // Timestamped name inside the account subfolder, for example
                    // ABC_gg_<seconds>.png for callID ABC.
                    pathName = callID + "_gg_" + timeStamp + ".png";
                    P2PHandler.getInstance().setScreenShotpath(file.getPath(), pathName);
                    PrePoint = -1;

                    try {
                        MediaPlayer.getInstance()._CaptureScreen();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    throw new NoSuchFieldException("sd卡");
                }
            } catch (NoSuchFieldException | NullPointerException e) {
                Toast.makeText(context,context.getString(R.string.camera_detail_txt_no_card),Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.img_record_top) {
            if (recordFlag == 0) {

                try {
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                            || Environment.getExternalStorageState().equals(Environment.MEDIA_SHARED)) {

                        String img_path = String.valueOf(context.getExternalFilesDir(null)) + File.separator + "SylatorCameraImgs" + File.separator + account;
                        File file = new File(img_path);
                        if(!file.exists())
                            file.mkdirs(); // 创建不存在的目录
                        String timeStamp =
                                String.valueOf(System.currentTimeMillis() / 1000L);
                        // Unlike screenshots, the full path is stored here, because setAVFilePath
                        // below needs it.
                        pathName = file.getPath() + File.separator + callID + "_gg_" + timeStamp + ".mp4";


                    } else {
                        throw new NoSuchFieldException("sd卡");
                    }
                } catch (NoSuchFieldException | NullPointerException e) {
                    Toast.makeText(context,context.getString(R.string.camera_detail_txt_no_card),Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                } catch (Exception e) {
                }
                boolean recordStarted = false;
                try {
                    // Requires a directory part. A screenshot file name has no separator, fails
                    // this test and leads to the failure toast.
                    if (!TextUtils.isEmpty(pathName) && pathName.lastIndexOf(File.separator) > 0) {
                        String path = pathName.substring(0, pathName.lastIndexOf(File.separator));
                        if (!TextUtils.isEmpty(path)) {
                            File file = new File(path);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            MediaPlayer.getInstance().setAVFilePath(pathName);
                            // A return of 1 means recording started; only then is receiving AV
                            // data enabled and the state marked as recording.
                            if (MediaPlayer.getInstance().startRecoder(channelId) == 1) {
                                MediaPlayer.getInstance()._SetRecvAVDataEnable(true);
                                recordStarted = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("errorcatcher", e.toString());

                }
                if (recordStarted) {
                    Toast.makeText(context,R.string.camera_detail_txt_normal_recoding,Toast.LENGTH_SHORT).show();
                    // recordFlag becomes 1 only when starting succeeded, so the next tap goes to
                    // the stop branch.
                    recordFlag = 1;
                    img_record_top.setImageResource(R.mipmap.recording);
                } else {
                    Toast.makeText(context,R.string.nbdevice_init_txt_init_fail,Toast.LENGTH_SHORT).show();
                }
            } else {
                // A stop result of 0 and any other result show different messages, but either way
                // the state returns to idle with the idle icon.
                if (P2PHandler.getInstance().stopRecoding(channelId) == 0) {
                    Toast.makeText(context,context.getString(R.string.camera_detail_txt_record_no_normal),Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context,R.string.add_camrea_record_set_never,Toast.LENGTH_SHORT).show();
                }

                recordFlag = 0;
                img_record_top.setImageResource(R.mipmap.yduiluxiang);
            }
        } else if (v.getId() == R.id.img_light) {
            // light_status starts false and is flipped locally; the answer to the state query sent
            // in the constructor sets it in P2PEventReceiver.
            light_status = !light_status;
            // Sends 1 or 0 to switch the light and swaps the icon to match the new local state.
            if (light_status) {
                P2PHandler.getInstance().setWhiteLight(callID, callPWd, 1, 0);
                img_light.setImageResource(R.mipmap.dengguang_p);
            } else {
                P2PHandler.getInstance().setWhiteLight(callID, callPWd, 0, 0);
                img_light.setImageResource(R.mipmap.dengguang_n);
            }
        }
    }
    private int PrePoint = -1;
    /**
     * Subscription for the one-second chain started by vVideoPTS.
     */
    private io.reactivex.disposables.Disposable avBytesPerSecDisposable;
    @Override
    public final void vSendRendNotify(int i, int i2) {
    }
    @Override
    public final void vCaptureResult(int result, boolean isLast) {
        // Drops every result while isLast is set, which includes thumbnails taken on close.
        if (this.isLast) return;
        CameraLogUtils.log(result,"","截图result");
        // Clears the flag first so one manual screenshot produces at most one toast, posted on the
        // UI thread.
        if (this.isScreenPhoto) {
            this.isScreenPhoto = false;
            this.context.runOnUiThread(new ScreenshotResultToast(this, result));
        }
    }
    @Override
    public final void vVideoPTS(int i, long pts) {
        // A PTS callback subscribes the chain only when none is active; later callbacks reuse it.
        if (avBytesPerSecDisposable == null || avBytesPerSecDisposable.isDisposed()) {
            // Ticks once per second, maps each tick through AvBytesPerSecFunction and delivers the
            // result on the main thread.
            avBytesPerSecDisposable = io.reactivex.Observable.interval(1L, TimeUnit.SECONDS).map(new AvBytesPerSecFunction(this))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new NoOpConsumer(this));
        }
    }

    /**
     * Mutes the channel inside MediaPlayer; this is separate from the volume-based toggle in
     * onClick.
     */
    public final void setMute(boolean Ismute){
        try {
            MediaPlayer.getInstance()._SetMute(channelId,Ismute);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    /**
     * These static accessors give the listener helpers access to private fields of a given
     * instance.
     */
    public static int getChannelId(CameraPopWindow p0) {
        return p0.channelId;
    }

    public static float getCurPosX(CameraPopWindow p0) {
        return p0.mCurPosX;
    }

    public static float getCurPosY(CameraPopWindow p0) {
        return p0.mCurPosY;
    }

    public static float getPosX(CameraPopWindow p0) {
        return p0.mPosX;
    }

    public static float getPosY(CameraPopWindow p0) {
        return p0.mPosY;
    }

    public static void setCurPosX(CameraPopWindow p0, float p1) {
        p0.mCurPosX = p1;
    }

    public static void setCurPosY(CameraPopWindow p0, float p1) {
        p0.mCurPosY = p1;
    }

    public static void setPosX(CameraPopWindow p0, float p1) {
        p0.mPosX = p1;
    }

    public static void setPosY(CameraPopWindow p0, float p1) {
        p0.mPosY = p1;
    }
    /**
     * Field initializers run before the constructor body, so this receiver already exists when the
     * constructor registers it.
     */
    public BroadcastReceiver mReceiver = new P2PEventReceiver(this);
}
