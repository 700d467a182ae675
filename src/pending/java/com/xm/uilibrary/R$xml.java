package com.xm.uilibrary;

/**
 * XML resource IDs use type byte 0x14; read them with getXml rather than as layouts.
 */
public final class R$xml {
  public static int standalone_badge = 0x7f140005;

  public static int standalone_badge_gravity_bottom_end = 0x7f140006;

  public static int standalone_badge_gravity_bottom_start = 0x7f140007;

  public static int standalone_badge_gravity_top_start = 0x7f140008;

  public static int standalone_badge_offset = 0x7f140009;

  private R$xml() {
  }
}
