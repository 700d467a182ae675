/*
 * Shows a live feed from a peer-to-peer camera in a popup window near the top of the screen, with
 * controls for video quality, recording, screenshots, sound, talk-back, the camera light and
 * panning by touch. The constructor reads the device serial and password from the camera's
 * properties, builds the view, registers the broadcast receiver and then places the call; the
 * channelId returned by that call is the target of every later playback, mute, record and pan
 * request. The receiver moves the connection through its phases: ACCEPT configures the view and
 * opens audio, READY starts the stream and hides the placeholder image, and the window-ready
 * action starts the native player on a worker thread. On dismissal the receiver is unregistered,
 * the byte-rate poll is disposed, the call is finished and a frame capture is requested to serve
 * as the next placeholder.
 */
package com.sylator.xhouse.iot.popwindow;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.VoideModePopWindow;
import com.sylator.xhouse.iot.common.utils.Utils;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.p2p.core.BaseP2PviewActivity;
import com.p2p.core.GestureDetector;
import com.p2p.core.MediaPlayer;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PView;
import com.p2p.core.utils.MyUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class PopCameraView extends PopupWindow implements View.OnClickListener, MediaPlayer.ICapture, MediaPlayer.IVideoPTS {
    /**
     * Broadcast actions handled by mReceiver; regFilter registers all four, together with the
     * window-ready and screen on/off actions.
     */
    public static String P2P_ACCEPT = "com.sylator.P2P_ACCEPT";
    public static String P2P_READY = "com.sylator.P2P_READY";
    public static String P2P_REJECT = "com.sylator.P2P_REJECT";
    public static String P2P_LIGHT = "com.sylator.LIGHT";
    /**
     * Filled from the "DeviceSerial" property (callID) and from the device password inside the
     * "Content" JSON (callPWd); each stays null when its property is absent.
     */
    String callID;
    String callPWd;
    public boolean isFullScreen = false;
    public boolean isLand = true;
    public boolean isHalfScreen = true;
    /**
     * The two flip flags swap the direction codes that onFling sends, so a swipe still pans the
     * way the finger moved when the image is mirrored.
     */
    public boolean isHorizontalFlip = false;
    public boolean isVerticalFlip = false;
    boolean isLast = false;
    Activity context;
    private CameraInfoVo cameraInfo;
    public P2PView pView;
    private int channelId;
    TextView tv_fluency_f;
    LinearLayout layout_group_item;
    ImageView img_defult;
    TextView tv_video_quality1, tv_video_quality2, tv_video_quality3;
    ImageView img_light, img_talking, img_sound_f;
    ImageView img_record_top, img_screenshot_top, img_voice_top;
    /**
     * Incremented on each fling that resolves to a direction while pan permission is granted, and
     * never reset, so turnCamera runs only on the second such fling.
     */
    int count;
    /**
     * Mirrors the camera's white light: it is set from P2P_LIGHT broadcasts and flipped
     * optimistically by a tap before the command is sent.
     */
    boolean light_status;
    private VoideModePopWindow mSpinerPopWindow;
    /**
     * Dispatches on the action string; since the receiver is registered without a handler,
     * onReceive runs on the main thread, which is why it can touch views directly.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context receiverContext, Intent intent) {
            if (intent.getAction().equals(P2P_ACCEPT)) {
                // The array must carry at least two entries, view type first and scale second; a
                // missing or shorter array leaves the view as it is and opens no audio.
                int types[] = intent.getIntArrayExtra("type");
                if (types == null || types.length < 2) {
                    return;
                }
                pView.setType(types[0]);
                pView.setScale(types[1]);
                pView.changeWindow(channelId);
                Log.d("dxsTest", "监控数据接收:P2P_ACCEPT");
                // Audio is opened only after the view has been switched to this channel's window.
                P2PHandler.getInstance().openAudioAndStartPlaying(channelId, 1);
            } else if (intent.getAction().equals(P2P_READY)) {
                Log.d("dxsTest", "监控准备,开始监控: P2P_READY");
                // Starts the stream on the view, while the cached or default image stays on top
                // for 800 ms more.
                pView.sendStartBrod(channelId);
                // The Handler binds to the looper of the current thread, here the main thread, so
                // the delayed hide runs on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        img_defult.setVisibility(View.GONE);
                    }
                }, 800);
            } else if (intent.getAction().equals(P2P_REJECT)) {
                // Each code defaults to -1 when the extra is missing; a rejection is only logged
                // and the popup stays open.
                int resonCode = intent.getIntExtra("reason_code", -1);
                int exCode1 = intent.getIntExtra("exCode1", -1);
                int exCode2 = intent.getIntExtra("exCode2", -1);
                Log.e("reject", String.format("\n 监控挂断(reson:%d,code1:%d,code2:%d)", resonCode, exCode1, exCode2));
            } else if (intent.getAction().equals(P2P_LIGHT)) {
                // Only a state of 1 counts as on, so a missing extra (-1) or any other value shows
                // the light as off; the icon becomes visible only once a state has been reported.
                light_status = intent.getIntExtra("state", -1) == 1;
                img_light.setImageResource(light_status ? R.mipmap.dengguang_p : R.mipmap.dengguang_n);
                img_light.setVisibility(View.VISIBLE);
            } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                P2PHandler.getInstance().finish(channelId);
                dismiss();
            } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            } else if (intent.getAction().equals("com.p2p.core.P2P_WINDOW_READY_TO_START")) {
                Log.e("BaseP2PViewActivity", "P2P_WINDOW_READY" + intent.getAction());
                // Native init, surface binding and start run on a new thread rather than the
                // thread delivering the broadcast; any exception is only printed, leaving the
                // placeholder image as the visible result.
                final MediaPlayer mPlayer = MediaPlayer.getInstance();
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            MediaPlayer.nativeInit(mPlayer);
                            mPlayer.setDisplay(channelId, pView.getHolder().getSurface());
                            // Uses the frame rate held statically by BaseP2PviewActivity.
                            mPlayer.start(channelId, BaseP2PviewActivity.mVideoFrameRate);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }
    };
    private Context mContext;
    private View contentView;

    /**
     * The ordering matters: properties are read first so callID and callPWd exist, the receiver is
     * registered before play() places the call, and the dismiss listener ties teardown to any
     * dismiss path. mGson is a field initializer, so it is already built when the Content JSON is
     * parsed below.
     */
    public PopCameraView(Activity context, CameraInfoVo cameraInfo, String account) {
        this.mContext = context;
        this.context = context;
        this.account = account;
        Log.e("cameraInfo", cameraInfo.toString());
        windowManager = context.getWindowManager();
        this.cameraInfo = cameraInfo;
        // channelId still holds its default of 0 here, so this finishes channel 0 before the new
        // call is placed.
        P2PHandler.getInstance().finish(channelId);
        // Every property is scanned; if a key repeats, the last matching entry wins.
        if (cameraInfo.getProperties() != null && cameraInfo.getProperties().size() > 0) {
            for (int i = 0; i < cameraInfo.getProperties().size(); i++) {
                if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "DeviceSerial")) {
                    callID = cameraInfo.getProperties().get(i).value;
                }
                if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "Content")) {
                    String s = cameraInfo.getProperties().get(i).value;
                    if (s != null) {
                        // Gson throws on malformed JSON, and that exception would propagate out of
                        // the constructor; a JSON null yields a null vo, which is skipped.
                        CameraContentVo vo = mGson.fromJson(s, CameraContentVo.class);
                        if (vo != null) {
                            callPWd = vo.getDevicePwd();
                        }
                    }
                }
            }
        }

        // 设置PopupWindow的View
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_camera_view, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Worked example: for a 1920 px screen, heightTemp = 619.35 + 100 = 719, which is not
        // below 710, so the height is capped at 710. For 1600 px, heightTemp = 616 < 710, so
        // heightTemp2 = 421.05 + 80 = 501 is used instead. The switch happens at about 1891 px.
        int heightTemp = (int) (Utils.getScreenHeight(context) / 3.1 + 100);
        int heightTemp2 = (int) (Utils.getScreenHeight(context) / 3.8 + 80);
        setHeight(heightTemp < 710 ? heightTemp2 : 710);
        // Applies the size just set to the popup.
        update();

        pView = (P2PView) contentView.findViewById(R.id.p2pview);
        tv_fluency_f = (TextView) contentView.findViewById(R.id.tv_fluency_f);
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

        // The player is a shared singleton, so capture results and frame timestamps from it are
        // delivered to this popup instance.
        MediaPlayer.getInstance().setCaptureListener(this);
        MediaPlayer.getInstance().setVideoPTSListener(this);
        // Registered before play() so the ACCEPT and READY broadcasts caused by the call are
        // received.
        regFilter();
        // The light icon stays hidden until a P2P_LIGHT broadcast reports a state.
        P2PHandler.getInstance().getWhiteLightState(callID, callPWd, 0);
        initP2PView(7, 1);
        // The cached frame <externalFiles>/SylatorCameraImgs/<callID>_img.png is written by
        // checkLastPicPermision when a previous popup closed. It serves as the placeholder until
        // the ready handler hides img_defult.
        String set_system_path = context.getExternalFilesDir(null) + File.separator + "SylatorCameraImgs" + File.separator;
        final File path = new File(set_system_path + callID + "_img.png");
        Log.e("file.toString()", path.toString());
        // decodeFile returns null when the file is missing or unreadable, and in that case the
        // layout's default image is kept.
        final Bitmap srcBitmap = BitmapFactory.decodeFile(path.toString());
        if (srcBitmap != null) {
            img_defult.setImageBitmap(BitmapFactory.decodeFile(path.toString()));
        }
        play();
        // The dismiss listener runs whichever path closes the popup: the screen-off broadcast,
        // showPopupWindow or dismissView.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The flag prevents a second unregister, which would throw
                // IllegalArgumentException for a receiver that is not registered.
                if (receiverRegistered) {
                    context.unregisterReceiver(mReceiver);
                    receiverRegistered = false;
                }
                if (ptsDisposable != null) {
                    ptsDisposable.dispose();
                }
                // The call is finished before the last frame is requested from the player.
                P2PHandler.getInstance().finish(channelId);
                checkLastPicPermision();

            }
        });
        // Push-to-talk: holding the icon unmutes the channel, and lifting or cancelling mutes it
        // again.
        img_voice_top.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Returning true on ACTION_DOWN is what makes Android deliver the later UP or
                    // CANCEL events of the same gesture to this listener.
                    case MotionEvent.ACTION_DOWN:
                        img_voice_top.setImageResource(R.mipmap.camera_yuyin_p);
                        getAudioPermission();
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        img_talking.setVisibility(View.GONE);
                        img_voice_top.setImageResource(R.mipmap.camer_yuyin);
                        setMute(true);
                        return true;
                }
                return false;
            }
        });
        // The music stream starts at volume 0, which matches the initial isMute = true;
        // changeMuteState toggles from this state.
        manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        manager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,
                0);
        setGestureListener(pView);
        // Outside touches are consumed here, so the popup's default outside-touch handling never
        // sees them; every other event passes through.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });

    }
    /**
     * Sets the player library version from fixed arrays, encodes the password through P2PHandler,
     * and places the call. The returned channel id is stored and used by every later call on this
     * popup.
     */
    private void play() {
        int[] check_library_version = new int[]{9082821};
        short[] remain = new short[]{1284};
        MediaPlayer.setP2PLibVersion(check_library_version, remain, 1);
        String pwd = P2PHandler.getInstance().EntryPassword(callPWd);
        channelId = P2PHandler.getInstance().call(callID, pwd, true, 1, callID, "", "", 2, callID, 0);
    }

    public void regFilter() {
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction(P2P_REJECT);
        localIntentFilter.addAction(P2P_ACCEPT);
        localIntentFilter.addAction(P2P_READY);
        localIntentFilter.addAction(P2P_LIGHT);
        localIntentFilter.addAction("com.p2p.core.P2P_WINDOW_READY_TO_START");
        localIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        localIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
        // Registered on mContext and unregistered in onDismiss through context; both hold the same
        // Activity passed to the constructor.
        this.mContext.registerReceiver(this.mReceiver, localIntentFilter);
        receiverRegistered = true;
    }

    /**
     * True only between a manual screenshot tap and the next capture result, and it selects
     * whether that result shows a toast.
     */
    boolean isScreenPhoto;
    private boolean receiverRegistered;
    /**
     * Holds the once-per-second byte-rate poll started by the first frame timestamp.
     */
    private Disposable ptsDisposable;

    /**
     * Called on ACTION_DOWN of the talk icon; talk-back is enabled only when RECORD_AUDIO is
     * already granted.
     */
    private void getAudioPermission() {
        //进行录音权限申请
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // When the permission is missing, only the request (code 34) is made here, and the
            // channel stays muted.
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.RECORD_AUDIO}, 34);
        } else {
            //开启
            img_talking.setVisibility(View.VISIBLE);
            setMute(false);
        }
    }

    /**
     * Mutes or unmutes the audio of the current channel.
     *
     * @param mute true to mute
     */
    public void setMute(boolean mute) {
        // An IOException from the player is only printed, and the mute state is left as it was.
        try {
            MediaPlayer.getInstance()._SetMute(channelId, mute);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private WindowManager windowManager;
    /**
     * Used only to parse the camera's Content property into CameraContentVo.
     */
    private Gson mGson = new GsonBuilder()
            .enableComplexMapKeySerialization()
            .disableHtmlEscaping()
            .disableInnerClassSerialization()
            .serializeNulls()
            .create();
    /**
     * Shared by three writers: the screenshot file name, the full recording path, and the
     * last-frame file name. Each one overwrites the previous value.
     */
    String pathName;
    String account;

    /**
     * Toggles the popup. If it is hidden, it is shown top-centred at screenHeight / 9 - 5 (for
     * example 1920 / 9 - 5 = 208 px). If it is showing, a last-frame capture is requested and the
     * popup is dismissed, and the dismiss listener requests another one.
     */
    public void showPopupWindow(View view) {
        if (!isShowing()) {
            showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.getScreenHeight(context) / 9 - 5);
        } else {
            checkLastPicPermision();
            dismiss();
        }
    }

    @Override
    public void vSendRendNotify(int speed, int firstFrameTime) {
    }

    @SuppressLint("CheckResult")
    @Override
    public void vVideoPTS(int width, long pts) {
        if (ptsDisposable != null && !ptsDisposable.isDisposed()) {
            return;
        }
        // Observable.interval ticks on RxJava's computation scheduler; each tick reads the
        // channel's byte rate there, and the result is handed to the main thread.
        ptsDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .map(new Function<Long, Object>() {
                    @Override
                    public Object apply(Long aLong) throws Exception {
                        return P2PHandler.getInstance().getAvBytesPerSec(channelId);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
            }
        });
    }

    @Override
    public void vCaptureResult(int i, boolean b) {
        // isLast is set once checkLastPicPermision runs, after which no capture result produces a
        // toast until a manual screenshot sets it back to false.
        if (isLast) {
            return;
        }
        Log.e("截图result", "" + i);

        // A result of 1 means success and any other value means failure. The flag is cleared
        // before posting, so only one toast is shown per tap, and it is posted to the UI thread.
        if (isScreenPhoto) {
            isScreenPhoto = false;
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (i == 1) {
                        Toast.makeText(context, R.string.camera_detail_txt_screen_s, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, R.string.camera_detail_txt_screen_f, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    public void onPreCapture(int i, int i1) {

    }

    OnItemClick onclick;

    public void setonItemClick(OnItemClick onclick) {
        this.onclick = onclick;
    }

    public interface OnItemClick {
        public void SetOnitemClick(int Position);
    }

    /**
     * Dispatches taps from the quality label, the three quality entries, the screenshot, record,
     * sound and light icons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fluency_f:
                // Each tap on the quality label flips the open or closed state of the quality
                // list.
                isChooleFluency = !isChooleFluency;
                if (isChooleFluency) {
                    layout_group_item.setVisibility(View.VISIBLE);
                } else {
                    layout_group_item.setVisibility(View.GONE);
                }
                break;
            case R.id.img_record_top:
                // recordFlag is 0 when idle and 1 when recording. It flips on every press, unless
                // recording fails to start.
                if (recordFlag == 0) {
                    startMoniterRecoding();
                } else {
                    stopMoniterReocding();
                    recordFlag = 0;
                    img_record_top.setImageResource(R.mipmap.yduiluxiang);
                }
                break;
            case R.id.img_screenshot_top:
                // Both flags are set before the capture so that vCaptureResult shows the outcome
                // toast.
                isScreenPhoto = true;
                isLast = false;
                checkSDPermision();
                break;
            case R.id.img_sound_f:
                changeMuteState();
                break;
            case R.id.img_light:
                // The icon follows the new local state right away, with 1 sent for on and 0 for
                // off; no confirmation is awaited.
                light_status = !light_status;
                if (light_status) {
                    P2PHandler.getInstance().setWhiteLight(callID, callPWd, 1, 0);
                    img_light.setImageResource(R.mipmap.dengguang_p);
                } else {
                    P2PHandler.getInstance().setWhiteLight(callID, callPWd, 0, 0);
                    img_light.setImageResource(R.mipmap.dengguang_n);
                }
                break;
            // Each quality entry sets the label text, sends its mode code (6, 5 or 7) for the
            // channel, and hides the list.
            case R.id.tv_video_quality1:
                tv_fluency_f.setText(context.getString(R.string.camera_alarm_video_quality1));
                P2PHandler.getInstance().setVideoMode(6,channelId);
                layout_group_item.setVisibility(View.GONE);
                break;
            case R.id.tv_video_quality2:
                tv_fluency_f.setText(context.getString(R.string.camera_alarm_video_quality2));
                P2PHandler.getInstance().setVideoMode(5,channelId);
                layout_group_item.setVisibility(View.GONE);
                break;
            case R.id.tv_video_quality3:
                tv_fluency_f.setText(context.getString(R.string.camera_alarm_video_quality3));
                P2PHandler.getInstance().setVideoMode(7,channelId);
                layout_group_item.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private int recordFlag = 0;
    boolean isChooleFluency;
    /**
     * Starts true to match the volume of 0 set in the constructor.
     */
    boolean isMute = true;

    /**
     * Toggles the device-wide music stream between 0 and its maximum volume, not the channel's
     * mute, which setMute handles. When manager is null, only the flag changes.
     */
    private void changeMuteState() {
        Log.e("到这", "" + isMute);
        // 取反
        isMute = !isMute;
        if (manager != null) {
            if (isMute) {
                manager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,
                        0);
                img_sound_f.setImageResource(R.mipmap.camera_sound_mute);
            } else {
                manager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                        0);
                img_sound_f.setImageResource(R.mipmap.camera_sound_open);
            }
        }
    }

    AudioManager manager;

    /**
     * Saves a manual screenshot to
     * <externalFiles>/SylatorCameraImgs/<account>/<callID>_gg_<seconds>.png and triggers the
     * capture.
     */
    private void checkSDPermision() {
        try {
            // Storage must be mounted or shared. Otherwise NoSuchFieldException is thrown only to
            // reach the "no card" toast below.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                    && !Environment.getExternalStorageState().equals(Environment.MEDIA_SHARED)) {
                throw new NoSuchFieldException("sd卡");
            }

            String set_path = context.getExternalFilesDir(null) + File.separator + "SylatorCameraImgs" + File.separator + account;
            File path = new File(set_path);
            if (!path.exists()) {
                path.mkdirs();
            }
            // Whole seconds since the epoch, so for example 1234567890 ms becomes "1234567". Two
            // captures within the same second get the same name.
            String date = String.valueOf(System.currentTimeMillis() / 1000);
            pathName = callID + "_gg_" + date + ".png";
            String StrFilePath = path.getPath();
            P2PHandler.getInstance().setScreenShotpath(StrFilePath, pathName);
            captureScreen(-1);
        } catch (NoSuchFieldException e) {
            Toast.makeText(context, context.getString(R.string.camera_detail_txt_no_card), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (NullPointerException e) {
            Toast.makeText(context, context.getString(R.string.camera_detail_txt_no_card), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Builds a timestamped .mp4 path in the account folder and starts recording. recordFlag and
     * the icon change only when recording really starts.
     */
    public void startMoniterRecoding() {
        try {
            // The empty branches accept mounted and shared storage; any other state throws to show
            // the "no card" toast.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                //表示发现了SD卡，下面就可以进行文件的读取了
            } else if (Environment.getExternalStorageState().equals(Environment.MEDIA_SHARED)) {

            } else {
                throw new NoSuchFieldException("sd卡");
            }
            String set_path = context.getExternalFilesDir(null) + File.separator + "SylatorCameraImgs" + File.separator + account;
            File path = new File(set_path);
            if (!path.exists()) {
                path.mkdirs();
            }
            String date = String.valueOf(System.currentTimeMillis() / 1000);
            // Unlike the screenshot, the recording path is stored as a full path, because
            // starRecoding splits it into a directory and a file.
            pathName = path.getPath() + File.separator + callID + "_gg_" + date + ".mp4";
        } catch (NullPointerException e) {
            Toast.makeText(context, context.getString(R.string.camera_detail_txt_no_card), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return;
        } catch (NoSuchFieldException e) {
            Toast.makeText(context, context.getString(R.string.camera_detail_txt_no_card), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return;
        } catch (Exception e) {
            return;
        }
        //录像
        if (starRecoding(pathName)) {
            recordFlag = 1;
            img_record_top.setImageResource(R.mipmap.recording);
            Toast.makeText(context, R.string.camera_detail_txt_normal_recoding, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, R.string.camera_detail_txt_init_recoder_fail, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A return of 0 from stopRecoding shows the "not recording normally" toast, and any other
     * value shows the "stopped" toast. The caller resets recordFlag in both cases.
     */
    public void stopMoniterReocding() {
        if (P2PHandler.getInstance().stopRecoding(channelId) == 0) {
            Toast.makeText(context, R.string.camera_detail_txt_record_no_normal, Toast.LENGTH_SHORT).show();

        } else {
            //停止录像
            Toast.makeText(context, R.string.camera_detail_txt_stop_record, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the inner GestureListener, so taps, long presses and flings on the view are routed to
     * the handlers below.
     */
    public void initP2PView(int type, int layoutType) {
        initP2PView(type, layoutType, new GestureListener());
    }

    /**
     * Configures layout type, callback, gesture detector and device type on pView, in that order.
     */
    public void initP2PView(int type, int LayoutType,
                            GestureDetector.SimpleOnGestureListener simpleOnGesture) {
        if (pView != null) {
            pView.setLayoutType(LayoutType);
        }
        pView.setCallBack();
        // The GestureDetector wraps the given listener and is handed to pView.
        pView.setGestureDetector(new GestureDetector(context, simpleOnGesture, null, true));
        pView.setDeviceType(type);
    }

    protected void onP2PViewFilling() {

    }

    protected void turnCamera() {

    }

    public void onP2PViewSingleTap() {

    }

    /**
     * Only on a panorama view of shape type 4 does a double tap toggle between zooming out and in,
     * depending on whether the four-face view is active. The double-scale step then applies to any
     * existing pView.
     */
    public void DoubleTap(MotionEvent event) {
        if ((this.pView != null) && (this.pView.isPanorama()) && (this.pView.getShapeType() == 4)) {
            if (this.pView.getIsFourFace()) {
                this.pView.ZoomOutPanom(event.getX(), event.getY());
            } else {
                this.pView.ZoomINPanom(event.getX(), event.getY());
            }
        }
        if (this.pView != null) {
            this.pView.setDoubleScale(event.getX(), event.getY());
        }
    }

    private int PrePoint = -1;

    /**
     * Both callers set the screenshot directory and file name on P2PHandler just before this. The
     * outcome arrives later through vCaptureResult.
     */
    public void captureScreen(int i) {
        PrePoint = i;
        onPreCapture(1, i);
        try {
            // An IOException is only printed, and then no capture result toast follows.
            MediaPlayer.getInstance()._CaptureScreen();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only if the player's recorder reports 1 for the channel. Every early return and
     * every caught exception gives false.
     */
    public boolean starRecoding(String path) {
        try {
            if (TextUtils.isEmpty(path)) {

                return false;
            }

            // Requires a separator after index 0: "/a/b.mp4" gives pos 2 and parent "/a"; "b.mp4"
            // gives -1 and "/b.mp4" gives 0, and both are rejected.
            int pos = path.lastIndexOf(File.separator);
            if (pos <= 0) {
                return false;
            }

            String parentPath = path.substring(0, path.lastIndexOf(File.separator));
            if (TextUtils.isEmpty(parentPath)) {
                return false;
            }

            File pfile = new File(parentPath);
            if (!pfile.exists()) {
                pfile.mkdirs();
            }
            // The output path is set on the player before the recorder starts on the channel.
            MediaPlayer.getInstance().setAVFilePath(path);
            // Receiving AV data is enabled only after a successful start.
            if (1 == MediaPlayer.getInstance().startRecoder(channelId)) {

                setRecvAVDataEnable(true);
                return true;
            } else {

                return false;
            }

        } catch (Exception e) {

            Log.e("errorcatcher", e.toString());
        }
        return false;
    }

    public void setRecvAVDataEnable(boolean enable) {
        MediaPlayer.getInstance()._SetRecvAVDataEnable(enable);
    }

    /**
     * Turns taps, long presses and flings on pView into player gesture calls and pan commands.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private String TAG = "GestureListener";

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            onP2PViewSingleTap();

            try {
                // Forwards the tap position to the player as gesture 0, once the tap is confirmed
                // as a single tap and not part of a double tap.
                MediaPlayer.getInstance()._OnGesture(0,
                        1, e.getX(), e.getY());
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            DoubleTap(event);

            return super.onDoubleTap(event);
        }

        /**
         * Scrolls are not consumed here; dragging is handled by the touch listener set in
         * setGestureListener.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            return false;
        }

        /**
         * Reports the press to the player as gesture 3; on a panorama view of shape type 4 it also
         * leaves the four-face view.
         */
        @Override
        public void onLongPress(MotionEvent event) {
            Log.d(TAG, "onLongPress >>>");

            try {
                MediaPlayer.getInstance()._OnGesture(3,
                        1, event.getX(),
                        event.getY());
            } catch (IOException e) {
                e.printStackTrace();
            }
            if ((pView == null) || (!(pView.isPanorama())) || (pView.getShapeType() != 4))
                return;
            pView.setIsFourFace(false);

        }

        /**
         * The dominant axis picks the direction. A horizontal fling must exceed 50 dp and a
         * vertical one 25 dp. Example: a fling from x=100 to x=300 with 40 px of vertical travel
         * on a density-3 screen (50 dp = 150 px) gives 200 > 40 and 200 > 150, positive, so script
         * = 1, or 0 when flipped horizontally.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {
            // Stays -1 when the fling is too short, and then no pan command is sent.
            int script = -1;
            float offsetX = Math.abs(e2.getX() - e1.getX());
            float offsetY = Math.abs(e2.getY() - e1.getY());
            // horizontal
            if (offsetX > offsetY) {
                float auxiliary_x = e2.getX() - e1.getX();
                if (Math.abs(auxiliary_x) > MyUtils.dip2px(context, 50)) {
                    // turn right
                    if (auxiliary_x > 0)
                        script = isHorizontalFlip ? 0 : 1;
                        // turn left
                    else
                        script = isHorizontalFlip ? 1 : 0;
                }

                // vertical
            } else {
                float auxiliary_y = e2.getY() - e1.getY();
                // A positive auxiliary_y means the finger moved down the screen; the two vertical
                // codes swap when isVerticalFlip is set.
                if (Math.abs(auxiliary_y) > MyUtils.dip2px(context, 25)) {
                    // turn up
                    if (auxiliary_y > 0)
                        script = isVerticalFlip ? 3 : 2;
                        // turn down
                    else
                        script = isVerticalFlip ? 2 : 3;
                }
            }
            if (pView.isShakeHeadPermission() && script != -1) {
                // Panning by fling needs the view's shake-head permission and a resolved
                // direction.
                count++;
                //若2次前后左右动作
                if (count == 2) {
                    turnCamera();
                }
                //摇头控制云台
                MediaPlayer.getInstance().native_p2p_control(channelId, script);
            }
            try {
                MediaPlayer.getInstance()._OnGesture(2, 1, velocityX, velocityY);
                // On a 180° panorama view, the sign of velocityX picks the auto-cruise direction,
                // 3 for a non-negative value and 2 for a negative one.
                if (pView != null && pView.isPanorama180()) {
                    if (velocityX >= 0) {
                        P2PHandler.getInstance().setAutoCruise(1, 3);
                    } else {
                        P2PHandler.getInstance().setAutoCruise(1, 2);
                    }
                    onP2PViewFilling();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    //    保存触碰屏幕的坐标位置
    private float mPosX, mPosY;
    private float mCurPosX, mCurPosY;

    /**
     * Sends a pan command every time a drag moves more than 25 px from its anchor, then moves the
     * anchor to the current point, so a long drag sends repeated commands. Example: a drag from
     * y=100 to y=130 sends 3 and re-anchors at 130.
     */
    private void setGestureListener(View v) {
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPosX = event.getX();
                        mPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosX = event.getX();
                        mCurPosY = event.getY();
                        // When the vertical branch fires, it resets mPosX to the current X, so the
                        // horizontal check in the same event sees zero difference. A diagonal move
                        // therefore sends only the vertical command.
                        if (mCurPosY - mPosY > 0
                                && (Math.abs(mCurPosY - mPosY) > 25)) {
                            //向下滑动
                            mPosX = event.getX();
                            mPosY = event.getY();
                            Log.e("滑动", "向下");
                            //下
                            MediaPlayer.getInstance().native_p2p_control(channelId, 3);
                        } else if (mCurPosY - mPosY < 0
                                && (Math.abs(mCurPosY - mPosY) > 25)) {
                            //向上滑动
                            mPosX = event.getX();
                            mPosY = event.getY();
                            Log.e("滑动", "向上");
                            //上
                            MediaPlayer.getInstance().native_p2p_control(channelId, 2);
                        }

                        // Horizontal moves are checked against the anchor that is current after
                        // the vertical check.
                        if (mCurPosX - mPosX > 0
                                && (Math.abs(mCurPosX - mPosX) > 25)) {
                            //向右滑动
                            mPosX = event.getX();
                            mPosY = event.getY();
                            Log.e("滑动", "向又");
                            //右
                            MediaPlayer.getInstance().native_p2p_control(channelId, 1);

                        } else if (mCurPosX - mPosX < 0
                                && (Math.abs(mCurPosX - mPosX) > 25)) {
                            //向左滑动
                            mPosX = event.getX();
                            mPosY = event.getY();
                            Log.e("滑动", "向左");
                            //左
                            MediaPlayer.getInstance().native_p2p_control(channelId, 0);
                        }

                        break;
                    case MotionEvent.ACTION_UP:


                        break;
                }
                // Every event is consumed, including ACTION_UP, which does nothing.
                return true;
            }
        });
    }

    /**
     * Requests the last-frame capture and then dismisses; the dismiss listener then requests it a
     * second time.
     */
    public void dismissView() {
        checkLastPicPermision();
        dismiss();
    }

    /**
     * Saves the current frame as <externalFiles>/SylatorCameraImgs/<callID>_img.png without the
     * account folder, which is the path the constructor loads as the next placeholder.
     */
    private void checkLastPicPermision() {
        try {
            // Clearing isScreenPhoto and setting isLast keeps this capture from showing any toast.
            isScreenPhoto = false;
            isLast = true;
            String set_path = context.getExternalFilesDir(null) + File.separator + "SylatorCameraImgs" + File.separator;
            File path = new File(set_path);
            if (!path.exists()) {
                path.mkdirs();
            }
            String date = String.valueOf(System.currentTimeMillis() / 1000);
            // The fixed per-camera name means each close overwrites the previous cached frame for
            // that camera.
            pathName = callID + "_img.png";
            String StrFilePath = path.getPath();
            P2PHandler.getInstance().setScreenShotpath(StrFilePath, pathName);
            captureScreen(-1);
        } catch (NullPointerException e) {
            Toast.makeText(mContext, mContext.getString(R.string.camera_detail_txt_no_card), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
