/*
 * Toggles the selection of a horn row and keeps three pieces of state in step. These are the
 * adapter's isSelected flag per position, the activity's mapSelectList keyed by horn id, and its
 * selected-id list. Each click flips the row, refreshes only that row, and adds the horn's id to
 * or removes it from both collections.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.LoraHornVo;

public final class LoraHornItemClickListener implements ItemClickListener {
    final HornListHandler handler;

    public LoraHornItemClickListener(HornListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(View v, int pos) {
        // isSelected must already hold an entry for every clicked position, because the Boolean is
        // unboxed here.
        if (LoraHornListActivity.getAdapter(handler.this$0).isSelected.get(pos).booleanValue()) {
            LoraHornListActivity.getAdapter(handler.this$0).isSelected.put(pos, Boolean.valueOf(false));
            LoraHornListActivity.getAdapter(handler.this$0).notifyItemChanged(pos);
            // Removing by id drops the horn from the map whatever object was stored under that id.
            handler.this$0.mapSelectList.remove(((LoraHornVo) LoraHornListActivity.getHornList(handler.this$0).get(pos)).getId());
            if (LoraHornListActivity.getSelectIdList(handler.this$0).contains(((LoraHornVo) LoraHornListActivity.getHornList(handler.this$0).get(pos)).getId())) {
                LoraHornListActivity.getSelectIdList(handler.this$0).remove(((LoraHornVo) LoraHornListActivity.getHornList(handler.this$0).get(pos)).getId());
            }
        } else {
            LoraHornListActivity.getAdapter(handler.this$0).isSelected.put(pos, Boolean.valueOf(true));
            LoraHornListActivity.getAdapter(handler.this$0).notifyItemChanged(pos);
            handler.this$0.mapSelectList.put(((LoraHornVo) LoraHornListActivity.getHornList(handler.this$0).get(pos)).getId(), (LoraHornVo) LoraHornListActivity.getHornList(handler.this$0).get(pos));
            // The check keeps each id at most once in the list, even when the row was already
            // recorded in the map.
            if (!LoraHornListActivity.getSelectIdList(handler.this$0).contains(((LoraHornVo) LoraHornListActivity.getHornList(handler.this$0).get(pos)).getId())) {
                LoraHornListActivity.getSelectIdList(handler.this$0).add(((LoraHornVo) LoraHornListActivity.getHornList(handler.this$0).get(pos)).getId());
            }
        }
    }
}
