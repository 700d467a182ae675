/*
 * Builds an alphabetical picker of areas and their codes, with a letter index and a search box.
 * The constructor reads colors and icons from the layout attributes. onFinishInflate inflates the
 * layout into this view, applies those values and attaches the letter, back, clear, recommend and
 * text-input listeners to this instance. setData passes the grouped Bundles to the list adapter,
 * records each section title's first row in letterIndexMap and fills dataList with AreaBean
 * entries. highlightMatches walks a list of AreaBean entries and collects copies with the typed
 * text wrapped in font tags, matching input that has a digit against the code and other input
 * against the area name.
 */
package com.xm.ui.widget.searchbar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.ui.widget.searchbar.adapter.AreaCodeSearchBarAdapter;
import com.xm.ui.widget.searchbar.adapter.AreaCodeSearchResultAdapter;
import com.xm.ui.widget.searchbar.bean.AreaBean;
import com.xm.uilibrary.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listeners.ClearClickListener;
import listeners.EditorActionListener;
import listeners.RecommendClickListener;
import listeners.TextChangeListener;

public class AreaCodeSearchBar extends LinearLayout {
    public ViewGroup rootView;
    public RecyclerView recyclerView;
    public EditText searchInput;
    public ImageView backIcon;
    public AreaCodeSearchBarAdapter adapter;
    public LetterView letterView;
    public LinearLayout searchResultLayout;
    public FrameLayout searchBarLayout;
    public int colorId;
    public RecyclerView searchResultRecyclerView;
    public ImageView clearIcon;
    public AreaCodeSearchResultAdapter searchResultAdapter;
    public String highlightStartTag;
    public String highlightEndTag;
    public RelativeLayout recommendAreaLayout;
    public TextView areaText;
    public TextView areaCodeText;
    public TextView recommendText;
    public int editTextBg;
    public int searchIcon;
    public int clearIconRes;
    public TextView searchResultCount;
    /**
     * Holds one AreaBean per non-null Bundle passed to setData, in input order; setData only
     * appends to it and never clears it.
     */
    public ArrayList dataList;
    public AreaCodeSearchResultAdapter.OnSearchResultClickListener searchResultClickListener;

    public OnLeftClickListener leftClickListener;

    /**
     * Maps each section title to the index of its first row in the list given to setData; null
     * positions in that list still count toward the index.
     */
    public HashMap letterIndexMap;


    public AreaCodeSearchBar(Context context) {
        this(context, null);
    }

    public AreaCodeSearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AreaCodeSearchBar(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AreaCodeSearchBar(Context context, AttributeSet attrs,
                             int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // When attrs is null the reads below fall back to their defaults, so the highlight color
        // is Color.RED unless the layout sets colorId.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchBar);
        // On this early return the color and resource fields keep 0, and onFinishInflate applies
        // those zeros to the views.
        if (typedArray == null) {
            return;
        }
        colorId = typedArray.getColor(R.styleable.SearchBar_colorId, Color.RED);
        editTextBg = typedArray.getResourceId(R.styleable.SearchBar_editTextBg, R.drawable.bg_edit);
        searchIcon = typedArray.getResourceId(R.styleable.SearchBar_searchIcon, R.mipmap.ic_xm_ui_search);
        clearIconRes = typedArray.getResourceId(R.styleable.SearchBar_clearIcon, R.mipmap.ic_xm_ui_close);
        // The TypedArray is recycled after the last read; nothing reads from it after this call.
        typedArray.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this as the root attaches the layout's children to this LinearLayout, so
        // rootView is this view itself.
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.xm_ui_layout_area_code_search_bar, this);
        recyclerView = rootView.findViewById(R.id.rv_pet_variety);
        backIcon = rootView.findViewById(R.id.iv_back);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置搜索框
        RelativeLayout searchInputLayout = rootView.findViewById(R.id.rl_search_bar_input);
        searchInputLayout.setBackgroundResource(editTextBg);
        recommendAreaLayout = rootView.findViewById(R.id.rl_recommend_area);
        areaText = rootView.findViewById(R.id.tv_area);
        areaCodeText = rootView.findViewById(R.id.tv_area_code);
        recommendText = rootView.findViewById(R.id.tv_recommend);
        searchInput = rootView.findViewById(R.id.et_search_bar_input);
        ImageView searchIconView = rootView.findViewById(R.id.iv_search_bar_input);
        searchIconView.setImageResource(searchIcon);
        letterView = rootView.findViewById(R.id.letter_view);
        letterView.setColorId(colorId);
        // The shared listener classes below take 0 for this bar, while SearchBar passes 1 to the
        // same classes.
        letterView.setOnLetterSelectListener(new AreaCodeLetterListener(this));
        backIcon.setOnClickListener(new AreaCodeLeftClickListener(this));
        searchInput.setOnEditorActionListener(new EditorActionListener(0, this));
        searchInput.addTextChangedListener(new TextChangeListener(0, this));
        searchResultLayout = rootView.findViewById(R.id.ll_search_result_layout);
        searchResultCount = rootView.findViewById(R.id.tv_search_result_count);
        searchBarLayout = rootView.findViewById(R.id.fl_search_bar_layout);
        searchResultRecyclerView = rootView.findViewById(R.id.rv_search_result);
        clearIcon = rootView.findViewById(R.id.iv_search_bar_clear);
        clearIcon.setImageResource(clearIconRes);
        clearIcon.setOnClickListener(new ClearClickListener(0, this));
        recommendAreaLayout.setOnClickListener(new RecommendClickListener(this));
        searchResultRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The collections and adapters are created here rather than in the constructor, so setData
        // and the listener setters work only after inflation has finished.
        dataList = new ArrayList();
        letterIndexMap = new HashMap();
        adapter = new AreaCodeSearchBarAdapter(true);
        adapter.setColorId(colorId);
        recyclerView.setAdapter(adapter);
        searchResultAdapter = new AreaCodeSearchResultAdapter(true, colorId);
        searchResultRecyclerView.setAdapter(searchResultAdapter);

        // Masking with 0xFFFFFF drops the alpha byte: Color.RED (0xFFFF0000) becomes #FF0000,
        // which tints the matched text in the font tags.
        String brapColor = String.format("#%06X", (0xFFFFFF & colorId));

        highlightStartTag = "<font color='" + brapColor + "'>";
        highlightEndTag = "</font>";
    }

    /**
     * Marks currentContent as selected in both adapters and colors the recommend row when its area
     * text equals it; this method only sets that color and never resets it.
     */
    public void setCurrentIndex(String currentContent) {
        if (adapter != null) {
            adapter.setCurrentContent(currentContent);
        }

        if (searchResultAdapter != null) {
            searchResultAdapter.setCurrentContent(currentContent);
        }
        if (areaText != null && areaText.getText().toString().equals(currentContent)) {
            areaText.setTextColor(colorId);
            recommendText.setTextColor(colorId);
            areaCodeText.setTextColor(colorId);
        }
    }

    /**
     * Must run after onFinishInflate. Only the first row of a run keeps its title: titles A, A, B
     * map A to 0 and B to 2, and the second Bundle's title is rewritten as an empty string, so the
     * caller's Bundles change in place.
     */
    public void setData(ArrayList<Bundle> datas) {
        if (datas == null) {
            return;
        }
        String lastTitle = "";
        for (int i = 0; i < datas.size(); i++) {
            Bundle data = datas.get(i);
            // A null Bundle is skipped, but it still advances i and leaves lastTitle unchanged.
            if (data == null) {
                continue;
            }
            String title = data.getString("title");
            // A missing or empty title is also written back as an empty string.
            if (!TextUtils.isEmpty(title) && !TextUtils.equals(lastTitle, title)) {
                letterIndexMap.put(title, i);
            } else {
                data.putString("title", "");
            }
            String content = data.getString("content");
            String areaCode = data.getString("areaCode");
            AreaBean bean = new AreaBean();
            bean.setAreaContent(content);
            bean.setAreaCode(areaCode);
            dataList.add(bean);
            lastTitle = title;
        }
        // The adapter receives the whole list, including nulls and the blanked titles.
        adapter.setDataList(datas);
    }

    public void setOnSearchBarClickListener(AreaCodeSearchBarAdapter.OnSearchBarClickListener listener) {
        if (null != adapter) {
            adapter.setOnSearchBarClickListener(listener);
        }
    }

    /**
     * The listener is stored only once the result adapter exists, which means after inflation.
     */
    public void setOnSearchResultClickListener(AreaCodeSearchResultAdapter.OnSearchResultClickListener listener) {
        if (null != searchResultAdapter) {
            searchResultClickListener = listener;
            searchResultAdapter.setOnSearchResultClickListener(listener);
        }
    }

    /**
     * data must not be null; each view is updated only when its key holds a value.
     */
    public void setRecommendArea(Bundle data) {
        String area = data.getString("area");
        String areaCode = data.getString("areaCode");
        if (area != null && areaText != null) {
            areaText.setText(area);
        }
        if (areaCode != null && areaCodeText != null) {
            areaCodeText.setText(areaCode);
        }
    }

    public void setRecommendAreaShow(boolean isShow) {
        recommendAreaLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns true when str has a digit anywhere, so input such as +86 or a1 is matched against
     * the code in highlightMatches.
     */
    public static boolean isContainsNum(String str) {
        Pattern p = Pattern.compile("\\d");
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * Wraps the first match of newText in each entry with the highlight tags and collects
     * the results in matches. Entries are consumed from dataList as they are checked.
     */
    public final void highlightMatches(ArrayList dataList, String newText,
                                       ArrayList matches) {
        // Each call handles entry 0, removes it and recurses on the rest, so the call depth grows
        // with the list size and the caller's list ends empty unless an early return stops the
        // walk.
        if (dataList.isEmpty()) {
            return;
        }
        String pattern = ((AreaBean) dataList.get(0)).getAreaContent();
        String code = ((AreaBean) dataList.get(0)).getAreaCode();
        AreaBean areaBean = new AreaBean();
        // A null content or code ends the whole walk at this entry, and the entry stays in the
        // list.
        if (pattern == null || code == null) {
            return;
        }

        // Input that has a digit is matched against the code and other input against the area
        // name; both branches compare in upper case.
        if (isContainsNum(newText)) {//输入的是数字代码
            int start = code.length();//默认不会高亮
            int index = code.toUpperCase().indexOf(newText.toUpperCase());
            // indexOf never returns more than the string's length, so start is the match index, or
            // -1 when there is no match; -1 fails the test below and the entry adds nothing.
            start = index < start ? index : start;
            if (start != code.length() && start >= 0) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(code.substring(0, start));
                buffer.append(highlightStartTag);
                // For code +86 and input 86, start is 1 and the stored code becomes +, then the
                // opening tag, 86 and the closing tag.
                buffer.append(code.substring(start, newText.length() + start));
                buffer.append(highlightEndTag);
                buffer.append(code.substring(newText.length() + start));
                areaBean.setAreaContent(pattern);
                areaBean.setAreaCode(buffer.toString());
                // Duplicates are filtered with contains, which relies on AreaBean's equals.
                if (!matches.contains(areaBean)) {
                    matches.add(areaBean);
                }
            }
        } else {
            // For name Beijing and input jin, index is 3 and the stored name is Bei, the opening
            // tag, jin, the closing tag and g, while the code stays plain.
            int start = pattern.length();//默认不会高亮
            int index = pattern.toUpperCase().indexOf(newText.toUpperCase());
            start = index < start ? index : start;
            if (start != pattern.length() && start >= 0) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(pattern.substring(0, start));
                buffer.append(highlightStartTag);
                buffer.append(pattern.substring(start, newText.length() + start));
                buffer.append(highlightEndTag);
                buffer.append(pattern.substring(newText.length() + start));
                areaBean.setAreaContent(buffer.toString());
                areaBean.setAreaCode(code);
                if (!matches.contains(areaBean)) {
                    matches.add(areaBean);
                }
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
     * Callback type accepted by setLeftClick and kept in leftClickListener.
     */
    public interface OnLeftClickListener {
        void onLeftclick();
    }

}
