/*
 * Binds InformationStep2Fragment to its inflated view. The constructor looks up 27 views by id and
 * stores each in the fragment's matching field. For the ten clickable views (eight option rows,
 * the commit button and the scroll view), it installs a listener that forwards the tap to the
 * fragment's clickEvent. unbind reverses this in two passes, first nulling every fragment field
 * and then detaching each saved listener, and finally clears target so the instance cannot be
 * unbound twice. Each lookup throws when a view is missing or has the wrong type, so the layout
 * and the field declarations must stay in step.
 */
package com.gs.maliudai.ui.information.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.maliudai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InformationStep2Fragment_ViewBinding<T extends InformationStep2Fragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks a binding that has already
   * been released.
   */
  protected T target;

  /**
   * Each of the ten private view fields keeps one clickable view so that unbind can call
   * setOnClickListener(null) on it. The fragment's fields are nulled before the listeners are
   * removed, so they cannot serve that purpose.
   */
  private View view2131558681;

  private View view2131558683;

  private View view2131558685;

  private View view2131558692;

  private View view2131558695;

  private View view2131558697;

  private View view2131558699;

  private View view2131558701;

  private View view2131558703;

  /**
   * Holds the scroll view, so the listener that hides the keyboard on an empty-space tap can also
   * be removed.
   */
  private View view2131558678;

  @UiThread
  public InformationStep2Fragment_ViewBinding(final T target, View source) {
    // The listeners capture the final target parameter, not this field, so they keep reaching the
    // fragment after this.target is cleared. Only removing them in unbind breaks that link.
    this.target = target;

    // view is reused for each clickable lookup. It is found once without a type check, cast for
    // the fragment field, saved in a private field for unbind, and then given its listener.
    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not an
    // EditText. The quoted string names the field in that error message.
    target.informationStep2EtMail = Utils.findRequiredViewAsType(source, R.id.information_step2_et_mail, "field 'informationStep2EtMail'", EditText.class);
    target.informationStep2EtQq = Utils.findRequiredViewAsType(source, R.id.information_step2_et_qq, "field 'informationStep2EtQq'", EditText.class);
    // The description names both the field and clickEvent, so a missing row reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.information_step2_rel_education, "field 'informationStep2RelEducation' and method 'clickEvent'");
    target.informationStep2RelEducation = Utils.castView(view, R.id.information_step2_rel_education, "field 'informationStep2RelEducation'", RelativeLayout.class);
    view2131558681 = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until the current tap
    // has been handled and the main loop moves on. A quick double tap on a row therefore calls
    // clickEvent once, and the fragment opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_step2_rel_marriage, "field 'informationStep2RelMarriage' and method 'clickEvent'");
    target.informationStep2RelMarriage = Utils.castView(view, R.id.information_step2_rel_marriage, "field 'informationStep2RelMarriage'", RelativeLayout.class);
    view2131558683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_step2_rel_resident, "field 'informationStep2RelResident' and method 'clickEvent'");
    target.informationStep2RelResident = Utils.castView(view, R.id.information_step2_rel_resident, "field 'informationStep2RelResident'", RelativeLayout.class);
    view2131558685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // Plain input fields get only a type-checked lookup and no listener, so clickEvent never sees
    // their taps.
    target.informationStep2EtAddress = Utils.findRequiredViewAsType(source, R.id.information_step2_et_address, "field 'informationStep2EtAddress'", EditText.class);
    target.informationStep2EtCompanyName = Utils.findRequiredViewAsType(source, R.id.information_step2_et_companyName, "field 'informationStep2EtCompanyName'", EditText.class);
    target.informationStep2EtCompanyAreaCode = Utils.findRequiredViewAsType(source, R.id.information_step2_et_companyAreaCode, "field 'informationStep2EtCompanyAreaCode'", EditText.class);
    target.informationStep2EtCompanyPhoneNumber = Utils.findRequiredViewAsType(source, R.id.information_step2_et_companyPhoneNumber, "field 'informationStep2EtCompanyPhoneNumber'", EditText.class);
    target.informationStep2EtCompanyExtensionCode = Utils.findRequiredViewAsType(source, R.id.information_step2_et_companyExtensionCode, "field 'informationStep2EtCompanyExtensionCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.information_step2_rel_companyArea, "field 'informationStep2RelCompanyArea' and method 'clickEvent'");
    target.informationStep2RelCompanyArea = Utils.castView(view, R.id.information_step2_rel_companyArea, "field 'informationStep2RelCompanyArea'", RelativeLayout.class);
    view2131558692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.informationStep2EtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.information_step2_et_companyAddress, "field 'informationStep2EtCompanyAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.information_step2_rel_income, "field 'informationStep2RelIncome' and method 'clickEvent'");
    target.informationStep2RelIncome = Utils.castView(view, R.id.information_step2_rel_income, "field 'informationStep2RelIncome'", RelativeLayout.class);
    view2131558695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_step2_rel_capitalUse, "field 'informationStep2RelCapitalUse' and method 'clickEvent'");
    target.informationStep2RelCapitalUse = Utils.castView(view, R.id.information_step2_rel_capitalUse, "field 'informationStep2RelCapitalUse'", RelativeLayout.class);
    view2131558697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_step2_rel_debt, "field 'informationStep2RelDebt' and method 'clickEvent'");
    target.informationStep2RelDebt = Utils.castView(view, R.id.information_step2_rel_debt, "field 'informationStep2RelDebt'", RelativeLayout.class);
    view2131558699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_step2_rel_contact, "field 'informationStep2RelContact' and method 'clickEvent'");
    target.informationStep2RelContact = Utils.castView(view, R.id.information_step2_rel_contact, "field 'informationStep2RelContact'", RelativeLayout.class);
    view2131558701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_step2_btn_commit, "field 'informationStep2BtnCommit' and method 'clickEvent'");
    target.informationStep2BtnCommit = Utils.castView(view, R.id.information_step2_btn_commit, "field 'informationStep2BtnCommit'", Button.class);
    view2131558703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The scroll view is bound as a click target as well, which lets clickEvent hide the keyboard
    // when empty form space is tapped.
    view = Utils.findRequiredView(source, R.id.information_step2_scrollView, "field 'informationStep2ScrollView' and method 'clickEvent'");
    target.informationStep2ScrollView = Utils.castView(view, R.id.information_step2_scrollView, "field 'informationStep2ScrollView'", ScrollView.class);
    view2131558678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The refresh layout is only looked up, not listened to. setUserVisibleHint checks it for null
    // because it is unset until this line runs and is null again after unbind.
    target.informationStep2RefreshLayout = Utils.findRequiredViewAsType(source, R.id.information_step2_refreshLayout, "field 'informationStep2RefreshLayout'", SmartRefreshLayout.class);
    // These eight TextViews show values chosen in the form. informationStep2TvEducation, for
    // example, receives the label picked in showPickerView.
    target.informationStep2TvEducation = Utils.findRequiredViewAsType(source, R.id.information_step2_tv_education, "field 'informationStep2TvEducation'", TextView.class);
    target.informationStep2TvMarriage = Utils.findRequiredViewAsType(source, R.id.information_step2_tv_marriage, "field 'informationStep2TvMarriage'", TextView.class);
    target.informationStep2TvResident = Utils.findRequiredViewAsType(source, R.id.information_step2_tv_resident, "field 'informationStep2TvResident'", TextView.class);
    target.informationStep2TvCompanyArea = Utils.findRequiredViewAsType(source, R.id.information_step2_tv_companyArea, "field 'informationStep2TvCompanyArea'", TextView.class);
    target.informationStep2TvIncome = Utils.findRequiredViewAsType(source, R.id.information_step2_tv_income, "field 'informationStep2TvIncome'", TextView.class);
    target.informationStep2TvCapitalUse = Utils.findRequiredViewAsType(source, R.id.information_step2_tv_capitalUse, "field 'informationStep2TvCapitalUse'", TextView.class);
    target.informationStep2TvDebt = Utils.findRequiredViewAsType(source, R.id.information_step2_tv_debt, "field 'informationStep2TvDebt'", TextView.class);
    target.informationStep2TvContact = Utils.findRequiredViewAsType(source, R.id.information_step2_tv_contact, "field 'informationStep2TvContact'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is null only after an earlier unbind, so a repeated call fails here before it
    // touches any view or listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields first drops its references to the destroyed view tree. Any
    // fragment code that runs later must check these fields for null, as setUserVisibleHint does.
    target.informationStep2EtMail = null;
    target.informationStep2EtQq = null;
    target.informationStep2RelEducation = null;
    target.informationStep2RelMarriage = null;
    target.informationStep2RelResident = null;
    target.informationStep2EtAddress = null;
    target.informationStep2EtCompanyName = null;
    target.informationStep2EtCompanyAreaCode = null;
    target.informationStep2EtCompanyPhoneNumber = null;
    target.informationStep2EtCompanyExtensionCode = null;
    target.informationStep2RelCompanyArea = null;
    target.informationStep2EtCompanyAddress = null;
    target.informationStep2RelIncome = null;
    target.informationStep2RelCapitalUse = null;
    target.informationStep2RelDebt = null;
    target.informationStep2RelContact = null;
    target.informationStep2BtnCommit = null;
    target.informationStep2ScrollView = null;
    target.informationStep2RefreshLayout = null;
    target.informationStep2TvEducation = null;
    target.informationStep2TvMarriage = null;
    target.informationStep2TvResident = null;
    target.informationStep2TvCompanyArea = null;
    target.informationStep2TvIncome = null;
    target.informationStep2TvCapitalUse = null;
    target.informationStep2TvDebt = null;
    target.informationStep2TvContact = null;

    // Listeners are removed through the saved private views because the matching fragment fields
    // were nulled above. Until removed, each listener still holds the fragment through its
    // captured target.
    view2131558681.setOnClickListener(null);
    view2131558681 = null;
    view2131558683.setOnClickListener(null);
    view2131558683 = null;
    view2131558685.setOnClickListener(null);
    view2131558685 = null;
    view2131558692.setOnClickListener(null);
    view2131558692 = null;
    view2131558695.setOnClickListener(null);
    view2131558695 = null;
    view2131558697.setOnClickListener(null);
    view2131558697 = null;
    view2131558699.setOnClickListener(null);
    view2131558699 = null;
    view2131558701.setOnClickListener(null);
    view2131558701 = null;
    view2131558703.setOnClickListener(null);
    view2131558703 = null;
    view2131558678.setOnClickListener(null);
    view2131558678 = null;

    // Clearing target last marks this binding as used, so the guard at the start of unbind rejects
    // any second call.
    this.target = null;
  }
}
