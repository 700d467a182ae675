/*
 * Base activity that the app's screens extend. It wraps the context for the chosen language, hides
 * the navigation bar, inflates a shared title-bar layout, tracks the network type, and offers
 * helpers for the loading dialog, toasts and starting activities. onCreate adds the activity to
 * ActivityStackManager, points the static listener at it, and registers its annotated producers
 * and subscribers on the default MessageBus. onDestroy removes those bus entries, clears the
 * listener if it still points here, unregisters from EventBus and drops the activity from the
 * stack. Both lifecycle methods scan the same activity, so any bus entry of this activity removed
 * in between makes onDestroy throw.
 */
package com.sylator.xhouse.iot.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.AppStatus;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.service.BaseBroadcastReceiver;
import com.sylator.xhouse.iot.service.ServiceListener;
import com.sylator.xhouse.iot.ui.activity.SplashActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import bus.BusProvider;
import bus.MessageBus;
import entity.EventKey;
import entity.ProducerMethod;
import entity.SubscriberMethod;
import org.greenrobot.eventbus.EventBus;
import guard.ThreadGuard;
import scan.AnnotationScanner;
import util.LoadingDialog2;

public abstract class BaseActivity extends RxAppCompatActivity implements ServiceListener {
    /**
     * Points at the last activity whose onCreate ran, until that activity is destroyed.
     */
    public static ServiceListener listener = null;
    /**
     * Shared by every showProDialog variant; hindProDialog only dismisses it, so later show calls
     * reuse the same instance.
     */
    protected LoadingDialog2 dialog;
    private BaseBroadcastReceiver netBroadcastReceiver;
    /**
     * Set by checkNet from NetworkUtil or pushed by onChangeListener; isNetConnect reads only this
     * cached value.
     */
    private int netType;
    public String TAG = getClass().getName();
    private Toast toast = null;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping before super means every resource lookup in this activity uses the language
        // MultiLanguageUtil applies.
        super.attachBaseContext(MultiLanguageUtil.wrapContext(newBase));
    }

    /**
     * Queries the network type afresh and then reports it, so call this rather than isNetConnect
     * when the cached value may be stale.
     */
    public boolean checkNet() {
        this.netType = NetworkUtil.getNetworkType(this);
        isNetConnect();
        return isNetConnect();
    }

    public Button getRightBtn() {
        return (Button) findViewById(R.id.title_btn_right);
    }

    public ImageButton getRightImgBtn() {
        return (ImageButton) findViewById(R.id.title_imgbtn_right);
    }

    public void hindProDialog() {
        LoadingDialog2 loadingDialog2 = this.dialog;
        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
        }
    }

    public boolean isNetConnect() {
        int i = this.netType;
        // Only 0 and 1 count as connected; any other value, such as 2 or -1, returns false.
        if (i == 1 || i == 0) {
            return true;
        }
        return false;
    }

    /**
     * Stores the reported type without querying NetworkUtil, so isNetConnect follows this value
     * until the next checkNet.
     */
    public void onChangeListener(int netType2) {
        this.netType = netType2;
        Log.i("netType", "netType:" + netType2);
    }

    /**
     * Removes the activity from the stack and finishes it; onDestroy later calls finishActivity on
     * it again.
     */
    public void onClickLeftBack(View view) {
        ActivityStackManager.getInstance().finishActivity(this);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.bumptech.glide.WindowSetup.setLightStatusBar(this);
        com.bumptech.glide.WindowSetup.hideNavigationBar(this);
        // The splash screen starts in a fresh task. This activity still completes its setup below.
        if (AppStatus.getInstance().getAppStatus() == 0 || XHouseApplication.instances == null) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // The title helpers below look up views in this layout; if a subclass replaces the content
        // without those ids, findViewById returns null.
        setContentView(R.layout.layout_title_bar);
        ActivityStackManager.getInstance().addActivity(this);
        // Static, so it always refers to the most recently created activity, not the one in the
        // foreground.
        listener = this;
        checkNet();

        // Register this activity's producers and subscribers on the message bus
        MessageBus bus = BusProvider.getDefault();
        ((ThreadGuard) bus.threadGuard).enforce(bus);
        AnnotationScanner scanner = (AnnotationScanner) bus.scanner;
        ConcurrentHashMap producersByKey = (ConcurrentHashMap) bus.producersByKey;
        ConcurrentHashMap subscribersByKey = (ConcurrentHashMap) bus.subscribersByKey;
        Map foundProducers = scanner.findProducers(this);
        for (EventKey key : (Set<EventKey>) foundProducers.keySet()) {
            ProducerMethod producer = (ProducerMethod) foundProducers.get(key);
            // putIfAbsent allows one producer per key across all registered objects; a second one
            // throws, and any keys this activity registered earlier in the loop stay registered.
            ProducerMethod previousProducer = (ProducerMethod) producersByKey.putIfAbsent(key, producer);
            if (previousProducer != null) {
                throw new IllegalArgumentException("Producer method for type " + key + " found on type "
                        + String.valueOf(producer.target.getClass()) + ", but already registered by type "
                        + String.valueOf(previousProducer.target.getClass()) + ".");
            }
            // Subscribers already waiting on this key get the new producer's value at once.
            Set subscribers = (Set) subscribersByKey.get(key);
            if (subscribers != null && !subscribers.isEmpty()) {
                for (SubscriberMethod subscriber : (Set<SubscriberMethod>) subscribers) {
                    bus.dispatchProducerResult(subscriber, producer);
                }
            }
        }
        Map foundSubscribers = scanner.findSubscribers(this);
        for (EventKey key : (Set<EventKey>) foundSubscribers.keySet()) {
            Set subscribers = (Set) subscribersByKey.get(key);
            if (subscribers == null) {
                // A new set is offered with putIfAbsent; if another thread stored one first, that
                // set is used, so no subscribers are lost.
                subscribers = new CopyOnWriteArraySet<>();
                Set existingSubscribers = (Set) subscribersByKey.putIfAbsent(key, subscribers);
                if (existingSubscribers != null) {
                    subscribers = existingSubscribers;
                }
            }
            // addAll returns false only when every found subscriber was already present, so
            // registering the same activity twice throws.
            if (!subscribers.addAll((Set) foundSubscribers.get(key))) {
                throw new IllegalArgumentException("Object already registered.");
            }
        }
        // Deliver the current value of already registered producers to the new subscribers
        for (Map.Entry entry : (Set<Map.Entry>) foundSubscribers.entrySet()) {
            ProducerMethod producer = (ProducerMethod) producersByKey.get((EventKey) entry.getKey());
            // Validity is checked again inside the loop because a dispatch can invalidate the
            // producer; once that happens, the remaining subscribers are skipped.
            if (producer != null && producer.valid) {
                for (SubscriberMethod subscriber : (Set<SubscriberMethod>) entry.getValue()) {
                    if (!producer.valid) {
                        break;
                    }
                    // Subscribers marked invalid by an unregister are not called.
                    if (subscriber.valid) {
                        bus.dispatchProducerResult(subscriber, producer);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only if no newer activity has taken the slot, so a later activity keeps its
        // reference.
        if (listener == this) {
            listener = null;
        }

        // Unregister this activity's producers and subscribers from the message bus
        MessageBus bus = BusProvider.getDefault();
        ((ThreadGuard) bus.threadGuard).enforce(bus);
        AnnotationScanner scanner = (AnnotationScanner) bus.scanner;
        Map foundProducers = scanner.findProducers(this);
        for (Map.Entry entry : (Set<Map.Entry>) foundProducers.entrySet()) {
            EventKey key = (EventKey) entry.getKey();
            ConcurrentHashMap producersByKey = (ConcurrentHashMap) bus.producersByKey;
            ProducerMethod registeredProducer = (ProducerMethod) producersByKey.get(key);
            ProducerMethod producer = (ProducerMethod) entry.getValue();
            // The registered producer must equal the one found on this activity; when it matches,
            // it is removed and marked invalid so pending dispatch loops stop using it.
            if (producer == null || !producer.equals(registeredProducer)) {
                throw new IllegalArgumentException("Missing event producer for an annotated method. Is "
                        + String.valueOf(getClass()) + " registered?");
            }
            ((ProducerMethod) producersByKey.remove(key)).valid = false;
        }
        Map foundSubscribers = scanner.findSubscribers(this);
        for (Map.Entry entry : (Set<Map.Entry>) foundSubscribers.entrySet()) {
            EventKey key = (EventKey) entry.getKey();
            Set registeredSubscribers = (Set) ((ConcurrentHashMap) bus.subscribersByKey).get(key);
            Collection subscribers = (Collection) entry.getValue();
            // Every found subscriber must still be registered, or the activity is treated as
            // unregistered and this throws.
            if (registeredSubscribers == null || !registeredSubscribers.containsAll(subscribers)) {
                throw new IllegalArgumentException("Missing event subscriber for an annotated method. Is "
                        + String.valueOf(getClass()) + " registered?");
            }
            // Marking them invalid before removal makes any loop that still holds them skip them.
            for (SubscriberMethod subscriber : (Set<SubscriberMethod>) registeredSubscribers) {
                if (subscribers.contains(subscriber)) {
                    subscriber.valid = false;
                }
            }
            // The set stays in the map even when empty, and onCreate reuses it for the next
            // registration of this key.
            registeredSubscribers.removeAll(subscribers);
        }

        EventBus.getDefault().unregister(this);
        ActivityStackManager.getInstance().finishActivity(this);
        // The reference is cleared only when the dialog was showing; a hidden dialog is left in
        // the field.
        Dialog dialog2 = this.dialog;
        if (dialog2 != null && dialog2.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkNet();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            com.bumptech.glide.WindowSetup.hideNavigationBar(this);
        }
    }

    public void registerBack() {
        ((ImageButton) findViewById(R.id.title_btn_back)).setOnClickListener(new BackOnClickListener(this));
    }

    /**
     * A non-String title raises ClassCastException and a missing view raises NullPointerException;
     * both are caught and printed, leaving the title unchanged.
     */
    public void setBarTitle(Object title) {
        try {
            ((TextView) findViewById(R.id.title_tv_text)).setText((String) title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The message is set only when the dialog is first created, so later calls show the existing
     * dialog with its old message.
     */
    public void showProDialog(String message) {
        Dialog dialog2 = this.dialog;
        if (dialog2 == null) {
            this.dialog = LoadingDialog2.create(this);
            // setMessage is called on the class, not on the new instance.
            LoadingDialog2.setMessage(message);
            this.dialog.show();
            return;
        }
        dialog2.show();
    }

    /**
     * Creates the dialog with the loading string if there is none, otherwise shows it only when
     * hidden.
     */
    public void showProDialog1() {
        Dialog dialog2 = this.dialog;
        if (dialog2 == null) {
            this.dialog = LoadingDialog2.create(this);
            cn.jiguang.a.LogAndViewSteps.setLoadingMessage(getResources(), R.string.foot_view_loading, this.dialog);
            this.dialog.show();
        } else if (!dialog2.isShowing()) {
            this.dialog.show();
        }
    }

    public void showToastLong(String arg) {
        // Unlike showToastShort, empty text is not filtered.
        Toast.makeText(this, arg, Toast.LENGTH_LONG).show();
    }

    /**
     * Null or empty text shows nothing.
     */
    public void showToastShort(String arg) {
        if (!TextUtils.isEmpty(arg)) {
            Toast.makeText(this, arg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null bundle starts the activity without extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * requestCode comes back in this activity's onActivityResult.
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Always builds a fresh dialog: an old one is dismissed if showing, and a hidden one is simply
     * replaced.
     */
    public void showProDialog() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        this.dialog = LoadingDialog2.create(this);
        cn.jiguang.a.LogAndViewSteps.setLoadingMessage(getResources(), R.string.foot_view_loading, this.dialog);
        this.dialog.show();
    }

    /**
     * Like showProDialog(String), except it does not call show on a dialog that is already
     * showing; an existing dialog keeps its earlier message.
     */
    public void showProDialog1(String message) {
        Dialog dialog2 = this.dialog;
        if (dialog2 == null) {
            this.dialog = LoadingDialog2.create(this);
            LoadingDialog2.setMessage(message);
            this.dialog.show();
        } else if (!dialog2.isShowing()) {
            this.dialog.show();
        }
    }
}
