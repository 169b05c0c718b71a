/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * what a list row calls when one of its views is clicked.
 */
package com.gudu.micoe.applibrary.adapter.recycler;

import android.view.View;

public interface OnGlobalClickListener<T> {
    void onClick(View clicked);
}
