/*
 * Posted on a view, it scales a door view to fit a cover view and shifts it vertically. Once the
 * cover has a positive width and height, it applies the smaller of a height-fit scale and a
 * width-fit scale to both axes. If the cover has no size yet, it reposts itself with the door and
 * cover read again from the holder.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.util.Log;
import android.view.View;

public final class DoorFitSizeRunnable implements Runnable {

    final HomeDoorAnimator homeDoorAnimator;

    final View cover;

    final int retry;

    final HomeDoorViewHolder views;

    final boolean isPingKaiMen;

    final View door;

    public DoorFitSizeRunnable(HomeDoorAnimator homeDoorAnimator, View cover, int retry, HomeDoorViewHolder views, boolean isPingKaiMen, View door) {
        this.homeDoorAnimator = homeDoorAnimator;
        this.cover = cover;
        this.retry = retry;
        this.views = views;
        this.isPingKaiMen = isPingKaiMen;
        this.door = door;
    }

    @Override
    public void run() {
        int cw = cover.getWidth();
        int ch = cover.getHeight();
        if (cw > 0 && ch > 0) {
            float d = door.getResources().getDisplayMetrics().density;
            // Design size is in dp times density: with isPingKaiMen false at density 2 this gives
            // 260 by 260 px.
            float dw = (isPingKaiMen ? 143f : 130f) * d;
            float dh = (isPingKaiMen ? 84f : 130f) * d;
            float bottomRatio = isPingKaiMen ? 0f : 0.21f;
            float topM = 0f * d;
            float botM = 18f * d;
            float visibleH = ch - topM - botM;
            float visibleRatio = isPingKaiMen ? 1f : 0.585f;
            // For a 400x300 cover, 264 px are visible, so sFit is 264/0.585/260 ≈ 1.74 and sW is
            // 400/260 ≈ 1.54, giving s ≈ 1.54.
            float sFit = visibleH / visibleRatio / dh;
            float sW = cw / dw;
            float s = Math.min(sFit, sW);
            if (s > 0f) {
                door.setScaleX(s);
                door.setScaleY(s);
                float scaledH = dh * s;
                // At that scale the door is 400 px tall, so dy = 18 − 0.21×400 − (300−400)/2 =
                // −16.
                float dy = d * 9f - bottomRatio * scaledH - (ch - scaledH) / 2f;
                door.setTranslationY(dy);
                if (!isPingKaiMen) {
                    homeDoorAnimator.clipIconEgb(views);
                }
                Log.d("HomeDoorAnim", "fitSize ping=" + isPingKaiMen + " cw=" + cw + " ch=" + ch + " dw=" + dw + " dh=" + dh + " scale=" + s + " dy=" + dy);
            }
        } else if (retry < 3) {
            // Cover not laid out yet: try again on its next layout pass
            View nextDoor = isPingKaiMen ? views.rootEga : views.rootEgb;
            View nextCover = views.cover;
            // Stops once retry reaches 3, since each repost passes retry + 1; nothing is posted if
            // the holder's door or cover is null.
            if (nextDoor != null && nextCover != null) {
                nextCover.post(new DoorFitSizeRunnable(homeDoorAnimator, nextCover, retry + 1, views, isPingKaiMen, nextDoor));
            }
        }
    }
}
