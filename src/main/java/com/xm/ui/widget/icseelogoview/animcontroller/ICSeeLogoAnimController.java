/*
 * Plays a looping GIF logo as the loading view of an IAnimController: createAnim installs the
 * drawable, then startAnim and stopAnim control it.
 */
package com.xm.ui.widget.icseelogoview.animcontroller;

import com.xm.ui.widget.dialog.IAnimController;
import com.xm.uilibrary.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ICSeeLogoAnimController implements IAnimController<GifImageView> {
    public GifImageView gifView;

    @Override
    public void startAnim() {
        // gifView is only assigned in createAnim, which must run first.
        GifDrawable gifDrawable = (GifDrawable) gifView.getDrawable();
        if (gifDrawable != null) {
            // A loop count of 0 repeats indefinitely.
            gifDrawable.setLoopCount(0);
            gifDrawable.start();
        }
    }

    @Override
    public void stopAnim() {
        GifDrawable gifDrawable = (GifDrawable) gifView.getDrawable();
        if (gifDrawable != null) {
            gifDrawable.stop();
        }
    }

    @Override
    public void createAnim(GifImageView gifImageView) {
        gifView = gifImageView;
        gifView.setImageResource(R.drawable.icsee_logo_anim);
    }

    @Override
    public GifImageView getLoadingView() {
        return gifView;
    }
}
