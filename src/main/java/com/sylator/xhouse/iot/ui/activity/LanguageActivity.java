/*
 * Lets the user pick the app language from fifteen rows, each tying a text view, a check icon and
 * a row layout to a numeric language type. onCreate builds the rows, reads the current type from
 * MultiLanguageUtil, highlights it and attaches the row and title-button listeners. selectLanguage
 * repaints every row and records the choice in selectedLanguage. applySelectedLanguage compares
 * that choice with the type read at start: if nothing changed it closes the screen, and otherwise
 * it stores the new type and posts a delayed task on the main-thread handler. onDestroy clears
 * that handler so the task cannot run after the screen is gone.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 多语言页面
 */
public class LanguageActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Text color of the highlighted row; every other row gets COLOR_UNSELECTED and a hidden icon.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#EC921A");
    private static final int COLOR_UNSELECTED = Color.parseColor("#212121");

    /**
     * Filled once in onCreate. selectLanguage and onViewClicked look rows up by languageType, so a
     * duplicate type would highlight or select both rows.
     */
    private final List<LanguageItem> languageItems = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Button btnOk;
    /**
     * Assigned only in onCreate, so it stays the baseline that applySelectedLanguage compares
     * against.
     */
    private int savedLanguageType;
    private int selectedLanguage;

    public static void applySelectedLanguage(LanguageActivity activity) {
        if (activity.savedLanguageType == activity.selectedLanguage) {
            activity.finish();
            return;
        }
        MultiLanguageUtil.getInstance().setLanguageType(activity.selectedLanguage);
        // The task goes through handler, so onDestroy's removeCallbacksAndMessages cancels it if
        // the screen closes within the 200 ms.
        activity.handler.postDelayed(new DispatchRunnable(2, activity), 200L);
    }

    public final void selectLanguage(int targetLanguageType) {
        selectedLanguage = targetLanguageType;
        boolean matchedSelected = false;

        // Every row is repainted on each call, so when the target type has a row, that row ends up
        // as the only highlighted one.
        for (LanguageItem languageItem : languageItems) {
            if (languageItem.languageType == targetLanguageType) {
                languageItem.tv.setTextColor(COLOR_SELECTED);
                languageItem.img.setVisibility(View.VISIBLE);
                matchedSelected = true;
                continue;
            }

            languageItem.tv.setTextColor(COLOR_UNSELECTED);
            languageItem.img.setVisibility(View.INVISIBLE);
        }

        // Fall back to English when the saved type has no entry
        if (!matchedSelected) {
            // The recursion also sets selectedLanguage to 1. onCreate adds a row for type 1 before
            // the first call, so the recursion stops after one level.
            selectLanguage(1);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        // The numbers are the language types passed to MultiLanguageUtil.setLanguageType; for
        // example, the row with cn ids uses 2 and the row with en ids uses 1.
        languageItems.add(new LanguageItem(
                findViewById(R.id.tv_lanugage_cn),
                findViewById(R.id.img_language_cn),
                findViewById(R.id.layout_cn),
                2
        ));
        languageItems.add(new LanguageItem(
                findViewById(R.id.tv_lanugage_en),
                findViewById(R.id.img_language_en),
                findViewById(R.id.layout_en),
                1
        ));
        languageItems.add(new LanguageItem(
                findViewById(R.id.tv_lanugage_ru),
                findViewById(R.id.img_language_ru),
                findViewById(R.id.layout_ru),
                3
        ));
        languageItems.add(new LanguageItem(
                findViewById(R.id.tv_lanugage_pt),
                findViewById(R.id.img_language_pt),
                findViewById(R.id.layout_pt),
                4
        ));
        languageItems.add(new LanguageItem(
                findViewById(R.id.tv_lanugage_es),
                findViewById(R.id.img_language_es),
                findViewById(R.id.layout_es),
                5
        ));
        languageItems.add(new LanguageItem(
                findViewById(R.id.tv_lanugage_french),
                findViewById(R.id.img_language_french),
                findViewById(R.id.layout_french),
                6
        ));
        languageItems.add(new LanguageItem(
                findViewById(R.id.tv_lanugage_polish),
                findViewById(R.id.img_language_polish),
                findViewById(R.id.layout_polish),
                7
        ));
        languageItems.add(new LanguageItem(
                findViewById(R.id.tv_lanugage_ital),
                findViewById(R.id.img_language_ital),
                findViewById(R.id.layout_ital),
                8
        ));
        languageItems.add(new LanguageItem(
                findViewById(R.id.tv_lanugage_hu),
                findViewById(R.id.img_language_hu),
                findViewById(R.id.layout_hu),
                9
        ));
        languageItems.add(new LanguageItem(
                findViewById(R.id.tv_lanugage_de),
                findViewById(R.id.img_language_de),
                findViewById(R.id.layout_de),
                10
        ));
        languageItems.add(new LanguageItem(
                findViewById(R.id.tv_lanugage_tr),
                findViewById(R.id.img_language_tr),
                findViewById(R.id.layout_tr),
                11
        ));
        languageItems.add(new LanguageItem(
                findViewById(R.id.tv_lanugage_uk),
                findViewById(R.id.img_language_uk),
                findViewById(R.id.layout_uk),
                12
        ));
        languageItems.add(new LanguageItem(
                findViewById(R.id.tv_lanugage_th),
                findViewById(R.id.img_language_th),
                findViewById(R.id.layout_th),
                13
        ));
        languageItems.add(new LanguageItem(
                findViewById(R.id.tv_lanugage_cs),
                findViewById(R.id.img_language_cs),
                findViewById(R.id.layout_cs),
                14
        ));
        languageItems.add(new LanguageItem(
                findViewById(R.id.tv_lanugage_ms),
                findViewById(R.id.img_language_ms),
                findViewById(R.id.layout_ms),
                15
        ));

        setBarTitle(getString(R.string.mycenter_txt_multilingual));
        registerBack();

        savedLanguageType = MultiLanguageUtil.getInstance().getLanguageType();
        selectLanguage(savedLanguageType);
        // This undoes the fallback's overwrite. For example, with a saved type of 20 and no row
        // for it, the English row is highlighted, but selectedLanguage goes back to 20, so
        // confirming without a tap just finishes.
        selectedLanguage = savedLanguageType;

        btnOk = getRightBtn();
        btnOk.setVisibility(View.VISIBLE);
        btnOk.setText(R.string.language_title_right_btn_txt);
        // The right-hand title button acts as the confirm button, and ViewClickListener with code
        // 15 handles its tap.
        btnOk.setOnClickListener(new ViewClickListener(this, 15));

        for (LanguageItem item : languageItems) {
            // One listener per row is shared by the text and the row layout, so a tap on either
            // reaches the same handler with that row's item.
            DialogActionClickListener listener = new DialogActionClickListener(this, item, 3);
            item.tv.setOnClickListener(listener);
            item.layout.setOnClickListener(listener);
        }
    }

    @Override
    public final void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The Chinese and English rows, as LanguageActivity_ViewBinding binds them.
     */
    TextView tvLanugageCn;
    ImageView imgLanguageCn;
    RelativeLayout layoutCn;
    TextView tvLanugageEn;
    ImageView imgLanguageEn;
    RelativeLayout layoutEn;

    /**
     * A tap on a row's text or the row itself selects that row's language.
     */
    public void onViewClicked(View view) {
        // The loop does not stop at a match; a view that belongs to no row changes nothing.
        for (LanguageItem item : languageItems) {
            if (item.tv == view || item.layout == view) {
                selectLanguage(item.languageType);
            }
        }
    }
}
