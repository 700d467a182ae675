/*
 * Shows GsmPhoneWhiterVo users as rows with a nickname, a phone number and a checkbox image that
 * is checked when smsPush is 1. Each holder receives the item click listener when it is created.
 * setDatas swaps the list and redraws every row.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.GsmPhoneWhiterVo;
import com.sylator.xhouse.iot.ui.adapter.holder.UserChooseViewHolder;

import java.util.List;

public final class GsmSnsUserListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<GsmPhoneWhiterVo> datas;
    private ItemClickListener onItemClickListener;
    private String deviceType;

    private int thisPosition;

    public GsmSnsUserListAdapter(Context context, List<GsmPhoneWhiterVo> list, String deviceType) {
        this.context = context;
        this.datas = list;
        this.deviceType = deviceType;
    }

    @Override
    public final int getItemCount() {
        return this.datas.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        UserChooseViewHolder userChooseViewHolder = (UserChooseViewHolder) viewHolder;
        GsmPhoneWhiterVo vo = datas.get(i);

        // A null entry leaves the row's views as they were.
        if (vo != null) {
            // Any smsPush other than 1, including 0, shows the unchecked image.
            if (vo.smsPush == 1) {
                userChooseViewHolder.img_choose.setImageResource(R.mipmap.checkbox_check);
            } else {
                userChooseViewHolder.img_choose.setImageResource(R.mipmap.checkbox_default);
            }
            CameraLogUtils.setTextViewAppended(new StringBuilder(), vo.nickname, "", userChooseViewHolder.tv_user);
            CameraLogUtils.setTextViewAppended(new StringBuilder(), vo.phoneNumber, "", userChooseViewHolder.tv_phone);
        }

    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_gsm_user_sns_list, viewGroup, false);
        // The holder gets the listener that is current at creation, so setOnItemClickListener must
        // be called before the RecyclerView creates holders; holders created earlier keep the
        // earlier value.
        return new UserChooseViewHolder(inflate, onItemClickListener);
    }

    public final void setDatas(List<GsmPhoneWhiterVo> list) {
        this.datas = list;
        notifyDataSetChanged();
    }

    public final void setOnItemClickListener(ItemClickListener onItemClickListener2) {
        this.onItemClickListener = onItemClickListener2;
    }

}
