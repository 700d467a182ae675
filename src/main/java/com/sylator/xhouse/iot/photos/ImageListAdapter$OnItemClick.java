package com.sylator.xhouse.iot.photos;

/**
 * Receives the position of the tapped picture.
 */
public interface ImageListAdapter$OnItemClick {
    void SetOnitemClick(int position);
}
