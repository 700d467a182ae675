/*
 * Click handler for one row of the record list: it opens DevRecordActivity with the adapter's
 * device id, this row's position and the adapter's whole list as JSON.
 */
package com.sylator.xhouse.iot.jiefeng.record;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.jiefeng.record.view.DevRecordActivity;

public final class RecordItemClickListener implements View.OnClickListener {
  final RecordXMListAdapter adapter;
  final int position;

  public RecordItemClickListener(RecordXMListAdapter recordXMListAdapter, int position)
  {
    this.adapter=recordXMListAdapter;
    this.position=position;
  }
  //点击每一项进入录像播放界面
  @Override
  public final void onClick(View view) {

      Intent intent = new Intent(adapter.context, DevRecordActivity.class);
      intent.putExtra("devId", adapter.devId);
      intent.putExtra("position",position);
      // The full list is sent, not just this row, so the next screen gets every entry and uses
      // position to pick the tapped one.
      intent.putExtra("recordListJson", RecordXMListAdapter.getGson(adapter).toJson(adapter.mlist));
      adapter.context.startActivity(intent);
  }
}
