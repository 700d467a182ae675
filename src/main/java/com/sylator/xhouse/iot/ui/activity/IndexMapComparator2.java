/*
 * Sorts string ids by the Integer position each one maps to in the supplied map, so a sorted list
 * follows the order the map records.
 */
package com.sylator.xhouse.iot.ui.activity;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public final class IndexMapComparator2 implements Comparator {
    final New4GSmartDoorDetailActivity owner;
    final Map longListIndexMap;

    public IndexMapComparator2(New4GSmartDoorDetailActivity act, Map longListIndexMap) {
        this.owner = act;
        this.longListIndexMap = longListIndexMap;
    }

    @Override 
    public final int compare(Object first, Object second) {
        String id1 = (String) first;
        String id2 = (String) second;
        // Every id compared must be a key in the map. A missing key gives null, and unboxing it at
        // intValue throws NullPointerException. For example, with {a=2, b=0}, compare(a, b) is
        // positive, so b sorts first.
        Integer index1 = (Integer) this.longListIndexMap.get(id1);
        Integer index2 = (Integer) this.longListIndexMap.get(id2);
        return Integer.compare(index1.intValue(), index2.intValue());
    }
}
