/*
 * Wires LoginActivity to its layout for ButterKnife. The constructor looks up each required view
 * by id, casts it to the field's type and stores it on the target. Each of the five clickable
 * views gets a debouncing listener that forwards to clickEvent and is kept in a private field.
 * unbind later clears the target's fields and detaches those listeners, and a second call throws.
 */
package com.gs.maliudai.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.maliudai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * A non-null value means the bindings are live; unbind sets it to null, and a later unbind call
   * then fails.
   */
  protected T target;

  /**
   * These view references let unbind remove the click listeners after the target's own fields have
   * been cleared.
   */
  private View ivFinishView;

  private View getValidateCodeView;

  private View protocolView;

  private View commitView;

  private View refreshLayoutView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and method if the layout has no view with this id, so
    // a missing view surfaces at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'clickEvent'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // The debouncing listener drops taps that arrive before the previous click's reset runs, so a
    // fast double tap reaches clickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // Views without click handling are found and cast in one step and are not kept for unbinding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.loginEtUserName = Utils.findRequiredViewAsType(source, R.id.login_et_userName, "field 'loginEtUserName'", EditText.class);
    target.loginEtValidateCode = Utils.findRequiredViewAsType(source, R.id.login_et_validateCode, "field 'loginEtValidateCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv_getValidateCode, "field 'loginTvGetValidateCode' and method 'clickEvent'");
    target.loginTvGetValidateCode = Utils.castView(view, R.id.login_tv_getValidateCode, "field 'loginTvGetValidateCode'", TextView.class);
    getValidateCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.loginCbProtocol = Utils.findRequiredViewAsType(source, R.id.login_cb_protocol, "field 'loginCbProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_tv_protocol, "field 'loginTvProtocol' and method 'clickEvent'");
    target.loginTvProtocol = Utils.castView(view, R.id.login_tv_protocol, "field 'loginTvProtocol'", TextView.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_commit, "field 'loginBtnCommit' and method 'clickEvent'");
    target.loginBtnCommit = Utils.castView(view, R.id.login_btn_commit, "field 'loginBtnCommit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_refreshLayout, "field 'loginRefreshLayout' and method 'clickEvent'");
    target.loginRefreshLayout = Utils.castView(view, R.id.login_refreshLayout, "field 'loginRefreshLayout'", SmartRefreshLayout.class);
    refreshLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the clearing below work on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFinish = null;
    target.tvTitle = null;
    target.loginEtUserName = null;
    target.loginEtValidateCode = null;
    target.loginTvGetValidateCode = null;
    target.loginCbProtocol = null;
    target.loginTvProtocol = null;
    target.loginBtnCommit = null;
    target.loginRefreshLayout = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    getValidateCodeView.setOnClickListener(null);
    getValidateCodeView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    refreshLayoutView.setOnClickListener(null);
    refreshLayoutView = null;

    this.target = null;
  }
}
