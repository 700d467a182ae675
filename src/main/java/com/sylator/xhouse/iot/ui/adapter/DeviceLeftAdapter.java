/*
 * Renders the left-hand category list. The single row whose adapter position equals selectPos is
 * highlighted with a white background, an orange title and a visible item_left_bg marker. Every
 * other row gets a light grey background, a dark title and a hidden marker. selectPos starts at 0,
 * so the first row is highlighted until it is changed.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.DeviceAddLeftListBean;

import java.util.List;

public final class DeviceLeftAdapter extends BaseQuickAdapter {
    private int selectPos = 0;

    public DeviceLeftAdapter(List<DeviceAddLeftListBean> datas) {
        super(R.layout.item_add_device_left, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        DeviceAddLeftListBean data = (DeviceAddLeftListBean) item;
        // Both branches set all three properties, so a recycled holder never keeps a previous
        // row's highlight.
        if (selectPos == helper.getAdapterPosition()) {
            helper.setVisible(R.id.item_left_bg, true);
            helper.itemView.setBackgroundColor(Color.parseColor("#ffffffff"));
            helper.setTextColor(R.id.item_left_type, Color.parseColor("#ffec921a"));
        } else {
            helper.itemView.setBackgroundColor(Color.parseColor("#f7f7f7"));
            helper.setTextColor(R.id.item_left_type, Color.parseColor("#212121"));
            helper.setVisible(R.id.item_left_bg, false);
        }
        ((TextView) helper.getView(R.id.item_left_type)).setText(data.getTitle());
    }

    /**
     * Only stores the index and does not rebind any row. The adapter must be notified before the
     * highlight moves on screen.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

}
