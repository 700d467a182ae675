/*
 * An ItemClickListener whose onItemClick ignores every click; PwdCardListAdapter gives it to each
 * nested SyncStatusAdapter.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class NoOpItemClickListener implements ItemClickListener {

  final PwdCardListAdapter this$0;

  public NoOpItemClickListener(PwdCardListAdapter pwdcardlistadapter) {
    this$0 = pwdcardlistadapter;
  }

  @Override
  public void onItemClick(View view, int i) {
  }
}
