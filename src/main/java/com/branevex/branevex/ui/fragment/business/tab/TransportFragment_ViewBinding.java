/*
 * Binds TransportFragment's llOrder, recyclerView and smartRefreshLayout fields from the inflated
 * view by id, each as a required view of the given type. unbind sets all three fields to null and
 * clears target. Calling unbind a second time throws an IllegalStateException.
 */
package com.branevex.branevex.ui.fragment.business.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branevex.branevex.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class TransportFragment_ViewBinding<T extends TransportFragment> implements Unbinder {
    protected T target;

    @UiThread
    public TransportFragment_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes this throw, naming the field in the
        // message.
        target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so a later unbind call fails at the
        // check above.
        this.target = null;

        target.llOrder = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
