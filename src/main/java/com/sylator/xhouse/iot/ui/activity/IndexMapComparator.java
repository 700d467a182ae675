/*
 * Orders String keys by the Integer each one maps to in the supplied map, so sorting with it
 * reproduces the index order stored there.
 */
package com.sylator.xhouse.iot.ui.activity;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public final class IndexMapComparator implements Comparator {
    final Map longListIndexMap;
    final NewWifiBleSmartDoorDetailActivity owner;
    public IndexMapComparator(NewWifiBleSmartDoorDetailActivity activity, HashMap hashMap) {
        this.owner = activity;
        this.longListIndexMap = hashMap;
    }

    @Override
    public final int compare(Object first, Object second) {
        Integer firstIndex = (Integer) this.longListIndexMap.get((String) first);
        Integer secondIndex = (Integer) this.longListIndexMap.get((String) second);
        // A key that is absent from the map yields null, and unboxing it here throws
        // NullPointerException.
        return Integer.compare(firstIndex, secondIndex);
    }
}
