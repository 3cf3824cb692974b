/** Stand-in for the lzyzsd JsBridge library's BridgeWebViewClient: catches bridge URLs and injects the page script. */
package com.github.lzyzsd.jsbridge;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BridgeWebViewClient extends WebViewClient {

    private static final String TAG = "BridgeWebViewClient";

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    /** Bridge URLs are handled here; every other URL is left to the WebView. */
    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || !url.startsWith(BridgeUtil.YY_SCHEME)) {
            return false;
        }
        String message;
        try {
            message = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // Passed on undecoded, so the page still gets its answer.
            Log.e(TAG, "cannot decode bridge message " + url, e);
            message = url;
        }
        webView.handleMessage(message);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        BridgeUtil.webViewLoadLocalJs(view, "WebViewJavascriptBridge.js");
    }
}
