package com.sylator.xhouse.iot.photos;

/**
 * Receives the position of the long-pressed picture.
 */
public interface ImageListAdapter$OnLongItemClick {
    void OnLongItemClick(int position);
}
