/*
 * Forwards a click on an operation-log group row to the OperateLogAdapter's item listener,
 * together with the position captured when the row was bound.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

 public final class PositionClickListener
         implements View.OnClickListener {
     final OperateLogAdapter adapter;
     final int position;

     public PositionClickListener(OperateLogAdapter logAdapter, int position) {
     this.adapter = logAdapter;
     this.position = position;
  }

     @Override
     public final void onClick(View v) {
        // OperateLogAdapter attaches this only when the listener is non-null.
        OperateLogAdapter.getOnItemClickListener(adapter).onItemClick(v, position);

  }
}
