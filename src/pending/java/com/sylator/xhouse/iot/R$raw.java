package com.sylator.xhouse.iot;

public final class R$raw {
  /**
   * Raw ids use type byte 0x10. alarm_sound1 to alarm_sound8 occupy consecutive ids 0x7f100000 to
   * 0x7f100007.
   */
  public static int alarm_sound1 = 0x7f100000;

  public static int alarm_sound2 = 0x7f100001;

  public static int alarm_sound3 = 0x7f100002;

  public static int alarm_sound4 = 0x7f100003;

  public static int alarm_sound5 = 0x7f100004;

  public static int alarm_sound6 = 0x7f100005;

  public static int alarm_sound7 = 0x7f100006;

  public static int alarm_sound8 = 0x7f100007;

  public static int jingbao = 0x7f100009;

  public static int loading_animation = 0x7f10000b;

  public static int menling = 0x7f10000c;

  private R$raw() {
  }
}
