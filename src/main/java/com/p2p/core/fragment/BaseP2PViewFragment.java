/*
 * Base fragment that plays a device stream from the shared MediaPlayer singleton into the P2PView
 * held in pView, on the channel in channelId. Each onResume makes this fragment the player's
 * capture and PTS listener and registers a receiver for the window-ready broadcast, which onPause
 * unregisters. When that broadcast arrives, a background thread initialises the native player,
 * binds pView's surface and starts playback at mVideoFrameRate. Player callbacks become the
 * abstract hooks onCaptureScreenResult and onVideoPTS, and StartGetBitRate feeds onAvBytesPerSec
 * once a second until onDestroy.
 */
package com.p2p.core.fragment;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import util.LogUtils2;

import com.p2p.core.GestureDetector;
import com.p2p.core.MediaPlayer;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PView;
import com.p2p.core.ThreeDGestureDetector;

import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.functions.Functions;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public abstract class BaseP2PViewFragment extends Fragment  implements MediaPlayer.ICapture,
	MediaPlayer.IVideoPTS{

	private static final String TAG = "BaseP2PViewFragment";
	/**
	 * Static, so one rate is shared by every instance; both the broadcast handler and startPlay
	 * pass it to MediaPlayer.start.
	 */
	public static int mVideoFrameRate = 15;
	private Activity activity;
	/**
	 * Guards onPause so the receiver is unregistered only while registered, since unregistering an
	 * unregistered receiver throws IllegalArgumentException.
	 */
	private boolean isBaseRegFilter = false;
	private Disposable disposable;
	/**
	 * Save point of the latest capture request, which vCaptureResult reports back to
	 * onCaptureScreenResult.
	 */
	private int PrePoint = -1;
	private WeakReference<BaseP2PViewFragment> weakReference;
	public P2PView pView;
	public int channelId;

	private BroadcastReceiver baseReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{

			if(intent.getAction().equals("com.p2p.core.P2P_WINDOW_READY_TO_START")){
				Log.e(TAG,"P2P_WINDOW_READY" + intent.getAction());
				final MediaPlayer mPlayer = MediaPlayer.getInstance();

				// Runs off the main thread; a null pView or any player failure throws inside the
				// try and is only printed, so playback simply does not start.
				new Thread(new Runnable()
				{
					@Override
					public void run()
					{
						try {
							MediaPlayer.nativeInit(mPlayer);
							mPlayer.setDisplay(channelId, pView.getHolder().getSurface());
							mPlayer.start(channelId, mVideoFrameRate);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).start();
			}
		}
	};

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate");
		MediaPlayer.native_init_hardMessage("mac", "imei");
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		Log.d(TAG, "onAttach");
		// Cached at attach and used later for receiver registration, runOnUiThread and the
		// GestureDetector, so those calls need the fragment attached first.
		activity = getActivity();
		weakReference = new WeakReference<>(this);
	}

	@Override
	public void onDestroy() {
		if (disposable != null && !disposable.isDisposed()){
			disposable.dispose();
		}
		super.onDestroy();
	}

	// Polls the A/V bytes per second once a second and passes the value to onAvBytesPerSec.
	public void StartGetBitRate(){
		// Emits on RxJava's computation scheduler, so getAvBytesPerSec runs there and observeOn
		// moves each value to the main thread before the Integer cast.
		io.reactivex.Observable interval = Observable.interval(1L, TimeUnit.SECONDS);
		Function mapper = new Function() {
			@Override
			public Object apply(Object o) throws Exception {
				return P2PHandler.getInstance().getAvBytesPerSec(channelId);
			}
		};
		Observable source = new ObservableMap(interval, mapper).observeOn(AndroidSchedulers.mainThread());
		io.reactivex.internal.observers.LambdaObserver observer = new io.reactivex.internal.observers.LambdaObserver(new Consumer() {
			@Override
			public void accept(Object o) throws Exception {
				onAvBytesPerSec((Integer) o);
			}
		}, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
		source.subscribe(observer);
		// Kept so onDestroy can stop the polling.
		disposable = observer;
	}

	public abstract void onAvBytesPerSec(int kBPerSecond);

	public void setPanorama(int productModel){
		LogUtils2.log("setPanorama subType = " , productModel, TAG);
		boolean control;
		// Only product models 33 to 36 turn panorama on; for example 34 gives true and 37 gives
		// false.
		if (productModel == 33 || productModel == 35 || productModel == 34 || productModel == 36){
			control = true;
		}else {
			control = false;
		}

		try {
			MediaPlayer.getInstance()._setPanorama(channelId,control);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void startPlay(){
		try {
			MediaPlayer.getInstance().start(channelId, mVideoFrameRate);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void onPreCapture(int vedioType, int saveType){}

	public abstract void onCaptureScreenResult(boolean success, int vedioType, boolean isShare);

	public abstract void onVideoPTS(long pts);

	@Override
	public void onResume() {
		super.onResume();
		Log.d(TAG, "onResume");
		// Re-registered on every resume so the singleton player's callbacks reach this fragment
		// each time it returns to the foreground.
		MediaPlayer.getInstance().setCaptureListener(weakReference.get());
		MediaPlayer.getInstance().setVideoPTSListener(weakReference.get());
		baseRegFilter();
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.d(TAG, "onPause");
		if (isBaseRegFilter){
			activity.unregisterReceiver(baseReceiver);
			isBaseRegFilter = false;
		}
	}

	public void baseRegFilter(){
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.p2p.core.P2P_WINDOW_READY_TO_START");
		// The flag overload exists from API 26; RECEIVER_NOT_EXPORTED keeps broadcasts from other
		// apps away from the receiver.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			activity.registerReceiver(baseReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			activity.registerReceiver(baseReceiver, intentFilter);
		}
		isBaseRegFilter = true;
	}

	public void captureScreen(int savePoint){
		// Stored before the capture starts, because the result arrives later through
		// vCaptureResult.
		this.PrePoint = savePoint;
		onPreCapture(1, savePoint);
		try {
			MediaPlayer.getInstance()._CaptureScreen();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void captureScreenPano(int savePoint, String fileName){
		this.PrePoint = savePoint;
	}

	public void initP2PView(int nDeviceType, int nLayoutType, ThreeDGestureDetector threeDGestureDetector){
		if (this.pView != null){
			this.pView.setLayoutType(nLayoutType);
			this.pView.setCallBack();
			this.pView.setGestureDetector(threeDGestureDetector);
			this.pView.setDeviceType(nDeviceType);
		}
	}

	public void initP2PView(int nDeviceType, int nLayoutType,GestureDetector.SimpleOnGestureListener listener){
		Log.d(TAG, "initP2PView");
		if (pView != null){
			this.pView.setLayoutType(nLayoutType);
			this.pView.setCallBack();
			// Needs activity already set by onAttach, because the detector is built with it.
			this.pView.setGestureDetector(new GestureDetector(activity, listener, null, true));
			pView.setDeviceType(nDeviceType);
		}
	}

	/**
	 * Ranges: 0–45 gives 1, 46–135 gives 8, 136–225 gives 9, 226–315 gives 0 and anything above
	 * 315 gives 1; a negative value such as -10 fails the first test, matches no inner range and
	 * also gives 1.
	 */
	public int getOrientationByRotation(int rotation) {
		int screenOri;
		// 0 表示竖屏
		if(rotation >= 0 && rotation <= 45){
			screenOri = 1;
		}else if(rotation <= 315){
			if(rotation > 45 && rotation <= 135){
				screenOri = 8;
			}else if(rotation > 135 && rotation <= 225){
				screenOri = 9;
			}else if(rotation > 225 && rotation <= 315){
				screenOri = 0;
			}else{
				screenOri = 1;
			}
		}else{
			screenOri = 1;
		}
		return screenOri;
	}

	@Override
	public void vVideoPTS(int videoPTS, long AudioPTS) {
		// Only AudioPTS is forwarded; subclasses receive it as the pts in onVideoPTS.
		onVideoPTS(AudioPTS);
	}

	@Override
	public void vCaptureResult(final int ret, final boolean isAiRec) {
		// The subclass hook runs on the UI thread; ret 1 reports success and any other value
		// failure, each with the stored PrePoint.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (ret == 1){
					onCaptureScreenResult(true, PrePoint, isAiRec);
				}else {
					onCaptureScreenResult(false, PrePoint, isAiRec);
				}
			}
		});
	}

	@Override
	public void vSendRendNotify(int skinType, int skinValue) {
		if (pView != null){
			// The flip is applied only when pView exists and reports panorama.
			if (pView.isPanorama()){
				pView.FilpAction(skinType,skinValue);
			}
		}
	}
}
