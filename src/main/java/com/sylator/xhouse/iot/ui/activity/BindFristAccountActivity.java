/*
 * Shows one account screen in either register or bind mode, chosen by the "intentType" extra, and
 * requests the full country-code list at startup. onCreate reads the stored user id and token from
 * the "xhouseiot" preferences and builds a Gson instance. It then sends a GET to
 * "country-codes/all", passing mHandler and the number 10. A country picked through request code
 * 12 fills the account field and keeps its number and ISO code, which startRegisterActivity
 * forwards to RegisterActivity. The static accessors let other classes in this package read and
 * change the private fields.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.tool.CountrySortModel;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.RegisterCodeCountdownTimer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import text.TextConcat;
import util.FontIconHelper;

import java.util.List;

import org.json.JSONObject;

public class BindFristAccountActivity extends BaseActivity {


    private String bindAccount;
    private Integer bindType ;
    private TextView tvTabAccount;
    private TextView edtAccount;
    private TextView tvTabCode;
    private EditText edtVerCode;
    /**
     * Fallback for the bindType and accountType intent extras, and the starting value of
     * accountType.
     */
    public static final int defaultCode = 0;
    private TextView tv_login;
    String intentType;
    private Button btnNextStep;
    private TextView tvMsgAlarm;
    private SharedPreferences.Editor editor;
    private long userId;
    private String token;
    private SharedPreferences sharedPrefs;
    private int accountType = defaultCode;
    private TextView tvGetVerCode;
    private RegisterCodeCountdownTimer timeCount;
    /**
     * Built when the activity is constructed, so it already exists when onCreate hands it to the
     * country-code request; it keeps a reference to this activity.
     */
    private Handler mHandler = new BindAccountHandler2(this);
    private List<CountrySortModel> mAllCountryList;
    private Gson mGson;
    String isoCode;
    String countryNumber;

    public static String getBindAccount(BindFristAccountActivity activity) {
        return activity.bindAccount;
    }

    public static Integer getBindType(BindFristAccountActivity activity) {
        return activity.bindType;
    }

    public static SharedPreferences.Editor getEditor(BindFristAccountActivity activity) {
        return activity.editor;
    }

    public static TextView getEdtAccount(BindFristAccountActivity activity) {
        return activity.edtAccount;
    }

    public static List<CountrySortModel> getAllCountryList(BindFristAccountActivity activity) {
        return activity.mAllCountryList;
    }

    public static Gson getGson(BindFristAccountActivity activity) {
        return activity.mGson;
    }

    public static RegisterCodeCountdownTimer getTimeCount(BindFristAccountActivity activity) {
        return activity.timeCount;
    }

    public static TextView getTvGetVerCode(BindFristAccountActivity activity) {
        return activity.tvGetVerCode;
    }

    /**
     * Within this class mAllCountryList is assigned only here, so the list stays null until
     * another class calls this setter.
     */
    public static void setAllCountryList(BindFristAccountActivity activity, List<CountrySortModel> mAllCountryList) {
        activity.mAllCountryList = mAllCountryList;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reginest_account);
        // May be null; TextUtils.equals treats null as unequal, so a missing extra or any value
        // other than "register" takes the bind branch below.
        intentType = getIntent().getStringExtra("intentType");

        tvTabAccount = findViewById(R.id.tv_tab_account);
        tv_login = findViewById(R.id.tv_login);
        edtAccount = findViewById(R.id.edt_account);
        tvTabCode = findViewById(R.id.tv_tab_code);
        edtVerCode = findViewById(R.id.edt_ver_code);
        tvGetVerCode = findViewById(R.id.tv_get_ver_code);
        TextView tvRemind = findViewById(R.id.tv_remind);
        tvMsgAlarm = findViewById(R.id.tv_msg_alarm);
        btnNextStep = findViewById(R.id.btn_next_step);
        //register
        if (TextUtils.equals(intentType, "register")) {
            tvMsgAlarm.setText(getResources().getString(R.string.txt_reginest));
            tvRemind.setText(getResources().getString(R.string.reginest_account_txt_remind));

        } else {
            // Bind mode hides the login link; register mode leaves it as the layout sets it.
            tv_login.setVisibility(View.GONE);
            tvMsgAlarm.setText(getResources().getString(R.string.part_bind));
            tvRemind.setText(getResources().getString(R.string.bind_account_txt_remind));
        }
        FontIconHelper.setIconText(tvTabAccount, "\uf041");

        tv_login.setOnClickListener(new BindAccountClickListener3(this));
        btnNextStep.setOnClickListener(new BindFristAccountClickListener(this));
        edtAccount.setOnClickListener(new OpenCountryClickListener(this));
        registerBack();
        sharedPrefs = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sharedPrefs.edit();
        String userIdTap = sharedPrefs.getString("userId", "");
        token = sharedPrefs.getString("token", "");
        // userId keeps its default 0 when nothing is stored; a stored value that is not a decimal
        // long makes Long.parseLong throw NumberFormatException and onCreate fails.
        if (!TextUtils.isEmpty(userIdTap)) {
            userId = Long.parseLong(userIdTap);
        }
        // serializeNulls writes null fields as JSON null, disableHtmlEscaping leaves characters
        // such as < and = as written, and maps with complex keys are written as arrays of
        // key-value pairs.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        // getIntExtra returns a primitive int that is boxed here, so bindType is never null after
        // onCreate; both values fall back to 0.
        bindType = getIntent().getIntExtra("bindType",defaultCode);
        accountType = getIntent().getIntExtra("accountType",defaultCode);
        timeCount = new RegisterCodeCountdownTimer(getApplication(), tvGetVerCode);

        JSONObject paramJson = new JSONObject();
        // The parameter string is the empty object "{}", sent along with mHandler, the number 10
        // and the activity's TAG.
        ApiRequests.sendGetRequest(mHandler, BindFristAccountActivity.this, "country-codes/all", 10,
                paramJson.toString(), TAG);
    }





    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the country picker result is read, meaning request code 12 with RESULT_OK. For a
        // country named A with number 33, the account field is given the pieces "A(", "33" and
        // ")".
        if (requestCode ==12 && resultCode ==RESULT_OK)
        {
            Bundle bundle1 = data.getExtras();
            String country = bundle1.getString("countryName");
            countryNumber = bundle1.getString("countryNumber");
            isoCode = bundle1.getString("isoCode");
            CameraLogUtils.setTextViewAppended(new StringBuilder(TextConcat.concat(country, "(")), countryNumber, ")", edtAccount);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    public static void startRegisterActivity(BindFristAccountActivity activity, int flag) {
        // Until a country is picked, countryNumber and isoCode are null, so the bundle then
        // carries null for currCountyNum and isoCode; flag travels as the "type" extra.
        Bundle bundle = new Bundle();
        bundle.putInt("type",  flag);
        bundle.putString("currCountyNum", activity.countryNumber);
        bundle.putString("isoCode", activity.isoCode);
        activity.startActivity(RegisterActivity.class, bundle);
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        //取消倒计时
        if (timeCount != null) {
            timeCount.cancel();
            // Clearing the field drops the timer and its view reference, and makes the null check
            // skip cancel on any later call.
            timeCount = null;
        }
    }
}
