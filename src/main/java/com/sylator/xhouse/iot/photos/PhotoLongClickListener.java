/*
 * Enters choose mode on a long press of any photo. Both position arguments are ignored: ischoose
 * is set on the activity, every item in every group gets ischoose 1, the bottom bar and select-all
 * label appear, and the list is redrawn. DeleteDialogListener later deletes the items at 2 and
 * resets the rest to 0.
 */
package com.sylator.xhouse.iot.photos;

import android.view.View;

public final class PhotoLongClickListener implements PhotoListAdapter$OnLongItemClick {
    final PhotoActivity activity;

    public PhotoLongClickListener(final PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnLongItemClick(int position, int positon) {
        activity.ischoose = true;
        for(int i=0;i<PhotoActivity.getPhotoList().size();i++)
        {
            for(int j=0;j<PhotoActivity.getPhotoList().get(i).path_list.size();j++)
            {
                PhotoActivity.getPhotoList().get(i).path_list.get(j).ischoose=1;
            }
        }
        activity.ll_bottom.setVisibility(View.VISIBLE);
        activity.tv_choose_all.setVisibility(View.VISIBLE);
        activity.adapter.notifyDataSetChanged();
    }
}
