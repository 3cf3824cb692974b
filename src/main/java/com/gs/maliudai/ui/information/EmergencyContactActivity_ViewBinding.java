/*
 * Connects EmergencyContactActivity's fields to views in an inflated hierarchy, following
 * ButterKnife's generated-binding pattern. The constructor looks up each of the fifteen ids under
 * source, casts the view to the field's type and stores it in the target activity. unbind reverses
 * this by nulling every field and then its own target reference. The calls must come in order:
 * construct once on the UI thread, then unbind at most once, because a second unbind finds the
 * target already cleared and throws.
 */
package com.gs.maliudai.ui.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gs.maliudai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EmergencyContactActivity_ViewBinding<T extends EmergencyContactActivity> implements Unbinder {
  /**
   * Protected so subclass bindings can reach the activity; becoming null is the only record that
   * unbind has already run.
   */
  protected T target;

  @UiThread
  public EmergencyContactActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from source or the view has a
    // different type; the quoted text names the field in that error, so a layout change surfaces
    // here at bind time rather than later as a null.
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.emergencyContactTvRelation1 = Utils.findRequiredViewAsType(source, R.id.emergency_contact_tv_relation1, "field 'emergencyContactTvRelation1'", TextView.class);
    target.emergencyContactRelRelation1 = Utils.findRequiredViewAsType(source, R.id.emergency_contact_rel_relation1, "field 'emergencyContactRelRelation1'", RelativeLayout.class);
    target.emergencyContactEtName1 = Utils.findRequiredViewAsType(source, R.id.emergency_contact_et_name1, "field 'emergencyContactEtName1'", EditText.class);
    target.emergencyContactEtPhoneNumber1 = Utils.findRequiredViewAsType(source, R.id.emergency_contact_et_phoneNumber1, "field 'emergencyContactEtPhoneNumber1'", EditText.class);
    target.emergencyContactRelPhoneNumber1 = Utils.findRequiredViewAsType(source, R.id.emergency_contact_rel_phoneNumber1, "field 'emergencyContactRelPhoneNumber1'", RelativeLayout.class);
    target.emergencyContactTvRelation2 = Utils.findRequiredViewAsType(source, R.id.emergency_contact_tv_relation2, "field 'emergencyContactTvRelation2'", TextView.class);
    target.emergencyContactRelRelation2 = Utils.findRequiredViewAsType(source, R.id.emergency_contact_rel_relation2, "field 'emergencyContactRelRelation2'", RelativeLayout.class);
    target.emergencyContactEtName2 = Utils.findRequiredViewAsType(source, R.id.emergency_contact_et_name2, "field 'emergencyContactEtName2'", EditText.class);
    target.emergencyContactEtPhoneNumber2 = Utils.findRequiredViewAsType(source, R.id.emergency_contact_et_phoneNumber2, "field 'emergencyContactEtPhoneNumber2'", EditText.class);
    target.emergencyContactRelPhoneNumber2 = Utils.findRequiredViewAsType(source, R.id.emergency_contact_rel_phoneNumber2, "field 'emergencyContactRelPhoneNumber2'", RelativeLayout.class);
    target.emergencyContactBtnCommit = Utils.findRequiredViewAsType(source, R.id.emergency_contact_btn_commit, "field 'emergencyContactBtnCommit'", Button.class);
    target.emergencyContactScrollView = Utils.findRequiredViewAsType(source, R.id.emergency_contact_scrollView, "field 'emergencyContactScrollView'", ScrollView.class);
    target.emergencyContactRefreshLayout = Utils.findRequiredViewAsType(source, R.id.emergency_contact_refreshLayout, "field 'emergencyContactRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local once, so the null check and all the clearing below work on
    // the same reference.
    T target = this.target;
    // Calling unbind a second time lands here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views, so they can be collected
    // even while the activity object remains reachable.
    target.ivFinish = null;
    target.tvTitle = null;
    target.emergencyContactTvRelation1 = null;
    target.emergencyContactRelRelation1 = null;
    target.emergencyContactEtName1 = null;
    target.emergencyContactEtPhoneNumber1 = null;
    target.emergencyContactRelPhoneNumber1 = null;
    target.emergencyContactTvRelation2 = null;
    target.emergencyContactRelRelation2 = null;
    target.emergencyContactEtName2 = null;
    target.emergencyContactEtPhoneNumber2 = null;
    target.emergencyContactRelPhoneNumber2 = null;
    target.emergencyContactBtnCommit = null;
    target.emergencyContactScrollView = null;
    target.emergencyContactRefreshLayout = null;

    // Clearing target last leaves the guard above as the check that blocks any later unbind call.
    this.target = null;
  }
}
