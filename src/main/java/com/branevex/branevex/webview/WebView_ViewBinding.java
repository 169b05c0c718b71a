package com.branevex.branevex.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branevex.branevex.R;

/**
 * Binds an activity's webView field to the R.id.webView view of its layout, and clears the field
 * again on unbind.
 */
public class WebView_ViewBinding<T extends WebView> implements Unbinder {
  protected T target;

  @UiThread
  public WebView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no such view or the view is of another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", android.webkit.WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
