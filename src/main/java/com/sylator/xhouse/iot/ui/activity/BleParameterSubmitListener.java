/*
 * Handles clicks in the list-13 parameter dialog and turns the OK click into one device command. A
 * radio click only stores an index (0 to 6) in the activity's radioChoose field. OK reads the
 * bound ChildItem's opt, checks either the typed text or the stored index, and builds a command
 * from a two-character prefix, the device id and the value. The activity's hasBleControl flag
 * picks the send helper and whether the prefix has a trailing space; for some opts deviceType also
 * picks the prefix. All shared state lives on BleParametersSetList13Activity, so a radio click
 * must come before OK for that choice to be sent.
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
 * Implements the dialog's DialogListener, so this one instance receives the clicks the dialog
 * forwards to it. It is bound to one activity and one ChildItem for its lifetime, and the
 * ChildItem's opt number alone decides what OK does. The listener keeps no other state, so each
 * click reads the current values of the activity fields it uses.
 */
public final class BleParameterSubmitListener implements BleParametersSetDialog.DialogListener {
    /**
     * Everything the listener uses comes through this reference: the dialog from the static
     * getDialog, the fields radioChoose, isSetRemote, bleId, deviceType and hasBleControl, the
     * static prompt helpers, and the send methods. Fields written here, such as radioChoose and
     * isSetRemote, stay on the activity after the dialog closes.
     */
    final BleParametersSetList13Activity parentActivity;
    /**
     * Only getOpt is read, and only on OK, to pick the switch branch. The field is final, so a row
     * with a different opt needs a new listener.
     */
    final ChildItem childItem;

    /**
     * Stores both references as given; nothing is read or sent until onClick runs.
     */
    public BleParameterSubmitListener(BleParametersSetList13Activity activity, ChildItem childItem) {
        this.parentActivity = activity;
        this.childItem = childItem;
    }

    /**
     * Dispatches on the clicked view's id. Cancel dismisses the dialog, the seven radio ids record
     * an index, and OK checks the input and sends according to the opt. A view with any other id
     * matches no branch and changes nothing. The text value is worked out before the dispatch, so
     * it is ready for OK; it is also worked out on radio and cancel clicks, where nothing reads
     * it.
     */
    @Override
    public final void onClick(View view) {
        RadioGroup radioGroup = (RadioGroup) BleParametersSetList13Activity.getDialog(parentActivity).findViewById(R.id.group_select_cycle);
        RadioButton radioButton = (RadioButton) BleParametersSetList13Activity.getDialog(parentActivity).findViewById(R.id.radio1);
        RadioButton radioButton2 = (RadioButton) BleParametersSetList13Activity.getDialog(parentActivity).findViewById(R.id.radio2);
        // The field is looked up on each click from the dialog the activity holds, so OK reads
        // what is on screen at that moment.
        EditText editText = (EditText) BleParametersSetList13Activity.getDialog(parentActivity).findViewById(R.id.dialog_edt_name);
        // An empty field falls back to its hint, so leaving a prefilled hint untouched submits the
        // hint's value. Example: an empty field with hint "12 " gives trim "12". Every later check
        // and every text command in this click uses this one string, so the hint must hold a value
        // that passes the opt's range check if it is to be sent unchanged.
        String trim = CameraLogUtils.isTextEmpty(editText) ? editText.getHint().toString().trim() : CameraLogUtils.getTrimmedText(editText);
        // Debug output only; the first and third lines print the same string under different tags.
        Log.e("edtNameStr==", trim);
        Log.e("edtNamehint==", editText.getHint().toString().trim());
        Log.e("edtName==", trim);
        // The id selects at most one branch of the chain below, and the order of the branches does
        // not matter because the ids are distinct.
        int id = view.getId();
        // Cancel closes the dialog with nothing sent and does not reset radioChoose, so the last
        // index stored on the activity is still there for the next OK.
        if (id == R.id.dialog_cancel) {
            // getDialog is called again rather than reusing an earlier result, so the dialog
            // closed is the one the activity holds at click time.
            BleParametersSetList13Activity.getDialog(parentActivity).dismiss();
        } else if (id == R.id.radio1) {
            // radio1 to radio7 map to indices 0 to 6 in order, and the dialog stays open. The
            // radio opts send this index as the value, so a new radio id takes effect only if it
            // is added here with the next index.
            parentActivity.radioChoose = 0;
        } else if (id == R.id.radio2) {
            // Index 1. As with every radio branch, nothing is sent here; the value waits on the
            // activity until OK.
            parentActivity.radioChoose = 1;
        } else if (id == R.id.radio3) {
            // Index 2; a later radio click overwrites it, so the last radio clicked before OK
            // wins.
            parentActivity.radioChoose = 2;
        } else if (id == R.id.radio4) {
            // Index 3.
            parentActivity.radioChoose = 3;
        } else if (id == R.id.radio5) {
            // Index 4.
            parentActivity.radioChoose = 4;
        } else if (id == R.id.radio6) {
            // Index 5.
            parentActivity.radioChoose = 5;
        } else if (id == R.id.radio7) {
            // Index 6, the highest index any click in this listener can store.
            parentActivity.radioChoose = 6;
        } else if (id == R.id.dialog_ok) {
            switch (childItem.getOpt()) {
                // Text opt with range 0 to 20 and prefix 21. The empty check runs first, so an
                // empty string reaches neither parseIntValue nor a send. Example: "15" passes and
                // is sent; "25" shows the range prompt, parameters_msg followed by "0-20", and
                // returns with the dialog still open.
                case 1:
                    if (TextUtils.isEmpty(trim)) {
                        // Each opt has its own pair of static prompt helpers on the activity, one
                        // for empty input and one for out-of-range input. Both take the activity
                        // and a message already resolved from resources. Opts 14, 120 and 123 call
                        // pairs named after other numbers.
                        BleParametersSetList13Activity.showEmptyInputOpt1(parentActivity, parentActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 20) {
                        // The message is parameters_msg with the range text joined straight after
                        // it; no separator is added here.
                        BleParametersSetList13Activity.showRangeOpt1(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    // hasBleControl picks the form. When it is true, the prefix has a trailing
                    // space and sendMappedList13Command gets bleId, the builder, a single space
                    // and the text. When it is false, the bare prefix goes to
                    // sendEncodedList13Command, which gets no space argument. Both get the same
                    // trimmed text.
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("21 ");
                        // A new builder is made for each OK, so nothing from an earlier submission
                        // is carried over.
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("21");
                        // The encoded form starts from the prefix with no space, and the helper
                        // takes the id and text directly.
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Same shape as opt 1, with range 0 to 60 and prefix 24. Example: "45" with
                // hasBleControl true goes to the mapped helper with builder "24 "; "61" is
                // rejected with the "0-60" prompt and nothing is sent. Prefix 24 is also sent by
                // opt 105 under a different range, 3 to 30.
                case 2:
                    if (TextUtils.isEmpty(trim)) {
                        BleParametersSetList13Activity.showEmptyInputOpt2(parentActivity, parentActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 60) {
                        BleParametersSetList13Activity.showRangeOpt2(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-60");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("24 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("24");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Range 0 to 20, prefix 25. Opt 106 sends the same prefix but checks 3 to 30, so
                // the opt number, not the prefix, decides which limits apply.
                case 3:
                    if (TextUtils.isEmpty(trim)) {
                        BleParametersSetList13Activity.showEmptyInputOpt3(parentActivity, parentActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 20) {
                        BleParametersSetList13Activity.showRangeOpt3(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("25 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("25");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Range 0 to 99, prefix 27. Opt 108 also sends 27, for device types outside its
                // six-type list.
                case 4:
                    if (TextUtils.isEmpty(trim)) {
                        BleParametersSetList13Activity.showEmptyInputOpt4(parentActivity, parentActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 99) {
                        BleParametersSetList13Activity.showRangeOpt4(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-99");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("27 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("27");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Range 0 to 99, prefix 26; opt 107 uses the same prefix and the same range.
                case 5:
                    if (TextUtils.isEmpty(trim)) {
                        BleParametersSetList13Activity.showEmptyInputOpt5(parentActivity, parentActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 99) {
                        BleParametersSetList13Activity.showRangeOpt5(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-99");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("26 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("26");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Radio opt: the text field is not read, and the value sent is radioChoose. Prefix
                // 28 goes to any device type outside the six listed, and CA to those six. A null
                // deviceType matches none of them, because TextUtils.equals returns false when
                // only one argument is null, so it takes the 28 branch.
                case 6:
                    // This six-type list recurs in opts 6, 9/113, 10, 108, 109, 112, 114, 115,
                    // 119, 121 and 247, sometimes negated as here and sometimes not. Opts 8 and
                    // 111 use a seven-type list that adds WIFIANDBLE_EGC. Changing which types
                    // count means editing every copy.
                    if (!TextUtils.equals("RF_BLE_EGA", parentActivity.deviceType) && !TextUtils.equals("RF_BLE_EGB", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_EGA", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_PGA", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_EGB", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_PGB", parentActivity.deviceType)) {
                        // In the mapped radio form, BleCommandIdWriter.appendId gets the id, a
                        // space and the builder, and sendSetList13AltCommand then gets radioChoose
                        // and that builder. The builder starts with the prefix and the id is
                        // appended before the value helper runs, so these calls must stay in this
                        // order.
                        if (parentActivity.hasBleControl) {
                            StringBuilder sb = new StringBuilder("28 ");
                            // The id goes into the builder after the prefix and before any value;
                            // the same two-call pattern is repeated in every radio opt.
                            BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                            ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                        } else {
                            // In the encoded radio form, BleCommandHelper.appendBleId takes no
                            // separator argument, and sendSetList13Command is the value helper.
                            // The prefix again has no trailing space.
                            StringBuilder sb = new StringBuilder("28");
                            BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                            ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                        }
                    } else {
                        if (parentActivity.hasBleControl) {
                            StringBuilder sb = new StringBuilder("CA ");
                            BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                            ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                        } else {
                            StringBuilder sb = new StringBuilder("CA");
                            BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                            ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                        }
                    }
                    break;
                // Radio opt that first sets isSetRemote on the activity: 3 when radio index 0 is
                // chosen, 1 for any other index. It then sends with prefix 29, the same prefix opt
                // 110 sends for its text value. Example: radioChoose 2 gives isSetRemote 1 and a
                // 29 command carrying 2.
                case 7:
                    if (parentActivity.radioChoose == 0) {
                        parentActivity.isSetRemote = 3;
                    } else {
                        parentActivity.isSetRemote = 1;
                    }
                    // The radio value is sent after isSetRemote has been updated, so isSetRemote
                    // already holds its new value when the send helper runs.
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("29 ");
                        BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                        ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("29");
                        BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                        ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                    }
                    break;
                // Uses the seven-type list, the six plus WIFIANDBLE_EGC. Those seven get prefix CC
                // and every other type gets 2B. Opt 112 sends 2B for text values on types outside
                // its six-type list.
                case 8:
                    if (!TextUtils.equals("RF_BLE_EGA", parentActivity.deviceType) && !TextUtils.equals("RF_BLE_EGB", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_EGA", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_PGA", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_EGB", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_PGB", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_EGC", parentActivity.deviceType)) {
                        if (parentActivity.hasBleControl) {
                            StringBuilder sb = new StringBuilder("2B ");
                            BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                            ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                        } else {
                            StringBuilder sb = new StringBuilder("2B");
                            BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                            ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                        }
                    } else {
                        if (parentActivity.hasBleControl) {
                            StringBuilder sb = new StringBuilder("CC ");
                            BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                            ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                        } else {
                            StringBuilder sb = new StringBuilder("CC");
                            BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                            ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                        }
                    }
                    break;
                // Opts 9 and 113 share one branch and send identical commands: prefix 2C outside
                // the six types and D0 inside.
                case 9:
                case 113:
                    if (!TextUtils.equals("RF_BLE_EGA", parentActivity.deviceType) && !TextUtils.equals("RF_BLE_EGB", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_EGA", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_PGA", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_EGB", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_PGB", parentActivity.deviceType)) {
                        if (parentActivity.hasBleControl) {
                            StringBuilder sb = new StringBuilder("2C ");
                            BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                            ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                        } else {
                            StringBuilder sb = new StringBuilder("2C");
                            BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                            ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                        }
                    } else {
                        if (parentActivity.hasBleControl) {
                            StringBuilder sb = new StringBuilder("D0 ");
                            BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                            ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                        } else {
                            StringBuilder sb = new StringBuilder("D0");
                            BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                            ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                        }
                    }
                    // After either send, radioChoose is logged under the name "radioChoose"
                    // through BleCommandIdWriter.logNamedValue; this is the only branch that logs
                    // the chosen index.
                    BleCommandIdWriter.logNamedValue(new StringBuilder(), parentActivity.radioChoose, "", "radioChoose");
                    break;
                // Radio opt: 2D outside the six types and CB inside. 2D is also the text prefix of
                // opt 114 for types outside the list.
                case 10:
                    if (!TextUtils.equals("RF_BLE_EGA", parentActivity.deviceType) && !TextUtils.equals("RF_BLE_EGB", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_EGA", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_PGA", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_EGB", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_PGB", parentActivity.deviceType)) {
                        if (parentActivity.hasBleControl) {
                            StringBuilder sb = new StringBuilder("2D ");
                            BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                            ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                        } else {
                            StringBuilder sb = new StringBuilder("2D");
                            BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                            ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                        }
                    } else {
                        if (parentActivity.hasBleControl) {
                            StringBuilder sb = new StringBuilder("CB ");
                            BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                            ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                        } else {
                            StringBuilder sb = new StringBuilder("CB");
                            BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                            ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                        }
                    }
                    break;
                // Sends the device id with no value, and reads neither the text field nor
                // radioChoose. The mapped form is "33 " followed by the trimmed bleId. The encoded
                // form is "33" followed by BleProtocolHelper.encodeHexString of the trimmed id.
                // Example: bleId " 0A1B " gives "33 0A1B" in the mapped form.
                case 11:
                    if (parentActivity.hasBleControl) {
                        // These calls go straight to the activity's sendWithBleControl and
                        // sendWithoutBleControl rather than through the list-13 command helpers,
                        // so the whole command is built here.
                        BleParametersSetList13Activity.sendWithBleControl(parentActivity, "33 " + parentActivity.bleId.trim());
                    } else {
                        BleParametersSetList13Activity.sendWithoutBleControl(parentActivity, "33" + BleProtocolHelper.encodeHexString(parentActivity.bleId.trim()));
                    }
                    break;
                // Sets isSetRemote from deviceType before sending: 1 for BLUETOOTH_EGB18, 0 for
                // BLUETOOTH_EGA14 or BLUETOOTH_EGA17, and unchanged for any other type. The
                // command is then built as in opt 11, with prefix 30.
                case 12:
                    if (TextUtils.equals(parentActivity.deviceType, "BLUETOOTH_EGB18")) {
                        parentActivity.isSetRemote = 1;
                    } else if (TextUtils.equals(parentActivity.deviceType, "BLUETOOTH_EGA14") || TextUtils.equals(parentActivity.deviceType, "BLUETOOTH_EGA17")) {
                        parentActivity.isSetRemote = 0;
                    }
                    // As in opt 11, the id is trimmed before use, so surrounding spaces in bleId
                    // never reach the command.
                    if (parentActivity.hasBleControl) {
                        BleParametersSetList13Activity.sendWithBleControl(parentActivity, "30 " + parentActivity.bleId.trim());
                    } else {
                        BleParametersSetList13Activity.sendWithoutBleControl(parentActivity, "30" + BleProtocolHelper.encodeHexString(parentActivity.bleId.trim()));
                    }
                    break;
                // Range 0 to 60, prefix 39. The prompt helpers called are the ones whose names end
                // in 39, not in the opt number 14.
                case 14:
                    if (TextUtils.isEmpty(trim)) {
                        BleParametersSetList13Activity.showEmptyInputOpt39(parentActivity, parentActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 60) {
                        BleParametersSetList13Activity.showRangeOpt39(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-60");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("39 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("39");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Radio opt with prefix 44 in both forms and no device-type split.
                case 15:
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("44 ");
                        BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                        ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("44");
                        BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                        ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                    }
                    break;
                // Range 0 to 20, prefix 20. Opts 101 to 104 form a run with prefixes 20, 21, 22
                // and 23, all with the same range.
                case 101:
                    if (TextUtils.isEmpty(trim)) {
                        BleParametersSetList13Activity.showEmptyInputOpt101(parentActivity, parentActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 20) {
                        BleParametersSetList13Activity.showRangeOpt101(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("20 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("20");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Prefix 21 and range 0 to 20, the same as opt 1; the two differ only in which
                // prompt helpers they call.
                case 102:
                    if (TextUtils.isEmpty(trim)) {
                        BleParametersSetList13Activity.showEmptyInputOpt102(parentActivity, parentActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 20) {
                        BleParametersSetList13Activity.showRangeOpt102(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("21 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("21");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Range 0 to 20, prefix 22.
                case 103:
                    if (TextUtils.isEmpty(trim)) {
                        BleParametersSetList13Activity.showEmptyInputOpt103(parentActivity, parentActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 20) {
                        BleParametersSetList13Activity.showRangeOpt103(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("22 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("22");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Range 0 to 20, prefix 23, the last in the 101 to 104 run.
                case 104:
                    if (TextUtils.isEmpty(trim)) {
                        BleParametersSetList13Activity.showEmptyInputOpt104(parentActivity, parentActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 20) {
                        BleParametersSetList13Activity.showRangeOpt104(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("23 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("23");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // The lower bound is 3, not 0: values 0, 1 and 2 are rejected with the "3-30"
                // prompt. Example: "2" returns early, while "3" and "30" both pass and are sent
                // with prefix 24.
                case 105:
                    if (TextUtils.isEmpty(trim)) {
                        BleParametersSetList13Activity.showEmptyInputOpt105(parentActivity, parentActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(trim) < 3 || BleProtocolHelper.parseIntValue(trim) > 30) {
                        BleParametersSetList13Activity.showRangeOpt105(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "3-30");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("24 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("24");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Same 3 to 30 range as opt 105, prefix 25.
                case 106:
                    if (TextUtils.isEmpty(trim)) {
                        BleParametersSetList13Activity.showEmptyInputOpt106(parentActivity, parentActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(trim) < 3 || BleProtocolHelper.parseIntValue(trim) > 30) {
                        BleParametersSetList13Activity.showRangeOpt106(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "3-30");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("25 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("25");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Range 0 to 99, prefix 26, matching opt 5.
                case 107:
                    if (TextUtils.isEmpty(trim)) {
                        BleParametersSetList13Activity.showEmptyInputOpt107(parentActivity, parentActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 99) {
                        BleParametersSetList13Activity.showRangeOpt107(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-99");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("26 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("26");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Two separate choices by device type. The range is 0 to 30 for WIFIANDBLE_EGA13
                // and 0 to 15 for every other type. The prefix is D7 inside the six-type list and
                // 27 outside it. WIFIANDBLE_EGA13 is not in that list, so it gets prefix 27.
                // Example: EGA13 with "20" passes and sends 27; RF_BLE_EGA with "20" fails the
                // 0-15 check.
                case 108:
                    if (TextUtils.isEmpty(trim)) {
                        BleParametersSetList13Activity.showEmptyInputOpt108(parentActivity, parentActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (TextUtils.equals("WIFIANDBLE_EGA13", parentActivity.deviceType)) {
                        if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 30) {
                            BleParametersSetList13Activity.showRangeOpt108Ega13(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-30");
                            return;
                        }
                    } else if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 15) {
                        BleParametersSetList13Activity.showRangeOpt108(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-15");
                        return;
                    }
                    // The prefix test uses the six-type list, not the EGA13 test above, so range
                    // and prefix are chosen by different sets of types.
                    if (TextUtils.equals("RF_BLE_EGA", parentActivity.deviceType) || TextUtils.equals("RF_BLE_EGB", parentActivity.deviceType) || TextUtils.equals("WIFIANDBLE_EGA", parentActivity.deviceType) || TextUtils.equals("WIFIANDBLE_PGA", parentActivity.deviceType) || TextUtils.equals("WIFIANDBLE_EGB", parentActivity.deviceType) || TextUtils.equals("WIFIANDBLE_PGB", parentActivity.deviceType)) {
                        if (parentActivity.hasBleControl) {
                            StringBuilder sb = new StringBuilder("D7 ");
                            ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                        } else {
                            StringBuilder sb = new StringBuilder("D7");
                            ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                        }
                    } else {
                        if (parentActivity.hasBleControl) {
                            StringBuilder sb = new StringBuilder("27 ");
                            ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                        } else {
                            StringBuilder sb = new StringBuilder("27");
                            ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                        }
                    }
                    break;
                // Same shape as opt 108, with its own prompt helpers and prefixes D8 and 28. Here
                // the EGA13 comparison puts deviceType first in TextUtils.equals, which gives the
                // same result.
                case 109:
                    if (TextUtils.isEmpty(trim)) {
                        BleParametersSetList13Activity.showEmptyInputOpt109(parentActivity, parentActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (TextUtils.equals(parentActivity.deviceType, "WIFIANDBLE_EGA13")) {
                        if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 30) {
                            BleParametersSetList13Activity.showRangeOpt109Ega13(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-30");
                            return;
                        }
                    } else if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 15) {
                        BleParametersSetList13Activity.showRangeOpt109(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-15");
                        return;
                    }
                    if (TextUtils.equals("RF_BLE_EGA", parentActivity.deviceType) || TextUtils.equals("RF_BLE_EGB", parentActivity.deviceType) || TextUtils.equals("WIFIANDBLE_EGA", parentActivity.deviceType) || TextUtils.equals("WIFIANDBLE_PGA", parentActivity.deviceType) || TextUtils.equals("WIFIANDBLE_EGB", parentActivity.deviceType) || TextUtils.equals("WIFIANDBLE_PGB", parentActivity.deviceType)) {
                        if (parentActivity.hasBleControl) {
                            StringBuilder sb = new StringBuilder("D8 ");
                            ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                        } else {
                            StringBuilder sb = new StringBuilder("D8");
                            ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                        }
                    } else {
                        if (parentActivity.hasBleControl) {
                            StringBuilder sb = new StringBuilder("28 ");
                            ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                        } else {
                            StringBuilder sb = new StringBuilder("28");
                            ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                        }
                    }
                    break;
                // Range 0 to 99, prefix 29, the prefix opt 7 uses for its radio value.
                case 110:
                    if (TextUtils.isEmpty(trim)) {
                        BleParametersSetList13Activity.showEmptyInputOpt110(parentActivity, parentActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 99) {
                        BleParametersSetList13Activity.showRangeOpt110(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-99");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("29 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("29");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Radio opt with the seven-type list tested directly: the seven types,
                // WIFIANDBLE_EGC included, get CD, and all others get 2A.
                case 111:
                    if (TextUtils.equals("RF_BLE_EGA", parentActivity.deviceType) || TextUtils.equals("RF_BLE_EGB", parentActivity.deviceType) || TextUtils.equals("WIFIANDBLE_EGA", parentActivity.deviceType) || TextUtils.equals("WIFIANDBLE_PGA", parentActivity.deviceType) || TextUtils.equals("WIFIANDBLE_EGB", parentActivity.deviceType) || TextUtils.equals("WIFIANDBLE_PGB", parentActivity.deviceType) || TextUtils.equals("WIFIANDBLE_EGC", parentActivity.deviceType)) {
                        if (parentActivity.hasBleControl) {
                            StringBuilder sb = new StringBuilder("CD ");
                            BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                            ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                        } else {
                            StringBuilder sb = new StringBuilder("CD");
                            BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                            ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                        }
                    } else {
                        if (parentActivity.hasBleControl) {
                            StringBuilder sb = new StringBuilder("2A ");
                            BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                            ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                        } else {
                            StringBuilder sb = new StringBuilder("2A");
                            BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                            ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                        }
                    }
                    break;
                // Range 0 to 5. Inside the six-type list the prefix is D1, and outside it 2B.
                // Example: "5" on RF_BLE_EGA sends D1, while "6" on any type is rejected before
                // the prefix is chosen.
                case 112:
                    if (TextUtils.isEmpty(trim)) {
                        BleParametersSetList13Activity.showEmptyInputOpt112(parentActivity, parentActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 5) {
                        BleParametersSetList13Activity.showRangeOpt112(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    if (TextUtils.equals("RF_BLE_EGA", parentActivity.deviceType) || TextUtils.equals("RF_BLE_EGB", parentActivity.deviceType) || TextUtils.equals("WIFIANDBLE_EGA", parentActivity.deviceType) || TextUtils.equals("WIFIANDBLE_PGA", parentActivity.deviceType) || TextUtils.equals("WIFIANDBLE_EGB", parentActivity.deviceType) || TextUtils.equals("WIFIANDBLE_PGB", parentActivity.deviceType)) {
                        if (parentActivity.hasBleControl) {
                            StringBuilder sb = new StringBuilder("D1 ");
                            ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                        } else {
                            StringBuilder sb = new StringBuilder("D1");
                            ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                        }
                    } else {
                        if (parentActivity.hasBleControl) {
                            StringBuilder sb = new StringBuilder("2B ");
                            ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                        } else {
                            StringBuilder sb = new StringBuilder("2B");
                            ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                        }
                    }
                    break;
                // Range 0 to 3. The prefix is 2D outside the six types and D6 inside. Opt 242 also
                // sends D6, as a radio value.
                case 114:
                    if (TextUtils.isEmpty(trim)) {
                        BleParametersSetList13Activity.showEmptyInputOpt114(parentActivity, parentActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 3) {
                        BleParametersSetList13Activity.showRangeOpt114(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-3");
                        return;
                    }
                    if (!TextUtils.equals("RF_BLE_EGA", parentActivity.deviceType) && !TextUtils.equals("RF_BLE_EGB", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_EGA", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_PGA", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_EGB", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_PGB", parentActivity.deviceType)) {
                        if (parentActivity.hasBleControl) {
                            StringBuilder sb = new StringBuilder("2D ");
                            ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                        } else {
                            StringBuilder sb = new StringBuilder("2D");
                            ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                        }
                    } else {
                        if (parentActivity.hasBleControl) {
                            StringBuilder sb = new StringBuilder("D6 ");
                            ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                        } else {
                            StringBuilder sb = new StringBuilder("D6");
                            ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                        }
                    }
                    break;
                // The range itself depends on device type. Outside the six types the value must be
                // 0 to 3 and is sent with prefix 3C; inside them it may be 0 to 4 and is sent with
                // D5. Example: "4" on WIFIANDBLE_PGA passes and sends D5, while "4" on a type
                // outside the list shows the "0-3" prompt.
                case 115:
                    if (TextUtils.isEmpty(trim)) {
                        BleParametersSetList13Activity.showEmptyInputOpt115(parentActivity, parentActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (!TextUtils.equals("RF_BLE_EGA", parentActivity.deviceType) && !TextUtils.equals("RF_BLE_EGB", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_EGA", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_PGA", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_EGB", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_PGB", parentActivity.deviceType)) {
                        if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 3) {
                            BleParametersSetList13Activity.showRangeOpt115Ega(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-3");
                            return;
                        }
                        if (parentActivity.hasBleControl) {
                            StringBuilder sb = new StringBuilder("3C ");
                            ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                        } else {
                            StringBuilder sb = new StringBuilder("3C");
                            ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                        }
                    } else if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 4) {
                        BleParametersSetList13Activity.showRangeOpt115(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-4");
                        return;
                    } else {
                        if (parentActivity.hasBleControl) {
                            StringBuilder sb = new StringBuilder("D5 ");
                            ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                        } else {
                            StringBuilder sb = new StringBuilder("D5");
                            ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                        }
                    }
                    break;
                // Radio opt with prefix 3D in both forms and no device-type split.
                case 118:
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("3D ");
                        BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                        ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("3D");
                        BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                        ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                    }
                    break;
                // Sets isSetRemote to 0 for radio index 0 and 1 for any other index, then sends 3E
                // outside the six types or D9 inside. Opt 7 stores 3 instead of 0 for index 0.
                case 119:
                    if (parentActivity.radioChoose == 0) {
                        parentActivity.isSetRemote = 0;
                    } else {
                        parentActivity.isSetRemote = 1;
                    }
                    if (!TextUtils.equals("RF_BLE_EGA", parentActivity.deviceType) && !TextUtils.equals("RF_BLE_EGB", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_EGA", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_PGA", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_EGB", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_PGB", parentActivity.deviceType)) {
                        if (parentActivity.hasBleControl) {
                            StringBuilder sb = new StringBuilder("3E ");
                            BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                            ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                        } else {
                            StringBuilder sb = new StringBuilder("3E");
                            BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                            ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                        }
                    } else {
                        if (parentActivity.hasBleControl) {
                            StringBuilder sb = new StringBuilder("D9 ");
                            BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                            ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                        } else {
                            StringBuilder sb = new StringBuilder("D9");
                            BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                            ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                        }
                    }
                    break;
                // For WIFIANDBLE_EGA13 this is a radio opt: it sends radioChoose with prefix 3F
                // and never reads the text. For any other type it is a text opt: empty input shows
                // the prompt and returns, and any other text is sent with prefix 3F. That text
                // path has no numeric range check.
                case 120:
                    if (TextUtils.equals("WIFIANDBLE_EGA13", parentActivity.deviceType)) {
                        if (parentActivity.hasBleControl) {
                            StringBuilder sb = new StringBuilder("3F ");
                            BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                            ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                        } else {
                            StringBuilder sb = new StringBuilder("3F");
                            BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                            ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                        }
                        // This break leaves the switch from inside the if, so the empty check and
                        // text send below are skipped for EGA13, and control goes straight to the
                        // dismiss.
                        break;
                    } else if (TextUtils.isEmpty(trim)) {
                        // The empty prompt comes from the helper pair named 50, not from one named
                        // after opt 120.
                        BleParametersSetList13Activity.showEmptyInputOpt50(parentActivity, parentActivity.getResources().getString(R.string.parameters_input));
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("3F ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("3F");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Radio opt: 3B outside the six types and DA inside.
                case 121:
                    if (!TextUtils.equals("RF_BLE_EGA", parentActivity.deviceType) && !TextUtils.equals("RF_BLE_EGB", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_EGA", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_PGA", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_EGB", parentActivity.deviceType) && !TextUtils.equals("WIFIANDBLE_PGB", parentActivity.deviceType)) {
                        if (parentActivity.hasBleControl) {
                            StringBuilder sb = new StringBuilder("3B ");
                            BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                            ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                        } else {
                            StringBuilder sb = new StringBuilder("3B");
                            BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                            ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                        }
                    } else {
                        if (parentActivity.hasBleControl) {
                            StringBuilder sb = new StringBuilder("DA ");
                            BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                            ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                        } else {
                            StringBuilder sb = new StringBuilder("DA");
                            BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                            ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                        }
                    }
                    break;
                // Range 0 to 99, prefix 34.
                case 122:
                    if (TextUtils.isEmpty(trim)) {
                        BleParametersSetList13Activity.showEmptyInputOpt122(parentActivity, parentActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 99) {
                        BleParametersSetList13Activity.showRangeOpt122(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-99");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("34 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("34");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Range 0 to 10, using the prompt helpers named 74. This opt always uses the
                // mapped form, with prefix "4C " and a space argument, whatever hasBleControl
                // holds. The braces limit sb to this case, since it is declared outside any if.
                case 123: {
                    if (TextUtils.isEmpty(trim)) {
                        BleParametersSetList13Activity.showEmptyInputOpt74(parentActivity, parentActivity.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 10) {
                        BleParametersSetList13Activity.showRangeOpt74(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-10");
                        return;
                    }
                    StringBuilder sb = new StringBuilder("4C ");
                    ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    break;
                }
                // Opts 201 to 260 go straight to the range check without a separate empty prompt,
                // so the range check on parseIntValue's result is their only gate. This one checks
                // 0 to 20 and sends prefix B0.
                case 201:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 20) {
                        BleParametersSetList13Activity.showRangeOpt201(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("B0 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("B0");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Range 0 to 20, prefix B1.
                case 202:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 20) {
                        BleParametersSetList13Activity.showRangeOpt202(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("B1 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("B1");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Range 0 to 20, prefix B2.
                case 203:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 20) {
                        BleParametersSetList13Activity.showRangeOpt203(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("B2 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("B2");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Range 0 to 20, prefix B3.
                case 204:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 20) {
                        BleParametersSetList13Activity.showRangeOpt204(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("B3 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("B3");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // For BLUETOOTH_AW08 the range is 1 to 10, so 0 is rejected; every other type uses
                // 0 to 20. Both paths then send prefix B4. Example: "15" fails on AW08 and passes
                // elsewhere, while "0" passes only on other types.
                case 205:
                    if (TextUtils.equals(parentActivity.deviceType, "BLUETOOTH_AW08")) {
                        if (BleProtocolHelper.parseIntValue(trim) < 1 || BleProtocolHelper.parseIntValue(trim) > 10) {
                            BleParametersSetList13Activity.showRangeOpt205Aw08(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "1-10");
                            return;
                        }
                    } else if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 20) {
                        BleParametersSetList13Activity.showRangeOpt205(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("B4 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("B4");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Range 0 to 20, prefix B5.
                case 206:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 20) {
                        BleParametersSetList13Activity.showRangeOpt206(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("B5 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("B5");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Range 0 to 20, prefix B6.
                case 207:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 20) {
                        BleParametersSetList13Activity.showRangeOpt207(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("B6 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("B6");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Range 0 to 20, prefix B7.
                case 208:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 20) {
                        BleParametersSetList13Activity.showRangeOpt208(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("B7 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("B7");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Range 0 to 3, prefix B8.
                case 209:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 3) {
                        BleParametersSetList13Activity.showRangeOpt209(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-3");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("B8 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("B8");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Radio opt with prefix B9 and no device-type split.
                case 210:
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("B9 ");
                        BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                        ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("B9");
                        BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                        ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                    }
                    break;
                // Opts 211 to 214 share the 0 to 5 range and send prefixes BA, BB, BC and BD in
                // order.
                case 211:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 5) {
                        BleParametersSetList13Activity.showRangeOpt211(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("BA ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("BA");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Range 0 to 5, prefix BB.
                case 212:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 5) {
                        BleParametersSetList13Activity.showRangeOpt212(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("BB ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("BB");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Range 0 to 5, prefix BC.
                case 213:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 5) {
                        BleParametersSetList13Activity.showRangeOpt213(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("BC ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("BC");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Range 0 to 5, prefix BD.
                case 214:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 5) {
                        BleParametersSetList13Activity.showRangeOpt214(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("BD ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("BD");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Range 0 to 99, prefix BE; opt 216 is the same with BF.
                case 215:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 99) {
                        BleParametersSetList13Activity.showRangeOpt215(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-99");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("BE ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("BE");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Range 0 to 99, prefix BF.
                case 216:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 99) {
                        BleParametersSetList13Activity.showRangeOpt216(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-99");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("BF ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("BF");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Opts 217 to 224 all check 0 to 5 and send prefixes C0 to C7 in order, each with
                // its own prompt helper.
                case 217:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 5) {
                        BleParametersSetList13Activity.showRangeOpt217(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("C0 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("C0");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                case 218:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 5) {
                        BleParametersSetList13Activity.showRangeOpt218(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("C1 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("C1");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                case 219:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 5) {
                        BleParametersSetList13Activity.showRangeOpt219(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("C2 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("C2");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                case 220:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 5) {
                        BleParametersSetList13Activity.showRangeOpt220(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("C3 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("C3");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                case 221:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 5) {
                        BleParametersSetList13Activity.showRangeOpt221(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("C4 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("C4");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                case 222:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 5) {
                        BleParametersSetList13Activity.showRangeOpt222(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("C5 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("C5");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                case 223:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 5) {
                        BleParametersSetList13Activity.showRangeOpt223(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("C6 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("C6");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                case 224:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 5) {
                        BleParametersSetList13Activity.showRangeOpt224(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("C7 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("C7");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Range 0 to 20, prefix C8.
                case 225:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 20) {
                        BleParametersSetList13Activity.showRangeOpt225(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("C8 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("C8");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Range 0 to 99, prefix C9.
                case 226:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 99) {
                        BleParametersSetList13Activity.showRangeOpt226(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-99");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("C9 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("C9");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Radio opt with prefix CE and no device-type split.
                case 227:
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("CE ");
                        BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                        ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("CE");
                        BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                        ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                    }
                    break;
                // Range 0 to 99, prefix CF.
                case 228:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 99) {
                        BleParametersSetList13Activity.showRangeOpt228(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-99");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("CF ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("CF");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Opts 229, 230 and 231 are radio opts with prefixes D2, D3 and D4, none split by
                // device type.
                case 229:
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("D2 ");
                        BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                        ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("D2");
                        BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                        ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                    }
                    break;
                case 230:
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("D3 ");
                        BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                        ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("D3");
                        BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                        ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                    }
                    break;
                case 231:
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("D4 ");
                        BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                        ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("D4");
                        BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                        ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                    }
                    break;
                // Radio opt with prefix DB.
                case 232:
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("DB ");
                        BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                        ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("DB");
                        BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                        ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                    }
                    break;
                // Range 0 to 5, prefix DC.
                case 233:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 5) {
                        BleParametersSetList13Activity.showRangeOpt233(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-5");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("DC ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("DC");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Opts 234 to 238 are radio opts with prefixes DE, DF, E0, E1 and E2 in order,
                // none split by device type.
                case 234:
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("DE ");
                        BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                        ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("DE");
                        BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                        ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                    }
                    break;
                case 235:
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("DF ");
                        BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                        ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("DF");
                        BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                        ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                    }
                    break;
                case 236:
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("E0 ");
                        BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                        ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("E0");
                        BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                        ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                    }
                    break;
                case 237:
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("E1 ");
                        BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                        ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("E1");
                        BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                        ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                    }
                    break;
                case 238:
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("E2 ");
                        BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                        ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("E2");
                        BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                        ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                    }
                    break;
                // Radio opt with prefix D5, the same prefix opt 115 sends as a text value for the
                // six list types.
                case 241:
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("D5 ");
                        BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                        // With control, this opt skips the alt helper. It appends
                        // CommonUtils.toHexByte(radioChoose) trimmed and sends directly. The
                        // encoded branch matches the other radio opts.
                        BleParametersSetList13Activity.sendWithBleControl(parentActivity, sb.append(CommonUtils.toHexByte(parentActivity.radioChoose).trim()).toString());
                    } else {
                        StringBuilder sb = new StringBuilder("D5");
                        BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                        ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                    }
                    break;
                // Same shape as opt 241 with prefix D6: the mapped form appends the trimmed
                // CommonUtils.toHexByte of radioChoose itself and calls sendWithBleControl, while
                // the encoded form goes through sendSetList13Command like the other radio opts.
                case 242:
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("D6 ");
                        BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                        BleParametersSetList13Activity.sendWithBleControl(parentActivity, sb.append(CommonUtils.toHexByte(parentActivity.radioChoose).trim()).toString());
                    } else {
                        StringBuilder sb = new StringBuilder("D6");
                        BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                        ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                    }
                    break;
                // Radio opt with prefix E3 and no device-type split.
                case 243:
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("E3 ");
                        BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                        ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("E3");
                        BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                        ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                    }
                    break;
                // Sends only for the six list types, with prefix E4. For any other deviceType the
                // case still breaks to the dismiss, so the dialog closes with no command sent.
                case 247:
                    if (TextUtils.equals("RF_BLE_EGA", parentActivity.deviceType) || TextUtils.equals("RF_BLE_EGB", parentActivity.deviceType) || TextUtils.equals("WIFIANDBLE_EGA", parentActivity.deviceType) || TextUtils.equals("WIFIANDBLE_PGA", parentActivity.deviceType) || TextUtils.equals("WIFIANDBLE_EGB", parentActivity.deviceType) || TextUtils.equals("WIFIANDBLE_PGB", parentActivity.deviceType)) {
                        if (parentActivity.hasBleControl) {
                            StringBuilder sb = new StringBuilder("E4 ");
                            BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                            ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                        } else {
                            StringBuilder sb = new StringBuilder("E4");
                            BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                            ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                        }
                    }
                    break;
                // Always uses the mapped radio form with prefix "E5 ", whatever hasBleControl
                // holds; the braces limit sb to this case.
                case 248: {
                    StringBuilder sb = new StringBuilder("E5 ");
                    BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                    ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                    break;
                }
                // Range 0 to 99, prefix 50.
                case 250:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 99) {
                        BleParametersSetList13Activity.showRangeOpt250(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-99");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("50 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("50");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Opts 251 and 252 are radio opts with prefixes 51 and 52.
                case 251:
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("51 ");
                        BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                        ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("51");
                        BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                        ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                    }
                    break;
                case 252:
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("52 ");
                        BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                        ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("52");
                        BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                        ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                    }
                    break;
                // Range 0 to 2, prefix 53: only "0", "1" and "2" pass.
                case 253:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 2) {
                        BleParametersSetList13Activity.showRangeOpt253(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-2");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("53 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("53");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Range 1 to 10, so 0 is rejected; prefix E6.
                case 259:
                    if (BleProtocolHelper.parseIntValue(trim) < 1 || BleProtocolHelper.parseIntValue(trim) > 10) {
                        BleParametersSetList13Activity.showRangeOpt259(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "1-10");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("E6 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("E6");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Range 0 to 6, prefix E7.
                case 260:
                    if (BleProtocolHelper.parseIntValue(trim) < 0 || BleProtocolHelper.parseIntValue(trim) > 6) {
                        BleParametersSetList13Activity.showRangeOpt260(parentActivity, parentActivity.getResources().getString(R.string.parameters_msg) + "0-6");
                        return;
                    }
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("E7 ");
                        ActivityCommandHelper.sendMappedList13Command(parentActivity.bleId, sb, " ", trim, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("E7");
                        ActivityCommandHelper.sendEncodedList13Command(parentActivity.bleId, sb, trim, parentActivity);
                    }
                    break;
                // Radio opt with prefix E8, the last opt handled.
                case 261:
                    if (parentActivity.hasBleControl) {
                        StringBuilder sb = new StringBuilder("E8 ");
                        BleCommandIdWriter.appendId(parentActivity.bleId, " ", sb);
                        ActivityCommandHelper.sendSetList13AltCommand(parentActivity.radioChoose, sb, parentActivity);
                    } else {
                        StringBuilder sb = new StringBuilder("E8");
                        BleCommandHelper.appendBleId(parentActivity.bleId, sb);
                        ActivityCommandHelper.sendSetList13Command(parentActivity.radioChoose, sb, parentActivity);
                    }
                    break;
                // Opt numbers with no case, such as 13, 116 and 117, send nothing and still reach
                // the dismiss below.
                default:
                    break;
            }
            // Every case that breaks reaches this line; an early return from a failed check skips
            // it, so the dialog stays open for correction. It sits inside the OK branch, so radio
            // clicks and unmatched ids never close the dialog.
            BleParametersSetList13Activity.getDialog(parentActivity).dismiss();
        }
    }
}
