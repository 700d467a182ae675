/*
 * Re-filters BleCamerCardNoActivity's bound user list on every text change, passing the whole
 * current text rather than just the edited span. The before and after callbacks do nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框输入后搜索
 */
public final class CardNoTextWatcher implements TextWatcher {
    final BleCamerCardNoActivity owner;

    public CardNoTextWatcher(BleCamerCardNoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        BleCamerCardNoActivity.filterBindUserList(owner, s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
