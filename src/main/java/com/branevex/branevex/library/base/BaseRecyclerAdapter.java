/*
 * RecyclerView adapter that adds paging to the library SimpleAdapter. Every constructor passes its
 * list, holder entries, or layout id and holder class straight to the superclass.
 */
package com.branevex.branevex.library.base;

import android.support.annotation.LayoutRes;

import com.gudu.micoe.applibrary.adapter.recycler.BaseAdapter;
import com.gudu.micoe.applibrary.adapter.recycler.BaseHolder;
import com.gudu.micoe.applibrary.adapter.recycler.SimpleAdapter;

import java.util.List;

public class BaseRecyclerAdapter<T> extends SimpleAdapter<T> {

    public BaseRecyclerAdapter(List<BaseAdapter.Entry<? extends BaseHolder>> types) {
        super(types);
    }

    public BaseRecyclerAdapter(Entry<? extends BaseHolder>... types) {
        super(types);
    }

    public BaseRecyclerAdapter(@LayoutRes int layoutId, Class<? extends BaseHolder> holder) {
        super(layoutId, holder);
    }

    public BaseRecyclerAdapter(List<T> images, List<BaseAdapter.Entry<? extends BaseHolder>> types) {
        super(images, types);
    }

    public BaseRecyclerAdapter(List<T> images, Entry<? extends BaseHolder>... types) {
        super(images, types);
    }

    public BaseRecyclerAdapter(List<T> images, @LayoutRes int layoutId, Class<? extends BaseHolder> holder) {
        super(images, layoutId, holder);
    }

    /**
     * One page of a paged list: page "1" replaces the rows, a later page is added after them.
     */
    public void addPage(String page, List<T> list) {
        // The page is compared as a string, so only exactly "1" clears the rows first. "2", "01"
        // and a null page all append the list after the current rows.
        if ("1".equals(page))
            clearAdd(list);
        else
            addAll(list);
    }
}
