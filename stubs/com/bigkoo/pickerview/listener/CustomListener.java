package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for the picker library's custom-layout callback (CustomListener).
 */
public interface CustomListener {

    void customLayout(View v);
}
