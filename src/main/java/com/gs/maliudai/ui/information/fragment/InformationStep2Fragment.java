/*
 * Shows the second step of the information form: text inputs for contact, address and company
 * details, plus rows that open choice lists, and a commit button. clickEvent dispatches taps by
 * view id. A tap on the scroll view hides the soft keyboard. The education row opens a one-level
 * picker filled from educationList and writes the chosen label into informationStep2TvEducation.
 * The commit button posts an event that moves the flow to step 3. educationList is filled in
 * onCreateView and stays null until then, and showPickerView depends on it.
 */
package com.gs.maliudai.ui.information.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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

public class InformationStep2Fragment extends XLazyFragment {
    @BindView(R.id.information_step2_et_mail)
    EditText informationStep2EtMail;
    @BindView(R.id.information_step2_et_qq)
    EditText informationStep2EtQq;
    @BindView(R.id.information_step2_rel_education)
    RelativeLayout informationStep2RelEducation;
    @BindView(R.id.information_step2_rel_marriage)
    RelativeLayout informationStep2RelMarriage;
    @BindView(R.id.information_step2_rel_resident)
    RelativeLayout informationStep2RelResident;
    @BindView(R.id.information_step2_et_address)
    EditText informationStep2EtAddress;
    @BindView(R.id.information_step2_et_companyName)
    EditText informationStep2EtCompanyName;
    @BindView(R.id.information_step2_et_companyAreaCode)
    EditText informationStep2EtCompanyAreaCode;
    @BindView(R.id.information_step2_et_companyPhoneNumber)
    EditText informationStep2EtCompanyPhoneNumber;
    @BindView(R.id.information_step2_et_companyExtensionCode)
    EditText informationStep2EtCompanyExtensionCode;
    @BindView(R.id.information_step2_rel_companyArea)
    RelativeLayout informationStep2RelCompanyArea;
    @BindView(R.id.information_step2_et_companyAddress)
    EditText informationStep2EtCompanyAddress;
    @BindView(R.id.information_step2_rel_income)
    RelativeLayout informationStep2RelIncome;
    @BindView(R.id.information_step2_rel_capitalUse)
    RelativeLayout informationStep2RelCapitalUse;
    @BindView(R.id.information_step2_rel_debt)
    RelativeLayout informationStep2RelDebt;
    @BindView(R.id.information_step2_rel_contact)
    RelativeLayout informationStep2RelContact;
    @BindView(R.id.information_step2_btn_commit)
    Button informationStep2BtnCommit;
    @BindView(R.id.information_step2_scrollView)
    ScrollView informationStep2ScrollView;
    @BindView(R.id.information_step2_refreshLayout)
    SmartRefreshLayout informationStep2RefreshLayout;
    @BindView(R.id.information_step2_tv_education)
    TextView informationStep2TvEducation;
    @BindView(R.id.information_step2_tv_marriage)
    TextView informationStep2TvMarriage;
    @BindView(R.id.information_step2_tv_resident)
    TextView informationStep2TvResident;
    @BindView(R.id.information_step2_tv_companyArea)
    TextView informationStep2TvCompanyArea;
    @BindView(R.id.information_step2_tv_income)
    TextView informationStep2TvIncome;
    @BindView(R.id.information_step2_tv_capitalUse)
    TextView informationStep2TvCapitalUse;
    @BindView(R.id.information_step2_tv_debt)
    TextView informationStep2TvDebt;
    @BindView(R.id.information_step2_tv_contact)
    TextView informationStep2TvContact;
    /**
     * A new picker is built on every showPickerView call, and this field keeps only the most
     * recent one.
     */
    private OptionsPickerView optionsPickerView;
    /**
     * Six fixed education labels in display order. The picker's first index maps directly into
     * this list.
     */
    private ArrayList<String> educationList;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_information_step2;
    }

    @Override
    protected void onCreateView() {
        initEducationList();
    }

    /**
     * The visibility hint can arrive before the views are bound or after unbind has nulled them,
     * so the refresh layout is checked for null. When the page becomes visible, focus is moved to
     * it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (informationStep2RefreshLayout != null) {
                informationStep2RefreshLayout.requestFocus();
            }
        }
    }

    @OnClick({R.id.information_step2_rel_education, R.id.information_step2_rel_marriage,
            R.id.information_step2_rel_resident, R.id.information_step2_rel_companyArea,
            R.id.information_step2_rel_income, R.id.information_step2_rel_capitalUse,
            R.id.information_step2_rel_debt, R.id.information_step2_rel_contact,
            R.id.information_step2_btn_commit, R.id.information_step2_scrollView})
    public void clickEvent(View v) {
        switch (v.getId()) {
            // The scroll view is itself a click target, so tapping empty space in the form closes
            // the keyboard.
            case R.id.information_step2_scrollView:
                hideInputMethod();
                break;
            case R.id.information_step2_rel_education:
                // The picker writes its choice straight into informationStep2TvEducation. Nothing
                // else in this class stores the selection.
                showPickerView(educationList, informationStep2TvEducation);
                break;
            case R.id.information_step2_rel_marriage:
                break;
            case R.id.information_step2_rel_resident:
                break;
            case R.id.information_step2_rel_companyArea:
                break;
            case R.id.information_step2_rel_income:
                break;
            case R.id.information_step2_rel_capitalUse:
                break;
            case R.id.information_step2_rel_debt:
                break;
            case R.id.information_step2_rel_contact:
                break;
            case R.id.information_step2_btn_commit:
                // InformationActivity moves to step 3 by the name passed to the constructor;
                // actionTag returns the same string.
                BusFactory.getBus().post(new Event.InformationEvent("information_step_3_action") {
                    @Override
                    public String actionTag() {
                        return "information_step_3_action";
                    }
                });
                break;
        }
    }

    private void initEducationList() {
        educationList = new ArrayList<>();
        educationList.add("高中以下");
        educationList.add("高中/高职");
        educationList.add("大专");
        educationList.add("本科");
        educationList.add("研究生");
        educationList.add("博士及以上");
    }

    /**
     * Builds a fresh one-level picker over pickList. The keyboard is hidden first so the picker
     * does not open while an input still has it up.
     */
    private void showPickerView(final ArrayList<String> pickList, final TextView targetTextView) {
        hideInputMethod();
        //条件选择器
        optionsPickerView = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only one level is set, so options1 indexes pickList and the other two indexes
                // are ignored. For example, choosing the third row gives options1 = 2, which shows
                // pickList.get(2) in targetTextView.
                targetTextView.setText(pickList.get(options1));
            }
        }).build();
        optionsPickerView.setPicker(pickList);//一级选择器
        optionsPickerView.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Any view attached to the window can supply the token, so the company name field's token
     * serves for the whole form. Flag 0 requests no special hide conditions. The call throws
     * NullPointerException if the field is not bound, which happens before binding and after
     * unbind.
     */
    private void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(informationStep2EtCompanyName.getWindowToken(), 0);
    }
}
