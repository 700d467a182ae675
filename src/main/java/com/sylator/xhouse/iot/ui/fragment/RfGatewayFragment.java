/*
 * Shows one RF gateway host and its bound users, and adds RF devices from a scanned QR code. On
 * every resume it posts the current gateway id and the stored user id to the server, and results
 * come back through mHandler. When permission request 35 is granted, a scan screen opens; its
 * result is checked and posted as a new device. The token and user id come from shared preferences
 * and the device from AppConstants.currDeviceInfo, so mActivity must be set in onAttach before
 * onCreate runs. Static accessors let outside code read and change the fragment's state.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.BindUserVo;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.adapter.UserListAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.hms.ml.scan.HmsScan;

import java.util.List;

import org.json.JSONObject;
import app.constants.AppConstants;

public class RfGatewayFragment extends Fragment {

    TextView tvGatewayHostAlias;
    TextView tvGatewayHostNo;
    TextView tvUserNumber;
    RecyclerView recycleUserList;
    Button btnScanAdd;
    protected Activity mActivity;
    private Gson mGson;
    String deviceType;
    private int REQUEST_CODE = 1;
    /**
     * onActivityResult only handles a result whose code equals this value, 161, together with
     * request code 10001.
     */
    private int RESULT_OK = 161;
    private SharedPreferences sp;
    SharedPreferences.Editor editor;
    String token;
    Long userId;
    /**
     * Taken from the shared AppConstants.currDeviceInfo in onCreate, so it is whichever device was
     * current when the fragment was created.
     */
    DeviceInfo deviceInfo;
    List<BindUserVo> bindUserVoList;
    UserListAdapter adapter;
    boolean isShowVer = true;
    /**
     * Starts at 0 and changes only through setPrimaryUser.
     */
    Integer primaryUser = 0;
    /**
     * Stays null until setSelectUserPosition is called.
     */
    Integer selectUserPosition;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Both onAttach overloads store the host, because onCreate reads preferences through
        // mActivity.
        this.mActivity = activity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    /**
     * The framework makes the fragment again with this constructor after a rotation or a new
     * process; deviceType then comes back from the arguments in onCreate.
     */
    public RfGatewayFragment() {
    }

    public RfGatewayFragment(String deviceType) {
        // The field is set at once, and the same value also goes into the arguments so that
        // onCreate can restore it after the fragment is recreated.
        this.deviceType = deviceType;
        Bundle args = new Bundle();
        args.putString("deviceType", deviceType);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            deviceType = getArguments().getString("deviceType");
        }
        // Preferences come from the private file "xhouseiot". The editor is kept so that outside
        // code can write through getEditor.
        sp = mActivity.getSharedPreferences("xhouseiot", Activity.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // An empty string means no stored user, so userId stays null. A stored value that is not a
        // number makes Long.parseLong throw out of onCreate.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        GsonBuilder b = new GsonBuilder();
        b.enableComplexMapKeySerialization();
        b.disableHtmlEscaping();
        b.disableInnerClassSerialization();
        // With serializeNulls, null fields are written as JSON nulls rather than left out.
        // disableHtmlEscaping keeps characters such as < and = literal in the output.
        b.serializeNulls();
        mGson = b.create();
        deviceInfo = AppConstants.currDeviceInfo;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rf_gateway, container, false);
        this.tvGatewayHostAlias = (TextView) view.findViewById(R.id.tv_gateway_host_alias);
        this.tvGatewayHostNo = (TextView) view.findViewById(R.id.tv_gateway_host_no);
        this.recycleUserList = (RecyclerView) view.findViewById(R.id.recycle_user_list);
        this.btnScanAdd = (Button) view.findViewById(R.id.btn_scan_add);
        this.tvUserNumber = (TextView) view.findViewById(R.id.tv_user_number);
        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, this.recycleUserList);
        this.recycleUserList.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(mActivity, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));

        // The listener is given the fragment itself, so it can reach the fragment's state through
        // the static accessors.
        btnScanAdd.setOnClickListener(new BleAddCardClickListener(this));
        return view;
    }

    /**
     * 加载网关信息
     */
    public void loadGatewayHost() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("hostId", deviceInfo.getId());
            obj.put("userId", userId);
            // Passes codes 0 and 1 to ApiRequests along with the handler. If building the JSON
            // throws, the exception message is sent to mHandler with code 1 instead.
            ApiRequests.postJsonRequest(userId, token, mHandler, mActivity, "rfHost/getRfGatewayHost",
                    0, 1, obj.toString(), "RfGatewayFragment");
        } catch (Exception ex) {
            CommonUtils.sendHandlerMessage(mHandler, ex.getMessage(), 1);
        }
    }

    public void addRfDeviceByQrCode(String qrCode) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("hostId", deviceInfo.getId());
            obj.put("userId", userId);
            obj.put("qrCode", qrCode);
            // Uses codes 12 and 13 and the tag "TAG". A failure while building the request is
            // reported with code 13.
            ApiRequests.postJsonRequest(userId, token, mHandler, mActivity, "rfDevice/addRfDeviceByQRCode",
                    12, 13, obj.toString(), "TAG");
        } catch (Exception ex) {
            CommonUtils.sendHandlerMessage(mHandler, ex.getMessage(), 13);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 35 is handled, and only when the first permission is granted; a denial does
        // nothing. The scan screen is opened with type "bleAddCard" and request code 10001, which
        // onActivityResult expects.
        if (requestCode == 35) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intentScan = new Intent(getActivity(), DefinedActivity.class);
                intentScan.putExtra("type", "bleAddCard");
                startActivityForResult(intentScan, 10001);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the gateway every time the fragment becomes visible, including on return from
        // the scan screen.
        loadGatewayHost();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 10001) {
            HmsScan obj = data.getParcelableExtra("scanResult");
            String result = "";
            // A missing scan object or missing value leaves result as "", which leads to the
            // failure toast.
            if (obj != null && obj.getOriginalValue() != null) {
                result = obj.getOriginalValue().trim();
            }
            try {
                if (result != null && !"".equals(result)) {
                    // Only values starting with one of the two prefixes are posted. For example,
                    // "giigleadddevice" followed by any text is sent, while any other text shows
                    // the scan-failed toast.
                    if (result.startsWith("giigleaddrc") || result.startsWith("giigleadddevice")) {
                        addRfDeviceByQrCode(result);
                    } else {
                        Toast.makeText(mActivity, getString(R.string.device_set_txt_scan_fail),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mActivity, getString(R.string.device_set_txt_scan_fail),
                            Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An exception while handling the scan returns early, so super.onActivityResult is
                // skipped for this result.
                return;
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created with the fragment as a field initializer, so it exists before any request method can
     * pass it on.
     */
    private Handler mHandler = new RfGatewayHandler(this);

    private DeviceOptionDialog mSetDialog = null;

    public static void showBindUserDialog(RfGatewayFragment fragment, BindUserVo bindUserVo) {
        // Any open dialog is dismissed first, so at most one option dialog is kept per fragment.
        if (fragment.mSetDialog != null) {
            fragment.mSetDialog.dismiss();
            fragment.mSetDialog = null;
        }
        // Opens option dialog type 8 for the chosen bound user; the listener receives both the
        // fragment and that user.
        fragment.mSetDialog = new DeviceOptionDialog(8, "",
                fragment.mActivity, R.style.DialogTheme, new RfGatewayDialogListener(fragment, bindUserVo));
        fragment.mSetDialog.setCancelable(true);
        // The back key can close the dialog, but a touch outside it cannot.
        fragment.mSetDialog.setCanceledOnTouchOutside(false);
        fragment.mSetDialog.show();
    }

    public static UserListAdapter getAdapter(RfGatewayFragment fragment) {
        return fragment.adapter;
    }

    public static List getBindUserVoList(RfGatewayFragment fragment) {
        return fragment.bindUserVoList;
    }

    public static DeviceInfo getDeviceInfo(RfGatewayFragment fragment) {
        return fragment.deviceInfo;
    }

    public static String getDeviceType(RfGatewayFragment fragment) {
        return fragment.deviceType;
    }

    public static SharedPreferences.Editor getEditor(RfGatewayFragment fragment) {
        return fragment.editor;
    }

    public static boolean getShowVer(RfGatewayFragment fragment) {
        return fragment.isShowVer;
    }

    public static Gson getGson(RfGatewayFragment fragment) {
        return fragment.mGson;
    }

    public static Handler getHandler(RfGatewayFragment fragment) {
        return fragment.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(RfGatewayFragment fragment) {
        return fragment.mSetDialog;
    }

    public static Integer getPrimaryUser(RfGatewayFragment fragment) {
        return fragment.primaryUser;
    }

    public static Integer getSelectUserPosition(RfGatewayFragment fragment) {
        return fragment.selectUserPosition;
    }

    public static String getToken(RfGatewayFragment fragment) {
        return fragment.token;
    }

    public static Long getUserId(RfGatewayFragment fragment) {
        return fragment.userId;
    }

    public static void setAdapter(RfGatewayFragment fragment, UserListAdapter adapter) {
        fragment.adapter = adapter;
    }

    public static void setBindUserVoList(RfGatewayFragment fragment, List bindUserVoList) {
        fragment.bindUserVoList = bindUserVoList;
    }

    /**
     * Only drops the reference; unlike showBindUserDialog, it does not dismiss the dialog.
     */
    public static void clearSetDialog(RfGatewayFragment fragment) {
        fragment.mSetDialog = null;
    }

    public static void setPrimaryUser(RfGatewayFragment fragment, Integer primaryUser) {
        fragment.primaryUser = primaryUser;
    }

    public static void setSelectUserPosition(RfGatewayFragment fragment, Integer selectUserPosition) {
        fragment.selectUserPosition = selectUserPosition;
    }

    public static void unbindUser(RfGatewayFragment fragment, BindUserVo bindUserVo) {
        try {
            // Sends the bound user's id and the gateway id with codes 2 and 3. If making the call
            // throws, the message goes to mHandler with code 3.
            ApiRequests.deleteUserRfGateway(fragment.mActivity, fragment.token, fragment.userId, bindUserVo.getId(),
                    fragment.deviceInfo.getId(), fragment.mHandler, 2, 3, "RfGatewayFragment");
        } catch (Exception ex) {
            CommonUtils.sendHandlerMessage(fragment.mHandler, ex.getMessage(), 3);
        }
    }

    /**
     * Called by the view binding for btn_scan_add; runs the screen's listener for it.
     */
    public void onViewClicked() {
        // getView() returns null before onCreateView or after the view is destroyed, so this must
        // only run while the view exists.
        new BleAddCardClickListener(this).onClick(getView().findViewById(R.id.btn_scan_add));
    }
}
