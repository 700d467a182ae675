package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.LoraHornVo;

/**
 * Toggles selection of one horn row. It keeps the adapter's isSelected flags, mapSelectList and
 * the select-id list in step.
 */
public final class LoraHornItemClickListener implements ItemClickListener {
    final LoraHornListHandler handler;

    public LoraHornItemClickListener(LoraHornListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(View v, int pos) {
        // isSelected must hold a value for every position. A missing entry unboxes null and
        // throws.
        if (LoraHornListActivity.getAdapter(handler.loraHornListActivity).isSelected.get(pos).booleanValue()) {
            LoraHornListActivity.getAdapter(handler.loraHornListActivity).isSelected.put(pos, Boolean.valueOf(false));
            LoraHornListActivity.getAdapter(handler.loraHornListActivity).notifyItemChanged(pos);
            handler.loraHornListActivity.mapSelectList.remove(((LoraHornVo) LoraHornListActivity.getHornList(handler.loraHornListActivity).get(pos)).getId());
            if (LoraHornListActivity.getSelectIdList(handler.loraHornListActivity).contains(((LoraHornVo) LoraHornListActivity.getHornList(handler.loraHornListActivity).get(pos)).getId())) {
                LoraHornListActivity.getSelectIdList(handler.loraHornListActivity).remove(((LoraHornVo) LoraHornListActivity.getHornList(handler.loraHornListActivity).get(pos)).getId());
            }
        } else {
            LoraHornListActivity.getAdapter(handler.loraHornListActivity).isSelected.put(pos, Boolean.valueOf(true));
            LoraHornListActivity.getAdapter(handler.loraHornListActivity).notifyItemChanged(pos);
            // mapSelectList is keyed by horn id, so selecting a row again replaces its entry
            // instead of adding a second one.
            handler.loraHornListActivity.mapSelectList.put(((LoraHornVo) LoraHornListActivity.getHornList(handler.loraHornListActivity).get(pos)).getId(), (LoraHornVo) LoraHornListActivity.getHornList(handler.loraHornListActivity).get(pos));
            // The contains check keeps the id list free of duplicates.
            if (!LoraHornListActivity.getSelectIdList(handler.loraHornListActivity).contains(((LoraHornVo) LoraHornListActivity.getHornList(handler.loraHornListActivity).get(pos)).getId())) {
                LoraHornListActivity.getSelectIdList(handler.loraHornListActivity).add(((LoraHornVo) LoraHornListActivity.getHornList(handler.loraHornListActivity).get(pos)).getId());
            }
        }
    }
}
