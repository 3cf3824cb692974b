/*
 * Binding class for HomeActivity. The constructor looks up the pager, the three tab buttons and
 * the radio group in source and assigns them to the activity's fields, failing if a view is
 * missing or has the wrong type. unbind clears those fields and the stored target.
 */
package com.gs.maliudai.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gs.maliudai.R;
import com.gs.maliudai.ui.view.viewpager.NoScrollViewPager;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.homeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewpager'", NoScrollViewPager.class);
    target.homeRbMain = Utils.findRequiredViewAsType(source, R.id.home_rb_main, "field 'homeRbMain'", RadioButton.class);
    target.homeRbDiscover = Utils.findRequiredViewAsType(source, R.id.home_rb_discover, "field 'homeRbDiscover'", RadioButton.class);
    target.homeRbOwn = Utils.findRequiredViewAsType(source, R.id.home_rb_own, "field 'homeRbOwn'", RadioButton.class);
    target.homeRg = Utils.findRequiredViewAsType(source, R.id.home_rg, "field 'homeRg'", RadioGroup.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbinding, the activity no longer holds references to these views.
    target.homeViewpager = null;
    target.homeRbMain = null;
    target.homeRbDiscover = null;
    target.homeRbOwn = null;
    target.homeRg = null;

    this.target = null;
  }
}
