package com.gs.maliudai.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.gs.maliudai.kit.KnifeKit;

/**
 * Inflates getLayoutId, binds the views and hands over to the subclass's onCreateView().
 * onResumeLazy runs each time the page is resumed while visible to the user. Subclasses unbind
 * in their own onDestroyView.
 */
public abstract class XLazyFragment extends Fragment implements UiCallback {

    protected Context mContext;
    protected Unbinder unbinder;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The base class never unbinds this Unbinder, so a subclass that skips it keeps its views
        // bound.
        unbinder = KnifeKit.bind(this, view);
        // Bound fields are already set when the subclass's onCreateView runs.
        onCreateView();
        return view;
    }

    protected abstract void onCreateView();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before the view exists or while paused. The isResumed check delays
        // onResumeLazy until onResume.
        if (isVisibleToUser && isResumed()) {
            onResumeLazy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page off screen in a ViewPager resumes with the hint false and is skipped here. It
        // runs later through setUserVisibleHint.
        if (getUserVisibleHint()) {
            onResumeLazy();
        }
    }

    protected void onResumeLazy() {
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
