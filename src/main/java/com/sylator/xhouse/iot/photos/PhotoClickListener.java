/*
 * Handles a tap on a grid item. In selection mode it flips that item's ischoose between 2 and 1
 * and redraws; otherwise it opens PhotoDetailActivity at the tapped group and item.
 */
package com.sylator.xhouse.iot.photos;

import android.content.Intent;

public final class PhotoClickListener implements PhotoListAdapter$OnItemClick {
    final PhotoActivity photoActivity;

    public PhotoClickListener(PhotoActivity activity) {
        this.photoActivity = activity;
    }

    @Override
    public final void SetOnitemClick(int group_pos, int item_pos) {
        if (this.photoActivity.ischoose) {

            // Any value other than 2, including 0, becomes 2, and only 2 turns back into 1.
            if (((PhotoBean) PhotoActivity.getPhotoList().get(group_pos)).path_list.get(item_pos).ischoose == 2) {
                ((PhotoBean) PhotoActivity.getPhotoList().get(group_pos)).path_list.get(item_pos).ischoose = 1;
            } else {
                ((PhotoBean) PhotoActivity.getPhotoList().get(group_pos)).path_list.get(item_pos).ischoose = 2;
            }

            this.photoActivity.adapter.notifyDataSetChanged();
        } else {
            PhotoActivity.getPhotoList();
            Intent intent = new Intent(this.photoActivity, PhotoDetailActivity.class);
            // PhotoDetailActivity reads these two extras and finds the item in the static list by
            // the same group and item indices.
            intent.putExtra("position", group_pos);
            intent.putExtra("item_pos", item_pos);
            this.photoActivity.startActivity(intent);
        }
    }
}
