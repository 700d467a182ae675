/*
 * View click listener bound to a SecondFragment; its onClick body is empty, so clicks routed to it
 * have no effect.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class SecondFragmentClickListener implements View.OnClickListener {
   final SecondFragment fragment;

   public SecondFragmentClickListener(SecondFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
   }
}
