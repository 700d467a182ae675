/*
 * Holds the views of one group row for FoldableGroupAdapter: the expand arrow, the group code and
 * name texts, and the nested child list. The adapter reads these package-private fields directly
 * when binding.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;

public final class GroupViewHolder2 extends RecyclerView.ViewHolder {
   ImageView img_next;
   AppCompatTextView tv_grouptype;
   TextView tv_groupname;
   RecyclerView rc_child;

 /**
  * The adapter that created this holder, set once in the constructor.
  */
 final FoldableGroupAdapter mFoldableGroupAdapter;

    public GroupViewHolder2(FoldableGroupAdapter adapter, View itemView) {
        super(itemView);
         mFoldableGroupAdapter  = adapter;
        tv_grouptype = (AppCompatTextView) itemView.findViewById(R.id.tv_grouptype);
        tv_groupname = (TextView) itemView.findViewById(R.id.tv_groupname);
        img_next = (ImageView) itemView.findViewById(R.id.img_next);
        rc_child = (RecyclerView) itemView.findViewById(R.id.rc_child);

    }
}
