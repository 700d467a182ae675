/*
 * Feeds a ListView with time-zone rows showing country, offset and zone, plus a letter header
 * above the first row of each group. A section is the upper-cased first character of sortLetters.
 * getView asks getSectionForPosition for a row's section, then asks getPositionForSection for the
 * first row in that section, and shows the header only when the two match. The list must already
 * be sorted, for example with TimeZoneSortModelComparator, so that rows sharing a letter sit
 * together.
 */
package com.sylator.xhouse.iot.common.tool;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class TimeZoneSortAdapter extends BaseAdapter implements SectionIndexer {

    LayoutInflater mInflater;
    private Context mContext;
    private List<TimeZoneSortModel> mList = null;

    /**
     * A null list becomes an empty one, so getCount and the section scans never dereference null.
     * A non-null list is kept by reference and is not copied.
     */
    public TimeZoneSortAdapter(Context mContext, List<TimeZoneSortModel> list) {
        this.mContext = mContext;
        if (list == null) {
            this.mList = new ArrayList<TimeZoneSortModel>();
        } else {
            this.mList = list;
        }
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     */
    public void updateList(List<TimeZoneSortModel> list) {
        if (list == null) {
            this.mList = new ArrayList<TimeZoneSortModel>();
        } else {
            this.mList = list;
        }
        // Changing the reference alone does not redraw the list; this call makes the ListView
        // query getCount and getView again.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CountryTimeZoneAdapter$ViewHolder viewHolder = null;
        final TimeZoneSortModel mContent = mList.get(position);
        // Rows are recycled: a view is inflated and its text views cached in a holder only when
        // convertView is null; otherwise the holder is read back from the tag.
        if (convertView == null) {
            viewHolder = new CountryTimeZoneAdapter$ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_timezonecountry, null);
            viewHolder.country_name = (TextView) convertView
                    .findViewById(R.id.country_name);
            viewHolder.country_number = (TextView) convertView
                    .findViewById(R.id.country_number);
            viewHolder.country_code = (TextView) convertView
                    .findViewById(R.id.country_code);
            viewHolder.country_sortName = (TextView) convertView
                    .findViewById(R.id.country_catalog);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CountryTimeZoneAdapter$ViewHolder) convertView.getTag();
        }
        // 根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        Log.e("section", getPositionForSection(section) + "....");
        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            viewHolder.country_sortName.setVisibility(View.VISIBLE);
            String catalog = mContent.sortLetters;
            if (catalog != null) {
                viewHolder.country_sortName.setText(catalog.toUpperCase().substring(0, 1));
            }
        } else {
            viewHolder.country_sortName.setVisibility(View.GONE);
        }
        boolean isChoose = mList.get(position).isChoose;
        viewHolder.country_name.setText(this.mList.get(position).country);
        viewHolder.country_number.setText(this.mList.get(position).timezoneOffset);
        viewHolder.country_code.setText(this.mList.get(position).timezone);

        return convertView;
    }


    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // '*' maps to the top. Any other section does a linear scan and returns the first matching
        // row, or -1 if no row matches.
        if (sectionIndex == '*') {
            return 0;
        } else {
            for (int i = 0; i < mList.size(); i++) {
                String sortStr = mList.get(i).sortLetters;
                char firstChar = sortStr.toUpperCase(Locale.CHINESE).charAt(0);
                if (firstChar == sectionIndex) {
                    return i;
                }
            }
            return -1;
        }
    }

    @Override
    public int getSectionForPosition(int position) {
        // The character code is the section number, so an empty or null sortLetters throws here
        // and in getView.
        return mList.get(position).sortLetters.toUpperCase().charAt(0);
    }
}
