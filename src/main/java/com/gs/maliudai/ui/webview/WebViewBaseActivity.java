/*
 * Hosts a bridge WebView that loads the url from the launch intent, with a title bar fed by page
 * titles. onCreate applies the WebView settings and clients before the first load, then registers
 * a connectivity receiver and requests a platform notice that may pop up a dialog. The loadError
 * flag links the clients to the reload paths: onReceivedError sets it, onPageFinished reads it,
 * and the reload button, a network change and a new intent clear it before loading again. The back
 * key walks the WebView's history before leaving.
 */
package com.gs.maliudai.ui.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeUtil;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.gs.maliudai.R;
import com.gs.maliudai.bean.base.BaseResponseBean;
import com.gs.maliudai.bean.ntfct.GethaltnoticeBean;
import com.gs.maliudai.broadcast.NetWorkStateReceiver;
import com.gs.maliudai.http.ApiImplement;
import com.gs.maliudai.http.NetConstantValue;
import com.gs.maliudai.manager.BaseActivity;
import com.gs.maliudai.ui.view.dialog.IOSPromptDialog;
import com.gs.maliudai.utils.LogUtils;
import com.gs.maliudai.webhub.DeviceInfo;

/**
 * 描述：{网页Activity}
 * Web page screen with a reload panel shown after load errors; a network change reloads the
 * page.
 */

public class WebViewBaseActivity extends BaseActivity implements NetWorkStateReceiver.OnNetWorkChangeInface {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bridgeWebView)
    BridgeWebView bridgeWebView;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.webview_lin_reload)
    RelativeLayout webviewLinReload;
    /**
     * The launch url; it changes only in onCreate and onNewIntent, so in-page navigation leaves it
     * pointing at the first page, which the reloads and the geolocation check use.
     */
    private String url;
    /**
     * Set by onReceivedError and cleared by a reload or a new url; onPageFinished reads it to pick
     * between the page and the reload panel.
     */
    private boolean loadError;
    /**
     * Kept so onDestroy can unregister the same receiver that was registered.
     */
    private NetWorkStateReceiver netWorkStateReceiver;

    /**
     * The url travels under the "url" extra, which onCreate and onNewIntent read.
     */
    public static Intent getAcIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewBaseActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        url = intent.getStringExtra("url");
        // Cleared before the load so the new page's onPageFinished shows it unless a fresh error
        // sets the flag again.
        loadError = false;
        bridgeWebView.loadUrl(url);
    }

    private void initView() {
        tvTitle.setText("示例应用");
        bridgeWebView.setVisibility(View.VISIBLE);
        webviewLinReload.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_base;
    }

    @Override
    protected void onCreate() {
        initView();
        // Settings and clients must be in place before loadUrl below, or the first page would load
        // without the bridge client, error tracking and JS dialog handling.
        initWebViewConfig();

        url = getIntent().getStringExtra("url");
        LogUtils.getInstance().logE("WebViewBaseActivity", "url = " + url);
        bridgeWebView.loadUrl(url);
        registerNetWorkReceiver();

        getNotice();
    }

    /**
     * 注册添加网络变化监听广播
     */
    private void registerNetWorkReceiver() {
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        netWorkStateReceiver = NetWorkStateReceiver.getInstance(this);
        registerReceiver(netWorkStateReceiver, intentFilter);
    }

    /**
     * 获取平台公告
     */
    private void getNotice() {
        // The three empty strings and channel constants are sent as they are; a failed request is
        // ignored, and a success shows the dialog only when the notice text is non-empty.
        String random = new DeviceInfo(mContext).getAppRandom();
        ApiImplement.getInstance(mContext).gethaltnotice(random, "", "", "", NetConstantValue.platformChannel, NetConstantValue.terminalChannel, new ApiImplement.OnApiImplementInface() {
            @Override
            public void onSuccess(BaseResponseBean responseBean) {
                GethaltnoticeBean bean = (GethaltnoticeBean) responseBean;
                if (!TextUtils.isEmpty(bean.getDownInfo())) {
                    showNotice(bean.getDownInfo());
                }
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    /**
     * 显示平台公告提示框
     */
    private void showNotice(String content) {
        // Single-button notice: setButtonLeft fills the left slot, so only onClickLeft can fire;
        // outside taps don't close it, while back still does because the dialog's closing flag
        // keeps its default.
        IOSPromptDialog dialog = new IOSPromptDialog(mContext);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("平台公告").setContent("" + content).setButtonLeft("确定").setDialogClickInface(new IOSPromptDialog.OnDialogClickInface() {
            @Override
            public void onClickLeft() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onClickRight() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }).show();
    }

    /**
     * 初始化WebView配置
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initWebViewConfig() {
        // 声明WebSettings子类
        WebSettings webSettings = bridgeWebView.getSettings();
        //如果访问的页面中要与Javascript交互，则webView必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小,设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        //设置编码格式
        webSettings.setDefaultTextEncodingName("UTF-8");
        //设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Pages are always fetched from the network under LOAD_NO_CACHE, while DOM storage still
        // keeps page data.
        webSettings.setDomStorageEnabled(true);
        //布局算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        if (Build.VERSION.SDK_INT >= 21) {
            //允许HTTPS页面加载HTTP图片等被动内容
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        bridgeWebView.setWebViewClient(new BridgeWebViewClient(bridgeWebView) {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书错误时拒绝加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.getInstance().logE("WebViewBaseActivity", "拦截的url = " + url);
                // Only logs the url; whether loading is overridden is left to BridgeWebViewClient.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only records the failure; the panel swap happens in onPageFinished.
                loadError = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bridge script is injected after each finished load, since a new page starts
                // without it; then loadError picks the panel, so after an offline load the WebView
                // is hidden and the reload panel shown.
                BridgeUtil.webViewLoadLocalJs(view, "WebViewJavascriptBridge.js");
                if(bridgeWebView != null){
                    if(!loadError){
                        bridgeWebView.setVisibility(View.VISIBLE);
                        webviewLinReload.setVisibility(View.GONE);
                    }else{
                        bridgeWebView.setVisibility(View.GONE);
                        webviewLinReload.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        //滚动条样式
        bridgeWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        //初始缩放比例
        bridgeWebView.setInitialScale(25);
        //JS调用处理
        setWebHandler();
        //处理JS对话框、标题、进度等
        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Returning true claims the JS alert; the JsResult is handed to the app's dialog
                // instead of the default WebView one.
                WebViewDialogManager.getAlertDialog(mContext, "Alert", message, result).show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                WebViewDialogManager.getConfirmDialog(mContext, "Confirm", message, result).show();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Window progress runs from 0 to 10000, so the 0 to 100 value is scaled by 100: 45
                // becomes 4500, and 100 becomes 10000, the end value.
                getWindow().setFeatureInt(Window.FEATURE_PROGRESS, newProgress * 100); //Make the bar disappear after URL is loaded
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Empty titles and titles beginning with "http", such as a bare page address, fall
                // back to the fixed app title.
                if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
                    tvTitle.setText(title);
                } else {
                    tvTitle.setText("示例应用");
                }
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                // Grants twice the estimate, so an estimatedSize of 5 MB raises the quota to 10
                // MB.
                quotaUpdater.updateQuota(estimatedSize * 2);
            }

            //允许当前加载页面的源定位
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Allows geolocation only for an origin matching the launch url; retain=false
                // means the decision is not remembered, so later requests ask again.
                callback.invoke(origin, isLoadedOrigin(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                // Same doubling for the app cache: a spaceNeeded of 2 MB becomes a 4 MB quota.
                quotaUpdater.updateQuota(spaceNeeded * 2);
            }
        });
    }

    private boolean isLoadedOrigin(String origin) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(origin)) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri requester = Uri.parse(origin);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(requester.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(requester.getHost())
                && page.getPort() == requester.getPort();
    }

    /**
     * Bridge messages from the page that name no registered handler go to DefaultHandler.
     */
    private void setWebHandler() {
        //默认处理JS调用
        bridgeWebView.setDefaultHandler(new DefaultHandler());
    }

    @OnClick({R.id.webview_btn_reload})
    public void clickEvent(View view) {
        switch (view.getId()) {
            // Starts the load, clears the error flag and shows the page at once instead of waiting
            // for onPageFinished; the load's callbacks arrive later, so clearing after loadUrl
            // still precedes them.
            case R.id.webview_btn_reload:
                bridgeWebView.loadUrl(url);
                loadError = false;
                bridgeWebView.setVisibility(View.VISIBLE);
                webviewLinReload.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history; only when there is none does it fall through to
        // the activity's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && bridgeWebView.canGoBack()) {
            //返回上一页面
            bridgeWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        //网络监听广播注销
        if (netWorkStateReceiver != null) {
            unregisterReceiver(netWorkStateReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void netWorkChange() {
        // Called on a connectivity change; with a known url it repeats the reload button's steps,
        // so a page that failed offline loads again once the network changes.
        if(bridgeWebView != null && !TextUtils.isEmpty(url)){
            bridgeWebView.loadUrl(url);
            loadError = false;
            bridgeWebView.setVisibility(View.VISIBLE);
            webviewLinReload.setVisibility(View.GONE);
        }
    }
}
