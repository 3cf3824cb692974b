/*
 * Runs the startup check that must pass before the embedded web home page opens. initView gets an
 * access token, either from the preference cache or from the token API, stores it in
 * BaseApplication.TOKEN_STRING and then calls doStgy. doStgy asks the strategy API whether this
 * version is rejected or must or may update. The continue button stays hidden until a strategy
 * result lets the user in, and any token or strategy failure opens the reTry prompt, which can run
 * initView again. Pressing the button builds the home page URL from appChannel and the current
 * time, opens it in WebViewBaseActivity and finishes this screen.
 */
package com.gs.maliudai.ui.start;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.gs.maliudai.R;
import com.gs.maliudai.bean.base.BaseResponseBean;
import com.gs.maliudai.bean.ntfct.StgyBean;
import com.gs.maliudai.bean.token.GetTokenBean;
import com.gs.maliudai.http.ApiImplement;
import com.gs.maliudai.http.NetConstantValue;
import com.gs.maliudai.manager.BaseActivity;
import com.gs.maliudai.manager.BaseApplication;
import com.gs.maliudai.ui.view.dialog.IOSPromptDialog;
import com.gs.maliudai.ui.view.dialog.RejectPromptDialog;
import com.gs.maliudai.ui.webview.WebViewBaseActivity;
import com.gs.maliudai.utils.ChannelUtil;
import com.gs.maliudai.utils.DateUtils;
import com.gs.maliudai.utils.SharedPreferenceTools;
import com.gs.maliudai.utils.UIUtils;
import com.gs.maliudai.utils.VersionUtil;

import java.util.Calendar;
import java.util.Locale;

public class TransitionActivity extends BaseActivity {
    @BindView(R.id.transition_btn_commit)
    Button transitionBtnCommit;

    /**
     * Holds the latest reject prompt that doStgy created; a new one is built for each rejecting
     * reply.
     */
    private RejectPromptDialog rejectPromptDialog;
    /**
     * Read from the preference cache at the start of every initView call; an empty value means a
     * token must be fetched.
     */
    private String tokenString;
    /**
     * Set once in onCreate and later used as the channelfrom parameter of the home page URL.
     */
    String appChannel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transition;
    }

    @Override
    protected void onCreate() {
        // Only null triggers the fixed fallback; an empty metadata string is kept as the channel.
        appChannel = ChannelUtil.getAppMetaData(mContext) == null ? "01006002" :  ChannelUtil.getAppMetaData(mContext);
        initView();
    }

    private void initView() {
        // A cached token skips the token request entirely and goes straight to doStgy.
        tokenString = SharedPreferenceTools.getString(mContext, "webHubToken", "");
        // Hidden first so the user cannot continue before the strategy check ends; a retry from
        // reTry comes back here and hides it again.
        isAccessibleB(false);
        if (TextUtils.isEmpty(tokenString)) {
            ApiImplement.getInstance(mContext).
                    getToken(NetConstantValue.platformChannel, NetConstantValue.APP_ID_STR, new ApiImplement.OnApiImplementInface() {
                        @Override
                        public void onSuccess(BaseResponseBean responseBean) {
                            GetTokenBean getTokenBean = (GetTokenBean) responseBean;
                            // "-1" is treated the same as an empty token: nothing is cached, the
                            // strategy call is not made and the retry prompt is shown.
                            if (!TextUtils.isEmpty(getTokenBean.getWebhubToken()) && !"-1".equals(getTokenBean.getWebhubToken())) {
                                // Stored both in the shared static field and in the preference
                                // cache, and the cache lets later initView calls skip getToken.
                                BaseApplication.TOKEN_STRING = getTokenBean.getWebhubToken();
                                SharedPreferenceTools.saveString(mContext, "webHubToken", getTokenBean.getWebhubToken());
                                doStgy();
                            } else {
                                // Clears any earlier value in the static field; this branch only
                                // runs when the cache was already empty, so nothing is left in it.
                                BaseApplication.TOKEN_STRING = "";
                                reTry();
                            }
                        }

                        @Override
                        public void onFailure(String errorCode, String errorMsg) {
                            reTry();
                        }
                    });
        } else {
            BaseApplication.TOKEN_STRING = tokenString;
            doStgy();
        }
    }

    private void doStgy() {
        ApiImplement.getInstance(mContext)
                .stgy(NetConstantValue.platformChannel, VersionUtil.getVersionName(mContext), new ApiImplement.OnApiImplementInface() {
                    @Override
                    public void onSuccess(BaseResponseBean responseBean) {
                        // The reply is read from the top down. With no model the button is shown.
                        // With isReject equal to "0" only the reject prompt appears. Otherwise
                        // updateType "1" forces an update, and updateType "2" leads to warnUpdate
                        // when hintType is "2" and to warnUpdateEveryDay for any other hintType.
                        // Any other updateType, or no update block, shows the button. For example,
                        // updateType "2" with hintType "1" calls warnUpdateEveryDay.
                        StgyBean stgyBean = (StgyBean) responseBean;
                        if (stgyBean.getModel() != null) {
                            if (stgyBean.getModel().getRejectStgy() != null) {
                                if ("0".equals(stgyBean.getModel().getRejectStgy().getIsReject())) {
                                    // Nothing in this branch shows the button, so the user cannot
                                    // continue from this screen.
                                    rejectPromptDialog = new RejectPromptDialog(mContext);
                                    rejectPromptDialog.setCanceledOnTouchOutside(false);
                                    rejectPromptDialog.setContent("" + stgyBean.getModel().getRejectStgy().getRejectInfo())
                                            .show();
                                } else {
                                    //正常
                                    if (stgyBean.getModel().getUpdateStgy() != null) {
                                        if ("1".equals(stgyBean.getModel().getUpdateStgy().getUpdateType())) {
                                            forceUpdate(stgyBean.getModel().getUpdateStgy().getUpdateInfo(), stgyBean.getModel().getUpdateStgy().getUpdateUrl());
                                        } else if ("2".equals(stgyBean.getModel().getUpdateStgy().getUpdateType())) {
                                            //提示更新
                                            if ("2".equals(stgyBean.getModel().getUpdateStgy().getHintType())) {
                                                warnUpdate(stgyBean.getModel().getUpdateStgy().getUpdateInfo(), stgyBean.getModel().getUpdateStgy().getUpdateUrl());
                                            } else {
                                                warnUpdateEveryDay(stgyBean.getModel().getUpdateStgy().getUpdateInfo(), stgyBean.getModel().getUpdateStgy().getUpdateUrl());
                                            }
                                        } else {
                                            isAccessibleB(true);
                                        }
                                    } else {
                                        isAccessibleB(true);
                                    }
                                }
                            } else {
                                //正常
                                if (stgyBean.getModel().getUpdateStgy() != null) {
                                    if ("1".equals(stgyBean.getModel().getUpdateStgy().getUpdateType())) {
                                        forceUpdate(stgyBean.getModel().getUpdateStgy().getUpdateInfo(), stgyBean.getModel().getUpdateStgy().getUpdateUrl());
                                    } else if ("2".equals(stgyBean.getModel().getUpdateStgy().getUpdateType())) {
                                        if ("2".equals(stgyBean.getModel().getUpdateStgy().getHintType())) {
                                            warnUpdate(stgyBean.getModel().getUpdateStgy().getUpdateInfo(), stgyBean.getModel().getUpdateStgy().getUpdateUrl());
                                        } else {
                                            warnUpdateEveryDay(stgyBean.getModel().getUpdateStgy().getUpdateInfo(), stgyBean.getModel().getUpdateStgy().getUpdateUrl());
                                        }
                                    } else {
                                        isAccessibleB(true);
                                    }
                                } else {
                                    isAccessibleB(true);
                                }
                            }
                        } else {
                            // A reply without a model still lets the user in.
                            isAccessibleB(true);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        reTry();
                    }
                });
    }

    /**
     * Shown after any token or strategy failure. The left button dismisses the prompt and restarts
     * the whole check from initView; the right one finishes the activity and then calls
     * doKillProcess.
     */
    private void reTry() {
        final IOSPromptDialog dialog = new IOSPromptDialog(mContext);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("提  示")
                .setContent("初始化蚂骝失败")
                .setButtonLeft("再试试")
                .setButtonRight("退出程序")
                .setAccessibleClose(false)
                .setDialogClickInface(new IOSPromptDialog.OnDialogClickInface() {
                    @Override
                    public void onClickLeft() {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        initView();
                    }

                    @Override
                    public void onClickRight() {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        finish();
                        doKillProcess();
                    }
                })
                .show();
    }

    /**
     * Neither dialog button dismisses this prompt, the right one has no label and does nothing,
     * and the continue button stays hidden. After the download starts, the user is still held on
     * this screen.
     */
    private void forceUpdate(String content, final String updateUrl) {
        final IOSPromptDialog dialog = new IOSPromptDialog(mContext);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("通  知")
                .setContent("" + content)
                .setButtonLeft("立即更新")
                .setAccessibleClose(false)
                .setDialogClickInface(new IOSPromptDialog.OnDialogClickInface() {
                    @Override
                    public void onClickLeft() {
                        try {
                            Uri uri = Uri.parse(updateUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            UIUtils.showToastShort("开始下载...");
                        } catch (Exception e) {
                            UIUtils.showToastShort("获取新版本失败!");
                        }
                    }

                    @Override
                    public void onClickRight() {

                    }
                })
                .show();
    }


    /**
     * 自主选择更新
     */
    private void warnUpdate(String content, final String updateUrl) {
        Log.e("warnUpdate","。。。。。");
        // The button is shown before the date check, so the user may continue whether or not the
        // prompt appears.
        isAccessibleB(true);
        String shareTime = SharedPreferenceTools.getString(mContext, "loginDate", "");
        // Calendar.getInstance uses the device's default time zone, so the day changes at local
        // midnight.
        Calendar c = Calendar.getInstance();
        // Month is one-based and every field is padded, so each day has its own key. For example,
        // 2024 February 5 gives "20240205".
        String nowTime = String.format(Locale.CHINA, "%04d%02d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));

        // The prompt shows at most once per calendar day. A stored 20240204 against today 20240205
        // shows it, and a second launch on the same day does not.
        if (TextUtils.isEmpty(shareTime) || !nowTime.equals(shareTime)) {
            Log.e("warnUpdate","弹框");
            // The day is saved before the user answers, so pressing cancel still hides the prompt
            // until the next day.
            SharedPreferenceTools.saveString(mContext,"loginDate",nowTime);
            final IOSPromptDialog dialog = new IOSPromptDialog(mContext);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitle("通  知")
                    .setContent("" + content)
                    .setButtonLeft("取消")
                    .setButtonRight("更新")
                    .setDialogClickInface(new IOSPromptDialog.OnDialogClickInface() {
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
                            try {
                                Uri uri = Uri.parse(updateUrl);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            } catch (Exception e) {
                                UIUtils.showToastShort("获取新版本失败!");
                            }
                        }
                    })
                    .show();
        }
    }

    /**
     * 自主选择更新
     */
    private void warnUpdateEveryDay(String content, final String updateUrl) {
        // Unlike warnUpdate there is no date check, so this prompt appears on every call. The
        // button is shown first, so cancelling lets the user continue.
        isAccessibleB(true);
        final IOSPromptDialog dialog = new IOSPromptDialog(mContext);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("通  知")
                .setContent("" + content)
                .setButtonLeft("取消")
                .setButtonRight("更新")
                .setDialogClickInface(new IOSPromptDialog.OnDialogClickInface() {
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
                        try {
                            Uri uri = Uri.parse(updateUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            UIUtils.showToastShort("开始下载...");
                        } catch (Exception e) {
                            UIUtils.showToastShort("获取新版本失败!");
                        }
                    }
                })
                .show();
    }

    private void startH5() {
        Intent intent;
        // The timestamp is the current time formatted by DateUtils, with all dashes and spaces
        // removed.
        String url = "https://static.app-host.example/maliu/embed/home/?appType=01&platformchannel=01006&channelfrom="+appChannel+"&terminalchannel=M&domainid=GS001&timestamp="+DateUtils.long2String_YYYYMMDD_HH(System.currentTimeMillis()).replaceAll("-","").replaceAll(" ","");
        intent = WebViewBaseActivity.getAcIntent(mContext, url);
        startActivity(intent);
    }


    @OnClick(R.id.transition_btn_commit)
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.transition_btn_commit:
                // finish removes this screen from the back stack, so leaving the web page does not
                // return to it.
                startH5();
                finish();
                break;
            default:
                break;
        }
    }

    private void isAccessibleB(boolean isAccessible) {
        if (isAccessible) {
            // GONE also frees the button's space in the layout, which INVISIBLE would not.
            transitionBtnCommit.setVisibility(View.VISIBLE);
        } else {
            transitionBtnCommit.setVisibility(View.GONE);
        }
    }
}
