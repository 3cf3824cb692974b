/*
 * Connects InformationStep4Fragment's view fields and click handling to an inflated layout. The
 * constructor looks up each required view under source and assigns it to the matching fragment
 * field. The certification row and the commit button also get a DebouncingOnClickListener
 * forwarding to clickEvent. Those two views are kept in private fields so unbind can remove their
 * listeners. unbind clears every fragment field and the listeners, then drops target, and a second
 * call throws.
 */
package com.gs.maliudai.ui.information.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.maliudai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InformationStep4Fragment_ViewBinding<T extends InformationStep4Fragment> implements Unbinder {
  /**
   * Non-null until unbind, which treats null as "already cleared".
   */
  protected T target;

  /**
   * This field and the next hold the two clickable views for listener removal in unbind.
   */
  private View view2131558718;

  private View view2131558721;

  @UiThread
  public InformationStep4Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with the field name in the message if the view is missing or of another type.
    target.informationStep4IvPhoneCertified = Utils.findRequiredViewAsType(source, R.id.information_step4_iv_phoneCertified, "field 'informationStep4IvPhoneCertified'", ImageView.class);
    target.informationStep4TvPhoneCertified = Utils.findRequiredViewAsType(source, R.id.information_step4_tv_phoneCertified, "field 'informationStep4TvPhoneCertified'", TextView.class);
    // Looked up, then cast separately, because the uncast view also carries the listener.
    view = Utils.findRequiredView(source, R.id.information_step4_rel_phoneCertified, "field 'informationStep4RelPhoneCertified' and method 'clickEvent'");
    target.informationStep4RelPhoneCertified = Utils.castView(view, R.id.information_step4_rel_phoneCertified, "field 'informationStep4RelPhoneCertified'", RelativeLayout.class);
    view2131558718 = view;
    // The debouncing listener drops a rapid repeat tap, so the toast is not triggered twice by one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_step4_btn_commit, "field 'informationStep4BtnCommit' and method 'clickEvent'");
    target.informationStep4BtnCommit = Utils.castView(view, R.id.information_step4_btn_commit, "field 'informationStep4BtnCommit'", Button.class);
    view2131558721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.informationStep4RefreshLayout = Utils.findRequiredViewAsType(source, R.id.information_step4_refreshLayout, "field 'informationStep4RefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind would dereference the already-null view fields, so it is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.informationStep4IvPhoneCertified = null;
    target.informationStep4TvPhoneCertified = null;
    target.informationStep4RelPhoneCertified = null;
    target.informationStep4BtnCommit = null;
    target.informationStep4RefreshLayout = null;

    // The listeners capture target, so removing them releases the fragment from the views.
    view2131558718.setOnClickListener(null);
    view2131558718 = null;
    view2131558721.setOnClickListener(null);
    view2131558721 = null;

    // Cleared last, so any later call fails at the guard.
    this.target = null;
  }
}
