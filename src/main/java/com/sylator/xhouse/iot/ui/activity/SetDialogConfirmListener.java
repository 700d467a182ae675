/*
 * Handles every click from the parameter dialog of BleParametersCNSetListActivity. The cancel
 * button closes the dialog, each of seven radio buttons stores its position in the host's
 * radioChoose, and the OK button turns the dialog's input into at most one command for the current
 * ChildItem. On OK, the item's opt code picks a command prefix and then either a numeric range for
 * the typed text or the stored radio choice; some codes also pick a variant by host.deviceType.
 * The command goes out through one of two send forms chosen by host.hasBleControl: a
 * space-separated controller form, or a compact menu-setting form. State is shared with the host
 * through its fields (radioChoose, isSetRemote, hasBleControl, bleId, deviceType), so a radio
 * click must come before OK for its value to be sent, and a failed input check returns with the
 * dialog still open.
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

/**
 * Holds the host activity and the ChildItem whose opt code is read on every OK click. Both
 * references are final, so one listener instance stays tied to one item for its whole life; a
 * different item needs a new listener.
 */
public final class SetDialogConfirmListener implements BleParametersSetDialog.DialogListener {
    /**
     * Gives access to the dialog through getSetDialog, to the send and toast helpers, and to the
     * fields this class reads and writes. radioChoose and isSetRemote are written here;
     * hasBleControl, bleId and deviceType are only read.
     */
    final BleParametersCNSetListActivity host;
    /**
     * Only getOpt() is used. Its value selects the branch of the OK handler, and an opt that
     * matches no case sends nothing but still closes the dialog.
     */
    final ChildItem childItem;

    /**
     * Stores both references as given, with no null checks and no other setup; all work happens
     * later, in onClick.
     */
    public SetDialogConfirmListener(BleParametersCNSetListActivity host, ChildItem childItem) {
        this.host = host;
        this.childItem = childItem;
    }

    /**
     * Dispatches on the id of the clicked view. The dialog views are looked up and the text field
     * is read before the switch, so that work runs on every click, including cancel and radio
     * clicks whose branches never use the text. Radio and cancel clicks end with break and build
     * no command; only the OK branch validates, sends and then dismisses.
     */
    @Override
    public final void onClick(View v) {
        RadioGroup rgSelectCycle = (RadioGroup) BleParametersCNSetListActivity.getSetDialog(host).findViewById(R.id.group_select_cycle);
        RadioButton dialogRb1 = (RadioButton) BleParametersCNSetListActivity.getSetDialog(host).findViewById(R.id.radio1);
        RadioButton dialogRb2 = (RadioButton) BleParametersCNSetListActivity.getSetDialog(host).findViewById(R.id.radio2);

        // The field is looked up again from the dialog on every click rather than held in a field,
        // so its current text is read at the moment the button is pressed. The string chosen below
        // feeds every value-type OK case.
        EditText edtName = (EditText) BleParametersCNSetListActivity.getSetDialog(host).findViewById(R.id.dialog_edt_name);
        // An empty field falls back to its hint value
        String edtNameStr;
        // Example: if the field is blank and its hint is " 12 ", String.trim turns edtNameStr into
        // "12", which is then checked and sent as if typed. So the later empty-input checks only
        // fire when the field is blank and the hint itself trims to nothing. When the user typed
        // something, getTrimmedText supplies the value instead.
        if (CameraLogUtils.isTextEmpty(edtName)) {
            edtNameStr = edtName.getHint().toString().trim();
        }else {
            edtNameStr = CameraLogUtils.getTrimmedText(edtName);
        }
        // These error-level logs run on every click, before the id switch, whatever control was
        // pressed.
        Log.e("edtNameStr==" ,edtNameStr);

        // getHint() is called again here, apart from the branch above, so the trimmed hint is
        // logged even when the typed text was used as the value.
        Log.e("edtNamehint==", edtName.getHint().toString().trim() );
        Log.e("edtName==", edtNameStr );

        // The outer switch tells apart the three kinds of dialog control: cancel, the seven radio
        // buttons, and OK. Any other id falls through the switch and does nothing beyond the
        // lookups and logs above.
        switch (v.getId()) {
            // Cancel dismisses without touching radioChoose or sending anything. A radio choice
            // made before cancelling therefore stays stored on the host.
            case R.id.dialog_cancel:
                BleParametersCNSetListActivity.getSetDialog(host).dismiss();
                break;

            // Each radio button writes its zero-based position to host.radioChoose: radio1 gives
            // 0, radio4 gives 3 and radio7 gives 6. The dialog stays open, and the stored number
            // is what the choice-type OK cases later add to their command. Nothing in this class
            // resets it, so the value stays on the host until another radio click replaces it.
            case R.id.radio1:
                host.radioChoose = 0;
                break;
            case R.id.radio2:
                host.radioChoose = 1;
                break;
            case R.id.radio3:
                host.radioChoose = 2;
                break;
            case R.id.radio4:
                host.radioChoose = 3;
                break;
            case R.id.radio5:
                host.radioChoose = 4;
                break;
            case R.id.radio6:
                host.radioChoose = 5;
                break;
            case R.id.radio7:
                host.radioChoose = 6;
                break;

            // The OK branch switches on the item's opt code. Each case either takes a number typed
            // into the field, checked against a range with a toast and early return on failure, or
            // takes host.radioChoose. A case that ends with break reaches the dismiss at the end;
            // a return skips it and leaves the dialog open for the user to correct the value.
            case R.id.dialog_ok:
                // The codes handled in this switch are 1 to 12 and 101 to 113, with 9 sharing its
                // body with 113. Every other code goes to the nested switch under default.
                switch (childItem.getOpt()) {
                    // Value case with range 0-20 and prefix 21. Opt 102 sends the same prefix with
                    // the same range, so the two differ only in their toast helpers.
                    case 1:
                        // This check only fires when both the field and its hint trim to nothing,
                        // because a blank field was already replaced by its hint. The toast shows
                        // the parameters_input string, and returning keeps the dialog open.
                        if (TextUtils.isEmpty(edtNameStr)) {
                            BleParametersCNSetListActivity.showEmptyInputToastForOpt1(host, host.getResources().getString(R.string.parameters_input));
                            return;
                        }
                        // parseIntValue runs once for each bound. Example: "15" passes 0 <= 15 <=
                        // 20 and is sent; "25" fails the upper bound and the else branch shows a
                        // toast.
                        if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 20) {
                            // hasBleControl picks the send form. The controller prefix keeps a
                            // trailing space and the helper gets " " as separator; the menu prefix
                            // has no space and its helper takes no separator, so the same value
                            // reaches the two helpers in builders of different shape.
                            if (host.hasBleControl) {
                                StringBuilder sendMenuSetting1 = new StringBuilder("21 ");
                                // The helper receives bleId, the prefix builder, the separator and
                                // the validated text, and both builds and sends the command; this
                                // method sends nothing else for this case.
                                BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                            } else {
                                StringBuilder sendMenuSetting1 = new StringBuilder("21");
                                // The menu helper gets no separator argument, in line with the
                                // prefix built without a trailing space.
                                BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                            }
                        } else {
                            // The allowed range is added as literal text after the localized
                            // parameters_msg string, so the suffix "0-20" has to be changed
                            // together with the bounds in the check above.
                            BleParametersCNSetListActivity.showRangeToastForOpt1(host, host.getResources().getString(R.string.parameters_msg) + "0-20");
                            // Returning instead of breaking skips the dismiss at the end of the OK
                            // branch, so the dialog stays open with the wrong value still in the
                            // field.
                            return;
                        }
                        break;

                    // Same layout as opt 1, with prefix 24 and the wider range 0-60. Example: "45"
                    // passes and is sent; "61" fails and shows the toast ending in "0-60". Opt 105
                    // also uses prefix 24, but with its own range of 3-30.
                    case 2:
                        if (TextUtils.isEmpty(edtNameStr)) {
                            BleParametersCNSetListActivity.showEmptyInputToastForOpt2(host, host.getResources().getString(R.string.parameters_input));
                            return;
                        }
                        // Both bounds are inclusive, so "0" and "60" are sent and only values
                        // outside them reach the toast.
                        if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 60) {
                            if (host.hasBleControl) {
                                StringBuilder sendMenuSetting1 = new StringBuilder("24 ");
                                BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                            } else {
                                StringBuilder sendMenuSetting1 = new StringBuilder("24");
                                BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                            }
                        } else {
                            BleParametersCNSetListActivity.showRangeToastForOpt2(host, host.getResources().getString(R.string.parameters_msg) + "0-60");
                            return;
                        }

                        break;

                    // Prefix 25 with range 0-20; otherwise the same steps as opt 1. Opt 106 sends
                    // 25 as well, but with the range 3-30.
                    case 3:
                        if (TextUtils.isEmpty(edtNameStr)) {
                            BleParametersCNSetListActivity.showEmptyInputToastForOpt3(host, host.getResources().getString(R.string.parameters_input));
                            return;
                        }
                        // Example: "20" is the largest accepted value and "21" is rejected with
                        // the toast ending in "0-20".
                        if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 20) {
                            if (host.hasBleControl) {
                                StringBuilder sendMenuSetting1 = new StringBuilder("25 ");
                                BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                            } else {
                                StringBuilder sendMenuSetting1 = new StringBuilder("25");
                                BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                            }

                        } else {
                            BleParametersCNSetListActivity.showRangeToastForOpt3(host, host.getResources().getString(R.string.parameters_msg) + "0-20");
                            return;
                        }
                        break;

                    // Prefix 27 with range 0-99, so any one- or two-digit value from "0" to "99"
                    // is sent, while "100" is rejected.
                    case 4:
                        if (TextUtils.isEmpty(edtNameStr)) {
                            BleParametersCNSetListActivity.showEmptyInputToastForOpt4(host, host.getResources().getString(R.string.parameters_input));
                            return;
                        }
                        if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 99) {
                            if (host.hasBleControl) {
                                StringBuilder sendMenuSetting1 = new StringBuilder("27 ");
                                BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                            } else {
                                StringBuilder sendMenuSetting1 = new StringBuilder("27");
                                BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                            }
                        } else {
                            BleParametersCNSetListActivity.showRangeToastForOpt4(host, host.getResources().getString(R.string.parameters_msg) + "0-99");
                            return;
                        }
                        break;

                    // Prefix 26 with range 0-99. Opt 107 sends the same prefix with the same range
                    // and differs only in its toast helpers.
                    case 5:
                        if (TextUtils.isEmpty(edtNameStr)) {
                            BleParametersCNSetListActivity.showEmptyInputToastForOpt5(host, host.getResources().getString(R.string.parameters_input));
                            return;
                        }
                        if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 99) {
                            if (host.hasBleControl) {
                                StringBuilder sendMenuSetting1 = new StringBuilder("26 ");
                                BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                            } else {
                                StringBuilder sendMenuSetting1 = new StringBuilder("26");
                                BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                            }
                        } else {
                            BleParametersCNSetListActivity.showRangeToastForOpt5(host, host.getResources().getString(R.string.parameters_msg) + "0-99");
                            return;
                        }
                        break;

                    // Choice-type case: the typed text is not used and the value sent is
                    // host.radioChoose. The device type chooses the prefix: CA for the ten types
                    // in the list, 28 for any other type. Example: with deviceType "CAT1_PGA" and
                    // radio3 picked before OK, CA is sent with choice 2; a type outside the list
                    // sends 28 with the same choice.
                    case 6:
                        // Ten exact strings are compared with TextUtils.equals, which returns
                        // false when deviceType is null, so a null type takes the else branch. The
                        // argument order changes between comparisons, but equals gives the same
                        // result either way.
                        if (TextUtils.equals("RF_BLE_EGA", host.deviceType) || TextUtils.equals("RF_BLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_EGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_EGA") || TextUtils.equals("WIFIANDBLE_PGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGA") || TextUtils.equals(host.deviceType, "CAT1_EGB") || TextUtils.equals("WIFIANDBLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_PGB", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGB")) {
                            StringBuilder sendMenuSetting1;
                            if (host.hasBleControl) {
                                sendMenuSetting1 = new StringBuilder("CA ");
                                // On the controller path the id is added with a " " separator
                                // before the choice helper adds the value; the menu path adds the
                                // id with appendBleId and no separator argument. In both forms the
                                // id comes before the choice.
                                debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                            } else {
                                sendMenuSetting1 = new StringBuilder("CA");
                                BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                            }
                        } else {
                            // Any type not in the list, including one not known to this class,
                            // takes this branch and uses prefix 28.
                            StringBuilder sendMenuSetting1;
                            if (host.hasBleControl) {
                                sendMenuSetting1 = new StringBuilder("28 ");
                                debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                            } else {
                                sendMenuSetting1 = new StringBuilder("28");
                                BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                            }
                        }

                        break;

                    // Before sending, isSetRemote on the host is set from the choice: the first
                    // radio (choice 0) gives 3, any other choice gives 1. The field is written
                    // whatever the device type, and this class never reads it back. Prefix 29 is
                    // then used for every device type.
                    case 7:
                        if (host.radioChoose == 0) {
                            host.isSetRemote = 3;
                        } else {
                            host.isSetRemote = 1;
                        }

                        if (host.hasBleControl) {
                            StringBuilder sendMenuSetting1 = new StringBuilder("29 ");
                            debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                            BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                        } else {
                            StringBuilder sendMenuSetting1 = new StringBuilder("29");
                            BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                            BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                        }
                        break;

                    // Choice-type case whose type list has eleven entries, the usual ten plus
                    // WIFIANDBLE_EGC. That type gets CC here, while cases that use the ten-entry
                    // list send it their non-list prefix. Any other type sends 2B.
                    case 8:
                        if (TextUtils.equals("RF_BLE_EGA", host.deviceType) || TextUtils.equals("RF_BLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_EGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_EGA") || TextUtils.equals("WIFIANDBLE_PGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGA") || TextUtils.equals(host.deviceType, "CAT1_EGB") || TextUtils.equals("WIFIANDBLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_PGB", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGB") || TextUtils.equals("WIFIANDBLE_EGC", host.deviceType)) {
                            StringBuilder sendMenuSetting1;
                            if (host.hasBleControl) {
                                sendMenuSetting1 = new StringBuilder("CC ");
                                debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                            } else {
                                sendMenuSetting1 = new StringBuilder("CC");
                                BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                            }
                        } else {
                            // Types outside the eleven-entry list, for example a BLUETOOTH_ type,
                            // take this branch and send 2B with the stored choice.
                            StringBuilder sendMenuSetting1;
                            if (host.hasBleControl) {
                                sendMenuSetting1 = new StringBuilder("2B ");
                                debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                            } else {
                                sendMenuSetting1 = new StringBuilder("2B");
                                BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                            }
                        }

                        break;

                    // Choice-type case with the ten-entry list: CB for listed types, 2D for all
                    // others. Unlike opt 8, WIFIANDBLE_EGC is not listed here and so sends 2D.
                    case 10:
                        if (TextUtils.equals("RF_BLE_EGA", host.deviceType) || TextUtils.equals("RF_BLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_EGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_EGA") || TextUtils.equals("WIFIANDBLE_PGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGA") || TextUtils.equals(host.deviceType, "CAT1_EGB") || TextUtils.equals("WIFIANDBLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_PGB", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGB")) {
                            StringBuilder sendMenuSetting1;
                            if (host.hasBleControl) {
                                sendMenuSetting1 = new StringBuilder("CB ");
                                debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                            } else {
                                sendMenuSetting1 = new StringBuilder("CB");
                                BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                            }
                        } else {
                            StringBuilder sendMenuSetting1;
                            if (host.hasBleControl) {
                                sendMenuSetting1 = new StringBuilder("2D ");
                                debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                            } else {
                                sendMenuSetting1 = new StringBuilder("2D");
                                BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                            }
                        }

                        break;

                    // A fixed command with no value: prefix 33 and the id only. The controller
                    // form is plain text with one space, so a bleId of "0A1B " becomes "33 0A1B";
                    // the menu form passes the trimmed id through encodeAddress and joins the
                    // result to 33 without a space. Neither the text field nor radioChoose is
                    // read.
                    case 11:
                        if (host.hasBleControl) {
                            BleParametersCNSetListActivity.sendBytesToController(host, "33 " + host.bleId.trim());
                        } else {
                            BleParametersCNSetListActivity.sendMenuSetting(host, "33" + protocol.BleProtocolHelper.encodeAddress(host.bleId.trim()));
                        }
                        break;

                    // isSetRemote here depends on the device type and not on the radio: 1 for
                    // BLUETOOTH_EGB18, 0 for BLUETOOTH_EGA14 or BLUETOOTH_EGA17. For any other
                    // type the field keeps whatever value it had.
                    case 12:

                        if (TextUtils.equals(host.deviceType, "BLUETOOTH_EGB18")) {
                            host.isSetRemote = 1;
                        } else if (TextUtils.equals(host.deviceType, "BLUETOOTH_EGA14") || TextUtils.equals(host.deviceType, "BLUETOOTH_EGA17")) {
                            host.isSetRemote = 0;
                        }

                        // The command then follows the same two forms as opt 11, with prefix 30 in
                        // place of 33 and no value after the id.
                        if (host.hasBleControl) {
                            BleParametersCNSetListActivity.sendBytesToController(host, "30 " + host.bleId.trim());
                        } else {
                            BleParametersCNSetListActivity.sendMenuSetting(host, "30" + protocol.BleProtocolHelper.encodeAddress(host.bleId.trim()));
                        }
                        break;

                    // Prefix 20 with range 0-20. Opt 101 to 104 send the consecutive prefixes 20,
                    // 21, 22 and 23, all with the same 0-20 range and their own toast helpers.
                    case 101:

                        if (TextUtils.isEmpty(edtNameStr)) {
                            BleParametersCNSetListActivity.showEmptyInputToastForOpt101(host, host.getResources().getString(R.string.parameters_input));
                            return;
                        }
                        // Example: "0" is accepted because the lower bound is inclusive; "-1", if
                        // parseIntValue returns it as negative, fails the first comparison and
                        // shows the toast.
                        if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 20) {
                            if (host.hasBleControl) {
                                StringBuilder sendMenuSetting1 = new StringBuilder("20 ");
                                BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                            } else {
                                StringBuilder sendMenuSetting1 = new StringBuilder("20");
                                BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                            }
                        } else {
                            BleParametersCNSetListActivity.showRangeToastForOpt101(host, host.getResources().getString(R.string.parameters_msg) + "0-20");
                            return;
                        }

                        break;

                    // Same prefix and range as opt 1; only the empty and range toast helpers
                    // differ.
                    case 102:
                        if (TextUtils.isEmpty(edtNameStr)) {
                            BleParametersCNSetListActivity.showEmptyInputToastForOpt102(host, host.getResources().getString(R.string.parameters_input));
                            return;
                        }
                        if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 20) {
                            if (host.hasBleControl) {
                                StringBuilder sendMenuSetting1 = new StringBuilder("21 ");
                                BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                            } else {
                                StringBuilder sendMenuSetting1 = new StringBuilder("21");
                                BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                            }
                        } else {
                            BleParametersCNSetListActivity.showRangeToastForOpt102(host, host.getResources().getString(R.string.parameters_msg) + "0-20");
                            return;
                        }
                        break;

                    // Prefix 22 with range 0-20, in the run of prefixes that opt 101 to 104 share.
                    case 103:
                        if (TextUtils.isEmpty(edtNameStr)) {
                            BleParametersCNSetListActivity.showEmptyInputToastForOpt103(host, host.getResources().getString(R.string.parameters_input));
                            return;
                        }
                        if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 20) {
                            if (host.hasBleControl) {
                                StringBuilder sendMenuSetting1 = new StringBuilder("22 ");
                                BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                            } else {
                                StringBuilder sendMenuSetting1 = new StringBuilder("22");
                                BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                            }
                        } else {
                            BleParametersCNSetListActivity.showRangeToastForOpt103(host, host.getResources().getString(R.string.parameters_msg) + "0-20");
                            return;
                        }

                        break;

                    // Prefix 23 with range 0-20, the last of the run begun by opt 101.
                    case 104:
                        if (TextUtils.isEmpty(edtNameStr)) {
                            BleParametersCNSetListActivity.showEmptyInputToastForOpt104(host, host.getResources().getString(R.string.parameters_input));
                            return;
                        }
                        if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 20) {
                            if (host.hasBleControl) {
                                StringBuilder sendMenuSetting1 = new StringBuilder("23 ");
                                BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                            } else {
                                StringBuilder sendMenuSetting1 = new StringBuilder("23");
                                BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                            }
                        } else {
                            BleParametersCNSetListActivity.showRangeToastForOpt104(host, host.getResources().getString(R.string.parameters_msg) + "0-20");
                            return;
                        }
                        break;

                    // The lower bound is 3, not 0: "2" fails and shows the toast ending in "3-30",
                    // while "3" through "30" are sent with prefix 24.
                    case 105:
                        if (TextUtils.isEmpty(edtNameStr)) {
                            BleParametersCNSetListActivity.showEmptyInputToastForOpt105(host, host.getResources().getString(R.string.parameters_input));
                            return;
                        }
                        if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 3 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 30) {
                            if (host.hasBleControl) {
                                StringBuilder sendMenuSetting1 = new StringBuilder("24 ");
                                BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                            } else {
                                StringBuilder sendMenuSetting1 = new StringBuilder("24");
                                BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                            }
                        } else {
                            BleParametersCNSetListActivity.showRangeToastForOpt105(host, host.getResources().getString(R.string.parameters_msg) + "3-30");
                            return;
                        }
                        break;

                    // Same 3-30 range as opt 105, with prefix 25. Example: "30" is sent and "31"
                    // is rejected.
                    case 106:
                        if (TextUtils.isEmpty(edtNameStr)) {
                            BleParametersCNSetListActivity.showEmptyInputToastForOpt106(host, host.getResources().getString(R.string.parameters_input));
                            return;
                        }
                        if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 3 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 30) {
                            if (host.hasBleControl) {
                                StringBuilder sendMenuSetting1 = new StringBuilder("25 ");
                                BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                            } else {
                                StringBuilder sendMenuSetting1 = new StringBuilder("25");
                                BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                            }
                        } else {
                            BleParametersCNSetListActivity.showRangeToastForOpt106(host, host.getResources().getString(R.string.parameters_msg) + "3-30");
                            return;
                        }
                        break;

                    // Prefix 26 with range 0-99, the same as opt 5.
                    case 107:
                        if (TextUtils.isEmpty(edtNameStr)) {
                            BleParametersCNSetListActivity.showEmptyInputToastForOpt107(host, host.getResources().getString(R.string.parameters_input));
                            return;
                        }
                        if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 99) {
                            if (host.hasBleControl) {
                                StringBuilder sendMenuSetting1 = new StringBuilder("26 ");
                                BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                            } else {
                                StringBuilder sendMenuSetting1 = new StringBuilder("26");
                                BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                            }
                        } else {
                            BleParametersCNSetListActivity.showRangeToastForOpt107(host, host.getResources().getString(R.string.parameters_msg) + "0-99");
                            return;
                        }
                        break;

                    // Two steps. First the range, which depends on one device type: 0-30 for
                    // WIFIANDBLE_EGA13 and 0-15 for every other type. Then the ten-entry list
                    // picks D7 for listed types or 27 for the rest. Example: type WIFIANDBLE_EGA13
                    // with "25" passes the 0-30 check and, since that exact string is not in the
                    // list, is sent with 27; type CAT1_EGA with "25" fails the 0-15 check.
                    case 108:
                        if (TextUtils.isEmpty(edtNameStr)) {
                            BleParametersCNSetListActivity.showEmptyInputToastForOpt108(host, host.getResources().getString(R.string.parameters_input));
                            return;
                        }
                        // The range tests here reject rather than accept, so a passing value falls
                        // through to the prefix choice below instead of being sent inside the if.
                        // Both rejecting branches return and keep the dialog open.
                        if (TextUtils.equals("WIFIANDBLE_EGA13", host.deviceType)) {
                            if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) < 0 || protocol.BleProtocolHelper.parseIntValue(edtNameStr) > 30) {
                                BleParametersCNSetListActivity.showRangeToastForOpt108Ega13(host, host.getResources().getString(R.string.parameters_msg) + "0-30");
                                return;
                            }
                        } else if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) < 0 || protocol.BleProtocolHelper.parseIntValue(edtNameStr) > 15) {
                            BleParametersCNSetListActivity.showRangeToastForOpt108(host, host.getResources().getString(R.string.parameters_msg) + "0-15");
                            return;
                        }

                        // Reached only after one of the range tests above has passed, so the value
                        // sent with D7 or 27 is already known to be within 0-15, or within 0-30
                        // for WIFIANDBLE_EGA13.
                        if (TextUtils.equals("RF_BLE_EGA", host.deviceType) || TextUtils.equals("RF_BLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_EGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_EGA") || TextUtils.equals("WIFIANDBLE_PGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGA") || TextUtils.equals(host.deviceType, "CAT1_EGB") || TextUtils.equals("WIFIANDBLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_PGB", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGB")) {
                            if (host.hasBleControl) {
                                StringBuilder sendMenuSetting1 = new StringBuilder("D7 ");
                                BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                            } else {
                                StringBuilder sendMenuSetting1 = new StringBuilder("D7");
                                BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                            }
                        } else {
                            if (host.hasBleControl) {
                                StringBuilder sendMenuSetting1 = new StringBuilder("27 ");
                                BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                            } else {
                                StringBuilder sendMenuSetting1 = new StringBuilder("27");
                                BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                            }

                        }


                        break;

                    // Same layout as opt 108: 0-30 for WIFIANDBLE_EGA13, 0-15 for other types,
                    // then D8 for the ten listed types or 28 for the rest, with its own toast
                    // helpers.
                    case 109:

                        if (TextUtils.isEmpty(edtNameStr)) {
                            BleParametersCNSetListActivity.showEmptyInputToastForOpt109(host, host.getResources().getString(R.string.parameters_input));
                            return;

                        }

                        // Example: type WIFIANDBLE_EGA13 with "16" passes here, although any other
                        // type would be turned away at 16 by the 0-15 test in the else branch.
                        if (TextUtils.equals(host.deviceType, "WIFIANDBLE_EGA13")) {
                            if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) < 0 || protocol.BleProtocolHelper.parseIntValue(edtNameStr) > 30) {
                                BleParametersCNSetListActivity.showRangeToastForOpt109Ega13(host, host.getResources().getString(R.string.parameters_msg) + "0-30");
                                return;
                            }
                        } else if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) < 0 || protocol.BleProtocolHelper.parseIntValue(edtNameStr) > 15) {
                            BleParametersCNSetListActivity.showRangeToastForOpt109(host, host.getResources().getString(R.string.parameters_msg) + "0-15");
                            return;
                        }
                        if (TextUtils.equals("RF_BLE_EGA", host.deviceType) || TextUtils.equals("RF_BLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_EGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_EGA") || TextUtils.equals("WIFIANDBLE_PGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGA") || TextUtils.equals(host.deviceType, "CAT1_EGB") || TextUtils.equals("WIFIANDBLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_PGB", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGB")) {
                            if (host.hasBleControl) {
                                StringBuilder sendMenuSetting1 = new StringBuilder("D8 ");
                                BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                            } else {
                                StringBuilder sendMenuSetting1 = new StringBuilder("D8");
                                BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                            }
                        } else {
                            if (host.hasBleControl) {
                                StringBuilder sendMenuSetting1 = new StringBuilder("28 ");
                                BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                            } else {
                                StringBuilder sendMenuSetting1 = new StringBuilder("28");
                                BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                            }
                        }
                        break;

                    // Prefix 29 with range 0-99 and no device-type variant. Opt 7 also uses prefix
                    // 29, but sends the radio choice instead of typed text.
                    case 110:
                        if (TextUtils.isEmpty(edtNameStr)) {
                            BleParametersCNSetListActivity.showEmptyInputToastForOpt110(host, host.getResources().getString(R.string.parameters_input));
                            return;
                        }
                        if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 99) {
                            if (host.hasBleControl) {
                                StringBuilder sendMenuSetting1 = new StringBuilder("29 ");
                                BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                            } else {
                                StringBuilder sendMenuSetting1 = new StringBuilder("29");
                                BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                            }
                        } else {
                            BleParametersCNSetListActivity.showRangeToastForOpt110(host, host.getResources().getString(R.string.parameters_msg) + "0-99");
                            return;
                        }
                        break;

                    // Choice-type case with the eleven-entry list that includes WIFIANDBLE_EGC: CD
                    // for those types, 2A for all others.
                    case 111:
                        if (TextUtils.equals("RF_BLE_EGA", host.deviceType) || TextUtils.equals("RF_BLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_EGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_EGA") || TextUtils.equals("WIFIANDBLE_PGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGA") || TextUtils.equals(host.deviceType, "CAT1_EGB") || TextUtils.equals("WIFIANDBLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_PGB", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGB") || TextUtils.equals("WIFIANDBLE_EGC", host.deviceType)) {
                            StringBuilder sendMenuSetting1;
                            if (host.hasBleControl) {
                                sendMenuSetting1 = new StringBuilder("CD ");
                                debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                            } else {
                                sendMenuSetting1 = new StringBuilder("CD");
                                BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                            }
                        } else {
                            StringBuilder sendMenuSetting1;
                            if (host.hasBleControl) {
                                sendMenuSetting1 = new StringBuilder("2A ");
                                debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                            } else {
                                sendMenuSetting1 = new StringBuilder("2A");
                                BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                            }
                        }

                        break;

                    // The range 0-5 is checked first, then the ten-entry list picks D1 or 2B.
                    // Example: "5" on RF_BLE_EGB is sent with D1; "6" shows the toast ending in
                    // "0-5" whatever the type, because the type is only tested after the range has
                    // passed.
                    case 112:

                        if (TextUtils.isEmpty(edtNameStr)) {
                            BleParametersCNSetListActivity.showEmptyInputToastForOpt112(host, host.getResources().getString(R.string.parameters_input));
                            return;
                        }
                        if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 5) {
                            if (TextUtils.equals("RF_BLE_EGA", host.deviceType) || TextUtils.equals("RF_BLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_EGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_EGA") || TextUtils.equals("WIFIANDBLE_PGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGA") || TextUtils.equals(host.deviceType, "CAT1_EGB") || TextUtils.equals("WIFIANDBLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_PGB", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGB")) {
                                if (host.hasBleControl) {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("D1 ");
                                    BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                } else {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("D1");
                                    BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                }
                            } else {
                                if (host.hasBleControl) {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("2B ");
                                    BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                } else {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("2B");
                                    BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                }

                            }
                        } else {
                            BleParametersCNSetListActivity.showRangeToastForOpt112(host, host.getResources().getString(R.string.parameters_msg) + "0-5");
                            return;
                        }
                        break;

                    // Codes 9 and 113 share one body: a choice-type command with D0 for the ten
                    // listed types and 2C for the rest.
                    case 9:
                    case 113:
                        if (TextUtils.equals("RF_BLE_EGA", host.deviceType) || TextUtils.equals("RF_BLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_EGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_EGA") || TextUtils.equals("WIFIANDBLE_PGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGA") || TextUtils.equals(host.deviceType, "CAT1_EGB") || TextUtils.equals("WIFIANDBLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_PGB", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGB")) {
                            if (host.hasBleControl) {
                                StringBuilder sendMenuSetting1 = new StringBuilder("D0 ");
                                debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                            } else {
                                StringBuilder sendMenuSetting1 = new StringBuilder("D0");
                                BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                            }
                        } else {
                            if (host.hasBleControl) {
                                StringBuilder sendMenuSetting1 = new StringBuilder("2C ");
                                debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                            } else {
                                StringBuilder sendMenuSetting1 = new StringBuilder("2C");
                                BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                            }
                        }

                        // Runs after either send path. It passes a new, otherwise unused
                        // StringBuilder and radioChoose to the debug-log writer, so the command
                        // already sent is not affected.
                        debuglog.BleCommandIdWriter.appendIntAndLog(new StringBuilder(), host.radioChoose, "", "radioChoose");
                        break;

                    // Codes not matched above fall into a second switch on the same opt value. An
                    // opt that matches neither switch builds and sends nothing but still reaches
                    // the dismiss after the outer OK switch.
                    default:
                        switch (childItem.getOpt()) {
                            // Range 0-3, then D6 for the ten listed types or 2D for the rest.
                            // Example: "3" is the largest value sent; "4" shows the toast ending
                            // in "0-3".
                            case 114:
                                if (TextUtils.isEmpty(edtNameStr)) {
                                    BleParametersCNSetListActivity.showEmptyInputToastForOpt114(host, host.getResources().getString(R.string.parameters_input));
                                    return;
                                }
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 3) {

                                    if (TextUtils.equals("RF_BLE_EGA", host.deviceType) || TextUtils.equals("RF_BLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_EGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_EGA") || TextUtils.equals("WIFIANDBLE_PGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGA") || TextUtils.equals(host.deviceType, "CAT1_EGB") || TextUtils.equals("WIFIANDBLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_PGB", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGB")) {
                                        if (host.hasBleControl) {
                                            StringBuilder sendMenuSetting1 = new StringBuilder("D6 ");
                                            BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                        } else {
                                            StringBuilder sendMenuSetting1 = new StringBuilder("D6");
                                            BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                        }
                                    } else {
                                        if (host.hasBleControl) {
                                            StringBuilder sendMenuSetting1 = new StringBuilder("2D ");
                                            BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                        } else {
                                            StringBuilder sendMenuSetting1 = new StringBuilder("2D");
                                            BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                        }
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt114(host, host.getResources().getString(R.string.parameters_msg) + "0-3");
                                    return;
                                }
                                break;

                            // The device type is tested before the range, and the range differs by
                            // branch: the ten listed types accept 0-4 and send D5, all others
                            // accept 0-3 and send 3C. Example: "4" is sent on CAT1_PGB but
                            // rejected with the toast ending in "0-3" on any type outside the
                            // list.
                            case 115:
                                if (TextUtils.isEmpty(edtNameStr)) {
                                    BleParametersCNSetListActivity.showEmptyInputToastForOpt115(host, host.getResources().getString(R.string.parameters_input));
                                    return;
                                }

                                if (TextUtils.equals("RF_BLE_EGA", host.deviceType) || TextUtils.equals("RF_BLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_EGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_EGA") || TextUtils.equals("WIFIANDBLE_PGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGA") || TextUtils.equals(host.deviceType, "CAT1_EGB") || TextUtils.equals("WIFIANDBLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_PGB", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGB")) {
                                    if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 4) {

                                        if (host.hasBleControl) {
                                            StringBuilder sendMenuSetting1 = new StringBuilder("D5 ");
                                            BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                        } else {
                                            StringBuilder sendMenuSetting1 = new StringBuilder("D5");
                                            BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                        }
                                    } else {
                                        // This range toast has its own helper, separate from the
                                        // one used for the 0-3 branch below, so each branch
                                        // reports its own bound.
                                        BleParametersCNSetListActivity.showRangeToastForOpt115Extended(host, host.getResources().getString(R.string.parameters_msg) + "0-4");
                                        return;
                                    }

                                } else {
                                    if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 3) {

                                        if (host.hasBleControl) {
                                            StringBuilder sendMenuSetting1 = new StringBuilder("3C ");
                                            BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                        } else {
                                            StringBuilder sendMenuSetting1 = new StringBuilder("3C");
                                            BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                        }
                                    } else {
                                        BleParametersCNSetListActivity.showRangeToastForOpt115(host, host.getResources().getString(R.string.parameters_msg) + "0-3");
                                        return;
                                    }
                                }

                                break;

                            // Choice-type command with prefix 3D, the same for every device type.
                            case 118:
                                if (host.hasBleControl) {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("3D ");
                                    debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                                } else {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("3D");
                                    BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                                }
                                break;

                            // isSetRemote becomes 0 for the first radio and 1 for any other. This
                            // differs from opt 7, where the first radio gives 3. The rest of the
                            // case picks D9 for the ten listed types or 3E for the rest.
                            case 119:
                                if (host.radioChoose == 0) {
                                    host.isSetRemote = 0;
                                } else {
                                    host.isSetRemote = 1;
                                }

                                // Here the send form is tested before the device type, the reverse
                                // of most cases, but each of the four combinations still pairs the
                                // matching prefix with the matching helper.
                                if (host.hasBleControl) {
                                    StringBuilder sendMenuSetting1;
                                    if (TextUtils.equals("RF_BLE_EGA", host.deviceType) || TextUtils.equals("RF_BLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_EGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_EGA") || TextUtils.equals("WIFIANDBLE_PGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGA") || TextUtils.equals(host.deviceType, "CAT1_EGB") || TextUtils.equals("WIFIANDBLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_PGB", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGB")) {

                                        sendMenuSetting1 = new StringBuilder("D9 ");
                                        debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                        BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                                    } else {
                                        sendMenuSetting1 = new StringBuilder("3E ");
                                        debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                        BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                                    }

                                } else {
                                    StringBuilder sendMenuSetting1;
                                    if (TextUtils.equals("RF_BLE_EGA", host.deviceType) || TextUtils.equals("RF_BLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_EGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_EGA") || TextUtils.equals("WIFIANDBLE_PGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGA") || TextUtils.equals(host.deviceType, "CAT1_EGB") || TextUtils.equals("WIFIANDBLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_PGB", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGB")) {

                                        sendMenuSetting1 = new StringBuilder("D9");
                                        BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                        BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                                    } else {
                                        sendMenuSetting1 = new StringBuilder("3E");
                                        BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                        BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                                    }
                                }

                                break;

                            // For WIFIANDBLE_EGA13 the value is host.radioChoose and the text
                            // field is ignored; for every other type the typed text is sent under
                            // the same prefix 3F.
                            case 120:
                                if (TextUtils.equals("WIFIANDBLE_EGA13", host.deviceType)) {

                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("3F ");
                                        debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                        BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("3F");
                                        BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                        BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                                    }

                                } else {

                                    // The text branch has an empty-input check but no range check,
                                    // so any non-empty string, or the hint standing in for a blank
                                    // field, goes on to the send helpers.
                                    if (TextUtils.isEmpty(edtNameStr)) {
                                        BleParametersCNSetListActivity.showEmptyInputToastForOpt120(host, host.getResources().getString(R.string.parameters_input));
                                        return;
                                    }
                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("3F ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("3F");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                }
                                break;

                            // Choice-type case: DA for the ten listed types, 3B for the rest.
                            case 121:

                                if (TextUtils.equals("RF_BLE_EGA", host.deviceType) || TextUtils.equals("RF_BLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_EGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_EGA") || TextUtils.equals("WIFIANDBLE_PGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGA") || TextUtils.equals(host.deviceType, "CAT1_EGB") || TextUtils.equals("WIFIANDBLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_PGB", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGB")) {
                                    StringBuilder sendMenuSetting1;
                                    if (host.hasBleControl) {
                                        sendMenuSetting1 = new StringBuilder("DA ");
                                        debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                        BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                                    } else {
                                        sendMenuSetting1 = new StringBuilder("DA");
                                        BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                        BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                                    }
                                } else {
                                    StringBuilder sendMenuSetting1;
                                    if (host.hasBleControl) {
                                        sendMenuSetting1 = new StringBuilder("3B ");
                                        debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                        BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                                    } else {
                                        sendMenuSetting1 = new StringBuilder("3B");
                                        BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                        BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                                    }
                                }
                                break;

                            // Prefix 34 with range 0-99, with both an empty-input check and a
                            // range check.
                            case 122:
                                if (TextUtils.isEmpty(edtNameStr)) {
                                    BleParametersCNSetListActivity.showEmptyInputToastForOpt122(host, host.getResources().getString(R.string.parameters_input));
                                    return;
                                }
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 99) {
                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("34 ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("34");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt122(host, host.getResources().getString(R.string.parameters_msg) + "0-99");
                                    return;
                                }
                                break;

                            // Range 0-10 with prefix 4C. There is no hasBleControl test here: the
                            // value always goes through the controller-form helper, with a
                            // trailing-space prefix and a " " separator.
                            case 123:
                                if (TextUtils.isEmpty(edtNameStr)) {
                                    BleParametersCNSetListActivity.showEmptyInputToastForOpt123(host, host.getResources().getString(R.string.parameters_input));
                                    return;
                                }
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 10) {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("4C ");
                                    BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt123(host, host.getResources().getString(R.string.parameters_msg) + "0-10");
                                    return;
                                }
                                break;

                            // Opt 201 to 204 send B0 to B3, each with range 0-20. Like the other
                            // 2xx value cases, these have no empty-input check: the text, or the
                            // hint standing in for a blank field, goes straight to the range test,
                            // and only the range toast can stop the send.
                            case 201:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 20) {

                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("B0 ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("B0");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt201(host, host.getResources().getString(R.string.parameters_msg) + "0-20");
                                    return;
                                }

                                break;

                            // Prefix B1 with range 0-20; a passing value is sent through the form
                            // chosen by hasBleControl.
                            case 202:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 20) {

                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("B1 ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("B1");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt202(host, host.getResources().getString(R.string.parameters_msg) + "0-20");
                                    return;
                                }

                                break;
                            // Prefix B2 with range 0-20, same steps as opt 201.
                            case 203:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 20) {

                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("B2 ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("B2");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt203(host, host.getResources().getString(R.string.parameters_msg) + "0-20");
                                    return;
                                }

                                break;
                            // Prefix B3 with range 0-20, same steps as opt 201.
                            case 204:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 20) {

                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("B3 ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("B3");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt204(host, host.getResources().getString(R.string.parameters_msg) + "0-20");
                                    return;
                                }
                                break;

                            // Only the bounds depend on device type: BLUETOOTH_AW08 accepts 1-10
                            // and every other type 0-20, and both send B4. Example: "0" is
                            // rejected for BLUETOOTH_AW08 with the toast ending in "1-10" but sent
                            // for any other type.
                            case 205:

                                if (TextUtils.equals(host.deviceType, "BLUETOOTH_AW08")) {
                                    if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) < 1 ||
                                            protocol.BleProtocolHelper.parseIntValue(edtNameStr) > 10) {
                                        BleParametersCNSetListActivity.showRangeToastForOpt205Aw08(host, host.getResources().getString(R.string.parameters_msg) + "1-10");
                                        return;
                                    }
                                } else {
                                    if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) < 0 ||
                                            protocol.BleProtocolHelper.parseIntValue(edtNameStr) > 20) {
                                        BleParametersCNSetListActivity.showRangeToastForOpt205(host, host.getResources().getString(R.string.parameters_msg) + "0-20");
                                        return;
                                    }
                                }

                                // Reached only after the type-specific range test above has
                                // passed; prefix B4 is the same for both ranges.
                                if (host.hasBleControl) {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("B4 ");
                                    BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                } else {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("B4");
                                    BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                }
                                break;
                            // Prefix B5 with range 0-20.
                            case 206:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 20) {

                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("B5 ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("B5");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt206(host, host.getResources().getString(R.string.parameters_msg) + "0-20");
                                    return;
                                }
                                break;

                            // Prefix B6 with range 0-20.
                            case 207:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 20) {

                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("B6 ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("B6");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt207(host, host.getResources().getString(R.string.parameters_msg) + "0-20");
                                    return;
                                }
                                break;
                            // Prefix B7 with range 0-20.
                            case 208:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 20) {

                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("B7 ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("B7");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt208(host, host.getResources().getString(R.string.parameters_msg) + "0-20");
                                    return;
                                }
                                break;

                            // Prefix B8 with the narrower range 0-3, so "4" gets the toast ending
                            // in "0-3".
                            case 209:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 3) {

                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("B8 ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("B8");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt209(host, host.getResources().getString(R.string.parameters_msg) + "0-3");
                                    return;
                                }
                                break;

                            // Choice-type command with prefix B9; the text field is not read.
                            case 210:

                                if (host.hasBleControl) {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("B9 ");
                                    debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                                } else {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("B9");
                                    BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                                }
                                break;

                            // Opt 211 to 214 send BA, BB, BC and BD, each limited to 0-5. Example:
                            // "5" is sent and "6" is rejected.
                            case 211:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 5) {

                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("BA ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("BA");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt211(host, host.getResources().getString(R.string.parameters_msg) + "0-5");
                                    return;
                                }
                                break;

                            // Prefix BB with range 0-5.
                            case 212:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 5) {

                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("BB ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("BB");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt212(host, host.getResources().getString(R.string.parameters_msg) + "0-5");
                                    return;
                                }
                                break;

                            // Prefix BC with range 0-5.
                            case 213:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 5) {

                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("BC ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("BC");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt213(host, host.getResources().getString(R.string.parameters_msg) + "0-5");
                                    return;
                                }
                                break;

                            // Prefix BD with range 0-5.
                            case 214:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 5) {

                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("BD ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("BD");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt214(host, host.getResources().getString(R.string.parameters_msg) + "0-5");
                                    return;
                                }
                                break;

                            // Opt 215 and 216 send BE and BF with range 0-99.
                            case 215:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 99) {

                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("BE ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("BE");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt215(host, host.getResources().getString(R.string.parameters_msg) + "0-99");
                                    return;
                                }
                                break;

                            // Prefix BF with range 0-99, same steps as opt 215.
                            case 216:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 99) {

                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("BF ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("BF");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt216(host, host.getResources().getString(R.string.parameters_msg) + "0-99");
                                    return;
                                }
                                break;

                            // Opt 217 to 224 send the consecutive prefixes C0 to C7, each limited
                            // to 0-5. Example: "3" under opt 220 is sent with C3.
                            case 217:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 5) {

                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("C0 ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("C0");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt217(host, host.getResources().getString(R.string.parameters_msg) + "0-5");
                                    return;
                                }
                                break;

                            // Prefix C1 with range 0-5.
                            case 218:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 5) {

                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("C1 ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("C1");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt218(host, host.getResources().getString(R.string.parameters_msg) + "0-5");
                                    return;
                                }
                                break;

                            // Prefix C2 with range 0-5.
                            case 219:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 5) {

                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("C2 ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("C2");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt219(host, host.getResources().getString(R.string.parameters_msg) + "0-5");
                                    return;
                                }
                                break;

                            // Prefix C3 with range 0-5.
                            case 220:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 5) {

                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("C3 ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("C3");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt220(host, host.getResources().getString(R.string.parameters_msg) + "0-5");
                                    return;
                                }
                                break;

                            // Prefix C4 with range 0-5.
                            case 221:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 5) {

                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("C4 ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("C4");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt221(host, host.getResources().getString(R.string.parameters_msg) + "0-5");
                                    return;
                                }
                                break;

                            // Prefix C5 with range 0-5.
                            case 222:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 5) {

                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("C5 ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("C5");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt222(host, host.getResources().getString(R.string.parameters_msg) + "0-5");
                                    return;
                                }
                                break;

                            // Prefix C6 with range 0-5.
                            case 223:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 5) {

                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("C6 ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("C6");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt223(host, host.getResources().getString(R.string.parameters_msg) + "0-5");
                                    return;
                                }


                                break;

                            // Prefix C7 with range 0-5, the last of the run begun by opt 217.
                            case 224:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 5) {

                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("C7 ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("C7");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt224(host, host.getResources().getString(R.string.parameters_msg) + "0-5");
                                    return;
                                }
                                break;

                            // Prefix C8 with range 0-20.
                            case 225:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 20) {

                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("C8 ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("C8");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt225(host, host.getResources().getString(R.string.parameters_msg) + "0-20");
                                    return;
                                }

                                break;

                            // Prefix C9 with range 0-99.
                            case 226:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 99) {
                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("C9 ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("C9");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt226(host, host.getResources().getString(R.string.parameters_msg) + "0-99");
                                    return;
                                }

                                break;

                            // Choice-type command with prefix CE.
                            case 227:
                                if (host.hasBleControl) {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("CE ");
                                    debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                                } else {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("CE");
                                    BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                                }
                                break;

                            // Prefix CF with range 0-99.
                            case 228:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 99) {

                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("CF ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("CF");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt228(host, host.getResources().getString(R.string.parameters_msg) + "0-99");
                                    return;
                                }

                                break;
                            // Opt 229, 230 and 231 are choice-type commands with prefixes D2, D3
                            // and D4, none of them with a device-type variant.
                            case 229:
                                if (host.hasBleControl) {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("D2 ");
                                    debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                                } else {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("D2");
                                    BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                                }
                                break;

                            // Choice-type command with prefix D3.
                            case 230:
                                if (host.hasBleControl) {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("D3 ");
                                    debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                                } else {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("D3");
                                    BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                                }
                                break;

                            // Choice-type command with prefix D4.
                            case 231:
                                if (host.hasBleControl) {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("D4 ");
                                    debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                                } else {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("D4");
                                    BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                                }
                                break;

                            // Choice-type command with prefix DB.
                            case 232:
                                if (host.hasBleControl) {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("DB ");
                                    debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                                } else {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("DB");
                                    BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                                }
                                break;

                            // Prefix DC with range 0-5.
                            case 233:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 5) {

                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("DC ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("DC");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt233(host, host.getResources().getString(R.string.parameters_msg) + "0-5");
                                    return;
                                }
                                break;

                            // Opt 234 to 238 are choice-type commands with prefixes DE, DF, E0, E1
                            // and E2.
                            case 234:
                                if (host.hasBleControl) {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("DE ");
                                    debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                                } else {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("DE");
                                    BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                                }
                                break;

                            // Choice-type command with prefix DF.
                            case 235:
                                if (host.hasBleControl) {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("DF ");
                                    debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                                } else {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("DF");
                                    BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                                }
                                break;

                            // Choice-type command with prefix E0.
                            case 236:
                                if (host.hasBleControl) {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("E0 ");
                                    debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                                } else {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("E0");
                                    BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                                }
                                break;

                            // Choice-type command with prefix E1.
                            case 237:
                                if (host.hasBleControl) {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("E1 ");
                                    debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                                } else {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("E1");
                                    BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                                }
                                break;

                            // Choice-type command with prefix E2.
                            case 238:
                                if (host.hasBleControl) {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("E2 ");
                                    debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                                } else {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("E2");
                                    BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                                }
                                break;

                            // On the controller path the choice is passed through
                            // CommonUtils.toHexByte, trimmed and appended directly, and the whole
                            // string goes to sendBytesToController rather than through the choice
                            // helper. The menu path uses appendChoiceAndSendMenu like the other
                            // choice cases. Prefix D5 is also sent by opt 115 for the listed
                            // types, there with a typed value.
                            case 241:
                                if (host.hasBleControl) {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("D5 ");
                                    debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                    // The builder is turned into a String inside the call, after
                                    // the id and the converted choice have been appended, so the
                                    // id still comes before the value.
                                    BleParametersCNSetListActivity.sendBytesToController(host, sendMenuSetting1.append(CommonUtils.toHexByte(host.radioChoose).trim()).toString());
                                } else {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("D5");
                                    BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                                }
                                break;

                            // Same steps as opt 241 with prefix D6, which opt 114 also sends for
                            // the listed types.
                            case 242:
                                if (host.hasBleControl) {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("D6 ");
                                    debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                    BleParametersCNSetListActivity.sendBytesToController(host, sendMenuSetting1.append(CommonUtils.toHexByte(host.radioChoose).trim()).toString());
                                } else {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("D6");
                                    BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                                }

                                break;

                            // Choice-type command with prefix E3.
                            case 243:
                                if (host.hasBleControl) {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("E3 ");
                                    debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                                } else {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("E3");
                                    BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                                }

                                break;

                            // Prefix E9 with range 0-99.
                            case 250:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 99) {
                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("E9 ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("E9");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt250(host, host.getResources().getString(R.string.parameters_msg) + "0-99");
                                    return;
                                }
                                break;

                            // Opt 251 and 252 are choice-type commands with prefixes 51 and 52.
                            case 251:
                                if (host.hasBleControl) {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("51 ");
                                    debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                                } else {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("51");
                                    BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                                }
                                break;

                            // Choice-type command with prefix 52.
                            case 252:
                                if (host.hasBleControl) {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("52 ");
                                    debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                                } else {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("52");
                                    BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                                }
                                break;

                            // Prefix 53 with range 0-2, the narrowest range in this class: "2" is
                            // sent and "3" gets the toast ending in "0-2".
                            case 253:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 2) {
                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("53 ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("53");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt253(host, host.getResources().getString(R.string.parameters_msg) + "0-2");
                                    return;
                                }
                                break;

                            // Prefix E6 with range 1-10, so "0" is rejected even though most
                            // ranges here start at 0.
                            case 259:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 1 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 10) {
                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("E6 ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("E6");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt259(host, host.getResources().getString(R.string.parameters_msg) + "1-10");
                                    return;
                                }
                                break;

                            // Prefix E7 with range 0-6.
                            case 260:
                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) >= 0 && protocol.BleProtocolHelper.parseIntValue(edtNameStr) <= 6) {
                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("E7 ");
                                        BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("E7");
                                        BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                    }
                                } else {
                                    BleParametersCNSetListActivity.showRangeToastForOpt260(host, host.getResources().getString(R.string.parameters_msg) + "0-6");
                                    return;
                                }
                                break;

                            // Choice-type command with prefix E8.
                            case 261:
                                if (host.hasBleControl) {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("E8 ");
                                    debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                                } else {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("E8");
                                    BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                                }
                                break;

                            // Opt 15 sits in the nested switch after the 2xx codes and is a
                            // choice-type command with prefix 44. Java matches cases by value, so
                            // this placement does not change which code reaches it.
                            case 15:
                                if (host.hasBleControl) {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("44 ");
                                    debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                                } else {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("44");
                                    BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                    BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                                }
                                break;
                            // Range 0-60 with prefix 39, guarded by two early returns in turn: an
                            // empty string first, then a value outside the range. A value reaching
                            // the send is non-empty and within 0-60.
                            case 14:

                                if (TextUtils.isEmpty(edtNameStr)) {
                                    BleParametersCNSetListActivity.showEmptyInputToastForOpt14(host, host.getResources().getString(R.string.parameters_input));
                                    return;
                                }

                                if (protocol.BleProtocolHelper.parseIntValue(edtNameStr) < 0 || protocol.BleProtocolHelper.parseIntValue(edtNameStr) > 60) {
                                    BleParametersCNSetListActivity.showRangeToastForOpt14(host, host.getResources().getString(R.string.parameters_msg) + "0-60");
                                    return;
                                }

                                if (host.hasBleControl) {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("39 ");
                                    BleCommandHelper.appendValueAndSendToController(host.bleId, sendMenuSetting1, " ", edtNameStr, host);
                                } else {
                                    StringBuilder sendMenuSetting1 = new StringBuilder("39");
                                    BleCommandHelper.appendValueAndSendMenu(host.bleId, sendMenuSetting1, edtNameStr, host);
                                }

                                break;

                            // Choice-type command with prefix E4. For a type outside the list
                            // nothing is sent, yet the case still ends with break and the dialog
                            // is dismissed as if the command had gone out.
                            case 247:
                                // Only the listed hub types support this command
                                if (TextUtils.equals("RF_BLE_EGA", host.deviceType) || TextUtils.equals("RF_BLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_EGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_EGA") || TextUtils.equals("WIFIANDBLE_PGA", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGA") || TextUtils.equals(host.deviceType, "CAT1_EGB") || TextUtils.equals("WIFIANDBLE_EGB", host.deviceType) || TextUtils.equals("WIFIANDBLE_PGB", host.deviceType) || TextUtils.equals(host.deviceType, "CAT1_PGB")) {
                                    if (host.hasBleControl) {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("E4 ");
                                        debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                        BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                                    } else {
                                        StringBuilder sendMenuSetting1 = new StringBuilder("E4");
                                        BleCommandHelper.appendBleId(host.bleId, sendMenuSetting1);
                                        BleCommandHelper.appendChoiceAndSendMenu(host.radioChoose, sendMenuSetting1, host);
                                    }
                                }
                                break;

                            // Choice-type command with prefix E5, sent only in controller form;
                            // hasBleControl is not tested in this case.
                            case 248:
                                StringBuilder sendMenuSetting1 = new StringBuilder("E5 ");
                                debuglog.BleCommandIdWriter.appendWithSeparator(host.bleId, " ", sendMenuSetting1);
                                BleCommandHelper.appendChoiceAndSendToController(host.radioChoose, sendMenuSetting1, host);
                                break;
                        }

                        // Closes the default branch; control goes on to the dismiss below.
                        break;

                }

                // Reached after every OK case that did not return, including opts that sent
                // nothing. The send helpers are called before this dismiss, so each command is
                // handed off while the dialog is still referenced through the host.
                BleParametersCNSetListActivity.getSetDialog(host).dismiss();
                break;
        }
    }
}
