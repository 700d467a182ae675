/*
 * Pull-to-refresh header view that inflates a layout holding a logo view and drives that logo from
 * the pull state. Each setState call passes the pull progress to the logo background, but the logo
 * animation only starts or stops when the state changes. initViewState stops the animation and
 * returns to the resting arrows-down state. The logo size can be set before or after inflation and
 * is written into the logo's layout params.
 */
package com.xm.ui.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.xm.ui.widget.icseelogoview.ICSeeLogoView;
import com.xm.uilibrary.R;

public class PullRefreshHeader extends LinearLayout {

    /**
     * ACTION_FINISH is passed to setState like the STATE values, so all four constants must stay
     * distinct.
     */
    public static final int ACTION_FINISH = 1;
    public static final int STATE_ARROWS_TO_DOWN = 3;
    public static final int STATE_FRESHING = 4;
    public static final int STATE_ARROWS_TO_TOP = 2;
    public final ICSeeLogoView logoView;
    public int loadingViewSize;
    /**
     * With this starting value, a first setState(STATE_ARROWS_TO_DOWN, p) only updates the
     * progress.
     */
    public int state = STATE_ARROWS_TO_DOWN;

    public PullRefreshHeader(Context context) {
        super(context);
        LayoutInflater from = LayoutInflater.from(context);
        LinearLayout rootView = (LinearLayout) from.inflate(R.layout.tips_header_view, this);
        logoView = (ICSeeLogoView) rootView.findViewById(R.id.logo_view);
    }

    public PullRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater from = LayoutInflater.from(context);
        LinearLayout rootView = (LinearLayout) from.inflate(R.layout.tips_header_view, this);
        logoView = (ICSeeLogoView) rootView.findViewById(R.id.logo_view);
    }

    public int getState() {
        return state;
    }

    public void initViewState() {
        logoView.stopAnimation();
        state = STATE_ARROWS_TO_DOWN;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Re-applies a size only if a positive one was stored earlier; zero keeps the layout's own
        // size.
        if (loadingViewSize > 0) {
            setLoadingViewSize(loadingViewSize);
        }
    }

    public void setLoadingViewSize(int size) {
        loadingViewSize = size;
        if (logoView != null) {
            ViewGroup.LayoutParams layoutParam = logoView.getLayoutParams();
            // Without layout params the size is only stored, though a layout pass is still
            // requested.
            if (layoutParam != null) {
                layoutParam.width = loadingViewSize;
                layoutParam.height = loadingViewSize;
            }
            logoView.requestLayout();
        }
    }

    public void setState(int state, float pullProgress) {
        System.out.println("pullProgress:" + pullProgress);
        logoView.setBackgroundStep(pullProgress);
        // Progress is applied before this check, so repeating the same state never restarts the
        // animation.
        if (this.state == state) {
            return;
        }
        // States 2 and 3 change no animation, only the stored state.
        switch (state) {
            case STATE_FRESHING:
                logoView.startAnimation();
                break;
            case ACTION_FINISH:
                logoView.stopAnimation();
                break;
        }
        this.state = state;
    }
}
