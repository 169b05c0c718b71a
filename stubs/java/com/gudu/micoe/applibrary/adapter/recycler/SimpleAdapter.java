/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * the list adapter the screens use: replace, append or remove items, and one click listener that each
 * row reaches with the list, the clicked view, its item and position.
 */
package com.gudu.micoe.applibrary.adapter.recycler;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SimpleAdapter<T> extends BaseAdapter<T> {
    private OnDefaultClickListener<T> clickListener;
    private RecyclerView recyclerView;

    public SimpleAdapter(List<BaseAdapter.Entry<? extends BaseHolder>> types) {
        this(new ArrayList<T>(), types);
    }

    @SafeVarargs
    public SimpleAdapter(Entry<? extends BaseHolder>... types) {
        this(new ArrayList<T>(), Arrays.asList(types));
    }

    public SimpleAdapter(@LayoutRes int layoutId, Class<? extends BaseHolder> holder) {
        this(new ArrayList<T>(), layoutId, holder);
    }

    public SimpleAdapter(List<T> data, List<Entry<? extends BaseHolder>> types) {
        super(data, types);
    }

    @SafeVarargs
    public SimpleAdapter(List<T> data, Entry<? extends BaseHolder>... types) {
        this(data, Arrays.asList(types));
    }

    public SimpleAdapter(List<T> data, @LayoutRes int layoutId, Class<? extends BaseHolder> holder) {
        this(data, Collections.<Entry<? extends BaseHolder>>singletonList(new Entry<>(layoutId, holder)));
    }

    public void clearAdd(List<T> list) {
        data.clear();
        if (list != null)
            data.addAll(list);
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        if (list != null)
            data.addAll(list);
        notifyDataSetChanged();
    }

    public void remoce(T item) {
        if (data.remove(item))
            notifyDataSetChanged();
    }

    public void setClickListener(OnDefaultClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseHolder holder, int position) {
        holder.bind(get(position), position, (OnGlobalClickListener<T>) clicked -> {
            int at = holder.getAdapterPosition();
            if (at == RecyclerView.NO_POSITION)
                at = position;
            if (clickListener != null && at < getItemCount())
                clickListener.onClick(recyclerView, clicked, get(at), at);
        });
    }
}
