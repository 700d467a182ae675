/*
 * Sorts ChildItem objects by the position that BleParametersSetListActivity gives to each item's
 * code.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.ChildItem;

import java.util.Comparator;

public final class ChildItemCodeComparator implements Comparator {
    final BleParametersSetListActivity host;

    public ChildItemCodeComparator(BleParametersSetListActivity bleParametersSetListActivity) {
        this.host = bleParametersSetListActivity;
    }

    @Override 
    public final int compare(Object first, Object second) {
        ChildItem firstItem = (ChildItem) first;
        ChildItem secondItem = (ChildItem) second;
        // Subtracting the two positions gives the sign the sort needs: positions 3 and 5 yield -2,
        // so the first item comes first. Elements that are not ChildItem throw ClassCastException.
        return BleParametersSetListActivity.getCodeOrder(firstItem.getCode()) - BleParametersSetListActivity.getCodeOrder(secondItem.getCode());
    }
}
