/*
 * Drives the signed-in user's profile screen: nickname, avatar, bound-device count, app version,
 * time zone, server line label, and rows that open settings, help, feedback and web pages.
 * onAttach stores the host as mActivity, onCreate reads user, token and area type from the
 * "xhouseiot" preferences, and onCreateView binds every view to onClick and requests the latest
 * version and the unread message count. onResume refreshes the line label and time zone text and
 * asks for engineer application info, while onHiddenChanged reloads the user at most once per 3
 * seconds. Every server call answers through mHandler with a pair of message codes, and the catch
 * blocks post an error text there instead. An avatar change runs camera or gallery, then the
 * ClipImageActivity crop, then the upload.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.CryptoUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.common.utils.LineSwitchHelper;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.entity.User;
import com.sylator.xhouse.iot.ui.activity.AboutCompanyActivity;
import com.sylator.xhouse.iot.ui.activity.AccountSecurityActivity;
import com.sylator.xhouse.iot.ui.activity.ClipImageActivity;
import com.sylator.xhouse.iot.ui.activity.FeedbackListActivity;
import com.sylator.xhouse.iot.ui.activity.LanguageActivity;
import com.sylator.xhouse.iot.ui.activity.NetConecctTestActivity;
import com.sylator.xhouse.iot.ui.activity.TimeZoneActivity;
import com.sylator.xhouse.iot.ui.activity.WebViewActivity;
import com.sylator.xhouse.iot.ui.activity.WebViewJsActivity;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;
import com.sylator.xhouse.iot.ui.views.CircleImageView;

import app.constants.AppConstants;
import util.LogUtils2;
import appinfo.AppVersionUtils;
import com.sylator.xhouse.iot.base.BaseActivity;
import util.NewVersionDialog;
import util.PrefsUtils;
import com.squareup.picasso.Picasso;

import java.io.File;

import org.json.JSONObject;

/**
 * 我的中心
 */
public class MyCenterFragment extends Fragment implements View.OnClickListener {
    TextView myCenterTvArea;
    Button btnLogout;

    /**
     * Log tag; it is also passed to every ApiRequests call here and returned by getLogTag.
     */
    private static String TAG = "myCenterFragment";

    /**
     * Bundle key that onCreate reads to decide whether to hide or show this fragment after it is
     * recreated.
     */
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    private DeviceOptionDialog mSetDialog;
    private User user;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    protected BaseActivity mActivity;
    private String token;
    /**
     * firstPressedTime throttles the user reload in onHiddenChanged; firstPressedTimegetMessage
     * records when the unread message count was last requested.
     */
    private long firstPressedTime = 0, firstPressedTimegetMessage = 0;
    TextView tvNickName, tvCurrentLine;
    TextView tvDeviceNum;
    private String versionName = "";
    TextView tvVersion;
    ImageButton imgbtnMsg;
    TextView tvEngineerStatus;
    /**
     * Starts at -1. onClick maps it to a page: null or -1 gives apply, 0 or 2 gives review, 1
     * gives connect, and any other value falls back to apply.
     */
    Integer applyStatus = -1;
    TextView centerTvCurrentArea;
    ImageView imgLanguage;
    OptionDialog mLocationremindDialog;
    RelativeLayout center_net_test;
    RelativeLayout centerLayoutArea;

    RelativeLayout centerLayoutLanguage;
    RelativeLayout centerLayoutAbout;
    RelativeLayout centerLayoutHelp;
    RelativeLayout centerLayoutUpdate;
    RelativeLayout centerAcountSecurity;
    RelativeLayout centerLayoutThirdVoice;
    RelativeLayout centerLayoutFeedback; //反馈
    RelativeLayout centerLayoutEngineer; //工程师申请
    RelativeLayout centerLayoutLineSwitch; //线路切换
    RelativeLayout layoutRl1;
    LinearLayout layoutAreaSelect;
    View view_redfeeback;
    View view_messagered;
    View viewRed;

    /**
     * Blocks repeated taps on the update row while the update dialog is being opened. The
     * no-update branch clears it at once.
     */
    boolean clickshowVersion;
    /**
     * lastVersion and updateContent fill the update dialog, which is shown only when
     * isUpdataVersion is true.
     */
    String lastVersion;
    String updateContent;
    boolean isUpdataVersion;

    DownloadManager downloadManager;


    boolean isFirst;

    private LineSwitchHelper lineSwitchHelper;

    /**
     * Camera output file. openCamera creates its path and request 30 in onActivityResult checks it
     * before cropping.
     */
    private File tempFile;

    /**
     * Receives the results of every ApiRequests call made in this fragment, keyed by the message
     * codes passed with each call.
     */
    public Handler mHandler = new MyCenterMessageHandler(this);

    public static final int TIMEZONE_REQUEST = 111;//请求的时区

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // editor is already set here because onCreate runs before onActivityCreated, so the
        // "refresh" flag always starts out false.
        super.onActivityCreated(savedInstanceState);
        editor.putBoolean("refresh", false);
        editor.commit();
    }

    /**
     * 图片选择器（相册）
     */
    private final ActivityResultLauncher<String> pickMediaLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.GetContent(), new MediaPickerResultListener(this));

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception in the result handling below is posted to mHandler as code 19, the same
        // code the upload uses for failure.
        try {
            Log.e(TAG, "onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode + ", intent=" + data + ", tempFile=" + tempFile);
            // These codes must match the ones used by openCamera (30) and cropImage (32), or the
            // results fall through the switch unhandled.
            final int REQ_CAMERA = 30;
            final int REQ_GALLERY = 31;
            final int REQ_CROP = 32;
            switch (requestCode) {
                case REQ_CAMERA:
                    if (resultCode == Activity.RESULT_OK) {
                        // The camera can report RESULT_OK without writing anything, so the file
                        // must both exist and be non-empty before it is cropped.
                        if (tempFile != null && tempFile.exists() && tempFile.length() != 0) {
                            // 对拍照的图片进行裁切
                            cropImage(Uri.fromFile(tempFile));
                        } else {
                            Log.e(TAG, "onActivityResult: 拍照结果文件不存在 " + tempFile);
                            com.facebook.appevents.codeless.DateAndToastSteps.showShortToast(mActivity, "");
                        }
                    }
                    break;
                case REQ_GALLERY:
                    if (resultCode == Activity.RESULT_OK) {
                        // A missing intent or URI becomes null, and cropImage returns on null
                        // without starting the crop.
                        cropImage(data == null ? null : data.getData());
                    }
                    break;
                case REQ_CROP:
                    if (resultCode == Activity.RESULT_OK) {
                        Uri uri = data == null ? null : data.getData();
                        if (uri == null) {
                            return;
                        }
                        // The crop returns a URI. It is turned into a file path because both the
                        // local preview and the upload need a path.
                        String path = FileLogUtils.getFilePathFromUri(mActivity.getApplicationContext(), uri);
                        if (path == null || !new File(path).exists()) // 裁切保存结果文件不存在
                        {
                            Log.e(TAG, "onActivityResult: 裁剪结果文件不存在 " + path);
                            com.facebook.appevents.codeless.DateAndToastSteps.showShortToast(mActivity, "");
                            return;
                        }

                        Bitmap bm = android.graphics.BitmapFactory.decodeFile(path);
                        // type 1 (set by selectCameraType) shows the cropped picture in the avatar
                        // right away, before the upload has finished.
                        if (type == 1) {
                            imgUserHeader.setImageBitmap(bm);
                        }
                        // Upload result arrives on mHandler as 18 or 19, with the user id and
                        // token taken from onCreate.
                        ApiRequests.uploadImage(18, 19, mActivity, mHandler, user.getId(), token, path);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // getMessage can be null, for example on a NullPointerException, so toString is used
            // to keep the posted text non-empty.
            String msg = e.getMessage() == null ? e.toString() : e.getMessage();
            CommonUtils.sendHandlerMessage(mHandler, msg, 19);
        }
    }


    /**
     * Starts the crop screen with the current type and the source URI. Because the fragment itself
     * calls startActivityForResult with 32, the result comes back to the REQ_CROP branch of this
     * fragment's onActivityResult. A null URI does nothing.
     */
    public void cropImage(Uri inputUri) {
        if (inputUri == null)
            return;
        Intent intent = new Intent();
        intent.setClass(mActivity, ClipImageActivity.class);
        intent.putExtra("type", type);
        intent.setData(inputUri);

        startActivityForResult(intent, 32);
    }

    /**
     * Defaults to 0; selectCameraType switches it to 1, which enables the local avatar preview
     * after cropping.
     */
    private int type;

    public static void selectCameraType(MyCenterFragment fragment) {
        fragment.type = 1;
    }

    public void updateLineText() {
        // Skipped until onCreateView has bound the label.
        if (tvCurrentLine != null) {
            String currentIP = AppConstants.currentHttpIP;
            // The second-line label is chosen when the current HTTP address starts with the
            // stripped form of the fixed second-line address; a null or any other address shows
            // line one.
            boolean isRight = currentIP != null && currentIP.startsWith(LineSwitchHelper.stripPath("https://iot.vendor.example/appEncapsulation/"));
            tvCurrentLine.setText(isRight ? R.string.login_line_two : R.string.login_line_one);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both onAttach overloads cast the host to BaseActivity, so the fragment can only be
        // attached to a BaseActivity; onCreate depends on mActivity being set here.
        mActivity = (BaseActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    CircleImageView imgUserHeader;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_center, container, false);
        // tvArea and myCenterTvArea are bound to the same view id, so both names refer to one
        // TextView.
        TextView tvArea = view.findViewById(R.id.my_center_tv_area);
        imgUserHeader = view.findViewById(R.id.img_center_user_header);
        layoutAreaSelect = view.findViewById(R.id.layout_area_select);
        centerTvCurrentArea = view.findViewById(R.id.center_tv_current_area);
        imgLanguage = view.findViewById(R.id.center_img_language);
        centerLayoutArea = view.findViewById(R.id.center_layout_area);
        centerLayoutLanguage = view.findViewById(R.id.center_layout_language);
        centerLayoutAbout = view.findViewById(R.id.center_layout_about);
        centerLayoutHelp = view.findViewById(R.id.center_layout_help);
        center_net_test = view.findViewById(R.id.center_net_test);
        tvNickName = view.findViewById(R.id.tv_user_nick_name);
        btnLogout = view.findViewById(R.id.btn_logout);
        tvDeviceNum = view.findViewById(R.id.tv_device_num);
        tvVersion = view.findViewById(R.id.tv_version);
        tvEngineerStatus = view.findViewById(R.id.tv_engineer_status);
        view_redfeeback = view.findViewById(R.id.view_redfeeback);
        view_messagered = view.findViewById(R.id.view_messagered);
        imgbtnMsg = view.findViewById(R.id.imgbtn_msg);
        centerLayoutUpdate = view.findViewById(R.id.center_layout_update);
        centerAcountSecurity = view.findViewById(R.id.center_acount_security);
        centerLayoutThirdVoice = view.findViewById(R.id.center_layout_third_voice);
        layoutRl1 = view.findViewById(R.id.layout_rl1);
        myCenterTvArea = view.findViewById(R.id.my_center_tv_area);
        centerLayoutFeedback = view.findViewById(R.id.center_layout_feedback);
        tvEngineer = view.findViewById(R.id.tv_engineer);
        viewRed = view.findViewById(R.id.view_red);
        centerLayoutEngineer = view.findViewById(R.id.center_layout_engineer);
        centerLayoutLineSwitch = view.findViewById(R.id.center_layout_line_switch);
        tvCurrentLine = view.findViewById(R.id.tv_current_line);

        // All of these views share this fragment as their click listener, and onClick tells them
        // apart by view id.
        layoutAreaSelect.setOnClickListener(this);
        imgLanguage.setOnClickListener(this);
        centerLayoutArea.setOnClickListener(this);
        centerLayoutLanguage.setOnClickListener(this);
        centerLayoutAbout.setOnClickListener(this);
        centerLayoutHelp.setOnClickListener(this);
        center_net_test.setOnClickListener(this);
        tvNickName.setOnClickListener(this);
        btnLogout.setOnClickListener(this);
        tvDeviceNum.setOnClickListener(this);
        tvVersion.setOnClickListener(this);
        tvEngineerStatus.setOnClickListener(this);
        view_redfeeback.setOnClickListener(this);
        view_messagered.setOnClickListener(this);
        imgbtnMsg.setOnClickListener(this);
        centerLayoutUpdate.setOnClickListener(this);
        centerAcountSecurity.setOnClickListener(this);
        centerLayoutThirdVoice.setOnClickListener(this);
        myCenterTvArea.setOnClickListener(this);
        centerLayoutFeedback.setOnClickListener(this);
        centerLayoutEngineer.setOnClickListener(this);
        centerLayoutLineSwitch.setOnClickListener(this);
        // The label below shows AppConstants.currentHttpIP as it is at this moment; onResume
        // repeats the same ping and label update.
        LineSwitchHelper.selectServerByPing(mActivity);
        // Opens the line-switch popup from onClick; line changes are reported to
        // MyCenterLineChangeListener.
        lineSwitchHelper = new LineSwitchHelper(mActivity, new MyCenterLineChangeListener(this));
        updateLineText();
        imgUserHeader.setOnClickListener(new AvatarPickerClickListener(this));
        tvArea.setText(R.string.myceter_tiemzone);
        // Without a user the name, avatar and device count keep their layout defaults. An empty or
        // null photo URL falls back to the app icon.
        if (user != null) {
            String userName = CommonUtils.getUserDisplayName(user);
            tvNickName.setText(userName);
            if (CommonUtils.isBlankOrNull(user.getProfilePhoto()))
                Picasso.with(mActivity).load(R.mipmap.icon).into(imgUserHeader);
            else
                Picasso.with(mActivity).load(user.getProfilePhoto()).into(imgUserHeader);
            // Joining with an empty string passes setText a String, so a number is never read as a
            // resource id.
            tvDeviceNum.setText(user.getBindDevices() + "");
        }
        view.setClickable(true);
        // The same version string is sent with the latest-version request, which answers with 2 or
        // 3.
        versionName = AppVersionUtils.getAppVersion(mActivity);
        if (!TextUtils.isEmpty(versionName)) {
            tvVersion.setText(versionName);
        }
        try {
            ApiRequests.getLatestAppVersion(mActivity, mHandler, versionName, 2, 3, TAG);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 3);
        }
        // Asks for the unread message count (answers 25 or 1). A null user fails on getId, and the
        // catch turns that into the JSON error message.
        if (mActivity != null) {
            firstPressedTimegetMessage = System.currentTimeMillis();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("saasCode", "EXAMPLECO");
                jsonObject.put("userId", user.getId());
                jsonObject.put("creatorId", user.getId());
                ApiRequests.sendAuthorizedGetRequest(user.getId(), token, mHandler, mActivity, "clientUser/unreadMessageCount?creatorId=" + user.getId(), 25, 1, jsonObject.toString(), TAG);
            } catch (Exception e) {
                CommonUtils.sendHandlerMessage(mHandler, getString(R.string.json_parse_error), 1);
            }
        }
        return view;
    }

    TextView tvEngineer;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only when the fragment becomes visible. Example: shown at 0 ms loads the user;
        // shown at 2000 ms is skipped and moves the stamp to 2000; shown at 4500 ms is skipped
        // again (2500 < 3000); shown at 8000 ms loads.
        if (!hidden)
        {
            Log.e("getClientUserById", "getClientUserById==2");
            // Returns early only when there is no activity and isFirst is also true.
            if (mActivity == null && isFirst) {
                return;
            }
            if (System.currentTimeMillis() - firstPressedTime < 3000) {
                firstPressedTime = System.currentTimeMillis();
            } else {
                firstPressedTime = System.currentTimeMillis();
                //更新用户信息
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("saasCode", "EXAMPLECO");
                    jsonObject.put("userId", user.getId());
                    // The user info reply arrives as code 0, or 1 on failure.
                    ApiRequests.postJsonRequest(user.getId(), token, mHandler, mActivity, "clientUser/getClientUserById", 0, 1, jsonObject.toString(), TAG);
                } catch (Exception e) {
                    CommonUtils.sendHandlerMessage(mHandler, getString(R.string.json_parse_error), 1);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the shared current user, plus the saved area type and token from the same
        // preferences file that editor writes to. A missing token becomes an empty string.
        user = AppConstants.currUser;
        sp = mActivity.getSharedPreferences("xhouseiot", Activity.MODE_PRIVATE);
        saveAreaType = sp.getInt("saveAreaType", -1);
        token = sp.getString("token", "");
        editor = sp.edit();
        MultiLanguageUtil.getInstance().getLanguageType();
        // After recreation the fragment applies its saved hidden state in a new transaction, so it
        // does not reappear over the fragment that was showing before.
        if (savedInstanceState != null) {
            boolean isHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentManager fm = getFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = LogUtils2.renewTransaction(fm, fm);
            if (isHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }


    private long downloadId;
    private int saveAreaType;

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Each branch either opens a screen, shows a dialog or starts a
        // server call.
        if (v.getId() == R.id.center_layout_area) {
            //时区
            Intent intent = new Intent(mActivity, TimeZoneActivity.class);
            intent.putExtra("setTimeZone", true);
            mActivity.startActivity(intent);
        } else if (v.getId() == R.id.center_layout_language) {
            //语言
            Intent intent = new Intent(mActivity, LanguageActivity.class);
            mActivity.startActivity(intent);
        } else if (v.getId() == R.id.center_net_test) {
            Intent intent = new Intent(mActivity, NetConecctTestActivity.class);
            mActivity.startActivity(intent);
        } else if (v.getId() == R.id.center_layout_about) {
            //关于我们
            startActivity(new Intent(mActivity, AboutCompanyActivity.class));
        } else if (v.getId() == R.id.center_layout_help) {
            // 使用说明
            Bundle bundleHelp = new Bundle();
            bundleHelp.putString("web_title", getString(R.string.mycenter_txt_use_and_help));
            // Language type 2 selects the Chinese help page; every other language gets the English
            // one.
            int languageType = MultiLanguageUtil.getInstance().getLanguageType();
            if (languageType == 2) {
                bundleHelp.putString("web_url", "http://help.vendor.example/download/app/help-list-zh.html");
            } else {
                bundleHelp.putString("web_url", "http://help.vendor.example/download/app/help-list-en.html");
            }
            Intent intentHelp = new Intent(mActivity, WebViewActivity.class);
            intentHelp.putExtras(bundleHelp);
            startActivity(intentHelp);
        } else if (v.getId() == R.id.center_layout_engineer || v.getId() == R.id.tv_engineer) {
            //工程师申请
            Bundle bundle = new Bundle();
            String langCode = MultiLanguageUtil.getLanguageCode();
            long timeStamp = CryptoUtils.getUnixTime();
            // Without a user the stored token and userId are cleared and the app logs out, because
            // the signed URL below needs the user id.
            if (user == null) {
                editor.putString("token", "");
                editor.putString("userId", "");
                editor.commit();
                CommonUtils.logout(mActivity);
                return;
            }
            // The query carries a signature of the current Unix time, the timestamp itself, the
            // user id, the token and the language code. The same query is appended to whichever
            // page applyStatus selects.
            String web_url = LogUtils2.buildQueryUrl(new StringBuilder("?saasCode=EXAMPLECO&signature=" + CryptoUtils.signTimestamp(timeStamp) + "&timeStamp=" + timeStamp + "&platformCode=examplevendor&userId=" + user.getId() + "&token="), token, "&language=", langCode);
            if (applyStatus == null || applyStatus == -1) {
                Log.e("", "daozhekong");
                bundle.putString("web_title", getString(R.string.app_engineerstatu1));
                bundle.putString("web_url", "https://203.0.113.10/app/static/apply.html" + web_url);
            } else if (applyStatus == 0 || applyStatus == 2) {
                Log.e("", "");
                bundle.putString("web_title", getString(R.string.app_engineerstatu1));
                bundle.putString("web_url", "https://203.0.113.10/app/static/review.html" + web_url);
            } else if (applyStatus == 1) {
                bundle.putString("web_title", getString(R.string.app_engineerstatu2));
                bundle.putString("web_url", "https://203.0.113.10/app/static/connect.html" + web_url);
            } else {
                bundle.putString("web_title", getString(R.string.app_engineerstatu1));
                bundle.putString("web_url", "https://203.0.113.10/app/static/apply.html" + web_url);
            }
            bundle.putInt("applyStatus", applyStatus);
            Intent intent = new Intent(mActivity, WebViewJsActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_user_nick_name) {
            // Any earlier name dialog is dismissed first, so at most one is open.
            if (mSetDialog != null) {
                mSetDialog.dismiss();
                mSetDialog = null;
            }
            // Opens the dialog in mode 2, pre-filled with the current display name;
            // MyCenterNameDialogListener receives the result.
            mSetDialog = new DeviceOptionDialog(2, CommonUtils.getUserDisplayName(user), mActivity, R.style.DialogTheme, new MyCenterNameDialogListener(this));
            mSetDialog.setCancelable(true);
            mSetDialog.setCanceledOnTouchOutside(false);
            mSetDialog.show();
        } else if (v.getId() == R.id.btn_logout) {
            // With a user the server is asked to log out. Without one only the local token and
            // userId are wiped before returning to login.
            if (user != null) {
                ApiRequests.logoutUser(user.getId(), token, mHandler, mActivity);
            } else {
                editor.putString("token", "");
                editor.putString("userId", "");
                editor.commit();
                CommonUtils.logout(mActivity);
            }
        } else if (v.getId() == R.id.imgbtn_msg) {
            startActivity(new Intent(mActivity, FeedbackListActivity.class));
        } else if (v.getId() == R.id.center_layout_update) {
            // The update dialog is shown only when a newer version is known; otherwise a no-update
            // toast appears and the guard is cleared at once.
            if (!clickshowVersion) {
                clickshowVersion = true;
                if (isUpdataVersion) {
                    if (getActivity() != null) {
                        final NewVersionDialog dialog = NewVersionDialog.create(getActivity());
                        dialog.setTitle(getActivity().getString(R.string.app_update_dialog_title));
                        dialog.setVersion(lastVersion);
                        dialog.setContent(updateContent);
                        dialog.setButtons(getActivity().getString(R.string.dialog_cancel),
                                getActivity().getString(R.string.app_update_dialog_update), new DialogButtonClickListener(this, dialog));
                        dialog.show();
                        // The guard stays set for this click; ShowVersionResetRunnable is posted
                        // to run 500 ms later.
                        new Handler().postDelayed(new ShowVersionResetRunnable(this), 500);
                    }
                    // The red dot on the update row is made visible whenever an update is known,
                    // even when no activity is available for the dialog.
                    viewRed.setVisibility(View.VISIBLE);
                } else {
                    com.facebook.appevents.codeless.DateAndToastSteps.showShortToast(mActivity, getString(R.string.firmware_updates_txt_no_updates_yet));
                    clickshowVersion = false;
                }
            }
        } else if (v.getId() == R.id.center_acount_security) {
            //密码
            Intent intent = new Intent(mActivity, AccountSecurityActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.center_layout_feedback) {
            //消息反馈
            Intent intent = new Intent(mActivity, FeedbackListActivity.class);
            mActivity.startActivity(intent);
        } else if (v.getId() == R.id.center_layout_third_voice) {
            Intent intent = new Intent(mActivity, WebViewActivity.class);
            intent.putExtra("web_title", getActivity().getResources().getString(R.string.voice_third));
            intent.putExtra("web_url", "https://iot.vendor.example/download/app/voicehtml/thirdPartyVoiceList.html");
            mActivity.startActivity(intent);
        } else if (v.getId() == R.id.center_layout_line_switch) {
            if (lineSwitchHelper != null) {
                // The popup is anchored to the line-switch row itself.
                lineSwitchHelper.togglePopup(centerLayoutLineSwitch);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LineSwitchHelper.selectServerByPing(mActivity);
        updateLineText();
        // The stored offset may be missing or the literal text "null" (in any case), and both show
        // a blank area.
        String timezoneOffset = (String) PrefsUtils.getPreference(getActivity(), "", "timezoneOffset");
        if (TextUtils.isEmpty(timezoneOffset) || TextUtils.equals(timezoneOffset.toLowerCase(), "null")) {
            setCurrentArea("");
        } else {
            setCurrentArea(timezoneOffset);
        }

        // A set "refresh" flag is only cleared here; nothing else on this screen reacts to it.
        if (sp.getBoolean("refresh", false)) {
            editor.putBoolean("refresh", false);
            editor.commit();
        }
        // Engineer application info answers as 5 or 6; a JSON or null-user failure posts code 1.
        if (mActivity != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("saasCode", "EXAMPLECO");
                jsonObject.put("userId", user.getId());
                ApiRequests.postJsonRequest(user.getId(), token, mHandler, mActivity, "remoteAssistance/getEngineerApplyInfo", 5, 6, jsonObject.toString(), TAG);
            } catch (Exception e) {
                CommonUtils.sendHandlerMessage(mHandler, getString(R.string.json_parse_error), 1);
            }
        }
    }

    public static void openCamera(MyCenterFragment myCenterFragment) {
        Log.d("debug", "");
        // The photo goes to an "image" folder in the app's external files directory, named by the
        // current time in milliseconds, so each shot gets its own file.
        myCenterFragment.tempFile = new File(FileLogUtils.ensureDirectory(myCenterFragment.getActivity().getExternalFilesDir(null) + "/image/"), System.currentTimeMillis() + ".jpg");
        try {
            // 启动系统相机
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // From Android N a plain file URI handed to another app throws, so a FileProvider URI
            // with write permission is passed instead; older versions take the file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(myCenterFragment.mActivity.getApplicationContext(), "com.sylator.xhouse.iot.fileProvider", myCenterFragment.tempFile));
            } else {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(myCenterFragment.tempFile));
            }
            // Request 30 sends the result to the REQ_CAMERA branch of onActivityResult, which
            // crops tempFile.
            myCenterFragment.startActivityForResult(cameraIntent, 30);
        } catch (Exception e) {
        }
    }

    public static void pickImage(MyCenterFragment myCenterFragment) {
        Log.d("debug", "");
        // 通过ActivityResultLauncher启动系统相册
        myCenterFragment.pickMediaLauncher.launch("image/*");
    }

    public static void uploadProfilePhoto(MyCenterFragment myCenterFragment, String imgPath) {
        // Saves the given path or URL as the profile photo; the reply arrives as 20, or 21 on
        // failure.
        JSONObject jsonObject = new JSONObject();
        JSONObject resultJson = new JSONObject();
        try {
            jsonObject.put("profilePhoto", imgPath);
            jsonObject.put("saasCode", "EXAMPLECO");
            jsonObject.put("userId", myCenterFragment.user.getId());
            ApiRequests.postJsonRequest(myCenterFragment.user.getId(), myCenterFragment.token, myCenterFragment.mHandler, myCenterFragment.mActivity, "clientUser/modifyUserInfo", 20, 21, jsonObject.toString(), TAG);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(myCenterFragment.mHandler, e.getMessage(), 21);
        }
    }

    //更新用户的昵称
    public static void updateNickName(MyCenterFragment myCenterFragment, String nickName) {
        JSONObject jsonObject = new JSONObject();
        JSONObject resultJson = new JSONObject();
        try {
            jsonObject.put("nickName", nickName);
            jsonObject.put("saasCode", "EXAMPLECO");
            jsonObject.put("userId", myCenterFragment.user.getId());
            // The shared current user takes the new nickname before the request is sent, so it
            // changes locally even if the server call later fails.
            AppConstants.currUser.setNickName(nickName);
            // Reply codes are 14 and 15.
            ApiRequests.postJsonRequest(myCenterFragment.user.getId(), myCenterFragment.token, myCenterFragment.mHandler, myCenterFragment.mActivity, "clientUser/modifyUserInfo", 14, 15, jsonObject.toString(), TAG);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(myCenterFragment.mHandler, e.getMessage(), 15);
        }
    }

    //隐藏图标
    public void hideRedDots() {
        view_redfeeback.setVisibility(View.GONE);
        view_messagered.setVisibility(View.GONE);
    }

    //显示图标
    public void showRedDots() {
        view_redfeeback.setVisibility(View.VISIBLE);
        view_messagered.setVisibility(View.VISIBLE);
    }

    //设置当前所在城市
    public void setCurrentArea(String area) {
        // An empty area clears the label. Any other value is shown as given, the time zone offset
        // text from onResume.
        if (centerTvCurrentArea != null && !"".equals(area)) {
            centerTvCurrentArea.setText(area);
        } else {
            centerTvCurrentArea.setText("");
        }
    }

    /**
     * The static accessors below let other classes reach this fragment's private state; getEditor
     * and getDeCache return the same editor, getVersionName and getCurrentVersion the same string.
     */
    public static String getVersionName(MyCenterFragment mine) {
        return mine.versionName;
    }

    public static DeviceOptionDialog getSetDialog(MyCenterFragment mine) {
        return mine.mSetDialog;
    }

    public static SharedPreferences.Editor getEditor(MyCenterFragment mine) {
        return mine.editor;
    }


    /**
     * setUser and onUserLoaded both replace the user that later requests take their id from.
     */
    public static void setUser(MyCenterFragment mine, User user) {
        mine.user = user;
    }

    public static String getLogTag() {
        return TAG;
    }

    public static SharedPreferences.Editor getDeCache(MyCenterFragment fragment) {
        return fragment.editor;
    }

    public static String getCurrentVersion(MyCenterFragment fragment) {
        return fragment.versionName;
    }

    public static void onUserLoaded(MyCenterFragment fragment, User value) {
        fragment.user = value;
    }

    public static void updateHeaderPhoto(MyCenterFragment fragment, String photoUrl) {
        // Loads the photo into the avatar view bound in onCreateView.
        Picasso.with(fragment.mActivity).load(photoUrl).into(fragment.imgUserHeader);
    }

    public void onViewClicked(View view) {
        // Routes a click through the same dispatch as onClick.
        onClick(view);
    }
}
