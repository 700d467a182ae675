/*
 * Drives a single-selection list of titles through BaseQuickAdapter, which calls convert to bind
 * each bean's title and to highlight one selected row. selectPos starts at 0, so the first row is
 * selected at the start. setSelectPos only stores the new index, so the caller must refresh the
 * adapter to repaint the rows.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.DeviceAddLeftListBean;

import java.util.List;

public class DeviceAddLeftAdapter extends BaseQuickAdapter<DeviceAddLeftListBean, BaseViewHolder> {

    private int selectPos = 0;

    public DeviceAddLeftAdapter(List<DeviceAddLeftListBean> weatherDailyList) {
        super(R.layout.item_add_device_left, weatherDailyList);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceAddLeftListBean headerDaily) {
        // The selected row gets a white background, an orange title and a visible marker view.
        // Every other row goes back to a light gray background, dark text and a hidden marker,
        // which also resets recycled rows.
        if (selectPos == helper.getAdapterPosition()) {
            helper.setVisible(R.id.item_left_bg, true);
            helper.convertView.setBackgroundColor(Color.parseColor("#ffffffff"));
            helper.setTextColor(R.id.item_left_type, Color.parseColor("#ffec921a"));
        } else {
            helper.convertView.setBackgroundColor(Color.parseColor("#f7f7f7"));
            helper.setTextColor(R.id.item_left_type, Color.parseColor("#212121"));
            helper.setVisible(R.id.item_left_bg, false);
        }
        helper.setText(R.id.item_left_type, headerDaily.getTitle());
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
