package com.xm.uilibrary;

/**
 * String resource IDs use type byte 0x11, so 0x7f110004 splits into package 0x7f, type 0x11 and
 * entry 0x0004. Pass them to getString or setText(int), never to code expecting text. The int is
 * an ID, and concatenating it into a string prints its digits instead of the text.
 */
public final class R$string {
  /**
   * Non-final like every field in these classes. These fields cannot be switch case labels, and
   * assignments elsewhere change what every reader sees.
   */
  public static int abc_action_bar_home_description = 0x7f110004;

  public static int abc_action_bar_up_description = 0x7f110005;

  public static int abc_action_menu_overflow_description = 0x7f110006;

  public static int abc_action_mode_done = 0x7f110007;

  public static int abc_activity_chooser_view_see_all = 0x7f110008;

  public static int abc_activitychooserview_choose_application = 0x7f110009;

  public static int abc_capital_off = 0x7f11000a;

  public static int abc_capital_on = 0x7f11000b;

  public static int abc_menu_alt_shortcut_label = 0x7f11000c;

  public static int abc_menu_ctrl_shortcut_label = 0x7f11000d;

  public static int abc_menu_delete_shortcut_label = 0x7f11000e;

  public static int abc_menu_enter_shortcut_label = 0x7f11000f;

  public static int abc_menu_function_shortcut_label = 0x7f110010;

  public static int abc_menu_meta_shortcut_label = 0x7f110011;

  public static int abc_menu_shift_shortcut_label = 0x7f110012;

  public static int abc_menu_space_shortcut_label = 0x7f110013;

  public static int abc_menu_sym_shortcut_label = 0x7f110014;

  public static int abc_prepend_shortcut_label = 0x7f110015;

  public static int abc_search_hint = 0x7f110016;

  public static int abc_searchview_description_clear = 0x7f110017;

  public static int abc_searchview_description_query = 0x7f110018;

  public static int abc_searchview_description_search = 0x7f110019;

  public static int abc_searchview_description_submit = 0x7f11001a;

  public static int abc_searchview_description_voice = 0x7f11001b;

  public static int abc_shareactionprovider_share_with = 0x7f11001c;

  public static int abc_shareactionprovider_share_with_application = 0x7f11001d;

  public static int abc_toolbar_collapse_description = 0x7f11001e;

  /**
   * Entries jump here from 0x001e to 0x017b, with further gaps below. Treat each ID as opaque and
   * never reach a neighbouring string by adding to an index.
   */
  public static int appbar_scrolling_view_behavior = 0x7f11017b;

  public static int bottom_sheet_behavior = 0x7f110229;

  /**
   * cancel, ok and sure are distinct IDs even if their resolved text matches. Decide which button
   * was meant by comparing fields, not by comparing displayed text.
   */
  public static int cancel = 0x7f1102a4;

  public static int character_counter_content_description = 0x7f1102ab;

  public static int character_counter_overflowed_content_description = 0x7f1102ac;

  public static int character_counter_pattern = 0x7f1102ad;

  public static int chip_text = 0x7f1102ae;

  public static int clear_text_end_icon_content_description = 0x7f1102b1;

  public static int detail_info = 0x7f110302;

  public static int error = 0x7f11039c;

  public static int error_icon_content_description = 0x7f1103a0;

  public static int error_prompt = 0x7f1103a1;

  public static int exposed_dropdown_menu_content_description = 0x7f1103d9;

  public static int fab_transformation_scrim_behavior = 0x7f1103da;

  public static int fab_transformation_sheet_behavior = 0x7f1103db;

  public static int hide_bottom_view_on_scroll_behavior = 0x7f110449;

  public static int icon_content_description = 0x7f11045c;

  public static int item_view_role_description = 0x7f110463;

  public static int material_slider_range_end = 0x7f110568;

  public static int material_slider_range_start = 0x7f110569;

  public static int mtrl_badge_numberless_content_description = 0x7f110577;

  public static int mtrl_chip_close_icon_content_description = 0x7f110578;

  public static int mtrl_exceed_max_badge_number_content_description = 0x7f110579;

  public static int mtrl_exceed_max_badge_number_suffix = 0x7f11057a;

  public static int mtrl_picker_a11y_next_month = 0x7f11057b;

  public static int mtrl_picker_a11y_prev_month = 0x7f11057c;

  public static int mtrl_picker_announce_current_selection = 0x7f11057d;

  public static int mtrl_picker_cancel = 0x7f11057e;

  public static int mtrl_picker_confirm = 0x7f11057f;

  public static int mtrl_picker_date_header_selected = 0x7f110580;

  public static int mtrl_picker_date_header_title = 0x7f110581;

  public static int mtrl_picker_date_header_unselected = 0x7f110582;

  public static int mtrl_picker_day_of_week_column_header = 0x7f110583;

  public static int mtrl_picker_invalid_format = 0x7f110584;

  public static int mtrl_picker_invalid_format_example = 0x7f110585;

  public static int mtrl_picker_invalid_format_use = 0x7f110586;

  public static int mtrl_picker_invalid_range = 0x7f110587;

  public static int mtrl_picker_navigate_to_year_description = 0x7f110588;

  public static int mtrl_picker_out_of_range = 0x7f110589;

  public static int mtrl_picker_range_header_only_end_selected = 0x7f11058a;

  public static int mtrl_picker_range_header_only_start_selected = 0x7f11058b;

  public static int mtrl_picker_range_header_selected = 0x7f11058c;

  public static int mtrl_picker_range_header_title = 0x7f11058d;

  public static int mtrl_picker_range_header_unselected = 0x7f11058e;

  public static int mtrl_picker_save = 0x7f11058f;

  public static int mtrl_picker_text_input_date_hint = 0x7f110590;

  public static int mtrl_picker_text_input_date_range_end_hint = 0x7f110591;

  public static int mtrl_picker_text_input_date_range_start_hint = 0x7f110592;

  public static int mtrl_picker_text_input_day_abbr = 0x7f110593;

  public static int mtrl_picker_text_input_month_abbr = 0x7f110594;

  public static int mtrl_picker_text_input_year_abbr = 0x7f110595;

  public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110596;

  public static int mtrl_picker_toggle_to_day_selection = 0x7f110597;

  public static int mtrl_picker_toggle_to_text_input_mode = 0x7f110598;

  public static int mtrl_picker_toggle_to_year_selection = 0x7f110599;

  public static int never_show = 0x7f1105d7;

  public static int ok = 0x7f1105fe;

  public static int password_toggle_content_description = 0x7f11071a;

  public static int path_password_eye = 0x7f11071d;

  public static int path_password_eye_mask_strike_through = 0x7f11071e;

  public static int path_password_eye_mask_visible = 0x7f11071f;

  public static int path_password_strike_through = 0x7f110720;

  public static int search_menu_title = 0x7f110824;

  public static int search_result = 0x7f110825;

  public static int status_bar_notification_info_overflow = 0x7f11089b;

  public static int sure = 0x7f11089e;

  public static int waiting = 0x7f110910;

  /**
   * Private and empty so the class only groups static IDs and is never instantiated.
   */
  private R$string() {
  }
}
