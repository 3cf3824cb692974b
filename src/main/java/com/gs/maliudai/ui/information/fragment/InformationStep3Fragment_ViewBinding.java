/*
 * Connects InformationStep3Fragment's view fields and click handling to an inflated layout. The
 * constructor looks up each required view under source, casts it and assigns it to the matching
 * fragment field. For the four clickable views it also attaches a DebouncingOnClickListener that
 * forwards to clickEvent. Those four views are kept in private fields so unbind can detach their
 * listeners without looking them up again. unbind nulls every fragment field, clears the listeners
 * and drops target, and a second call throws.
 */
package com.gs.maliudai.ui.information.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.maliudai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Bounding T by the fragment type lets the same binding fill the fields of a fragment subclass.
 */
public class InformationStep3Fragment_ViewBinding<T extends InformationStep3Fragment> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null as its "already cleared" marker.
   */
  protected T target;

  /**
   * This field and the next three hold the clickable views, so unbind can remove their listeners.
   */
  private View view2131558706;

  private View view2131558711;

  private View view2131558704;

  private View view2131558716;

  @UiThread
  public InformationStep3Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    // Fails with an exception naming the field if the id is absent from source or the view is of a
    // different type.
    target.informationStep3TvBankName = Utils.findRequiredViewAsType(source, R.id.information_step3_tv_bankName, "field 'informationStep3TvBankName'", TextView.class);
    // Looked up and cast in two steps because the uncast view is also needed to hold the listener.
    // The description mentions both the field and the method.
    view = Utils.findRequiredView(source, R.id.information_step3_rel_bankName, "field 'informationStep3RelBankName' and method 'clickEvent'");
    target.informationStep3RelBankName = Utils.castView(view, R.id.information_step3_rel_bankName, "field 'informationStep3RelBankName'", RelativeLayout.class);
    view2131558706 = view;
    // The debouncing listener drops a rapid repeat click, so a double tap does not run clickEvent
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.informationStep3EtBankCard = Utils.findRequiredViewAsType(source, R.id.information_step3_et_bankCard, "field 'informationStep3EtBankCard'", EditText.class);
    target.informationStep3EtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.information_step3_et_phoneNumber, "field 'informationStep3EtPhoneNumber'", EditText.class);
    target.informationStep3EtValidateCode = Utils.findRequiredViewAsType(source, R.id.information_step3_et_validateCode, "field 'informationStep3EtValidateCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.information_step3_tv_getValidateCode, "field 'informationStep3TvGetValidateCode' and method 'clickEvent'");
    target.informationStep3TvGetValidateCode = Utils.castView(view, R.id.information_step3_tv_getValidateCode, "field 'informationStep3TvGetValidateCode'", TextView.class);
    view2131558711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.informationStep3IvBindingBankLogo = Utils.findRequiredViewAsType(source, R.id.information_step3_iv_bindingBankLogo, "field 'informationStep3IvBindingBankLogo'", ImageView.class);
    target.informationStep3TvBindingBankName = Utils.findRequiredViewAsType(source, R.id.information_step3_tv_bindingBankName, "field 'informationStep3TvBindingBankName'", TextView.class);
    target.informationStep3TvBindingBankCard = Utils.findRequiredViewAsType(source, R.id.information_step3_tv_bindingBankCard, "field 'informationStep3TvBindingBankCard'", TextView.class);
    target.informationStep3LinBinding = Utils.findRequiredViewAsType(source, R.id.information_step3_lin_binding, "field 'informationStep3LinBinding'", LinearLayout.class);
    // Binding the refresh layout as clickable is what lets a tap on it reach clickEvent and hide
    // the keyboard.
    view = Utils.findRequiredView(source, R.id.information_step3_refreshLayout, "field 'informationStep3RefreshLayout' and method 'clickEvent'");
    target.informationStep3RefreshLayout = Utils.castView(view, R.id.information_step3_refreshLayout, "field 'informationStep3RefreshLayout'", SmartRefreshLayout.class);
    view2131558704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The commit button follows the same find-cast-listen pattern, so clickEvent receives it and
    // posts the step-four event.
    view = Utils.findRequiredView(source, R.id.information_step3_btn_commit, "field 'informationStep3BtnCommit' and method 'clickEvent'");
    target.informationStep3BtnCommit = Utils.castView(view, R.id.information_step3_btn_commit, "field 'informationStep3BtnCommit'", Button.class);
    view2131558716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // Plain lookup with no listener, since this panel is only shown or hidden.
    target.informationStep3LinUnbind = Utils.findRequiredViewAsType(source, R.id.information_step3_lin_unbind, "field 'informationStep3LinUnbind'", LinearLayout.class);
  }

  /**
   * CallSuper requires any overriding binding to call this, so the fields below are always
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards a second call, which would otherwise dereference the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields stops it from holding the destroyed views after its view is
    // gone.
    target.informationStep3TvBankName = null;
    target.informationStep3RelBankName = null;
    target.informationStep3EtBankCard = null;
    target.informationStep3EtPhoneNumber = null;
    target.informationStep3EtValidateCode = null;
    target.informationStep3TvGetValidateCode = null;
    target.informationStep3IvBindingBankLogo = null;
    target.informationStep3TvBindingBankName = null;
    target.informationStep3TvBindingBankCard = null;
    target.informationStep3LinBinding = null;
    target.informationStep3RefreshLayout = null;
    target.informationStep3BtnCommit = null;
    target.informationStep3LinUnbind = null;

    // The listeners capture target, so removing them keeps the views from referencing the
    // fragment.
    view2131558706.setOnClickListener(null);
    view2131558706 = null;
    view2131558711.setOnClickListener(null);
    view2131558711 = null;
    view2131558704.setOnClickListener(null);
    view2131558704 = null;
    view2131558716.setOnClickListener(null);
    view2131558716 = null;

    // Cleared last, so any later call hits the guard above.
    this.target = null;
  }
}
