/*
 * List adapter that shows each string in an UpdateTipDialog's contentList as one row, reading the
 * dialog's list, inflater and contentTipEnable flag when each row is bound.
 */
package com.xm.ui.widget.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import com.xm.uilibrary.R;

public final class UpdateTipAdapter extends BaseAdapter {

    public final UpdateTipDialog mDialog;

    public UpdateTipAdapter(UpdateTipDialog updatetipdialog) {
        mDialog = updatetipdialog;
    }

    @Override
    public final int getCount() {
        // A null contentList counts as empty, so the list shows no rows.
        int i = 0;
        if (mDialog.contentList != null) {
            i = mDialog.contentList.size();
        }
        return i;
    }

    @Override
    public final Object getItem(int i) {
        // Unlike getCount, this assumes contentList is non-null.
        return mDialog.contentList.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        TextView txt;
        ImageView imageItem;
        View itemView = view;
        // Recycled rows keep their child views as tags keyed by view id, so findViewById runs only
        // on first inflation.
        if (itemView == null) {
            itemView = mDialog.inflater.inflate(R.layout.mobile_system_update_item, null);
            txt = (TextView) itemView.findViewById(R.id.item_txt);
            imageItem = (ImageView) itemView.findViewById(R.id.label_img);
            itemView.setTag(R.id.item_txt, txt);
            itemView.setTag(R.id.label_img, imageItem);
        } else {
            txt = (TextView) itemView.getTag(R.id.item_txt);
            imageItem = (ImageView) itemView.getTag(R.id.label_img);
        }
        txt.setText((CharSequence) mDialog.contentList.get(i));
        // The label image shows on every row or on none, per the dialog flag.
        imageItem.setVisibility(mDialog.contentTipEnable ? View.VISIBLE : View.GONE);
        return itemView;
    }
}
