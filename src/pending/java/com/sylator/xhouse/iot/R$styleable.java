package com.sylator.xhouse.iot;

/**
 * Each int constant is a position within the int[] of the same name prefix. It is used to read
 * that attribute from the TypedArray obtained with that array, so the values must follow the array
 * order.
 */
public final class R$styleable {
    /**
     * Indices 0 to 3 cover the four entries of the CircleImageView array.
     */
    public static int CircleImageView_civ_border_color = 0;
    public static int CircleImageView_civ_border_overlay = 1;
    public static int CircleImageView_civ_border_width = 2;
    public static int CircleImageView_civ_fill_color = 3;
    public static int ClipViewLayout_clipBorderWidth = 0;
    public static int ClipViewLayout_clipType = 1;
    public static int ClipViewLayout_mHorizontalPadding = 2;
    public static int GifImageView_autoPlay = 0;
    public static int GifImageView_gifLoopCount = 1;
    public static int GifImageView_gifsrc = 2;
    public static int MyCircleProgressBar_cpb_duration = 0;
    public static int MyCircleProgressBar_cpb_endColor = 1;
    public static int MyCircleProgressBar_cpb_startColor = 2;
    public static int MyCircleProgressBar_cpb_strokeWidth = 3;
    public static int MyRoundProcess_roundColor = 0;
    public static int MyRoundProcess_roundProgressColor = 1;
    public static int MyRoundProcess_textColor = 2;
    public static int MyRoundProcess_textSize = 3;
    /**
     * PassWordLayoutStyle runs from 0 to 12, matching its 13-entry array.
     */
    public static int PassWordLayoutStyle_box_draw_type = 0;
    public static int PassWordLayoutStyle_box_input_color = 1;
    public static int PassWordLayoutStyle_box_no_input_color = 2;
    public static int PassWordLayoutStyle_draw_box_line_size = 3;
    public static int PassWordLayoutStyle_draw_txt_size = 4;
    public static int PassWordLayoutStyle_input_line_color = 5;
    public static int PassWordLayoutStyle_interval_width = 6;
    public static int PassWordLayoutStyle_is_show_input_line = 7;
    public static int PassWordLayoutStyle_item_height = 8;
    public static int PassWordLayoutStyle_item_width = 9;
    public static int PassWordLayoutStyle_pass_inputed_type = 10;
    public static int PassWordLayoutStyle_pass_leng = 11;
    public static int PassWordLayoutStyle_text_input_color = 12;
    /**
     * ViewfinderView runs from 0 to 27 over 28 entries. The scankit_ attributes take 9 to 27,
     * after the nine plain ones.
     */
    public static int ViewfinderView_corner_color = 0;
    public static int ViewfinderView_frame_color = 1;
    public static int ViewfinderView_label_text = 2;
    public static int ViewfinderView_label_text_color = 3;
    public static int ViewfinderView_label_text_size = 4;
    public static int ViewfinderView_laser_color = 5;
    public static int ViewfinderView_mask_color = 6;
    public static int ViewfinderView_result_color = 7;
    public static int ViewfinderView_result_point_color = 8;
    public static int ViewfinderView_scankit_cornerColor = 9;
    public static int ViewfinderView_scankit_frameColor = 10;
    public static int ViewfinderView_scankit_frameHeight = 11;
    public static int ViewfinderView_scankit_frameWidth = 12;
    public static int ViewfinderView_scankit_gridColumn = 13;
    public static int ViewfinderView_scankit_gridHeight = 14;
    public static int ViewfinderView_scankit_labelText = 15;
    public static int ViewfinderView_scankit_labelTextColor = 16;
    public static int ViewfinderView_scankit_labelTextLocation = 17;
    public static int ViewfinderView_scankit_labelTextPadding = 18;
    public static int ViewfinderView_scankit_labelTextSize = 19;
    public static int ViewfinderView_scankit_laserColor = 20;
    public static int ViewfinderView_scankit_laserStyle = 21;
    public static int ViewfinderView_scankit_line_anim = 22;
    public static int ViewfinderView_scankit_maskColor = 23;
    public static int ViewfinderView_scankit_resultPointColor = 24;
    public static int ViewfinderView_scankit_showResultPoint = 25;
    public static int ViewfinderView_scankit_titleColor = 26;
    public static int ViewfinderView_scankit_titleSize = 27;
    /**
     * Attribute id arrays. Their order defines the indices above, so reordering an array shifts
     * every index in its group.
     */
    public static int[] CircleImageView = {2130968937, 2130968938, 2130968939, 2130968940};
    public static int[] ClipViewLayout = {2130968944, 2130968945, 2130969485};
    public static int[] GifImageView = {2130968791, 2130969241, 2130969242};
    public static int[] MyCircleProgressBar = {2130969064, 2130969065, 2130969066, 2130969067};
    public static int[] MyRoundProcess = {2130970104, 2130970106, 2130970306, 2130970320};
    public static int[] PassWordLayoutStyle = {2130968858, 2130968859, 2130968860, 2130969120, 2130969121, 2130969297, 2130969304, 2130969308, 2130969340, 2130969341, 2130969610, 2130969611, 2130970323};
    public static int[] ViewfinderView = {2130969055, 2130969236, 2130969350, 2130969351, 2130969352, 2130969353, 2130969488, 2130970087, 2130970088, 2130970111, 2130970112, 2130970113, 2130970114, 2130970115, 2130970116, 2130970117, 2130970118, 2130970119, 2130970120, 2130970121, 2130970122, 2130970123, 2130970124, 2130970125, 2130970126, 2130970127, 2130970128, 2130970129};

    /**
     * Private constructor: only the static fields are used.
     */
    private R$styleable() {
    }
}
