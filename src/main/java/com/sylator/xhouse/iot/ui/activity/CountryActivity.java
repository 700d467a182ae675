/*
 * Builds the country picker: the list view, an adapter over an initially empty countryList, the
 * search box with its clear button, and the letter side bar, each with its own listener. It then
 * requests "country-codes/all", whose reply goes to CountryListHandler through mHandler. The
 * static accessors let those listener and handler classes reach the private fields. Several
 * accessors return the same field; getAdapter, getCountryAdapter and getMAdapter all give the one
 * adapter.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.tool.CharacterParserUtil;
import com.sylator.xhouse.iot.common.tool.CountryChangeUtil;
import com.sylator.xhouse.iot.common.tool.CountrySortAdapter;
import com.sylator.xhouse.iot.common.tool.CountrySortModel;
import com.sylator.xhouse.iot.common.tool.CountrySortModelComparator;
import com.sylator.xhouse.iot.common.tool.SideBar;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a country from the server's list, with search and a letter side bar. The result carries
 * "countryName", "countryNumber" and "isoCode".
 */
public class CountryActivity extends BaseActivity {
    /**
     * Read once, when the activity object is constructed, from the MultiLanguageUtil singleton.
     */
    int savedLanguageType = MultiLanguageUtil.getInstance().getLanguageType();
    private EditText etSearch;
    private ListView countryListView;
    private ImageView clearButton;
    private CountrySortAdapter adapter;
    private List<CountrySortModel> countryList;
    /**
     * Comparator for CountrySortModel entries; the handler classes reach it through getComparator
     * or getPinyinComparator.
     */
    private CountrySortModelComparator pinyinComparator;
    private CountryChangeUtil countryChangeUtil;
    private CharacterParserUtil pinyinHelper;
    private Gson mGson = new Gson();
    /**
     * Built at field initialisation with this activity, so it already exists when onCreate sends
     * the request.
     */
    private Handler mHandler = new CountryListHandler(this);

    public static CountrySortAdapter getAdapter(CountryActivity activity) {
        return activity.adapter;
    }

    public static CountrySortAdapter getCountryAdapter(CountryActivity activity) {
        return activity.adapter;
    }

    public static CountrySortAdapter getMAdapter(CountryActivity activity) {
        return activity.adapter;
    }

    public static ImageView getClearButton(CountryActivity activity) {
        return activity.clearButton;
    }

    public static CountrySortModelComparator getComparator(CountryActivity activity) {
        return activity.pinyinComparator;
    }

    public static CountrySortModelComparator getPinyinComparator(CountryActivity activity) {
        return activity.pinyinComparator;
    }

    public static CountryChangeUtil getCountryChangeUtil(CountryActivity activity) {
        return activity.countryChangeUtil;
    }

    public static CharacterParserUtil getPinyinHelper(CountryActivity activity) {
        return activity.pinyinHelper;
    }

    /**
     * Returns the raw list field itself; getList returns the same reference.
     */
    public static List getCountryList(CountryActivity activity) {
        return activity.countryList;
    }

    public static List getList(CountryActivity activity) {
        return activity.countryList;
    }

    /**
     * Replaces only the field; the adapter built in onCreate is not recreated here.
     */
    public static void setCountryList(CountryActivity activity, List countryList) {
        activity.countryList = countryList;
    }

    public static ListView getCountryListView(CountryActivity activity) {
        return activity.countryListView;
    }

    public static ListView getListView(CountryActivity activity) {
        return activity.countryListView;
    }

    /**
     * getEtSearch, getSearchEdit and getSearchEditText all return this same view.
     */
    public static EditText getEtSearch(CountryActivity activity) {
        return activity.etSearch;
    }

    public static EditText getSearchEdit(CountryActivity activity) {
        return activity.etSearch;
    }

    public static EditText getSearchEditText(CountryActivity activity) {
        return activity.etSearch;
    }

    public static Gson getGson(CountryActivity activity) {
        return activity.mGson;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coogame_timezone);
        registerBack();
        setBarTitle(getString(R.string.register_txt_select_region));
        etSearch = (EditText) findViewById(R.id.country_et_search);
        countryListView = (ListView) findViewById(R.id.country_lv_list);
        clearButton = (ImageView) findViewById(R.id.country_iv_cleartext);
        SideBar sideBar = (SideBar) findViewById(R.id.country_sidebar);
        // The side bar is given the text view it uses while a letter is being touched.
        sideBar.setTextView((TextView) findViewById(R.id.country_dialog));
        // The list must exist before the adapter is built from it two steps later.
        countryList = new ArrayList<CountrySortModel>();
        pinyinComparator = new CountrySortModelComparator();
        countryChangeUtil = new CountryChangeUtil();
        pinyinHelper = new CharacterParserUtil();
        // The adapter is built over countryList as it stands at this point, which is still empty.
        adapter = new CountrySortAdapter(this, countryList);
        countryListView.setAdapter(adapter);
        clearButton.setOnClickListener(new CountrySearchClickListener(this));
        etSearch.addTextChangedListener(new CountrySearchWatcher(this));
        sideBar.setOnTouchingLetterChangedListener(new CountrySideBarListener(this));
        countryListView.setOnItemClickListener(new CountryItemClickListener(this));
        // The list comes back as code 10.
        ApiRequests.sendGetRequest(mHandler, this, "country-codes/all", 10, new JSONObject().toString(), TAG);
    }
}
