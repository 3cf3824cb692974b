/*
 * Connects TransitionActivity's commit button. It stores the button in transitionBtnCommit and
 * sends its clicks to clickEvent; unbind undoes both.
 */
package com.gs.maliudai.ui.start;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.maliudai.R;

public class TransitionActivity_ViewBinding<T extends TransitionActivity> implements Unbinder {
  protected T target;

  private View commitView;

  @UiThread
  public TransitionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.transition_btn_commit, "field 'transitionBtnCommit' and method 'clickEvent'");
    target.transitionBtnCommit = Utils.castView(view, R.id.transition_btn_commit, "field 'transitionBtnCommit'", Button.class);
    // The view is kept separately so that unbind can remove its listener after the target's field
    // is cleared.
    commitView = view;
    // DebouncingOnClickListener drops further clicks until the main thread resets it. A quick
    // double tap therefore reaches clickEvent once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.transitionBtnCommit = null;

    // Removing the listener ends the button's reference back to the target through the click
    // callback.
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
