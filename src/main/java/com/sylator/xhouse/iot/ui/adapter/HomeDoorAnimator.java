/*
 * Drives the door graphics of a device card from a status string read as two-character fields at
 * fixed offsets. bind cancels the holder's animators when the holder switches device or card type.
 * It shows either the swinging-door layout (rootEga) or the sliding layout (rootEgb), fetches or
 * creates the device's DoorAnimState, and passes the data to applyDoorStateA (rotationY on
 * iconLeft and iconRight) or applyDoorStateB (translationX on iconEgb). The state map keeps each
 * device's last door codes and current angles or offsets, so a rebind resumes from cached values.
 * A door animates only when its code changes after the first update; otherwise it snaps.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import firmware.update.BleFrameCodec;

public final class HomeDoorAnimator {
    private static final String TAG = "HomeDoorAnim";

    /**
     * Keyed by device id rather than holder, so cached angles, codes and timings survive when a
     * recycled holder moves to another device and later back.
     */
    private final Map<Long, DoorAnimState> states = new HashMap<>();

    /** Device id last bound to each holder, so a recycled holder can drop the previous device's animation. */
    private final Map<HomeDoorViewHolder, Long> boundDevices = new WeakHashMap<>();

    /**
     * A doorNum of 1 shows icon2 and hides both right-door views; any other value does the
     * opposite. Each view is optional and is skipped when null.
     */
    public static void setDoorVisibility(HomeDoorViewHolder holder, int doorNum) {
        boolean is2doors = (doorNum == 1);
        if (holder.icon2 != null) {
            holder.icon2.setVisibility(is2doors ? View.VISIBLE : View.GONE);
        }
        if (holder.iconRight != null) {
            holder.iconRight.setVisibility(is2doors ? View.GONE : View.VISIBLE);
        }
        if (holder.iconR != null) {
            holder.iconR.setVisibility(is2doors ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Clip bounds are in the view's own coordinates, so subtracting translationX keeps the visible
     * window fixed on screen while the image slides. Example: width 200 and translationX -100 give
     * left 116 and right 283, which is 16..183 on screen, the same 8%–91.5% band as with no
     * translation.
     */
    public static void clipIconEgb(HomeDoorViewHolder holder) {
        View v = holder.iconEgb;
        if (v == null) return;
        int w = v.getWidth();
        int h = v.getHeight();
        if (w <= 0 || h <= 0) return;

        float tx = v.getTranslationX();
        int left = Math.round(w * 0.08f - tx);
        int right = Math.round(w * 0.915f - tx);
        v.setClipBounds(new Rect(left, 0, right, h));
    }

    /**
     * Gives the pixels moved per unit of the 0–100 position, so position 100 slides 70% of the
     * width. Width comes from the measured width, else the layout-param width, else 130dp. For
     * example, 260 px gives 1.82 px per unit.
     */
    public static float getEgbStep(HomeDoorViewHolder holder) {
        float egbWidth = holder.iconEgb.getWidth() > 0 ? holder.iconEgb.getWidth() : holder.iconEgb.getLayoutParams().width;
        if (egbWidth <= 0f) {
            egbWidth = 130f * holder.iconEgb.getResources().getDisplayMetrics().density;
        }
        return 0.7f * egbWidth / 100f;
    }

    /**
     * Hinges the image at its top edge and at its left edge, or its right edge when useRightArc is
     * set, so the door turns about that side. The right edge falls back to the layout-param width
     * before layout.
     */
    public static void setRotationYPivot(ImageView iv, float angle, boolean useRightArc) {
        if (iv == null) return;
        if (useRightArc) {
            int w = iv.getWidth() > 0 ? iv.getWidth() : iv.getLayoutParams().width;
            iv.setPivotX(w);
        } else {
            iv.setPivotX(0f);
        }
        iv.setPivotY(0f);
        iv.setRotationY(angle);
    }

    /**
     * Door count, travel times and reported angles are read only when the string is long enough,
     * else the values cached in s are kept. The two door codes at offsets 12–16 are read
     * unconditionally, so a string of 11 to 15 characters throws, and bind's catch logs it.
     */
    public void applyDoorStateA(HomeDoorViewHolder holder, DoorAnimState s, String data) {
        if (data.length() >= 24) {
            s.doorNum = CommonUtils.hexToInt(data.substring(10, 12));
        }
        setDoorVisibility(holder, s.doorNum);

        if (data.length() >= 42) {
            // Travel time in ms is 2000 plus 1000 per unit of the field, so a value of 3 gives
            // 5000.
            s.hightSleepTime1 = 2000 + 1000 * firmware.update.HexUtils.parseHexByte(data.substring(38, 40));
            s.hightSleepTime2 = 2000 + 1000 * firmware.update.HexUtils.parseHexByte(data.substring(40, 42));
        }
        if (data.length() >= 38) {
            s.rotationRight = firmware.update.HexUtils.parseHexByte(data.substring(34, 36));
            s.rotationLeft = firmware.update.HexUtils.parseHexByte(data.substring(36, 38));
            s.lastpro1 = (int) s.rotationLeft;
            s.lastpro2 = (int) s.rotationRight;
        }

        int doorR = firmware.update.HexUtils.parseHexByte(data.substring(12, 14));
        int doorL = firmware.update.HexUtils.parseHexByte(data.substring(14, 16));

        // Both last codes are -1 only on a fresh state from bind, so the first update places the
        // doors without animating.
        boolean first = (s.lastDoorLeft < 0 && s.lastDoorRight < 0);
        boolean changedL = (s.lastDoorLeft != doorL);
        boolean changedR = (s.lastDoorRight != doorR);

        // LEFT
        int leftDuration = 0;
        float leftTarget = 0f;
        float curL = s.animLeft;

        if (doorL == 0) {
            leftTarget = 0f;
            // Closing takes the share of full time equal to the current opening, T*r/100. T 20000
            // and r 40 give 8000 ms.
            if (changedL && !first) leftDuration = (int) (s.hightSleepTime2 - s.hightSleepTime2 * 0.01 * (100f - s.rotationLeft));
        } else if (doorL == 1) {
            leftTarget = 80f;
            // Opening takes the remaining share, T*(100-r)/100, so T 20000 and r 40 give 12000 ms.
            // Fully open is drawn as 80 degrees.
            if (changedL && !first) leftDuration = (int) (s.hightSleepTime2 - s.hightSleepTime2 * 0.01 * s.rotationLeft);
        } else if (doorL == 3) {
            leftTarget = s.rotationLeft;
            if (leftTarget == 0f) leftTarget = s.lastpro1 * 0.8f;
            else if (leftTarget > 80f) leftTarget *= 0.8f;
        } else {
            // Any other code also snaps to the reported angle, scaling values above 80 by 0.8.
            leftTarget = s.rotationLeft;
            if (leftTarget > 80f) leftTarget *= 0.8f;
        }

        // A positive duration implies a changed code, so this restarts only on a change or when
        // nothing is running; an unchanged update leaves a running swing alone, and otherwise
        // snaps the door.
        if (leftDuration > 0 || changedL || holder.animLeft == null || !holder.animLeft.isRunning()) {
            if (holder.animLeft != null) {
                holder.animLeft.cancel();
                holder.animLeft = null;
            }
            if (leftDuration <= 0) {
                setRotationYPivot(holder.iconLeft, leftTarget, false);
                s.animLeft = leftTarget;
            } else {
                // Starts from the cached angle in s rather than the view's rotation. The pivot is
                // set by hand because setRotationYPivot is not called on this path.
                holder.animLeft = ObjectAnimator.ofFloat(holder.iconLeft, "rotationY", curL, leftTarget);
                holder.animLeft.setDuration(leftDuration);
                holder.animLeft.addUpdateListener(new DoorLeftAnimListener(this, s));
                holder.iconLeft.setPivotX(0f);
                holder.iconLeft.setPivotY(0f);
                holder.animLeft.start();
            }
        }

        // RIGHT only when doorNum != 1
        if (s.doorNum != 1) {
            int rightDuration = 0;
            float rightTarget = 0f;
            float curR = s.animRight;

            if (doorR == 0) {
                rightTarget = 0f;
                // Closing time uses the cached drawn angle, which is negative when open: animRight
                // -40 and T 20000 give 20000 - 20000*0.6 = 8000 ms.
                if (changedR && !first) rightDuration = (int) (s.hightSleepTime1 - s.hightSleepTime1 * 0.01 * (100f + s.animRight));
            } else if (doorR == 1) {
                rightTarget = -80f;
                if (changedR && !first) rightDuration = (int) (s.hightSleepTime1 - s.hightSleepTime1 * 0.01 * s.rotationRight);
            } else if (doorR == 3) {
                rightTarget = s.rotationRight;
                if (rightTarget == 0f) rightTarget = -s.lastpro2 * 0.8f;
                else {
                    if (rightTarget > 80f) rightTarget *= 0.8f;
                    rightTarget = -rightTarget;
                }
            } else {
                // Other codes negate values below 81; larger ones use -lastpro2*0.8, so 100 gives
                // -80 when lastpro2 was just set from this string.
                rightTarget = s.rotationRight;
                if (rightTarget < 81f) rightTarget = -rightTarget;
                else rightTarget = -s.lastpro2 * 0.8f;
            }

            if (rightDuration > 0 || changedR || holder.animRight == null || !holder.animRight.isRunning()) {
                if (holder.animRight != null) {
                    holder.animRight.cancel();
                    holder.animRight = null;
                }
                // Right-edge pivot, using the layout-param width before the view is measured.
                float pivotX = holder.iconRight.getWidth() > 0 ? holder.iconRight.getWidth() : holder.iconRight.getLayoutParams().width;
                if (rightDuration <= 0) {
                    setRotationYPivot(holder.iconRight, rightTarget, true);
                    s.animRight = rightTarget;
                } else {
                    holder.animRight = ObjectAnimator.ofFloat(holder.iconRight, "rotationY", curR, rightTarget);
                    holder.animRight.setDuration(rightDuration);
                    holder.animRight.addUpdateListener(new DoorRightAnimListener(this, s));
                    holder.iconRight.setPivotX(pivotX);
                    holder.iconRight.setPivotY(0f);
                    holder.animRight.start();
                }
            }
        }

        // Stored after all comparisons, so the next call detects changes against this update.
        s.doorLeft = doorL;
        s.doorRight = doorR;
        s.lastDoorLeft = doorL;
        s.lastDoorRight = doorR;
    }

    /**
     * Sliding variant with a single panel: code at offsets 10–12, position at 18–20, and travel
     * time at 1000 ms per unit of 20–22, with no 2000 base. Position 0 is closed and 100 open,
     * drawn as a leftward shift of position*step pixels, and it reuses holder.animLeft.
     */
    public void applyDoorStateB(HomeDoorViewHolder holder, DoorAnimState s, String data) {
        if (data.length() >= 22) {
            s.hightSleepTime1 = 1000 * firmware.update.HexUtils.parseHexByte(data.substring(20, 22));
        }
        int doorL = firmware.update.HexUtils.parseHexByte(data.substring(10, 12));
        if (data.length() >= 20) {
            s.rotationLeft = firmware.update.HexUtils.parseHexByte(data.substring(18, 20));
            s.lastpro1 = (int) s.rotationLeft;
        }

        // Only the left code is tracked here, so a fresh state with lastDoorLeft -1 snaps to the
        // position.
        boolean first = s.lastDoorLeft < 0;
        boolean changed = s.lastDoorLeft != doorL;

        int egbDuration = 0;
        float target = s.rotationLeft, cur = s.animEgb;
        if (doorL == 0) {
            target = 0f;
            // Same timing rule as the swinging doors: with T 5000, closing from 40 takes 2000 ms
            // and opening from 40 takes 3000 ms.
            if (changed && !first) egbDuration = (int) (s.hightSleepTime1 - s.hightSleepTime1 * 0.01 * (100f - s.rotationLeft));
        } else if (doorL == 1) {
            target = 100f;
            if (changed && !first) egbDuration = (int) (s.hightSleepTime1 - s.hightSleepTime1 * 0.01 * s.rotationLeft);
        }

        // Other codes keep the reported position unscaled and snap; the restart rule matches the
        // swinging doors.
        if (egbDuration > 0 || changed || holder.animLeft == null || !holder.animLeft.isRunning()) {
            if (holder.animLeft != null) {
                holder.animLeft.cancel();
                holder.animLeft = null;
            }
            float step = getEgbStep(holder);
            if (egbDuration <= 0) {
                // The clip is recomputed after each translation change so the visible band stays
                // put.
                holder.iconEgb.setTranslationX(-target * step);
                clipIconEgb(holder);
                s.animEgb = target;
            } else {
                // Animates from the cached position, converted to pixels with the same step passed
                // to the listener.
                holder.animLeft = ObjectAnimator.ofFloat(holder.iconEgb, "translationX", -cur * step, -target * step);
                holder.animLeft.setDuration(egbDuration);
                holder.animLeft.addUpdateListener(new DoorEgbAnimListener(this, s, step, holder));
                holder.animLeft.start();
            }
        }

        s.doorLeft = doorL;
        s.lastDoorLeft = doorL;
    }

    public void bind(HomeDoorViewHolder holder, Long deviceId, boolean isEga, String data) {
        // Holders without rootEga are ignored.
        if (holder == null || holder.rootEga == null) return;

        // type or device switched -> cancel old anim
        Long prevId = boundDevices.put(holder, deviceId);
        // Animators belong to the holder, not the device, so a type or device switch cancels both.
        // This stops the old device's animation from moving the new device's views.
        if (holder.lastPingKai != isEga || !Objects.equals(prevId, deviceId)) {
            if (holder.animLeft != null) {
                holder.animLeft.cancel();
                holder.animLeft = null;
            }
            if (holder.animRight != null) {
                holder.animRight.cancel();
                holder.animRight = null;
            }
            holder.lastPingKai = isEga;
        }

        // visibility by type
        holder.rootEga.setVisibility(isEga ? View.VISIBLE : View.GONE);
        holder.rootEgb.setVisibility(isEga ? View.GONE : View.VISIBLE);

        DoorAnimState s = states.get(deviceId);
        if (s == null) {
            s = new DoorAnimState();
            // -1 means no code has been seen yet, which makes the first data update snap. 20000 ms
            // is the travel time until the string carries one.
            s.lastDoorLeft = s.lastDoorRight = -1;
            s.hightSleepTime1 = s.hightSleepTime2 = 20000;
            states.put(deviceId, s);
        }

        try {
            // Null, empty or 10-character-or-shorter data redraws the cached angles or offset,
            // which restores a recycled view without new data.
            if (!TextUtils.isEmpty(data) && data.length() > 10) {
                if (isEga) applyDoorStateA(holder, s, data);
                else applyDoorStateB(holder, s, data);
            } else {
                // no data -> sync to current cached angles
                if (isEga) {
                    setDoorVisibility(holder, s.doorNum);
                    setRotationYPivot(holder.iconLeft, s.animLeft, false);
                    setRotationYPivot(holder.iconRight, s.animRight, true);
                } else {
                    float step = getEgbStep(holder);
                    holder.iconEgb.setTranslationX(-s.animEgb * step);
                    clipIconEgb(holder);
                }
            }
        } catch (Exception e) {
            // Parse and view errors are logged rather than thrown, so the fit step below still
            // runs.
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("bind: "), HomeDoorAnimator.TAG);
        }

        // post the active child to the cover
        View active = isEga ? holder.rootEga : holder.rootEgb;
        View cover = holder.cover;
        if (active != null && cover != null) {
            // View.post queues the runnable on the UI thread, so it runs after this bind returns.
            cover.post(new DoorFitSizeRunnable(this, cover, 0, holder, isEga, active));
        }
    }

}
