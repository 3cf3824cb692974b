/** Stand-in for the lzyzsd JsBridge library's BridgeWebView: a WebView that passes page messages to a default handler. */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONObject;

public class BridgeWebView extends WebView {

    private BridgeHandler defaultHandler;

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    /** Takes a decoded bridge URL, gives its data to the default handler and sends the answer back. */
    void handleMessage(String url) {
        String data = url.startsWith(BridgeUtil.YY_SCHEME)
                ? url.substring(BridgeUtil.YY_SCHEME.length()) : url;
        CallBackFunction function = new CallBackFunction() {
            @Override
            public void onCallBack(String response) {
                // A javascript: URL is percent-decoded before it runs, so '%' is escaped here.
                String quoted = JSONObject.quote(response == null ? "" : response).replace("%", "\\u0025");
                // The library answers with a JSON message that holds a responseId, but here only
                // the bare answer goes back.
                loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative(" + quoted + ");");
            }
        };
        if (defaultHandler != null) {
            defaultHandler.handler(data, function);
        } else {
            // Still answer, so the page's queued callbacks stay in order.
            function.onCallBack("");
        }
    }
}
