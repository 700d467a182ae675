/*
 * Keeps one shared instance holding a method-signature table, used to decide whether a subscriber
 * method seen again under the same key is kept, plus the sound-wave sending state. getInstance
 * builds it lazily; release clears queued SDK handler work and, when a context is set, cancels the
 * UDP search.
 */
package app.events;

import android.content.Context;
import android.os.Handler;

import com.xiaomi.push.J0_2;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;

import callback.SoundSendCallback;
import dispatch.Dispatcher;
import listener.SoundWaveListener;
import sdk.AppSdkHolder;
import search.SearchWorker;
import search.UdpSearcher;

public final class FindState {
    public static FindState instance;
    public boolean initialized;
    /**
     * Reused StringBuilder for method keys; checkAddWithMethodSignature casts it, so it must be a
     * StringBuilder before that call.
     */
    public Object methodKeyBuilder;
    /**
     * HashMap from a method key to the declaring class currently kept for it.
     */
    public Object subscriberClassByMethodKey;
    public Object subscriberInfo;
    public Serializable subscriberMethods;
    public Serializable anyMethodByEventType;

    public static FindState getInstance() {
        if (instance == null) {
            FindState findState = new FindState();
            findState.searchPending = true;
            // The Dispatcher is handed the new instance itself, before it is published to
            // instance.
            findState.resultCallback = new Dispatcher(7, findState);
            instance = findState;
        }
        return instance;
    }

    public boolean checkAddWithMethodSignature(Class cls, Method method) {
        StringBuilder sb = (StringBuilder) this.methodKeyBuilder;
        sb.setLength(0);
        sb.append(method.getName());
        sb.append('>');
        sb.append(cls.getName());
        String methodKey = sb.toString();
        Class<?> declaringClass = method.getDeclaringClass();
        HashMap classByMethodKey = (HashMap) this.subscriberClassByMethodKey;
        Class previousClass = (Class) classByMethodKey.put(methodKey, declaringClass);
        // Accepted when the key is new or the new declaring class is the stored one or a subclass
        // of it; e.g. stored Base, new Child gives true and keeps Child, while stored Child, new
        // Base gives false.
        if (previousClass == null || previousClass.isAssignableFrom(declaringClass)) {
            return true;
        }
        // put already replaced the entry, so the rejected case writes the earlier class back.
        classByMethodKey.put(methodKey, previousClass);
        return false;
    }

    /**
     * Here context must be set, and null throws.
     */
    public void release() {
        // The SDK cleanup runs before the context check, so it still happens when release then
        // throws.
        if (AppSdkHolder.getInstance() != null) {
            AppSdkHolder sdkHolder = AppSdkHolder.getInstance();
            sdkHolder.getClass();
            J0_2.j().n();
            Handler handler = sdkHolder.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
        if (this.context != null) {
            this.searchPending = true;
            if (UdpSearcher.getInstance() != null) {
                UdpSearcher searcher = UdpSearcher.getInstance();
                searcher.cancelled = true;
                SearchWorker searchTask = searcher.worker;
                // A missing worker counts as not running; cancelled is set either way, but stop is
                // called only for a running worker.
                if (searchTask == null ? false : searchTask.running) {
                    searchTask.stop();
                }
            }
        } else {
            throw new NullPointerException("context is null,please call SoundWaveSender.getInstance().with(context).***");
        }
    }

    /**
     * The sound-wave sending state: the app context, the Wi-Fi name and password sent, the
     * listener told of cameras found and of each end of sending, and whether the LAN search is
     * still to be started (set again by release).
     */
    public Context context;
    public SoundSendCallback resultCallback;
    public String ssid;
    public String password;
    public SoundWaveListener listener;
    public boolean searchPending;
}
