/*
 * Maps a service result code string to a message for display. A small set of codes gets fixed
 * English text, most are resolved through the given Context as string resources, and any code not
 * listed yields the empty starting text. The whole mapping is one static switch with no shared
 * state, so each call depends only on its two arguments. Several codes share a message, either
 * through stacked case labels or through separate cases that load the same resource.
 */
package com.sylator.xhouse.iot.common;

import android.content.Context;

import com.sylator.xhouse.iot.R;

/**
 * Holds only a static method and no fields, so an instance carries nothing and calls go through
 * the class name.
 */
public class Constant {

    /**
     * Matching is exact and case-sensitive on the whole string, including leading zeros, so
     * "000000000002" and "2" are different codes and surrounding whitespace defeats every match. A
     * null serviceCode makes the String switch throw NullPointerException before any case is
     * tested.
     */
    public static String toastErrorByServiceCode(Context context, String serviceCode) {
        // Starting value and fallback: if no case matches, this text is returned unchanged, so
        // every non-null code gets a non-null result.
        String text = "";
        // Java forbids duplicate case labels in a switch, so each code reaches exactly one branch
        // no matter where it appears in the list; cases can be reordered freely as long as each
        // keeps its break.
        switch (serviceCode) {
            // The ten codes from "000000000002" to "000000000011" return literal English text
            // rather than resources, so their message does not follow the device language and the
            // context is never touched. Example: "000000000005" returns "invalid params!".
            case "000000000002":
                text = "request time out!";
                break;
            case "000000000003":
                text = "signature is error!";
                break;
            case "000000000004":
                text = "system error!";
                break;
            case "000000000005":
                text = "invalid params!";
                break;
            case "000000000006":
                text = "saas code cannot be empty!";
                break;
            case "000000000007":
                text = "Illegal Request!";
                break;
            case "000000000008":
                text = "saasCode not exist!";
                break;
            case "000000000009":
                text = "userId not exist!";
                break;
            case "000000000010":
                text = "token not exist!";
                break;
            case "000000000011":
                text = "token invalid!";
                break;
            // Codes from here on resolve through the Context's resources, so the text follows the
            // Context's locale, and a null context makes the call throw NullPointerException.
            case "100000":
                text = context.getResources().getString(R.string.login_txt_sign_fail);
                break;
            case "100001":
                text = context.getResources().getString(R.string.login_txt_request_time_out);
                break;
            case "100002":
                text = context.getResources().getString(R.string.login_txt_system_error);
                break;
            case "100003":
                text = context.getResources().getString(R.string.login_txt_recode_is_exist);
                break;
            case "100004":
                text = context.getResources().getString(R.string.login_txt_recode_not);
                break;
            case "100005":
                text = context.getResources().getString(R.string.login_txt_arg_fail);
                break;
            case "100006":
                text = context.getResources().getString(R.string.login_txt_user_exist);

                // Each break ends its case; without one, control would fall into the next case and
                // overwrite text with that case's message.
                break;
            // A twelve-character label sits among six-character ones; length plays no part in
            // matching, only full string equality does.
            case "901000000002":
                text = context.getResources().getString(R.string.login_txt_user_not_exist);
                break;
            case "120001":
                text = context.getResources().getString(R.string.login_txt_request_off);
                break;
            case "806010010001":
                text = context.getResources().getString(R.string.login_txt_phone_is_register);
                break;
            case "806010010002":
                text = context.getResources().getString(R.string.login_txt_email_registered);
                break;
            case "806020030004":
                text = context.getResources().getString(R.string.login_txt_code_is_gone);
                break;
            case "120402":
                text = context.getResources().getString(R.string.login_txt_code_is_no);
                break;
            case "120501":
                text = context.getResources().getString(R.string.login_txt_wrong_old_psw);
                break;
            case "806020030002":
                text = context.getResources().getString(R.string.login_txt_accout_psw_error);
                break;
            case "130301":
                text = context.getResources().getString(R.string.login_txt_infrared_no_exist);
                break;
            case "130801":
                text = context.getResources().getString(R.string.login_txt_infrared_remote_no_exist);
                break;
            case "131001":
                text = context.getResources().getString(R.string.login_txt_sign_f);
                break;
            case "140101":
                text = context.getResources().getString(R.string.login_txt_email_no_set);
                break;
            case "806020030008":
                text = context.getResources().getString(R.string.login_txt_email_no_exist);
                break;
            case "140201":
                text = context.getResources().getString(R.string.login_txt_illegal_phone);
                break;
            case "140202":
                text = context.getResources().getString(R.string.login_txt_mesg_no_set);
                break;
            case "140203":
                text = context.getResources().getString(R.string.login_txt_mess_no_exist);
                break;
            case "150001":
                text = context.getResources().getString(R.string.login_txt_app_no_exist);
                break;
            case "150002":
                text = context.getResources().getString(R.string.login_txt_version_no_exist);
                break;
            // Five separate codes, "100008" through "100012", all load login_txt_login_out;
            // written as separate cases they behave exactly like one case with five labels.
            // Example: "100010" returns the same text as "100008".
            case "100008":
                text = context.getResources().getString(R.string.login_txt_login_out);
                break;
            case "100009":
                text = context.getResources().getString(R.string.login_txt_login_out);
                break;
            case "100010":
                text = context.getResources().getString(R.string.login_txt_login_out);
                break;
            case "100011":
                text = context.getResources().getString(R.string.login_txt_login_out);
                break;
            case "100012":
                text = context.getResources().getString(R.string.login_txt_login_out);
                break;
            case "130901":
                text = context.getResources().getString(R.string.share_txt_share_infrared_unlink);
                break;
            case "160101":
                text = context.getResources().getString(R.string.rf_return_code_long_link_no_start);
                break;
            case "901000040013":
                text = context.getResources().getString(R.string.rf_return_code_remote_type_no_user);
                break;
            // Stacked labels with no statement between them fall through, so both "901000000003"
            // and "901000050002" reach the next assignment and return
            // rf_return_code_device_unexit.
            case "901000000003":
            case "901000050002":
                text = context.getResources().getString(R.string.rf_return_code_device_unexit);
                break;
            // Loads the same resource as the two codes just above, through its own case rather
            // than a stacked label.
            case "901000020003":
                text = context.getResources().getString(R.string.rf_return_code_device_unexit);

                break;
            case "160001":
                text = context.getResources().getString(R.string.rf_return_code_host_unexit);
                break;
            case "160002":
                text = context.getResources().getString(R.string.rf_return_code_remote_unexit);
                break;
            case "901000040001":
                text = context.getResources().getString(R.string.rf_return_code_remote_type_unexit);
                break;
            case "901000040002":
                text = context.getResources().getString(R.string.return_txt_type_user);
                break;
            case "901000040007":
                text = context.getResources().getString(R.string.return_txt_rf_device_not_exist);
                break;
            // Shares return_txt_rf_device_not_exist with "901000040007"; they remain two distinct
            // cases that produce one message.
            case "901000040003":
                text = context.getResources().getString(R.string.return_txt_rf_device_not_exist);
                break;
            case "160004":
                text = context.getResources().getString(R.string.rf_return_code_contact_unexit);
                break;
            case "160005":
                text = context.getResources().getString(R.string.rf_return_code_long_link_cmd_fail);
                break;
            // Another stacked pair: either "901000040008" or "901000040010" yields
            // rf_return_code_user_no_connect.
            case "901000040008":
            case "901000040010":
                text = context.getResources().getString(R.string.rf_return_code_user_no_connect);
                break;
            case "901000040012":
                text = context.getResources().getString(R.string.rf_return_code_undelete_rf);
                break;
            case "160008":
                text = context.getResources().getString(R.string.rf_return_code_unadd_rf);
                break;
            // Context.getString(id) returns the same text as getResources().getString(id), so the
            // shorter form used from here on behaves like the longer one used earlier.
            case "901000040011":
                text = context.getString(R.string.rf_return_code_admin_undelete);
                break;
            case "160201":
                text = context.getResources().getString(R.string.rf_return_code_host_connected);
                break;
            case "901000040004":
                text = context.getResources().getString(R.string.rf_return_code_already_add_other);
                break;
            case "901000040005":
                text = context.getResources().getString(R.string.return_txt_rf_gateway_does_not_exists);
                break;
            case "901000040006":
                text = context.getResources().getString(R.string.return_txt_rf_gateway_does_null);
                break;
            case "161101":
                text = context.getResources().getString(R.string.return_txt_no_admin_share_fail);
                break;
            case "901000040009":
                text = context.getResources().getString(R.string.return_txt_qr_no_effective);
                break;
            case "901000010001":
                text = context.getResources().getString(R.string.return_txt_no_update);
                break;
            case "160010":
                text = context.getString(R.string.return_txt_upgrade_unable_opt);
                break;
            case "901000020010":
                text = context.getString(R.string.return_txt_current_not_exist);
                break;
            case "160011":
                text = context.getString(R.string.return_txt_firmware_version_no_exist);
                break;

            case "160012":
                text = context.getString(R.string.return_txt_firmware_version_data_no_exist);
                break;
            case "901000040015":
                text = context.getString(R.string.return_txt_remote_is_exist);
                break;
            case "901000040016":
                text = context.getString(R.string.return_learn_fail);
                break;
            case "901000040014":
                text = context.getString(R.string.return_txt_device_type_no_exist);
                break;
            case "163701":
                text = context.getString(R.string.return_txt_device_not_associated_group);
                break;
            case "901000100002":
                text = context.getString(R.string.return_txt_user_not_associated_device);
                break;
            // Every R.string reference must exist for this class to compile, so no branch can ask
            // for an undefined id; which text an id holds depends on the resource files for the
            // active locale.
            case "901000110002":
                text = context.getString(R.string.return_txt_device_no_over_15);
                break;
            case "901000110005":
                text = context.getString(R.string.return_txt_need_set_timing);
                break;
            case "901000110003":
                text = context.getString(R.string.return_txt_device_no_over_30);
                break;
            case "901000110004":
                text = context.getString(R.string.return_txt_need_add_device);
                break;
            case "901000110008":
                text = context.getString(R.string.scene_txt_not_connect_user);
                break;
            case "901000110001":
                text = context.getString(R.string.scene_return_txt_not_exist);
                break;
            case "160016":
                text = context.getString(R.string.scene_return_name_not_null);
                break;
            case "901000110009":
                text = context.getString(R.string.scene_txt_not_device);
                break;
            case "901000020008":
                text = context.getString(R.string.scene_txt_not_admin_not_opt);
                break;
            case "164401":
                text = context.getString(R.string.scene_txt_not_admin_not_delete);
                break;
            case "901000010005":
                text = context.getString(R.string.scene_txt_not_admin_not_share);
                break;
            case "901000110007":
                text = context.getString(R.string.scene_txt_not_scenes);
                break;
            case "160017":
                text = context.getString(R.string.return_error_txt_bluetooth_type_not);
                break;
            case "160018":
                text = context.getString(R.string.return_error_txt_bluetooth_not_exist);
                break;
            case "165501":
                text = context.getString(R.string.return_error_lock_added);
                break;
            case "160019":
                text = context.getString(R.string.return_error_lock_not_exist);
                break;
            case "165601":
                text = context.getString(R.string.return_error_user_no_conect_lock);
                break;
            // Codes beginning "90100006" are scattered through the switch out of numeric order;
            // position has no effect, so a new code can go anywhere as long as its label is not
            // already present.
            case "901000060013":
                text = context.getString(R.string.limite_time_txt_time_error);
                break;
            case "901000060014":
                text = context.getString(R.string.limite_time_txt_make_num_fail);
                break;
            case "901000060015":
                text = context.getString(R.string.limite_time_txt_make_figure_fail);
                break;
            case "901000060016":
                text = context.getString(R.string.limite_time_txt_make_psw_fail);
                break;
            case "901000060017":
                text = context.getString(R.string.limite_time_txt_time_not_null);
                break;
            case "901000060012":
                text = context.getString(R.string.single_psw_txt_time_null);
                break;
            case "901000060011":
                text = context.getString(R.string.lock_return_txt_psw_long_no);
                break;
            case "901000060008":
                text = context.getString(R.string.return_txt_rf_gateway_no_user);
                break;
            case "165502":
                text = context.getString(R.string.lock_return_txt_lock_no_length_error);
                break;
            case "901000050003":
                text = context.getString(R.string.bluetooth_txt_binded_need_reset);
                break;
            case "167001":
                text = context.getString(R.string.return_txt_wifi_exists);
                break;
            case "901000030005":
                text = context.getString(R.string.return_txt_wifi_has_added);
                break;
            case "160021":
                text = context.getString(R.string.return_txt_user_not_associated);
                break;
            case "901000030006":
                text = context.getString(R.string.return_txt_user_unlink_the_wifi_device);
                break;
            case "901000030001":
                text = context.getString(R.string.return_txt_wifi_does_not_exists);
                break;
            case "160023":
                text = context.getString(R.string.return_txt_wifi_device_updating);
                break;
            case "901000110006":
                text = context.getString(R.string.return_txt_scene_name_added);
                break;
            // "901000020009" and "901000030002" are separate cases that both load
            // return_txt_timer_over_max.
            case "901000020009":
                text = context.getString(R.string.return_txt_timer_over_max);
                break;
            case "901000030002":
                text = context.getString(R.string.return_txt_timer_over_max);
                break;
            case "901000030003":
                text = context.getString(R.string.return_txt_current_timed_task_not_exist);
                break;
            case "901000060002":
                text = context.getString(R.string.return_txt_nblock_is_added);
                break;
            case "901000060003":
                text = context.getString(R.string.return_txt_nblock_num_not_match_length);
                break;
            case "901000060001":
                text = context.getString(R.string.return_txt_nblock_user_unlink);
                break;
            case "901000060000":
                text = context.getString(R.string.return_txt_nblock_device_not_exist);
                break;
            case "901000060004":
                text = context.getString(R.string.return_txt_nblock_name_too_long);
                break;
            case "901000060005":
                text = context.getString(R.string.return_txt_nblock_name_is_exist);
                break;
            case "901000060006":
                text = context.getString(R.string.return_txt_nblock_over_limit_20);
                break;
            case "901000060009":
                text = context.getString(R.string.return_txt_nblock_psw_existed);
                break;
            case "164701":
                text = context.getString(R.string.return_txt_current_not_host_not_creat_sceen);
                break;
            case "901000060010":
                text = context.getString(R.string.device_txt_get_command_no_exit);
                break;
            case "901000030004":
                text = context.getString(R.string.return_txt_current_delay_task_not_exist);
                break;
            case "165201":
                text = context.getString(R.string.return_txt_user_unlink_the_device);
                break;
            case "901000020007":
                text = context.getString(R.string.return_txt_user_unlink_lora_host);
                break;
            case "901000020011":
                text = context.getString(R.string.return_txt_user_unlink_lora_device);
                break;
            case "901000080002":
                text = context.getString(R.string.return_txt_camera_no_exist);
                break;
            // This label has seven characters and matches only that exact string, not a
            // zero-padded or longer form.
            case "1611801":
                text = context.getString(R.string.return_txt_phone_and_email_null);
                break;
            case "901000080003":
                text = context.getString(R.string.return_txt_user_unlink_camera);
                break;
            case "901000020012":
                text = context.getString(R.string.return_txt_horn_bind_max_5);
                break;
            case "901000020005":
                text = context.getString(R.string.return_txt_host_full);
                break;
            case "901000020006":
                text = context.getString(R.string.return_txt_lora_device_already);
                break;
            case "1612504":
                text = context.getString(R.string.return_txt_lora_device_no_support);
                break;
            case "901000000001":
                text = context.getString(R.string.return_error_txt_device_off);
                break;
            case "901000050001":
                text = context.getString(R.string.return_txt_user_bind_the_device);
                break;
            case "901000070001":
                text = context.getString(R.string.txt_4g_no_exit);
                break;
            case "901000070002":
                text = context.getString(R.string.txt_4g_is_exit);
                break;
            case "901000070003":
                text = context.getString(R.string.return_txt_gsm_was_added_other);
                break;
            case "901000070005":
                text = context.getString(R.string.return_txt_user_unlink_4g_device);
                break;
            case "901000070006":
                text = context.getString(R.string.return_txt_4g_device_updating);
                break;
            // Three stacked labels share one message: "811010030001", "811010030002" and
            // "806020030003" all return login_txt_ver_error.
            case "811010030001":
            case "811010030002":
            case "806020030003":
                text = context.getString(R.string.login_txt_ver_error);
                break;
            case "901000010002":
                text=context.getString(R.string.device_offline_cannot_opt);
                break;
            case "901000020002":
                text=context.getString(R.string.return_txt_num_error);
                break;
            // Despite its indentation this break still ends the case, so "901000070007" does not
            // fall into the next branch.
            case "901000070007":
                text = context.getString(R.string.gsm_number_already_exists);
            break;
            // An eight-character label; full-string equality means only that exact string selects
            // group_add_txt_already_add.
            case "70000002":
                text=context.getString(R.string.group_add_txt_already_add);
                break;
            // The missing space after case is still valid syntax, and the label stacks with
            // "806020030006", so both codes return bind_account_txt_phone_is_bind.
            case"901000120003":
            case "806020030006":
                text=context.getString(R.string.bind_account_txt_phone_is_bind);
                break;
            // Reuses return_error_txt_device_off, the same resource as "901000000001"; the next
            // case likewise reuses rf_return_code_long_link_cmd_fail, the same resource as
            // "160005".
            case "809000000001":
                text = context.getResources().getString(R.string.return_error_txt_device_off);
                break;
            case "809000000002":
                text = context.getResources().getString(R.string.rf_return_code_long_link_cmd_fail);
                break;
            case "901000010006":
                text = context.getResources().getString(R.string.rf_host_old_online);
                break;
            case "901000010007":
                text = context.getResources().getString(R.string.rf_host_isno_admin);
                break;
            case "901000010008":
                text = context.getResources().getString(R.string.rf_host_old_has_data);
                break;
            case "901000010009":
                text = context.getResources().getString(R.string.rf_host_old_fail);
                break;
            case "901000010010":
                text = context.getResources().getString(R.string.rf_host_recoverying);
                break;
            case "901000020014":
                text = context.getResources().getString(R.string.rf_host_online_nodel);
                break;
            case "901000000011":
                text=context.getResources().getString(R.string.add_loragsm_phone_exist);
                break;
            case "901000000012":
                text=context.getResources().getString(R.string.add_loragsm_email_exist);
                break;
            case "901000020016":
                text=context.getResources().getString(R.string.lora_del_sub_fail);
                break;
            case "901000020017":
                text=context.getResources().getString(R.string.lora_add_sub_fail);
                break;
            case "901000020018":
                text=context.getResources().getString(R.string.add_lora_sub_again);
                break;
            case "901000020019":
                text=context.getResources().getString(R.string.add_lora_sub_add_full);
                 break;
            case "901000020020":
                text=context.getResources().getString(R.string.control_Fail);
                break;
            // Last case; its break, like any unmatched code, sends control straight to the return
            // below.
            case "806020030001":
                text=context.getResources().getString(R.string.GIZ_OPENAPI_USER_NOT_EXIST);
                break;
        }

        // A matched code returns the text its branch loaded; an unmatched non-null code returns
        // the starting text, never null.
        return text;

    }
}
