/*
 * Shows recharge packages as list rows. Two things set how a row looks: mCheckPosition, written
 * through the static setCheckPosition, and the activity's type field. The constructor attaches one
 * RechargeItemClickListener that holds both this adapter and the activity. convert runs each time
 * a row is bound and sets the row's fixed label, its border stroke and its price and date text
 * colors.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.res.ColorStateList;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.PayPackageEntity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import androidx.core.content.ContextCompat;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

public final class PayPackageAdapter extends BaseQuickAdapter {
    final RechargeCenterActivity activity;
    /**
     * Defaults to 0, so the first row counts as checked until setCheckPosition stores another
     * adapter position.
     */
    private int mCheckPosition;

    public PayPackageAdapter(RechargeCenterActivity rechargeCenterActivity) {
        // Passes null as the initial data, so rows appear only once data is supplied later.
        super(R.layout.itc_listitem_pay_package1, null);
        this.activity = rechargeCenterActivity;
        setOnItemClickListener(new RechargeItemClickListener(this, rechargeCenterActivity));
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        PayPackageEntity payPackageEntity = (PayPackageEntity) item;
        ((TextView) baseViewHolder.getView(R.id.tv_type)).setText("补充包");
        QMUIRoundButtonDrawable strokeDrawable = (QMUIRoundButtonDrawable) ((QMUIRoundLinearLayout) baseViewHolder.getView(R.id.root_view)).getBackground();
        // Compares against the holder's adapter position at bind time, so after setCheckPosition
        // the border changes only on rows that are bound again.
        if (this.mCheckPosition == baseViewHolder.getAdapterPosition()) {
            strokeDrawable.setStrokeData(1, ColorStateList.valueOf(ContextCompat.getColor(this.mContext, R.color.color_2693FC)));
        } else {
            strokeDrawable.setStrokeData(0, ColorStateList.valueOf(ContextCompat.getColor(this.mContext, R.color.white)));
        }
        // This block runs after the checked-row stroke and always calls setStrokeData again, so
        // the border that is drawn follows activity.type. A value of 3 gives every row a 1-pixel
        // blue border with blue price and date text. Any other value gives a 1-pixel grey border
        // with the normal text color.
        if (this.activity.type == 3) {
            strokeDrawable.setStrokeData(1, ColorStateList.valueOf(ContextCompat.getColor(this.mContext, R.color.color_2693FC)));
            baseViewHolder.setTextColor(R.id.price_tv, ContextCompat.getColor(this.mContext, R.color.color_2693FC));
            baseViewHolder.setTextColor(R.id.date_tv, ContextCompat.getColor(this.mContext, R.color.color_2693FC));
        } else {
            strokeDrawable.setStrokeData(1, ColorStateList.valueOf(ContextCompat.getColor(this.mContext, R.color.color_e7e7e7)));
            baseViewHolder.setTextColor(R.id.price_tv, ContextCompat.getColor(this.mContext, R.color.text_color));
            baseViewHolder.setTextColor(R.id.date_tv, ContextCompat.getColor(this.mContext, R.color.text_color));
        }
    }

    public static void setCheckPosition(PayPackageAdapter adapter, int mCheckPosition) {
        adapter.mCheckPosition = mCheckPosition;
    }
}
