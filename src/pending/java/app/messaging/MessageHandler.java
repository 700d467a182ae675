/*
 * Routes Android messages to one of many owner objects, and the integer type fixed at construction
 * chooses which. Each branch casts the untyped owner to the class it expects and acts on it, so
 * the caller must pair a type with an owner of the matching class. dispatchMessage handles types 2
 * and 6 in full and passes every other type to Handler's normal dispatch. For those types
 * handleMessage switches on type again, and types 12 to 15 go on to private helpers for gated
 * socket messages, DRM responses and codec calls. Constructors that take a Looper run the handling
 * on that looper's thread, and the others use the creating thread's looper.
 */
package app.messaging;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import com.lib.FunSDK;
import com.xiaomi.mipush.sdk.A_2;
import com.xiaomi.mipush.sdk.G_2;
import com.xiaomi.mipush.sdk.o;
import com.xiaomi.mipush.sdk.s_2;
import com.xiaomi.push.F0_2;
import com.xiaomi.push.service.Q0_2;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.v1_2;
import com.xiaomi.push.v2_2;
import com.xm.ui.widget.CircleView;
import com.xm.ui.widget.RippleButton;
import com.xm.ui.widget.XImages.XImagesAdapter;
import com.xm.ui.widget.XImages.XImagesListAdapter;
import com.xm.ui.widget.idr.IDRWakeWaitView;

import util.Constants;
import util.Gate;
import util.ListenerSet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import drm.DrmEventListener;
import drm.MediaDrmWrapper;
import drm.DrmSession;
import drm.DrmSessionManager;
import codec.QueueParams;
import codec.BufferEnqueuer;
import broadcast.ReceiverRecord;
import broadcast.LocalBroadcaster;
import anim.WakeViewUpdateListener;
import anim.AnimLoopListener;
import sdk.AppSdkHolder;
import socket.LocalSocketServer;
import buffer.NativeBufferPool;
import search.SearchTask;
import search.UdpSearcher;
import search.SearchResult;
import search.SearchWorker;
import log.Logger;

public final class MessageHandler extends Handler {
    /**
     * Fixed for the life of the handler: 11 from the no-argument constructor, 7 from the
     * looper-only one, 12 from the socket-server one, otherwise given by the caller.
     */
    public final int type;
    /**
     * Public and mutable, so constructors that leave it null rely on it being assigned before a
     * message for their type arrives.
     */
    public Object owner;

    /**
     * Type 11 with a null owner.
     */
    public MessageHandler() {
        super();
        this.type = 11;
    }

    /**
     * Takes the shared gate by hand before doing anything and gives it back with gate.release() at
     * the end, so messages on this path are serialized with any other code holding the same gate.
     */
    private final void handleSyncMessage(Message message) {
        Gate gate = ((LocalSocketServer) this.owner).gate;
        synchronized (gate) {
            // The flag is checked again after each wake-up, because another waiter may have taken
            // the gate first or the wake-up may be spurious.
            while (gate.locked) {
                try {
                    // An interrupt or other exception is printed and the wait retried, so this
                    // loop only exits once the gate is free.
                    gate.wait();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            // Set inside the monitor, so checking and taking the gate is one atomic step for every
            // thread that locks on it.
            gate.locked = true;
        }

        // Only what 1 has a body, and every other value just takes and releases the gate.
        if (message.what == 1) {
            LocalSocketServer server = (LocalSocketServer) this.owner;
            Bundle data = message.getData();
            String param = data.getString("MSG");
            server.getClass();
            AppSdkHolder.getInstance().getClass();
            ((LocalSocketServer) this.owner).callback.getClass();
        }

        ((LocalSocketServer) this.owner).gate.release();
    }

    /**
     * message.obj is a Pair of the request object and its response. A what of 0 carries a
     * provisioning response and a what of 1 a key response, and each is dropped unless the sender
     * still matches the session's outstanding request.
     */
    private final void handleResponse(Message message) {
        Pair pair = (Pair) message.obj;
        Object sender = pair.first;
        Object response = pair.second;
        int messageType = message.what;
        if (messageType != 0) {
            if (messageType == 1) {
                DrmSession connection = (DrmSession) this.owner;
                // A response for an older key request, or one arriving after the session closed,
                // is ignored.
                if (sender != connection.keyRequest || !connection.isOpen()) return;
                // Cleared before processing, so a repeated delivery of the same response fails the
                // sender check above.
                connection.keyRequest = null;
                // A response that is itself an Exception or a NoSuchMethodError means the request
                // failed and is reported with false. Failures while applying a good response are
                // reported with true at the end.
                if (!(response instanceof Exception) && !(response instanceof NoSuchMethodError)) {
                    Throwable failure;
                    try {
                        byte[] responseBytes = (byte[]) response;
                        // Mode 3 applies the response to the stored offline key set id rather than
                        // to the live session, tells each listener that keys loaded, and returns
                        // without changing state.
                        if (connection.mode == 3) {
                            MediaDrmWrapper cipher = connection.mediaDrm;
                            byte[] key = connection.offlineKeySetId;
                            int sdkVersion = Constants.SDK_INT;
                            cipher.provideKeyResponse(key, responseBytes);
                            ListenerSet listenerSet = connection.eventListeners;
                            Set listeners;
                            // Only the set reference is read under the lock, and listeners are
                            // called outside it.
                            synchronized (listenerSet.lock) {
                                listeners = listenerSet.elements;
                            }
                            for (DrmEventListener listener : (Set<DrmEventListener>) listeners) {
                                listener.onKeysLoaded();
                            }
                            return;
                        }

                        // Every other mode applies the response to the open session id, and the
                        // call may return a key set id.
                        byte[] key = connection.mediaDrm.provideKeyResponse(connection.sessionId, responseBytes);
                        int modeId = connection.mode;
                        // The returned id is kept for mode 2, or for mode 0 when an offline id
                        // already exists, and only if it is non-empty. For example, with mode 0
                        // and offlineKeySetId null, the returned id is discarded.
                        if (modeId == 2 || modeId == 0 && connection.offlineKeySetId != null) {
                            if (key != null && key.length != 0) {
                                connection.offlineKeySetId = key;
                            }
                        }

                        // State 4 is what the type 14 branch later requires before it renews the
                        // license of a mode 0 session.
                        connection.state = 4;
                        connection.dispatchEvent(new NativeBufferPool(2));
                        return;
                    } catch (Exception exception) {
                        failure = exception;
                    } catch (NoSuchMethodError error) {
                        failure = error;
                    }

                    connection.onError(failure, true);
                } else {
                    connection.onError((Throwable) response, false);
                }
            }
        } else {
            // Provisioning branch, which accepts the response while the session is in state 2 or
            // still open.
            DrmSession provisioningSession = (DrmSession) this.owner;
            if (sender != provisioningSession.provisionRequest) return;
            if (provisioningSession.state == 2 || provisioningSession.isOpen()) {
                provisioningSession.provisionRequest = null;
                v2_2 provisioningManager = provisioningSession.provisioningManager;
                // A failed request is reported with false. A failure applying the response is
                // reported with true and returns at once, so the waiting sessions stay queued.
                if (response instanceof Exception) {
                    provisioningManager.x((Exception) response, false);
                } else {
                    try {
                        provisioningSession.mediaDrm.provideProvisionResponse((byte[]) response);
                    } catch (Exception exception) {
                        provisioningManager.x(exception, true);
                        return;
                    }
                    provisioningManager.c = null;
                    HashSet waitingSessions = (HashSet) provisioningManager.b;
                    // The waiting set is copied and then cleared before the loop, so sessions that
                    // add themselves again during tryOpen or requestLicense do not change the
                    // collection being walked.
                    ImmutableList sessionsCopy = ImmutableList.copyOf(waitingSessions);
                    waitingSessions.clear();
                    UnmodifiableListIterator iterator = sessionsCopy.listIterator(0);
                    while (iterator.hasNext()) {
                        DrmSession session = (DrmSession) iterator.next();
                        // Only sessions that open successfully go on to request a license, passing
                        // true.
                        if (session.tryOpen()) {
                            session.requestLicense(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs codec calls on this handler's thread. A what of 0 queues a plain input buffer, 1 a
     * secure one, 2 opens the flush condition and 3 sets parameters. Failures are parked in
     * pendingError rather than thrown, for the owner to pick up later.
     */
    private final void handleCodecMessage(Message message) {
        QueueParams queuedParams = null;
        BufferEnqueuer codec = (BufferEnqueuer) this.owner;
        codec.getClass();
        switch (message.what) {
            case 0: {
                AtomicReference errorRef;
                queuedParams = (QueueParams) message.obj;
                int index = queuedParams.index;
                int offset = queuedParams.offset;
                int size = queuedParams.size;
                long presentationTimeUs = queuedParams.presentationTimeUs;
                int flags = queuedParams.flags;
                try {
                    codec.mediaCodec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
                } catch (RuntimeException ex) {
                    errorRef = codec.pendingError;
                    while (true) {
                        // Stores this error only if no earlier one is recorded, so the first
                        // failure wins. The loop always ends after the first pass, whether the
                        // swap succeeds or another error is already there.
                        if (errorRef.compareAndSet(null, ex)) break;
                        if (errorRef.get() != null) break;
                    }
                }
                break;
            }
            case 1: {
                queuedParams = (QueueParams) message.obj;
                int index = queuedParams.index;
                int offset = queuedParams.offset;
                MediaCodec.CryptoInfo cryptoInfo = queuedParams.cryptoInfo;
                long presentationTimeUs = queuedParams.presentationTimeUs;
                int flags = queuedParams.flags;
                try {
                    // Secure queueing is serialized across every enqueuer, because the lock is
                    // static.
                    synchronized (BufferEnqueuer.QUEUE_LOCK) {
                        codec.mediaCodec.queueSecureInputBuffer(index, offset, cryptoInfo, presentationTimeUs, flags);
                    }
                } catch (RuntimeException ex) {
                    AtomicReference errorRef = codec.pendingError;
                    while (true) {
                        if (errorRef.compareAndSet(null, ex)) break;
                        if (errorRef.get() != null) break;
                    }
                }
                break;
            }
            case 2: {
                // Messages run in the order they were sent, so opening the condition here signals
                // that every message sent before this one has been handled.
                codec.flushCondition.open();
                break;
            }
            case 3: {
                AtomicReference errorRef;
                Bundle params = (Bundle) message.obj;
                try {
                    codec.mediaCodec.setParameters(params);
                } catch (RuntimeException ex) {
                    errorRef = codec.pendingError;
                    while (true) {
                        if (errorRef.compareAndSet(null, ex)) break;
                        if (errorRef.get() != null) break;
                    }
                }
                break;
            }
            default: {
                AtomicReference errorRef = codec.pendingError;
                // Any unknown what is recorded as an error whose text is just that number, for
                // example "7".
                IllegalStateException error = new IllegalStateException(String.valueOf(message.what));
                while (true) {
                    if (errorRef.compareAndSet(null, error)) break;
                    if (errorRef.get() != null) break;
                }
                break;
            }
        }

        // Only cases 0 and 1 take a QueueParams, and it goes back to the pool even when the codec
        // call threw.
        if (queuedParams != null) {
            BufferEnqueuer.recycle(queuedParams);
        }
    }

    @Override
    public void dispatchMessage(Message message) {
        // Types 2 and 6 never reach handleMessage, and a Runnable posted to a handler of either
        // type is not run.
        switch (this.type) {
            case 2: {
                // Type 2: any message resets the wake view, sets the connecting tip text and
                // starts its animations.
                IDRWakeWaitView wakeView = (IDRWakeWaitView) this.owner;
                wakeView.resetViews();

                wakeView.tipText.setText(FunSDK.TS("Device_Connectting"));
                int rubberPeriod = 1500;
                // The animators are built once, on the first message, and reused after that.
                if (wakeView.animators == null) {
                    wakeView.animators = new Animator[2];
                    // Animator 0 sweeps 1.0 to 0.0 over 1500 ms and repeats without end.
                    ValueAnimator rubberAnim = ValueAnimator.ofFloat(1.0f, 0.0f);
                    wakeView.animators[0] = rubberAnim;
                    rubberAnim.setDuration(1500);
                    rubberAnim.setRepeatCount(ValueAnimator.INFINITE);
                    rubberAnim.addUpdateListener(new WakeViewUpdateListener(wakeView, 0));

                    // Animator 1 is a sequence: 200 ms from 0.4 to 1.0, then 1300 ms (1500 − 200)
                    // from 1.0 to 0.0. One pass therefore lasts the same 1500 ms as animator 0.
                    ValueAnimator progressAnim500 = ValueAnimator.ofFloat(0.4f, 1.0f);
                    int progressPeriod = 200;
                    progressAnim500.setDuration(progressPeriod);
                    ValueAnimator progressAnim800 = ValueAnimator.ofFloat(1.0f, 0.0f);
                    int progressPeriod_2 = rubberPeriod - progressPeriod;
                    progressAnim800.setDuration(progressPeriod_2);
                    progressAnim800.addUpdateListener(new WakeViewUpdateListener(wakeView, 1));

                    AnimatorSet sequence = new AnimatorSet();
                    sequence.playSequentially(progressAnim500, progressAnim800);
                    sequence.addListener(new AnimLoopListener(0, wakeView));
                    wakeView.animators[1] = sequence;
                }
                final int VISIBLE = View.VISIBLE;
                wakeView.outerRing.setVisibility(VISIBLE);

                // Both glows are reset to fully transparent each time, so every restart begins
                // from an invisible glow.
                wakeView.outerGlow.setAlpha(0.0f);
                wakeView.outerGlow.setVisibility(VISIBLE);

                wakeView.innerRing.setVisibility(VISIBLE);
                wakeView.innerGlow.setAlpha(0.0f);
                wakeView.innerGlow.setVisibility(VISIBLE);

                wakeView.animators[0].start();
                wakeView.animators[1].start();
                return;
            }
            case 6:
                // Type 6 handles only what 19. obj is the key, and arg1 values 0 to 5 select the
                // branch checking d(arg1 + 1) and calling k with that same number. For example,
                // arg1 2 checks d(3) and calls k with 3.
                if (message.what == 19) {
                    String syncKey = (String) message.obj;
                    int mes = message.arg1;
                    // The checks and calls all run while holding the A_2 class monitor, so they
                    // cannot interleave with other code synchronized on that class.
                    synchronized (A_2.class) {
                        A_2 sync = A_2.b(((G_2) this.owner).b);
                        if (sync.i(syncKey)) {
                            // When a(syncKey) is 10 or more, m is called instead of any branch.
                            if (A_2.b(((G_2) this.owner).b).a(syncKey) < 10) {
                                String reason = "";
                                // reason stays empty without a data bundle, but it can become null
                                // if the bundle lacks the key. Only the branches for arg1 2, 4 and
                                // 5 put it into their map.
                                if (message.getData() != null) {
                                    reason = message.getData().getString("third_sync_reason");
                                }

                                // The first two branches pass true and no map. The remaining four
                                // pass false and a map built by s_2.d from a different constant
                                // each.
                                if (mes == 0 && "syncing".equals(A_2.b(((G_2) this.owner).b).d(1))) {
                                    ((G_2) this.owner).k(syncKey, 1, true, (HashMap) null);
                                } else if (1 == mes && "syncing".equals(A_2.b(((G_2) this.owner).b).d(2))) {
                                    ((G_2) this.owner).k(syncKey, 2, true, (HashMap) null);
                                } else if (2 == mes && "syncing".equals(A_2.b(((G_2) this.owner).b).d(3))) {
                                    HashMap translator = s_2.d(((G_2) this.owner).b, o.ASSEMBLE_PUSH_HUAWEI);
                                    translator.put("third_sync_reason", reason);
                                    ((G_2) this.owner).k(syncKey, 3, false, translator);
                                } else if (3 == mes && "syncing".equals(A_2.b(((G_2) this.owner).b).d(4))) {
                                    G_2 pushManager = (G_2) this.owner;
                                    pushManager.k(syncKey, 4, false, s_2.d(pushManager.b, o.ASSEMBLE_PUSH_FCM));
                                } else if (4 == mes && "syncing".equals(A_2.b(((G_2) this.owner).b).d(5))) {
                                    HashMap translator = s_2.d(((G_2) this.owner).b, o.ASSEMBLE_PUSH_COS);
                                    translator.put("third_sync_reason", reason);
                                    ((G_2) this.owner).k(syncKey, 5, false, translator);
                                } else if (5 == mes && "syncing".equals(A_2.b(((G_2) this.owner).b).d(6))) {
                                    HashMap translator = s_2.d(((G_2) this.owner).b, o.ASSEMBLE_PUSH_FTOS);
                                    translator.put("third_sync_reason", reason);
                                    ((G_2) this.owner).k(syncKey, 6, false, translator);
                                }

                                // l runs after the chain even when no branch matched.
                                A_2.b(((G_2) this.owner).b).l(syncKey);
                            } else {
                                A_2.b(((G_2) this.owner).b).m(syncKey);
                            }
                        }
                    }
                }
                // Any other what is dropped for type 6.
                return;
            default:
                // Normal Handler dispatch, which runs a posted Runnable if one is attached and
                // otherwise calls handleMessage.
                super.dispatchMessage(message);
                return;
        }
    }

    // Runs the owner's logic selected by this handler's type
    @Override
    public void handleMessage(Message message) {
        // Shared by the type 3 and type 4 error cases.
        Throwable theThrowable;
        switch (this.type) {
            // Type 0: what 1 delivers a loaded BitmapHolder for slot positionY. It is applied only
            // when the slot's current positionX still equals the holder's. For example, a slot now
            // at positionX 7 ignores a holder for positionX 5.
            case 0:
                super.handleMessage(message);
                if (message.what == 1) {
                    XImagesAdapter adapter = (XImagesAdapter) this.owner;
                    // Decremented before any check, so stale and empty results still count as
                    // finished loads.
                    --adapter.pendingLoads;
                    BitmapHolder holder = (BitmapHolder) message.obj;
                    BitmapHolder[] holders = adapter.holders;
                    BitmapHolder current = holders[holder.positionY];
                    if (holder.bitmap != null) {
                        if (current.positionX == holder.positionX) {
                            // With no view for the slot, the slot keeps its old bitmap, but the
                            // holder's bitmap is still released below.
                            ImageView imageView = adapter.imageGrid.GetImageView(adapter.imageIds[holder.positionY]);
                            if (imageView != null) {
                                BitmapHolder slot = adapter.holders[holder.positionY];
                                if (slot.bitmap != null) {
                                    slot.bitmap = null;
                                }
                                slot.bitmap = holder.bitmap;
                                imageView.setImageBitmap(slot.bitmap);
                            }
                            // The holder drops its reference once the slot has taken it, so the
                            // bitmap is held only by the slot.
                            holder.bitmap = null;
                            System.gc();
                        }
                    }
                }
                break;
            // Type 1: a ThumbnailTask whose requestId differs from the live task in its index is
            // outdated and is only recycled.
            case 1:
                super.handleMessage(message);
                if (message.what == 1) {
                    XImagesListAdapter listAdapter = (XImagesListAdapter) this.owner;
                    listAdapter.getClass();
                    ThumbnailTask holderReceived = (ThumbnailTask) message.obj;
                    ThumbnailTask holderActual = listAdapter.tasks[holderReceived.index];

                    if (holderActual.requestId != holderReceived.requestId) {
                        listAdapter.recycleHolder(holderReceived);
                    } else {
                        ImageView imageView = listAdapter.imageList.GetImageView(holderActual.viewKey);
                        if (imageView != null) {
                            Bitmap bitmap = holderActual.bitmap;
                            Bitmap bitmapReceived = holderReceived.bitmap;
                            // When the live task already shows this same bitmap object, nothing is
                            // set or recycled.
                            if (bitmap != bitmapReceived) {
                                imageView.setImageBitmap(bitmapReceived);
                                if (holderActual.bitmap != null) {
                                    Bitmap defaultBitmap = listAdapter.defaultBitmap;
                                    Bitmap existingBitmap = holderActual.bitmap;
                                    // The shared default bitmap is never recycled, because other
                                    // entries may still display it.
                                    if (!existingBitmap.equals(defaultBitmap)) {
                                        holderActual.bitmap.recycle();
                                    }
                                    holderActual.bitmap = null;
                                }
                                holderActual.bitmap = holderReceived.bitmap;
                            }
                            holderReceived.bitmap = null;
                            System.gc();
                        }

                        // The received holder is recycled whether or not its view was found.
                        listAdapter.recycleHolder(holderReceived);
                    }
                }
                break;
            // Type 3: 95 stops the worker if it is running and then reports finished, 123 reports
            // the Throwable in obj, 711 reports a result, and other values are ignored.
            case 3: {
                int msgWhat = message.what;
                UdpSearcher searchTask = (UdpSearcher) this.owner;
                if (msgWhat != 95) {
                    if (msgWhat == 123) {
                        theThrowable = (Throwable) message.obj;
                        searchTask.listener.onError(theThrowable);
                    } else if (msgWhat == 711) {
                        SearchResult devList = (SearchResult) message.obj;
                        searchTask.listener.onResult(devList);
                    }
                } else {
                    SearchWorker task = searchTask.worker;
                    if (task != null && task.running) {
                        task.stop();
                    }
                    searchTask.listener.onFinished();
                }
                break;
            }
            // Type 4: with no listener every message is ignored, including 34, so running stays
            // false.
            case 4: {
                SearchWorker task = (SearchWorker) this.owner;
                SearchTask listener = task.listener;
                if (listener != null) {
                    switch (message.what) {
                        // Results are delivered only while running, and each one records
                        // lastResultTime.
                        case 33: {
                            if (task.running) {
                                SearchResult devList = (SearchResult) message.obj;
                                listener.onResult(devList);
                                task.lastResultTime = System.currentTimeMillis();
                            }
                            break;
                        }
                        case 34:
                            // Set before onStarted, so results that follow are accepted.
                            task.running = true;
                            listener.onStarted();
                            break;
                        case 35:
                            listener.onFinished();
                            break;
                        case 36: {
                            theThrowable = (Throwable) message.obj;
                            listener.onError(theThrowable);
                            break;
                        }
                        case 37:
                            task.stop();
                            break;
                    }
                }
                break;
            }
            // Type 5: what 1 drains the pending broadcasts in batches. Each batch is copied and
            // cleared under the lock, then delivered with the lock released, so receivers can
            // queue more without blocking.
            case 5:
                if (message.what == 1) {
                    LocalBroadcaster broadcaster = (LocalBroadcaster) this.owner;
                    // Repeats until the list is empty, so broadcasts queued during delivery are
                    // handled in this same message.
                    while (true) {
                        int pendingCount;
                        F0_2[] pending;
                        int index;
                        synchronized (broadcaster.lock) {
                            pendingCount = broadcaster.pendingBroadcasts.size();
                            if (pendingCount <= 0) {
                                // This return leaves handleMessage entirely, so
                                // super.handleMessage below runs only for values other than 1.
                                return;
                            }

                            pending = new F0_2[pendingCount];
                            broadcaster.pendingBroadcasts.toArray(pending);
                            broadcaster.pendingBroadcasts.clear();
                            index = 0;
                        }

                        for (; index < pendingCount; index++) {
                            F0_2 operator = pending[index];
                            int receiverCount = ((ArrayList) operator.b).size();

                            for (int receiverIndex = 0; receiverIndex < receiverCount; receiverIndex++) {
                                ReceiverRecord receiver = (ReceiverRecord) ((ArrayList) operator.b).get(receiverIndex);
                                // Receivers marked dead are skipped but stay in the list.
                                if (!receiver.dead) {
                                    receiver.broadcastReceiver.onReceive(broadcaster.context, (Intent) operator.a);
                                }
                            }
                        }
                    }
                }
                super.handleMessage(message);
                break;
            // Type 7: what 1 carries JobParameters and finishes that job without rescheduling. Job
            // id 1 additionally calls v1_2.h(false).
            case 7:
                if (message.what == 1) {
                    JobParameters params = (JobParameters) message.obj;
                    Logger.log("Job finished " + params.getJobId());
                    ((JobService) this.owner).jobFinished(params, false);
                    if (params.getJobId() == 1) {
                        v1_2.h(false);
                    }
                }
                break;
            // Type 8: 17 passes the Intent in obj to onStart with start id 1, and 18 replies
            // through replyTo with the region string under xmsf_region. Every failure, including a
            // null replyTo, is swallowed.
            case 8: {
                super.handleMessage(message);
                if (message != null) {
                    handling: {
                        int messageType;
                        try {
                            messageType = message.what;
                        } catch (Throwable ignored) {
                            break handling;
                        }

                        XMPushService service = (XMPushService) this.owner;
                        if (messageType == 17) {
                            try {
                                Object intent = message.obj;
                                if (intent != null) {
                                    service.onStart((Intent) intent, 1);
                                }
                            } catch (Throwable ignored) {
                                // failures are ignored
                            }
                        } else if (messageType == 18) {
                            try {
                                // The reply is created with what 0 and then set to 18, so the
                                // reply's what matches the request.
                                Message replyMsg = Message.obtain((Handler) null, 0);
                                replyMsg.what = 18;
                                Bundle replyData = new Bundle();
                                String region = Q0_2.a(service.getApplicationContext()).b();
                                replyData.putString("xmsf_region", region);
                                replyMsg.setData(replyData);
                                message.replyTo.send(replyMsg);
                            } catch (Throwable ignored) {
                                // failures are ignored
                            }
                        }
                    }
                }
                break;
            }
            // Type 9: every message advances the dots one step. For example, with currentIndex 4
            // and nextIndex 5, dotStates[1] becomes 7 and dotStates[2] becomes 9, then the indices
            // become 5 and 6.
            case 9: {
                super.handleMessage(message);
                CircleView circleView = (CircleView) this.owner;
                int[] dotStates = circleView.dotStates;
                dotStates[circleView.currentIndex % 3] = 7;
                dotStates[circleView.nextIndex % 3] = 9;
                circleView.invalidate();
                circleView.currentIndex = circleView.nextIndex;
                // nextIndex is always derived from the new currentIndex, so the two stay one apart
                // after each step.
                circleView.nextIndex = circleView.currentIndex + 1;
                break;
            }
            // Type 10: what 2 starts the inner ripple animation, 3 the outer one, and other values
            // do nothing.
            case 10:
                switch (message.what) {
                    case 2:
                        RippleButton rippleButton = (RippleButton) this.owner;
                        rippleButton.innerRipple.startAnimation(rippleButton.innerAnimation);
                        break;
                    case 3:
                        rippleButton = (RippleButton) this.owner;
                        rippleButton.outerRipple.startAnimation(rippleButton.outerAnimation);
                }
                break;
            // Type 11: -1, -2 and -3 are the DialogInterface button ids, positive, negative and
            // neutral. They are passed with the dialog from the weak reference, which is null once
            // it has been collected. A what of 1 dismisses the DialogInterface carried in obj.
            case 11:
                int messaegWht = message.what;
                if (messaegWht != -3 && messaegWht != -2 && messaegWht != -1) {
                    if (messaegWht == 1) {
                        ((DialogInterface) message.obj).dismiss();
                    }
                } else {
                    Object btnSelObj = message.obj;
                    DialogInterface.OnClickListener btnSelListener = (DialogInterface.OnClickListener) btnSelObj;
                    WeakReference dialog = (WeakReference) this.owner;
                    btnSelListener.onClick((DialogInterface) dialog.get(), message.what);
                }
                break;
            case 12:
                this.handleSyncMessage(message);
                break;
            case 13: {
                this.handleResponse(message);
                break;
            }
            // Type 14: obj holds a session id. The first session with equal bytes is found, and
            // verifyState runs on every session visited along the way. A null id or no match does
            // nothing.
            case 14: {
                byte[] msgBytes = (byte[]) message.obj;
                if (msgBytes != null) {
                    Iterator sessions = ((DrmSessionManager) this.owner).sessions.iterator();
                    DrmSession connection;
                    do {
                        if (!sessions.hasNext()) {
                            return;
                        }
                        connection = (DrmSession) sessions.next();
                        connection.verifyState();
                    } while (!Arrays.equals(connection.sessionId, msgBytes));
                    // Only what 2 renews a license, and only for a mode 0 session in state 4,
                    // which is what a key response sets.
                    if (message.what != 2 || (connection.mode != 0 || connection.state != 4)) {
                        return;
                    }
                    int sdkVersion = Constants.SDK_INT;
                    connection.requestLicense(false);
                }
                break;
            }
            case 15: {
                this.handleCodecMessage(message);
                break;
            }
            // Types 0 to 15 without a branch here, or any other value, only get the base behavior.
            default:
                super.handleMessage(message);
                break;
        }

    }

    /**
     * Uses the given looper, so messages are handled on that looper's thread.
     */
    public MessageHandler(int type, Looper looper, Object owner) {
        super(looper);
        this.type = type;
        this.owner = owner;
    }

    public MessageHandler(int type, Object owner) {
        super();
        this.type = type;
        this.owner = owner;
    }

    /**
     * Type 7 with a null owner, which must be set to a JobService before a what 1 message arrives.
     */
    public MessageHandler(Looper looper) {
        super(looper);
        this.type = 7;
    }

    /**
     * Type 12, with the server as owner, whose gate serializes the messages.
     */
    public MessageHandler(LocalSocketServer server, Looper looper, Context context) {
        super(looper);
        this.type = 12;
        this.owner = server;
    }
}
