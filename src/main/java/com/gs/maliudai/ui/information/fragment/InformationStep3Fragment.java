/*
 * Shows the third step of a personal-information flow: a bank-name picker, inputs for card number,
 * phone number and validation code, and a panel for an already bound card. onCreateView fills the
 * fixed bank list before initView runs, so the picker has data from the first tap, and initView
 * always shows the bound-card panel. Taps go through clickEvent. Tapping the refresh layout hides
 * the keyboard, and the bank row opens a picker that writes the chosen name into the bank text
 * view. Commit posts an InformationEvent tagged "information_step_4_action" on the shared bus.
 * Views are injected by InformationStep3Fragment_ViewBinding and released in onDestroyView.
 */
package com.gs.maliudai.ui.information.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.gs.maliudai.R;
import com.gs.maliudai.event.BusFactory;
import com.gs.maliudai.manager.XLazyFragment;
import com.gs.maliudai.model.Event;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * 个人信息第三步
 */

public class InformationStep3Fragment extends XLazyFragment {
    @BindView(R.id.information_step3_tv_bankName)
    TextView informationStep3TvBankName;
    @BindView(R.id.information_step3_rel_bankName)
    RelativeLayout informationStep3RelBankName;
    @BindView(R.id.information_step3_et_bankCard)
    EditText informationStep3EtBankCard;
    @BindView(R.id.information_step3_et_phoneNumber)
    EditText informationStep3EtPhoneNumber;
    @BindView(R.id.information_step3_et_validateCode)
    EditText informationStep3EtValidateCode;
    @BindView(R.id.information_step3_tv_getValidateCode)
    TextView informationStep3TvGetValidateCode;
    @BindView(R.id.information_step3_iv_bindingBankLogo)
    ImageView informationStep3IvBindingBankLogo;

    @BindView(R.id.information_step3_tv_bindingBankName)
    TextView informationStep3TvBindingBankName;
    @BindView(R.id.information_step3_tv_bindingBankCard)
    TextView informationStep3TvBindingBankCard;
    @BindView(R.id.information_step3_lin_binding)
    LinearLayout informationStep3LinBinding;
    @BindView(R.id.information_step3_refreshLayout)
    SmartRefreshLayout informationStep3RefreshLayout;
    @BindView(R.id.information_step3_btn_commit)
    Button informationStep3BtnCommit;
    @BindView(R.id.information_step3_lin_unbind)
    LinearLayout informationStep3LinUnbind;
    /**
     * Filled once in onCreateView. The picker's selected index is a position in this list, so the
     * order of entries decides what each row writes.
     */
    private ArrayList<String> bankList;
    /**
     * Replaced by a newly built picker on every tap of the bank row, so it only ever refers to the
     * most recent one.
     */
    private OptionsPickerView optionsPickerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information_step3;
    }

    @Override
    protected void onCreateView() {
        initBankList();
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (informationStep3RefreshLayout != null)
                informationStep3RefreshLayout.requestFocus();
        }
    }

    private void initView() {
        showViewIfBinding(true);
    }

    /**
     * 粗略显示已绑定和未绑定的界面
     *
     * @param isBinding
     */
    private void showViewIfBinding(boolean isBinding) {
        if (isBinding) {
            informationStep3LinUnbind.setVisibility(View.GONE);
            informationStep3LinBinding.setVisibility(View.VISIBLE);
        } else {
            informationStep3LinUnbind.setVisibility(View.VISIBLE);
            informationStep3LinBinding.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.information_step3_refreshLayout, R.id.information_step3_rel_bankName, R.id
            .information_step3_tv_getValidateCode, R.id.information_step3_btn_commit})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.information_step3_refreshLayout:
                hideInputMethod();
                break;
            case R.id.information_step3_rel_bankName:
                showPickerView(bankList, informationStep3TvBankName);
                break;
            case R.id.information_step3_tv_getValidateCode:
                break;
            case R.id.information_step3_btn_commit:
                // The same tag string is passed to the constructor and returned from actionTag, so
                // both carry the same value.
                BusFactory.getBus().post(new Event.InformationEvent("information_step_4_action") {
                    @Override
                    public String actionTag() {
                        return "information_step_4_action";
                    }
                });
                break;
        }
    }

    private void initBankList() {
        // Positions matter: picking the third row (options1 = 2) writes the third entry added here
        // into the bank text view.
        bankList = new ArrayList<>();
        bankList.add("建设银行");
        bankList.add("工商银行");
        bankList.add("招商银行");
        bankList.add("农业银行");
        bankList.add("中国银行");
        bankList.add("邮政储蓄银行");
    }


    /**
     * Hides the keyboard first, then builds a fresh picker with a single level of options. That is
     * why only options1 is used to index pickList and write the result into targetTextView.
     */
    private void showPickerView(final ArrayList<String> pickList, final TextView targetTextView) {
        hideInputMethod();
        optionsPickerView = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                targetTextView.setText(pickList.get(options1));
            }
        }).build();
        optionsPickerView.setPicker(pickList);
        optionsPickerView.show();
    }


    /**
     * Unbinding nulls every bound field. Code that runs after this, such as setUserVisibleHint,
     * must therefore expect nulls.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * 隐藏虚拟键盘
     */
    private void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager)
                mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(informationStep3EtPhoneNumber.getWindowToken(), 0);
    }
}
