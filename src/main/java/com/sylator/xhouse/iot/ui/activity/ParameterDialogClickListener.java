/*
 * Handles every click in the parameter dialog of BleParametersSetActivity and turns an OK press
 * into a device command for the parameter chosen by opt. Radio clicks only store an index on the
 * owner, and Cancel closes the dialog without sending anything. On OK, the code takes one of three
 * paths. Typed values pass a range check in isAccepted before send. Radio choices send the stored
 * index through sendChoice. A few ids send only the device id through sendBare. The listener keeps
 * no state of its own and reads and writes the owner's radioChoose, isSetRemote, deviceType,
 * hasBleControl and bleId, so a radio click must come before OK for the choice to be sent.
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
import com.sylator.xhouse.iot.ui.dialog.BleParametersSetDialog;

public final class ParameterDialogClickListener implements BleParametersSetDialog.DialogListener {
    final BleParametersSetActivity owner;
    /**
     * Parameter id fixed when the listener is built; it picks the opcode, range and send path on
     * OK, and an id with no case makes OK do nothing.
     */
    final int opt;

    public ParameterDialogClickListener(BleParametersSetActivity owner, int opt) {
        this.owner = owner;
        this.opt = opt;
    }

    @Override
    public final void onClick(View v) {
        RadioGroup radioGroup = (RadioGroup) BleParametersSetActivity.getParametersDialog(this.owner).findViewById(R.id.group_select_cycle);
        RadioButton radio1 = (RadioButton) BleParametersSetActivity.getParametersDialog(this.owner).findViewById(R.id.radio1);
        RadioButton radio2 = (RadioButton) BleParametersSetActivity.getParametersDialog(this.owner).findViewById(R.id.radio2);
        // Views are looked up in the owner's dialog on every click rather than held, so the
        // listener works with whatever dialog the owner currently shows.
        EditText editText = (EditText) BleParametersSetActivity.getParametersDialog(this.owner).findViewById(R.id.dialog_edt_name);
        // An empty field falls back to the hint text
        String edtNameStr = CameraLogUtils.isTextEmpty(editText) ? editText.getHint().toString().trim() : CameraLogUtils.getTrimmedText(editText);
        Log.e("edtNameStr==", edtNameStr);
        // The hint is read again here only for logging; the value actually sent is str, taken from
        // edtNameStr.
        String edtNamehint = editText.getHint().toString().trim();
        Log.e("edtNamehint==", edtNamehint);
        Log.e("edtName==", edtNameStr);
        String str = edtNameStr;
        int id = v.getId();
        // Cancel dismisses without touching radioChoose or isSetRemote, so a choice clicked before
        // Cancel stays on the owner.
        if (id == R.id.dialog_cancel) {
            BleParametersSetActivity.getParametersDialog(this.owner).dismiss();
        } else if (id == R.id.radio1) {
            // Radio ids map to indexes 0 to 6 on the owner; nothing is sent here, and the stored
            // index is what a later OK sends.
            this.owner.radioChoose = 0;
        } else if (id == R.id.radio2) {
            this.owner.radioChoose = 1;
        } else if (id == R.id.radio3) {
            this.owner.radioChoose = 2;
        } else if (id == R.id.radio4) {
            this.owner.radioChoose = 3;
        } else if (id == R.id.radio5) {
            this.owner.radioChoose = 4;
        } else if (id == R.id.radio6) {
            this.owner.radioChoose = 5;
        } else if (id == R.id.radio7) {
            this.owner.radioChoose = 6;
        } else if (id == R.id.dialog_ok) {
            // Each parameter id writes the command the list screens write for it; the dialog
            // closes once it has gone out and stays open on a value they would refuse.
            switch (this.opt) {
                // Id 1 keeps its own empty and out-of-range toasts from the activity instead of
                // isAccepted's showToastShort. For example, "7" lies in 0-20 and goes out under
                // opcode 21, while "25" shows the message with "0-20" and leaves the dialog open.
                case 1:
                    if (TextUtils.isEmpty(str)) {
                        BleParametersSetActivity.toastInputEmptyOpt1(this.owner, this.owner.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (protocol.BleProtocolHelper.toInt(str) >= 0 && protocol.BleProtocolHelper.toInt(str) <= 20) {
                        if (this.owner.hasBleControl) {
                            // The spaced form puts a space after the opcode and between parts,
                            // unlike the encoded form on the next branch.
                            ActivityCommandHelper.sendMappedCommand(this.owner.bleId, new StringBuilder("21 "), " ", str, this.owner);
                        } else {
                            ActivityCommandHelper.sendEncodedCommand(this.owner.bleId, new StringBuilder("21"), str, this.owner);
                        }
                        BleParametersSetActivity.getParametersDialog(this.owner).dismiss();
                        return;
                    } else {
                        BleParametersSetActivity.toastOutOfRangeOpt1(this.owner, this.owner.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                // Typed values: the list screens' opcode and range for each id. The ids from 201
                // on are only range-checked, as there.
                case 2:
                    // Example: "45" satisfies 0 <= 45 <= 60 and goes out under opcode 24 in the
                    // form hasBleControl picks. "61" shows the range toast ending "0-60" and
                    // leaves the dialog open.
                    sendValue("24", str, 0, 60, true);
                    break;
                case 3:
                    sendValue("25", str, 0, 20, true);
                    break;
                case 4:
                    sendValue("27", str, 0, 99, true);
                    break;
                case 5:
                    sendValue("26", str, 0, 99, true);
                    break;
                case 14:
                    sendValue("39", str, 0, 60, true);
                    break;
                case 101:
                    sendValue("20", str, 0, 20, true);
                    break;
                case 102:
                    sendValue("21", str, 0, 20, true);
                    break;
                case 103:
                    sendValue("22", str, 0, 20, true);
                    break;
                case 104:
                    sendValue("23", str, 0, 20, true);
                    break;
                case 105:
                    // These two ids have a floor of 3, so "2" is refused even though it is a valid
                    // number.
                    sendValue("24", str, 3, 30, true);
                    break;
                case 106:
                    sendValue("25", str, 3, 30, true);
                    break;
                case 107:
                    sendValue("26", str, 0, 99, true);
                    break;
                case 108:
                    // WIFIANDBLE_EGA13 is not in LISTED_TYPES, because matching is exact, so it
                    // gets opcode 27 with a 0-30 range. A listed type such as WIFIANDBLE_EGA gets
                    // D7 with 0-15, so "20" is refused there.
                    sendValue(isListedType() ? "D7" : "27", str, 0, TextUtils.equals("WIFIANDBLE_EGA13", this.owner.deviceType) ? 30 : 15, true);
                    break;
                case 109:
                    sendValue(isListedType() ? "D8" : "28", str, 0, TextUtils.equals("WIFIANDBLE_EGA13", this.owner.deviceType) ? 30 : 15, true);
                    break;
                case 110:
                    sendValue("29", str, 0, 99, true);
                    break;
                case 112:
                    sendValue(isListedType() ? "D1" : "2B", str, 0, 5, true);
                    break;
                case 114:
                    sendValue(isListedType() ? "D6" : "2D", str, 0, 3, true);
                    break;
                case 115:
                    // Listed types take 0-4 under D5, the others 0-3 under 3C.
                    sendValue(isListedType() ? "D5" : "3C", str, 0, isListedType() ? 4 : 3, true);
                    break;
                case 122:
                    sendValue("34", str, 0, 99, true);
                    break;
                case 123:
                    // Always the spaced form, whatever hasBleControl holds.
                    if (isAccepted(str, 0, 10, true)) {
                        send("4C", str, true);
                    }
                    break;
                case 201:
                    // With checkEmpty false, an empty value skips the input toast and goes
                    // straight to the range check.
                    sendValue("B0", str, 0, 20, false);
                    break;
                case 202:
                    sendValue("B1", str, 0, 20, false);
                    break;
                case 203:
                    sendValue("B2", str, 0, 20, false);
                    break;
                case 204:
                    sendValue("B3", str, 0, 20, false);
                    break;
                case 205: {
                    // AW08 takes 1-10, every other type 0-20.
                    boolean aw08 = TextUtils.equals(this.owner.deviceType, "BLUETOOTH_AW08");
                    sendValue("B4", str, aw08 ? 1 : 0, aw08 ? 10 : 20, false);
                    break;
                }
                case 206:
                    sendValue("B5", str, 0, 20, false);
                    break;
                case 207:
                    sendValue("B6", str, 0, 20, false);
                    break;
                case 208:
                    sendValue("B7", str, 0, 20, false);
                    break;
                case 209:
                    sendValue("B8", str, 0, 3, false);
                    break;
                case 211:
                    sendValue("BA", str, 0, 5, false);
                    break;
                case 212:
                    sendValue("BB", str, 0, 5, false);
                    break;
                case 213:
                    sendValue("BC", str, 0, 5, false);
                    break;
                case 214:
                    sendValue("BD", str, 0, 5, false);
                    break;
                case 215:
                    sendValue("BE", str, 0, 99, false);
                    break;
                case 216:
                    sendValue("BF", str, 0, 99, false);
                    break;
                case 217:
                    sendValue("C0", str, 0, 5, false);
                    break;
                case 218:
                    sendValue("C1", str, 0, 5, false);
                    break;
                case 219:
                    sendValue("C2", str, 0, 5, false);
                    break;
                case 220:
                    sendValue("C3", str, 0, 5, false);
                    break;
                case 221:
                    sendValue("C4", str, 0, 5, false);
                    break;
                case 222:
                    sendValue("C5", str, 0, 5, false);
                    break;
                case 223:
                    sendValue("C6", str, 0, 5, false);
                    break;
                case 224:
                    sendValue("C7", str, 0, 5, false);
                    break;
                case 225:
                    sendValue("C8", str, 0, 20, false);
                    break;
                case 226:
                    sendValue("C9", str, 0, 99, false);
                    break;
                case 228:
                    sendValue("CF", str, 0, 99, false);
                    break;
                case 233:
                    sendValue("DC", str, 0, 5, false);
                    break;
                case 250:
                    // This screen reads the 24-hour card setting under key 50, as the EGA13 list
                    // screen does, and writes it with that screen's command.
                    sendValue("50", str, 0, 99, false);
                    break;
                case 253:
                    sendValue("53", str, 0, 2, false);
                    break;
                case 259:
                    // The range starts at 1 here, so "0" is refused with the toast ending "1-10".
                    sendValue("E6", str, 1, 10, false);
                    break;
                case 260:
                    sendValue("E7", str, 0, 6, false);
                    break;
                // Radio choices: the choice index goes out as the value.
                case 6:
                    sendChoice(isListedType() ? "CA" : "28");
                    break;
                case 7:
                    // isSetRemote is set before sending: choice 0 gives 3, and any other choice
                    // gives 1.
                    this.owner.isSetRemote = this.owner.radioChoose == 0 ? 3 : 1;
                    sendChoice("29");
                    break;
                case 8:
                    // WIFIANDBLE_EGC joins the listed types for this opcode only, as it also does
                    // in case 111.
                    sendChoice(isListedType() || TextUtils.equals("WIFIANDBLE_EGC", this.owner.deviceType) ? "CC" : "2B");
                    break;
                case 9:
                // Ids 9 and 113 send the same opcode and the same choice.
                case 113:
                    sendChoice(isListedType() ? "D0" : "2C");
                    break;
                case 10:
                    sendChoice(isListedType() ? "CB" : "2D");
                    break;
                case 15:
                    sendChoice("44");
                    break;
                case 111:
                    sendChoice(isListedType() || TextUtils.equals("WIFIANDBLE_EGC", this.owner.deviceType) ? "CD" : "2A");
                    break;
                case 118:
                    sendChoice("3D");
                    break;
                case 119:
                    // Unlike case 7, choice 0 gives isSetRemote 0 here, and any other choice gives
                    // 1.
                    this.owner.isSetRemote = this.owner.radioChoose == 0 ? 0 : 1;
                    sendChoice(isListedType() ? "D9" : "3E");
                    break;
                case 120:
                    // EGA13 picks the speed; the other types type it, with no range check.
                    if (TextUtils.equals("WIFIANDBLE_EGA13", this.owner.deviceType)) {
                        sendChoice("3F");
                    } else if (TextUtils.isEmpty(str)) {
                        this.owner.showToastShort(this.owner.getResources().getString(R.string.parameters_input));
                    } else {
                        // The typed text goes out as it is, in the form hasBleControl picks, so
                        // non-numeric or large values are not stopped here.
                        send("3F", str, this.owner.hasBleControl);
                    }
                    break;
                case 121:
                    sendChoice(isListedType() ? "DA" : "3B");
                    break;
                case 210:
                    sendChoice("B9");
                    break;
                case 227:
                    sendChoice("CE");
                    break;
                case 229:
                    sendChoice("D2");
                    break;
                case 230:
                    sendChoice("D3");
                    break;
                case 231:
                    sendChoice("D4");
                    break;
                case 232:
                    sendChoice("DB");
                    break;
                case 234:
                    sendChoice("DE");
                    break;
                case 235:
                    sendChoice("DF");
                    break;
                case 236:
                    sendChoice("E0");
                    break;
                case 237:
                    sendChoice("E1");
                    break;
                case 238:
                    sendChoice("E2");
                    break;
                case 241:
                    sendChoice("D5");
                    break;
                case 242:
                    sendChoice("D6");
                    break;
                case 243:
                    sendChoice("E3");
                    break;
                case 247:
                    // Only the listed types take a door type; for the others OK just closes.
                    if (isListedType()) {
                        sendChoice("E4");
                    } else {
                        BleParametersSetActivity.getParametersDialog(this.owner).dismiss();
                    }
                    break;
                case 248:
                    // The lock type always goes out in the spaced form.
                    send("E5", String.valueOf(this.owner.radioChoose), true);
                    break;
                case 251:
                    sendChoice("51");
                    break;
                case 252:
                    sendChoice("52");
                    break;
                // No value: the trimmed id alone after the opcode.
                case 11:
                    sendBare("33");
                    break;
                case 12:
                    // Only these three types change isSetRemote; every other type keeps its
                    // previous value before the bare command goes out.
                    if (TextUtils.equals(this.owner.deviceType, "BLUETOOTH_EGB18")) {
                        this.owner.isSetRemote = 1;
                    } else if (TextUtils.equals(this.owner.deviceType, "BLUETOOTH_EGA14")
                            || TextUtils.equals(this.owner.deviceType, "BLUETOOTH_EGA17")) {
                        this.owner.isSetRemote = 0;
                    }
                    sendBare("30");
                    break;
                default:
                    // An unknown id returns without sending or dismissing, so OK leaves the dialog
                    // open.
                    return;
            }
        }
    }

    /**
     * The types that the list screens give their alternate opcodes (CA, CB, D0 ... instead of 28,
     * 2D, 2C ...).
     */
    static final String[] LISTED_TYPES = {"RF_BLE_EGA", "RF_BLE_EGB", "WIFIANDBLE_EGA", "CAT1_EGA", "WIFIANDBLE_PGA",
            "CAT1_PGA", "CAT1_EGB", "WIFIANDBLE_EGB", "WIFIANDBLE_PGB", "CAT1_PGB"};

    /**
     * Linear, exact and case-sensitive match through TextUtils.equals; a null deviceType matches
     * none of the non-null entries and yields false.
     */
    final boolean isListedType() {
        for (String type : LISTED_TYPES) {
            if (TextUtils.equals(type, this.owner.deviceType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the typed value may go out: not blank where checkEmpty asks so, and within min-max.
     * Otherwise the list screens' toast is shown and the dialog stays open.
     */
    final boolean isAccepted(String str, int min, int max, boolean checkEmpty) {
        // The empty check comes first, so a blank value shows the input toast rather than the
        // range toast.
        if (checkEmpty && TextUtils.isEmpty(str)) {
            this.owner.showToastShort(this.owner.getResources().getString(R.string.parameters_input));
            return false;
        } else if (protocol.BleProtocolHelper.toInt(str) >= min && protocol.BleProtocolHelper.toInt(str) <= max) {
            return true;
        }
        // The toast shows both bounds joined by a hyphen, for example min 3 and max 30 give the
        // message followed by "3-30".
        this.owner.showToastShort(this.owner.getResources().getString(R.string.parameters_msg) + min + "-" + max);
        return false;
    }

    /**
     * Shared path for typed values: the value is sent only if accepted, and the dialog closes only
     * through send, so a refused value keeps it open for correction.
     */
    final void sendValue(String opcode, String str, int min, int max, boolean checkEmpty) {
        if (isAccepted(str, min, max, checkEmpty)) {
            // The form follows the owner's hasBleControl at the moment of the click.
            send(opcode, str, this.owner.hasBleControl);
        }
    }

    /**
     * Sends whatever index the owner holds, set by the last radio click; if no radio was clicked,
     * it is the owner's current radioChoose.
     */
    final void sendChoice(String opcode) {
        send(opcode, String.valueOf(this.owner.radioChoose), this.owner.hasBleControl);
    }

    /**
     * Writes opcode, the id and the decimal value as one hex byte, spaced to the lock or encoded
     * as a SET_MENU value as case 1 does, then closes the dialog.
     */
    final void send(String opcode, String value, boolean spaced) {
        if (spaced) {
            // The opcode gets a trailing space here, so the mapped command begins with the opcode
            // followed by a space and then the id and value.
            ActivityCommandHelper.sendMappedCommand(this.owner.bleId, new StringBuilder(opcode + " "), " ", value, this.owner);
        } else {
            ActivityCommandHelper.sendEncodedCommand(this.owner.bleId, new StringBuilder(opcode), value, this.owner);
        }
        // Dismissal follows the send call in both branches, so the dialog closes right after
        // sending whatever form is written.
        BleParametersSetActivity.getParametersDialog(this.owner).dismiss();
    }

    /**
     * The opcode and the trimmed id alone: "33 a1 b2 c3 d4" to the lock, "33a1b2c3d4" as a
     * SET_MENU value.
     */
    final void sendBare(String opcode) {
        // No value is appended. hasBleControl alone chooses between the plain text command and the
        // hex-encoded SET_MENU value built from the trimmed id.
        if (this.owner.hasBleControl) {
            BleParametersSetActivity.sendCommandData(this.owner, opcode + " " + this.owner.bleId.trim());
        } else {
            BleParametersSetActivity.sendSetMenuCommand(this.owner, opcode + protocol.BleProtocolHelper.toHexString(this.owner.bleId.trim()));
        }
        // As in send, the dialog closes once the command call returns.
        BleParametersSetActivity.getParametersDialog(this.owner).dismiss();
    }
}
