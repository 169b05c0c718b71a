/*
 * Binds and unbinds a MyevaluateHolder's views for one item layout. The constructor keeps the
 * holder as target and fills iv_myphone, tv_username, tv_time, ratingBar and tv_evaluate from
 * views under source. unbind clears those fields and then the target, so the fields are only
 * usable between the two calls.
 */
package com.branevex.branevex.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branevex.branevex.R;
import com.branevex.branevex.utils.CircleImageView;
import com.branevex.branevex.utils.ratingbar.RatingBar;

public class MyevaluateHolder_ViewBinding<T extends MyevaluateHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MyevaluateHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws at once if the id is missing under source or the view has a different
        // type. The quoted field name is used in that error message.
        target.iv_myphone = Utils.findRequiredViewAsType(source, R.id.iv_myphone, "field 'iv_myphone'", CircleImageView.class);
        target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.tv_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tv_evaluate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_myphone = null;
        target.tv_username = null;
        target.tv_time = null;
        target.ratingBar = null;
        target.tv_evaluate = null;

        this.target = null;
    }
}
