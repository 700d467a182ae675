/*
 * Receives messages on an Android Handler and updates a BatteryVoltageActivity's screen, using
 * each message's what code to pick one of three jobs. Code 0 turns a JSON reply's "result" into a
 * list of status-log entries through the activity's Gson and redraws the chart. Code 7 decodes a
 * hex status string into a voltage reading, a battery type and a charging flag. Code 18 shows or
 * hides the charging icon. All state lives in the activity: the handler reads its deviceType and
 * writes its text and image views, batterType, isStartAnmion and the stored AnimationDrawable.
 * While charging, the blink timer and an animation are started; otherwise the timer is cancelled
 * and any stored animation stopped before a static icon is set.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a strong reference to its activity for as long as messages stay queued, so a message
 * delivered late still writes into that activity's views.
 */
public final class BatteryVoltageHandler extends Handler {

    /**
     * The activity whose fields and views every branch reads and writes; it is set once in the
     * constructor and never replaced.
     */
    final BatteryVoltageActivity this$0;

    /**
     * Built without a Looper argument, so the Handler binds to the Looper of the constructing
     * thread; since the branches touch views, it has to be created on the UI thread, and
     * construction on a thread with no Looper throws a RuntimeException.
     */
    public BatteryVoltageHandler(BatteryVoltageActivity batteryvoltageactivity) {
        this$0 = batteryvoltageactivity;
    }

    /**
     * Each branch casts message.obj to String, so senders must pass a String or null, or the cast
     * throws.
     */
    @Override
    public final void handleMessage(Message message) {
        // Codes other than 0, 7 and 18 match no case and do nothing.
        switch (message.what) {
            case 0:
                // message.obj must be a JSON string. A reply that is not valid JSON, or that has
                // no "result" key, is ignored and is not shown to the user.
                String string = (String) message.obj;
                try {
                    JSONObject jsonobject = new JSONObject(string);
                    // For a JSON null value getString returns the text "null", which is why the
                    // next line compares against that word.
                    string = jsonobject.getString("result");
                    if (string != null && !TextUtils.equals(string, "null")) {
                        // The result text is parsed a second time, by Gson, into a List using the
                        // type from SmartDeviceStatusLogTypeToken; this replaces the activity's
                        // previous list rather than appending to it, and drawChart must run after
                        // the assignment to see the new data.
                        this$0.smartDeviceStatusLogEvens = (List) BatteryVoltageActivity.getGson(this$0).fromJson(string, new SmartDeviceStatusLogTypeToken(this).getType());
                        this$0.drawChart();
                    }
                }
                catch (JSONException e) {
                    // A parsing failure only prints a stack trace, and the chart keeps its
                    // previous data.
                    e.printStackTrace();
                }
                break;

            case 7:
                String string1 = (String) message.obj;
                // The progress dialog is hidden before any parsing, so it closes even when the
                // reply turns out malformed or is ignored below.
                this$0.hindProDialog();
                try {
                    // After this line string1 holds the payload string from "result", not the
                    // whole JSON text.
                    string1 = (new JSONObject(string1)).getString("result");
                    // Only a result that starts with "32" is decoded; any other reply leaves the
                    // voltage text and battery icon as they were. Each branch then needs at least
                    // 48 characters, which keeps every substring in range, since the highest end
                    // index used is 34.
                    if (string1 != null && !TextUtils.equals(string1, "null") && string1.startsWith("32")) {
                        // PGA devices place the charge flag, voltage and battery type at other offsets
                        if (TextUtils.equals(this$0.deviceType, "WIFIANDBLE_PGA") || TextUtils.equals(this$0.deviceType, "CAT1_PGA")) {
                            if (string1.length() >= 48) {
                                // PGA layout: characters 16-17 hold the charging flag, 18-23 the
                                // voltage value and 32-33 the battery type. For example, if
                                // hexToInt returns 12500 for the six voltage characters, voltage
                                // is 12.5.
                                double voltage = CommonUtils.hexToInt(string1.substring(18, 24)) / 1000.0;
                                this$0.tv_voltage.setTypeface(this$0.digitalTypeface);
                                TextView textview = this$0.tv_voltage;
                                Object aobj2[] = new Object[1];
                                aobj2[0] = Double.valueOf(voltage);
                                // Rounding to one decimal affects only the text; the bands below
                                // test the unrounded value, so 12.58 shows as "12.6" yet falls in
                                // the 12 to 12.6 band. String.format uses the default locale, so
                                // the separator may be a comma, and the empty append adds nothing.
                                textview.setText((new StringBuilder()).append(String.format("%.1f", aobj2)).append("").toString());
                                // Type 0 selects the lower thresholds (10.8 to 13.2); any other
                                // value selects the set exactly twice as high (21.6 to 26.4).
                                this$0.batterType = CommonUtils.hexToInt(string1.substring(32, 34));
                                // Only the pair "01" counts as charging; any other two characters
                                // take the non-charging path.
                                if (TextUtils.equals(string1.substring(16, 18), "01")) {
                                    // The blink timer is started and the base animation set before
                                    // the band checks, so the lowest bands, which set the same
                                    // drawable again, still end with an animation in the view.
                                    this$0.startBlinkTimer();
                                    this$0.img_batter.setImageDrawable(this$0.getResources().getDrawable(R.drawable.anim_image_loop));
                                    // With type 0 the bands are below 10.8, 10.8 to 11.4, 11.4 to
                                    // 12, 12 to 12.6, 12.6 to 13.2, and 13.2 and above, with each
                                    // lower bound inclusive; the two lowest share anim_image_loop
                                    // and the next three use anim_image_loop1 to anim_image_loop3.
                                    if (this$0.batterType == 0) {
                                        this$0.isStartAnmion = true;
                                        if (voltage < 10.8D)
                                        {
                                            this$0.img_batter.setImageDrawable(this$0.getResources().getDrawable(R.drawable.anim_image_loop));
                                        } else
                                        if (voltage >= 10.8D && voltage < 11.4D)
                                        {
                                            this$0.img_batter.setImageDrawable(this$0.getResources().getDrawable(R.drawable.anim_image_loop));
                                        } else
                                        if (voltage >= 11.4D && voltage < 12D)
                                        {
                                            this$0.img_batter.setImageDrawable(this$0.getResources().getDrawable(R.drawable.anim_image_loop1));
                                        } else
                                        if (voltage >= 12D && voltage < 12.6D)
                                        {
                                            this$0.img_batter.setImageDrawable(this$0.getResources().getDrawable(R.drawable.anim_image_loop2));
                                        } else
                                        if (voltage >= 12.6D && voltage < 13.2D)
                                        {
                                            this$0.img_batter.setImageDrawable(this$0.getResources().getDrawable(R.drawable.anim_image_loop3));
                                        } else
                                        if (voltage >= 13.2D)
                                        {
                                            // In the top band a static full icon is shown and
                                            // isStartAnmion is cleared, so no AnimationDrawable
                                            // cast is tried below; the blink timer started above
                                            // is not cancelled here.
                                            this$0.isStartAnmion = false;
                                            this$0.img_batter.setImageResource(R.mipmap.ic_batter5);
                                        }
                                    } else
                                    {
                                        this$0.isStartAnmion = true;
                                        // Same six bands as the type-0 branch with every bound
                                        // doubled; for example, 24.5 falls in 24 to 25.2 and gets
                                        // anim_image_loop2.
                                        if (voltage < 21.6D)
                                        {
                                            this$0.img_batter.setImageDrawable(this$0.getResources().getDrawable(R.drawable.anim_image_loop));
                                        } else
                                        if (voltage >= 21.6D && voltage < 22.8D)
                                        {
                                            this$0.img_batter.setImageDrawable(this$0.getResources().getDrawable(R.drawable.anim_image_loop));
                                        } else
                                        if (voltage >= 22.8D && voltage < 24D)
                                        {
                                            this$0.img_batter.setImageDrawable(this$0.getResources().getDrawable(R.drawable.anim_image_loop1));
                                        } else
                                        if (voltage >= 24D && voltage < 25.2D)
                                        {
                                            this$0.img_batter.setImageDrawable(this$0.getResources().getDrawable(R.drawable.anim_image_loop2));
                                        } else
                                        if (voltage >= 25.2D && voltage < 26.4D)
                                        {
                                            this$0.img_batter.setImageDrawable(this$0.getResources().getDrawable(R.drawable.anim_image_loop3));
                                        } else
                                        if (voltage >= 26.4D)
                                        {
                                            this$0.img_batter.setImageResource(R.mipmap.ic_batter5);
                                            this$0.isStartAnmion = false;
                                        }
                                    }
                                    // The view's drawable is cast to AnimationDrawable, so each
                                    // anim_image_loop resource must inflate to one; the cast
                                    // object is stored in the activity so a later non-charging
                                    // message can stop it.
                                    if (this$0.isStartAnmion) {
                                        BatteryVoltageActivity.setImageAnimation(this$0, (AnimationDrawable)this$0.img_batter.getDrawable());
                                        BatteryVoltageActivity.getImageAnimation(this$0).start();
                                    }
                                } else
                                {
                                    // The blink timer is cancelled and the stored animation
                                    // stopped before the image is replaced, so an earlier charging
                                    // message's animation no longer drives the view; the null
                                    // check covers the case where no charging message has arrived
                                    // yet.
                                    BatteryVoltageActivity.cancelTimer(this$0);
                                    if (BatteryVoltageActivity.getImageAnimation(this$0) != null)
                                    {
                                        BatteryVoltageActivity.getImageAnimation(this$0).stop();
                                    }
                                    // Not charging: the same bands map to the static frames
                                    // ic_batter0 to ic_batter5. For example, 11.0 with type 0
                                    // gives ic_batter1, and 23.0 with any other type gives
                                    // ic_batter2.
                                    if (this$0.batterType == 0)
                                    {
                                        if (voltage < 10.8D)
                                        {
                                            this$0.img_batter.setImageResource(R.mipmap.ic_batter0);
                                        } else
                                        if (voltage >= 10.8D && voltage < 11.4D)
                                        {
                                            this$0.img_batter.setImageResource(R.mipmap.ic_batter1);
                                        } else
                                        if (voltage >= 11.4D && voltage < 12D)
                                        {
                                            this$0.img_batter.setImageResource(R.mipmap.ic_batter2);
                                        } else
                                        if (voltage >= 12D && voltage < 12.6D)
                                        {
                                            this$0.img_batter.setImageResource(R.mipmap.ic_batter3);
                                        } else
                                        if (voltage >= 12.6D && voltage < 13.2D)
                                        {
                                            this$0.img_batter.setImageResource(R.mipmap.ic_batter4);
                                        } else
                                        if (voltage >= 13.2D)
                                        {
                                            this$0.img_batter.setImageResource(R.mipmap.ic_batter5);
                                        }
                                    } else
                                    if (voltage < 21.6D)
                                    {
                                        this$0.img_batter.setImageResource(R.mipmap.ic_batter0);
                                    } else
                                    if (voltage >= 21.6D && voltage < 22.8D)
                                    {
                                        this$0.img_batter.setImageResource(R.mipmap.ic_batter1);
                                    } else
                                    if (voltage >= 22.8D && voltage < 24D)
                                    {
                                        this$0.img_batter.setImageResource(R.mipmap.ic_batter2);
                                    } else
                                    if (voltage >= 24D && voltage < 25.2D)
                                    {
                                        this$0.img_batter.setImageResource(R.mipmap.ic_batter3);
                                    } else
                                    if (voltage >= 25.2D && voltage < 26.4D)
                                    {
                                        this$0.img_batter.setImageResource(R.mipmap.ic_batter4);
                                    } else
                                    if (voltage >= 26.4D)
                                    {
                                        this$0.img_batter.setImageResource(R.mipmap.ic_batter5);
                                    }
                                }
                            }
                        } else
                        if (string1.length() >= 48) {
                            // Layout for every other deviceType, including a null one: characters
                            // 24-25 hold the charging flag, 26-27 the battery type and 28-33 the
                            // voltage, divided by 1000 as above. From here on the logic repeats
                            // the PGA branch, so a change to thresholds or icons has to be made in
                            // both places.
                            double voltage = CommonUtils.hexToInt(string1.substring(28, 34)) / 1000.0;
                            this$0.tv_voltage.setTypeface(this$0.digitalTypeface);
                            TextView textview1 = this$0.tv_voltage;
                            Object aobj1[] = new Object[1];
                            aobj1[0] = Double.valueOf(voltage);
                            textview1.setText((new StringBuilder()).append(String.format("%.1f", aobj1)).append("").toString());
                            this$0.batterType = CommonUtils.hexToInt(string1.substring(26, 28));
                            if (TextUtils.equals(string1.substring(24, 26), "01")) {
                                this$0.startBlinkTimer();
                                this$0.img_batter.setImageDrawable(this$0.getResources().getDrawable(R.drawable.anim_image_loop));
                                if (this$0.batterType == 0) {
                                    this$0.isStartAnmion = true;
                                    if (voltage < 10.8D) {
                                        this$0.img_batter.setImageDrawable(this$0.getResources().getDrawable(R.drawable.anim_image_loop));
                                    } else if (voltage >= 10.8D && voltage < 11.4D) {
                                        this$0.img_batter.setImageDrawable(this$0.getResources().getDrawable(R.drawable.anim_image_loop));
                                    } else if (voltage >= 11.4D && voltage < 12D) {
                                        this$0.img_batter.setImageDrawable(this$0.getResources().getDrawable(R.drawable.anim_image_loop1));
                                    } else if (voltage >= 12D && voltage < 12.6D) {
                                        this$0.img_batter.setImageDrawable(this$0.getResources().getDrawable(R.drawable.anim_image_loop2));
                                    } else if (voltage >= 12.6D && voltage < 13.2D) {
                                        this$0.img_batter.setImageDrawable(this$0.getResources().getDrawable(R.drawable.anim_image_loop3));
                                    } else if (voltage >= 13.2D) {
                                        this$0.isStartAnmion = false;
                                        this$0.img_batter.setImageResource(R.mipmap.ic_batter5);
                                    }
                                } else {
                                    this$0.isStartAnmion = true;
                                    if (voltage < 21.6D) {
                                        this$0.img_batter.setImageDrawable(this$0.getResources().getDrawable(R.drawable.anim_image_loop));
                                    } else if (voltage >= 21.6D && voltage < 22.8D) {
                                        this$0.img_batter.setImageDrawable(this$0.getResources().getDrawable(R.drawable.anim_image_loop));
                                    } else if (voltage >= 22.8D && voltage < 24D) {
                                        this$0.img_batter.setImageDrawable(this$0.getResources().getDrawable(R.drawable.anim_image_loop1));
                                    } else if (voltage >= 24D && voltage < 25.2D) {
                                        this$0.img_batter.setImageDrawable(this$0.getResources().getDrawable(R.drawable.anim_image_loop2));
                                    } else if (voltage >= 25.2D && voltage < 26.4D) {
                                        this$0.img_batter.setImageDrawable(this$0.getResources().getDrawable(R.drawable.anim_image_loop3));
                                    } else if (voltage >= 26.4D) {
                                        this$0.img_batter.setImageResource(R.mipmap.ic_batter5);
                                        this$0.isStartAnmion = false;
                                    }
                                }
                                // Both type branches set isStartAnmion to true before any band
                                // test, so only the top band, which clears it, skips starting the
                                // animation.
                                if (this$0.isStartAnmion) {
                                    BatteryVoltageActivity.setImageAnimation(this$0, (AnimationDrawable) this$0.img_batter.getDrawable());
                                    BatteryVoltageActivity.getImageAnimation(this$0).start();
                                }
                            } else {
                                BatteryVoltageActivity.cancelTimer(this$0);
                                if (BatteryVoltageActivity.getImageAnimation(this$0) != null) {
                                    BatteryVoltageActivity.getImageAnimation(this$0).stop();
                                }
                                if (this$0.batterType == 0) {
                                    if (voltage < 10.8D) {
                                        this$0.img_batter.setImageResource(R.mipmap.ic_batter0);
                                    } else if (voltage >= 10.8D && voltage < 11.4D) {
                                        this$0.img_batter.setImageResource(R.mipmap.ic_batter1);
                                    } else if (voltage >= 11.4D && voltage < 12D) {
                                        this$0.img_batter.setImageResource(R.mipmap.ic_batter2);
                                    } else if (voltage >= 12D && voltage < 12.6D) {
                                        this$0.img_batter.setImageResource(R.mipmap.ic_batter3);
                                    } else if (voltage >= 12.6D && voltage < 13.2D) {
                                        this$0.img_batter.setImageResource(R.mipmap.ic_batter4);
                                    } else if (voltage >= 13.2D) {
                                        this$0.img_batter.setImageResource(R.mipmap.ic_batter5);
                                    }
                                } else if (voltage < 21.6D) {
                                    this$0.img_batter.setImageResource(R.mipmap.ic_batter0);
                                } else if (voltage >= 21.6D && voltage < 22.8D) {
                                    this$0.img_batter.setImageResource(R.mipmap.ic_batter1);
                                } else if (voltage >= 22.8D && voltage < 24D) {
                                    this$0.img_batter.setImageResource(R.mipmap.ic_batter2);
                                } else if (voltage >= 24D && voltage < 25.2D) {
                                    this$0.img_batter.setImageResource(R.mipmap.ic_batter3);
                                } else if (voltage >= 25.2D && voltage < 26.4D) {
                                    this$0.img_batter.setImageResource(R.mipmap.ic_batter4);
                                } else if (voltage >= 26.4D) {
                                    this$0.img_batter.setImageResource(R.mipmap.ic_batter5);
                                }
                            }
                        }
                    }
                }
                catch (JSONException e) {
                    // On failure the dialog is already hidden and the display keeps its last
                    // values.
                    e.printStackTrace();
                }
                break;

            // Only obj equal to "1" shows the charging icon; null or any other string hides it.
            case 18:
                String string2 = (String) message.obj;
                if (TextUtils.equals(string2, "1")) {
                    this$0.img_charge.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space in the layout, so
                    // neighbouring views do not shift.
                    this$0.img_charge.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }
}
