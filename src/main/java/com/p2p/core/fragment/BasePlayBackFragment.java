/*
 * Base fragment for playing back recorded video in a panorama view, driving playback through the
 * native media player by channel. initPano builds the PanoView, puts it inside the parent layout
 * that a subclass supplies, and mutes audio. When the pano view reports it is ready, panoReady
 * asks the subclass for the device subtype, picks a default show mode, binds the current video
 * frame and starts playback. Tap, fling and long-press gestures on the P2P view go to subclass
 * hooks or to the native gesture call. Pause, resume, jump, fast-play and next/previous commands
 * all go through iRecFilePlayingControl with one of the constants below.
 */
package com.p2p.core.fragment;

import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.gwell.pano.PanoListener;
import com.gwell.pano.PanoView;
import com.p2p.core.GestureDetector;
import com.p2p.core.MediaPlayer;
import com.p2p.core.pano.PanoParentRelativelayout;
import com.p2p.core.utils.MyUtils;

import java.io.IOException;

public abstract class BasePlayBackFragment extends BaseP2PViewFragment {
    private PanoView panoView;
    private PanoParentRelativelayout Parent;
    /**
     * Command codes passed to iRecFilePlayingControl; each control method below sends one of them.
     */
    public static final int NONE = 0X00;
    public static final int PAUSE = 0X02;
    public static final int START = 0X03;
    public static final int JUMP = 4;
    public static final int NEXT = 5;
    public static final int PREVIOUS = 6;
    public static final int NAMEPLAY = 7;
    public static final int FASTPLAY = 8;
    public static final int FASTPLAY_CANCEL = 9;



    private boolean isFullScreen = true;
    /**
     * Overwritten by panoReady with the subclass's getSubType result.
     */
    private int SubType = 33;
    /**
     * These offsets are subtracted from every cut parameter in setCutRatio(x, y, ratio).
     */
    private final float xDeviation = 0.005f;
    private final float yDeviation = 0.005f;
    private final float ratioDeviation = 0.015f;

    public int SetNoneState() {
        return MediaPlayer.iRecFilePlayingControl(channelId, NONE, 0, "none".getBytes());
    }

    //切换全景显示模式
    public void setShowMode(int ShowMode) {
        panoView.setShowMode(ShowMode);
    }

    public void changeUnityAuto(boolean isTrue) {
        panoView.setWideAngleAuto(isTrue);
    }

    //截图
    public void saveImage(String path) {
        MediaPlayer.ScreenShot(channelId, path);
    }

    //全景,设置默认显示模式
    public void setDefaultPanoMode(int Subtype) {
        if (MyUtils.is180Pano(Subtype)) {
            panoView.setShowMode(6);
        } else {
            panoView.setShowMode(1);
        }

    }




    //暂停录像回放
    public boolean pausePlayBack() {
      // Each control method returns true unless the native call returns -1, so any other return
      // code counts as success.
      return MediaPlayer.iRecFilePlayingControl(channelId, PAUSE, 0, "test".getBytes())!=-1;
    }

    //开始录像回放
    public boolean startPlayBack() {
      return MediaPlayer.iRecFilePlayingControl(channelId, START, 0, "test".getBytes())!=-1;
    }

    //快进播放
    public boolean fastPlay(int time) {
        return MediaPlayer.iRecFilePlayingControl(channelId, FASTPLAY, time, "fast".getBytes())!=-1;
    }
    //取消快进播放
    public boolean fastPlayCancel(int time) {
        return MediaPlayer.iRecFilePlayingControl(channelId,FASTPLAY_CANCEL, time, "fast".getBytes())!=-1;
    }

    //跳转播放进度
    public boolean jump(int time) {
        return MediaPlayer.iRecFilePlayingControl(channelId, JUMP, time, "test".getBytes())!=-1;
    }

    //播放下一个视频
    public boolean next(String filename, int port) {
        // Here the port travels in the integer slot and the file name in the byte slot, unlike
        // jump and fastPlay, which send a time.
        return MediaPlayer.iRecFilePlayingControl(channelId, NEXT, port, filename.getBytes())!=-1;
    }

    //播放上一个视频
    public boolean previous(String filename, int port) {
        return MediaPlayer.iRecFilePlayingControl(channelId, PREVIOUS, port, filename.getBytes())!=-1;
    }


    public abstract void captureHeader();

    /**
     * Uses this fragment's GestureListener so taps and gestures on the P2P view reach the hooks
     * below; a panorama view is switched to full screen afterwards.
     */
    public void initP2PView(final int channelId, final int callId) {
        initP2PView(channelId, callId, new GestureListener());
        if (pView != null && pView.isPanorama()) {
            pView.fullScreen(this.channelId);
        }
    }

    /**
     * Must run before setShowMode, changeUnityAuto, setDefaultPanoMode or setCutRatio, because
     * those dereference panoView without a null check.
     */
    public void initPano() {
        panoView = new PanoView(getContext());
        PanoParentRelativelayout viewGroup = initParent();
        if (viewGroup == null) {
            throw new NullPointerException("initParent must not return null");
        }
        Parent = viewGroup;
        // Installs whatever listener is current, so one set earlier through setParentTouchListner
        // is kept.
        Parent.setPanoParentRelativeListner(parentOnclickListner);
        Parent.addView(panoView);
        panoView.setPanoListener(panoListener);
        setMute(true);
    }

    public abstract <T extends PanoParentRelativelayout> T initParent();

    private PanoParentRelativelayout.PanoParentRelativeListner parentOnclickListner =
            new PanoParentRelativelayout.PanoParentRelativeListner() {
                @Override
                public void onLinkViewStateChange(boolean show) {
                    LinkViewStateChange(show);
                }

                @Override
                public void onSingleTapUp(View v, MotionEvent e) {
                    onParentClick(v);
                }
            };

    public void LinkViewStateChange(boolean show){

    }

    public abstract void onParentClick(View v);


    /**
     * If the parent already exists the listener takes effect at once; otherwise initPano installs
     * it when it creates the parent.
     */
    public <E extends PanoParentRelativelayout.PanoParentRelativeListner> void setParentTouchListner(E p) {
        parentOnclickListner = p;
        if (Parent != null) {
            Parent.setPanoParentRelativeListner(p);
        }
    }
    //设置静音
    public void setMute(boolean b) {
        try {
            MediaPlayer.getInstance()._SetMute(channelId, b);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public abstract ViewGroup initRelativeLayout();

    /**
     * Height beyond width, less 120, halved; for a 1080-wide, 1920-high parent this gives (1920 -
     * 1080 - 120) / 2 = 360, and 0 when the parent is not taller than wide or not yet set.
     */
    public int getBlackHigh() {
        int i = 0;
        if (Parent != null) {
            int hight = Parent.getMeasuredWidth();
            int width = Parent.getMeasuredHeight();
            i = width > hight ? (width - hight - 120) / 2 : 0;
        }
        return i;
    }

    private PanoListener panoListener = new PanoListener() {
        @Override
        public void onPanoReady() {
            panoReady();
        }

        @Override
        public void onFrameReady() {

        }

        @Override
        public void onImageLoaded(int i, final String s) {

        }

        @Override
        public void onImageSaved(final int i, final String s) {

        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // The null checks let lifecycle calls arrive before initPano has run.
        if (panoView != null) {
            panoView.pauseView();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        if (panoView != null) {
            panoView.resumeView();
        }

    }

    /**
     * Centres the cut; an out-of-range ratio such as 1.2 becomes 1.
     */
    public void setCutRatio(float ratio) {
        if (ratio > 1 || ratio < 0) {
            ratio = 1f;
        }
        setCutRatio(0.5f, 0.5f, ratio);
    }

    public void setCutRatio(float x, float y, float ratio) {
        if (ratio > 1 || ratio < 0) {
            ratio = 1f;
        }
        if (x > 1 || x < 0) {
            x = 0.5f;
        }
        if (y > 1 || y < 0) {
            y = 0.5f;
        }
        // With defaults this sends (0.495, 0.495, 0.985) to the pano view.
        this.panoView.setCutParam(x - xDeviation, y - yDeviation, ratio - ratioDeviation);
    }



    /**
     * P2PView双击
     */
    public void DoubleTap() {

    }

    public abstract void onP2PViewSingleTap();


    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Private, so only this fragment creates it, in initP2PView.
         */
        private GestureListener() {
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            onP2PViewSingleTap();
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Full screen is requested only when the flag is false; the flag is then set so
            // repeated double taps do not request it again.
            if (!isFullScreen) {
                isFullScreen = true;
                pView.fullScreen(channelId);
            }
            DoubleTap();
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                MediaPlayer.getInstance()._OnGesture(2, 1, velocityX, velocityY);

            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            try {
                MediaPlayer.getInstance()._OnGesture(3, 1, e.getX(), e.getY());

            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Runs from the pano listener's onPanoReady; the subtype must be fetched before choosing the
     * show mode, and the frame must be bound before startPlay.
     */
    public void panoReady() {
        callDevice();
        SubType = getSubType();
        setDefaultPanoMode(SubType);
        long FrameId = MediaPlayer.getInstance().GetVideoFrameId(channelId);
        panoView.setVideoFrame(FrameId);
        startPlay();
        // Forces portrait once playback has started.
        setScreenOritation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public abstract void callDevice();

    public abstract int getSubType();

    public void setScreenOritation(int orientation) {
        getActivity().setRequestedOrientation(orientation);
    }

    @Override
    public void onAvBytesPerSec(int value) {

    }
}
