/*
 * Builds a settings row by inflating a fixed layout into itself. XML can then supply a left title,
 * a vertical line image, an optional content layout and content padding. The constructor only
 * reads attributes into final fields, and onFinishInflate finds the child views and applies those
 * values to them. So the fields hold the intended look while the views carry it, and setLeftTitle
 * can change the title later.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm.uilibrary.R;

public class ItemSetLayout extends RelativeLayout {
    public RelativeLayout mainLayout;
    public LinearLayout contentLayout;
    public ImageView verLine;
    public TextView leftTitleView;
    public String leftTitle;
    /**
     * Title text size in pixels; 0 means the size from the inflated layout is kept.
     */
    public final float textSize;
    /**
     * Defaults to opaque black when the attribute is absent, so the non-zero check in
     * onFinishInflate only skips a colour whose value is 0.
     */
    public final int textColor;
    public final int leftSrcResId;
    /**
     * Layout resource inflated into main_layout; 0 means none.
     */
    public final int mainLayoutResId;
    public final boolean showLeftLine;
    public final int contentPaddingStart;
    public final int contentPaddingEnd;
    public final int contentPaddingTop;
    public final int contentPaddingBottom;

    public ItemSetLayout(Context context) {
        this(context, null);
    }

    public ItemSetLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemSetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化布局
        LayoutInflater.from(context).inflate(R.layout.xm_ui_layout_item_set, this, true);
        //解析属性
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemSetLayout);
        // The line image defaults to R.mipmap.line when no left_src is given.
        leftSrcResId = array.getResourceId(R.styleable.ItemSetLayout_left_src, R.mipmap.line);
        mainLayoutResId = array.getResourceId(R.styleable.ItemSetLayout_main_layout, 0);
        textSize = array.getDimension(R.styleable.ItemSetLayout_android_textSize, 0);
        textColor = array.getColor(R.styleable.ItemSetLayout_android_textColor, 0xff000000);
        leftTitle = array.getString(R.styleable.ItemSetLayout_left_title_text);
        showLeftLine = array.getBoolean(R.styleable.ItemSetLayout_show_left_line, true);
        // Each padding side defaults to half_of_normal_padding, read as a float and truncated to
        // whole pixels.
        contentPaddingStart = (int)array.getDimension(R.styleable.ItemSetLayout_contentPaddingStart,getResources().getDimension(R.dimen.half_of_normal_padding));
        contentPaddingEnd = (int)array.getDimension(R.styleable.ItemSetLayout_contentPaddingEnd,getResources().getDimension(R.dimen.half_of_normal_padding));
        contentPaddingTop = (int)array.getDimension(R.styleable.ItemSetLayout_contentPaddingTop,getResources().getDimension(R.dimen.half_of_normal_padding));
        contentPaddingBottom = (int)array.getDimension(R.styleable.ItemSetLayout_contentPaddingBottom,getResources().getDimension(R.dimen.half_of_normal_padding));
        array.recycle();
    }

    /**
     * Null until onFinishInflate has run.
     */
    public View getMainLayout() {
        return mainLayout;
    }

    /**
     * This runs only when the view is inflated from XML. The view fields stay null until then;
     * setLeftTitle looks up the title view itself when needed.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The views must be looked up first, because every step below writes to them.
        verLine = (ImageView) findViewById(R.id.ver_line);
        leftTitleView = (TextView) findViewById(R.id.left_title_tv);
        verLine.setImageResource(leftSrcResId);

        //加载主布局(显示的具体内容布局)
        mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        if (mainLayoutResId != 0) {
            // Attaches the custom content as children of main_layout, after anything the base
            // layout already put there.
            LayoutInflater.from(getContext()).inflate(mainLayoutResId, mainLayout, true);
        }
        if (textColor != 0) {
            leftTitleView.setTextColor(textColor);
        }
        if (textSize != 0) {
            // textSize is already in pixels, so it is applied as px to avoid scaling it a second
            // time.
            leftTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        }

        if(leftTitle != null){
            leftTitleView.setText(leftTitle);
        }

        // GONE rather than INVISIBLE, so the hidden line also gives up its space.
        if(showLeftLine){
            verLine.setVisibility(View.VISIBLE);
        }else {
            verLine.setVisibility(View.GONE);
        }

        // The null check lets a base layout without ll_content skip the padding step instead of
        // failing.
        if (contentLayout != null) {
            contentLayout.setPadding(contentPaddingStart,contentPaddingTop,contentPaddingEnd,contentPaddingBottom);
        }
    }

    /**
     * A null title only clears the field and leaves the shown text as it was. Otherwise the title
     * view is looked up on demand if onFinishInflate has not stored it yet.
     */
    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
        if (leftTitle != null) {
            if (leftTitleView == null) {
                leftTitleView = (TextView) findViewById(R.id.left_title_tv);
            }
            leftTitleView.setText(leftTitle);
        }
    }
}
