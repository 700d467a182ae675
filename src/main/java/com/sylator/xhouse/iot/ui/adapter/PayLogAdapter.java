/*
 * Fills one payment-log row in a BaseQuickAdapter list from a PayLogEntity: plan name, payment
 * time, validity range, amount with currency and order id, each after a localized label.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.PayLogEntity;
import util.DateUtils;

import java.util.List;

public final class PayLogAdapter extends BaseQuickAdapter {
    public PayLogAdapter(int layoutResId, List list) {
        super(layoutResId, list);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object o) {
        // The cast requires the list passed to the constructor to hold only PayLogEntity objects.
        PayLogEntity entity= (PayLogEntity) o;
        TextView tv_order_no=baseViewHolder.getView(R.id.tv_order_no);
        TextView tv_package_name=baseViewHolder.getView(R.id.tv_package_name);
        TextView tv_pay_code=baseViewHolder.getView(R.id.tv_pay_code);
        TextView tv_pay_time=baseViewHolder.getView(R.id.tv_pay_time);
        TextView tv_amount=baseViewHolder.getView(R.id.tv_amount);
        TextView tv_usetime=baseViewHolder.getView(R.id.tv_usetime);
        // The row number is one-based from the layout position, e.g. the first row shows #1.
        tv_pay_code.setText("#"+(baseViewHolder.getLayoutPosition()+1));
        tv_package_name.setText(entity.getPlanName());
        // Each time is divided by 1000 before being formatted to the minute; the validity range
        // below is built the same way, joined by a tilde.
        tv_pay_time.setText(mContext.getResources().getString(R.string.share_recharge_log1)+":"+ DateUtils.formatTimestampMinute(entity.getCreateTime() / 1000));
        tv_usetime.setText(mContext.getResources().getString(R.string.ble_validity_period)+ DateUtils.formatTimestampMinute(entity.getStartTime() / 1000)+"~"+DateUtils.formatTimestampMinute(entity.getEndTime() / 1000));
        // Amount and currency code are joined by a single space.
        tv_amount.setText(mContext.getResources().getString(R.string.share_recharge_log3)+":"+entity.getAmount()+" "+entity.getCurrencyCode());
        tv_order_no.setText(mContext.getResources().getString(R.string.share_recharge_log2)+":"+entity.getId());
    }
}
