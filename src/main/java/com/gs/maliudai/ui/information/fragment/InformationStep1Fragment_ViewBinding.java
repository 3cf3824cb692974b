/*
 * Connects InformationStep1Fragment to its inflated view. The constructor looks up each view by
 * id, stores it in the fragment's matching field, and routes clicks on the commit button and both
 * image views to the fragment's clickEvent. unbind reverses this by nulling the fragment's fields
 * and removing the listeners, and it can succeed only once per instance.
 */
package com.gs.maliudai.ui.information.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.maliudai.R;
import com.gs.maliudai.ui.view.imageview.RoundImageView;

public class InformationStep1Fragment_ViewBinding<T extends InformationStep1Fragment> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable views so that unbind can remove their listeners after
   * the fragment's own fields have been nulled.
   */
  private View view2131558676;

  private View view2131558672;

  private View view2131558673;

  @UiThread
  public InformationStep1Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or if the view is not a
    // TextView, so the layout and the field types must match.
    target.informationStep1TvRealName = Utils.findRequiredViewAsType(source, R.id.information_step1_tv_realName, "field 'informationStep1TvRealName'", TextView.class);
    target.informationStep1TvIdCard = Utils.findRequiredViewAsType(source, R.id.information_step1_tv_idCard, "field 'informationStep1TvIdCard'", TextView.class);
    // A view that is both a field and a click target is found once without a type check, then cast
    // for the field and saved for unbind. Its description string names both uses so the error
    // reports each binding that needs it.
    view = Utils.findRequiredView(source, R.id.information_step1_btn_commit, "field 'informationStep1BtnCommit' and method 'clickEvent'");
    target.informationStep1BtnCommit = Utils.castView(view, R.id.information_step1_btn_commit, "field 'informationStep1BtnCommit'", Button.class);
    view2131558676 = view;
    // DebouncingOnClickListener drops further debounced taps until the current one has been
    // handled, so a fast double tap reaches clickEvent once. The listener captures the final
    // target parameter, not the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_step1_iv_idCard, "field 'informationStep1IvIdCard' and method 'clickEvent'");
    target.informationStep1IvIdCard = Utils.castView(view, R.id.information_step1_iv_idCard, "field 'informationStep1IvIdCard'", RoundImageView.class);
    view2131558672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_step1_iv_ocr, "field 'informationStep1IvOcr' and method 'clickEvent'");
    target.informationStep1IvOcr = Utils.castView(view, R.id.information_step1_iv_ocr, "field 'informationStep1IvOcr'", RoundImageView.class);
    view2131558673 = view;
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
    // target is null only after an earlier unbind, so a repeated call fails here before it touches
    // any cleared field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.informationStep1TvRealName = null;
    target.informationStep1TvIdCard = null;
    target.informationStep1BtnCommit = null;
    target.informationStep1IvIdCard = null;
    target.informationStep1IvOcr = null;

    view2131558676.setOnClickListener(null);
    view2131558676 = null;
    view2131558672.setOnClickListener(null);
    view2131558672 = null;
    view2131558673.setOnClickListener(null);
    view2131558673 = null;

    // Clearing target last marks this binding as used, which the guard above relies on.
    this.target = null;
  }
}
