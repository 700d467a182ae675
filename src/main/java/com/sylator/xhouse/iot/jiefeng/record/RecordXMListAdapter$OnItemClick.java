package com.sylator.xhouse.iot.jiefeng.record;

/**
 * Receives the position of the tapped record.
 */
public interface RecordXMListAdapter$OnItemClick {
    void SetOnitemClick(int position);
}
