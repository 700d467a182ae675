package listener;

import android.view.View;

import util.MonthAdapter;

/**
 * Click on the row at index; kind 1 is a month cell of a MonthAdapter.
 */
public final class IndexedClickListener implements View.OnClickListener {

    private final int index;
    private final int kind;
    private final Object owner;

    public IndexedClickListener(int index, int kind, Object owner) {
        this.index = index;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            MonthAdapter.notifyMonthClick((MonthAdapter) owner, index);
        }
    }
}
