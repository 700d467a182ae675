/*
 * Puts many unrelated callback interfaces in one class whose int kind, fixed at construction,
 * picks the branch in the switch-based methods. extract maps kinds 3, 4 and 5 to separate
 * FirebaseCommonRegistrar helpers, then maps kind 7 to its own FcmBroadcastProcessor helper,
 * onApplyWindowInsets turns system bar insets into vertical padding, and onActivityResult reads an
 * alarm time extra from a successful result. The other methods ignore kind or only check their
 * argument.
 */
package com.sylator.xhouse.iot.common.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import c0.n0_2;

import com.sylator.xhouse.iot.jiefeng.alarmconfig.view.XMDevAlarmTimesSetActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.base.Function;
import com.google.common.util.concurrent.ClosingFuture$Combiner;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.io.Serializable;

public final class CallbackAdapter2 implements OnApplyWindowInsetsListener, ActivityResultCallback, Function, LibraryVersionComponent.VersionExtractor, Continuation, v3.e_2, j0.D_2, f0.o, f0.p_2 {
    /**
     * Picks the branch in extract, then and b; the extra constructors set it to 17, 19 or a given
     * value.
     */
    public final int kind;

    public CallbackAdapter2(int i) {
        this.kind = i;
    }

    @Override
    public final void a(n0_2 value) {
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        // The cast throws ClassCastException when obj is of another type.
        return ClosingFuture$Combiner.a((com.google.common.util.concurrent.K_2) obj);
    }

    @Override
    public final void b(Object obj) {
        // Every case, default included, only calls getClass on the listener, so a null argument
        // throws NullPointerException and any other argument has no effect; kind does not change
        // the outcome.
        int i = this.kind;
        k0.j_2 listener = (k0.j_2) obj;
        switch (i) {
            case 11:
                listener.getClass();
                return;
            case 12:
                listener.getClass();
                return;
            case 13:
                listener.getClass();
                return;
            case 14:
                listener.getClass();
                return;
            case 15:
                listener.getClass();
                return;
            case 16:
                listener.getClass();
                return;
            case 17:
                listener.getClass();
                return;
            case 18:
                listener.getClass();
                return;
            case 19:
                listener.getClass();
                return;
            case 20:
                listener.getClass();
                return;
            case 21:
                listener.getClass();
                return;
            case 22:
                listener.getClass();
                return;
            case 23:
                listener.getClass();
                return;
            case 24:
                listener.getClass();
                return;
            case 25:
                listener.getClass();
                return;
            case 26:
                listener.getClass();
                return;
            case 28:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        Integer requestSet = XMDevAlarmTimesSetActivity.RequestSet;
        // The alarmTime extra is read only when result.a equals -1 and the intent is present; a
        // null intent skips it.
        if (result.a == -1) {
            Intent data = result.b;
            if (data != null) {
                data.getStringExtra("alarmTime");
            }
        }
    }

    @Override
    public final void d(Object obj, c0.p_2 extra) {
        k0.j_2 listener = (k0.j_2) obj;
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object obj) {
        int i = this.kind;
        Context context = (Context) obj;
        // Example: kind 3 returns FirebaseCommonRegistrar.c(context) and kind 5 returns d; any
        // kind outside 3 to 5, such as 0, falls through to a.
        switch (i) {
            case 3:
                return FirebaseCommonRegistrar.c(context);
            case 4:
                return FirebaseCommonRegistrar.b(context);
            case 5:
                return FirebaseCommonRegistrar.d(context);
            default:
                return FirebaseCommonRegistrar.a(context);
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat _windInsetsCompat) {
        // type mask 7: status bars, navigation bars and caption bar
        E.c_2 navigationInsets = _windInsetsCompat.a.f(7);
        // Left and right padding are kept; the inset's b value becomes top padding and d bottom
        // padding, replacing any top and bottom padding set before.
        view.setPadding(view.getPaddingLeft(), navigationInsets.b, view.getPaddingRight(), navigationInsets.d);
        // Returning CONSUMED keeps these insets from being passed on to the view's children.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Only kind 7 uses FcmBroadcastProcessor.d; every other kind takes c.
        switch (this.kind) {
            case 7:
                return FcmBroadcastProcessor.d(task);
            default:
                return FcmBroadcastProcessor.c(task);
        }
    }

    /**
     * Only the kind is recorded, fixed at 17; source and time are not stored.
     */
    public CallbackAdapter2(k0.a_2 source, long time) {
        this.kind = 17;
    }

    /**
     * kind comes from i; source and value are not stored.
     */
    public CallbackAdapter2(k0.a_2 source, Serializable value, int i) {
        this.kind = i;
    }

    /**
     * kind is fixed at 19; the other arguments are not stored.
     */
    public CallbackAdapter2(k0.a_2 source, String name, long first, long second) {
        this.kind = 19;
    }
}
