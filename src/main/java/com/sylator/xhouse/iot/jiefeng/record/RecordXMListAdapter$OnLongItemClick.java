package com.sylator.xhouse.iot.jiefeng.record;

/**
 * Receives the position of the long-pressed record.
 */
public interface RecordXMListAdapter$OnLongItemClick {
    void OnLongItemClick(int position);
}
