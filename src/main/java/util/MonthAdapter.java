/*
 * Supplies twelve month cells, labelled 1 to 12, to a grid or list. It highlights the cell whose
 * zero-based position equals the selected index given at construction. Each cell gets a click
 * listener carrying its position. When a listener is set, notifyMonthClick forwards month clicks
 * to a MonthPickerDialog.
 */
package util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sylator.xhouse.iot.R;

import listener.IndexedClickListener;

public final class MonthAdapter extends BaseAdapter {
    private Context context;
    private String[] months = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    private int currentYear;
    private int selectedMonth;

    private MonthClickListener onMonthClickListener;

    /**
     * selectType is a zero-based position: 0 highlights the label "1" and 11 highlights "12". Any
     * value outside 0..11 highlights nothing.
     */
    public MonthAdapter(Context context, int currentYear, int selectType) {
        this.context = context;
        this.currentYear = currentYear;
        this.selectedMonth = selectType;
    }

    /** Forwards a month click to the picker dialog behind the listener, if one is set. */
    public static void notifyMonthClick(MonthAdapter adapter, int position) {
        // The listener must be a DialogDateClickListener whose dialog is a MonthPickerDialog,
        // otherwise the cast throws.
        MonthClickListener listener = adapter.onMonthClickListener;
        if (listener != null) {
            MonthPickerDialog.onMonthClicked((MonthPickerDialog) ((DialogDateClickListener) listener).dialog, position);
        }
    }

    public void setMonthClickListener(MonthClickListener l) {
        this.onMonthClickListener = l;
    }

    @Override
    public int getCount() {
        return months.length;
    }

    @Override
    public Object getItem(int position) {
        return months[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MonthViewHolder holder;
        // Recycled views keep their holder in the view tag, so the lookup runs once per inflated
        // cell.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_month, parent, false);
            holder = new MonthViewHolder();
            holder.tvMonth = convertView.findViewById(R.id.tv_month);
            convertView.setTag(holder);
        } else {
            holder = (MonthViewHolder) convertView.getTag();
        }

        holder.tvMonth.setText(months[position]);
        // The style is reset on every bind because a recycled cell may still carry the selected
        // background and white text.
        holder.tvMonth.setBackgroundResource(0);
        holder.tvMonth.setTextColor(context.getResources().getColor(R.color.colorTextPrimary));

        if (position == selectedMonth) {
            holder.tvMonth.setBackgroundResource(R.drawable.bg_month_selected);
            holder.tvMonth.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }

        // A new listener is attached on each bind, so a recycled cell reports its current
        // position.
        convertView.setOnClickListener(new IndexedClickListener(position, 1, this));

        return convertView;
    }

}
