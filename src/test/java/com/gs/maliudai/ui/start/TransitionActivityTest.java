/*
 * Runs the start-up screen against a local webhub server whose answers are steered through a
 * shared Properties object. Each test can change a setting before or between starts. setUp starts
 * the server, points the webhub.host system property at it, clears the static token and resets
 * process-kill tracking, and tearDown undoes the host. start() builds the activity and idles until
 * the check has settled, either by revealing the entry button or by showing a non-loading dialog.
 * The tests then cover token caching and loss, channel rejection, forced and optional updates,
 * failures with retry or exit, and the entry URL handed to the web screen.
 */
package com.gs.maliudai.ui.start;

import static com.gs.maliudai.TestSupport.click;
import static com.gs.maliudai.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.gs.maliudai.R;
import com.gs.maliudai.manager.BaseApplication;
import com.gs.maliudai.ui.view.dialog.RejectPromptDialog;
import com.gs.maliudai.ui.webview.WebViewBaseActivity;
import com.gs.maliudai.utils.SharedPreferenceTools;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import webhub.WebhubServer;

/** The start-up check against the server stand-in and the H5 entry it opens. */
@RunWith(RobolectricTestRunner.class)
public class TransitionActivityTest {

    /**
     * Application context shared by intent building, the package manager and SharedPreferences
     * reads.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Live settings read by the server, so a setProperty call changes what later requests receive.
     */
    private Properties settings;
    private WebhubServer server;

    @Before
    public void setUp() {
        settings = WebhubServer.settings();
        server = WebhubServer.start(settings);
        // The app reads its webhub host from this property, so every request in the test goes to
        // this server.
        System.setProperty("webhub.host", server.baseUrl());
        // The static token is cleared so each assertion sees only what this test's start-up check
        // set.
        BaseApplication.TOKEN_STRING = "";
        // Clears the kill record so wasKilled reports only kills made during this test.
        ShadowProcess.reset();
    }

    @After
    public void tearDown() {
        server.stop();
        // Points the host at a fixed loopback address once the server is stopped, so later code
        // does not reach this test's server port.
        System.setProperty("webhub.host", "http://127.0.0.1:9/webhub/");
    }

    private TransitionActivity start(Intent intent) throws Exception {
        TransitionActivity activity = Robolectric.buildActivity(TransitionActivity.class, intent).setup().get();
        // The check runs in the background, so the helper waits until it either shows the entry
        // button (success) or a prompt (failure, rejection or update).
        idleUntil(() -> entry(activity).getVisibility() == View.VISIBLE || prompt() != null);
        return activity;
    }

    private TransitionActivity start() throws Exception {
        return start(new Intent(app, TransitionActivity.class));
    }

    private static View entry(Activity activity) {
        return activity.findViewById(R.id.transition_btn_commit);
    }

    /** The showing dialog other than the loading one, or null. */
    private static Dialog prompt() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The loading spinner is a SweetAlertDialog and may still be showing, so it is skipped
            // to find the real prompt.
            if (dialog.isShowing() && !(dialog instanceof SweetAlertDialog)) {
                return dialog;
            }
        }
        return null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherToWebScreenKeepsTheTokenLoadsHomeAndShowsTheNotice() throws Exception {
        // The notice text is set before start, so the web screen's later notice request receives
        // it.
        settings.setProperty("downInfo", "今晚22点系统维护");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Builds whatever activity the manifest marks as launcher, so the test starts the way a
        // user would.
        Activity picker = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Choosing an environment on the picker starts the transition screen, which is then taken
        // from the picker's next started intent.
        click(picker.findViewById(R.id.huigui));
        TransitionActivity transition = start(shadowOf(picker).getNextStartedActivity());
        assertEquals(View.VISIBLE, entry(transition).getVisibility());
        assertNull(prompt());
        // A successful first check stores the issued token in preferences and mirrors it into the
        // static field.
        String token = SharedPreferenceTools.getString(app, "webHubToken", "");
        assertFalse(token.isEmpty());
        assertEquals(token, BaseApplication.TOKEN_STRING);

        click(entry(transition));
        Intent next = shadowOf(transition).getNextStartedActivity();
        assertEquals(WebViewBaseActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        // The timestamp must be exactly ten digits, a seconds count, and the channel values are
        // the defaults used when the manifest carries no CHANNEL metadata.
        assertTrue(url, url.matches("https://static\\.app-host\\.example/maliu/embed/home/\\?appType=01&platformchannel=01006"
                + "&channelfrom=01006002&terminalchannel=M&domainid=GS001&timestamp=\\d{10}"));
        assertTrue(transition.isFinishing());

        Activity web = Robolectric.buildActivity(WebViewBaseActivity.class, next).setup().get();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.bridgeWebView)).getLastLoadedUrl());
        // The notice comes from a separate request made by the web screen after it loads.
        idleUntil(() -> prompt() != null);
        assertEquals("平台公告", text(prompt(), R.id.prompt_dialog_tv_title));
        assertEquals("今晚22点系统维护", text(prompt(), R.id.prompt_dialog_tv_content));
    }

    @Test
    public void cachedTokenGoesStraightToTheStrategyAndEntryTakesTheManifestChannel() throws Exception {
        // The first start only obtains and caches a token.
        start();
        String token = SharedPreferenceTools.getString(app, "webHubToken", "");
        BaseApplication.TOKEN_STRING = "";
        // appId OTHER makes a fresh registration fail, as the failed-check test shows, so a
        // successful second start proves the cached token was reused without asking again.
        settings.setProperty("appId", "OTHER");
        Bundle meta = new Bundle();
        meta.putString("CHANNEL", "01006077");
        // Manifest metadata CHANNEL replaces the default channelfrom value in the entry URL.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;

        TransitionActivity transition = start();
        assertEquals(View.VISIBLE, entry(transition).getVisibility());
        assertEquals(token, BaseApplication.TOKEN_STRING);
        click(entry(transition));
        assertTrue(shadowOf(transition).getNextStartedActivity().getStringExtra("url").contains("&channelfrom=01006077&"));
    }

    @Test
    public void cachedTokenTheServerNeverIssuedIsForgottenAndTheNextStartAsksForANewOne() throws Exception {
        // A cached token the server never issued is expected to be rejected on the next check.
        SharedPreferenceTools.saveString(app, "webHubToken", "never-issued");
        BaseApplication.mLoginState = true;
        // Built without an intent and not waited on through start(), because neither the entry
        // button nor a prompt is expected; the test waits for the login flag to drop instead.
        TransitionActivity lost = Robolectric.buildActivity(TransitionActivity.class).setup().get();
        idleUntil(() -> !BaseApplication.mLoginState);
        // Rejection clears the cached token, the static token and the login state, and leaves the
        // entry hidden.
        assertEquals("", SharedPreferenceTools.getString(app, "webHubToken", ""));
        assertEquals("", BaseApplication.TOKEN_STRING);
        assertEquals(View.GONE, entry(lost).getVisibility());

        TransitionActivity next = start();
        assertEquals(View.VISIBLE, entry(next).getVisibility());
        assertEquals("立即进入", ((TextView) entry(next)).getText().toString());
        String token = SharedPreferenceTools.getString(app, "webHubToken", "");
        // A newly issued token is 32 lowercase hex characters and is stored in both places.
        assertTrue(token, token.matches("[0-9a-f]{32}"));
        assertEquals(token, BaseApplication.TOKEN_STRING);
    }

    @Test
    public void rejectedChannelShowsTheRejectDialogWhoseBackEndsTheApp() throws Exception {
        // A comma-and-space separated list; it includes 01006, the platformchannel in the default
        // entry URL, so this app's channel is rejected.
        settings.setProperty("rejectChannels", "01008, 01006");
        TransitionActivity transition = start();
        Dialog dialog = prompt();
        assertTrue(dialog instanceof RejectPromptDialog);
        assertEquals("当前渠道暂停服务", text(dialog, R.id.reject_prompt_dialog_tv_content));
        assertEquals(View.GONE, entry(transition).getVisibility());
        // Back on the reject dialog finishes the screen and kills the process.
        dialog.onBackPressed();
        assertTrue(transition.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void versionBelowTheMinimumForcesTheUpdate() throws Exception {
        // A minimum above the app's own version forces the update and keeps the entry hidden.
        settings.setProperty("minVersion", "1.0.1");
        TransitionActivity transition = start();
        Dialog dialog = prompt();
        assertEquals("发现新版本，请更新", text(dialog, R.id.prompt_dialog_tv_content));
        assertEquals(View.GONE, entry(transition).getVisibility());
        assertEquals("立即更新", text(dialog, R.id.prompt_dialog_tv_btn1));
        click(dialog.findViewById(R.id.prompt_dialog_tv_btn1));
        Intent view = shadowOf(transition).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/download/app.apk", view.getDataString());
        // The download intent is started but the forced dialog stays up, so the app cannot be
        // entered.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void optionalUpdatePromptsOnceADayForHintType2AndOnEveryStartOtherwise() throws Exception {
        // A newer latest version with the minimum unchanged is an optional update, so the entry is
        // shown alongside the prompt.
        settings.setProperty("latestVersion", "1.1");
        settings.setProperty("hintType", "2");
        TransitionActivity first = start();
        assertEquals(View.VISIBLE, entry(first).getVisibility());
        click(prompt().findViewById(R.id.prompt_dialog_tv_btn1));
        // With hintType 2, dismissing with the first button records today's date as yyyyMMdd,
        // which suppresses the prompt on later starts that day.
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()),
                SharedPreferenceTools.getString(app, "loginDate", ""));
        TransitionActivity second = start();
        assertEquals(View.VISIBLE, entry(second).getVisibility());
        assertNull(prompt());

        // Any other hint type prompts on every start, whatever date is stored.
        settings.setProperty("hintType", "1");
        TransitionActivity third = start();
        assertEquals(View.VISIBLE, entry(third).getVisibility());
        // The second button opens the download link and closes the prompt.
        click(prompt().findViewById(R.id.prompt_dialog_tv_btn2));
        assertEquals("http://127.0.0.1/download/app.apk", shadowOf(third).getNextStartedActivity().getDataString());
        assertNull(prompt());
    }

    @Test
    public void failedCheckOffersARetryThatRunsItAgainAndAnExit() throws Exception {
        // An unknown appId makes the check fail with the generic failure prompt.
        settings.setProperty("appId", "OTHER");
        TransitionActivity transition = start();
        Dialog dialog = prompt();
        assertEquals("提  示", text(dialog, R.id.prompt_dialog_tv_title));
        assertEquals("初始化蚂骝失败", text(dialog, R.id.prompt_dialog_tv_content));
        assertEquals(View.GONE, entry(transition).getVisibility());
        // The setting is fixed before the retry button is tapped, so the rerun check succeeds and
        // reveals the entry.
        settings.setProperty("appId", "YOUR_APP_ID");
        click(dialog.findViewById(R.id.prompt_dialog_tv_btn1));
        idleUntil(() -> entry(transition).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, entry(transition).getVisibility());
        assertNull(prompt());

        // With no server answering, the same failure prompt appears, and its second button exits
        // and kills the process.
        server.stop();
        TransitionActivity down = start();
        assertEquals("初始化蚂骝失败", text(prompt(), R.id.prompt_dialog_tv_content));
        click(prompt().findViewById(R.id.prompt_dialog_tv_btn2));
        assertTrue(down.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // A bare server on a free loopback port answers every path with success code 000000 but a
        // token of -1.
        HttpServer noToken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        noToken.createContext("/", ex -> {
            byte[] body = "{\"respCode\":\"000000\",\"webhubToken\":\"-1\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        noToken.start();
        System.setProperty("webhub.host", "http://127.0.0.1:" + noToken.getAddress().getPort() + "/webhub/");
        // Clears the token left by earlier steps so this start must ask the bare server for one.
        SharedPreferenceTools.saveString(app, "webHubToken", "");
        try {
            TransitionActivity unissued = start();
            assertEquals("初始化蚂骝失败", text(prompt(), R.id.prompt_dialog_tv_content));
            assertEquals(View.GONE, entry(unissued).getVisibility());
            // A -1 token is treated as a failed check: the prompt shows, the entry stays hidden
            // and nothing is cached.
            assertEquals("", SharedPreferenceTools.getString(app, "webHubToken", ""));
        } finally {
            // The bare server is stopped even when an assertion fails, so its port is released.
            noToken.stop(0);
        }
    }
}
