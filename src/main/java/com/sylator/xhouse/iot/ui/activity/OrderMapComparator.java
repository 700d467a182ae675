/*
 * Comparator that orders string keys by the Integer values they map to in orderMap.
 */
package com.sylator.xhouse.iot.ui.activity;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public final class OrderMapComparator implements Comparator<String> {
    final Map orderMap;
    final SmartdeviceMenuActivity owner;

    public OrderMapComparator(SmartdeviceMenuActivity activity, HashMap orderMap) {
        this.owner = activity;
        this.orderMap = orderMap;
    }

    public int compare(String key1, String key2) {
        // A value that is not an Integer throws ClassCastException here.
        Integer value1 = (Integer) this.orderMap.get(key1);
        Integer value2 = (Integer) this.orderMap.get(key2);
        // Keys with a value come before keys without one, and two missing keys compare equal. For
        // example, with {a=2, b=1}, compare("a","b") gives 1 and compare("a","z") gives -1.
        return value1 != null && value2 != null ? value1.compareTo(value2) : (value1 != null ? -1 : (value2 != null ? 1 : 0));
    }
}
