/*
 * Holds final references to the text, image and layout views of one language row together with the
 * int language type that row represents.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class LanguageViewHolder {
    final TextView tv;
    final ImageView img;
    final RelativeLayout layout;
    final int languageType;

    public LanguageViewHolder(TextView tv, ImageView img, RelativeLayout layout, int languageType) {
        this.tv = tv;
        this.img = img;
        this.layout = layout;
        this.languageType = languageType;
    }
}
