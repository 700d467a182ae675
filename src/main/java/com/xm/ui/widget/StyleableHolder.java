package com.xm.ui.widget;

/**
 * Attribute sets of the widgets that read their attributes by index. No attributes of these
 * widgets are declared in the resources, so each set holds no attribute id and every read gets the
 * widget's default.
 */
public final class StyleableHolder {

    /**
     * 0: 动画方向
     */
    public static final int[] changeColor_default_mode = new int[1];

    public static final class ChangeColorStyleable {

        /**
         * 0: 图片高，1: 图片宽，2: 图片，3: 文字，4: 文字颜色，5: 方向，6: 文字大小
         */
        public static final int[] imageTextView = new int[7];

        /**
         * 0: 圆角，2: 普通颜色，4: 按下颜色，5: 边框颜色
         */
        public static final int[] imgBtnColorBK = new int[6];

        /**
         * 0: 背景颜色，1: 进度，2: 进度颜色，3: 刻度数
         */
        public static final int[] XMScaleSeekBar = new int[4];

        /** XMEditText 的属性（按序号读取） */
        public static final int[] XMEditText = new int[17];

        /** XMPwdEditText 的属性（按序号读取） */
        public static final int[] XMPwdEditText = new int[12];

        /** XImageBtn 的属性（按序号读取） */
        public static final int[] XImageBtn = new int[3];

        /** XMRecordView 的属性（按序号读取） */
        public static final int[] XMRecordView = new int[6];

        /** XMSeekBar 的属性（按序号读取） */
        public static final int[] XMSeekBar = new int[13];

        /** XTabBar 的属性（按序号读取） */
        public static final int[] XTabBar = new int[8];

        /** ChangeColorButton 的属性（按序号读取） */
        public static final int[] ChangeColorButton = new int[13];

        /** VolumeView 的属性：0 图片，1 音量格数 */
        public static final int[] VolumeView = new int[2];

        /** ProgressLayout 的属性：1 点的个数 */
        public static final int[] ProgressLayout = new int[2];

        /** XMVrImageView 的属性：0 默认背景 */
        public static final int[] XMVrImageView = new int[1];
    }
}
