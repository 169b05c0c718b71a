/*
 * An XRecyclerView with pull-to-refresh switched off in every constructor, which leaves load-more
 * as the only gesture.
 */
package com.branevex.branevex.library.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 刷新加载的整合
 */
public class RecyclerView extends XRecyclerView {

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        // Forwards -1 as the default style attribute.
        this(context, attrs, -1);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //屏蔽下拉功能
        super.setPullRefreshEnabled(false);
    }


    /**
     * 加载更多
     */
    public  static abstract class OnLoadMoreListener implements XRecyclerView.LoadingListener {
        @Override
        public void onRefresh() {
            // Listeners that extend this class implement only onLoadMore. Any refresh callback
            // that reaches this method throws.
            throw new UnsupportedOperationException("当前只支持下拉加载");
        }
    }

}
