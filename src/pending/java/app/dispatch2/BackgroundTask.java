/*
 * Runs one of five jobs, chosen by the kind code, each reading four untyped slots whose meaning
 * depends on that code. The typed constructors fill the slots in the order their branch in run
 * casts them back. Kind 0 routes an interactive authorization response to listeners, kind 1 checks
 * an API key and starts an authorization request, and kind 2 runs push-client startup: log setup,
 * throttled registration or re-registration, client-info and offline-message requests, then
 * periodic scheduling. Kind 3 writes one string to a shared preferences file, and any other kind
 * closes a menu entry and performs a submenu item. Several branches read and write static fields
 * of other classes.
 */
package app.dispatch2;

import app.auth.LwaPreferences;
import app.auth.TaggedHolder;

import app.events.DelegateWrapper;

import app.util.MessageUtils;

import firmware.update.FirmwareUtils;

import listeners.AuthCallback;

import appinfo.AppInfo;

import diagnostics.DebugFlags;

import pushlog.PushLogger;

import tasks.ThreadTask;

import eventbus.EventBus;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.authorization.api.AuthzConstants;
import com.amazon.identity.auth.device.authorization.q_2;
import com.amazon.identity.auth.device.interactive.d_2;
import com.amazon.identity.auth.device.interactive.g;
import com.xiaomi.mipush.sdk.G_2;
import com.xiaomi.mipush.sdk.MiPushClient$ICallbackResult;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiTinyDataClient$a;
import com.xiaomi.mipush.sdk.PushMessageHandler;
import com.xiaomi.mipush.sdk.b$a;
import com.xiaomi.mipush.sdk.n_2;
import com.xiaomi.mipush.sdk.z_2;
import com.xiaomi.push.F2_2;
import com.xiaomi.push.G3_2;
import com.xiaomi.push.H3_2;
import com.xiaomi.push.J2_2;
import com.xiaomi.push.K3_2;
import com.xiaomi.push.N2_2;
import com.xiaomi.push.Y2_2;
import com.xiaomi.push.a3_2;
import com.xiaomi.push.c3_2;
import com.xiaomi.push.m_2;
import com.xiaomi.push.service.k0_2;
import com.xiaomi.push.service.o0_2;
import com.xiaomi.push.u0_2;
import com.xiaomi.push.x2_2;
import com.xiaomi.push.y0_2;
import com.xiaomi.push.z1_2;

import io.reactivex.internal.operators.observable.Q_2;
import io.reactivex.internal.operators.observable.S_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import menu.MenuEntry;
import menu.MenuModel;
import menu.MenuPopup;

/**
 * Fields are set once; callers must pass objects matching the casts of the chosen branch, or run
 * throws ClassCastException.
 */
public final class BackgroundTask implements Runnable {
	/**
	 * 0 to 3 select their own branches; every other value, including negatives, runs the menu
	 * branch.
	 */
	public final int kind;
	public final Object slotE;
	public final Object slotC;
	public final Object slotB;
	public final Object slotD;

	/**
	 * Slot order is E, C, B, D, then kind; each typed constructor below depends on this order.
	 */
	public BackgroundTask(Object valueE, Object valueC, Object valueB, Object valueD, int i) {
		this.kind = i;
		this.slotE = valueE;
		this.slotC = valueC;
		this.slotB = valueB;
		this.slotD = valueD;
	}

	/**
	 * Kind 1: the callback lands in slotC and the context in slotB, the reverse of their order in
	 * this signature.
	 */
	public BackgroundTask(com.amazon.identity.auth.device.authorization.i_2 authorizer, Context context, AuthCallback authCallback, Bundle bundle) {
		this(authorizer, authCallback, context, bundle, 1);
	}

	/**
	 * Kind 3: stores str under key "td_key" in the preferences file "mipush", using the Context in
	 * the holder's b field.
	 */
	public BackgroundTask(G3_2 contextHolder, String str) {
		this(contextHolder, "mipush", "td_key", str, 3);
	}

	/**
	 * Kind 2 with no callback and no extra string; slotC is read as the app id and slotB as the
	 * app key.
	 */
	public BackgroundTask() {
		this((Object) null, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY", (Object) null, 2);
	}

	@Override
	public final void run() {
		// Each branch casts from these locals, so a slot's meaning comes only from the kind.
		Object slotD = this.slotD;
		Object slotB = this.slotB;
		Object slotE = this.slotE;
		Object slotC = this.slotC;
		switch (this.kind) {
			// Kind 0: slotE is the RequestContext, slotC the Uri, slotB the Context, and slotD is
			// passed to each listener.
			case 0: {
				Context context = (Context) slotB;
				RequestContext requestContext = (RequestContext) slotE;
				Uri uri = (Uri) slotC;
				try {
					// When the holder handles the response, no listener runs; otherwise each
					// listener registered under the "InteractiveRequestType" query value of the
					// URI receives it.
					if (!TaggedHolder.getInstance().handleResponse(uri, context, requestContext)) {
						for (d_2 listener : (HashSet<d_2>) requestContext.getListeners(d_2.class,
								(String) new DelegateWrapper(uri).parseQueryParameters().get("InteractiveRequestType"))) {
							listener.t(context, (g) slotD, uri);
						}
					}
				} catch (Exception e) {
					// Any exception is logged with the request id and swallowed, so one failing
					// listener stops the loop for the rest without reaching the caller.
					String message = "RequestContext " + requestContext.requestId + ": Unable to handle activity result";
					boolean debug = DebugFlags.debug;
					Log.e("H1.c", message, e);
				}
				return;
			}
			// Kind 1: the key is checked first; an invalid key reports ACCESS_DENIED to the
			// callback in slotC and nothing else runs.
			case 1: {
				com.amazon.identity.auth.device.authorization.i_2 authorizer = (com.amazon.identity.auth.device.authorization.i_2) slotE;
				Context context2 = (Context) slotB;
				if (!authorizer.b(context2)) {
					AuthError invalidKey = new AuthError("APIKey is invalid", AuthError.ERROR_TYPE.ERROR_ACCESS_DENIED);
					((AuthCallback) slotC).onError(invalidKey);
				} else {
					Bundle options = (Bundle) slotD;
					Bundle bundle;
					// The options are copied so the sandbox entry added below leaves the caller's
					// bundle unchanged; null options give an empty bundle.
					if (options == null) {
						bundle = new Bundle();
					} else {
						bundle = new Bundle(options);
					}
					AuthzConstants.BUNDLE_KEY sandboxKey = AuthzConstants.BUNDLE_KEY.SANDBOX;
					// An explicit sandbox value from the caller wins; otherwise the stored
					// sandbox-mode preference, false by default, is used.
					if (!bundle.containsKey(sandboxKey.val)) {
						String key = sandboxKey.val;
						// The preference is read only while the static cache is null; later runs
						// reuse the cached value.
						if (com.facebook.appevents.codeless.d_2.a == null) {
							com.facebook.appevents.codeless.d_2.a = LwaPreferences.getPreferences(context2)
									.getBoolean("com.amazon.lwa.sandboxMode", false);
						}
						bundle.putBoolean(key, com.facebook.appevents.codeless.d_2.a);
					}
					String packageName = context2.getPackageName();
					// From here on, errors go through a wrapper built around this task rather than
					// straight to slotC's callback.
					DelegateWrapper callback = new DelegateWrapper(this);
					Q_2 pendingObservable = com.amazon.identity.auth.device.authorization.j_2.a;
					AppInfo appInfo = new S_2(4).C(context2, packageName);
					// Without app info the request ends with ACCESS_DENIED and no request is sent.
					if (appInfo == null) {
						callback.onError(new AuthError("App info is null", AuthError.ERROR_TYPE.ERROR_ACCESS_DENIED));
					} else {
						try {
							// keeps the checked AuthError catch below legal
							if (false) {
								throw (AuthError) null;
							}
							// An AuthError thrown while starting the request is routed to the same
							// wrapper.
							q_2.a(context2, packageName,
									com.amazon.identity.auth.device.authorization.j_2.e(context2, appInfo),
									new com.xiaomi.push.g(context2, bundle, callback, appInfo, 4), new S_2(4), bundle);
						} catch (AuthError authError) {
							callback.onError(authError);
						}
					}
				}
				return;
			}
			// Kind 2: slotE is an optional callback result, slotC the app id, slotB the app key,
			// slotD an optional extra string. Each stage has its own catch, and a logged throwable
			// abandons the rest of run.
			case 2: {
				Context startContext = com.xiaomi.mipush.sdk.g.a;
				String extra = (String) slotD;
				try {
					Context applicationContext = startContext.getApplicationContext();
					int logLevel = PushLogger.level;
					if (y0_2.B(applicationContext)) {
						PushLogger.debugEnabled = true;
					}
					if (y0_2.z()) {
						PushLogger.consoleEnabled = true;
					}
					PushLogger.info("sdk_version = 7_12_4-C");
					// getClass makes a null result throw, which the catch turns into a logged
					// abort before any registration.
					m_2.a(startContext).getClass();
				} catch (Throwable th) {
					PushLogger.error(th);
					return;
				}
				MiPushClient$ICallbackResult callbackResult = (MiPushClient$ICallbackResult) slotE;
				boolean envChanged;
				try {
					if (callbackResult != null) {
						PushMessageHandler.a(callbackResult);
					}
					Context pushContext = com.xiaomi.mipush.sdk.g.a;
					Context serviceContext = H3_2.a;
					boolean debuggable = false;
					try {
						// 2 is ApplicationInfo.FLAG_DEBUGGABLE
						debuggable = (pushContext.getApplicationInfo().flags & 2) != 0;
					} catch (Exception e) {
						PushLogger.error(e);
					}
					// Only debuggable apps start this extra background thread.
					if (debuggable) {
						new Thread(new com.xiaomi.mipush.sdk.d_2(com.xiaomi.mipush.sdk.g.a, 1)).start();
					}
					// The environment changed when the stored type differs from K3_2.a; a change
					// skips the 5 second throttle and forces full registration below.
					envChanged = ((b$a) n_2.d(com.xiaomi.mipush.sdk.g.a).c).a_6 != K3_2.a;
					if (!envChanged) {
						// refuse to register again within 5 seconds of the last request
						Context prefsContext = com.xiaomi.mipush.sdk.g.a;
						// With no context the run is treated as throttled and stops here.
						if (prefsContext == null) {
							G_2 pushManager = G_2.b(com.xiaomi.mipush.sdk.g.a);
							pushManager.o(pushManager.a());
							PushLogger.warn("Could not send  register message within 5s repeatly .");
							return;
						}
						String key = TextUtils.isEmpty("last_reg_request") ? "UNKONW" : "last_reg_request";
						SharedPreferences sharedPreferences = prefsContext.getSharedPreferences("mipush_extra", 0);
						// Example: last request stamped at 10000 ms and now 14000 ms gives 4000,
						// which is at most 5000, so the run stops. A missing stamp reads as -1,
						// giving a huge difference that passes.
						if (Math.abs(System.currentTimeMillis() - sharedPreferences.getLong(key, -1L)) <= 5000L) {
							G_2 pushManager = G_2.b(com.xiaomi.mipush.sdk.g.a);
							pushManager.o(pushManager.a());
							PushLogger.warn("Could not send  register message within 5s repeatly .");
							return;
						}
					}
				} catch (Throwable th) {
					PushLogger.error(th);
					return;
				}
				String appId = (String) slotC;
				String appKey = (String) slotB;
				register: {
					boolean versionUnchanged;
					try {
						// Full registration runs when the environment changed, the stored
						// credentials do not match appId and appKey, or the stored a_5 flag is
						// false.
						if (envChanged || !((b$a) n_2.d(com.xiaomi.mipush.sdk.g.a).c).a_5(appId, appKey)
								|| !((b$a) n_2.d(com.xiaomi.mipush.sdk.g.a).c).a_5) {
							// This value is stored with the credentials and also placed in the
							// request as g, so both hold the same token.
							String randomToken = y0_2.h(6);
							((b$a) n_2.d(com.xiaomi.mipush.sdk.g.a).c).a_7();
							n_2 pushSettings = n_2.d(com.xiaomi.mipush.sdk.g.a);
							int envType = K3_2.a;
							((b$a) pushSettings.c).a(envType);
							// Persisting envType makes the next run's environment comparison see
							// the current type; commit writes synchronously.
							n_2.b((Context) pushSettings.b).edit().putInt("envType", envType).commit();
							((b$a) n_2.d(com.xiaomi.mipush.sdk.g.a).c).a(appId, appKey, randomToken);
							MiTinyDataClient$a.a().b("com.xiaomi.xmpushsdk.tinydataPending.appId");
							com.xiaomi.mipush.sdk.g.g(com.xiaomi.mipush.sdk.g.a);
							G_2.b(startContext).d(-1, 0);
							// Each registration request gets a fresh 32-length y0_2.h value in
							// b_6, plus the app's package, version code and version name.
							a3_2 registration = new a3_2();
							registration.b_6 = y0_2.h(32);
							registration.c_3 = appId;
							registration.f = appKey;
							registration.e_4 = com.xiaomi.mipush.sdk.g.a.getPackageName();
							registration.g = randomToken;
							Context versionCodeContext = com.xiaomi.mipush.sdk.g.a;
							registration.k(u0_2.c(versionCodeContext, versionCodeContext.getPackageName()));
							registration.m();
							Context versionNameContext = com.xiaomi.mipush.sdk.g.a;
							registration.d_3 = u0_2.l(versionNameContext, versionNameContext.getPackageName());
							registration.k = "7_12_4-C";
							registration.i();
							registration.a_6 = N2_2.Init;
							if (!TextUtils.isEmpty(extra)) {
								registration.h = extra;
							}
							if (!y0_2.Q()) {
								String dismissValue = c3_2.a;
								if (!TextUtils.isEmpty(null)) {
									registration.o = y0_2.l(null) + ",";
								}
							}
							// The region code is set only when it is zero or more.
							int regionCode = c3_2.a();
							if (regionCode >= 0) {
								registration.l(regionCode);
							}
							// Breaking out skips the already-registered path and the version
							// check, going straight to the final scheduling block.
							G_2.b(com.xiaomi.mipush.sdk.g.a).f(registration, envChanged);
							com.xiaomi.mipush.sdk.g.a.getSharedPreferences("mipush_extra", 4).getBoolean("mipush_registed", true);
							break register;
						}
						if (1 == MessageUtils.getRegisterMode(com.xiaomi.mipush.sdk.g.a)) {
							com.xiaomi.mipush.sdk.g.f(null, "callback");
							String regId = ((b$a) n_2.d(com.xiaomi.mipush.sdk.g.a).c).c;
							throw null;
						}
						// Already registered: a register command carrying the stored id is built
						// and dispatched within the app instead of registering again.
						ArrayList list = new ArrayList();
						list.add(((b$a) n_2.d(com.xiaomi.mipush.sdk.g.a).c).c);
						MiPushCommandMessage message = MessageUtils.createCommandMessage(z1_2.COMMAND_REGISTER.a, list, 0L, null, null, null);
						MessageUtils.dispatchCommandMessage(com.xiaomi.mipush.sdk.g.a, message);
						G_2 pushManager = G_2.b(com.xiaomi.mipush.sdk.g.a);
						pushManager.o(pushManager.a());
						n_2 settings = n_2.d(com.xiaomi.mipush.sdk.g.a);
						Context settingsContext = (Context) settings.b;
						// A version name that differs from the stored one triggers the client-info
						// update below.
						versionUnchanged = TextUtils.equals(u0_2.l(settingsContext, settingsContext.getPackageName()), ((b$a) settings.c).e);
					} catch (Throwable th) {
						PushLogger.error(th);
						return;
					}
					boolean versionChanged = !versionUnchanged;
					x2_2 notificationType = x2_2.Notification;
					try {
						if (versionChanged) {
							// The update carries the app's version name and code, the SDK version
							// name and code 70124, and the device id when one is stored.
							Y2_2 clientInfo = new Y2_2();
							clientInfo.c = ((b$a) n_2.d(com.xiaomi.mipush.sdk.g.a).c).a;
							clientInfo.d = J2_2.ClientInfoUpdate.a;
							clientInfo.b_5 = k0_2.o();
							HashMap<String, String> extras = new HashMap<>();
							clientInfo.a_8 = extras;
							Context versionNameContext = com.xiaomi.mipush.sdk.g.a;
							extras.put("app_version", u0_2.l(versionNameContext, versionNameContext.getPackageName()));
							clientInfo.a_8.put("push_bundle_version", String.valueOf(0));
							Map<String, String> info = clientInfo.a_8;
							Context versionCodeContext = com.xiaomi.mipush.sdk.g.a;
							info.put("app_version_code", Integer.toString(u0_2.c(versionCodeContext, versionCodeContext.getPackageName())));
							clientInfo.a_8.put("push_sdk_vn", "7_12_4-C");
							clientInfo.a_8.put("push_sdk_vc", Integer.toString(70124));
							String deviceId = ((b$a) n_2.d(com.xiaomi.mipush.sdk.g.a).c).f;
							if (!TextUtils.isEmpty(deviceId)) {
								clientInfo.a_8.put("deviceid", deviceId);
							}
							G_2.b(com.xiaomi.mipush.sdk.g.a).h(clientInfo, notificationType, false, null);
							G_2.b(com.xiaomi.mipush.sdk.g.a).e(com.xiaomi.mipush.sdk.g.a);
						}
						// One-time work: the flag is committed after the thread starts, so later
						// runs skip it.
						if (!PreferenceManager.getDefaultSharedPreferences(com.xiaomi.mipush.sdk.g.a).getBoolean("update_devId", false)) {
							new Thread(new ThreadTask(5)).start();
							PreferenceManager.getDefaultSharedPreferences(com.xiaomi.mipush.sdk.g.a).edit().putBoolean("update_devId", true).commit();
						}
						if (G_2.b(com.xiaomi.mipush.sdk.g.a).m()) {
							SharedPreferences sharedPreferences = com.xiaomi.mipush.sdk.g.a.getSharedPreferences("mipush_extra", 0);
							// Offline messages are pulled at most once per 300000 ms; a missing
							// stamp reads as -1, so the first run pulls. Example: a pull 60000 ms
							// ago is skipped.
							if (Math.abs(System.currentTimeMillis() - sharedPreferences.getLong("last_pull_notification", -1L)) > 300000L) {
								Y2_2 pullRequest = new Y2_2();
								pullRequest.c = ((b$a) n_2.d(com.xiaomi.mipush.sdk.g.a).c).a;
								pullRequest.d = J2_2.PullOfflineMessage.a;
								pullRequest.b_5 = k0_2.o();
								pullRequest.e(false);
								G_2 pushManager = G_2.b(com.xiaomi.mipush.sdk.g.a);
								Context managerContext = pushManager.b;
								pushManager.i(pullRequest, notificationType, false, true, null, false, managerContext.getPackageName(),
										((b$a) n_2.d(managerContext).c).a, true, true);
								SharedPreferences.Editor editor = com.xiaomi.mipush.sdk.g.a.getSharedPreferences("mipush_extra", 0).edit();
								editor.putLong("last_pull_notification", System.currentTimeMillis());
								editor.apply();
							}
						}
					} catch (Throwable th) {
						PushLogger.error(th);
						return;
					}
				}
				try {
					// The registration stamp that feeds the 5 second throttle is written only when
					// the run reaches this block, on either registration path.
					Context prefsContext = com.xiaomi.mipush.sdk.g.a;
					if (prefsContext != null && !TextUtils.isEmpty("last_reg_request")) {
						SharedPreferences.Editor editor = prefsContext.getSharedPreferences("mipush_extra", 0).edit();
						editor.putLong("last_reg_request", System.currentTimeMillis());
						editor.apply();
					}
					// The version-check period comes from config, with 86400 passed as the
					// fallback, and schedules a z_2 check with that period.
					int checkFrequency = o0_2.c(com.xiaomi.mipush.sdk.g.a).a(F2_2.OcVersionCheckFrequency.a(), 86400);
					com.xiaomi.push.g scheduler = com.xiaomi.push.g.d(com.xiaomi.mipush.sdk.g.a);
					Context checkContext = com.xiaomi.mipush.sdk.g.a;
					z_2 versionCheck = new z_2(0);
					versionCheck.b = checkContext;
					scheduler.K(versionCheck, checkFrequency, 5);
					com.xiaomi.mipush.sdk.g.B(com.xiaomi.mipush.sdk.g.a);
					com.xiaomi.mipush.sdk.g.n(com.xiaomi.mipush.sdk.g.a);
					EventBus.initialize(com.xiaomi.mipush.sdk.g.a);
					// For other packages, the message manager starts only when
					// FirmwareUtils.sharedInstance exists, and the log level becomes 2.
					if (!com.xiaomi.mipush.sdk.g.a.getPackageName().equals("com.xiaomi.xmsf")) {
						if (FirmwareUtils.sharedInstance != null) {
							FirmwareUtils.initMessageManager(com.xiaomi.mipush.sdk.g.a);
						}
						PushLogger.level = 2;
					}
					com.xiaomi.mipush.sdk.g.o(startContext);
				} catch (Throwable th) {
					PushLogger.error(th);
				}
				return;
			}
			// Kind 3: slotE's holder gives the Context, slotC the file name, slotB the key and
			// slotD the value; mode 4 is Context.MODE_MULTI_PROCESS and commit writes
			// synchronously.
			case 3: {
				SharedPreferences.Editor editor = ((Context) ((G3_2) slotE).b).getSharedPreferences((String) slotC, 4).edit();
				editor.putString((String) slotB, (String) slotD);
				editor.commit();
				return;
			}
			// Default: slotE holds the popup, slotC an optional menu entry, slotB the item and
			// slotD the menu model.
			default: {
				MenuEntry menuEntry = (MenuEntry) slotC;
				if (menuEntry != null) {
					// closing is true only while the entry's menu closes, then reset to false.
					com.xiaomi.push.S_2 popupHolder = (com.xiaomi.push.S_2) slotE;
					((MenuPopup) popupHolder.a).closing = true;
					menuEntry.menu.close(false);
					((MenuPopup) popupHolder.a).closing = false;
				}
				MenuItem menuItem = (MenuItem) slotB;
				// Only an enabled item that has a submenu is performed, with flag 4.
				if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
					((MenuModel) slotD).performItemAction(menuItem, null, 4);
				}
				return;
			}
		}
	}
}
