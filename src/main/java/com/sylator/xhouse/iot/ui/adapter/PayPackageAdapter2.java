/*
 * Renders PayPackageEntity packages as selectable cards through BaseQuickAdapter's convert, with
 * at most one selected position. A tap goes through PackageItemClickListener to selectPackage,
 * which moves the selection, redraws all cards and notifies the listener. A package counts as free
 * when its amount is "0" or equals the localized free text. Free cards show no radio button and
 * cannot be selected through selectPackage. getSelectedPackage returns the current choice, or null
 * when there is none.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.PayPackageEntity;
import com.sylator.xhouse.iot.ui.activity.PackageSelectedListener;

import java.util.List;

/**
 * 套餐列表Adapter
 */
public final class PayPackageAdapter2 extends BaseQuickAdapter<PayPackageEntity, BaseViewHolder> {

    /** 当前选中的套餐位置 */
    private int selectedPosition = -1;

    /** 套餐选择回调 */
    private PayPackageAdapter.OnPackageSelectedListener listener;

    /** 套餐列表数据的引用 */
    List<PayPackageEntity> data;

    /**
     * Prefix put before every non-free price.
     */
    String currencyUnit;

    public PayPackageAdapter2(List<PayPackageEntity> data, String lang) {
        super(R.layout.item_package, data);
        this.data = data;

        // 默认选中第一个实际套餐
        if (data != null) {
            // Scans in order and stops at the first match; amounts "0", "9.9", "19.9" give
            // selectedPosition 1. Only the literal "0" and null entries are skipped here, not the
            // localized free text. With no match or null data, the position stays -1 and no card
            // starts checked.
            for (int i = 0; i < data.size(); i++) {
                PayPackageEntity entity = data.get(i);
                if (entity != null && !"0".equals(entity.getAmount())) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        // lang "zh" picks the "￥" prefix; any other value, including null, picks "$".
        if(TextUtils.equals(lang, "zh")){
            currencyUnit = "￥";
        }else{
            currencyUnit = "$";
        }
    }

    @Override
    public final void convert(BaseViewHolder helper, PayPackageEntity item) {
        TextView tvPackageName = helper.getView(R.id.tv_package_name);
        TextView tvPackageDesc = helper.getView(R.id.tv_package_desc);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvPriceUnit = helper.getView(R.id.tv_price_unit);
        RadioButton rbSelect = helper.getView(R.id.rb_select);
        TextView tvTag1 = helper.getView(R.id.tv_tag1);
        TextView tvTag2 = helper.getView(R.id.tv_tag2);
        TextView tvTag3 = helper.getView(R.id.tv_free_tag);
        TextView tvTag4 = helper.getView(R.id.tv_current_tag);
        View packageContainer = helper.getView(R.id.package_item_container);

        String name = item.getName();
        String desc = item.getDescription();
        String amount = item.getAmount();
        String validityUnit = item.getValidityUnit();

        tvPackageName.setText(name);
        tvPackageDesc.setText(desc);

        // Matches both the literal "0" and the localized free text, so a free package still shows
        // as free in either form.
        boolean isFree = "0".equals(amount) || mContext.getResources().getString(R.string.txt_free).equals(amount);

        if (isFree) {
            tvPrice.setText(mContext.getResources().getString(R.string.txt_free));
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.colorTextSecondary));
            tvPriceUnit.setVisibility(View.GONE);
        } else {
            // For example, currencyUnit "$", amount "9.9" and validityUnit "month" show "$9.9"
            // with "/month" beside it.
            tvPrice.setText(currencyUnit + amount);
            tvPriceUnit.setText("/" + validityUnit);
            tvPriceUnit.setVisibility(View.VISIBLE);
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.colorTextPrimary));
        }

        // 标签1
        tvTag1.setVisibility(View.GONE);
        // 标签2
        tvTag2.setVisibility(View.GONE);
        // 标签免费
        tvTag3.setVisibility(View.GONE);

        // A card is checked only when it is not free and its adapter position equals
        // selectedPosition. A free card at that index therefore shows unchecked.
        boolean isSelected = !isFree && helper.getAdapterPosition() == selectedPosition;
        rbSelect.setChecked(isSelected);

        if (isSelected) {
            tvTag4.setVisibility(View.VISIBLE);
            tvTag4.setText(mContext.getString(R.string.share_recharge_package_current));
            tvTag4.setTextColor(mContext.getResources().getColor(R.color.white));
            tvTag4.setBackgroundResource(R.drawable.bg_package_tag_current);
            packageContainer.setBackgroundResource(R.drawable.bg_package_selected);
        } else {
            // When not selected, position 0 gets the basic tag. If it is free, its card uses the
            // disabled background instead of the unselected one.
            if(helper.getAdapterPosition() == 0){
                tvTag4.setVisibility(View.VISIBLE);
                tvTag4.setText(mContext.getString(R.string.share_recharge_package_basic));
                tvTag4.setTextColor(mContext.getResources().getColor(R.color.color_2693FC));
                tvTag4.setBackgroundResource(R.drawable.bg_package_tag_basic);
                packageContainer.setBackgroundResource(isFree ? R.drawable.bg_package_disabled : R.drawable.bg_package_unselected);
            }else{
                tvTag4.setVisibility(View.GONE);
                packageContainer.setBackgroundResource(R.drawable.bg_package_unselected);
            }

        }
        rbSelect.setVisibility(isFree ? View.GONE : View.VISIBLE);

        // A new listener is attached on every bind, so isFree and the holder always match the item
        // now bound.
        packageContainer.setOnClickListener(new PackageItemClickListener(this, isFree, helper));
    }

    public static void selectPackage(PayPackageAdapter2 adapter, int position) {
        // Out-of-range positions (including -1) and null entries are ignored. A free amount
        // changes nothing and does not call the listener.
        if (position < 0 || position >= adapter.data.size()) return;
        PayPackageEntity item = adapter.data.get(position);
        if (item == null) return;
        String amount = item.getAmount();
        if (!"0".equals(amount) && !adapter.mContext.getResources().getString(R.string.txt_free).equals(amount)) {
            adapter.selectedPosition = position;
            // Redraws every card so the previous selection loses its check and its tag.
            adapter.notifyDataSetChanged();
            if (adapter.listener != null) {
                adapter.listener.onPackageSelected(position, (PayPackageEntity) adapter.data.get(position));
            }
        }
    }

    /**
     * Returns null when nothing is selected (-1) or when selectedPosition is past the end of data.
     */
    public PayPackageEntity getSelectedPackage() {
        if (selectedPosition >= 0 && selectedPosition < data.size()) {
            return data.get(selectedPosition);
        }
        return null;
    }

    public void setOnPackageSelectedListener(PackageSelectedListener listener) {
        // Assignable because PackageSelectedListener is a subtype of
        // PayPackageAdapter.OnPackageSelectedListener. Pass null to stop the callbacks.
        this.listener = listener;
    }
}
