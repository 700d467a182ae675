package com.google.android.material;

/**
 * Holds the drawable resource IDs that the material library code looks up, one static int per
 * drawable name. The fields are not final, so they are not compile-time constants. They cannot be
 * used as switch case labels, and any code that reads them gets whatever value the field holds
 * when the program runs. Names and IDs both ascend together through the list. Still, nothing
 * should depend on that ordering, since the only guarantee is the value stored in each field.
 */
public final class R$drawable {

		/**
		 * Each value follows the Android resource ID layout, with the package byte first, then the
		 * type byte, then a 16-bit entry number. For example, 0x7f080007 splits into package 0x7f,
		 * type 0x08, and entry 0x0007. Every field in this class shares the 0x7f08 prefix, so the
		 * entry number is the only part that tells two drawables apart. Pass these values to
		 * resource lookups as given, and don't build or change them by hand.
		 */
		public static int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

		
		public static int abc_action_bar_item_background_material = 0x7f080008;

		
		public static int abc_btn_borderless_material = 0x7f080009;

		
		public static int abc_btn_check_material = 0x7f08000a;

		
		public static int abc_btn_check_material_anim = 0x7f08000b;

		
		public static int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

		
		public static int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

		
		public static int abc_btn_colored_material = 0x7f08000e;

		
		public static int abc_btn_default_mtrl_shape = 0x7f08000f;

		
		public static int abc_btn_radio_material = 0x7f080010;

		
		public static int abc_btn_radio_material_anim = 0x7f080011;

		
		public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

		
		public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

		
		public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

		
		public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

		
		public static int abc_cab_background_internal_bg = 0x7f080016;

		
		public static int abc_cab_background_top_material = 0x7f080017;

		
		public static int abc_cab_background_top_mtrl_alpha = 0x7f080018;

		
		public static int abc_control_background_material = 0x7f080019;

		
		public static int abc_dialog_material_background = 0x7f08001a;

		
		public static int abc_edit_text_material = 0x7f08001b;

		
		public static int abc_ic_ab_back_material = 0x7f08001c;

		
		public static int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

		
		public static int abc_ic_clear_material = 0x7f08001e;

		
		public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

		
		public static int abc_ic_go_search_api_material = 0x7f080020;

		
		public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

		
		public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

		
		public static int abc_ic_menu_overflow_material = 0x7f080023;

		
		public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

		
		public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

		
		public static int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

		
		public static int abc_ic_search_api_material = 0x7f080027;

		
		public static int abc_ic_voice_search_api_material = 0x7f080028;

		
		public static int abc_item_background_holo_dark = 0x7f080029;

		
		public static int abc_item_background_holo_light = 0x7f08002a;

		
		public static int abc_list_divider_material = 0x7f08002b;

		
		public static int abc_list_divider_mtrl_alpha = 0x7f08002c;

		
		public static int abc_list_focused_holo = 0x7f08002d;

		
		public static int abc_list_longpressed_holo = 0x7f08002e;

		
		public static int abc_list_pressed_holo_dark = 0x7f08002f;

		
		public static int abc_list_pressed_holo_light = 0x7f080030;

		
		public static int abc_list_selector_background_transition_holo_dark = 0x7f080031;

		
		public static int abc_list_selector_background_transition_holo_light = 0x7f080032;

		
		public static int abc_list_selector_disabled_holo_dark = 0x7f080033;

		
		public static int abc_list_selector_disabled_holo_light = 0x7f080034;

		
		public static int abc_list_selector_holo_dark = 0x7f080035;

		
		public static int abc_list_selector_holo_light = 0x7f080036;

		
		public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

		
		public static int abc_popup_background_mtrl_mult = 0x7f080038;

		
		public static int abc_ratingbar_indicator_material = 0x7f080039;

		
		public static int abc_ratingbar_material = 0x7f08003a;

		
		public static int abc_ratingbar_small_material = 0x7f08003b;

		
		public static int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

		
		public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

		
		public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

		
		public static int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

		
		public static int abc_scrubber_track_mtrl_alpha = 0x7f080040;

		
		public static int abc_seekbar_thumb_material = 0x7f080041;

		
		public static int abc_seekbar_tick_mark_material = 0x7f080042;

		
		public static int abc_seekbar_track_material = 0x7f080043;

		
		public static int abc_spinner_mtrl_am_alpha = 0x7f080044;

		
		public static int abc_spinner_textfield_background_material = 0x7f080045;

		
		/**
		 * The entry numbers jump here, from 0x0045 to 0x0048, and they skip again further down.
		 * Code must never derive one drawable ID from another by adding an offset. Each ID has to
		 * be read from its own field.
		 */
		public static int abc_switch_thumb_material = 0x7f080048;

		
		public static int abc_switch_track_mtrl_alpha = 0x7f080049;

		
		public static int abc_tab_indicator_material = 0x7f08004a;

		
		public static int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

		
		public static int abc_text_cursor_material = 0x7f08004c;

		
		public static int abc_textfield_activated_mtrl_alpha = 0x7f080050;

		
		public static int abc_textfield_default_mtrl_alpha = 0x7f080051;

		
		public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

		
		public static int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

		
		public static int abc_textfield_search_material = 0x7f080054;

		
		public static int abc_vector_test = 0x7f080055;

		
		public static int avd_hide_password = 0x7f080066;

		
		public static int avd_show_password = 0x7f080067;

		
		public static int btn_checkbox_checked_mtrl = 0x7f0800d8;

		
		public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800d9;

		
		public static int btn_checkbox_unchecked_mtrl = 0x7f0800da;

		
		public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800db;

		
		public static int btn_radio_off_mtrl = 0x7f0800f9;

		
		public static int btn_radio_off_to_on_mtrl_animation = 0x7f0800fa;

		
		public static int btn_radio_on_mtrl = 0x7f0800fb;

		
		public static int btn_radio_on_to_off_mtrl_animation = 0x7f0800fc;

		
		public static int design_fab_background = 0x7f080145;

		
		public static int design_ic_visibility = 0x7f080146;

		
		public static int design_ic_visibility_off = 0x7f080147;

		
		public static int design_password_eye = 0x7f080148;

		
		public static int design_snackbar_background = 0x7f080149;

		
		public static int ic_clock_black_24dp = 0x7f0801f1;

		
		public static int ic_keyboard_black_24dp = 0x7f080207;

		
		public static int ic_mtrl_checked_circle = 0x7f08020b;

		
		public static int ic_mtrl_chip_checked_black = 0x7f08020c;

		
		public static int ic_mtrl_chip_checked_circle = 0x7f08020d;

		
		public static int ic_mtrl_chip_close_circle = 0x7f08020e;

		
		public static int material_cursor_drawable = 0x7f08024c;

		
		public static int material_ic_calendar_black_24dp = 0x7f08024d;

		
		public static int material_ic_clear_black_24dp = 0x7f08024e;

		
		public static int material_ic_edit_black_24dp = 0x7f08024f;

		
		public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080250;

		
		public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080251;

		
		public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080252;

		
		public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080253;

		
		public static int material_ic_menu_arrow_down_black_24dp = 0x7f080254;

		
		public static int material_ic_menu_arrow_up_black_24dp = 0x7f080255;

		
		public static int mtrl_dialog_background = 0x7f080256;

		
		public static int mtrl_dropdown_arrow = 0x7f080257;

		
		public static int mtrl_ic_arrow_drop_down = 0x7f080258;

		
		public static int mtrl_ic_arrow_drop_up = 0x7f080259;

		
		public static int mtrl_ic_cancel = 0x7f08025a;

		
		public static int mtrl_ic_error = 0x7f08025b;

		
		public static int mtrl_navigation_bar_item_background = 0x7f08025c;

		
		public static int mtrl_popupmenu_background = 0x7f08025d;

		
		public static int mtrl_popupmenu_background_dark = 0x7f08025e;

		
		public static int mtrl_tabs_default_indicator = 0x7f08025f;

		
		public static int navigation_empty_icon = 0x7f080260;

		
		public static int notification_action_background = 0x7f080263;

		
		public static int notification_bg = 0x7f080264;

		
		public static int notification_bg_low = 0x7f080265;

		
		public static int notification_bg_low_normal = 0x7f080266;

		
		public static int notification_bg_low_pressed = 0x7f080267;

		
		public static int notification_bg_normal = 0x7f080268;

		
		public static int notification_bg_normal_pressed = 0x7f080269;

		
		public static int notification_icon_background = 0x7f08026a;

		
		public static int notification_template_icon_bg = 0x7f08026b;

		
		public static int notification_template_icon_low_bg = 0x7f08026c;

		
		public static int notification_tile_bg = 0x7f08026d;

		
		public static int notify_panel_notification_icon_bg = 0x7f08026e;

		
		public static int test_custom_background = 0x7f080310;

		
		public static int tooltip_frame_dark = 0x7f08031c;

		
		public static int tooltip_frame_light = 0x7f08031d;

		/**
		 * The private constructor stops anyone from creating instances, because the class exists
		 * only to hold the static IDs.
		 */
		private R$drawable() {
		}
}
