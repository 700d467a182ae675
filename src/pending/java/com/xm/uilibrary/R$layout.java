package com.xm.uilibrary;

/**
 * Each field holds an Android resource ID for a layout, passed to inflation calls. IDs use the
 * packed 0xPPTTEEEE form: package byte, type byte, then entry index. For 0x7f0d0000 that gives
 * package 0x7f, type 0x0d and entry 0x0000. Every layout here shares the 0x7f0d prefix.
 */
public final class R$layout {
  /**
   * These fields are static but not final, so they are not compile-time constants. They cannot
   * appear as switch case labels or annotation values, and any code can overwrite them at run
   * time. Compare them with if/else, and never cache a copy expecting it to track later
   * assignments.
   */
  public static int abc_action_bar_title_item = 0x7f0d0000;

  public static int abc_action_bar_up_container = 0x7f0d0001;

  public static int abc_action_menu_item_layout = 0x7f0d0002;

  public static int abc_action_menu_layout = 0x7f0d0003;

  public static int abc_action_mode_bar = 0x7f0d0004;

  public static int abc_action_mode_close_item_material = 0x7f0d0005;

  public static int abc_activity_chooser_view = 0x7f0d0006;

  public static int abc_activity_chooser_view_list_item = 0x7f0d0007;

  public static int abc_alert_dialog_button_bar_material = 0x7f0d0008;

  public static int abc_alert_dialog_material = 0x7f0d0009;

  public static int abc_alert_dialog_title_material = 0x7f0d000a;

  public static int abc_cascading_menu_item_layout = 0x7f0d000b;

  public static int abc_dialog_title_material = 0x7f0d000c;

  public static int abc_expanded_menu_layout = 0x7f0d000d;

  public static int abc_list_menu_item_checkbox = 0x7f0d000e;

  public static int abc_list_menu_item_icon = 0x7f0d000f;

  public static int abc_list_menu_item_layout = 0x7f0d0010;

  public static int abc_list_menu_item_radio = 0x7f0d0011;

  public static int abc_popup_menu_header_item_layout = 0x7f0d0012;

  public static int abc_popup_menu_item_layout = 0x7f0d0013;

  public static int abc_screen_content_include = 0x7f0d0014;

  public static int abc_screen_simple = 0x7f0d0015;

  public static int abc_screen_simple_overlay_action_mode = 0x7f0d0016;

  public static int abc_screen_toolbar = 0x7f0d0017;

  public static int abc_search_dropdown_item_icons_2line = 0x7f0d0018;

  public static int abc_search_view = 0x7f0d0019;

  public static int abc_select_dialog_material = 0x7f0d001a;

  public static int abc_tooltip = 0x7f0d001b;

  /**
   * Entry indices jump here from 0x001b to 0x016a, and gaps recur below (0x0297 to 0x029e, 0x02ca
   * to 0x02d0). IDs are therefore not contiguous. Never derive one layout's ID by adding an offset
   * to another's; always use the named field.
   */
  public static int custom_dialog = 0x7f0d016a;

  public static int design_bottom_navigation_item = 0x7f0d016c;

  public static int design_bottom_sheet_dialog = 0x7f0d016d;

  public static int design_layout_snackbar = 0x7f0d016e;

  public static int design_layout_snackbar_include = 0x7f0d016f;

  public static int design_layout_tab_icon = 0x7f0d0170;

  public static int design_layout_tab_text = 0x7f0d0171;

  public static int design_menu_item_action_area = 0x7f0d0172;

  public static int design_navigation_item = 0x7f0d0173;

  public static int design_navigation_item_header = 0x7f0d0174;

  public static int design_navigation_item_separator = 0x7f0d0175;

  public static int design_navigation_item_subheader = 0x7f0d0176;

  public static int design_navigation_menu = 0x7f0d0177;

  public static int design_navigation_menu_item = 0x7f0d0178;

  public static int design_text_input_end_icon = 0x7f0d0179;

  public static int design_text_input_start_icon = 0x7f0d017a;

  public static int mtrl_alert_dialog = 0x7f0d0279;

  public static int mtrl_alert_dialog_actions = 0x7f0d027a;

  public static int mtrl_alert_dialog_title = 0x7f0d027b;

  public static int mtrl_alert_select_dialog_item = 0x7f0d027c;

  public static int mtrl_alert_select_dialog_multichoice = 0x7f0d027d;

  public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d027e;

  public static int mtrl_calendar_day = 0x7f0d027f;

  public static int mtrl_calendar_day_of_week = 0x7f0d0280;

  public static int mtrl_calendar_days_of_week = 0x7f0d0281;

  public static int mtrl_calendar_horizontal = 0x7f0d0282;

  public static int mtrl_calendar_month = 0x7f0d0283;

  public static int mtrl_calendar_month_labeled = 0x7f0d0284;

  public static int mtrl_calendar_month_navigation = 0x7f0d0285;

  public static int mtrl_calendar_months = 0x7f0d0286;

  public static int mtrl_calendar_vertical = 0x7f0d0287;

  public static int mtrl_calendar_year = 0x7f0d0288;

  public static int mtrl_layout_snackbar = 0x7f0d0289;

  public static int mtrl_layout_snackbar_include = 0x7f0d028a;

  public static int mtrl_picker_actions = 0x7f0d028c;

  public static int mtrl_picker_dialog = 0x7f0d028d;

  public static int mtrl_picker_fullscreen = 0x7f0d028e;

  public static int mtrl_picker_header_dialog = 0x7f0d028f;

  public static int mtrl_picker_header_fullscreen = 0x7f0d0290;

  public static int mtrl_picker_header_selection_text = 0x7f0d0291;

  public static int mtrl_picker_header_title_text = 0x7f0d0292;

  public static int mtrl_picker_header_toggle = 0x7f0d0293;

  public static int mtrl_picker_text_input_date = 0x7f0d0294;

  public static int mtrl_picker_text_input_date_range = 0x7f0d0295;

  public static int notification_action = 0x7f0d0296;

  public static int notification_action_tombstone = 0x7f0d0297;

  public static int notification_template_custom_big = 0x7f0d029e;

  public static int notification_template_icon_group = 0x7f0d029f;

  public static int notification_template_part_chronometer = 0x7f0d02a3;

  public static int notification_template_part_time = 0x7f0d02a4;

  public static int select_dialog_item_material = 0x7f0d02c8;

  public static int select_dialog_multichoice_material = 0x7f0d02c9;

  public static int select_dialog_singlechoice_material = 0x7f0d02ca;

  public static int support_simple_spinner_dropdown_item = 0x7f0d02d0;

  public static int test_action_chip = 0x7f0d02d3;

  public static int test_chip_zero_corner_radius = 0x7f0d02d4;

  public static int test_design_checkbox = 0x7f0d02d5;

  public static int test_design_radiobutton = 0x7f0d02d6;

  public static int test_reflow_chipgroup = 0x7f0d02d8;

  public static int test_toolbar = 0x7f0d02d9;

  public static int test_toolbar_custom_background = 0x7f0d02da;

  public static int test_toolbar_elevation = 0x7f0d02db;

  public static int test_toolbar_surface = 0x7f0d02dc;

  public static int text_view_with_line_height_from_appearance = 0x7f0d02dd;

  public static int text_view_with_line_height_from_layout = 0x7f0d02de;

  public static int text_view_with_line_height_from_style = 0x7f0d02df;

  public static int text_view_with_theme_line_height = 0x7f0d02e0;

  public static int text_view_without_line_height = 0x7f0d02e1;

  /**
   * The xm_ui_ entries happen to run one index apart, from 0x02ea to 0x02fc. Nothing in this class
   * gives that order a meaning, so do not iterate over the range.
   */
  public static int xm_ui_adapter_search_bar = 0x7f0d02ea;

  public static int xm_ui_adapter_search_result = 0x7f0d02eb;

  public static int xm_ui_alert_dialog = 0x7f0d02ec;

  public static int xm_ui_area_code_adapter_search_bar = 0x7f0d02ed;

  public static int xm_ui_area_code_adapter_search_result = 0x7f0d02ee;

  public static int xm_ui_bottom_tab_btn = 0x7f0d02ef;

  public static int xm_ui_bottom_touch_btn = 0x7f0d02f0;

  public static int xm_ui_dialog_edit = 0x7f0d02f1;

  public static int xm_ui_dlg_error_prompt = 0x7f0d02f2;

  public static int xm_ui_item_extraspinner = 0x7f0d02f3;

  public static int xm_ui_item_title_bar = 0x7f0d02f4;

  public static int xm_ui_layout_area_code_search_bar = 0x7f0d02f5;

  public static int xm_ui_layout_item_set = 0x7f0d02f6;

  public static int xm_ui_layout_search_bar = 0x7f0d02f7;

  public static int xm_ui_list_select_item = 0x7f0d02f8;

  public static int xm_ui_list_select_item_extra = 0x7f0d02f9;

  public static int xm_ui_loading_dialog = 0x7f0d02fa;

  public static int xm_ui_ripple_tab_btn = 0x7f0d02fb;

  public static int xm_ui_view_extraspinner = 0x7f0d02fc;

  /**
   * Private and empty so the class is never instantiated; it only groups static IDs.
   */
  private R$layout() {
  }
}
