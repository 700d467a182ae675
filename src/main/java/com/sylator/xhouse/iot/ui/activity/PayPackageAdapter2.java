/*
 * List adapter for recharge packages. Each row is bound from a PayPackageEntity. A row is
 * highlighted when its adapter position matches the owner activity's type field, and clicks go to
 * a RechargeTypeClickListener that holds both this adapter and the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.res.ColorStateList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.PayPackageEntity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import app.compat.PermissionCompat;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

/**
 * 充值套餐
 *
 */
public final class PayPackageAdapter2 extends BaseQuickAdapter {
    /**
     * Set only through the static setCheckPosition and compared against each row's adapter
     * position. Its border is always replaced later in convert.
     */
    private int mCheckPosition;
    /**
     * Its type field is read as the index of the highlighted row.
     */
    final RechargeCenterActivity owner;

    /**
     * 构造
     */
    public PayPackageAdapter2(RechargeCenterActivity context) {
        // With null data the adapter starts empty until packages are supplied.
        super(R.layout.itc_listitem_pay_package1, null);
        this.owner = context;
        setOnItemClickListener(new RechargeTypeClickListener(this, context));
    }

    public static void setCheckPosition(PayPackageAdapter2 adapter, int checkPosition) {
        adapter.mCheckPosition = checkPosition;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object o) {
        // Items must be PayPackageEntity, or this cast throws.
        PayPackageEntity item = (PayPackageEntity) o;
        QMUIRoundLinearLayout rootView = (QMUIRoundLinearLayout) holder.getView(R.id.root_view);
        // The row's background is cast to QMUIRoundButtonDrawable to change the border in place,
        // which requires root_view to use that drawable.
        QMUIRoundButtonDrawable bg = (QMUIRoundButtonDrawable) rootView.getBackground();

        // Both border blocks call setStrokeData, and the one below runs last. So owner.type, not
        // mCheckPosition, decides the border a row ends up with.
        if (mCheckPosition == holder.getAdapterPosition()) {
            //选中
            bg.setStrokeData(1, ColorStateList.valueOf(PermissionCompat.getColor(mContext, R.color.color_2693FC)));
        } else {
            bg.setStrokeData(0, ColorStateList.valueOf(PermissionCompat.getColor(mContext, R.color.white)));
        }

        // For example, if type is 2, the third row gets a blue border and blue price and date
        // text, and every other row gets an e7e7e7 border with text_color.
        if (owner.type == holder.getAdapterPosition()) {
            bg.setStrokeData(1, ColorStateList.valueOf(PermissionCompat.getColor(mContext, R.color.color_2693FC)));
            holder.setTextColor(R.id.price_tv, PermissionCompat.getColor(mContext, R.color.color_2693FC));
            holder.setTextColor(R.id.date_tv, PermissionCompat.getColor(mContext, R.color.color_2693FC));

        } else {
            bg.setStrokeData(1, ColorStateList.valueOf(PermissionCompat.getColor(mContext, R.color.color_e7e7e7)));
            // Text colours are set in both branches so that a recycled holder does not keep blue
            // text from an earlier binding.
            holder.setTextColor(R.id.price_tv, PermissionCompat.getColor(mContext, R.color.text_color));
            holder.setTextColor(R.id.date_tv, PermissionCompat.getColor(mContext, R.color.text_color));
        }

    }

}
