/*
 * Shows a lazily loaded page with the shared title bar: getLayoutId names its layout and
 * onCreateView hides the iv_finish image and sets a fixed title. The visibility and lazy-resume
 * overrides call the base behaviour first and then only write a log line under the tag own.
 */
package com.gs.maliudai.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gs.maliudai.R;
import com.gs.maliudai.manager.XLazyFragment;
import com.gs.maliudai.utils.LogUtils;

public class OwnFragment extends XLazyFragment {
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_own;
    }

    @Override
    protected void onCreateView() {

        initView();

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.getInstance().logE("own","setUserVisibleHint");
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        LogUtils.getInstance().logE("own","onResumeLazy");
    }

    private void initView() {
        ivFinish.setVisibility(View.GONE);
        tvTitle.setText("我的");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings, so ivFinish and tvTitle must not be used after this point.
        unbinder.unbind();
    }
}
