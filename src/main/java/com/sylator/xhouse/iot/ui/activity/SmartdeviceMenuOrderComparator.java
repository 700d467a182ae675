/*
 * Sorts device-type name strings by the position each one has in a map supplied by the activity,
 * so a sort follows that map's order.
 */
package com.sylator.xhouse.iot.ui.activity;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

// 中间的智能设备类型列表排序比较器
public final class SmartdeviceMenuOrderComparator implements Comparator {
    final SmartdeviceMenuActivity smartdeviceMenuActivity;

    final Map longListIndexMap;

    public SmartdeviceMenuOrderComparator(SmartdeviceMenuActivity smartdeviceMenuActivity, HashMap longListIndexMap) {
        this.smartdeviceMenuActivity = smartdeviceMenuActivity;
        this.longListIndexMap = longListIndexMap;
    }

    @Override
    public final int compare(Object first, Object second) {
        String item1 = (String) first;
        String item2 = (String) second;
        Integer index1 = (Integer) longListIndexMap.get(item1);
        Integer index2 = (Integer) longListIndexMap.get(item2);
        // Both names must be keys in the map: a missing one gives a null Integer that throws
        // NullPointerException on unboxing; equal positions compare as 0.
        return Integer.compare(index1, index2);
    }
}
