/*
 * Shows a selectable list of labelled values in a RecyclerView inflated from a layout. initData
 * pairs display texts with values by index into ItemData entries and passes them to an adapter
 * that is created on the first call. Selection queries, dark mode and setValue are passed on to
 * that adapter. Until initData has run once, they do nothing, return an empty name or return null.
 */
package com.xm.ui.widget.listselectitem.extra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.a.LogAndViewSteps;

import com.xm.ui.widget.listselectitem.extra.adapter.ExtraSpinnerAdapter;
import com.xm.ui.widget.listselectitem.extra.data.ItemData;
import com.xm.uilibrary.R;

import spinnerlistener.ExtraSpinnerItemListener;

import java.util.ArrayList;
import java.util.List;

public class ExtraSpinner<T> extends RelativeLayout {

    public final RecyclerView recyclerView;
    public ExtraSpinnerAdapter.OnExtraSpinnerItemListener listener;
    public ExtraSpinnerAdapter adapter;

    public ExtraSpinner(Context context) {
        this(context, null);
    }

    public ExtraSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtraSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, the layout is added to this view and this view is returned, so
        // the lookup below searches the inflated children.
        View rootView = inflater.inflate(R.layout.xm_ui_view_extraspinner, this, true);
        recyclerView = rootView.findViewById(R.id.rv_extraspinner);
        LogAndViewSteps.setLinearLayoutManager(1, recyclerView);
    }

    public String getSelectedName() {
        if (null != adapter) {
            return adapter.getSelectedName();
        }
        return "";
    }

    /**
     * The adapter's value is cast to T without a check, so a mismatched element type fails only
     * where the caller uses the result.
     */
    public T getSelectedValue() {
        if (null != adapter)
            return (T) adapter.getSelectedValue();
        return null;
    }

    /**
     * Passes 0 as the item layout id.
     */
    public void initData(String[] text, T[] value) {
        initData(text, value, 0);
    }

    public void initData(String[] text, T[] value, int resId) {
        // Entries are paired by index, so arrays of different lengths are rejected before any data
        // changes.
        if (text.length != value.length) {
            throw new RuntimeException("initData error: the length of keys is not same as the length of values");
        }
        List<ItemData<T>> datas = new ArrayList<>();
        for (int i = 0; i < text.length; i++) {
            datas.add(new ItemData<>(text[i], value[i]));
        }
        // Only the first call creates the adapter and applies resId. Later calls replace the data
        // only, so a different resId passed later has no effect.
        if (null == adapter) {
            adapter = new ExtraSpinnerAdapter<T>();
            adapter.setAdapterLayoutId(resId);
            adapter.setOnExtraSpinnerItemListener(new ExtraSpinnerItemListener(this));
            recyclerView.setAdapter(adapter);
        }
        adapter.setData(datas);
    }

    public void setIsDarkMode(boolean isDarkMode) {
        if (null != adapter) {
            adapter.setIsDarkMode(isDarkMode);
        }
    }

    public void setOnExtraSpinnerItemListener(ExtraSpinnerAdapter.OnExtraSpinnerItemListener listener) {
        this.listener = listener;
    }

    public void setValue(T value) {
        if (null != adapter) {
            // The selection is located by value, not position. The full refresh then rebinds every
            // row so the previous and new selected rows both redraw.
            adapter.setSelectedPos(value);
            adapter.notifyDataSetChanged();
        }
    }

}
