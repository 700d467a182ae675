package com.xm.uilibrary;

/**
 * Icon IDs use type byte 0x0e. Like the layout IDs, they are non-final and gapped; for example,
 * entries jump from 0x02d1 to 0x030b.
 */
public final class R$mipmap {
  public static int ic_check = 0x7f0e0282;

  public static int ic_launcher = 0x7f0e0297;

  public static int ic_launcher_round = 0x7f0e0298;

  public static int ic_xm_ui_back_nor = 0x7f0e02c7;

  public static int ic_xm_ui_back_sel = 0x7f0e02c8;

  public static int ic_xm_ui_close = 0x7f0e02c9;

  public static int ic_xm_ui_pop_nor = 0x7f0e02ca;

  public static int ic_xm_ui_right_top_red = 0x7f0e02cb;

  public static int ic_xm_ui_rotate = 0x7f0e02cc;

  public static int ic_xm_ui_search = 0x7f0e02cd;

  public static int ic_xm_ui_sel_nor = 0x7f0e02ce;

  public static int ic_xm_ui_sel_sel = 0x7f0e02cf;

  public static int ic_xm_ui_selected = 0x7f0e02d0;

  public static int ic_xm_ui_unselected = 0x7f0e02d1;

  public static int line = 0x7f0e030b;

  public static int seek_thumb = 0x7f0e037a;

  private R$mipmap() {
  }
}
