package com.gs.maliudai.manager;

import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.app.FragmentActivity;

import butterknife.Unbinder;

import com.gs.maliudai.event.BusFactory;
import com.gs.maliudai.kit.KnifeKit;

/**
 * Sets the layout from getLayoutId, binds the views, registers on the bus when useEventBus says
 * so, then hands over to the subclass's onCreate(); onDestroy undoes all of it.
 */
public abstract class BaseActivity extends FragmentActivity implements UiCallback {

    protected Context mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The activity is listed before anything else, so finishAll reaches it even if setup below
        // throws.
        ActivityCollector.addActivity(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views it looks up exist only after it.
        unbinder = KnifeKit.bind(this);
        // useEventBus is read again in onDestroy, so it must return the same value both times.
        if (useEventBus()) {
            BusFactory.getBus().register(this);
        }
        // The subclass's onCreate runs last, when its views are bound and the bus is registered.
        onCreate();
    }

    protected abstract void onCreate();

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * 退出程序：结束所有页面
     */
    public void exitApp() {
        ActivityCollector.finishAll();
    }

    /**
     * 结束所有页面并杀掉进程
     */
    public void doKillProcess() {
        exitApp();
        // finish is asynchronous, so the process may die before the finished activities' onDestroy
        // runs.
        Process.killProcess(Process.myPid());
    }

    @Override
    protected void onDestroy() {
        if (useEventBus()) {
            BusFactory.getBus().unregister(this);
        }
        KnifeKit.unbind(unbinder);
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }
}
