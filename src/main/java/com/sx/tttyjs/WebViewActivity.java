package com.sx.tttyjs;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sx.tttyjs.base.BaseToolbarActivity;

/**
 * Shows the page of the "url" extra under the "title" extra. Opened with "type" "999" (the launch
 * ad, whose splash has finished) it goes on to MainActivity when closed.
 */
public class WebViewActivity extends BaseToolbarActivity {
    private WebView webView;

    @Override
    protected int getContentView() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {
        initToobar(getIntent().getStringExtra("title"));
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        if ("999".equals(getIntent().getStringExtra("type"))) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.finish();
    }
}
