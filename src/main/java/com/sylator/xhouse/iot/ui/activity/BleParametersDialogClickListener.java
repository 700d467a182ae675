/*
 * Turns clicks in the BLE parameter dialog into one of two outcomes: a radio index stored on the
 * owning activity, or, for the OK button, at most one command string sent back through that
 * activity. On OK, the ChildItem's option code picks a two-character command prefix and a
 * validation rule. Text options read the dialog's edit field, falling back to its hint, and check
 * a numeric range. Choice options instead send the activity's radioChoose value, which earlier
 * radio clicks set. Most commands take one of two shapes chosen by the activity's hasBleControl
 * flag, and many options switch to a second prefix when deviceType is in a fixed list. A failed
 * check shows a message and returns with the dialog still open; every other OK path ends by
 * dismissing the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.ChildItem;
import com.sylator.xhouse.iot.ui.dialog.BleParametersSetDialog;

import debuglog.BleCommandIdWriter;
import protocol.BleProtocolHelper;

/**
 * The two command shapes used below are the spaced form and the compact form. In the spaced form,
 * the prefix literal ends in a space and an explicit " " separator is passed along with the id. In
 * the compact form, the prefix has no space and the id goes through BleIdEncoder or
 * supplyIdSuffix. The listener itself keeps nothing between clicks. radioChoose and isSetRemote
 * are fields of the activity, so every listener built for the same activity reads and writes one
 * shared selection.
 */
public final class BleParametersDialogClickListener implements BleParametersSetDialog.DialogListener {

    /**
     * The activity that owns the dialog. Every click reaches the dialog through its getSetDialog
     * accessor. OK clicks also read its bleId, deviceType, hasBleControl and radioChoose fields
     * and may write isSetRemote. Every command and every validation message is routed back through
     * it, so it must stay alive for as long as the dialog can be clicked.
     */
    final BleParametersSetListActivity listActivity;
    /**
     * The item whose getOpt() value selects the OK branch. It is read once per OK click and never
     * on cancel or radio clicks. A listener built for one item therefore always sends that item's
     * command family, however the radio selection changes.
     */
    final ChildItem childItem;

    /**
     * Stores both references without any check. listActivity is dereferenced on every click and
     * childItem on each OK click. A null argument therefore fails at click time, not at
     * construction.
     */
    public BleParametersDialogClickListener(BleParametersSetListActivity listActivity, ChildItem childItem) {
        this.listActivity = listActivity;
        this.childItem = childItem;
    }

    /**
     * The single entry point for all dialog buttons. The work runs in a fixed order: look up the
     * dialog views, derive the input text, log it, then dispatch on the clicked view id. Radio
     * clicks only record a choice, OK validates and sends, and cancel closes. A view id matching
     * none of the branches leaves both the activity and the dialog untouched.
     */
    @Override
    public final void onClick(View v) {
        // The views are fetched from the activity's dialog on each click rather than being cached
        // in fields. These lookups run before the view id is examined, so cancel and radio clicks
        // also perform them.
        RadioGroup group = BleParametersSetListActivity.getSetDialog(this.listActivity).findViewById(R.id.group_select_cycle);
        RadioButton radioButton1 = BleParametersSetListActivity.getSetDialog(this.listActivity).findViewById(R.id.radio1);
        RadioButton radioButton2 = BleParametersSetListActivity.getSetDialog(this.listActivity).findViewById(R.id.radio2);
        // edtName must exist in the dialog layout and must carry a hint. The next statements call
        // getHint() on it without a null check, and they do so on every click, not only on OK.
        EditText edtName = BleParametersSetListActivity.getSetDialog(this.listActivity).findViewById(R.id.dialog_edt_name);

        // This is the text used by the numeric options. When CameraLogUtils.isTextEmpty reports
        // the field as empty, the trimmed hint stands in; otherwise the trimmed typed text is
        // used. For example, a blank field whose hint is "10" gives str = "10", so pressing OK
        // without typing submits the hint value. Because of this fallback, the emptiness checks
        // below trigger only when the hint itself trims to nothing.
        String str = CameraLogUtils.isTextEmpty(edtName) ? edtName.getHint().toString().trim() :
                CameraLogUtils.getTrimmedText(edtName);

        // Three error-level log lines run on every click, including cancel and radio clicks. The
        // first and third log the same str value under different tags, and the second reads the
        // hint again.
        Log.e("edtNameStr==",str);
        Log.e("edtNamehint==",edtName.getHint().toString().trim());
        Log.e("edtName==",str);

        // Dispatches on the clicked view. The branches are mutually exclusive, and only the OK
        // branch reaches the dismiss call at its end.
        int viewId = v.getId();
        // Cancel closes the dialog immediately and sends nothing. radioChoose keeps whatever the
        // last radio click stored on the activity.
        if (viewId == R.id.dialog_cancel) {
            BleParametersSetListActivity.getSetDialog(this.listActivity).dismiss();
        } else if (viewId == R.id.radio1) {
            this.listActivity.radioChoose = 0;
        } else if (viewId == R.id.radio2) {
            this.listActivity.radioChoose = 1;
        } else if (viewId == R.id.radio3) {
            this.listActivity.radioChoose = 2;
        } else if (viewId == R.id.radio4) {
            this.listActivity.radioChoose = 3;
        } else if (viewId == R.id.radio5) {
            this.listActivity.radioChoose = 4;
        } else if (viewId == R.id.radio6) {
            this.listActivity.radioChoose = 5;
        } else if (viewId == R.id.radio7) {
            this.listActivity.radioChoose = 6;
        } else if (viewId == R.id.dialog_ok) {
            switch (this.childItem.getOpt()) {
                // Option 1 takes a number from 0 to 20 with prefix 21. Input "7" passes both
                // bounds. With hasBleControl the call is supplyId(bleId, "21 ", " ", "7",
                // activity); without it, supplyIdSuffix(bleId, "21", "7", activity). Input "25"
                // fails the upper bound and shows the 0-20 message instead. Option 102 uses the
                // same prefix and range.
                case 1:
                    // Emptiness is tested before any parsing, so in this branch an empty str never
                    // reaches parseIntValue.
                    if (TextUtils.isEmpty(str)) {
                        BleParametersSetListActivity.showOpt1InputRequired(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_input));
                        // Returning here skips the dismiss after the switch, so the dialog and its
                        // current text stay on screen.
                        return;
                    } else if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 20) {
                        // hasBleControl picks the command shape. The spaced call receives a prefix
                        // ending in a space plus an explicit " " separator. The compact call
                        // receives the bare prefix and no separator argument. The validated text
                        // str is passed unchanged in both shapes.
                        if (this.listActivity.hasBleControl) {
                            // A fresh StringBuilder is created for each send, so no text carries
                            // over from an earlier click or option.
                            BleCommandBuilder.supplyId(listActivity.bleId, new StringBuilder("21 "),
                                    " ", str, this.listActivity);
                        } else {
                            // The compact call passes the same bleId and value as the spaced call;
                            // only the prefix spelling and the separator argument differ.
                            BleCommandBuilder.supplyIdSuffix(listActivity.bleId, new StringBuilder("21"),
                                    str, this.listActivity);
                        }
                    } else {
                        // The out-of-range message is the parameters_msg resource text followed
                        // directly by the allowed range text, for example that text then "0-20".
                        // No separator is added here, so any spacing must come from the resource.
                        BleParametersSetListActivity.showOpt1OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    // break leads to the dismiss after the switch. That dismiss therefore runs
                    // only after the builder call above has returned.
                    break;
                // Option 2 has the same shape as option 1, with a range of 0 to 60 and prefix 24.
                // For example, "45" is accepted here. Option 105 also sends prefix 24 but would
                // reject "45", because its range is 3 to 30.
                case 2:
                    if (TextUtils.isEmpty(str)) {
                        BleParametersSetListActivity.showOpt2InputRequired(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 60) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(listActivity.bleId, new StringBuilder("24 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(listActivity.bleId, new StringBuilder("24"),
                                    str, this.listActivity);
                        }
                    } else {
                        // The range text "0-60" shown to the user is written separately from the
                        // bounds tested above. Changing one without the other would make the
                        // message disagree with the check.
                        BleParametersSetListActivity.showOpt2OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-60");
                        return;
                    }
                    break;
                // Option 3 takes 0 to 20 with prefix 25. Option 106 sends the same prefix but
                // requires 3 to 30, so which values are accepted depends on the item's option
                // code, not on the prefix.
                case 3:
                    if (TextUtils.isEmpty(str)) {
                        BleParametersSetListActivity.showOpt3InputRequired(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 20) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(listActivity.bleId, new StringBuilder("25 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(listActivity.bleId, new StringBuilder("25"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt3OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    break;
                // Option 4 has a wider range of 0 to 99 and prefix 27. The prefixes do not follow
                // option order: option 4 uses 27 while option 5 uses 26.
                case 4:
                    if (TextUtils.isEmpty(str)) {
                        BleParametersSetListActivity.showOpt4InputRequired(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 99) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(listActivity.bleId, new StringBuilder("27 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(listActivity.bleId, new StringBuilder("27"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt4OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-99");
                        return;
                    }
                    break;
                // Option 5 takes 0 to 99 with prefix 26, matching option 107 in both prefix and
                // range.
                case 5:
                    if (TextUtils.isEmpty(str)) {
                        BleParametersSetListActivity.showOpt5InputRequired(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 99) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(listActivity.bleId, new StringBuilder("26 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(listActivity.bleId, new StringBuilder("26"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt5OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-99");
                        return;
                    }
                    break;
                // Option 6 is a choice option. No text is read or validated, and radioChoose is
                // sent as it stands. The device type decides between prefix 28 and prefix CA.
                case 6:
                    // The device-type gate is true only when deviceType matches none of the ten
                    // listed strings. TextUtils.equals accepts null, so a null deviceType counts
                    // as unlisted and takes this first branch. Argument order varies between the
                    // calls, but equality is symmetric, so the order does not change the result.
                    if (!TextUtils.equals("RF_BLE_EGA", listActivity.deviceType)
                            && !TextUtils.equals("RF_BLE_EGB", listActivity.deviceType)
                            && !TextUtils.equals("WIFIANDBLE_EGA", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_EGA")
                            && !TextUtils.equals("WIFIANDBLE_PGA", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_PGA")
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_EGB")
                            && !TextUtils.equals("WIFIANDBLE_EGB", listActivity.deviceType)
                            && !TextUtils.equals("WIFIANDBLE_PGB", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_PGB")) {
                        // This is the spaced choice form. The builder starts with the prefix and a
                        // trailing space. BleCommandIdWriter.appendCommandId adds the id using the
                        // " " separator. putDeviceExtrasOrShowBleParam then receives radioChoose
                        // together with the partly built builder.
                        if (this.listActivity.hasBleControl) {
                            StringBuilder builder = new StringBuilder("28 ");
                            // The id must be appended before the value call that follows, because
                            // that call continues from whatever the builder already holds.
                            BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                            // The same builder instance is passed on, so the final command is
                            // prefix, then id, then the value added inside the call.
                            BleCommandBuilder.putDeviceExtrasOrShowBleParam(listActivity.radioChoose,
                                    builder, this.listActivity);
                        } else {
                            // This is the compact choice form. The prefix has no space, the id is
                            // appended through BleIdEncoder.appendEncodedTrimmed, and
                            // showBleParamTrimmed is then given radioChoose and the builder. The
                            // order of appends is fixed: prefix first, id second, value last.
                            StringBuilder builder = new StringBuilder("28");
                            // The id goes through the encoder here, whereas the spaced branch
                            // writes it through BleCommandIdWriter with a separator.
                            BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                            BleCommandBuilder.showBleParamTrimmed(listActivity.radioChoose, builder,
                                    this.listActivity);
                        }
                    } else if (this.listActivity.hasBleControl) {
                        StringBuilder builder = new StringBuilder("CA ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        BleCommandBuilder.putDeviceExtrasOrShowBleParam(listActivity.radioChoose,
                                builder, this.listActivity);
                    } else {
                        // This is the compact form of CA. It has the same three steps as the
                        // compact 28 branch and differs only in the prefix literal.
                        StringBuilder builder = new StringBuilder("CA");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(listActivity.radioChoose, builder,
                                this.listActivity);
                    }
                    break;
                // Option 7 first writes isSetRemote on the activity from the selection: 3 when
                // radioChoose is 0, and 1 for any other index. For example, selecting radio2 gives
                // radioChoose 1 and therefore isSetRemote 1. The write happens before the command
                // is built, so it takes effect whatever the builder then does.
                case 7:
                    if (this.listActivity.radioChoose == 0) {
                        listActivity.isSetRemote = 3;
                    } else {
                        listActivity.isSetRemote = 1;
                    }

                    // Option 7 always uses prefix 29; it has no device-type gate.
                    if (this.listActivity.hasBleControl) {
                        StringBuilder builder = new StringBuilder("29 ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        BleCommandBuilder.putDeviceExtrasOrShowBleParam(listActivity.radioChoose,
                                builder, this.listActivity);
                    } else {
                        StringBuilder builder = new StringBuilder("29");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(listActivity.radioChoose, builder,
                                this.listActivity);
                    }
                    break;
                // Option 8 uses prefix 2B normally and CC for listed types. This gate has eleven
                // entries, adding WIFIANDBLE_EGC to the ten used by options 6, 9 and 10. A
                // WIFIANDBLE_EGC device therefore gets CC here but 28 for option 6.
                case 8:
                    // An eleven-way negated conjunction. A type outside the list takes the first
                    // branch with 2B, and a null deviceType does too.
                    if (!TextUtils.equals("RF_BLE_EGA", listActivity.deviceType)
                            && !TextUtils.equals("RF_BLE_EGB", listActivity.deviceType)
                            && !TextUtils.equals("WIFIANDBLE_EGA", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_EGA")
                            && !TextUtils.equals("WIFIANDBLE_PGA", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_PGA")
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_EGB")
                            && !TextUtils.equals("WIFIANDBLE_EGB", listActivity.deviceType)
                            && !TextUtils.equals("WIFIANDBLE_PGB", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_PGB")
                            && !TextUtils.equals("WIFIANDBLE_EGC", listActivity.deviceType)) {
                        if (this.listActivity.hasBleControl) {
                            StringBuilder builder = new StringBuilder("2B ");
                            BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                            BleCommandBuilder.putDeviceExtrasOrShowBleParam(listActivity.radioChoose,
                                    builder, this.listActivity);
                        } else {
                            StringBuilder builder = new StringBuilder("2B");
                            BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                            BleCommandBuilder.showBleParamTrimmed(listActivity.radioChoose, builder,
                                    this.listActivity);
                        }
                    } else if (this.listActivity.hasBleControl) {
                        StringBuilder builder = new StringBuilder("CC ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        BleCommandBuilder.putDeviceExtrasOrShowBleParam(listActivity.radioChoose,
                                builder, this.listActivity);
                    } else {
                        StringBuilder builder = new StringBuilder("CC");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(listActivity.radioChoose, builder,
                                this.listActivity);
                    }
                    break;
                // Options 9 and 113 share this body. It sends prefix 2C, or D0 for the ten listed
                // types, and then logs radioChoose.
                case 9:
                case 113:
                    // This ten-entry list has no WIFIANDBLE_EGC entry, unlike the gates of options
                    // 8 and 111.
                    if (!TextUtils.equals("RF_BLE_EGA", listActivity.deviceType)
                            && !TextUtils.equals("RF_BLE_EGB", listActivity.deviceType)
                            && !TextUtils.equals("WIFIANDBLE_EGA", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_EGA")
                            && !TextUtils.equals("WIFIANDBLE_PGA", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_PGA")
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_EGB")
                            && !TextUtils.equals("WIFIANDBLE_EGB", listActivity.deviceType)
                            && !TextUtils.equals("WIFIANDBLE_PGB", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_PGB")) {
                        if (this.listActivity.hasBleControl) {
                            StringBuilder builder = new StringBuilder("2C ");
                            BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                            BleCommandBuilder.putDeviceExtrasOrShowBleParam(listActivity.radioChoose,
                                    builder, this.listActivity);
                        } else {
                            StringBuilder builder = new StringBuilder("2C");
                            BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                            BleCommandBuilder.showBleParamTrimmed(listActivity.radioChoose, builder,
                                    this.listActivity);
                        }
                    } else if (this.listActivity.hasBleControl) {
                        // Listed types switch to prefix D0. The value still comes from
                        // radioChoose, not from the text field.
                        StringBuilder builder = new StringBuilder("D0 ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        BleCommandBuilder.putDeviceExtrasOrShowBleParam(listActivity.radioChoose,
                                builder, this.listActivity);
                    } else {
                        StringBuilder builder = new StringBuilder("D0");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(listActivity.radioChoose, builder, this.listActivity);
                    }

                    // After the send, passes radioChoose and the label "radioChoose" to
                    // BleCommandIdWriter.logIntWithLabel with a new, empty builder. This runs for
                    // both device-type branches of options 9 and 113.
                    BleCommandIdWriter.logIntWithLabel(new StringBuilder(), listActivity.radioChoose, "", "radioChoose");
                    break;
                // Option 10 is a choice option with prefix 2D, or CB for the ten listed types.
                case 10:
                    if (!TextUtils.equals("RF_BLE_EGA", listActivity.deviceType)
                            && !TextUtils.equals("RF_BLE_EGB", listActivity.deviceType)
                            && !TextUtils.equals("WIFIANDBLE_EGA", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_EGA")
                            && !TextUtils.equals("WIFIANDBLE_PGA", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_PGA")
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_EGB")
                            && !TextUtils.equals("WIFIANDBLE_EGB", listActivity.deviceType)
                            && !TextUtils.equals("WIFIANDBLE_PGB", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_PGB")) {
                        if (this.listActivity.hasBleControl) {
                            StringBuilder builder = new StringBuilder("2D ");
                            BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                            BleCommandBuilder.putDeviceExtrasOrShowBleParam(listActivity.radioChoose,
                                    builder, this.listActivity);
                        } else {
                            StringBuilder builder = new StringBuilder("2D");
                            BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                            BleCommandBuilder.showBleParamTrimmed(listActivity.radioChoose, builder,
                                    this.listActivity);
                        }
                    } else if (this.listActivity.hasBleControl) {
                        StringBuilder builder = new StringBuilder("CB ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        BleCommandBuilder.putDeviceExtrasOrShowBleParam(listActivity.radioChoose,
                                builder, this.listActivity);
                    } else {
                        StringBuilder builder = new StringBuilder("CB");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(listActivity.radioChoose, builder,
                                this.listActivity);
                    }
                    break;
                // Option 11 sends only the id, with no value. The spaced form is built inline as
                // "33 " plus the trimmed bleId and sent through sendRawCommand. The compact form
                // concatenates "33" with BleProtocolHelper.toHexString of the trimmed id and sends
                // it through sendEncodedCommand. bleId must be non-null here, because trim() is
                // called on it directly.
                case 11:
                    if (this.listActivity.hasBleControl) {
                        // Unlike the builder-based options, this form adds no separator and no
                        // value after the id.
                        BleParametersSetListActivity.sendRawCommand(
                                this.listActivity,
                                "33 " + this.listActivity.bleId.trim()
                        );
                    } else {
                        // The compact path converts the whole trimmed id with toHexString before
                        // sending. The spaced path passes it through as plain text.
                        BleParametersSetListActivity.sendEncodedCommand(this.listActivity,
                                "33" + BleProtocolHelper.toHexString(this.listActivity.bleId.trim()));
                    }
                    break;
                // Option 12 first sets isSetRemote by device type: 1 for BLUETOOTH_EGB18, and 0
                // for BLUETOOTH_EGA14 or BLUETOOTH_EGA17. Any other type leaves the earlier
                // isSetRemote value in place.
                case 12:
                    if (TextUtils.equals(listActivity.deviceType, "BLUETOOTH_EGB18")) {
                        listActivity.isSetRemote = 1;
                    } else if (TextUtils.equals(listActivity.deviceType, "BLUETOOTH_EGA14")
                            || TextUtils.equals(listActivity.deviceType, "BLUETOOTH_EGA17")) {
                        listActivity.isSetRemote = 0;
                    }
                    // It then sends prefix 30 with the id only, using the same raw and encoded
                    // pair as option 11.
                    if (this.listActivity.hasBleControl) {
                        BleParametersSetListActivity.sendRawCommand(
                                this.listActivity,
                                "30 " + this.listActivity.bleId.trim()
                        );
                    } else {
                        BleParametersSetListActivity.sendEncodedCommand(this.listActivity,
                                "30" + BleProtocolHelper.toHexString(this.listActivity.bleId.trim()));
                    }
                    break;
                // Option 14 applies the same 0 to 60 rule as option 2, written as early-return
                // guards instead of if/else, and uses prefix 39. Both guards must pass before
                // either send shape runs.
                case 14:
                    if (TextUtils.isEmpty(str)) {
                        BleParametersSetListActivity.showOpt14InputRequired(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_input));
                        return;
                    }
                    // parseIntValue is called once per bound, so each check parses str twice.
                    // Every range test in this method follows that pattern.
                    if (BleProtocolHelper.parseIntValue(str) < 0
                            || BleProtocolHelper.parseIntValue(str) > 60) {
                        BleParametersSetListActivity.showOpt14OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-60");
                        return;
                    }
                    // Reached only with non-empty text inside 0 to 60. For example, "60" passes
                    // the > 60 test because the bound is inclusive.
                    if (this.listActivity.hasBleControl) {
                        BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("39 "),
                                " ", str, this.listActivity);
                    } else {
                        BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("39"),
                                str, this.listActivity);
                    }
                    break;
                // Option 15 is a choice option with prefix 44 and no device-type gate.
                case 15:
                    if (this.listActivity.hasBleControl) {
                        StringBuilder builder = new StringBuilder("44 ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        BleCommandBuilder.putDeviceExtrasOrShowBleParam(listActivity.radioChoose,
                                builder, this.listActivity);
                    } else {
                        StringBuilder builder = new StringBuilder("44");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(listActivity.radioChoose, builder,
                                this.listActivity);
                    }
                    break;
                // Options 101 through 104 form a run with range 0 to 20 and consecutive prefixes
                // 20, 21, 22 and 23. For example, option 103 with "0" sends prefix 22, while "21"
                // is rejected with the 0-20 message.
                case 101:
                    if (TextUtils.isEmpty(str)) {
                        BleParametersSetListActivity.showOpt101InputRequired(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 20) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId,
                                    new StringBuilder("20 "), " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId,
                                    new StringBuilder("20"), str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt101OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    break;
                // Option 102 uses prefix 21 and is identical in range and command to option 1.
                case 102:
                    if (TextUtils.isEmpty(str)) {
                        BleParametersSetListActivity.showOpt102InputRequired(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 20) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("21 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("21"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt102OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    break;
                // Option 103 uses prefix 22 with range 0 to 20.
                case 103:
                    if (TextUtils.isEmpty(str)) {
                        BleParametersSetListActivity.showOpt103InputRequired(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 20) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("22 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("22"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt103OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    break;
                // Option 104 uses prefix 23 with range 0 to 20.
                case 104:
                    if (TextUtils.isEmpty(str)) {
                        BleParametersSetListActivity.showOpt104InputRequired(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 20) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("23 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("23"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt104OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    break;
                // Option 105 has a lower bound of 3 instead of 0. For example, "2" fails the >= 3
                // test and shows the 3-30 message, while "3" and "30" both pass and send prefix
                // 24.
                case 105:
                    if (TextUtils.isEmpty(str)) {
                        BleParametersSetListActivity.showOpt105InputRequired(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(str) >= 3
                            && BleProtocolHelper.parseIntValue(str) <= 30) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("24 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("24"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt105OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "3-30");
                        return;
                    }
                    break;
                // Option 106 shares the 3 to 30 range of option 105 and uses prefix 25.
                case 106:
                    if (TextUtils.isEmpty(str)) {
                        BleParametersSetListActivity.showOpt106InputRequired(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(str) >= 3
                            && BleProtocolHelper.parseIntValue(str) <= 30) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("25 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("25"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt106OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "3-30");
                        return;
                    }
                    break;
                // Option 107 uses prefix 26 with range 0 to 99.
                case 107:
                    if (TextUtils.isEmpty(str)) {
                        BleParametersSetListActivity.showOpt107InputRequired(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 99) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("26 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("26"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt107OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-99");
                        return;
                    }
                    break;
                // Option 108's range depends on deviceType: 0 to 30 for WIFIANDBLE_EGA13 and 0 to
                // 15 for every other type. The prefix then depends on the ten-type list, giving 27
                // or D7. The two decisions are independent, with the range checked first and the
                // prefix chosen second. For example, on a type other than WIFIANDBLE_EGA13, "20"
                // is rejected here even though option 4 accepts 20 under prefix 27.
                case 108:
                    if (TextUtils.isEmpty(str)) {
                        BleParametersSetListActivity.showOpt108InputRequired(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (TextUtils.equals("WIFIANDBLE_EGA13", listActivity.deviceType)) {
                        if (BleProtocolHelper.parseIntValue(str) < 0
                                || BleProtocolHelper.parseIntValue(str) > 30) {
                            BleParametersSetListActivity.showOpt108OutOfRangeEga13(
                                    this.listActivity,
                                    this.listActivity.getResources().getString(R.string.parameters_msg) + "0-30"
                            );
                            return;
                        }
                    } else {
                        // Every type except WIFIANDBLE_EGA13 gets the narrower 0 to 15 bound and
                        // its own message helper.
                        if (BleProtocolHelper.parseIntValue(str) < 0
                                || BleProtocolHelper.parseIntValue(str) > 15) {
                            BleParametersSetListActivity.showOpt108OutOfRange(
                                    this.listActivity,
                                    this.listActivity.getResources().getString(R.string.parameters_msg) + "0-15"
                            );
                            return;
                        }
                    }
                    // Prefix selection runs only after the range guard has passed. The validated
                    // str is then sent as text in either shape.
                    if (!TextUtils.equals("RF_BLE_EGA", listActivity.deviceType)
                            && !TextUtils.equals("RF_BLE_EGB", listActivity.deviceType)
                            && !TextUtils.equals("WIFIANDBLE_EGA", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_EGA")
                            && !TextUtils.equals("WIFIANDBLE_PGA", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_PGA")
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_EGB")
                            && !TextUtils.equals("WIFIANDBLE_EGB", listActivity.deviceType)
                            && !TextUtils.equals("WIFIANDBLE_PGB", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_PGB")) {
                        // Unlisted types send 27, the same prefix option 4 uses.
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("27 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("27"),
                                    str, this.listActivity);
                        }
                    } else if (this.listActivity.hasBleControl) {
                        BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("D7 "),
                                " ", str, this.listActivity);
                    } else {
                        BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("D7"),
                                str, this.listActivity);
                    }
                    break;
                // Option 109 has the same structure as option 108: 0 to 30 for WIFIANDBLE_EGA13
                // and 0 to 15 otherwise. Its prefixes are 28 or D8.
                case 109:
                    if (TextUtils.isEmpty(str)) {
                        BleParametersSetListActivity.showOpt109InputRequired(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (TextUtils.equals(listActivity.deviceType, "WIFIANDBLE_EGA13")) {
                        // WIFIANDBLE_EGA13 is tested by exact match only; its name does not appear
                        // in the ten-type list used for the prefix.
                        if (BleProtocolHelper.parseIntValue(str) < 0
                                || BleProtocolHelper.parseIntValue(str) > 30) {
                            BleParametersSetListActivity.showOpt109OutOfRangeEga13(
                                    this.listActivity,
                                    this.listActivity.getResources().getString(R.string.parameters_msg) + "0-30"
                            );
                            return;
                        }
                    } else {
                        if (BleProtocolHelper.parseIntValue(str) < 0
                                || BleProtocolHelper.parseIntValue(str) > 15) {
                            BleParametersSetListActivity.showOpt109OutOfRange(
                                    this.listActivity,
                                    this.listActivity.getResources().getString(R.string.parameters_msg) + "0-15"
                            );
                            return;
                        }
                    }
                    // This ten-type check is separate from the EGA13 test above. A device's range
                    // and its prefix are therefore chosen by different lists.
                    if (!TextUtils.equals("RF_BLE_EGA", listActivity.deviceType)
                            && !TextUtils.equals("RF_BLE_EGB", listActivity.deviceType)
                            && !TextUtils.equals("WIFIANDBLE_EGA", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_EGA")
                            && !TextUtils.equals("WIFIANDBLE_PGA", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_PGA")
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_EGB")
                            && !TextUtils.equals("WIFIANDBLE_EGB", listActivity.deviceType)
                            && !TextUtils.equals("WIFIANDBLE_PGB", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_PGB")) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("28 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("28"),
                                    str, this.listActivity);
                        }
                    } else if (this.listActivity.hasBleControl) {
                        // Listed types send D8.
                        BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("D8 "),
                                " ", str, this.listActivity);
                    } else {
                        BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("D8"),
                                str, this.listActivity);
                    }
                    break;
                // Option 110 takes 0 to 99 with prefix 29 and no device gate. Prefix 29 is also
                // sent by option 7, where it carries a radio index instead of text.
                case 110:
                    if (TextUtils.isEmpty(str)) {
                        BleParametersSetListActivity.showOpt110InputRequired(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 99) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("29 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("29"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt110OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-99");
                        return;
                    }
                    break;
                // Option 111 is a choice option with prefix 2A, or CD for the eleven-entry list
                // that includes WIFIANDBLE_EGC, the same list as option 8.
                case 111:
                    if (!TextUtils.equals("RF_BLE_EGA", listActivity.deviceType)
                            && !TextUtils.equals("RF_BLE_EGB", listActivity.deviceType)
                            && !TextUtils.equals("WIFIANDBLE_EGA", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_EGA")
                            && !TextUtils.equals("WIFIANDBLE_PGA", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_PGA")
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_EGB")
                            && !TextUtils.equals("WIFIANDBLE_EGB", listActivity.deviceType)
                            && !TextUtils.equals("WIFIANDBLE_PGB", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_PGB")
                            && !TextUtils.equals("WIFIANDBLE_EGC", listActivity.deviceType)) {
                        if (this.listActivity.hasBleControl) {
                            StringBuilder builder = new StringBuilder("2A ");
                            BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                            BleCommandBuilder.putDeviceExtrasOrShowBleParam(listActivity.radioChoose,
                                    builder, this.listActivity);
                        } else {
                            StringBuilder builder = new StringBuilder("2A");
                            BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                            BleCommandBuilder.showBleParamTrimmed(listActivity.radioChoose, builder,
                                    this.listActivity);
                        }
                    } else if (this.listActivity.hasBleControl) {
                        StringBuilder builder = new StringBuilder("CD ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        BleCommandBuilder.putDeviceExtrasOrShowBleParam(listActivity.radioChoose,
                                builder, this.listActivity);
                    } else {
                        StringBuilder builder = new StringBuilder("CD");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(listActivity.radioChoose, builder,
                                this.listActivity);
                    }
                    break;
                // Option 112 checks the range 0 to 5 first, then picks prefix 2B or D1 by the
                // ten-type list. Option 8 also sends 2B, but with radioChoose instead of text.
                case 112:
                    if (TextUtils.isEmpty(str)) {
                        BleParametersSetListActivity.showOpt112InputRequired(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 5) {
                        // The device-type test is nested inside the passing range branch, so an
                        // out-of-range value never reaches it.
                        if (!TextUtils.equals("RF_BLE_EGA", listActivity.deviceType)
                                && !TextUtils.equals("RF_BLE_EGB", listActivity.deviceType)
                                && !TextUtils.equals("WIFIANDBLE_EGA", listActivity.deviceType)
                                && !TextUtils.equals(listActivity.deviceType, "CAT1_EGA")
                                && !TextUtils.equals("WIFIANDBLE_PGA", listActivity.deviceType)
                                && !TextUtils.equals(listActivity.deviceType, "CAT1_PGA")
                                && !TextUtils.equals(listActivity.deviceType, "CAT1_EGB")
                                && !TextUtils.equals("WIFIANDBLE_EGB", listActivity.deviceType)
                                && !TextUtils.equals("WIFIANDBLE_PGB", listActivity.deviceType)
                                && !TextUtils.equals(listActivity.deviceType, "CAT1_PGB")) {
                            if (this.listActivity.hasBleControl) {
                                BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("2B "),
                                        " ", str, this.listActivity);
                            } else {
                                BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("2B"),
                                        str, this.listActivity);
                            }
                        } else if (this.listActivity.hasBleControl) {
                            // Listed types send D1 with the validated text.
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("D1 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("D1"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt112OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    break;
                // Option 114 checks the range 0 to 3, then picks prefix 2D or D6 by device type.
                // Option 242 also sends D6, but from a radio choice.
                case 114:
                    if (TextUtils.isEmpty(str)) {
                        BleParametersSetListActivity.showOpt114InputRequired(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 3) {
                        // The same ten-entry list as option 112. Only the prefixes differ.
                        if (!TextUtils.equals("RF_BLE_EGA", listActivity.deviceType)
                                && !TextUtils.equals("RF_BLE_EGB", listActivity.deviceType)
                                && !TextUtils.equals("WIFIANDBLE_EGA", listActivity.deviceType)
                                && !TextUtils.equals(listActivity.deviceType, "CAT1_EGA")
                                && !TextUtils.equals("WIFIANDBLE_PGA", listActivity.deviceType)
                                && !TextUtils.equals(listActivity.deviceType, "CAT1_PGA")
                                && !TextUtils.equals(listActivity.deviceType, "CAT1_EGB")
                                && !TextUtils.equals("WIFIANDBLE_EGB", listActivity.deviceType)
                                && !TextUtils.equals("WIFIANDBLE_PGB", listActivity.deviceType)
                                && !TextUtils.equals(listActivity.deviceType, "CAT1_PGB")) {
                            if (this.listActivity.hasBleControl) {
                                BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("2D "),
                                        " ", str, this.listActivity);
                            } else {
                                BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("2D"),
                                        str, this.listActivity);
                            }
                        } else if (this.listActivity.hasBleControl) {
                            // Listed types send D6.
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("D6 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("D6"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt114OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-3");
                        return;
                    }
                    break;
                // For option 115, the device type decides both the prefix and the range. Unlisted
                // types accept 0 to 3 and send 3C; listed types accept 0 to 4 and send D5, and get
                // a different message helper. For example, "4" is rejected on an unlisted type but
                // sent as D5 on a listed one.
                case 115:
                    if (TextUtils.isEmpty(str)) {
                        BleParametersSetListActivity.showOpt115InputRequired(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (!TextUtils.equals("RF_BLE_EGA", listActivity.deviceType)
                            && !TextUtils.equals("RF_BLE_EGB", listActivity.deviceType)
                            && !TextUtils.equals("WIFIANDBLE_EGA", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_EGA")
                            && !TextUtils.equals("WIFIANDBLE_PGA", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_PGA")
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_EGB")
                            && !TextUtils.equals("WIFIANDBLE_EGB", listActivity.deviceType)
                            && !TextUtils.equals("WIFIANDBLE_PGB", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_PGB")) {
                        // In the unlisted-type branch, the 0 to 3 range is tested only here, after
                        // the type check.
                        if (BleProtocolHelper.parseIntValue(str) >= 0
                                && BleProtocolHelper.parseIntValue(str) <= 3) {
                            if (this.listActivity.hasBleControl) {
                                BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("3C "),
                                        " ", str, this.listActivity);
                            } else {
                                BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("3C"),
                                        str, this.listActivity);
                            }
                        } else {
                            // The unlisted-type rejection uses showOpt115OutOfRange with the text
                            // "0-3".
                            BleParametersSetListActivity.showOpt115OutOfRange(this.listActivity,
                                    this.listActivity.getResources().getString(R.string.parameters_msg) + "0-3");
                            return;
                        }
                    } else if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 4) {
                        // The listed-type branch uses an upper bound of 4. Prefix D5 is also used
                        // by option 241.
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("D5 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("D5"),
                                    str, this.listActivity);
                        }
                    } else {
                        // The listed-type rejection uses the separate showOpt115OutOfRangeListed
                        // helper with the text "0-4".
                        BleParametersSetListActivity.showOpt115OutOfRangeListed(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-4");
                        return;
                    }
                    break;
                // Option 118 is a choice option with prefix 3D for every device type.
                case 118:
                    if (this.listActivity.hasBleControl) {
                        StringBuilder builder = new StringBuilder("3D ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        BleCommandBuilder.putDeviceExtrasOrShowBleParam(listActivity.radioChoose,
                                builder, this.listActivity);
                    } else {
                        StringBuilder builder = new StringBuilder("3D");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(listActivity.radioChoose, builder,
                                this.listActivity);
                    }
                    break;
                // Option 119 sets isSetRemote to 0 when radioChoose is 0 and to 1 otherwise. This
                // differs from option 7, where index 0 maps to 3.
                case 119:
                    if (this.listActivity.radioChoose == 0) {
                        this.listActivity.isSetRemote = 0;
                    } else {
                        this.listActivity.isSetRemote = 1;
                    }
                    // It then sends prefix 3E, or D9 for the ten listed types. The isSetRemote
                    // write above happens before this choice in both cases.
                    if (!TextUtils.equals("RF_BLE_EGA", listActivity.deviceType)
                            && !TextUtils.equals("RF_BLE_EGB", listActivity.deviceType)
                            && !TextUtils.equals("WIFIANDBLE_EGA", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_EGA")
                            && !TextUtils.equals("WIFIANDBLE_PGA", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_PGA")
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_EGB")
                            && !TextUtils.equals("WIFIANDBLE_EGB", listActivity.deviceType)
                            && !TextUtils.equals("WIFIANDBLE_PGB", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_PGB")) {
                        // Unlisted types use the 3E prefix in both shapes.
                        if (this.listActivity.hasBleControl) {
                            StringBuilder builder = new StringBuilder("3E ");
                            BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                            BleCommandBuilder.putDeviceExtrasOrShowBleParam(listActivity.radioChoose,
                                    builder, this.listActivity);
                        } else {
                            StringBuilder builder = new StringBuilder("3E");
                            BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                            BleCommandBuilder.showBleParamTrimmed(listActivity.radioChoose, builder,
                                    this.listActivity);
                        }
                    } else if (this.listActivity.hasBleControl) {
                        // Listed types use D9.
                        StringBuilder builder = new StringBuilder("D9 ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        BleCommandBuilder.putDeviceExtrasOrShowBleParam(listActivity.radioChoose,
                                builder, this.listActivity);
                    } else {
                        StringBuilder builder = new StringBuilder("D9");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(listActivity.radioChoose, builder,
                                this.listActivity);
                    }
                    break;
                // For option 120, a WIFIANDBLE_EGA13 device is treated as a choice option and
                // sends radioChoose with prefix 3F. Every other type sends the text with the same
                // prefix after only an emptiness check. No numeric range is applied on the text
                // path, so any non-empty str is passed on.
                case 120:
                    if (TextUtils.equals("WIFIANDBLE_EGA13", listActivity.deviceType)) {
                        if (this.listActivity.hasBleControl) {
                            // The choice path for WIFIANDBLE_EGA13 ignores str entirely.
                            StringBuilder builder = new StringBuilder("3F ");
                            BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                            BleCommandBuilder.putDeviceExtrasOrShowBleParam(
                                    this.listActivity.radioChoose,
                                    builder,
                                    this.listActivity
                            );
                        } else {
                            StringBuilder builder = new StringBuilder("3F");
                            BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                            BleCommandBuilder.showBleParamTrimmed(
                                    this.listActivity.radioChoose,
                                    builder,
                                    this.listActivity
                            );
                        }
                    } else if (TextUtils.isEmpty(str)) {
                        // The emptiness rule applies only to the text path.
                        BleParametersSetListActivity.showOpt120InputRequired(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (this.listActivity.hasBleControl) {
                        // The text path for other device types sends the unvalidated str with the
                        // spaced prefix 3F.
                        BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("3F "),
                                " ", str, this.listActivity);
                    } else {
                        // The compact text path, also without a range check.
                        BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("3F"),
                                str, this.listActivity);
                    }
                    break;
                // Option 121 is a choice option with prefix 3B, or DA for the ten listed types.
                case 121:
                    if (!TextUtils.equals("RF_BLE_EGA", listActivity.deviceType)
                            && !TextUtils.equals("RF_BLE_EGB", listActivity.deviceType)
                            && !TextUtils.equals("WIFIANDBLE_EGA", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_EGA")
                            && !TextUtils.equals("WIFIANDBLE_PGA", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_PGA")
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_EGB")
                            && !TextUtils.equals("WIFIANDBLE_EGB", listActivity.deviceType)
                            && !TextUtils.equals("WIFIANDBLE_PGB", listActivity.deviceType)
                            && !TextUtils.equals(listActivity.deviceType, "CAT1_PGB")) {
                        if (this.listActivity.hasBleControl) {
                            StringBuilder builder = new StringBuilder("3B ");
                            BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                            BleCommandBuilder.putDeviceExtrasOrShowBleParam(listActivity.radioChoose,
                                    builder, this.listActivity);
                        } else {
                            StringBuilder builder = new StringBuilder("3B");
                            BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                            BleCommandBuilder.showBleParamTrimmed(listActivity.radioChoose, builder,
                                    this.listActivity);
                        }
                    } else if (this.listActivity.hasBleControl) {
                        StringBuilder builder = new StringBuilder("DA ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        BleCommandBuilder.putDeviceExtrasOrShowBleParam(listActivity.radioChoose,
                                builder, this.listActivity);
                    } else {
                        StringBuilder builder = new StringBuilder("DA");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(listActivity.radioChoose, builder,
                                this.listActivity);
                    }
                    break;
                // Option 122 uses prefix 34 with range 0 to 99.
                case 122:
                    if (TextUtils.isEmpty(str)) {
                        BleParametersSetListActivity.showOpt122InputRequired(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 99) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("34 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("34"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt122OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-99");
                        return;
                    }
                    break;
                // Option 123 takes 0 to 10 with prefix 4C. Unlike its neighbours, it has no
                // hasBleControl branch.
                case 123:
                    if (TextUtils.isEmpty(str)) {
                        BleParametersSetListActivity.showOpt123InputRequired(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(str) >= 0 && BleProtocolHelper.parseIntValue(str) <= 10) {
                        // Always uses the spaced call whatever hasBleControl says, so a device
                        // without BLE control also receives the spaced form for this option.
                        BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("4C "), " ", str, this.listActivity);
                    } else {
                        BleParametersSetListActivity.showOpt123OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-10");
                        return;
                    }
                    break;
                // Options 201 to 261 have no emptiness check. Because str falls back to the hint,
                // it is empty only when the hint is too, and then parseIntValue's result for empty
                // text decides whether the range check passes. Option 201 takes 0 to 20 with
                // prefix B0.
                case 201:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 20) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("B0 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("B0"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt201OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    break;
                // Options 202, 203 and 204 repeat option 201 with prefixes B1, B2 and B3, all with
                // range 0 to 20.
                case 202:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 20) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("B1 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("B1"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt202OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    break;
                case 203:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 20) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("B2 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("B2"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt203OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    break;
                case 204:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 20) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("B3 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("B3"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt204OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    break;
                // Option 205 accepts 1 to 10 on BLUETOOTH_AW08 and 0 to 20 on other types, then
                // uses prefix B4 for both. For example, "0" is rejected on BLUETOOTH_AW08 but
                // accepted on any other type.
                case 205:
                    if (TextUtils.equals(listActivity.deviceType, "BLUETOOTH_AW08")) {
                        // The BLUETOOTH_AW08 guard returns on failure; passing it skips the 0 to
                        // 20 check entirely.
                        if (BleProtocolHelper.parseIntValue(str) < 1
                                || BleProtocolHelper.parseIntValue(str) > 10) {
                            BleParametersSetListActivity.showOpt205OutOfRangeAw08(this.listActivity,
                                    this.listActivity.getResources().getString(R.string.parameters_msg) + "1-10");
                            return;
                        }
                    } else if (BleProtocolHelper.parseIntValue(str) < 0
                            || BleProtocolHelper.parseIntValue(str) > 20) {
                        // Types other than BLUETOOTH_AW08 are checked against 0 to 20 with their
                        // own message helper.
                        BleParametersSetListActivity.showOpt205OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    // Reached only after the guard for the current device type has passed.
                    if (this.listActivity.hasBleControl) {
                        BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("B4 "),
                                " ", str, this.listActivity);
                    } else {
                        BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("B4"),
                                str, this.listActivity);
                    }
                    break;
                // Options 206 to 208 take 0 to 20 with prefixes B5, B6 and B7.
                case 206:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 20) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("B5 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("B5"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt206OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    break;
                case 207:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 20) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("B6 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("B6"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt207OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    break;
                case 208:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 20) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("B7 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("B7"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt208OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    break;
                // Option 209 takes 0 to 3 with prefix B8.
                case 209:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 3) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("B8 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("B8"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt209OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-3");
                        return;
                    }
                    break;
                // Option 210 is a choice option with prefix B9.
                case 210:
                    if (this.listActivity.hasBleControl) {
                        StringBuilder builder = new StringBuilder("B9 ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        BleCommandBuilder.putDeviceExtrasOrShowBleParam(this.listActivity.radioChoose,
                                builder, this.listActivity);
                    } else {
                        StringBuilder builder = new StringBuilder("B9");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(this.listActivity.radioChoose, builder,
                                this.listActivity);
                    }
                    break;
                // Options 211 to 214 take 0 to 5 with prefixes BA, BB, BC and BD.
                case 211:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 5) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("BA "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("BA"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt211OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    break;
                case 212:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 5) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("BB "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("BB"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt212OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    break;
                case 213:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 5) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("BC "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("BC"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt213OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    break;
                case 214:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 5) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("BD "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("BD"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt214OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    break;
                // Options 215 and 216 take 0 to 99 with prefixes BE and BF.
                case 215:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 99) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("BE "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("BE"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt215OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-99");
                        return;
                    }
                    break;
                case 216:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 99) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("BF "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("BF"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt216OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-99");
                        return;
                    }
                    break;
                // Options 217 to 224 are a run of eight that take 0 to 5, with prefixes C0 through
                // C7 in order. For example, option 220 with "5" sends prefix C3, while "6" is
                // rejected with the 0-5 message.
                case 217:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 5) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("C0 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("C0"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt217OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    break;
                case 218:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 5) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("C1 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("C1"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt218OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    break;
                case 219:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 5) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("C2 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("C2"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt219OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    break;
                case 220:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 5) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("C3 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("C3"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt220OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    break;
                case 221:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 5) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("C4 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("C4"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt221OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    break;
                case 222:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 5) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("C5 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("C5"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt222OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    break;
                case 223:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 5) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("C6 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("C6"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt223OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    break;
                case 224:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 5) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("C7 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("C7"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt224OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    break;
                // Option 225 takes 0 to 20 with prefix C8.
                case 225:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 20) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("C8 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("C8"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt225OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    break;
                // Option 226 takes 0 to 99 with prefix C9.
                case 226:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 99) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("C9 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("C9"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt226OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-99");
                        return;
                    }
                    break;
                // Option 227 is a choice option with prefix CE.
                case 227:
                    if (this.listActivity.hasBleControl) {
                        StringBuilder builder = new StringBuilder("CE ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        BleCommandBuilder.putDeviceExtrasOrShowBleParam(this.listActivity.radioChoose,
                                builder, this.listActivity);
                    } else {
                        StringBuilder builder = new StringBuilder("CE");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(this.listActivity.radioChoose, builder,
                                this.listActivity);
                    }
                    break;
                // Option 228 takes 0 to 99 with prefix CF.
                case 228:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 99) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("CF "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("CF"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt228OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-99");
                        return;
                    }
                    break;
                // Options 229, 230 and 231 are choice options with prefixes D2, D3 and D4.
                case 229:
                    if (this.listActivity.hasBleControl) {
                        StringBuilder builder = new StringBuilder("D2 ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        BleCommandBuilder.putDeviceExtrasOrShowBleParam(this.listActivity.radioChoose,
                                builder, this.listActivity);
                    } else {
                        StringBuilder builder = new StringBuilder("D2");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(this.listActivity.radioChoose, builder,
                                this.listActivity);
                    }
                    break;
                case 230:
                    if (this.listActivity.hasBleControl) {
                        StringBuilder builder = new StringBuilder("D3 ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        BleCommandBuilder.putDeviceExtrasOrShowBleParam(this.listActivity.radioChoose,
                                builder, this.listActivity);
                    } else {
                        StringBuilder builder = new StringBuilder("D3");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(this.listActivity.radioChoose, builder,
                                this.listActivity);
                    }
                    break;
                case 231:
                    if (this.listActivity.hasBleControl) {
                        StringBuilder builder = new StringBuilder("D4 ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        BleCommandBuilder.putDeviceExtrasOrShowBleParam(this.listActivity.radioChoose,
                                builder, this.listActivity);
                    } else {
                        StringBuilder builder = new StringBuilder("D4");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(this.listActivity.radioChoose, builder,
                                this.listActivity);
                    }
                    break;
                // Option 232 is a choice option with prefix DB.
                case 232:
                    if (this.listActivity.hasBleControl) {
                        StringBuilder builder = new StringBuilder("DB ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        BleCommandBuilder.putDeviceExtrasOrShowBleParam(this.listActivity.radioChoose,
                                builder, this.listActivity);
                    } else {
                        StringBuilder builder = new StringBuilder("DB");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(this.listActivity.radioChoose, builder,
                                this.listActivity);
                    }
                    break;
                // Option 233 takes 0 to 5 with prefix DC.
                case 233:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 5) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("DC "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("DC"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt233OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    break;
                // Options 234 to 238 are choice options with prefixes DE, DF, E0, E1 and E2.
                case 234:
                    if (this.listActivity.hasBleControl) {
                        StringBuilder builder = new StringBuilder("DE ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        BleCommandBuilder.putDeviceExtrasOrShowBleParam(this.listActivity.radioChoose,
                                builder, this.listActivity);
                    } else {
                        StringBuilder builder = new StringBuilder("DE");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(this.listActivity.radioChoose, builder,
                                this.listActivity);
                    }
                    break;
                case 235:
                    if (this.listActivity.hasBleControl) {
                        StringBuilder builder = new StringBuilder("DF ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        BleCommandBuilder.putDeviceExtrasOrShowBleParam(this.listActivity.radioChoose,
                                builder, this.listActivity);
                    } else {
                        StringBuilder builder = new StringBuilder("DF");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(this.listActivity.radioChoose, builder,
                                this.listActivity);
                    }
                    break;
                case 236:
                    if (this.listActivity.hasBleControl) {
                        StringBuilder builder = new StringBuilder("E0 ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        BleCommandBuilder.putDeviceExtrasOrShowBleParam(this.listActivity.radioChoose,
                                builder, this.listActivity);
                    } else {
                        StringBuilder builder = new StringBuilder("E0");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(this.listActivity.radioChoose, builder,
                                this.listActivity);
                    }
                    break;
                case 237:
                    if (this.listActivity.hasBleControl) {
                        StringBuilder builder = new StringBuilder("E1 ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        BleCommandBuilder.putDeviceExtrasOrShowBleParam(this.listActivity.radioChoose,
                                builder, this.listActivity);
                    } else {
                        StringBuilder builder = new StringBuilder("E1");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(this.listActivity.radioChoose, builder,
                                this.listActivity);
                    }
                    break;
                case 238:
                    if (this.listActivity.hasBleControl) {
                        StringBuilder builder = new StringBuilder("E2 ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        BleCommandBuilder.putDeviceExtrasOrShowBleParam(this.listActivity.radioChoose,
                                builder, this.listActivity);
                    } else {
                        StringBuilder builder = new StringBuilder("E2");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(this.listActivity.radioChoose, builder,
                                this.listActivity);
                    }
                    break;
                // For option 241, the spaced form does not go through
                // putDeviceExtrasOrShowBleParam. It appends CommonUtils.toHexByte of radioChoose,
                // trimmed, right after the id and sends the whole string raw. The compact form
                // still uses showBleParamTrimmed, so the two shapes differ more here than in other
                // choice options.
                case 241:
                    if (this.listActivity.hasBleControl) {
                        StringBuilder builder = new StringBuilder("D5 ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        // append returns the same builder, so the string sent is prefix, then id,
                        // then the converted index.
                        BleParametersSetListActivity.sendRawCommand(this.listActivity,
                                builder.append(CommonUtils.toHexByte(this.listActivity.radioChoose).trim()).toString());
                    } else {
                        StringBuilder builder = new StringBuilder("D5");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(this.listActivity.radioChoose, builder,
                                this.listActivity);
                    }
                    break;
                // Option 242 follows the same pattern as option 241, with prefix D6.
                case 242:
                    if (this.listActivity.hasBleControl) {
                        StringBuilder builder = new StringBuilder("D6 ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        // As with option 241, the converted index goes straight onto the builder,
                        // and the raw send receives the finished string.
                        BleParametersSetListActivity.sendRawCommand(this.listActivity,
                                builder.append(CommonUtils.toHexByte(this.listActivity.radioChoose).trim()).toString());
                    } else {
                        StringBuilder builder = new StringBuilder("D6");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(this.listActivity.radioChoose, builder,
                                this.listActivity);
                    }
                    break;
                // Option 243 is a choice option with prefix E3.
                case 243:
                    if (this.listActivity.hasBleControl) {
                        StringBuilder builder = new StringBuilder("E3 ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        BleCommandBuilder.putDeviceExtrasOrShowBleParam(this.listActivity.radioChoose,
                                builder, this.listActivity);
                    } else {
                        StringBuilder builder = new StringBuilder("E3");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(this.listActivity.radioChoose, builder,
                                this.listActivity);
                    }
                    break;
                // Option 247's gate is inverted relative to the other options: E4 is sent only
                // when deviceType is one of the ten listed strings. On any other type the branch
                // does nothing but still breaks, so the dialog closes without sending.
                case 247:
                    if (TextUtils.equals("RF_BLE_EGA", listActivity.deviceType)
                            || TextUtils.equals("RF_BLE_EGB", listActivity.deviceType)
                            || TextUtils.equals("WIFIANDBLE_EGA", listActivity.deviceType)
                            || TextUtils.equals(listActivity.deviceType, "CAT1_EGA")
                            || TextUtils.equals("WIFIANDBLE_PGA", listActivity.deviceType)
                            || TextUtils.equals(listActivity.deviceType, "CAT1_PGA")
                            || TextUtils.equals(listActivity.deviceType, "CAT1_EGB")
                            || TextUtils.equals("WIFIANDBLE_EGB", listActivity.deviceType)
                            || TextUtils.equals("WIFIANDBLE_PGB", listActivity.deviceType)
                            || TextUtils.equals(listActivity.deviceType, "CAT1_PGB")) {
                        // Inside the listed set, hasBleControl still picks between the spaced and
                        // compact shapes.
                        if (this.listActivity.hasBleControl) {
                            StringBuilder builder = new StringBuilder("E4 ");
                            BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                            BleCommandBuilder.putDeviceExtrasOrShowBleParam(this.listActivity.radioChoose,
                                    builder, this.listActivity);
                        } else {
                            StringBuilder builder = new StringBuilder("E4");
                            BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                            BleCommandBuilder.showBleParamTrimmed(this.listActivity.radioChoose, builder,
                                    this.listActivity);
                        }
                    }
                    break;
                // For option 248, the block braces scope its builder. It always uses the spaced
                // choice form with prefix E5, regardless of hasBleControl.
                case 248: {
                    StringBuilder builder = new StringBuilder("E5 ");
                    BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                    BleCommandBuilder.putDeviceExtrasOrShowBleParam(this.listActivity.radioChoose,
                            builder, this.listActivity);
                    break;
                }
                // Option 250 takes 0 to 99 with prefix E9.
                case 250:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 99) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("E9 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("E9"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt250OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-99");
                        return;
                    }
                    break;
                // Options 251 and 252 are choice options with prefixes 51 and 52.
                case 251:
                    if (this.listActivity.hasBleControl) {
                        StringBuilder builder = new StringBuilder("51 ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        BleCommandBuilder.putDeviceExtrasOrShowBleParam(this.listActivity.radioChoose,
                                builder, this.listActivity);
                    } else {
                        StringBuilder builder = new StringBuilder("51");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(this.listActivity.radioChoose, builder,
                                this.listActivity);
                    }
                    break;
                case 252:
                    if (this.listActivity.hasBleControl) {
                        StringBuilder builder = new StringBuilder("52 ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        BleCommandBuilder.putDeviceExtrasOrShowBleParam(this.listActivity.radioChoose,
                                builder, this.listActivity);
                    } else {
                        StringBuilder builder = new StringBuilder("52");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(this.listActivity.radioChoose, builder,
                                this.listActivity);
                    }
                    break;
                // Option 253 takes 0 to 2 with prefix 53.
                case 253:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 2) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("53 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("53"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt253OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-2");
                        return;
                    }
                    break;
                // Option 259 takes 1 to 10, so "0" is rejected, with prefix E6.
                case 259:
                    if (BleProtocolHelper.parseIntValue(str) >= 1
                            && BleProtocolHelper.parseIntValue(str) <= 10) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("E6 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("E6"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt259OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "1-10");
                        return;
                    }
                    break;
                // Option 260 takes 0 to 6 with prefix E7.
                case 260:
                    if (BleProtocolHelper.parseIntValue(str) >= 0
                            && BleProtocolHelper.parseIntValue(str) <= 6) {
                        if (this.listActivity.hasBleControl) {
                            BleCommandBuilder.supplyId(this.listActivity.bleId, new StringBuilder("E7 "),
                                    " ", str, this.listActivity);
                        } else {
                            BleCommandBuilder.supplyIdSuffix(this.listActivity.bleId, new StringBuilder("E7"),
                                    str, this.listActivity);
                        }
                    } else {
                        BleParametersSetListActivity.showOpt260OutOfRange(this.listActivity,
                                this.listActivity.getResources().getString(R.string.parameters_msg) + "0-6");
                        return;
                    }
                    break;
                // Option 261 is a choice option with prefix E8.
                case 261:
                    if (this.listActivity.hasBleControl) {
                        StringBuilder builder = new StringBuilder("E8 ");
                        BleCommandIdWriter.appendCommandId(this.listActivity.bleId, " ", builder);
                        BleCommandBuilder.putDeviceExtrasOrShowBleParam(this.listActivity.radioChoose,
                                builder, this.listActivity);
                    } else {
                        StringBuilder builder = new StringBuilder("E8");
                        BleIdEncoder.appendEncodedTrimmed(this.listActivity.bleId, builder);
                        BleCommandBuilder.showBleParamTrimmed(this.listActivity.radioChoose, builder,
                                this.listActivity);
                    }
                    break;
                // Option codes without a case, such as 13, 116 or 240, send nothing but still
                // reach the dismiss below.
                default:
                    break;
            }

            // Reached after every OK branch that did not return, including default and option 247
            // on an unlisted type. The dialog therefore closes whether or not a command was built.
            BleParametersSetListActivity.getSetDialog(this.listActivity).dismiss();
        }
    }
}
