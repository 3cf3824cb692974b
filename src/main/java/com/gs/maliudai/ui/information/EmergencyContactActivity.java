/*
 * Declares the emergency-contact screen, which inflates activity_emergency_contact and gets
 * fifteen views through ButterKnife @BindView fields that EmergencyContactActivity_ViewBinding
 * fills in. The views form two parallel contact rows, each with a relation, a name and a phone
 * number, plus a commit button, a scroll view and a refresh layout. The only behaviour shown here
 * is setting the title text once the view is created.
 */
package com.gs.maliudai.ui.information;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.gs.maliudai.R;
import com.gs.maliudai.manager.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EmergencyContactActivity extends BaseActivity {

    /**
     * Bound fields are package-private rather than private because the binding class in this
     * package assigns them directly; making one private would stop that class from compiling.
     */
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Fields ending in 1 and 2 are two identical sets, one for each emergency contact.
     */
    @BindView(R.id.emergency_contact_tv_relation1)
    TextView emergencyContactTvRelation1;
    @BindView(R.id.emergency_contact_rel_relation1)
    RelativeLayout emergencyContactRelRelation1;
    @BindView(R.id.emergency_contact_et_name1)
    EditText emergencyContactEtName1;
    @BindView(R.id.emergency_contact_et_phoneNumber1)
    EditText emergencyContactEtPhoneNumber1;
    @BindView(R.id.emergency_contact_rel_phoneNumber1)
    RelativeLayout emergencyContactRelPhoneNumber1;
    @BindView(R.id.emergency_contact_tv_relation2)
    TextView emergencyContactTvRelation2;
    @BindView(R.id.emergency_contact_rel_relation2)
    RelativeLayout emergencyContactRelRelation2;
    @BindView(R.id.emergency_contact_et_name2)
    EditText emergencyContactEtName2;
    @BindView(R.id.emergency_contact_et_phoneNumber2)
    EditText emergencyContactEtPhoneNumber2;
    @BindView(R.id.emergency_contact_rel_phoneNumber2)
    RelativeLayout emergencyContactRelPhoneNumber2;
    @BindView(R.id.emergency_contact_btn_commit)
    Button emergencyContactBtnCommit;
    @BindView(R.id.emergency_contact_scrollView)
    ScrollView emergencyContactScrollView;
    @BindView(R.id.emergency_contact_refreshLayout)
    SmartRefreshLayout emergencyContactRefreshLayout;

    /**
     * The layout returned here must contain every id bound above, because the binding class fails
     * when any of them is missing.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_emergency_contact;
    }

    /**
     * Runs after binding, so initView can set the title.
     */
    @Override
    protected void onCreate() {
        initView();
    }

    private void initView() {
        // Sets a fixed title that reads "emergency contact".
        tvTitle.setText("紧急联系人");
    }
}
