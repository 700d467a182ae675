/*
 * Shows a row of up to six text tabs with a sliding indicator view beneath them. Titles and
 * colours come from XML attributes, and SetTitles builds one equally weighted TextView per title
 * with this bar as its click listener. A click animates the indicator from its last offset to the
 * centre of the clicked tab and reports the tab index and text to the listener. The first onDraw
 * selects tab 0 once layout positions are known.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.xm.uilibrary.R;
import java.util.Arrays;

/**
 * mTitles，最大6个分类，0<分类个数<=6
 * */
public class XTabBar extends LinearLayout implements View.OnClickListener {

    public interface OnTabBarClickListener {
        void onTabBarClickClick(XTabBar view, int index, String title);
    }

    public void setOnTabBarClickListener(OnTabBarClickListener listener) {
        this.listener = listener;
    }

    public int mTextColor;
    public int mBkColor;
    public OnTabBarClickListener listener = null;
    /**
     * Both arrays have six slots; mTextViews[i] is the view built for title i and is null past the
     * last shown title.
     */
    public String[] mTitles = new String[6];
    public TextView[] mTextViews = new TextView[6];
    public final View indicator;

    /**
     * Current horizontal translation of the indicator, used as the start of the next slide.
     */
    public float indicatorOffset = 0.0f;

    public XTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_list_titles, this);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableHolder.ChangeColorStyleable.XTabBar);
        mTitles[0] = a.getString(1);
        mTitles[1] = a.getString(2);
        mTitles[2] = a.getString(3);
        mTitles[3] = a.getString(4);
        mTitles[4] = a.getString(5);
        mTitles[5] = a.getString(6);
        mTextColor = a.getColor(0, 0xFFFFFFFF);
        // The inner group is coloured only for a non-zero value, while the bar itself always takes
        // this colour.
        mBkColor = a.getColor(7, 0xFFF);

        LinearLayout viewGroup = findViewById(R.id.view_group);
        if (mBkColor != 0) {
            viewGroup.setBackgroundColor(mBkColor);
        }
        setBackgroundColor(mBkColor);
        a.recycle();

        indicator = findViewById(R.id.index);
        SetTitles(mTitles);
    }

    public void Selected(int index) {
        // Out-of-range indices and empty slots are ignored; a valid tab goes through onClick, so
        // the listener fires just as for a tap.
        if (index < 0 || index >= mTextViews.length) return;
        TextView tv = mTextViews[index];
        if (tv != null) {
            onClick(tv);
        }
    }

    public void SetTitles(String[] titles) {
        LinearLayout group = findViewById(R.id.view_pager_tab_content);
        group.removeAllViews();
        Arrays.fill(mTextViews, null);
        // Old views are removed and the slots cleared first so indices match the new titles; the
        // loop stops at the first null or empty title, so later titles are not shown.
        for (int i=0; i<titles.length; ++i) {
            String title = titles[i];
            if (title == null || title.length() == 0) {
                break;
            }

            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Weight 1 on every tab splits the row's spare width evenly.
            layoutParams.weight = 1;

            TextView textView = new TextView(getContext());
            textView.setBackgroundColor(mBkColor);
            textView.setText(titles[i]);
            textView.setTextSize(16);
            textView.setTextColor(mTextColor);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(layoutParams);
            group.addView(textView);
            mTextViews[i] = textView;
            textView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        float mark = v.getLeft() + v.getWidth()/2;

        View view = indicator;
        // Offset is measured between layout centres: a tab at left 200 with width 100 and an
        // indicator at left 0 with width 50 give 250 - 25 = 225.
        float offset = mark - (view.getLeft() + view.getWidth()/2);

        TranslateAnimation animation = null;

        animation = new TranslateAnimation(indicatorOffset, offset, 0 , 0);
        indicatorOffset = offset;

        animation.setDuration(200);
        // The animation only shifts drawing, so fillAfter holds the indicator at its end while its
        // layout position stays put, which is why offsets are always taken from that layout
        // position.
        animation.setFillAfter(true);
        indicator.startAnimation(animation);

        if (listener != null) {
            int index = 0;
            String string = ((TextView)v).getText().toString();
            // Finds the index by reference; it stays 0 if the clicked view is not among the filled
            // tabs.
            for (int i=0; i < mTextViews.length; ++i) {
                if (mTextViews[i] == null) {
                    break;
                }
                if (mTextViews[i].equals(v)) {
                    index = i;
                    break;
                }
            }
            listener.onTabBarClickClick(this, index, string);
        }
    }

    public boolean firstDraw = true;
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Deferred to the first draw because getLeft and getWidth hold real values only after
        // layout.
        if (firstDraw) { Selected(0); firstDraw = false; }
    }
}
