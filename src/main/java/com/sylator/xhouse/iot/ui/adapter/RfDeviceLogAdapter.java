/*
 * Binds RfDeviceOperateVo entries to log rows showing the user who acted, the command and the
 * time.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;
import com.sylator.xhouse.iot.ui.adapter.holder.OperationLogViewHolder;

import java.util.List;

public class RfDeviceLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows map one to one to this list. getItemCount reads its size, so it must not be null.
     */
    private List<RfDeviceOperateVo> datas;

    private ItemClickListener onItemClickListener;
    private int thisPosition;
    private Context context;

    public RfDeviceLogAdapter(Context context, List datas) {
        this.context = context;
        this.datas = datas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so width and height are set explicitly to full
        // width and wrapped content.
        View view = View.inflate(context, R.layout.item_rf_remote_detail_log, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new OperationLogViewHolder(view, onItemClickListener);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OperationLogViewHolder mh = (OperationLogViewHolder) holder;
        RfDeviceOperateVo vo = datas.get(position);
        mh.tvOptUser.setText(vo.getCreateUser());
        mh.tvOptCmd.setText(vo.getAction());

        // When the entry has no time yet, its create time is set to the current epoch milliseconds
        // before the time is read again for display. This writes into the shared entity, so the
        // change outlives the bind.
        if(null == vo.getTime()){
            vo.setCreateTime(System.currentTimeMillis());
        }
        mh.tvOptTime.setText(vo.getTime());

    }


    @Override
    public int getItemCount() {
        return datas.size();
    }
}
