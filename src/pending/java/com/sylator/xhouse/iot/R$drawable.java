package com.sylator.xhouse.iot;

/**
 * Holds the drawable resource ids of this package, as the Android build generates them. Each value
 * packs three parts: 0x7f080056 splits into package byte 0x7f, type byte 0x08 and entry index
 * 0x0056. Every field here therefore shares the 0x7f08 prefix, and only the low 16 bits differ.
 * The link from id to drawable lives in the compiled resource table, not in this class. A number
 * changed by hand points its field at a different entry or at none, and a lookup of an id with no
 * entry throws Resources.NotFoundException.
 */
public final class R$drawable {
  /**
   * These fields are public static but not final, so they are not compile-time constants. Readers
   * fetch the value at run time instead of having the number inlined, and the fields cannot serve
   * as case labels in a switch. Any assignment to one of them changes the id that every later
   * reader receives.
   */
  public static int about_bg = 0x7f080056;

  /**
   * Fields are listed in name order and their ids rise with that order. The numbers come from the
   * build, so adding, removing or renaming a drawable can renumber every entry that sorts after
   * it. Store or compare the field itself, never a copied numeric literal.
   */
  public static int add_device_ble = 0x7f080057;

  public static int add_device_item = 0x7f080058;

  public static int add_rf_edt_bg_shape = 0x7f080059;

  public static int add_rf_edt_bg_shape1 = 0x7f08005a;

  public static int add_rf_edt_bg_shapegray = 0x7f08005b;

  public static int add_traght_bg_shape = 0x7f08005c;

  public static int add_traght_bg_shape1 = 0x7f08005d;

  public static int add_wifi_remote1 = 0x7f08005e;

  public static int alertdialog_left_selector = 0x7f08005f;

  public static int alertdialog_right_selector = 0x7f080060;

  public static int alertdialog_single_selector = 0x7f080061;

  /**
   * A name that is a prefix of another sorts first. So anim_image_loop takes 0x7f080062 and
   * anim_image_loop1 to anim_image_loop3 follow at 0x7f080063 to 0x7f080065.
   */
  public static int anim_image_loop = 0x7f080062;

  public static int anim_image_loop1 = 0x7f080063;

  public static int anim_image_loop2 = 0x7f080064;

  public static int anim_image_loop3 = 0x7f080065;

  /**
   * The ids are not contiguous. After 0x7f080065 the next value listed is 0x7f08006b, so an entry
   * index cannot be used as a position in this list. Counting fields from about_bg does not give
   * the low bits of an id.
   */
  public static int bg_blewifibottom = 0x7f08006b;

  public static int bg_blewifibottom1 = 0x7f08006c;

  public static int bg_blewifibottom2 = 0x7f08006d;

  public static int bg_blewifigraybottom = 0x7f08006e;

  public static int bg_bottom_sheet = 0x7f08006f;

  public static int bg_card_blue = 0x7f080070;

  public static int bg_card_blue1 = 0x7f080071;

  public static int bg_circle_selected = 0x7f080072;

  public static int bg_circle_unselected = 0x7f080073;

  public static int bg_color_shape = 0x7f080074;

  public static int bg_copycard_next_btn = 0x7f080075;

  public static int bg_copycard_step_active = 0x7f080076;

  public static int bg_copycard_step_inactive = 0x7f080077;

  public static int bg_current_selected = 0x7f080078;

  public static int bg_date_indicator = 0x7f080079;

  public static int bg_date_selected = 0x7f08007a;

  public static int bg_dialog_firmware_update = 0x7f08007c;

  public static int bg_dialog_firmware_update_item = 0x7f08007d;

  public static int bg_email_card = 0x7f080080;

  public static int bg_free_tag = 0x7f080081;

  public static int bg_gray_shape = 0x7f080082;

  public static int bg_green_circle = 0x7f080083;

  public static int bg_icon_circle = 0x7f080084;

  public static int bg_ios_nfc_dialog = 0x7f080085;

  public static int bg_line_switch_popup = 0x7f080086;

  public static int bg_month_selected = 0x7f080087;

  public static int bg_nfc_btn_outline = 0x7f080088;

  public static int bg_nfc_dialog = 0x7f080089;

  public static int bg_nfc_write_btn = 0x7f08008a;

  public static int bg_package_disabled = 0x7f08008c;

  public static int bg_package_selected = 0x7f08008d;

  public static int bg_package_tag_basic = 0x7f08008e;

  public static int bg_package_tag_current = 0x7f08008f;

  public static int bg_package_unselected = 0x7f080090;

  public static int bg_payment_panel = 0x7f080091;

  public static int bg_payment_selected = 0x7f080092;

  public static int bg_payment_unselected = 0x7f080093;

  public static int bg_smartblewifibottom = 0x7f080094;

  public static int bg_subscription_tag = 0x7f080095;

  public static int bg_tag_blue = 0x7f080096;

  public static int bg_theme_black = 0x7f080097;

  public static int bg_theme_blue = 0x7f080098;

  public static int bg_theme_orange = 0x7f080099;

  public static int bg_theme_red = 0x7f08009a;

  public static int bg_version_btn_cancel = 0x7f08009b;

  public static int bg_version_btn_update = 0x7f08009c;

  public static int bg_version_close_circle = 0x7f08009d;

  public static int bg_version_dialog_card = 0x7f08009e;

  public static int bg_version_pill = 0x7f08009f;

  public static int bg_white_card = 0x7f0800a0;

  public static int bg_white_round_top = 0x7f0800a1;

  public static int bg_white_shape = 0x7f0800a2;

  public static int bg_white_shape1 = 0x7f0800a3;

  public static int bg_white_shape2 = 0x7f0800a4;

  public static int bg_white_shapeline = 0x7f0800a5;

  public static int ble_device_item = 0x7f0800a6;

  public static int ble_device_item_press = 0x7f0800a7;

  public static int ble_param_manual_btn_shape = 0x7f0800a8;

  public static int btn_air_opt_round_shape = 0x7f0800a9;

  public static int btn_back_white = 0x7f0800aa;

  public static int btn_bg_arming = 0x7f0800ab;

  public static int btn_bg_ble_addcard = 0x7f0800ac;

  public static int btn_bg_ble_share = 0x7f0800ad;

  public static int btn_bg_ble_sycn = 0x7f0800ae;

  public static int btn_bg_button_oragen = 0x7f0800af;

  public static int btn_bg_control_add = 0x7f0800b0;

  public static int btn_bg_control_back = 0x7f0800b1;

  public static int btn_bg_control_down = 0x7f0800b2;

  public static int btn_bg_control_home = 0x7f0800b3;

  public static int btn_bg_control_input_select = 0x7f0800b4;

  public static int btn_bg_control_left = 0x7f0800b5;

  public static int btn_bg_control_list = 0x7f0800b6;

  public static int btn_bg_control_mute = 0x7f0800b7;

  public static int btn_bg_control_ok = 0x7f0800b8;

  public static int btn_bg_control_power_close_default = 0x7f0800b9;

  public static int btn_bg_control_power_open_default = 0x7f0800ba;

  public static int btn_bg_control_rdc = 0x7f0800bb;

  public static int btn_bg_control_right = 0x7f0800bc;

  public static int btn_bg_control_up = 0x7f0800bd;

  public static int btn_bg_control_window_speed = 0x7f0800be;

  public static int btn_bg_disarm = 0x7f0800bf;

  public static int btn_bg_ega14_1close = 0x7f0800c0;

  public static int btn_bg_ega14_1open = 0x7f0800c1;

  public static int btn_bg_ega14_2close = 0x7f0800c2;

  public static int btn_bg_ega14_2open = 0x7f0800c3;

  public static int btn_bg_ega14_stop = 0x7f0800c4;

  public static int btn_bg_rf_windows_close = 0x7f0800c5;

  public static int btn_bg_rf_windows_down = 0x7f0800c6;

  public static int btn_bg_rf_windows_open = 0x7f0800c7;

  public static int btn_bg_rf_windows_stop = 0x7f0800c8;

  public static int btn_bg_rf_windows_stop1 = 0x7f0800c9;

  public static int btn_bg_rf_windows_up = 0x7f0800ca;

  public static int btn_bg_wifi_and_gsm_door_push = 0x7f0800cb;

  public static int btn_bg_wifi_control_control_key = 0x7f0800cc;

  public static int btn_bg_wifi_rolling_door_stop = 0x7f0800cd;

  public static int btn_bg_wifi_rolling_door_stop_on = 0x7f0800ce;

  public static int btn_bg_wifi_rolling_door_switch = 0x7f0800cf;

  public static int btn_bg_wifi_rolling_door_switch_on = 0x7f0800d0;

  public static int btn_bg_wifible_switch1 = 0x7f0800d1;

  public static int btn_bg_wifible_switch2 = 0x7f0800d2;

  public static int btn_bg_wifible_switch3 = 0x7f0800d3;

  public static int btn_bg_wifible_switch4 = 0x7f0800d4;

  public static int btn_boot_pressed_bg = 0x7f0800d5;

  public static int btn_camera_qrcode = 0x7f0800d6;

  public static int btn_change_pwd = 0x7f0800d7;

  public static int btn_default_gray = 0x7f0800dc;

  public static int btn_default_orange = 0x7f0800dd;

  public static int btn_default_orange_press = 0x7f0800de;

  public static int btn_default_orange_white = 0x7f0800df;

  public static int btn_default_shape = 0x7f0800e0;

  public static int btn_format_tf = 0x7f0800e5;

  public static int btn_green_round = 0x7f0800e6;

  public static int btn_host_switch_power_pressed_bg = 0x7f0800e7;

  public static int btn_login_location = 0x7f0800e8;

  public static int btn_onclick_press_shape = 0x7f0800e9;

  public static int btn_onclick_shape = 0x7f0800ea;

  public static int btn_orange_pressed_bg = 0x7f0800eb;

  public static int btn_oranger_round = 0x7f0800ec;

  public static int btn_power_group_bg = 0x7f0800ed;

  public static int btn_power_pressed_bg = 0x7f0800ee;

  public static int btn_pressed_bg = 0x7f0800ef;

  public static int btn_pressed_bg_alarm = 0x7f0800f0;

  public static int btn_pressed_bg_group_detail = 0x7f0800f1;

  public static int btn_pressed_bg_lock = 0x7f0800f2;

  public static int btn_pressed_bg_rf_remote = 0x7f0800f3;

  public static int btn_pressed_bg_rf_remote_press_reverse = 0x7f0800f4;

  public static int btn_pressed_bg_rf_remote_reverse = 0x7f0800f5;

  public static int btn_pressed_bg_stop = 0x7f0800f6;

  public static int btn_pressed_bg_unlock = 0x7f0800f7;

  public static int btn_pressed_group_detail_txt = 0x7f0800f8;

  public static int btn_red_round = 0x7f0800fd;

  public static int btn_share_recharge_primary = 0x7f0800fe;

  public static int btn_switch_power_pressed_bg = 0x7f0800ff;

  public static int btn_updates_pressed_bg = 0x7f080100;

  public static int btn_white_round = 0x7f080101;

  public static int btn_wifi_connect = 0x7f080102;

  public static int camera_full_ptz_btn_light = 0x7f080103;

  public static int camera_ptz_btn_down = 0x7f080104;

  public static int camera_ptz_btn_left = 0x7f080105;

  public static int camera_ptz_btn_light = 0x7f080106;

  public static int camera_ptz_btn_right = 0x7f080107;

  public static int camera_ptz_btn_up = 0x7f080108;

  public static int camera_ptz_top_down = 0x7f080109;

  public static int camera_ptz_top_left = 0x7f08010a;

  public static int camera_ptz_top_right = 0x7f08010b;

  public static int camera_ptz_top_up = 0x7f08010c;

  public static int checkbox_selector = 0x7f08010d;

  public static int checkbox_selector_bg_choose = 0x7f08010e;

  public static int checkbox_selector_circle_small = 0x7f08010f;

  public static int checkbox_selector_circle_style = 0x7f080110;

  public static int checkbox_selector_share_remote = 0x7f080111;

  public static int checkbox_selector_share_remote1 = 0x7f080112;

  public static int checkbox_selector_square_style = 0x7f080113;

  public static int checkbox_selector_switch_style = 0x7f080114;

  public static int circle_gray_bg_shape = 0x7f080116;

  public static int circle_ring = 0x7f080117;

  public static int circle_ring1 = 0x7f080118;

  public static int circle_ring_light = 0x7f080119;

  public static int clear_button = 0x7f08011b;

  public static int cloors = 0x7f08011c;

  public static int common_list_selector = 0x7f080143;

  public static int device_detail_title_btn_bg = 0x7f08014a;

  public static int device_detail_title_layout_bg = 0x7f08014b;

  public static int device_detail_title_tab_font = 0x7f08014c;

  public static int device_list_title_btn_bg = 0x7f08014d;

  public static int dialog_bg = 0x7f08014e;

  public static int dialog_bg1 = 0x7f08014f;

  public static int dialog_bottom_bg = 0x7f080150;

  public static int dialog_edittext_normal_bg = 0x7f080151;

  public static int dolt_button = 0x7f080155;

  public static int dolt_message_green_bg = 0x7f080156;

  public static int dolt_message_pink_bg = 0x7f080157;

  public static int dolt_message_yeelow_bg = 0x7f080158;

  public static int dolt_red = 0x7f080159;

  public static int drakgray_circle = 0x7f08015a;

  public static int gif_add_wifi_ap_bg2 = 0x7f0801cf;

  public static int gif_add_wifi_device_first_bg = 0x7f0801d0;

  public static int gif_add_wifi_device_second_bg = 0x7f0801d1;

  public static int gif_add_wifi_rc_mini_first_bg = 0x7f0801d2;

  public static int gif_add_wifi_rc_mini_second_bg = 0x7f0801d3;

  public static int gif_add_wifi_smart_bg = 0x7f0801d4;

  public static int gif_add_wifi_smart_bg2 = 0x7f0801d5;

  public static int gif_add_wifi_smart_bg3 = 0x7f0801d6;

  public static int gif_add_wifiap_rc_mini_second_bg = 0x7f0801d7;

  public static int gif_curtain = 0x7f0801d8;

  public static int gif_learn_remote = 0x7f0801d9;

  /**
   * Names sort as strings, not as numbers. gif_light_1, gif_light_12, gif_light_1s and gif_light_3
   * take 0x7f0801da to 0x7f0801dd in that order, so 12 lands between 1 and 1s rather than after 3.
   */
  public static int gif_light_1 = 0x7f0801da;

  public static int gif_light_12 = 0x7f0801db;

  public static int gif_light_1s = 0x7f0801dc;

  public static int gif_light_3 = 0x7f0801dd;

  public static int gif_light_dp = 0x7f0801de;

  /**
   * An underscore sorts before a lowercase letter. gif_light_zigbee_1 (0x7f0801df) and
   * gif_light_zigbee_3 (0x7f0801e0) therefore come before gif_light_zigbees (0x7f0801e1).
   */
  public static int gif_light_zigbee_1 = 0x7f0801df;

  public static int gif_light_zigbee_3 = 0x7f0801e0;

  public static int gif_light_zigbees = 0x7f0801e1;

  public static int gif_samrt_socket = 0x7f0801e3;

  public static int gray_circle = 0x7f0801e9;

  public static int green_bg_shape = 0x7f0801ea;

  public static int green_circle = 0x7f0801eb;

  public static int ic_arrow_right = 0x7f0801ec;

  public static int ic_dialog_close = 0x7f0801f8;

  public static int ic_door_trigh = 0x7f0801f9;

  public static int ic_home_card_collapse = 0x7f080201;

  public static int ic_home_card_expand = 0x7f080202;

  public static int ic_ios_fail = 0x7f080204;

  public static int ic_ios_success = 0x7f080205;

  public static int ic_ir_trigh = 0x7f080206;

  public static int ic_launcher_background = 0x7f080209;

  public static int ic_launcher_foreground = 0x7f08020a;

  public static int ic_nfc_selected_badge = 0x7f08020f;

  public static int ic_nfc_tap = 0x7f080210;

  public static int ic_pro_param_warn = 0x7f080211;

  public static int ic_relay = 0x7f080212;

  public static int ic_smart_alarm = 0x7f080216;

  public static int ic_smart_charge = 0x7f080217;

  public static int image_bg = 0x7f080226;

  public static int image_ciicle = 0x7f080227;

  public static int image_ciicle_gray = 0x7f080228;

  public static int jpush_ic_action_cancle = 0x7f08022f;

  public static int jpush_ic_action_close = 0x7f080230;

  public static int jpush_ic_action_close2 = 0x7f080231;

  public static int jpush_ic_richpush_actionbar_back = 0x7f080232;

  public static int jpush_ic_richpush_actionbar_divider = 0x7f080233;

  public static int jpush_richpush_btn_selector = 0x7f080235;

  public static int jpush_richpush_progressbar = 0x7f080236;

  public static int key_background = 0x7f080237;

  public static int keyboard_bg = 0x7f080238;

  public static int keyboard_bg_contrast = 0x7f080239;

  public static int keyboard_bg_style = 0x7f08023a;

  public static int layout_air_26dp_shape = 0x7f08023b;

  public static int layout_air_4dp_shape = 0x7f08023c;

  public static int layout_air_learn_bg_shape = 0x7f08023d;

  public static int layout_air_shape = 0x7f08023e;

  public static int layout_control_35dp_shape = 0x7f08023f;

  public static int layout_control_oval_gray_shape = 0x7f080240;

  public static int layout_control_oval_orange_shape = 0x7f080241;

  public static int layout_control_oval_red_shape = 0x7f080242;

  public static int layout_control_oval_shape = 0x7f080243;

  public static int layout_normal = 0x7f080244;

  public static int layout_pressed = 0x7f080245;

  public static int layout_pressed_bg = 0x7f080246;

  public static int login_btn_shape = 0x7f080248;

  public static int matching_air = 0x7f080249;

  public static int matching_fan = 0x7f08024a;

  public static int matching_tv = 0x7f08024b;

  public static int nbdevice_set_password_selector = 0x7f080261;

  public static int normal_rectangle_mask_selector = 0x7f080262;

  public static int password_show_hiden_selector = 0x7f08026f;

  public static int password_show_hiden_selector1 = 0x7f080270;

  public static int power_square_pressed_bg = 0x7f080276;

  public static int purchaseinventory_list_bg = 0x7f080278;

  public static int radio_btn_device_selector = 0x7f08029a;

  public static int radio_btn_host_selector = 0x7f08029b;

  public static int radio_selector = 0x7f08029c;

  public static int radio_unchecked_circle = 0x7f08029d;

  public static int red_circle = 0x7f08029f;

  public static int register_layout_shape = 0x7f0802a0;

  public static int remote_line_gray = 0x7f0802a1;

  public static int remote_line_red = 0x7f0802a2;

  public static int rf_detail_tiitle_device_list_bg = 0x7f0802a3;

  public static int seekbar_bg = 0x7f0802bf;

  public static int seekbar_bg1 = 0x7f0802c0;

  public static int seekbar_bgwhite = 0x7f0802c1;

  public static int seekbar_rgh_bg = 0x7f0802c4;

  public static int selector_calendar_day = 0x7f0802c5;

  public static int selector_nfc_switch_btn = 0x7f0802c6;

  public static int shape = 0x7f0802c8;

  public static int shape_card_back_bg = 0x7f0802c9;

  public static int shape_card_big_bg = 0x7f0802ca;

  public static int shape_card_front_bg = 0x7f0802cb;

  public static int shape_circle_gray_bg = 0x7f0802cc;

  public static int shape_circle_orange_bg = 0x7f0802cd;

  public static int shape_circle_red_bg = 0x7f0802ce;

  public static int shape_corner = 0x7f0802cf;

  public static int shape_cover_rounded = 0x7f0802d0;

  public static int shape_dialog_bg = 0x7f0802d1;

  public static int shape_dian = 0x7f0802d2;

  public static int shape_dian1 = 0x7f0802d3;

  public static int shape_dian1w = 0x7f0802d4;

  public static int shape_dian2 = 0x7f0802d5;

  public static int shape_dian2w = 0x7f0802d6;

  public static int shape_dian3 = 0x7f0802d7;

  public static int shape_dian3w = 0x7f0802d8;

  public static int shape_dots_orange = 0x7f0802d9;

  public static int shape_dots_white = 0x7f0802da;

  public static int shape_dotted_line = 0x7f0802db;

  public static int shape_group_item_bg = 0x7f0802dd;

  public static int shape_loading_card_bg = 0x7f0802de;

  public static int shape_orange_border = 0x7f0802df;

  public static int shape_rf_remote_detail_btn_bg = 0x7f0802e0;

  public static int shape_rounded_shadow = 0x7f0802e1;

  public static int smart_circle_blue = 0x7f0802e4;

  public static int smart_circle_blue1 = 0x7f0802e5;

  public static int smart_circle_blue_pree = 0x7f0802e6;

  public static int smart_circle_gray = 0x7f0802e7;

  public static int smart_circle_gray1 = 0x7f0802e8;

  public static int smart_circle_gray2 = 0x7f0802e9;

  public static int smart_circle_gray_pree = 0x7f0802ea;

  public static int smart_circle_orange = 0x7f0802eb;

  public static int smart_circle_orange1 = 0x7f0802ec;

  public static int smart_circle_orange_pree = 0x7f0802ed;

  public static int smart_circle_red = 0x7f0802ee;

  public static int smart_circle_red1 = 0x7f0802ef;

  public static int smart_circle_red_pree = 0x7f0802f0;

  public static int smart_circle_tran = 0x7f0802f1;

  public static int smart_round_blue_pree = 0x7f0802f2;

  public static int smart_round_gray_press = 0x7f0802f3;

  public static int smart_round_orange_press = 0x7f0802f4;

  public static int smart_round_red_pree = 0x7f0802f5;

  public static int smart_rounded_blue = 0x7f0802f6;

  public static int smart_rounded_blue1 = 0x7f0802f7;

  public static int smart_rounded_gray = 0x7f0802f8;

  public static int smart_rounded_gray1 = 0x7f0802f9;

  public static int smart_rounded_holidaygray = 0x7f0802fa;

  public static int smart_rounded_orange = 0x7f0802fb;

  public static int smart_rounded_orange1 = 0x7f0802fc;

  public static int smart_rounded_red = 0x7f0802fd;

  public static int smart_rounded_red1 = 0x7f0802fe;

  public static int smartdevice_bgred = 0x7f0802ff;

  public static int smblue_circle = 0x7f080300;

  public static int smblue_orange = 0x7f080301;

  public static int smgray_circle = 0x7f080302;

  public static int smred_circle = 0x7f080303;

  public static int splash = 0x7f080304;

  public static int switch_btn_track_bg = 0x7f080306;

  public static int switch_camera_btn = 0x7f080307;

  public static int text_default_shape = 0x7f080312;

  public static int text_default_shape5 = 0x7f080313;

  public static int text_field = 0x7f080314;

  public static int textview_bottom_line_shape = 0x7f080315;

  public static int toast_alert_bg = 0x7f080316;

  public static int toast_alert_btn_left_pressed = 0x7f080317;

  public static int toast_alert_btn_right_pressed = 0x7f080318;

  public static int toast_alert_btn_single_pressed = 0x7f080319;

  public static int toast_trans_bg = 0x7f08031b;

  public static int tv_bottom_line_shape = 0x7f080320;

  public static int umeng_socialize_back_icon = 0x7f080321;

  public static int umeng_socialize_btn_bg = 0x7f080322;

  public static int umeng_socialize_copy = 0x7f080323;

  public static int umeng_socialize_copyurl = 0x7f080324;

  public static int umeng_socialize_delete = 0x7f080325;

  public static int umeng_socialize_edit_bg = 0x7f080326;

  public static int umeng_socialize_fav = 0x7f080327;

  public static int umeng_socialize_menu_default = 0x7f080328;

  public static int umeng_socialize_more = 0x7f080329;

  public static int umeng_socialize_qq = 0x7f08032a;

  public static int umeng_socialize_qzone = 0x7f08032b;

  public static int umeng_socialize_share_music = 0x7f08032c;

  public static int umeng_socialize_share_video = 0x7f08032d;

  public static int umeng_socialize_share_web = 0x7f08032e;

  public static int umeng_socialize_wechat = 0x7f08032f;

  public static int umeng_socialize_wxcircle = 0x7f080330;

  public static int video_control_seekbar_bg = 0x7f080331;

  public static int voide_mode_item_bg = 0x7f080334;

  public static int white_circle = 0x7f080335;

  public static int wifi_add_btn_bg = 0x7f080336;

  public static int wifi_control1 = 0x7f080337;

  public static int wifi_control2 = 0x7f080338;

  /**
   * The nine n images sit on consecutive ids 0x7f080339 to 0x7f080341, and the p images follow
   * from 0x7f080342, exactly nine further on. That spacing holds only while no drawable name sorts
   * inside this run. One more such name would shift the later entries by one, so pick these images
   * through their fields, not by adding an offset to n1.
   */
  public static int wifi_control_img_n1 = 0x7f080339;

  public static int wifi_control_img_n2 = 0x7f08033a;

  public static int wifi_control_img_n3 = 0x7f08033b;

  public static int wifi_control_img_n4 = 0x7f08033c;

  public static int wifi_control_img_n5 = 0x7f08033d;

  public static int wifi_control_img_n6 = 0x7f08033e;

  public static int wifi_control_img_n7 = 0x7f08033f;

  public static int wifi_control_img_n8 = 0x7f080340;

  public static int wifi_control_img_n9 = 0x7f080341;

  public static int wifi_control_img_p1 = 0x7f080342;

  public static int wifi_control_img_p2 = 0x7f080343;

  public static int wifi_control_img_p3 = 0x7f080344;

  public static int wifi_control_img_p4 = 0x7f080345;

  public static int wifi_control_img_p5 = 0x7f080346;

  public static int wifi_control_img_p6 = 0x7f080347;

  public static int wifi_control_img_p7 = 0x7f080348;

  public static int wifi_control_img_p8 = 0x7f080349;

  public static int wifi_control_img_p9 = 0x7f08034a;

  public static int wifi_next_btn_bg_color_ea921a = 0x7f08034b;

  public static int wifi_next_btn_bg_color_gray = 0x7f08034c;

  public static int wifiapbg2 = 0x7f08034d;

  public static int wifible_first = 0x7f08034e;

  public static int wifible_first_en = 0x7f08034f;

  /**
   * This is the highest entry index here, 0x0352, which is 850. It is far below the 0xFFFF limit
   * of the 16-bit entry field, so the type prefix 0x7f08 stays the same for every field.
   */
  public static int xhouse_logo = 0x7f080352;

  /**
   * The class is final and its only constructor is private, so it can be neither instantiated nor
   * subclassed. It exists only as a holder for the static ids.
   */
  private R$drawable() {
  }
}
