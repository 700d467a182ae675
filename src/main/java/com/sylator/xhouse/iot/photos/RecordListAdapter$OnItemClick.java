package com.sylator.xhouse.iot.photos;

/**
 * Receives the position of the tapped record.
 */
public interface RecordListAdapter$OnItemClick {
    void SetOnitemClick(int position);
}
