package com.xm.ui.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * User name or password field: spaces and characters of more than one byte are dropped as they
 * are typed. Another watcher can be set to hear the changes too.
 */
public class UserPassEditText extends AppCompatEditText {
    public TextWatcher watcherListener;

    public UserPassEditText(Context context) {
        this(context, null);
    }

    public UserPassEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new UserPassWatcher(this));
    }
}
