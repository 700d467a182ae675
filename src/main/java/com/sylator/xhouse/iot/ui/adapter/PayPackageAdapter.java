/*
 * Shows pay packages through BaseQuickAdapter, one row per PayPackageEntity. Each row puts the
 * plan name in one text view and a dot-separated summary line in another.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.PayPackageEntity;

import java.util.List;

import util.DateUtils;

public final class PayPackageAdapter extends BaseQuickAdapter<PayPackageEntity, BaseViewHolder> {
    public PayPackageAdapter(int layoutResId, List<PayPackageEntity> datas) {
        super(layoutResId, datas);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PayPackageEntity item) {
        TextView tv_plan_name = baseViewHolder.getView(R.id.tv_plan_name);
        TextView tv_expire_date = baseViewHolder.getView(R.id.tv_expire_date);
        tv_plan_name.setText(item.getPlanName());
        // The summary runs in this order: the packagecanuser string, the amount with the currency
        // code appended directly, start~end in yyyy.MM.dd HH:mm form, then the tPurchaseCount
        // string and the count. For example, amount 9.9 with code USD gives "9.9USD". mContext is
        // inherited from BaseQuickAdapter.
        String info = mContext.getResources().getString(R.string.packagecanuser) + " · " + item.getAmount() + item.getCurrencyCode() + " · " +
                DateUtils.formatTimestamp(item.getStartTime(), "yyyy.MM.dd HH:mm") + "~" + DateUtils.formatTimestamp(item.getEndTime(), "yyyy.MM.dd HH:mm")
                + " · " + mContext.getResources().getString(R.string.tPurchaseCount) + " " + item.getPurchaseCount();
        tv_expire_date.setText(info);
    }

    /**
     * Hears which package the user picked, with its row position.
     */
    public interface OnPackageSelectedListener {
        void onPackageSelected(int position, PayPackageEntity item);
    }

    /**
     * Replaces the listed packages with datas.
     */
    public void setData(List<PayPackageEntity> datas) {
        setNewData(datas);
    }
}
