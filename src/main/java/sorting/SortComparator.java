package sorting;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.Comparator;

/**
 * Orders cards by their sort value, ascending; a card without one goes last. The kind tells which
 * card-sync step made it.
 */
public final class SortComparator implements Comparator<BleCardListVo> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(BleCardListVo card1, BleCardListVo card2) {
        Integer sort1 = card1.getSort();
        Integer sort2 = card2.getSort();
        if (sort1 == null || sort2 == null) {
            return sort1 == null ? (sort2 == null ? 0 : 1) : -1;
        }
        return Integer.compare(sort1, sort2);
    }
}
