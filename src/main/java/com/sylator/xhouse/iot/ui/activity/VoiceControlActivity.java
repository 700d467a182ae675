/*
 * Shows two voice-control help entries, each made of a text, an icon and a row layout that all
 * react the same way to a tap. A tap opens WebViewActivity with a title and a URL built from
 * AppConstants.currentHttpIP plus a help page path. The first entry is offered only when the
 * language type captured at creation equals 2; otherwise a toast is shown and nothing opens.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;

import app.constants.AppConstants;

public class VoiceControlActivity extends BaseActivity {

    TextView tvTmallCenie;
    ImageView imgTmallCenie;
    LinearLayout layoutTmallCenie;
    TextView tvAmazonAlexa;
    ImageView imgAmazonAlexa;
    LinearLayout layoutAmazonAlexa;

    /**
     * Captured once in onCreate, so a later language change takes effect only when the activity is
     * created again.
     */
    private int savedLanguageType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_control);
        tvTmallCenie = (TextView) findViewById(R.id.tv_tmall_cenie);
        imgTmallCenie = (ImageView) findViewById(R.id.img_tmall_cenie);
        layoutTmallCenie = (LinearLayout) findViewById(R.id.layout_tmall_cenie);
        tvAmazonAlexa = (TextView) findViewById(R.id.tv_amazon_alexa);
        imgAmazonAlexa = (ImageView) findViewById(R.id.img_amazon_alexa);
        layoutAmazonAlexa = (LinearLayout) findViewById(R.id.layout_amazon_alexa);
        savedLanguageType = MultiLanguageUtil.getInstance().getLanguageType();
        setBarTitle(getString(R.string.wifi_device_set_txt_voice_control));
        registerBack();
        // All six views go to one handler, which works out the entry from the view id.
        int[] clickIds = {R.id.tv_tmall_cenie, R.id.img_tmall_cenie, R.id.layout_tmall_cenie, R.id.tv_amazon_alexa,
                R.id.img_amazon_alexa, R.id.layout_amazon_alexa};
        for (int clickId : clickIds) {
            findViewById(clickId).setOnClickListener(this::onViewClicked);
        }
    }

    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        int viewId = view.getId();
        // Text, icon and row of an entry are matched together, so tapping any of them behaves the
        // same.
        if (viewId == R.id.tv_tmall_cenie || viewId == R.id.img_tmall_cenie || viewId == R.id.layout_tmall_cenie) {
            // Only language type 2 gets this help page; any other value shows a toast and returns
            // before a screen opens.
            if (savedLanguageType == 2) {
                bundle.putString("web_title", getString(R.string.voice_control_txt_tmall_cenie));
                // The URL is plain concatenation, so currentHttpIP must end with a path separator
                // for the page path to join correctly.
                bundle.putString("web_url", AppConstants.currentHttpIP + "acme/help-aliGenie.html");
            } else {
                showToastShort("No information !");
                return;
            }
        } else if (viewId == R.id.tv_amazon_alexa || viewId == R.id.img_amazon_alexa || viewId == R.id.layout_amazon_alexa) {
            bundle.putString("web_title", getString(R.string.voice_control_txt_amazon_alexa));
            bundle.putString("web_url", AppConstants.currentHttpIP + "acme/help-amazon-alexa.html");
        }

        // Only the six registered views reach this handler, and the first entry returns early
        // outside language type 2, so the bundle always holds a title and URL here.
        Intent intent = new Intent(VoiceControlActivity.this, WebViewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
