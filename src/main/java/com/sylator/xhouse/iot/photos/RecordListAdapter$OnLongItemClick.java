package com.sylator.xhouse.iot.photos;

/**
 * Receives the position of the long-pressed record.
 */
public interface RecordListAdapter$OnLongItemClick {
    void OnLongItemClick(int position);
}
