package com.sylator.xhouse.iot.photos;

/**
 * Receives the group and the position in it of the tapped picture.
 */
public interface PhotoListAdapter$OnItemClick {
    void SetOnitemClick(int group_pos, int item_pos);
}
