/*
 * Looks up the views of one home door card once and carries the animators and last mode that
 * HomeDoorAnimator keeps for each recycled view.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import com.sylator.xhouse.iot.R;

public final class HomeDoorViewHolder {

    final View cover;
    final View rootEga;
    final View rootEgb;
    final ImageView icon1;
    final ImageView iconLeft;
    final ImageView icon2;
    final ImageView iconRight;
    final ImageView iconR;
    final ImageView iconEgb;
    /**
     * Shared by the left door rotation in mode A and the panel slide in mode B; HomeDoorAnimator
     * cancels it before replacing it.
     */
    ObjectAnimator animLeft;
    ObjectAnimator animRight;
    /**
     * The last isEga passed to bind, false until the first bind; a change cancels both animators.
     */
    boolean lastPingKai;

    public HomeDoorViewHolder(View rootView) {
        this.cover = rootView.findViewById(R.id.fl_big_cover);
        this.rootEga = rootView.findViewById(R.id.fl_home_door_ega);
        this.rootEgb = rootView.findViewById(R.id.fl_home_door_egb);
        this.icon1 = (ImageView) rootView.findViewById(R.id.home_door_icon1);
        this.iconLeft = (ImageView) rootView.findViewById(R.id.home_door_iconleft);
        this.icon2 = (ImageView) rootView.findViewById(R.id.home_door_icon2);
        this.iconRight = (ImageView) rootView.findViewById(R.id.home_door_iconright);
        this.iconR = (ImageView) rootView.findViewById(R.id.home_door_iconr);
        this.iconEgb = (ImageView) rootView.findViewById(R.id.home_door_iconegb);
    }
}
