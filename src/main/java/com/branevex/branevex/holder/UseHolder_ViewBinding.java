/*
 * On construction, binds UseHolder's only view, tv_cartype, from the row under source. On unbind,
 * clears that field along with the target.
 */
package com.branevex.branevex.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branevex.branevex.R;

public class UseHolder_ViewBinding<T extends UseHolder> implements Unbinder {
    protected T target;

    @UiThread
    public UseHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_cartype = Utils.findRequiredViewAsType(source, R.id.tv_cartype, "field 'tv_cartype'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled last, so a repeated unbind finds null here and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_cartype = null;

        this.target = null;
    }
}
