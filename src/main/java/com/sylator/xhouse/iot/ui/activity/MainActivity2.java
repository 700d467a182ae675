/*
 * Hosts the main screen: a bottom bar of four tabs, each backed by one fragment shown in a single
 * container. Tab clicks go through onViewClicked, which recolours the bar with setBarBackground
 * and swaps fragments with switchContent; mFragment tracks the visible fragment and currCheck
 * tracks the selected tab. onCreate binds views, requests location permissions, registers the
 * alarm broadcast receiver and EventBus, and adds the home fragment as the first content. Alarm
 * broadcasts become notifications that open the camera detail activity for the reporting device,
 * and a double back press within two seconds exits.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraGwDetailOneActivity;
import app.constants.AppConstants;
import com.sylator.xhouse.iot.common.callback.OnChangeLanguageEvent;
import com.sylator.xhouse.iot.common.callback.OnKeyBackEvent;
import com.sylator.xhouse.iot.ui.fragment.GroupFragment;
import com.sylator.xhouse.iot.ui.fragment.HomeDeviceFragmentGroup;
import com.sylator.xhouse.iot.ui.fragment.MyCenterFragment;
import com.sylator.xhouse.iot.ui.fragment.ScenesFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.DateFormateUtil;
import util.SharedPreferencesUtils;

public class MainActivity2 extends BaseActivity {

    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.layout_home)
    LinearLayout layoutHome;
    @BindView(R.id.img_center)
    ImageView imgCenter;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.img_group)
    ImageView imgGroup;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.img_scenes)
    ImageView imgScenes;
    @BindView(R.id.tv_scenes)
    TextView tvScenes;
    /**
     * Action string matched by mReceiver; it is public and static so senders inside the app can
     * build the broadcast intent with it.
     */
    public static String ALARMREBACK = "ALARMRE_BACK";
    private Fragment homeFragment; // 首页fragment
    Fragment myCenterFragment; // 个人中心fragment
    private Fragment groupFragment,scenesFragment; // 分组、场景fragment

    private FragmentTransaction mTransaction;

    private FragmentManager mFragmentManager;
    /**
     * Fragment currently visible in fl_container; setDefaultFragment sets it first, and
     * switchContent hides it before showing the next one.
     */
    private Fragment mFragment;

    /**
     * Selected tab: 1 home, 2 group, 3 scenes, 4 center; it is written by setBarBackground and
     * shown in the toast switchContent raises for a null target.
     */
    private int currCheck = 1;

    /**
     * Time of the last back press that did not exit; it starts at 0, so the first press always
     * exceeds the 2000 ms window and only shows the toast.
     */
    private long firstPressedTime;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        // Binding must come before performClick and any setBarBackground call, since those use the
        // injected views.
        ButterKnife.bind(this);
        applypermission();
        regFilter();


        // Runs onViewClicked for layout_home, which highlights the home tab in the bar.
        layoutHome.performClick();

        // The saved state is not handed to super, so no fragments are restored and all four are
        // created here.
        if (homeFragment == null) {

            homeFragment = new HomeDeviceFragmentGroup();
            myCenterFragment = new MyCenterFragment();
            groupFragment=new GroupFragment();
            scenesFragment = new ScenesFragment();
        }
        // initViews registers this activity with EventBus for onChangeLanguageEvent; initData then
        // adds the home fragment as the first visible content.
        initViews();
        initData();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Logs the srcId extra of the activity's current intent (getIntent), not of the intent
        // passed in.
        Log.e("srcId通知", "" + getIntent().getStringExtra("srcId"));
        super.onNewIntent(intent);
    }

    public void regFilter() {
        // 注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(ALARMREBACK);
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; the registration is
        // undone in onDestroy.
        registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    /**
     * 初始化控件
     */
    public void initViews() {
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void initData() {
        try {
            // Creates the home fragment if onCreate has not, so setDefaultFragment always receives
            // a fragment.
            if (homeFragment == null) {
                homeFragment = new HomeDeviceFragmentGroup();
            }
            setDefaultFragment(homeFragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds fg without hiding anything, so it suits only the first fragment; every later change
     * must go through switchContent, which hides mFragment.
     */
    public void setDefaultFragment(Fragment fg) {
        mFragmentManager = getSupportFragmentManager();
        mTransaction = mFragmentManager.beginTransaction();
        mTransaction.add(R.id.fl_container, fg).commit();
        mFragment = fg;
    }

    public void switchContent(Fragment to) {
        try {
            if (to == null) {
                showToastShort(getString(R.string.GIZ_SDK_OTHERWISE) + ":" + currCheck);
            }

            // Clicking the tab that is already shown starts no transaction.
            if (mFragment != to) {
                mFragmentManager = getSupportFragmentManager();
                mTransaction = mFragmentManager.beginTransaction();
                // A tab's first visit adds its fragment; later visits only show the hidden
                // instance, so each fragment keeps its view and state across tab switches.
                if (!to.isAdded()) { // 先判断是否被add过
                    mTransaction.hide(mFragment).add(R.id.fl_container, to)
                            .commit(); // 隐藏当前的fragment，add下一个到Activity中
                } else {
                    mTransaction.hide(mFragment).show(to).commit(); // 只进行显示
                }
                // Updated only after the commit, so the next switch hides this fragment; if an
                // exception is thrown earlier, mFragment keeps its old value.
                mFragment = to;
            }
        } catch (Exception e) {
            // Exceptions from the transaction are only logged; the visible fragment stays as it
            // was.
            Log.e(TAG, "switchContent: " + e.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances regFilter from onCreate, just as the EventBus unregister below balances
        // initViews.
        unregisterReceiver(mReceiver);
        mFragmentManager = null;
        EventBus.getDefault().unregister(this);



    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }


    /**
     * Created with the activity, before regFilter registers it; it filters on ALARMREBACK and
     * passes the broadcast's srcId to showCameraNotication.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ALARMREBACK)) {
                String src = intent.getStringExtra("srcId");
                showCameraNotication(MainActivity2.this, "报警", src);
            }

        }
    };

    /**
     * 申请权限
     */
    public void applypermission(){
        // Runtime permission checks apply from API 23; on older versions the permissions are
        // granted at install and nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isHasPermission=false;
            // The flag becomes true as soon as any listed permission is not granted; the whole
            // array is then requested at once with request code 10.
            for (int i = 0; i< AppConstants.permissionsLocation.length;i++){
                if (ContextCompat.checkSelfPermission(this.getApplicationContext(),AppConstants.permissionsLocation[i])!= PackageManager.PERMISSION_GRANTED){
                    isHasPermission =true;
                }
            }

            if (isHasPermission) {
                //表示未授权时进行授权
                ActivityCompat.requestPermissions(this, AppConstants.permissionsLocation, 10);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each result is only logged; the request code is not checked and nothing else reacts to a
        // denial.
        for (int i = 0; i<grantResults.length ; i++) {
            if (grantResults[i]==PackageManager.PERMISSION_GRANTED){
                Log.d(TAG,permissions[i]+"已授权");
            }else {
                Log.d(TAG,permissions[i]+"拒绝授权");
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500 gives
        // 1500 < 2000 and exits; a press at 12500 instead gives 2500, so the toast shows again and
        // the time resets.
        if (System.currentTimeMillis() - firstPressedTime < 2000) {
            // 直接退出
            super.onBackPressed();
        } else {
            showToastShort(getString(R.string.login_txt_agin_exit));
            firstPressedTime = System.currentTimeMillis();
            // Posted on every press that does not exit, so subscribers elsewhere hear about the
            // first press.
            EventBus.getDefault().post(new OnKeyBackEvent(1,true,true));
        }
    }

    /**
     * Delivered on the main thread; it only logs the new language type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLanguageEvent(OnChangeLanguageEvent event) {
        Log.d("onchange", "ChangeLanguage"+event.languageType);
    }

    /**
     * The layout, icon and label of a tab share one case, so tapping any part selects that tab.
     */
    @OnClick({R.id.layout_home, R.id.img_home, R.id.tv_home, R.id.img_center, R.id.tv_center, R.id.layout_group, R.id.img_group, R.id.tv_group, R.id.layout_scenes, R.id.img_scenes, R.id.tv_scenes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_home:
            case R.id.img_home:
            case R.id.tv_home:
                setBarBackground(1);
                switchContent(homeFragment);
                break;
            case R.id.layout_scenes:
            case R.id.img_scenes:
            case R.id.tv_scenes:
                setBarBackground(3);
                switchContent(scenesFragment);
                break;

            case R.id.layout_center:
            case R.id.img_center:
            case R.id.tv_center:
                setBarBackground(4);
                switchContent(myCenterFragment);
                break;
            case R.id.layout_group:
            case R.id.img_group:
            case R.id.tv_group:
                setBarBackground(2);
                switchContent(groupFragment);

                break;
            default:
                break;
        }
    }


    /**
     * Every branch sets all four tabs: the chosen one gets its selected icon and orange #EC921A
     * text, the rest get default icons and grey #616161; a value outside 1 to 4 only updates
     * currCheck.
     */
    private void setBarBackground(int check) {
        currCheck = check;
        if (check == 1) { // 首页
            imgHome.setImageResource(R.mipmap.tab_house_selected);
            tvHome.setTextColor(Color.parseColor("#EC921A"));
            imgCenter.setImageResource(R.mipmap.tab_myself_default);
            tvCenter.setTextColor(Color.parseColor("#616161"));
            imgGroup.setImageResource(R.mipmap.tab_group_default);
            tvGroup.setTextColor(Color.parseColor("#616161"));
            imgScenes.setImageResource(R.mipmap.tab_scens_default);
            tvScenes.setTextColor(Color.parseColor("#616161"));

        } else if (check == 4) { // 个人中心
            imgHome.setImageResource(R.mipmap.tab_house_default);
            tvHome.setTextColor(Color.parseColor("#616161"));
            imgCenter.setImageResource(R.mipmap.tab_myself_select);
            tvCenter.setTextColor(Color.parseColor("#EC921A"));
            imgGroup.setImageResource(R.mipmap.tab_group_default);
            tvGroup.setTextColor(Color.parseColor("#616161"));
            imgScenes.setImageResource(R.mipmap.tab_scens_default);
            tvScenes.setTextColor(Color.parseColor("#616161"));
        }
        else if (check == 2) { // 分组
            imgHome.setImageResource(R.mipmap.tab_house_default);
            tvHome.setTextColor(Color.parseColor("#616161"));
            imgCenter.setImageResource(R.mipmap.tab_myself_default);
            tvCenter.setTextColor(Color.parseColor("#616161"));
            imgGroup.setImageResource(R.mipmap.tab_group_press);
            tvGroup.setTextColor(Color.parseColor("#EC921A"));
            imgScenes.setImageResource(R.mipmap.tab_scens_default);
            tvScenes.setTextColor(Color.parseColor("#616161"));
        }else if (check == 3) { // 场景
            imgHome.setImageResource(R.mipmap.tab_house_default);
            tvHome.setTextColor(Color.parseColor("#616161"));
            imgCenter.setImageResource(R.mipmap.tab_myself_default);
            tvCenter.setTextColor(Color.parseColor("#616161"));
            imgGroup.setImageResource(R.mipmap.tab_group_default);
            tvGroup.setTextColor(Color.parseColor("#616161"));
            imgScenes.setImageResource(R.mipmap.tab_scens_press);
            tvScenes.setTextColor(Color.parseColor("#EC921A"));
        }
    }



    //普通通知
    public void showNotication(String srcId){
        // The notification id is fixed at 1, so each call replaces the previous notification; the
        // request code comes from the current time cast to int.
        Intent intent = new Intent(this, CameraGwDetailOneActivity.class);
        intent.putExtra("callId",srcId);
        intent.putExtra("brand","JW");
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new NotificationCompat.Builder(this)
                .setContentTitle("紧急通知：")
                .setContentText("报警信息")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.app_icon_test)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon_test))
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_MAX)
                .build();
        manager.notify(1, notification);
    }


    /**
     * Counter used as both the PendingIntent request code and the notification id; it rises after
     * each alarm, so every alarm gets its own notification and intent.
     */
    int id = 0;
    public void showCameraNotication(Context context, String title, String srcId) {
        Log.e(TAG, "收到技威报警: " +srcId);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //判断是否是8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the device's srcId, so each device gets its own channel on API 26
            // and later; creating an existing channel again does not make a duplicate.
            String channelId = String.valueOf(srcId);
            String channelName = getString(R.string.camera_alarm_notifys);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.enableLights(true);
            channel.setLightColor(ContextCompat.getColor(context, R.color.orange));
            channel.setShowBadge(true); //显示logo
            channel.setDescription(getString(R.string.device_control_txt_alarm));
            notificationManager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(context, CameraGwDetailOneActivity.class);
        // The builder uses the same srcId channel id; below API 26 that id is ignored.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, String.valueOf(srcId));
        // The device name comes from the preference key srcId + "_name", falling back to the
        // generic camera label; the title becomes name(srcId), spaces, then the time as yyyy-MM-dd
        // HH:mm.
        String name = (String) SharedPreferencesUtils.getParam(MainActivity2.this,srcId+"_name",
                (String) SharedPreferencesUtils.getParam(MainActivity2.this,srcId+"_name",getString(R.string.add_device_txt_camera_device)));
        // "HH" is the 24-hour field.
        builder.setContentTitle(name+"("+srcId+")"+"       "+ DateFormateUtil.timeStampDate(System.currentTimeMillis(),"yyyy-MM-dd HH:mm"))
                .setContentText(context.getResources().getString(R.string.camera_notice_content))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon))
                .setOnlyAlertOnce(true)
                .setDefaults(Notification.DEFAULT_ALL)//设置使用默认的声音
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.icon)
                .setColor(ContextCompat.getColor(context, R.color.orange));

        // The detail activity is launched in a new task and receives srcId as callId, with brand
        // set to JW.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("callId",srcId);
        intent.putExtra("brand","JW");
        // A distinct request code per alarm stops FLAG_UPDATE_CURRENT from overwriting an earlier
        // alarm's extras; FLAG_IMMUTABLE is required for PendingIntents on API 31 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        // Tapping the notification opens the detail activity and dismisses the notification.
        builder.setAutoCancel(true);
        // Posts with the current id, then increments it: the first alarm uses id 0 and the second
        // uses id 1.
        notificationManager.notify(id++, builder.build());


    }
}
