/*
 * Home screen fragment that shows the signed-in user's header (nickname, avatar, current
 * location), a horizontal row of device group titles, and buttons that open the group list and
 * add-device screens. Network calls go through OkHttpUtils with mHandler and a pair of success and
 * failure message codes, and the switch in mHandler applies each reply to the views and to the
 * shared AppConstants.currUser. The location label is filled from the location service, with
 * reverse geocoding used outside China. An avatar change runs camera or gallery, then
 * ClipImageActivity, then an upload, then a profile update, chained through activity results and
 * handler messages. EventBus brings group-list refresh events in and sends HomeFragmentEvent
 * announcements out.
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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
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
import com.sylator.xhouse.iot.ui.adapter.TitleAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;
import com.sylator.xhouse.iot.ui.views.CircleImageView;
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

public class HomeDeviceFragmentGroup1 extends Fragment implements View.OnClickListener {
    /**
     * Reminder dialog kept in a field so a second showLocatinRemind call can dismiss the earlier
     * one before building a new one.
     */
    DeviceSetDialog1 mLocationremindDialog;
    private CircleImageView imgHeader;
    /**
     * True from the group-list button click until the next onResume, which reads it and then
     * clears it.
     */
    boolean isToGroup;
    ImageView imgGrouplist;
    private List<DeviceInfo> deviceInfoList;
    /**
     * Camera output file; it must outlive the camera screen because request 30 builds the crop Uri
     * from this file rather than from the returned intent.
     */
    private File tempFile;
    /**
     * userId and token are read from the xhouseiot preferences in onCreate, and all four
     * OkHttpUtils calls in this class pass both; userId stays null when the stored string is
     * empty.
     */
    String token;
    Long userId;
    /**
     * Set to 1 by the avatar click, passed to ClipImageActivity, and checked when the crop returns
     * to decide whether the preview goes into imgHeader.
     */
    private int type;
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    private static final String TAG = "HomeDeviceFragment";
    public static String P2P_GETARMINGSET = "com.XXX.getarmingset";
    /**
     * Set in onAttach, which runs before onCreate, so onCreate can read preferences through it.
     */
    protected AppCompatActivity mActivity;
    private TextView tvNickName;
    private TextView tvLocation;
    private SharedPreferences sp;
    private SharedPreferences.Editor edt;
    private Gson mGson;
    private LocationService locationService;
    View mInflater;
    private GeoCoder mSearch = null; //地理编码/地址解析管理类实例
    ImageButton mainImgbtnAdd;
    public static final int CHANNELREQUEST = 1;
    /**
     * Read in onCreate and written back unchanged by the logout cases in mHandler, so it survives
     * the session being cleared.
     */
    int saveAreaType;
    int currClickPosition;

    /**
     * Titles shown in rcTitle; message 27 replaces this reference with the parsed list, whose
     * index 0 is the synthetic all-groups entry with id 0.
     */
    public List<GroupVo> groupVoList = new ArrayList<>();
    TitleAdapter adapter;
    RecyclerView rcTitle;

    /**
     * Index into groupVoList used by onResume; at its starting value 0 it picks the all-groups
     * entry once groups have loaded.
     */
    Integer selectItem = 0;

    private int mScreenWidth = 0, mItemWidth = 0;
    private int columnSelectIndex = 0;  //选中的条目

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Log.d(TAG, "onCreate: ");
        regFilter();

        EventBus.getDefault().register(this);

        // Relies on onAttach having already stored the host activity in mActivity.
        sp = mActivity.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        edt = sp.edit();

        String userIdStr = sp.getString("userId", "");
        token = sp.getString("token", "");
        // The id is parsed only when a non-empty string was stored, so a signed-out state leaves
        // userId null and onCreateView then skips the profile fetch.
        if (userIdStr != null & !"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        saveAreaType = sp.getInt("saveAreaType", -1);

        // Gson with nulls serialized and HTML escaping off; in this class it only parses the group
        // list in message 27.
        mGson = new GsonBuilder().enableComplexMapKeySerialization()
                .disableHtmlEscaping()
                .disableInnerClassSerialization()
                .serializeNulls()
                .create();
        // On recreation, reapplies the hidden or shown state stored under STATE_SAVE_IS_HIDDEN;
        // getBoolean returns false when the key is absent, so the fragment is shown in that case.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);

            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (isSupportHidden) {
                transaction.hide(this);
            } else {
                transaction.show(this);
            }
            transaction.commit();
        }


        // Created here so latlngtoaddress has a geocoder when a location fix arrives from outside
        // China.
        mSearch = GeoCoder.newInstance();

        try {
            if (AppConstants.TOKEN != null && "".equals(AppConstants.TOKEN)){
                User user = AppConstants.currUser;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        String gwellUserIdStr = sp.getString("gwellUserId", "");
        if (gwellUserIdStr != null && !"".equals(gwellUserIdStr)) {
        }

        //用户确认定位权限提示前，每次进入都会提示
        int type_location = (int) SharedPreferencesUtils.getParam(getActivity(), "permission_location", -1);
        // -1 is the default when the preference was never written. Only the dialog's OK button
        // stores 1, so cancelling lets the reminder appear again on the next onCreate.
        if(type_location == -1){
            showLocatinRemind();
        }
    }

    private ItemTouchHelper mItemTouchHelper;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        View view = inflater.inflate(R.layout.fragment_home_device_group1, container, false);


        tvLocation = view.findViewById(R.id.home_location_tv);
        tvNickName = (TextView) view.findViewById(R.id.tv_home_user_nick_name);

        imgHeader = (CircleImageView) view.findViewById(R.id.img_user_header);

        mainImgbtnAdd = (ImageButton) view.findViewById(R.id.main_imgbtn_add);
        imgGrouplist = (ImageView) view.findViewById(R.id.img_grouplist);

        //组头
        rcTitle = (RecyclerView) view.findViewById(R.id.rc_title);
        // Group titles scroll horizontally; the adapter starts on the empty groupVoList and is
        // refreshed when message 27 arrives.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rcTitle.setLayoutManager(linearLayoutManager);
        adapter = new TitleAdapter(getActivity(), groupVoList);
        rcTitle.setAdapter(adapter);

        // A tap only moves the adapter's highlighted position and redraws it; it does not change
        // selectItem or post any event.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                adapter.setThisPosition(position);
                adapter.notifyDataSetChanged();
            }
        });


        imgGrouplist.setOnClickListener(this);
        mainImgbtnAdd.setOnClickListener(this);
        imgHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                uploadHeadImage();
            }
        });
        deviceInfoList = new ArrayList<DeviceInfo>();
        // Uses the cached user when there is one; otherwise, with a stored userId, fetches the
        // profile, whose reply arrives as message 0 or 1. With neither, the header keeps its
        // layout defaults.
        if (AppConstants.currUser != null) {
            setNickName(Utils.getShowName(AppConstants.currUser));
            if (Utils.textIsEmpty(AppConstants.currUser.getProfilePhoto())) {
                Picasso.with(mActivity).load(R.mipmap.icon).into(imgHeader);
            } else {
                Picasso.with(mActivity).load(AppConstants.currUser.getProfilePhoto()).into(imgHeader);
            }
            // The cached location is shown only when it is non-blank; an empty label later lets
            // getLocation start the location service.
            if (AppConstants.currUser.getLocation() != null && !"".equals(AppConstants.currUser.getLocation().trim())) {
                tvLocation.setText(AppConstants.currUser.getLocation());
            }
        } else if (userId != null) {
            getUserInfoFromService();
        }

        view.setClickable(true);    //防止布局穿透
        mInflater = view;
        // Loads groups after the adapter exists, so message 27 can update it.
        queryGroups();
        return view;


    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {

        super.onResume();
        // Runs on every resume; getLocation itself decides whether a fix is still needed.
        getLocation();
        Log.d(TAG, "onResumesssss: ss");

        // No event is posted on the resume that returns from the group list screen opened from
        // this fragment.
        if (!isToGroup) {
            // With groups loaded, announces the selected group's id, which is 0 for the all-groups
            // entry at index 0; before any load it announces id 0 directly.
            if (groupVoList != null && groupVoList.size() > 0) {
                EventBus.getDefault().post(new HomeFragmentEvent(1, groupVoList.get(selectItem).getId()));
            } else {
                Log.e("sss", "sssss");
                EventBus.getDefault().post(new HomeFragmentEvent(1, 0L));
            }
        }
        // Cleared after the check, so only the single resume that follows the group-list screen is
        // skipped.
        isToGroup = false;

    }

    /**
     * Receives OkHttpUtils replies and delayed work on the main thread; msg.what is the code the
     * caller passed. The pairs are 0/1 from getUserInfoFromService, 2/3 from the image upload, 4/5
     * from modifyUserInfo and 27/28 from queryGroups, and msg.obj is read as a String in the reply
     * cases.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 12:
                    try {
                        String result = (String) msg.obj;
                        Toast.makeText(mActivity, result, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "Exception: " + e.getMessage().toString());
                    }
                    break;
                case 2://上传头像成功
                    String urlPath = (String) msg.obj;
                    // A successful upload with an empty URL is treated as a failure. Otherwise the
                    // URL is stored on currUser and sent to the server through modifyUserInfo,
                    // whose reply comes back as 4 or 5.
                    if (!TextUtils.isEmpty(urlPath)) {
                        AppConstants.currUser.setProfilePhoto(urlPath);
                        modifyUserInfo(urlPath);
                    } else {
                        Toast.makeText(mActivity, R.string.home_device_txt_img_upload_f, Toast.LENGTH_SHORT).show();
                    }

                    break;
                case 3://上传头像失败
                    String failInfo = (String) msg.obj;
                    Toast.makeText(mActivity, failInfo, Toast.LENGTH_SHORT).show();
                    // Restores the previous avatar, replacing the cropped preview that request 32
                    // had already put into imgHeader.
                    if (imgHeader != null && AppConstants.currUser != null) {
                        if (Utils.textIsEmpty(AppConstants.currUser.getProfilePhoto())) {
                            Picasso.with(mActivity).load(R.mipmap.icon).into(imgHeader);
                        } else {
                            Picasso.with(mActivity).load(AppConstants.currUser.getProfilePhoto()).into(imgHeader);
                        }
                    }
                    break;
                case 4://修改头像成功
                    String sucInfo2 = (String) msg.obj;
                    Toast.makeText(mActivity, mActivity.getString(R.string.home_device_txt_img_upload_s), Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    String modifyFailInfo = (String) msg.obj;
                    Toast.makeText(mActivity, modifyFailInfo, Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    // Profile reply from getUserInfoFromService: the user object is read from the
                    // JSON result field and replaces currUser.
                    String result = (String) msg.obj;
                    if (AppConstants.currUser != null) {
                        AppConstants.currUser = null;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        AppConstants.currUser = (User) Utils.pareUserJson((JSONObject) jsonObject.get("result"));
                        // When parsing yields no user, the same request is sent again as long as a
                        // userId is known.
                        if (AppConstants.currUser == null) {
                            if (null != userId) {
                                getUserInfoFromService();
                            }
                        } else {
                            String name = Utils.getShowName(AppConstants.currUser);
                            setNickName(name);
                            if (Utils.textIsEmpty(AppConstants.currUser.getProfilePhoto())) {
                                Picasso.with(mActivity).load(R.mipmap.icon).into(imgHeader);
                            } else {
                                Picasso.with(mActivity).load(AppConstants.currUser.getProfilePhoto()).into(imgHeader);
                            }
                        }
                    } catch (Exception e) {
                        // Any parse failure, including a missing result field, is only logged and
                        // leaves currUser null.
                        Log.e(TAG, "Exception: " + e.getMessage());
                    }
                    break;
                case 1:
                    try {
                        String resultFail = (String) msg.obj;
                        Toast.makeText(mActivity, resultFail, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "Exception: " + e.getMessage().toString());
                    }
                    break;
                case 17:
                    try {
                        String resultFail = (String) msg.obj;
                        Toast.makeText(mActivity, resultFail, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "Exception: " + e.getMessage().toString());
                    }
                    break;
                case 21:
                    String info = (String) msg.obj;
                    Toast.makeText(mActivity, info, Toast.LENGTH_SHORT).show();
                    break;
                // Shows the signed-out toast, keeps saveAreaType, and returns to the login screen.
                case 100:
                    try {
                        String resultQueryMsgSucceess = (String) msg.obj;
                        Toast.makeText(mActivity, mActivity.getResources().getString(R.string.login_txt_login_out), Toast.LENGTH_SHORT).show();
                        edt.putInt("saveAreaType", saveAreaType);
                        edt.commit();
                        Utils.finishToLogin(mActivity);
                    } catch (Exception e) {
                        Log.e(TAG, "handleMessage: " + e.getMessage());
                    }
                    break;
                case 102:
                    //清空用户信息
                    edt.putString("userId", "");
                    edt.putString("token", "");
                    // saveAreaType is written back so it survives the cleared userId and token.
                    edt.putInt("saveAreaType", saveAreaType);
                    edt.commit();
                    Utils.finishToLogin(mActivity);
                    break;
                case 103:
                    Log.e("logut", "handleMessage: fail");
                    break;
                case 27:
                    try {

                        // Group-list reply: the JSON result field holds an array of groups.
                        String groupList = (String) msg.obj;
                        JSONObject json = new JSONObject(groupList);
                        String group = json.getString("result");

                        if (Utils.checkStringIsEmpty(group)) {
                            // An empty result returns straight out of handleMessage, skipping
                            // super.handleMessage and leaving the previous list in place.
                            return;
                        }
                        groupVoList = mGson.fromJson(group, new TypeToken<List<GroupVo>>() {
                        }.getType());
                        if (groupVoList == null) {
                            groupVoList = new ArrayList<>();
                        }
                        // Prepends a synthetic entry named 全部 with id 0, which onResume relies on
                        // at index 0. For example, a reply with two groups becomes a three-item
                        // list with this entry first.
                        GroupVo groupVo = new GroupVo();
                        groupVo.setIcon("");
                        groupVo.setName("全部");

                        groupVo.setId(Long.parseLong("0"));
                        groupVoList.add(0, groupVo);

                        // The existing adapter was built on the previous list object, so setData
                        // is needed to point it at the new one before redrawing.
                        if (adapter == null) {

                            adapter = new TitleAdapter(getActivity(), groupVoList);
                            adapter.setData(groupVoList);
                            rcTitle.setAdapter(adapter);
                        } else {
                            Log.e("groupVoList", groupVoList.size() + "");
                            adapter.setData(groupVoList);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 28:
                    String groupFailInfo = (String) msg.obj;
                    Toast.makeText(mActivity, groupFailInfo, Toast.LENGTH_SHORT).show();
                    break;
                case 104:
                    // Code 104 runs getLocation again.
                    getLocation();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Location callback: inside China the SDK's own address string is used; elsewhere the
     * coordinates are reverse geocoded through latlngtoaddress.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            String countryName = location.getCountry();

            Log.d(TAG, "onReceiveLocation-home: " + countryName + ":" + location.getCountryCode() + ";city=" + location.getCity() + ":" + location.getCityCode());

            if (location.getLocationWhere() == BDLocation.LOCATION_WHERE_IN_CN) {
                // A fix in China with no country name shows nothing; updateUI also rejects empty
                // values.
                if (countryName != null) {

                    updateUI(location.getAddrStr(), countryName);

                }
            } else {
                latlngtoaddress(latitude, longitude);
            }

        }
    };

    @Override
    public void onDestroy() {

        // Unregisters the EventBus subscription made in onCreate, so each registration has a
        // matching removal.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackMainThread(GroupListEvent event) {
        switch (event.type) {
            case 1:
                queryGroups();
                break;
            default:
                break;
        }
    }

    public void setNickName(String nickName) {
        // Null or empty names are ignored so the layout text stays; a call before onCreateView
        // does nothing because tvNickName is still null.
        if (tvNickName != null && nickName != null && !"".equals(nickName)) {
            tvNickName.setText(nickName);
        }
    }


    /**
     * Both attach overloads store the host as an AppCompatActivity; a host of another type makes
     * the cast throw.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (AppCompatActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (AppCompatActivity) context;
    }

    public void regFilter() {

    }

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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_grouplist:
                // Set before startActivity, so it is already true when the fragment resumes on
                // return; onResume clears it.
                isToGroup = true;
                Intent intentToGroup = new Intent(getActivity(), GroupListAcitvity.class);
                startActivity(intentToGroup);
                break;
            case R.id.main_imgbtn_add:
                Intent intent = new Intent(getActivity(), AddDeviceActivity.class);
                startActivity(intent);
                break;
        }
    }

    /*
* 显示定位权限提示对话框
* */
    public void showLocatinRemind() {
        // Dismisses any earlier reminder so at most one is showing.
        if (null != mLocationremindDialog) {
            mLocationremindDialog.dismiss();
            mLocationremindDialog = null;
        }

        // Passes dialog code 29 and the title and message strings to DeviceSetDialog1. OK stores
        // permission_location as 1 so onCreate stops showing it; Cancel only closes it.
        mLocationremindDialog = new DeviceSetDialog1(29, getString(R.string.permission_dialog_tiitle),getString(R.string.permission_remind_home), mActivity, R.style.DialogTheme, new DeviceSetDialog1.DialogListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dialog_cancel:
                        mLocationremindDialog.dismiss();
                        break;
                    case R.id.dialog_ok:
                        SharedPreferencesUtils.setParam(getActivity(), "permission_location", 1);
                        mLocationremindDialog.dismiss();
                        break;
                }
            }
        });
        // Back dismisses the dialog but a touch outside does not; either way the preference stays
        // unset.
        mLocationremindDialog.setCancelable(true);
        mLocationremindDialog.setCanceledOnTouchOutside(false);
        mLocationremindDialog.show();
    }

    private void getLocation() {
        // Waits 500 ms on mHandler, then starts location only while the label still shows the
        // permission prompt text or is empty. Once updateUI has written an address, later resumes
        // skip the service.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("Sdsdas","111111111"+tvLocation.getText().toString());
                if (tvLocation != null && (tvLocation.getText().toString().equals(getResources().getString(R.string.permission_content_home))||tvLocation.getText().toString().equals(""))) {
                    Log.e("Sdsdas","进来");
                    if (locationService != null) {
                        locationService = null;
                    }
                    Log.e("Sdsdas","2222");
                    // Takes the shared service from the application, registers this fragment's
                    // listener and starts it with the default options; updateUI stops it after the
                    // first usable address.
                    locationService = ((XHouseApplication) mActivity.getApplication()).locationService;
                    locationService.registerListener(mListener);
                    locationService.setLocationOption(locationService.getDefaultLocationClientOption());
                    locationService.start();

                }
            }
        }, 500);

    }

    /**
     * Reverse geocodes a coordinate pair with mSearch; the address arrives through the listener
     * set here, not as a return value.
     */
    private void latlngtoaddress(double mlatitude, double mlongitude) {
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {

            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    //没有找到检索结果
                    Log.d(TAG, "onGetReverseGeoCodeResult:没有找到检索结果 ");
                } else {
                    mSearch.destroy();
                    ReverseGeoCodeResult.AddressComponent address = result.getAddressDetail();
                    Log.d(TAG, "Result getCityCode " + result.getCityCode() + ":" + result.toString());
                    if (address != null) {
                        Log.d(TAG, "address = " + address.street + "," + address.countryName + ":" + address.countryCode);
                        String temp = result.getAddress();
                        //优先显示完整地址，没有时显示街道
                        String addressStr = temp == null || "".equals(temp) ? address.street : temp;
                        String countryName = address.countryName;

                        updateUI(addressStr, countryName);

                    }
                }
            }
        });
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(new LatLng(mlatitude, mlongitude)));

    }

    /**
     * Applies a location only when both the address and the country name are non-empty: the label
     * and currUser's location are updated and a running service is stopped. For country 中国 and
     * address A, A is shown and the log names 中国大陆.
     */
    private void updateUI(String address, String countryName) {


        if (countryName != null && !"".equals(countryName) && address != null && !"".equals(address)) {
            if (tvLocation != null) {
                Log.e("sdsdsd", "sdsdsad" + address);
                tvLocation.setText(address);


                if (AppConstants.currUser != null) {
                    AppConstants.currUser.setLocation(address);
                }
                Log.d(TAG, "首页定位的国家: " + ("中国".equals(countryName) ? "中国大陆" : countryName));

                // Stopping here keeps the service from updating the label again until getLocation
                // starts it once more.
                if (locationService != null && locationService.isStart()) {
                    locationService.stop();
                }
            }
        }
    }


    /**
     * Shows a bottom popup with camera, gallery and cancel choices and dims the activity window to
     * alpha 0.5 while it is open.
     */
    private void uploadHeadImage() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_pop_photo, null);
        TextView tvcamera = (TextView) view.findViewById(R.id.btn_camera);    //拍照
        TextView tvPhoto = (TextView) view.findViewById(R.id.btn_photo);     //相册
        TextView tvCancel = (TextView) view.findViewById(R.id.btn_cancel);  //取消

        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        View root = LayoutInflater.from(mActivity).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = 0.5f;
        mActivity.getWindow().setAttributes(params);
        // Restores full opacity however the popup closes, including a touch outside it.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1;
                mActivity.getWindow().setAttributes(params);
            }
        });
        tvcamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage write permission is checked first, then camera; each missing one is
                // requested on its own with code 34, so granting both can take two taps. The popup
                // closes in every branch.
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 34);
                } else if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, 34);
                } else {
                    gotoCamera();
                }
                popupWindow.dismiss();
            }
        });
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery needs read storage, requested with code 33; when it is already
                // granted the picker opens at once.
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 33);
                } else {
                    gotoPhoto();
                }
                popupWindow.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


    }


    private void gotoPhoto() {
        Log.d("evan", "*****************打开图库********************");
        //I:从图库获取
        Intent intent = Intent.createChooser(new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), getString(R.string.my_center_txt_select_pic));
        // Request 31; the chosen image's Uri comes back in the result intent.
        startActivityForResult(intent, 31);
    }

    private void gotoCamera() {
        Log.d("evan", "*****************打开相机********************");
        // 从相机拍摄
        tempFile = new File(FileLogUtils.ensureDirectory(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        try {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // Android 7.0 及以上通过 FileProvider 提供输出 Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The write grant lets the camera app write into the FileProvider Uri, whose
                // authority must match the provider the app declares.
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                Uri uri = FileProvider.getUriForFile(XHouseApplication.getInstances(), "com.sylator.xhouse.iot.fileProvider", tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {

                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            }
            startActivityForResult(intent, 30);// 采用ForResult打开
        } catch (Exception e) {
            Log.e("HomeDeviceFragment", "gotoCamera: " + e.getMessage());
        }

    }

    /**
     * Sends the image Uri and the current type to ClipImageActivity as request 32; a null Uri does
     * nothing.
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

    /**
     * Chains the avatar steps: 30 and 31 both feed gotoClipActivity, and 32 uploads the cropped
     * file. Results other than RESULT_OK are ignored at each step.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 30: // 拍照返回

                try {
                    if (resultCode == Activity.RESULT_OK) {
                        // The camera result is read from tempFile rather than from data.
                        gotoClipActivity(Uri.fromFile(tempFile));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 31: // 从相册中选择
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        // A null data intent throws here and is caught, so nothing happens.
                        gotoClipActivity(data.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 32:// 从剪切图片返回的数据
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The crop result's Uri becomes a file path, which is decoded for the
                        // preview and uploaded; the upload reports back as message 2 on success or
                        // 3 on failure.
                        Uri fileCutUri = data.getData();
                        if (fileCutUri == null) {
                            return;
                        }
                        String fileName = FileLogUtils.getFilePathFromUri(mActivity.getApplicationContext(), fileCutUri);
                        Bitmap bitmap = BitmapFactory.decodeFile(fileName);
                        if (type == 1) {
                            imgHeader.setImageBitmap(bitmap);
                        }


                        OkHttpUtils.uploadImgReturnUrl(userId, token, mActivity, mHandler, fileName, 2, 3);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;

        }
    }

    /**
     * Sends the new photo URL, a fixed saasCode and the user's id to clientUser/modifyUserInfo;
     * the reply arrives as message 4 or 5.
     */
    private void modifyUserInfo(String urlPath) {

        JSONObject userJsonObject = new JSONObject();
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("profilePhoto", urlPath);
            userJson.put("saasCode", "ACMEHOME");
            // Reads the id from AppConstants.currUser. A null user throws here and is swallowed, so no
            // update is sent.
            userJson.put("userId", AppConstants.currUser.getId());
            OkHttpUtils.requestPostBodyByJson(userId, token, mHandler, mActivity, "clientUser/modifyUserInfo", 4, 5, userJson.toString(), "homeFragment");
        } catch (Exception e) {

        }

    }


    /**
     * Posts userId and the fixed saasCode to clientUser/getClientUserById; replies come back as
     * message 0 with the JSON or 1 with an error text. Errors while building the JSON are
     * swallowed and nothing is sent.
     */
    private void getUserInfoFromService() {
        JSONObject userJsonObject = new JSONObject();
        try {
            userJsonObject.put("saasCode", "ACMEHOME");
            userJsonObject.put("userId", userId);

            OkHttpUtils.requestPostBodyByJson(userId, token, mHandler, mActivity, "clientUser/getClientUserById", 0, 1, userJsonObject.toString(), "myCenterFragment");
        } catch (Exception e) {

        }
    }

    /**
     * Posts the request to mHandler so it starts on a later main-loop pass; the list arrives as
     * message 27 and errors as 28. Called from onCreateView and on GroupListEvent type 1.
     */
    private void queryGroups() {
        try {
            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    OkHttpUtils.queryGroups(mActivity, userId, token, mHandler, 27, 28, "HomeDeviceFragment");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
