/*
 * Shows the web page given by the launching intent's "web_url" extra in a WebView with JavaScript
 * turned on, and exposes a JavaScriptInterface object to that page's scripts under the name
 * "Android". onCreate reads the intent extras, uses "applyStatus" and the URL to decide whether
 * the title bar's right button is shown and with what text, configures WebSettings, installs a
 * WebViewUrlClient and then loads the URL. Clicks on the right button go to a
 * WebViewJsLinkClickListener. The back key steps back through the WebView history, or closes the
 * screen when there is no history or when nowUrl is a review page.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public class WebViewJsActivity extends BaseActivity {
    ImageButton titleBtnBack;
    ImageButton titleImgbtnRight;
    Button titleBtnRight;
    TextView titleTvText;
    WebView webview;
    String url;
    String nowUrl;
    String deviceId;
    /**
     * Only reached through the static setSp/getSp helpers below; no other code in this class reads
     * it.
     */
    private SharedPreferences sp;
    public class JavaScriptInterface {
        /**
         * Echoes its argument with a suffix after logging it. For example, "abc" returns "abc,
         * helloworld" to the calling script.
         */
        @JavascriptInterface//这个注释是必须加上的
        public String getlist(String result) {//可以自定义参数,JS通过这个参数把需要的数据返回给Andorid
            Log.e("传数据",""+"shuju"+result);
            //这里进行这个方法处理要执行的代码，实例中直接返回特定的字符串作为例子
            return result+", helloworld";//这个返回值会传递给JS,这部分是JS回调函数
        }

        /**
         * Lets the page close this screen. The returned empty string is what the script sees.
         */
        @JavascriptInterface//这个注释是必须加上的
        public String jsCallAndroid(){
            finish();
            return "";
        }

        @JavascriptInterface
        public String myEvent(String data){
            Log.e("传数据过来",""+"shuju"+data);
            return data+", helloworld";
        }

        /**
         * Returns the same suffixed echo as myEvent but without logging the value.
         */
        @JavascriptInterface
        public String clickOrderProcedureId(String data){

            return data+", helloworld";
        }

    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webview = (WebView) findViewById(R.id.webview);
        titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        String title = getIntent().getStringExtra("web_title");
        url = getIntent().getStringExtra("web_url");
        // The default of -1 means that only an explicit extra equal to 1 selects the first branch
        // below.
        int applyStatus = getIntent().getIntExtra("applyStatus",-1);
        // applyStatus is checked before the URL, so a status of 1 wins even on the licence-plate
        // page. The null checks keep contains() from being called on a missing URL.
        if(applyStatus == 1){
            titleBtnRight.setVisibility(View.VISIBLE);
            titleBtnRight.setText(getResources().getString(R.string.remote_assistance_record));
        }else if(url != null && url.contains("xhouse/static/connect_code")){
            titleBtnRight.setVisibility(View.VISIBLE);
            titleBtnRight.setText(getResources().getString(R.string.remote_assistance_record));
            // deviceId is set only on this branch and stays null for every other page.
            deviceId = getIntent().getStringExtra("deviceId");
        }else if(url != null &&url.contains("xhouse/static/import_license_plate.html")){
            titleBtnRight.setVisibility(View.VISIBLE);
            titleBtnRight.setText(getResources().getString(R.string.ble_card_copyurl));
        }else{
            titleBtnRight.setVisibility(View.GONE);
        }
        setBarTitle(title);
        registerBack();
        /**
         * @描述：WebView加载主页
         */
        //WebView加载web资源
        WebSettings webSettings = webview.getSettings();
        // Safe-browsing settings exist only from API 26 (O), so the helper is called only on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ReceiverRegistrar.disableSafeBrowsing(webSettings);
        }
        webSettings.setJavaScriptEnabled(true);
        // Registered before loadUrl so that the first page can already see the "Android" object.
        webview.addJavascriptInterface(new JavaScriptInterface(), "Android");
        //设置支持缩放
        webSettings.setSupportZoom(true);
        //使布局适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //多窗口
        webSettings.supportMultipleWindows();
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置WebView默认自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setMediaPlaybackRequiresUserGesture(true);
        //大视图模式
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //从网络获取数据
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();

        // Installed before loading so that the first navigation also goes through this client.
        webview.setWebViewClient(new WebViewUrlClient(this));
        webview.loadUrl(url);
        // The listener is built with this activity, giving it access to fields such as deviceId.
        titleBtnRight.setOnClickListener(new WebViewJsLinkClickListener(this));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // On a review page the screen closes even if history exists. The event then still goes to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(this.nowUrl!=null&&(nowUrl.contains("xhouse/static/review.html")||nowUrl.contains("xhouse/static/review_en.html"))){
                finish();
            }else{
                //如果点击的是返回键，就会向上个页面跳转，如果没有上个页面，则退出软件
                if (webview.canGoBack()) {
                    webview.goBack();
                    // Returning true consumes the key, so the activity stays open while the
                    // WebView moves back one page.
                    return true;
                } else {
                    finish();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Static accessors around the private sp field; they take the activity explicitly instead of
     * acting on this.
     */
    public static void setSp(WebViewJsActivity activity, SharedPreferences sp) {
        activity.sp = sp;
    }

    public static SharedPreferences getSp(WebViewJsActivity activity) {
        return activity.sp;
    }

    /**
     * Called by the view binding for title_btn_right; runs the screen's listener for it.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.title_btn_right) {
            // Creates a new listener on each click. Its behaviour matches the one registered in
            // onCreate.
            new WebViewJsLinkClickListener(this).onClick(view);
        }
    }
}
