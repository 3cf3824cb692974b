/** Stand-in for the lzyzsd JsBridge library's BridgeUtil: the bridge scheme and loading of the page script. */
package com.github.lzyzsd.jsbridge;

import android.util.Log;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BridgeUtil {

    private static final String TAG = "BridgeUtil";

    /** Scheme of the URLs the page script sends messages with. */
    public static final String YY_SCHEME = "yy://";

    /** Reads a script from the app's assets and runs it on the page; a read failure is only logged. */
    public static void webViewLoadLocalJs(WebView view, String path) {
        InputStream in = null;
        try {
            in = view.getContext().getAssets().open(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            view.loadUrl("javascript:" + out.toString("UTF-8"));
        } catch (IOException e) {
            Log.e(TAG, "cannot read asset " + path, e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // nothing left to do
                }
            }
        }
    }
}
