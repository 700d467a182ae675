/*
 * Orders ChildItem objects by the first run of digits in their code, so "A2" sorts before "A10";
 * equal numbers fall back to plain string order, and a null code counts as empty.
 */
package util;

import com.sylator.xhouse.iot.entity.ChildItem;

import java.util.Comparator;

public final class ChildItemComparator implements Comparator {
	@Override
	public final int compare(Object o1, Object o2) {
		ChildItem child1 = (ChildItem) o1;
		ChildItem child2 = (ChildItem) o2;
		String num1 = child1.getCode() == null ? "" : child1.getCode();
		String num2 = child2.getCode() == null ? "" : child2.getCode();
		int key1 = SortUtils.parseLeadingNumber(num1);
		int key2 = SortUtils.parseLeadingNumber(num2);
		return key1 != key2 ? key1 - key2 : num1.compareTo(num2);
	}
}
