/*
 * Orders time zone entries by their sort letter, with "@" first, "#" last and other letters in
 * plain string order.
 */
package com.sylator.xhouse.iot.common.tool;

import java.util.Comparator;

public final class TimeZoneSortModelComparator implements Comparator<TimeZoneSortModel> {

    @Override
    public int compare(TimeZoneSortModel o1, TimeZoneSortModel o2) {
        //这里主要是用来对 ListView 里面的数据根据 ABCDEFG..来排序
        if (o1.sortLetters.equals(o2.sortLetters)) {
            return 0;
        } else if (o1.sortLetters.equals("@") || o2.sortLetters.equals("#")) {
            return -1;
        } else if (o1.sortLetters.equals("#") || o2.sortLetters.equals("@")) {
            return 1;
        } else {
            // compareTo is case-sensitive, so "B" sorts before "a".
            return o1.sortLetters.compareTo(o2.sortLetters);
        }
    }
}
