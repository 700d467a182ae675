/*
 * Handler that carries out the timed hide for an AutoHideManager: every message sets each non-null
 * registered view to GONE and then calls the manager's hide listener. It reads the manager's
 * fields directly instead of calling hide(), so the manager's timer is left as it is.
 */
package com.xm.ui.manager;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.Iterator;

public final class AutoHideHandler extends Handler {
    public final AutoHideManager manager;

    public AutoHideHandler(AutoHideManager manager) {
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        Iterator it = manager.views.iterator();
        while (it.hasNext()) {
            View view = (View) it.next();
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        AutoHideManager.OnAutoHideListener listener = manager.autoHideListener;
        if (listener != null) {
            listener.onHide();
        }
        super.handleMessage(msg);
    }
}
