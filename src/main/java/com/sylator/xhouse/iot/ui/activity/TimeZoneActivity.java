/*
 * Shows a searchable list of time zones that is sorted and indexed by a letter side bar and filled
 * from a server request. onCreate reads the stored token and user id, builds the Gson instance and
 * the views, and hands the activity to the clear, search, side-bar and item-click listeners and to
 * TimeZoneHandler. The list request is sent last, once the adapter and listeners are in place.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.tool.CharacterParserUtil;
import com.sylator.xhouse.iot.common.tool.CountryChangeUtil;
import com.sylator.xhouse.iot.common.tool.SideBar;
import com.sylator.xhouse.iot.common.tool.TimeZoneSortAdapter;
import com.sylator.xhouse.iot.common.tool.TimeZoneSortModel;
import com.sylator.xhouse.iot.common.tool.TimeZoneSortModelComparator;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TimeZoneActivity extends BaseActivity{
	private EditText country_edt_search;

	private ListView country_lv_countryList;

	private TimeZoneSortAdapter adapter;

	private ImageView country_iv_clearText;

	private List<TimeZoneSortModel> mAllCountryList;

	private TimeZoneSortModelComparator pinyinComparator;

	private CountryChangeUtil countryChangeUtil;

	private CharacterParserUtil characterParserUtil;

	private TextView dialog;

	private SideBar sideBar;

	private Gson mGson;

	private String token;

	private Long userId;

	private SharedPreferences sp;

	SharedPreferences.Editor editor;

	String timeZone;

	String timezoneOffset;

	boolean setTimeZone;

	String TAG = "CountryActivity";

	public static final int defaultValue = 0;

	/**
	 * Created during construction with a reference to this activity. loadTimezones passes this
	 * handler to the request, so it receives the list reply.
	 */
	private Handler mHandler = new TimeZoneHandler(this);

	/**
	 * These static getters and setAllCountryList let other classes read and replace this
	 * activity's private fields by passing the activity in.
	 */
	public static TimeZoneSortAdapter getAdapter(TimeZoneActivity activity) {
		return activity.adapter;
	}

	public static CharacterParserUtil getCharacterParserUtil(TimeZoneActivity activity) {
		return activity.characterParserUtil;
	}

	public static CountryChangeUtil getCountryChangeUtil(TimeZoneActivity activity) {
		return activity.countryChangeUtil;
	}

	public static EditText getSearchEditText(TimeZoneActivity activity) {
		return activity.country_edt_search;
	}

	public static ImageView getClearTextView(TimeZoneActivity activity) {
		return activity.country_iv_clearText;
	}

	public static ListView getCountryListView(TimeZoneActivity activity) {
		return activity.country_lv_countryList;
	}

	public static List<TimeZoneSortModel> getAllCountryList(TimeZoneActivity activity) {
		return activity.mAllCountryList;
	}

	public static Gson getGson(TimeZoneActivity activity) {
		return activity.mGson;
	}

	public static Handler getHandler(TimeZoneActivity activity) {
		return activity.mHandler;
	}

	public static TimeZoneSortModelComparator getPinyinComparator(TimeZoneActivity activity) {
		return activity.pinyinComparator;
	}

	public static String getToken(TimeZoneActivity activity) {
		return activity.token;
	}

	public static Long getUserId(TimeZoneActivity activity) {
		return activity.userId;
	}

	public static void setAllCountryList(TimeZoneActivity activity, List mAllCountryList) {
		activity.mAllCountryList = mAllCountryList;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coogame_timezone);
		registerBack();
		// editor and sp both use the "xhouseiot" preferences file, the same file that holds the
		// token and userId read next.
		editor = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE).edit();
		sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
		token = sp.getString("token", "");
		String userId2 = sp.getString("userId", "");
		// userId stays null when no id is stored. A stored value that is not a number makes
		// parseLong throw NumberFormatException, which ends onCreate.
		if(!"".equals(userId2)) {
			userId = Long.parseLong(userId2);
		}
		GsonBuilder gsonb = new GsonBuilder();
		gsonb.enableComplexMapKeySerialization();
		gsonb.disableHtmlEscaping();
		gsonb.disableInnerClassSerialization();
		// serializeNulls makes Gson write null fields as JSON nulls instead of dropping them. HTML
		// escaping is off, so characters such as < and = stay literal.
		gsonb.serializeNulls();
		mGson = gsonb.create();

		setBarTitle(getString(R.string.camera_time_zone));
		country_edt_search = (EditText)findViewById(R.id.country_et_search);
		country_lv_countryList = (ListView)findViewById(R.id.country_lv_list);
		country_iv_clearText = (ImageView)findViewById(R.id.country_iv_cleartext);
		dialog = (TextView)findViewById(R.id.country_dialog);
		sideBar = (SideBar)findViewById(R.id.country_sidebar);
		sideBar.setTextView(dialog);

		// setTimeZone is false when the launching intent lacks the extra.
		setTimeZone = this.getIntent().getBooleanExtra("setTimeZone", false);

		mAllCountryList = new ArrayList<TimeZoneSortModel>();

		pinyinComparator = new TimeZoneSortModelComparator();
		countryChangeUtil = new CountryChangeUtil();
		characterParserUtil = new CharacterParserUtil();

		// The adapter is built over the list object held in mAllCountryList, which is empty at
		// this point.
		adapter = new TimeZoneSortAdapter(this,mAllCountryList);

		country_lv_countryList.setAdapter(adapter);

		country_iv_clearText.setOnClickListener(new TimeZoneSortClickListener(this));

		country_edt_search.addTextChangedListener(new TimeZoneSearchWatcher(this));

		sideBar.setOnTouchingLetterChangedListener(new TimeZoneSideBarListener(this));

		country_lv_countryList.setOnItemClickListener(new TimeZoneItemClickListener(this));

		loadTimezones();
	}

	// 加载时区列表
	public final void loadTimezones() {
		JSONObject jo = new JSONObject();
		// The request body is an empty JSON object, "{}", and it is sent to timezones/allList
		// without a token.
		ApiRequests.postRequestWithoutToken(mHandler,this, "timezones/allList", 10, 11, jo.toString(),TAG);
	}


}
