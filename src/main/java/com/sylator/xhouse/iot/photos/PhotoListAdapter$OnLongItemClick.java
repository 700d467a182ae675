package com.sylator.xhouse.iot.photos;

/**
 * Receives the group and the position in it of the long-pressed picture.
 */
public interface PhotoListAdapter$OnLongItemClick {
    void OnLongItemClick(int group_pos, int item_pos);
}
