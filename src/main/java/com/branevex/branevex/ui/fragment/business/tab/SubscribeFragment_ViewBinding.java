/*
 * Connects SubscribeFragment's view fields to the views under a given root and routes four buttons
 * to onViewClicked. The constructor looks up each id as a required view of the expected type and
 * throws if one is missing or has another type. The four clickable views also get a
 * DebouncingOnClickListener and are kept in this class's own fields. unbind reverses every step:
 * it nulls the fragment's fields, removes the four listeners and drops the target. A second unbind
 * call throws.
 */
package com.branevex.branevex.ui.fragment.business.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branevex.branevex.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SubscribeFragment_ViewBinding<T extends SubscribeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept here so unbind can still remove the listener after the fragment's tvAddline field has
   * been nulled.
   */
  private View viewTvAddline;

  private View viewTvLine;

  private View viewTvEdtext;

  private View viewTvLinedelete;

  @UiThread
  public SubscribeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast into the fragment's field,
    // saved, and then given its listener.
    View view;
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_addline, "field 'tvAddline' and method 'onViewClicked'");
    target.tvAddline = Utils.castView(view, R.id.tv_addline, "field 'tvAddline'", TextView.class);
    viewTvAddline = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before it calls
    // doClick. doClick passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'llLine'", LinearLayout.class);
    target.llSeek = Utils.findRequiredViewAsType(source, R.id.ll_seek, "field 'llSeek'", LinearLayout.class);
    target.llAddLine = Utils.findRequiredViewAsType(source, R.id.ll_addLine, "field 'llAddLine'", LinearLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.llAddLines = Utils.findRequiredViewAsType(source, R.id.ll_addLines, "field 'llAddLines'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine' and method 'onViewClicked'");
    target.tvLine = Utils.castView(view, R.id.tv_line, "field 'tvLine'", TextView.class);
    viewTvLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edtext, "field 'tvEdtext' and method 'onViewClicked'");
    target.tvEdtext = Utils.castView(view, R.id.tv_edtext, "field 'tvEdtext'", TextView.class);
    viewTvEdtext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_linedelete, "field 'tvLinedelete' and method 'onViewClicked'");
    target.tvLinedelete = Utils.castView(view, R.id.tv_linedelete, "field 'tvLinedelete'", TextView.class);
    viewTvLinedelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    // The view with id smartRefreshLayout is cast to the RefreshLayout interface type, not a
    // concrete class.
    target.refreshLayout1 = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout1'", RefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since every field below is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAttention = null;
    target.recyclerView = null;
    target.tvAddline = null;
    target.llLine = null;
    target.llSeek = null;
    target.llAddLine = null;
    target.llAddress = null;
    target.llAddLines = null;
    target.tvLine = null;
    target.tvEdtext = null;
    target.tvLinedelete = null;
    target.ll_edit = null;
    target.refreshLayout1 = null;

    // Listeners are removed before these references are dropped, because these fields are the only
    // handles left to reach the views.
    viewTvAddline.setOnClickListener(null);
    viewTvAddline = null;
    viewTvLine.setOnClickListener(null);
    viewTvLine = null;
    viewTvEdtext.setOnClickListener(null);
    viewTvEdtext = null;
    viewTvLinedelete.setOnClickListener(null);
    viewTvLinedelete = null;

    // Cleared last, so a later unbind hits the guard above.
    this.target = null;
  }
}
