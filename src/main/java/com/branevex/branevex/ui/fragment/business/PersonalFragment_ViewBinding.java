/*
 * Fills the six view fields of a PersonalFragment from an inflated layout and clears them again.
 * The constructor looks up each id under source and casts the view to its field's type. unbind
 * nulls the fields and drops the target, so the binding is good for one unbind only.
 */
package com.branevex.branevex.ui.fragment.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branevex.branevex.R;
import com.branevex.branevex.utils.CircleImageView;
import com.branevex.branevex.utils.ratingbar.RatingBar;

public class PersonalFragment_ViewBinding<T extends PersonalFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes ButterKnife throw with the quoted field name
    // in its message.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.ivCircleImageView = Utils.findRequiredViewAsType(source, R.id.iv_circleImageView, "field 'ivCircleImageView'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tvDeal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ratingBar = null;
    target.ivCircleImageView = null;
    target.tvUsername = null;
    target.tvDate = null;
    target.tvNumber = null;
    target.tvDeal = null;

    // Clearing the target marks this binding as spent.
    this.target = null;
  }
}
