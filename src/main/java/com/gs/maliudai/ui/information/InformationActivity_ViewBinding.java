/*
 * Connects InformationActivity's seventeen bound fields to views under source and attaches the
 * finish icon's click handler. Most fields are looked up and cast in one call, but iv_finish is
 * found first as a plain View so that the same view can take a debouncing listener that forwards
 * to clickEvent. unbind nulls every field, detaches that listener through the separately kept
 * ivFinishView and then clears target, so it can run only once.
 */
package com.gs.maliudai.ui.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.maliudai.R;
import com.gs.maliudai.ui.view.viewpager.DynamicViewPager;

public class InformationActivity_ViewBinding<T extends InformationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.ivFinish because unbind nulls that field before it removes the
   * listener.
   */
  private View ivFinishView;

  @UiThread
  public InformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.informationViewpager = Utils.findRequiredViewAsType(source, R.id.information_viewpager, "field 'informationViewpager'", DynamicViewPager.class);
    View view;
    // The lookup is split from the cast so the untyped view can be stored and given a listener;
    // the message names both the field and the handler method that depend on this id.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'clickEvent'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap does not step back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, and clickEvent switches on its id.
        target.clickEvent(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.informationIvStep1 = Utils.findRequiredViewAsType(source, R.id.information_iv_step1, "field 'informationIvStep1'", ImageView.class);
    target.informationTvStep1Number = Utils.findRequiredViewAsType(source, R.id.information_tv_step1_number, "field 'informationTvStep1Number'", TextView.class);
    target.informationIvStep2 = Utils.findRequiredViewAsType(source, R.id.information_iv_step2, "field 'informationIvStep2'", ImageView.class);
    target.informationTvStep2Number = Utils.findRequiredViewAsType(source, R.id.information_tv_step2_number, "field 'informationTvStep2Number'", TextView.class);
    target.informationIvStep3 = Utils.findRequiredViewAsType(source, R.id.information_iv_step3, "field 'informationIvStep3'", ImageView.class);
    target.informationTvStep3Number = Utils.findRequiredViewAsType(source, R.id.information_tv_step3_number, "field 'informationTvStep3Number'", TextView.class);
    target.informationIvStep4 = Utils.findRequiredViewAsType(source, R.id.information_iv_step4, "field 'informationIvStep4'", ImageView.class);
    target.informationTvStep4Number = Utils.findRequiredViewAsType(source, R.id.information_tv_step4_number, "field 'informationTvStep4Number'", TextView.class);
    target.informationTvStep1 = Utils.findRequiredViewAsType(source, R.id.information_tv_step1, "field 'informationTvStep1'", TextView.class);
    target.informationTvStep2 = Utils.findRequiredViewAsType(source, R.id.information_tv_step2, "field 'informationTvStep2'", TextView.class);
    target.informationTvStep3 = Utils.findRequiredViewAsType(source, R.id.information_tv_step3, "field 'informationTvStep3'", TextView.class);
    target.informationTvStep4 = Utils.findRequiredViewAsType(source, R.id.information_tv_step4, "field 'informationTvStep4'", TextView.class);
    target.informationFragment = Utils.findRequiredViewAsType(source, R.id.information_fragment, "field 'informationFragment'", FrameLayout.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.informationViewpager = null;
    target.ivFinish = null;
    target.tvTitle = null;
    target.informationIvStep1 = null;
    target.informationTvStep1Number = null;
    target.informationIvStep2 = null;
    target.informationTvStep2Number = null;
    target.informationIvStep3 = null;
    target.informationTvStep3Number = null;
    target.informationIvStep4 = null;
    target.informationTvStep4Number = null;
    target.informationTvStep1 = null;
    target.informationTvStep2 = null;
    target.informationTvStep3 = null;
    target.informationTvStep4 = null;
    target.informationFragment = null;
    target.tvMenu = null;

    // Removing the listener breaks the link from the view to the anonymous listener, which
    // captures target and would otherwise keep the activity reachable through the view.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;

    this.target = null;
  }
}
