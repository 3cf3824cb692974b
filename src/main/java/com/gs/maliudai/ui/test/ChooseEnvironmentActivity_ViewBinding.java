/*
 * Binds the two buttons of ChooseEnvironmentActivity, huigui and shengchan, to its fields. Clicks
 * on either button go to the same clickEvent, which receives the clicked View. unbind clears the
 * fields, removes both listeners and drops the target.
 */
package com.gs.maliudai.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.maliudai.R;

public class ChooseEnvironmentActivity_ViewBinding<T extends ChooseEnvironmentActivity> implements Unbinder {
  protected T target;

  private View huiguiView;

  private View shengchanView;

  @UiThread
  public ChooseEnvironmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.huigui, "field 'huigui' and method 'clickEvent'");
    target.huigui = Utils.castView(view, R.id.huigui, "field 'huigui'", Button.class);
    // Each button's View is kept in its own field, because unbind must remove each listener
    // separately.
    huiguiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The local view is reused for the second button once the first one has been stored in
    // huiguiView.
    view = Utils.findRequiredView(source, R.id.shengchan, "field 'shengchan' and method 'clickEvent'");
    target.shengchan = Utils.castView(view, R.id.shengchan, "field 'shengchan'", Button.class);
    shengchanView = view;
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
    T target = this.target;
    // Throws on a second unbind, since target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.huigui = null;
    target.shengchan = null;

    huiguiView.setOnClickListener(null);
    huiguiView = null;
    shengchanView.setOnClickListener(null);
    shengchanView = null;

    this.target = null;
  }
}
