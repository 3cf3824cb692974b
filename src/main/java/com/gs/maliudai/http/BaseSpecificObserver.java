/*
 * Base RxJava observer for API calls that can show a progress dialog from the moment it is built
 * until the stream ends, then sorts each response into success, login expiry or failure. onNext
 * checks response codes and a token, then calls the abstract onSuccess, loginLoseEfficacy or
 * onFailure. onError logs each throwable by its type and then reports every one to onFailure with
 * code "-1". onError, onComplete and cancelDialog all cancel the same dialog, and each does so
 * only when one was created. Subclasses implement onSuccess and may override onFailure, which by
 * default only logs.
 */
package com.gs.maliudai.http;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.gs.maliudai.R;
import com.gs.maliudai.bean.base.BaseResponseBean;
import com.gs.maliudai.manager.BaseApplication;
import com.gs.maliudai.manager.UserStatusController;
import com.gs.maliudai.utils.SharedPreferenceTools;
import com.gs.maliudai.utils.LogUtils;
import com.gs.maliudai.utils.UIUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class BaseSpecificObserver<ResponseBean> implements Observer<BaseResponseBean> {

    /**
     * Null when the constructor got showDialog false; every use checks for null first.
     */
    private SweetAlertDialog mDialog; //加载进度条
    private Context mContext; //上下文
    /**
     * Read when the dialog is cancelled, not at construction, so it may be set after the
     * constructor has already shown the dialog.
     */
    private DialogCancelListener dialogCancelListener;


    private final int RESPONSE_CODE_OK = 200;       //返回数据正确
    /**
     * Codes are compared as strings; "000000" counts as success whether it arrives in respCode or
     * in code.
     */
    private final String RESPONSE_CODE_OK_2 = "000000";       //返回数据正确
    private final String RESPONSE_CODE_OK_3 = "208501";       //返回数据正确
    private final String LOGIN_LOSE_EFFICACY215505 = "215505";       //已经在其他设备登录失效
    private final String LOGIN_LOSE_EFFICACY215506 = "215506";       //此登录标记不存在，请重新登录
    private final String LOGIN_LOSE_EFFICACY205103 = "205103";       //Reject！！！
    private final String LOGIN_LOSE_EFFICACY215525 = "215525";       //此登录标记已经失效，请重新登录

    protected BaseSpecificObserver(Context context, boolean showDialog) {
        this.mContext = context;
        //如果需要加载进度条，把他初始化
        if (showDialog) {
            // The dialog is shown right away in the constructor, so creating the observer, not
            // subscribing it, puts the dialog on screen.
            mDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            mDialog.getProgressHelper().setBarColor(context.getResources().getColor(R.color.colorPrimary));
            mDialog.setTitleText("").show();
            // Dialog.cancel() also fires this listener, so the forward runs when the user
            // dismisses the dialog and also on the cancel() calls in onError, onComplete and
            // cancelDialog.
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (dialogCancelListener != null) {
                        dialogCancelListener.CancelDialog(dialog);
                    }
                }
            });
        }
    }

    /**
     * 弹出框取消监听
     */
    public void setDialogCancelListener(DialogCancelListener listener) {
        this.dialogCancelListener = listener;
    }

    /**
     * 访问成功，对返回数据进行处理
     */
    @Override
    public void onNext(BaseResponseBean responseBean) {
        // Checks run in order and the first match wins: respCode "000000", code "000000", code
        // "208501", then any non-empty webhub token count as success. So a body with respCode
        // "000000" and code "215505" still goes to onSuccess. Login-expiry codes are checked in
        // code or respCode only after all four success checks fail. onNext leaves the dialog up;
        // onComplete closes it.
        if (responseBean != null) {
            if (RESPONSE_CODE_OK_2.equals(responseBean.getRespCode())) { //返回数据正确
                onSuccess(responseBean);
            } else {
                if (RESPONSE_CODE_OK_2.equals(responseBean.getCode())) { //返回数据正确
                    onSuccess(responseBean);
                } else {
                    if (RESPONSE_CODE_OK_3.equals(responseBean.getCode())) { //返回数据正确
                        onSuccess(responseBean);
                    } else if (!TextUtils.isEmpty(responseBean.getWebhubToken())) {
                        onSuccess(responseBean);
                    } else if (LOGIN_LOSE_EFFICACY215505.equals(responseBean.getCode()) || LOGIN_LOSE_EFFICACY215505.equals(responseBean.getRespCode())) { //登录失效
                        UIUtils.showToastShort("\u767b\u60a8\u7684\u8d26\u6237\u5728\u5176\u4ed6\u8bbe\u5907\u767b\u5f55\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
                        loginLoseEfficacy();
                    } else if (LOGIN_LOSE_EFFICACY215506.equals(responseBean.getCode()) || LOGIN_LOSE_EFFICACY215506.equals(responseBean.getRespCode())) { //登录失效
                        UIUtils.showToastShort("\u767b\u5f55\u65f6\u95f4\u8fc7\u957f\u4fe1\u606f\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
                        loginLoseEfficacy();
                    } else if (LOGIN_LOSE_EFFICACY215525.equals(responseBean.getCode()) || LOGIN_LOSE_EFFICACY215525.equals(responseBean.getRespCode())) { //登录失效
                        UIUtils.showToastShort("\u767b\u5f55\u65f6\u95f4\u8fc7\u957f\u4fe1\u606f\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
                        loginLoseEfficacy();
                    } else {
                        // Prefers respCode and memo, falling back to code and msg when they are
                        // null. For example, respCode null, code "123", memo null and msg "bad"
                        // give onFailure("123", "bad"). Either argument is null if both of its
                        // fields are.
                        onFailure(responseBean.getRespCode() == null ? responseBean.getCode() : responseBean.getRespCode(),
                                responseBean.getMemo() == null ? responseBean.getMsg() : responseBean.getMemo());
                    }
                }
            }
        } else {
            // A null body is reported with the same "-1" code and message that onError uses.
            onFailure("-1", "\u7cfb\u7edf\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
        }
    }

    /**
     * 如果需要在请求之前做一些操作，可以在这个方法之前去完成
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * 返回数据成功，只给出后台返回的数据，
     * 如果能做通用处理的，可以在上面的onNext方法中就去做统一的处理
     */
    public abstract void onSuccess(BaseResponseBean data);

    /**
     * 登录失效的处理
     */
    public void loginLoseEfficacy() {
        // With a null context nothing is cleared: not the login flag, the stored token or the
        // static token.
        if (mContext != null) {
            UserStatusController.loginOut(mContext);
            SharedPreferenceTools.saveString(mContext, "webHubToken", "");
            BaseApplication.TOKEN_STRING = "";
        }
    }

    /**
     * 访问失败，这个主要是网络异常或者是服务器异常，会在这个方法中做通用处理
     */
    @Override
    public void onError(Throwable e) {
        LogUtils.getInstance().logE("onError ....");
        // The dialog is cancelled before the logging and before onFailure, so it closes whatever
        // the error type.
        if (mDialog != null) {
            mDialog.cancel();
        }
        if (e instanceof SocketTimeoutException) {
            LogUtils.getInstance().logE("\u7f51\u7edc\u8d85\u65f6" + e.getMessage());
            e.printStackTrace();
        } else if (e instanceof HttpException) {
            LogUtils.getInstance().logE("\u7f51\u7edc\u5f02\u5e38" + e.getMessage());
            e.printStackTrace();
        } else if (e instanceof ResultException) {
            LogUtils.getInstance().logE("\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38" + e.getMessage());
        } else {
            LogUtils.getInstance().logE("\u670d\u52a1\u5668\u5f02\u5e38" + e.getMessage());
            e.printStackTrace();
        }
        // Every throwable type ends in the same "-1" failure, so onFailure alone cannot tell a
        // timeout from an HTTP error.
        onFailure("-1", "\u7cfb\u7edf\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
    }

    /**
     * 访问结束
     */
    @Override
    public void onComplete() {
        // RxJava ends a stream with either onComplete or onError, so between the two methods the
        // dialog is cancelled on every terminated stream.
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    /**
     * 访问失败或返回码不是成功码
     *
     * @param code    　返回码
     * @param message 　请求失败信息
     */
    public void onFailure(String code, String message) {
        // The default only logs the pair; subclasses override it to react to failures.
        LogUtils.getInstance().logE("code=" + code + "---message=" + message);
    }

    /**
     * 取消弹出框
     */
    public void cancelDialog() {
        // Lets callers close the progress dialog before the stream ends; it does nothing when no
        // dialog was requested.
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

}
