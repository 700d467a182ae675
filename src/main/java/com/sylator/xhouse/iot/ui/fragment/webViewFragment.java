/*
 * Hosts a WebView that loads the fixed url field with JavaScript and DOM storage on, caching off,
 * and navigation handled by UrlLoadingWebViewClient. Page script can call the JavaScriptInterface
 * methods through the name interface1. Arguments param1 and param2 are read in onCreate when
 * present.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.sylator.xhouse.iot.R;

public class webViewFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Assigned in onCreateView, so it is null until the view is created.
     */
    WebView webItem;


    String url = "https://portal.example/ipad/oa/home.html";
    public webViewFragment() {
         }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        webItem = (WebView) view.findViewById(R.id.web_item);
            Log.e("web_url", url);
            WebSettings webSettings = webItem.getSettings();
            // Needed for the interface1 bridge below; without JavaScript the page cannot call it.
            webSettings.setJavaScriptEnabled(true);
            // 添加一个对象, 让JS可以访问到该对象的方法, 第二个参数即将这个对象的方法映射为JS可以直接调用的方法的名字
            webItem.addJavascriptInterface(new JavaScriptInterface(), "interface1");
            //支持屏幕缩放
            webSettings.setSupportZoom(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.supportMultipleWindows();
            webSettings.setAllowFileAccess(true);
            webSettings.setNeedInitialFocus(true);
            //不显示webview缩放按钮
            webSettings.setBuiltInZoomControls(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setLoadsImagesAutomatically(true);
            // LOAD_NO_CACHE makes each load go to the network instead of the HTTP cache.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setMediaPlaybackRequiresUserGesture(true);
            // Together with setUseWideViewPort, the page is laid out at its viewport width and
            // zoomed out to fit the screen.
            webSettings.setLoadWithOverviewMode(true); // 适应屏幕
            webSettings.setUseWideViewPort(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setDomStorageEnabled(true);

            getActivity().getApplicationContext().getCacheDir().getAbsolutePath();
            // Set before loadUrl so the first navigation already goes through this client.
            webItem.setWebViewClient(new UrlLoadingWebViewClient(this));
        Log.e("newurl", url);

            webItem.loadUrl(url);
        return view;
    }
    public class JavaScriptInterface{

        public JavaScriptInterface(){

        }

        @JavascriptInterface
        public void testFunction1() {
        }

        //实现JS调用Android的方法，有参数有返回值
        @JavascriptInterface
        public String testFunction2(String jsonString) {

            Log.e("传数据","shuju"+jsonString);
            // Echoes the argument with a suffix: "abc" returns "abc, helloworld" to the calling
            // script.
            return jsonString+", helloworld";
        }
        //JS调用的退出方法，目前只打印日志
        @JavascriptInterface
        public void logout() {
            Log.e("到这","到这111111点击退出");
        }
    }
}
