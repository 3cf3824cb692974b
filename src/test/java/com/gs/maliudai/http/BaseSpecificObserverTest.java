/*
 * Exercises BaseSpecificObserver's answer handling in two ways: through real ApiImplement calls
 * against a WebhubServer started for each test, and through parsed JSON beans pushed straight into
 * onNext. Outcomes are collected in calls as strings, "ok <token>" for a success and "<code>
 * <message>" for a failure, so each test compares one ordered list. setUp resets the static login
 * fields, which would otherwise carry over between tests. tearDown points webhub.host back at a
 * fixed loopback address once the server has stopped.
 */
package com.gs.maliudai.http;

import static com.gs.maliudai.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.gs.maliudai.bean.base.BaseResponseBean;
import com.gs.maliudai.manager.BaseApplication;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import webhub.WebhubServer;

/** Response rules of BaseSpecificObserver, through ApiImplement's calls and handed-in answers. */
@RunWith(RobolectricTestRunner.class)
public class BaseSpecificObserverTest {

    /**
     * The toast expected for an expired login, shared by the stale-token call and the handed-in
     * respCode case.
     */
    private static final String LOST = "\u767b\u5f55\u65f6\u95f4\u8fc7\u957f\u4fe1\u606f\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55";
    private WebhubServer server;
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Entries are appended in arrival order, and the assertions index into the list by that order.
     */
    private final List<String> calls = new ArrayList<>();
    private final ApiImplement.OnApiImplementInface record = new ApiImplement.OnApiImplementInface() {
        public void onSuccess(BaseResponseBean bean) {
            calls.add("ok " + bean.getWebhubToken());
        }

        public void onFailure(String code, String msg) {
            calls.add(code + " " + msg);
        }
    };

    @Before
    public void setUp() {
        server = WebhubServer.start(WebhubServer.settings());
        System.setProperty("webhub.host", server.baseUrl());
        // TOKEN_STRING and mLoginState are static, so every test starts with an empty token and in
        // the logged-in state.
        BaseApplication.TOKEN_STRING = "";
        BaseApplication.mLoginState = true;
    }

    @After
    public void tearDown() {
        server.stop();
        System.setProperty("webhub.host", "http://127.0.0.1:9/webhub/");
    }

    @Test
    public void tokenReachesOnSuccessAndWrongAppIdReachesOnFailure() throws Exception {
        // The loading dialog must already be showing when getToken returns, before any idling
        // happens.
        ApiImplement.getInstance(app).getToken("01006", "YOUR_APP_ID", record);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof SweetAlertDialog && loading.isShowing());
        idleUntil(() -> !calls.isEmpty());
        assertTrue(calls.get(0), calls.get(0).matches("ok [0-9a-f]{32}"));
        assertFalse(loading.isShowing());

        // A rejected app id must reach onFailure with the server's code and message passed through
        // unchanged.
        ApiImplement.getInstance(app).getToken("01006", "OTHER", record);
        idleUntil(() -> calls.size() > 1);
        assertEquals("215001 应用标识或密钥错误", calls.get(1));
    }

    @Test
    public void staleTokenShowsToastAndLogsOutWithoutOnFailure() throws Exception {
        // A non-empty stale token is expected to draw the expired-login answer, which should toast
        // and log out without calling onFailure.
        BaseApplication.TOKEN_STRING = "stale";
        ApiImplement.getInstance(app).stgy("01006", "1.0.0", record);
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(LOST, ShadowToast.getTextOfLatestToast());
        assertFalse(BaseApplication.mLoginState);
        assertTrue(calls.isEmpty());
    }

    @Test
    public void cancelledCallIsDroppedWhileATransportErrorGivesMinusOne() throws Exception {
        // A listening socket that never accepts: connections sit in its backlog of 50 and get no
        // reply, so getToken stays pending until it is cancelled.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty("webhub.host", "http://127.0.0.1:" + silent.getLocalPort() + "/webhub/");
            ApiImplement.getInstance(app).getToken("01006", "YOUR_APP_ID", record);
            Dialog loading = ShadowDialog.getLatestDialog();
            // Cancelling the loading dialog must drop the pending call, so nothing from getToken
            // may ever reach calls.
            loading.cancel();
            // idleFor advances the looper clock by one second so the follow-up work of the cancel
            // gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(loading.isShowing());
            // This call is made while the socket is still open; closing the socket at the end of
            // the try block breaks the connection, and the test expects that break to arrive as
            // code -1.
            ApiImplement.getInstance(app).stgy("01006", "1.0.0", record);
        }
        idleUntil(() -> !calls.isEmpty());
        // The extra wait and idle give a late callback from the cancelled call time to arrive,
        // which would make the list longer than one entry.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("-1 \u7cfb\u7edf\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"), calls);
    }

    @Test
    public void handedInAnswersFollowTheCodeRules() {
        // Built directly, so the answers come from parsed beans and no network call is involved.
        BaseSpecificObserver<BaseResponseBean> observer = new BaseSpecificObserver<BaseResponseBean>(app, false) {
            public void onSuccess(BaseResponseBean data) {
                calls.add("ok");
            }

            public void onFailure(String code, String message) {
                calls.add(code + " " + message);
            }
        };
        // Traced against the expected list: codes 000000 and 208501 succeed; a webhubToken
        // succeeds even with code 9; respCode with memo wins over code and msg, giving "1 m"; a
        // bare failing code uses msg, giving "2 x".
        for (String json : new String[] {"{code:'000000'}", "{code:'208501'}", "{webhubToken:'t', code:'9'}",
                "{respCode:'1', code:'2', memo:'m', msg:'x'}", "{code:'2', msg:'x'}"}) {
            observer.onNext(new Gson().fromJson(json, BaseResponseBean.class));
        }
        assertEquals(Arrays.asList("ok", "ok", "ok", "1 m", "2 x"), calls);

        // Code 215505 must show a toast of its own and clear mLoginState without calling
        // onFailure.
        observer.onNext(new Gson().fromJson("{code:'215505'}", BaseResponseBean.class));
        assertTrue(ShadowToast.showedToast("\u767b\u60a8\u7684\u8d26\u6237\u5728\u5176\u4ed6\u8bbe\u5907\u767b\u5f55\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55"));
        assertFalse(BaseApplication.mLoginState);
        // Restored so that the respCode case can show it clears the flag on its own.
        BaseApplication.mLoginState = true;
        observer.onNext(new Gson().fromJson("{respCode:'215525'}", BaseResponseBean.class));
        assertEquals(LOST, ShadowToast.getTextOfLatestToast());
        assertFalse(BaseApplication.mLoginState);
        // The count stays at five: neither logout answer adds an entry to calls.
        assertEquals(5, calls.size());
    }
}
