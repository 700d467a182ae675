/*
 * Animation listener shared by two edit widgets: kind 0 treats the view as an XMEditText, and any
 * other kind treats it as an XMPwdEditText. On start it sets the edit hint and both hint views
 * from translated strings. On end it cancels the owning AnimationSet and clears the animation from
 * the animated hint view. Repeat events make no visible change.
 */
package com.xm.ui.widget;

import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import com.lib.FunSDK;

public final class HintAnimationListener implements Animation.AnimationListener {
    /**
     * The kind must match the real class of the view, or the cast in the first callback throws
     * ClassCastException.
     */
    public final int kind;
    public final LinearLayout view;
    public final AnimationSet animationSet;

    public HintAnimationListener(LinearLayout view, AnimationSet animationSet, int kind) {
        this.kind = kind;
        this.view = view;
        this.animationSet = animationSet;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        switch (kind) {
            case 0:
                XMEditText editText = (XMEditText) view;
                // TextUtils.isEmpty also covers null, so when there is no after-animation hint
                // every hint stays as it was.
                if (!TextUtils.isEmpty(editText.afterAnimationHint)) {
                    editText.editView.setHint(FunSDK.TS(editText.afterAnimationHint));
                    String hintText = FunSDK.TS(editText.hint);
                    // Each string goes through FunSDK.TS first; for example, hint "Name" and
                    // afterAnimationHint "required" give "Name(required)" on both the animated and
                    // the static hint view.
                    String tagText = "(" + FunSDK.TS(editText.afterAnimationHint) + ")";
                    hintText += tagText;
                    editText.animatedHintView.setText(hintText);
                    editText.hintView.setText(hintText);
                }
                break;
            default:
                XMPwdEditText editText2 = (XMPwdEditText) view;
                if (!TextUtils.isEmpty(editText2.tag)) {
                    editText2.passwordEdit.setHint(FunSDK.TS(editText2.tag));
                    String hintText = FunSDK.TS(editText2.hint);
                    String tagText = "(" + FunSDK.TS(editText2.tag) + ")";
                    hintText += tagText;
                    editText2.animatedHintView.setText(hintText);
                    editText2.hintView.setText(hintText);
                }
                break;
        }
    }

    private void onAnimationAborted(Animation animation) {}

    private void onAnimationCompleted(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 0:
                // The set is cancelled before the view's animation is cleared, so the finished
                // animation no longer stays attached to the animated hint view.
                animationSet.cancel();
                ((XMEditText) view).animatedHintView.clearAnimation();
                break;
            default:
                animationSet.cancel();
                ((XMPwdEditText) view).animatedHintView.clearAnimation();
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        int i = kind;
    }
}
