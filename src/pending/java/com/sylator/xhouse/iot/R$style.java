package com.sylator.xhouse.iot;

/**
 * Style ids use type byte 0x12. Uppercase letters sort before lowercase ones, so dialog,
 * setup_sub_layout and weekName come after every capitalised name.
 */
public final class R$style {
  public static int ActionSheetDialogAnimation = 0x7f120000;

  public static int ActivityNfcTranslucent = 0x7f120001;

  public static int AppTheme = 0x7f12000d;

  /**
   * The underscore stands for the dot in the style name AppTheme.NoActionBar, because a Java
   * identifier cannot contain a dot.
   */
  public static int AppTheme_NoActionBar = 0x7f12000e;

  public static int BottomAnimDialogStyle = 0x7f1200ee;

  public static int CircleCheckBoxTheme = 0x7f1200f5;

  public static int CustomRadioButtonStyle = 0x7f1200f8;

  public static int DatePickTheme = 0x7f1200f9;

  public static int DeviceDetailTabStyle = 0x7f1200fa;

  public static int DeviceListTabStyle = 0x7f1200fb;

  public static int DialogBottom = 0x7f1200fc;

  public static int DialogBottomAnim = 0x7f1200fd;

  public static int DialogTheme = 0x7f1200fe;

  public static int LoginCheckBoxTheme = 0x7f12012d;

  public static int MyDialogStyle = 0x7f120138;

  public static int NetAlertDialogStyle = 0x7f12013d;

  public static int NfcBottomDialogAnimation = 0x7f12013e;

  public static int NfcTopDialogAnimation = 0x7f12013f;

  public static int ProgressDialog = 0x7f12014e;

  public static int ProgressDialogStyle = 0x7f12014f;

  public static int RadioButtonCheckMarkTheme = 0x7f12018a;

  public static int RadioButtonTheme = 0x7f12018b;

  public static int RfDetailTitleTabDeviceTabStyle = 0x7f12018c;

  public static int ShareRemoteCheckBoxTheme = 0x7f1201b6;

  public static int ShareRemoteCheckBoxTheme1 = 0x7f1201b7;

  public static int SplashTheme = 0x7f1201b9;

  public static int SquareCheckBoxTheme = 0x7f1201bb;

  public static int SquareCheckBoxTheme1 = 0x7f1201bc;

  public static int SwitchCheckBoxTheme = 0x7f1201bd;

  public static int dialog = 0x7f12037c;

  public static int setup_sub_layout = 0x7f12037f;

  public static int weekName = 0x7f120383;

  private R$style() {
  }
}
