/*
 * Shows the fourth step: a phone-certification row and a commit button. onCreateView calls
 * initView, which always applies the uncertified state. That state hides the check icon and the
 * commit button, so the button cannot be seen until showCertifiedResult(true) runs. Tapping commit
 * shows a short toast. Views are injected by InformationStep4Fragment_ViewBinding and released in
 * onDestroyView.
 */
package com.gs.maliudai.ui.information.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gs.maliudai.R;
import com.gs.maliudai.manager.XLazyFragment;
import com.gs.maliudai.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 个人信息第四步
 */

public class InformationStep4Fragment extends XLazyFragment {
    @BindView(R.id.information_step4_iv_phoneCertified)
    ImageView informationStep4IvPhoneCertified;
    @BindView(R.id.information_step4_tv_phoneCertified)
    TextView informationStep4TvPhoneCertified;
    @BindView(R.id.information_step4_rel_phoneCertified)
    RelativeLayout informationStep4RelPhoneCertified;
    @BindView(R.id.information_step4_btn_commit)
    Button informationStep4BtnCommit;
    @BindView(R.id.information_step4_refreshLayout)
    SmartRefreshLayout informationStep4RefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information_step4;
    }

    @Override
    protected void onCreateView() {
        initView();
    }

    private void initView() {
        showCertifiedResult(false);
    }

    /**
     * 是否显示认证成功的view
     *
     * @param isCertifiedSeccess
     */
    private void showCertifiedResult(boolean isCertifiedSeccess) {
        if (isCertifiedSeccess) {
            informationStep4TvPhoneCertified.setText("已认证");
            informationStep4IvPhoneCertified.setVisibility(View.VISIBLE);
            informationStep4BtnCommit.setVisibility(View.VISIBLE);
        } else {
            informationStep4TvPhoneCertified.setText("未认证");
            informationStep4IvPhoneCertified.setVisibility(View.GONE);
            informationStep4BtnCommit.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.information_step4_rel_phoneCertified, R.id.information_step4_btn_commit})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.information_step4_rel_phoneCertified:
                break;
            case R.id.information_step4_btn_commit:
                UIUtils.showToastShort("认证完成");
                break;
        }
    }

    /**
     * Unbinding nulls every bound field, so nothing may touch these views after this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }
}
