package com.xm.uilibrary;

/**
 * Holds the integer ids of the attributes this package declares or merges, one public static field
 * per attribute name. The class only groups these static values: outside code cannot create an
 * instance, and no field carries any behaviour. Fields appear in ascending id order. That order
 * matches name order by character code, so every name that starts with an uppercase letter, and
 * then every one that starts with an underscore, comes before the lowercase names. Changing a name
 * or its value by hand breaks that order for anyone who scans this list by eye.
 */
public final class R$attr {
	/**
	 * The private constructor keeps other code from instantiating the class, since only the static
	 * ids are meant to be read.
	 */
	private R$attr() {}
	/**
	 * The fields are static but not final, so javac does not fold them into compile-time
	 * constants. Every reference reads the field at run time, and a value assigned here reaches
	 * all readers without recompiling them. It also means these ids cannot be used as case labels
	 * in a switch statement; compare them with if and else instead. Because the fields are
	 * writable, any assignment from other code would change the id seen by every reader, so treat
	 * them as read-only. In the platform's resource id layout the top byte is the package, the
	 * next byte the type and the low 16 bits the entry. For example, 2130968576 is 0x7F040000:
	 * package byte 0x7F, type byte 0x04, entry 0x0000.
	 */
	public static int BottomTipColor = 2130968576;
	/**
	 * Neighbouring names here differ by one in the entry part: 2130968577 is 0x7F040001, one above
	 * BottomTipColor at 0x7F040000. Do not rely on this step holding anywhere else in the list.
	 */
	public static int BottomTipSize = 2130968577;
	public static int BottomTipText = 2130968578;
	public static int BtBackgroundNor = 2130968579;
	public static int BtBackgroundSel = 2130968580;
	public static int BtBottomTextTopPadding = 2130968581;
	public static int BtImageCorners = 2130968582;
	public static int BtImageNormalBg = 2130968583;
	public static int BtImageSelectedBg = 2130968584;
	public static int BtMaxLines = 2130968585;
	public static int BtPaddingBottom = 2130968586;
	public static int BtPaddingEnd = 2130968587;
	public static int BtPaddingStart = 2130968588;
	public static int BtPaddingTop = 2130968589;
	public static int BtText = 2130968590;
	public static int BtTextNormalColor = 2130968591;
	public static int BtTextSelectedColor = 2130968592;
	public static int BtTextSize = 2130968593;
	public static int BtValue = 2130968594;
	public static int BtnValue = 2130968595;
	/**
	 * Cap, CapColor and CapSize are three independent ids, at entries 20, 21 and 22 (0x14, 0x15,
	 * 0x16). None is derived from another, so setting one attribute sets nothing for the other
	 * two.
	 */
	public static int Cap = 2130968596;
	public static int CapColor = 2130968597;
	public static int CapSize = 2130968598;
	/**
	 * The ids are not contiguous. CapSize is 0x7F040016 and CenterPointColor is 0x7F040018, so
	 * entry 0x17 does not appear here. Never compute one id from a neighbour by adding an offset,
	 * and never use an id as an index into an array sized by the number of fields.
	 */
	public static int CenterPointColor = 2130968600;
	public static int CloseColor = 2130968601;
	/**
	 * DefaultClickable is 2130968603, which is 0x7F04001B. CloseColor, just above it, is
	 * 0x7F040019, so the entry skips 0x1A here as well.
	 */
	public static int DefaultClickable = 2130968603;
	public static int DisableBkg = 2130968612;
	/**
	 * Names here are case-sensitive, and Duration and duration are separate attributes with
	 * separate ids. Duration is 2130968615 (0x7F040027) and duration is 2130969135 (0x7F04022F). A
	 * value supplied under one name is never seen under the other.
	 */
	public static int Duration = 2130968615;
	public static int ExtraMode = 2130968616;
	public static int IconValue = 2130968617;
	public static int ImageLeft1 = 2130968618;
	public static int ImageLeft2 = 2130968619;
	public static int ImageLeftHeight = 2130968620;
	public static int ImageLeftWidth = 2130968621;
	public static int ImageRight1 = 2130968622;
	public static int ImageRight2 = 2130968623;
	public static int ImageRightHeight = 2130968624;
	public static int ImageRightWidth = 2130968625;
	public static int ImageValue = 2130968626;
	/**
	 * IsShowBottomLine (2130968628) and ShowBottomLine (2130968692) are distinct ids. Reading one
	 * does not pick up a value set through the other.
	 */
	public static int IsShowBottomLine = 2130968628;
	public static int IsShowUnderLineTextFlag = 2130968629;
	public static int ItemMinHeight = 2130968630;
	public static int ItemTipColor = 2130968631;
	public static int ItemTipSize = 2130968632;
	public static int ItemTitleColor = 2130968633;
	public static int ItemTitleSingleLine = 2130968634;
	public static int ItemTitleSize = 2130968635;
	public static int LeftBtn_Nor = 2130968636;
	public static int LeftBtn_Sel = 2130968637;
	public static int LeftImgPadding = 2130968638;
	public static int LeftText = 2130968639;
	public static int LeftTextColor = 2130968640;
	public static int LeftTextSize = 2130968641;
	public static int LineColor = 2130968644;
	public static int LineMargin = 2130968645;
	public static int NormalBgSrc = 2130968646;
	public static int NormalBkg = 2130968647;
	public static int OnlyHorizontal = 2130968650;
	public static int OnlyVertically = 2130968651;
	public static int OpenColor = 2130968652;
	public static int RightBtn_Nor = 2130968671;
	public static int RightBtn_Sel = 2130968672;
	public static int RightClickable = 2130968673;
	public static int RightExtraViewLayout = 2130968674;
	public static int RightImgPadding = 2130968675;
	public static int RightText = 2130968676;
	public static int RightTextColor = 2130968677;
	public static int RightTextSize = 2130968678;
	public static int RippleBtnEnable = 2130968679;
	public static int RippleRes = 2130968680;
	public static int SecondRightBtn_Nor = 2130968681;
	public static int SecondRightBtn_Sel = 2130968682;
	public static int SelectedBkg = 2130968683;
	public static int SelectedDownBgSrc = 2130968684;
	public static int SelectedLeftBgSrc = 2130968687;
	public static int SelectedRightBgSrc = 2130968688;
	public static int SelectedUpBgSrc = 2130968689;
	/**
	 * ShowBottomLine here and IsShowBottomLine above hold different ids (2130968692 versus
	 * 2130968628). Keep each layout and each reader on the same one of the two names.
	 */
	public static int ShowBottomLine = 2130968692;
	public static int ShowBottomTip = 2130968693;
	public static int ShowClickRipper = 2130968694;
	public static int ShowSwitch = 2130968696;
	public static int ShowTopLine = 2130968697;
	public static int SupportGradient = 2130968698;
	public static int SwitchCount = 2130968699;
	public static int Text = 2130968700;
	public static int TextNormalColor = 2130968707;
	public static int TextSelectedColor = 2130968708;
	public static int TextSize = 2130968709;
	public static int Tip = 2130968716;
	public static int TipExtraViewLayout = 2130968717;
	public static int TipPaddingTop = 2130968718;
	public static int Title = 2130968719;
	public static int TitleRightExtraViewLayout = 2130968720;
	public static int TitleText = 2130968721;
	public static int TitleTextColor = 2130968722;
	public static int TitleTextSize = 2130968723;
	/**
	 * This is the last name that starts with an uppercase letter. Its id, 0x7F040096, is one below
	 * actionBarDivider on the next line, which is where the lowercase names begin.
	 */
	public static int XTitleImageRightHeight = 2130968725;
	public static int XTitleImageRightWidth = 2130968726;
	/**
	 * The lowercase names start here, continuing the same ascending id sequence as the uppercase
	 * block: 2130968727 is 0x7F040097. A lowercase name that matches an uppercase one, such as
	 * title and Title, is still a different attribute.
	 */
	public static int actionBarDivider = 2130968727;
	public static int actionBarItemBackground = 2130968728;
	public static int actionBarPopupTheme = 2130968729;
	public static int actionBarSize = 2130968730;
	public static int actionBarSplitStyle = 2130968731;
	public static int actionBarStyle = 2130968732;
	public static int actionBarTabBarStyle = 2130968733;
	public static int actionBarTabStyle = 2130968734;
	public static int actionBarTabTextStyle = 2130968735;
	public static int actionBarTheme = 2130968736;
	public static int actionBarWidgetTheme = 2130968737;
	public static int actionButtonStyle = 2130968738;
	public static int actionDropDownStyle = 2130968739;
	public static int actionLayout = 2130968740;
	public static int actionMenuTextAppearance = 2130968741;
	public static int actionMenuTextColor = 2130968742;
	public static int actionModeBackground = 2130968743;
	public static int actionModeCloseButtonStyle = 2130968744;
	public static int actionModeCloseDrawable = 2130968746;
	public static int actionModeCopyDrawable = 2130968747;
	public static int actionModeCutDrawable = 2130968748;
	public static int actionModeFindDrawable = 2130968749;
	public static int actionModePasteDrawable = 2130968750;
	public static int actionModePopupWindowStyle = 2130968751;
	public static int actionModeSelectAllDrawable = 2130968752;
	public static int actionModeShareDrawable = 2130968753;
	public static int actionModeSplitBackground = 2130968754;
	public static int actionModeStyle = 2130968755;
	public static int actionModeWebSearchDrawable = 2130968757;
	public static int actionOverflowButtonStyle = 2130968758;
	public static int actionOverflowMenuStyle = 2130968759;
	public static int actionProviderClass = 2130968760;
	public static int actionTextColorAlpha = 2130968761;
	public static int actionViewClass = 2130968762;
	public static int activityChooserViewStyle = 2130968763;
	public static int afterAnimationHint = 2130968766;
	public static int alertDialogButtonGroupStyle = 2130968767;
	public static int alertDialogCenterButtons = 2130968768;
	public static int alertDialogStyle = 2130968769;
	public static int alertDialogTheme = 2130968770;
	public static int allowStacking = 2130968771;
	/**
	 * This id lies in this package's own range (top byte 0x7F). It is therefore not the platform
	 * attribute of the same name in android.R.attr, and the two ids cannot stand in for each
	 * other.
	 */
	public static int alpha = 2130968772;
	public static int alphabeticModifiers = 2130968773;
	public static int animationMode = 2130968778;
	public static int appBarLayoutStyle = 2130968780;
	public static int arrowHeadLength = 2130968783;
	public static int arrowShaftLength = 2130968784;
	public static int autoCompleteTextViewStyle = 2130968788;
	public static int autoSizeMaxTextSize = 2130968792;
	public static int autoSizeMinTextSize = 2130968793;
	public static int autoSizePresetSizes = 2130968794;
	public static int autoSizeStepGranularity = 2130968795;
	public static int autoSizeTextType = 2130968796;
	/**
	 * auto_selected sorts after autoSizeTextType because the underscore's character code is higher
	 * than that of any uppercase letter. This is why its id, 2130968798 (0x7F0400DE), comes after
	 * 2130968796.
	 */
	public static int auto_selected = 2130968798;
	public static int background = 2130968800;
	public static int backgroundColor = 2130968801;
	public static int backgroundInsetBottom = 2130968802;
	public static int backgroundInsetEnd = 2130968803;
	public static int backgroundInsetStart = 2130968804;
	public static int backgroundInsetTop = 2130968805;
	public static int backgroundOverlayColorAlpha = 2130968806;
	public static int backgroundSplit = 2130968807;
	public static int backgroundStacked = 2130968808;
	public static int backgroundTint = 2130968809;
	public static int backgroundTintMode = 2130968810;
	/**
	 * background_use_selected_color has its own id, 2130968811. It is unrelated to the background
	 * id 2130968800 above even though the names share a prefix.
	 */
	public static int background_use_selected_color = 2130968811;
	public static int badgeGravity = 2130968812;
	public static int badgeStyle = 2130968813;
	public static int badgeTextColor = 2130968814;
	public static int barLength = 2130968815;
	public static int behavior_autoHide = 2130968825;
	public static int behavior_autoShrink = 2130968826;
	public static int behavior_draggable = 2130968827;
	public static int behavior_expandedOffset = 2130968828;
	public static int behavior_fitToContents = 2130968829;
	public static int behavior_halfExpandedRatio = 2130968830;
	public static int behavior_hideable = 2130968831;
	public static int behavior_overlapTop = 2130968832;
	public static int behavior_peekHeight = 2130968833;
	public static int behavior_saveFlags = 2130968834;
	public static int behavior_skipCollapsed = 2130968835;
	public static int borderWidth = 2130968839;
	public static int borderlessButtonStyle = 2130968840;
	public static int bottomAppBarStyle = 2130968841;
	public static int bottomNavigationStyle = 2130968842;
	public static int bottomSheetDialogTheme = 2130968843;
	public static int bottomSheetStyle = 2130968844;
	public static int bottomText = 2130968845;
	public static int bottomTextTopPadding = 2130968846;
	public static int boxBackgroundColor = 2130968847;
	public static int boxBackgroundMode = 2130968848;
	public static int boxCollapsedPaddingTop = 2130968849;
	public static int boxCornerRadiusBottomEnd = 2130968850;
	public static int boxCornerRadiusBottomStart = 2130968851;
	public static int boxCornerRadiusTopEnd = 2130968852;
	public static int boxCornerRadiusTopStart = 2130968853;
	public static int boxStrokeColor = 2130968854;
	public static int boxStrokeErrorColor = 2130968855;
	public static int boxStrokeWidth = 2130968856;
	public static int boxStrokeWidthFocused = 2130968857;
	public static int buttonBarButtonStyle = 2130968863;
	public static int buttonBarNegativeButtonStyle = 2130968864;
	public static int buttonBarNeutralButtonStyle = 2130968865;
	public static int buttonBarPositiveButtonStyle = 2130968866;
	public static int buttonBarStyle = 2130968867;
	public static int buttonCompat = 2130968868;
	public static int buttonGravity = 2130968869;
	public static int buttonIconDimen = 2130968870;
	public static int buttonPanelSideLayout = 2130968871;
	public static int buttonStyle = 2130968873;
	public static int buttonStyleSmall = 2130968874;
	public static int buttonTint = 2130968875;
	public static int buttonTintMode = 2130968876;
	public static int cardBackgroundColor = 2130968877;
	public static int cardCornerRadius = 2130968878;
	public static int cardElevation = 2130968879;
	public static int cardForegroundColor = 2130968880;
	public static int cardMaxElevation = 2130968881;
	public static int cardPreventCornerOverlap = 2130968882;
	public static int cardUseCompatPadding = 2130968883;
	public static int cardViewStyle = 2130968884;
	public static int checkboxStyle = 2130968899;
	public static int checkedButton = 2130968900;
	public static int checkedChip = 2130968901;
	public static int checkedIcon = 2130968902;
	public static int checkedIconEnabled = 2130968903;
	public static int checkedIconTint = 2130968906;
	public static int checkedIconVisible = 2130968907;
	public static int checkedTextViewStyle = 2130968908;
	public static int chipBackgroundColor = 2130968909;
	public static int chipCornerRadius = 2130968910;
	public static int chipEndPadding = 2130968911;
	public static int chipGroupStyle = 2130968912;
	public static int chipIcon = 2130968913;
	public static int chipIconEnabled = 2130968914;
	public static int chipIconSize = 2130968915;
	public static int chipIconTint = 2130968916;
	public static int chipIconVisible = 2130968917;
	public static int chipMinHeight = 2130968918;
	public static int chipMinTouchTargetSize = 2130968919;
	public static int chipSpacing = 2130968920;
	public static int chipSpacingHorizontal = 2130968921;
	public static int chipSpacingVertical = 2130968922;
	public static int chipStandaloneStyle = 2130968923;
	public static int chipStartPadding = 2130968924;
	public static int chipStrokeColor = 2130968925;
	public static int chipStrokeWidth = 2130968926;
	public static int chipStyle = 2130968927;
	public static int chipSurfaceColor = 2130968928;
	public static int clearIcon = 2130968941;
	public static int closeIcon = 2130968950;
	public static int closeIconEnabled = 2130968951;
	public static int closeIconEndPadding = 2130968952;
	public static int closeIconSize = 2130968953;
	public static int closeIconStartPadding = 2130968954;
	public static int closeIconTint = 2130968955;
	public static int closeIconVisible = 2130968956;
	public static int closeItemLayout = 2130968957;
	public static int collapseContentDescription = 2130968958;
	public static int collapseIcon = 2130968959;
	public static int collapsedTitleGravity = 2130968961;
	public static int collapsedTitleTextAppearance = 2130968962;
	public static int color = 2130968964;
	public static int colorAccent = 2130968965;
	public static int colorBackgroundFloating = 2130968966;
	public static int colorButtonNormal = 2130968981;
	public static int colorControlActivated = 2130968982;
	public static int colorControlHighlight = 2130968983;
	public static int colorControlNormal = 2130968984;
	public static int colorError = 2130968985;
	public static int colorId = 2130968986;
	public static int colorOnBackground = 2130968987;
	public static int colorOnError = 2130968988;
	public static int colorOnPrimary = 2130968989;
	public static int colorOnPrimarySurface = 2130968990;
	public static int colorOnSecondary = 2130968991;
	public static int colorOnSurface = 2130968992;
	public static int colorPrimary = 2130968993;
	public static int colorPrimaryDark = 2130968994;
	public static int colorPrimarySurface = 2130968995;
	public static int colorPrimaryVariant = 2130968996;
	public static int colorSecondary = 2130968998;
	public static int colorSecondaryVariant = 2130968999;
	public static int colorSurface = 2130969000;
	public static int colorSwitchThumbNormal = 2130969001;
	public static int commitIcon = 2130969017;
	public static int contentDescription = 2130969025;
	public static int contentInsetEnd = 2130969026;
	public static int contentInsetEndWithActions = 2130969027;
	public static int contentInsetLeft = 2130969028;
	public static int contentInsetRight = 2130969029;
	public static int contentInsetStart = 2130969030;
	public static int contentInsetStartWithNavigation = 2130969031;
	public static int contentPadding = 2130969032;
	public static int contentPaddingBottom = 2130969033;
	public static int contentPaddingEnd = 2130969034;
	public static int contentPaddingLeft = 2130969035;
	public static int contentPaddingRight = 2130969036;
	public static int contentPaddingStart = 2130969037;
	public static int contentPaddingTop = 2130969038;
	public static int contentScrim = 2130969039;
	public static int controlBackground = 2130969041;
	public static int coordinatorLayoutStyle = 2130969043;
	public static int cornerFamily = 2130969044;
	public static int cornerFamilyBottomLeft = 2130969045;
	public static int cornerFamilyBottomRight = 2130969046;
	public static int cornerFamilyTopLeft = 2130969047;
	public static int cornerFamilyTopRight = 2130969048;
	public static int cornerRadius = 2130969049;
	public static int cornerSize = 2130969050;
	public static int cornerSizeBottomLeft = 2130969051;
	public static int cornerSizeBottomRight = 2130969052;
	public static int cornerSizeTopLeft = 2130969053;
	public static int cornerSizeTopRight = 2130969054;
	public static int corners = 2130969056;
	public static int count = 2130969057;
	public static int counterEnabled = 2130969058;
	public static int counterMaxLength = 2130969059;
	public static int counterOverflowTextAppearance = 2130969060;
	public static int counterOverflowTextColor = 2130969061;
	public static int counterTextAppearance = 2130969062;
	public static int counterTextColor = 2130969063;
	public static int customNavigationLayout = 2130969088;
	public static int dayInvalidStyle = 2130969092;
	public static int daySelectedStyle = 2130969093;
	public static int dayStyle = 2130969094;
	public static int dayTodayStyle = 2130969095;
	public static int defaultQueryHint = 2130969097;
	public static int dialogCornerRadius = 2130969104;
	public static int dialogPreferredPadding = 2130969105;
	public static int dialogTheme = 2130969106;
	public static int disable_solid = 2130969108;
	public static int displayOptions = 2130969109;
	public static int divider = 2130969110;
	public static int dividerHorizontal = 2130969112;
	public static int dividerPadding = 2130969113;
	public static int dividerVertical = 2130969114;
	public static int drawableBottomCompat = 2130969122;
	public static int drawableEndCompat = 2130969123;
	public static int drawableLeftCompat = 2130969124;
	public static int drawableRightCompat = 2130969125;
	public static int drawableSize = 2130969126;
	public static int drawableStartCompat = 2130969127;
	public static int drawableTint = 2130969128;
	public static int drawableTintMode = 2130969129;
	public static int drawableTopCompat = 2130969130;
	public static int drawerArrowStyle = 2130969131;
	public static int dropDownListViewStyle = 2130969132;
	public static int dropdownListPreferredItemHeight = 2130969133;
	/**
	 * duartion (2130969134, 0x7F04022E) and duration on the next line (0x7F04022F) are two
	 * separate attributes with adjacent ids. A value given under either name is read only through
	 * that name's id.
	 */
	public static int duartion = 2130969134;
	public static int duration = 2130969135;
	public static int editHeight = 2130969136;
	public static int editStyle = 2130969137;
	public static int editTextBackground = 2130969138;
	public static int editTextBg = 2130969139;
	public static int editTextColor = 2130969140;
	public static int editTextStyle = 2130969141;
	public static int elevation = 2130969142;
	public static int elevationOverlayColor = 2130969143;
	public static int elevationOverlayEnabled = 2130969144;
	public static int endIconCheckable = 2130969149;
	public static int endIconContentDescription = 2130969150;
	public static int endIconDrawable = 2130969151;
	public static int endIconMode = 2130969152;
	public static int endIconTint = 2130969153;
	public static int endIconTintMode = 2130969154;
	public static int enforceMaterialTheme = 2130969155;
	public static int enforceTextAppearance = 2130969156;
	public static int ensureMinTouchTargetSize = 2130969157;
	public static int errorContentDescription = 2130969158;
	public static int errorEnabled = 2130969159;
	public static int errorIconDrawable = 2130969160;
	public static int errorIconTint = 2130969161;
	public static int errorIconTintMode = 2130969162;
	public static int errorTextAppearance = 2130969163;
	public static int errorTextColor = 2130969164;
	public static int expandActivityOverflowButtonDrawable = 2130969165;
	public static int expanded = 2130969166;
	public static int expandedTitleGravity = 2130969168;
	public static int expandedTitleMargin = 2130969169;
	public static int expandedTitleMarginBottom = 2130969170;
	public static int expandedTitleMarginEnd = 2130969171;
	public static int expandedTitleMarginStart = 2130969172;
	public static int expandedTitleMarginTop = 2130969173;
	public static int expandedTitleTextAppearance = 2130969174;
	public static int extendMotionSpec = 2130969175;
	public static int extendedFloatingActionButtonStyle = 2130969176;
	public static int fabAlignmentMode = 2130969178;
	public static int fabAnimationMode = 2130969179;
	public static int fabCradleMargin = 2130969180;
	public static int fabCradleRoundedCornerRadius = 2130969181;
	public static int fabCradleVerticalOffset = 2130969182;
	public static int fabCustomSize = 2130969183;
	public static int fabSize = 2130969184;
	public static int fastScrollEnabled = 2130969185;
	public static int fastScrollHorizontalThumbDrawable = 2130969186;
	public static int fastScrollHorizontalTrackDrawable = 2130969187;
	public static int fastScrollVerticalThumbDrawable = 2130969188;
	public static int fastScrollVerticalTrackDrawable = 2130969189;
	public static int firstBaselineToTopHeight = 2130969192;
	public static int floatingActionButtonStyle = 2130969195;
	public static int font = 2130969215;
	public static int fontFamily = 2130969216;
	public static int fontProviderAuthority = 2130969217;
	public static int fontProviderCerts = 2130969218;
	public static int fontProviderFetchStrategy = 2130969219;
	public static int fontProviderFetchTimeout = 2130969220;
	public static int fontProviderPackage = 2130969221;
	public static int fontProviderQuery = 2130969222;
	public static int fontStyle = 2130969224;
	public static int fontVariationSettings = 2130969225;
	public static int fontWeight = 2130969226;
	public static int foregroundInsidePadding = 2130969228;
	public static int gapBetweenBars = 2130969238;
	public static int geometry_type = 2130969239;
	public static int gestureInsetBottomIgnored = 2130969240;
	public static int goIcon = 2130969243;
	public static int haloColor = 2130969244;
	public static int haloRadius = 2130969245;
	public static int headerLayout = 2130969247;
	public static int height = 2130969248;
	public static int helperText = 2130969249;
	public static int helperTextEnabled = 2130969250;
	public static int helperTextTextAppearance = 2130969251;
	public static int helperTextTextColor = 2130969252;
	public static int hideMotionSpec = 2130969254;
	public static int hideOnContentScroll = 2130969255;
	public static int hideOnScroll = 2130969256;
	public static int hintAnimation = 2130969259;
	public static int hintAnimationEnabled = 2130969260;
	public static int hintEnabled = 2130969261;
	public static int hintTextAppearance = 2130969262;
	public static int hintTextColor = 2130969263;
	public static int homeAsUpIndicator = 2130969264;
	public static int homeLayout = 2130969265;
	public static int horizontalOffset = 2130969266;
	public static int hoveredFocusedTranslationZ = 2130969267;
	public static int icon = 2130969268;
	public static int iconEndPadding = 2130969269;
	public static int iconGravity = 2130969270;
	public static int iconPadding = 2130969271;
	public static int iconSize = 2130969272;
	public static int iconStartPadding = 2130969273;
	public static int iconTint = 2130969274;
	public static int iconTintMode = 2130969275;
	public static int iconifiedByDefault = 2130969276;
	public static int imageButtonStyle = 2130969282;
	public static int imageHeight = 2130969283;
	public static int imageWidth = 2130969287;
	public static int indeterminateProgressStyle = 2130969290;
	public static int initialActivityCount = 2130969296;
	public static int insetForeground = 2130969298;
	public static int isLightTheme = 2130969306;
	public static int isMaterialTheme = 2130969307;
	public static int itemBackground = 2130969316;
	public static int itemFillColor = 2130969317;
	public static int itemHorizontalPadding = 2130969318;
	public static int itemHorizontalTranslationEnabled = 2130969319;
	public static int itemIconPadding = 2130969320;
	public static int itemIconSize = 2130969321;
	public static int itemIconTint = 2130969322;
	public static int itemMaxLines = 2130969323;
	public static int itemPadding = 2130969324;
	public static int itemRippleColor = 2130969325;
	public static int itemShapeAppearance = 2130969326;
	public static int itemShapeAppearanceOverlay = 2130969327;
	public static int itemShapeFillColor = 2130969328;
	public static int itemShapeInsetBottom = 2130969329;
	public static int itemShapeInsetEnd = 2130969330;
	public static int itemShapeInsetStart = 2130969331;
	public static int itemShapeInsetTop = 2130969332;
	public static int itemSpacing = 2130969333;
	public static int itemStrokeColor = 2130969334;
	public static int itemStrokeWidth = 2130969335;
	public static int itemTextAppearance = 2130969336;
	public static int itemTextAppearanceActive = 2130969337;
	public static int itemTextAppearanceInactive = 2130969338;
	public static int itemTextColor = 2130969339;
	public static int keylines = 2130969345;
	public static int labelBehavior = 2130969347;
	public static int labelStyle = 2130969348;
	public static int labelVisibilityMode = 2130969349;
	public static int lastBaselineToBottomHeight = 2130969354;
	public static int layout = 2130969355;
	public static int layoutManager = 2130969358;
	public static int layout_anchor = 2130969359;
	public static int layout_anchorGravity = 2130969360;
	public static int layout_behavior = 2130969361;
	public static int layout_collapseMode = 2130969362;
	public static int layout_collapseParallaxMultiplier = 2130969363;
	public static int layout_dodgeInsetEdges = 2130969410;
	public static int layout_insetEdge = 2130969420;
	public static int layout_keyline = 2130969421;
	public static int layout_scrollFlags = 2130969424;
	public static int layout_scrollInterpolator = 2130969425;
	public static int leftMargin = 2130969428;
	public static int leftSrc = 2130969429;
	/**
	 * leftText here, LeftText above (2130968639) and left_src below are distinct ids. Any lookup
	 * must use the exact field name that matches the attribute it wants.
	 */
	public static int leftText = 2130969431;
	public static int leftTextRightPadding = 2130969432;
	/**
	 * left_src (2130969435) and leftSrc (2130969429) are separate attributes. The underscore form
	 * has its own id.
	 */
	public static int left_src = 2130969435;
	public static int left_title_text = 2130969436;
	public static int liftOnScroll = 2130969437;
	public static int liftOnScrollTargetViewId = 2130969438;
	public static int lineHeight = 2130969440;
	public static int lineSpacing = 2130969441;
	public static int line_color = 2130969442;
	public static int listChoiceBackgroundIndicator = 2130969444;
	public static int listChoiceIndicatorMultipleAnimated = 2130969445;
	public static int listChoiceIndicatorSingleAnimated = 2130969446;
	public static int listDividerAlertDialog = 2130969447;
	public static int listItemLayout = 2130969448;
	public static int listLayout = 2130969449;
	public static int listMenuViewStyle = 2130969450;
	public static int listPopupWindowStyle = 2130969451;
	public static int listPreferredItemHeight = 2130969452;
	public static int listPreferredItemHeightLarge = 2130969453;
	public static int listPreferredItemHeightSmall = 2130969454;
	public static int listPreferredItemPaddingEnd = 2130969455;
	public static int listPreferredItemPaddingLeft = 2130969456;
	public static int listPreferredItemPaddingRight = 2130969457;
	public static int listPreferredItemPaddingStart = 2130969458;
	public static int loadingAuto = 2130969459;
	public static int loadingText = 2130969460;
	public static int loadingTextAppearance = 2130969461;
	public static int loadingType = 2130969462;
	public static int logo = 2130969465;
	public static int logoDescription = 2130969466;
	public static int main_layout = 2130969486;
	public static int materialAlertDialogBodyTextStyle = 2130969489;
	public static int materialAlertDialogTheme = 2130969490;
	public static int materialAlertDialogTitleIconStyle = 2130969491;
	public static int materialAlertDialogTitlePanelStyle = 2130969492;
	public static int materialAlertDialogTitleTextStyle = 2130969493;
	public static int materialButtonOutlinedStyle = 2130969494;
	public static int materialButtonStyle = 2130969495;
	public static int materialButtonToggleGroupStyle = 2130969496;
	public static int materialCalendarDay = 2130969497;
	public static int materialCalendarFullscreenTheme = 2130969498;
	public static int materialCalendarHeaderConfirmButton = 2130969500;
	public static int materialCalendarHeaderDivider = 2130969501;
	public static int materialCalendarHeaderLayout = 2130969502;
	public static int materialCalendarHeaderSelection = 2130969503;
	public static int materialCalendarHeaderTitle = 2130969504;
	public static int materialCalendarHeaderToggleButton = 2130969505;
	public static int materialCalendarStyle = 2130969508;
	public static int materialCalendarTheme = 2130969509;
	public static int materialCardViewStyle = 2130969511;
	public static int materialThemeOverlay = 2130969514;
	public static int maxActionInlineWidth = 2130969518;
	public static int maxButtonHeight = 2130969519;
	public static int maxCharacterCount = 2130969520;
	public static int maxImageSize = 2130969522;
	public static int maxLines = 2130969523;
	public static int maxRectHeight = 2130969524;
	public static int measureWithLargestChild = 2130969527;
	public static int menu = 2130969528;
	public static int minRectHeight = 2130969533;
	public static int minTouchTargetSize = 2130969535;
	public static int multiChoiceItemLayout = 2130969572;
	public static int navigationContentDescription = 2130969573;
	public static int navigationIcon = 2130969574;
	public static int navigationMode = 2130969576;
	public static int navigationViewStyle = 2130969578;
	public static int no_press_solid = 2130969582;
	public static int normal = 2130969583;
	public static int normal_color = 2130969584;
	public static int normal_size = 2130969585;
	public static int number = 2130969586;
	public static int numericModifiers = 2130969588;
	public static int overlapAnchor = 2130969597;
	public static int paddingBottomNoButtons = 2130969599;
	public static int paddingBottomSystemWindowInsets = 2130969600;
	public static int paddingEnd = 2130969601;
	public static int paddingLeftSystemWindowInsets = 2130969602;
	public static int paddingRightSystemWindowInsets = 2130969603;
	public static int paddingStart = 2130969604;
	public static int paddingTopNoTitle = 2130969605;
	public static int panelBackground = 2130969607;
	public static int panelMenuListTheme = 2130969608;
	public static int panelMenuListWidth = 2130969609;
	public static int passwordToggleContentDescription = 2130969612;
	public static int passwordToggleDrawable = 2130969613;
	public static int passwordToggleEnabled = 2130969614;
	public static int passwordToggleTint = 2130969615;
	public static int passwordToggleTintMode = 2130969616;
	public static int placeholderText = 2130969631;
	public static int placeholderTextAppearance = 2130969632;
	public static int placeholderTextColor = 2130969633;
	public static int popupMenuBackground = 2130969640;
	public static int popupMenuStyle = 2130969641;
	public static int popupTheme = 2130969642;
	public static int popupWindowStyle = 2130969643;
	public static int prefixText = 2130969644;
	public static int prefixTextAppearance = 2130969645;
	public static int prefixTextColor = 2130969646;
	public static int preserveIconSpacing = 2130969647;
	public static int pressedTranslationZ = 2130969648;
	public static int pressed_solid = 2130969649;
	public static int progressBarPadding = 2130969650;
	public static int progressBarStyle = 2130969651;
	/**
	 * The entries jump here. progressBarStyle is 0x7F040433 (entry 1075) and queryBackground is
	 * 0x7F0405D3 (entry 1491), a step of 416. Ids cannot be counted or iterated by stepping from
	 * one field to the next.
	 */
	public static int queryBackground = 2130970067;
	public static int queryHint = 2130970068;
	public static int radioButtonStyle = 2130970070;
	public static int rangeFillColor = 2130970071;
	public static int ratingBarStyle = 2130970072;
	public static int ratingBarStyleIndicator = 2130970073;
	public static int ratingBarStyleSmall = 2130970074;
	public static int recyclerViewStyle = 2130970079;
	public static int reverseLayout = 2130970089;
	public static int rightSrc = 2130970091;
	public static int rightSrcNor = 2130970092;
	public static int rightSrcSel = 2130970093;
	public static int rightText = 2130970094;
	public static int rightTextLeftPadding = 2130970095;
	public static int rightTextRightPadding = 2130970096;
	public static int rippleColor = 2130970100;
	public static int rotate_ico = 2130970101;
	public static int round_mode = 2130970107;
	public static int scaleDuration = 2130970109;
	public static int scrimAnimationDuration = 2130970131;
	public static int scrimBackground = 2130970132;
	public static int scrimVisibleHeightTrigger = 2130970133;
	public static int searchHintIcon = 2130970141;
	public static int searchIcon = 2130970142;
	public static int searchViewStyle = 2130970143;
	public static int seekBarStyle = 2130970144;
	public static int selectableItemBackground = 2130970145;
	public static int selectableItemBackgroundBorderless = 2130970146;
	public static int selected_color = 2130970147;
	public static int selected_size = 2130970148;
	public static int selectionRequired = 2130970152;
	public static int shader_color = 2130970155;
	public static int shapeAppearance = 2130970157;
	public static int shapeAppearanceLargeComponent = 2130970158;
	public static int shapeAppearanceMediumComponent = 2130970159;
	public static int shapeAppearanceOverlay = 2130970160;
	public static int shapeAppearanceSmallComponent = 2130970161;
	public static int showAsAction = 2130970164;
	public static int showDividers = 2130970167;
	public static int showMotionSpec = 2130970168;
	public static int showText = 2130970171;
	public static int showTitle = 2130970172;
	public static int show_edge_line = 2130970175;
	public static int show_left_line = 2130970177;
	public static int shrinkMotionSpec = 2130970185;
	public static int singleChoiceItemLayout = 2130970187;
	public static int singleClick = 2130970188;
	public static int singleLine = 2130970189;
	public static int singleSelection = 2130970190;
	public static int sliderStyle = 2130970192;
	public static int snackbarButtonStyle = 2130970193;
	public static int snackbarStyle = 2130970194;
	public static int snackbarTextViewStyle = 2130970195;
	public static int spanCount = 2130970197;
	public static int spinBars = 2130970198;
	public static int spinnerDropDownItemStyle = 2130970199;
	public static int spinnerStyle = 2130970200;
	public static int splitTrack = 2130970201;
	public static int srcCompat = 2130970207;
	public static int stackFromEnd = 2130970208;
	public static int startIconCheckable = 2130970210;
	public static int startIconContentDescription = 2130970211;
	public static int startIconDrawable = 2130970212;
	public static int startIconTint = 2130970213;
	public static int startIconTintMode = 2130970214;
	public static int state_above_anchor = 2130970215;
	public static int state_collapsed = 2130970216;
	public static int state_collapsible = 2130970217;
	public static int state_dragged = 2130970218;
	public static int state_liftable = 2130970219;
	public static int state_lifted = 2130970220;
	public static int statusBarBackground = 2130970221;
	public static int statusBarForeground = 2130970222;
	public static int statusBarScrim = 2130970223;
	public static int strokeColor = 2130970224;
	public static int strokeWidth = 2130970225;
	public static int stroke_color = 2130970226;
	public static int subMenuArrow = 2130970228;
	public static int submitBackground = 2130970229;
	public static int subtitle = 2130970230;
	public static int subtitleTextAppearance = 2130970232;
	public static int subtitleTextColor = 2130970233;
	public static int subtitleTextStyle = 2130970234;
	public static int suffixText = 2130970235;
	public static int suffixTextAppearance = 2130970236;
	public static int suffixTextColor = 2130970237;
	public static int suggestionRowLayout = 2130970238;
	public static int switchMinWidth = 2130970242;
	public static int switchPadding = 2130970243;
	public static int switchStyle = 2130970244;
	public static int switchTextAppearance = 2130970245;
	public static int tabBackground = 2130970246;
	public static int tabContentStart = 2130970247;
	public static int tabGravity = 2130970248;
	public static int tabIconTint = 2130970249;
	public static int tabIconTintMode = 2130970250;
	public static int tabIndicator = 2130970251;
	public static int tabIndicatorAnimationDuration = 2130970252;
	public static int tabIndicatorColor = 2130970254;
	public static int tabIndicatorFullWidth = 2130970255;
	public static int tabIndicatorGravity = 2130970256;
	public static int tabIndicatorHeight = 2130970257;
	public static int tabInlineLabel = 2130970258;
	public static int tabMaxWidth = 2130970259;
	public static int tabMinWidth = 2130970260;
	public static int tabMode = 2130970261;
	public static int tabPadding = 2130970262;
	public static int tabPaddingBottom = 2130970263;
	public static int tabPaddingEnd = 2130970264;
	public static int tabPaddingStart = 2130970265;
	public static int tabPaddingTop = 2130970266;
	public static int tabRippleColor = 2130970267;
	public static int tabSelectedTextColor = 2130970268;
	public static int tabStyle = 2130970269;
	public static int tabTextAppearance = 2130970270;
	public static int tabTextColor = 2130970271;
	public static int tabUnboundedRipple = 2130970272;
	public static int textAllCaps = 2130970278;
	public static int textAppearanceBody1 = 2130970279;
	public static int textAppearanceBody2 = 2130970280;
	public static int textAppearanceButton = 2130970281;
	public static int textAppearanceCaption = 2130970282;
	public static int textAppearanceHeadline1 = 2130970283;
	public static int textAppearanceHeadline2 = 2130970284;
	public static int textAppearanceHeadline3 = 2130970285;
	public static int textAppearanceHeadline4 = 2130970286;
	public static int textAppearanceHeadline5 = 2130970287;
	public static int textAppearanceHeadline6 = 2130970288;
	public static int textAppearanceLargePopupMenu = 2130970289;
	public static int textAppearanceLineHeightEnabled = 2130970290;
	public static int textAppearanceListItem = 2130970291;
	public static int textAppearanceListItemSecondary = 2130970292;
	public static int textAppearanceListItemSmall = 2130970293;
	public static int textAppearanceOverline = 2130970294;
	public static int textAppearancePopupMenuHeader = 2130970295;
	public static int textAppearanceSearchResultSubtitle = 2130970296;
	public static int textAppearanceSearchResultTitle = 2130970297;
	public static int textAppearanceSmallPopupMenu = 2130970298;
	public static int textAppearanceSubtitle1 = 2130970299;
	public static int textAppearanceSubtitle2 = 2130970300;
	public static int textColorAlertDialogListItem = 2130970307;
	public static int textColorSearchUrl = 2130970309;
	public static int textEndPadding = 2130970310;
	public static int textInputLayoutFocusedRectEnabled = 2130970313;
	public static int textInputStyle = 2130970314;
	public static int textLocale = 2130970315;
	public static int textStartPadding = 2130970322;
	public static int text_padding = 2130970324;
	/**
	 * theme here is an id in this package's range (0x7F0405E9). It is separate from the platform's
	 * theme attribute, so passing it where the platform id is expected refers to a different
	 * attribute.
	 */
	public static int theme = 2130970329;
	public static int themeLineHeight = 2130970330;
	public static int thickness = 2130970331;
	public static int thumbColor = 2130970332;
	public static int thumbElevation = 2130970333;
	public static int thumbRadius = 2130970334;
	public static int thumbTextPadding = 2130970337;
	public static int thumbTint = 2130970338;
	public static int thumbTintMode = 2130970339;
	public static int tickColor = 2130970340;
	public static int tickColorActive = 2130970341;
	public static int tickColorInactive = 2130970342;
	public static int tickMark = 2130970343;
	public static int tickMarkTint = 2130970344;
	public static int tickMarkTintMode = 2130970345;
	public static int tint = 2130970348;
	public static int tintMode = 2130970349;
	public static int title = 2130970352;
	public static int titleEnabled = 2130970355;
	public static int titleMargin = 2130970356;
	public static int titleMarginBottom = 2130970357;
	public static int titleMarginEnd = 2130970358;
	public static int titleMarginStart = 2130970359;
	public static int titleMarginTop = 2130970360;
	public static int titleMargins = 2130970361;
	public static int titleTextAppearance = 2130970362;
	public static int titleTextColor = 2130970363;
	public static int titleTextStyle = 2130970364;
	public static int toolbarId = 2130970365;
	public static int toolbarNavigationButtonStyle = 2130970366;
	public static int toolbarStyle = 2130970367;
	public static int tooltipForegroundColor = 2130970368;
	public static int tooltipFrameBackground = 2130970369;
	public static int tooltipStyle = 2130970370;
	public static int tooltipText = 2130970371;
	public static int track = 2130970376;
	public static int trackColor = 2130970377;
	public static int trackColorActive = 2130970378;
	public static int trackColorInactive = 2130970379;
	public static int trackHeight = 2130970381;
	public static int trackTint = 2130970383;
	public static int trackTintMode = 2130970384;
	public static int transitionShapeAppearance = 2130970390;
	public static int ttcIndex = 2130970396;
	public static int useCompatPadding = 2130970399;
	public static int useMaterialThemeColors = 2130970400;
	public static int values = 2130970403;
	public static int verticalOffset = 2130970404;
	public static int viewInflaterClass = 2130970405;
	public static int voiceIcon = 2130970412;
	public static int windowActionBar = 2130970420;
	public static int windowActionBarOverlay = 2130970421;
	public static int windowActionModeOverlay = 2130970422;
	public static int windowFixedHeightMajor = 2130970423;
	public static int windowFixedHeightMinor = 2130970424;
	public static int windowFixedWidthMajor = 2130970425;
	public static int windowFixedWidthMinor = 2130970426;
	public static int windowMinWidthMajor = 2130970427;
	public static int windowMinWidthMinor = 2130970428;
	public static int windowNoTitle = 2130970429;
	/**
	 * The xc_ fields from here on are ordinary ids in the same sequence. xc_radius is 2130970430,
	 * which is 0x7F04073E.
	 */
	public static int xc_radius = 2130970430;
	public static int xc_src_no_press = 2130970431;
	public static int xc_src_press = 2130970432;
	public static int xc_text = 2130970433;
	public static int xc_textColor = 2130970434;
	public static int xc_textSize = 2130970435;
	/**
	 * The year fields close the list. yearStyle and yearTodayStyle follow at consecutive ids.
	 */
	public static int yearSelectedStyle = 2130970436;
	public static int yearStyle = 2130970437;
	/**
	 * This is the highest id in the class: 2130970438 is 0x7F040746, entry 1862. Every id here has
	 * top byte 0x7F, below 0x80, so the sign bit is clear and all values are positive ints. The
	 * largest is 16513209 below Integer.MAX_VALUE, and no id is 0.
	 */
	public static int yearTodayStyle = 2130970438;
}
