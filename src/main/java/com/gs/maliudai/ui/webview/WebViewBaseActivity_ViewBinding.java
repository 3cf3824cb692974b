/*
 * Binds the web page activity's title text, BridgeWebView, title bar and reload layout to its
 * fields, and sends clicks on the reload button to clickEvent. The reload button's View is kept
 * only here and has no field in the activity. unbind clears the four fields, removes the listener
 * and drops the target. It throws if called a second time.
 */
package com.gs.maliudai.ui.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gs.maliudai.R;

public class WebViewBaseActivity_ViewBinding<T extends WebViewBaseActivity> implements Unbinder {
  protected T target;

  private View reloadView;

  @UiThread
  public WebViewBaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.bridgeWebView, "field 'bridgeWebView'", BridgeWebView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.webviewLinReload = Utils.findRequiredViewAsType(source, R.id.webview_lin_reload, "field 'webviewLinReload'", RelativeLayout.class);
    // Uses findRequiredView without a cast, because the button is needed only for its click and is
    // not stored in the activity.
    view = Utils.findRequiredView(source, R.id.webview_btn_reload, "method 'clickEvent'");
    reloadView = view;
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

    target.tvTitle = null;
    target.bridgeWebView = null;
    target.titleBar = null;
    target.webviewLinReload = null;

    // Removing the listener is what drops the button's link to the activity; setting reloadView to
    // null alone would leave that link in place.
    reloadView.setOnClickListener(null);
    reloadView = null;

    this.target = null;
  }
}
