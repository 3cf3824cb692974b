/*
 * Tests the web screen under Robolectric, where no page really loads: page callbacks are invoked
 * by hand on the shadow's clients. open() builds a resumed screen from getAcIntent and caches the
 * controller, activity and WebView that the other helpers and tests use. finishPage() fires
 * onPageFinished, which injects the bridge script and ends the error state. The tests cover the
 * title rules, reload paths, back history, JS alert and confirm, geolocation by origin, and the
 * platform notice fetched from a local webhub server with the token issued by the start-up screen.
 */
package com.gs.maliudai.ui.webview;

import static com.gs.maliudai.TestSupport.click;
import static com.gs.maliudai.TestSupport.idle;
import static com.gs.maliudai.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.gs.maliudai.R;
import com.gs.maliudai.manager.BaseApplication;
import com.gs.maliudai.ui.start.TransitionActivity;
import com.gs.maliudai.ui.view.dialog.IOSPromptDialog;
import com.gs.maliudai.utils.SharedPreferenceTools;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import webhub.WebhubServer;

/** The web screen: page load, title, reload, back, JS dialogs, location and the platform notice. */
@RunWith(RobolectricTestRunner.class)
public class WebViewBaseActivityTest {

    private static final String URL = "https://h5.example.test/home/?a=1";
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Kept so newIntent can deliver a second URL to the same instance.
     */
    private ActivityController<WebViewBaseActivity> controller;
    private WebViewBaseActivity activity;
    private WebView web;

    private ShadowWebView open() {
        controller = Robolectric.buildActivity(WebViewBaseActivity.class, WebViewBaseActivity.getAcIntent(app, URL)).setup();
        activity = controller.get();
        web = activity.findViewById(R.id.bridgeWebView);
        return shadowOf(web);
    }

    private void finishPage() {
        // The shadow never loads pages itself, so the finish callback is driven here with the
        // current URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void loadsTheUrlFollowsTheTitleAndInjectsTheBridge() throws Exception {
        ShadowWebView shadow = open();
        assertEquals(URL, shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        TextView title = (TextView) view(R.id.tv_title);
        WebChromeClient chrome = shadow.getWebChromeClient();
        chrome.onReceivedTitle(web, "我的借款");
        assertEquals("我的借款", title.getText().toString());
        // A title equal to the page URL, or an empty title, falls back to the app name; the real
        // title is set first each round so a leftover value cannot pass.
        for (String fallback : new String[] {"https://h5.example.test/home/", ""}) {
            chrome.onReceivedTitle(web, "我的借款");
            chrome.onReceivedTitle(web, fallback);
            assertEquals("示例应用", title.getText().toString());
        }

        finishPage();
        // The script is read from the source tree relative to the working directory and must be
        // loaded verbatim as a javascript: URL after the page finishes.
        String js = new String(Files.readAllBytes(Paths.get("src/main/assets/WebViewJavascriptBridge.js")), StandardCharsets.UTF_8);
        assertEquals("javascript:" + js, shadow.getLastLoadedUrl());
    }

    @Test
    public void loadErrorShowsReloadPanelAndReloadNetworkChangeOrANewUrlLoadsAgain() {
        ShadowWebView shadow = open();
        WebViewClient client = shadow.getWebViewClient();
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", URL);
        // An error followed by the finish swaps the WebView for the reload panel.
        finishPage();
        assertEquals(View.VISIBLE, view(R.id.webview_lin_reload).getVisibility());
        assertEquals(View.GONE, web.getVisibility());

        click(view(R.id.webview_btn_reload));
        assertEquals(URL, shadow.getLastLoadedUrl());
        // Finishing again loads the bridge script, so the last loaded URL stops being the page URL
        // before the broadcast below.
        finishPage();
        assertEquals(View.GONE, view(R.id.webview_lin_reload).getVisibility());

        // A connectivity broadcast reloads the page, which shows up as the page URL becoming the
        // last loaded URL again.
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        idle();
        assertEquals(URL, shadow.getLastLoadedUrl());

        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", URL);
        finishPage();
        // A new intent on the same instance loads its URL and clears the error state once that
        // page finishes.
        controller.newIntent(WebViewBaseActivity.getAcIntent(app, URL + "&b=2"));
        assertEquals(URL + "&b=2", shadow.getLastLoadedUrl());
        finishPage();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, view(R.id.webview_lin_reload).getVisibility());
    }

    @Test
    public void backStepsThroughThePageHistoryFirst() {
        ShadowWebView shadow = open();
        shadow.setCanGoBack(true);
        pressBack();
        // While history exists, back calls goBack once and keeps the screen open.
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadow.setCanGoBack(false);
        pressBack();
        // Without history, back finishes the screen and goBack is not called again.
        assertEquals(1, shadow.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    private void pressBack() {
        // Both down and up are sent, so handling on either key edge is covered, then the looper is
        // drained.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void jsDialogsAnswerTheirResultsAndLocationIsForThePageOriginOnly() {
        WebChromeClient chrome = open().getWebChromeClient();
        // The receiver does nothing; only the result flags are read.
        JsResult alert = new JsResult(r -> { });
        assertTrue(chrome.onJsAlert(web, URL, "已提交", alert));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("已提交", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // The alert's positive button confirms the JS result and closes the dialog.
        assertTrue(alert.getResult());
        assertFalse(dialog.isShowing());

        JsResult confirm = new JsResult(r -> { });
        chrome.onJsConfirm(web, URL, "确认退出？", confirm);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        // The negative button of a confirm cancels, so the result is false.
        assertFalse(confirm.getResult());

        boolean[] granted = new boolean[3];
        chrome.onGeolocationPermissionsShowPrompt("https://h5.example.test", (origin, allow, retain) -> granted[0] = allow);
        chrome.onGeolocationPermissionsShowPrompt("https://other.example.test", (origin, allow, retain) -> granted[1] = allow);
        // Only the exact page origin, same scheme and host, is granted; another host or plain http
        // is refused.
        chrome.onGeolocationPermissionsShowPrompt("http://h5.example.test", (origin, allow, retain) -> granted[2] = allow);
        assertTrue(granted[0]);
        assertFalse(granted[1] || granted[2]);
    }

    @Test
    public void noticeWithTheServersTokenShowsUntilOkAndAnEmptyOneShowsNothing() throws Exception {
        Properties settings = WebhubServer.settings();
        WebhubServer server = WebhubServer.start(settings);
        System.setProperty("webhub.host", server.baseUrl());
        try {
            BaseApplication.TOKEN_STRING = "";
            // Runs the start-up check first so the notice request carries a token the server
            // issued.
            Robolectric.buildActivity(TransitionActivity.class).setup();
            idleUntil(() -> !BaseApplication.TOKEN_STRING.isEmpty());
            settings.setProperty("downInfo", "今晚22点系统维护");
            open();
            idleUntil(() -> ShadowDialog.getLatestDialog() instanceof IOSPromptDialog);
            Dialog notice = ShadowDialog.getLatestDialog();
            assertEquals("平台公告", ((TextView) notice.findViewById(R.id.prompt_dialog_tv_title)).getText().toString());
            assertEquals("今晚22点系统维护", ((TextView) notice.findViewById(R.id.prompt_dialog_tv_content)).getText().toString());
            // The notice flow stores a 32-character appRandom value in preferences.
            assertEquals(32, SharedPreferenceTools.getString(app, "appRandom", "").length());
            click(notice.findViewById(R.id.prompt_dialog_tv_btn1));
            assertFalse(notice.isShowing());

            settings.setProperty("downInfo", "");
            open();
            // Gives any background request half a second of real time before the main looper is
            // drained.
            Thread.sleep(500);
            idle();
            // An empty notice shows no new dialog and no toast, so the latest dialog is still the
            // earlier one.
            assertEquals(notice, ShadowDialog.getLatestDialog());
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
            // Stops the server and restores the host even when an assertion fails, as the
            // transition tests do.
            System.setProperty("webhub.host", "http://127.0.0.1:9/webhub/");
        }
    }
}
