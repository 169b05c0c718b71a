/*
 * Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview, not served by any registry): a support
 * RecyclerView with the pull-refresh switch and the loading listener type. Only what
 * library/ui/view/RecyclerView calls is here.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

public class XRecyclerView extends android.support.v7.widget.RecyclerView {
    private boolean pullRefreshEnabled = true;

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle < 0 ? 0 : defStyle);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
