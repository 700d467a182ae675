/*
 * Shows a list of code values, each row numbered and marked on one of three check boxes. A value
 * of "1" checks cb1, "F" checks cb2, "0" checks cb3, and anything else leaves all three unchecked.
 * stateCount, fixed at construction, hides the middle box when it is 2. setDatas swaps the list,
 * logs every entry and redraws all rows.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.ui.adapter.holder.RemoteUnPageHolder;

import java.util.List;

public class RemoteUnPackCodeAdapter extends RecyclerView.Adapter<RemoteUnPageHolder> {
    private Context context;
    private List<String> datas;
    private OnItemClickListener onItemClickListener;
    private int thisPosition;
    private int stateCount;

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return datas.size();
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public RemoteUnPackCodeAdapter(Context context, List<String> datas, int stateCount) {
        this.context = context;
        this.datas = datas;
        this.stateCount=stateCount;

    }

    @Override
    public RemoteUnPageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_remote_unpage_code, parent, false);
        // The listener is copied into the holder here, so it must be set before rows are first
        // created.
        return new RemoteUnPageHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(RemoteUnPageHolder holder, int position) {

        if (stateCount==2){
            // INVISIBLE keeps the box's space, so the other two boxes stay in place.
            holder.cb2.setVisibility(View.INVISIBLE);
        }

        // TextUtils.equals compares by value and accepts null, so a null entry falls through to
        // the all-unchecked branch.
        if (TextUtils.equals("1",datas.get(position))){
            holder.cb1.setChecked(true);
            holder.cb2.setChecked(false);
            holder.cb3.setChecked(false);
        }else if (TextUtils.equals("F",datas.get(position))){
            holder.cb1.setChecked(false);
            holder.cb2.setChecked(true);
            holder.cb3.setChecked(false);
        }else if (TextUtils.equals("0",datas.get(position))){
            holder.cb1.setChecked(false);
            holder.cb2.setChecked(false);
            holder.cb3.setChecked(true);
        }else {
            // Every branch sets all three boxes, so a reused holder shows no state left over from
            // its last row.
            holder.cb1.setChecked(false);
            holder.cb2.setChecked(false);
            holder.cb3.setChecked(false);
        }
        // Numbers are 1-based: position 4 shows "5".
        holder.tvNumber.setText(""+(position+1));

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;

        for (int i=0;i<this.datas.size();i++){
            // Each entry is logged at error level with its index in the tag.
            Log.e(i+"datasi=",this.datas.get(i)+"i="+i);
        }

        this.notifyDataSetChanged();
    }

}
