/*
 * Shows the page named by extra jivo_web_url in a full-screen WebView with JavaScript on.
 */
package com.bradelor.moduleperson.activity.help;

import android.os.Bundle;
import android.webkit.WebView;

import com.bravora.commonutils.base.X35CommonActivity;

/**
 * The online service chat: the page of extra jivo_web_url.
 */
public class JivoChatActivity extends X35CommonActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        String url = getIntent().getStringExtra("jivo_web_url");
        // Without the extra, no page is loaded and the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
