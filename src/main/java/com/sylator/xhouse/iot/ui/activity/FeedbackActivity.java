/*
 * Runs a screen where the user writes feedback, adds a contact and attaches photos or a video,
 * then sends it with the stored token and user id. onCreate reads the intent extras and stored
 * credentials, builds the Gson used for requests, fills in the contact field, sets up the image
 * grid and starts a device query whose replies arrive on mHandler. Camera, gallery and video picks
 * come back through pickMediaLauncher or onActivityResult; images are uploaded there and reported
 * through mHandler, while videos are transcoded first. The static accessors let separate listener,
 * handler and callback classes read and change this activity's private state. uploadFiles opens a
 * new feedback entry, and uploadFeedbackMessageFiles adds a message to the entry named by
 * feedbackId.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.google.gson.GsonBuilder;

import app.constants.AppConstants;
import app.util.AppUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity {
    String contactDetails;
    EditText contentEt;
    TextView numberTv;
    EditText phoneNumberEt;
    TextView titleTvText;
    RecyclerView imageRv;
    Spinner sp_devices;
    private FeedbackImageAdapter mImageAdapter;
    private String token;
    private File tempFile;
    private Long userId;
    private SharedPreferences sp;
    LinearLayout ll_phone;
    /**
     * Registered in a field initializer so it exists before the activity starts, which AndroidX
     * requires; the GetContent result goes to FeedbackPhotoResultCallback rather than
     * onActivityResult.
     */
    private final ActivityResultLauncher pickMediaLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.GetContent(), new FeedbackPhotoResultCallback(this));
    /**
     * 视频
     */
    private static final int REQUEST_FILE = 1001;
    LinearLayout ll_device;
    private com.google.gson.Gson mGson;
    private List<DeviceInfo> deviceInfoList = new ArrayList<>();
    com.sylator.xhouse.iot.ui.dialog.OptionDialog mLocationremindDialog;
    public static final int DEFAULT_FLAG = 0;;
    String feedbackId;
    String deviceId;
    String intentType;
    private List<String> mImageUrls = new ArrayList<>();
    private final static String[] SUPPORT_TYPES = { "image/*", "video/*" };
    /**
     * Worked out once when the activity is built; transcoded videos are written into this public
     * Movies folder.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath();

    /**
     * Static, so the value is shared by every instance of this screen and survives recreation
     * within the same process.
     */
    private static long lastClickTime = 0;

    /**
     * Each accessor takes the activity as an argument so outside helper classes can reach fields
     * that are private or package-level.
     */
    public static List<DeviceInfo> getDeviceInfoList(FeedbackActivity activity) {
        return activity.deviceInfoList;
    }

    public static com.google.gson.Gson getGson(FeedbackActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(FeedbackActivity activity) {
        return activity.mHandler;
    }

    public static FeedbackImageAdapter getImageAdapter(FeedbackActivity activity) {
        return activity.mImageAdapter;
    }

    public static List<String> getImageUrls(FeedbackActivity activity) {
        return activity.mImageUrls;
    }

    public static String getToken(FeedbackActivity activity) {
        return activity.token;
    }

    public static Long getUserId(FeedbackActivity activity) {
        return activity.userId;
    }

    /**
     * Swaps in the whole list instead of copying into it; the raw List type means the element type
     * is not checked here.
     */
    public static void setDeviceInfoList(FeedbackActivity activity, List deviceInfoList) {
        activity.deviceInfoList = deviceInfoList;
    }

    public static long getLastClickTime() {
        return lastClickTime;
    }

    public static void setLastClickTime(long lastClickTime) {
        FeedbackActivity.lastClickTime = lastClickTime;
    }

    /**
     * 提交用户反馈
     *
     * @param activity
     * @param content
     * @param contactDetails
     * @param files
     */
    public static void uploadFiles(FeedbackActivity activity, String content, String contactDetails, List<String> files) {
        if (files != null){
            String ids = "";
            for (int i = 0;i < files.size(); i++){
                ids = ids + (String) files.get(i) + ",";
            }
            if (ids.length() > 0){
                ids = ids.substring(0,ids.length()-1);
            }
        }

        // The raw map is serialized with the Gson passed in, so imageUrls goes out as a JSON array
        // of the file entries, and title and type are sent as empty strings.
        HashMap hashMap = new HashMap();
        hashMap.put("userId", activity.userId);
        hashMap.put("contactDetails", contactDetails);
        hashMap.put("content", content);
        hashMap.put("imageUrls", files);
        hashMap.put("title", "");
        hashMap.put("type", "");
        hashMap.put("saasCode", "JUJIANG");
        hashMap.put("deviceId", activity.deviceId);
        hashMap.put("userAgent", firmware.update.DensityUtils.getUserAgent());
        Log.e("params==",hashMap.toString());
        // The reply is handled by FeedbackCallback, which gets this activity so it can act on the
        // screen.
        ApiRequests.postMapRequest("clientUser/addUserFeedback",hashMap, new FeedbackCallback(activity),activity.token,activity.userId,activity.mGson);
    }

    /**
     * 发送反馈消息
     *
     * @param activity
     * @param messageContent
     * @param files
     */
    public static void uploadFeedbackMessageFiles(FeedbackActivity activity, String messageContent, List<String> files) {
        if (files != null){
            String ids = "";
            for (int i = 0;i < files.size(); i++){
                ids = ids + (String) files.get(i) + ",";
            }
            if (ids.length() > 0){
                ids = ids.substring(0,ids.length()-1);
            }
        }

        // Unlike uploadFiles, the images are sent under the key images and the entry is chosen by
        // the feedbackId taken from the launching intent.
        HashMap hashMap = new HashMap();
        hashMap.put("userId", activity.userId);
        hashMap.put("messageContent", messageContent);
        hashMap.put("images", files);
        hashMap.put("saasCode", "JUJIANG");
        hashMap.put("feedbackId", activity.feedbackId);
        hashMap.put("userAgent", firmware.update.DensityUtils.getUserAgent());
        ApiRequests.postMapRequest("clientUser/sendFeedbackMsg",hashMap, new FeedbackCallback2(activity),activity.token,activity.userId,activity.mGson);
    }

    /**
     * Gets the replies for both the device query and the image uploads, each request passing its
     * own pair of message codes.
     */
    private Handler mHandler = new FeedbackMessageHandler(this);

    public static void openImageGallery(FeedbackActivity activity) {
        Log.d("devuser", "*****************打开图库********************");
        // Only images can be picked here; the chosen content Uri arrives in
        // FeedbackPhotoResultCallback.
        activity.pickMediaLauncher.launch("image/*");
    }

    public static void openCamera(FeedbackActivity activity) {
        Log.d("devuser", "*****************打开相机********************");
        // The file is named by the current time in milliseconds and kept in tempFile, because case
        // 30 in onActivityResult reads the photo back from this path instead of from the returned
        // Intent.
        activity.tempFile = new File(FileLogUtils.ensureDirectory(activity.getExternalFilesDir(null)+"/image/"),
                System.currentTimeMillis() + ".jpg");
        Intent intent=null;
        try {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // From Android N on, passing a file Uri to another app throws FileUriExposedException,
            // so newer devices get a FileProvider content Uri with write permission granted
            // instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.tempFile));
            } else {
                Log.e("到这", "dddd");
                //通过FileProvider创建一个content类型的Uri
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // This authority has to match the FileProvider declared in the manifest, or
                // getUriForFile throws and the catch below logs it.
                Uri contentUri = FileProvider.getUriForFile(activity.getApplicationContext(), "com.sylator.xhouse.iot.fileProvider", activity.tempFile);
                Log.e("contentUri",contentUri.toString());
                intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            }
            // Request code 30 is the one the camera branch in onActivityResult checks for.
            activity.startActivityForResult(intent, 30);
        } catch (Exception ex) {
            // Any failure here, such as having no camera app, is only logged, so the user gets no
            // result and no message.
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(ex, new StringBuilder("gotoCamera: "), activity.TAG);
        }
    }

    public static void openVideoGallery(FeedbackActivity activity) {
        Log.d("devuser", "*****************打开图库********************");
        // Picks from the external Files collection, with a selection extra that keeps the list to
        // video media; the result comes back under REQUEST_FILE.
        Uri uri =  MediaStore.Files.getContentUri("external");
        Intent intent = new Intent(Intent.ACTION_PICK, uri);
        intent.putExtra("selection", MediaStore.Files.FileColumns.MEDIA_TYPE+ "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        intent.setType("video/*");
        activity.startActivityForResult(intent, REQUEST_FILE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri originalUri;
        String filePath;
        switch (requestCode) {
            case 30:
                if (resultCode != RESULT_OK) return;
                try {
                    // Builds the Uri from the saved temp file, since the camera wrote the photo
                    // there through EXTRA_OUTPUT.
                    originalUri = Uri.fromFile(tempFile);
                    if (originalUri == null) return;
                    filePath = com.facebook.appevents.iap.ValueAndMediaSteps.compressImage(this, FileLogUtils.getFilePathFromUri(getApplicationContext(), originalUri));
                    ApiRequests.uploadImage(18, 19, this, mHandler, userId, token, filePath);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            case 31:
                try {
                    originalUri = data.getData();
                    if (originalUri == null) return;
                    filePath = com.facebook.appevents.iap.ValueAndMediaSteps.compressImage(this, FileLogUtils.getFilePathFromUri(getApplicationContext(), originalUri));
                    ApiRequests.uploadImage(18, 19, this, mHandler, this.userId, this.token, filePath);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            case 32:
                if (resultCode == RESULT_OK) {
                    try {
                        originalUri = data.getData();
                        if (originalUri == null) return;
                        String path = FileLogUtils.getFilePathFromUri(getApplicationContext(), originalUri);
                        BitmapFactory.decodeFile(path);
                        ApiRequests.uploadImage(18, 19, this, mHandler, userId, token, path);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return;
        }

        // REQUEST_FILE (1001) has no case in the switch above, so video picks are handled only by
        // this branch.
        if (requestCode == REQUEST_FILE) {
            try {
                originalUri = data.getData();
                if (originalUri == null) return;
                processVideoUri(originalUri);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Turns the content Uri into a file path by reading the DATA column of the first row of the
     * query. If there is no row or no cursor, a toast says the file could not be fetched and
     * nothing more is done. Otherwise a progress dialog is shown and the video is transcoded into
     * outputDir as VIDEOSIMMER_ plus a yyyyMMdd_HHmmss time stamp and .mp4, with VideoUploader
     * given as the callback.
     */
    public final void processVideoUri(Uri uri) {
        try {
            String filePath = null;
            String[] filePathColumn = { MediaStore.Video.Media.DATA };
            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    filePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                }
                // Closed before the null check so the cursor is released even when no path was
                // found.
                cursor.close();
            }

            if (filePath == null) {
                Toast.makeText(this, "文件获取失败", Toast.LENGTH_SHORT).show();
                return;
            }

            showProDialog();

            AppUtils.transcodeVideo(this, filePath,
                    outputDir + File.separator  + "VIDEOSIMMER_" +
                    new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4",
                    new VideoUploader(this)
            );
        } catch (Exception error) {
            error.printStackTrace();
            Log.e("error", error.toString());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        contentEt = findViewById(R.id.content_et);
        numberTv = findViewById(R.id.number_tv);
        phoneNumberEt = findViewById(R.id.phone_number_et);
        titleTvText = findViewById(R.id.title_tv_text);
        imageRv = findViewById(R.id.image_rv);
        sp_devices = findViewById(R.id.sp_devices);
        ll_device = findViewById(R.id.ll_device);
        ll_phone = findViewById(R.id.ll_phone);
        feedbackId = getIntent().getStringExtra("feedbackId");
        contactDetails = getIntent().getStringExtra("contactDetails");
        intentType = getIntent().getStringExtra("intentType");
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // userId stays null when nothing is stored, and that null goes into each request; a stored
        // value that is not numeric makes parseLong throw here and the screen fails to open.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // serializeNulls makes null values such as a missing deviceId go out as JSON null rather
        // than being dropped, and disableHtmlEscaping keeps characters like < and = unescaped in
        // the feedback text.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        if (AppConstants.currUser != null){
            Log.e("AppConstants.currUser",AppConstants.currUser.getAccount());
            // Phone comes first and email is the fallback; each is skipped when it is null, empty
            // or the literal text "null".
            if (AppConstants.currUser.getPhone() != null&&!"".equals(AppConstants.currUser.getPhone())&&!"null".equals(AppConstants.currUser.getPhone())){
                phoneNumberEt.setText(AppConstants.currUser.getPhone());
            }else if (AppConstants.currUser.getEmail() != null && !"".equals(AppConstants.currUser.getEmail())&&!"null".equals(AppConstants.currUser.getEmail())){
                phoneNumberEt.setText(AppConstants.currUser.getEmail());
            }
        }

        titleTvText.setText(getString(R.string.user_feedback));
        // Shows the attached images in a three-column grid, and the adapter is refreshed at once
        // so the grid draws its first state.
        imageRv.setLayoutManager(new GridLayoutManager(this, 3));
        mImageAdapter = new FeedbackImageAdapter(this);
        imageRv.setAdapter(mImageAdapter);
        mImageAdapter.refresh();

        contentEt.addTextChangedListener(new FeedbackTextWatcher(this));
        // TextUtils.equals handles a null intentType. In edit mode the contact comes from the
        // intent extra, replacing the current user's phone or email, and the device and phone rows
        // are hidden.
        if (TextUtils.equals(intentType,"edit")){
            phoneNumberEt.setText(contactDetails!=null?contactDetails:"");
            ll_device.setVisibility(View.GONE);
            ll_phone.setVisibility(View.GONE);
        }
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userId);

            // Runs in both modes, including edit mode where the device row is hidden; the device
            // list comes back through mHandler on the two codes passed here.
            ApiRequests.queryGroupDevices(6,7,this,mHandler, userId ,0L, token, TAG);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // A new listener object is attached to each of the two buttons.
        findViewById(R.id.title_btn_back).setOnClickListener(
                new FeedbackBackClickListener(this));

        findViewById(R.id.submit_btn).setOnClickListener(
                new FeedbackSubmitClickListener(this));
    }

    /**
     * Any dialog already showing is closed and dropped first, so only one is shown at a time.
     * Types 1 to 4 each choose a message, and any other type falls back to the camera message. The
     * type also goes to the listener so it knows which permission the user answered for. The back
     * key can close the dialog, but a touch outside it cannot.
     */
    public final void showPermissionDialog(final int type) {
        if (mLocationremindDialog != null) {
            mLocationremindDialog.dismiss();
            mLocationremindDialog = null;
        }
        String msg = getString(R.string.permission_remind_camera);
        if (type == 1) {//相机
            msg = getString(R.string.permission_remind_camera);
        }else if (type == 2){
            msg = getString(R.string.permission_remind_camera2);
        }else if (type == 3){
            msg = getString(R.string.permission_remind_camera3);
        }else if (type == 4){
            msg = getString(R.string.permission_remind_camera7);
        }
        mLocationremindDialog = new com.sylator.xhouse.iot.ui.dialog.OptionDialog(29, getString(R.string.dialog_tips),
                msg, FeedbackActivity.this, R.style.DialogTheme, new FeedbackPermissionDialogListener(this,type));
        mLocationremindDialog.setCancelable(true);
        mLocationremindDialog.setCanceledOnTouchOutside(false);
        mLocationremindDialog.show();
    }

    /**
     * Called by the view binding for title_btn_back, submit_btn; runs the screen's listener for each.
     */
    public void onClick(View view) {
        // A new listener is built for each click, so any state that has to last between clicks
        // must be kept on the activity, for example in lastClickTime.
        int id = view.getId();
        if (id == R.id.title_btn_back) {
            new FeedbackBackClickListener(this).onClick(view);
        } else if (id == R.id.submit_btn) {
            new FeedbackSubmitClickListener(this).onClick(view);
        }
    }
}
