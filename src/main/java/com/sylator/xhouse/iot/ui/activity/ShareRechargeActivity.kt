/*
 * Shows a device's plans and takes payment for the chosen one through PayPal web checkout.
 * onCreate binds the views and reads the user id and token from the "xhouseiot" preferences and
 * the device id from the intent. It then calls loadData, which requests the device info and posts
 * two delayed runnables on mHandler. The companion's static accessors let code that holds the
 * activity read and replace its private fields and views. Paying sends a createPayment request for
 * the package selected in payPackageAdapter; when the browser returns, onNewIntent finishes the
 * checkout, posts a capture request and starts a CountDownTimer for the order, which
 * cancelConnectTimer and onDestroy stop.
 */
package com.sylator.xhouse.iot.ui.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sylator.xhouse.iot.R
import com.sylator.xhouse.iot.common.utils.ApiRequests
import com.sylator.xhouse.iot.base.BaseActivity
import com.sylator.xhouse.iot.entity.PayPackageEntity
import com.sylator.xhouse.iot.ui.adapter.PayPackageAdapter
import com.sylator.xhouse.iot.ui.adapter.PayPackageAdapter2
import com.sylator.xhouse.iot.ui.views.FullRecyclerView
import com.paypal.android.corepayments.Environment
import com.paypal.android.corepayments.CoreConfig
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutFinishStartResult
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutClient
import util.FontIconHelper

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Most fields are lateinit and are assigned in onCreate, so calling any accessor or method that
 * touches them before onCreate has run throws UninitializedPropertyAccessException.
 */
class ShareRechargeActivity : BaseActivity() {
    /**
     * Each function here takes the activity as an argument and only forwards to one of its
     * members, so callers outside the class can reach private state through static calls.
     */
    companion object {
        private const val BRAINTREE_TOKENIZATION_KEY = "<BRAINTREE_TOKENIZATION_KEY>"
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun getPayPalClient(activity: ShareRechargeActivity): PayPalWebCheckoutClient = activity.payPalClient

        @JvmStatic
        fun getHandler(activity: ShareRechargeActivity): Handler = activity.mHandler

        @JvmStatic
        fun getToken(activity: ShareRechargeActivity): String? = activity.token

        @JvmStatic
        fun getUserId(activity: ShareRechargeActivity): Long = activity.userId

        @JvmStatic
        fun getDeviceId(activity: ShareRechargeActivity): Long = activity.deviceId

        @JvmStatic
        fun getGson(activity: ShareRechargeActivity): Gson = activity.mGson

        @JvmStatic
        fun getEditor(activity: ShareRechargeActivity): SharedPreferences.Editor = activity.editor

        @JvmStatic
        fun getBtnOpen(activity: ShareRechargeActivity): Button = activity.btnOpen

        @JvmStatic
        fun getIvDeviceIcon(activity: ShareRechargeActivity): ImageView = activity.tvHomeIcon

        @JvmStatic
        fun getTvDeviceName(activity: ShareRechargeActivity): TextView = activity.tvDeviceName

        @JvmStatic
        fun getTvDeviceNo(activity: ShareRechargeActivity): TextView = activity.tvDeviceNo

        @JvmStatic
        fun getTvDeviceStatus(activity: ShareRechargeActivity): TextView = activity.tvDeviceStatus

        @JvmStatic
        fun getTvPackageName(activity: ShareRechargeActivity): TextView = activity.tvSelectedPackage

        @JvmStatic
        fun getTvPackageDesc(activity: ShareRechargeActivity): TextView = activity.tvSelectedDesc

        @JvmStatic
        fun getTvPackagePrice(activity: ShareRechargeActivity): TextView = activity.tvSelectedPrice

        @JvmStatic
        fun getTvPackageTopic(activity: ShareRechargeActivity): TextView = activity.tvSubscriptionCount

        @JvmStatic
        fun getPackageAdapter(activity: ShareRechargeActivity): PayPackageAdapter = activity.activePlanAdapter

        @JvmStatic
        fun getPackageList(activity: ShareRechargeActivity): List<PayPackageEntity>? = activity.packageList

        /**
         * A null list is stored as an empty ArrayList, so packageList stays initialized and
         * initPackageAdapter never receives null.
         */
        @JvmStatic
        fun setPackageList(activity: ShareRechargeActivity, list: List<PayPackageEntity>?) {
            activity.packageList = list ?: ArrayList()
        }

        /**
         * Unlike packageList, availablePlans stays null until something sets it, and callers must
         * handle that case.
         */
        @JvmStatic
        fun getAvailablePlans(activity: ShareRechargeActivity): List<PayPackageEntity>? = activity.availablePlans

        @JvmStatic
        fun setAvailablePlans(activity: ShareRechargeActivity, list: List<PayPackageEntity>?) {
            activity.availablePlans = list
        }

        /**
         * Lists the available plans for selection.
         */
        @JvmStatic
        fun refreshPlanView(activity: ShareRechargeActivity) {
            activity.packageList = activity.availablePlans ?: ArrayList()
            activity.initPackageAdapter()
        }

        @JvmStatic
        fun cancelConnectTimer(activity: ShareRechargeActivity) = activity.cancelConnectTimer()

        @JvmStatic
        fun copyEmailToClipboard(activity: ShareRechargeActivity) = activity.copyEmail()

        @JvmStatic
        fun handleRechargeClick(activity: ShareRechargeActivity) = activity.payForSelectedPackage()

        @JvmStatic
        fun hidePaymentPanel(activity: ShareRechargeActivity) = activity.hidePaymentPanel()

        @JvmStatic
        fun updateSelectedPackageView(activity: ShareRechargeActivity) = activity.updateSelectedPackage()
    }
    @JvmField
    var deviceType: String? = null;
    /**
     * Nothing in this class reads or writes this value.
     */
    var currency: String? = null;
    @JvmField
    var language: String = "en";

    private lateinit var sp: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    private lateinit var packageRv: FullRecyclerView
    /**
     * Backs the adapter built by initPackageAdapter; onCreate sets it to an empty list before
     * loadData runs, so a later refreshPlanView or setPackageList supplies the real contents.
     */
    private lateinit var packageList: List<PayPackageEntity>
    /**
     * Only initPackageAdapter assigns this, so payForSelectedPackage and updateSelectedPackage
     * throw if they are called before the adapter has been built once.
     */
    lateinit var payPackageAdapter:PayPackageAdapter2
    /**
     * Lists the subscriptions shown in subscriptionRv; onCreate creates it over an empty list.
     */
    private lateinit var activePlanAdapter:PayPackageAdapter
    private lateinit var activePlanList: List<PayPackageEntity>
    private var availablePlans: List<PayPackageEntity>? = null

    private lateinit var payPalClient: PayPalWebCheckoutClient
    /**
     * Defaults to an empty string and is replaced by the stored "token" preference in onCreate; it
     * is passed unchanged into every request.
     */
    var token: String? = ""
    /**
     * Stays 0 when the "userId" preference is missing or empty.
     */
    var userId: Long = 0
    lateinit var mGson: Gson
    /**
     * Holds the timer started by startConnectTimer, or null once cancelConnectTimer has stopped
     * it, so at most one reference is kept here.
     */
    private var connectTimer: CountDownTimer? = null
    private var paypalOrderId: String? = null
    private lateinit var tvSelectedPackage: TextView
    private lateinit var tvSelectedDesc: TextView
    private lateinit var tvSelectedPrice: TextView
    /**
     * Comes from the launching intent's "deviceId" extra and is 0 when the extra is absent.
     */
    private var deviceId: Long = 0
    private var title_btn_right: Button? = null

    private lateinit var tvDeviceStatus: TextView
    private lateinit var tvEmailAddress: TextView
    private lateinit var tvDeviceName: TextView
    private  lateinit var  tvDeviceNo : TextView
    private  lateinit var  tvHomeIcon : ImageView

    private lateinit var btnOpen: Button
    private lateinit var isReadCheckBox: CheckBox
    private lateinit var paymentPanel: View
    private lateinit var wechatPayLayout: View
    private lateinit var paypalPayLayout: View
    private lateinit var tvPaymentClose: TextView
    private lateinit var tvWechatTitle: TextView
    private lateinit var tvWechatDesc: TextView
    private lateinit var tvPaypalTitle: TextView
    private lateinit var tvPaypalDesc: TextView
    private lateinit var tvCopyIcon: TextView
    private lateinit var tv_subscription_recode: TextView
    private lateinit var subscriptionRv: RecyclerView

    private lateinit var tv_service_term: TextView
    private lateinit var tvSubscriptionCount: TextView

    /**
     * Any value other than "wechat" makes updatePaymentMethodUi highlight the PayPal option.
     */
    var selectedPaymentMethod = "paypal"

    /**
     * Loads the device info and schedules the follow-up requests.
     */
    fun loadData() {
        // The info request runs first; the two runnables then run on mHandler after 500 ms and 800
        // ms, so the second always starts 300 ms after the first.
        try {
            ApiRequests.getWifiDeviceInfo(DEFAULT_FLAG, this, mHandler, userId,deviceId, token, TAG)
            mHandler.postDelayed(ShareRechargePlanRunnable(this), 500)
            mHandler.postDelayed(PlanLoadRunnable(this), 800)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = ShareRechargeHandler(this)

    /**
     * Can be called any number of times: once the timer is cancelled the field is cleared, and
     * later calls do nothing.
     */
    fun cancelConnectTimer() {
        val timer = connectTimer
        if (timer != null) {
            timer.cancel()
            connectTimer = null
        }
    }

    fun copyEmail() {
        // When the clipboard service is unavailable nothing is copied and no toast is shown.
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboardManager != null) {
            // Copies the text currently shown in tvEmailAddress under the label "email", so the
            // value set in onCreate is what the user gets.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("email", tvEmailAddress.text.toString()))
            com.facebook.appevents.codeless.DateAndToastSteps.showShortToast(this, getString(R.string.limite_psw_txt_copy_s))
        }
    }

    fun payForSelectedPackage() {
        // With no package selected, a toast asks for a selection and no progress dialog or request
        // is started.
        val entity = payPackageAdapter.getSelectedPackage()
        if (entity == null) {
            com.facebook.appevents.codeless.DateAndToastSteps.showShortToast(this, getString(R.string.share_recharge_select_package))
        } else {
            // The progress dialog opens before the request is sent; whatever handles the reply is
            // responsible for closing it.
            showProDialog(resources.getString(R.string.rechargepaying))
            createPayment(entity)
        }
    }

    fun hidePaymentPanel() {
        paymentPanel.visibility = View.GONE
    }

    /**
     * Builds a new adapter over the current packageList each time, so the previous adapter and
     * anything it held are no longer used.
     */
    fun initPackageAdapter() {
        payPackageAdapter = PayPackageAdapter2(packageList, language)
        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        packageRv.layoutManager = linearLayoutManager
        packageRv.adapter = payPackageAdapter
        // Turning off nested scrolling lets the list scroll with its parent instead of on its own.
        packageRv.isNestedScrollingEnabled = false
        // The listener is registered on the new adapter only, so it is set again on every rebuild.
        payPackageAdapter.setOnPackageSelectedListener(PackageSelectedListener(this))
    }

    /**
     * Does nothing when no package is selected, so the previous summary stays on screen.
     */
    fun updateSelectedPackage() {
        val entity = payPackageAdapter.getSelectedPackage()
        if (entity != null) {
            tvSelectedPackage.text = entity.name
            tvSelectedDesc.text = entity.description
            // Shows the free label only when amount equals the String "0"; any other value is
            // shown as a price.
            if ("0".equals(entity.amount)) {
                tvSelectedPrice.text = resources.getString(R.string.txt_free)
            } else if (TextUtils.equals(language, "zh")) {
                // With amount "9.9" and validityUnit "month" this shows "￥9.9/month"; the other
                // branch shows "$9.9/month".
                tvSelectedPrice.text = "￥" + entity.amount + "/" + entity.validityUnit
            } else {
                tvSelectedPrice.text = "\$" + entity.amount + "/" + entity.validityUnit
            }
        }
    }

    /**
     * The started timer is kept in connectTimer so cancelConnectTimer can stop it. A status reply
     * that arrives after onDestroy starts no new timer.
     */
    fun startConnectTimer(orderId: String) {
        if (isDestroyed) return
        // CountDownTimer.start returns the same timer, so the running instance is the one stored
        // for later cancellation.
        connectTimer =PaypalOrderPollTimer(this,orderId).start()
    }

    override fun onDestroy() {
        // The timer is cancelled before the base class tears the activity down, so it does not
        // keep ticking after the activity is gone.
        cancelConnectTimer()
        super.onDestroy()
    }


    fun createPayment(bean: PayPackageEntity) {

        val paymentJsonObject: JSONObject
        paymentJsonObject = JSONObject()

        try {
            val deviceNumList = JSONArray()
            val subscriptionJsonObject = JSONObject()
            val deviceJsonObject = JSONObject()

            // With planId 5, userId 1001 and deviceId 42 the body becomes
            // {"planId":5,"userId":1001,"deviceId":42}.
            paymentJsonObject.put("planId",bean.id)
            paymentJsonObject.put("userId", userId)
            paymentJsonObject.put("deviceId", deviceId)

            Log.e("json...", paymentJsonObject.toString())
        } catch (e: JSONException) {
            // A JSON error is rethrown unchecked, so createPayment fails without sending any
            // request.
            throw RuntimeException(e)
        }

        try {
            // The reply comes back through mHandler, tagged with the two numeric codes passed
            // below.
            ApiRequests.postJsonRequest(
                userId,
                token,
                mHandler,
                this,
                "device/plan/api/createPayment",
                33,
                1,
                paymentJsonObject.toString(),
                TAG
            )
        } catch (e1: Exception) {
            // A failure to send is only printed, so the progress dialog opened by
            // payForSelectedPackage stays on screen.
            e1.printStackTrace()

        }


    }

    fun updatePaymentMethodUi() {
        // Only the exact string "wechat" selects the WeChat styling; each option gets the selected
        // background and highlight colour while the other gets the unselected ones.
        val isWechat = selectedPaymentMethod == "wechat"
        wechatPayLayout.setBackgroundResource(if (isWechat) R.drawable.bg_payment_selected else R.drawable.bg_payment_unselected)
        paypalPayLayout.setBackgroundResource(if (isWechat) R.drawable.bg_payment_unselected else R.drawable.bg_payment_selected)
        tvWechatTitle.setTextColor(resources.getColor(if (isWechat) R.color.color_2693FC else R.color.colorTextPrimary))
        tvWechatDesc.setTextColor(resources.getColor(if (isWechat) R.color.color_2693FC else R.color.colorTextSecondary))
        tvPaypalTitle.setTextColor(resources.getColor(if (isWechat) R.color.colorTextPrimary else R.color.color_2693FC))
        tvPaypalDesc.setTextColor(resources.getColor(if (isWechat) R.color.colorTextSecondary else R.color.color_2693FC))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sharerecharge)
        // Sets up the back action and the bar title from the base class before the views are
        // looked up.
        this.registerBack()
        this.setBarTitle(getString(R.string.share_recharge_title))
        title_btn_right = findViewById(R.id.title_btn_right)
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE)
        editor = sp.edit()
        val userIdStr = sp.getString("userId", "")
        token = sp.getString("token", "")
        if (!TextUtils.isEmpty(userIdStr)) {
            // toLong throws NumberFormatException when the stored text is not a whole number.
            userId = userIdStr!!.toLong()
        }
        val builder = GsonBuilder()
        builder.enableComplexMapKeySerialization()
        builder.disableHtmlEscaping()
        builder.disableInnerClassSerialization()
        builder.serializeNulls()
        mGson = builder.create()

        packageRv = findViewById<FullRecyclerView>(R.id.package_rv)!!
        tvSelectedPackage = findViewById<TextView>(R.id.tv_selected_package)!!
        tvSelectedDesc = findViewById<TextView>(R.id.tv_selected_desc)!!
        tvSelectedPrice = findViewById<TextView>(R.id.tv_selected_price)!!
        btnOpen = findViewById<Button>(R.id.btn_open)!!
        isReadCheckBox = findViewById<CheckBox>(R.id.isRead_checkBox)!!
        // The pay button starts enabled, whatever state the checkbox starts in.
        btnOpen.isEnabled = true
        isReadCheckBox.setOnCheckedChangeListener(ShareRechargeCheckListener(this))
        paymentPanel = findViewById<View>(R.id.layout_payment_panel)!!
        wechatPayLayout = findViewById<View>(R.id.layout_wechat_pay)!!
        paypalPayLayout = findViewById<View>(R.id.layout_paypal_pay)!!
        tvPaymentClose = findViewById<TextView>(R.id.tv_payment_close)!!
        tvWechatTitle = findViewById<TextView>(R.id.tv_wechat_title)!!
        tvWechatDesc = findViewById<TextView>(R.id.tv_wechat_desc)!!
        tvPaypalTitle = findViewById<TextView>(R.id.tv_paypal_title)!!
        tvPaypalDesc = findViewById<TextView>(R.id.tv_paypal_desc)!!
        tv_subscription_recode = findViewById<TextView>(R.id.tv_subscription_recode)!!

        tvHomeIcon = findViewById<ImageView>(R.id.tv_home_icon)!!
        tvCopyIcon = findViewById<TextView>(R.id.tv_copy_icon)!!
        tvDeviceName = findViewById<TextView>(R.id.tv_device_name)!!
        tvDeviceNo = findViewById<TextView>(R.id.tv_device_no)!!
        tvDeviceStatus= findViewById<TextView>(R.id.tv_device_status)!!
        tvEmailAddress= findViewById<TextView>(R.id.tv_email_address)!!
        tvSubscriptionCount= findViewById<TextView>(R.id.tv_subscription_count)!!
        subscriptionRv= findViewById<RecyclerView>(R.id.subscription_rv)!!
        tv_service_term= findViewById<TextView>(R.id.tv_service_term)!!
        // Wraps the terms label in 《 》 brackets.
        tv_service_term.text = "《" + getString(R.string.add_permissoin_server5) + "》"

        // The list starts empty, so the subscription list shows nothing until it is filled.
        activePlanList = ArrayList()
        activePlanAdapter = PayPackageAdapter(R.layout.item_active_plan, activePlanList)
        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        subscriptionRv.layoutManager = linearLayoutManager
        subscriptionRv.adapter = activePlanAdapter


        FontIconHelper.setIconText(tvCopyIcon, "\uf0c5")
        tvEmailAddress.text = getString(R.string.share_recharge_email)
        tvEmailAddress.setOnClickListener(ShareRechargeClickListener2(this))
        tvCopyIcon.setOnClickListener(ShareRechargeClickListener3(this))
        // The environment passed to CoreConfig decides whether checkouts use PayPal's live or
        // sandbox servers.
        if (TextUtils.equals("ACME", "ACME")) {
            val config = CoreConfig(Environment.LIVE)
            payPalClient = PayPalWebCheckoutClient(this, config)
        } else {
            val config = CoreConfig(Environment.SANDBOX)
            payPalClient = PayPalWebCheckoutClient(this, config)
        }
        // Applies the starting "paypal" choice to the payment option views before any click can
        // change it.
        updatePaymentMethodUi()
        btnOpen.setOnClickListener(ShareRechargeClickListener4(this))
        tvPaymentClose.setOnClickListener(ShareRechargeClickListener5(this))
        wechatPayLayout.setOnClickListener(ShareRechargeClickListener6(this))
        paypalPayLayout.setOnClickListener(ShareRechargeClickListener7(this))
        tv_subscription_recode.setOnClickListener(ShareRechargeClickListener8(this))


        tv_service_term.setOnClickListener(ShareRechargeAgreementListener(this))


        // Reads the device id and type from the launching intent; both are needed before loadData
        // sends them.
        deviceId = getIntent().getLongExtra("deviceId",0)
        deviceType = getIntent().getStringExtra("deviceType")


        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE)
        editor = sp.edit()
        token = sp.getString("token", "")
        val userId = sp.getString("userId", "")
        if ("" != userId) {
            this@ShareRechargeActivity.userId = userId!!.toLong()
        }
        val builder1 = GsonBuilder()
        builder1.enableComplexMapKeySerialization()
        builder1.disableHtmlEscaping()
        builder1.disableInnerClassSerialization()
        builder1.serializeNulls()
        this@ShareRechargeActivity.mGson = builder1.create()
        packageList = ArrayList()
        // The language is set to "en" here, so updateSelectedPackage shows "$" prices unless
        // something changes it later.
        language = "en"
        // Runs last, after all views and adapters exist, so the delayed runnables and replies can
        // safely use them.
        loadData()


    }

    /**
     * Finishes the checkout only when the client holds one that it started. Without it, result
     * stays null and only the log line runs.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Completes the PayPal web checkout from the browser return intent
        val result: PayPalWebCheckoutFinishStartResult? = payPalClient.finishStart(intent)

        Log.e("支付成功","支付回调");
        result?.let { result ->

            showProDialog(resources.getString(R.string.share_recharge_paying))

            when (result) {
                is PayPalWebCheckoutFinishStartResult.Success -> {
                    Log.e("支付成功","支付成功");
                    val orderId = result.orderId

                    Log.e("captureOrder", "orderId: $orderId")

                    // 开始扣款
                    Log.e("captureOrder", "开始扣款, orderId: $orderId")

                    showProDialog(resources.getString(R.string.toplaying))

                    try {

                        val jsonObject = JSONObject() ;

                        // Sends an empty JSON object "{}" as the body, with the order id only in
                        // the query string; the reply arrives through mHandler.
                        ApiRequests.postJsonRequest(userId, token, mHandler, this,
                            "paypal/order/capture?orderId=$orderId", 35, 36,
                            jsonObject.toString(), TAG)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The timer starts even if posting the capture request threw, so the order is
                    // still followed after a send failure.
                    startConnectTimer(orderId)

                }



                is PayPalWebCheckoutFinishStartResult.Canceled -> {


                    // For a cancelled checkout the user sees a toast and the progress dialog is
                    // closed; no request is sent.
                    Toast.makeText(this,getString(R.string.share_recharge_user_cancel),Toast.LENGTH_SHORT).show()
                    hindProDialog()

                }
                is PayPalWebCheckoutFinishStartResult.Failure -> {

                    // For a failed checkout the dialog is closed before the toast, and no capture
                    // request or timer is started.
                    hindProDialog()
                    Toast.makeText(this,getString(R.string.share_recharge_pay_fail),Toast.LENGTH_SHORT).show()

                }
                else -> {}
            }
        }

    }

}
