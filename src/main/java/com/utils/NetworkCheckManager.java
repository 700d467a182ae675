/*
 * Checks whether the device can reach a host by combining Wi-Fi and cellular presence, taken from
 * ConnectivityManager callbacks, with the exit status and duration of a shell ping. One shared
 * instance registers both callbacks when it is created and keeps their state in volatile flags.
 * checkNetwork drives a CountDownTimer whose one-second ticks each build a result from those
 * flags, run a ping on a single background thread (skipping it while one is running) and post the
 * finished result to the main thread. checkNetworkNow runs one ping without the transport flags
 * and grades the result only by reachability and elapsed time.
 */
package com.utils;

import androidx.core.content.ContextCompat;

import app.tasks.TaskRunnable;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.sylator.xhouse.iot.R;

public class NetworkCheckManager {
	private static final String TAG = NetworkCheckManager.class.getSimpleName();

	// 网络类型
	private static final int TYPE_NONE = 0;                     // 无网络
	private static final int TYPE_WIFI = 1;                     // WIFI网络
	private static final int TYPE_CELLULAR = 2;                 // 移动数据网络

	// 网络可用性
	private volatile boolean wifiAvailable = false;
	/**
	 * Both flags are written by the network callbacks and read by checkAvailable on another
	 * thread, hence volatile; they are independent, so both can be true at once.
	 */
	private volatile boolean cellularAvailable = false;

	/**
	 * Held as the application context so the static instance keeps no Activity alive; it is used
	 * only to load result strings.
	 */
	private final Context context;
	private final ConnectivityManager cm;

	// WiFi状态下网络可用监听回调
	private final ConnectivityManager.NetworkCallback wifiCallback =
			new ConnectivityManager.NetworkCallback() {
				@Override
				public void onAvailable(Network network) {
					super.onAvailable(network);
					// The request filters on TRANSPORT_WIFI, so only Wi-Fi networks reach this
					// callback.
					wifiAvailable = true;
				}

				@Override
				public void onLost(Network network) {

					wifiAvailable = false;
				}
			};

	// GPRS网络可用监听回调
	private final ConnectivityManager.NetworkCallback cellularCallback =
			new ConnectivityManager.NetworkCallback() {
				@Override
				public void onAvailable(Network network) {
					super.onAvailable(network);
					cellularAvailable = true;
				}

				@Override
				public void onLost(Network network) {
					super.onLost(network);
					cellularAvailable = false;
				}
			};

	// 主线程Handler
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * -200 means no ping has finished yet or the command could not be run; 0 is a successful ping
	 * exit status, and any other value counts as unreachable.
	 */
	private volatile int pingState = -200;                  // ping结果状态
	/**
	 * Lets only one ping() run at a time; it is set before the task is queued and cleared by the
	 * task's callback.
	 */
	private volatile boolean isPing = false;
	/**
	 * Grade of the last ping's duration, written on the executor thread and read in
	 * checkAvailable's completion on the main thread.
	 */
	private volatile int quality = NetworkResult.QUALITY_NICE;  // 当前网络状态

	/**
	 * One worker thread, so pings from ping() and checkNetworkNow run one after another in
	 * submission order.
	 */
	ExecutorService executor = Executors.newSingleThreadExecutor();

	// 实例
	private static NetworkCheckManager instance = null;

	/**
	 * The live periodic check; at most one exists because checkNetwork cancels the previous one
	 * first.
	 */
	private CountDownTimer timer;       // 倒计时

	// 私有构造函数
	private NetworkCheckManager(Context context) {
		this.context = context.getApplicationContext();
		cm = ContextCompat.getSystemService(context,
				ConnectivityManager.class);
		// Registered once, here, so the flags track the network before any check; until the first
		// onAvailable both read false.
		registerNetworkCallback();
	}

	/**
	 * The result is reported on the main thread once the ping has finished.
	 */
	private void checkAvailable(String ip, int timeout,  NetworkCallback networkCallback) {
		// Connectivity fields are fixed now from the flags; availability, quality and reason are
		// filled in when the ping completes.
		NetworkResult result = new NetworkResult();
		// When both Wi-Fi and cellular are up, the result reports Wi-Fi.
		if (!wifiAvailable && !cellularAvailable) {
			result.setAvailable(false);
			result.setConnectivity(false);
			result.setNetworkCapability(TYPE_NONE);
			// The ping below still runs, and its result overwrites this reset.
			pingState = -200;                   // 无网络时重置ping状态
		} else if (wifiAvailable) {
			result.setAvailable(false);
			result.setConnectivity(true);
			result.setNetworkCapability(TYPE_WIFI);
		} else if (!wifiAvailable && cellularAvailable) {
			result.setAvailable(false);
			result.setConnectivity(true);
			result.setNetworkCapability(TYPE_CELLULAR);
		}

		// 进行ping操作
		ping(ip, timeout, () -> {
			if (pingState == 0) {
				// 可用
				result.setQuality(quality);
				if (quality == NetworkResult.QUALITY_NICE) {
					result.setReason(context.getString(R.string.network_quality_nice));
				} else if (quality == NetworkResult.QUALITY_LOW) {
					result.setReason(context.getString(R.string.network_quality_low));
				} else {
					result.setReason(context.getString(R.string.network_quality_normal));
				}
				result.setAvailable(true);
			} else {
				// 不可用
				result.setAvailable(false);
				// On failure quality may still have been graded; an exec error reports time 0,
				// which grades NICE, so LOOSE is set here instead of reading quality.
				result.setQuality(NetworkResult.QUALITY_LOOSE);
				result.setReason(context.getString(R.string.network_unavailable));
			}
			// Runs on the main thread, through the handler post in ping().
			networkCallback.onResult(result);
		});
	}

	/**
	 * Only the first caller's context is used; later calls get the same instance whatever context
	 * they pass.
	 */
	public static synchronized NetworkCheckManager getInstance(Context context) {
		if (null == instance) {
			instance = new NetworkCheckManager(context);
		}
		return instance;
	}

	/**
	 * Calls onResult synchronously on the caller's thread, with no handler post.
	 */
	public static void deliverResult(NetworkCallbackNow callback, NetworkCheckManager.NetworkResult result) {

		notifyResult(callback, result);
	}

	private static void notifyResult(NetworkCallbackNow waitCallback, NetworkResult result) {

		waitCallback.onResult(result);
	}

	/**
	 * Only one ping runs at a time. A call made while isPing is set is dropped, its done is never
	 * run, and pingState and quality keep the values from the run already in progress. done is
	 * posted to the main thread once pingState and quality hold this run's values.
	 */
	private void ping(String ip, int timeout, Runnable done) {
		if (!isPing) {
			isPing = true;
			// This callback runs on the executor thread after the ping process has ended.
			executor.execute(new PingRunnable(ip, timeout, (pingState, pingTime) -> {
				synchronized (NetworkCheckManager.class) {
					this.pingState = pingState;
					Log.d(TAG, "Ping state-->" + pingState + " Ping time-->" + pingTime
							+ " Thread-->" + Thread.currentThread().getName());
					isPing = false;
				}
				// With timeout 30 the bounds are 3000 ms NICE, 18000 ms LOW and 30000 ms POOR,
				// with LOOSE above that. With timeout 5 the LOW bound is also 3000, so anything
				// over 3000 ms is POOR.
				if (pingTime <= 3000) {
					quality = NetworkResult.QUALITY_NICE;
				} else if (pingTime <= timeout * 1000 * 0.6) {
					quality = NetworkResult.QUALITY_LOW;
				} else if (pingTime > timeout * 1000 * 0.6 && pingTime <= timeout * 1000L) {
					quality = NetworkResult.QUALITY_POOR;
				} else {
					quality = NetworkResult.QUALITY_LOOSE;
				}
				// done runs on the main thread after pingState and quality are both set.
				handler.post(done);
			}));
		} else {
			Log.d(TAG, "has ping , leave");
		}
	}

	private void registerNetworkCallback() {
		Log.e(TAG, "registerNetworkCallback ");
		// One request per transport, so each callback hears only about its own kind of network.
		NetworkRequest.Builder builder1 = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
		cm.registerNetworkCallback(builder1.build(), wifiCallback);
		// 监听移动数据网络
		NetworkRequest.Builder builder2 = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
		cm.registerNetworkCallback(builder2.build(), cellularCallback);
	}

	/**
	 * Runs for 30 seconds with one-second ticks against a fixed host.
	 */
	public void checkNetwork(NetworkCallback networkCallback) {
        checkNetwork("www.baidu.com", 30, networkCallback);
	}

	/**
	 * Runs one ping with a 5-second deadline against the same host.
	 */
	public void checkNetworkNow(NetworkCallbackNow networkCallback) {
        checkNetworkNow("www.baidu.com", 5, networkCallback);
	}

	/**
	 * Stops only the periodic check; the network callbacks stay registered, and a ping already
	 * queued still delivers its result.
	 */
	public void release() {
		if (null != timer) {
			timer.cancel();
			timer = null;
		}
	}

	// =====================================================
	public void checkNetwork(String ip, NetworkCallback networkCallback) {
		checkNetwork(ip, 30, networkCallback);
	}

	public void checkNetworkNow(int timeout, NetworkCallbackNow networkCallback) {
		checkNetworkNow("www.baidu.com", timeout, networkCallback);
	}

	public void checkNetwork(int timeout, NetworkCallback networkCallback) {
		checkNetwork("www.baidu.com", timeout, networkCallback);
	}

	public void checkNetworkNow(String ip, NetworkCallbackNow networkCallback) {
		checkNetworkNow(ip, 5, networkCallback);
	}

	// =====================================================

	public void checkNetwork(String ip, int timeout, NetworkCallback networkCallback) {
		// Restarting cancels the old timer, but a ping already started for it still reports to the
		// old callback.
		if (null != timer) {
			timer.cancel();
			timer = null;
		}
		// CountDownTimer delivers onTick and onFinish on the Looper of the thread that creates it,
		// so this must be called from a thread with a Looper, normally the main thread.
		timer = new CountDownTimer(timeout * 1000L, 1 * 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Each tick tries a new ping; a ping takes at least about 600 ms, so ticks that
				// land while one is running are skipped by ping().
				checkAvailable(ip, timeout, networkCallback);
				// Progress is the elapsed share of the timeout. With timeout 30, 27 s remaining
				// gives 100 - 90 = 10.
				networkCallback.onProgress((int) (100 - millisUntilFinished * 100L / (timeout * 1000L)));
			}

			@Override
			public void onFinish() {
				// No final result is produced here; the last result comes from whichever tick's
				// ping completed last.
				release();
			}
		};
		timer.start();
	}

	public void checkNetworkNow(String ip, int timeout, NetworkCallbackNow networkCallback) {
		// Goes straight to the executor without the isPing guard, so it queues behind any running
		// periodic ping, and its timing excludes that wait.
		executor.execute(new PingRunnable(ip, timeout, (exitCode, pingTime) -> {
			NetworkResult result = new NetworkResult();

			result.setAvailable(exitCode == 0);     // 网络是否可用

			// 即时返回，无网络状态信息
			if (exitCode == 0) {
				// With the default timeout 5: up to 3000 ms NICE, up to 4000 ms LOW, POOR above
				// that. With timeout 3 the LOW bound is 2400, so anything over 3000 ms is POOR.
				if (pingTime <= 3000) {
					// 信号质量表示
					result.setQuality(NetworkResult.QUALITY_NICE);
				} else if (pingTime <= timeout * 1000 * 0.8) {
					result.setQuality(NetworkResult.QUALITY_LOW);
				} else {
					result.setQuality(NetworkResult.QUALITY_POOR);
				}
			} else {
				// 信号差
				result.setQuality(NetworkResult.QUALITY_LOOSE);
			}
			// The result reaches the main thread through the handler; networkCapability and reason
			// are left at 0 and null.
			handler.post(new TaskRunnable(24,
					networkCallback, result));
		}));
	}

	/**
	 * ping is the process exit status, or -200 if the command could not be run; timeCost is the
	 * elapsed time in milliseconds.
	 */
	public interface PingCallback {
		void notice(int ping, long timeCost);
	}

	public static class NetworkResult {
		// 网络信号质量
		public static final int QUALITY_NICE = 0;       // 好
		public static final int QUALITY_LOW = 1;        // 差
		public static final int QUALITY_POOR = 2;       // 贼差
		public static final int QUALITY_LOOSE = 3;      // 丢包

		private boolean isAvailable;            // 是否可用

		/**
		 * Connectivity is true whenever a Wi-Fi or cellular network is up; availability becomes
		 * true only after a ping to the host succeeds.
		 */
		private boolean isConnectivity;         // 是否存在连接
		private int networkCapability;          // 网络能力
		private int quality;                    // 信号质量
		private String reason;                  // 信号质量相关描述信息

		/**
		 * 获取当前网络能力
		 *
		 * @return 0-无网络，1-WIFI，2-移动数据
		 */
		public int getNetworkCapability() {

			return networkCapability;
		}

		/**
		 * 获取当前信号质量(0~N)
		 *
		 * @return 0-优秀，1-良好，2-贼差，3-丢包
		 */
		public int getQuality() {

			return quality;
		}

		/**
		 * 获取当前状态信息描述
		 *
		 * @return 描述
		 */
		public String getReason() {

			return reason;
		}

		/**
		 * 判断当前网络是否可用
		 *
		 * @return 是否可用
		 */
		public boolean isAvailable() {

			return isAvailable;
		}

		/**
		 * 判断当前是否存在网络链接（有网络但不可用）
		 *
		 * @return 是否有网络连接
		 */
		public boolean isConnectivity() {

			return isConnectivity;
		}

		/**
		 * 设置是否可用
		 *
		 * @param available 是否可用
		 */
		public void setAvailable(boolean available) {

			isAvailable = available;
		}

		/**
		 * 设置是否存在网络链接
		 *
		 * @param c 参数
		 */
		public void setConnectivity(boolean c) {

			isConnectivity = c;
		}

		/**
		 * 设置当前网络能力
		 *
		 * @param c 当前网络能力
		 */
		public void setNetworkCapability(int c) {

			networkCapability = c;
		}

		/**
		 * 设置当前网络信号质量
		 *
		 * @param q 信号质量
		 */
		public void setQuality(int q) {

			quality = q;
		}

		/**
		 * 设置当前网络状态描述
		 *
		 * @param m 描述
		 */
		public void setReason(String m) {

			reason = m;
		}

	}

	/**
	 * checkNetwork calls onProgress on every tick and onResult once for each tick whose ping
	 * completes, so one run can deliver several results.
	 */
	public interface NetworkCallback {

		void onProgress(int loadingPercent);

		void onResult(NetworkResult pingState);
	}

	/**
	 * For checkNetworkNow, which never reports progress, so only onResult needs implementing.
	 */
	public static abstract class NetworkCallbackNow implements NetworkCallback {
		@Override
		public void onProgress(int loadingPercent) { }
	}

	// ping 执行
	public static class PingRunnable implements Runnable {
		private final String ip;
		private final int timeout;
		private final PingCallback callback;

		public PingRunnable(String ip, int timeout, PingCallback callback) {
			this.ip = ip;
			this.timeout = timeout;
			this.callback = callback;
		}

		@Override
		public void run() {
			Process process = null;
			try {
				// 执行ping命令
				long startTime = System.currentTimeMillis();
				Log.d(TAG, "start ping----");
				// 以参数数组执行，避免目标地址被拆分成额外参数
				// The four packets go 200 ms apart (600 ms in all), so on a healthy network
				// pingTime stays well under the 3000 ms that counts as NICE.
				process = Runtime.getRuntime().exec(new String[]{
						"ping", "-c", "4", "-i", "0.2", "-w", String.valueOf(timeout), String.valueOf(ip)});
				// 读取命令的结果
				InputStream is = process.getInputStream();
				BufferedReader reader = new BufferedReader(new InputStreamReader(is));
				StringBuilder builder = new StringBuilder();
				String line;
				// Reading stdout to the end waits until ping closes its output, and it keeps the
				// output pipe from filling up.
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}
				Log.d(TAG, "result content : " + builder);
				// Timing spans process start to end of output, so it covers all four echoes and
				// any host name lookup ping does.
				long pingTime = System.currentTimeMillis() - startTime;
				Log.e(TAG, " End Ping time" + pingTime);
				// The exit status from waitFor is the value that callers compare with 0.
				callback.notice(process.waitFor(), pingTime);
			} catch (Exception e) {

				// Any exec or read error reports -200 with time 0.
				callback.notice(-200, 0);
			} finally {
				if (null != process) {
					// Ends the process even when reading failed partway.
					process.destroy();
				}
			}
		}
	}
}
