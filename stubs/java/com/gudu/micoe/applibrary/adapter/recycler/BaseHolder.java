/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * a list row. bind() makes the whole row clickable (to the listener), gives a row without a
 * background of its own a pressed background, and calls the three fill hooks.
 */
package com.gudu.micoe.applibrary.adapter.recycler;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {
    private boolean backgroundSet;

    public BaseHolder(View itemView) {
        super(itemView);
    }

    public void bind(T item, int position, OnGlobalClickListener<T> listener) {
        if (!backgroundSet) {
            backgroundSet = true;
            if (itemView.getBackground() == null) {
                StateListDrawable background = new StateListDrawable();
                background.addState(new int[]{android.R.attr.state_pressed}, getNormalBackground());
                background.addState(new int[0], getTransparentBackground());
                itemView.setBackground(background);
            }
        }
        itemView.setOnClickListener(listener == null ? null : listener::onClick);
        bindData(item, position);
        fillData(item, position);
        a(item, position);
    }

    protected void bindData(T item, int position) {
    }

    protected void fillData(T item, int position) {
    }

    protected void a(T item, int position) {
    }

    protected Drawable getNormalBackground() {
        return new ColorDrawable(0x11000000);
    }

    protected Drawable getTransparentBackground() {
        return new ColorDrawable(Color.TRANSPARENT);
    }
}
