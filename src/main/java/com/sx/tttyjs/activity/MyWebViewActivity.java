/*
 * Loads the URL from the Constants.DATA_ONE extra into a WebView with JavaScript on and a plain
 * WebViewClient, so links open in the same view; back first steps back through the page history
 * and closes the activity only when there is none.
 */
package com.sx.tttyjs.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sx.tttyjs.R;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.utils.Constants;

/**
 * Shows the page whose URL arrives under Constants.DATA_ONE, without a toolbar.
 */
public class MyWebViewActivity extends BaseToolbarActivity {
    private WebView webView;

    @Override
    protected void initBase() {
        // Set before super.initBase so the flag is already in place when the base setup runs.
        isShowToolBar = false;
        super.initBase();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(Constants.DATA_ONE));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
