/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * the list click listener the screens write, told the list, the clicked view, the row's item
 * and its position. Used as a plain OnGlobalClickListener it finds the row from the view.
 */
package com.gudu.micoe.applibrary.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;

public abstract class OnDefaultClickListener<T> implements OnGlobalClickListener<T> {

    public abstract void onClick(View parent, View child, T item, int position);

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View clicked) {
        View row = clicked;
        ViewParent parent = clicked.getParent();
        while (parent instanceof View && !(parent instanceof RecyclerView)) {
            row = (View) parent;
            parent = parent.getParent();
        }
        if (!(parent instanceof RecyclerView))
            return;
        RecyclerView recyclerView = (RecyclerView) parent;
        int position = recyclerView.getChildAdapterPosition(row);
        if (position != RecyclerView.NO_POSITION && recyclerView.getAdapter() instanceof BaseAdapter)
            onClick(recyclerView, clicked, ((BaseAdapter<T>) recyclerView.getAdapter()).get(position), position);
    }
}
