/*
 * Builds a Retrofit client for the webhub and sends three form-encoded POST calls through it:
 * token, strategy and notice. Each public call starts from commonParams, adds its own fields, and
 * passes the Observable to request. request runs the call on the io scheduler, delivers the result
 * on the main thread, and routes it to the caller's OnApiImplementInface. Every call reads
 * BaseApplication.TOKEN_STRING at the moment it is built, so a call made before a token is stored
 * sends the starting empty string.
 */
package com.gs.maliudai.http;

import android.content.Context;
import android.content.DialogInterface;

import com.gs.maliudai.bean.base.BaseResponseBean;
import com.gs.maliudai.bean.ntfct.GethaltnoticeBean;
import com.gs.maliudai.bean.ntfct.StgyBean;
import com.gs.maliudai.bean.token.GetTokenBean;
import com.gs.maliudai.manager.BaseApplication;
import com.gs.maliudai.ui.test.TextUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The webhub calls. The host is the system property webhub.host when it is set, else the one
 * TextUtil gives for the chosen environment.
 */
public class ApiImplement {

    private Context mContext;
    /**
     * This is built once per instance, but getInstance returns a new instance every time, so each
     * caller builds its own Retrofit client.
     */
    private WebhubService service;

    /**
     * The paths come from NetConstantValue. Each method sends its map as form fields, and Gson
     * maps the JSON answer onto the named bean.
     */
    interface WebhubService {
        @FormUrlEncoded
        @POST(NetConstantValue.getToken)
        Observable<GetTokenBean> getToken(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST(NetConstantValue.stgy)
        Observable<StgyBean> stgy(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST(NetConstantValue.gethaltnotice)
        Observable<GethaltnoticeBean> gethaltnotice(@FieldMap Map<String, String> params);
    }

    /**
     * onSuccess receives the bean as its base type, so the caller casts it to the bean of the call
     * it made (for example StgyBean for stgy) before reading specific fields.
     */
    public interface OnApiImplementInface {
        void onSuccess(BaseResponseBean responseBean);

        void onFailure(String errorCode, String errorMsg);
    }

    private ApiImplement(Context context) {
        mContext = context;
        // If the webhub.host property is unset, System.getProperty falls back to TextUtil's host.
        // Retrofit rejects a base URL whose path does not end in a slash.
        service = new Retrofit.Builder()
                .baseUrl(System.getProperty("webhub.host", TextUtil.getHOST_URL()))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(WebhubService.class);
    }

    public static ApiImplement getInstance(Context context) {
        return new ApiImplement(context);
    }

    /**
     * 获取webhub的token
     */
    public void getToken(String platformChannel, String appId, OnApiImplementInface inface) {
        // Uses the fixed terminal channel from NetConstantValue.
        Map<String, String> params = commonParams(platformChannel, NetConstantValue.terminalChannel);
        params.put("appId", appId);
        params.put("appSecret", NetConstantValue.APPSECRET_STR);
        // true makes this call show the loading dialog, unlike gethaltnotice.
        request(service.getToken(params), true, inface);
    }

    /**
     * 获取拒绝和更新策略
     */
    public void stgy(String platformChannel, String versionName, OnApiImplementInface inface) {
        Map<String, String> params = commonParams(platformChannel, NetConstantValue.terminalChannel);
        params.put("versionName", versionName);
        request(service.stgy(params), true, inface);
    }

    /**
     * 获取平台公告
     */
    public void gethaltnotice(String random, String userId, String mobile, String channelFrom, String platformChannel,
                              String terminalChannel, OnApiImplementInface inface) {
        // Unlike the other two calls, the terminal channel here comes from the caller. false means
        // no loading dialog is shown, so this call cannot be cancelled through one.
        Map<String, String> params = commonParams(platformChannel, terminalChannel);
        params.put("random", random);
        params.put("userId", userId);
        params.put("mobile", mobile);
        params.put("channelFrom", channelFrom);
        request(service.gethaltnotice(params), false, inface);
    }

    private Map<String, String> commonParams(String platformChannel, String terminalChannel) {
        // A fresh map is made for each call, so the fields one request adds never reach another
        // request.
        Map<String, String> params = new HashMap<>();
        params.put("webhubToken", BaseApplication.TOKEN_STRING);
        params.put("domainId", NetConstantValue.domainId);
        params.put("appType", NetConstantValue.appType);
        params.put("platformChannel", platformChannel);
        params.put("terminalChannel", terminalChannel);
        return params;
    }

    /**
     * Runs the call off the main thread and answers on it; cancelling the loading dialog drops
     * the call.
     */
    private <T extends BaseResponseBean> void request(Observable<T> observable, boolean showDialog,
                                                       final OnApiImplementInface inface) {
        // Wraps the caller's callback. On failure, BaseSpecificObserver's own onFailure runs first
        // and the caller is told afterwards.
        final BaseSpecificObserver<T> observer = new BaseSpecificObserver<T>(mContext, showDialog) {
            @Override
            public void onSuccess(BaseResponseBean data) {
                inface.onSuccess(data);
            }

            @Override
            public void onFailure(String code, String message) {
                super.onFailure(code, message);
                inface.onFailure(code, message);
            }
        };
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(final Disposable disposable) {
                        observer.setDialogCancelListener(new DialogCancelListener() {
                            @Override
                            public void CancelDialog(DialogInterface dialogInterface) {
                                // Disposing cancels the HTTP call through the RxJava2 call adapter
                                // and stops delivery, so neither of the caller's callbacks runs
                                // after a cancel.
                                disposable.dispose();
                            }
                        });
                    }
                })
                .subscribe(observer);
    }
}
