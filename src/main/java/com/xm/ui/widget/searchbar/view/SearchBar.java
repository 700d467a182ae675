/*
 * Builds an alphabetical list with a letter index and a text search. The constructor reads colors
 * and icons from the layout attributes. onFinishInflate inflates the layout into this view,
 * applies those values and attaches the letter, back, clear and input listeners to this instance.
 * setData passes the grouped Bundles to the list adapter, records each section title's first row
 * in letterIndexMap and collects the content strings in dataList. highlightMatches walks a list of
 * strings and collects copies of the matching ones, with the first case-insensitive match wrapped
 * in font tags built from the bar's color.
 */
package com.xm.ui.widget.searchbar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.ui.widget.searchbar.adapter.SearchBarAdapter;
import com.xm.ui.widget.searchbar.adapter.SearchResultAdapter;
import com.xm.uilibrary.R;

import java.util.ArrayList;
import java.util.HashMap;

import listeners.ClearClickListener;
import listeners.EditorActionListener;
import listeners.TextChangeListener;

public class SearchBar extends LinearLayout {
    public ViewGroup rootView;
    public RecyclerView recyclerView;
    public EditText searchInput;
    public ImageView backIcon;
    public SearchBarAdapter adapter;
    public LetterView letterView;
    public LinearLayout searchResultLayout;
    public FrameLayout searchBarLayout;
    public int colorId;
    public RecyclerView searchResultRecyclerView;
    public ImageView clearIcon;
    public SearchResultAdapter searchResultAdapter;
    public String highlightStartTag;
    public String highlightEndTag;
    public int editTextBg;
    public int searchIcon;
    public int clearIconRes;
    public TextView searchResultCount;
    /**
     * Holds the content string of each non-null Bundle from setData, appended in order; setData
     * never clears it.
     */
    public ArrayList dataList;

    public OnLeftClickListener leftClickListener;

    /**
     * Maps each section title to the index of its first row in the setData list; null positions
     * still count toward the index.
     */
    public HashMap letterIndexMap;


    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBar(Context context, AttributeSet attrs,
                     int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SearchBar(Context context, AttributeSet attrs,
                     int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Missing attributes fall back to the defaults below, with Color.RED as the highlight
        // color.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchBar);
        if (typedArray == null) {
            return;
        }
        colorId = typedArray.getColor(R.styleable.SearchBar_colorId, Color.RED);
        editTextBg = typedArray.getResourceId(R.styleable.SearchBar_editTextBg, R.drawable.bg_edit);
        searchIcon = typedArray.getResourceId(R.styleable.SearchBar_searchIcon, R.mipmap.ic_xm_ui_search);
        clearIconRes = typedArray.getResourceId(R.styleable.SearchBar_clearIcon, R.mipmap.ic_xm_ui_close);
        typedArray.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // With this as the root, the layout's children are attached to this view and rootView is
        // this view.
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.xm_ui_layout_search_bar, this);
        recyclerView = rootView.findViewById(R.id.rv_pet_variety);
        backIcon = rootView.findViewById(R.id.iv_back);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置搜索框
        RelativeLayout searchInputLayout = rootView.findViewById(R.id.rl_search_bar_input);
        searchInputLayout.setBackgroundResource(editTextBg);
        searchInput = rootView.findViewById(R.id.et_search_bar_input);
        ImageView searchIconView = rootView.findViewById(R.id.iv_search_bar_input);
        searchIconView.setImageResource(searchIcon);
        letterView = rootView.findViewById(R.id.letter_view);
        letterView.setColorId(colorId);
        letterView.setOnLetterSelectListener(new SearchBarLetterListener(this));
        backIcon.setOnClickListener(new SearchBarLeftClickListener(this));
        // The shared listener classes take 1 for this bar, while AreaCodeSearchBar passes 0.
        searchInput.setOnEditorActionListener(new EditorActionListener(1, this));
        searchInput.addTextChangedListener(new TextChangeListener(1, this));
        searchResultLayout = rootView.findViewById(R.id.ll_search_result_layout);
        searchResultCount = rootView.findViewById(R.id.tv_search_result_count);
        searchBarLayout = rootView.findViewById(R.id.fl_search_bar_layout);
        searchResultRecyclerView = rootView.findViewById(R.id.rv_search_result);
        clearIcon = rootView.findViewById(R.id.iv_search_bar_clear);
        clearIcon.setImageResource(clearIconRes);
        clearIcon.setOnClickListener(new ClearClickListener(1, this));
        searchResultRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The collections and adapters are created during inflation, so setData and the listener
        // setters depend on onFinishInflate having run.
        dataList = new ArrayList();
        letterIndexMap = new HashMap();
        adapter = new SearchBarAdapter();
        adapter.setColorId(colorId);
        recyclerView.setAdapter(adapter);
        searchResultAdapter = new SearchResultAdapter();
        searchResultRecyclerView.setAdapter(searchResultAdapter);

        // Dropping the alpha byte turns Color.RED (0xFFFF0000) into #FF0000 for the font tag.
        String brapColor = String.format("#%06X", (0xFFFFFF & colorId));

        highlightStartTag = "<font color='" + brapColor + "'>";
        highlightEndTag = "</font>";
    }

    /**
     * Forwards the selected content to both adapters; the argument itself is not checked here.
     */
    public void setCurrentIndex(String currentContent) {
        if (adapter != null) {
            adapter.setCurrentContent(currentContent);
        }

        if (searchResultAdapter != null) {
            searchResultAdapter.setCurrentContent(currentContent);
        }
    }

    /**
     * Titles A, A, B record A at 0 and B at 2, and the second Bundle's title is rewritten as an
     * empty string, which changes the caller's Bundles; missing or empty titles are also written
     * back as empty strings.
     */
    public void setData(ArrayList<Bundle> datas) {
        if (datas == null) {
            return;
        }
        String lastTitle = "";
        for (int i = 0; i < datas.size(); i++) {
            Bundle data = datas.get(i);
            // A skipped null still advances i and leaves lastTitle unchanged.
            if (data == null) {
                continue;
            }
            String title = data.getString("title");
            if (!TextUtils.isEmpty(title) && !TextUtils.equals(lastTitle, title)) {
                letterIndexMap.put(title, i);
            } else {
                data.putString("title", "");
            }
            String content = data.getString("content");
            dataList.add(content);
            lastTitle = title;
        }
        adapter.setDataList(datas);
    }

    public void setOnSearchBarClickListener(SearchBarAdapter.OnSearchBarClickListener listener) {
        if (null != adapter) {
            adapter.setOnSearchBarClickListener(listener);
        }
    }

    /**
     * Does nothing before inflation, while the result adapter is still null.
     */
    public void setOnSearchResultClickListener(SearchResultAdapter.OnSearchResultClickListener listener) {
        if (null != searchResultAdapter) {
            searchResultAdapter.setOnSearchResultClickListener(listener);
        }
    }

    /**
     * Wraps the first match of newText in each entry with the highlight tags and collects
     * the results in matches. Entries are consumed from dataList as they are checked.
     */
    public final void highlightMatches(ArrayList dataList, String newText,
                                       ArrayList matches) {
        // Handles entry 0, removes it and recurses on the rest, so the call depth grows with the
        // list and the caller's list ends empty unless an early return stops the walk.
        if (dataList.isEmpty()) {
            return;
        }
        String pattern = (String) dataList.get(0);
        // A null entry ends the walk and stays in the list.
        if (pattern == null) {
            return;
        }
        int start = pattern.length();

        int index = pattern.toUpperCase().indexOf(newText.toUpperCase());
        // indexOf cannot exceed the length, so start equals the match index, or -1 when there is
        // no match.
        start = index < start ? index : start;
        // This return happens only when the index equals the length, as with an empty entry and
        // empty input; it leaves the entry in the list and skips all later entries.
        if (start == pattern.length()) {
            return;
        }

        // With no match start is -1, so the entry adds nothing but is still removed below.
        if (start >= 0) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(pattern.substring(0, start));
            buffer.append(highlightStartTag);
            // For Beijing and input JIN, start is 3 and the result is Bei, the opening tag, jin,
            // the closing tag and g; the entry keeps its own letter case.
            buffer.append(pattern.substring(start, newText.length() + start));
            buffer.append(highlightEndTag);
            buffer.append(pattern.substring(newText.length() + start));

            // Equal strings are added only once.
            if (!matches.contains(buffer.toString())) {
                matches.add(buffer.toString());
            }
        }
        dataList.remove(0);
        if (!dataList.isEmpty()) {
            highlightMatches(dataList, newText, matches);
        }
    }

    public void setLeftClick(OnLeftClickListener listener) {
        leftClickListener = listener;
    }

    /**
     * Callback type stored by setLeftClick.
     */
    public interface OnLeftClickListener {
        void onLeftclick();
    }

}
