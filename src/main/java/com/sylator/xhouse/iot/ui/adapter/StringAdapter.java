/*
 * Binds a list of strings into a layout chosen by the caller, putting each string into the
 * TextView with id tv_name. That layout must contain tv_name, and every item must be a String
 * because of the cast.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylator.xhouse.iot.R;

import java.util.List;

public final class StringAdapter extends BaseQuickAdapter {
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        String bean = (String) item;
        TextView main = helper.getView(R.id.tv_name);
        main.setText(bean);
    }

    public StringAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
}
