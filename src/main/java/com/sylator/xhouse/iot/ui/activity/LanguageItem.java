package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One row of the language screen: its name text, its tick image, the clickable row layout and the
 * language type code it stands for.
 */
final class LanguageItem {
    final TextView tv;
    final ImageView img;
    final View layout;
    final int languageType;

    LanguageItem(TextView tv, ImageView img, View layout, int languageType) {
        this.tv = tv;
        this.img = img;
        this.layout = layout;
        this.languageType = languageType;
    }
}
