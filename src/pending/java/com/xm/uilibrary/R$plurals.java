package com.xm.uilibrary;

/**
 * Plural resource ID; resolve it with a quantity-aware lookup such as getQuantityString.
 */
public final class R$plurals {
  public static int mtrl_badge_content_description = 0x7f0f0002;

  private R$plurals() {
  }
}
