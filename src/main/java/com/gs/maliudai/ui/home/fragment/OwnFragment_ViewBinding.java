/*
 * Wires OwnFragment's iv_finish ImageView and tv_title TextView into its fields when constructed.
 * unbind clears both fields and drops the target.
 */
package com.gs.maliudai.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gs.maliudai.R;

public class OwnFragment_ViewBinding<T extends OwnFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OwnFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails when iv_finish is missing from the inflated view or is not an ImageView.
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFinish = null;
    target.tvTitle = null;

    this.target = null;
  }
}
