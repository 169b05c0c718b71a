/*
 * Connects MyFragment's annotated fields to views in the inflated layout and routes taps on ten of
 * them to onViewClicked. Each clickable view is also kept in its own private field so that unbind
 * can detach its listener. Unbind nulls the fragment's fields, removes the listeners and clears
 * target, and a second call throws. Construction must happen on the UI thread with a layout that
 * holds every listed id, because the required lookups raise an exception otherwise.
 */
package com.branevex.branevex.ui.fragment.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branevex.branevex.R;
import com.branevex.branevex.utils.CircleImageView;

/**
 * 我的
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Clickable views are held here as well as in the fragment, because unbind clears the fragment's
   * fields before it removes the listeners from these views.
   */
  private View myphoneClickView;
  /**
   * Fragment whose fields are filled. Unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  private View settingClickView;

  private View clauseClickView;

  private View myevaluateClickView;

  private View aboutClickView;

  private View yueClickView;

  private View certificateClickView;

  private View browseClickView;

  private View collectClickView;

  private View callClickView;

  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The certificate icon, the phone label and the certificate text are display-only, so they get
    // no listener and no stored view.
    target.iv_certificate = Utils.findRequiredViewAsType(source, R.id.iv_certificate, "field 'iv_certificate'", ImageView.class);
    View view;
    // findRequiredView and castView are split so the same view can be assigned to the field and
    // also given a listener. The description string names both, for the exception message when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.iv_myphone, "field 'ivMyphone' and method 'onViewClicked'");
    target.ivMyphone = Utils.castView(view, R.id.iv_myphone, "field 'ivMyphone'", CircleImageView.class);
    myphoneClickView = view;
    // DebouncingOnClickListener ignores repeat taps that come in quick succession before it
    // forwards to onViewClicked. onViewClicked then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCertificate = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
    // Each remaining row repeats the same steps: look the view up, cast it to LinearLayout, keep
    // it for unbind, and attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clause, "field 'llClause' and method 'onViewClicked'");
    target.llClause = Utils.castView(view, R.id.ll_clause, "field 'llClause'", LinearLayout.class);
    clauseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myevaluate, "field 'llMyevaluate' and method 'onViewClicked'");
    target.llMyevaluate = Utils.castView(view, R.id.ll_myevaluate, "field 'llMyevaluate'", LinearLayout.class);
    myevaluateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    aboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yue, "field 'llYue' and method 'onViewClicked'");
    target.llYue = Utils.castView(view, R.id.ll_yue, "field 'llYue'", LinearLayout.class);
    yueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The certificate row forwards like the others; onViewClicked decides from the fetched status
    // whether any screen opens.
    view = Utils.findRequiredView(source, R.id.ll_certificate, "field 'llCertificate' and method 'onViewClicked'");
    target.llCertificate = Utils.castView(view, R.id.ll_certificate, "field 'llCertificate'", LinearLayout.class);
    certificateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_browse, "field 'llBrowse' and method 'onViewClicked'");
    target.llBrowse = Utils.castView(view, R.id.ll_browse, "field 'llBrowse'", LinearLayout.class);
    browseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    callClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws IllegalStateException when the bindings are already cleared, so unbind may run only
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_certificate = null;
    target.ivMyphone = null;
    target.tvPhone = null;
    target.tvCertificate = null;
    target.llSetting = null;
    target.llClause = null;
    target.llMyevaluate = null;
    target.llAbout = null;
    target.llYue = null;
    target.llCertificate = null;
    target.llBrowse = null;
    target.llCollect = null;
    target.llCall = null;

    // Listeners are removed through the stored views because the fragment's fields are already
    // null at this point.
    myphoneClickView.setOnClickListener(null);
    myphoneClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    clauseClickView.setOnClickListener(null);
    clauseClickView = null;
    myevaluateClickView.setOnClickListener(null);
    myevaluateClickView = null;
    aboutClickView.setOnClickListener(null);
    aboutClickView = null;
    yueClickView.setOnClickListener(null);
    yueClickView = null;
    certificateClickView.setOnClickListener(null);
    certificateClickView = null;
    browseClickView.setOnClickListener(null);
    browseClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    callClickView.setOnClickListener(null);
    callClickView = null;

    // Clearing target last marks this binding as used up for the check at the top.
    this.target = null;
  }
}
