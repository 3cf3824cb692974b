/*
 * Wires HomeFragment's six views, among them the Banner and the MarqueeTextView, into its fields
 * on construction, and sets them back to null on unbind. findRequiredViewAsType fails when an id
 * is missing from source or its view has a different type. The layout and these field types must
 * therefore match.
 */
package com.gs.maliudai.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gs.maliudai.R;
import com.gs.maliudai.ui.home.view.MarqueeTextView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    // The target is kept so that unbind can reach its fields. It is the only state this binding
    // holds.
    this.target = target;

    target.homeIvShare = Utils.findRequiredViewAsType(source, R.id.home_iv_share, "field 'homeIvShare'", ImageView.class);
    target.homeIvMessage = Utils.findRequiredViewAsType(source, R.id.home_iv_message, "field 'homeIvMessage'", ImageView.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.homeHeadMarqueeTextView = Utils.findRequiredViewAsType(source, R.id.home_head_marqueeTextView, "field 'homeHeadMarqueeTextView'", MarqueeTextView.class);
    target.homeTvTitle = Utils.findRequiredViewAsType(source, R.id.home_tv_title, "field 'homeTvTitle'", TextView.class);
    target.homeLinStatus = Utils.findRequiredViewAsType(source, R.id.home_lin_status, "field 'homeLinStatus'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeIvShare = null;
    target.homeIvMessage = null;
    target.homeBanner = null;
    target.homeHeadMarqueeTextView = null;
    target.homeTvTitle = null;
    target.homeLinStatus = null;

    this.target = null;
  }
}
