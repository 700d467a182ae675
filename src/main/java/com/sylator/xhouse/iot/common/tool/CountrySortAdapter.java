package com.sylator.xhouse.iot.common.tool;

import android.content.Context;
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

/**
 * The country list: name, phone code and short code per row, with the sort letter shown above the
 * first country of each letter. sortLetters must be non-null and non-empty on every item.
 */
public final class CountrySortAdapter extends BaseAdapter implements SectionIndexer {

    private Context mContext;
    private List<CountrySortModel> mList;

    /**
     * A null list becomes an empty one; any other list is kept by reference, not copied.
     */
    public CountrySortAdapter(Context mContext, List<CountrySortModel> list) {
        this.mContext = mContext;
        if (list == null) {
            this.mList = new ArrayList<CountrySortModel>();
        } else {
            this.mList = list;
        }
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     */
    public void updateList(List<CountrySortModel> list) {
        if (list == null) {
            this.mList = new ArrayList<CountrySortModel>();
        } else {
            this.mList = list;
        }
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
        CountryTimeZoneAdapter$ViewHolder viewHolder;
        CountrySortModel mContent = mList.get(position);
        if (convertView == null) {
            viewHolder = new CountryTimeZoneAdapter$ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_timezonecountry, null);
            viewHolder.country_name = (TextView) convertView.findViewById(R.id.country_name);
            viewHolder.country_number = (TextView) convertView.findViewById(R.id.country_number);
            viewHolder.country_code = (TextView) convertView.findViewById(R.id.country_code);
            viewHolder.country_sortName = (TextView) convertView.findViewById(R.id.country_catalog);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CountryTimeZoneAdapter$ViewHolder) convertView.getTag();
        }
        // The letter is shown only above the first country that has it.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            viewHolder.country_sortName.setVisibility(View.VISIBLE);
            viewHolder.country_sortName.setText(mContent.sortLetters.toUpperCase(Locale.ENGLISH).substring(0, 1));
        } else {
            viewHolder.country_sortName.setVisibility(View.GONE);
        }
        viewHolder.country_name.setText(mContent.countryName);
        viewHolder.country_number.setText(mContent.countryCode);
        viewHolder.country_code.setText(mContent.isoCode);
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * The first row whose letter is the given one, 0 for '*', and -1 when no row has it.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        if (sectionIndex == '*') {
            return 0;
        }
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).sortLetters.toUpperCase(Locale.ENGLISH).charAt(0) == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return mList.get(position).sortLetters.toUpperCase(Locale.ENGLISH).charAt(0);
    }
}
