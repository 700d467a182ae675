/*
 * Puts the FunSDK shadow-service calls behind one shared instance that forwards SDK results to
 * registered listeners. Request methods serialize their arguments as Gson JSON or a
 * semicolon-joined id list. They then call FunSDK with the current regId and timeout, and report
 * only whether the call returned a non-negative value. OnFunSDKResult maps incoming message codes
 * onto listener callbacks. The regId, timeout and listener map live in the singleton and are
 * shared by all callers; release drops them, and the next getInstance rebuilds the id and map.
 */
package com.manager.device.config.shadow;

import android.os.Message;

import com.basic.ByteArrayUtils;
import com.google.gson.Gson;
import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;

import java.util.HashMap;
import java.util.Map;

public class DevShadowManager implements IDevShadowManager, IFunSDKResult {

	public static DevShadowManager instance;
	public int regId;
	/**
	 * Passed to every FunSDK request; setTimeout only affects calls made afterwards. Starts at
	 * 5000.
	 */
	public int timeout;

	/**
	 * Keyed by each listener's hashCode, so two listeners with equal hash codes cannot both be
	 * held: the later put replaces the earlier. Null after release until getInstance runs again.
	 */
	public HashMap<Integer, OnDevShadowManagerListener> listeners;

	public static synchronized DevShadowManager getInstance() {
		if (instance == null) {
			instance = new DevShadowManager();
			instance.timeout = 5000;
			instance.regId = FunSDK.GetId(instance.regId, instance);
			instance.listeners = new HashMap<>();
		}
		// Runs on every call, not only on creation. The current id is passed to FunSDK.GetId and
		// replaced by its result, so an id zeroed by release is obtained again.
		instance.regId = FunSDK.GetId(instance.regId, instance);
		// Release nulls the map, so it is rebuilt empty here; listeners added before release are
		// not restored.
		if (instance.listeners == null) {
			instance.listeners = new HashMap<>();
		}
		return instance;
	}

	@Override
	public int OnFunSDKResult(Message msg, MsgContent ex) {
		// Each handled code notifies every registered listener twice: first its specific callback,
		// then the raw onFunSDKResult with the same message. ex.str is passed as the user key and
		// msg.arg1 as the result code.
		switch (msg.what) {
		case 8800:// 查询设备配置（阴影服务器）
			String userK = ex.str;
			if (listeners != null) {
				for (Map.Entry<Integer, OnDevShadowManagerListener> item : listeners.entrySet()) {
					if (item != null && item.getValue() != null) {
						// The pData bytes are converted to a String when present; a null buffer
						// reaches the listener as null.
						item.getValue().onDevShadowConfigResult(userK,
							     ex.pData == null ? null : ByteArrayUtils.ToString(ex.pData),msg.arg1);
						item.getValue().onFunSDKResult(msg, ex);
					}
				}
			}
			break;
		case 8801:// 设置离线配置（阴影服务器）
			String user = ex.str;
			if (listeners != null) {
				for (Map.Entry<Integer, OnDevShadowManagerListener> item : listeners.entrySet()) {
					if (item != null && item.getValue() != null) {
						// Success is msg.arg1 >= 0, so 0 counts as success and -1 as failure; the
						// raw value is passed along as well.
						item.getValue().onSetDevShadowConfigResult(user, msg.arg1 >= 0, msg.arg1);
						item.getValue().onFunSDKResult(msg, ex);
					}
				}
			}
			break;
		case 8803:// 连接阴影服务
			String user1 = ex.str;
			if (listeners != null) {
				for (Map.Entry<Integer, OnDevShadowManagerListener> item : listeners.entrySet()) {
					if (item != null && item.getValue() != null) {
						item.getValue().onLinkShadow(user1, msg.arg1);
						item.getValue().onFunSDKResult(msg, ex);
					}
				}
			}
			break;
		case 8804:// 断开阴影服务
			String user2 = ex.str;
			if (listeners != null) {
				for (Map.Entry<Integer, OnDevShadowManagerListener> item : listeners.entrySet()) {
					if (item != null && item.getValue() != null) {
						item.getValue().onUnLinkShadow(user2, msg.arg1);
						item.getValue().onFunSDKResult(msg, ex);
					}
				}
			}
			break;
		case 8805:// 设备主动断开连接
			if (listeners != null) {
				for (Map.Entry<Integer, OnDevShadowManagerListener> item : listeners.entrySet()) {
					if (item != null && item.getValue() != null) {
						item.getValue().onLinkShadowDisconnect();
						item.getValue().onFunSDKResult(msg, ex);
					}
				}
			}
			break;
		// Handled like 8800, since both end in onDevShadowConfigResult. Listeners can only tell
		// them apart by msg.what in onFunSDKResult.
		case 8802: {// 设备配置数据（阴影服务器）
			String userK1 = ex.str;
			if (listeners != null) {
				for (Map.Entry<Integer, OnDevShadowManagerListener> item : listeners.entrySet()) {
					if (item != null && item.getValue() != null) {
						item.getValue().onDevShadowConfigResult(userK1,
							     ex.pData == null ? null : ByteArrayUtils.ToString(ex.pData),msg.arg1);
						item.getValue().onFunSDKResult(msg, ex);
					}
				}
			}
			break;
		}
		default:
			break;
		}
		// Returns 0 for every message, handled or not.
		return 0;
	}

	@Override
	public void addDevShadowListener(OnDevShadowManagerListener listener) {
		if (listeners != null) {
			// A null listener is ignored, and so is any listener added after release, when the map
			// is null.
			if (listener != null)
				listeners.put(listener.hashCode(), listener);
		}
	}

	@Override
	public boolean getDevCfgsFromShadowService(String userK, String... cfgs) {
		// Builds a JSON object with msg set to getcfg and cfglist as an array of names, so cfgs
		// "A","B" gives cfglist ["A","B"]. A negative SDK return becomes false, and the code
		// itself is dropped.
		HashMap<String, Object> map = new HashMap<>();
		map.put("msg", "getcfg");
		map.put("cfglist", cfgs);
		Gson gson = new Gson();
		String json = gson.toJson(map);
		int message = FunSDK.GetDevCfgsFromShadowService(regId, userK, json, timeout, 0);
		if (message >= 0)
			return true;
		return false;
	}

	@Override
	public boolean setDevOffLineCfgsToShadowService(String userK, HashMap<String, Object> cfgs) {
		// Same shape as the get request, but cfglist is the map serialized as a JSON object of
		// name to value.
		HashMap<String, Object> map = new HashMap<>();
		map.put("msg", "setcfg");
		map.put("cfglist", cfgs);
		Gson gson = new Gson();
		String json = gson.toJson(map);
		int message = FunSDK.SetDevOffLineCfgsToShadowService(regId, userK, json, timeout, 0);
		if (message >= 0)
			return true;
		return false;
	}

	@Override
	public void removeDevShadowListener(OnDevShadowManagerListener listener) {
		if (listeners != null) {
			if (listener != null)
				listeners.remove(listener.hashCode());
		}
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	@Override
	public void release() {
		// Unregistering is skipped when regId is already 0, so a second release does not call
		// UnRegUser again.
		if (0 != regId) {
			FunSDK.UnRegUser(regId);
			regId = 0;
		}
		if (listeners != null) {
			listeners.clear();
			// From here on, add and remove are no-ops and OnFunSDKResult notifies nobody until
			// getInstance rebuilds the map.
			listeners = null;
		}
	}

	@Override
	public boolean startRealTimeDataCallback(String... devices) {
		if (devices == null) {
			return false;
		}
		// Every id is followed by a semicolon, including the last, so devices "a","b" give "a;b;".
		// An empty array still makes the call with an empty string.
		StringBuilder id = new StringBuilder();
		for (String item : devices) {
			id.append(item).append(";");
		}
		int message = FunSDK.AddShadowServiceListener(regId, id.toString(), timeout, 0);
		if (message >= 0) {
			return true;
		}
		return false;
	}

	@Override
	public boolean stopRealTimeDataCallback(String... devices) {
		if (devices == null) {
			return false;
		}
		// The id string is built exactly as in startRealTimeDataCallback, so passing the same
		// devices yields the same string.
		StringBuilder id = new StringBuilder();
		for (String item : devices) {
			id.append(item).append(";");
		}
		int message = FunSDK.RemoveShadowServiceListener(regId, id.toString(), timeout, 0);
		if (message >= 0) {
			return true;
		}
		return false;
	}
}
