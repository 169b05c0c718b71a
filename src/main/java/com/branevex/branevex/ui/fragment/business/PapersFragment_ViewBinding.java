/*
 * Connects PapersFragment to its layout. Each of the five views is looked up once, cast into its
 * field, kept in a private field, and given a click listener that calls onViewClicked with the
 * clicked view. unbind undoes all of this: it nulls the fragment's fields, removes each listener
 * and drops the private references. It may run only once per binding.
 */
package com.branevex.branevex.ui.fragment.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branevex.branevex.R;

public class PapersFragment_ViewBinding<T extends PapersFragment> implements Unbinder {
  protected T target;

  /**
   * Private references to the clicked views, held so that unbind can remove their listeners after
   * the fragment's own fields have been set to null.
   */
  private View view2131296619;

  private View view2131296621;

  private View view2131296611;

  private View view2131296622;

  private View view2131297226;

  @UiThread
  public PapersFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used instead of a single typed lookup because the same
    // View object is also needed for the listener and the private reference.
    view = Utils.findRequiredView(source, R.id.iv_shengfengzheng, "field 'ivShengfengzheng' and method 'onViewClicked'");
    target.ivShengfengzheng = Utils.castView(view, R.id.iv_shengfengzheng, "field 'ivShengfengzheng'", ImageView.class);
    view2131296619 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks. Every listener here forwards to
    // the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_unshengfengzheng, "field 'ivUnshengfengzheng' and method 'onViewClicked'");
    target.ivUnshengfengzheng = Utils.castView(view, R.id.iv_unshengfengzheng, "field 'ivUnshengfengzheng'", ImageView.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jiashizheng, "field 'ivJiashizheng' and method 'onViewClicked'");
    target.ivJiashizheng = Utils.castView(view, R.id.iv_jiashizheng, "field 'ivJiashizheng'", ImageView.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xingshizheng, "field 'ivXingshizheng' and method 'onViewClicked'");
    target.ivXingshizheng = Utils.castView(view, R.id.iv_xingshizheng, "field 'ivXingshizheng'", ImageView.class);
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    view2131297226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivShengfengzheng = null;
    target.ivUnshengfengzheng = null;
    target.ivJiashizheng = null;
    target.ivXingshizheng = null;
    target.tvSub = null;

    // Listeners are removed through the private references because the fragment fields were nulled
    // just above.
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view2131297226.setOnClickListener(null);
    view2131297226 = null;

    this.target = null;
  }
}
