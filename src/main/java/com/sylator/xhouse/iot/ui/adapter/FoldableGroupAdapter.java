/*
 * Shows a list of groups as RecyclerView rows, each row holding a nested list of that group's
 * children through a FoldableChildAdapter. Whether a row is open is read at bind time from the
 * static map BleParametersSetListActivity.mOriginalGroupListlast, keyed by adapter position. A tap
 * on the row flips that entry and redraws every row. Child clicks from every nested list are
 * passed up to the one listener set on this adapter.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.BleSetGroupItem;
import com.sylator.xhouse.iot.entity.ChildItem;
import com.sylator.xhouse.iot.ui.activity.BleParametersSetListActivity;

import java.util.HashMap;
import java.util.List;

public final class FoldableGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BleSetGroupItem> mOriginalGroupList;

    HashMap<Integer, List<ChildItem>> childHash = new HashMap<>();

    /**
     * Read when a child is clicked, not when the nested adapter is built, so a listener set after
     * the first bind still receives clicks.
     */
    private FoldableTwoLayerAdapter1$OnChildItemClickListener mOnChildItemClickListener;
 Typeface digitalTypeface;
    Context mcontext;
    public FoldableGroupAdapter(List<BleSetGroupItem> originalGroupList, HashMap<Integer, List<ChildItem>> childHash, Context context) {

        Log.e("dddd", "222");
        this.mcontext=context;
        // Loaded once here and applied to the group code view of every bound row.
        this.digitalTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Segment7Standard.otf");

        this.mOriginalGroupList = originalGroupList;
        this.childHash = childHash;

    }

    /**
     * Swaps in the given lists by reference and redraws all rows. Expanded state stays in the
     * static map by position, so after a reorder an open flag follows the position, not the group.
     */
    public void updateData(List<BleSetGroupItem> originalGroupList, HashMap<Integer, List<ChildItem>> childHash) {
        this.mOriginalGroupList = originalGroupList;
        this.childHash = childHash;

        notifyDataSetChanged();
    }

    public void setOnChildItemClickListener(FoldableTwoLayerAdapter1$OnChildItemClickListener listener) {
        this.mOnChildItemClickListener = listener;
    }


    @Override
    public int getItemCount() {
        // Counts groups only; children are drawn inside each group's nested list, not as rows of
        // this adapter.
        return mOriginalGroupList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final GroupViewHolder2  holder = (GroupViewHolder2) viewHolder;
        final BleSetGroupItem group = mOriginalGroupList.get(position);

        holder.tv_grouptype.setTypeface(digitalTypeface);

        // Title followed by the child count, e.g. title A with three children shows A(3).
        holder.tv_groupname.setText(group.getGroupTitle()+"("+group.getChildList().size()+")");
        Log.e("getGroupCode",group.getGroupCode()+"==="+group.getChildList().size());

        holder.tv_grouptype.setText(group.getGroupCode());

        // 设置子项（使用嵌套适配器）

        if(holder.rc_child.getLayoutManager() == null) {
            // A layout manager is set only the first time this holder is bound; recycled holders
            // keep theirs.
            cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, holder.rc_child);
        }
        // A recycled holder already owns a child adapter, which is refilled with setData instead
        // of being replaced, so the click forwarding is wired up once per holder.
        FoldableChildAdapter childAdapter = (FoldableChildAdapter) holder.rc_child.getAdapter();
        if (childAdapter == null) {
            // 初始化子项适配器
            childAdapter = new FoldableChildAdapter(group.getChildList(),mcontext);
            holder.rc_child.setAdapter(childAdapter);

            // 设置子项点击监听器
            childAdapter.setOnChildItemClickListener(childItem -> {
                if (mOnChildItemClickListener != null) {
                    mOnChildItemClickListener.onChildClick(childItem);
                }
            });
        }else{
            childAdapter.setData(group.getChildList());
        }

        // 点击分组切换折叠/展开
        holder.itemView.setOnClickListener(v -> {
            // The toggle looks up the holder's current position instead of the one captured at
            // bind time.
            toggleGroupExpanded(holder);
        });

        // A position missing from the map counts as collapsed. Example: nothing stored for
        // position 2 gives a collapsed row; one tap stores true, and the rebind shows the nested
        // list with the xiala arrow.
        boolean isExpanded = BleParametersSetListActivity.mOriginalGroupListlast.get(position) != null && BleParametersSetListActivity.mOriginalGroupListlast.get(position);
        if (isExpanded) {
            holder.img_next.setImageResource(R.mipmap.xiala);
            holder.rc_child.setVisibility(View.VISIBLE);
        } else {
            holder.img_next.setImageResource(R.mipmap.icon_right);
            holder.rc_child.setVisibility(View.GONE);
        }

    }


    private void toggleGroupExpanded(RecyclerView.ViewHolder holder) {
        // NO_POSITION comes back while the holder is not bound to a position, and then the tap is
        // ignored.
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            BleSetGroupItem group = mOriginalGroupList.get(position);
            // The new value is the negation of the group's own flag, then copied into the map that
            // binding reads; the map, not the group, decides what is shown.
            group.setExpanded(!group.isExpanded());
            BleParametersSetListActivity.mOriginalGroupListlast.put(position,group.isExpanded());
            notifyDataSetChanged();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bleset_item_group1, parent, false);
        return new GroupViewHolder2(this,view);
    }

    /**
     * Lets code outside this class that holds the adapter trigger the private toggle.
     */
    public static void toggleGroupExpanded(FoldableGroupAdapter adapter, RecyclerView.ViewHolder holder) {
        adapter.toggleGroupExpanded(holder);
    }
}
