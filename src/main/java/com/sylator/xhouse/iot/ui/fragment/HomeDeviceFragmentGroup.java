/*
 * Home screen fragment that shows the signed-in user's nickname, avatar and location above a tab
 * strip of device groups, each tab backed by a PageDeviceFragment page. onCreate reads the saved
 * user id and token from the "xhouseiot" preferences. onCreateView then fills the header and calls
 * queryGroups, whose success reply reaches mHandler case 27; that case parses the group list and
 * rebuilds the tabs through initPageView and initTableData. Selecting a tab and resuming the
 * fragment post a HomeFragmentEvent carrying the chosen group's id, and a GroupListEvent of type 1
 * reloads the groups. The location label is filled from the application's LocationService, falling
 * back to Baidu reverse geocoding. A new avatar runs through camera or gallery, a crop screen, an
 * image upload and a profile update, chained by request codes 30–32 and handler cases 2 to 5.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.XHouseApplication;
import app.constants.AppConstants;
import com.sylator.xhouse.iot.common.callback.GroupListEvent;
import com.sylator.xhouse.iot.common.callback.HomeFragmentEvent;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.common.utils.OkHttpUtils;
import com.sylator.xhouse.iot.common.utils.Utils;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.GroupVo;
import com.sylator.xhouse.iot.entity.User;
import com.sylator.xhouse.iot.service.LocationService;
import com.sylator.xhouse.iot.ui.activity.AddDeviceActivity;
import com.sylator.xhouse.iot.ui.activity.ClipImageActivity;
import com.sylator.xhouse.iot.ui.activity.GroupListAcitvity;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;
import com.sylator.xhouse.iot.ui.views.CircleImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import util.SharedPreferencesUtils;

/**
 * Holds the header views, the group tabs and the avatar workflow state. Most methods use
 * mActivity, which onAttach sets by casting the host to AppCompatActivity, so the host must be one
 * or the cast throws ClassCastException.
 */
public class HomeDeviceFragmentGroup extends Fragment implements View.OnClickListener {

    private static final String TAG = "HomeDeviceFragment";
    private TextView tvLocation;
    /**
     * Bundle key that onCreate reads to re-apply the fragment's hidden or shown state when it is
     * recreated from a saved instance.
     */
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    /**
     * Set to 1 when the header image is tapped; it is passed to ClipImageActivity, and after
     * cropping only type 1 puts the cropped bitmap into imgHeader.
     */
    private int type;
    /**
     * File the camera app writes into; gotoCamera creates it and request 30 in onActivityResult
     * reads it back, so both must happen on the same fragment instance.
     */
    private File tempFile;
    private Gson mGson;
    protected AppCompatActivity mActivity;
    /**
     * Parsed from the stored "userId" string; it stays null when that string is empty, and the
     * profile fetch is then skipped.
     */
    Long userId;
    String token;
    private TextView tvNickName;
    private CircleImageView imgHeader;
    private GeoCoder mSearch;
    private LocationService locationService;
    private List<DeviceInfo> deviceInfoList;
    private ItemTouchHelper mItemTouchHelper;
    private SharedPreferences sp;
    private SharedPreferences.Editor edt;
    /**
     * Read once in onCreate with -1 as the default, and written back by handler cases 100 and 102
     * before they leave for the login screen, so that value survives the logout.
     */
    int saveAreaType;
    ViewPager  viewPager;
    /**
     * Replaced wholesale by handler case 27; after initPageView, index 0 holds the synthetic "全部"
     * entry with id 0 and each later index matches a tab position, which getItem, getItemId and
     * the tab listener all rely on.
     */
    public   List<GroupVo> groupVoList=new ArrayList<>();
    private TabPageAdapter tabAdapter;
    TabLayout tabLayout;
    DeviceSetDialog1 mLocationremindDialog;
    View mInflater;
    boolean isToGroup;
    ImageButton mainImgbtnAdd;
    ImageView imgGrouplist;
    public static String P2P_GETARMINGSET = "com.XXX.getarmingset";
    /**
     * Position of the selected tab; onResume reads it to choose which group id to re-post, and
     * initTableData resets it to 0 whenever the tabs are rebuilt.
     */
    Integer selectItem=0;
    int currClickPosition;

    /**
     * Reads the stored session, prepares Gson and the geocoder, and may show the location
     * reminder; it runs after onAttach, so mActivity is already set here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
        regFilter();
        EventBus.getDefault().register(this);
        // Private preferences file that holds the session values (userId, token, saveAreaType)
        // used across this class.
        sp = mActivity.getSharedPreferences("xhouseiot",  Context.MODE_PRIVATE);
        edt = sp.edit();
        String uId = sp.getString("userId", "");
        token = sp.getString("token", "");
        // An empty stored id leaves userId null; a non-numeric one makes Long.parseLong throw
        // NumberFormatException.
        if (uId != null && !"".equals(uId)) {
            userId = Long.parseLong(uId);
        }

        saveAreaType = sp.getInt("saveAreaType", -1);

        // Used only in handler case 27, to turn the group list JSON into GroupVo objects.
        mGson = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .disableHtmlEscaping()
                .disableInnerClassSerialization()
                .serializeNulls()
                .create();


        // On recreation the saved flag decides whether this fragment is hidden or shown, applied
        // through its own transaction committed from onCreate.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }

        // Reverse geocoder used by latlngtoaddress to turn coordinates into an address.
        mSearch = GeoCoder.newInstance();


        try {
            if (AppConstants.TOKEN != null && "".equals(AppConstants.TOKEN)) {
                User user = AppConstants.currUser;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        String gwellUserId = sp.getString("gwellUserId", "");
        if (gwellUserId != null) {
            boolean is= "".equals(gwellUserId);
        }

        // "permission_location" stays -1 until the user taps OK in the reminder dialog, which
        // stores 1; tapping cancel keeps it at -1, so the reminder comes back on the next
        // creation.
        Integer permissions_Location= (Integer) SharedPreferencesUtils.getParam(getActivity(), "permission_location", -1);

        if (permissions_Location == -1) {
            showLocatinRemind();
        }
    }

    /**
     * Inflates the layout, binds the header views and click handlers, fills the header from the
     * cached user or starts a fetch, then requests the group list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        View v = inflater.inflate(R.layout.fragment_home_device_group, container, false);
        tvLocation = (TextView) v.findViewById(R.id.home_location_tv);
        tvNickName = (TextView) v.findViewById(R.id.tv_home_user_nick_name);
        imgHeader = (CircleImageView) v.findViewById(R.id.img_user_header);
        imgGrouplist=(ImageView)v.findViewById(R.id.img_grouplist);
        mainImgbtnAdd=(ImageButton)v.findViewById(R.id.main_imgbtn_add);


        imgGrouplist.setOnClickListener(this);
        mainImgbtnAdd.setOnClickListener(this);


        // Tapping the avatar marks the flow as type 1 and opens the camera or gallery chooser.
        imgHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                uploadHeadImage();
            }
        });
        deviceInfoList = new ArrayList<>();




        // A user already cached in AppConstants.currUser fills the header at once; otherwise,
        // given a stored userId, the profile is fetched and handler case 0 fills the header when
        // the reply comes.
        if (AppConstants.currUser != null) {
            String showName = Utils.getShowName(AppConstants.currUser);
            setNickName(showName);
            // An empty profile photo falls back to the bundled icon.
            if (Utils.textIsEmpty(AppConstants.currUser.getProfilePhoto())) {
                Picasso.with(mActivity).load(R.mipmap.icon).into(imgHeader);
            } else {
                Picasso.with(mActivity).load(AppConstants.currUser.getProfilePhoto()).into(imgHeader);
            }

            // A blank stored location leaves the layout's own text in place, which getLocation
            // takes as the cue to start locating.
            if (AppConstants.currUser.getLocation() != null && !"".equals(AppConstants.currUser.getLocation().trim())) {
                tvLocation.setText(AppConstants.currUser.getLocation());
            }
        } else {
            if (userId != null) {
                getUserInfoFromService();
            }
        }
        // A clickable root consumes touches, so they do not fall through to views beneath this
        // fragment.
        v.setClickable(true);
        // The root is kept because initPageView runs later from the handler and must look up the
        // tab layout and pager inside it.
        mInflater=v;
        // The groups are requested every time the view is created, so each new view gets freshly
        // built tabs.
        queryGroups();

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Starts locating if the label is still unset, then re-announces the current group to
     * listeners on the event bus.
     */
    @Override
    public void onResume() {
        super.onResume();
        // This only schedules the check; the location service starts only if the label is empty or
        // still shows the placeholder.
        getLocation();


        Log.d(TAG, "onResumesssss: ss");
        // isToGroup is set when the group list screen is opened, and the resume on return from it
        // skips this re-post once. Otherwise the current tab's group id is posted so the device
        // list follows the selected tab, or 0 when there are no groups.
        if(!isToGroup){
            if (groupVoList != null && groupVoList.size() > 0) {
                EventBus.getDefault().post(new HomeFragmentEvent(1, groupVoList.get(selectItem).getId()));
            }else {
                Log.e("sss","sssss");
                EventBus.getDefault().post(new HomeFragmentEvent(1, 0L));

            }
        }
        isToGroup=false;



    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreate, so events stop reaching this instance once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }



    /**
     * Result receiver bound to the looper of the thread that constructs the fragment; the what
     * codes handed to OkHttpUtils here are 0/1 for the profile fetch, 2/3 for the image upload,
     * 4/5 for the profile update and 27/28 for the group query, and each has a case below.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    // The cached user is cleared before the reply is parsed, so if parsing throws,
                    // currUser ends up null; if the parse yields null, the fetch is repeated while
                    // a userId is known.
                    if (AppConstants.currUser != null) {
                        AppConstants.currUser = null;
                    }
                    String response = (String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject result = (JSONObject) jsonObject.get("result");
                        AppConstants.currUser = Utils.pareUserJson(result);

                        if (AppConstants.currUser == null) {
                            if (userId != null) {
                                getUserInfoFromService();
                            }
                        } else {
                            String showName = Utils.getShowName(AppConstants.currUser);
                            setNickName(showName);
                            if (Utils.textIsEmpty(AppConstants.currUser.getProfilePhoto())) {
                                Picasso.with(mActivity).load(R.mipmap.icon).into(imgHeader);
                            } else {
                                Picasso.with(mActivity).load(AppConstants.currUser.getProfilePhoto()).into(imgHeader);
                            }

                        }
                    } catch (Exception e) {
                        // Any JSON error, such as a missing "result" object, is only logged and
                        // the header keeps its current contents.
                        Log.e(TAG, "Exception: " + e.getMessage());
                        return;
                    }
                }
                break;
                case 1: {
                    try {
                        String msgStr = (String) msg.obj;
                        Toast.makeText(mActivity, msgStr, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "Exception: " + e.getMessage().toString());
                        return;
                    }
                }
                break;
                case 103: {
                    Log.e("logut", "handleMessage: fail");

                }
                break;
                // Logout path: shows the logged-out text and opens the login screen; unlike case
                // 102 it leaves the stored userId and token in place.
                case 100: {
                    try {

                        String response = (String) msg.obj;
                        Toast.makeText(mActivity, mActivity.getResources().getString(R.string.login_txt_login_out), Toast.LENGTH_SHORT).show();
                        edt.putInt("saveAreaType", saveAreaType);
                        edt.commit();
                        Utils.finishToLogin(mActivity);
                    } catch (Exception e) {
                        Log.e(TAG, "handleMessage: " + e.getMessage());
                        return;
                    }
                }
                break;
                case 12: {
                    try {
                        String response = (String) msg.obj;
                        Toast.makeText(mActivity, response, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "Exception: " + e.getMessage().toString());
                        return;
                    }
                }
                break;
                case 21: {
                    String msgStr = (String) msg.obj;
                    Toast.makeText(mActivity, msgStr, Toast.LENGTH_SHORT).show();

                }
                break;
                case 5: {
                    String msgStr = (String) msg.obj;

                    Toast.makeText(mActivity,  msgStr, Toast.LENGTH_SHORT).show();
                }
                break;
                // Clears the stored credentials and writes back the saveAreaType read in onCreate,
                // so a value changed in preferences since then is replaced by that older one.
                case 102:
                    edt.putString("userId", "");
                    edt.putString("token", "");
                    edt.putInt("saveAreaType", saveAreaType);
                    edt.commit();
                    Utils.finishToLogin(mActivity);
                    break;
                // Re-runs the delayed location check.
                case 104:
                    getLocation();
                    break;
                case 28:
                    String message=(String) msg.obj;
                    Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                    break;
                // Group query success: the body's "result" value, read with getString, yields the
                // array's JSON text, which Gson parses into GroupVo objects before the tabs are
                // rebuilt.
                case 27:
                    String cameraLimit=(String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(cameraLimit);
                        String result = jsonObject.getString("result");
                       // An empty result returns before initPageView, so the tabs built earlier
                       // stay as they were.
                       if(Utils.checkStringIsEmpty(result)){
                           return;
                       }
                        // Example: a result holding groups with ids 5 and 8 becomes a two-item
                        // list, and initPageView makes it three tabs with ids 0, 5 and 8.
                        groupVoList = mGson.fromJson(result, new TypeToken<List<GroupVo>>() {
                        }.getType());
                        initPageView(mInflater);

                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    break;
                case 17:
                    try {
                        String remindPushed = (String) msg.obj;
                        Toast.makeText(mActivity, remindPushed, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "Exception: " + e.getMessage().toString());
                        return;
                    }
                    break;

                // Upload success: the reply text is the new photo URL, which is stored on the
                // cached user and then sent to the server through modifyUserInfo.
                case 2: {
                    String respose = (String) msg.obj;

                    if (!TextUtils.isEmpty(respose)) {
                        if (AppConstants.currUser != null) {
                            AppConstants.currUser.setProfilePhoto(respose);
                        }
                        modifyUserInfo(respose);
                    } else {
                        Toast.makeText(mActivity, R.string.home_device_txt_img_upload_f, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

                // Upload failure: the header is repainted from the cached user's photo, which is
                // still the old one, replacing the cropped preview that onActivityResult showed.
                case 3: {
                    String msgStr = (String) msg.obj;
                    Toast.makeText(mActivity, msgStr, Toast.LENGTH_SHORT).show();
                    if (imgHeader!=null&&AppConstants.currUser != null) {
                        if (Utils.textIsEmpty(AppConstants.currUser.getProfilePhoto())) {
                            Picasso.with(mActivity).load(R.mipmap.icon).into(imgHeader);
                        } else {
                            Picasso.with(mActivity).load(AppConstants.currUser.getProfilePhoto()).into(imgHeader);
                        }
                    }
                }
                break;
                // Profile update success; the cached user already holds the new photo URL from
                // case 2, so only a toast is needed.
                case 4: {
                    String result = (String) msg.obj;
                    Toast.makeText(mActivity, mActivity.getString(R.string.home_device_txt_img_upload_s), Toast.LENGTH_SHORT).show();
                }
                break;
                default:
                    break;
            }
            // Reached unless a case returned early from its catch block or empty-result check.
            super.handleMessage(msg);
        }
    };


    /**
     * The request is posted to mHandler, so it starts on a later pass of the main looper rather
     * than inside the caller; its replies come back as case 27 on success and case 28, a toast, on
     * failure.
     */
    private void queryGroups() {
        try {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    OkHttpUtils.queryGroups(mActivity, userId, token, mHandler, 27, 28, TAG);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void regFilter() {

    }



    /**
     * Null or empty names are ignored, so the label keeps whatever text it had before.
     */
    public void setNickName(String showName) {
        if (tvNickName != null) {
            if (showName != null && !"".equals(showName)) {
                tvNickName.setText(showName);
            }
        }
    }


    /**
     * A GroupListEvent of type 1 reloads the groups, which rebuilds the tabs and resets the
     * selection to the first tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackMainThread(GroupListEvent event) {
        if (event.type == 1) {
            queryGroups();
        }
    }

    /**
     * androidx calls this overload from onAttach(Context) when the host is an Activity, so both
     * overloads assign the same object.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (AppCompatActivity) activity;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (AppCompatActivity) context;
    }

    /**
     * Only logs each permission as granted or denied; the camera or gallery step is not started
     * from here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                Log.d("", permissions[i] + "已授权");
            } else {
                Log.d("", permissions[i] + "拒绝授权");
            }
        }
    }
    /**
     * Puts the synthetic "全部" entry with id 0 in front of the freshly parsed list, locates the tab
     * views once, then rebuilds the tabs.
     */
    private void initPageView(View view) {
        GroupVo groupFir=new GroupVo();
        groupFir.setIcon("");
        groupFir.setName("全部");
        groupFir.setId(0L);
        // This changes groupVoList itself, so it must run only on a freshly parsed list; case 27
        // meets this because it replaces the list first.
        groupVoList.add(0,groupFir);
        if (tabAdapter != null) {
            tabAdapter = null;
        }
        // The tab layout and pager are looked up only on the first rebuild and reused after that.
        if (tabLayout == null) {

            tabLayout = mInflater.findViewById(R.id.tablayout);

        }

        if (viewPager== null) {
            viewPager =  mInflater.findViewById(R.id.view_pager);
        }

        Log.e("tablayout",tabLayout.toString());

        initTableData();
    }


    /**
     * Binds a new adapter, connects the tab strip to the pager, installs the custom tab views and
     * the selection listener, then announces group 0.
     */
    private void initTableData() {

        Log.e("groupVoList",groupVoList.size()+"");
        // The adapter fixes its page count from the list size at construction, so the list must
        // not change size while this adapter is in use.
        tabAdapter = new TabPageAdapter(getActivity().getSupportFragmentManager(), getActivity(),groupVoList);
        viewPager.setAdapter(tabAdapter);

        // Clearing before setupWithViewPager removes the listener added by the previous rebuild
        // without removing the pager listener that setup installs; clearing afterwards would
        // remove that one too.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.setupWithViewPager(viewPager);

        // Every tab gets a custom view, for example three views for groups with ids 0, 5 and 8,
        // with only position 0 drawn in the selected style.
        for (int i = 0; i < groupVoList.size(); i++) {
            tabLayout.getTabAt(i).setCustomView(tabAdapter.getCustomView(i));
        }

        //设置监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Restyles the chosen tab, posts its group id, moves the pager and records the
            // position; for example, choosing tab 2 of ids 0, 5 and 8 posts 8 and sets selectItem
            // to 2.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    //设置字体样式
                    ((TextView) tab.getCustomView().findViewById(R.id.itemguide_tv)).setText(groupVoList.get(tab.getPosition()).getName());
                    ((TextView) tab.getCustomView().findViewById(R.id.itemguide_tv)).setTextColor(getResources().getColorStateList(R.color.color_main));
                    tab.getCustomView().findViewById(R.id.line_bottom).setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new HomeFragmentEvent(1, groupVoList.get(tab.getPosition()).getId()));
                    Log.e("daozhetypad","sdsdsdsdsdsadad");
                    viewPager.setCurrentItem(tab.getPosition());
                    selectItem=tab.getPosition();

                }
            }

            // Returns the tab to the unselected text colour and hides its underline; this relies
            // on every tab having the custom view set in initTableData.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //设置字体样式
                ((TextView) tab.getCustomView().findViewById(R.id.itemguide_tv)).setText(groupVoList.get(tab.getPosition()).getName());
                ((TextView) tab.getCustomView().findViewById(R.id.itemguide_tv)).setTextColor(getResources().getColorStateList(R.color.text_color));
                tab.getCustomView().findViewById(R.id.line_bottom).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // After a rebuild the first tab, "全部", is the one shown, so id 0 is posted and onResume
        // posts it again.
        selectItem=0;
        EventBus.getDefault().post(new HomeFragmentEvent(1, 0L));


    }


    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.img_grouplist:
                isToGroup=true;
                startActivity(new Intent(getActivity(),GroupListAcitvity.class));
                    break;
            case R.id.main_imgbtn_add:
                startActivity(new Intent(getActivity(),AddDeviceActivity.class));
                break;

        }

    }

    /**
     * Pager adapter over the outer groupVoList; the list argument is used only to fix PAGE_COUNT,
     * and every other lookup reads the outer field directly.
     */
    class TabPageAdapter extends FragmentPagerAdapter {
        int PAGE_COUNT;
        private Context context;


        public TabPageAdapter(FragmentManager fm, Context context,List list) {
            super(fm);
            this.context = context;
            Log.e("response",groupVoList.size()+"");
            PAGE_COUNT=list.size();

        }


        /**
         * Each page is a new PageDeviceFragment for the group at that position, so position 0 gets
         * id 0.
         */
        @Override
        public Fragment getItem(int position) {
            if (groupVoList.size() > 0) {
                Log.e("groupVoListaaa",groupVoList.size()+"");
                return new PageDeviceFragment(groupVoList.get(position).getId());


            } else {
                return null;
            }

        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public long getItemId(int position) {
            // Pages are tagged by their group's id, so a reloaded list reattaches no page built
            // for another group.
            return groupVoList.get(position).getId();
        }

        /**
         * Builds the label view for one tab; position 0 is labelled "全部" and starts highlighted,
         * to match the entry initPageView puts first, and the other positions start in the
         * unselected style.
         */
        public View getCustomView(int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_ground_name, null);
            TextView textView = (TextView) view.findViewById(R.id.itemguide_tv);
            View lineView = view.findViewById(R.id.line_bottom);
            if (position == 0) {
                textView.setText("全部");
                lineView.setVisibility(View.VISIBLE);
                //设置字体样式
                textView.setTextColor(getResources().getColorStateList(R.color.color_main));
            } else {
                textView.setText("" + groupVoList.get(position).getName());
                lineView.setVisibility(View.INVISIBLE);

                textView.setTextColor(getResources().getColorStateList(R.color.text_color));
            }
            return view;
        }
    }



    /**
     * Shows the location reminder, first dismissing any earlier copy so that only one is ever
     * open.
     */
    public void showLocatinRemind() {
        if (mLocationremindDialog != null) {
            mLocationremindDialog.dismiss();
            mLocationremindDialog = null;
        }
        mLocationremindDialog = new DeviceSetDialog1(29, getString(R.string.permission_dialog_tiitle), getString(R.string.permission_remind_home), mActivity, R.style.DialogTheme, new DeviceSetDialog1.DialogListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dialog_cancel:
                        mLocationremindDialog.dismiss();
                        break;
                    case R.id.dialog_ok:
                        // Storing 1 makes the check in onCreate stop showing this reminder; the
                        // dialog itself requests no permission.
                        SharedPreferencesUtils.setParam(getActivity(), "permission_location", 1);
                        mLocationremindDialog.dismiss();

                        break;
                }
            }
        });
        // Back can dismiss the dialog, but a touch outside it cannot.
        mLocationremindDialog.setCancelable(true);
        mLocationremindDialog.setCanceledOnTouchOutside(false);
        mLocationremindDialog.show();
    }



    /**
     * After a 500 ms delay on mHandler, starts the application's shared LocationService with
     * mListener attached, but only while the label is empty or shows the permission_content_home
     * placeholder.
     */
    private void getLocation() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Log.e("Sdsdas","111111111"+tvLocation.getText().toString());
                if (tvLocation != null&&(tvLocation.getText().toString().equals(getResources().getString(R.string.permission_content_home))||tvLocation.getText().toString().equals(""))) {
                    Log.e("Sdsdas","进来");

                    if (locationService != null) {
                        locationService = null;
                    }
                    Log.e("Sdsdas","2222");

                    locationService = ((XHouseApplication) mActivity.getApplication()).locationService;
                    //注册监听
                    locationService.registerListener(mListener);
                    locationService.setLocationOption(locationService.getDefaultLocationClientOption());
                    locationService.start();// 定位SDK

                }
            }
        }, 500);
    }
    /**
     * Receives location fixes: when getLocationWhere() returns 1, the SDK's own address string is
     * used directly; for any other value the coordinates are reverse-geocoded.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            double latitude = bdLocation.getLatitude();
            double longitude = bdLocation.getLongitude();
            String countryName = bdLocation.getCountry();
            Log.d(TAG, "onReceiveLocation-home: " + countryName + ":" + bdLocation.getCountryCode() + ";city=" + bdLocation.getCity() +
                    ":" + bdLocation.getCityCode());

            int locationType = bdLocation.getLocationWhere();

            if (locationType == 1) {
                if (countryName != null) {
                    updateUI(bdLocation.getAddrStr(),countryName);
                }
            } else {
                latlngtoaddress(latitude, longitude);
            }

        }
    };

    /**
     * Installs the reply listener and then asks for the address at the given coordinates; the
     * reply arrives through onGetReverseGeoCodeResult.
     */
    private void latlngtoaddress(double latitude, double longitude) {
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A successful reply destroys the geocoder and uses the full address, or the
                // street name when that is empty; a failed reply is only logged, so the location
                // service keeps running.
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    mSearch.destroy();
                    ReverseGeoCodeResult.AddressComponent addressDetail = reverseGeoCodeResult.getAddressDetail();
                    Log.d(TAG, "Result getCityCode " + reverseGeoCodeResult.getCityCode() + ":" + reverseGeoCodeResult.toString());
                    if (addressDetail != null) {
                        Log.d(TAG, "address = " + addressDetail.street + "," + addressDetail.countryName + ":" + addressDetail.countryCode);
                        String countryName = reverseGeoCodeResult.getAddress();
                        if (countryName == null || "".equals(countryName)) {
                            countryName = addressDetail.street;
                        }
                        updateUI(countryName,addressDetail.countryName);
                    }
                } else {
                    Log.d(TAG, "onGetReverseGeoCodeResult:没有找到检索结果 ");
                }
            }
        });
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(latitude, longitude)));
    }
    /**
     * Both the address and the country must be non-empty or nothing changes; the country only
     * gates the update and is logged.
     */
    private void updateUI(String countryName,String countryP) {
        if(countryP==null||"".equals(countryP)){
            return;
        }
        if (countryName == null ||"".equals(countryName)) {
            return;
        }
        // The address is shown and stored on the cached user, and the service is then stopped, so
        // locating ends after the first usable fix.
        if(tvLocation!=null){
            Log.e("sdsdsd","sdsdsad"+countryName);
            tvLocation.setText(countryName);

            if(AppConstants.currUser!=null){
                AppConstants.currUser.setLocation(countryName);
            }

            Log.d(TAG, "首页定位的国家: " + ("中国".equals(countryP) ? "中国大陆" : countryP));
            if(locationService!=null&&locationService.isStart()){
                locationService.stop();
            }
        }
    }


    /**
     * Shows a bottom popup offering camera, gallery or cancel, and dims the activity window while
     * it is open.
     */
    private void uploadHeadImage() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_pop_photo, null);
        TextView btn_camera = (TextView) view.findViewById(R.id.btn_camera);
        TextView btn_photo = (TextView) view.findViewById(R.id.btn_photo);
        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        View rootview = LayoutInflater.from(mActivity).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        // The window alpha drops to 0.5 while the popup is open, and the dismiss listener sets it
        // back to 1.
        final WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        //popwindow打开，窗口变暗
        params.alpha = 0.5f;
        mActivity.getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //popwindow消失，窗口恢复亮度
                params.alpha = 1f;
                mActivity.getWindow().setAttributes(params);

            }
        });
        //调取相机
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for one missing permission per tap, storage first and then camera, both
                // with request code 34; only when both are granted does the camera open, so a user
                // with neither needs three taps.
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager
                        .PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 34);
                } else if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager
                        .PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, 34);
                } else {
                    gotoCamera();
                }
                // The popup closes in every branch, whether or not a permission request was made.
                popupWindow.dismiss();
            }
        });
        //打开图库
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery access needs read storage permission, requested with code 33 when it is
                // missing.
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager
                        .PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 33);
                } else {
                    gotoPhoto();
                }
                popupWindow.dismiss();
            }
        });
        //取消
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    //打开图库
    private void gotoPhoto() {
        Log.d("evan", "*****************打开图库********************");
        //用startActivityForResult方法，待会儿重写onActivityResult()方法，拿到图片做裁剪操作

        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 31 sends the picked image to the gallery branch of onActivityResult.
        startActivityForResult(Intent.createChooser(intentFromGallery, getString(R.string.my_center_txt_select_pic)), 31);
    }

    //打开相机
    private void gotoCamera() {
        // Creates a uniquely named JPEG target and asks a camera app to write its photo there.
        Log.d("evan", "*****************打开相机********************");

        // The target is <external storage>/image/<current millis>.jpg, so each capture gets a new
        // file.
        tempFile = new File(FileLogUtils.ensureDirectory(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        try {
            Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                it.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(XHouseApplication.getInstances(), "com.sylator.xhouse.iot.fileProvider", tempFile);
                it.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                it.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            }
            // Request code 30 sends the camera result to the branch that reads tempFile.
            startActivityForResult(it, 30);
        } catch (Exception e) {
            Log.e(TAG, "gotoCamera: " + e.getMessage());
        }
    }

    /**
     * Sends the chosen image to ClipImageActivity together with the current type; a null URI is
     * ignored, and the cropped image returns as request 32.
     */
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(mActivity, ClipImageActivity.class);
        intent.putExtra("type", type);
        intent.setData(uri);

        startActivityForResult(intent, 32);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Chains the avatar steps: 30 (camera) and 31 (gallery) both lead to the crop screen, and
        // 32 (crop) previews and uploads the image; a result other than RESULT_OK leaves the
        // avatar unchanged.
        switch (requestCode) {

            case 30:
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        // The camera returns no data for EXTRA_OUTPUT captures, so the file chosen
                        // in gotoCamera is read instead.
                        gotoClipActivity(Uri.fromFile(tempFile));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 31: //读取相册图片
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        gotoClipActivity(data.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 32:  //已经完成的头像


                if (resultCode == Activity.RESULT_OK) {
                    try {
                        Uri uri = data.getData();
                        if (uri == null) {
                            return;
                        }
                        // The cropped image's URI is turned into a file path, which is used both
                        // for the preview bitmap and for the upload.
                        String imagePath = FileLogUtils.getFilePathFromUri(mActivity.getApplicationContext(), uri);
                        //显示裁剪后的图片
                        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

                        if (type == 1) {
                            imgHeader.setImageBitmap(bitmap);
                        }

                        // The upload replies through mHandler with case 2 on success and case 3 on
                        // failure.
                        OkHttpUtils.uploadImgReturnUrl(userId, token, mActivity, mHandler, imagePath, 2, 3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Sends the uploaded photo URL as the user's new profile photo to "clientUser/modifyUserInfo";
     * the reply arrives as case 4 on success and case 5 on failure.
     */
    private void modifyUserInfo(String photo) {
        JSONObject jsonParams = new JSONObject();
        JSONObject retobj = new JSONObject();
        try {

            jsonParams.put("profilePhoto", photo);
            jsonParams.put("saasCode", "JUJIANG");
            // Assumes AppConstants.currUser is non-null. Any exception here is swallowed and no request
            // is sent.
            jsonParams.put("userId", AppConstants.currUser.getId());
            OkHttpUtils.requestPostBodyByJson(userId, token, mHandler, mActivity, "clientUser/modifyUserInfo", 4, 5, jsonParams.toString(), "homeFragment");
        } catch (Exception e) {
        }
    }

    /**
     * Requests the profile for userId from "clientUser/getClientUserById"; handler case 0 parses
     * the reply and fills the header, and case 1 shows the failure text.
     */
    private void getUserInfoFromService() {
        JSONObject jsonParams = new JSONObject();

        try {
            jsonParams.put("saasCode", "JUJIANG");
            jsonParams.put("userId", userId);

            OkHttpUtils.requestPostBodyByJson(userId, token,
                    mHandler, mActivity, "clientUser/getClientUserById",
                    0, 1, jsonParams.toString(), "myCenterFragment");

        } catch (Exception e) {

        }
    }
}
